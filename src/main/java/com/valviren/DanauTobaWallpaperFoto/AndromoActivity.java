package com.valviren.DanauTobaWallpaperFoto;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

/** The base of the app's screens: each one names its layout, title and place among the app's activities. */
public abstract class AndromoActivity extends AppCompatActivity {

  /**
   * Order counts: ResourceIdResolver takes an activity's index in this array as its page id.
   */
  public abstract String[] getActivityClassNames();

  protected abstract String getPageName();

  protected abstract String getActivityTitle();

  protected abstract void setLayout();

  protected abstract boolean shouldShowInterstitial();

  protected abstract boolean isLegacyLayout();

  /** The ad network is not part of this build, so there are no ads to load. */
  public void loadAds() {
  }

  /**
   * Call before findViewById: setLayout installs the views.
   */
  protected void initContentView() {
    setLayout();
    setTitle(getActivityTitle());
  }

  /** Decides from a screen's frequency setting whether it shows an interstitial ad; "none" never does. */
  public static class InterstitialHelper {
    public boolean shouldShow(Activity activity, String frequency) {
      // Constant first, so a null frequency counts as showing rather than throwing.
      return !"none".equals(frequency);
    }
  }
}
