package com.valviren.DanauTobaWallpaperFoto;

import java.util.Arrays;

public class ResourceIdResolver {
  /** The page id: the activity's position among the app's activity class names, or -1. */
  public static int resolve(AndromoActivity activity) {
    // Matches the full name, package included; an unlisted class gives -1.
    return Arrays.asList(activity.getActivityClassNames()).indexOf(activity.getClass().getName());
  }
}
