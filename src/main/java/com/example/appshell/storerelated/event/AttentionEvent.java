/*
 * EventBus signal with no payload; MyDynamicsStoreFragment refreshes its followed-topics list when
 * it receives one.
 */
package com.example.appshell.storerelated.event;

public class AttentionEvent {
}
