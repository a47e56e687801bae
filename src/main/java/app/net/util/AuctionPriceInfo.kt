/*
 * An immutable holder of three optional auction values, each defaulting to null.
 */
package app.net.util

class AuctionPriceInfo(val auctionPrice: String? = null, val auctionMinToWin: String? = null, val winningSource: String? = null)
