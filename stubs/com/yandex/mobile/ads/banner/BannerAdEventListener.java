// Stand-in for the ad SDK's banner listener.
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;

public interface BannerAdEventListener {
    void onAdFailedToLoad(AdRequestError adRequestError);

    void onAdLoaded();

    void onLeftApplication();

    void onReturnedToApplication();
}
