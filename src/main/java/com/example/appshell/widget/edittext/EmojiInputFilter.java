package com.example.appshell.widget.edittext;

public class EmojiInputFilter {
}
