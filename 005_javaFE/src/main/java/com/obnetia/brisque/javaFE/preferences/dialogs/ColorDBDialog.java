/*
 * Builds a preferences panel for the color database location and an automatic backup schedule,
 * loading current values from "BAppServer" when built and sending them back when approveSelection
 * runs. A single command object, bCmd, is created by initialize with LOAD and then reused. Each
 * exchange replaces it with the reply, so saving, fetching hosts and checking a host all start
 * from the latest returned state. The frequency combo decides which day combo is shown, and two
 * int fields remember the last day picked in each. The nested chooser panel lists hosts fetched
 * from the server, checks the typed name with the server, and writes it into the location field.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BComplexSpinButton;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetColorDBPrefs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.ColorUIResource;

public class ColorDBDialog extends PreferencesBaseDialog
{
	
	JPanel thisPanel = this;
	BCmdGetColorDBPrefs bCmd;

	private JPanel firstPanel;
	private JPanel secondPanel;
	private JPanel warningPanel;

	private final Insets defaultInsets = new Insets(0,0,0,0);
	private final Insets leftInsets = new Insets(0,10,0,10);
	private final Insets controlInsets = new Insets(3,6,3,6);
	private final Insets upperPanelInsets = new Insets(10,0,0,0);
	private final Insets lowerPanelInsets = new Insets(0,0,10,0);

	/**
	 * The combos get these vectors while still empty; fillVectors adds the items in bInit before
	 * any panel is built. The Monthly, Weekly, Daily order matters: the listener tests entries 0
	 * and 1, and the selected index is sent as TF_TypeBackUp.
	 */
	private final Vector mwdItems = new Vector();
	private final Vector daysByNumberItems = new Vector();
	private final Vector daysByNameItems = new Vector();
	
	/**
	 * Cleared and refilled by getHostsList on each press of the chooser button, then handed to a
	 * new LocationChooserPanel.
	 */
	private Vector hosts = new Vector();


	private final BLabel colorDBLocationLabel = new BLabel();
	final BTextField colorDBLocationTF = new BTextField();
	private final BPathButton stationChooserButton = new BPathButton();
	private final BCheckBox automaticBackupChB = new BCheckBox();
	private final BComboBox mwdCB = new BComboBox(mwdItems);
	private final BComboBox monthDaysCB = new BComboBox(daysByNumberItems);
	private final BComboBox weekDaysCB = new BComboBox(daysByNameItems);
	private final BLabel atLabel = new BLabel();
	/**
	 * Edit field 0 holds hours and field 1 holds minutes, as set up in initialize and read in
	 * approveSelection.
	 */
	private final BComplexSpinButton timeSpin = new BComplexSpinButton(4, 2);
	private final BLabel warningLabel = new BLabel();
	private final BLabel warningMsgLabel = new BLabel();

	/**
	 * Last chosen index in each day combo, kept apart so that going Monthly, then Weekly, then
	 * back to Monthly restores the month day. Set from TF_UnitBackUp in initialize and updated by
	 * the day combos' listeners.
	 */
	private int monthDaySelection = 0;
	private int weekDaySelection = 0;
	

	//Constructor
	public ColorDBDialog(BCenter bCenter)
	{
		// A failure in bInit is only printed, so the panel can be left partly built.
		super(bCenter);
		try
		{
			bInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
  
	/**
	 * Texts and vectors are set before the panels, and initialize runs after them so its
	 * selections reach combos whose listeners already exist. Rows: separator at 0, then panels at
	 * 1, 2 and 3. gridy 3 plus gridheight 1 gives 4, and the pre-increment puts the reset button
	 * at row 5.
	 */
	void bInit() throws Exception
	{
		setLayout(new GridBagLayout());
		setLabelsFont();
		setLabelsText();
		fillVectors();

		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0);
		addHorizontalSeparator(null, 0, 0);

		gbc.insets = upperPanelInsets;
		gbc.gridy++;
		add(getFirstPanel(), gbc);

		gbc.gridy++;
		gbc.insets = defaultInsets;
		add(getSecondPanel(), gbc);

		gbc.gridy++;
		add(getWarningPanel(), gbc);
		
		gbc.gridy += gbc.gridheight;
		gbc.gridheight = 1;
		addResetButton(++gbc.gridy);

		initialize();
		// Non-administrators see the loaded values but every control is disabled.
		if (!isAdministrator())
			setDialogEnabled(this, false);
		
		
	}
	
	/**
	 * Recurses into nested JPanels and enables or disables only their leaf components; the panels
	 * themselves keep their state.
	 */
	private void setDialogEnabled(JComponent panel, boolean bool)
	{
		int num = panel.getComponentCount();
		JComponent comp = null;
		for(int i = 0; i < num; i++) {
			comp = (JComponent)panel.getComponent(i);
			if(comp instanceof JPanel){
				setDialogEnabled(comp, bool);
			} else { 
				comp.setEnabled(bool);
			} 
		} 
		 
	}

	private JPanel getFirstPanel(){
		if (firstPanel == null )
		{
			firstPanel = new JPanel(new GridBagLayout());
			firstPanel.setOpaque(false);
 
			GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, controlInsets, 0, 0);

			firstPanel.add(colorDBLocationLabel, gbc);
			gbc.gridx++;
			gbc.weightx = 1.0;
			// The text field's size grows by 400 pixels beyond its preferred width, and weightx
			// 1.0 gives it any extra horizontal space.
			gbc.ipadx = 400;
			firstPanel.add(colorDBLocationTF, gbc);

			gbc.gridx++;
			gbc.weightx = 0.0;
			gbc.ipadx = 0;			
			gbc.fill = GridBagConstraints.HORIZONTAL;
			firstPanel.add(stationChooserButton, gbc);
			
			addListener4ChooserButton();
		}
		return firstPanel;
	}

	private JPanel getSecondPanel(){
		if (secondPanel == null )
		{
			secondPanel = new JPanel(new GridBagLayout());
			secondPanel.setOpaque(false);

			GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, controlInsets, 0, 0);

			secondPanel.add(automaticBackupChB, gbc);
			gbc.gridx++;
			secondPanel.add(mwdCB, gbc);
			gbc.gridx++;
			// Both day combos share the cell at column 2, row 0; only one is visible at a time,
			// with the week combo hidden at first and the frequency listener switching them.
			secondPanel.add(monthDaysCB, gbc);
			secondPanel.add(weekDaysCB, gbc);			
			weekDaysCB.setVisible(false);

			// The time row goes under the frequency combo, starting in column 1.
			gbc.gridy++;
			gbc.gridx = 1;
			secondPanel.add(atLabel, gbc);
			gbc.gridx++;
			secondPanel.add(timeSpin, gbc);

			addListener4MWDCombo();
		}
		return secondPanel;
	}

	private JPanel getWarningPanel(){
		if (warningPanel == null )
		{
			warningPanel = new JPanel(new GridBagLayout());
			warningPanel.setOpaque(false);
 
			GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, controlInsets, 0, 0);

			warningPanel.add(warningLabel, gbc);
			gbc.gridy++;
			warningPanel.add(warningMsgLabel, gbc);
		}
		return warningPanel;
	}

	private void setLabelsText()
	{
		colorDBLocationLabel.setText("Color Database Location");
		automaticBackupChB.setText("Automatic Backup for Local Station");
		atLabel.setText("at: (hh:mm)");
		atLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		warningLabel.setText("Warning:");
		warningMsgLabel.setText("The backup process overwrites all the data previously backed up.");
	}	

	private void setLabelsFont()
	{
		// Bold copy of the label's current font at the same size, applied to both warning labels.
		Font font = warningLabel.getFont();
		font = new Font(font.getName(), Font.BOLD, font.getSize());
		warningLabel.setFont(font);
		warningMsgLabel.setFont(font);
	}	

	private void fillVectors()
	{
		mwdItems.add("Monthly");
		mwdItems.add("Weekly");
		mwdItems.add("Daily");
		daysByNameItems.add("Sunday");
		daysByNameItems.add("Monday");
		daysByNameItems.add("Tuesday");
		daysByNameItems.add("Wednesday");		
		daysByNameItems.add("Thursday");
		daysByNameItems.add("Friday");
		daysByNameItems.add("Saturday");
		// Index 0 is "1st", so a stored month-day index is the day minus one. The loop covers 4 to
		// 31 with 21, 22, 23 and 31 as exceptions: 11 gives "11th", 22 gives "22nd", 31 gives
		// "31st".
		daysByNumberItems.add("1st");
		daysByNumberItems.add("2nd");
		daysByNumberItems.add("3rd");
	    for (int i = 4; i <= 31; i++)
	    {
    		String date;
    		if ((i == 21) || (i == 31))
    			date = Integer.toString(i) + "st";
    		else if (i == 22)
    			date = Integer.toString(i) + "nd";
    		else if (i == 23)
    			date = Integer.toString(i) + "rd";
    		else
    			date = Integer.toString(i) + "th";
			daysByNumberItems.add(date);
		}

	}	
	
	public void addListener4MWDCombo()
	{
		mwdCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BComboBox cb = (BComboBox) e.getSource();
				String type = (String)cb.getSelectedItem();
				// Matching is done by the item text. For Monthly, an index out of range is reset
				// first; a stored 40 against 31 items becomes 0, "1st". Daily hides both day
				// combos, and no day is sent for it.
				if(type.equals(mwdItems.elementAt(0))) //monthly
				{
					monthDaysCB.setVisible(true);
					weekDaysCB.setVisible(false);
					if (monthDaySelection >= monthDaysCB.getItemCount())
						monthDaySelection = 0;
					monthDaysCB.setSelectedIndex(monthDaySelection);
				}
				else if(type.equals(mwdItems.elementAt(1))) //weekly
				{
					monthDaysCB.setVisible(false);
					weekDaysCB.setVisible(true);
					if (weekDaySelection >= weekDaysCB.getItemCount())
						weekDaySelection = 0;
					weekDaysCB.setSelectedIndex(weekDaySelection);
				}
				else //daily
				{
					monthDaysCB.setVisible(false);
					weekDaysCB.setVisible(false);					
				}
			}
		});
		// These two listeners keep the remembered indexes in step with the user's choice, and also
		// with the selections made by the frequency listener.
		monthDaysCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BComboBox cb = (BComboBox) e.getSource();
				monthDaySelection = cb.getSelectedIndex();
			}
		});
		weekDaysCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BComboBox cb = (BComboBox) e.getSource();
				weekDaySelection = cb.getSelectedIndex();
			}
		});
	}


	public void cancelSelection() throws Exception
	{
	}

	/**
	 * TF_UnitBackUp is the index within whichever day combo matches the frequency: Weekly with
	 * Tuesday sends 2, and Daily always sends 0. Hours and minutes go as decimal strings, so 7:05
	 * sends "7" and "5".
	 */
	public void approveSelection() throws Exception
	{
		try 
		{
			bCmd.setStringValue("TF_DB_Location", colorDBLocationTF.getText());
			bCmd.setIntValue("PositiveExp1", automaticBackupChB.isSelected() ? 1:0);
			int mwdSel = mwdCB.getSelectedIndex();
			bCmd.setIntValue("TF_TypeBackUp", mwdSel);
			if (mwdSel == 0)
				bCmd.setIntValue("TF_UnitBackUp", monthDaysCB.getSelectedIndex());
			else if (mwdSel == 1)
				bCmd.setIntValue("TF_UnitBackUp", weekDaysCB.getSelectedIndex());
			else
				bCmd.setIntValue("TF_UnitBackUp", 0);
			bCmd.setStringValue("TF_Hours", Integer.toString(timeSpin.getEditValue(0)));
			bCmd.setStringValue("TF_Minutes",Integer.toString( timeSpin.getEditValue(1)));
					
			bCmd.setCommand("SAVE");
			// The reply replaces bCmd, so later commands build on the server's returned state. Any
			// failure is printed and passed on to the caller.
			bCmd = (BCmdGetColorDBPrefs) bConnector.execute(bCmd, "BAppServer");
		}
		catch (Exception ex) 
		{
		  ex.printStackTrace();
		  throw ex;
		}
	}
	
	public void resetSelection()
	{
	}

	/**
	 * Runs once from bInit after the listener is registered. Any failure is printed and leaves the
	 * remaining controls at their defaults.
	 */
	private void initialize() 
	{
		try 
		{
			bCmd = new BCmdGetColorDBPrefs("");
			bCmd.setCommand("LOAD");
			bCmd = (BCmdGetColorDBPrefs) bConnector.execute(bCmd, "BAppServer");

			colorDBLocationTF.setText(bCmd.getStringValue("TF_DB_Location"));

			// Any nonzero flag ticks the checkbox.
			if(bCmd.getIntValue("PositiveExp1") == 0)
				automaticBackupChB.setSelected(false);
			else 
				automaticBackupChB.setSelected(true);

			// The day index is stored before the frequency is selected, because the frequency
			// listener selects the remembered day in the combo it shows.
			int mwdIndex = bCmd.getIntValue("TF_TypeBackUp");
			if (mwdIndex == 0)
				monthDaySelection = bCmd.getIntValue("TF_UnitBackUp");
			else if (mwdIndex == 1)
				weekDaySelection = bCmd.getIntValue("TF_UnitBackUp");

			mwdCB.setSelectedIndex(mwdIndex);

			//spin button setup
			timeSpin.setEditRange(0, 0, 23, 0);
			// An empty string from the server skips parsing and leaves the spinner unchanged. A
			// non-numeric hours value throws, which also skips the minutes.
			timeSpin.setEditRange(1, 0, 59, 0);
			if(!bCmd.getStringValue("TF_Hours").equals(""))
				timeSpin.setEditValue(0, Integer.parseInt(bCmd.getStringValue("TF_Hours")));
			if(!bCmd.getStringValue("TF_Minutes").equals(""))
				timeSpin.setEditValue(1, Integer.parseInt(bCmd.getStringValue("TF_Minutes")));
		}
		catch (Exception ex) 
		{
		  ex.printStackTrace();
		}
	}
	
	/**
	 * Sends GET_HOSTS_LIST and splits the comma-separated reply into hosts. "a,b,c" yields a and b
	 * in the loop and c as the tail. "a," yields only a, "a,,b" yields a, an empty entry and b,
	 * and an empty reply yields nothing. Clearing first keeps repeated presses from adding
	 * duplicates.
	 */
	private void getHostsList()
	{
		try 
		{
			hosts.removeAllElements();
			bCmd.setCommand("GET_HOSTS_LIST");
			bCmd = (BCmdGetColorDBPrefs) bConnector.execute(bCmd, "BAppServer");
			String str = bCmd.getHostsList();
			int begin = 0;
			int comma = -1;
			while ((comma = str.indexOf(',', begin)) != -1) {
				hosts.add(str.substring(begin, comma));
				begin = comma + 1;
			}
			if (begin < (str.length()))
				hosts.add(str.substring(begin, str.length()));
		}
		catch (Exception ex) 
		{
		  ex.printStackTrace();
		}
	}
	
	//Each time the station chooser button is pressed
	public void addListener4ChooserButton()
	{
		stationChooserButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try
				{
					
					getHostsList();
					// When the panel sits in a plain JDialog, the chooser opens as a modal child
					// dialog owned by it. Otherwise it is shown through BCenter with the panel as
					// its own dialog listener.
					Object objParent = ((JComponent) e.getSource()).getRootPane().getParent();
					if(objParent instanceof JDialog)
					{
						JDialog parent = (JDialog)objParent;
						JDialog testFrame = new JDialog(parent, "Database Location", true);
						testFrame.setSize(250,270);
						testFrame.setResizable(false);
						testFrame.setLocationRelativeTo(parent);
						testFrame.getContentPane().add(new LocationChooserPanel(ColorDBDialog.this, hosts));
						// Modal: this call blocks until OK or Cancel disposes the dialog.
						testFrame.setVisible(true);
						testFrame.pack();
					}
					else
					{
						LocationChooserPanel p = new LocationChooserPanel(ColorDBDialog.this, hosts);
						getBCenter().showDialog(getBApplication(), p,  "Database Location",p,  "Database Location", null);
					}
				}
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				
			}
		});
	}
	
	//The Station Name dialog
	static class LocationChooserPanel extends JPanel  implements BDialogListener
	{
		/**
		 * Fixed pixel sizes and margins for the absolute layout built in jbInit.
		 */
		public int BasicPanelWidth;
		public final int BasicPanelHeight;
		public final int AvailableAreaLeft;
		public final int AvailableAreaRight;
		public final int AvailableAreaTop;
		public final int AvailableAreaBottom;
		public final int ComponentIndentionX;
		public final int ComponentIndentionY;
		public final int RegularHeight;
		public final int ButtonHeight;
		public final int ButtonWidth;

		BList hostsList;
		JScrollPane scrollPaneList;
		BLabel selectStation;
		BLabel stationName;
		BTextField stationName_TF;
		BHorizontalSeparator btnSeparator;
		JPanel buttonsPanel;
		BRoundButton okButton;
		BRoundButton cancelButton;

		final ColorDBDialog dialog;

		LocationChooserPanel(ColorDBDialog dialog, Vector hosts)
		{
			this.dialog = dialog;
			BasicPanelWidth = 250;
			BasicPanelHeight = 270;
			AvailableAreaLeft = 20;
			AvailableAreaRight = 20;
			AvailableAreaTop = 20;
			AvailableAreaBottom = 20;
			ComponentIndentionX = 4;
			ComponentIndentionY = 6;
			RegularHeight = 20;
			ButtonHeight = 30;
			ButtonWidth = 100;

			selectStation = new BLabel("Select Remote Station:");
			stationName = new BLabel("Station Name:");
			stationName_TF = new BTextField();
			btnSeparator = new BHorizontalSeparator();
			okButton = new BRoundButton("OK");
			cancelButton = new BRoundButton("Cancel");
		
			try
			{
				hostsList = new  BList(hosts);
				jbInit();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}

		/**
		 * Only logs the closing; no value is taken from rv.
		 */
		public void dialogClosed(String appID, Object [] rv)
		{
			System.out.println(appID + " was closed!");
		}

		/**
		 * The null layout places each component by hand, moving down the panel. y goes 20, then 46
		 * for the list, 172 for the name row, 198 for the separator, and 207 for the buttons. The
		 * buttons end at 243, inside the 270-pixel height.
		 */
		void jbInit() throws Exception
		{
			setMinimumSize(new Dimension(BasicPanelWidth, BasicPanelHeight));
			setMaximumSize(new Dimension(BasicPanelWidth, BasicPanelHeight));
			setPreferredSize(new Dimension(BasicPanelWidth, BasicPanelHeight));
			setBackground(new Color(220, 220, 220));
			setLayout(null);

			Font font = selectStation.getFont();
			font = new Font(font.getName(), Font.BOLD, font.getSize());
			selectStation.setFont(font);
			selectStation.setFont(font);
			selectStation.setForeground(new ColorUIResource(0, 0, 255));
			int xPos = AvailableAreaLeft;
			int yPos = AvailableAreaTop;
			// Width is 250 minus both 20-pixel margins, 210.
			selectStation.setBounds(xPos, yPos, BasicPanelWidth-(AvailableAreaLeft+AvailableAreaRight), RegularHeight);
			add(selectStation, null);
 
			yPos += selectStation.getHeight() + ComponentIndentionY;
			scrollPaneList = new JScrollPane(hostsList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPaneList.setBounds(xPos, yPos, BasicPanelWidth-(AvailableAreaLeft+AvailableAreaRight), 120);
			add(scrollPaneList, null);
		
			yPos +=  scrollPaneList.getHeight() + ComponentIndentionY;
			stationName.setBounds(xPos, yPos, 70, RegularHeight);
			add(stationName, null);
			// The text field starts at 20 + 70 + 4 = 94 and is 250 - 94 - 20 = 136 wide, ending at
			// the right margin.
			xPos += stationName.getWidth() + ComponentIndentionX;
			stationName_TF.setBounds(xPos, yPos, BasicPanelWidth-xPos-AvailableAreaRight, RegularHeight);
			add(stationName_TF, null);

			xPos = AvailableAreaLeft;
			yPos += stationName_TF.getHeight() + ComponentIndentionY;
			// Subtracting twice the left margin gives the same 210 as the other rows, because the
			// left and right margins are equal.
			btnSeparator.setBounds(xPos, yPos, BasicPanelWidth - 2*AvailableAreaLeft, 3);
			add(btnSeparator, null);

			yPos += btnSeparator.getHeight() + ComponentIndentionY;
			xPos = AvailableAreaLeft;
			// getButtonsPanel creates buttonsPanel here, so the field is non-null when the next
			// line sets its bounds.
			add(getButtonsPanel(), null);
			buttonsPanel.setBounds(xPos, yPos, BasicPanelWidth-(AvailableAreaLeft+AvailableAreaRight),36);
			
			addListListener();
		}
	
		private JPanel getButtonsPanel(){
			if (buttonsPanel == null )
			{
				buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 10));
				buttonsPanel.setOpaque(false);
				buttonsPanel.add(okButton);
				buttonsPanel.add(cancelButton);
				
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) { 
						BRoundButton btn = (BRoundButton) e.getSource();
						Component frame = (Component)btn.getRootPane().getParent();
						try 
						{
							// The typed name goes to the server with CHECK_HOST_VALIDITY, and the
							// reply replaces the owner's bCmd. A negative result triggers a second
							// exchange, GET_STRING_STATUS, whose text is shown while the chooser
							// stays open. Otherwise the name is copied into the owner's location
							// field and the chooser closes. It is only saved when the owner's
							// approveSelection runs.
							dialog.bCmd.setHost(stationName_TF.getText());
							dialog.bCmd.setCommand("CHECK_HOST_VALIDITY");
							dialog.bCmd = (BCmdGetColorDBPrefs) dialog.bConnector.execute(dialog.bCmd, "BAppServer");
							dialog.bCmd.isValidHost();
							if (dialog.bCmd.isValidHost() < 0)
							{
								dialog.bCmd.setCommand("GET_STRING_STATUS");
								dialog.bCmd = (BCmdGetColorDBPrefs) dialog.bConnector.execute(dialog.bCmd, "BAppServer");
								String strMsg = dialog.bCmd.getStringStatus();
								JOptionPane.showMessageDialog(frame, strMsg);
							}
							else
							{
								dialog.colorDBLocationTF.setText(stationName_TF.getText());
								// The chooser is closed the way it was opened: disposed as a
								// JDialog, or otherwise closed as a BInternalFrame.
								if(frame instanceof JDialog)
									((JDialog)frame).dispose();
								else
									((BInternalFrame)frame).closeBInternalFrame();
							}
						}
						catch (Exception ex) 
						{
						  ex.printStackTrace();
						}			
					}
				});	
						
				cancelButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) { 
						BRoundButton btn = (BRoundButton) e.getSource();
						// Closes the chooser without changing the location field.
						Component frame = btn.getRootPane().getParent();
						if(frame instanceof JDialog)
							((JDialog)frame).dispose();
						else
							((BInternalFrame)frame).closeBInternalFrame();
					}
				});			
			}
			return buttonsPanel;
		}
				
		private void addListListener()
		{
			// Clicking a host copies it into the name field, so OK checks that name; the user may
			// also type any other name.
			hostsList.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					BList list = (BList)e.getSource();
					String sel = (String)(list.getSelectedValue());
					stationName_TF.setText(sel);
				}
			});
		}
	}
}
