/*
 * Shows a short toast with a result total, doing nothing for a null or finishing activity; for
 * example, total 3 reads 共3件商品.
 */
package com.example.appshell.topics.tool;

import android.app.Activity;
import android.widget.Toast;

public final class PagingToast {
    private PagingToast() {
    }

    /**
     * 提示查询结果总数
     */
    public static void show(Activity activity, int total) {
        if (activity == null || activity.isFinishing()) return;
        Toast.makeText(activity, "共" + total + "件商品", Toast.LENGTH_SHORT).show();
    }
}
