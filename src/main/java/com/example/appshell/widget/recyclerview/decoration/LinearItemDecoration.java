package com.example.appshell.widget.recyclerview.decoration;

public class LinearItemDecoration {
}
