/*
 * Declares release and cancel operations for implementing objects to provide.
 */
package com.aa.swipe.user.injection;

public interface Releasable {
	void release();

	void cancel();
}
