/*
 * Resolves a theme attribute to a layout and inflates it into this FrameLayout, attached as a
 * child. If resolution returns the -1 default, nothing is inflated.
 */
@file:JvmName("FrameLayoutExtensionsKt")

package com.aa.swipe.communities.utils

import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.AttrRes

import com.aa.swipe.analytics.util.ThemeResolver

internal fun FrameLayout.inflateLayout(
    @AttrRes layoutId: Int,
) {
    ThemeResolver.resolveResourceId(
        context,
        layoutId,
        -1,
    ).takeIf { it != -1 }
        ?.let {
            LayoutInflater.from(context).inflate(it, this, true)
        }
}
