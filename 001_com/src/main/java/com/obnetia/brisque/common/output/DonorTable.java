/*
 * Shows donor names as a single-selection Swing table with three columns: a checkbox, a position
 * and a name drawn with a colour icon. The constructor, update and updateDonorsList all follow the
 * same order: fill m_data rows, wrap them in a DonorModel, install it, then call BuildModel to
 * reapply renderers, the editor and widths. update moves checkbox states and row order to or from
 * an IGetSetAttrribute as two parallel string lists, and getSelectedDonors returns the checked
 * names.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class DonorTable extends JTable {

    /**
     * These names only give the model its three columns; BuildModel removes the header, so they
     * are never shown.
     */
    private static final Object[] header = {"true", "Location", "Donors"};
	private static final byte CB_COLUMN=0;
	private static final byte NUM_COLUMN=1;
	private static final byte DONOR_COLUMN=2;
    
    /**
     * Keys for the two parallel lists: one "1" or "0" per row for the checkbox, and the donor
     * names in row order.
     */
    private static final String PROOF_DONORS = "proofDonor";
    private static final String DONORS_LIST = "DonorsOrder";
    
    DonorModel m_tableModel;
    Object[][] m_data = null;
    BCheckBox m_sepCB = new BCheckBox("", true);
    JTextField m_spotEditor;
    String[] m_donors = null;

    /**
     * donors must not be null; every row starts checked and numbered from 1 in array order.
     */
    public DonorTable(String[] donors) {
		
		m_donors = donors;
		reArrangeData();

        m_tableModel = new DonorModel(this, m_data, this.header);
        setModel(m_tableModel);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
	BuildModel();
    }
	
	/**
	 * Firing a structure change rebuilds the columns from the model, which drops any renderers set
	 * earlier, so this must run after each setModel. It then reinstalls the checkbox renderer and
	 * shared editor, the icon renderer for names, and the widths.
	 */
	public void BuildModel() {
		
		m_tableModel.fireTableStructureChanged();
        TableColumn cbColumn = getColumnModel().getColumn(CB_COLUMN);
        cbColumn.setCellRenderer(new CheckBoxRenderer());
        cbColumn.setCellEditor(new DefaultCellEditor(m_sepCB));
        cbColumn.setMaxWidth(15);
        
        TableColumn numColumn = getColumnModel().getColumn(NUM_COLUMN);
        numColumn.setPreferredWidth(10);

        TableColumn nameColumn = getColumnModel().getColumn(DONOR_COLUMN);
        nameColumn.setCellRenderer(new SepParamsRenderer());
        nameColumn.setPreferredWidth(200);
         
        setShowGrid(false);
        setTableHeader(null);
	}
    
    private static class DonorModel extends DefaultTableModel {

        private final DonorTable donorTable;

        public DonorModel(DonorTable donorTable, Object[][] data, Object[] columnNames)
        {
            super(data, columnNames);
            this.donorTable=donorTable;
        }

        public Object getValueAt(int row, int col) {
			// the location column always shows the current row position
			if (col==NUM_COLUMN)
			{
				return new Integer(row+1);
			}

			return super.getValueAt(row, col);
        }
    }

    private class CheckBoxRenderer implements TableCellRenderer {

        private BCheckBox bcb = new BCheckBox();

        public CheckBoxRenderer() {
            bcb.setSelected(true);
        }

        public Component getTableCellRendererComponent(JTable t, Object value,
                boolean selected, boolean focussed, int row, int col) {
            // A null cell gets no component at all; any other value must be a Boolean.
            if (value == null) {
                return null;
            }

            bcb.setSelected(((Boolean)value).booleanValue());
            return bcb;
        }
    }

    private class SepParamsRenderer implements TableCellRenderer {

        private JPanel panel = new JPanel();
        private BLabel sepLabel = new BLabel();
        private SepIcon sepIcon = new SepIcon();

        public Component getTableCellRendererComponent(JTable t, Object value,
                boolean selected, boolean focussed, int row, int col) {
			
		// The colour comes from the donor name at this row in the model, so the icon matches the
		// text shown beside it.
		int[] rgbColor = setColorRGB((String)m_tableModel.getValueAt(row,DONOR_COLUMN));
				
		ImageIcon icon = sepIcon.getIcon(rgbColor[0], rgbColor[1], rgbColor[2]);
		sepLabel.setIcon(icon);
		sepLabel.setText((String)value);
		
                // Only this branch makes the label opaque and nothing resets it, so once any row
                // has been selected, unselected rows paint white.
                if (selected) {
                    sepLabel.setOpaque(true);
                    sepLabel.setBackground(t.getSelectionBackground());
                } else {
                    sepLabel.setBackground(Color.white);
                }
			
				return sepLabel;
			
        }
    }

    /**
     * With dataToUI false, writes each row in its current order into iGetSet as "1" or "0" plus
     * the donor name. With dataToUI true, rebuilds the rows from the two lists. A null or empty
     * name list leaves the table unchanged. The checkbox list must have at least as many entries
     * as there are names, and a row is checked only when its entry equals "1".
     */
    public void update( IGetSetAttrribute iGetSet, boolean dataToUI){

        String[] proofDonors = null;
		String[] donors = null;
        
		if (!dataToUI) { // Table ==> Params
            proofDonors = new String[m_data.length];
			donors = new String[m_data.length];

			for (int i = 0; i < m_data.length; i++) {
				proofDonors[i]= ((Boolean)m_tableModel.getValueAt(i,CB_COLUMN)).booleanValue()?"1":"0";
				donors[i] = (String)m_tableModel.getValueAt(i,DONOR_COLUMN);
			}

			iGetSet.setList(PROOF_DONORS, proofDonors);
			iGetSet.setList(DONORS_LIST, donors);
            return;
        }

		donors = iGetSet.getList(DONORS_LIST);
		proofDonors = iGetSet.getList(PROOF_DONORS);

		if (donors==null||donors.length<=0)
			return;
			
 		m_donors = donors;

		int numOfRows = donors.length;
		m_data=new Object[numOfRows][header.length+1];
		for (int i = 0; i<numOfRows;i++ )
		{	
			m_data[i][CB_COLUMN] = (proofDonors[i].equals("1")) ? new Boolean(true) : new Boolean(false);
			m_data[i][NUM_COLUMN] = new Integer(i+1);
			m_data[i][DONOR_COLUMN] = m_donors[i];
		}
		
		m_tableModel = new DonorModel(this, m_data, this.header);
		setModel(m_tableModel);
		BuildModel();
    }
	
	/**
	 * Collects the names of checked rows in their current order, or returns an empty Vector if
	 * none are checked.
	 */
	public Vector getSelectedDonors()
	{
		Vector donors = new Vector();
		
		for (int i=0; i<m_data.length; i++)
		{
			boolean proofDonor = ((Boolean)m_tableModel.getValueAt(i,CB_COLUMN)).booleanValue();
			
			if (proofDonor)
				donors.addElement((String)m_tableModel.getValueAt(i,DONOR_COLUMN));
		}
		
		return donors;

	}

    /**
     * For ["Cyan","Black"] this gives the rows {true,1,"Cyan"} and {true,2,"Black"}.
     */
    private void reArrangeData() {
		
		int numOfRows = m_donors.length;
		m_data=new Object[numOfRows][header.length+1];
		for (int i = 0; i<numOfRows;i++ )
		{	
			m_data[i][CB_COLUMN] = new Boolean(true);
			m_data[i][NUM_COLUMN] = new Integer(i+1);
			m_data[i][DONOR_COLUMN] = m_donors[i];
		}
	}
	
	/**
	 * Any checkbox changes are lost, because every new row starts checked.
	 */
	public void updateDonorsList(String[] donors)
	{
		m_donors = donors;
		reArrangeData();
		m_tableModel = new DonorModel(this, m_data, this.header);
		setModel(m_tableModel);
		BuildModel();
	}

	/**
	 * The first matching test wins. Cyan, magenta, yellow and black match anywhere in the name,
	 * ignoring case, so "Light Cyan" gives 0,255,255. Red, orange and green must match the whole
	 * name. Anything else stays grey at 128,128,128. donor must not be null.
	 */
	public int[] setColorRGB(String donor)
	{
		int[] rgb = new int[3];
				
		rgb[0] = rgb[1] = rgb[2] = 128;

		if (donor.equalsIgnoreCase("cyan") || donor.toLowerCase().indexOf("cyan") >= 0) {
			rgb[0] = 0;rgb[1] = 255;rgb[2] = 255;
		} else if (donor.equalsIgnoreCase("magenta") || donor.toLowerCase().indexOf("magenta") >= 0) {
			rgb[0] = 255;rgb[1] = 0;rgb[2] = 255;
		} else if (donor.equalsIgnoreCase("yellow") || donor.toLowerCase().indexOf("yellow") >= 0) {
			rgb[0] = 255;rgb[1] = 255;rgb[2] = 0;
		} else if (donor.equalsIgnoreCase("black") || donor.toLowerCase().indexOf("black") >= 0) {
			rgb[0] = 0;rgb[1] = 0;rgb[2] = 0;
		} else if (donor.equalsIgnoreCase("red")) {
			rgb[0] = 255;rgb[1] = 0;rgb[2] = 0;
		} else if (donor.equalsIgnoreCase("orange")) {
			rgb[0] = 255;rgb[1] = 128;rgb[2] = 0;
		} else if (donor.equalsIgnoreCase("green")) {
			rgb[0] = 0;rgb[1] = 255;rgb[2] = 0;
		}

		return rgb;

	}    

}
