/*
 * Stand-in backend (see Backend.kt): premium plans. Rate cards are built from this backend's
 * catalog for the requested type and currency; a purchase is provisioned only for a purchase token
 * the store has confirmed (the store never confirms one under Robolectric, so purchases stay
 * unpaid unless a test calls [confirmStorePurchase]); each user's plan, entitled features and
 * boost balance are kept here, and a boost (top spot) is activated from that balance.
 */
package backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PremiumEndpoints(private val backend: Backend) {
    /** One package of the catalog: store product id, price in US dollars and units it grants. */
    class Product(val vendorProductId: String, val price: Double, val count: Int, val description: String)

    /** One plan or consumable card of the catalog, keyed by the rate card type's int value. */
    class Card(val name: String, val category: Int, val title: String, val subTitle: String, val features: List<Int>, val products: List<Product>)

    /** Rate card type (its int value) -> card. Category 1 = consumable, 2 = subscription. */
    val catalog = ConcurrentHashMap<Int, Card>(
        mapOf(
            1 to Card("Premium", 2, "Premium", "See who likes you", listOf(7, 3, 6), listOf(
                Product("premium_1m", 19.99, 1, "1 month"), Product("premium_3m", 44.99, 3, "3 months"), Product("premium_6m", 71.99, 6, "6 months"),
            )),
            2 to Card("Elite", 2, "Elite", "Everything in Premium and more", listOf(7, 3, 6, 9, 10), listOf(
                Product("elite_1m", 29.99, 1, "1 month"), Product("elite_3m", 68.99, 3, "3 months"),
            )),
            3 to Card("TierThree", 2, "Platinum", "Every premium feature", listOf(7, 3, 6, 9, 10, 11, 12), listOf(
                Product("platinum_1m", 39.99, 1, "1 month"),
            )),
            4 to Card("Boost", 1, "Boost", "Be seen by more people for 30 minutes", listOf(1), listOf(
                Product("boost_1", 4.99, 1, "1 boost"), Product("boost_5", 19.99, 5, "5 boosts"),
            )),
            5 to Card("Super", 1, "Super likes", "Stand out with a super like", listOf(2), listOf(
                Product("superlike_5", 9.99, 5, "5 super likes"), Product("superlike_15", 24.99, 15, "15 super likes"),
            )),
            7 to Card("Notes", 1, "Notes", "Send a note with your like", listOf(8), listOf(
                Product("notes_3", 5.99, 3, "3 notes"), Product("notes_10", 14.99, 10, "10 notes"),
            )),
            8 to Card("SwlyAlc", 1, "See who likes you", "Reveal the people who liked you", listOf(7), listOf(Product("swly_alc_3", 4.99, 3, "3 likes"))),
        ),
    )

    /** What a user holds: plan name ("" for none), entitled feature names, consumable balances. */
    class Member {
        @Volatile var subscriptionLevel: String = ""
        val features: MutableSet<String> = ConcurrentHashMap.newKeySet()
        @Volatile var boosts: Int = 0
        @Volatile var superLikes: Int = 0
        @Volatile var notes: Int = 0
        /** Likes bought to be revealed (the who-liked-you offer), not yet revealed. */
        @Volatile var reveals: Int = 0
        @Volatile var boostActivatedAt: Long = 0
        @Volatile var boostExpiresAt: Long = 0
        @Volatile var boostsUsed: Int = 0
        val provisioned = CopyOnWriteArrayList<Map<String, Any?>>()
        val subscriptions = CopyOnWriteArrayList<MutableMap<String, Any?>>()
    }

    private val members = ConcurrentHashMap<String, Member>()

    /** Purchase tokens the store has confirmed as paid. */
    private val storeConfirmed: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Purchase failures the app reported. */
    val purchaseFailures = CopyOnWriteArrayList<Map<String, Any?>>()

    /** Rate prices the app reported as shown. */
    val trackedRates = CopyOnWriteArrayList<Map<String, Any?>>()

    /** Boost length of one activation. */
    var boostDurationMs: Long = 30 * 60 * 1000L

    fun member(userId: String): Member = members.getOrPut(userId) { Member() }

    /** The member's part of the features status (GET /api/features/status): boost balance and activation, consumable counts, entitled features. */
    fun featureStatus(userId: String): Map<String, Any?> {
        val member = member(userId)
        val active = member.boostExpiresAt > System.currentTimeMillis()
        return mapOf(
            "topSpot" to mapOf(
                "quantity" to member.boosts,
                "activation" to mapOf(
                    "isActive" to active,
                    "activatedAt" to member.boostActivatedAt.takeIf { active }?.let { iso(it) },
                    "expiresAt" to member.boostExpiresAt.takeIf { active }?.let { iso(it) },
                ),
            ),
            "primaryCount" to mapOf("remaining" to member.superLikes),
            "secondaryCount" to mapOf("remaining" to member.notes),
            "tertiaryCount" to mapOf("remaining" to backend.areas.filterIsInstance<SwipeEndpoints>().sumOf { it.pendingLikers(userId).size }),
            "featureFlags" to member.features.associateWith { true },
        )
    }

    /** Marks [purchaseToken] as paid in the store; only a test's own call may do this. */
    fun confirmStorePurchase(purchaseToken: String) {
        storeConfirmed += purchaseToken
    }

    fun register() {
        backend.route("POST", "/api/ratecards/deepsearch") { call ->
            call.requireUser()
            val type = (call.json["rateCardType"] as? Number)?.toInt() ?: throw HttpError(400, "rateCardType is required")
            val card = catalog[type] ?: throw HttpError(404, "No rate card of type $type", "NOT_FOUND")
            val currency = call.json["isoCurrencyCode"]?.toString()?.takeIf { it.isNotBlank() } ?: "USD"
            Reply(body = rateCard(type, card, currency, call.json["sourceEvent"]?.toString().orEmpty()))
        }
        backend.route("POST", "/api/ratecards/trackrates") { call ->
            call.requireUser()
            if (call.json["packages"] !is List<*>) throw HttpError(400, "packages are required")
            trackedRates += call.json
            Reply(204)
        }
        backend.route("GET", "/api/ratecards/subscriptionfeatures") { call ->
            call.requireUser()
            val types = call.query["rateCardTypes"].orEmpty().mapNotNull { it.toIntOrNull() }
            val features = types.mapNotNull { t -> catalog[t]?.let { t to it } }.map { (_, card) ->
                mapOf("feature" to mapOf(card.name to mapOf("title" to card.title, "subTitle" to card.subTitle)))
            }
            val ctas = types.mapNotNull { catalog[it] }.associate { it.name to mapOf("title" to "Get ${it.title}") }
            Reply(body = mapOf("features" to features, "ctas" to ctas))
        }
        backend.route("GET", "/api/ratecards/subscriptiontagline") { call ->
            call.requireUser()
            val card = call.query["rateCardTypes"].orEmpty().firstNotNullOfOrNull { it.toIntOrNull()?.let { t -> catalog[t] } }
            Reply(body = mapOf("tagline" to card?.subTitle))
        }
        backend.route("POST", "/api/billing/googleplay/provision") { call ->
            val me = call.requireUser()
            val token = call.json["purchaseToken"]?.toString() ?: throw HttpError(400, "purchaseToken is required")
            if (token !in storeConfirmed) throw HttpError(402, "Purchase not verified by the store", "PURCHASE_NOT_VERIFIED")
            val productId = call.json["productId"]?.toString() ?: throw HttpError(400, "productId is required")
            val (type, product) = catalog.entries.firstNotNullOfOrNull { (t, c) -> c.products.firstOrNull { it.vendorProductId == productId }?.let { t to it } }
                ?: throw HttpError(404, "Unknown product $productId", "NOT_FOUND")
            storeConfirmed -= token
            val card = catalog.getValue(type)
            val member = member(me.userId)
            when (type) {
                4 -> member.boosts += product.count
                5 -> member.superLikes += product.count
                7 -> member.notes += product.count
                8 -> member.reveals += product.count
                else -> {
                    member.subscriptionLevel = card.name
                    member.features += card.features.map { featureName(it) }
                    val now = System.currentTimeMillis()
                    member.subscriptions += mutableMapOf(
                        "acctDtlId" to member.subscriptions.size + 1,
                        "price" to String.format(Locale.US, "%.2f", product.price),
                        "billingPeriod" to product.count,
                        "billingPeriodUnit" to "Month",
                        "autoRenewing" to (call.json["autoRenewing"] as? Boolean ?: true),
                        "renewsAt" to iso(now + product.count * 30L * 24 * 60 * 60 * 1000),
                        "expiresAt" to null,
                    )
                }
            }
            member.provisioned += call.json
            Reply(body = mapOf("addedFeatures" to card.features.map {
                mapOf("featureType" to it, "durationType" to card.category, "durationUnits" to product.count, "productUnits" to product.count,
                    "productUnitType" to card.category, "beginDate" to iso(System.currentTimeMillis()), "endDate" to null, "isEnabled" to true)
            }))
        }
        backend.route("POST", "/api/billing/googleplay/iabfailures") { call ->
            call.requireUser()
            if (call.json["ProductId"] == null) throw HttpError(400, "ProductId is required")
            purchaseFailures += call.json
            Reply(204)
        }
        backend.route("GET", "/api/billing/subscriptionsummary") { call ->
            val member = member(call.requireUser().userId)
            val type = catalog.entries.firstOrNull { it.value.category == 2 && it.value.name == member.subscriptionLevel }?.key ?: 0
            Reply(body = mapOf("subscriptionType" to type, "isCancelled" to false, "isPending" to false))
        }
        backend.route("GET", "/api/billing/subscriptions") { call ->
            val member = member(call.requireUser().userId)
            Reply(body = mapOf("items" to member.subscriptions.map { HashMap(it) }))
        }
        backend.route("GET", "/api/billing/paymentmethods") { call ->
            call.requireUser()
            Reply(body = mapOf("items" to emptyList<Any>()))
        }
        // Turning auto renewal off keeps the plan until the renewal date, which becomes its expiry.
        backend.route("PUT", "/api/billing/autorenewal") { call ->
            val member = member(call.requireUser().userId)
            val enabled = call.query("enabled")?.toBooleanStrictOrNull() ?: throw HttpError(400, "enabled is required")
            val id = call.query("acctDtlId")?.toIntOrNull() ?: throw HttpError(400, "acctDtlId is required")
            val subscription = member.subscriptions.firstOrNull { it["acctDtlId"] == id }
                ?: throw HttpError(404, "No subscription $id", "NOT_FOUND")
            subscription["autoRenewing"] = enabled
            subscription["expiresAt"] = if (enabled) null else subscription["renewsAt"]
            Reply(204)
        }
        // Boost (top spot): the app posts here only to start a boost (MemberManager.startBoost); that
        // many boosts (one without a count) are taken from the balance and a new activation starts.
        backend.route("POST", "/api/topspot/status") { call ->
            val member = member(call.requireUser().userId)
            val count = (call.json["count"] as? Number)?.toInt() ?: 1
            run {
                if (count < 1) throw HttpError(400, "count must be positive")
                synchronized(member) {
                    if (member.boosts < count) throw HttpError(409, "Not enough boosts", "INSUFFICIENT_BALANCE")
                    member.boosts -= count
                    member.boostsUsed += count
                    val now = System.currentTimeMillis()
                    member.boostActivatedAt = now
                    member.boostExpiresAt = now + boostDurationMs * count
                }
            }
            val active = member.boostExpiresAt > System.currentTimeMillis()
            Reply(body = mapOf("mostRecentActivation" to mapOf(
                "isActive" to active,
                "activatedAt" to member.boostActivatedAt.takeIf { it > 0 }?.let { iso(it) },
                "expiresAt" to member.boostExpiresAt.takeIf { it > 0 }?.let { iso(it) },
            )))
        }
        // The summary shown once a boost has ended: the boosts used and left, in the dialog's texts.
        backend.route("GET", "/api/affinity/topspotsummaryconfig") { call ->
            val member = member(call.requireUser().userId)
            Reply(body = mapOf(
                "previousUsage" to member.boostsUsed,
                "title" to "Your boost summary",
                "subtitle" to "Boosts used: ${member.boostsUsed}. Boosts left: ${member.boosts}.",
                "actionCtaText" to if (member.boosts > 0) "Boost again" else "Get more boosts",
                "exitCtaText" to "Not now",
            ))
        }
    }

    private fun rateCard(type: Int, card: Card, currency: String, sourceEvent: String): Map<String, Any?> {
        val symbol = runCatching { java.util.Currency.getInstance(currency).getSymbol(Locale.US) }.getOrDefault("$")
        return mapOf(
            "appRateCardKey" to type * 1000 + card.products.size,
            "rateCardRefId" to "${card.name}-${sourceEvent.ifBlank { "none" }}-${System.nanoTime()}",
            "rateCardType" to type,
            "rateCardTypeName" to card.name,
            "header" to mapOf("title" to card.title, "subTitle" to card.subTitle),
            "packages" to card.products.mapIndexed { index, p ->
                mapOf(
                    "displayOrder" to index,
                    "vendorProductId" to p.vendorProductId,
                    "description" to p.description,
                    "isDefault" to (index == 0),
                    "price" to p.price,
                    "pricePerUnit" to Math.round(p.price / p.count * 100) / 100.0,
                    "perUnitDescription" to if (card.category == 2) "per month" else "each",
                    "count" to p.count,
                    "cta" to mapOf("text" to "Get ${card.title}"),
                    "legal" to mapOf("textHtml" to if (card.category == 2) "Renews at $symbol${p.price} until cancelled in the store." else "One-time purchase."),
                    "features" to card.features.map { mapOf("title" to featureName(it), "subTitle" to card.subTitle, "featureType" to it) },
                )
            },
            "currencyCode" to currency,
            "currencySymbol" to symbol,
            "category" to card.category,
            // The who-liked-you offer is a limited one: it ends half an hour after it is served.
            "offerDetails" to if (type == 8) mapOf("endsAt" to iso(System.currentTimeMillis() + 30 * 60 * 1000L)) else null,
            "categoryName" to if (card.category == 2) "Subscription" else "Consumable",
        )
    }

    /** The feature names as the member's enabled features list them. */
    private fun featureName(featureType: Int): String = when (featureType) {
        1 -> "Boost"
        2 -> "SuperLike"
        3 -> "Rewind"
        6 -> "UnlimitedLikes"
        7 -> "InterestReceived"
        8 -> "Notes"
        9 -> "ReadReceipt"
        10 -> "AdvancedFilters"
        11 -> "PriorityLikes"
        12 -> "PrivateMode"
        else -> "Feature$featureType"
    }

    private fun iso(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
}
