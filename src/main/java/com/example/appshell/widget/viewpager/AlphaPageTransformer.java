package com.example.appshell.widget.viewpager;

public class AlphaPageTransformer {
}
