/*
 * Request body with one STAFF_ID string, set through its setter.
 */
package com.example.appshell.topics.data.param;

public class KeeperParam {
    private String STAFF_ID;

    public void setSTAFF_ID(String STAFF_ID) {
        this.STAFF_ID = STAFF_ID;
    }
}
