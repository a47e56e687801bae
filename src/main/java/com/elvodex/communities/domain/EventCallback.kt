/*
 * A single action with no arguments, which can be written as a Kotlin lambda.
 */
package com.elvodex.communities.domain

fun interface EventCallback {
    fun execute()
}
