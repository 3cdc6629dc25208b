/*
 * Modal or modeless dialog that shows one calibration's densities and settings. It holds a name
 * line, a coloured C/M/Y/K heading, a three-row density table, a graph panel and a properties
 * grid. The constructors build the layout through jbInit, set the automation name and pack.
 * Nothing real is shown until setCalibrationInfo is called. That method takes only the display
 * name from its argument and reads every other value from the CalibrationUtils singleton's current
 * calibration data. The table model keeps a fixed row order of measured, target, then minimum
 * accepted, and the cell renderer picks its icon by that order.
 */
package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.colortool.calibrationutils.CalibrationIDsDefs;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationUtils;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.colortool.spirecalibration.ui.GraphInfoPanel;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationData;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScreeningInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class InfoCalibrationDlg extends JDialog {

	/**
	 * Returned by getPreferredSize, so pack() gives the dialog this 400 by 650 size whatever its
	 * contents need.
	 */
	private Dimension m_size = new Dimension(400,650);
	
	JPanel panel1 = new JPanel();
	GridBagLayout layout1 = new GridBagLayout();
	/**
	 * Set only by setCalibrationInfo, where its toString() fills the name label.
	 */
	CalibrationInfo m_currentInfo;
	JLabel lName = new JLabel();
	private JTable m_table;
	private DensityTableModel m_model = new DensityTableModel();
	private JLabel m_lTargetCalibration = new JLabel();
	private JLabel m_lScreening = new JLabel();
	private JLabel m_lCoating = new JLabel();
	private JLabel m_lWeight = new JLabel();
	/**
	 * Gets the same CalibrationData as the table each time setCalibrationInfo runs.
	 */
	private GraphInfoPanel controls_pan = new GraphInfoPanel();
	
	public static final String ICONS_PATH = "Images/"; 
	public static final String MEASURED_IMAGE = ICONS_PATH + "Mes.jpg";
	public static final String TARGET_IMAGE = ICONS_PATH + "Tar.jpg";
	public static final String NONE_IMAGE = ICONS_PATH + "None.jpg";
	
	/**
	 * The three icons are loaded once per dialog and chosen by row index in
	 * MyDefaultTableCellRenderer: row 0 gets the measured icon, row 1 the target icon, and any
	 * other row the none icon.
	 */
	ImageIcon mes_image = BAAUtils.loadImageIcon(MEASURED_IMAGE);
	ImageIcon tar_image = BAAUtils.loadImageIcon(TARGET_IMAGE);
	ImageIcon none_image = BAAUtils.loadImageIcon(NONE_IMAGE);
	
	/**
	 * Opens a modal dialog with the localized density-graph title.
	 */
	public InfoCalibrationDlg(Frame frame) {
		this(frame, CommonDef.getDisplayString("_DensityGraph"), true);
	}

	public InfoCalibrationDlg(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		// If jbInit throws, the stack trace is printed and both setTestabilityIDs and pack are
		// skipped, so the dialog may be left partly built.
		try {
			jbInit();
			setTestabilityIDs();
			pack();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
    }

	/**
	 * Builds the dialog with no owner frame and makes it modeless.
	 */
	public InfoCalibrationDlg() {
		this(null, CommonDef.getDisplayString ("_DensityGraph"), false);
    }

    /**
     * Lays out panel1 as one GridBag column with rows 0 to 5: name line, separator, C/M/Y/K
     * heading, table, graph panel, properties grid.
     */
    private void jbInit() throws Exception {
        
		panel1.setLayout(layout1);
		getContentPane().add(panel1);
		panel1.setBackground(CommonDef.BASE_COLOR);
		
		JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8,8));
        namePanel.setBackground(CommonDef.BASE_COLOR);
        
        JLabel l  = new JLabel(CommonDef.getDisplayString("_Calibration")); 
        l.setFont(CommonDef.DEFAULT_BOLD_FONT);
        l.setForeground(new Color(55,104,164));
        
        lName.setFont(CommonDef.DEFAULT_FONT);
        
        namePanel.add(l);
        namePanel.add(lName);
        panel1.add(namePanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));
		
		SHorizontalSeparator sep = new SHorizontalSeparator();
		sep.setPreferredSize(new Dimension(380, 2));
		panel1.add(sep, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		// Density Graph
		JPanel hederPanel = new JPanel(new GridBagLayout());
		hederPanel.setBackground(CommonDef.BASE_COLOR);

        // The heading letters stand in for the removed table header, so their left insets (70,
        // then 50 each) are what line them up over table columns 1 to 4.
        panel1.add(hederPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 12, 0, 0), 0, 0));
		
		JLabel lOutput = new JLabel(CommonDef.getDisplayString("_OutputDensity"));
		lOutput.setFont(CommonDef.DEFAULT_FONT);
		
		hederPanel.add(lOutput, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 14, 0, 0), 0, 0));
		
		JLabel l_C = new JLabel("C");
		l_C.setFont(CommonDef.DEFAULT_BOLD_FONT);
		l_C.setForeground(Color.CYAN);
		
		JLabel l_M = new JLabel("M");
		l_M.setFont(CommonDef.DEFAULT_BOLD_FONT);
		l_M.setForeground(Color.MAGENTA);

		JLabel l_Y = new JLabel("Y");
		l_Y.setFont(CommonDef.DEFAULT_BOLD_FONT);
		l_Y.setForeground(Color.YELLOW);

		JLabel l_K = new JLabel("K");
		l_K.setFont(CommonDef.DEFAULT_BOLD_FONT);
		l_K.setForeground(Color.BLACK);
		
        hederPanel.add(l_C, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 70, 0, 0), 0, 0));
		
		hederPanel.add(l_M, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 50, 0, 0), 0, 0));
		
		hederPanel.add(l_Y, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 50, 0, 0), 0, 0));
		
		hederPanel.add(l_K, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 50, 0, 0), 0, 0));
		
		// The header is removed here, so the letters in hederPanel are the only column captions.
		m_table = new JTable(m_model);
		m_table.setTableHeader(null);
		
		MyDefaultTableCellRenderer rend = new MyDefaultTableCellRenderer();
		
		m_table.setFont(CommonDef.DEFAULT_FONT);
		// Column 0 gets the wide slot and the icon renderer, because it shows the row label next
		// to its icon.
		m_table.getColumnModel().getColumn(0).setPreferredWidth(170);
		m_table.getColumnModel().getColumn(0).setCellRenderer(rend);
		m_table.getColumnModel().getColumn(1).setWidth(50);
		m_table.getColumnModel().getColumn(2).setWidth(50);
		m_table.getColumnModel().getColumn(3).setWidth(50);
		m_table.getColumnModel().getColumn(4).setWidth(50);
		m_table.setFont(CommonDef.DEFAULT_FONT);
		m_table.setRowHeight(20);

		JScrollPane pane = new JScrollPane(m_table);
		// A height of 62 pixels fits the model's three rows at the 20-pixel row height set above
		// (60 pixels) plus a small margin.
		pane.setPreferredSize(new Dimension(360, 62));
		pane.getViewport().setOpaque(false);
		pane.setBackground(CommonDef.BASE_COLOR);
		
		panel1.add(pane, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(8, 12, 0, 12), 0, 0));
		
		// Controls panel
		panel1.add(controls_pan, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 0), 0, 0));

		// GridLayout fills the grid row by row, so each caption must be added directly before its
		// value label to keep the four pairs side by side.
		JPanel infoPanel = new JPanel(new GridLayout(4, 2, 12, 8));
		infoPanel.setBackground(CommonDef.BASE_COLOR);
		infoPanel.setBorder(BorderFactory.createTitledBorder(CommonDef.getDisplayString("Properties")));
		
		JLabel lTargetCalibration = new JLabel(CommonDef.getDisplayString("TargetCalibration"));
		lTargetCalibration.setFont(CommonDef.DEFAULT_FONT);
		JLabel lScreening = new JLabel(CommonDef.getDisplayString("Screening"));
		lScreening.setFont(CommonDef.DEFAULT_FONT);
		JLabel lCoating = new JLabel(CommonDef.getDisplayString("PaperCoating"));
		lCoating.setFont(CommonDef.DEFAULT_FONT);
		JLabel lWeight = new JLabel(CommonDef.getDisplayString("PaperWeight"));
		lWeight.setFont(CommonDef.DEFAULT_FONT);

		infoPanel.add(lTargetCalibration);
		infoPanel.add(m_lTargetCalibration);
		m_lTargetCalibration.setFont(CommonDef.DEFAULT_FONT);
		infoPanel.add(lScreening);
		infoPanel.add(m_lScreening);
		m_lScreening.setFont(CommonDef.DEFAULT_FONT);
		infoPanel.add(lCoating);
		infoPanel.add(m_lCoating);
		m_lCoating.setFont(CommonDef.DEFAULT_FONT);
		infoPanel.add(lWeight);
		infoPanel.add(m_lWeight);
		m_lWeight.setFont(CommonDef.DEFAULT_FONT);

		panel1.add(infoPanel, new GridBagConstraints(0, 5, 2, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(8, 12, 12, 12), 0, 0));		
    }

	/**
	 * info must be a CalibrationInfo, or the cast throws ClassCastException; null fails at
	 * toString(). The argument supplies only the name. Every other field comes from
	 * CalibrationUtils.getInstance().getCalibrationData(), so that data must already hold the same
	 * calibration.
	 */
	public void setCalibrationInfo(Object info) {
		m_currentInfo = (CalibrationInfo)info; 
		CalibrationData data = CalibrationUtils.getInstance().getCalibrationData();
		lName.setText(m_currentInfo.toString());
		// Builds text such as "Cyan 1.4  Black 1.8": a localized colour word, a space, then the
		// max density, with two spaces between the pairs.
		m_lTargetCalibration.setText(CommonDef.getDisplayString("Cyan") + " " + data.getCalibration().getCyanMaxDensity() + "  "
				+ CommonDef.getDisplayString("Black") + " " + data.getCalibration().getBlackMaxDensity());
		m_lScreening.setText(findScreeningMethod(data.getCalibration().getScreenMethod()));
		// The boolean coating flag selects one of two localized strings.
		m_lCoating.setText((data.getCalibration().getCoating() ? CommonDef.getDisplayString ("_Coated") : CommonDef.getDisplayString ("_Uncoated")));
		// The int weight is boxed because findPaperWeight compares it with the Integer values
		// stored in the widget list.
		m_lWeight.setText(findPaperWeight(new Integer(data.getCalibration().getWeight())));
		// Replaces all three table rows with values from the current data.
		m_model.setData(data);
		controls_pan.setCalibrationInfo(data);
	}
	
	/**
	 * Scans the "Weight" widget list in order for the first entry whose m_jtValue equals value. It
	 * returns that entry's m_name, or "" when the list is null or nothing matches. For example,
	 * with entries valued 80 and 100 and value 100, the loop breaks at i=1 and returns the second
	 * name. A null value throws NullPointerException.
	 */
	public String findPaperWeight(Integer value)
	{
		WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
		Vector v = widgetsUtils.getWidgetsInfo("Weight");
		int i=0;
		if (v != null){
			for (i=0; i<v.size(); i++){
				// Every entry's m_jtValue must be an Integer, or this cast throws
				// ClassCastException.
				if(((Integer)((WidgetInfo)v.get(i)).m_jtValue).intValue() == value.intValue())
					break;
			}
		}	
		// i < v.size() separates a break on a match from the loop running off the end, where i
		// equals the size.
		return (v != null && i < v.size() ? ((WidgetInfo)v.get(i)).m_name:"");
	}
	
	/**
	 * Walks the "Screenings" value list with nextValue until an entry's screening method equals
	 * screenMethod, then returns that entry's display key. When the list runs out, value becomes
	 * null and the raw screenMethod string is returned instead.
	 */
	public String findScreeningMethod(String screenMethod)
	{
		ResourcesParser  m_ResourcesParser = ResourcesParser.getInstance();
		ValueList valueList = m_ResourcesParser.getOptionalValues ("Screenings");

		ScreeningInfo value = null;
		try {
			value =(ScreeningInfo)valueList.nextValue();
			// equals is called on the entry's method, so an entry with a null method throws; the
			// catch below prints that exception.
			while(value != null && !value.getScreeningMethod().equals(screenMethod))
				value =(ScreeningInfo)valueList.nextValue();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return (value == null ? screenMethod : value.getDisplayKey());
	}
	
	/**
	 * Overrides the computed size with the fixed m_size.
	 */
	public Dimension getPreferredSize()
	{
		return m_size;
	}

    // Automation
    private void setTestabilityIDs()
    {
        // Gives the dialog a fixed component name so UI automation can find it.
        setName(CalibrationIDsDefs.infoDialog.getID());
    }

	/**
	 * Table model whose rows are Vectors of five cells: a label, then Float densities in C, M, Y,
	 * K order to match the heading letters.
	 */
	private class DensityTableModel extends AbstractTableModel {
		
		private Vector m_data = new Vector();				
		/**
		 * Declaring the four density columns as Float lets JTable use its default number renderer
		 * for them; column 0 uses the custom renderer.
		 */
		public Class m_colTypes[] =
		{	
			String.class, Float.class, Float.class, Float.class, Float.class
		};
		
		/**
		 * Starts with three placeholder rows of zeros under English labels, so the table shows
		 * three rows before setData is called.
		 */
		public DensityTableModel() {
			Vector v = new Vector();
			v.add("Measured");
			v.add(new Float(0.0f));
			v.add(new Float(0.0f));
			v.add(new Float(0.0f));
			v.add(new Float(0.0f));
			m_data.add(v);

			v = new Vector();
			v.add("Target");
			v.add(new Float(0.0f));
			v.add(new Float(0.0f));
			v.add(new Float(0.0f));
			v.add(new Float(0.0f));
			m_data.add(v);

			v = new Vector();
			v.add("Minimum accepted");
			v.add(new Float(0.0f));
			v.add(new Float(0.0f));
			v.add(new Float(0.0f));
			v.add(new Float(0.0f));
			m_data.add(v);
		}		
		
		/**
		 * Clears the rows and rebuilds them in the order measured, target, minimum accepted. The
		 * renderer's icons depend on this order. The first two rows come from the data's
		 * per-colour max densities; the third comes from the calibration's minimum accepted
		 * values.
		 */
		public void setData(CalibrationData data) {
			m_data.clear();
			Vector v = new Vector();
			v.add(CommonDef.getDisplayString ("_Measured"));
			v.add(new Float(data.getMaxMeasuredDensity(CalibrationData.CYAN_CM)));
			v.add(new Float(data.getMaxMeasuredDensity(CalibrationData.MAGENTA_CM)));
			v.add(new Float(data.getMaxMeasuredDensity(CalibrationData.YELLOW_CM)));
			v.add(new Float(data.getMaxMeasuredDensity(CalibrationData.BLACK_CM)));
			m_data.add(v);

			v = new Vector();
			v.add(CommonDef.getDisplayString ("_Target"));
			v.add(new Float(data.getMaxTargetDensity(CalibrationData.CYAN_CM)));
			v.add(new Float(data.getMaxTargetDensity(CalibrationData.MAGENTA_CM)));
			v.add(new Float(data.getMaxTargetDensity(CalibrationData.YELLOW_CM)));
			v.add(new Float(data.getMaxTargetDensity(CalibrationData.BLACK_CM)));
			m_data.add(v);
			
			v = new Vector();
			v.add(CommonDef.getDisplayString ("_MinimumAccepted"));
			v.add(new Float(data.getCalibration().getMinAcceptedVals().getCyanMin()));
			v.add(new Float(data.getCalibration().getMinAcceptedVals().getMagentaMin()));
			v.add(new Float(data.getCalibration().getMinAcceptedVals().getYellowMin()));
			v.add(new Float(data.getCalibration().getMinAcceptedVals().getBlackMin()));
			m_data.add(v);
		}
		/**
		 * Ignores its argument and leaves m_data as the empty Vector from the field initializer,
		 * giving a model with zero rows until setData is called.
		 */
		public DensityTableModel(Vector data) {}
		public int getRowCount() { return m_data.size(); }
		/**
		 * Every column name is empty because the table header is removed.
		 */
		public String getColumnName(int col) { return ""; }
		public int getColumnCount() { return m_colTypes.length; }
		public Class getColumnClass(int col) { return m_colTypes[col]; }
		/**
		 * A row or column index outside the stored Vectors makes Vector.get throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public Object getValueAt(int row, int col) {
			Vector item = (Vector)m_data.get(row);
			return item.get(col);
		}
	}
	
	/**
	 * Renderer for the label column that adds a row-dependent icon to the default label rendering.
	 */
	private class MyDefaultTableCellRenderer extends DefaultTableCellRenderer {
		
		public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) 
		{
			JLabel l = (JLabel)super.getTableCellRendererComponent(table, value,
                                                  isSelected, hasFocus,
                                                  row, column);
			
			// The icon is set on every call because DefaultTableCellRenderer reuses one label for
			// all cells, so a skipped row would keep the previous row's icon.
			if (row == 0)
				l.setIcon(mes_image);
			else
			if (row == 1)
				l.setIcon(tar_image);
			else
				l.setIcon(none_image);
			
			// Returns the same object as l, since DefaultTableCellRenderer returns itself as the
			// rendering component.
			return this;
		}
	}
}
