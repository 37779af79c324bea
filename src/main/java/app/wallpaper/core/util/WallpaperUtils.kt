/*
 * Computes a default wallpaper size from the display's real size, checks whether the active live
 * wallpaper is PictureWallpaperService, compares a saved mode against a flag, and forwards file
 * tasks to LayerListener.
 */
package app.wallpaper.core.util

import android.annotation.TargetApi
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import app.wallpaper.core.data.prefs.WallpaperPrefs
import app.wallpaper.picture.PictureWallpaperService
import task.WallpaperManager2
import lib.common.core.AppContextHolder
import lib.common.core.system.ServiceHelper
import java.io.File

object WallpaperUtils {
    @JvmField
    val DEBUG = false

    @TargetApi(17)
    fun defaultWallpaperSize(): Point {
        var maxHeight = 0
        var maxWidth = 0
        var currentMin = 0
        try {
            val point = Point()
            val wm = ServiceHelper.getService(AppContextHolder.context, "window") as WindowManager
            wm.defaultDisplay.getRealSize(point)
            // The longer screen side goes into maxWidth and the shorter into currentMin, whatever
            // the orientation.
            maxWidth = point.x.coerceAtLeast(point.y)
            currentMin = point.x.coerceAtMost(point.y)
            if (WallpaperManager2.taskRecords == 3
                || WallpaperManager2.taskRecords == 4
            ) {
                // For 1080x2400, ratio gives about 1.6915, so maxHeight = (2400 * 1.6915).toInt()
                // = 4059.
                maxHeight = ((maxWidth * ratio(maxWidth, currentMin)).toInt())
            } else {
                // For 1080x2400, 2160 is raised to 2400.
                maxHeight = (currentMin * 2.0f).toInt().coerceAtLeast(maxWidth)
            }
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e("WallpaperUtils", "getDefaultWallpaperSize failed. ", e)
            }
            // On failure maxWidth is 0 and maxHeight keeps whatever value it had reached.
            maxWidth = 0
        }

        if (DEBUG) {
            Log.d("WallpaperUtils", "defaultWallpaperSize = $maxHeight;  x  $maxWidth")
        }
        // The returned x holds maxHeight and y holds maxWidth.
        return Point(maxHeight, maxWidth)
    }

    // Scale factor derived from the screen's aspect ratio
    fun ratio(max: Int, min: Int): Float {
        return ((max / min.toFloat()) * 0.30769226f) + 1.0076923f
    }

    fun isNotTarget(mFlag: Int): Boolean {
        // True when the saved mode differs from mFlag.
        return WallpaperPrefs.settings.mode != mFlag
    }

    fun isCurrentWallpaper(): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(AppContextHolder.context)
        val serviceHolder = wallpaperManager.wallpaperInfo
        // wallpaperInfo is null when no live wallpaper is set.
        if (serviceHolder == null) {
            return false
        }
        return TextUtils.equals(serviceHolder.serviceName, PictureWallpaperService::class.java.name)
    }

    fun executeTask(context: Context, file: File) {
        // Delegates directly to LayerListener.
        LayerListener.executeTask(context, file)
    }
}
