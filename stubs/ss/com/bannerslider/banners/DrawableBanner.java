// Stand-in for the Banner-Slider library's drawable banner (not served here): a picture from the app's resources.
package ss.com.bannerslider.banners;

import android.widget.ImageView;

public class DrawableBanner extends Banner {

    private final int drawable;

    public DrawableBanner(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public void show(ImageView view) {
        view.setImageResource(drawable);
    }
}
