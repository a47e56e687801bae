/*
 * Named group of image files that the photo picker shows as an album, using the first image as its
 * cover.
 */
package com.aa.swipe.model;

import com.aa.swipe.photo.picker.AlbumPickerAdapter;

import java.util.ArrayList;

public class Folder implements AlbumPickerAdapter.Album {
    private String folderName;
    private ArrayList<FileImage> images;

    public Folder(String folderName) {
        this.folderName = folderName;
        this.images = new ArrayList<>();
    }

    public String getFolderName() {
        return this.folderName;
    }

    @Override
    public String getImageLocation() {
        // A null or empty list gives a null cover; otherwise the cover is the path of element 0,
        // so the list's order decides it.
        if (this.getImages() == null || this.getImages().size() <= 0) return null;
        return this.getImages().get(0).getPath();
    }

    public ArrayList<FileImage> getImages() {
        return this.images;
    }

    @Override
    public String getName() {
        return this.folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Replaces the list reference, so later getImageLocation calls read the new list, and passing
     * null makes the cover null.
     */
    public void setImages(ArrayList<FileImage> images) {
        this.images = images;
    }
}
