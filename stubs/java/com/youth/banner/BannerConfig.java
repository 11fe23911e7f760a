// Stand-in for the youth5201314 Banner 1.4.x library: the banner style constants the app uses.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
