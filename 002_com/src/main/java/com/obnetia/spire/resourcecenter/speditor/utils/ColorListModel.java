/*
 * A Swing list model that holds the PantoneColor entries of one type code. Entries can be added
 * without an event and announced later in one event through update(), which suits bulk loading.
 * sort relies on the entries' natural ordering, so every element must be a Comparable
 * PantoneColor.
 */
package com.obnetia.spire.resourcecenter.speditor.utils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.AbstractListModel;

public class ColorListModel extends AbstractListModel {
    private ArrayList colors = new ArrayList();
    private String type;

    public ColorListModel(String type) {
        this.type = type;
    }

    /**
     * There is no bounds check, so an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public Object getElementAt(int index) {
        return colors.get(index);
    }

    public int getSize() {
        return colors.size();
    }

    public void addColor(PantoneColor color, boolean update) {
        colors.add(color);

        if (update)
            fireContentsChanged(this, 0, colors.size() - 1);
    }

    public void removeColor(PantoneColor color) {
        // Removal matches by equals, and a change event fires only when an entry was actually
        // removed.
        if (colors.remove(color))
            fireContentsChanged(this, 0, colors.size() - 1);
    }

    public String getType() {
        return type;
    }

    public void update() {
        fireContentsChanged(this, 0, colors.size() - 1);
    }

    /**
     * A linear scan that returns the first entry whose name equals colorName exactly, or null when
     * none does.
     */
    public PantoneColor findColor(String colorName) {
        for (int i = 0; i < colors.size(); i++) {
            PantoneColor tmpColor = (PantoneColor) colors.get(i);
            String tmpName = tmpColor.getName();
            if (tmpName.equals(colorName)) {
                return tmpColor;
            }
        }

        return null;
    }

    public void sort() {
        // Sorting fires no event, so call update() afterwards to make views redraw.
        Collections.sort(colors);
    }
}
