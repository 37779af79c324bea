/*
 * Holds one purchasable VIP goods entry and makes it Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the eleven fields in
 * the same order, with a 0/1 marker before the optional extra.
 */
package com.filter.camera.lite.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @desc VipGoods
 */
@Keep
data class VipGoods(
    val equityId: String,
    val goodsId: String,
    val goodsName: String,
    val price: String,
    val oriPrice: String,
    val disPrice: String,
    val days: Int,
    val equityDurationType: String?,
    val flags: List<String>,
    val images: List<String>,
    val extra: GoodsExtra?
) :
    Parcelable {

    /**
     * Equal only when all eleven properties match; lists compare element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is VipGoods) return false
        return equityId == other.equityId
                && goodsId == other.goodsId
                && goodsName == other.goodsName
                && price == other.price
                && oriPrice == other.oriPrice
                && disPrice == other.disPrice
                && days == other.days
                && equityDurationType == other.equityDurationType
                && flags == other.flags
                && images == other.images
                && extra == other.extra
    }

    /**
     * Builds a multiply-by-31 hash over every property, using 0 for a null equityDurationType or
     * extra, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = equityId.hashCode()
        result = 31 * result + goodsId.hashCode()
        result = 31 * result + goodsName.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + oriPrice.hashCode()
        result = 31 * result + disPrice.hashCode()
        result = 31 * result + days
        result = 31 * result + (equityDurationType?.hashCode() ?: 0)
        result = 31 * result + flags.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads fields in writeToParcel's order; non-null strings and lists are forced with !!, so a
     * null stored there throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.run { if (readInt() == 0) null else GoodsExtra.CREATOR.createFromParcel(this) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(equityId)
            writeString(goodsId)
            writeString(goodsName)
            writeString(price)
            writeString(oriPrice)
            writeString(disPrice)
            writeInt(days)
            writeString(equityDurationType)
            // Inside with(dest), a bare flags is the Int parameter, so the list property needs the
            // this@VipGoods qualifier.
            writeStringList(this@VipGoods.flags)
            writeStringList(this@VipGoods.images)
            // A marker of 0 means there is no extra; 1 is followed by the extra's own fields,
            // which the constructor reads through GoodsExtra.CREATOR.
            if (extra == null) {
                writeInt(0)
            } else {
                writeInt(1)
                extra.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field by this name when it rebuilds a VipGoods.
     */
    companion object CREATOR : Parcelable.Creator<VipGoods> {
        override fun createFromParcel(parcel: Parcel): VipGoods {
            return VipGoods(parcel)
        }

        override fun newArray(size: Int): Array<VipGoods?> {
            return arrayOfNulls(size)
        }
    }
}
