// Stand-in for the ad SDK's impression data; the stand-in ads never make an impression.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
