package com.example.appshell.topics.data;

public class TopicStore {
}
