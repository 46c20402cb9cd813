package com.example.appshell.eventbusentity;

public class StoreRatingEB extends BaseEB {
}
