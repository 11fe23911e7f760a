// Stand-in for the youth5201314 Banner 1.4.x library: tap callback of Banner.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
