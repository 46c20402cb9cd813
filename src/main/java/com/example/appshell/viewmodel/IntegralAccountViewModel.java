package com.example.appshell.viewmodel;

public class IntegralAccountViewModel {
}
