package com.aa.swipe.core;

/**
 * Abstract; lists three contracts and leaves every method to a subclass.
 */
public abstract class OfferStateBase implements ki.f_2, oi.c_2.d_2, si.a_2 {
}
