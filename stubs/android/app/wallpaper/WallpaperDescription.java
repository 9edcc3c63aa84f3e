// Stand-in: Robolectric 4.18.1's wallpaper shadow names this Android 16 (SDK 36) class, which the
// SDK 35 it runs here lacks; without it Context.setWallpaper throws NoClassDefFoundError.
package android.app.wallpaper;

public class WallpaperDescription {
}
