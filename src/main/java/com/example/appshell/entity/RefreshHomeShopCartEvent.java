/*
 * Carries only the int passed to its constructor, in a public field.
 */
package com.example.appshell.entity;

public class RefreshHomeShopCartEvent {
    public int senderHashCode;

    public RefreshHomeShopCartEvent(int senderHashCode) {
        this.senderHashCode = senderHashCode;
    }
}
