package com.example.appshell.base.exception;

public class CrashHandler {
}
