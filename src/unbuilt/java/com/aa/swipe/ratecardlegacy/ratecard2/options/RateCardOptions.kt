/*
 * Shows a row of purchasable packages as equal-width, tappable views and tracks which one is
 * selected. Callers pass packages to setSubscriptionPackages or setUpgradePackages. These sort
 * them by sortOrder, turn each into a formatted PackageOption and record the preselected index.
 * They then post populateOptions, so the views are built after the current layout pass.
 * populateOptions creates one view per option and either hands the selection overlay its size,
 * savings and starting index or, for upgrades, hides it. Taps go through selectFromView into
 * selectPackage, which updates every view's selected state and slides the overlay to the tapped
 * index.
 */
package com.aa.swipe.ratecardlegacy.ratecard2.options

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import colors.ColorResolver
import com.aa.swipe.databinding.RateCardOptionsBinding
import com.aa.swipe.model.RateCardPackageType
import com.aa.swipe.ratecardlegacy.rate_card.RateCardDrawable
import com.aa.swipe.ratecardlegacy.rate_card.RateCardType
import com.aa.swipe.ratecardlegacy.ratecard3.model.RC3Package
import com.aa.swipe.util.NumberFormatter
import packageviews.PackageView

class RateCardOptions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: RateCardOptionsBinding
    /**
     * Options in display order; an option's position here is the index passed to its view and to
     * the overlay.
     */
    private val packages = mutableListOf<PackageOption>()
    /**
     * Index into packages of the current choice; -1 means nothing is selected, and selectedPackage
     * then returns null through getOrNull.
     */
    private var selectedIndex = -1
    /**
     * Views built by the last populateOptions, kept in the same order as packages so selection
     * state can be pushed to them.
     */
    private val packageViews = mutableListOf<PackageView>()

    interface OnPackageSelectedListener {
        fun onPackageSelected(selectedPackage: PackageOption)
    }

    val selectedPackage: PackageOption?
        get() = packages.getOrNull(selectedIndex)

    init {
        binding =
            RateCardOptionsBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun selectPackage(
        index: Int,
        packageViewModel: PackageOption
    ) {
        this.selectedIndex = index
        this.packageViews.forEach {
            // Matches by id rather than by index, so every view whose option has the chosen id is
            // marked selected and all others are cleared.
            it.setSelectedState(it.viewModel?.id == packageViewModel.id)
        }
        // The overlay uses the index for its slide offset and the savings to decide whether its
        // savings strip opens or collapses.
        binding.viewRateCardSelected.animateSelection(
            packageViewModel.savings,
            selectedIndex
        )
    }

    fun selectFromView(view: PackageView) {
        // The overlay is GONE for upgrade cards, so taps there never change the selection.
        if (binding.viewRateCardSelected.visibility != View.VISIBLE) {
            return
        }
        view.viewModel?.let {
            selectPackage(view.index, it)
        }
    }

    fun populateAfterLayout(
        packageType: RateCardPackageType,
        type: RateCardType,
        onPackageListener: OnPackageSelectedListener?
    ) {
        this.post {
            populateOptions(type, packageType, onPackageListener)
        }
    }

    fun populateOptions(
        type: RateCardType,
        packageType: RateCardPackageType,
        onPackageListener: OnPackageSelectedListener?
    ) {
        binding.viewRateCardOptionsRoot.removeAllViews()
        // Header bindings take the first option, or null when the list is empty.
        this.binding.packageOption = packages.firstOrNull()
        this.binding.rateCardDrawable = RateCardDrawable(
            type = type
        )
        this.packageViews.clear()
        // Each view gets MATCH_PARENT with weight 1, so the row is split evenly; with three
        // options each takes a third.
        packages.forEachIndexed { index, packageOption ->
            val packageView = packageType.buildView(context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            params.weight = 1f
            params.gravity = Gravity.CENTER
            packageView.layoutParams = params
            packageView.bind(
                packageOption, index
            )
            packageView.setOnClickListener {
                this.selectFromView(packageView)
                // The listener is called only for options that carry an upgradeDescription;
                // subscription options are built without one, so for them a tap only moves the
                // selection.
                packageView.viewModel?.let { packageOption ->
                    if (packageOption.upgradeDescription != null) {
                        onPackageListener?.onPackageSelected(packageOption)
                    }
                }
            }
            binding.viewRateCardOptionsRoot.addView(packageView)
            this.packageViews.add(packageView)
        }
        // Upgrade cards always select the first option and hide the overlay. Other types pass the
        // overlay the option count (for its card width) and the preselected savings, with index -1
        // if nothing was preselected.
        if (packageType == RateCardPackageType.Upgrade) {
            selectedIndex = 0
            binding.viewRateCardSelected.visibility = GONE
        } else {
            this.binding.viewRateCardSelected.setRateCard(
                type,
                packages.size,
                packages.getOrNull(selectedIndex)?.savings,
                selectedIndex
            )
        }
    }

    fun setSubscriptionPackages(
        type: RateCardType,
        newPackages: List<RC3Package>,
        onPackageListener: OnPackageSelectedListener?
    ) {
        val packageType = RateCardPackageType.Subscription
        // The list is rebuilt from scratch, but selectedIndex changes only if a package in the new
        // list is recommended.
        this.packages.clear()
        // sortedWith is stable, so packages with equal sortOrder keep their incoming order.
        newPackages.sortedWith(PackageOrderComparator())
            .forEach { rateCardPackage: RC3Package ->
                val option = PackageOption(
                    title = rateCardPackage.title,
                    price = String.format(
                        "$%.2f",
                        rateCardPackage.price
                    ),
                    period = "$" + NumberFormatter.format(
                        2,
                        rateCardPackage.basePrice
                    ) + "/" + rateCardPackage.billingPeriod,
                    savings = rateCardPackage.offerDetails?.amount?.let {
                        // Savings are set only when the offer has an amount, e.g. 4.5 becomes
                        // "$4.50"; otherwise the value stays null and the overlay collapses its
                        // savings strip.
                        String.format(
                            "$%.2f",
                            it.toFloat()
                        )
                    },
                    rateCardPackage = rateCardPackage,
                    packageName = rateCardPackage.productId,
                    elementType = RateCardPackageType.getFrom(packageType, rateCardPackage),
                    isPreselected = rateCardPackage.isRecommended,
                    bestValueColor = ColorResolver.resolveColor(
                        this.context,
                        type.colorRes
                    ),
                    secondaryText = rateCardPackage.offerDetails?.subtitle,
                    badge = rateCardPackage.badge.label.orEmpty()
                )
                if (option.isPreselected) {
                    // packages.size before the add equals the index this option is about to take,
                    // so if several packages are recommended the last one wins.
                    selectedIndex = packages.size
                    // The listener fires while the list is being built, before any view exists.
                    onPackageListener?.onPackageSelected(option)
                }
                this.packages.add(option)
            }
        // Views are built in a posted runnable, after this call has returned.
        populateAfterLayout(packageType, type, onPackageListener)
    }

    fun setUpgradePackages(
        type: RateCardType,
        newPackages: List<RC3Package>,
        upgradeDescription: String?,
        onPackageListener: OnPackageSelectedListener?
    ) {
        val packageType = RateCardPackageType.Upgrade
        this.packages.clear()
        newPackages.sortedWith(UpgradeOrderComparator())
            .forEach { rateCardPackage: RC3Package ->
                val option = PackageOption(
                    title = rateCardPackage.title,
                    price = String.format(
                        "$%.2f",
                        rateCardPackage.upgradeDetails?.renewalPrice
                    ),
                    period = "$" + NumberFormatter.format(
                        2,
                        rateCardPackage.basePrice
                    ) + "/" + rateCardPackage.billingPeriod,
                    savings = rateCardPackage.offerDetails?.amount?.let {
                        String.format(
                            "$%.2f",
                            it.toFloat()
                        )
                    },
                    rateCardPackage = rateCardPackage,
                    packageName = rateCardPackage.productId,
                    elementType = RateCardPackageType.getFrom(packageType, rateCardPackage),
                    isPreselected = true,
                    bestValueColor = ColorResolver.resolveColor(
                        this.context,
                        type.colorRes
                    ),
                    secondaryText = rateCardPackage.offerDetails?.subtitle,
                    upgradeDescription = upgradeDescription,
                    badge = rateCardPackage.badge.label.orEmpty()
                )
                // Every upgrade option is preselected, so the listener fires once per package and
                // selectedIndex ends at the last index until populateOptions sets it back to 0.
                if (option.isPreselected) {
                    selectedIndex = packages.size
                    onPackageListener?.onPackageSelected(option)
                }
                this.packages.add(option)
            }
        populateAfterLayout(packageType, type, onPackageListener)
    }

    /**
     * Orders by sortOrder ascending via compareValues.
     */
    class PackageOrderComparator : Comparator<RC3Package> {
        override fun compare(
            a: RC3Package,
            b: RC3Package
        ): Int {
            return compareValues(a.sortOrder, b.sortOrder)
        }
    }

    /**
     * Orders exactly like PackageOrderComparator.
     */
    class UpgradeOrderComparator : Comparator<RC3Package> {
        override fun compare(a: RC3Package, b: RC3Package): Int {
            return compareValues(a.sortOrder, b.sortOrder)
        }
    }
}
