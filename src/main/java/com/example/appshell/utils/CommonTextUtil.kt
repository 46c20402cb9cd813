/*
 * Replaces a null string with an empty one; other strings pass through unchanged.
 */
package com.example.appshell.utils

object CommonTextUtil {
    fun avoidNullString(str: String?): String = str ?: ""
}
