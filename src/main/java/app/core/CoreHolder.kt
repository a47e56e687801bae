/*
 * Empty stateless singleton; it serves as the receiver for extension functions such as app().
 */
package app.core

object CoreHolder
