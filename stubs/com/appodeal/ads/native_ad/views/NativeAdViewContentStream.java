// Stand-in for the Appodeal ads SDK's content-stream native ad view (not served by any registry):
// the same plain placeholder frame as the news-feed view.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;

public class NativeAdViewContentStream extends NativeAdViewNewsFeed {
    public NativeAdViewContentStream(Context context) {
        super(context);
    }

    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
