package com.example.appshell.widget;

public class TabIndicator {
}
