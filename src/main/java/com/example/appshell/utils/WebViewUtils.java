package com.example.appshell.utils;

public class WebViewUtils {
}
