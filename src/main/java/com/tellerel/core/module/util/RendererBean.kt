/*
 * Decodes images into mutable ARGB_8888 bitmaps sized to a target width through Glide, shrinks
 * oversized bitmaps to at most 2000 pixels while saving a JPEG copy, and maps album folder names
 * to localized labels. Both decode methods first read only the image bounds to derive an
 * aspect-preserving height, then block on a Glide load. Name mapping applies only when
 * matchesLanguage passes. KEY_TAG and CHARSET_NAME are built when the object first initializes, so
 * AppContextHolder must supply a context before any member is used.
 */
package com.tellerel.core.module.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.nornevio.llmbzly.R.string as RString;
import app.core.base.settings.locale.LocaleHelper;
import app.adapter.list.bind.StringDecoder as StringUtils;
import app.ads.image.dialog.cache.ImageCacheFiles;
import app.AppContextHolder;

object RendererBean {

    //生成bitmap
    fun decodeUri(context: Context, imageUrl: String?, imageWith: Int, imageHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        var inputStream: InputStream? = null
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels. The stream
        // serves only this purpose, since Glide reloads the image from imageUrl.
        options.inJustDecodeBounds = true
        try {
            inputStream = context.contentResolver.openInputStream(Uri.parse(imageUrl))
            BitmapFactory.decodeStream(inputStream, null, options)
            // Height keeps the aspect ratio and multiplies before dividing to keep integer
            // precision: a 4000x3000 image at width 1000 gives 3000*1000/4000 = 750.
            val newImageHeight = options.outHeight * imageWith / options.outWidth
            // get() blocks the calling thread until Glide finishes, and copy returns a mutable
            // ARGB_8888 bitmap separate from the one Glide delivered.
            return Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit(imageWith, newImageHeight).get()
                    .copy(Bitmap.Config.ARGB_8888, true)
        } catch (e: Exception) {
            // Any failure here, whether opening the stream or loading, ends at the null return
            // below.
            e.printStackTrace()
        } finally {
            // The stream is closed whether or not decoding succeeded, and a failure while closing
            // is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (_: IOException) {
                }
            }
        }

        return null
    }


    /**
     * The six strings are decoded once at initialization, and getCharsetNames returns this same
     * list.
     */
    @JvmField
    val CHARSET_NAME = listOf(
            StringUtils.getString(""),
            StringUtils.getString(""),
            StringUtils.getString(""),
            StringUtils.getString(""),
            StringUtils.getString(""),
            StringUtils.getString("")
    )

    fun getCharsetNames() = CHARSET_NAME

    fun normalize(name: String): String {
        if (matchesLanguage()) {
            // Names differing only in case or surrounding spaces select the same branch.
            val key = name.trim().lowercase()
            val translatedValue = when (key) {
                StringUtils.getString("") -> AppContextHolder.getContext().getString(RString.album_camera)
                StringUtils.getString("") -> AppContextHolder.getContext().getString(RString.album_screenshot)
                // This branch and the next both resolve to the album_wechat label.
                StringUtils.getString("") -> AppContextHolder.getContext().getString(RString.album_wechat)
                StringUtils.getString("") -> AppContextHolder.getContext().getString(RString.album_wechat)
                StringUtils.getString("") -> AppContextHolder.getContext().getString(RString.album_download)
                StringUtils.getString("") -> AppContextHolder.getContext().getString(RString.album_pictures)
                else -> { null }
            }
            // Unknown names fall back to the original input, untrimmed.
            return translatedValue ?: name
        }
        return name
    }


    /**
     * Labels are read from resources only once, when the object initializes, so they keep the
     * language active at that moment.
     */
    @JvmField
    val KEY_TAG = mapOf(
            StringUtils.getString("") to AppContextHolder.getContext().getString(RString.album_camera),
            StringUtils.getString("") to AppContextHolder.getContext().getString(RString.album_screenshot),
            StringUtils.getString("") to AppContextHolder.getContext().getString(RString.album_wechat),
            StringUtils.getString("") to AppContextHolder.getContext().getString(RString.album_wechat),
            StringUtils.getString("") to AppContextHolder.getContext().getString(RString.album_download),
            StringUtils.getString("") to AppContextHolder.getContext().getString(RString.album_pictures)
    )


    // 按名称查找相册的显示名，找不到时返回 null
    fun resolveName(keyTag: String): String? {
        // For a prefixed tag, only the text before the first separator becomes the lookup key.
        val key = if (keyTag.startsWith(StringUtils.getString(""))) {
            keyTag.substring(0, keyTag.indexOf(StringUtils.getString(""))).trim().lowercase()
        } else {
            keyTag.trim().lowercase()
        }
        return if (KEY_TAG.containsKey(key)) {
            // Prefixed tags get the suffix appended to the mapped label. Unknown keys give null,
            // whereas normalize returns the input.
            if (keyTag.startsWith(StringUtils.getString(""))) KEY_TAG[key] + StringUtils.getString("") else KEY_TAG[key]
        } else null
    }

    fun matchesLanguage(): Boolean {
        // Only the start of the language code is compared, so regional variants of the same
        // language also match.
        return LocaleHelper.getLocale().language.startsWith(StringUtils.getString(""))
    }
    //生成bitmap
    fun decodeFile(context: Context, path: String?, imageWith: Int, imageHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        try {
            var newImageHeight = options.outHeight * imageWith / options.outWidth
            //目标尺寸不小于原图时按原尺寸加载
            if (imageWith >= options.outWidth
                    || newImageHeight >= options.outHeight
            ) {
                // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so an image no larger than the target
                // loads at its own size rather than being upscaled. For example, an 800x600 file
                // requested at width 1000 takes this path.
                newImageHeight = Int.MIN_VALUE
                return Glide.with(context)
                        .asBitmap()
                        .load(path)
                        .submit(Int.MIN_VALUE, newImageHeight).get()
                        .copy(Bitmap.Config.ARGB_8888, true)
            } else {
                return Glide.with(context)
                        .asBitmap()
                        .load(path)
                        .submit(imageWith, newImageHeight).get()
                        .copy(Bitmap.Config.ARGB_8888, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            // Because Error is caught as well, an OutOfMemoryError on a large decode also returns
            // null.
            e.printStackTrace()
        }

        return null
    }



    //超过 2000 像素时等比缩小，并写入缓存文件
    fun scaleDown(origBitmap: Bitmap?): Bitmap? {
        try {
            val rawBitmap = origBitmap
            // A null input throws at !!, and the outer catch turns that into null. Bitmaps within
            // 2000 on both sides are returned as the same object, with no file written.
            if (rawBitmap!!.width > 2000 || rawBitmap.height > 2000) {
                var bitmap: Bitmap? = null
                // Ratio picks the capped side. Landscape 3000x1500 has ratio 2.0 and becomes
                // 2000x1000, portrait 1500x3000 becomes 1000x2000, and a square becomes 2000x2000.
                val ratio = rawBitmap!!.width * 1.0f / rawBitmap.height
                if (ratio == 1.0f) {
                    bitmap = Bitmap.createScaledBitmap(
                        rawBitmap,
                        2000,
                        2000,
                        true
                    )
                } else if (ratio > 1) {
                    bitmap = Bitmap.createScaledBitmap(
                        rawBitmap,
                        2000,
                        (2000 / ratio).toInt(),
                        true
                    )
                } else {
                    //纵向
                    bitmap = Bitmap.createScaledBitmap(
                        rawBitmap,
                        (2000 * ratio).toInt(),
                        2000,
                        true
                    )
                }
                // The scaled image is also written as a JPEG at quality 75 to this cache path,
                // replacing its previous contents.
                val tempFilePath =
                    ImageCacheFiles.getCachePath(AppContextHolder.getContext(), StringUtils.getString(""))
                val baos = ByteArrayOutputStream()
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 75, baos)

                val fileOutputStream = FileOutputStream(File(tempFilePath))

                fileOutputStream.write(baos.toByteArray())
                fileOutputStream.flush()
                fileOutputStream.close()
                baos.close()
                // The original is recycled, so callers must not use origBitmap after receiving a
                // scaled result.
                rawBitmap.recycle()
                return bitmap
            } else {
                return rawBitmap
            }
        } catch (ex: Exception) {
            // Any failure, including while writing the cache file, returns null.
            return null
        }
    }
}
