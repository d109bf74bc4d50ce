// Stand-in for the ad SDK's entry point: there is nothing to set up, so it reports completion at once.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
