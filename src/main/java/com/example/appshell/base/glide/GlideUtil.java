package com.example.appshell.base.glide;

public class GlideUtil {
}
