package com.obnetia.brisque.javaFE.operations.common;

import java.awt.Color;

import javax.swing.ImageIcon;

/**
 * Wraps an item of a combo box or list so that it can be disabled, coloured or given an icon.
 * The wrapper stands for its item: it shows the item's text and equals the item itself as well
 * as any wrapper of an equal item, so the models can be searched with the plain value.
 */
class ComboItem implements CanEnable
{
    /**
     * Two wrappers of equal items are equal, and a wrapper equals its plain item. A null item
     * equals only null or a wrapper of null.
     */
    Object obj;
    boolean isEnable;
    Color color = null;
    ImageIcon icon = null;

    ComboItem(Object obj, boolean isEnable)
    {
        this.obj = obj;
        this.isEnable = isEnable;
    }

    ComboItem(Object obj)
    {
        this(obj, true);
    }

    public boolean isEnabled()
    {
        return isEnable;
    }

    public void setEnabled(boolean isEnable)
    {
        this.isEnable = isEnable;
    }

    public Color getColor()
    {
        return color;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public ImageIcon getIcon()
    {
        return icon;
    }

    public void setIcon(ImageIcon icon)
    {
        this.icon = icon;
    }

    public boolean equals(Object o)
    {
        if (o instanceof ComboItem)
            o = ((ComboItem)o).obj;
        // A wrapper given as the argument is unwrapped first, so its item is compared and not the
        // wrapper.
        return (obj == null) ? o == null : obj.equals(o);
    }

    /**
     * Hashes like the wrapped item, so a wrapper and its plain item land alike in hash lookups; a
     * null item hashes to 0, in step with equals.
     */
    public int hashCode()
    {
        return (obj == null) ? 0 : obj.hashCode();
    }

    public String toString()
    {
        // A null item is shown as empty text.
        return (obj == null) ? "" : obj.toString();
    }
}
