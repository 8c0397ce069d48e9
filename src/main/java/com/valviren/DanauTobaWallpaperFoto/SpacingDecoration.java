package com.valviren.DanauTobaWallpaperFoto;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Spaces the cells of a RecyclerView by the given number of dp. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
  private final int half;

  public SpacingDecoration(Context context, float dp) {
    // Half on every side, so neighbours sum to dp: 4 dp at density 3 is 12 px, 6 per side; outer
    // edges get only 6.
    half = Math.round(dp * context.getResources().getDisplayMetrics().density / 2);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.set(half, half, half, half);
  }
}
