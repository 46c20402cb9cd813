/*
 * Event carrying a user id and whether that user is now followed.
 */
package com.example.appshell.topics.event;

public class FollowEvent {
    public final long userId;
    public final boolean follow;

    public FollowEvent(long userId, boolean follow) {
        this.userId = userId;
        this.follow = follow;
    }
}
