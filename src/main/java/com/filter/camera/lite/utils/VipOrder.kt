package com.filter.camera.lite.utils

import androidx.annotation.Keep

/**
 * @desc VipOrder: one order of the user, as the order server answers it and the order list shows it
 */
@Keep
data class VipOrder @JvmOverloads constructor(
    val orderId: String,
    val goodsName: String,
    val orderStatus: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val payTime: Long = 0L,
    val price: String = "",
    val channelId: String = "",
    val goodsId: String = ""
)
