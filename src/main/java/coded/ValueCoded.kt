package coded

/** An enum sent to and from the backend as its integer [value]. */
interface ValueCoded {
    val value: Int
}
