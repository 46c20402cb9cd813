// Stand-in for AutoDispose 1.x (not served by Maven Central): only the members this app calls.
package com.uber.autodispose;

import io.reactivex.CompletableSource;

/** The scope ends when the returned source completes. */
public interface ScopeProvider {
    CompletableSource requestScope();
}
