/*
 * A Function0 that holds a view model, a product, three strings and an index. invoke passes them
 * in that order to RateCardPageKt.startRateCard and returns its result, repeating the call with
 * the same values each time it runs.
 */
package com.aa.swipe.ratecard.ui.intro;

import app.premium.ratecard.RateCardType;

import com.aa.swipe.ratecard.ui.RateCardViewModel;

import kotlin.jvm.functions.Function0;

public final class IntroContentLambda implements Function0 {
    public final RateCardViewModel page;
    public final RateCardType product;
    public final String title;
    public final String subtitle;
    public final String body;
    public final int index;
    public IntroContentLambda(
            RateCardViewModel page, RateCardType product,
            String title, String subtitle, String body,
            int index
    ) {
        this.page = page;
        this.product = product;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return RateCardPageKt.startRateCard(
                page, product,
                title, subtitle, body,
                index
        );
    }
}
