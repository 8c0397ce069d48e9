package com.valviren.DanauTobaWallpaperFoto;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad network, which is not part of this build: it shows no ad and leaves the
 * ad area empty.
 */
public class AdLoader {
  /**
   * Does nothing: layout keeps whatever children it already has.
   */
  public static void load(Activity activity, LinearLayout layout) {
  }
}
