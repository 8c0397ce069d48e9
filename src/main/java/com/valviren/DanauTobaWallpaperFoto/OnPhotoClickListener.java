/*
 * Single-method callback that passes implementers the position of a clicked photo.
 */
package com.valviren.DanauTobaWallpaperFoto;

public interface OnPhotoClickListener {
  void onPhotoClick(int position);
}
