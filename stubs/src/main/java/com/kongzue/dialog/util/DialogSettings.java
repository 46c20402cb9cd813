// Stand-in for Kongzue DialogV3 (not served by Maven Central): only the members this app calls.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {STYLE_MATERIAL, STYLE_MIUI}

    public static STYLE style = STYLE.STYLE_MATERIAL;
}
