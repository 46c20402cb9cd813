/*
 * The single-method contract that showFastScroll receives, so the host can reach a page's
 * scrollTop.
 */
package com.example.appshell.module.newhome;

/**
 * A page that can jump back to its top.
 */
public interface FastScroller {
    void scrollTop();
}
