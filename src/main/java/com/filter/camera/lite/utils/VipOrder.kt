package com.filter.camera.lite.utils

import androidx.annotation.Keep

/**
 * @desc VipOrder: one order of the user, as the order list shows it
 */
@Keep
data class VipOrder(
    val orderId: String,
    val goodsName: String
)
