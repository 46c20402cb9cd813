package com.example.appshell.widget.rangeseekbar;

public class RangeSeekBar {
}
