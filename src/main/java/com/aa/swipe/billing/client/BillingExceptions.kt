package com.aa.swipe.billing.client

/** The store reports billing as unavailable on this device (service or billing unavailable). */
class BillingUnavailableException : Exception("Billing unavailable")

/** The connection to the store could not be set up. */
class BillingSetupException : Exception("Billing setup failed")

/** The store returned no details for the requested product. */
class MissingProductDetailsException : Exception("Missing product details")
