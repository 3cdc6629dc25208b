/*
 * A panel that edits separation settings: a table of separation names with colour icons, an
 * optional table of versions with on/off checkboxes, and an "ignore packaging separations"
 * checkbox. The constructor builds the fixed layout first and then binds a SeparationModel through
 * updateSeparationModel, which builds new table models and JTables from it. update exchanges the
 * checkbox with an attribute store, and save writes back a cell still being edited in the
 * separation table. The name renderer asks the panel for each separation's colour icon through the
 * shared model.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.output.CheckBoxRenderer;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.separation.BlueLineTableModel;
import com.obnetia.brisque.common.output.separation.SeparationModel;
import com.obnetia.brisque.common.output.separation.SeparationParam;
import com.obnetia.brisque.common.output.separation.VersionTableModel;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class BlueLinePanel extends JPanel
{
	JScrollPane separationScrollPane = new JScrollPane();	 
  BCheckBox ignoreCB = new BCheckBox();
  BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	JScrollPane versionScroolPane = new JScrollPane();
  
  JTable separationTable;
  JTable versionTable;	
	VersionTableModel versionTableMod;
	
	SeparationModel separationModel = null;
  BlueLineTableModel blueTableModel = null;

  /**
   * jbInit runs first so the scroll panes already have their bounds before the model's tables are
   * placed into them.
   */
  public BlueLinePanel(SeparationModel separationModel)
  {
   try {
      jbInit();
      updateSeparationModel(separationModel);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * The version scroll pane gets its bounds here but is added to the panel only when the model has
   * versions.
   */
  private void jbInit() throws Exception
  {
    setLayout(null);
    setBackground(OutputDefinitions.DLGCOLOR);
    ignoreCB.setText("Ignore Packaging Separations");
    ignoreCB.setBounds(new Rectangle(26, 174, 168, 16));
    separationScrollPane.setBounds(new Rectangle(27, 4, 213, 162));
    separationScrollPane.getViewport().setBackground(Color.white);
		versionScroolPane.setBounds(new Rectangle(27, 213, 211, 99));
		versionScroolPane.getViewport().setBackground(Color.white);
    bHorizontalSeparator1.setBounds(new Rectangle(25, 198, 436, 3));
    add(bHorizontalSeparator1, null);
    add(ignoreCB, null);
    add(separationScrollPane, null);
    
    changeColor();
  }
  
  /**
   * Each call builds a fresh table model and JTable from the given model and puts the table in the
   * separation viewport; column 0 is widened to 130 and drawn by SepNamesRenderer as name plus
   * colour icon.
   */
  public void updateSeparationModel(SeparationModel newSeparationModel)
  {
    separationModel = newSeparationModel;
    blueTableModel = new BlueLineTableModel(separationModel);
    separationTable = new JTable(blueTableModel);
    TableColumnModel tcm = separationTable.getColumnModel();
    TableColumn tc = tcm.getColumn(0);
    tc.setPreferredWidth(130);     
    tc.setCellRenderer(new SepNamesRenderer());    
    
    separationScrollPane.getViewport().add(separationTable, null);
    
    // The version table is shown only when the model has versions
		if(separationModel.IsHasVersion())
		{
			versionTableMod = new VersionTableModel(separationModel);
			versionTable = new JTable(versionTableMod);
			TableColumnModel columnModelver = versionTable.getColumnModel();
			tc = columnModelver.getColumn(0);
			// Column 0 holds each version's Boolean on flag, kept at most 15 wide and rendered and
			// edited as a checkbox.
			tc.setMaxWidth(15);
			tc.setCellRenderer(new CheckBoxRenderer());
			tc.setCellEditor(new DefaultCellEditor(new BCheckBox()));
			versionTable.setShowGrid(false);
			versionScroolPane.getViewport().add(versionTable,null);
			add(versionScroolPane,null);
		}
  }
    
  public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
  {        
    // The flag is passed straight to UpdateUtil, which moves the ignore-packaging state in the
    // direction dataToUI chooses.
    UpdateUtil.update(ignoreCB, iGetSet, "separation*ignorePackCB", dataToUI);    
  }
  
  /**
   * Recolours only BRadioButton children, and only those already added when it runs.
   */
  private void changeColor()
  {
    int num = getComponentCount();
    
    for(int i=0;i<num;i++)
    {
      if(getComponent(i) instanceof BRadioButton)
			  getComponent(i).setBackground(OutputDefinitions.DLGCOLOR);
    }   
  }
  
  public void save()
  {
    saveLastEditingCell(separationTable);
  }
  
  /**
   * For each version row, column 1 gives the name, trimmed, and column 0 the Boolean on flag,
   * which the model applies to every separation.
   */
  private void saveVersionsOn()
	{
		for(int row = 0;row < versionTable.getRowCount();row++)
		{
			separationModel.setVersionOnAtAllSeps( ((String)versionTable.getValueAt(row,1)).trim(),((Boolean)versionTable.getValueAt(row,0)).booleanValue());
		}
	}
  /**
   * With no cell being edited, both indices are -1, and looking up column -1 throws
   * ArrayIndexOutOfBoundsException, which the empty catch treats as nothing to save; otherwise the
   * editor's text is written to the table with setValueAt.
   */
  private void saveLastEditingCell(JTable table)
  {
    int col = table.getEditingColumn();
    int row = table.getEditingRow();

    try
    {
      DefaultCellEditor tabCell = (DefaultCellEditor)table.getCellEditor(row,col);
      JTextField txt = (JTextField)tabCell.getComponent();
      table.setValueAt(txt.getText(),row,col);
    }
    catch(ArrayIndexOutOfBoundsException er)
    {
    }
  }
  
  /**
   * Builds a new icon from the named separation's colour on each call; the renderer calls it for
   * every painted name cell.
   */
  private ImageIcon getIcon(String sepName)
  {
    SeparationParam sep = separationModel.GetSeparation(sepName);
    return BImageUtils.createSeparationIcon(sep.getColor());
  }
  /**
   * One label is reused for every cell; it is opaque so the selection or table background set per
   * cell actually shows.
   */
  private class SepNamesRenderer implements TableCellRenderer
  {
    private BLabel sepLabel = new BLabel();

    /** Creates the renderer */
    public SepNamesRenderer()
    {
      sepLabel.setOpaque(true);      
    }

    public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focussed, int row, int col)
    {
      sepLabel.setBackground(selected ? t.getSelectionBackground() : t.getBackground());      
      String sepName = (String)value;
      sepLabel.setText(sepName);
      sepLabel.setIcon(getIcon(sepName));
      return sepLabel;
    }
  }
  
}
