package state

import com.aa.swipe.model.FileImage
import com.aa.swipe.model.Folder

/** The photo picker's screen: albums loaded, one album's images shown, an image picked. */
sealed class PhotoPickerState {
    class Initial : PhotoPickerState()
    class AlbumsLoaded(val albums: List<Folder>) : PhotoPickerState()
    class AlbumSelected(val albumName: String, val images: List<FileImage>) : PhotoPickerState()
    class FileImageSelected(val fileImage: FileImage) : PhotoPickerState()
}
