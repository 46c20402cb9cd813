package com.example.appshell.db;

public class CompareDaoManage {
}
