// Stand-in for Banner 1.4.x's BannerConfig: the banner styles.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
}
