/*
 * Declares an empty marker interface that has no members to implement.
 */
package com.aa.swipe.account

interface AccountMarker {

}
