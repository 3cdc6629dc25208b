/*
 * Swing panel that edits screening settings: a row of general controls (frequency adjustment,
 * continuous screening, laser intensity, spinner speed, yellow high/low) above two tabbed tables,
 * one with per-separation parameters and one with eight noise values per separation. The
 * constructor builds the layout, attaches model listeners, creates a DependencyLogicModel from a
 * property file, fills the combo editors and installs editable headers and cell renderers.
 * initParams then loads a DataLogi into the controls and rows, and saveAll writes the edited
 * values back into it. Each editable column header acts as an all-separations control: a value
 * entered there is copied into every row, and headers are recomputed to show a shared value or
 * blank. Frequency values can be recalculated from each row's angle and m_resolution through
 * updateMeshValue and getMeshValue.
 */
package com.obnetia.brisque.javaFE.operations.screenSetDlg;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.btableheader.BEditableHeader;
import com.obnetia.brisque.common.btableheader.BEditableHeaderTableColumn;
import com.obnetia.brisque.common.btableheader.BTableHeader2Renderer;
import com.obnetia.brisque.common.btableheader.BTableHeaderEditor;
import com.obnetia.brisque.common.jni.screenset.ScrSetSepValues;
import com.obnetia.brisque.common.jni.screenset.ScrSetValues;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.ui.SepTableCellRenderer;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Row i of tableParams and row i of tableNoise describe the same separation; loading, adding,
 * deleting and saving all keep the two tables in step by index.
 */
public class StandardPanel extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel mainPnl = new JPanel();
	JPanel controllPnl = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BCheckBox adjustCB = new BCheckBox();
	BCheckBox continiousCB = new BCheckBox();
	BLabel laserLab = new BLabel();
	BTextField laserTF = new BTextField();
	BLabel spinnerLab = new BLabel();
	BTextField spinnerTF = new BTextField();
	BLabel yellowLab = new BLabel();
	BRadioButton hightRB = new BRadioButton();
	BRadioButton lowRB = new BRadioButton();
	ButtonGroup YellowHightOrLow = new ButtonGroup();
	BTabbedPane bTabPane = new BTabbedPane(true);
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel editSepPnl = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	/**
	 * Model columns, as filled by initBasicParamsTbl: 0 name, 1 angle, 2 screen frequency, 3 dot
	 * shape, 4 spot size, 5 gRatio, 6 dRatio, 7 dupli, 8 intensity. Columns 0 to 4 are never
	 * removed, so their view and model indexes always match.
	 */
	protected JTable tableParams = new JTable(new ScrSetEditorTableModel());
	/**
	 * Model columns: 0 separation name, 1 a per-row summary that shows the shared value of the
	 * noise columns or blank, 2 to 9 the eight noise values from DataLogi.getNoise.
	 */
	protected JTable tableNoise = new JTable(new ScrSetNoiseTableModel());
	/**
	 * Button 5 adds and button 6 deletes a separation (listeners in jbInit); 7 is enabled and
	 * disabled together with them.
	 */
	private BActionButtonsBar bnBar = new BActionButtonsBar(BActionButtonsBar.ADD_REMOVE_EDIT);
	
	private DependencyLogicModel logicModel = null;
	private ScrSetValues scrValue = null;
	private DataLogi dataLogi = null;
	private BLog blog = null;
	/**
	 * When true the panel is read-only: setComponentsEnDisable turns the controls off and
	 * enableSepButton keeps the add/delete buttons off.
	 */
	private boolean view;
	/**
	 * Kept so that changeColumnNumber can add the columns back to the view after removing them;
	 * initTablesColumn captures them while all nine columns are still in model order.
	 */
	private TableColumn angleColumn,dotShapColumn,spotSizeColumn,scrFeqColumn,gRatioColumn,dRatioColumn,dupliColumn,densityColumn;
	private BCellComboBox angleEditorCb = new BCellComboBox();
	private BCellComboBox dotShapeEditorCb = new BCellComboBox();
	private BCellComboBox spotSizeEditorCb = new BCellComboBox();
	/**
	 * Spot size labels indexed by the stored spot size number; initBasicParamsTbl maps index to
	 * label and saveAll maps label back to index.
	 */
	private String[] spotSizeList = null;
	/**
	 * A value of 4 selects BUnitTextField unit 2 for the frequency editors; any other value
	 * selects unit 3.
	 */
	protected int m_unit = 0;
	
	/**
	 * The setup order matters: initLogicModel creates blog and logicModel, which initTableCB uses;
	 * initTableCB fills the combos whose items initBasicParamsHeader copies into the headers;
	 * initTablesColumn stores the column fields that setTableCells then configures.
	 */
	public StandardPanel(int unit)
	{
		m_unit = unit;
		// Exceptions from building the layout are only printed; construction continues with
		// whatever components were added.
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		Color bgColor = new Color(238, 238, 238);
		mainPnl.setBackground(bgColor);
		controllPnl.setBackground(bgColor);
		editSepPnl.setBackground(bgColor);
		bTabPane.setBackground(bgColor);
		bTabPane.setControlButtonIsShown(false);

		angleEditorCb.setFont(BUI.getPlainFont());
		dotShapeEditorCb.setFont(BUI.getPlainFont());
		spotSizeEditorCb.setFont(BUI.getPlainFont());
		
		
		initListener();
		initLogicModel("pltScrSetDependencies.properties");
		// Dereferences logicModel, so it relies on initLogicModel having created it.
		initTableCB();
		initBasicParamsHeader();
		initNoiseHeader();
		initTablesColumn();
		setTableCells();
		// initLogicModel leaves logicModel null when creation fails, so the spot size list stays
		// null and initBasicParamsTbl falls back to its default label.
		if (logicModel != null )
		{
			spotSizeList = logicModel.initSpotSize();
		}
		
	}

	/**
	 * Puts the control grid at the south and the tabbed tables in the center; tab 0 is Basic
	 * Params and tab 1 is Noise Settings, the indexes used by selectedTab_changed and
	 * handleSelectedMode.
	 */
	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		controllPnl.setLayout(gridBagLayout1);
		mainPnl.setPreferredSize(basicDimension);
		mainPnl.setLayout(borderLayout2);
		controllPnl.setPreferredSize(new Dimension(165, 50));
		
		
			adjustCB.setBackground(UIManager.getColor("scrollbar"));
		adjustCB.setSelected(true);
		adjustCB.addActionListener(new ActionListener()
      {

			public void actionPerformed(ActionEvent e) {
				adjustCB_actionPerformed(e);
			}
      }

      );
		adjustCB.setText("Adjust Screen Frequency");
		continiousCB.setBackground(UIManager.getColor("scrollbar"));
		continiousCB.setSelected(true);
		continiousCB.setText("Continuous Screening");
		laserLab.setText("Laser Intensity: ");
		spinnerLab.setText("Spinner Speed: ");
		yellowLab.setText("Yellow Screen Freq: ");
		hightRB.setSelected(true);
		hightRB.setText("High");
		lowRB.setText("Low");
		this.setMinimumSize(new Dimension(552, 170));
		tableParams.setCellSelectionEnabled(true);
		tableParams.setColumnSelectionAllowed(false);
		
		tableParams.setGridColor(Color.lightGray);
		tableParams.setRowHeight(18);
		
		tableNoise.setGridColor(Color.lightGray);
		tableNoise.setRowHeight(18);
		tableNoise.setRowSelectionAllowed(false);
		jScrollPane1.getViewport().setBackground(Color.white);
		jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());
		jScrollPane1.setActionMap(null);
		jScrollPane2.getViewport().setBackground(Color.white);
		
		YellowHightOrLow.add(hightRB);
		YellowHightOrLow.add(lowRB);
		laserTF.setPreferredSize(new Dimension(70, 20));
		spinnerTF.setPreferredSize(new Dimension(70, 20));
		bTabPane.setPreferredSize(new Dimension(600, 200));
		editSepPnl.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		mainPnl.add(bTabPane, BorderLayout.CENTER);
		mainPnl.add(editSepPnl, BorderLayout.SOUTH);
		
		bnBar.setEnabled(5, true);
		bnBar.setEnabled(6, true);
		
		editSepPnl.add(bnBar, null);
		this.add(controllPnl, BorderLayout.SOUTH);
		controllPnl.add(adjustCB, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		controllPnl.add(continiousCB, new GridBagConstraints(0, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		controllPnl.add(laserLab, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		controllPnl.add(laserTF, new GridBagConstraints(2, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		controllPnl.add(spinnerLab, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		controllPnl.add(yellowLab, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		controllPnl.add(hightRB, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		controllPnl.add(lowRB, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, -4, 0, 0), 0, 0));
		controllPnl.add(spinnerTF, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		this.add(mainPnl, BorderLayout.CENTER);
		bTabPane.add(jScrollPane1, "Basic Params");
		jScrollPane1.getViewport().add(tableParams, null);
		bTabPane.add(jScrollPane2, "Noise Settings");
		jScrollPane2.getViewport().add(tableNoise, null);
		dotShapeEditorCb.setBackground(Color.white);
		angleEditorCb.setBackground(Color.white);
		spotSizeEditorCb.setBackground(Color.white);

		bnBar.addButtonActionListener(5, new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				addSepBtn_actionPerformed();
			}
		});

		bnBar.addButtonActionListener(6, new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				deleteBtn_actionPerformed(e);
			}
		});

		bTabPane.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				selectedTab_changed(e);
			}

		});

		// Fires when the user presses Enter in the spinner field, not on every keystroke.
		spinnerTF.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				spinner_changed(e);
			}
		});
	}

	/**
	 * Checks the typed speed against the range carried by scrValue, so initGeneral must have run
	 * first. For example with min 100 and max 300, typing 350 shows an error and sets the field to
	 * a single space; text that is not a number is blanked the same way.
	 */
	private void spinner_changed(ActionEvent e)
	{
		try
		{
			double min = scrValue.dMinSpinnSpeed;
			double max = scrValue.dMaxSpinnSpeed;
			double val = Double.parseDouble(spinnerTF.getText());
			
			if (val < min || val > max)
			{
							BOptionPane.showMessageDialog(this,
	              "Spinner Range is between " + min + " to " + max,
	              "Error",
	              0);
							spinnerTF.setText(" ");
			}
		}
		catch (NumberFormatException l)
		{
							spinnerTF.setText(" ");
			blog.debug(l.getMessage());
		}
		
	}

	/**
	 * Fetched by view index, which equals the model index here because nothing has been removed or
	 * moved yet.
	 */
	private void initTablesColumn()
	{
		angleColumn = tableParams.getColumnModel().getColumn(1);
		scrFeqColumn = tableParams.getColumnModel().getColumn(2);
		dotShapColumn = tableParams.getColumnModel().getColumn(3);
		spotSizeColumn = tableParams.getColumnModel().getColumn(4);
		gRatioColumn = tableParams.getColumnModel().getColumn(5);
		dRatioColumn = tableParams.getColumnModel().getColumn(6);
		dupliColumn = tableParams.getColumnModel().getColumn(7);
		densityColumn = tableParams.getColumnModel().getColumn(8);
	
	
	}

	/**
	 * Preferred size of mainPnl when the extra columns are hidden; diffDimencionX is the width
	 * added while they are shown.
	 */
	final private Dimension basicDimension = new Dimension(500, 210);
	final private int diffDimencionX = 100;
	
	/**
	 * flag false shows columns 5 to 7, plus 8 when the separation intensity option is on, and
	 * widens mainPnl by 100; flag true removes all four and restores the base size. Removing a
	 * column that is not in the view leaves the column model unchanged, so densityColumn can be
	 * removed even if it was never added.
	 */
	private void changeColumnNumber(boolean flag)
	{
		
		if (flag == false )
		{
			mainPnl.setPreferredSize(new Dimension(basicDimension.width + diffDimencionX, basicDimension.height));
			tableParams.addColumn(gRatioColumn);
			tableParams.addColumn(dRatioColumn);
			tableParams.addColumn(dupliColumn);
			if (dataLogi.isSepIntensityEnabled())
				tableParams.addColumn(densityColumn);
		}
		else
		{
			mainPnl.setPreferredSize(basicDimension);
			tableParams.removeColumn(gRatioColumn);
			tableParams.removeColumn(dRatioColumn);
			tableParams.removeColumn(dupliColumn);
			tableParams.removeColumn(densityColumn);
		}
		
		mainPnl.repaint();
		mainPnl.doLayout();
		
		int i = 0;
		// Walks up every ancestor and relays it out; an enclosing BModalDialog is widened by the
		// same 100 pixels when columns appear (for example 600 to 700) or packed to its preferred
		// size when they go.
		Container cont = mainPnl.getParent();
		while (cont != null)
		{
			if (cont instanceof BModalDialog)
			{
				BModalDialog dlg = (BModalDialog)cont;
				dlg.setResizable(true);
				Dimension dlgDimension = dlg.getSize();
				if (flag == false)
				{
					dlgDimension.width += diffDimencionX;
					dlg.setSize(dlgDimension);					
				}
				else
				{
					dlg.pack();
				}
			}
			cont.repaint();
			cont.doLayout();								
			cont = cont.getParent();
		}
	
	}

	/**
	 * Column 0 header is a fixed label over the summary; every other column, including the summary
	 * column 1, gets an editable header whose changes go to noise_header_changed.
	 */
	private void initNoiseHeader()
	{
		TableColumnModel columnModel = tableNoise.getColumnModel();
		BEditableHeader bEditableHeader = new BEditableHeader(columnModel);
		tableNoise.setTableHeader(bEditableHeader);
		
		BEditableHeaderTableColumn col = (BEditableHeaderTableColumn)tableNoise.getColumnModel().getColumn(0);
		col.setHeaderRenderer(new BTableHeader2Renderer("All Seps:    "));
		col.setHeaderValue("Range(%)");
		
		for (int i = 1; i < tableNoise.getColumnModel().getColumnCount(); i++)
		{
			col = (BEditableHeaderTableColumn)tableNoise.getColumnModel().getColumn(i);
			col.setHeaderRenderer(new BTableHeaderEditor());
			col.setHeaderEditor(new BTableHeaderEditor());
			col.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					BEditableHeaderTableColumn h = (BEditableHeaderTableColumn)e.getSource();
					noise_header_changed(h);
				}
			});
		}
	}

		/**
		 * A blank header value does nothing. An integer value is written into that column for
		 * every row, then the per-row summaries in column 1 are recomputed. A non-integer fails on
		 * the first row, so no rows change, the header is cleared and the summaries are left as
		 * they were.
		 */
		private void noise_header_changed(BEditableHeaderTableColumn h)
	{
		String val = h.getComboBoxItem().toString().trim();
		if (!val.equals(""))
		{
			for (int row = 0; row < tableNoise.getRowCount(); row++)
			{
				try
				{
					// Parsed only to validate; the text itself is what gets stored.
					int t = Integer.parseInt(val);
					tableNoise.setValueAt(val, row, h.getModelIndex());
				}
				catch (NumberFormatException n)
				{
					h.setComboBoxItem("");
					blog.debug("Can't put string value");
					return;
				}
			}
			setNoiseHeaderRows();
		}
	}

	/**
	 * Columns 5 to 8 get plain text headers; column 2 gets a unit text field limited to 0 to 10000
	 * with the same unit rule as the cells; columns 1, 3 and 4 get combo headers listing the items
	 * their cell combos hold at this point. Only the angle and dot shape combos are filled
	 * beforehand by initTableCB; updateSpotSizeEditor replaces the spot size header later.
	 */
	private void initBasicParamsHeader()
	{
		TableColumnModel columnModel = tableParams.getColumnModel();
		BEditableHeader bEditableHeader = new BEditableHeader(columnModel);
		tableParams.setTableHeader(bEditableHeader);
		
		BEditableHeaderTableColumn col = (BEditableHeaderTableColumn)tableParams.getColumnModel().getColumn(0);
		col.setHeaderRenderer(new BTableHeader2Renderer("All Seps"));
		col.setHeaderValue("Parameters");
		String items[] = new String[0];
		
		col = (BEditableHeaderTableColumn)tableParams.getColumnModel().getColumn(1);
		
		for (int i = 1; i < tableParams.getColumnModel().getColumnCount(); i++)
		{
			col = (BEditableHeaderTableColumn)tableParams.getColumnModel().getColumn(i);
			
			if ((i != 5) && (i != 6) && (i != 7) && (i != 8))
			{
				if ( i == 2)
				{
					int unit = 3;
					if (m_unit == 4)
					{
						unit = 2;
					}
					col.setHeaderRenderer(new BTableHeaderEditor(new BUnitTextField(unit, 0.0, 10000.0) ));
					col.setHeaderEditor(new BTableHeaderEditor(new BUnitTextField(unit, 0.0, 10000.0) ));
				}
				else
				{
					switch (i)
					{
						case 1:
							items = getItems(angleEditorCb);
							break;
						case 3:
							items = getItems(dotShapeEditorCb);
							break;
						case 4:
							items = getItems(spotSizeEditorCb);				
						default:
							break;
					}
					col.setHeaderRenderer(new BTableHeaderEditor(items));
					col.setHeaderEditor(new BTableHeaderEditor(items));
				}
			}
			else
			{
				col.setHeaderRenderer(new BTableHeaderEditor());
				col.setHeaderEditor(new BTableHeaderEditor());
			}
			addColumnChangeListener(col);
		}
	}
	
	/**
	 * Changes to the angle header (model column 1) go to angle_header_chenged, which also switches
	 * the angle editor type; every other column goes to basic_header_changed.
	 */
	protected void addColumnChangeListener(BEditableHeaderTableColumn col)
	{
			col.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				BEditableHeaderTableColumn h = (BEditableHeaderTableColumn)e.getSource();
				if (h.getModelIndex() != 1)
				{
					basic_header_changed(h);
				}
				else
				{
					angle_header_chenged(h);
				}
			}
		});
	}
	
	/**
	 * A null list is ignored. Otherwise the spot size cell combo and its header are rebuilt from
	 * the new items, and a fresh change listener is attached to the column.
	 */
	public void updateSpotSizeEditor(String[] items)
	{
		if (items == null)
		{
			return;
		}
		spotSizeEditorCb.removeAllItems();
		UpdateUtil.init(spotSizeEditorCb, items);
		
		spotSizeColumn.setHeaderRenderer(new BTableHeaderEditor(items));
		((BEditableHeaderTableColumn)(spotSizeColumn)).setHeaderEditor(new BTableHeaderEditor(items));
		
		addColumnChangeListener((BEditableHeaderTableColumn)spotSizeColumn);
	}

	/**
	 * True when any row's dot shape (column 3) is the literal "Staccato FM"; false for an empty
	 * table.
	 */
	public boolean isStaccatoUsed()
	{
		int rowCount = tableParams.getRowCount();
		for (int i = 0; i < rowCount; i++)
		{
			String val = tableParams.getValueAt(i, 3).toString().trim();
			if (val.compareTo("Staccato FM") == 0)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Asks the model rather than the JTable, so col is a model index; an empty table counts as all
	 * disabled.
	 */
	private boolean isAllRowsDisabled(int col)
	{
		ScrSetEditorTableModel bModel = (ScrSetEditorTableModel)tableParams.getModel();
		for (int i = 0; i < bModel.getRowCount(); i++)
		{
			if (bModel.isCellEditable(i,col) == true)
				return false;
		}
		return true;
	}
	
	
	/**
	 * Row 0 is compared untrimmed against the trimmed values of the other rows, so "50" matches "
	 * 50" below it but " 50" in row 0 matches nothing. Row 0 must exist; setHeaderValue catches
	 * ArrayIndexOutOfBoundsException around this call.
	 */
	private boolean isAllRowsTheSameValue(JTable table, int col)
	{
		String parser = (String)table.getValueAt(0, col);
		for (int i = 1; i < table.getRowCount(); i++)
		{
			if ( ! parser.equals(((String)table.getValueAt(i, col)).trim()))
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Compares noise columns 3 onward with column 2 of the same row without trimming; the summary
	 * column 1 takes no part.
	 */
	private boolean isAllColumnsTheSameValues(int rowNum)
	{
		String parser = (String)tableNoise.getValueAt(rowNum, 2);
		for (int colNum = 3; colNum < tableNoise.getColumnCount(); colNum++ )
		{
			if  (!parser.equals(tableNoise.getValueAt(rowNum, colNum)))
				return false;
		}
		return true;
	}

	/**
	 * A value starting with "YMoireFree" turns the angle column into a combo filled by
	 * logicModel.initYMoire with its first item selected and enables the yellow frequency
	 * controls; any other value restores a plain text editor and disables them. logicModel then
	 * updates every row's angle, each changed cell is redrawn, and the frequency header enablement
	 * is refreshed.
	 */
	private void angle_header_chenged(BEditableHeaderTableColumn h)
	{
		String val = h.getComboBoxItem().toString();
		if ( ! val.startsWith("YMoireFree"))
		{
			angleColumn.setCellRenderer(new ParamsCellRenderer(new BTextField()));
			angleColumn.setCellEditor(new DefaultCellEditor(new JTextField()));
		}
		else
		{
			angleColumn.setCellRenderer(new ParamsCellRenderer(new BCellComboBox()));
			logicModel.initYMoire(angleEditorCb);
			DefaultCellEditor angleCellEditor = new DefaultCellEditor(angleEditorCb);
			angleColumn.setCellEditor(angleCellEditor);
			angleEditorCb.setSelectedIndex(0);
		}
		
		setYellowFreqEnable(val.startsWith("YMoireFree"));
		
		ScrSetEditorTableModel m = (ScrSetEditorTableModel)tableParams.getModel();
		for (int i = 0; i < tableParams.getModel().getRowCount(); i++)
		{
			logicModel.handleAngleChanged(val, i);
			m.fireTableCellUpdated(i,1);
		}
		setHeaderEditable(2);
	}

	private void setYellowFreqEnable(boolean flag)
	{
		yellowLab.setEnabled(flag);
		hightRB.setEnabled(flag);
		lowRB.setEnabled(flag);
			
	}
	
	/**
	 * A non-blank header value is copied into every row of that column; for the frequency column
	 * the mesh adjustment is then rerun from row 0's new value. A dot shape change can alter which
	 * cells are editable, so the headers of columns 4 to 7 are re-evaluated even when the value is
	 * blank.
	 */
	private void basic_header_changed(BEditableHeaderTableColumn h)
	{
		String val = h.getComboBoxItem().toString();
		if (!val.equals(""))
		{
			for (int row = 0; row < tableParams.getRowCount(); row++)
			{
				tableParams.setValueAt(val, row, h.getModelIndex());
			}
			if (h.getModelIndex() == 2)
			{
				updateMeshValue();
			}
			
		}
			
		if (h.getModelIndex() == 3)
		{
			setHeaderEditable(4);
			setHeaderEditable(5);
			setHeaderEditable(6);
			setHeaderEditable(7);
		}
		
	}

	/**
	 * A column index at or past the visible count is skipped; with columns 5 to 7 hidden the count
	 * is 5, so only column 4 is updated. Otherwise the header is enabled when at least one row can
	 * edit that column.
	 */
	private void setHeaderEditable(int colNum)
	{
		if (colNum >= tableParams.getColumnModel().getColumnCount())
			return;
		BEditableHeaderTableColumn col = (BEditableHeaderTableColumn)tableParams.getColumnModel().getColumn(colNum);
		col.setHeaderEnable( !isAllRowsDisabled(colNum));
	}
	
	private void handleSpecificLine(String val, int row, int col)
	{
		tableParams.setValueAt(val, row, col);
	}

	/**
	 * Copies the combo items in order; each item is cast to String.
	 */
	private String[] getItems(JComboBox cb)
	{
		String[] list = new String[cb.getItemCount()];
		for (int i = 0; i < cb.getItemCount(); i++)
		{
			list[i] = (String)cb.getItemAt(i);
		}
		return list;
	}

	private void initTableCB()
	{
		logicModel.initAnglesType(angleEditorCb);
		logicModel.initDotShap(dotShapeEditorCb);
	}

	/**
	 * The add/delete buttons work only while the Basic Params tab (index 0) is selected.
	 */
	private void selectedTab_changed(ChangeEvent e)
	{
		enableSepButton(bTabPane.getSelectedIndex() != 1);
	}

	private void enableSepButton(boolean b)
	{
		b = b && !view;
		bnBar.setEnabled(5, b);
		bnBar.setEnabled(6, b);
		bnBar.setEnabled(7, b);
	}

	/**
	 * Only records the mode; setComponentsEnDisable and enableSepButton apply it.
	 */
	public void setView(boolean b)
	{
		view = b;
	
	}

	/**
	 * Also creates the logger used by the other handlers. A failed property file load only logs,
	 * and a null source is still passed to DependencyLogicModel; if that constructor fails too,
	 * logicModel stays null.
	 */
	public void initLogicModel(String file)
	{
		blog = new BLog("com.obnetia.brisque.screenSet");
		ScreenDataSource propFile = null;
		
		try {
			propFile = ScreenDataSource.getInstance(file);
		}
		catch(Exception e) { 
			blog.debug("Can't Load Property File");
			System.out.println("can't open ScreenDataSource" + e.getMessage());
		}
		try {
			ScrSetEditorTableModel bModel = (ScrSetEditorTableModel)tableParams.getModel();
			ScrSetNoiseTableModel nModel = (ScrSetNoiseTableModel)tableNoise.getModel();  
			
			logicModel = new DependencyLogicModel(propFile, "Vector", bModel, nModel);
		}
		catch (Exception e)
		{
			blog.debug("Can't Create logicModel Object");
			System.out.println("can't open DependencyLogicModel" + e.getMessage());
		}
	}

	/**
	 * flag true hides laser and spinner controls, disables the Noise Settings tab and hides
	 * columns 5 to 8; false reverses this. Tab 0 is selected first so a disabled tab is never left
	 * showing.
	 */
	public void handleSelectedMode(boolean flag)
	{
		 laserTF.setVisible(!flag);
		 laserLab.setVisible(!flag);
		 spinnerTF.setVisible(!flag);
		 spinnerLab.setVisible(!flag);
		 bTabPane.setEnabledAt(1, !flag);
		bTabPane.setSelectedIndex(0);
		
		changeColumnNumber(flag);
		
	}

	/**
	 * Each child of controllPnl is cast to JComponent; jbInit adds only Swing beans there.
	 */
	public void setComponentsEnDisable()
	{
		int num = controllPnl.getComponentCount();
		JComponent comp = null;
		for (int i = 0; i < num; i++)
		{
			comp = (JComponent)controllPnl.getComponent(i);
			comp.setEnabled(!view);

		}
		
		tableNoise.setEnabled(!view);
		tableParams.setEnabled(!view);
		tableParams.getTableHeader().setEnabled(!view);
		bnBar.setEnabled(5, !view);
		bnBar.setEnabled(6, !view);
		bnBar.setEnabled(7, !view);
	}

	/**
	 * The angle column starts with a text editor; angle_header_chenged may switch it to a combo.
	 * Frequency cells are edited through ScrFrequencyCellEditor with the same 0 to 10000 unit
	 * field used in the header. The ratio, dupli and density columns get renderers only and keep
	 * the table's default editor.
	 */
	public void setTableCells()
	{

		setSepCellRenderer( tableParams );
		setSepCellRenderer( tableNoise );
		
		angleColumn.setCellRenderer(new ParamsCellRenderer(new BTextField()));
		angleColumn.setCellEditor(new DefaultCellEditor(new JTextField()));
		
		dotShapColumn.setCellRenderer(new ParamsCellRenderer(new BCellComboBox()));
		DefaultCellEditor dotShapeCellEditor = new DefaultCellEditor(dotShapeEditorCb);
		dotShapColumn.setCellEditor(dotShapeCellEditor);
		
		spotSizeColumn.setCellRenderer(new ParamsCellRenderer(new BCellComboBox()));
		DefaultCellEditor spotSizeCellEditor = new DefaultCellEditor(spotSizeEditorCb);
		spotSizeColumn.setCellEditor(spotSizeCellEditor);

		int unit = 3;
		if (m_unit == 4)
		{
			unit = 2;
		}
		BUnitTextField unitTextField = new BUnitTextField(unit, 0.0, 10000.0);
		unitTextField.setToolTipText(null);
		scrFeqColumn.setCellRenderer(new ParamsCellRenderer(unitTextField));
		scrFeqColumn.setCellEditor(new ScrFrequencyCellEditor(this, new BUnitTextField(unit, 0.0, 10000.0)));
		
		gRatioColumn.setCellRenderer(new ParamsCellRenderer(new BTextField()));

		dRatioColumn.setCellRenderer(new ParamsCellRenderer(new BTextField()));

		dupliColumn.setCellRenderer(new ParamsCellRenderer(new BTextField()));
		
		BTextField densitiRenderer = new BTextField(new BTextFieldFilter('2', -99L, 99L), "", 3);
		densityColumn.setCellRenderer(new ParamsCellRenderer(densitiRenderer));
	}
	
	/**
	 * Process separations are the four main colors plus "Others"; deleteBtn_actionPerformed
	 * refuses to remove them.
	 */
	private boolean isProcess(String sepName)
	{
		return (isMainSeparation(sepName) || sepName.equals("Others"));
	}
	
	private boolean isMainSeparation(String sepName)
	{
		return ( "Cyan".equals(sepName) || "Magenta".equals(sepName) || "Yellow".equals(sepName) || "Black".equals(sepName));
	}
	
  /**
   * dataLogi must be stored before the init steps, which all read from it. Headers are set from
   * the loaded rows afterwards: parameter columns 2 to 7, then the noise headers and per-row
   * summaries.
   */
  public void initParams(DataLogi d, boolean sView)
	{
		dataLogi = d;
		setView(sView);
		initGeneral();
		initBasicParamsTbl();
		initNoiseSettingsTbl();

		for (int i = 2; i < 8 ; i++ )
		{
			setHeaderValue(tableParams, i);
		}
		setNoiseHeaderCols();
		setNoiseHeaderRows();
	}
	
	/**
	 * Covers the eight noise value columns 2 to 9.
	 */
	private void setNoiseHeaderCols()
	{
		for (int j = 2; j < 10; j++)
		{
			setHeaderValue(tableNoise, j);
		}
	}
	
	/**
	 * A row whose noise columns all equal column 2 shows that value in column 1, for example eight
	 * values of 5 give 5; one differing value gives blank.
	 */
	private void setNoiseHeaderRows()
	{
			for (int z = 0; z < tableNoise.getRowCount(); z++)
			{
				if (isAllColumnsTheSameValues(z))
				{
					tableNoise.setValueAt(tableNoise.getValueAt(z,2), z, 1);
				}
				else 
				{
					tableNoise.setValueAt("", z, 1);
				}
			}
	}
	
	
	/**
	 * The header shows row 0's value when every row agrees, and for column 2 (frequency) it always
	 * shows row 0's value; otherwise it is blanked. For example angles 45 and 45 give 45, while 45
	 * and 30 give an empty header.
	 */
	private void setHeaderValue(JTable table, int colNum)
	{
		try
		{
			BEditableHeaderTableColumn col = (BEditableHeaderTableColumn)table.getColumnModel().getColumn(colNum);
			String val = (String)table.getValueAt(0, colNum);
			if ((isAllRowsTheSameValue(table, colNum) || colNum == 2) && val != null)
			{
				col.setComboBoxItem(val);
			}
			else
			{
				col.setComboBoxItem("");
			}
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			System.out.println("setHeaderValue().ArrayIndexOutOfBoundsException " + ex.getMessage());
		}
		
	}

	/**
	 * scrValue is kept because spinner_changed reads its speed limits later.
	 */
	private void initGeneral()
	{
		scrValue = dataLogi.getScrSetValues();
		adjustCB.setSelected(scrValue.hightQuality);
		continiousCB.setSelected(scrValue.bContinuous);
		laserTF.setText(String.valueOf(scrValue.iIntensity));
		spinnerTF.setText(String.valueOf(scrValue.iSpeed));
		hightRB.setSelected(scrValue.bYellowScrFrq);
		lowRB.setSelected(!scrValue.bYellowScrFrq);
		
	}
	
	/**
	 * Rebuilds the table from scratch with one row per separation, in the order returned by
	 * getSepList. Any exception only prints its message, leaving the rows added so far.
	 */
	private void initBasicParamsTbl()
	{
		try
		{
			ScrSetEditorTableModel model =(ScrSetEditorTableModel)tableParams.getModel();
			while (model.getRowCount() > 0)
				model.removeRow(0);

			Vector sepVec = new Vector();
			String[] seps = dataLogi.getSepList();
			for (int k = 0; k < seps.length; k++)
			{
				ScrSetSepValues sepData = dataLogi.getScrSetSepValues(seps[k]);
				sepVec.addElement(sepData.sName);
				sepVec.addElement(Double.toString(sepData.dAngle));
				sepVec.addElement(Double.toString(sepData.dFreq));
				sepVec.addElement(sepData.sDotShape);
				// Spot size index to label: index 1 with a three-entry list gives spotSizeList[1],
				// while index 5 or a missing list gives the default "25".
				int spotSizeInd = sepData.iSpotSize;
				String spotSize = "25";
				if (spotSizeList != null)
				{
					if (spotSizeInd < spotSizeList.length)
					{
				 spotSize = spotSizeList[spotSizeInd];
					}	
				}
				sepVec.addElement(spotSize);
				sepVec.addElement(Integer.toString(sepData.iGRatio));
				sepVec.addElement(Integer.toString(sepData.iDRatio));
				sepVec.addElement(Integer.toString(sepData.iDupli));
				sepVec.addElement(Integer.toString(sepData.iIntensity));
				model.addRow(sepVec);
				sepVec.removeAllElements();
			}
			tableParams.repaint();
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
		}
			
	}

	/**
	 * Laser and spinner text must be integers; otherwise NumberFormatException leaves this method
	 * before anything is stored. The separations in dataLogi are then cleared and rebuilt from the
	 * table rows, so deleted rows disappear and added rows are created.
	 */
	public void saveAll(ScrSetValues scrValues)
	{
		scrValues.iSpeed = Integer.parseInt(spinnerTF.getText());
		scrValues.iIntensity = Integer.parseInt(laserTF.getText());
		scrValues.hightQuality= adjustCB.isSelected();
		scrValues.bContinuous = continiousCB.isSelected();
		scrValues.bYellowScrFrq = hightRB.isSelected();
		
		dataLogi.setScrSetValues(scrValues);
		dataLogi.clearSepsCantainer();
		ScrSetEditorTableModel pModel = (ScrSetEditorTableModel)tableParams.getModel();
		ScrSetNoiseTableModel nModel = (ScrSetNoiseTableModel)tableNoise.getModel();
		
		for (int i = 0; i < tableParams.getModel().getRowCount(); i++)
		{
			ScrSetSepValues sepValues = new ScrSetSepValues();
			sepValues.sDotShape = (String)pModel.getValueAt(i, 3);
			sepValues.sName = pModel.getValueAt(i,0).toString();
			try
			{
			sepValues.dAngle = Double.parseDouble(pModel.getValueAt(i, 1).toString());
			sepValues.dFreq = Double.parseDouble(pModel.getValueAt(i, 2).toString());
			sepValues.iDupli = Integer.parseInt(pModel.getValueAt(i, 7).toString());
			sepValues.iDRatio = Integer.parseInt(pModel.getValueAt(i, 6).toString());
			sepValues.iGRatio = Integer.parseInt(pModel.getValueAt(i, 5).toString());
			if (dataLogi.isSepIntensityEnabled())
			{
				sepValues.iIntensity = Integer.parseInt(pModel.getValueAt(i, 8).toString());
			}
			// Spot size is written back only for "Staccato FM" rows, as the index of the matching
			// label; other rows and unmatched labels keep the default of a new ScrSetSepValues.
			if (sepValues.sDotShape.compareTo("Staccato FM") == 0 && spotSizeList != null)
			{
				String val = pModel.getValueAt(i, 4).toString();
				for (int j=0; j < spotSizeList.length; j++)
				{
					if (spotSizeList[j].compareTo(val) == 0)
					{
						sepValues.iSpotSize = j;
						break;
					}
				}
			}				
		}
		catch (NumberFormatException e)
		{
			// A parse failure stops filling this row at that field but the row is still stored
			// below with the fields read before the failure.
			blog.debug(e.getMessage());
		}
			dataLogi.setScrSetSepValue(pModel.getValueAt(i,0).toString(), sepValues);
			// Noise row i is saved for parameters row i, relying on both tables holding the same
			// separations in the same order.
			String[] noiseValues = new String[8];
			for (int j = 0; j < 8; j++)
			{
				noiseValues[j] = ((String)nModel.getValueAt(i,j+2)).trim();
			}
			dataLogi.setNoise((String)nModel.getValueAt(i,0), noiseValues);
		}
	}
	
	/**
	 * Rebuilds the noise rows in getSepList order; getNoise must return at least eight values per
	 * separation.
	 */
	private void initNoiseSettingsTbl()
	{
		try
		{
			ScrSetNoiseTableModel model =(ScrSetNoiseTableModel)tableNoise.getModel();
			while (model.getRowCount() > 0)
				model.removeRow(0);

			Vector RowVector = new Vector();
			String[] seps = dataLogi.getSepList();
			for (int k = 0; k < seps.length; k++)
			{
				String[] items = dataLogi.getNoise(seps[k]);
				RowVector.addElement(seps[k]);
				// Placeholder for the summary column, which setNoiseHeaderRows fills after
				// loading.
				RowVector.addElement(" ");
				RowVector.addElement(items[0]);
				RowVector.addElement(items[1]);
				RowVector.addElement(items[2]);
				RowVector.addElement(items[3]);
				RowVector.addElement(items[4]);
				RowVector.addElement(items[5]);
				RowVector.addElement(items[6]);
				RowVector.addElement(items[7]);
				model.addRow(RowVector);
				RowVector.removeAllElements();
			}
			tableNoise.repaint();
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
		}
	}
	

	public void setSepCellRenderer( JTable table)
	{
		TableColumn sepColumn = table.getColumnModel().getColumn(0);
		sepColumn.setMinWidth(100);
		sepColumn.setCellRenderer(new SepTableCellRenderer());
	}
	
	/**
	 * Static, so the owning panel is passed in. The model holds text: the cell value enters the
	 * unit field through setValue and leaves as String.valueOf(getValue()).
	 */
	static class ScrFrequencyCellEditor extends DefaultCellEditor
	{
		BUnitTextField unitTextField;
		private final StandardPanel panel;
		
		public ScrFrequencyCellEditor(StandardPanel panel, BUnitTextField jTextField)
		{
			super(jTextField);
			this.panel = panel;
			unitTextField = jTextField;
		}
		
		public Component	getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
		{
			unitTextField.setValue(value.toString());
			return unitTextField;
		}
		
		public Object	getCellEditorValue()
		{
			return String.valueOf(unitTextField.getValue());
		}
	}

	/**
	 * Only cell updates are handled, and only dot shape (column 3) changes are passed to
	 * logicModel for that row; the repaint shows any cells logicModel changed as a result.
	 */
	class ParamsTableModelListener implements TableModelListener
  {

    public void tableChanged(TableModelEvent e)
		{
			if (e.getType() == TableModelEvent.UPDATE)
			{
				int row = e.getFirstRow();
				int col = e.getColumn();
				String val = (String)tableParams.getValueAt(row,col);
				val = val.trim();
				switch (col)
				{
					case 3:
						logicModel.handleDotShapChanged(val, row);
						break;
					default:
						break;
				}
				tableParams.repaint();
			}
		}
  }

	/**
	 * Entering an integer in the summary column 1 copies it into every noise column of that row
	 * and then refreshes the column headers. Non-integer input, such as the blank written by
	 * setNoiseHeaderRows, is ignored. Writes to columns 2 and up are not column 1, so the copying
	 * does not recurse.
	 */
	class NoiseTableModelListener implements TableModelListener
  {

    public void tableChanged(TableModelEvent e)
		{
			if (e.getType() == TableModelEvent.UPDATE)
			{
				int row = e.getFirstRow();
				int col = e.getColumn();
				String val = ((String)tableNoise.getValueAt(row,col)).trim();
				if (col == 1)
				{
					try
					{
						int t = Integer.parseInt(val);
						for(int i = 2; i < tableNoise.getColumnCount(); i++ )
						{
							tableNoise.setValueAt(val, row, i);
						}
					}
					catch (NumberFormatException n)
					{
						return;
					}
					setNoiseHeaderCols();
				}
			}
		}
  }

	public void initListener()
	{ 
  	ScrSetEditorTableModel bModel = (ScrSetEditorTableModel)tableParams.getModel();
		bModel.addTableModelListener(new ParamsTableModelListener());

  	ScrSetNoiseTableModel nMonel = (ScrSetNoiseTableModel)tableNoise.getModel();
		nMonel.addTableModelListener(new NoiseTableModelListener());

	}

	/**
	 * Cancel returns null and aborts silently; an empty name shows an error. The new row copies
	 * the row at index getSepList().length - 1, the last separation loaded from dataLogi (row 4
	 * when five were loaded), in both tables, and then takes the typed name.
	 */
	public void addSepBtn_actionPerformed()
	{
		String name = BOptionPane.showInputDialog(this,"Input Separation Name ...");
		if ("".equals(name) )
		{
			BOptionPane.showMessageDialog(null, "You can't type empty name" , "Error", BOptionPane.ERROR_MESSAGE);
			return;
		}
		if (name == null)
			return;
		ScrSetEditorTableModel b_model = (ScrSetEditorTableModel)tableParams.getModel();
		Vector vec = b_model.getValueAt(dataLogi.getSepList().length -1 );
		b_model.addRow(vec);
		b_model.setValueAt(name, b_model.getRowCount() -1, 0 );  
		
		ScrSetNoiseTableModel n_model = (ScrSetNoiseTableModel)tableNoise.getModel();
		vec = n_model.getValueAt(dataLogi.getSepList().length -1 );
		n_model.addRow(vec);
		n_model.setValueAt(name, n_model.getRowCount() -1, 0 );  
	}

	/**
	 * The selected row index is used directly as the model index in both tables; no row sorting is
	 * set on these tables, so the indexes match.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e)
	{
		int row = tableParams.getSelectedRow();
		if (row == -1)
		{
			BOptionPane.showMessageDialog(this, "Please Choose Separation." , "Error", BOptionPane.ERROR_MESSAGE);
		}
		else if(isProcess(tableParams.getValueAt(row,0).toString())) {
			BOptionPane.showMessageDialog(this, "You Can't Delete Process Separation! " , "Error", BOptionPane.ERROR_MESSAGE);
		}
		else {
			int ret = BOptionPane.showConfirmDialog(this,"Do You Want To Delete " + tableParams.getValueAt(row,0).toString() , "Confirm", BOptionPane.YES_NO_OPTION);
			// Confirm result 0 means Yes. Any other result, No or a closed dialog, keeps the
			// separation.
			if (ret != BOptionPane.YES_OPTION)
				return;
			ScrSetEditorTableModel b_model =  (ScrSetEditorTableModel)tableParams.getModel();
			b_model.removeRow(row);
			b_model.fireTableRowsDeleted(0,b_model.getRowCount() + 1);
			
			ScrSetNoiseTableModel n_model = (ScrSetNoiseTableModel)tableNoise.getModel();
			n_model.removeRow(row);
			n_model.fireTableRowsDeleted(0,n_model.getRowCount() + 1);
		}
	}
  /**
   * Toggling adjustment recalculates every frequency, either snapping to the resolution or leaving
   * the value as is.
   */
  void adjustCB_actionPerformed(ActionEvent e)
  {
	  updateMeshValue();
  }
  /**
   * Row 0's frequency is the base for every row; each row gets getMeshValue of that base with its
   * own angle and the current resolution. A non-numeric angle or frequency throws
   * NumberFormatException to the caller.
   */
  protected void updateMeshValue()
  {
	  ScrSetEditorTableModel pModel = (ScrSetEditorTableModel)tableParams.getModel();
	  if (pModel.getRowCount() == 0)
	  {
		  return;
	  }
	  double mesh = 0.0;
	  mesh = Double.parseDouble(pModel.getValueAt(0, 2).toString());
	  for(int i = 0; i < pModel.getRowCount(); i++)
	  {
		  double dAngle = Double.parseDouble(pModel.getValueAt(i, 1).toString());
		  String separation = pModel.getValueAt(i, 0).toString();
		  double newMesh = getMeshValue(separation, mesh, dAngle, m_resolution);
		  pModel.setValueAt(String.valueOf(newMesh), i, 2);
	  }
  }
  
  // Adjusts the mesh so that a whole number of screen cells fits the resolution
  // for the main separations at 0 or 45 degrees.
  protected double getMeshValue(String separation, double newMesh, double angle, double res)
  {
	  // Returns the input unchanged when the panel is not vector type, adjustment is off, the
	  // separation is not one of the four main colors, or the folded angle is neither 0 nor 45.
	  double mesh = newMesh;
	  
	  if (isVectorType() == false)
	  {
		return mesh;
	  }
	  
	  if(adjustCB.isSelected() == false)
	  {
	      return mesh;
	  }	  
	if(isMainSeparation(separation) == false)
	{
		return mesh;
	}
	
	angle = convertAngel(angle);
	double dCosAngle = Math.cos(angle * Math.PI / 180);
	int nNumEnt;
	
	// At 45 degrees the cell count is rounded to whole: res 2400, mesh 150 gives 2400 / (150 *
	// 0.7071) = 22.63, rounded to 23, so the mesh becomes 2400 / (23 * 0.7071) = 147.57. A count
	// of 0, as with res 0, keeps the mesh.
	if(UpdateUtil.isEqual(Math.abs(angle), 45.0) == true)
	{
		nNumEnt = (int)((res / (mesh * dCosAngle)) + 0.5);
		if (nNumEnt == 0)
		{
			return mesh;
		}
		mesh = res / (nNumEnt * dCosAngle);
	}
	else if(UpdateUtil.isEqual(Math.abs(angle), 0.0) == true)
	{	
		// At 0 degrees cos is 1: res 2400 and mesh 155 give 15.48 + 0.5, truncated to 15, so the
		// mesh becomes 2400 / 15 = 160; mesh 150 gives exactly 16 and stays 150.
		nNumEnt = (int)(((res * dCosAngle) / mesh) + 0.5);
		if (nNumEnt != 0)
		{
			mesh = (res * dCosAngle) / nNumEnt;
		}
		  
	}
	
	return mesh;
  }
  
  // Folds the angle into the range [-45, 45] degrees.
  protected double convertAngel(double angle)
  {
      double vec_Angle = angle;
      
      // Java's % keeps the sign, so -400 becomes -40 and 200 stays 200. Tracing 200: above 180
      // gives -160, above 135 gives 20, and the later steps leave 20. An input of 100 yields 10,
      // and 60 yields -30.
      vec_Angle %= 360;

	    if( Math.abs(vec_Angle) > 180 )
      {
	        vec_Angle += vec_Angle > 0 ?  -360 : +360;
      }

      if( Math.abs(vec_Angle) > 135 )
      {
         vec_Angle += vec_Angle > 0 ? -180 : +180;
      }

	  if( Math.abs(vec_Angle) > 90 )
      {
        if(vec_Angle > 0)
        {
		    vec_Angle -= 90;
        }
        else 
        {
            vec_Angle += 90;
        }
      }
	   if( Math.abs(vec_Angle) > 45 )
      {
        if(vec_Angle > 0)
        {
		    vec_Angle -= 90;
        }
        else 
        {
            vec_Angle += 90;
        }
      }
	  return vec_Angle;

      
  }
  
  /**
   * Always true here; protected so a subclass can return false and turn off mesh adjustment.
   */
  protected boolean isVectorType()
  {
      return true;
  }
  
  /**
   * Stores the resolution without recalculating the frequencies.
   */
  protected void setResolution(double res)
  {
	setResolution(res,false);
  }
  
  /**
   * With bUpdate true every row's frequency is recalculated at the new resolution.
   */
  protected void setResolution(double res, boolean bUpdate)
  {
	  m_resolution = res;
	  if (bUpdate)
	  {
		  updateMeshValue();
	  }
  }

	/**
	 * Zero until setResolution is called; with res 0 both rounding branches in getMeshValue get a
	 * count of 0 and leave every mesh unchanged.
	 */
	protected double m_resolution = 0.0;
}
