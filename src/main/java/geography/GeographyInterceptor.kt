package geography

import okhttp3.Interceptor

/** Adds the device's location to the requests that ask for it. */
interface GeographyInterceptor : Interceptor
