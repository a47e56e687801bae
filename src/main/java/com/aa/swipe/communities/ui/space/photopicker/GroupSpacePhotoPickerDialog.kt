/*
 * Shows a bottom-sheet photo picker whose list is filled with paged photo previews from the group
 * space view model. onCreateView inflates the layout with data binding, then onViewCreated sets up
 * the list's layout manager, adapter and decorations. Each state update either starts or cancels a
 * single coroutine that pushes paging data into the adapter, and onStop cancels it so that a later
 * state restarts it. A close command dismisses the sheet, while a user cancel reports a back press
 * to the view model.
 */
package com.aa.swipe.communities.ui.space.photopicker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.BaseBottomSheetDialogFragment
import com.aa.swipe.communities.ui.space.GroupSpaceAction
import com.aa.swipe.communities.ui.space.GroupSpaceCommand
import com.aa.swipe.communities.ui.space.GroupSpaceState
import com.elvodex.databinding.PhotoPickerBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.ui.GridSpacingDecoration
import com.squareup.picasso.Picasso
import app.community2.CommunitiesPhotoPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class GroupSpacePhotoPickerDialog : BaseBottomSheetDialogFragment() {

    /**
     * Set only while photos are being collected; handleState checks it so that a second collector
     * is never started.
     */
    private var photoPreviewPagingDataJob: Job? = null
    private lateinit var binding: PhotoPickerBinding

    companion object {
        /**
         * The same tag is used to show the dialog and to find it again in dismissIfShowing.
         */
        const val FRAGMENT_TAG = "CommunitiesGroupSpacePhotoPickerDialogFragment"

        fun showIn(fragmentManager: FragmentManager) {
            GroupSpacePhotoPickerDialog().show(fragmentManager, FRAGMENT_TAG)
        }

        fun dismissIfShowing(fragmentManager: FragmentManager) {
            // The cast skips any fragment under this tag that is not this dialog, so no other
            // fragment is dismissed.
            fragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
                (it as? GroupSpacePhotoPickerDialog)?.dismiss()
            }
        }
    }

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogTheme(): Int = R.style.Dialog_Light_FullscreenSlideUp_FullWidth

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.photo_picker, container, false)
        binding.groupSpaceViewModel = getViewModel()
        // Lets LiveData-bound layout expressions update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            val resources = requireContext().resources
            // These pixel sizes are read once and passed to the spacing decoration, the list and
            // every view holder, so all previews share one size.
            val photoPreviewWidth = resources.getDimensionPixelSize(R.dimen.communities_photo_picker_width)
            val photoPreviewHeight = resources.getDimensionPixelSize(R.dimen.communities_photo_picker_height)

            photoPicker.apply {
                val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    // Throws if the drawable resource cannot be loaded.
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.communities_photo_picker_decoration)!!)
                }
                val gridSpacing = GridSpacingDecoration()
                gridSpacing.setColumnWidth(photoPreviewWidth)
                // The span count is 1, so the grid manager lays out a single column.
                layoutManager = GridLayoutManager(requireActivity(), 1, GridLayoutManager.VERTICAL, false)
                adapter = PhotoPickerAdapter(
                    lcOwner = this@GroupSpacePhotoPickerDialog,
                    gsViewModel = getViewModel(),
                    picasso = Picasso.get(),
                    photoPreviewWidth = photoPreviewWidth,
                    photoPreviewHeight = photoPreviewHeight
                )
                setColumnWidth(photoPreviewWidth)
                addItemDecoration(divider)
                addItemDecoration(gridSpacing)
            }
        }
    }

    override fun handleState(state: MviState) {
        (state as? GroupSpaceState)?.apply {
            // Collection starts only when no collector is running and photos exist; later states
            // with photos are ignored while the job is alive.
            if (photoPreviewPagingDataJob == null && photos != null) {
                photoPreviewPagingDataJob = viewLifecycleOwner.lifecycleScope.launch {
                    // collectLatest drops an unfinished submitData when newer paging data arrives,
                    // so the adapter always moves to the latest list.
                    photos.collectLatest { photoPreviewPagingData: PagingData<CommunitiesPhotoPreview> ->
                        (binding.photoPicker.adapter as? PhotoPickerAdapter)?.submitData(photoPreviewPagingData)
                    }
                }
            } else if (photos == null) {
                // A null photos stream stops collection, so a later non-null stream starts a fresh
                // collector.
                cancelPhotoPreviewJob()
            }
        }
    }

    fun cancelPhotoPreviewJob() {
        // Clearing the field after cancelling is what lets handleState launch a new collector.
        photoPreviewPagingDataJob?.cancel()
        photoPreviewPagingDataJob = null
    }

    override fun handleCommand(command: MviCommand) {
        (command as? GroupSpaceCommand.ClosePhotoPicker)?.apply {
            dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops delivering pages while the dialog is stopped; because the field is cleared, the
        // next state with photos restarts collection.
        cancelPhotoPreviewJob()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a user cancel, such as back or an outside touch, reaches here; dismiss from
        // handleCommand does not, so the view model hears of the back press once.
        getViewModel().dispatch(GroupSpaceAction.PhotoPickerBackPressed)
    }
}
