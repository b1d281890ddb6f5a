// Stand-in for the Banner-Slider library's banner (not served here): one picture of a BannerSlider.
package ss.com.bannerslider.banners;

import android.widget.ImageView;

public abstract class Banner {

    /** Shows this banner's picture in the slider's image view. */
    public abstract void show(ImageView view);
}
