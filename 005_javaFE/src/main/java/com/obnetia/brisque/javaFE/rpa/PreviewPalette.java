package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.ui.VMenuItem;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDnDApplication;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.rpa.raster.ElementPalette;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The base class for all preview palettes. OF course these are only 
 * internal frame based palettes and their purpose is to keep them in 
 * one place and allow thier subclasses to provide some specific content
 * */
public abstract class PreviewPalette implements BApplication, BDnDApplication, ActionListener{
	/**
	 * The frame is positioned only on the first content set, then left wherever the user moves it.
	 */
	protected PreviewMediator med;
	protected JPanel contentPane;
	protected BInternalFrame intFrame;
	protected static Color bgColor = new Color(220, 220, 220);
	protected boolean firstTime = true;
	
	public void initApp(BCenter center, Object[] args) {
		initApp(args);
	}

	/**
	 * args[0] must be the PreviewMediator. The palette registers itself with it at the end of this
	 * method, so getAppID and getAppTitle must already work.
	 */
	public void initApp(Object[] args) {
		med = (PreviewMediator) args[0];

		BorderLayout bl = new BorderLayout();
		bl.setHgap(0);
		bl.setVgap(0);
		contentPane = new JPanel(bl);
		// Fixes the preferred width at 242; the height of 0 is decided by the panel that is later
		// put in.
		contentPane.setPreferredSize(new Dimension(242, 0));

		med.setPalette(this);
	}

	/**
	 * Set subclass provided panel to the this palette panel.
	 * @param panel, which should be shown
	 * */
	public void setContentPanel(JPanel panel) {
		contentPane.removeAll();
		contentPane.add(panel);
	
		intFrame.setContentPanePreferredSize(panel.getPreferredSize());
		
		if (firstTime) {
			Rectangle rect = med.getDesktop().getPaneBounds();
			Point ptn = intFrame.getLocation();
			// Places the frame at the right edge of the desktop pane with a 12 pixel margin, for
			// example a pane 1000 wide gives x = 1000 - 242 - 12 = 746.
			intFrame.setLocation(rect.width - contentPane.getPreferredSize().width - 12, ptn.y);
			firstTime = false;
		}
		
		contentPane.setBackground(bgColor);
		pack();
	}

	/**
	 * Removes given JPanel from this palettes panel
	 * @param panel, which should be removed
	 * */
	public void removePanel(JPanel panel){
		contentPane.remove(panel);
	}
	
	/**
	 * @return true if this palette is visible at the moment
	 * */
	public boolean isVisible() {
		return intFrame.isVisible();
	}
	
	/**
	 * Sets visibilaity property to the specified value. For the element 
	 * palette also records the visibility on the currently active frame.
	 * @param value
	 */
	public void setVisible(boolean value) {
		intFrame.setVisible(value);
		
		// Only the element palette records its visibility on the active frame; with no active
		// frame nothing is recorded.
		if (getAppID().equals(ElementPalette.APP_ID)) {
			PreviewPlugIn frame = med.focusManager.getActiveFrame(); 
			if (frame != null) frame.elementPaletteVisible = value;
		}
	}
	
	public abstract String getAppID();
	public abstract String getAppTitle();
	public String getAppIconifyTitle() {
		return getAppTitle();
	}
	
	public Icon getAppIcon() {
		String in = "images/mv/Info16.gif";
		return (Icon) (BAAUtils.loadImageIcon(in));
	}

	public void closeApp() {
		med.closePalette(getAppID());
	}

	public JComponent getAppComponent() {
		return contentPane;
	}
	
	public boolean isAppMaximizable() {return false;}

	public boolean isAppResizable() {return false;}

	public boolean isAppClosable() {return true;}
	
	public boolean isAppIconifiable() {return true;}
	
	public Object[] getReturnValue(String targetAppID){
		return null; 
	}

	public void modalAppClosed(Object[] objs){}

	public void updateAppStatus(Object[] status){}

	public Object[] getDnDData() { return null; }

	/**
	 * Palettes start hidden; they are shown through the menu item or setPalettePanel.
	 */
	public void setAppInternalFrame(BInternalFrame iMyFrame) { 
		intFrame = iMyFrame;
		intFrame.setVisible(false);
	}
	
	public void pack() {
		intFrame.pack();
	}
	
	public Vector getDnDSources() {return null;}

	public Vector getDnDTargets() {return null;}

	public int startDragAndDrop(Component sourceComp, int x, int y) {return 0;}
	
	public int acceptDragAndDrop(Component sourceComp, Component destComp, int x, int y) {return 0;}
	
	public void dragAndDrop(Component sourceComp, Component destComp, int x, int y, int type) {}
	
	public void dragAndDropEnd(Component sourceComp, boolean success) {}
	
	/**
	 * According to IDs
	 * */
	public boolean equals(Object o) {
		if (o instanceof PreviewPalette) {
			PreviewPalette palette = (PreviewPalette)o;
			return palette.getAppID().equals(getAppID());
		}
		
		return false;	
	}
	
	/**
	 * Use appID for the hashcode
	 * */
	public int hashCode() {
		return getAppID().hashCode();
	}
	
	/**
	 * The handler flips the item's check state itself and then shows or hides the palette to match
	 * it.
	 */
	public void actionPerformed(ActionEvent e) {
		VMenuItem check = (VMenuItem) e.getSource();
		check.setSelected(!check.isSelected());
		
		if (check.isSelected()) setVisible(true);
		else setVisible(false);
	}
	
	public void itemStateChanged(ItemEvent e) {
		VMenuItem check = (VMenuItem) e.getItem();
		
		if (check.isSelected()) setVisible(true);
		else setVisible(false);
	}
}
