package com.example.appshell.mvp.presenter.iml;

public class PointMallPresenterIml {
}
