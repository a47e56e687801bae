/*
 * A Function2 that holds one reward entry's display values and callbacks. invoke(composer,
 * changed) casts its two arguments to Composer and Integer and passes them, after the stored
 * values, to ConsumablesPaywallKt.rewardAreaEntry. It returns what that call returns, and each
 * invoke repeats the call with the same stored values.
 */
package com.aa.swipe.ratecard.ui.consumables;

import androidx.compose.runtime.Composer;

import app.premium.ratecard.RateCardType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsumablesContentLambda implements Function2 {

    public final String title;
    public final String subtitle;
    public final boolean isSelected;
    public final String description;
    public final String ctaLabel;
    public final boolean showPrice;
    public final RateCardType product;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final int index;

    /**
     * Parameters start with showPrice and isSelected, not title as the fields do, so callers must
     * follow this order. All values are stored without checks.
     */
    public ConsumablesContentLambda(
            boolean showPrice,
            boolean isSelected,
            String title,
            String subtitle,
            String description,
            String ctaLabel,
            RateCardType product,
            Function1 onSelect,
            Function0 onClick,
            int index
    ) {
        this.showPrice = showPrice;
        this.isSelected = isSelected;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.ctaLabel = ctaLabel;
        this.product = product;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ConsumablesPaywallKt.rewardAreaEntry(
                showPrice,
                isSelected,
                title,
                subtitle,
                description,
                ctaLabel,
                product,
                onSelect,
                onClick,
                index,
                (Composer) composer,
                (Integer) changed
        );
    }
}
