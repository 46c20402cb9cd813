/*
 * Implemented by the host. showFastScroll receives the FastScroller to call back, and
 * hideFastScroll removes the control.
 */
package com.example.appshell.module.newhome;

/**
 * The host that shows a back-to-top control while a page is scrolled away from its top.
 */
public interface FastScrollListener {
    void showFastScroll(FastScroller fastScroller);

    void hideFastScroll();
}
