// Stand-in for marquee (com.gongwen.marqueen, not served by Maven Central): only the members this app calls.
package com.gongwen.marqueen.util;

public interface OnItemClickListener<V, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
