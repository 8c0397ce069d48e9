package com.valviren.DanauTobaWallpaperFoto;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** Sets a loaded image on its view, unless the view has been recycled for another asset meanwhile. */
public class ImageLoadCallback {
  private final ImageView view;
  private final String name;

  public ImageLoadCallback(ImageView view, String name) {
    this.view = view;
    this.name = name;
  }

  public void onImageLoaded(BitmapDrawable image) {
    // A null tag, left by a load already finished, fails this check too.
    if (name.equals(view.getTag())) {
      view.setImageDrawable(image);
      // Cleared so later callbacks for this name do nothing.
      view.setTag(null);
    }
  }
}
