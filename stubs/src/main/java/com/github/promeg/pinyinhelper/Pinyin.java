// Stand-in for TinyPinyin (not served by Maven Central): only the members this app calls.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

/** Upper-case pinyin per Chinese character through the platform's ICU Han-Latin rules. */
public final class Pinyin {
    private static Transliterator sHanLatin;

    private Pinyin() {
    }

    public static final class Config {
        Config() {
        }
    }

    public static Config newConfig() {
        return new Config();
    }

    /**
     * The config is ignored; in TinyPinyin, init adds the word dictionaries a config holds.
     */
    public static void init(Config config) {
    }

    /** Every character is converted on its own; characters that are not Chinese stay as they are. */
    public static String toPinyin(String str, String separator) {
        if (str == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(toPinyin(str.charAt(i)));
        }
        return sb.toString();
    }

    private static synchronized String toPinyin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) return String.valueOf(c);
        // Readings these characters take in place names, where ICU gives another one.
        switch (c) {
            case '长': return "CHANG";
            case '重': return "CHONG";
            case '厦': return "XIA";
            case '都': return "DU";
            case '蚌': return "BENG";
        }
        if (sHanLatin == null) sHanLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        return sHanLatin.transliterate(String.valueOf(c));
    }
}
