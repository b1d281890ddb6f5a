/*
 * Both methods share one Universal Image Loader singleton, which is initialised lazily by
 * loader(). They differ only in caching: displayImage keeps images in memory and on disk, while
 * displayImageKYC keeps them in neither. Both return quietly on a null or empty URL. Any exception
 * is recorded in Crashlytics rather than passed to the caller.
 */
package com.pelnerel.utils;

import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads images from URLs into ImageViews with Universal Image Loader, setting the loader up on
 * first use.
 */
public class ImageUtil {

    public static final String TAG = "ImageUtil";

    /**
     * Shows the image at the URL (an operator icon), kept in the memory and disk caches. An
     * empty URL leaves the view as it is. The listener may be null.
     */
    public static void displayImage(ImageView imageView, String url, ImageLoadingListener listener) {
        try {
            // A null URL is treated like an empty one: nothing is loaded and the view keeps
            // whatever it showed.
            if (url == null || url.isEmpty()) {
                return;
            }
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            // loader() sets up the library on the first call from either method.
            loader(imageView).displayImage(url, imageView, options, listener);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the user's KYC profile picture. It is not cached, so a changed picture shows at once.
     * The listener may be null.
     */
    public static void displayImageKYC(ImageView imageView, String url, ImageLoadingListener listener) {
        try {
            if (url == null || url.isEmpty()) {
                return;
            }
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .build();
            loader(imageView).displayImage(url, imageView, options, listener);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Initialises the global ImageLoader only when it is not yet set up, using the default
     * configuration. Whichever view is shown first does the setup, and later calls reuse the
     * loader.
     */
    private static ImageLoader loader(ImageView imageView) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            // The application context is used, not the view's own context, so the process-wide
            // loader does not keep hold of an activity.
            imageLoader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        return imageLoader;
    }
}
