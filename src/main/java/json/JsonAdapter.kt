package json

/**
 * An object holding a Moshi @FromJson/@ToJson pair for [T]; the app's Moshi is built with these
 * objects added.
 */
interface JsonAdapter<T>
