/*
 * Builds and runs the Swing panel of a job ticket editor. The panel holds a strip of steps with a
 * properties button, a collapsible parameters area, an inventory side panel, and Cancel, Save As
 * and Save buttons whose labels and actions depend on jteLogic.jte_state. The panel is hosted
 * either by a Window or by a BInternalFrame given through setParent, and pack, setTitle and
 * dispose route to whichever setParent call ran last. Selecting a step makes stepSelected create
 * the step's dialog class by reflection, and initDialog then swaps that dialog's panel into
 * stepPanel. Every save path calls saveDialog first, then hands off to JTELogic and disposes the
 * host. The loading and need2closeBJT flags let closeBJT postpone closing the job ticket until a
 * dialog finishes loading.
 */
package com.obnetia.brisque.javaFE.jobTicketEditor;

import com.obnetia.brisque.common.jni.bjobticket.QueueServerConstants;
import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.ActionTypes;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.JTServices;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.appclient.InventorySubApplication;
import com.obnetia.brisque.javaFE.appclient.Job;
import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.appclient.Operations;
import com.obnetia.brisque.javaFE.stepsManager.Step;
import com.obnetia.brisque.javaFE.stepsManager.StepsManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Its own actionPerformed opens the inventory sub-application, either in a JWindow beside the
 * parent frame in stand-alone mode or as a sub-application of the internal frame.
 */
public class JTEPanel extends JPanel implements ActionListener {

	/**
	 * Holds the editor state that nearly every decision here reads: jte_state, step names and
	 * instances, the job ticket, and the owner editor.
	 */
	public JTELogic jteLogic;
	
	/**
	 * Shared preferred width of expandPanel, topUpperPanel and stepPanel, so the stacked areas
	 * line up.
	 */
	public static final int JTE_WIDTH=517; 
	
	private Window parentFrame;
	protected BInternalFrame parentInternalFrame;
	
	/**
	 * Chooses which parent pack, dispose and setTitle act on; each setParent overload sets it.
	 */
	private boolean isFrame;
	
	private JPanel				topPanel, topUpperPanel, templatePanel, paramsPanel, buttonsPanel, rightButtonsPanel;
	private JPanel				expandPanel, stepPanel, trashPanel;
	private BHorizontalSeparator 	hSeparator;
	private	BImagePanel			propertiesPanel;
	protected StepsManager				stepsManager;
	/**
	 * selStepPanel is the step panel now shown. lastSelStepPanel is the one initDialog removes
	 * next time, and lastSelStepInstance lets stateChanged rebuild the same dialog.
	 */
	private JPanel				selStepPanel, lastSelStepPanel, inventoryPanel;
	private int					lastSelStepInstance;
	private BRoundButton				cancelButton, saveAsButton, saveButton;
	private String				cancelText, saveAsText, saveText;
	/**
	 * One shared instance, so the Cancel button and the internal frame's close button run the same
	 * confirmation logic.
	 */
	protected CancelListener			cl = new CancelListener();
	private BLabel					writeStatusLabel;
	
	public JButton 				expandButton;
	private JButton				trashButton = new JButton();
	private ImageIcon				rightArrow, downArrow, writeEnabled, writeProtected;
	
	/**
	 * True while stepPanel is not inside paramsPanel; the expand button listener flips it.
	 */
	protected boolean				collapsed = true;
	protected boolean				shouldOpen = false;
	/**
	 * Set by closeBJT when it is called during a dialog load; stepSelected performs the postponed
	 * close once loading ends.
	 */
	private boolean 				need2closeBJT = false;
	protected boolean				loading = false;	  // dialog loading in progress
	/**
	 * Result of the last canBeSelected check. checkIfSelectedIsPreview compares a fresh result
	 * with it to decide whether the dialog must be rebuilt.
	 */
	boolean 						canBeSel = true;

	private Operations				opers;
	private Step 	   				properties;
	public static final String		JT_PROPERTIES = "JT Properties";
	private Properties				dlgsPackages;
	
	private Job 					job;
	/**
	 * Both menus are built lazily on first use and then reused.
	 */
	private JPopupMenu 				revertMenu = null, validStepsMenu = null;
	private StepMenuItemListener 	smiListener; 
	
	protected InventorySubApplication inventory;
	
	/**
	 * Used only in stand-alone mode; closeInventoryPanel hides it and sets it back to null.
	 */
	protected JWindow 				window; 
	private TW_ComponentAdapter 	compAdapter;

	protected DlgInterface			dialog;

	protected static final int		JTE_SAVE = 0, JTE_SAVE_AS = 1, ALREADY_EXISTS = 2;
	/**
	 * Starts as ALREADY_EXISTS and becomes JTE_SAVE only after execSave or execSaveAs completes.
	 */
	protected int					retValResult = ALREADY_EXISTS;

	protected BRadioButton				firstButton, lastButton;
	private ButtonGroup				bg;
	private JPanel					resubmitPanel;
	private static final String		RB_FIRST_STEP = "First Step", RB_LAST_STEP = "Last Step", RB_FAILED_STEP = "Failed Step",
									RB_AFTER_SEND = "After Send";
	private QueueServerConstants	QSConsts;
	/**
	 * Loaded once for the class; getBundle throws MissingResourceException if the bundle cannot be
	 * found, so class initialisation would fail.
	 */
	protected static ResourceBundle	messages = ResourceBundle.getBundle("MessageBundleDesktop");
	
	
	/**
	 * Builds the whole UI at once, before any parent is set, so the pack and setTitle calls made
	 * during init do nothing.
	 */
	public JTEPanel (JTELogic logic) {
		init (logic);
	}
	
	/**
	 * Switches to window mode. No listener is attached here, so closing is handled only through
	 * the Cancel button.
	 */
	public void setParent (Window dialog) {
        parentFrame = dialog;
        isFrame = true;
    }
	
	public void setParent (BInternalFrame internalFrame) {
        parentInternalFrame = internalFrame;
        isFrame = false;
        // The listener moves focus to the Save button each time the frame is activated.
        parentInternalFrame.addInternalFrameListener(new BIFListener(this));
        // Routes the frame's close button through the same CancelListener as Cancel, so unsaved
        // changes are confirmed either way.
        parentInternalFrame.setActionListenerForCloseButtonAndGetCloseButton(cl);
    }
	
	protected void init (JTELogic logic) {
		
		this.jteLogic = logic;
		
		dialog = null;
		// Maps a step's logic name to the package suffix of its dialog class; stepSelected reads
		// it.
		dlgsPackages = BAAUtils.loadProperties("dlgsPackages.properties");

		opers = jteLogic.bCenter.getOperations();
		
		// Clears any components from an earlier build, so init can be run again on the same panel.
		removeAll();
		
		collapsed = true;

		setTitle("Job Ticket Editor - " + jteLogic.name);
		
		setLayout(new BorderLayout());
				
		properties = new Step(BAAUtils.loadImageIcon("images/jte/properties_32.gif"), JT_PROPERTIES, "Properties");
		properties.setToolTipText("Display properties");
		
		// Jte_state 1 hides the properties step, and the trash button is hidden the same way
		// below; stateChanged keeps the two consistent.
		if (jteLogic.jte_state == 1) {
			properties.setVisible(false);
		}
		
		propertiesPanel = new BImagePanel(BAAUtils.loadImageIcon("images/jte/properties_back.gif").getImage());	 		
		propertiesPanel.setBackground(new Color(220, 220, 220));
		propertiesPanel.setMinimumSize(new Dimension(78, 75));
		propertiesPanel.setPreferredSize(new Dimension(78, 75));
		propertiesPanel.setMaximumSize(new Dimension(78, 75));
		propertiesPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));	
		propertiesPanel.add(properties);
		
		 	
	  	templatePanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
				
		templatePanel.setBackground(new Color(220, 220, 220));
		
		if (jteLogic.stepsNames == null) {
			stepsManager = new StepsManager(new Vector(), this);
		} else {	
			Vector v = buildStepsVector (jteLogic.stepsNames);
			// In states 4 and 5, steps get action commands taken from the owner's queue job.
			if (jteLogic.jte_state == 5 || jteLogic.jte_state == 4) {
				job = ((JobTicketEditor) jteLogic.owner).qmJob;
				if(job != null) {
					String cmd = "";
					// Queues 2, 3 and 4 give commands h, f and c. Any other queue leaves cmd
					// empty, so no step is marked.
					switch (job.getQueue()) {
						case 2: cmd = "h"; break;
						case 3: cmd = "f"; break;
						case 4: cmd = "c"; break;
					}
					if (!cmd.equals("")) {
						String oper = job.getStep();
						int operIndex = job.getStepIndex();
						Step tmps;
						// Each step before the one matching both the job's step name and its index
						// is set to c. The matching step gets cmd and the loop stops, leaving
						// later steps untouched. Example: steps A, B, C, job step B at index 1,
						// queue 3 gives A=c, B=f, C unchanged; with no match, every step gets c.
						for (int i = 0; i < v.size(); i++) {
							tmps = (Step)v.elementAt(i);
							if (oper.equals(tmps.getLogicName()) && i == operIndex) {
								tmps.setActionCommand(cmd);
								break;
							} else {
								tmps.setActionCommand("c");
							}
						}
					}
				}
			}
			// Records each step's saved instance for the "Revert to Last Saved Parameters" item.
			// The instances array must have at least v.size() entries, in step order.
			if (canRevert2savedParams()) {
				String[] instances = jteLogic.getStepsInstances(false);
				for (int i = 0; i < v.size(); i++) {
					((Step)v.elementAt(i)).setOriginalInstance (Integer.parseInt(instances[i]));
				}
			}
			stepsManager = new StepsManager(v, this);
		}
		// The FlowLayout keeps adding order, so the properties button sits to the right of the
		// steps.
		templatePanel.add(stepsManager);
		templatePanel.add(propertiesPanel);
		
		paramsPanel = new JPanel(new BorderLayout());
	
	  	expandPanel = new JPanel(new BorderLayout(0, 0));
		expandPanel.setBackground(new Color(220, 220, 220));
		
		ImageIcon trash_icon = BAAUtils.loadImageIcon("images/jte/icons/trash_up.gif"); 
		trashButton.setIcon(trash_icon);
		trashButton.setDisabledIcon(BImageUtils.createDisabledImageIcon(trash_icon));
		trashButton.setPressedIcon(BAAUtils.loadImageIcon("images/jte/icons/trash_down.gif"));
		trashButton.setRolloverIcon(BAAUtils.loadImageIcon("images/jte/icons/trash_over.gif"));
		trashButton.setName("trash button");
		trashButton.setBorderPainted(false);
		trashButton.setFocusPainted(false);
		trashButton.setContentAreaFilled(false);
		trashButton.setVisible(jteLogic.jte_state != 1);
		trashButton.setPreferredSize(new Dimension(20, 20));
		
		trashPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 0));
		trashPanel.setOpaque(false);
		trashPanel.add(trashButton);
		
		expandPanel.setPreferredSize(new Dimension(JTE_WIDTH, 27));
		expandPanel.add(trashPanel, BorderLayout.EAST);
		
		topUpperPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 2));
		topUpperPanel.setPreferredSize(new Dimension(JTE_WIDTH, 20));
		topUpperPanel.setOpaque(false);
		
		writeStatusLabel=new BLabel();
		writeStatusLabel.setFont(BUI.getBoldFont());
		topUpperPanel.add(writeStatusLabel);
		
		topPanel = new JPanel(new BorderLayout(0, 0));
		topPanel.setBackground(new Color(220, 220, 220));
		topPanel.add(topUpperPanel, BorderLayout.NORTH);
		topPanel.add(templatePanel, BorderLayout.CENTER);
		topPanel.add(expandPanel, BorderLayout.SOUTH);
		
		rightArrow = BAAUtils.loadImageIcon("images/jte/icons/ScrollRightArrowActive.gif");
		downArrow = BAAUtils.loadImageIcon("images/jte/icons/ScrollDownArrowActive.gif");
		
		expandButton = new JButton("Parameters: ", rightArrow);
		expandButton.setFont(new Font("Dialog", Font.BOLD, 11));
		expandButton.setBorder(null);
		expandButton.setFocusPainted(false);
		expandButton.setContentAreaFilled(false);
		expandButton.setVerticalAlignment(SwingConstants.BOTTOM);
		expandButton.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				// Expanding adds stepPanel and reloads the last selected step's dialog. stepPanel
				// is created further down in init, but this listener only runs after init has
				// finished.
				if (collapsed) {
					paramsPanel.add(stepPanel, BorderLayout.CENTER);
					expandButton.setIcon(downArrow);
					hSeparator.setVisible(false);
					collapsed = false;
					stepsManager.loadLastSelectedStep();
				}
				else {
					// On collapse, an open inventory sub-application is closed because its host
					// area is about to be removed.
					if (parentInternalFrame != null && parentInternalFrame.getSubAppInternalFrame() != null) {
						parentInternalFrame.closeSubApplication();
					}
					paramsPanel.remove(stepPanel);
					expandButton.setIcon(rightArrow);
					hSeparator.setVisible(true);
					collapsed = true;
				}
				// Resizes the host window to fit the content that was just added or removed.
				pack();
			}
		});
		expandPanel.add(expandButton, BorderLayout.WEST);
		
			inventory = new InventorySubApplication(this, new JLabel("Inventory Component here... "));
			// Starts disabled, and stepSelected disables it again on every step change.
			inventory.getInventoryOpenButton().setEnabled(false);
			inventoryPanel = new JPanel(new BorderLayout());
			inventoryPanel.setBackground(new Color(238, 238, 238));
			JPanel jp = new JPanel(new BorderLayout());
			jp.setOpaque(false);
			final BTabbedPane btp = new BTabbedPane(true);
			btp.setPanesDirection(2);
			btp.getControlButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The revert menu is created once, but its items' enabled states are refreshed
					// each time before it is shown.
					if (revertMenu == null) {
						revertMenu = createRevertMenu();
					}
					updateRevertMenu();
					// Places the popup at the right edge of the tabbed pane, adjusted by BUtils
					// for the menu's size.
					java.awt.Point p = BUtils.getLocationForPopupMenu(btp, btp.getWidth(), 0, revertMenu);
					revertMenu.show(btp, p.x, p.y);
				}
			});
			jp.add(btp, BorderLayout.NORTH);
			// to align JRB and Hints with the Scroller panel
			jp.add(Box.createVerticalStrut(43), BorderLayout.SOUTH);
			inventoryPanel.add(jp,BorderLayout.NORTH);
			inventoryPanel.add(inventory.getInventoryClosedPanel(), BorderLayout.EAST);
			inventoryPanel.add(Box.createVerticalStrut(7), BorderLayout.SOUTH);
		
		stepPanel = new JPanel(new BorderLayout(0, 0));
		stepPanel.setBackground(new Color(238, 238, 238));
		stepPanel.setPreferredSize(new Dimension(JTE_WIDTH, 451));
		// The bottom separator stays permanently at the south of stepPanel, while initDialog swaps
		// the center and east components.
		stepPanel.add(new BHorizontalSeparator(), BorderLayout.SOUTH);
		
		hSeparator = new BHorizontalSeparator();
		// This separator is visible only while collapsed; the expand listener toggles it.
		paramsPanel.add(hSeparator, BorderLayout.NORTH);
		
		buttonsPanel = new JPanel(new BorderLayout());
		buttonsPanel.setBackground(new Color(220, 220, 220));
		
		rightButtonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 10));
		rightButtonsPanel.setBackground(new Color(220, 220, 220));
		
		// Must run before the buttons are created, because it fills cancelText, saveAsText and
		// saveText.
		initButtonsText();
		
		cancelButton = new BRoundButton(cancelText);
		cancelButton.setNature (2);
		cancelButton.addActionListener(cl);
		
		saveAsButton = new BRoundButton(saveAsText);
		saveAsButton.setNature(0);
		saveAsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// In states 0, 1 and 2 Save As asks for a template name; other states call
				// execSaveAs with an empty name straight away.
				if(jteLogic.jte_state == 0 || jteLogic.jte_state == 2 || jteLogic.jte_state == 1) {
					saveAsButton_actionPerformed();
				} else {
					execSaveAs("");
				}
			}
		});
		
		saveButton = new BRoundButton(saveText);
		saveButton.setNature(1);
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// State 0 asks for a name and state 5 opens the resubmit choice. Every other state
				// saves under an empty name with resubmit type -1.
				switch (jteLogic.jte_state) {
					case 0: saveButton_actionPerformed(); break;
					case 5: resubmitButton_actionPerformed(); break;
					default: execSave("", -1); break;
				}
			}
		});
		
		rightButtonsPanel.add(cancelButton);
		// Save As is offered only outside states 3, 4 and 5, and only when jtFile does not end
		// with ".jt"; jtFile must be non-null here.
		if(jteLogic.jte_state != 3 && jteLogic.jte_state != 5 && jteLogic.jte_state != 4 && !jteLogic.jtFile.endsWith(".jt")) {
			rightButtonsPanel.add(saveAsButton);
		}
		rightButtonsPanel.add(saveButton);
		
		buttonsPanel.add(rightButtonsPanel, BorderLayout.EAST);
		
		add(topPanel, BorderLayout.NORTH);
		add(paramsPanel, BorderLayout.CENTER);
		add(buttonsPanel, BorderLayout.SOUTH);
		
		// A preselected step index is marked selected, and shouldOpen is then derived: state 1 is
		// always true, states 2 and 3 follow the owner's stepChosen, states 4 and 5 are true only
		// when the job's queue is 3, and any other state stays false.
		if (jteLogic.selectedStep != -1) {
			Step tmpStep = (Step)stepsManager.getSteps().elementAt(jteLogic.selectedStep);
			tmpStep.setSelected(true);
			shouldOpen = false;
			switch (jteLogic.jte_state) {
				case 1:
					shouldOpen = true;
					break;
				case 2:
				case 3:
					if(((JobTicketEditor)jteLogic.owner).stepChosen) {
						shouldOpen = true;
					}
					break;
				case 4:
				case 5:
					if(job != null) {
						shouldOpen = job.getQueue() == 3;
					}
					break;
			}
		}

		// Runs after all components exist, because both methods read the labels and buttons built
		// above.
		updateWriteStatusLabel();
		updateRightButtonsPanel();

		pack();
		
		jteLogic.bCenter.updateDnD();
	}
	
	/**
	 * Precedence: read-only shows "In Use". Otherwise a non-owner shows "Owner: " plus the name,
	 * using "administrator" for a null or empty name. Otherwise the label is cleared.
	 */
	private void updateWriteStatusLabel() {
		// Icons are loaded once, on first call, and then reused.
		if (writeEnabled == null || writeProtected == null) {
			writeEnabled = BAAUtils.loadImageIcon("images/write_enabled.gif");
			writeProtected = BAAUtils.loadImageIcon("images/write_protected.gif");
		}
		if(((JobTicketEditor)jteLogic.owner).readOnly) {
			writeStatusLabel.setIcon(writeProtected);
			writeStatusLabel.setText("In Use");
		} else if (!jteLogic.isUserNameOwner()) {
			String own = jteLogic.getUserName();
			if (own == null || "".equals(own)) {
				own = "administrator";
			}
			writeStatusLabel.setIcon(writeProtected);
			writeStatusLabel.setText("Owner: " + own);
		} else {
			resetWriteStatusLabel();
		}
	}
	
	/**
	 * Shows the enabled icon with no text, without checking ownership; stateChanged relies on
	 * that.
	 */
	private void resetWriteStatusLabel() {
		writeStatusLabel.setIcon(writeEnabled);
		writeStatusLabel.setText("");
	}
	
	/**
	 * updateRevertMenu addresses these three items by position 0, 1 and 2, so their order here
	 * must not change. The last doRevert argument selects the revert kind, and only the first item
	 * passes the step's original instance.
	 */
	private JPopupMenu createRevertMenu() {
		JPopupMenu jpop = new JPopupMenu();
		JMenuItem jmi = new JMenuItem ("Revert to Last Saved Parameters");
		jmi.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				Step s = stepsManager.getLastSelectedStep();
				jteLogic.doRevert (dialog, s.getLogicName(), s.getOriginalInstance(), 0);
			}
		});
		jpop.add(jmi);
		jmi = new JMenuItem ("Reset to Default Parameters");
		jmi.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				jteLogic.doRevert (dialog, stepsManager.getLastSelectedStep().getLogicName(),0,1);
			}
		});
		jpop.add(jmi);
		jmi = new JMenuItem ("Reset to Original Brisque Parameters ");
		jmi.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				jteLogic.doRevert (dialog,stepsManager.getLastSelectedStep().getLogicName(),0,2);
			}
		});
		jpop.add(jmi);
		
		return jpop;
	}
	
	/**
	 * Requires a last selected step. Item 0 needs a step that is not new and a state that allows
	 * reverting. Items 1 and 2 are off for the properties step, and item 2 also requires an
	 * administrator.
	 */
	private void updateRevertMenu() {
		boolean canRevert = canRevert2savedParams();
		Step selectedS = stepsManager.getLastSelectedStep();
		revertMenu.getComponent(0).setEnabled(!selectedS.isNewStep() && canRevert);
		boolean b = JT_PROPERTIES.equals(selectedS.getDisplayName());
		revertMenu.getComponent(1).setEnabled(!b);
		revertMenu.getComponent(2).setEnabled(!b && jteLogic.bCenter.getBrisqueUser().isAdministrator());
	}
	
	/**
	 * States 0 and 1 cannot revert, and states 2, 4 and 5 can. State 3 can only when jtFile is
	 * non-empty; any other state returns false.
	 */
	private boolean canRevert2savedParams() {
		boolean canRevert = false;
		switch (jteLogic.jte_state) {
			case 0 : case 1 : canRevert = false; break;
			case 2 : case 4 : case 5 : canRevert = true; break;
			case 3 :
				if(!"".equals(jteLogic.jtFile))	{
					canRevert = true;
				}
				break;
		}
		return canRevert;
	}
	
	/**
	 * Only states 0 to 5 assign texts; any other state leaves the three fields as they were.
	 */
	private void initButtonsText() {
		
		switch (jteLogic.jte_state) {
			case 0 : case 2 :
				cancelText = "Cancel";
				saveAsText = "Save As...";
				saveText = "Save";
				break;
			case 1 :
				cancelText = "Cancel";
				saveAsText = "Save As...";
				saveText = "Set as Default";
				break;
			case 3 :
				cancelText = "Cancel";
				saveAsText = "Save As Template";
				saveText = "Submit";
				break;
			case 4 :
				cancelText = "Cancel";
				saveAsText = "Save As Template";
				saveText = "Continue";
				break;
			case 5 :
				cancelText = "Cancel";
				saveAsText = "Save As Template";
				saveText = "Resubmit";
				break;
		}
	}
	
	/**
	 * Called after jte_state changes. It refreshes the title, the labels and visibility, and
	 * rebuilds the current dialog if one exists. Save As is only removed here, never added back.
	 */
	protected void stateChanged() {
		
		this.setTitle("Job Ticket Editor - " + jteLogic.name);

		resetWriteStatusLabel();
		
		boolean visible = (jteLogic.jte_state != 1);
		properties.setVisible(visible);
		trashButton.setVisible(visible);
		
		initButtonsText();
		
		cancelButton.setText(cancelText);
		saveAsButton.setText(saveAsText);
		saveButton.setText(saveText);		

		if (jteLogic.jte_state == 3 ||
			jteLogic.jte_state == 5 ||
			jteLogic.jte_state == 4) {
			
			rightButtonsPanel.remove(saveAsButton);
		}

		if (dialog != null) {
			int selTabInd = -1;
			boolean isBTabbedPane = false;
			// The selected tab index is captured before initDialog replaces the panel, then
			// applied to the new panel, which is assumed to be a BTabbedPane as well.
			if (lastSelStepPanel instanceof BTabbedPane) {
				isBTabbedPane = true;
				selTabInd = ((BTabbedPane)lastSelStepPanel).getSelectedIndex();
			}
			initDialog(lastSelStepInstance);
			if (isBTabbedPane) {
				((BTabbedPane)selStepPanel).setSelectedIndex(selTabInd);
			}
		}
		
	}
	
	/**
	 * Does nothing when no parent of the current kind is set, as happens during the constructor.
	 */
	private void pack() {
		if (isFrame) {
			if(parentFrame != null) {
				this.parentFrame.pack();
			}
		}else {
			if(parentInternalFrame != null) {
				this.parentInternalFrame.pack();
			}
		}
	}
	
	/**
	 * In window mode it disposes the window and then releases the job ticket through closeBJT. In
	 * internal-frame mode closing is delegated entirely to closeBInternalFrame.
	 */
	protected void dispose () {
		if (isFrame) {
			if(parentFrame != null) {
				parentFrame.dispose();
			}
			closeBJT();
		} else {
			if (parentInternalFrame != null) {
				parentInternalFrame.closeBInternalFrame();
			}
		}
	}

	private void setTitle(String title) {
		if (isFrame) {
			if(parentFrame != null) {
				if (parentFrame instanceof JDialog)
					((JDialog)parentFrame).setTitle(title);
				if (parentFrame instanceof JFrame)
					((JFrame)parentFrame).setTitle(title);
			}
		} else {
			if (parentInternalFrame != null) {
				parentInternalFrame.setBInternalFrameTitle(title);
			}
		}
	}

	/**
	 * In stand-alone mode it detaches the move listener and drops the window, so actionPerformed
	 * builds a fresh one next time. Otherwise it closes the internal frame's sub-application if
	 * one is open.
	 */
	protected void closeInventoryPanel() {
		if( ((JobTicketEditor)jteLogic.owner).standAlone ) {
			if(window != null) {
				parentFrame.removeComponentListener(compAdapter);
				window.setVisible(false);
				window = null;
			}
		} else {
			if(parentInternalFrame != null && parentInternalFrame.getSubAppInternalFrame() != null)
				parentInternalFrame.closeSubApplication();
		}
	}

	/**
	 * Only "preview" steps are restricted; any other logic name returns true.
	 */
	public boolean canBeSelected(String selStepLogicName, int step_instance) {
		
		if ("preview".equals(selStepLogicName)) {
			
			String[] stepsNames = jteLogic.getStepsNames(true);
			String[] instances = jteLogic.getStepsInstances(true);

			// Zero means both "not found" and "preview is the first step"; either way the backward
			// scan is skipped.
			int previewIndex = 0;

			for (int i = 0; i < stepsNames.length; i++) {
				if(stepsNames[i].equals("preview")) {
					int instance = Integer.parseInt(instances[i]);
					if(step_instance == instance) {
						previewIndex = i;
						break;
					}
				}
			}
			
			if(previewIndex != 0) {

				ActionTypes actTypes = jteLogic.bCenter.getActionTypes();
				String[] outTypes;
				String checkedStep;
				boolean checkNext = false;
				
				// Scans earlier steps from nearest to first. A step producing neither PS nor PDF
				// returns false. A preview, JTHold or jobSend step that produces either format is
				// passed over to look further back. Any other step producing either format returns
				// true. Example: [X, jobSend, preview] checks jobSend, then X.
				for(int j=previewIndex-1; j>=0;j--) {
					
					checkedStep = stepsNames[j];
					checkNext = (checkedStep.equals("preview") || checkedStep.equals("JTHold") || checkedStep.equals("jobSend"));
					outTypes = actTypes.getGenericOutputTypes(checkedStep);
					
					// binarySearch needs outTypes sorted; a negative result means the type is
					// absent.
					if ( (Arrays.binarySearch(outTypes, "PS") < 0) && (Arrays.binarySearch(outTypes, "PDF") < 0) ) {
						return false;
					} else {
						if (checkNext) {
							continue;
						} else {
							return true;
						}
					}
				}
			}
			// Reached when no earlier step decided. Input files return true if any generic type is
			// PS or PDF and false otherwise; with no input files the method returns true.
			String[] inputFiles = jteLogic.getInputFilesList();
			if (inputFiles.length > 0) {
				Object[] oa;
				if (jteLogic.localInputFiles) {
					oa = jteLogic.getInputFilesTypesONClient();
				} else {
					oa = jteLogic.getInputFilesTypes();
				}
				// Element 0 of the returned array holds the generic type names, read the same way
				// for client-side and remote lists.
				String[] genericTypes = (String[])oa[0];
				for (int i = 0; i < genericTypes.length; i++) {
					if(genericTypes[i].equals("PS") || genericTypes[i].equals("PDF") ) {
						return true;
					}
				}
				return false;
			}
		}
		return true;
	}
	
	public void stepSelected (String selected, int step_instance) {
		// loading blocks saveDialog and makes closeBJT postpone its work until this method ends.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		jteLogic.wasModified = true;

		loading = true;
	
		closeInventoryPanel();		
		JButton jb = inventory.getInventoryOpenButton();
		if(jb.isEnabled()) {jb.setEnabled(false);}

		try {
			System.out.println("Selected step is : " + selected);
			Class dialogClass;
			// A step with no entry in dlgsPackages falls back to the example dialog class.
			String packageSuffix = dlgsPackages.getProperty(selected);
			String dlgClassName;
			if (packageSuffix == null) {
				System.out.println(selected + " packageSuffix == null");
				dlgClassName= "com.obnetia.brisque.javaFE.operations.exampleDlg.ExampleDlg";
				
			} else {
				dlgClassName = "com.obnetia.brisque.javaFE.operations." + packageSuffix;
			}
			dialogClass = Class.forName(dlgClassName);
			System.out.println("dialogClass = " + dialogClass);
			dialog = (DlgInterface)dialogClass.newInstance();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		initDialog (step_instance);
		
		setCursor(Cursor.getDefaultCursor());
		loading = false;
		
		// Performs the job ticket close that closeBJT postponed because it was called during
		// loading.
		if (need2closeBJT) {
			jteLogic.closeBJobTickets();
			jteLogic.bCenter = null;
			System.out.println ("dialog finished loading && need2closeBJT => closing BJobTicket");
			need2closeBJT = false;
		}
	}
	
	/**
	 * Replaces the shown step panel. It removes the previous pair, initialises the dialog for the
	 * instance, and shows either the dialog panel or a message panel. The inventory is hidden
	 * while the message is shown.
	 */
	private void initDialog (int step_instance) {
		
		if (lastSelStepPanel != null) {
			removeLastSelStepPanel();
		}
		
		dialog.init(jteLogic.bJobTicket, jteLogic.jteUtils, step_instance);

		// In state 1 the check is skipped, so canBeSel keeps its previous value, which starts as
		// true.
		if (jteLogic.jte_state != 1) {
			canBeSel = canBeSelected(stepsManager.getLastSelectedStep().getLogicName(), step_instance);
		}
		selStepPanel = canBeSel ? dialog.getDlgPanel() : createMsgPanel("Preview Parameters can be opened only for 'PS' AND 'PDF' files.");
		
		inventoryPanel.setVisible(canBeSel);

		// set the panes direction of the step's tabbed pane
		if (!(selStepPanel instanceof BTabbedPane)) {
			// Only the first BTabbedPane among the panel's direct children is adjusted; deeper
			// nesting is not searched.
			Component[] comps = selStepPanel.getComponents();
			for (int i=0; i < comps.length; i++) {
				if (comps[i] instanceof BTabbedPane) {
					((BTabbedPane)comps[i]).setPanesDirection(1);
					break;
				}
			}
		} else {
			((BTabbedPane)selStepPanel).setPanesDirection(1);
		}
		// Re-added every time because removeLastSelStepPanel removes it together with the step
		// panel.
		stepPanel.add(inventoryPanel,BorderLayout.EAST);

		stepPanel.add(selStepPanel, BorderLayout.CENTER);
		lastSelStepPanel = selStepPanel;	
		lastSelStepInstance = step_instance;
		
		// In state 1 the area expands automatically, and the click also runs the listener's
		// loadLastSelectedStep.
		if(collapsed && jteLogic.jte_state == 1) {
			expandButton.doClick();
		}

		stepPanel.revalidate();
		stepPanel.repaint();
	}
	
	private JPanel createMsgPanel (String msg) {
		JPanel jp = new JPanel (new BorderLayout());
		jp.setBackground(new Color (238,238,238));
		JLabel jl = new JLabel (msg, SwingConstants.CENTER);
		jp.add (jl, BorderLayout.CENTER);
		return jp;
	}
	
	/**
	 * Removes the inventory and the last step panel as a pair; lastSelStepPanel must be non-null,
	 * which initDialog checks before calling.
	 */
	public void removeLastSelStepPanel() {
		stepPanel.remove(inventoryPanel);
		stepPanel.remove(lastSelStepPanel);
		stepPanel.revalidate();
		stepPanel.repaint();
		lastSelStepPanel = null;
	}
	
	/**
	 * Built once from the available steps. Separator entries and names with no matching Operation
	 * are skipped. With no available steps the menu stays null and the method returns.
	 */
	public void initValidStepsMenu() {

		String[] availableSteps = jteLogic.getAvailableSteps();
		if(availableSteps.length == 0) {
			System.out.println("NO availableSteps => NO popup menu.");
			return;
		}
		
		validStepsMenu = new JPopupMenu();
		// Zero rows with five columns lays the items out in rows of five.
		validStepsMenu.setLayout(new GridLayout(0, 5, 0, 0));
        validStepsMenu.setBackground(new Color(220,220,220));
        validStepsMenu.setBorder(BBorder.createInternalFrameBorder());
        
        smiListener = new StepMenuItemListener();
                
        for (int i = 0; i < availableSteps.length; i++) {
    		String ln = availableSteps[i];
    		
    		if (ln.equalsIgnoreCase("Separator")) {
    			continue;
    		}
    		
    		Operation op = opers.getOperation(ln);
    		if (op != null) {
    			String dn = op.getDisplayName();
				ImageIcon ii = (ImageIcon) op.getIcon32();
    			StepMenuItem menuItem = new StepMenuItem (dn, ln, ii);
    			menuItem.setDisabledIcon(BImageUtils.createDisabledImageIcon(ii));
    			menuItem.addActionListener(smiListener);
    			validStepsMenu.add(menuItem);
    		}
		}
	}
	
	/**
	 * The index of the invoking component is stored in the shared listener, so the chosen step is
	 * inserted at that position.
	 */
	public void createValidStepsMenu (String[] validStepsNames, Component invoker, int ivokerIndex, int x, int y) {
		if (validStepsMenu == null) {
			initValidStepsMenu();
			if (validStepsMenu == null) {
				return;
			}
		}
		
		smiListener.setInvokerIndex(ivokerIndex);
		
		int menuItemsNum = validStepsMenu.getComponentCount();
		// Every item is disabled, then re-enabled only if its logic name appears in
		// validStepsNames. All components are StepMenuItems, since initValidStepsMenu adds nothing
		// else.
		for (int i=0; i < menuItemsNum; i++) {
			StepMenuItem smItem = (StepMenuItem)validStepsMenu.getComponent(i);
			String ln = smItem.getLogicName();
			smItem.setEnabled(false);
			for (int j = 0; j < validStepsNames.length; j++) {
				if (ln.equals(validStepsNames[j])) {
					smItem.setEnabled(true);
					break;
				}
			}
		}
		
		java.awt.Point p = BUtils.getLocationForPopupMenu(invoker, x, y, validStepsMenu);
		validStepsMenu.show(invoker, p.x, p.y);
	}
	
	public Step buildStep (String logicName) {
		Operation op = opers.getOperation(logicName);
		return new Step (op);
	}
	
	public Vector buildStepsVector (String[] stepsNames) {
		Vector v = new Vector();
		for (int i=0; i < stepsNames.length; i++) {
    		v.addElement(buildStep(stepsNames[i]));
		}
		return v;
	}
	
	public StepsManager getStepsManager () {
		return stepsManager;
	}
	
	public JButton getTrashButton() {
		return trashButton;
	}
	
	public Step getPropertiesButton () {
		return properties;
	}
	
	public DlgInterface getDialog() {
		return dialog;
	}
	
	public JPanel getLastSelStepPanel () {
		return lastSelStepPanel;
	}
	
	public boolean isLoading() {
		return loading;
	}
	
	public boolean isCollapsed() {
		return collapsed;
	}
	
	public void updateDnD() {
		jteLogic.bCenter.updateDnD();
	}

	/**
	 * Buttons are enabled only when there is at least one step and the editor is not in state 3
	 * with no input files. Save is then disabled for read-only tickets in states 1, 2, 4 and 5, or
	 * for a non-owner. Example: state 3, read-only, owner leaves Save enabled.
	 */
	public void updateRightButtonsPanel() {
		if(stepsManager.getSteps().size() != 0 && (jteLogic.jte_state != 3 || jteLogic.inputFiles.length != 0)) {
			saveAsButton.setEnabled(true);
			
			boolean b = (((JobTicketEditor)jteLogic.owner).readOnly &&
						( jteLogic.jte_state == 1 || jteLogic.jte_state == 2 ||
						  jteLogic.jte_state == 5 || jteLogic.jte_state == 4 ) );
			b = b || ! jteLogic.isUserNameOwner();
			saveButton.setEnabled(!b);
			// Focus goes to Save when it is usable and to Save As otherwise.
			if (saveButton.isEnabled())	{
				saveButton.requestFocus();
			} else {
				saveAsButton.requestFocus();
			}
		} else {
			saveAsButton.setEnabled(false);
			saveButton.setEnabled(false);
		}
	}

	/**
	 * Checks run in order and the first failure returns false. An empty name fails silently; a
	 * default template, a hot-folder template, a template locked by someone else, or one owned by
	 * another user shows an error. An existing name still needs the user's overwrite confirmation.
	 */
	private boolean validateUserInput(String jttName) {
		
		if(jttName == null || "".equals(jttName) ) {
			return false;
		}
		if(jteLogic.remoteFS.fileExists("/eltezo/version/templates/sciDefTemplates/"+jttName)) {

			String msgTxt = MessageFormat.format(messages.getString("Can_Not_Overwrite_Default"), new Object[] {jttName});
			String msgTitle = messages.getString("Job_Ticket_Editor");
			BOptionPane.showMessageDialog(this, msgTxt, msgTitle, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if ( BServices.isHotFolderTemplate(jteLogic.bCenter, "/eltezo/version/templates/"+jttName) ) {
			String msgTxt = MessageFormat.format(messages.getString("Can_Not_Overwrite_HF's_Template"), new Object[] {jttName});
			String msgTitle = messages.getString("Job_Ticket_Editor");
			BOptionPane.showMessageDialog(this, msgTxt, msgTitle, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		if ( jteLogic.remoteFS.fileExists("/eltezo/version/templates/" + jttName) ) {

			if ( jteLogic.isTemplateLocked("/eltezo/version/templates/" + jttName) && jteLogic.templateLocker == false ) {				
				String msgTxt = MessageFormat.format(messages.getString("Template_Is_Locked"), new Object[] {jttName});
				String msgTitle = messages.getString("Job_Ticket_Editor");
				BOptionPane.showMessageDialog(this, msgTxt, msgTitle, JOptionPane.ERROR_MESSAGE);
				return false;
			}

			if ( jteLogic.bCenter.getBrisqueUser().isAdministrator() == false) {
				Properties p = JTServices.retrieveTemplatesData(jteLogic.bCenter.getConnector(), "/eltezo/version/templates/" + jttName,
																false,false,false,true); 

				String jttUserName = JTServices.getUserName(p);
				String currentUserName = jteLogic.bCenter.getUserName();
				if(! (currentUserName.equals(jttUserName))) {

					String msgTxt = MessageFormat.format(messages.getString("Another_Owner"), new Object[] {jttName, jttUserName});
					String msgTitle = messages.getString("Job_Ticket_Editor");
					BOptionPane.showMessageDialog(this, msgTxt, msgTitle, JOptionPane.ERROR_MESSAGE);
					return false;		
				}				
			}

			String msgTxt = MessageFormat.format(messages.getString("Template_Already_Exist"), new Object[] {jttName});
			String msgTitle = messages.getString("Job_Ticket_Editor");
			int i = BOptionPane.showConfirmDialog(this, msgTxt, msgTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			
			if(i != JOptionPane.YES_OPTION){
				return false;
			} else {
				// A confirmed overwrite is recorded in jteLogic before returning true.
				jteLogic.shouldOverwrite = true;
				return true;		
			}
		}
			
		return true;
	}

	/**
	 * The save-before-dispose flag is on only while the dialog saves. A failed dialog save, or a
	 * missing send destination outside state 1, stops the save before the ticket is written or the
	 * host disposed.
	 */
	protected void execSave (String jttName, int resubmitType) {
		jteLogic.jteUtils.setSaveBeforeDispose(true);
		boolean b = saveDialog();
		jteLogic.jteUtils.setSaveBeforeDispose(false);
		if (!b) {
			return;
		}
			if(jteLogic.jte_state != 1 && !applyFindSendDestination()) {
				return;
			}
		jteLogic.setShouldDelCopiedFiles();
		jteLogic.save(jttName, resubmitType);
		retValResult = JTE_SAVE;
		dispose();
	}
	
	/**
	 * Same sequence as execSave, except setShouldDelCopiedFiles is not called and saveAs takes
	 * only the name.
	 */
	protected void execSaveAs (String jttName) {
		jteLogic.jteUtils.setSaveBeforeDispose(true);
		boolean b = saveDialog();
		jteLogic.jteUtils.setSaveBeforeDispose(false);
		if (!b) {
			return;
		}
			if(jteLogic.jte_state != 1 && !applyFindSendDestination()) {
				return;
			}
		jteLogic.saveAs(jttName);
		retValResult = JTE_SAVE;
		dispose();
	}

	/**
	 * Refuses while a dialog is loading. With no dialog there is nothing to save, so it returns
	 * true.
	 */
	private boolean saveDialog() {
		if (isLoading()) {
			return false;
		}
		if (dialog != null) {
			boolean b = dialog.save();
			if (!b) {
				System.out.println (" ---------------------- could not save dialog !---------");
				return false;
			}
		}
		return true;
	}
	
	protected void removeListeners() {
		removeActionListeners(cancelButton);	// for now its ActionListener = cl, but this will take care of 
		removeActionListeners(saveAsButton);	// any change to the button's functionality
		removeActionListeners(saveButton);
		
		if(validStepsMenu != null) {
			removeValidStepsMenuActionListeners();
		}
	}
		
	/**
	 * Removes every ActionListener registered on the button, whoever added it.
	 */
	private void removeActionListeners(AbstractButton ab) {
		ActionListener als[] = ab.getListeners(ActionListener.class);
		for(int i=0; i < als.length; i++) {
			ab.removeActionListener(als[i]);
		}
	}

	/**
	 * Assumes every component is a StepMenuItem; initValidStepsMenu adds nothing else.
	 */
	private void removeValidStepsMenuActionListeners() {
        Component[] smis = validStepsMenu.getComponents();
        for (int i = 0; i < smis.length; i++) {
        	((StepMenuItem)smis[i]).removeActionListener(smiListener);
        }
	}
	
	private void saveButton_actionPerformed() {
		String msgTxt = messages.getString("Enter_Template_Name");
		// The filter limits input to letters, digits, underscore and hyphen. A cancelled or empty
		// input does nothing.
		String userInput = (String)BOptionPane.showInputDialog(this,
				msgTxt, "Job Ticket Editor - Save", -1, null , null, "",
				new BTextFieldFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_-"));
		if(userInput != null && !"".equals(userInput)) {
			// The extension is added before validation, e.g. Offset becomes Offset.jtt.
			userInput += ".jtt";
			if(!validateUserInput(userInput)) {
				return;
			}
			execSave(userInput, -1);
		}
	}
	
	/**
	 * The field is prefilled with the current name. A writable, owned ticket may reuse it.
	 * Otherwise, in state 2, the raw input is compared with jteLogic.name before ".jtt" is
	 * appended, and a match is rejected.
	 */
	private void saveAsButton_actionPerformed() {
		messages.getString("Enter_Template_Name");
		String userInput = (String)BOptionPane.showInputDialog(this,
				"Enter Template name:", "Job Ticket Editor - Save As", -1, null, null, jteLogic.name,
				new BTextFieldFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_-"));
		if(userInput != null && !"".equals(userInput)) {
			if (!((JobTicketEditor)jteLogic.owner).readOnly && jteLogic.isUserNameOwner()) {
				; // writable and owned, so the same name may be used
			} else {
				//if readonly, then save as has to be to a different name
				if(jteLogic.jte_state == 2 && userInput.equals(jteLogic.name)) {
					String msgTxt1 = MessageFormat.format( messages.getString("Template_Read_Only"), new Object[] {userInput + ".jtt"});
					String msgTitle = messages.getString("Job_Ticket_Editor");
					BOptionPane.showMessageDialog(this, msgTxt1, msgTitle, JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
			userInput += ".jtt";
			if(!validateUserInput(userInput)) {
				return;
			}
			execSaveAs(userInput);
		}
	}

	private void resubmitButton_actionPerformed () {
		
		int resubmitType = jteLogic.resubmitFrom();
		
		// Any value other than -1 from resubmitFrom resubmits straight away without showing the
		// choice.
		if (resubmitType != -1) {
			System.out.println ("Resubmit without dialog; the type is " + resubmitType);
			execSave("",resubmitType);
			return;
		}
			
		// The panel and radio buttons are cached, so text, enabled and selection changes made
		// below carry over to later calls.
		if (resubmitPanel == null) {
			initResubmitPanel();
			System.out.println ("initResubmitPanel() was called");
		}
					
		int jobState = jteLogic.getJobState();
		// Job states 2 and 11 relabel the second choice "Failed Step".
		if (jobState == 2 || jobState == 11) {
			lastButton.setText(RB_FAILED_STEP);
		}
		String s = jteLogic.getPipelineTypeNum();
		// A non-empty pipeline type, like the delete-input-files option below, forces the second
		// choice and disables the first.
		if (!"".equals(s)) {
			firstButton.setEnabled(false);
			lastButton.setSelected(true);
		}
		// check if delete input files option is selected
		if (jteLogic.isDeleteInputFilesOptionSelected()) {
			firstButton.setEnabled(false);
			lastButton.setSelected(true);
		}
		String[] stepsNames = jteLogic.getStepsNames(true);
		String[] instances = jteLogic.getStepsInstances(true);
		int tmpStepState;
		// Scans from the last step backwards. The first jobSend with step state 1 that is not the
		// last step, and whose next step's state is neither 13 nor 8, relabels the first choice
		// "After Send".
		for (int i = stepsNames.length -1 ; i >=0 ; i--) {
			tmpStepState = jteLogic.getStepState(stepsNames[i], Integer.parseInt(instances[i]));
			if (tmpStepState == 1 && stepsNames[i].equals("jobSend") && i < stepsNames.length-1) {
				int nextStepState = jteLogic.getStepState(stepsNames[i+1], Integer.parseInt(instances[i+1]));
				if ((nextStepState != 13) && (nextStepState != 8)) {
					firstButton.setText(RB_AFTER_SEND);
					break;
				}
			}
		}
		
		int i = BOptionPane.showConfirmDialog(this, resubmitPanel, "Job Ticket Editor - Resubmit From", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE); 
		if( i != JOptionPane.OK_OPTION) {
			return;
		} else {
			// The first choice saves with resubmit type 0 and the second with type 1.
			if(firstButton.isSelected()) {
				execSave("",0);
			} else {
				execSave("",1);
			}
		}
	}

	private void initResubmitPanel () {
		firstButton = new BRadioButton (RB_FIRST_STEP);
		firstButton.setSelected(true);
		lastButton = new BRadioButton (RB_LAST_STEP);
		
		// The group makes the two choices mutually exclusive, with the first selected initially.
		bg = new ButtonGroup();
		bg.add(firstButton);
		bg.add(lastButton);

		resubmitPanel = new JPanel();
		resubmitPanel.setOpaque(false);
		resubmitPanel.setLayout(new GridLayout(0,1));
		resubmitPanel.add(firstButton);
		resubmitPanel.add(lastButton);
	}
	
	/**
	 * Saves the dialog of the selected send step, without send messages,
	 * if it is the step at the given index.
	 */
	protected void applySaveSendDialog (int sendIndex) {
		Step selStep = stepsManager.getLastSelectedStep();
		// Saves only when the last selected step is jobSend and sits at sendIndex. Send messages
		// are turned off during the save and turned back on afterwards.
		if ("jobSend".equals(selStep.getLogicName()) && stepsManager.getSteps().indexOf(selStep) == sendIndex) {
			System.out.println ("before save of send");
			jteLogic.jteUtils.setShouldShowSendMsgs(false);
			saveDialog();
			jteLogic.jteUtils.setShouldShowSendMsgs(true);
			System.out.println ("after save of send");
		}
	}
	
	/**
	 * @return true if destination is defined, false if NOT
	 */
	private boolean applyFindSendDestination() {
		boolean b = jteLogic.isSendDestDefined();
		// The error is shown here, so callers can simply abort on false.
		if (!b) {
			String msgTxt = messages.getString("Send_Dest_Not_Defined");
			String msgTitle = messages.getString("Job_Ticket_Editor");
			BOptionPane.showMessageDialog(this, msgTxt, msgTitle, JOptionPane.ERROR_MESSAGE);
		}
		return b;
	}
	
	/**
	 * Warns that the send step was removed if the removed index
	 * is not past the last step.
	 */
	public void checkRemovedSend (int removedIndex) {
		// Example: with 4 steps left, the last index is 3, so a removed index of 0 to 3 warns and
		// index 4 does not.
		int lastStepIndex = stepsManager.getSteps().size() - 1;
		if (removedIndex <= lastStepIndex) {
			System.out.println ("send has been removed");
			String msgTxt = messages.getString("Send_Was_Removed");
			String msgTitle = messages.getString("Job_Ticket_Editor");
			BOptionPane.showMessageDialog(this, msgTxt, msgTitle, JOptionPane.WARNING_MESSAGE);
		}
	 }
	
	/**
	 * Warns if a send step was added at a position other than the last step.
	 */
	public void checkAddedSend (int addedIndex) {
		 // Example: with 5 steps, only an addition at index 4 is silent; any other index warns.
		 int lastStepIndex = stepsManager.getSteps().size()-1;
		 if (addedIndex != lastStepIndex) {
			 System.out.println("send was added");
			String msgTxt = messages.getString("Send_Was_Added");
			String msgTitle = messages.getString("Job_Ticket_Editor");
			BOptionPane.showMessageDialog(this, msgTxt, msgTitle, JOptionPane.WARNING_MESSAGE);
		 }
	}
	
	/**
	 * If the selected step is a Preview step, checks if it can be opened
	 * and reinitializes its dialog when that changed.
	 */
	public void checkIfSelectedIsPreview() {
		Step sel = stepsManager.getLastSelectedStep();
		if(sel != null && "preview".equals(sel.getLogicName())) {
			// Without a loaded dialog there is nothing to rebuild.
			if(dialog == null) return;
			int instance = stepsManager.calcStepInstance(sel);
			boolean b = canBeSelected(sel.getLogicName(), instance);
			// The dialog is rebuilt only when openability differs from the stored canBeSel.
			if (b != canBeSel)
				initDialog (instance);
		}
	}

	/**
	 * Shows a message that the given operation can not be deleted.
	 */
	public void promptCantDeleteOperationMsg(String operationName) {
		String msgTxt = MessageFormat.format(messages.getString("Can_Not_Delete_Operation"), new Object[] {operationName});
		String msgTitle = messages.getString("Job_Ticket_Editor");
		BOptionPane.showMessageDialog(this, msgTxt, msgTitle, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * During a load, resources are unlocked at once (unless the ticket is read-only) and the close
	 * is postponed to stepSelected. Otherwise the job tickets are closed and bCenter is cleared
	 * now.
	 */
	protected synchronized void closeBJT () {
		System.out.println ("closeBJT was called");
		if (jteLogic.bJobTicket != null) {
			if (isLoading()) {
				if (!((JobTicketEditor)jteLogic.owner).readOnly) {
					jteLogic.unlockResources();
				}
				need2closeBJT = true;
				System.out.println ("dialog is still loading - Can't close BJobTicket");
			} else {
				jteLogic.closeBJobTickets();
				jteLogic.bCenter = null;
			}
		}
	}
	
	private class CancelListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			
			switch (jteLogic.jte_state) {
			case 0: case 1: case 2:
				// States 0, 1 and 2 ask before discarding changes only when something was
				// modified. Stand-alone mode uses fixed English text, other modes the bundle text.
				// All other states dispose without asking.
				if (jteLogic.wasModified) {
					if(((JobTicketEditor)jteLogic.owner).standAlone) {
						int i = JOptionPane.showConfirmDialog(JTEPanel.this,"Continue without saving ?",null,JOptionPane.YES_NO_OPTION);
						if(i != JOptionPane.YES_OPTION) return;
						else {dispose();}
					} else {
						String msgTxt = messages.getString("Continue_Without_Saving");
						String msgTitle = messages.getString("Job_Ticket_Editor");
						int i = BOptionPane.showConfirmDialog(JTEPanel.this, msgTxt, msgTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
						if(i != JOptionPane.YES_OPTION) return;
						else {dispose();}
					}
				} else {dispose();}
				break;
			default: dispose();
			}
		}
	}
	
	// opens the inventory sub-application
	public void actionPerformed (ActionEvent e) {

		// The first stand-alone call creates the move adapter and makes the inventory close button
		// call closeInventoryPanel instead of the inventory. Each call adds the adapter to the
		// parent frame and builds a new JWindow.
		if(((JobTicketEditor)jteLogic.owner).standAlone) {
			if(compAdapter == null) {
				compAdapter = new TW_ComponentAdapter(this);
				
				JButton jb = inventory.getInventoryCloseButton();
				jb.removeActionListener(inventory);
				jb.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						closeInventoryPanel();
					}
				});
				
			}
			parentFrame.addComponentListener(compAdapter);
			window = new JWindow (parentFrame);
			Dimension d = inventory.getInventoryComponentDimension();
			window.setSize(d);	
			inventory.initSubApp(null); 
			window.getContentPane().add(inventory.getSubAppComponent());	
			window.pack();
			d = window.getSize();
			setLoc();
			window.show();
		} else {
			// In internal-frame mode a sub-application is started only if none is open, with a
			// fixed offset of 491 by 228.
			if (parentInternalFrame.getSubAppInternalFrame() == null) {
				parentInternalFrame.startSubApplication(inventory, 491, 228);
			}
		}
	}
	
	/**
	 * Puts the window at a fixed offset of 491 by 227 from the parent frame's top-left corner; the
	 * move adapter calls it so the window follows the frame.
	 */
	public void setLoc() {
		Point p = parentFrame.getLocation();
		window.setLocation(p.x + 491, p.y + 227);
	}

	static class BIFListener extends InternalFrameAdapter {

        private final JTEPanel jtePanel;

        BIFListener(JTEPanel jtePanel) {
            this.jtePanel = jtePanel;
        }

        public void internalFrameActivated(InternalFrameEvent e) {
            jtePanel.saveButton.requestFocus();
        }
    }
	
	private static class TW_ComponentAdapter extends ComponentAdapter {

		private final JTEPanel jtePanel;

		private TW_ComponentAdapter(JTEPanel jtePanel) {
			this.jtePanel = jtePanel;
		}

		/**
		 * The window is null after closeInventoryPanel, so a move then has nothing to reposition.
		 */
		public void componentMoved(ComponentEvent e) {
			if (jtePanel.window != null) {
				jtePanel.setLoc();
			}
		}
	}

	/**
	 * The invoker index is set by createValidStepsMenu before the menu is shown. It is the
	 * position in stepsManager, and half of it is the step-list index: invokerIndex 4 inserts the
	 * new step at manager position 4 and step index 2.
	 */
	private class StepMenuItemListener implements ActionListener {

		private int invokerIndex;

		public void setInvokerIndex (int invoker_index) {
			invokerIndex = invoker_index;
		}

		public void actionPerformed (ActionEvent e) {
			boolean changeOfState = false;
            // in state 1 the current dialog is saved before the trace is changed
            if (jteLogic.jte_state == 1) {
                // In state 1 a failed dialog save cancels the whole insertion.
                boolean b = dialog.save();
                if(!b) {
                     System.out.println(" ---------------------- could not save dialog !---------");
                     return;
                }
                changeOfState = true;
            }
			// create a Step
			StepMenuItem smi = (StepMenuItem)e.getSource();
			Step s = new Step (smi.getIcon(), smi.getDisplayName(), smi.getLogicName());
			// Marked as new so the "Revert to Last Saved Parameters" item stays disabled for it.
			s.setNewStep(true);
			jteLogic.shouldApplyRemoteSupport = true;
			// add Step to stepsNames
			String sName = s.getLogicName();
			jteLogic.addStep (sName, invokerIndex / 2);
			// add Step to stepsManager
			stepsManager.insertStepAt(s, invokerIndex);
			
				if("jobSend".equals(sName)) {
					checkAddedSend(invokerIndex / 2);
				}
			// Inserting a step can change what precedes a preview, so its openability is checked
			// again.
			checkIfSelectedIsPreview();
			// stateChanged runs last, so the state-1 dialog is rebuilt after the new step is in
			// place.
			if (changeOfState) {
                JTEPanel.this.stateChanged();
            }
		}
	}
	
}
