// Stand-in for the ad SDK's load error: the stand-in ads report it on every load.
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
