package app.attribute

import com.aa.swipe.R

/**
 * The attribute images among the app's drawables: an icon by its drawable name, a response by
 * "attribute_<attribute id>_<value>"; null where the app holds no such drawable.
 */
class DefaultAttributeImageAdapter : AttributeImageAdapter {
    override fun iconImageRes(icon: String?): Int? = icon?.let { drawable(it) }

    override fun responseImageRes(attributeId: Int?, value: Int?): Int? =
        if (attributeId == null || value == null) null else drawable("attribute_${attributeId}_$value")

    private fun drawable(name: String): Int? = runCatching { R.drawable::class.java.getField(name).getInt(null) }.getOrNull()
}
