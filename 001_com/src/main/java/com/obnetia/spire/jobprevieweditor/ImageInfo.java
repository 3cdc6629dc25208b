/*
 * Holder for one image's pixels: the displayed width and height, an optional original width and
 * height, the packed pixel array, and a name or a page number as its identifier. Fields are
 * assigned only by the constructors, and no setters exist.
 */
package com.obnetia.spire.jobprevieweditor;

/**
 * Container holds required <p>
 * information about image
 */

public class ImageInfo {
    private int width;
    private int height;

    /**
     * These stay 0 when one of the four-argument constructors is used.
     */
    private int original_width;
    private int original_height;

    /**
     * ImagePane copies this with setRGB, using width as the row stride, so pixel (x, y) is read
     * from data[y * width + x] and the array needs at least width * height entries. The array is
     * stored as given, and getData returns the same reference.
     */
    private int data[];
    private String name;

    /* name and pageNumber are alternative identificators: */
    
    private Integer pageNumber;

    /**
     * Identifies the image by name and leaves pageNumber null.
     */
    public ImageInfo(String name, int width, int height, int data[]) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.data = data;
    }

    /**
     * Identifies the image by page number and leaves name null.
     */
    public ImageInfo(Integer pageNumber, int width, int height, int data[]) {
        this.pageNumber = pageNumber;
        this.width = width;
        this.height = height;
        this.data = data;
    }

    /**
     * Delegates to the name constructor, then records the original size.
     */
    public ImageInfo(String name, int width, int height, int original_width, int original_height, int data[]) {
        this(name, width, height, data);
        this.original_width = original_width;
        this.original_height = original_height;
    }

    public ImageInfo(Integer pageNumber, int width, int height, int original_width, int original_height, int data[]) {
        this(pageNumber, width, height, data);
        this.original_width = original_width;
        this.original_height = original_height;
    }

    public Integer getPageNumber() {
    	return this.pageNumber;
    }
    
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOriginalWidth() {
        return original_width;
    }

    public int getOriginalHeight() {
        return original_height;
    }

    public int[] getData() {
        return data;
    }

    public String getName() {
        return name;
    }
}
