package com.example.appshell.widget.recyclerview.layoutmanager;

public class NoLinearLayoutManager {
}
