/*
 * Shows separations as list rows, each with a checkbox or radio button, a color swatch, a name, a
 * coverage value and a transparency mark. A row's checked state is the displayed flag of its
 * SeparationData, so checking a row changes the data object itself. A press in the button zone
 * toggles the row in checkbox mode or moves the single check in radio mode, then notifies
 * ChangeListeners. A press elsewhere on a row only records that row. setPixelValue fills each
 * row's value from sampled pixels and returns the combined CMYK color.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel;

import com.obnetia.brisque.common.preview.previewData.SeparationData;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SepsList extends BList {

    public static final int CHECKBOX_SHIFT   = 5;
    public static final int SELECTED_NONE    = 0;
    public static final int SELECTED_ALL     = 1;
    public static final int SELECTED_SOME    = 2;
    public static final int WITH_CHECKBOX    = 0;		
    public static final int WITH_RADIOBUTTON = 1;
    private static final int MAX_NAME_LENGTH = 20;

	/**
	 * Width of the clickable button zone; with CHECKBOX_SHIFT, a press counts only when x is
	 * strictly between 5 and 17.
	 */
	private final int checkBoxWidth = 12;
	private Vector listeners = new Vector();
	protected transient ChangeEvent changeEvent = null;
	/**
	 * Read only when the renderers are built in the constructor; setWidth later does not move
	 * their columns.
	 */
	private int myWidth = 242;
	/**
	 * Row last pressed; it is -1 until a row is pressed or radio mode is applied, and
	 * getSelectedItem reads it.
	 */
	int saveSelectionIndex = -1;
	/**
	 * Row whose radio button is checked, so the next radio press can clear it.
	 */
	int saveCheckedIndex = -1;
	/**
	 * Count of checked rows behind getSelectionState, kept up to date by the press handler and
	 * setSelectionAll.
	 */
	int numSelectedSeps = 0;
	int rendererType = WITH_CHECKBOX;
	boolean anyChangeOccured = false;
	boolean isPercent = true;
	CheckableItemWithIconRenderer checkBoxRendered = null;
	CheckableItemWithIconRenderer radioButtonRendered = null;
		
	
	public SepsList(SeparationData[] sepInfos, boolean isPerformanceUsed) 
	{   
		super();
		isPercent = isPerformanceUsed;		
		
		// Both renderers must exist before putListData, which installs one through
		// changeRendererType.
		checkBoxRendered = new CheckableItemWithIconRenderer(this, WITH_CHECKBOX);
		radioButtonRendered = new CheckableItemWithIconRenderer(this, WITH_RADIOBUTTON);
		putListData(sepInfos);

        setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		// Any non-null text registers the list for tooltips; the text actually shown comes from
		// the getToolTipText override.
		setToolTipText("text");
		
		this.setFixedCellHeight(19);
		numSelectedSeps= sepInfos.length;

		this.addMouseListener(
			new MouseAdapter() {
				public void mousePressed(MouseEvent evt) {
					int index = locationToIndex(evt.getPoint());

					if (index > -1 && isEnabled() ) {

						CheckableItemWithIcon newItem = (CheckableItemWithIcon)getModel().getElementAt(index);

						// For example, a press at x 10 toggles the row, while a press at x 5 or 17
						// only records the row and notifies listeners.
						if (evt.getX() < (checkBoxWidth + CHECKBOX_SHIFT) && evt.getX() > (CHECKBOX_SHIFT) ) {
							if (rendererType == WITH_CHECKBOX) {
								anyChangeOccured = true;
								newItem.setSelected(!newItem.isSelected());
								numSelectedSeps = newItem.isSelected() ? numSelectedSeps+1 : numSelectedSeps-1;
								Rectangle rectToRepaint = getCellBounds(index, index);
								repaint(rectToRepaint);
							}
							else {
								// Pressing the radio button that is already checked changes no
								// row, but the indices are still recorded and listeners are still
								// notified.
								if (!newItem.isSelected()) {
									anyChangeOccured = true;
									CheckableItemWithIcon savedItem = ((CheckableItemWithIcon)getModel().getElementAt(saveCheckedIndex));
									savedItem.setSelected(false);
									newItem.setSelected(true);
									repaint();
								}
							}
							saveCheckedIndex = index;
						}
						saveSelectionIndex = index;

						fireStateChanged();
					}
				}
			}
		);
	}
	
	/**
	 * Wraps each SeparationData in a row item, which marks it displayed, then sets rendererType to
	 * -1 so that changeRendererType treats the current mode as new. Checkbox mode then checks
	 * every row, and radio mode checks only the first.
	 */
	public void putListData( SeparationData[] sepInfos ) {
		
	    Vector sList = new Vector();
        for (int i=0; i<sepInfos.length; i++) {
			sList.add(new CheckableItemWithIcon(sepInfos[i])); 
        }
        setListData(sList);
		int ty = rendererType;
		rendererType = -1;
		changeRendererType(ty);
	}
	
	
    //class CheckableItemWithIcon
	class CheckableItemWithIcon {
		SeparationData sepData;
		ImageIcon icon;
		int value;
		boolean isTransparent;
			
		public CheckableItemWithIcon(SeparationData colorData) {
			sepData = colorData;
			sepData.setDislayed(true);
		    icon = new SepImageIcon(sepData.getCmykEquiv());
			isTransparent = false;
		}

		public void setSelected(boolean isSelected) {
			sepData.setDislayed(isSelected);
		}

		public boolean isSelected() {
			return sepData.isDisplayed();
		}

		public String toString() { 
			return sepData.getName(); 
		}
	}
	

	/**
	 * Each SepValue is matched to the first row with the same name, ignoring case; unmatched names
	 * are skipped. Coverage is (255 - sysValue)/255 as a rounded percent, and each channel starts
	 * at 255 and drops by (255 - cmykEquiv)*coverage/100, never below 0. Example: sysValue 128
	 * gives 50.3, so 50; a channel with cmykEquiv 55 drops by 200*50/100 = 100, from 255 to 155.
	 */
	public short[] setPixelValue(Vector pixelValues) {
		short[] cmyk = {(short)255, (short)255, (short)255, (short)255};
		int mntComp;
		int i, j;
		for (i=0; i<pixelValues.size(); i++) {
			SepValue sepValue = (SepValue)pixelValues.get(i);
			for (j=0; j<getModel().getSize(); j++) {
				CheckableItemWithIcon item = 
					(CheckableItemWithIcon)getModel().getElementAt(j);
				if (sepValue.sepName.equalsIgnoreCase(item.sepData.getName())) {
					short[] cmykEquiv = item.sepData.getCmykEquiv();
					if (isPercent)
					    item.value = (int)(((double)(255 - sepValue.sysValue)/255.)*100. + 0.5); 
					else
					    item.value = 255 - sepValue.sysValue;
                    item.isTransparent = sepValue.isTransparent;
					mntComp = (int)(((double)(255 - sepValue.sysValue)/255.)*100. + 0.5);
					for(int y=0; y<4; y++) {
						int lessValue = (255-cmykEquiv[y])*mntComp/100;
						cmyk[y] = (short)Math.max(cmyk[y]-lessValue, 0);
					}
					break;
				}
			}
		}
		repaint();
		return cmyk;
	}
	

	/**
	 * Sets the shown value of every row to 0; transparency marks keep their values.
	 */
	public void resetPixelValue() {
		for (int j=0; j<getModel().getSize(); j++) {
			((CheckableItemWithIcon)getModel().getElementAt(j)).value = 0;
		}
		repaint();
	}
	

	public void setChanged(boolean value) {
		anyChangeOccured = value;
	}

	
	public boolean isChanged() {
		return anyChangeOccured;
	}
	
	
	public int getRendererType() {
		return rendererType;
	}

		
	//Override
	public String getToolTipText(MouseEvent evt) {
		// Returns the full name as the tooltip only when the renderer shortens it; a null result
		// shows no tooltip.
		String tip = null;
		Point p = evt.getPoint();
		int index = locationToIndex(p);
		if (index > -1) {
			CheckableItemWithIcon item = (CheckableItemWithIcon)getModel().getElementAt(index);
			if (item.sepData.getName().length() > MAX_NAME_LENGTH) {
				tip = item.sepData.getName();
			}
	    }
		return tip;
	}
	//Override
	public Point getToolTipLocation(MouseEvent evt) {
		// Places the tooltip at the cell's top-left corner, moved right by the renderer's name
		// offset and up one pixel, so it covers the shortened name.
		Point p = null;

		int index = locationToIndex(evt.getPoint());
		if (index > -1) {
			CheckableItemWithIcon item = (CheckableItemWithIcon)getModel().getElementAt(index);
			if (item.sepData.getName().length() > MAX_NAME_LENGTH) {
				Rectangle r = getCellBounds(index, index);
				p = r.getLocation();
				if (p != null) {
					int x = ((CheckableItemWithIconRenderer)getCellRenderer()).getNameStart();
					p.translate(x, -1);
            	}
			}
		}
		return p;
	}
	

	/**
	 * For an empty list the count is 0, so the result is SELECTED_NONE before the size is
	 * compared.
	 */
	public int getSelectionState() {
		int state;
        if (numSelectedSeps == 0) {
			state = SELECTED_NONE;
        }
        else if (numSelectedSeps == getModel().getSize()) {
			state = SELECTED_ALL;
        }
        else {
			state = SELECTED_SOME;
        }
		return state;
	}

	
    /**
     * Needs saveSelectionIndex to be a valid row, which holds after a press on a row or after
     * radio mode is applied.
     */
    public SeparationData getSelectedItem() {
		return ((CheckableItemWithIcon)getModel().getElementAt(saveSelectionIndex)).sepData;
	}


	//returns Vector of names of selected separations
	public Vector getSelectedItems() {
		Vector selectionList = new Vector();
        for( int i=0; i<getModel().getSize(); i++) {
			CheckableItemWithIcon si = (CheckableItemWithIcon)getModel().getElementAt(i);
            if (si.isSelected()) {
				selectionList.add(si.sepData.getName());
            }
        }
		return selectionList;
	}
	
	
	/**
	 * One instance per mode is shared by all rows: for each row it sets its children from the item
	 * and returns itself.
	 */
	static class CheckableItemWithIconRenderer extends JPanel implements ListCellRenderer {
			
		private JToggleButton checkButton;
		private BLabel nameAndIcon; 
		private BLabel percent; 
		private BLabel transp;
		int nameStart = 0;
		private final SepsList sepsList;
		
		public CheckableItemWithIconRenderer(SepsList aSepList, int rendererType) {
			super();
			sepsList = aSepList;
			checkButton = null;
			nameAndIcon = new BLabel();
			percent = new BLabel();
			transp = new BLabel();
			
			this.setLayout( new GridBagLayout() );
			
			Insets insets = new java.awt.Insets(0, 0, 0, 0);
			GridBagConstraints newGridBagConstraints = new java.awt.GridBagConstraints(0,0,1,1,0.0, 1.0, 
												GridBagConstraints.WEST, GridBagConstraints.NONE,
												insets,0,0);
			newGridBagConstraints.insets.left = CHECKBOX_SHIFT;
			newGridBagConstraints.weightx = 1.0f;

			if (rendererType == WITH_CHECKBOX) {
				checkButton = new BCheckBox();
			}
			else {
				checkButton = new BRadioButton(); //WITH_RADIOBUTTON
			}

			add(checkButton, newGridBagConstraints);
			newGridBagConstraints.insets.left = 23;
			add(nameAndIcon, newGridBagConstraints);

			// The value and transparency columns use fixed left insets taken from the current
			// width, 192 and 227 for the default 242.
			newGridBagConstraints.insets.left = sepsList.myWidth - 50;
			add(percent, newGridBagConstraints);

			newGridBagConstraints.insets.left = sepsList.myWidth - 15;
			add(transp, newGridBagConstraints);

			// Horizontal offset of the name text: the button icon width plus the 30-pixel swatch
			// plus 10.
			nameStart = checkButton.getIcon().getIconWidth() + SepImageIcon.ICON_W + (CHECKBOX_SHIFT + 5);
		}
		
			
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			CheckableItemWithIcon item = ( CheckableItemWithIcon ) value;
			checkButton.setSelected(item.isSelected());

			setEnabled(list.isEnabled());
			checkButton.setEnabled(list.isEnabled());
			nameAndIcon.setEnabled(list.isEnabled());
			percent.setEnabled(list.isEnabled());
			if ( isSelected ) {
				setBackground( list.getSelectionBackground() );
				setForeground( list.getSelectionForeground() );
			} else {
				setBackground( list.getBackground() );
				setForeground( list.getForeground() );
			}

			String sepName = item.sepData.getName();
			// Names longer than 20 characters are cut to 19 and given "...", so a 25-character
			// name is shown as 22 characters.
			if (sepName.length() > MAX_NAME_LENGTH) {
				String shortSepName = sepName.substring(0, MAX_NAME_LENGTH - 1);
				sepName = shortSepName + "...";
			}
			nameAndIcon.setText(sepName);
			nameAndIcon.setIcon( item.icon );

			String strValue = Integer.toString(item.value);
			// Pads the value to three characters, so 7 is shown as "  7%" in percent mode.
			while (strValue.length() < 3) {
				strValue = " "+strValue;
			}
			if (sepsList.isPercent)
			    strValue = strValue + "%";
			percent.setText(strValue);

			if (item.isTransparent) {
				transp.setText("t");
			}
			else {
				transp.setText("");
			}

			return this;
        }
		
		
		public int getNameStart() {
			return nameStart;
		}
}
	
	
	public void setSelectionAll(boolean select) {
		for (int i=0; i<getModel().getSize(); i++) {
			((CheckableItemWithIcon)getModel().getElementAt(i)).setSelected(select);
		}
		// Sets the count to match the rows, so getSelectionState agrees with them.
		numSelectedSeps = select ? getModel().getSize() : 0;
	}
	
	
	
	/**
	 * A call with the mode already in use does nothing. Checkbox mode checks every row; radio mode
	 * checks only the first and points both saved indices at it. The list highlight is cleared in
	 * both cases.
	 */
	public void changeRendererType(int type) {
		if (rendererType != type) {
			rendererType = type;
			if (rendererType == WITH_CHECKBOX) {
				setSelectionAll(true);
                setCellRenderer(checkBoxRendered);
			}
			else {
				setSelectionAll(false);
				saveSelectionIndex = 0;				// first item on list is selected
				saveCheckedIndex = 0;
				if (getModel().getSize() > 0) {
					((CheckableItemWithIcon)getModel().getElementAt(0)).setSelected(true);
				}
                setCellRenderer(radioButtonRendered);
            }
            clearSelection();
			repaint();
		}	
	}
	
	
	public void setWidth(int w) {
		myWidth = w;
	}
	
	
	public void addChangeListener(ChangeListener listener) {
		listeners.addElement(listener);
	}
	

	public void removeChangeListener(ChangeListener listener) {
		listeners.removeElement(listener);
	}

	/**
	 * Removes the change listeners and every mouse listener, including the press handler, so rows
	 * stop reacting to clicks.
	 */
	public void removeListeners() {
		listeners.removeAllElements();
		MouseListener[] mouseListeners = getMouseListeners();
		for(int i=0; i<mouseListeners.length; i++) {
			this.removeMouseListener(mouseListeners[i]);
		}
	}
	

	/**
	 * A single ChangeEvent is created on first use and reused for every later notification;
	 * listeners are called in the order they were added.
	 */
	protected void fireStateChanged() {
		if (listeners.size()>0) { 
			if (changeEvent == null) {
				changeEvent = new ChangeEvent(this);
			}
			for (int i=0; i<listeners.size(); i++) {
				((ChangeListener)listeners.elementAt(i)).stateChanged(changeEvent);
			}
		}
	}
}
