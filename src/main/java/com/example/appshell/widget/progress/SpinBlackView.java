package com.example.appshell.widget.progress;

public class SpinBlackView {
}
