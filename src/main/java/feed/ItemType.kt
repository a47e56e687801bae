package feed

/** Kind of one section of a profile in the swiper feed (also the swiper configuration's item name). */
enum class ItemType {
    FullScreenPhoto, Photo, ProfileHeader, PhotoCarousel, Essay, Bio, UserProfileAttributes, TextPrompt, VoicePrompt,
    TikTok, ShareReportBlock, BackToTop,
}
