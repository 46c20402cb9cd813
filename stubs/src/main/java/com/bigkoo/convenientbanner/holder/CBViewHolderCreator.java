// Stand-in for ConvenientBanner (not served by Maven Central): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

/** Makes one {@link Holder} for each page the banner builds. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
