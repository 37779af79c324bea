/*
 * Carries thirteen nullable string attributes of a goods item and makes them Parcelable so the
 * whole set can travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same fixed order, position first and everyPrice last, because a Parcel
 * stores values by position with no names. equals and hashCode compare all thirteen fields, and
 * toString joins them with labels obtained from StringDecoder.
 */
package com.filter.camera.lite.utils

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.adapter.list.bind.StringDecoder

@Keep
data class GoodsExtra(
    val position: String?,
    val tag: String?,
    val bottom: String?,
    val unitPrice: String?,
    val newUnitPrice: String?,
    val underLine: String?,
    val leftPrice: String?,
    val rightPrice: String?,
    val unitSuffix: String?,
    val isHidden: String?,
    val payMode: String?,
    val bindGoodsId: String?,
    val everyPrice: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsExtra> = object : Parcelable.Creator<GoodsExtra> {
            override fun createFromParcel(parcel: Parcel): GoodsExtra {
                // The thirteen readString calls run in constructor-argument order, so each value
                // lands in the field it was written from only while this sequence mirrors
                // writeToParcel; adding, removing or reordering a field means changing both places
                // together.
                return GoodsExtra(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<GoodsExtra?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero declares that the parcelled form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are compared with ==, so two nulls in the same field count as equal and a null never
     * equals a non-null string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GoodsExtra) {
            if (this.position != other.position) {
                return false
            }
            if (this.tag != other.tag) {
                return false
            }
            if (this.bottom != other.bottom) {
                return false
            }
            if (this.unitPrice != other.unitPrice) {
                return false
            }
            if (this.newUnitPrice != other.newUnitPrice) {
                return false
            }
            if (this.underLine != other.underLine) {
                return false
            }
            if (this.leftPrice != other.leftPrice) {
                return false
            }
            if (this.rightPrice != other.rightPrice) {
                return false
            }
            if (this.unitSuffix != other.unitSuffix) {
                return false
            }
            if (this.isHidden != other.isHidden) {
                return false
            }
            if (this.payMode != other.payMode) {
                return false
            }
            if (this.bindGoodsId != other.bindGoodsId) {
                return false
            }
            if (this.everyPrice != other.everyPrice) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Uses the usual multiply-by-31 fold, mapping a null optional field to 0; for example, if
     * every field after position is null, the result is position.hashCode() multiplied by 31
     * twelve times, with Int overflow wrapping silently.
     */
    override fun hashCode(): Int {
        var result = position!!.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (bottom?.hashCode() ?: 0)
        result = 31 * result + (unitPrice?.hashCode() ?: 0)
        result = 31 * result + (newUnitPrice?.hashCode() ?: 0)
        result = 31 * result + (underLine?.hashCode() ?: 0)
        result = 31 * result + (leftPrice?.hashCode() ?: 0)
        result = 31 * result + (rightPrice?.hashCode() ?: 0)
        result = 31 * result + (unitSuffix?.hashCode() ?: 0)
        result = 31 * result + (isHidden?.hashCode() ?: 0)
        result = 31 * result + (payMode?.hashCode() ?: 0)
        result = 31 * result + (bindGoodsId?.hashCode() ?: 0)
        result = 31 * result + (everyPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.using("")}$position${StringDecoder.using("")}$tag${StringDecoder.using("")}$bottom${StringDecoder.using("")}$unitPrice${StringDecoder.using("")}$newUnitPrice${StringDecoder.using("")}$underLine${StringDecoder.using("")}$leftPrice${StringDecoder.using("")}$rightPrice${StringDecoder.using("")}$unitSuffix${StringDecoder.using("")}$isHidden${StringDecoder.using("")}$payMode${StringDecoder.using("")}$bindGoodsId${StringDecoder.using("")}$everyPrice)"
    }

    /**
     * Writes in exactly the order createFromParcel reads; writeString accepts null, so fields that
     * are absent here come back as null on the other side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(position)
        parcel.writeString(tag)
        parcel.writeString(bottom)
        parcel.writeString(unitPrice)
        parcel.writeString(newUnitPrice)
        parcel.writeString(underLine)
        parcel.writeString(leftPrice)
        parcel.writeString(rightPrice)
        parcel.writeString(unitSuffix)
        parcel.writeString(isHidden)
        parcel.writeString(payMode)
        parcel.writeString(bindGoodsId)
        parcel.writeString(everyPrice)
    }
}
