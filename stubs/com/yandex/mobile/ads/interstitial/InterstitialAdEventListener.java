// Stand-in for the ad SDK's interstitial listener.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

public interface InterstitialAdEventListener {
    void onAdDismissed();

    void onAdFailedToLoad(AdRequestError adRequestError);

    void onAdLoaded();

    void onAdShown();

    void onLeftApplication();

    void onReturnedToApplication();
}
