// Stand-in for Matisse (not served by Maven Central): only the members this app calls.
package com.zhihu.matisse.engine;

/** Loads the picker's images; no picker calls it here, so it asks for nothing. */
public interface ImageEngine {
}
