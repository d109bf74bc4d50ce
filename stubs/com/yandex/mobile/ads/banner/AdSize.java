// Stand-in for the ad SDK's banner size: no banner is ever drawn here, so it holds nothing.
package com.yandex.mobile.ads.banner;

public class AdSize {
    /**
     * Width is ignored; the SDK sizes the banner by it.
     */
    public static AdSize stickySize(int width) {
        return new AdSize();
    }
}
