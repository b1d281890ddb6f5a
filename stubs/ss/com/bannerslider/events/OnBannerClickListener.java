// Stand-in for the Banner-Slider library's click listener (not served here).
package ss.com.bannerslider.events;

public interface OnBannerClickListener {

    void onClick(int position);
}
