/*
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which android-all 15 lacks;
 * without it the shadow, and so WallpaperManager, can't load on SDK 35.
 */
package android.app.wallpaper

class WallpaperDescription
