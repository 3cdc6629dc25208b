/*
 * Describes BGridLayoutConstrain to the JavaBeans introspector. It exposes the col and row
 * properties through their getter and setter pairs, with readable display names. It also returns
 * the superclass's BeanInfo as additional info, so inherited properties still appear. The private
 * icon filename fields are never assigned here, so getIcon returns null for every icon kind.
 */
package com.obnetia.brisque.common.output.ui;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class BGridLayoutConstrainBeanInfo extends SimpleBeanInfo {
	private Class beanClass = BGridLayoutConstrain.class;
	private String iconColor16x16Filename;
	private String iconColor32x32Filename;
	private String iconMono16x16Filename;
	private String iconMono32x32Filename;
	

    public PropertyDescriptor[] getPropertyDescriptors() {
		// If beanClass lacks any of the named accessors, the PropertyDescriptor constructor throws
		// IntrospectionException. The method then prints the trace and returns null, which
		// BeanInfo treats as a request for automatic analysis.
		try {
			PropertyDescriptor _col
				= new PropertyDescriptor ( "col", beanClass, "getCol", "setCol" );
			_col.setDisplayName ( "Column" );
			_col.setShortDescription ( "Column" );
			PropertyDescriptor _row
				= new PropertyDescriptor ( "row", beanClass, "getRow", "setRow" );
			_row.setDisplayName ( "Row" );
			_row.setShortDescription ( "Row" );
			
			PropertyDescriptor [] pds = new PropertyDescriptor [] {
				_col,
				_row,
			};
			return pds;
		}
		catch(IntrospectionException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	public Image getIcon(int iconKind) {
		switch ( iconKind ) {
			case BeanInfo.ICON_COLOR_16x16:
				return iconColor16x16Filename != null ? loadImage ( iconColor16x16Filename ) : null;
			case BeanInfo.ICON_COLOR_32x32:
				return iconColor32x32Filename != null ? loadImage ( iconColor32x32Filename ) : null;
			case BeanInfo.ICON_MONO_16x16:
				return iconMono16x16Filename != null ? loadImage ( iconMono16x16Filename ) : null;
			case BeanInfo.ICON_MONO_32x32:
				return iconMono32x32Filename != null ? loadImage ( iconMono32x32Filename ) : null;
		}
		return null;
	}
	public BeanInfo[] getAdditionalBeanInfo() {
		// If the superclass info cannot be built, the method returns null, meaning no additional
		// info is supplied.
		Class superclass = beanClass.getSuperclass();
		try {
			BeanInfo superBeanInfo = Introspector.getBeanInfo ( superclass );
			return new BeanInfo[] { superBeanInfo };
		}
		catch(IntrospectionException ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
