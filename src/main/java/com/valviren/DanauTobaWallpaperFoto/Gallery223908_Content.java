/*
 * Shows one full-size photo: it picks the file at the intent's index_position (default 0) from the
 * photo list resource and loads it from assets through the shared ImageCache. The view is tagged
 * with the asset path before loading, so ImageLoadCallback fills it only if that tag still matches
 * when the decode finishes.
 */
package com.valviren.DanauTobaWallpaperFoto;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

/** The photo screen: shows the photo at the "index_position" extra. */
public class Gallery223908_Content extends AndromoActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initContentView();

    String[] photos = getResources().getStringArray(R.array.Gallery223908_photo_files);
    String name = "Gallery223908/gallery_1058626_672916_223908/" + photos[getIntent().getIntExtra("index_position", 0)];
    ImageView photo = (ImageView) findViewById(R.id.photo);
    photo.setTag(name);
    BitmapDrawable image = ImageCache.from(this).load(name, new ImageLoadCallback(photo, name));
    // A cache hit returns the image at once and no callback follows, so the tag is cleared here as
    // the callback would clear it.
    if (image != null) {
      photo.setImageDrawable(image);
      photo.setTag(null);
    }
  }

  @Override
  public final String[] getActivityClassNames() {
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override
  protected final String getPageName() {
    return "Photo";
  }

  @Override
  protected final String getActivityTitle() {
    return getString(R.string.Gallery223908_activity_title);
  }

  @Override
  protected final void setLayout() {
    setContentView(R.layout.photo_content);
  }

  @Override
  protected final boolean shouldShowInterstitial() {
    return false;
  }

  @Override
  protected final boolean isLegacyLayout() {
    return false;
  }
}
