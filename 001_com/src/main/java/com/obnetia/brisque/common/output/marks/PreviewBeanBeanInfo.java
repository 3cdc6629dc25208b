/*
 * Supplies JavaBeans metadata for PreviewBean: no properties are listed, and an icon is loaded
 * only when the filename field for the requested kind is set; otherwise null is returned.
 */
package com.obnetia.brisque.common.output.marks;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class PreviewBeanBeanInfo extends SimpleBeanInfo
{
	static Class previewBeanClass;
	/**
	 * The PreviewBean class is looked up by name once and cached in the static field, and later
	 * instances reuse it.
	 */
	private Class beanClass = (previewBeanClass == null) ? (previewBeanClass = loadClass("com.obnetia.brisque.common.output.marks.PreviewBean")) : previewBeanClass;
	private String iconColor16x16Filename;
	private String iconColor32x32Filename;
	private String iconMono16x16Filename;
	private String iconMono32x32Filename;

	public PreviewBeanBeanInfo()
	{
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// An empty array, unlike null, tells the Introspector there are no properties instead of
		// letting it fall back to reflection.
		return new PropertyDescriptor[0];
	}

	public Image getIcon(int iconKind)
	{
		switch (iconKind)
		{
		case BeanInfo.ICON_COLOR_16x16:
			return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename) : null;
		case BeanInfo.ICON_COLOR_32x32:
			return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename) : null;
		case BeanInfo.ICON_MONO_16x16:
			return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename) : null;
		case BeanInfo.ICON_MONO_32x32:
			return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename) : null;
		default:
			return null;
		}
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A missing class becomes an unchecked error, so the field initializer needs no throws
			// clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
