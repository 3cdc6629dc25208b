/*
 * Serves as a BeanInfo base that derives the described bean class and its icon file names from the
 * runtime subclass's name minus its last eight characters, marking the bean as not a container.
 */
package com.obnetia.brisque.common.ui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

import javax.swing.GrayFilter;

public class BBeanInfo extends SimpleBeanInfo {

	@Override
	public BeanDescriptor getBeanDescriptor() 
	{
		BeanDescriptor bd = null;
		
		String s = getClass().getName();
		// For a subclass named p.FooBeanInfo this yields p.Foo; if that class fails to load, null
		// is returned.
		s = s.substring(0,s.length()-8); // cut the BeanInfo suffix
		Class c;
		try 
		{
			c = Class.forName(s);
		}
		catch (Exception e) 
		{
			c = null;
		}
		
		if (c != null) {
			bd = new BeanDescriptor(c);
			bd.setValue("isContainer",Boolean.FALSE);
		}
		
		return bd;
	}
	
    @Override
    public Image getIcon(int iconKind) {

    	String s = getClass().getName();
    	// p.FooBeanInfo gives images/Foo, then 16.gif or 32.gif; mono kinds are grey-filtered
    	// copies of those images.
    	s = "images/" + s.substring(s.lastIndexOf('.')+1, s.length()-8);
    	
        switch (iconKind) 
        {
	        case BeanInfo.ICON_COLOR_16x16:
	            return loadImage(s+"16.gif");
	            
	        case BeanInfo.ICON_COLOR_32x32:
	        	return loadImage(s+"32.gif");
	        	
	        case BeanInfo.ICON_MONO_16x16:
	        	return GrayFilter.createDisabledImage(loadImage(s+"16.gif"));
	        	
	        case BeanInfo.ICON_MONO_32x32:
	        	return GrayFilter.createDisabledImage(loadImage(s+"32.gif"));
        }
        
        return null;
    }

}
