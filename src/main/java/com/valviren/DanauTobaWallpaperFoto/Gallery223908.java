/*
 * Shows the bundled gallery photos as a grid of square thumbnails, opens a detail screen when one
 * is tapped, and offers a long-press menu to set a photo as wallpaper or share it. The wallpaper
 * path runs from onContextItemSelected through a storage permission check (possibly a rationale
 * dialog and onRequestPermissionsResult) into setAsWallpaper. That method either streams the asset
 * straight to WallpaperManager, or copies it to the public Pictures folder with exportPhoto, finds
 * or creates its MediaStore row, and offers an ATTACH_DATA chooser. pendingItemId carries the
 * chosen item across the permission round trip. wallpaperPending links a direct set to the
 * receiver that toasts on ACTION_WALLPAPER_CHANGED.
 */
package com.valviren.DanauTobaWallpaperFoto;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery223908 extends AndromoActivity implements OnPhotoClickListener {
  /**
   * -1 means not yet resolved; onCreate fills it in only in that case.
   */
  int pageId = -1;
  /**
   * Set to 2 before the rationale dialog so its OK button requests with the code
   * onRequestPermissionsResult handles.
   */
  int requestCode;
  /**
   * pendingItemId is the menu item id, which is the adapter position, kept until permission is
   * granted.
   */
  private int lastIndex = -1, pendingItemId;
  /**
   * True only while a direct WallpaperManager set is in progress; WallpaperReceiver reads and
   * clears it.
   */
  private boolean wallpaperPending = false;
  /**
   * Static, so one helper is shared by every instance of this screen.
   */
  private static AndromoActivity.InterstitialHelper helper = new AndromoActivity.InterstitialHelper();
  /**
   * Kept in a final field so the instance registered in onCreate is the one unregistered in
   * onDestroy.
   */
  private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
  /**
   * Static because the static PhotoViewHolder reads these flags to decide which menu entries
   * exist.
   */
  private static boolean canShare = true;
  /**
   * Fixed once, when the class loads; it is not re-read later.
   */
  private static boolean canSetWallpaper = !FeatureFlags.isRestricted();



  private Uri exportPhoto(int itemid, boolean setWallpaper) {
    Uri     uri  = null;
    File    fout = null;
    String  fileurl;
    File    path = null;
    String  filename = "image";
    String  fileext = ".jpg";
    String  srcpath = getPhotoPath(itemid);

    // getPhotoPath returns "" for a blank array entry, which means there is nothing to export.
    if(srcpath == "") return null;

    uri = Uri.parse(srcpath);

    if(uri == null) return null;

    // These defaults are replaced by whichever branch below runs.
    filename = uri.getLastPathSegment();
    fileext = filename.substring(filename.lastIndexOf("."));
    if(setWallpaper) {
      if (uri.getLastPathSegment() == null || "".equals(uri.getLastPathSegment())) {
        filename  = "wallpaper";
        fileext   = ".jpg";
      } else {
        fileext = filename.substring(filename.lastIndexOf("."));
        filename = "wallpaper";
      }
    } else {
      if (uri.getLastPathSegment() == null || "".equals(uri.getLastPathSegment())) {
        filename  = "image";
        fileext   = ".jpg";
      } else {
        filename = uri.getLastPathSegment();
        fileext = filename.substring(filename.lastIndexOf("."));
      }
    }

    // From API 8 the public Pictures directory comes from the platform; older versions build the
    // same path by hand under external storage.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
      path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Danau Toba Wallpaper Foto");
    } else {
      path = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Danau Toba Wallpaper Foto");
    }

    // The mkdirs result is not checked; if the folder is missing, opening the output file fails
    // and the IOException path below returns null.
    if (!path.exists()) {
      path.mkdirs();
    }

    fileurl = uniqueFileUrl(path.getAbsolutePath(), filename, fileext);
    if(fileurl != null) {
      uri = Uri.parse(fileurl);
      if(uri != null) {
        fout = new File(uri.getPath());
      }
    }

    if(fout != null) {
      try {
        // If the copy throws, the partly written file is deleted so a broken image is not left in
        // Pictures.
        copyAsset(getResources().getAssets().openFd(srcpath), fout);
        // The scan request lets the media store index the new file, so the DATA query in
        // setAsWallpaper can find its row.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
      } catch (IOException e) {
        e.printStackTrace();
        fout.delete();
        return null;
      }
    }

    return uri;
  }

  // Appends a counter to the base name until no file with that name exists
  private static String uniqueFileUrl(String path, String base, String ext) {
    File     file = null;
    int      i = 0;
    String   testname;

    // The counter starts at 1 with no separator: image.jpg, then image1.jpg, image2.jpg and so on.
    // There is no upper bound on the loop.
    testname = base + ext;
    file = new File(path, testname);
    while(file.exists()) {
      i++;
      testname = base + i + ext;
      file = new File(path, testname);
    }

    return "file://" + path + File.separator + testname;
  }

  /**
   * Streams the asset into dst in 8 KB chunks until read returns -1. Both streams are closed in
   * finally, and an IOException from the copy or from closing is logged and rethrown to the
   * caller.
   */
  private static void copyAsset(AssetFileDescriptor src, File dst) throws IOException {
    BufferedOutputStream out   = null;
    BufferedInputStream  in    = null;
    byte[]               buff  = new byte[8192];
    int                  size  = 0;

    try {
      in = new BufferedInputStream(src.createInputStream());
      out = new BufferedOutputStream(new FileOutputStream(dst));

      while ((size = in.read(buff)) != -1) {
        out.write(buff, 0, size);
      }
    } catch (IOException e) {
      e.printStackTrace();
      throw e;
    } finally {
      try {
        if (in != null)   in.close();
        if (out != null)  out.close();
      } catch (IOException e) {
        e.printStackTrace();
        throw e;
      }
    }
  }

  /**
   * Logs and swallows close errors, so a finally block does not replace the outcome of the work
   * before it.
   */
  private static void closeQuietly(InputStream is) {
    try {
      if (is != null) is.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * itemid must be a valid index into photo_files, or the array access throws. Adapter positions
   * index photo_index_files, so both arrays must keep the same length and order.
   */
  private String getPhotoPath(int itemid) {
    String[] photos = getResources().getStringArray(R.array.Gallery223908_photo_files);

    if("".equals(photos[itemid])) return "";

    // Same asset folder prefix that PhotoAdapter uses for thumbnails.
    return "Gallery223908/gallery_1058626_672916_223908/" + photos[itemid];
  }

  /**
   * Does nothing when the wallpaper feature is off.
   */
  private void setAsWallpaper(int itemid) {
    if(!canSetWallpaper) return;

    // Old platforms without WallpaperSupport set the wallpaper directly from the asset stream,
    // with no export or chooser.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperSupport.isSupported()) {

      String file = getPhotoPath(itemid);
      if(file == "") return;

      InputStream is = null;
      try {
        // Set before setStream so the ACTION_WALLPAPER_CHANGED broadcast that follows shows the
        // success toast; it is reset on failure.
        wallpaperPending = true;
        is = getResources().getAssets().open(file);
        WallpaperManager wm = WallpaperManager.getInstance(this);
        wm.setStream(is);
      } catch (IOException e) {
        wallpaperPending = false;
        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
      } finally {
        closeQuietly(is);
      }
      return;
    }

    String file = getPhotoPath(itemid);
    if(file == "") return;

    Uri exportedUri = null;
    Uri mediaUri = null;

    // canSetWallpaper is true here because of the early return above, so the export is named
    // "wallpaper".
    exportedUri = exportPhoto(itemid, canSetWallpaper);
    if(exportedUri == null) {
      Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
      return;
    }

    File f = new File(exportedUri.getPath());
    String photoPath = f.getAbsolutePath();

    // Looks up the MediaStore row whose DATA column equals the exported file's absolute path, to
    // get a content Uri other apps can open.
    ContentResolver cr = getContentResolver();
    String[] projection = new String[] { MediaStore.Images.Media._ID }; // which columns to return
    String selection = MediaStore.Images.Media.DATA + "=? "; // WHERE clause
    String[] selectionArgs = new String[] { photoPath }; // WHERE clause values

    Cursor c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

    if(c != null && c.moveToFirst()) {
      int columnIndex = c.getColumnIndex(MediaStore.Images.Media._ID);
      int photoId = c.getInt(columnIndex);
      mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(photoId));
    } else if(f.exists()) {
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.DATA, photoPath);
      mediaUri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    if(c != null) c.close();

    // Returns without a toast when neither lookup nor insert gives a Uri.
    if(mediaUri == null) {
      return;
    }

    // ATTACH_DATA lets the user pick an app to use the image, such as a wallpaper setter. The
    // grant flags let that app open the content Uri.
    Intent wpIntent = new Intent(Intent.ACTION_ATTACH_DATA);
    wpIntent.setDataAndType(mediaUri, "image/*");
    wpIntent.putExtra("mimeType", "image/*");
    wpIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

    try {
      Intent chooser = Intent.createChooser(wpIntent, getString(R.string.set_as_chooser_title));
      // NEW_TASK lets the chooser start in its own task.
      chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      startActivity(chooser);
    } catch (ActivityNotFoundException ex) {
      // With no app able to take the image, the platform picker is opened if available; otherwise
      // the asset is streamed to WallpaperManager as in the legacy path.
      if(WallpaperSupport.canOpenPicker()) {
        WallpaperSupport.openPicker(this);
      } else {

        file = getPhotoPath(itemid);
        if(file == "") return;

        InputStream is = null;
        try {
          wallpaperPending = true;
          is = getResources().getAssets().open(file);
          WallpaperManager wm = WallpaperManager.getInstance(this);
          wm.setStream(is);
        } catch (IOException e) {
          wallpaperPending = false;
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
        } catch (NullPointerException n) {
          wallpaperPending = false;
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          return;
        } finally {
          closeQuietly(is);
        }
      }

    }
  }

  /**
   * Toasts only when this screen started a direct set. Changes made through the chooser path, or
   * by other apps, leave wallpaperPending false and are ignored.
   */
  private final class WallpaperReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      if(wallpaperPending) {
        Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
        wallpaperPending = false;
      }
    }
  }

  protected RecyclerView recycler;
  protected RecyclerView.LayoutManager layoutManager;
  PhotoAdapter adapter;
  private int columnWidth = 0;
  private int spanCount = 0;
  /**
   * 1 selects a grid, 0 a list; any other value falls back to a list in onCreate.
   */
  private int layoutMode = 1;

  /**
   * Opens the detail screen by class name at the tapped position. CLEAR_TOP reuses an existing
   * instance in the back stack; if the class cannot be found, the tap does nothing.
   */
  @Override
  public final void onPhotoClick(final int position) {
    try {
      Class<?> cls = Class.forName("com.valviren.DanauTobaWallpaperFoto.Gallery223908_Content");
      Intent intent = new Intent(this, cls);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("index_position", position);
      ActivityLauncher.start(this, intent);
    } catch (ClassNotFoundException e) {
    }
  }

  /**
   * Binds one thumbnail cell per photo_index_files entry. It is static, so the holders reach the
   * outer feature flags only through the static fields.
   */
  public static final class PhotoAdapter extends RecyclerView.Adapter {
    private ImageCache imageCache = null;
    int photoFilesResId = R.array.Gallery223908_photo_index_files;
    Resources resources;
    String[] photoFiles;
    private final LayoutInflater inflater;
    private OnPhotoClickListener clickListener;
    private int thumbSize;

    public PhotoAdapter(Context context, int size, OnPhotoClickListener listener) {
      inflater = LayoutInflater.from(context);
      imageCache = ImageCache.from(context);
      resources = context.getResources();
      photoFiles = resources.getStringArray(photoFilesResId);
      thumbSize = size;
      clickListener = listener;


    }

    @Override
    public final int getItemCount() {
      return photoFiles.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      PhotoViewHolder vh = (PhotoViewHolder) holder;
      if (vh == null || vh.thumbnail == null) return;

      // The tag records which asset this view expects while the cache loads it. When the cache
      // returns the image at once it is shown immediately and the tag is cleared.
      String name = "Gallery223908/gallery_1058626_672916_223908/" + photoFiles[position];
      ImageLoadCallback callback = new ImageLoadCallback(vh.thumbnail, name);
      vh.thumbnail.setTag(name);
      BitmapDrawable image = imageCache.load(name, callback);
      if (image != null) {
        vh.thumbnail.setImageDrawable(image);
        vh.thumbnail.setTag(null);
      }
    }

    /**
     * Forwards taps to the listener and builds the long-press menu. The menu listener is attached
     * only when at least one action is enabled.
     */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
      ImageView thumbnail = null;
      private OnPhotoClickListener clickListener;

      public PhotoViewHolder(final View view, int size, OnPhotoClickListener listener) {
        super(view);
        clickListener = listener;
        view.setOnClickListener(this);
        if(canSetWallpaper || canShare) {
          view.setOnCreateContextMenuListener(this);
        }
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        if(thumbnail != null) {
          // Makes each thumbnail a size x size square; the params type assumes the thumbnail's
          // parent is a LinearLayout.
          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
          thumbnail.setLayoutParams(lp);
        }
      }

      @Override
      public final void onClick(final View view) {
        if (clickListener != null) {
          int pos = getAdapterPosition();
          clickListener.onPhotoClick(pos);
        }
      }

      @Override
      public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuinfo) {
        // The position becomes the menu item id. A position of -1 gives item id -1, which
        // onContextItemSelected passes to super.
        int pos = getAdapterPosition();
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if(canSetWallpaper) {
          // Group 1 means wallpaper and group 3 means share; onContextItemSelected dispatches on
          // these group ids.
          menu.add(1, pos, 0, R.string.photo_context_menu_wallpaper);
        }
        if(canShare) {
          menu.add(3, pos, 0, R.string.photo_context_menu_share);
        }
      }
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);
      return new PhotoViewHolder(view, thumbSize, clickListener);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Builds a share chooser whose stream is a content Uri on the app's asset provider authority
   * followed by the asset path. It returns null when sharing is off or the entry is blank. The
   * type is image/jpeg whatever the file extension.
   */
  private Intent getShareIntent(int itemid) {
    if(!canShare) return null;

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/jpeg");
    String file = getPhotoPath(itemid);
    if(file == "") return null;

    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.valviren.DanauTobaWallpaperFoto.provider.FileAssetProvider/" + file));
    return Intent.createChooser(shareIntent, getString(R.string.share_using));
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    int itemId = -1;
    String msg;

    itemId = item.getItemId();
    if(itemId == -1) {
      return super.onContextItemSelected(item);
    }

    // The group id picks the action and the item id carries the photo position.
    switch(item.getGroupId()) {
      case 1:// wallpaper context entry
        // check permissions
        if(canSetWallpaper) {
          requestCode = 2;
          pendingItemId = itemId;
          // Without storage permission, the request is made (after a rationale dialog if the
          // system asks for one) and true is returned. The wallpaper is then set in
          // onRequestPermissionsResult using pendingItemId. With permission it is set right away.
          if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (showRationale) {
              msg = getString(R.string.file_save_permission_request);
              DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                  // Only OK requests the permission; Cancel just closes the dialog and no
                  // wallpaper is set.
                  switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                      ActivityCompat.requestPermissions(Gallery223908.this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode);
                      break;
                  }
                }
              };
              AlertDialog.Builder builder = new AlertDialog.Builder(Gallery223908.this);
              AlertDialog dlg = builder.setMessage(msg)
                      .setPositiveButton(android.R.string.ok, listener)
                      .setNegativeButton(android.R.string.cancel, listener)
                      .create();
              dlg.show();
            } else {
              ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
            }
            return true;
          }
          setAsWallpaper(pendingItemId);
        }
        break;
      // Group 2 is accepted but does nothing.
      case 2:
        break;
      case 3:// share context entry
        if(canShare) {
          Intent i = getShareIntent(itemId);
          if(i != null) {
            startActivity(i);
            return true;
          }
        }
        break;
      default:
        return super.onContextItemSelected(item);
    }

    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The receiver is registered before anything else, so a wallpaper change can be reported while
    // the screen is set up.
    IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
    registerReceiver(wallpaperReceiver, filter);

    if(pageId == -1) pageId = ResourceIdResolver.resolve(this);
    initContentView();

    recycler = (RecyclerView) findViewById(R.id.recycler);
    if(recycler != null) {
      WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
      Display d = wm.getDefaultDisplay();
      // For a 1080x1920 display: min(360, 640) = 360, spans 1080/360 = 3, and 3 < 3.0 is false, so
      // columns stay 360. For 1000x1920: 333 gives 3 spans, 3 < 3.003 adds one to make 4, and
      // columnWidth becomes 1000/4 = 250. The spans exactly fill the width.
      columnWidth = Math.min(d.getWidth() / 3, d.getHeight() / 3); // Thumbnail width
      spanCount = d.getWidth() / columnWidth;
      if(spanCount < (double)d.getWidth()/columnWidth ) spanCount++;
      columnWidth = d.getWidth() / spanCount; // Thumbnail width

      recycler.setHasFixedSize(true);

      switch(layoutMode) {
        case 0: // list
          layoutManager = new LinearLayoutManager(this);
          break;
        case 1: // grid
          layoutManager = new GridLayoutManager(this, spanCount);
          break;
      }
      if(layoutManager == null) layoutManager = new LinearLayoutManager(this);

      recycler.setLayoutManager(layoutManager);

      // columnWidth becomes the square thumbnail size for each cell.
      adapter = new PhotoAdapter(this, columnWidth, this);
      if(layoutMode == 1) {
        // Spacing is added only in grid mode.
        recycler.addItemDecoration(new SpacingDecoration(this, 4.0f));
      }

      recycler.setAdapter(adapter);
    }

    AdLoader.load(this, (LinearLayout) findViewById(R.id.contentAdLayout));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) { return super.onCreateOptionsMenu(menu); }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the registration in onCreate; skipping it would leak the receiver.
    unregisterReceiver(wallpaperReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int code,
                                         String[] permissions,
                                         int[] grantResults) {
    switch(code) {
      case 2:
        // grantResults is empty when the request is cancelled, and then nothing happens. Codes
        // other than 2 go to super.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          setAsWallpaper(pendingItemId);
        }

        return;
    }
    super.onRequestPermissionsResult(code, permissions, grantResults);

  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

    @Override
    public final String[] getActivityClassNames() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getPageName() {
        return "Photo Index";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery223908_activity_title);
    }

    @Override
    protected final void setLayout() {
        setContentView(R.layout.photo_index_main);
    }

    @Override
    public final void loadAds() {
        super.loadAds();
        AdLoader.load(this, (LinearLayout) findViewById(R.id.contentAdLayout));
    }

    @Override
    protected final boolean shouldShowInterstitial() {
        // Passes "none" to the shared helper, which decides whether an interstitial shows on this
        // screen.
        return helper.shouldShow(this, "none");
    }

    @Override
    protected final boolean isLegacyLayout() {
        return false;
    }
}
