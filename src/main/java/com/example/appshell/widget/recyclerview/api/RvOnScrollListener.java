package com.example.appshell.widget.recyclerview.api;

public class RvOnScrollListener {
}
