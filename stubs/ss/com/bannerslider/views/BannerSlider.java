// Stand-in for the Banner-Slider library's view (not served here): a small working slider that shows
// its banners one at a time, moves to the next every few seconds and reports taps by position.
package ss.com.bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.events.OnBannerClickListener;

/**
 * This stub shows banners in one image view that changes only on its timer or by setBanners, with
 * no swiping and no page indicators, unlike the library's slider, which can be swiped.
 */
public class BannerSlider extends FrameLayout {

    private static final long INTERVAL = 4000;

    private final ImageView image;
    private final List<Banner> banners = new ArrayList<>();
    private OnBannerClickListener listener;
    private int position;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (banners.size() > 1) {
                show((position + 1) % banners.size());
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> {
            if (listener != null && !banners.isEmpty()) listener.onClick(position);
        });
    }

    public void setBanners(List<Banner> list) {
        banners.clear();
        banners.addAll(list);
        removeCallbacks(next);
        if (!banners.isEmpty()) {
            show(0);
            postDelayed(next, INTERVAL);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    private void show(int index) {
        position = index;
        banners.get(index).show(image);
    }
}
