package com.valviren.DanauTobaWallpaperFoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

public class WallpaperSupport {
  /** Whether the photo can be exported to shared storage and handed to another app. */
  public static boolean isSupported() {
    // A card mounted read-only does not count as mounted here.
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  /** Whether the platform has the system's wallpaper picker (since API 7). */
  public static boolean canOpenPicker() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1;
  }

  public static void openPicker(Activity activity) {
    // Throws ActivityNotFoundException if no app offers a wallpaper picker.
    activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
  }
}
