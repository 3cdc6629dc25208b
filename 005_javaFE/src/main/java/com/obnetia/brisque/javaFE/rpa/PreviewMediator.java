/*
 * Coordinates the image preview. It holds the tool buttons, the menu manager, the palette registry
 * and the tool-state manager, and it passes mouse events from each image panel to whichever tool
 * state is current. Each start method first sets the state in stMgr and then updates the toggle
 * buttons to match. Palettes register through setPalette and are later found by application ID to
 * show, hide, enable or uncheck them. All tool buttons must be registered before a start method or
 * enableRelevantButtons runs, because those methods use the button fields directly.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.ui.BMenuBar;
import com.obnetia.brisque.common.ui.VMenuItem;
import com.obnetia.brisque.javaFE.rpa.raster.RasterMeasurementsBar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class PreviewMediator implements MouseListener, MouseMotionListener {
	private SelectButton selectB;
	private ZoomButton zoomB;
	private MoveButton moveB;
	private ColorPickButton colorPickB;
	private MeasureButton measureB;
	private CropButton cropB;
	/**
	 * Built in the field initializer with this mediator, so every tool state it creates reports
	 * back here. It has no current state until one of the start methods runs.
	 */
	PreviewStateManager stMgr = new PreviewStateManager(this);
	PreviewMenuManager previewMenuMgr;
	RasterMeasurementsBar measurementsBar;
	protected PreviewFocusManager focusManager = new PreviewFocusManager(this);
	protected PreviewDesktop desktop;
	/**
	 * Maps each palette's application ID to a one-entry Hashtable whose only key is the palette
	 * and whose only value is its menu check item. The lookups below read that single key or
	 * value. Registering a second palette with the same ID replaces the earlier entry.
	 */
	protected Hashtable palettes;
	
	public PreviewMediator() {
		previewMenuMgr = new PreviewMenuManager();
		palettes = new Hashtable(); 
		measurementsBar = new RasterMeasurementsBar();
		// The bar starts hidden, and nothing in this class shows it; whoever gets it through
		// getRasterMeasurementsBar controls its visibility.
		measurementsBar.setVisible(false);
	}
	
	public void addJobNameToMenuBar(String imgName, PreviewPlugIn previewPlugIn) {
		previewMenuMgr.addJobNameToMenuBar(imgName, previewPlugIn);
	}
	
	public void removeJobNameFromMenuBar(String imgName, PreviewPlugIn previewPlugIn) {
		previewMenuMgr.removeJobNameFromMenuBar(imgName, previewPlugIn);
	}
	
	public void setMenuJobNameSelected(String imgName) {
		previewMenuMgr.setMenuJobNameSelected(imgName);
	}
	
	public void setWholeMenuEnabled(boolean enabled) {
		previewMenuMgr.setWholeMenuEnabled(enabled);
	}
	
	public BMenuBar getPreviewMenuBar() {
		return previewMenuMgr.getPreviewMenuBar();
	}
	
	public RasterMeasurementsBar getRasterMeasurementsBar() {
		return measurementsBar;
	}
	
	public PreviewFocusManager getFocusManager() {
		return focusManager;
	}
	
	public PreviewMenuManager getPreviewMenuManager() {
		return previewMenuMgr;
	}
	
	/**
	 * The focus manager registers the frame before the listeners are attached, so
	 * findPlugInInstance can map the frame's events back to it. The image panel then fills the
	 * center of the frame.
	 */
	public void addPreviewFrame(PreviewPlugIn previewPlugIn) {
		focusManager.addPreviewFrame(previewPlugIn);
		addImagePanelMouseListeners(previewPlugIn);
		previewPlugIn.getContentPane().add(previewPlugIn.imagePanel, BorderLayout.CENTER);
	}	
	
	//Menu items are always "visible" but they are just disabled
	public void enableRelevantPalettes(PreviewPlugIn previewPlugIn) {
		// For each registered palette, the menu item is enabled only when this plugin reports that
		// palette as used and disabled otherwise. Switching frames therefore leaves no item
		// enabled from the previous frame.
		Enumeration keys = palettes.keys();
		while (keys.hasMoreElements())	{
			
			Hashtable ht = (Hashtable)palettes.get(keys.nextElement());
			PreviewPalette palette = (PreviewPalette)ht.keys().nextElement();
			
			if (previewPlugIn.isUsedPalette(palette))
				((JMenuItem)ht.get(palette)).setEnabled(true);
			else 
				((JMenuItem)ht.get(palette)).setEnabled(false);
		}
	}
	
	/**
	 * The plugin decides the enabled state of each of the six tool buttons.
	 */
	public void enableRelevantButtons(PreviewPlugIn previewPlugIn) {
		previewPlugIn.enableComponent(selectB);
		previewPlugIn.enableComponent(zoomB);
		previewPlugIn.enableComponent(moveB);
		previewPlugIn.enableComponent(colorPickB);
		previewPlugIn.enableComponent(measureB);
		previewPlugIn.enableComponent(cropB);
	}
	
	public void enableRelevantMenuItems(PreviewPlugIn previewPlugIn) {
		enableRelevantPalettes(previewPlugIn);
		previewMenuMgr.enableMenuItems(previewPlugIn);
	}
	
	
	/**
	 * selectB is set only when it is not already selected; the other tool buttons are then
	 * cleared.
	 */
	public void startSelection() {
		stMgr.setSelect();
		
		if (!selectB.isSelected())
			selectB.setSelected(true);
			
		zoomB.setSelected(false);
		moveB.setSelected(false);
		colorPickB.setSelected(false);
		measureB.setSelected(false);
		cropB.setSelected(false);
	}

	public void startZoom() {
		stMgr.setZoom();
		zoomB.setSelected(true);
		selectB.setSelected(false);
		moveB.setSelected(false);
		colorPickB.setSelected(false);
		measureB.setSelected(false);
		cropB.setSelected(false);
	}
	
	public void startMove() {
		stMgr.setMove();
		moveB.setSelected(true);
		selectB.setSelected(false);
		zoomB.setSelected(false);
		colorPickB.setSelected(false);
		measureB.setSelected(false);
		cropB.setSelected(false);
	}
	
	public void startColorPick() {
		stMgr.setColorPick();
		selectB.setSelected(false);
		zoomB.setSelected(false);
		moveB.setSelected(false);
		measureB.setSelected(false);
		cropB.setSelected(false);
	}
	
	public void startMeasure() {
		stMgr.setMeasure();
		selectB.setSelected(false);
		zoomB.setSelected(false);
		moveB.setSelected(false);
		colorPickB.setSelected(false);
		cropB.setSelected(false);
	}
	
	public void startCrop() {
		stMgr.setCrop();
		selectB.setSelected(false);
		zoomB.setSelected(false);
		moveB.setSelected(false);
		colorPickB.setSelected(false);
		measureB.setSelected(false);
	}
	
	/**
	 * The palette itself is the menu item's action listener, so choosing the item runs
	 * PreviewPalette.actionPerformed, which toggles the check and the palette's visibility.
	 */
	public void setPalette(PreviewPalette palette) {
		VMenuItem vmi = new VMenuItem(palette.getAppTitle(), true);
		vmi.addActionListener(palette);
		Hashtable ht = new Hashtable();
		ht.put(palette, vmi);
		palettes.put(palette.getAppID(), ht);
		previewMenuMgr.addPaletteToMenuBar(vmi);
	}
	
	/**
	 * Sends the file new, open and browser actions, exit and preferences to the desktop. Call it
	 * only after the constructor has built previewMenuMgr.
	 */
	public void setDesktop(PreviewDesktop desktop) {
		this.desktop = desktop;
		previewMenuMgr.fileNewImpo.addActionListener(this.desktop);
		previewMenuMgr.fileOpen.addActionListener(this.desktop);
		previewMenuMgr.fileNewFileBrowser.addActionListener(this.desktop);
		previewMenuMgr.addExit(this.desktop);
		previewMenuMgr.editPreferences.addActionListener(this.desktop);
	}
	
	public void registerSelectButton(SelectButton selectB) {
		this.selectB = selectB;
	}
	
	public void registerZoomButton(ZoomButton zoomB) {
		this.zoomB = zoomB;
	}
	
	public void registerMoveButton(MoveButton moveB) {
		this.moveB = moveB;
	}
	
	public void registerColorPickButton(ColorPickButton colorPickB) {
		this.colorPickB = colorPickB;
	}
	
	public void registerMeasureButton(MeasureButton measureB) {
		this.measureB = measureB;
	}
	
	public void registerCropButton(CropButton cropB) {
		this.cropB = cropB;
	}
	
	/**
	 * Changing the palette content runs on the event dispatch thread. If the caller is already on
	 * it, the work runs inline. Otherwise invokeAndWait blocks the caller until the panel is set,
	 * packed and shown, and any exception, including interruption, is only printed.
	 */
	public void setPalettePanel(final JPanel panel, final String id) {
		final PreviewPalette palette = (PreviewPalette)(((Hashtable)palettes.get(id))).keys().nextElement();
		if (EventQueue.isDispatchThread()) {
			palette.setContentPanel(panel);
			palette.pack();
			setPaletteVisible(true, id);
			return;
		}
		
		try 
		{
			EventQueue.invokeAndWait(new Runnable()
			{
				public void run() {
					palette.setContentPanel(panel);
					palette.pack();
					setPaletteVisible(true, id);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A null panel is ignored. This hides the palette frame but leaves the menu check item as it
	 * is, unlike setPaletteVisible(false).
	 */
	public void removePalettePanel(JPanel panel, String id) {
		if (panel == null) return;
		PreviewPalette palette = (PreviewPalette)(((Hashtable)palettes.get(id))).keys().nextElement();
		palette.removePanel(panel);
		palette.setVisible(false);
	}
	
	/**
	 * Updates the menu check item and the palette frame together, so both show the same state.
	 */
	public void setPaletteVisible(boolean visible, String id) {
		VMenuItem item = (VMenuItem)((Hashtable)palettes.get(id)).values().iterator().next();
		PreviewPalette palette = (PreviewPalette)(((Hashtable)palettes.get(id))).keys().nextElement();
		item.setSelected(visible);
		palette.setVisible(visible);
	}
	
	public boolean isPaletteVisible(String id) {
		PreviewPalette palette = (PreviewPalette)(((Hashtable)palettes.get(id))).keys().nextElement();
		return palette.isVisible();
	}
	
	public void setPaletteEnabled(boolean enabled, String id) {
		VMenuItem item = (VMenuItem)((Hashtable)palettes.get(id)).values().iterator().next();
		item.setEnabled(enabled);
	}
	
	/**
	 * Unchecks the menu item only; PreviewPalette.closeApp calls this when its frame is closed.
	 */
	public void closePalette(String id) {
		VMenuItem item = (VMenuItem)((Hashtable)palettes.get(id)).values().iterator().next();
		item.setSelected(false);
	}
	
	/**
	 * The listeners go on the inner imgPanel, so event sources are that component;
	 * findPlugInInstance maps them back to the owning plugin.
	 */
	public void addImagePanelMouseListeners(PreviewPlugIn previewPlugIn) {
		previewPlugIn.imagePanel.imgPanel.addMouseListener(this);
		previewPlugIn.imagePanel.imgPanel.addMouseMotionListener(this);
	}
	
	public void removeImagePanelMouseListeners(PreviewPlugIn previewPlugIn) {
		// A plugin whose image panel is null is skipped rather than dereferenced.
		if (previewPlugIn.imagePanel == null) return;
		
		previewPlugIn.imagePanel.imgPanel.removeMouseListener(this);
		previewPlugIn.imagePanel.imgPanel.removeMouseMotionListener(this);
	}
	
	/**
	 * Navigator events go straight to the plugin's navRect and do not pass through the tool
	 * states.
	 */
	public void addNavigatorMouseListeners(PreviewPlugIn previewPlugIn) {
		previewPlugIn.navImagePanel.addMouseListener(previewPlugIn.navRect);
		previewPlugIn.navImagePanel.addMouseMotionListener(previewPlugIn.navRect);
	}
	
	public void removeNavigatorMouseListeners(PreviewPlugIn previewPlugIn) {
		previewPlugIn.navImagePanel.removeMouseListener(previewPlugIn.navRect);
		previewPlugIn.navImagePanel.removeMouseMotionListener(previewPlugIn.navRect);
	}
	
	/**
	 * Press, release, drag, move and click events are forwarded to the current tool state; enter
	 * and exit events are ignored.
	 */
	public void mouseClicked(MouseEvent e) 	{
		stMgr.mouseClicked(e);
	}
	
	public void mousePressed(MouseEvent e) 	{
		stMgr.mouseDown(e);
	}
	
	public void mouseReleased(MouseEvent e) {
		stMgr.mouseUp(e);
	}
	
	public void mouseEntered(MouseEvent e) {}
	
	public void mouseExited(MouseEvent e) {}
	
	public void mouseDragged(MouseEvent e) {
		stMgr.mouseDrag(e);
	}
	
	public void mouseMoved(MouseEvent e) {
		stMgr.mouseMove(e);
	}
	
	public PreviewPlugIn findPlugInInstance(Component source) {
		return focusManager.findPlugIn(source);
	}
	
	/**
	 * Nothing happens when no frame is active or when the active internal frame is not resizable;
	 * zoom1To1 follows the same rule.
	 */
	public void fitActiveImageToFrame() {
		PreviewPlugIn activePlugIn = focusManager.getActiveFrame();
		if (activePlugIn == null) return;
		
		if (activePlugIn.intFrame.isResizable()) activePlugIn.fit2Frame();
	}
	
	public void zoom1To1() {
		PreviewPlugIn activePlugIn = focusManager.getActiveFrame();
		if (activePlugIn == null) return;
		
		if (activePlugIn.intFrame.isResizable()) activePlugIn.zoom1To1();
	}
	
	public PreviewState getCurrentState() {
		return stMgr.getCurrentState();
	}
	
	public PreviewDesktop getDesktop() {
		return desktop;
	}
}
