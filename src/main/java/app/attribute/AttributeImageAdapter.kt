package app.attribute

import androidx.annotation.DrawableRes

/**
 * Images of profile attributes: the drawable of an attribute's icon and of one of its responses
 * (null when there is none).
 */
interface AttributeImageAdapter {
    @DrawableRes
    fun iconImageRes(icon: String?): Int?

    @DrawableRes
    fun responseImageRes(attributeId: Int?, value: Int?): Int?
}
