package com.aa.swipe.core.ioc;

import android.content.Context;

/**
 * Derives a String from the Context through AppModule. The value is obtained again on each get().
 */
public final class ContextStringFactory implements ti.e_2 {
    private final Pi.a_2<Context> contextProvider;

    public ContextStringFactory(Pi.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static String provideContextString(Context context) {
        return ti.d_2.c(AppModule.INSTANCE.provideContextString(context));
    }

    @Override
    public String get() {
        return provideContextString(this.contextProvider.get());
    }
}
