/*
 * Edits one existing virtual printer in a modal dialog that reuses the base dialog's layout.
 * initData copies one table row into the fields: column 0 is kept for the job ticket viewer,
 * column 6 is the shown name, column 5 locks the name field when true, columns 1 to 3 set the
 * check boxes and column 4 the comments. OK checks the trimmed name, builds a VirtualPrinter and
 * asks the resource center doc bean to modify it. OK and Cancel both dispose the dialog, refresh
 * the parent bean's table and clear its isEditWindowOpen flag. Edit opens a job ticket viewer
 * under a wait cursor that a 40-second timer can also restore.
 */
package com.obnetia.spire.resourcecenter.virtualprinters;

import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.jobprogrammingapp.JobTicketViewer;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VPParamConverter;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VirtualPrinter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FocusTraversalPolicy;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/** 
 * This class is used to edit a virtual printer. 
 */
public class EditVirtualPrinterDilaog extends VirtualPrinterDialog {

    /**
     * Loaded once by the static block for the default locale at class load; later locale changes
     * do not reload it.
     */
    private static ResourceBundle res;
    
    /**
     * Fetched once per dialog under the key "RESOURCE_CENTER"; the cast throws ClassCastException
     * if that key maps to another bean type.
     */
    private ResourceCenterDocBean m_ResourceCenterDocBean = 
            (ResourceCenterDocBean) DocManager.GetDocBean("RESOURCE_CENTER");
    
    /**
     * Row name from column 6; it goes into the VirtualPrinter constructor, while the edited text
     * is set separately as the final name.
     */
    private String m_LastPrinterName = null;
    /**
     * Value from column 0; it stays null until initData runs, and the Edit listener ignores clicks
     * while it is null.
     */
    private String m_Based_Shared_Name = null;
    
    // Restores the default cursor after 40 seconds if it was not restored earlier.
    private Timer m_Timer = new Timer(40000, new EditVPActionListener());
    
    static {
        Locale locale = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);        
    }
    
    /**
     * This constructor creates a EditVirtualPrinterDialog with given frame, bean and title.
     * 
     * @param frame the father frame.
     * @param virtualPrintersBean 
     * @param title the dialog title.
     */
    public EditVirtualPrinterDilaog(JDialog frame, VirtualPrintersBean virtualPrintersBean, String title) {
        super(frame, virtualPrintersBean, title);       
        // The Based-on combo box stays disabled, so the base cannot be changed while editing.
        m_sComboBox.setEnabled(false);
        
        initCancelButtonListener();
        initEditButtonListener();
        initOK_ButtonListener();        
                
        // Replaces the default focus order with the fixed cycle defined by the inner policy class.
        setFocusTraversalPolicy(new EditVirtualPrinterDialogFocusTraversalPolicy());
        
    }

    /**
     * 
     * This method accepts a table sorter containing  virtual printer's parameters and 
     * the selected row and set those parameters in the dialog.
     * 
     * @param tableSorter the table sorter.
     * @param row selected row.
     */
    public void initData(TableSorter tableSorter, int row) {
	    // The column indexes bind this method to the table model's column order; a reordered model
	    // would break these casts.
	    m_Based_Shared_Name = (String)tableSorter.getValueAt(row, 0);
	    
    	m_LastPrinterName = (String)tableSorter.getValueAt(row, 6);
    	m_NameSTextField.setText(m_LastPrinterName);
    	
    	// Unboxing a null cell here throws NullPointerException; when true, the name cannot be
    	// edited, so OK sends the row name back as the final name, trimmed.
    	Boolean isDefault = (Boolean)tableSorter.getValueAt(row, 5);
    	if (isDefault) {
    		m_NameSTextField.setEnabled(false);
    	}
  
	    m_CheckBox1.setSelected(VPParamConverter.string_To_bool((String)tableSorter.getValueAt(row, 1)));
	    m_CheckBox2.setSelected(VPParamConverter.string_To_bool((String)tableSorter.getValueAt(row, 2)));
	    m_CheckBox3.setSelected(VPParamConverter.string_To_bool((String)tableSorter.getValueAt(row, 3)));
	    m_CommentsArea.setText((String)tableSorter.getValueAt(row, 4));
    }
    
    /**
     * Initializes the Cancel button's listener.
     */
    private void initCancelButtonListener() {
    	m_Cancel_Button.addActionListener(new ActionListener() {
    		public void actionPerformed (ActionEvent e) {
    			// Cancel runs the same close sequence as OK: dispose, refresh the parent table,
    			// then clear the open-edit flag.
    			dispose();
    			m_parentBean.updateTable();
    			m_parentBean.isEditWindowOpen = false;
    		}
    	});
    }
    
    /**
     * Initializes the Edit button's listener.
     */
    private void initEditButtonListener() {
        m_EditButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                if (m_Based_Shared_Name != null) {
                    // The wait cursor is set on both this dialog and its parent; if init throws,
                    // the restoring lines below are skipped and the timer restores both cursors
                    // after 40 seconds.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    m_parentFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    // start the timer that restores the default cursor.
                    m_Timer.start();

                    // getInstance is needed because inside this anonymous listener "this" is the
                    // listener, not the dialog.
                    JobTicketViewer jobTicketViewer = new JobTicketViewer(getInstance());
                    jobTicketViewer.init(m_Based_Shared_Name, 15, 2);
                    // restore the default cursor.
                    setCursor(Cursor.getDefaultCursor());
                    m_parentFrame.setCursor(Cursor.getDefaultCursor());
                    // Stopping the timer here keeps it from firing later, after the cursor has
                    // already been restored.
                    m_Timer.stop();

                    // Runs after the cursors are restored, so the default cursor shows while the
                    // viewer is open.
                    jobTicketViewer.jobTicketDoModal();
                }
            }
        });
    }
    
    /**
     * Initialize the OK button's listener.
     */
    private void initOK_ButtonListener(){
    	m_OK_Button.addActionListener(new ActionListener() {
    		public void actionPerformed (ActionEvent e) {				
    			String printerName = m_NameSTextField.getText();
    			if (printerName == null) {
    				System.out.println("ADDVirtualPrinterDialog : printerName="+printerName);
    				return;
    			}
    			// Trimming means a name such as "  P1 " is saved as "P1", and a name of only
    			// spaces becomes empty and is rejected below.
    			printerName = printerName.trim();
    			if (printerName.equals("")) {
    			    SOptionPane.showMessageDialog(m_parentFrame, res.getString("Please_enter_a_name"), 
    			                                    res.getString("Error"), JOptionPane.ERROR_MESSAGE);
    				return;
    			}
			
    			// Old name, check box states and comment text go into the printer object; the
    			// edited name is attached afterwards as the final name.
    			VirtualPrinter virtualPrinter = new VirtualPrinter(m_LastPrinterName,
    			        m_CheckBox1.isSelected(),m_CheckBox2.isSelected(),
						m_CheckBox3.isSelected(), m_CommentsArea.getText());
    			virtualPrinter.setFinalPrinterName(printerName);
				
    			// Stays false when ModifiedVirtualPrinter throws, so an exception also leads to
    			// the error message below.
    			boolean isModified = false;
    			try{ 
    			    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    			    m_parentBean.initCursor();
    				// A failed or refused change is printed to the console and shown to the user;
    				// the dialog still closes and the table still refreshes.
    				isModified = m_ResourceCenterDocBean.ModifiedVirtualPrinter(virtualPrinter);
    				if (!isModified)
    					System.out.println("Virtual printer :"+virtualPrinter.getFinalPrinterName()+"not modified");
    			}catch(Exception exc){
    			    System.out.println("Virtual printer :"+virtualPrinter.getFinalPrinterName()+"not modified"+exc);
    			}
    			if (!isModified) {
    			    // The cursor is restored only on failure; on success the dialog is disposed
    			    // while still showing the wait cursor.
    			    setCursor(Cursor.getDefaultCursor());
    			    SOptionPane.showMessageDialog(m_parentFrame, res.getString("Virtual_printer_not_modified"), 
    			                                    res.getString("Error"), JOptionPane.ERROR_MESSAGE);
    			}
    			
    			dispose();
    			m_parentBean.updateTable();
    			m_parentBean.isEditWindowOpen = false;
    		}
    	});
    }
    
    /**
     * This class is used to modify the focus traverse order for EditVirtualPrinterDialog.
     *
     */
    private class EditVirtualPrinterDialogFocusTraversalPolicy extends FocusTraversalPolicy {

        /** 
         * 
         * @see java.awt.FocusTraversalPolicy#getComponentAfter(java.awt.Container, java.awt.Component)
         */
        public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
            // Forward cycle: name, check box 1, 2, 3, comments, Edit, OK, Cancel, then back to
            // name; the combo box also leads to check box 1, and any other component leads to the
            // name field.
            if(aComponent.equals(m_NameSTextField)) return m_CheckBox1;
            if(aComponent.equals(m_sComboBox)) return m_CheckBox1;
            if(aComponent.equals(m_CheckBox1)) return m_CheckBox2;
            if(aComponent.equals(m_CheckBox2)) return m_CheckBox3;
            if(aComponent.equals(m_CheckBox3)) return m_CommentsArea;
            if(aComponent.equals(m_CommentsArea)) return m_EditButton;
            if(aComponent.equals(m_EditButton)) return m_OK_Button;
            if(aComponent.equals(m_OK_Button)) return m_Cancel_Button;
            if(aComponent.equals(m_Cancel_Button)) return m_NameSTextField;
            
            return m_NameSTextField;
        }

        /** 
         * 
         * @see java.awt.FocusTraversalPolicy#getComponentBefore(java.awt.Container, java.awt.Component)
         */
        public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
            
            // Backward cycle mirrors the forward one, with the name field wrapping to Cancel; the
            // combo box steps back to the name field.
            if(aComponent.equals(m_NameSTextField)) return m_Cancel_Button;
            if(aComponent.equals(m_sComboBox)) return m_NameSTextField;
            if(aComponent.equals(m_CheckBox1)) return m_NameSTextField;
            if(aComponent.equals(m_CheckBox2)) return m_CheckBox1;
            if(aComponent.equals(m_CheckBox3)) return m_CheckBox2;
            if(aComponent.equals(m_CommentsArea)) return m_CheckBox3;
            if(aComponent.equals(m_EditButton)) return m_CommentsArea;
            if(aComponent.equals(m_OK_Button)) return m_EditButton;
            if(aComponent.equals(m_Cancel_Button)) return m_OK_Button;
            
            return m_NameSTextField;
        }
        
        /**
         * 
         * @see java.awt.FocusTraversalPolicy#getDefaultComponent(java.awt.Container)
         */
        public Component getDefaultComponent(Container focusCycleRoot) {
            return m_NameSTextField;
        }

        /**
         * 
         * @see java.awt.FocusTraversalPolicy#getLastComponent(java.awt.Container)
         */
        public Component getLastComponent(Container focusCycleRoot) {
            // Cancel is the last stop, matching the backward step from the name field.
            return m_Cancel_Button;
        }

        /**
         * 
         * @see java.awt.FocusTraversalPolicy#getFirstComponent(java.awt.Container)
         */
        public Component getFirstComponent(Container focusCycleRoot) {
            return m_NameSTextField;
        }
        
    }
    
    /**
     * Timer listener that restores the default cursor on this dialog and its parent
     * and stops the timer.
     *
     */
    class EditVPActionListener implements ActionListener {
        /**
         * 
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e) {
            // Swing timers repeat by default, so stop is needed after restoring the cursors;
            // otherwise this would fire every 40 seconds.
            setCursor(Cursor.getDefaultCursor());
            m_parentFrame.setCursor(Cursor.getDefaultCursor());
            m_Timer.stop();
        }
    }

}
