package com.example.appshell.widget.recyclerview;

public class NoTouchRecyclerView {
}
