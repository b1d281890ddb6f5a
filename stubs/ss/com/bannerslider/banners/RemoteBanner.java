// Stand-in for the Banner-Slider library's remote banner (not served here): a picture loaded from a URL with Picasso.
package ss.com.bannerslider.banners;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class RemoteBanner extends Banner {

    private final String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    @Override
    public void show(ImageView view) {
        Picasso.get().load(url).into(view);
    }
}
