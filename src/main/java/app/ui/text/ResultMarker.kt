/*
 * Empty marker class; @PublishedApi lets public inline functions reference it.
 */
package app.ui.text

@PublishedApi
internal class ResultMarker
