// Stand-in for ConvenientBanner (not served by Maven Central): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** The page a {@link CBViewHolderCreator} returns: builds a page view and fills it with one item. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
