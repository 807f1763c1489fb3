// Stand-in for the ad SDK's banner size.
package com.yandex.mobile.ads.banner;

public class AdSize {

    private AdSize() {
    }

    public static AdSize flexibleSize(int width, int height) {
        return new AdSize();
    }
}
