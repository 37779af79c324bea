/*
 * Sets images as the system or lock-screen wallpaper through WallpaperManager, records the chosen
 * wallpaper and locker settings in RendererBean, and hands video or live wallpapers to the app's
 * PictureWallpaperService. setWallpaper is the widest entry: it checks the file, branches on type,
 * and reaches dispatchWallpaper, which either opens the live-wallpaper chooser through
 * setWallpaperFromPath and setLiveWallpaper, or writes a static image through setWallpaperFile and
 * applyWallpaper. Locker changes write RendererBean fields first and only then send a local
 * LOCKER_WALLPAPER_CHANGED broadcast. Every method reports an integer result code in which 0 means
 * failure.
 */
package app.wallpaper.setter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

import com.nornevio.llmbzly.R
import app.wallpaper.picture.PictureWallpaperService
import app.wallpaper.setter.settings.store.RendererBean
import app.wallpaper.core.util.Lambda
import app.ads.image.common.util.ScreenUtils
import app.wallpaper.core.util.WallpaperPreparation

import app.AppContextHolder

/**
 * The fields below are initialized on first access to the object, so AppContextHolder must already
 * hold a context at that point.
 */
object WallpaperSetter {
    @JvmField
    val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(AppContextHolder.getContext())
    @JvmField
    val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
    @JvmField
    val screenHeight = ScreenUtils.getScreenHeight(AppContextHolder.getContext())
    /**
     * Every Log call is guarded by this flag, so failures normally surface only as a 0 result.
     */
    @JvmField
    val DEBUG = false

    // Returns a result flag (32 home, 8 lock, 40 both or pre-N) or 0 on failure
    fun applyWallpaper(file: File, destination: Int): Int {
        // The value 40 stays unchanged for the combined destination on N and later, and for every
        // successful write before N.
        var flag = 40
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setWallpaperFile passes FLAG_SYSTEM, FLAG_LOCK or their union.
                when (destination) {
                    WallpaperManager.FLAG_SYSTEM -> {
                        flag = 32
                        FileInputStream(file).use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_SYSTEM) }
                    }
                    WallpaperManager.FLAG_LOCK -> {
                        setLockScreenWallpaper(file)
                        flag = 8
                    }
                    // The system wallpaper is written first from the raw file and then the lock
                    // screen from the cropped bitmap, so if the lock write throws, the system
                    // wallpaper has already changed but the method still returns 0.
                    WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM -> {
                        FileInputStream(file).use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_SYSTEM) }
                        setLockScreenWallpaper(file)
                    }
                    else -> return 0
                }
            } else {
                // Before N there is no separate lock wallpaper, so the destination is masked. Any
                // value that includes FLAG_SYSTEM sets the single wallpaper, and a lock-only value
                // returns 0.
                when (destination and (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)) {
                    WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM -> FileInputStream(file).use { wallpaperManager.setStream(it) }
                    else -> {
                        if (DEBUG) {
                            Log.e("WallpaperSetter", "sdk less than 24, can not set locker independent")
                        }
                        return 0
                    }
                }
            }
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "set wallpaper failed.", e)
            }
            return 0
        }
        // This runs only after a successful write, so a failed call neither suggests dimensions
        // nor records type 2.
        suggestWallpaperSize(file)
        RendererBean.INSTANCE.create().setCurrentWallpaperType(2)
        return flag
    }

    @RequiresApi(24)
    @Throws(IOException::class)
    fun setLockScreenWallpaper(file: File) {
        // The screen-sized crop is preferred. If decoding returns null, the raw file is streamed
        // instead, and an IOException from either write propagates to the caller.
        val decodeScreenBitmap = decodeScreenBitmap(file)
        if (decodeScreenBitmap != null) {
            wallpaperManager.setBitmap(decodeScreenBitmap, null, true, WallpaperManager.FLAG_LOCK)
        } else {
            FileInputStream(file).use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_LOCK) }
        }
    }

    /**
     * Sets locker type 0 and empties both locker paths before broadcasting, so receivers of the
     * broadcast see the cleared values.
     */
    fun resetWallpapers() {
        RendererBean.INSTANCE.create().setLockerType(0)
        RendererBean.INSTANCE.create().setLockerWallpaperPath("")
        RendererBean.INSTANCE.create().setLockerVideoPath("")
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).sendBroadcast(Intent("com.nornevio.llmbzly.action.LOCKER_WALLPAPER_CHANGED"))
    }

    fun startLiveWallpaper(activity: Activity): Boolean {
        // Opens the system live-wallpaper chooser with PictureWallpaperService preselected.
        // Request code 257 comes back through the activity's onActivityResult.
        val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                ComponentName(AppContextHolder.getContext(), PictureWallpaperService::class.java))
        try {
            activity.startActivityForResult(intent, 257)
            postShowToast()
            // true means only that the chooser was launched, not that the user applied the
            // wallpaper.
            return true
        } catch (e: ActivityNotFoundException) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "can not start wallpaper service", e)
            }
            return false
        }
    }

    fun postShowToast() {
        // Posting to the main looper lets this be called from any thread, and the 500 ms delay
        // lets the toast appear after the chooser has started.
        Handler(Looper.getMainLooper()).postDelayed(::showSetWallpaperToast, 500)
    }

    @JvmStatic
    fun showSetWallpaperToast() {
        val toast = Toast(AppContextHolder.getContext())
        toast.view = View.inflate(AppContextHolder.getContext(), R.layout.toast_set_wallpaper_toast, null)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    // Scales and center-crops the image to the screen size
    fun decodeScreenBitmap(file: File): Bitmap? {
        if (!file.exists()) {
            return null
        }
        try {
            // decodeFile returns null for a file it cannot decode, and the height access then
            // throws, which the catch below turns into null.
            val decodeFile = BitmapFactory.decodeFile(file.absolutePath)
            val heightScale = screenHeight.toFloat() / decodeFile.height.toFloat()
            val widthScale = screenWidth.toFloat() / decodeFile.width.toFloat()
            val matrix = Matrix()
            // Using the larger factor makes both sides cover the screen. For example, with a
            // 1080x1920 screen and a 2000x2000 image, the factors are 0.96 and 0.54, so the image
            // is scaled by 0.96 to 1920x1920.
            val scale = Math.max(heightScale, widthScale)
            matrix.postScale(scale, scale)

            val screenBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.width, decodeFile.height, matrix, true)
            // Continuing the example, the width of 1920 exceeds 1080, so the crop starts at x =
            // (1920 - 1080) / 2 = 420 and y = 0 and keeps 1080x1920. A bitmap that already matches
            // the screen is returned uncropped.
            return if (screenBitmap.width > screenWidth || screenBitmap.height > screenHeight) {
                Bitmap.createBitmap(screenBitmap, (screenBitmap.width - screenWidth) / 2, (screenBitmap.height - screenHeight) / 2, screenWidth, screenHeight)
            } else {
                screenBitmap
            }
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "can not get screen size bitmap .", e)
            }
            return null
        }

    }

    fun broadcastServiceConfigChange(activity: Activity, path: String) {
        // Unlike the locker broadcasts, this is a system-wide broadcast that carries the file path
        // in the service_wallpaper_path extra.
        val intent = Intent("com.nornevio.llmbzly.action.SERVICE_WALLPAPER_CONFIG_CHANGE")
        intent.putExtra("service_wallpaper_path", path)
        activity.sendBroadcast(intent)
    }

    /**
     * Records an image locker (type 1) with its path, notifies local listeners, and returns 4.
     */
    fun setLockerWallpaperFile(file: File): Int {
        RendererBean.INSTANCE.create().setLockerType(1)
        RendererBean.INSTANCE.create().setLockerWallpaperPath(file.absolutePath)
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).sendBroadcast(Intent("com.nornevio.llmbzly.action.LOCKER_WALLPAPER_CHANGED"))
        return 4
    }

    @Throws(IOException::class)
    fun setLiveWallpaper(activity: Activity, file: File, destination: Int, targetFlag: Int, isLocker: Boolean, previewPath: String?): Int {
        // The token value is stored before branching, so it changes even when the chooser later
        // fails to launch.
        RendererBean.INSTANCE.create().setCurrentWallpaperTokenValue(previewPath)
        // When Lambda is enabled, Lambda.isFlagEnabled(destination) is false and this is not a
        // locker request, the chooser is skipped. The type is recorded, the new path is broadcast
        // to the service, and 256 is returned.
        if (Lambda.isEnabled() && !Lambda.isFlagEnabled(destination) && !isLocker) {
            RendererBean.INSTANCE.create().setCurrentWallpaperType(destination)
            broadcastServiceConfigChange(activity, file.absolutePath)
            return 256
        } else {
            // Clears the wallpapers named by targetFlag before the chooser opens. An IOException
            // here stops the method before the type is recorded.
            clearWallpaperFlags(targetFlag)
            RendererBean.INSTANCE.create().setCurrentWallpaperType(destination)
            if (startLiveWallpaper(activity)) {
                return 128
            } else {
                if (DEBUG) {
                    Log.e("WallpaperSetter", "can not start wallpaper service")
                }
                return 0
            }
        }
    }

    fun setWallpaperOnLocker(file: File, type: Int, previewUrl: String?): Int {
        if (!file.exists()) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "setWallpaperOnLocker failed. resource is not exist")
            }
            return 0
        }

        // Types 1 and 2 become an image locker and type 0 becomes a video locker. Any other type
        // returns 0 without changing settings.
        when (type) {
            1, 2 -> {
                return setLockerWallpaperFile(file)
            }
            0 -> {
                if (TextUtils.isEmpty(previewUrl)) {
                    if (DEBUG) {
                        Log.e("WallpaperSetter", "can not set video to custom locker, preview path is empty")
                    }
                    return 0
                }
                // TextUtils.isEmpty is true for null, so previewUrl is non-null at this point.
                return applyAndBroadcast(file.absolutePath, previewUrl!!)
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * Records a video locker (type 2) with its video and preview paths, broadcasts the change, and
     * returns 2.
     */
    fun applyAndBroadcast(path: String, previewUrl: String): Int {
        RendererBean.INSTANCE.create().setLockerType(2)
        RendererBean.INSTANCE.create().setLockerVideoPath(path)
        RendererBean.INSTANCE.create().setLockerVideoPreviewPath(previewUrl)
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).sendBroadcast(Intent("com.nornevio.llmbzly.action.LOCKER_WALLPAPER_CHANGED"))
        return 2
    }

    @Throws(IOException::class)
    fun setWallpaperFromPath(activity: Activity, path: String?, isLocker: Boolean, previewUrl: String?): Int {
        val file = File(path)
        if (!TextUtils.isEmpty(path) && file.exists()) {
            // Always passes destination 0 and targetFlag 1. The FLAG_SYSTEM mask therefore clears
            // only the system wallpaper, and 0 is stored as the current wallpaper type.
            return setLiveWallpaper(activity, file, 0, 1, isLocker, previewUrl)
        }
        return 0
    }



    @SuppressLint("WrongConstant")
    @Throws(IOException::class)
    fun clearWallpaperFlags(flag: Int) {
        if (DEBUG) {
            Log.e("WallpaperSetter", "clearWallpaper. flag->$flag")
        }
        // Only the FLAG_SYSTEM and FLAG_LOCK bits are examined. Any value with the lock bit also
        // resets the locker settings before clearing, and a value with neither bit does nothing.
        when (flag and (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)) {
            WallpaperManager.FLAG_SYSTEM -> clearWallpaper(flag)
            WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM -> {
                resetWallpapers()
                clearWallpaper(flag)
            }
        }
    }

    @Throws(IOException::class)
    fun clearWallpaper(flag: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (flag == WallpaperManager.FLAG_LOCK) {
                // Copy the current system wallpaper onto the lock screen instead of clearing it
                try {
                    // The cast throws for a drawable that is not a BitmapDrawable, which sends
                    // control to the catch. There, the lock wallpaper is cleared instead. If
                    // compress returns false, nothing is written.
                    val bitmap = (wallpaperManager.drawable as BitmapDrawable).bitmap
                    val bos = ByteArrayOutputStream()
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                        val bits = bos.toByteArray()
                        val bais = ByteArrayInputStream(bits)
                        wallpaperManager.setStream(bais, null, true, WallpaperManager.FLAG_LOCK)
                    }
                } catch (e: Exception) {
                    if (DEBUG) {
                        Log.e("WallpaperSetter", "clear system locker failed.", e)
                    }
                    wallpaperManager.clear(flag)
                }
            } else {
                wallpaperManager.clear(flag)
            }
        } else {
            // Before N, clear takes no flags and resets the single wallpaper.
            wallpaperManager.clear()
        }
    }

    fun setWallpaperFile(activity: Activity, file: File, destination: Int, isLocker: Boolean, previewUrl: String?): Int {
        if (!file.exists()) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "link file does not existed")
            }
            return 0
        }
        // WallpaperPreparation.prepare runs only once the file is known to exist, before any
        // write. Destination codes 1, 2 and 3 map to system, lock and both.
        WallpaperPreparation.prepare()
        return when (destination) {
            1 -> applyWallpaper(file, WallpaperManager.FLAG_SYSTEM)
            2 -> applyWallpaper(file, WallpaperManager.FLAG_LOCK)
            3 -> applyWallpaper(file, WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM)
            else -> 0
        }
    }

    fun suggestWallpaperSize(file: File) {
        // Decoding only the bounds fills outWidth and outHeight without allocating pixels, and
        // these become the suggested wallpaper dimensions.
        val opt = BitmapFactory.Options()
        opt.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, opt)
        wallpaperManager.suggestDesiredDimensions(opt.outWidth, opt.outHeight)
    }

    @Throws(IOException::class)
    fun dispatchWallpaper(activity: Activity, file: File, resource: Int, type: Int, lockerType: Boolean, previewUrl: String?): Int{
        // Resource 0 goes through the live-wallpaper path. Resources 1 and 2 write a static image,
        // and type is used as the destination code.
        return when (resource) {
            0 -> {
                setWallpaperFromPath(activity, file.absolutePath, lockerType, previewUrl)
            }
            1 -> setWallpaperFile(activity, file, type, lockerType, previewUrl)
            2 -> setWallpaperFile(activity, file, type, lockerType, previewUrl)
            else -> 0
        }

    }

    @Throws(IOException::class)
    fun setWallpaper(activity: Activity, file: File, resource: Int, type: Int, previewPath: String?, lockerType: Boolean, previewUrl: String?): Int{
        if (!file.exists()) {
            return 0
        }
        // Type 1 sets the wallpaper, type 2 sets the locker and type 3 does both. For example,
        // resource 1 with type 3 resets the locker, then applyWallpaper gets FLAG_LOCK |
        // FLAG_SYSTEM and returns 40 on N and later.
        return when(type){
            1 -> dispatchWallpaper(activity, file, resource, type, lockerType, previewUrl)
            2 -> {
                // With Lambda disabled, the system lock screen is updated as well. For resource 0
                // on N and later, the current system image is copied onto the lock screen. Other
                // resources write the file there, and that result is ignored.
                if(!Lambda.isEnabled()){
                    if (resource == 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                val bitmap = (wallpaperManager.drawable as BitmapDrawable).bitmap
                                val bos = ByteArrayOutputStream()
                                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                                    val bits = bos.toByteArray()
                                    val bais = ByteArrayInputStream(bits)
                                    wallpaperManager.setStream(bais, null, true, WallpaperManager.FLAG_LOCK)
                                }
                            } catch (e: Exception) {
                                if (DEBUG) {
                                    Log.e("WallpaperSetter", "clear system locker failed.", e)
                                }
                                // clearWallpaper with FLAG_LOCK retries the same copy and clears
                                // the lock wallpaper if the copy fails again.
                                clearWallpaper(WallpaperManager.FLAG_LOCK)
                            }
                        }
                    } else {
                        applyWallpaper(file, WallpaperManager.FLAG_LOCK)
                    }
                }
                // Runs for every type-2 request and gives previewPath as the video preview. Its
                // code is what type 2 returns.
                setWallpaperOnLocker(file, resource, previewPath)
            }
            3 -> {
                // The locker settings are reset before dispatching, and dispatchWallpaper receives
                // type 3, which setWallpaperFile maps to both system and lock.
                resetWallpapers()
                dispatchWallpaper(activity, file, resource, type, lockerType, previewUrl)
            }
            else -> 0
        }
    }

}
