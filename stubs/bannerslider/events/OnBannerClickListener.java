// Stand-in for the Banner-Slider library's click listener (not served here).
package bannerslider.events;

public interface OnBannerClickListener {

    void onClick(int position);
}
