package com.valviren.DanauTobaWallpaperFoto;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;

/**
 * Stand-in for the device's wallpaper service, which a test host does not have: a Robolectric
 * shadow of WallpaperManager that decodes the stream it is given, keeps it as the wallpaper and
 * sends WALLPAPER_CHANGED, as the system does.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
  public static Bitmap wallpaper;

  /**
   * No SET_WALLPAPER check here, unlike the platform's setStream.
   */
  @Implementation
  protected void setStream(InputStream stream) {
    wallpaper = BitmapFactory.decodeStream(stream);
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
  }
}
