/*
 * Converts dp to pixels using the display density. For example, 10 dp at density 2.0 gives 20.0
 * px.
 */
package com.example.appshell.common

import android.content.Context
import android.util.TypedValue

object ViewUtils {
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
