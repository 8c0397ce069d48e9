package com.valviren.DanauTobaWallpaperFoto;

public class FeatureFlags {
  /** Whether this build turns setting wallpapers off; it ships with them on. */
  public static boolean isRestricted() {
    // Constant false, so branches taken on a restriction never run.
    return false;
  }
}
