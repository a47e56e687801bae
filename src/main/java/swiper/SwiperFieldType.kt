package swiper

/** A profile field that a swiper configuration item shows; [value] is its id in the configuration. */
enum class SwiperFieldType(val value: Int) {
    Essay(1), Occupation(2), Gender(3), Education(4), FaithStatement(5), Distance(6), Denomination(7), Videos(8);

    companion object {
        /** Unknown ids fall back to [Essay]. */
        fun fromValue(value: Int): SwiperFieldType = entries.firstOrNull { it.value == value } ?: Essay
    }
}
