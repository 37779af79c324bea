/*
 * Builds wallpaper file paths under a directory in the app's internal files dir and writes image
 * data to them. A path is the root dir, an optional prefix chosen by type, the MD5 hex of the URL,
 * a suffix and ".jpg". Saving either copies a source file or reads a whole input stream into
 * memory and then writes it in one call. saveAndNotify adds a WallpaperNotifier call after a
 * successful save. The object keeps no mutable state, and the DEBUG constant only gates logging.
 */
package app.wallpaper.util.storage

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.annotation.WorkerThread
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import app.AppContextHolder
import common.core.util.file.FileHelper
import common.io.lib.utils.FileUtils

object StringDecoder {
    const val DEBUG = false

    fun wallpaperRootDir(context: Context): String? {
        return getExternalDir(context, "w_")
    }

    /**
     * Returns the ".0" wallpaper path, or null when the ".0" or ".1" file already exists.
     */
    fun wallpaperFile(url: String, type: Int): String? {
        // Both suffix variants are checked, so a URL already saved as ".0" or ".1" gives null.
        // When the root dir can't be made, both paths are null and the result is null as well.
        val file = buildWallpaperPath(url, ".0", type)
        if (!TextUtils.isEmpty(file)) {
            val f = File(file!!)
            if (f.exists()) {
                return null
            }
        }
        val file2 = buildWallpaperPath(url, ".1", type)
        if (!TextUtils.isEmpty(file2)) {
            val f = File(file2!!)
            if (f.exists()) {
                return null
            }
        }
        return file
    }

    /**
     * Example: type 3 with suffix ".0" gives root + separator + linkedPrefix + 32 hex chars +
     * ".0.jpg". Returns null only when the root dir is unavailable.
     */
    fun buildWallpaperPath(url: String, suffix: String, type: Int): String? {
        val context = AppContextHolder.getApplication()
        val dir = wallpaperRootDir(context)
        if (TextUtils.isEmpty(dir)) {
            if (DEBUG)
                Log.w("WallpaperFileUtil", "generateWallpaperDir null")
        } else {
            val dstFile = StringBuilder(dir!!)
            dstFile.append(File.separator)

            // Only types 3 and 1 add a prefix; any other type puts the hash straight after the
            // separator.
            when (type) {
                3 -> dstFile.append(linkedPrefix(context))
                1 -> dstFile.append(photoStoryPrefix(context))
            }
            dstFile.append(md5(url))

            if (DEBUG) {
                Log.d("WallpaperFileUtil", "url=" + url)
                Log.d("WallpaperFileUtil", "hashKeyForDisk=" + md5(url))
            }

            dstFile.append(suffix).append(".jpg")

            return dstFile.toString()
        }
        return null
    }

    /**
     * The notifier runs only for a non-null result, that is, after a copy or a stream write has
     * returned a file.
     */
    @WorkerThread
    fun saveAndNotify(context: Context, file: File?, `is`: InputStream?, dst: String): File? {
        val result = saveToFile(file, `is`, dst)
        if (result != null) {
            WallpaperNotifier.notifyWallpaperSaved(context, result)
        }
        return result
    }


    fun linkedDir(context: Context): File {
        return storageDir(context, "linked")
    }

    /**
     * The stream is written to the path returned by linkedDir itself. writeStream closes the
     * stream whether or not the write succeeds.
     */
    @WorkerThread
    fun saveLinked(context: Context, `is`: InputStream): File? {
        return writeStream(linkedDir(context), `is`)
    }

    /**
     * 生成直链下载的路径名
     */
    fun linkedPrefix(context: Context): String {
        return FileHelper.linkedDirPath(context, "w_linked_")
    }

    /**
     * 生成获取下载的路径名
     */
    fun photoStoryPrefix(context: Context): String {
        return FileHelper.linkedDirPath(context, "w_photo_story_")
    }

    /**
     * An existing destination is deleted first. A non-null file is copied and takes precedence
     * over the stream. With both null, dstFile is returned with nothing written. Unlike
     * writeStream, this method leaves the input stream open.
     */
    @WorkerThread
    fun saveToFile(file: File?, `is`: InputStream?, dst: String): File? {
        if (TextUtils.isEmpty(dst)) return null
        val dstFile = File(dst)
        if (dstFile.exists()) {
            dstFile.delete()
        }

        if (file != null) {
            FileHelper.copyFile(file, dstFile)
        } else if (null != `is`) {
            val temp = dstFile.parentFile
            if (null != temp && !temp.exists()) {
                temp.mkdirs()
            }
            var bos: ByteArrayOutputStream? = null
            var fos: FileOutputStream? = null
            try {
                bos = ByteArrayOutputStream()
                // The whole input is buffered before the output is opened, so a read failure
                // throws before dstFile is created. Any Throwable is caught and turns into a null
                // return.
                val tmpBuffer = ByteArray(4 * 1024)
                var bsRead: Int
                while ((`is`.read(tmpBuffer)).let { bsRead = it; it >= 0 }) {
                    bos.write(tmpBuffer, 0, bsRead)
                }
                val bytes = bos.toByteArray()

                fos = FileOutputStream(dstFile)
                fos.write(bytes)
                return dstFile
            } catch (e: Throwable) {
                if (DEBUG) {
                    Log.e("WallpaperFileUtil", "saveWallpaper failed.", e)
                }
            } finally {
                FileUtils.closeQuietly(fos)
                FileUtils.closeQuietly(bos)
            }
            return null
        }
        return dstFile
    }

    /**
     * Hashes the UTF-8 bytes to 32 lowercase hex chars. If MD5 is unavailable, it falls back to
     * the decimal String.hashCode, which can be negative and is shorter.
     */
    fun md5(arg: String): String {
        try {
            val md5: MessageDigest = MessageDigest.getInstance("MD5")
            md5.update(arg.toByteArray(Charsets.UTF_8))
            return md5.digest().toHex()
        } catch (exception: NoSuchAlgorithmException) {
            return arg.hashCode().toString()
        }
    }

    fun ByteArray.toHex(): String {
        val builder = StringBuilder()
        for (b in this) {
            // Masking turns a signed byte into 0..255, for example -1 becomes 255 and then "ff".
            // Values below 16 give one hex digit and get a leading zero, for example 10 becomes
            // "a" and then "0a".
            val n = b.toInt() and 0x0ff
            val hn = Integer.toHexString(n)
            if (hn.length == 1) {
                builder.append('0')
            }

            builder.append(hn)
        }
        return builder.toString()
    }

    fun storageDir(context: Context, dirName: String): File {
        // The root always comes from the application context. The context argument is used only
        // for the cacheDir fallback when the root is empty.
        val path = wallpaperRootDir(AppContextHolder.getApplication())

        val file: File
        if (TextUtils.isEmpty(path)) {
            if (DEBUG)
                Log.w("WallpaperFileUtil", "path isEmpty")
            file = File(context.cacheDir, dirName)
        } else {
            val dstFile = StringBuilder(path!!)
            dstFile.append(File.separator)
            dstFile.append(dirName)

            if (DEBUG) {
                Log.d("WallpaperFileUtil", "dstFile=" + dstFile)
            }
            file = File(dstFile.toString())
        }
        return file
    }

    /**
     * The result is filesDir + separator + FileHelper.dirName + separator, so it keeps a trailing
     * separator. It is null when ensureDir reports failure.
     */
    fun getExternalDir(ctx: Context, prefix: String): String? {
        val path = ctx.filesDir.absolutePath
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val strBuilder = StringBuilder(path)
        strBuilder.append(File.separator)
        strBuilder.append(FileHelper.dirName(ctx, prefix))
        strBuilder.append(File.separator)
        val structPath = strBuilder.toString()
        return if (FileHelper.ensureDir(structPath)) {
            if (DEBUG) {
                Log.d("WallpaperFileUtil", "generateExternalDir = " + structPath)
            }
            structPath
        } else {
            null
        }
    }

    @WorkerThread
    fun writeStream(dstFile: File?, `is`: InputStream): File? {
        // A null target returns null before the stream is read, so the stream is not closed in
        // that case.
        if (dstFile == null) return null
        val temp = dstFile.parentFile
        if (null != temp && !temp.exists()) {
            temp.mkdirs()
        }
        var bos: ByteArrayOutputStream? = null
        var fos: FileOutputStream? = null
        try {
            bos = ByteArrayOutputStream()
            val tmpBuffer = ByteArray(4 * 1024)
            var bsRead: Int
            while ((`is`.read(tmpBuffer)).let { bsRead = it; it >= 0 }) {
                bos.write(tmpBuffer, 0, bsRead)
            }
            val bytes = bos.toByteArray()

            fos = FileOutputStream(dstFile)
            fos.write(bytes)
            return dstFile
        } catch (e: Exception) {
            if (DEBUG)
                Log.w("WallpaperFileUtil", "write dstFile", e)
        } finally {
            FileUtils.closeQuietly(fos)
            FileUtils.closeStream(`is`)
            FileUtils.closeQuietly(bos)
        }
        return null
    }
}
