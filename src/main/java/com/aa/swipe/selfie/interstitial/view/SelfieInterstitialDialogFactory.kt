/*
 * Builds the interstitial dialog around a data-bound layout. Its pager inflates three page layouts
 * on demand, each bound to the same view model and lifecycle owner. Turning a page dispatches
 * StepSelected with that page's index. Each created dialog is remembered weakly with its pager, so
 * setPagerPosition can later move that dialog's pager without keeping a finished dialog or its
 * views alive.
 */
package com.aa.swipe.selfie.interstitial.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.aa.swipe.R
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel
import com.elvodex.databinding.SelfieInterstitialBinding
import com.elvodex.databinding.ViewSelfieHowItWorksPageTwoBinding
import com.elvodex.databinding.DialogSelfieVerificationInterstitialBinding
import com.elvodex.databinding.SelfieVerificationBinding
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The get-verified dialog of the account tab and the main screen: the interstitial's three pages (get verified, how it works, its second
 * page) in a pager under the call to action; a page the user turns to is reported to the view model as its step.
 */
object SelfieInterstitialDialogFactory {
    /**
     * This array fixes the page positions: 0 is get verified, 1 is how it works, and 2 is its
     * second page. getCount and instantiateItem both read from it.
     */
    private val pages = intArrayOf(R.layout.view_selfie_get_verified, R.layout.view_selfie_how_it_works, R.layout.view_selfie_how_it_works_page_two)

    /**
     * Keys are weak and values are WeakReferences. An entry goes away once its dialog is
     * collected, and the stored reference alone does not keep the pager alive.
     */
    private val pagers = WeakHashMap<AlertDialog, WeakReference<ViewPager>>()

    fun createDialog(context: Context, lifecycleOwner: LifecycleOwner, inflater: LayoutInflater, viewModel: SelfieInterstitialViewModel): AlertDialog {
        val binding: DialogSelfieVerificationInterstitialBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_selfie_verification_interstitial, null, false)
        binding.lifecycleOwner = lifecycleOwner
        binding.setViewModel(viewModel)
        val pager = binding.interstitialInstructionsPager
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            // Pages are keyed by the root view that instantiateItem returns, so an identity check
            // matches a page to its view.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The page is inflated without attaching and is added below, because a
                // PagerAdapter must add the view to the container itself.
                val page: ViewDataBinding = DataBindingUtil.inflate(inflater, pages[position], container, false)
                page.lifecycleOwner = lifecycleOwner
                // Each generated binding class has its own setViewModel, so the binding is matched
                // by type. A page of any other binding type would get no view model.
                when (page) {
                    is SelfieVerificationBinding -> page.setViewModel(viewModel)
                    is SelfieInterstitialBinding -> page.setViewModel(viewModel)
                    is ViewSelfieHowItWorksPageTwoBinding -> page.setViewModel(viewModel)
                }
                container.addView(page.root)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                // Removes the view that instantiateItem added. A page dropped this way is inflated
                // again when the pager needs it.
                container.removeView(item as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // This fires when the selected page changes, whether the user swipes or
                // setPagerPosition changes currentItem. Selecting the page already shown does not
                // fire it.
                viewModel.dispatch(SelfieVerificationInterstitialAction.StepSelected(position))
            }
        })
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        // The pager is registered before returning, so setPagerPosition can find it by dialog.
        pagers[dialog] = WeakReference(pager)
        return dialog
    }

    fun setPagerPosition(dialog: AlertDialog, position: Int) {
        // Does nothing for a dialog not made here, or for one whose pager has been collected.
        pagers[dialog]?.get()?.currentItem = position
    }
}
