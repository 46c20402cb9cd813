package com.example.appshell.mvp.presenter;

public interface ShopCartPresenter {
}
