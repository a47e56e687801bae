/*
 * Renders a rate card's package area. When it is visible and has packages, it shows only the first
 * package as a single upgrade item; otherwise it hands the whole list, the selection and the
 * callback to renderRateCardPackages. The single item draws a full-width divider and then a custom
 * Layout. That Layout stacks four children at the start edge: highlight text, price description,
 * an underline bar at least as wide as the wider of those two texts, and the price. Colors and
 * text styles come from LocalRateCardResources.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import com.app.swipe.ratecard.ui.base.renderRateCardPackages
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.drawRectColorToken
import app.offer.PackageModel

@Composable
fun showRateCardPackages(
    isVisible: Boolean, 
    selectedIndex: Int, 
    packages: ImmutableList<PackageModel>, 
    onRateCardSelected: (Int) -> Unit
)
{
    // Only packages.first() is shown here, so selectedIndex and onRateCardSelected go unused in
    // this branch. A visible but empty list falls through to the else branch.
    if(isVisible && packages.isNotEmpty()) {
        showPackageItem(packageModel = packages.first())
    }
    else{
        // The item renderer passed in is whatever ModelItemLambdas.getPackageItem() returns;
        // selection and callbacks go through unchanged.
        renderRateCardPackages(
            selectedIndex,
            packages,
                ModelItemLambdas.getPackageItem(),
            onRateCardSelected
        )
    }


}



@Composable
fun showPackageItem(packageModel: PackageModel){
    // The layout direction is read here in composable scope because CompositionLocals cannot be
    // read inside the measure block. The value is then captured for placing children.
    val layoutDirection = LocalLayoutDirection.current
    // Both colors are read once per composition and captured by the drawWithCache lambdas below.
    val dividerColor = LocalRateCardResources.current.packageUpgradeDividerLineColor()
    val underlineColor = LocalRateCardResources.current.packageUpgradeTextUnderlineColor()

    // A fixed 180dp height with 20dp vertical padding leaves 140dp for the 1dp divider and the
    // Layout, which itself starts 50dp lower.
    Column(
        Modifier
            .fillMaxWidth()
            .height(180.dp)
            .padding(horizontal = 0.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // parent divider line for all items
        Box(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .drawWithCache {
                    // Fills the box's full size (1dp tall, full width) with the divider color
                    // token; drawWithCache rebuilds this only when size or the captured state
                    // changes.
                    onDrawBehind {
                        drawRectColorToken(
                            dividerColor,
                            size = size
                        )
                    }
                }
        )
        Layout(
            modifier = Modifier.padding(top = 50.dp),
            content = {
                Text(
                    text = packageModel.highlightDesc,
                    textAlign = TextAlign.Center,
                    style = LocalRateCardResources.current.upgradePackageHighlightDescTextStyle()
                )
                Text(
                    text = packageModel.priceDesc,
                    modifier = Modifier.padding(top = 2.dp),
                    textAlign = TextAlign.Center,
                    style = LocalRateCardResources.current.upgradePackagePriceDescTextStyle()
                )
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .height(1.dp)
                        .drawWithCache {
                            onDrawBehind {
                                drawRectColorToken(
                                    underlineColor,
                                    size = size
                                )
                            }
                        }
                )
                Text(
                    text = packageModel.price,
                    modifier = Modifier.padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = LocalRateCardResources.current.upgradePackagePriceTextStyle()
                )
            },
            measurePolicy = object : MeasurePolicy {
                // Assumes exactly four children in the declared content order; measurables[0] to
                // [3] map to highlight, price description, underline and price.
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    val firstPartMeasurable = measurables[0].measure(constraints)
                    val secondPartMeasurable = measurables[1].measure(constraints)

                    // Each text is measured under the incoming constraints, so its width never
                    // exceeds maxWidth. That keeps minWidth = top1Width valid for the underline.
                    // With widths 120px and 90px, top1Width is 120 and the underline is at least
                    // 120px wide.
                    val top1Width = maxOf(firstPartMeasurable.width, secondPartMeasurable.width)

                    val thirdPartMeasurable =
                        measurables[2].measure(constraints.copy(minWidth = top1Width))

                    val fourPartMeasurable = measurables[3].measure(constraints)

                    val widthOfLayout = maxOf(fourPartMeasurable.width, top1Width)
                    // The height is the full available maximum rather than the sum of the
                    // children's heights, so leftover space stays below the price.
                    val heightOfLayout = constraints.maxHeight

                    // Alignment.Start.align gives x = 0 in left-to-right layouts and space minus
                    // size in right-to-left ones. For example, a width of 200 and a child of 120
                    // gives x = 80 in RTL. coerceAtLeast(0) keeps x from going negative.
                    return layout(widthOfLayout, heightOfLayout) {
                        // 4 items are aligned in horizontal start
                        firstPartMeasurable.place(
                            x = Alignment.Start.align(
                                space = widthOfLayout,
                                size = firstPartMeasurable.width,
                                layoutDirection = layoutDirection
                            ).coerceAtLeast(0),
                            y = 0
                        )
                        // Children stack with no extra gap; each child's top padding is already
                        // part of its measured height.
                        val yOfRemainings = firstPartMeasurable.height
                        secondPartMeasurable.place(
                            x = Alignment.Start.align(
                                space = widthOfLayout,
                                size = secondPartMeasurable.width,
                                layoutDirection = layoutDirection
                            ).coerceAtLeast(0),
                            y = yOfRemainings
                        )
                        // If the highlight is 40px tall and the price description is 30px
                        // (including its 2dp padding), the underline sits at y = 70.
                        thirdPartMeasurable.place(
                            x = Alignment.Start.align(
                                space = widthOfLayout,
                                size = thirdPartMeasurable.width,
                                layoutDirection = layoutDirection
                            ).coerceAtLeast(0),
                            y = yOfRemainings + secondPartMeasurable.height
                        )
                        // Continuing that example with an 11px underline (10dp padding plus the
                        // 1dp bar, in pixels), the price starts at y = 81.
                        fourPartMeasurable.place(
                            x = Alignment.Start.align(
                                space = widthOfLayout,
                                size = fourPartMeasurable.width,
                                layoutDirection = layoutDirection
                            ).coerceAtLeast(0),
                            y = yOfRemainings + secondPartMeasurable.height + thirdPartMeasurable.height
                        )
                    }
                }
            }
        )
    }
}
