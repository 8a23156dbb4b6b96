// Stand-in for the Appodeal ads SDK's native ad (not served by any registry): holds nothing.
package com.appodeal.ads;

public class NativeAd {
}
