/*
 * Shows a list of string labels inside a flow layout child that every constructor creates and
 * adds. Setting labelList to a value that is not equal to the current one clears that child and
 * inflates one bound view per label. Assigning an equal list does nothing, and a null list leaves
 * the child empty.
 */
package com.aa.swipe.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.aa.swipe.R
import com.elvodex.databinding.AboutMeBinding
import androidx.core.content.ContextCompat
import app.layout.FlowLayout

class LabelFrameLayout : FrameLayout, View.OnClickListener {
    private var labelViewGroup: FlowLayout? = null
    var labelList: List<String>? = null
        set(value) {
            if (field != value) {
                field = value
                refreshLabels()
            }
        }

    constructor(context: Context) : super(context) {
        initLabelViewGroup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLabelViewGroup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLabelViewGroup()
    }

    override fun onClick(view: View?) {}

    fun populateLabels() {
        labelList?.forEach {
            // Inflating with attach set to true already adds the view to labelViewGroup, so the
            // check below detaches it before it is added again. If labelViewGroup is null, the
            // view gets no parent and the addView call is skipped.
            val binding = AboutMeBinding.inflate(LayoutInflater.from(context), labelViewGroup, true)
            val labelView = binding.root
            bindLabel(binding, it)
            // Detach the inflated view so it can be added explicitly below
            if (labelView.parent != null) {
                (labelView.parent as ViewGroup).removeView(labelView)
            }
            labelViewGroup?.addView(labelView)
        }
    }

    fun clearLabels() {
        labelViewGroup?.removeAllViews()
    }

    fun bindLabel(binding: AboutMeBinding, label: String) {
        binding.label = label
        // Each label view gets its own background drawable loaded from resources.
        binding.root.background = ContextCompat.getDrawable(context, R.drawable.aboutme_bg)
    }

    fun refreshLabels() {
        clearLabels()
        populateLabels()
    }

    fun initLabelViewGroup() {
        labelViewGroup = FlowLayout(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        labelViewGroup?.layoutParams = layoutParams
        addView(labelViewGroup)
    }
}
