package com.example.appshell.eventbusentity;

public class ProductsPkEB extends BaseEB {
}
