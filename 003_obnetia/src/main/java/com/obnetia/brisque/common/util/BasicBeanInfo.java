package com.obnetia.brisque.common.util;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

import javax.swing.GrayFilter;

/**
 * Basic methods for beans Info. beans info for java beans should extend this class rather than
 * extending SimpleBeanInfo.
 */
public abstract class BasicBeanInfo extends SimpleBeanInfo
{

    protected Image iconMono32x32;
    protected Image iconMono16x16;
    protected Image iconColor32x32;
    protected Image iconColor16x16;
    private String iconBaseName = null;

    /**
     * Used to create icon objects. This implementation uses the class name to deside the icon image names. This
     * implementation assumes that there is a diractory named "images" under the java package contatining the beans.
     * The java package is extracted from the full name of the class.
     */
    public Image getIcon(int iconKind)
    {
        Image icon = null;

        // The base path is worked out once and kept for later calls.
        if (iconBaseName == null)
        {
            // Assume that icon files reside in an "images"
            // subdirectory of location of root of class.
            // Assume that names of images are the name of the class,
            // followed by 16 or 32 depending on size.
            // For example com.test.MyIconBeanInfo uses
            // com/test/images/MyIcon16.gif, for 16 by 16 color Icon.
            String clazzName = getClass().getName();
            // Example: com.test.MyIconBeanInfo gives "com/test/images/MyIcon". The class name must
            // contain "BeanInfo", or substring throws.
            String iconPath = clazzName.substring(0,
                    clazzName.lastIndexOf('.')+1);
            iconPath = iconPath.replace('.', '/') + "images/";

            // Truncate "BeanInfo" from class name.
            String iconName = clazzName.substring(clazzName.lastIndexOf('.')+1,
                    clazzName.indexOf("BeanInfo"));
            iconBaseName = iconPath + iconName;
        }
        String iconName = iconBaseName;
        switch (iconKind)
        {
            // The color and mono icons of a size use the same file; the mono icon is a grayed copy
            // made from it.
            case BeanInfo.ICON_COLOR_16x16:
                icon = iconColor16x16;
                iconName += "16.gif";
                break;
            case BeanInfo.ICON_COLOR_32x32:
                icon = iconColor32x32;
                iconName += "32.gif";
                break;
            case BeanInfo.ICON_MONO_16x16:
                icon = iconMono16x16;
                iconName += "16.gif";
                break;
            case BeanInfo.ICON_MONO_32x32:
                icon = iconMono32x32;
                iconName += "32.gif";
                break;
            default:
                return null;
        } // switch

        if (icon == null)
        {
            // The loaded image is cached in both its color and mono forms, so either kind of the
            // same size loads only once.
            icon = BAAUtils.loadImageIcon(iconName).getImage();
            // initiate both the color and the mono icon of this size
            switch (iconKind)
            {
                case BeanInfo.ICON_COLOR_16x16:
                    iconColor16x16 = icon;
                    iconMono16x16 = GrayFilter.createDisabledImage(icon);
                    break;
                case BeanInfo.ICON_COLOR_32x32:
                    iconColor32x32 = icon;
                    iconMono32x32 = GrayFilter.createDisabledImage(icon);
                    break;
                case BeanInfo.ICON_MONO_16x16:
                    iconColor16x16 = icon;
                    iconMono16x16 = GrayFilter.createDisabledImage(icon);
                    // A mono request returns the grayed image, not the color image that was just
                    // loaded.
                    icon = iconMono16x16;
                    break;
                case BeanInfo.ICON_MONO_32x32:
                    iconColor32x32 = icon;
                    iconMono32x32 = GrayFilter.createDisabledImage(icon);
                    icon = iconMono32x32;
                    break;
            }
        } // if

        return icon;
    } // getIcon
} // class
