package com.example.appshell.mvp.view;

public interface CompareView {
}
