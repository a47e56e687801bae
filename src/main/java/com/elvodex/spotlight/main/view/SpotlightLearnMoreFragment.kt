/*
 * Shows the gem promo layout; its OK button and its exit icon both pop the parent fragment
 * manager's back stack.
 */
package com.elvodex.spotlight.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvodex.databinding.GemPromoBinding

/** The spotlight's learn-more page (SpotlightCommand.ShowLearnMorePage), over the tab: its OK and close go back. */
class SpotlightLearnMoreFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        val binding = GemPromoBinding.inflate(inflater, container, false)
        binding.btnOk.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.ivExit.setOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }
}
