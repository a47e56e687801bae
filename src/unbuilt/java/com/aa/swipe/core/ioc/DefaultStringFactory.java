/*
 * Supplies the String returned by AppModule.INSTANCE.provideDefaultString, failing with
 * NullPointerException if that value is null.
 */
package com.aa.swipe.core.ioc;

public final class DefaultStringFactory implements dagger.internal.Factory {
    @Override
    public String get() {
        return provideDefaultString();
    }

    public static String provideDefaultString() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultString());
    }
}
