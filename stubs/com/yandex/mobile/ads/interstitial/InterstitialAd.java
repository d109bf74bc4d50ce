// Stand-in for the ad SDK's interstitial ad. There is no ad server here, so loadAd reports that no
// ad could be loaded, and show has nothing to show.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The SDK uses the block ID for its requests; here it is ignored, as is the context.
     */
    public void setBlockId(String blockId) {
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (listener != null) {
            listener.onAdFailedToLoad(new AdRequestError("No ad server here"));
        }
    }

    public void show() {
    }
}
