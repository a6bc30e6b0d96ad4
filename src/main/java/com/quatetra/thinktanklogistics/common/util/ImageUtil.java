/*
 * Supplies the banner's image loader, which fetches each URL on a new thread, decodes it to a
 * bitmap and posts the result to the main thread, where views must be updated.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.io.InputStream;
import java.net.URL;

public class ImageUtil {
    /** Loads an image from its URL off the main thread and shows it in the view. */
    public static class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // A null path becomes a null URL, which the empty check then ignores.
            displayImage(path == null ? null : path.toString(), imageView);
        }

        public static void displayImage(final String url, final ImageView imageView) {
            if (StringUtil.isEmpty(url)) return;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Try-with-resources closes the stream even when decoding throws; any failure
                    // is only logged.
                    try (InputStream in = new URL(url).openStream()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // decodeStream returns null for undecodable data, and the view
                                // then keeps its old image.
                                if (bitmap != null) imageView.setImageBitmap(bitmap);
                            }
                        });
                    } catch (Exception e) {
                        LogUtils.log("image not loaded: " + url);
                    }
                }
            }).start();
        }
    }
}
