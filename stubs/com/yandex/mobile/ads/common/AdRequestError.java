// Stand-in for the ad SDK's load error: it holds why no ad was loaded.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
