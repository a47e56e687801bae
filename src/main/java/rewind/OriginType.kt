package rewind

/** Where a rewind was asked for. */
enum class OriginType { Default, Swiper, SwiperSocial }
