// Stand-in for the Appodeal ads SDK's native ad settings (not served by any registry).
package com.appodeal.ads;

public final class Native {
    private Native() {}

    public enum NativeAdType { NoVideo }
}
