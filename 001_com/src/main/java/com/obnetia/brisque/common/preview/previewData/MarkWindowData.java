/*
 * Serializable pairing of a mark's rectangle with the path of its raster, the form in which
 * PageData receives mark windows to union into a spot's bounds.
 */
package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;

public class MarkWindowData implements Serializable {

    RectangleD markRec;
    
    String rasterPath;

    public  MarkWindowData() {
        markRec = new RectangleD();
        rasterPath = "";
    }

    public MarkWindowData(double x,double y, double width,double height,String rasterPath) {
        markRec = new RectangleD(x,y,width, height);
        this.rasterPath=rasterPath;
    }

    public RectangleD getMarkRec() {
        return markRec;
    }

    /**
     * Updates the held rectangle through setRect instead of replacing the field, so a rectangle
     * obtained earlier from getMarkRec sees the new values.
     */
    public void setMarkRec(RectangleD rec) {
       markRec.setRect(rec);
    }

    public String getRasterPath() {
        return rasterPath;
    }

    public void setRasterPath(String path) {
        rasterPath = path;
    }

    /**
     * Gives the class name followed by x, y, w, h and path inside brackets.
     */
    public String toString() {
	return new StringBuffer()
            .append(this.getClass().getName())
            .append("[x=").append(markRec.getX())
            .append(",y=").append(markRec.getY())
            .append(",w=").append(markRec.getWidth())
            .append(",h=").append(markRec.getHeight())
            .append(",path=").append(rasterPath)
            .append("]")
            .toString();
    }
}
