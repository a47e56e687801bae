/*
 * Object whose provideWebSocket builds a new DefaultAttributeImageAdapter on each call and returns
 * it as an AttributeImageAdapter.
 */
package app.di

import app.attribute.AttributeImageAdapter
import app.attribute.DefaultAttributeImageAdapter

object ProviderSingleton {

    fun provideWebSocket(): AttributeImageAdapter {
        return DefaultAttributeImageAdapter()
    }

}
