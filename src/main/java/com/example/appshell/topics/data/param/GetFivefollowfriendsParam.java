/*
 * Request body carrying a single int TYPE fixed at construction.
 */
package com.example.appshell.topics.data.param;

public class GetFivefollowfriendsParam {
    private int TYPE;

    public GetFivefollowfriendsParam(int TYPE) {
        this.TYPE = TYPE;
    }
}
