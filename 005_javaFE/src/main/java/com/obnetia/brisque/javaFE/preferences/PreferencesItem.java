/*
 * A list entry for the preferences view that shows a text with an indented icon, built from an
 * Operation, a panel class, or a text and icon. A null Operation leaves the item unlicensed, which
 * makes getFont return the italic font. setKey must be called before getID, because getID builds
 * its result in a buffer that setKey creates.
 */
package com.obnetia.brisque.javaFE.preferences;

import com.obnetia.brisque.common.ui.BRenderingDelegateAdapter;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.javaFE.appclient.Operation;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.Icon;

public class PreferencesItem extends BRenderingDelegateAdapter {

    private String key;

    private String logicName;

    private StringBuffer sb;

    /**
     * Length of the key plus the underscore, kept so getID can cut the buffer back to that prefix.
     */
    private int zeroLength;

    private boolean isLicensed = true;

    private boolean isSeparator = false;

    private boolean isConstructed = false;
    
    private Class myPanelClass;
    
    private final IndentIcon ii = new IndentIcon();
    
    private final static int space = 10;

	public PreferencesItem(Operation oper) {
		
		// With a null operation no text, icon or logic name is set; the item is only marked
		// unlicensed.
		if( oper != null ) {
			
            setText(oper.getDisplayName());
			
			ii.icon = oper.getIcon16();
			
            setLogicName(oper.getName());
            
		} else {
			
			setLicensed(false);
		}
		
		init();
	}
	
	public PreferencesItem(String text, Class panelClass) {
		
		setText(text);
		
		setPanelClass(panelClass);
		
		init();
	}
	
	public PreferencesItem(String text, Icon icon) {
		
		setText(text);
		
		ii.icon = icon;
		
		init();
	}

	private void init() {
		
		// Every constructor ends here, so each item's icon is shifted right by one step of space
		// pixels.
		ii.depth = 1;
		
		setIcon(ii);
	}

	public Font getFont() {
		
		if( isLicensed() )
		
			return super.getFont();
			
		return BUI.getItalicFont();
	}
    
    private void setPanelClass(Class clazz) {
    	
    	myPanelClass = clazz;
    }
    
    public void setLogicName(String logicName) {
        
        this.logicName = logicName;
    }
    
    public String getLogicName() {
    	
    	return logicName;
    }
    
    public boolean isConstructed() {
    	
    	return isConstructed;
    }
    
    public void setConstructed(boolean b) {
    	
    	isConstructed = b;
    }
    
    public Class getPanelClass() {
    	
    	return myPanelClass;
    }
	
	public String getKey() {
		
		return key;
	}
	
	public void setKey(String key) {
		
		this.key = key;
		
		this.sb = new StringBuffer(key);
		
		sb.append('_');
		
		zeroLength = sb.length();
	}
	
	/**
	 * Cutting back to zeroLength drops the previous text, so key "net" with text "Proxy" gives
	 * "net_Proxy" on every call.
	 */
	public String getID() {
		
		sb.setLength(zeroLength);
		
		sb.append(getText());
		
		return sb.toString();
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {

		// Two items are equal when their texts match, whatever their keys, icons or panel classes.
		if( obj instanceof PreferencesItem ) {
			
		return getText().equals(((PreferencesItem)obj).getText());
		}
		
		return super.equals(obj);
	}

	/**
	 * @return Returns the isSeparator.
	 */
	public boolean isSeparator() {
		
		return isSeparator;
	}

	/**
	 * @param isSeparator 
	 * 				The isSeparator to set.
	 */
	public void setSeparator(boolean isSeparator) {
		
		this.isSeparator = isSeparator;
	}

	/**
	 * @return Returns the isLicensed.
	 */
	public boolean isLicensed() {
		return isLicensed;
	}

	/**
	 * @param isLicensed 
	 * 				The isLicensed to set.
	 */
	public void setLicensed(boolean isLicensed) {
		
		this.isLicensed = isLicensed;
	}

	static class IndentIcon implements Icon {
		
		Icon icon = null;
		
		int depth = 0;

		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			if( icon != null ) {
				
				icon.paintIcon(c, g, x + depth*space, y);
			}
		}

		public int getIconWidth() {
			
			int w = (icon != null? icon.getIconWidth() : 0);
			
			// The indent counts toward the width, so a 16-pixel icon at depth 1 reports 26, and a
			// null icon still reports 10.
			return w + depth*space;
		}

		public int getIconHeight() {
			
			return (icon != null? icon.getIconHeight() : 0);
		}
		
	}

}
