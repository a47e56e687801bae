/*
 * Base for bottom sheets whose dialog is a BaseBottomSheetDialog with the subclass theme, and
 * which in onViewCreated pin the window to the bottom and set the root view to the subclass
 * height, so a subclass supplies only those two values.
 */
package com.aa.swipe.communities.ui.space

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.aa.swipe.mvi.vm.MviViewModel

abstract class BaseBottomSheetDialogFragment : HiltFragmentBase() {

    /**
     * Owned by the parent fragment, so the sheet and its host share one instance;
     * requireParentFragment throws when there is no parent fragment.
     */
    private val gsViewModel by viewModels<GroupSpaceViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    abstract fun getDialogTheme(): Int
    abstract fun getDialogHeight(): Int

    override val viewModels: List<MviViewModel<*>> get() = listOf(getViewModel())

    fun getViewModel() = gsViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseBottomSheetDialog(
            requireContext(),
            getDialogTheme()
        ).apply {
            setCanceledOnTouchOutside(true)
            behavior.skipCollapsed = true
            dismissWithAnimation = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        view.layoutParams.height = getDialogHeight()
    }
}
