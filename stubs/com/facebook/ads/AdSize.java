// Stand-in for the Audience Network banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    /** Height in dp. */
    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
