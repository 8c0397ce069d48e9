/*
 * Exercises the gallery end to end: the launch and thumbnail grid, opening a photo, the long-press
 * menu, sharing, and both wallpaper routes, through an exported file and straight to the wallpaper
 * service. The static helpers are also used by other test classes; they start the app and poll the
 * main looper until asynchronous loads finish, reading a null view tag as loaded. Each test steers
 * the route by granting storage permission, changing the SDK level or changing the storage state.
 */
package com.valviren.DanauTobaWallpaperFoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Native graphics gives decoded bitmaps real pixels for sameAs; the qualifiers give 360×640 dp at
 * 3x, a 1080×1920 px screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GalleryTest {
  /**
   * Asset folder of this gallery; it is the same prefix the content screen builds its path from.
   */
  static final String FOLDER = "Gallery223908/gallery_1058626_672916_223908/";

  /** Starts the app from its launcher intent and waits until every visible thumbnail is loaded. */
  static Gallery223908 start() throws InterruptedException {
    Context app = RuntimeEnvironment.getApplication();
    Gallery223908 activity = Robolectric.buildActivity(Gallery223908.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler);
    // Only laid-out cells are children, so only visible thumbnails are awaited.
    for (int i = 0; i < grid.getChildCount(); i++) {
      awaitImage((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail));
    }
    return activity;
  }

  /** Waits until the image that the view's tag names is loaded into it, and returns that image. */
  static Bitmap awaitImage(ImageView view) throws InterruptedException {
    // Up to 500 polls 10 ms apart, about 5 s, each running queued main-looper tasks so the posted
    // callback can clear the tag; a cache hit leaves the tag null and skips the wait.
    for (int wait = 0; wait < 500 && view.getTag() != null; wait++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // After a timeout the view may hold no drawable, and this line throws instead of the test
    // hanging.
    return ((BitmapDrawable) view.getDrawable()).getBitmap();
  }

  static Bitmap asset(String name) throws IOException {
    // Decoded the way ImageCache decodes, so sameAs compares against an independent copy of the
    // same pixels.
    return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(FOLDER + name));
  }

  /** The menu that a long press on the cell at position opens. */
  static ContextMenuBuilder longPress(Gallery223908 activity, int position) {
    // View.createContextMenu lets the view's listeners and its parents fill the menu, the work a
    // long press triggers, without a touch event.
    ContextMenuBuilder menu = new ContextMenuBuilder(activity);
    ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(position).createContextMenu(menu);
    return menu;
  }

  @Test
  public void startShowsTheTitleAndAGridOfThumbnails() throws Exception {
    Gallery223908 activity = start();
    assertEquals("Photos", activity.getSupportActionBar().getTitle().toString());
    RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler);
    // The adapter holds three photos, and all three fit on screen as laid-out cells.
    assertEquals(3, grid.getAdapter().getItemCount());
    assertEquals(3, grid.getChildCount());
    // 1080 px wide and 1920 high: a third of the shorter side gives 3 columns of 360.
    assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    ImageView thumbnail = (ImageView) grid.getChildAt(1).findViewById(R.id.thumbnail);
    assertEquals(360, thumbnail.getLayoutParams().width);
    // Position 1 shows thumb2.jpg: positions count from 0, asset names from 1.
    assertTrue(awaitImage(thumbnail).sameAs(asset("thumb2.jpg")));
  }

  @Test
  public void tappingAThumbnailOpensItsPhoto() throws Exception {
    Gallery223908 activity = start();
    ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(1).performClick();
    // Started intents are recorded, not launched, so the content screen is built by hand from the
    // same intent.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Gallery223908_Content.class.getName(), intent.getComponent().getClassName());
    assertEquals(1, intent.getIntExtra("index_position", -1));
    Gallery223908_Content content = Robolectric.buildActivity(Gallery223908_Content.class, intent).setup().get();
    // The same position maps to photo2.jpg on the content screen, the full image rather than the
    // thumbnail.
    assertTrue(awaitImage((ImageView) content.findViewById(R.id.photo)).sameAs(asset("photo2.jpg")));
  }

  @Test
  public void longPressOffersWallpaperAndShareForThatPhoto() throws Exception {
    ContextMenuBuilder menu = longPress(start(), 2);
    assertEquals("Photo", menu.getHeaderTitle().toString());
    assertEquals(2, menu.size());
    assertEquals("Set as wallpaper", menu.getItem(0).getTitle().toString());
    assertEquals(1, menu.getItem(0).getGroupId());
    assertEquals("Share", menu.getItem(1).getTitle().toString());
    assertEquals(3, menu.getItem(1).getGroupId());
    // Item id 2 matches the long-pressed position 2, while group ids 1 and 3 tell wallpaper from
    // share.
    assertEquals(2, menu.getItem(0).getItemId());
    assertEquals(2, menu.getItem(1).getItemId());
  }

  @Test
  public void shareHandsOutAUriThatReadsBackAsThePhoto() throws Exception {
    Gallery223908 activity = start();
    activity.onContextItemSelected(longPress(activity, 2).getItem(1));
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // Reading the shared URI back through the content resolver and comparing bytes checks the
    // whole share path, not just the intent's shape.
    try (InputStream shared = activity.getContentResolver().openInputStream(stream);
         InputStream photo = activity.getAssets().open(FOLDER + "photo3.jpg")) {
      assertArrayEquals(photo.readAllBytes(), shared.readAllBytes());
    }
  }

  /** Chooses "set as wallpaper" in the long-press menu of the first photo. */
  static void setFirstPhotoAsWallpaper(Gallery223908 activity) {
    activity.onContextItemSelected(longPress(activity, 0).getItem(0));
  }

  static File exportFolder() {
    File[] folders = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
    // listFiles gives null when Pictures does not exist yet; otherwise the first entry is the
    // folder the export made.
    return folders == null || folders.length == 0 ? null : folders[0];
  }

  @Test
  public void setAsWallpaperExportsUnderAFreeNameAndOffersIt() throws Exception {
    Gallery223908 activity = start();
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    setFirstPhotoAsWallpaper(activity);
    // Taken now, since the second selection queues another started intent behind it.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    setFirstPhotoAsWallpaper(activity);
    byte[] photo = activity.getAssets().open(FOLDER + "photo1.jpg").readAllBytes();
    // The first export takes wallpaper.jpg; the second finds that name taken and writes
    // wallpaper1.jpg.
    assertArrayEquals(photo, Files.readAllBytes(new File(exportFolder(), "wallpaper.jpg").toPath()));
    assertArrayEquals(photo, Files.readAllBytes(new File(exportFolder(), "wallpaper1.jpg").toPath()));
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
    assertEquals("content", attach.getData().getScheme());
    assertEquals("media", attach.getData().getAuthority());
    assertEquals("image/*", attach.getType());
  }

  @Test
  public void setAsWallpaperAsksForStorageFirstAndResumesOnTheGrant() throws Exception {
    Gallery223908 activity = start();
    setFirstPhotoAsWallpaper(activity);
    // Without the grant, the first selection only asks for storage, under request code 2.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(2, request.requestCode);
    assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, request.requestedPermissions);
    assertNull(exportFolder());
    // Asked again after a refusal: the rationale dialog's OK button makes the same request.
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
    setFirstPhotoAsWallpaper(activity);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // A different request object proves the OK button made a new request, rather than the first
    // one being read again.
    assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
    assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    assertNull(exportFolder());
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Request code 2 with a granted result, delivered as the system would deliver it, is what
    // resumes the export and the chooser.
    activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
    assertTrue(new File(exportFolder(), "wallpaper.jpg").exists());
    assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void wallpaperSetDirectlyShowsTheSuccessToastOnlyForItsOwnChange() throws Exception {
    Gallery223908 activity = start();
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // A platform older than API 9 with no shared storage: the photo goes straight to the wallpaper service.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 8);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
    setFirstPhotoAsWallpaper(activity);
    // Runs whatever the selection posted before the wallpaper and toast are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowWallpaperManager.wallpaper.sameAs(asset("photo1.jpg")));
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    // The shadow's setStream already broadcast one change; this outside change must not add a
    // second toast.
    activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ShadowToast.shownToastCount());
  }
}
