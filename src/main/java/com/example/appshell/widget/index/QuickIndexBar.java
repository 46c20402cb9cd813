package com.example.appshell.widget.index;

public class QuickIndexBar {
}
