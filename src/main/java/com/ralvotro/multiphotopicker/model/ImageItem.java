package com.ralvotro.multiphotopicker.model;

/**
 * A picture in the picker grid: its thumbnail and original file, and whether it is picked.
 */
public class ImageItem {
    /**
     * May be empty; displayBmp then shows sourcePath.
     */
    public String thumbnailPath;
    public String sourcePath;
    public boolean isSelected;
}
