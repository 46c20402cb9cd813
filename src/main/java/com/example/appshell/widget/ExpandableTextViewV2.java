package com.example.appshell.widget;

public class ExpandableTextViewV2 {
}
