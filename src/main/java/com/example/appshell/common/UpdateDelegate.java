package com.example.appshell.common;

public class UpdateDelegate {
}
