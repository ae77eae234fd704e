package com.altavex.hkb_andriod.model;

/**
 * A picked picture's local path, held by the feedback screens (not a server reply).
 */
public class ImageData {
    private String imagename;

    public String getImagename() { return imagename; }

    public void setImagename(String imagename) { this.imagename = imagename; }
}
