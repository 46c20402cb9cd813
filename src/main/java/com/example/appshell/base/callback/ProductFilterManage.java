package com.example.appshell.base.callback;

public class ProductFilterManage {
}
