// Stand-in for the youth5201314 Banner 1.4.x library: makes and fills one page view of a Banner.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
