/*
 * Holds one process-wide memory cache of decoded asset images and decodes misses on a single
 * background thread. load either returns a cached drawable at once, or returns null and queues a
 * decode that stores the result under its asset path and posts it to the callback on the main
 * looper.
 */
package com.valviren.DanauTobaWallpaperFoto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's one cache of decoded assets. Missing images are decoded off the main thread. */
public class ImageCache {
  private static ImageCache instance;

  private final Resources resources;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  /**
   * Capacity is an eighth of the maximum heap, counted in bitmap bytes by sizeOf; a 256 MB heap
   * allows 32 MB before least-recently-used entries are evicted.
   */
  private final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
    @Override
    protected int sizeOf(String key, BitmapDrawable value) {
      return value.getBitmap().getByteCount();
    }
  };

  private ImageCache(Context context) {
    resources = context.getApplicationContext().getResources();
  }

  /**
   * Synchronized so racing first calls build only one instance; only the application context's
   * resources are kept.
   */
  public static synchronized ImageCache from(Context context) {
    if (instance == null) instance = new ImageCache(context);
    return instance;
  }

  /** Returns the cached image, or null after handing the decoded one to callback on the main thread. */
  public BitmapDrawable load(final String assetPath, final ImageLoadCallback callback) {
    BitmapDrawable cached = cache.get(assetPath);
    if (cached != null) return cached;

    executor.execute(new Runnable() {
      @Override
      public void run() {
        // On an IOException nothing is cached or posted, so the callback never runs and the view
        // keeps its tag.
        try (InputStream in = resources.getAssets().open(assetPath)) {
          final BitmapDrawable image = new BitmapDrawable(resources, BitmapFactory.decodeStream(in));
          cache.put(assetPath, image);
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              callback.onImageLoaded(image);
            }
          });
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    });
    return null;
  }
}
