/*
 * Starts the given intent from the given activity, adding nothing else.
 */
package com.valviren.DanauTobaWallpaperFoto;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher {
  public static void start(Activity activity, Intent intent) {
    activity.startActivity(intent);
  }
}
