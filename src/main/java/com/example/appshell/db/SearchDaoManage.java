package com.example.appshell.db;

public class SearchDaoManage {
}
