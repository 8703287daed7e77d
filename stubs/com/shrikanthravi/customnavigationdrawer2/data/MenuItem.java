package com.shrikanthravi.customnavigationdrawer2.data;

/**
 * Stand-in for the custom navigation drawer library's MenuItem (not served by any registry here):
 * a menu entry's title and icon.
 */
public class MenuItem {
    private final String title;
    private final int imageId;

    public MenuItem(String title, int imageId) {
        this.title = title;
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageId() {
        return imageId;
    }
}
