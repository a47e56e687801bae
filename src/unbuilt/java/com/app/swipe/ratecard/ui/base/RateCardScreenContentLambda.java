/*
 * Holds the sixteen arguments of RateCardLayout.layout in final fields and passes them back, in
 * the same order, whenever the two-argument invoke runs. The constructor only stores values, so
 * layout runs only at invoke time, and runs again with the same captured values on each later
 * invoke.
 */
package com.app.swipe.ratecard.ui.base;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import model.CountdownDate;
import model.Disclaimer;

/**
 * Captures every argument of RateCardLayout.layout so the layout can be run later through the
 * two-argument invoke.
 */
public final class RateCardScreenContentLambda implements Function2 {
    /**
     * The four flags share one declaration but keep the order the constructor and the layout call
     * use.
     */
    public final boolean showHeader, showFooter, isLoading, isEnabled;
    public final CountdownDate state;
    public final CountdownTimer config;
    public final Disclaimer uiState;
    public final h0.b_2.c_2 theme;
    public final Function3 onItemClick;
    public final Function3 onBack;
    public final Function2 onSubmit;
    public final Function3 content;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final int width, height;

    /**
     * Neighbours often share a type (four booleans, three Function3s, two Function0s, two ints),
     * so a swap still compiles but passes wrong values.
     */
    public RateCardScreenContentLambda(
            boolean showHeader, boolean showFooter, boolean isLoading,
            boolean isEnabled, CountdownDate state, CountdownTimer config,
            Disclaimer uiState, h0.b_2.c_2 theme,
            Function3 onItemClick, Function3 onBack,
            Function2 onSubmit, Function3 content,
            Function0 onDismiss, Function0 onRetry,
            int width, int height
    ) {
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.state = state;
        this.config = config;
        this.uiState = uiState;
        this.theme = theme;
        this.onItemClick = onItemClick;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer must be a Composer and changed an Integer, otherwise the casts throw
        // ClassCastException.
        return RateCardLayout.layout(
                showHeader, showFooter, isLoading,
                isEnabled, state, config,
                uiState, theme,
                onItemClick, onBack,
                onSubmit, content,
                onDismiss, onRetry,
                width, height,
                (Composer) composer,
                (Integer) changed
        );
    }
}
