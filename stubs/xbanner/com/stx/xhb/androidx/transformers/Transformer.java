// Stand-in for XBanner's Transformer: the page effect names the app picks from, written from the app's callers.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    Scale
}
