package com.aa.swipe.core;

/**
 * Only two contracts; each inherited method is left to a subclass.
 */
public abstract class ConfigStateBase implements ki.g_2, si.a_2 {
}
