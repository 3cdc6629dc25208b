/*
 * Carries the parameters of one preview request: two corner points, a zoom factor, a numeric type,
 * the preview and after flags, and optional gradation, HSL and brightness/contrast settings.
 * LowResManager scales p1 and p2 and takes p2 minus p1 as the width and height of the cut.
 */
package com.obnetia.spire.jobprevieweditor.preview.util;

import com.obnetia.spire.javabase.datasource.DataDocObjects.BrightnessContrastInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.HSLTableInfo;

import java.awt.Point;

public class PreviewRequest {

    /**
     * The points are stored as given, not copied, so later changes to the caller's Point objects
     * show through in this request.
     */
    private Point p1, p2;
    private float zoom;
    private int previewType;
    private boolean preview = true;
    private boolean after = false;
    private GradationInfo grd_info;
    private HSLTableInfo hsl_info;
    private BrightnessContrastInfo bct_info;
    /**
     * previewType tells the receiver the type of the request.
     */
    public PreviewRequest(int previewType, Point p1, Point p2, float zoom) {
        // The short form sets preview to true and after to false, and leaves all three adjustment
        // settings null.
        this (previewType, p1, p2, zoom, true, false, null, null, null);
    }

    public PreviewRequest(int previewType, Point p1, Point p2, float zoom, boolean preview, boolean after, GradationInfo grd_info, HSLTableInfo hsl_info, BrightnessContrastInfo bct_info) {
        this.previewType = previewType;
        this.p1 = p1;
        this.p2 = p2;
        this.zoom = zoom;
        this.preview = preview;
        this.after = after;
        this.grd_info = grd_info;
        this.hsl_info = hsl_info;
        this.bct_info = bct_info;
    }

    public Point getP1() {
        return p1;
    }

    public Point getP2() {
        return p2;
    }

    public float getZoom() {
        return zoom;
    }

    public int getPreviewType() {
        return previewType;
    }

    public boolean isPreview() {
        return preview;
    }

    /**
     * Flags and adjustment settings can be changed after construction; points, zoom and type
     * cannot.
     */
    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isAfter() {
        return after;
    }


    public void setAfter(boolean after) {
        this.after = after;
    }

    public GradationInfo getGradation() {
        return grd_info;
    }

    public void setGradation(GradationInfo info) {
        this.grd_info = info;
    }

    public HSLTableInfo getHSL() {
        return hsl_info;
    }

    public void setHSL(HSLTableInfo info) {
        this.hsl_info = info;
    }

    public BrightnessContrastInfo getBrightnessContrast() {
        return bct_info;
    }

    public void setBrightnessContrast(BrightnessContrastInfo info) {
        this.bct_info = info;
    }
}
