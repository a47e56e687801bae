package types

/** How a user's thumbnail is shown: the photo at its URL, or the silhouette placeholder; [value] as the backend sends it (primaryPhotoUriType). */
enum class ThumbnailType(val value: Int) {
    Universal(0), Silhouette(1);
}
