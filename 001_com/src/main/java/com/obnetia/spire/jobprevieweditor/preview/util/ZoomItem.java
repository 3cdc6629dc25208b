/*
 * Wraps a zoom percentage for display; toString appends a percent sign to the float text, so 50
 * shows as 50.0%.
 */
package com.obnetia.spire.jobprevieweditor.preview.util;

public class ZoomItem {

	private float zoom_percent;

    public ZoomItem(float zoom) {
		zoom_percent = zoom;
    }

    public float getZoom() {
        return zoom_percent;
    }

    public String toString() {
        return zoom_percent+"%";
    }
}
