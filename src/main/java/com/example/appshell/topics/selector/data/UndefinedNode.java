/*
 * Singleton: the private constructor keeps INSTANCE the only value, so callers can compare entries
 * by identity.
 */
package com.example.appshell.topics.selector.data;

/**
 * The "not set" entry; picking it clears the chosen value.
 */
public final class UndefinedNode implements SelectableNode {

    public static final UndefinedNode INSTANCE = new UndefinedNode();

    private UndefinedNode() {
    }

    @Override
    public String name() {
        return "暂不设置";
    }
}
