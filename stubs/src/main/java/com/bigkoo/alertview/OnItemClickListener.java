// Stand-in for AlertView (not served by Maven Central): only the members this app calls.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
