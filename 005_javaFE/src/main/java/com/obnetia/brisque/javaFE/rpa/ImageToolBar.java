/*
 * Builds a preview toolbar: a left-aligned "Mode:" label and combo box on the west and, only for
 * imposition previews, three mutually exclusive view toggle buttons on the east. User choices
 * become a ComplexBarEvent with a reason and a state string, which fireStateChanged delivers to
 * each registered ComplexBarListener. The combo sends "Preview Mode" with the selected item, and
 * the buttons send "Impo View Mode" with "View page", "View spread" or "View layout".
 * setImpoViewMode, setModesComboSelection, changeModesVector and setRSEnabled drive the same
 * controls from code.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.ui.BImageFilter;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BToggleButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ImageToolBar extends JPanel
{

	/**
	 * Listeners kept in registration order; a listener added twice is notified twice, and
	 * removeElement drops only its first occurrence.
	 */
	protected Vector listeners = new Vector();

	//GUI definition
	private JPanel modesPanel = null;
	private BLabel modeLabel = null;
	private BComboBox modesCB = null;

	/**
	 * Stays null unless the toolbar is built for imposition preview; bInit checks for that before
	 * adding it.
	 */
	private JPanel impoButtonsPanel = null;
	private BToggleButton viewPageButton = null;
	private BToggleButton viewSpreadButton = null;
	private BToggleButton viewLayoutButton = null;

	public ImageToolBar(Vector viewModes, boolean isImpositionPreview)
	{
		super();

		// Any exception while building is printed and swallowed, so the toolbar can come out
		// partly built.
		try
		{
			createModesPanel(viewModes);
			if (isImpositionPreview)
				createImpoButtonsPanel();

			// Runs last because it only places the panels that the create methods have already
			// made.
			bInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	private void createImpoButtonsPanel()
	{
		impoButtonsPanel = new JPanel();
		// With a null layout, each button is 32 by 21 at x = 0, 32 and 64 and y = 6, filling 96 of
		// the 102-pixel width.
		impoButtonsPanel.setLayout(null);
		impoButtonsPanel.setPreferredSize(new Dimension(102, 32));

		ClassLoader classLoader = this.getClass().getClassLoader();
		ImageIcon icon = new ImageIcon(classLoader.getResource("images/rpa/view_page_off.gif"));
		viewPageButton = new BToggleButton(icon,true);
		viewPageButton.setSelectedIcon (new ImageIcon(classLoader.getResource("images/rpa/view_page_on.gif")));
		viewPageButton.setPressedIcon(new ImageIcon(BImageFilter.createGrayScaleImage(icon.getImage(),50)));

		icon = new ImageIcon(classLoader.getResource("images/rpa/view_spread_off.gif"));
		viewSpreadButton = new BToggleButton(icon);
		viewSpreadButton.setSelectedIcon(new ImageIcon(classLoader.getResource("images/rpa/view_spread_on.gif")));
		viewSpreadButton.setPressedIcon(new ImageIcon(BImageFilter.createGrayScaleImage(icon.getImage(),50)));
		// Only the spread button has a disabled icon, and setRSEnabled toggles only this button.
		viewSpreadButton.setDisabledIcon(new ImageIcon(classLoader.getResource("images/rpa/view_spread_disabled.gif")));

		icon = new ImageIcon(classLoader.getResource("images/rpa/view_layout_off.gif"));
		viewLayoutButton = new BToggleButton(icon);
		viewLayoutButton.setSelectedIcon (new ImageIcon(classLoader.getResource("images/rpa/view_layout_on.gif")));    
		viewLayoutButton.setPressedIcon(new ImageIcon(BImageFilter.createGrayScaleImage(icon.getImage(),50)));

		// The group keeps at most one of the three buttons selected.
		ButtonGroup viewButtonsGroup = new ButtonGroup();
		viewButtonsGroup.add(viewPageButton);
		viewButtonsGroup.add(viewSpreadButton);
		viewButtonsGroup.add(viewLayoutButton);

		viewPageButton.setContentAreaFilled(false);
		viewPageButton.setBorderPainted(false);
		viewSpreadButton.setContentAreaFilled(false);
		viewSpreadButton.setBorderPainted(false);
		viewLayoutButton.setContentAreaFilled(false);
		viewLayoutButton.setBorderPainted(false);


		viewPageButton.setBounds(0, 6, 32, 21);
		viewSpreadButton.setBounds(32, 6, 32, 21);
		viewLayoutButton.setBounds(64, 6, 32, 21);
		impoButtonsPanel.add(viewPageButton);
		impoButtonsPanel.add(viewSpreadButton);
		impoButtonsPanel.add(viewLayoutButton);
		
		// These state strings are the same ones setImpoViewMode accepts, so the two must change
		// together.
		viewPageButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				fireStateChanged("Impo View Mode","View page");
			}			
		});

		viewSpreadButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				fireStateChanged("Impo View Mode","View spread");
			}			
		});

		viewLayoutButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				fireStateChanged("Impo View Mode","View layout");
			}			
		});
	}
	public void setImpoViewMode(String mode)
	{
		// Needs the imposition buttons to exist; any other string leaves the selection unchanged.
		if (mode.equals("View page"))
			viewPageButton.setSelected(true);
		else if (mode.equals("View spread"))
			viewSpreadButton.setSelected(true);
		else if (mode.equals("View layout"))
			viewLayoutButton.setSelected(true);
	}
	public void setRSEnabled(boolean enabled)
	{
		viewSpreadButton.setEnabled(enabled);  
	}
	private void createModesPanel(Vector v)
	{
		modesPanel = new JPanel();
		modeLabel = new BLabel("Mode:");
		modesCB = new BComboBox(v);
		
		FlowLayout fl = new FlowLayout(FlowLayout.LEFT);
		modesPanel.setLayout(fl);
		modesPanel.add(modeLabel);
		modesPanel.add(modesCB);
		
		modesCB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// The cast requires every combo item to be a String.
				fireStateChanged("Preview Mode", (String)modesCB.getSelectedItem());
			}			
		});	    	
	}

	/**
	 * changeModesVector method 
	 * Replaces the items of the modes comboBox
	 */

	public void changeModesVector(Vector v)
	{
		// Items are re-added in vector order; an empty vector leaves the combo with no items.
		modesCB.removeAllItems();
		for (int i=0; i<v.size(); i++)
			modesCB.addItem(v.elementAt(i));   	
	}

	/**
	 * bInit method 
	 * Frame init
	 */
	void bInit () throws Exception {        
		setLayout(new BorderLayout());
		add(modesPanel,BorderLayout.WEST);
		if (impoButtonsPanel!=null)
			add(impoButtonsPanel,BorderLayout.EAST);      
	} 
	  
	public void addComplexBarListener(ComplexBarListener l) 
	{
		listeners.addElement(l);   
	} 
	public void removeComplexBarListener(ComplexBarListener l) 
	{
		listeners.removeElement(l);  
	}	
	protected void fireStateChanged(String reason, String newState) 
	{ 
		// No event is built when there are no listeners; otherwise one event is shared by all
		// listeners, which are called in registration order.
		if(listeners.size() > 0)
		{
			ComplexBarEvent e = new ComplexBarEvent(this,reason,newState);
			//Let the listeners know  
			for (int i = 0; i < listeners.size(); i++) 
				(((ComplexBarListener)listeners.elementAt(i))).actionPerformed(e);     
		}
	}
	public void setModesComboSelection(int index)
	{	    
		modesCB.setSelectedIndex(index);
	}
}
