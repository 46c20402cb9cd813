package com.example.appshell.base.callback;

public interface ProductFilterObserverListener {
}
