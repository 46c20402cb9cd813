/*
 * Row model with a fixed time string and a mutable selected flag. Only the selection can change
 * after construction; the time is set once in the constructor.
 */
package com.example.appshell.storerelated.data;

public class StoreSignUpLeftVo {
    private boolean selected;
    private String time;

    public StoreSignUpLeftVo(boolean selected, String time) {
        this.selected = selected;
        this.time = time;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTime() {
        return time;
    }
}
