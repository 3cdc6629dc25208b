/*
 * Shows the results of a font check as a count of fonts in the file, counts of missing and located
 * fonts, and a table of the fonts, and lets the user assign a substitute font to selected rows.
 * initWidgets fills the labels, the table and the counters from a PFCResultsParams, and setFonts
 * fills the substitute list. The checkbox, the Apply button and row selection then update each
 * row's substitute name and the missing and substituted counters, which decide the Missing icon
 * and whether the Substituted label shows. getValuesFromUI writes the chosen substitutes back into
 * the params. addMainPanelListener has to be called before initWidgets or Apply, because both use
 * mainPanelListener directly.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Serves as its own table selection listener and as the action listener for its checkbox and Apply
 * button.
 */
public class PFCResultsFontP extends BStandartDialogPanel implements ListSelectionListener,ActionListener {

	BLabel lFonts = new BLabel();
	BLabel lMissing = new BLabel();
	BLabel lLocated = new BLabel();
	BLabel lSubstituted = new BLabel();

	BLabel lFontsValue = new BLabel();
	BLabel lMissingValue = new BLabel();
	BLabel lLocatedValue = new BLabel();
	BLabel lSubstitutedValue = new BLabel();  

	JTable tFonts;	
	JScrollPane fontsPanel = new JScrollPane();		
		
	// Fonts table model and substitution widgets
	FontsModel fontsValues = new FontsModel(null);
	BCheckBox cbSubstitute = new BCheckBox();
	BComboBox cmbFontsList = new BComboBox();	
	BButton bApply = new BButton();      
	
	String iconPath;
	static final String fontsExt = " Fonts";
	static final String fontExt = " Font";

	ActionListener mainPanelListener=null; 

	static final String ACTION_CHB_SUBST_FONT = "ChbFontSubst";
	static final String ACTION_APPLY = "Apply";

	/**
	 * Starts from the params' substituted count and goes up by one per newly substituted row.
	 */
	private int m_substFontsNumber = 0;
	/**
	 * Starts as total fonts minus located fonts and goes down when a row gets a substitute.
	 */
	private int m_missedFontsNumber = 0;		
	private String m_substFontName = "";
	/**
	 * Set when the params report that substitution was already done; valueChanged and
	 * getValuesFromUI then leave the widgets and the params alone.
	 */
	private boolean m_wasSubstitution = false;
	
	public PFCResultsFontP(Dimension size) { 
		
		// The panel uses absolute positioning, with each label row 20 px tall.
		int x = 10, y = 0;
			
		// Labels
		
		lFonts.setText("Fonts in File:");
		lFonts.setBounds(x, y, lFonts.getPreferredSize().width, 20);
		lFontsValue.setLocation(x + lFonts.getPreferredSize().width + 6, y);

		y += 20;
		
		lMissing.setIcon(PFCResultsHiResP.xIcon);
		lMissing.setText("Missing:");
		lLocated.setIcon(PFCResultsHiResP.vIcon);
		lLocated.setText("Located:");
		lSubstituted.setText("Substituted");
		
		// Both labels share the wider of their two widths, so the Missing and Located values line
		// up in one column.
		int width = Math.max(lMissing.getPreferredSize().width, lLocated.getPreferredSize().width);
		lMissing.setBounds(x + 16, y, width, 20);
		lMissingValue.setLocation(lMissing.getBounds().x + width + 6, y);

		y += 20;
		
		lLocated.setBounds(x + 16, y, width, 20);
		lLocatedValue.setLocation(lMissingValue.getBounds().x, y);

		y += 20;
		
		// The bottom row sits 30 px above the panel edge, so a height of 300 gives yBottom 270.
		int yBottom = size.height - 20 - 10;
		
		// substitutes checkbox
		cbSubstitute.setText("Use Font Substitution:");
		cbSubstitute.setBounds(x, yBottom, cbSubstitute.getPreferredSize().width, 20);
				
		cbSubstitute.setActionCommand(ACTION_CHB_SUBST_FONT);
		cbSubstitute.addActionListener(this);			

		// apply button		
		bApply.setText(ACTION_APPLY);
		bApply.setBounds(size.width - 10 - bApply.getPreferredSize().width, yBottom, bApply.getPreferredSize().width, 20);
		bApply.addActionListener(this);
		bApply.setActionCommand(ACTION_APPLY);

		int offsetx = cbSubstitute.getBounds().x + cbSubstitute.getBounds().width;
		// The combo fills the gap between the checkbox and Apply, with a 4 px gap and a 10 px
		// margin. For example, width 400, a checkbox ending at 150 and a 60 px button give
		// 400-60-4-10-150 = 176 px.
		cmbFontsList.setBounds(offsetx, yBottom, size.width - bApply.getBounds().width - 4 - 10 - offsetx, 20);
				
		// Leaves 14 px between the table and both the labels above and the bottom row.
		yBottom -= 14; y+=14;
		
		// jtable
		tFonts = new JTable(fontsValues);
		tFonts.setShowGrid(false);
		tFonts.setRowHeight(19);
		tFonts.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);  	
		tFonts.getSelectionModel().addListSelectionListener(this);
		
		fontsPanel.setViewportView(tFonts);
		fontsPanel.getViewport().setBackground(Color.white);
		
		Dimension fontsSize = new Dimension(size.width - 20, yBottom - y);
		fontsPanel.setBounds(10, y, fontsSize.width, fontsSize.height);  
		// Needs tFonts to exist already, and the model must have at least five columns.
		initColumnSizes(); 
	
		// panel
		setLayout(null);
		add(lFonts);
		add(lFontsValue);
		add(lMissing);
		add(lMissingValue);
		add(lLocated);
		add(lLocatedValue);
		add(lSubstituted);
		add(lSubstitutedValue);
		add(fontsPanel);
		add(cbSubstitute);
		add(bApply);
		add(cmbFontsList);		

	}

	// enable or disable the substitution font list
	private void changeFontSubst(boolean isSubst){
		
		// A disabled checkbox means the whole group was disabled, so the combo stays disabled
		// whatever isSubst is.
		if(cbSubstitute.isEnabled()){
			cmbFontsList.setEnabled(isSubst);
		}		
	}
	
	public void actionPerformed(ActionEvent e) {
		
		String command = e.getActionCommand();
		
		if(command.equals(ACTION_CHB_SUBST_FONT)){
			changeFontSubst(cbSubstitute.isSelected());
		}else if(command.equals(ACTION_APPLY)){
			
			int[] selection = tFonts.getSelectedRows();
			
			// Apply does nothing when no rows are selected.
			if(selection == null || selection.length == 0) return;	
			
			substituteFonts(cbSubstitute.isSelected(), selection);
		}
	}

	/**
	 * Assigns the combo's font to each selected row when if2Substitute is true, and otherwise
	 * clears each row with the empty name. The counters move only when setSubstFontName returns
	 * true on assign or false on clear. The results then drive the Missing icon and the
	 * Substituted label.
	 */
	private void substituteFonts(boolean if2Substitute, int[] selectedRows){
	
		// if checkbox is checked - substitute selected rows
		String name4Subst = "";
		
		for(int i = 0; i < selectedRows.length; i++){
		
			if(if2Substitute){
				
				// When no combo item is selected, the result is null and the row is left
				// unchanged.
				name4Subst = (String)cmbFontsList.getSelectedItem();
				if(name4Subst != null && 
					fontsValues.getFont(selectedRows[i]).setSubstFontName(name4Subst)){
					m_substFontsNumber++;
					m_missedFontsNumber--;				
				}	
					
			}else{ // - else clean
				if(!fontsValues.getFont(selectedRows[i]).setSubstFontName(name4Subst)){
					m_substFontsNumber--;
					m_missedFontsNumber++;					
				}
			}
		}

		fontsValues.fireTableDataChanged();
		

		// Once no missing fonts remain and at least one font is substituted, Missing gets rIcon
		// and the main panel is told with "SubstIcon".
		if(m_missedFontsNumber == 0 && m_substFontsNumber != 0){
			lMissing.setIcon(PFCResultsHiResP.rIcon);
			mainPanelListener.actionPerformed(new ActionEvent(this, 1, "SubstIcon"));
			
		}else{
			lMissing.setIcon(PFCResultsHiResP.xIcon);
			
		}
		
		if(m_substFontsNumber != 0){
			
			lSubstitutedValue.setText(Integer.toString(m_substFontsNumber));  
			lSubstitutedValue.setSize(lSubstitutedValue.getPreferredSize().width, 20);
			
			lSubstituted.setVisible(true);
			lSubstitutedValue.setVisible(true);	
		}else{
			lSubstituted.setVisible(false);
			lSubstitutedValue.setVisible(false);	
		}
						
	}
	
	public void valueChanged(ListSelectionEvent e) {
		// getSelectedRow gives the lowest selected row, or -1 when the selection is empty.
		int index = e.getLastIndex();
		int selectedRow = tFonts.getSelectedRow();
		
		if (index < 0 || selectedRow < 0) return;	
						
		FontsFile currFont = fontsValues.getFont(selectedRow);

		if(!m_wasSubstitution){
		
			// The substitute group is enabled only for a row whose status is false. The checkbox
			// then shows whether that row already has a substitute name.
			changeSubstGroupState(!currFont.getStatus());
		
			if(currFont.getSubstFontName().length() != 0){
				cbSubstitute.setSelected(true);
			}else{
				cbSubstitute.setSelected(false);
			}
			
			changeFontSubst(cbSubstitute.isSelected());
		}
	}
	
	// substitute group state
	private void changeSubstGroupState(boolean status){
		
		cbSubstitute.setEnabled(status);
		cmbFontsList.setEnabled(status);
		bApply.setEnabled(status);		
	}
	
	private void initColumnSizes() {
		
		TableColumn column = tFonts.getColumnModel().getColumn(0);
		TableCellRenderer headerRenderer = tFonts.getTableHeader().getDefaultRenderer();
		// Column 0 is fixed to the width of its header text, measured with the default header
		// renderer.
		int headerWidth = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0).getPreferredSize().width;
		
		column.setPreferredWidth(headerWidth);    
		column.setMaxWidth(headerWidth);		        
		column.setMinWidth(headerWidth);	
		
		column = tFonts.getColumnModel().getColumn(2);
		headerWidth = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0).getPreferredSize().width;
		
		column.setPreferredWidth(headerWidth);    
		column.setCellRenderer(new BlueColorLabelRenderer());
		
		column = tFonts.getColumnModel().getColumn(3);
		headerWidth = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0).getPreferredSize().width;
		
		column.setPreferredWidth(headerWidth);  
		
		column = tFonts.getColumnModel().getColumn(4);
		headerWidth = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0).getPreferredSize().width;
		
		column.setPreferredWidth(headerWidth);  
				
		// Mode 2 is AUTO_RESIZE_SUBSEQUENT_COLUMNS.
		tFonts.sizeColumnsToFit(2);    				
		tFonts.getSelectionModel().addListSelectionListener(this);		
					
	}

	// initializes table
	private void initTable(FontsFile[] firstValue){
	
		fontsValues.init(firstValue);
		
		// Selecting the first row fires valueChanged, which sets the substitute group for that
		// row.
		if(fontsValues.getRowCount() > 0)
			tFonts.setRowSelectionInterval(0, 0);
	}
	
	public void initWidgets(ParamsInterface _params){  
		
		PFCResultsParams params = (PFCResultsParams)_params;
		
		int tmp = params.getFontsNumber();
		
		// A count of 1 gives "1 Font" and a count of 3 gives "3 Fonts".
		lFontsValue.setText(String.valueOf(tmp) + (tmp == 1 ? fontExt : fontsExt));
		lFontsValue.setSize(lFontsValue.getPreferredSize().width, 20);
		
		initTable(params.getFonts());

		int tmpFound = params.getFontsNumberFound();
		lLocatedValue.setText(String.valueOf(tmpFound) + (tmpFound == 1 ? fontExt : fontsExt));
		lLocatedValue.setSize(lLocatedValue.getPreferredSize().width, 20);
		
		int tmpSubst = params.getFontsNumberSubst();
		
		m_substFontsNumber = tmpSubst;
		// For example, 10 fonts with 7 located give 3 missing.
		m_missedFontsNumber = tmp - tmpFound;
		
		// When substitutes cover every missing font, for example 3 and 3, Missing starts with
		// rIcon.
		if(tmpSubst == m_missedFontsNumber && tmpSubst != 0){
			lMissing.setIcon(PFCResultsHiResP.rIcon);			
		}
		
		lMissingValue.setText(String.valueOf(m_missedFontsNumber ) + (m_missedFontsNumber == 1 ? fontExt : fontsExt));
		lMissingValue.setSize(lMissingValue.getPreferredSize().width, 20);
		
		if(m_substFontsNumber != 0){
			
			lSubstitutedValue.setText(Integer.toString(m_substFontsNumber));
			lSubstitutedValue.setVisible(true);	
			lSubstituted.setVisible(true);	
		}			
		else{
			lSubstitutedValue.setVisible(false);	
			lSubstituted.setVisible(false);	
		}    
		
		// if found !=all
		if(tmp != tmpFound){
			mainPanelListener.actionPerformed(new ActionEvent(this, 
				1, "5"));
		}
		
		m_substFontName = params.getSubstFontName();

		// When substitution was already done, the checkbox is checked, the group is locked, and
		// the combo gets the saved name. m_wasSubstitution then blocks later edits.
		if(params.ifSubstituteFonts()){
			
			cbSubstitute.setSelected(true);
			changeSubstGroupState(false);
			
			if(m_missedFontsNumber != 0)
				mainPanelListener.actionPerformed(new ActionEvent(this, 1, "SubstIcon"));
			
			cmbFontsList.addItem(m_substFontName);
			m_wasSubstitution = true;
				
		}else{
			// With nothing missing there is nothing to substitute, so the group is disabled.
			if(m_missedFontsNumber == 0){
				changeSubstGroupState(false);
			}
		}
			
		// These bounds depend on lMissingValue's final width, so they are set only after its text.
		// The value comes first, 16 px to the right, and the Substituted label follows it.
		lSubstitutedValue.setBounds(lMissingValue.getBounds().x + lMissingValue.getBounds().width + 16,
									lMissingValue.getBounds().y, 
									lSubstitutedValue.getPreferredSize().width, 20);

		// Substituted
		lSubstituted.setBounds(lSubstitutedValue.getBounds().x + lSubstitutedValue.getBounds().width + 16,
									lSubstitutedValue.getBounds().y, 
									lSubstituted.getPreferredSize().width, 20);

		// Matches the combo's enabled state to the checkbox, unless the group was disabled above.
		changeFontSubst(cbSubstitute.isSelected());
	}

	// fills the substitution font list
	public void setFonts(Object[] fontNames){
		
		if(fontNames != null){
			cmbFontsList.setModel(new DefaultComboBoxModel(fontNames));
					
			// Preselects the name saved by initWidgets. That only happens if initWidgets ran
			// first, because otherwise the name is empty.
			if(m_substFontName.length() != 0 && cmbFontsList.getItemCount() != 0)
				cmbFontsList.setSelectedItem(m_substFontName);		
		}
	}	
	
	// gets values from widgets
	public void getValuesFromUI(ParamsInterface params){
		
		// Collects only rows whose status is false and that have a non-empty substitute name.
		// setNewSubstituted is called only when at least one such row exists.
		if(!m_wasSubstitution){
			FontsFile font = null;
			
			ArrayList newSubstFonts = new ArrayList();
			
			for(int i = 0; i < fontsValues.getRowCount(); i++ ){
			
				font = fontsValues.getFont(i);
				
				if(font != null && !font.getStatus()){
					
					String substName = font.getSubstFontName();
				
					if(substName.length() != 0)
						newSubstFonts.add(font);						
					
				}
			}	
			
			if(newSubstFonts.size() != 0)
				((PFCResultsParams)params).setNewSubstituted(newSubstFonts);
				
		}
	}

	/**
	 * Holds a single listener, and a later call replaces the earlier one.
	 */
	public void addMainPanelListener(ActionListener listener){
		mainPanelListener = listener;
	}
}
