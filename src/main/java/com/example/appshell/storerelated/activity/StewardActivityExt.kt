/*
 * Steward page helpers. One is a stack of open steward ids. The other is a per-scroll update that
 * shrinks, moves and fades the avatar as the app bar collapses.
 */
package com.example.appshell.storerelated.activity

import android.app.Activity
import android.view.View

import com.google.android.material.appbar.AppBarLayout

import java.util.ArrayDeque

/**
 * 管家主页：打开中的管家页，以及随顶部栏折叠缩小的头像
 */
object StewardActivityExt {
    private val openSteward = ArrayDeque<String>()

    /**
     * push adds to the front and pop removes from the front, so this is last-in first-out. pop on
     * an empty stack does nothing.
     */
    fun push(pkId: String) {
        openSteward.push(pkId)
    }

    fun pop() {
        openSteward.poll()
    }

    fun offsetAvatarWithAppbar(activity: Activity, appBarLayout: AppBarLayout, verticalOffset: Int,
                               avatar: View, toolbarSpace: View, back: View, avatarImage: View?) {
        val range = appBarLayout.totalScrollRange
        // A range of 0 gives a fraction of 0, avoiding division by zero. For example, range 200
        // and offset -100 give fraction 0.5 and scale 0.75. Fully collapsed gives scale 0.5.
        val fraction = if (range == 0) 0f else Math.abs(verticalOffset).toFloat() / range
        val scale = 1f - 0.5f * fraction
        // Scaling around the bottom-left corner keeps that corner fixed.
        avatar.pivotX = 0f
        avatar.pivotY = avatar.height.toFloat()
        avatar.scaleX = scale
        avatar.scaleY = scale
        // 折叠到底时头像停在返回键右侧、与标题栏底部对齐
        avatar.translationX = (back.right - avatar.left).coerceAtLeast(0) * fraction
        // Both offsets grow with fraction and are clamped so the avatar moves only right and up.
        // For example, back.right 120 and avatar.left 40 at fraction 0.5 move it 40 to the right.
        avatar.translationY = (toolbarSpace.bottom - (avatar.bottom + verticalOffset)).coerceAtMost(0) * fraction
        // Fades from fully visible at rest to invisible when fully collapsed.
        avatarImage?.alpha = 1f - fraction
    }
}
