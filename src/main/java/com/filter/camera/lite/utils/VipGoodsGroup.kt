/*
 * Groups the VIP goods of one equity with the equity's name and version, and parcels the whole
 * group so the nested VipGoods travel with it. The goods list is written as a count followed by
 * each item's own parcel data, and the Parcel constructor rebuilds it the same way.
 */
package com.filter.camera.lite.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @desc VipGoodsGroup
 */
@Keep
data class VipGoodsGroup(
    val equityId: String,
    val equityName: String,
    val goods: MutableList<VipGoods>,
    val equityVersion: Int
) :
    Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is VipGoodsGroup) return false
        return equityId == other.equityId
                && equityName == other.equityName
                && goods == other.goods
                && equityVersion == other.equityVersion
    }

    override fun hashCode(): Int {
        var result = equityId.hashCode()
        result = 31 * result + equityName.hashCode()
        result = 31 * result + goods.hashCode()
        result = 31 * result + equityVersion
        return result
    }

    /**
     * Reads the count, presizes an ArrayList, then calls VipGoods.createFromParcel that many
     * times. For example, a count of 2 reads two complete VipGoods records before equityVersion. A
     * negative count makes the ArrayList constructor throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.run {
            readInt().run {
                ArrayList<VipGoods>(this).apply{
                    // Here this@run is the count returned by readInt(), not the list.
                    repeat(this@run) { add(VipGoods.createFromParcel(parcel)) }
                }
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(equityId)
            writeString(equityName)
            // The count has to come before the items because the reader has no other way to know
            // where the list ends.
            writeInt(goods.size)
            goods.forEach { it.writeToParcel(dest, flags) }
            writeInt(equityVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipGoodsGroup> {
        override fun createFromParcel(parcel: Parcel): VipGoodsGroup {
            return VipGoodsGroup(parcel)
        }

        override fun newArray(size: Int): Array<VipGoodsGroup?> {
            return arrayOfNulls(size)
        }
    }
}
