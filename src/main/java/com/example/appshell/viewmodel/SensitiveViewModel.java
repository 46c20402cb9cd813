package com.example.appshell.viewmodel;

public class SensitiveViewModel {
}
