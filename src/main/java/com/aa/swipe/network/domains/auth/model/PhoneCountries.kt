/*
 * Wraps the response's list of countries; Country resolves in this package.
 */
package com.aa.swipe.network.domains.auth.model

data class PhoneCountries(val countries: List<Country>)
