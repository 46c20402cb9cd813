// Stand-in for SmartRefreshLayout 2.x (not served by Maven Central for androidx): only the members this app calls.
package com.scwang.smart.refresh.header.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnTwoLevelListener {
    /** @return true to open the second floor */
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
