/*
 * Builds a screen-set editor panel with a resolution row, a StandardPanel parameter table and a
 * comment field, and can wrap it in a modal dialog whose buttons depend on view mode. Construction
 * only lays out the widgets and stores host, device, type, file and view flag in static fields.
 * getScrEditor then creates the DataLogi from those fields and fills the widgets, so it must run
 * before saving or any resolution update. Edits to the width combo or to column 3 of the parameter
 * table refresh the spot sizes and resolution lists. saveAll copies the comment, both resolutions
 * and the table values back into ScrSetValues before DataLogi.SaveParams.
 */
package com.obnetia.brisque.javaFE.operations.screenSetDlg;

import com.obnetia.brisque.common.btableheader.BEditableHeaderTableColumn;
import com.obnetia.brisque.common.jni.screenset.ScrSetValues;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BToggleButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class ScreenModifyDlg extends JPanel
{
	private final String iconPath = "images/operators/";

	public final String EQUAL_IMAGE_NAME = "Equal.gif";
	public final String NON_EQUAL_IMAGE_NAME = "NotEqual.gif";
	/**
	 * The toggle shows the equal icon when selected (the resolutions are locked together) and the
	 * not-equal icon when cleared.
	 */
	private final ImageIcon nonEqualIcon = BAAUtils.loadImageIcon(iconPath
			+ NON_EQUAL_IMAGE_NAME);
	private final ImageIcon equalIcon = BAAUtils.loadImageIcon(iconPath
			+ EQUAL_IMAGE_NAME);
	private final ImageIcon expandIcon = BAAUtils
	.loadImageIcon("images/buttons/window_expand_right.gif");
	private final ImageIcon collapsIcon = BAAUtils
	.loadImageIcon("images/buttons/window_collaps_left.gif");

	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	ButtonGroup StandardOrStocastic = new ButtonGroup();

	JPanel pnlTop = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout(0, 16);
	JPanel pnlResolution = new JPanel();
	JPanel jPanel6 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	StandardPanel standardPNL = null;
	JPanel jPanel7 = new JPanel();
	JPanel buttonsPnl = new JPanel();
	FlowLayout flowLayout3 = new FlowLayout();
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();
	BLabel commentLab = new BLabel();
	BTextField commentTF = new BTextField();
	BLabel bLabel2 = new BLabel();
	BToggleButton equalResolution = new BToggleButton();
	BToggleButton bnExpand = new BToggleButton();
	/**
	 * Both combos keep a reference to this panel as owner and convert values by their own unit,
	 * set in initGeneralParams.
	 */
	ResComboBox cbResW = new ResComboBox(this);
	ResComboBox cbResH = new ResComboBox(this);
	BLabel bLabel4 = new BLabel();
	BLabel lbResolution = new BLabel();
	private DataLogi dataLogi;
	/**
	 * These five fields are static, so each new instance overwrites them, and every open editor
	 * reads the values of the last one constructed.
	 */
	private static String deviceName;
	private static String sType;
	private static String sFile;
	private static String hostName;
	private static boolean sView;
	/**
	 * Defaults to 5 and becomes 4 when the constructor receives bDPI; the value goes to
	 * StandardPanel and to both resolution combos.
	 */
	protected int m_unit = 5;
	JComboBox angleEditorCb = new JComboBox();
	JComboBox dotShapeEditorCb = new JComboBox();
	JComboBox spotSizeEditorCb = new JComboBox();
	DependencyLogicModel logicModel;
	ScrSetEditorTableModel tableModel = new ScrSetEditorTableModel();
	ScrSetNoiseTableModel noiseModel = new ScrSetNoiseTableModel();
	/**
	 * Starts false and is flipped by every modePB_actionPerformed call; getScrEditor flips it
	 * once, so the editor opens in the 500x500 state.
	 */
	boolean tableState = false;

	BLabel lbScrType = new BLabel();
	BLabel bLabel3 = new BLabel();
	BLabel lbFileName = new BLabel();

	/**
	 * Created by showScrDlg; the button listeners hide it, which ends the blocking
	 * setVisible(true) call there.
	 */
	private BModalDialog modal;// modal dialog to show component

	void jbInit() throws Exception
	{
		this.panel1.setLayout(this.borderLayout1);
		this.flowLayout3.setAlignment(FlowLayout.RIGHT);
		this.flowLayout3.setHgap(10);
		this.flowLayout3.setVgap(10);

		this.commentLab.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.commentLab.setText("Comment: ");
		this.commentTF.setText("Default");

		this.pnlResolution.setToolTipText("");

		this.bLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.bLabel2.setForeground(SystemColor.desktop);
		this.bLabel2.setText(" H:");

		this.equalResolution.setSelectedIcon(this.equalIcon);
		this.equalResolution.setIcon(this.nonEqualIcon);
		this.equalResolution.setPreferredSize(new Dimension(20, 20));
		this.equalResolution.setContentAreaFilled(false);
		this.equalResolution.setSelected(true);
		this.equalResolution.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ScreenModifyDlg.this.equalResolution_actionPerformed(e);
			}
		});

		bnExpand.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ScreenModifyDlg.this.modePB_actionPerformed(e);
			}
		});
		this.bnExpand.setIcon(this.expandIcon);
		this.bnExpand.setSelectedIcon(this.collapsIcon);

		this.bLabel4.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.bLabel4.setForeground(SystemColor.desktop);
		this.bLabel4.setText("  W:");

		this.lbResolution.setFont(BUI.getPlainFont());
		this.lbResolution.setText("Resolution:");

		this.cbResW.setPreferredSize(new Dimension(80, 20));
		this.cbResH.setPreferredSize(new Dimension(80, 20));
		this.bLabel3.setForeground(SystemColor.desktop);
		this.bLabel3.setDisplayedMnemonic('0');
		this.bLabel3.setText("Screen Type: ");
		this.lbFileName.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));

		this.jPanel6.setLayout(this.gridBagLayout1);
		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the separator and the comment field
		// both stretch to the end of their row.
		this.jPanel6
				.add(this.bHorizontalSeparator2, new GridBagConstraints(0,
						0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10,
								5), 0, 0));
		this.jPanel6.add(this.commentLab, new GridBagConstraints(0, 1, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
		this.jPanel6.add(this.commentTF, new GridBagConstraints(1, 1, 0, 1,
				1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0,
				0));

		this.pnlTop.setLayout(this.borderLayout3);
		this.pnlResolution.setPreferredSize(new Dimension(10, 60));
		// Built here and not as a field initializer because it needs m_unit, which the constructor
		// sets before calling jbInit.
		this.standardPNL = new StandardPanel(m_unit);
		this.standardPNL.setBackground(new java.awt.Color(238, 238, 238));

		// header editor of column 3 of the parameters table
		BEditableHeaderTableColumn col = (BEditableHeaderTableColumn) this.standardPNL.tableParams
				.getColumnModel().getColumn(3);
		col
				.addChangeListener(new ChangeListener()
				{
					public void stateChanged(ChangeEvent e)
					{

						BEditableHeaderTableColumn h = (BEditableHeaderTableColumn) e
								.getSource();
						ScreenModifyDlg.this.dotShape_header_changed(h);
					}
				});
		// Only UPDATE events for column 3 lead to updateResolution; inserts, deletes and whole-row
		// updates, which report column -1, are ignored.
		this.standardPNL.tableParams.getModel().addTableModelListener(
				new TableModelListener()
				{

					public void tableChanged(TableModelEvent e)
					{
						int type = e.getType();
						if (type != TableModelEvent.UPDATE)
							return;

						int col = e.getColumn();
						if (col != 3)
							return;

						int row = e.getFirstRow();
						String val = ScreenModifyDlg.this.standardPNL.tableParams
								.getValueAt(row, col).toString();
						val = val.trim();

						ScreenModifyDlg.this.updateResolution();
					}
				});

		// panel1 stacks the resolution row (north), the parameter table (center) and the separator
		// plus comment row (south).
		this.panel1.add(this.jPanel6, BorderLayout.SOUTH);
		this.add(this.panel1, java.awt.BorderLayout.CENTER);
		this.panel1.add(this.pnlTop, java.awt.BorderLayout.NORTH);

		this.pnlTop.setPreferredSize(new Dimension(300, 40));
		this.pnlResolution.setPreferredSize(new Dimension(350, 25));

		this.pnlTop.add(this.pnlResolution, java.awt.BorderLayout.WEST);

		this.pnlResolution.add(this.lbResolution, null);
		this.pnlResolution.add(this.bLabel4, null);
		this.pnlResolution.add(this.cbResW, null);
		this.pnlResolution.add(this.equalResolution, null);
		this.pnlResolution.add(this.bLabel2, null);
		this.pnlResolution.add(this.cbResH, null);

		JPanel pnlExpandBn = new JPanel(new FlowLayout());
		pnlExpandBn.setOpaque(false);
		this.bnExpand.setPreferredSize(new Dimension(30, 20));
		pnlExpandBn.add(this.bnExpand, null);
		this.pnlTop.add(pnlExpandBn, BorderLayout.EAST);

		this.panel1.add(this.standardPNL, java.awt.BorderLayout.CENTER);
		this.jPanel6.revalidate();
	}

	/**
	 * Any exception from jbInit is printed and swallowed, so the object still exists with whatever
	 * widgets were added before the failure.
	 */
	private ScreenModifyDlg(boolean bDPI)
	{

		try
		{
			if (bDPI)
			{
				m_unit = 4;
			}
			jbInit();

			Color bgColor = new Color(238, 238, 238);

			this.setBackground(bgColor);
			this.panel1.setBackground(bgColor);
			this.pnlTop.setBackground(bgColor);
			this.pnlResolution.setBackground(bgColor);

			this.jPanel6.setBackground(bgColor);
			this.jPanel7.setBackground(bgColor);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Stores the arguments only after the UI exists; nothing is loaded from the host until
	 * getScrEditor.
	 */
	public ScreenModifyDlg(String aHost, String aDevice, String aType,
			String aFile, boolean view, boolean bDPI)
	{
		this(bDPI);
		hostName = aHost;
		deviceName = aDevice;
		sType = aType;
		sFile = aFile;
		sView = view;
	}

	/**
	 * If ScreenDataSource.getInstance throws, propFile stays null and is still handed to
	 * DependencyLogicModel; a failure there is printed and leaves logicModel unassigned.
	 */
	public void initPropertiesFile(String file)
	{
		ScreenDataSource propFile = null;
		try
		{
			propFile = ScreenDataSource.getInstance(file);
		} catch (Exception e)
		{
			System.out.println("can't open ScreenDataSource" + e.getMessage());
		}
		try
		{
			logicModel = new DependencyLogicModel(propFile, sType, this.tableModel,
					this.noiseModel);
		} catch (Exception e)
		{
			System.out.println("can't open DependencyLogicModel"
					+ e.getMessage());
		}

	}

	/**
	 * Do not call this method from the constructor.
	 * It is used to show this component in another container, for example a modal dialog.
	 */
	public JComponent getScrEditor()
	{
		// Each call builds a fresh DataLogi from the static fields; general params need it,
		// StandardPanel gets it next, and enable states are set last so view mode applies to the
		// filled widgets.
		dataLogi = new DataLogi(hostName, deviceName, sType, sFile);

		initPropertiesFile("pltScrSetDependencies.properties");
		initGeneralParams();
		this.standardPNL.initParams(this.dataLogi, ScreenModifyDlg.sView);
		callEvent(true);

		setComponentsEnDisable();
		return this;
	}

	/**
	 * Stays null unless Select, Save or Save As closes the dialog; showScrDlg returns it.
	 */
	private String savedScr = null;

	/**
	 * Blocks until the modal dialog is hidden, then returns sFile for Select or Save, the typed
	 * name for Save As, or null for Close, Cancel or closing the window.
	 */
	public String showScrDlg()
	{
		savedScr = null;
		JComponent comp = getScrEditor();

		BRoundButton[] bnArray = getButtons();

		this.modal = new BModalDialog(BAAUtils.getFrame(), "ScreenSet - " + sFile, comp, bnArray);
		this.modal.pack();
		this.modal.setLocationRelativeTo(this);
		this.modal.setVisible(true);//modal

		return savedScr;
	}

	private BRoundButton[] getButtons()
	{
		BRoundButton[] bnArray;
		if (isView())
		{
			bnArray = new BRoundButton[2];
			bnArray[0] = new BRoundButton("Select");
			bnArray[1] = new BRoundButton("Close");
			addCloseAction(bnArray[1]);
			bnArray[0].addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					ScreenModifyDlg.this.savedScr = ScreenModifyDlg.sFile;
					ScreenModifyDlg.this.modal.setVisible(false);
				}
			});
		} else
		{
			bnArray = new BRoundButton[3];
			bnArray[0] = new BRoundButton("Save");
			bnArray[1] = new BRoundButton("SaveAs");
			bnArray[2] = new BRoundButton("Cancel");
			addCloseAction(bnArray[2]);

			// dataLogi is set here because showScrDlg calls getScrEditor before getButtons.
			ScrSetValues scrValues = this.dataLogi.getScrSetValues();
			// Save is wired only for sets whose owner is exactly "User"; other owners get a
			// disabled Save and must use Save As.
			if (scrValues != null && scrValues.sOwner.compareTo("User") == 0)
			{
				bnArray[0].addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						ScreenModifyDlg.this.saveAll();
						ScreenModifyDlg.this.savedScr = ScreenModifyDlg.sFile;
						ScreenModifyDlg.this.modal.setVisible(false);
					}
				});
			} else
			{
				bnArray[0].setEnabled(false);
			}

			bnArray[1].addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					String saveas = BOptionPane.showInputDialog(null, "Screen Set Name",
							"Save As", JOptionPane.QUESTION_MESSAGE);
					// A cancelled input dialog returns null and leaves the editor open; an empty
					// name is not null and is passed on to saveAll.
					if (saveas != null)
					{
						ScreenModifyDlg.this.saveAll(saveas);
						ScreenModifyDlg.this.savedScr = saveas;
						ScreenModifyDlg.this.modal.setVisible(false);
					}
				}
			});
		}

		return bnArray;
	}

	private void addCloseAction(JButton bn)
	{
		bn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ScreenModifyDlg.this.modal.setVisible(false);
			}
		});

	}

	/**
	 * Runs the same toggle as the mode control button, so each call switches between the two table
	 * modes.
	 */
	private void callEvent(boolean flag)
	{
		ScreenModifyDlg.this
				.modePB_actionPerformed((ActionEvent) this.standardPNL.bTabPane.getControlButton()
						.getAction());

	}

	private boolean isView()
	{
		return ScreenModifyDlg.sView;
	}

	private void setComponentsEnDisable()
	{
		// In view mode the resolution combos, the lock toggle, the comment and the table widgets
		// are all disabled.
		this.cbResH.setEnabled(!isView());
		this.cbResW.setEnabled(!isView());
		this.equalResolution.setEnabled(!isView());

		this.commentTF.setEnabled(!isView());

		this.standardPNL.setComponentsEnDisable();
	}

	private void initGeneralParams()
	{
		// Units are set before any items are added, because ResComboBox.addItem converts each
		// entry according to its unit.
		this.cbResH.setUnit(m_unit);
		this.cbResW.setUnit(m_unit);

		ScrSetValues scrValue = this.dataLogi.getScrSetValues();
		String[] resList = this.dataLogi.getResList();

		if (resList != null && resList.length > 0)
		{
			for (int i = 0; i < resList.length; i++)
			{
				this.cbResH.addItem(resList[i]);
				this.cbResW.addItem(resList[i]);
			}
		}

		// The combos accept typed resolutions only when DataLogi reports the list as not discrete.
		this.cbResH.setEditable(!this.dataLogi.isDiscret());
		this.cbResW.setEditable(!this.dataLogi.isDiscret());

		this.cbResH.setSelectedValue(scrValue.dResolutionX);
		this.cbResW.setSelectedValue(scrValue.dResolutionY);
		this.standardPNL.setResolution(scrValue.dResolutionY);
		this.commentTF.setText(scrValue.sComment);

		// The listeners are attached after the initial selections, so loading the stored values
		// fires neither the spot-size refresh nor the mirroring.
		this.cbResW.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ScreenModifyDlg.this.resWCb_actionPerformed(e);
			}
		});
		this.cbResH.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ScreenModifyDlg.this.resHCb_actionPerformed(e);
			}
		});

		this.lbFileName.setText(ScreenModifyDlg.sFile);
		this.lbScrType.setText(ScreenModifyDlg.sType);

	}

	private void SwapResCombo(JComboBox source, JComboBox target)
	{
		Object obj = source.getSelectedItem();
		if (obj == null)
		{
			return;
		}
		// The inequality check stops the ping-pong: mirroring fires the target's listener, which
		// calls back with equal selections and does nothing.
		if (!obj.equals(target.getSelectedItem()) && this.equalResolution.isSelected())
		{
			target.setSelectedItem(obj);
		}
	}

	private void setTableState()
	{
		tableState = !tableState;
	}

	private boolean getTableState()
	{
		return tableState;
	}

	public void saveAll()
	{
		saveAll(null);
	}

	/**
	 * A non-null name also sets the owner to "User", so the new copy can later be overwritten with
	 * Save; the name goes to SaveParams unchanged, null included.
	 */
	public void saveAll(String saveAs)
	{
		ScrSetValues scrValues = this.dataLogi.getScrSetValues();
		if (saveAs != null)
		{
			scrValues.sOwner = "User";
		}
		scrValues.sComment = this.commentTF.getText();

		// Mirrors the mapping used when loading; in unit 4 the getters divide the displayed values
		// by 25.4 before they are stored.
		scrValues.dResolutionX = this.cbResH.getSelectedValue();
		scrValues.dResolutionY = this.cbResW.getSelectedValue();

		this.standardPNL.saveAll(scrValues);
		this.dataLogi.SaveParams(saveAs);
	}

	/**
	 * The spot sizes and the StandardPanel resolution follow the width combo; the height is copied
	 * from it afterwards when the lock is on.
	 */
	public void resWCb_actionPerformed(ActionEvent e)
	{
		updateSpotSizeList(this.cbResW);
		this.standardPNL.setResolution(this.cbResW.getSelectedValue(),
				true);
		SwapResCombo(this.cbResW, this.cbResH);
	}

	/**
	 * Does nothing before getScrEditor has created dataLogi or while the combo has no selection.
	 * For example, in unit 4 a selected "600.0" becomes 600 / 25.4 ≈ 23.62 for the spot-size
	 * lookup.
	 */
	protected void updateSpotSizeList(ResComboBox cb)
	{
		if (this.dataLogi == null || cb.getSelectedItem() == null)
		{
			return;
		}
		Double res = new Double(cb.getSelectedValue());
		String[] spotSizeList = this.dataLogi.getStaccatoSpotSizeList(res);
		this.standardPNL.updateSpotSizeEditor(spotSizeList);
	}

	/**
	 * Only mirrors into the width combo; when locked, that selection fires resWCb_actionPerformed,
	 * which refreshes the spot sizes.
	 */
	public void resHCb_actionPerformed(ActionEvent e)
	{
		SwapResCombo(this.cbResH, this.cbResW);
	}

	public void equalResolution_actionPerformed(ActionEvent e)
	{
		// Turning the lock on copies the width into the height; turning it off leaves both values
		// as they are.
		if (this.equalResolution.isSelected())
		{
			this.cbResH.setSelectedItem(this.cbResW
					.getSelectedItem());
		}
	}

	/**
	 * In state true the panel is sized 500x500 and the control button's tooltip reads "Advanced
	 * Mode"; in state false it is 735x500 with "Basic Mode". StandardPanel receives the same flag.
	 */
	public void modePB_actionPerformed(ActionEvent e)
	{
		setTableState();
		if (getTableState())
		{
			this.setSize(500, 500);
			this.standardPNL.bTabPane.getControlButton().setToolTipText(
					"Advanced Mode");
		} else
		{
			this.setSize(735, 500);
			this.standardPNL.bTabPane.getControlButton().setToolTipText("Basic Mode");
		}
		this.standardPNL.handleSelectedMode(getTableState());
	}

	void SaveAsBtn_actionPerformed(ActionEvent e)
	{
	}

	/**
	 * Needs a BInternalFrame stored under the client property "B_INTERNAL_FRAME"; without it the
	 * final line throws a NullPointerException after the data has already been saved.
	 */
	void SaveBtn_actionPerformed(ActionEvent e)
	{
		this.saveAll();
		this.setVisible(false);
		((BInternalFrame) this.getClientProperty("B_INTERNAL_FRAME")).closeBInternalFrame();
	}

	public void CancelBtn_actionPerformed(ActionEvent e)
	{
		// Outside view mode this does nothing.
		if (isView())
		{
			this.setVisible(false);
		}
	}

	public void dotShapCOB_actionPerformed(ActionEvent e)
	{
	}

	public void dotShape_header_changed(BEditableHeaderTableColumn h)
	{

		// The header value itself is not read; any change only re-evaluates the resolution lists.
		this.updateResolution();
	}

	protected void updateResolution()
	{
		// In staccato use both combos get the staccato list and cannot be typed into, the height
		// combo is disabled and the lock is forced on, so the width drives both values. Otherwise
		// the general list returns, editable unless discrete, and the lock keeps its state.
		if (this.standardPNL.isStaccatoUsed())
		{
			String[] resList = this.dataLogi.getStaccatoResList();
			updateResolution(this.cbResH, resList, false);
			updateResolution(this.cbResW, resList, false);
			this.cbResH.setEnabled(false);
			this.equalResolution.setEnabled(false);
			this.equalResolution.setSelected(true);
		} else
		{
			String[] resList = this.dataLogi.getResList();
			updateResolution(this.cbResH, resList, !this.dataLogi.isDiscret());
			updateResolution(this.cbResW, resList, !this.dataLogi.isDiscret());
			this.cbResH.setEnabled(true);
			this.equalResolution.setEnabled(true);
		}
	}

	protected void updateResolution(JComboBox cb, String[] resList, boolean bEditable)
	{
		// A null list leaves the combo untouched.
		if (resList == null)
		{
			return;
		}
		String selectedItem = null;
		// Keeps the current selection's text, or falls back to the first list entry; an empty list
		// with no selection would throw ArrayIndexOutOfBoundsException.
		if (cb.getSelectedItem() != null)
		{
			selectedItem = cb.getSelectedItem().toString();
		}
		else
		{
			selectedItem = resList[0];
		}
		cb.setEditable(bEditable);
		cb.removeAllItems();
		UpdateUtil.init(cb, resList, selectedItem);
	}

	// standalone test entry point
	public static void main(String[] args)
	{
		// Standalone test: a fixed host, device, type and file, with the first argument overriding
		// the host. getScrEditor is never called, so only the empty layout is shown.
		String servip = "10.4.31.158";
		String type = "Vector";
		String dev = "v4";
		String file = "Defaults.scr";

		if (args.length > 0)
		{
			servip = args[0];
		}
		ScreenModifyDlg dlg = new ScreenModifyDlg(servip, dev, type, file,
				false, false);
		JDialog dlgTest = new JDialog();
		JPanel pan = new JPanel();
		pan.add(new JButton("bbb"));
		dlgTest.getContentPane().setLayout(new java.awt.BorderLayout());
		dlgTest.getContentPane().add(dlg, java.awt.BorderLayout.CENTER);
		dlgTest.setSize(300, 400);
		dlgTest.setVisible(true);
	}

	/**
	 * Holds resolutions as strings; in unit 4 the displayed values are the stored values
	 * multiplied by 25.4, and the getter divides them back.
	 */
	private static class ResComboBox extends BComboBox {
	    /**
	     * The tolerance for matching a requested resolution to a list entry; it also absorbs the
	     * float parsing of items in setSelectedItem.
	     */
	    private final double EPSILON = 0.01d;
	    private int m_unit = 5;
	    
	    private final ScreenModifyDlg owner;

        private ResComboBox(ScreenModifyDlg owner) {
            super();
            this.owner = owner;
        }
	    
	    public void setUnit(int unit){
	        // Any unit other than 4 is treated as 5.
	        if (unit == 4)
	            m_unit   = 4;
	        else
	            m_unit   = 5;
	        
	    }
	    
	    public void addItem(Object anObject){
	        if (m_unit == 4){
	            // A non-numeric entry in unit 4 throws NumberFormatException to the caller.
	            // Example: "23.62" × 25.4 = 599.948 before BUtils.roundDouble(res, 0).
	            double res = Double.parseDouble(anObject.toString());
	            res = res * 25.4;
	            res = BUtils.roundDouble(res, 0);
	            super.addItem(String.valueOf(res));
	        } else {
	            super.addItem(anObject);
	        }
	    }
	    
	    public void setSelectedValue( double res) {
	        if (m_unit == 4){   
	            res = BUtils.roundDouble(res * 25.4, 0);
	        }
	        setSelectedItem(String.valueOf(res));
	    }
	    
	    /**
	     * Returns 0 when nothing is selected. A non-numeric typed value throws
	     * NumberFormatException; in unit 4, "600.0" yields about 23.622.
	     */
	    public double getSelectedValue() {
	        Object item = super.getSelectedItem();
	        if(item == null) return 0d;
	        double res = Double.parseDouble(item.toString());
	        if(item != null && m_unit == 4){
	            res = res / 25.4;
	        }
	        return res;
	    }
	    
	    /*
	     * We work with actual value.
	     * But we select the list item matching the given resolution.
	     */
	    public void setSelectedItem(Object anObject) {
	        // Selects the existing list item within EPSILON of the request, so that item's own
	        // text is shown; for example, "600" picks the item "600.0". The argument must be a
	        // String. Unparsable text is printed and then selected as given, and a non-numeric
	        // item stops the search at that item.
	        try{
	            double res = Double.parseDouble((String)anObject);
	            for (int i = 0; i< getItemCount(); i++){
	                float itemRes = Float.parseFloat((String)getItemAt(i));
	                if ( Math.abs(res - itemRes) < EPSILON){
	                    anObject = getItemAt(i);
	                    break;
	                }
	            }   
	        } catch(NumberFormatException ex) {
	            System.out.println("ResComboBox.NumberFormatException");
	        }
	        super.setSelectedItem(anObject);
	    }
	}
}
