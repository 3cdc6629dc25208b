/*
 * Builds a layout tab from two stacked sub-panels: an upper part for fitting, rotation, size and
 * double-sided options, and a lower part for arrange options. The tab listens to property changes
 * from both parts. It forwards some of those events to its own listeners and applies their effects
 * to the other part. When saving, update first writes one combined layout mode and then lets each
 * part store its own values.
 */
package com.obnetia.brisque.common.output.tabs.PrfTabs;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.pi.PITree;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

public class LayoutPrfTab extends AbstractOutputTab
		implements PropertyChangeListener {

  public static final String LAYOUT_MODE = "LayoutMode";
  public static final String EXTERNAL_MODE = "2";
  public static final String READER_SPREAD_MODE = "3";
  public static final String DOUBLE_SIDED_MODE = "4";

  LayouPrfTabNotArrangePart m_upPart;
  LayoutPrfTabArrangePart m_bottomPart;
  boolean m_closeLayTab = false;

  private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(
		  this);
  
  public LayoutPrfTab(boolean ifJT, PITree piTree) {

	  m_upPart = new LayouPrfTabNotArrangePart(ifJT,piTree);
	  // The upper part must exist before init runs, because init registers this tab as its
	  // listener. Both constructors build their own upper part and then share init.
	  init(ifJT,piTree);
  }
  private void init(boolean ifJT, PITree piTree) {
	  m_upPart.addPropertyChangeListener(this);
	  m_bottomPart = new LayoutPrfTabArrangePart(ifJT,piTree);
	  m_bottomPart.addPropertyChangeListener(this);

	  try {
		  jbInit();
	  } catch (Exception e) {
		  e.printStackTrace();
	  }
  }
  public LayoutPrfTab(boolean ifJT,boolean ifDSModel,int imagePos, PITree piTree) {

	  m_upPart = new LayouPrfTabNotArrangePart(ifJT,ifDSModel,imagePos,piTree);
	  init(ifJT,piTree);
  }

  private void jbInit() throws Exception {

	  this.setLayout(null);
	  this.setBackground(PrfDefines.BACKGROUND_COLOR);
	  // Absolute bounds: the 175-pixel lower part starts at y 160, just under the 160-pixel upper
	  // part.
	  m_bottomPart.setBounds(new Rectangle(0, 160, 450, 175));
	  m_upPart.setBounds(new Rectangle(0, 0, 450, 160));
	  this.add(m_upPart);
	  this.add(m_bottomPart);
  }

  public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {

	  // This runs only when saving UI to data. Double-sided takes precedence, so it gives "4" even
	  // if reader spread is also chosen. Otherwise reader spread gives "3", and anything else
	  // gives "2".
	  if (!dataToUI)
		  iGetSet.setAttribute(LAYOUT_MODE,
				  (m_upPart.isDSChecked()) ? DOUBLE_SIDED_MODE : 
					  (m_bottomPart.ifRSchoosen()) ? READER_SPREAD_MODE : EXTERNAL_MODE);
	  m_upPart.update(iGetSet, dataToUI);
	  m_bottomPart.update(iGetSet, dataToUI);
  }

  public void propertyChange(PropertyChangeEvent evt) {

	  String propertyName = evt.getPropertyName();
	  if (propertyName.equals("ArrangeChecked")) {
		  m_upPart.arrangeChecked((Boolean) evt.getNewValue());
		  propertyChangeListeners.firePropertyChange(evt);
		  return;
	  }
	  if (propertyName.equals("DoubleSideEvent")) {
		  // Checking double-sided turns the arrange part off, and unchecking it turns the arrange
		  // part back on.
		  m_bottomPart.turnOn(!((Boolean) evt.getNewValue()).booleanValue());
		  propertyChangeListeners.firePropertyChange(evt);
		  return;
	  }
	  if (propertyName.equals("ArrangeTypeEvent")) {
		  String choosedPanel = (String) evt.getNewValue();

		  // The event is forwarded before the icon lookup, so listeners receive it even for
		  // "EmptyPanel" or for a name not found in ARRANGE_NAMES. ARRANGE_NAMES and ARRANGE_MODES
		  // are treated as parallel arrays matched by index.
		  propertyChangeListeners.firePropertyChange(evt);
		  if (!choosedPanel.equals("EmptyPanel")) {
			  for (int i = 0; i < PrfDefines.ARRANGE_NAMES.length; i++) {
				  if (PrfDefines.ARRANGE_NAMES[i].equals(choosedPanel)) {
					  m_upPart.changeRicon(PrfDefines.ARRANGE_MODES[i]);
					  return;
				  }
			  }
		  }
	  }
	  if (propertyName.equals("ParamsCloseEvent")) {
		  // m_closeLayTab keeps the last close state. A repeated event with the same value is
		  // ignored, so closeTab is called only when the state actually flips.
		  if (m_closeLayTab == ((Boolean) evt.getNewValue()).booleanValue())
			  return;
		  m_closeLayTab = !m_closeLayTab;
		  m_upPart.closeTab(m_closeLayTab);
	  }
  }

  public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate) {

	  float w, h;
	  // bActivate and iGetSet are not used here; only the node's size matters.
	  if (node == null)
		  return;
	  w = node.getSizeW();
	  h = node.getSizeH();
	  // A node reporting 0 by 0 leaves the upper part's size unchanged. A node where either
	  // dimension is nonzero passes both values on.
	  if (w != 0 || h != 0)
		  m_upPart.changeNodeSize(w, h);
  }

  /**
   * A listener added here receives the component's own events as well as the events relayed from
   * the two sub-panels.
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener l) {

	  super.addPropertyChangeListener(l);
	  propertyChangeListeners.addPropertyChangeListener(l);
  }

  public void setSizeFilters(BTextFieldFilter horFilter, BTextFieldFilter vertFilter) {

	m_upPart.setSizeFilters(horFilter, vertFilter);	
  }

  public void setImagePos(int imagePos) {

	  m_upPart.setImagePos(imagePos);	
  }

  public void deviceUpdate(boolean ifDoubleSide) {

	m_upPart.deviceUpdate(ifDoubleSide,m_bottomPart.isArChoosen());
  }

  public void setPI(boolean pi, double horSize, double vertSize) {

	m_upPart.setPI(pi,horSize,vertSize,m_bottomPart.isArChoosen());
	m_bottomPart.setPI(pi,m_upPart.isDSChecked());
  }

  public void nodeChanged(double horSize, double vertSize) {

	m_upPart.changeNodeSize(horSize,vertSize);	
  }

  public boolean validateTab(IGetSetAttrribute iGetSet, JTEUtils jteUtils, PINode nd) {

	return m_upPart.validateTab(iGetSet, jteUtils, nd);
  }

  public void freezeArrange() {

	  m_bottomPart.freeze();
  }
  public Vector getSummaryData() {

	  Vector vec = new Vector();
	  
	  // Summary rows consist of a one-element "Layout" header row followed by label/value pairs.
	  vec.addElement(new String[] {"Layout"});
      vec.addElement(new String[] {"Fitting",m_upPart.getChoosedFitting()});
      vec.addElement(new String[] {"Rotate",m_upPart.getChoosedRotate()});
      vec.addElement(new String[] {"Auto Arrange",m_bottomPart.getChoosedArrangeType()});
      
		return vec;
  }
  
  public boolean IsArrange() {
	  return m_bottomPart.IsArrange();
  }
}
