/*
 * Thin BottomSheetDialog subclass built from a context and theme resource, adding no behaviour.
 */
package com.aa.swipe.communities.ui.space

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class BaseBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
