/*
 * Places a scrollable separations list under a header, which is either a tri-state master checkbox
 * or a plain label, and passes most calls straight to the list. Pressing the master box checks or
 * clears every row, then notifies the list's change listeners while sepButtonPressed is true.
 * changeSepCheckBoxIcon maps the list's none, all or some state to an unchecked box, a checked
 * icon or a minus icon. prevState lets it skip redrawing when the state has not moved.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel;

import com.obnetia.brisque.common.preview.previewData.SeparationData;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeListener;

public class SepsDataPanel extends JPanel {
	SepsList sepsList = null;
	JScrollPane sp = null;
	BCheckBox sepCheckBox = null;
    /**
     * The selection state the header was last drawn for; it starts as SepsList.SELECTED_ALL (1),
     * matching the box being checked at start.
     */
    int prevState = 1;
	ImageIcon checkBoxMinusIcon  = null;
    ImageIcon checkBoxSelectIcon = null;
	ImageIcon checkBoxDeselectIcon = null;
    BLabel sepLabel = new BLabel("Separations");
	/**
	 * True only while a press on the master box is being sent to listeners, so a listener can tell
	 * that change came from the header.
	 */
	public boolean sepButtonPressed = false;

	public SepsDataPanel(SeparationData[] sepInfos, boolean isPerformanceUsed) {
		// With no layout manager, every child is placed by setBounds, here and in the setBounds
		// override.
		this.setLayout(null);

		sepCheckBox = new BCheckBox("Separations");
		sepCheckBox.setSelected(true);
		sepCheckBox.setBounds(6, 0, 80, 20);
        sepLabel.setBounds(6, 0, 80, 20);
        sepCheckBox.addMouseListener(  new MouseAdapter() { 
                                            // Runs on press, before the box toggles itself, so
                                            // isSelected() still returns the old state: a checked
                                            // box clears all rows and an unchecked one checks them
                                            // all. prevState is synced before listeners run, so a
                                            // later changeSepCheckBoxIcon call sees no change.
                                            public void mousePressed(MouseEvent evt) {
                                                if (sepCheckBox.isEnabled()) {
                                                    sepCheckBox.setSelectedIcon( sepCheckBox.isSelected() ? checkBoxDeselectIcon : checkBoxSelectIcon );
                                                    sepsList.setSelectionAll(!sepCheckBox.isSelected());
                                                    prevState = sepsList.getSelectionState();
												    sepButtonPressed=true;
                                                    sepsList.fireStateChanged();
												    sepButtonPressed=false;
                                                    sepsList.repaint();
                                                }
                                            }
                                       } );

		this.add(sepCheckBox);

		sepsList = new SepsList(sepInfos, isPerformanceUsed);


		sp = new JScrollPane(sepsList);
		sp.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
		// The box already has its bounds, so its height is 20: the scroll pane starts at y 20 and
		// is 297 pixels tall.
		sp.setBounds(0, sepCheckBox.getHeight(), 242, 317-sepCheckBox.getHeight());
		this.add(sp);


        String SEP_CHECK_BOX_ICON = "com/obnetia/brisque/common/ui/beans/images/BCheckBox";
        ClassLoader loader = getClass().getClassLoader();
        checkBoxMinusIcon  = new ImageIcon( loader.getResource(SEP_CHECK_BOX_ICON+"_semi.gif") );
        checkBoxSelectIcon = new ImageIcon( loader.getResource(SEP_CHECK_BOX_ICON+"_select.gif") );
		checkBoxDeselectIcon = new ImageIcon( loader.getResource(SEP_CHECK_BOX_ICON+".gif") );
	}


	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		// Keeps the scroll pane filling the space below the header and passes the new width on to
		// the list.
		sp.setBounds(0, sepCheckBox.getHeight(), w, h-sepCheckBox.getHeight());
		sepsList.setWidth(w);
	}	

	public void changeSepCheckBoxIcon() {
		int selectionState = sepsList.getSelectionState();
		// Acts only when the state differs from the one last drawn; for example, two of four rows
		// checked gives SELECTED_SOME, shown as checked with the minus icon.
		if (prevState != selectionState) {
            if (selectionState == SepsList.SELECTED_NONE) {
				sepCheckBox.setSelected(false);
			}
            else if (selectionState == SepsList.SELECTED_ALL) {
				sepCheckBox.setSelected(true);
				sepCheckBox.setSelectedIcon(checkBoxSelectIcon);
			}
			else {
				sepCheckBox.setSelected(true);
				sepCheckBox.setSelectedIcon(checkBoxMinusIcon);
			}
			prevState = selectionState;
		}
	}

	
	public void addChangeListener(ChangeListener listener) {
		sepsList.addChangeListener(listener);
	}
	

	public void removeChangeListener(ChangeListener listener) {
		sepsList.removeChangeListener(listener);
	}

	/**
	 * Removes the list's change and mouse listeners and every mouse listener on the box, including
	 * the press handler, so clicks no longer change anything.
	 */
	public void removeListeners() {
		sepsList.removeListeners();
		MouseListener[] mouseListeners = sepCheckBox.getMouseListeners();
		for(int i=0; i<mouseListeners.length; i++) {
			sepCheckBox.removeMouseListener(mouseListeners[i]);
		}
	}
	
	
	public SeparationData getSelectedItem() {
		return sepsList.getSelectedItem();
	}


	public Vector getSelectedItems() {
		return sepsList.getSelectedItems();
	}


	public int getRendererType() {
		return sepsList.getRendererType();
	}


    public void setSelectionAll(boolean select) {
		sepsList.setSelectionAll(select);
    }

	
    public void putListData(SeparationData[] sepInfos) {
		sepsList.putListData(sepInfos);
		// New data resets which rows are checked, so the header is brought back in line with the
		// list.
		changeSepCheckBoxIcon();
    }


    public void setChanged (boolean value) {
		sepsList.setChanged(value);
    }

	
    public boolean isChanged() {
		return sepsList.isChanged();
    }
	
	
    /**
     * Checkbox mode puts the master box back in place of the label and shows it fully checked,
     * because that mode checks every row. Radio mode shows the plain label instead.
     */
    public void changeRendererType(int type) {
		sepsList.changeRendererType(type);
		if (type == SepsList.WITH_CHECKBOX) {
			remove(sepLabel);
			sepCheckBox.setSelected(true);
			sepCheckBox.setSelectedIcon(checkBoxSelectIcon);
			this.add(sepCheckBox);
			sepCheckBox.repaint();
		}
		else {
			this.remove(sepCheckBox);
			this.add(sepLabel);
			sepLabel.repaint();
		}   
    }
	
	
    public short[] setPixelValue(Vector pixelValues) {
		return sepsList.setPixelValue(pixelValues);
    }

	
    public void resetPixelValue() {
		sepsList.resetPixelValue();
    }
	

	public void setEnable(boolean enable) {
        sepsList.setEnabled(enable);
		sepCheckBox.setEnabled(enable);
	}
}
