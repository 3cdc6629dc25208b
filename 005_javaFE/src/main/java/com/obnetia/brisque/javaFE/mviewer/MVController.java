/*
 * Drives the message viewer. It listens to the toolbar, the filter combo and its editor, the
 * filter definition panel and the table selection, and turns their events into remote loads,
 * filter saves and deletes, and live-update subscriptions. Applying a filter reloads the table
 * through RemoteMessageLoader and then retargets the socket stub, whose pushed messages arrive in
 * onUpdate and are appended to the table model. setConnectors must run before filters are applied
 * or updates activated, because it supplies the connector and creates the stub. Hidden table
 * columns are parked in removedColumns until they are re-added.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketConnectorFactory;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketServerStub;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnectorListener;
import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.UpdateHolder;
import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;
import com.obnetia.brisque.server.shared.mhandler.MHFilter;
import com.obnetia.brisque.server.shared.mhandler.MHMessage;
import com.obnetia.brisque.server.shared.mhandler.MVOperation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

public class MVController implements 	UDPSocketConnectorListener, 
										ActionListener, 
										AsyncGUIMessagesWaiter, 
										ItemListener,
										DocumentListener,
										MVPopUpListener, 
										ListSelectionListener
{
    /**
     * Columns taken out of the table view, held as TableColumn objects in removal order so they
     * can be put back.
     */
    protected Vector removedColumns = new Vector();   
    private BConnector connector;
    private SocketServerStub socketServerStub;    
    private static boolean hasCustomCursor;
    
    MVClientPanel mvPanel;
    JTable table;
    MessageInfoModel model;
    BComboBox filterCBox;
    FilterComboBoxModel filterModel;
    /**
     * A plain MHFilter compared against the combo selection; its name marks editor text for which
     * save and delete are disabled.
     */
    MHFilter defaultFilter = new MHFilter();
    JTextField filterTF;
    /**
     * The casts require the panel's table model to be a MessageInfoModel and the combo model a
     * FilterComboBoxModel, or construction fails with ClassCastException. Every button registered
     * here reports to actionPerformed, which tells them apart by event source.
     */
    public MVController(MVClientPanel mvpanel) {
    	mvPanel = mvpanel;
    	table = mvPanel.getJTable();
    	model = (MessageInfoModel) table.getModel();
    	filterCBox = mvPanel.toolBar.comboBox;
    	filterModel = (FilterComboBoxModel) filterCBox.getModel();
    	mvPanel.toolBar.goBtn.addActionListener(this);    	    	    
    	mvPanel.toolBar.findNextBtn.addActionListener(this);
    	mvPanel.toolBar.findSameBtn.addActionListener(this);
    	mvPanel.filterDefPanel.applyButton.addActionListener(this);
    	mvPanel.filterDefPanel.findSamePopUp.addMVPopUpListener(this);
    	mvPanel.toolBar.saveFilterBtn.addActionListener(this);
    	mvPanel.toolBar.delFilterBtn.addActionListener(this);
    	mvPanel.toolBar.extendFilterButton.addActionListener(this);    	
    	((JTextField) filterCBox.getEditor().getEditorComponent()).addActionListener(this);
    	filterTF = ((JTextField) filterCBox.getEditor().getEditorComponent());
    	filterTF.getDocument().addDocumentListener(this);
    	table.getSelectionModel().addListSelectionListener(this);
    }
    private JButton createButton(String name) {
      // The image name is resolved relative to this class's package.
      URL url = getClass().getResource(name);
      ImageIcon icon = new ImageIcon(url);
      return new JButton(icon);
    }

    public JButton addButton(JToolBar toolbar, String img, String tipKey) {
      JButton button = createButton(img);
      toolbar.add(button);
      return button;
    }
    
    /**
     * Deselecting an entry whose name is blank drops it from the list, so unnamed ad-hoc filters
     * last only while selected. Selecting an entry reloads messages with it and shows it in the
     * definition panel.
     */
    public void itemStateChanged(ItemEvent e) {
        if(e.getStateChange() == ItemEvent.DESELECTED) {
        	if(((MHFilter) e.getItem()).name.trim().length()==0){
        		filterModel.filters.remove(e.getItem());
        	}
        } else if(e.getStateChange() == ItemEvent.SELECTED) {
       		applyFilter((MHFilter)e.getItem());
        	mvPanel.filterDefPanel.setCurrentFilter((MHFilter)e.getItem());
        }
    }
	public void insertUpdate(DocumentEvent e) {
		updateFilterTextField();		
	}
	public void removeUpdate(DocumentEvent e) {
		updateFilterTextField();
	}
	public void changedUpdate(DocumentEvent e) {
		updateFilterTextField();
	}
	
	/**
	 * Blank text or the default name disables both buttons. Otherwise the trimmed text is compared
	 * with the selected filter's name: if the selected filter is "errors" and the user types
	 * "errors2", the text turns red and only save is enabled; on an exact match delete is enabled
	 * instead.
	 */
	private void updateFilterTextField(){
		if((filterTF.getText().trim().length() == 0) || filterTF.getText().equals(defaultFilter.name)){			
			mvPanel.toolBar.saveFilterBtn.setEnabled(false);
			mvPanel.toolBar.delFilterBtn.setEnabled(false);
			filterTF.setForeground(Color.black);
		}else {
			if(!filterTF.getText().trim().equals(((MHFilter)filterModel.getSelectedItem()).name)) {
				filterTF.setForeground(Color.red);
				mvPanel.toolBar.delFilterBtn.setEnabled(false);
    			mvPanel.toolBar.saveFilterBtn.setEnabled(true);
			}
			else {
				filterTF.setForeground(Color.black);
				mvPanel.toolBar.delFilterBtn.setEnabled(true);
				mvPanel.toolBar.saveFilterBtn.setEnabled(false);
			}						
		}
	}
    public void actionPerformed(ActionEvent e) {    	             
    	if(e.getSource() == mvPanel.toolBar.findSameBtn) {
    		findSame((Component)e.getSource());
    	} 
    	else if(e.getSource() == mvPanel.toolBar.delFilterBtn) {
    		// The position is looked up before the name is blanked. The server delete gets a fresh
    		// MHFilter that carries only the name. Locally the same object keeps its slot with an
    		// empty name, so it becomes an unnamed entry that is dropped once deselected.
    		MHFilter f = null;
    		f = (MHFilter)filterModel.getSelectedItem();    		
    		int pos = filterModel.getItemNumber(f.name);
    		MHFilter dummy = new MHFilter();
    		dummy.name = f.name;
    		deleteFilter(dummy);
    		f.name="";
    		filterModel.replaceItem(pos,f);    		
    	} 
    	else if(e.getSource() == filterCBox.getEditor().getEditorComponent()) { 
    		// Reuses the save branch below through a simulated click, including its overwrite
    		// confirmation.
    		mvPanel.toolBar.saveFilterBtn.doClick();    		
    	} 
    	else if(e.getSource() == mvPanel.toolBar.extendFilterButton){
        
    		// Toggles the definition panel. If it is currently a child of the split pane it is
    		// removed; otherwise it is loaded with the selected filter and put back on the left.
    		// revalidate lays the panel out again in both cases.
    		Component[] components = mvPanel.splitPane.getComponents();
            boolean found = false;
            for(int i = 0; i< components.length;i++){
            	if(components[i] == (Component)mvPanel.filterDefPanel){
            		found = true;
                	break;
            	}
            }
            if(found){
            	mvPanel.splitPane.remove((Component) mvPanel.filterDefPanel);
            }else{
            	mvPanel.filterDefPanel.setCurrentFilter(mvPanel.toolBar.cbModel.selectedFilter);
            	mvPanel.splitPane.setLeftComponent(mvPanel.filterDefPanel);
            }
            mvPanel.revalidate();                
    	} 
    	else if(e.getSource() == mvPanel.filterDefPanel.applyButton) {
    		// When the default entry is selected, the edited filter is added as a new unnamed
    		// entry and selected, and the default is left unchanged. Otherwise the filter takes
    		// the typed name, is applied at once and shown red as unsaved, and save is offered
    		// only for a non-blank name.
    		mvPanel.filterDefPanel.applyButton.setEnabled(false);
    		MHFilter f = mvPanel.filterDefPanel.getCurrentFilter();
    		if(filterModel.getSelectedItem().equals(defaultFilter)){
    			f.name="";
    			filterModel.addElement(f);
    			filterModel.setSelectedItem(f);
    		}
    		else{
    			filterCBox.getEditor().getEditorComponent().setForeground(Color.red);
                f.name = filterTF.getText();
                applyFilter(f);
                mvPanel.toolBar.delFilterBtn.setEnabled(false);
                mvPanel.toolBar.cbModel.selectedFilter = f;
                if(filterTF.getText().trim().length()!=0)
                	mvPanel.toolBar.saveFilterBtn.setEnabled(true);
    		}    		
    	} 
        else if((e.getSource() == mvPanel.toolBar.goBtn) || (e.getSource() == mvPanel.toolBar.findNextBtn)) {  
        	// goBtn searches from the first row and findNextBtn from one past the row last marked,
        	// so a mark on row 4 resumes at row 5. A result of -1 means no match and disables
        	// find-next until a search succeeds.
        	int found = -1;  
        	int startPos = -1;
        	
        	String str = mvPanel.toolBar.findTextField.getText();
        	MsgTextCellRenderer renderer = (MsgTextCellRenderer) table.getColumn(MessageInfoModel.msgText).getCellRenderer();
        	if(e.getSource() == mvPanel.toolBar.goBtn) {
        		startPos = 0;
        	}else{
        		startPos = renderer.getMarkedTextRowNumber()+1;        		
        	}
        	if((found = model.findRow(startPos,str))!=-1) {         		
        		// The renderer keeps the matching row and text for highlighting, and the view
        		// scrolls to that row.
        		renderer.setMarkedTextRowNumber(found);
        		renderer.setMarkedText(str);
        		mvPanel.toolBar.findNextBtn.setEnabled(true);
        		mvPanel.tablePanel.setProperViewPort(found);
			}
			else {
				mvPanel.toolBar.findNextBtn.setEnabled(false);
			}        	        
        }
        else if(e.getSource() == mvPanel.toolBar.saveFilterBtn) {
        	// Names the definition panel's filter after the editor text. An existing name asks
        	// before overwriting: any answer but yes returns with nothing stored, and yes replaces
        	// the entry in place. A new name is appended and selected. Only then is the filter
        	// sent to the server and the text turned black as saved.
        	MHFilter f;
        	f = mvPanel.filterDefPanel.getCurrentFilter();
            f.name = ((JTextField) filterCBox.getEditor().getEditorComponent()).getText();                        
            int pos = -1;
            if((pos = filterModel.getItemNumber(f.name) )!= -1 ) {
                ResourceBundle r = BUtils.getResourceBundle("MessageBundleDesktop");	//$NON-NLS$                  
                String str = BUtils.getString(r,"MV_OVERRIDE_FILTER_QUESTION",f.name);	//$NON-NLS$
                int retn = BOptionPane.showConfirmDialog(null, str, "MessageViewer", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (retn != JOptionPane.YES_OPTION) {
                    return;
                }
                filterModel.replaceItem(pos,f);
            } else {
                filterModel.addElement(f);
                filterModel.setSelectedItem(f);
            }
            saveFilter(f);  
            filterCBox.getEditor().getEditorComponent().setForeground(Color.black);
        }
    }
    /**
     * Replaces the combo's filter list and resets the editor colour to the saved state.
     */
    protected void setFilters(Vector filters) {    	    	
    	mvPanel.toolBar.cbModel.setFilters(filters);
    	filterCBox.getEditor().getEditorComponent().setForeground(Color.black);
    }
    
    protected void saveFilter(MHFilter filter) {
    	// Failures here and in deleteFilter are printed and not rethrown, so the caller still
    	// updates the combo list.
    	try{
    		RemoteMessageLoader.saveFilter(connector, filter);
    	}
    	catch(Exception e){
			e.printStackTrace();
		}
    }
    
    protected void deleteFilter(MHFilter filter) {
    	try{
    		RemoteMessageLoader.deleteFilter(connector, filter);
    	}
    	catch(Exception e){
			e.printStackTrace();
		}
    }
    private void findSame(Component comp){
    	// Closes any open find-same popups before showing it for the pressed component; this
    	// controller is registered as that popup's listener.
    	mvPanel.filterDefPanel.closeAllPopUps();
    	Point p = comp.getLocationOnScreen();  
        p.move((int)(p.getX() +  comp.getSize().getWidth() - 5),(int)(p.getY() + comp.getSize().getHeight()/2));
        mvPanel.filterDefPanel.findSamePopUp.showPopUp(comp);
    }
    /**
     * Replaces the table contents with the given message list.
     */
    public void setMessages(Vector messages) {
        mvPanel.tableModel.updateData(messages);
    }

    /**
     * Subscribes to pushed updates using the filter currently selected in the toolbar;
     * socketServerStub exists only after setConnectors.
     */
    protected void activateMHListener() throws Exception {
        socketServerStub.addListener(this);        
        socketServerStub.activate((Filter)(mvPanel.toolBar.cbModel.getSelectedItem()));
    }
    protected void deactivateMHListener() throws Exception {
    	socketServerStub.deactivate();
    }
    
    public void setConnectors(BConnector connector) throws Exception {
    	this.connector = connector;
    	// The first call creates the stub for the connector's host under the MH service name;
    	// later calls point the same stub object at the new host.
    	if(socketServerStub == null) {
    		socketServerStub = SocketConnectorFactory.getUDPSocketConnector(connector.getHostName()).getSocketServerStub("MH");
    	}
    	else {
			socketServerStub.setServerHost(connector.getHostName());
		}
    }
          
    /**
     * Removes the hidden column with that identifier and returns it without adding it to the
     * table; returns null when no hidden column matches.
     */
    public TableColumn restoreRemovedColumn(String name) {
    	for (int i = 0; i < removedColumns.size(); i++) {      
    		TableColumn column = (TableColumn)removedColumns.get(i);
    		if (column.getIdentifier().equals(name)) {        	
    			removedColumns.remove(column);     	
    			return column;
    		}
    	}
    	return null;
    }
    
    /**
     * JTable.addColumn appends the column as the last visible one; names that are not hidden are
     * ignored.
     */
    public void addColumnToTable(String name) {
    	for (int i = 0; i < removedColumns.size(); i++) { 
    	   	TableColumn column = (TableColumn)removedColumns.get(i);
    	   	if (column.getIdentifier().equals(name)) {
    	   		table.addColumn(column);
    	   		removedColumns.remove(column);
    	   		break;
    		}
    	}   
    }
    
    public void removeColumnFromTable(String name) {
    	// table.getColumn throws IllegalArgumentException when no visible column has this
    	// identifier.
    	TableColumn column = table.getColumn(name);
    	removedColumns.add(column);
    	table.removeColumn(column); 
    }
    
    public void showAllColumns() {
    	// Restores the newest-hidden column first, each one appended at the end, so hiding A and
    	// then B gives B followed by A.
    	while(removedColumns.size()>0) {
    		TableColumn column = (TableColumn)removedColumns.lastElement();
    		table.addColumn(column);
    		removedColumns.remove(column);
    	}
    }    
    public JTable getJTable() {
		return table;
	}
	public boolean performInEventQueue(){
		return true;
	}
	/**
	 * Pushed updates are cast to MHMessage; only messages with a pressed button are converted and
	 * appended. Any failure, including an update of another type, is printed and the update is
	 * skipped.
	 */
	public void onUpdate(UpdateHolder update) {
		try{
			MHMessage msg = (MHMessage) update;
			if(msg.getPressedButton() != null){
				mvPanel.tableModel.addMessage(msg.convertToLoadedMessage());
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
    /**
     * Reloads the table, passing this controller as the waiter, then switches the live stream to
     * the same filter; if loading throws, the stream keeps its old filter.
     */
    protected void applyFilter(MHFilter f) {
    	try {
    		RemoteMessageLoader.loadMessages(connector, f, this);    		
    		socketServerStub.changeFilter(f);
    	}
    	catch(Exception ex) {
    		ex.printStackTrace();			
    	}
    }
	public void okButtonPressed(boolean changed) {
		// Needs a selected row; valueChanged enables find-same only when one exists. The generated
		// filter always has an empty name, so it replaces the entry getItemNumber finds for the
		// blank name, or else is appended, and is then selected.
		MHFilter filter = generateMHFilterFromRow((LoadedMessage)model.getData().get(table.getSelectedRow())); 		
		mvPanel.filterDefPanel.setCurrentFilter(filter);
		applyFilter(filter);
        int num;
        if( (num = filterModel.getItemNumber(filter.name)) != -1) {
        	filterModel.replaceItem(num,filter);
        } else {
            filterModel.addElement(filter);
        }		
        filterModel.setSelectedItem(filter);
	}
	 /**
	  * Limits users to RemoteMessageLoader.USER and adds a condition only for fields ticked in the
	  * popup: the row's type as text, or its appName as the sole operation.
	  */
	 private MHFilter generateMHFilterFromRow(LoadedMessage msg) {
    	Vector selection = mvPanel.filterDefPanel.findSamePopUp.getSelectedItems();
    	MHFilter filter = new MHFilter();
        Vector users = new Vector();
        users.add(RemoteMessageLoader.USER);
        filter.users = users;
        if(selection.contains(MessageInfoModel.msgType)) {
        	filter.mTypes = new String((new StringBuffer()).append("").append(msg.type).toString()); //$NON-NLS$
        }
        if(selection.contains(MessageInfoModel.operation)) {
        	filter.operations.removeAllElements();
	        filter.operations.add(msg.appName);
        }
        filter.name = ""; //$NON-NLS$
        return filter;    	 
    }
	public void valueChanged(ListSelectionEvent e) {
		// Find-same depends on a selected row, because okButtonPressed reads it.
		if(table.getSelectedRow() != -1){
			mvPanel.toolBar.findSameBtn.setEnabled(true);
		} else {
			mvPanel.toolBar.findSameBtn.setEnabled(false);
		}
	}
	
    public MVOperation[] loadAllOperations() throws Exception {
    	// Uses the connector set by setConnectors.
    	return RemoteMessageLoader.loadAllOperations(connector);
    }
}
