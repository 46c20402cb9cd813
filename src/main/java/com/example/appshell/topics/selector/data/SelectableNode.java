/*
 * Only a display name is required; SelectorActivity labels its list entries with it.
 */
package com.example.appshell.topics.selector.data;

/**
 * An entry the selector screen can list and hand back as its result.
 */
public interface SelectableNode {

    String name();
}
