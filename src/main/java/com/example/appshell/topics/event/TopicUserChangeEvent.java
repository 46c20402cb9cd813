/*
 * Empty marker event that EditSummaryActivity posts on RxBus after a successful save.
 */
package com.example.appshell.topics.event;

public class TopicUserChangeEvent {
}
