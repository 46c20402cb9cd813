package com.example.appshell.eventbusentity;

public class SwitchPointsEvent extends BaseEB {
}
