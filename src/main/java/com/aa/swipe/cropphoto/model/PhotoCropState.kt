package com.aa.swipe.cropphoto.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

sealed class PhotoCropState : MviState() {
    /** Read by PhotoCropBindingImpl: the progress bar shows until the photos are loaded. */
    abstract val progressVisibility: Int

    data object Loading : PhotoCropState() {
        override val progressVisibility: Int get() = View.VISIBLE
    }

    class Loaded : PhotoCropState() {
        override val progressVisibility: Int get() = View.GONE
    }
}
