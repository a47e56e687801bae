package photosource

/** Where an uploaded photo came from. */
enum class PhotoImageSource {
    Default,
    Camera,
}
