/*
 * Builds the message viewer panel: a toolbar on top and, in the centre, a split pane holding the
 * message table and a filter definition panel that starts detached. The table model reports
 * updates to the table panel's status bar.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;

public class MVClientPanel extends JPanel {
	
	protected TablePanel tablePanel;
	protected  MVToolBar toolBar;
	protected SortableTableModel tableModel;
	final FilterDefPanel filterDefPanel;
	protected JSplitPane splitPane;
    
    public MVClientPanel(BCenter bCenter) throws Exception {
		super();
		setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		setLayout(new BorderLayout());  

		tableModel = new SortableTableModel();
		tablePanel = new TablePanel(tableModel,bCenter);
		tablePanel.setOpaque(false);
		// Must come after the TablePanel is built, because getJTable reads from tablePanel.
		tableModel.setJTable(getJTable());
		tableModel.addTableUpdateListener(tablePanel.statBar);
		toolBar = new MVToolBar();
		add(toolBar,BorderLayout.NORTH);
				
		filterDefPanel = new FilterDefPanel(MessageInfoModel.columns);
		filterDefPanel.setOpaque(false);
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,filterDefPanel,tablePanel);		
		splitPane.setBorder(null);
		splitPane.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		splitPane.setDividerSize(5);
		// The filter panel is given to the split pane only to be removed again, so the view opens
		// with the table alone.
		splitPane.remove(filterDefPanel);
		add(splitPane,BorderLayout.CENTER);
    }
    
    protected JTable getJTable() { 
    	return tablePanel.getJTable();
    }
	/**
	 * Takes a visible filter panel's width off the table: 800 wide with a 200-wide panel gives a
	 * 600 viewport. The Dimension passed in is changed in place.
	 */
	public void setPreferredSize(Dimension dim) {
		if(filterDefPanel.isVisible()){
			dim.setSize(dim.getWidth()-filterDefPanel.getWidth(),dim.getHeight());
		}
		tablePanel.table.setPreferredScrollableViewportSize(dim);
	}
}
