package com.example.appshell.widget.ratingbar;

public class RatingBar {
}
