package com.example.appshell.eventbusentity;

public class CustomerRatingEB extends BaseEB {
}
