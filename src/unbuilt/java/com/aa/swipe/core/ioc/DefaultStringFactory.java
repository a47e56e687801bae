package com.aa.swipe.core.ioc;

/**
 * Needs no inputs. get() simply forwards to the static provideDefaultString().
 */
public final class DefaultStringFactory implements ti.e_2 {
    @Override
    public String get() {
        return provideDefaultString();
    }

    public static String provideDefaultString() {
        return ti.d_2.c(AppModule.INSTANCE.provideDefaultString());
    }
}
