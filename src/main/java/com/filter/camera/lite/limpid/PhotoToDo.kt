/*
 * Holds one photo entry as two candidate file paths plus a timestamp, and resolves which path to
 * use by asking PathUtils.isValidPath about the original path first and the cached copy second.
 * fileNotExist depends on getFilePath returning an empty string when neither path passes, so the
 * two methods must keep that contract together. Equality and hashing cover all three fields.
 */
package com.filter.camera.lite.limpid

import androidx.annotation.Keep

import core.base.Callback2.common.cache.PathUtils

import app.adapter.list.bind.StringDecoder

@Keep
data class PhotoToDo(
    val originalFilePath: String,
    val originalCacheFilePath: String,
    val uptimeMillis: Long
) {
    fun fileNotExist(): Boolean {
        return getFilePath().isEmpty()
    }

    /**
     * Order matters here: when both paths pass the check, originalFilePath wins; when only the
     * cached one passes, originalCacheFilePath is returned; when neither passes, the empty result
     * is what fileNotExist tests for.
     */
    fun getFilePath(): String {
        if (PathUtils.isValidPath(originalFilePath)) {
            return originalFilePath
        }
        if (PathUtils.isValidPath(originalCacheFilePath)) {
            return originalCacheFilePath
        }
        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PhotoToDo) {
            if (this.originalFilePath != other.originalFilePath) {
                return false
            }
            if (this.originalCacheFilePath != other.originalCacheFilePath) {
                return false
            }
            if (this.uptimeMillis != other.uptimeMillis) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = originalFilePath.hashCode()
        result = 31 * result + originalCacheFilePath.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.using("")}$originalFilePath${StringDecoder.using("")}$originalCacheFilePath${StringDecoder.using("")}$uptimeMillis)"
    }
}
