/*
 * Collects a name, an existing printer to base it on, three check-box flags and comments for a new
 * virtual printer, and creates it through the resource-center doc bean. initBasedOn fills the
 * combo box from a table. The Edit button creates a temporary printer, records it in
 * m_LastCreationInfo, and opens a job ticket viewer on it. OK then either commits that temporary
 * printer under the name now typed, or adds the printer directly when no temporary one exists. A
 * 40-second timer restores the wait cursors if nothing else does, and an inner policy fixes the
 * focus order.
 */
package com.obnetia.spire.resourcecenter.virtualprinters;

import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;
import com.obnetia.spire.jobprogrammingapp.JobTicketViewer;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.ResourceCenterException;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VPAddResponse;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VirtualPrinter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FocusTraversalPolicy;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public class AddVirtualPrinterDialog extends VirtualPrinterDialog {

    //====================== INNER CLASSES ====================
    private class AddVirtualPrinterDialogFocusTraversalPolicy
            extends java.awt.FocusTraversalPolicy {

        /**
         * Forward focus runs in a fixed cycle: name, combo, check boxes 1 to 3, comments, Edit,
         * OK, Cancel, then back to the name field; any component outside this list also goes to
         * the name field.
         */
        public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
            if (aComponent.equals(m_NameSTextField)) {
               return m_sComboBox;
            }
            else if (aComponent.equals(m_sComboBox)) {
                return m_CheckBox1;
            }
            else if (aComponent.equals(m_CheckBox1)) {
               return m_CheckBox2;
            }
            else if (aComponent.equals(m_CheckBox2)) {
               return m_CheckBox3;
            }
            else if (aComponent.equals(m_CheckBox3)) {
               return m_CommentsArea;
            }
            else if (aComponent.equals(m_CommentsArea)) {
               return m_EditButton;
            }
            else if (aComponent.equals(m_EditButton)) {
               return m_OK_Button;
            }
            else if (aComponent.equals(m_OK_Button)) {
               return m_Cancel_Button;
            }
            else if (aComponent.equals(m_Cancel_Button)) {
               return m_NameSTextField;
            }
            else return m_NameSTextField;

        }

        /**
         * The exact reverse of getComponentAfter, so Shift+Tab from the name field wraps to
         * Cancel; unknown components again fall back to the name field.
         */
        public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
           if (aComponent.equals(m_NameSTextField)) {
               return m_Cancel_Button;
           }
           else if (aComponent.equals(m_sComboBox)) {
               return m_NameSTextField;
           }
           else if (aComponent.equals(m_CheckBox1)) {
               return m_sComboBox;
           }
           else if (aComponent.equals(m_CheckBox2)) {
              return m_CheckBox1;
           }
           else if (aComponent.equals(m_CheckBox3)) {
              return m_CheckBox2;
           }
           else if (aComponent.equals(m_CommentsArea)) {
              return m_CheckBox3;
           }
           else if (aComponent.equals(m_EditButton)) {
              return m_CommentsArea;
           }
           else if (aComponent.equals(m_OK_Button)) {
              return m_EditButton;
           }
           else if (aComponent.equals(m_Cancel_Button)) {
              return m_OK_Button;
           }
           else return m_NameSTextField;
        }

        /**
         * The name field is both the default and first component, matching where the forward cycle
         * restarts.
         */
        public Component getDefaultComponent(Container focusCycleRoot) {
          return m_NameSTextField;
        }

        public Component getLastComponent(Container focusCycleRoot) {
          return m_Cancel_Button;
        }

        public Component getFirstComponent(Container focusCycleRoot) {
          return m_NameSTextField;
        }
    }
    //========================== DATA MEMBERS ===================
    public ResourceCenterDocBean m_resourceCenterDocBean = (ResourceCenterDocBean) DocManager.GetDocBean("RESOURCE_CENTER");
    /**
     * Loaded once for the default locale in the static block; a missing bundle or key makes
     * getBundle or getString throw, and the class then fails to initialize.
     */
    private static ResourceBundle res;
    public static final String DEFAULT_NAME;
    /**
     * Stays null if the trace file is not found in the constructor, which is why loginfo checks it
     * first.
     */
    private Logger m_Logger = null;

    public final static String TMP = "_tmp";

    /**
     * 40000 ms is 40 seconds; AddVPActionListener stops the timer on its first tick, so although a
     * Swing Timer repeats by default it fires at most once per start.
     */
    private Timer m_Timer = new Timer(40000, new AddVPActionListener());


    static {
        Locale locale = Locale.getDefault();
        // The same bundle supplies every message and title shown by the button listeners.
        res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);

        DEFAULT_NAME = res.getString("NewPrinter");;
    }

    /**
     * Shared by the Edit and OK listeners: isTmpCreation turns true only after a successful
     * temporary add, and a failed Edit later resets it, so OK then takes the direct-add path.
     */
    VPCreationsInfo m_LastCreationInfo = new VPCreationsInfo();

    /**
     * A logger failure is only printed, leaving m_Logger null; the name field starts with
     * DEFAULT_NAME and the first check box starts selected.
     */
    public AddVirtualPrinterDialog(JDialog frame, VirtualPrintersBean virtualPrintersBean,
                                   String title) {
        super(frame, virtualPrintersBean, title);
        try {
            this.m_Logger = SLogManager.getLogger("ResourceCenter");
        }
        catch (TraceFileNotFoundException exc) {
            exc.printStackTrace();
        }

        m_NameSTextField.setText(DEFAULT_NAME);
        m_CheckBox1.setSelected(true);

        // Each listener is attached once here, so the dialog instance must not rebuild its buttons
        // afterwards.
        initEditButtonListener();
        initCancelButtonListener();
        initOK_ButtonListener();

        // Makes the combo box reachable by keyboard so the custom policy's step from the name
        // field to it can take effect.
        m_sComboBox.setFocusable(true);

        setFocusTraversalPolicy(new AddVirtualPrinterDialogFocusTraversalPolicy());
    }

    /**
     * Drops the message silently when no logger could be obtained.
     */
    private void loginfo(String message) {
        if (this.m_Logger != null) {
            m_Logger.info(message);
        }
    }

    /**
     * Column 0 holds the printer name, column 5 a Boolean flag and column 6 a string compared with
     * the Process_Print resource text.
     */
    public void initBasedOn(TableSorter tableSorter) {

        String lastCreatedPrinter = res.getString("Process_Print");
        String lastAddedPrinter = null;

        int rows = tableSorter.getRowCount();
        ArrayList otherPrinters = new ArrayList();
        // Example: rows A (flag true), B (false), C (true) give combo order A, C, B, because
        // flagged rows are added at once and the rest are held back for the second loop.
        for (int i = 0; i < rows; i++) {
            // Casting column 5 assumes every row holds a non-null Boolean; a null there throws
            // NullPointerException on unboxing.
            boolean isDefault = ( (Boolean) tableSorter.getValueAt(i, 5)).booleanValue();
            if (isDefault) {
                String lastAddedPrinterTmp = (String) tableSorter.getValueAt(i, 6);
                // If several flagged rows match, the last one wins because lastAddedPrinter is
                // overwritten each time.
                if( lastAddedPrinterTmp != null && lastAddedPrinterTmp.equals(lastCreatedPrinter))
                    lastAddedPrinter = (String) tableSorter.getValueAt(i, 0);
                // Flagged rows are added even when their name is null, unlike the held-back rows
                // filtered below.
                m_sComboBox.addItem(tableSorter.getValueAt(i, 0));
            }
            else {
                otherPrinters.add(tableSorter.getValueAt(i, 0));
            }
        }
        for (int j = 0; j < otherPrinters.size(); j++) {
            String myStr = (String) otherPrinters.get(j);
            if (myStr != null)
                m_sComboBox.addItem(myStr);
        }
        // Without a match the combo keeps its own default selection, normally the first item
        // added.
        if( lastAddedPrinter != null)
            m_sComboBox.setSelectedItem(lastAddedPrinter);

        // The tooltip shows the full selected name; an empty table leaves the selection null and
        // no tooltip is set.
        String basedOn = (String) m_sComboBox.getSelectedItem();
        if (basedOn != null) {
            m_sComboBox.setToolTipText(basedOn);
        }

    }

    private void initCancelButtonListener() {
        m_Cancel_Button.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent ae) {
                    // Cancel only disposes; a temporary printer created by Edit is left as it is.
                    dispose();
                }
            });

    }

    private void initEditButtonListener() {
        m_EditButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                    // Wait cursors are set and the timer started before validation, so every early
                    // return below must call stopTimer to undo them.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    m_parentFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                    m_Timer.start();

                    String printerName = m_NameSTextField.getText();
                    if (printerName == null) {
                        stopTimer();
                        // Only this early return leaves the wait cursor for the timer to clear,
                        // since it calls stopTimer before printing.
                        System.out.println("ADDVirtualPrinterDialog : printerName=" + printerName);
                        return;
                    }
                    // Trimming means a name of only spaces is treated as empty and rejected.
                    printerName = printerName.trim();
                    if (printerName.equals("")) {
                        stopTimer();
                        SOptionPane.showMessageDialog(m_parentFrame, res.getString("Please_enter_a_name"),
                                                      res.getString("Error"),
                                                      JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    //check if virtual printer already exists
                    if (m_parentBean.isPrinterNameExist(printerName)) {
                        // This message uses the Virtual_printer_name key, while the OK listener
                        // uses Virtual_printer_name1 for the same duplicate check.
                        stopTimer();
                        SOptionPane.showMessageDialog(m_parentFrame, res.getString("Virtual_printer_name"),
                                                      res.getString("Error"),
                                                      JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    VPAddResponse response = null;
                    //add it
                    String basedOn = (String) m_sComboBox.getSelectedItem();
                    // With no based-on printer selected nothing is created and the timer is not
                    // stopped, so the cursors reset only when it fires.
                    if (basedOn != null) {
                        VirtualPrinter virtualPrinter = new VirtualPrinter(printerName, basedOn,
                            m_CheckBox1.isSelected(), m_CheckBox2.isSelected(), m_CheckBox3.isSelected(),
                            m_CommentsArea.getText());
                        try {
                            // An exception is printed and leaves response null, which falls into
                            // the failure branch below.
                            response = m_resourceCenterDocBean.addVirtualPrinterTmp(virtualPrinter);
                        }
                        catch (ResourceCenterException exc) {
                            exc.printStackTrace();
                        }

                        if (response != null && response.status == true) {
                            loginfo(" begin init Job Ticket with Name " + response.printerName);
                            // Remembers the name typed at Edit time; OK later passes it as the
                            // temporary printer's name and the current text as the final name, so
                            // the user can rename between Edit and OK.
                            m_LastCreationInfo.isTmpCreation = true;
                            m_LastCreationInfo.printerName = printerName;
                            JobTicketViewer jtViewer = new JobTicketViewer(getInstance());
                            // The viewer opens the job ticket file path returned for the temporary
                            // printer; the flag argument sums to 15.
                            jtViewer.init(response.jtt_Path, 1+2+4+8, 4);
                            // Cursors are restored before the viewer is shown rather than left to
                            // the timer.
                            stopTimer();
                            jtViewer.jobTicketDoModal();
                        }
                        else {
                            if (response != null)
                                System.out.println("Problem with Creation Tmp Printer " + printerName +
                                                   "Response status =" + response.status + "Returned Printer Name : " + response.printerName);
                            // Clearing both fields makes a later OK add the printer directly
                            // instead of committing a stale temporary one.
                            m_LastCreationInfo.printerName = null;
                            m_LastCreationInfo.isTmpCreation = false;
                        }
                    }
                    else
                        System.out.println("Cannot get data from ADDVirtualPrinterDialog basedOn=" +
                                           basedOn);
                }
            });
    }

    /**
     * Shared by every exit of the Edit listener; it does what AddVPActionListener does on timeout.
     */
    private void stopTimer() {
        this.setCursor(Cursor.getDefaultCursor());
        m_parentFrame.setCursor(Cursor.getDefaultCursor());
        m_Timer.stop();
    }

    /**
     * Validation repeats here because OK can be pressed without Edit, and the name may have
     * changed since Edit ran.
     */
    private void initOK_ButtonListener() {
        m_OK_Button.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    String printerName = m_NameSTextField.getText();
                    // Unlike Edit, OK sets no wait cursor before validating, so its early returns
                    // need no cursor reset.
                    if (printerName == null) {
                        return;
                    }
                    printerName = printerName.trim();
                    if (printerName.equals("")) {
                        SOptionPane.showMessageDialog(m_parentFrame, res.getString("Please_enter_a_name"),
                                                      res.getString("Error"),
                                                      JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    //check if virtual printer already exists
                    if (m_parentBean.isPrinterNameExist(printerName)) {
                        SOptionPane.showMessageDialog(m_parentFrame, res.getString("Virtual_printer_name1"),
                                                      res.getString("Error"),
                                                      JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    boolean isPrinterAdd = false;
                    VirtualPrinter virtualPrinter = null;

                    // The wait cursors set here are not cleared on this path; the dialog is
                    // disposed instead.
                    m_parentBean.initCursor();
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));

                    // Chooses commit versus direct add purely from the last Edit outcome, not from
                    // whether the based-on selection has changed.
                    if (m_LastCreationInfo.isTmpCreation) {
                        virtualPrinter = new VirtualPrinter(m_LastCreationInfo.printerName,
                                                                   m_CheckBox1.isSelected(), m_CheckBox2.isSelected(),
                                                                   m_CheckBox3.isSelected(),
                                                                   m_CommentsArea.getText());
                        // Commits the temporary printer under the current name, so the final name
                        // can differ from the name used at Edit time.
                        virtualPrinter.setFinalPrinterName(printerName);
                        try {

                            isPrinterAdd = m_resourceCenterDocBean.commitVirtualPrinter(virtualPrinter);
                            if(isPrinterAdd == false){
                                System.out.println("Virtual printer :" + virtualPrinter.getFinalPrinterName() +"not Added");
                            }
                        }catch(ResourceCenterException exc){
                            System.out.println("Virtual printer :" + virtualPrinter.getFinalPrinterName() +"not Added"+ exc);
                        }
                    }
                    else {

                        //add it

                        String basedOn = (String) m_sComboBox.getSelectedItem();
                        if (basedOn != null) {
                            // Reads the selection again instead of reusing basedOn; both give the
                            // same value here.
                            virtualPrinter = new VirtualPrinter(printerName,(String) m_sComboBox.getSelectedItem(),
                                m_CheckBox1.isSelected(), m_CheckBox2.isSelected(), m_CheckBox3.isSelected(),
                                m_CommentsArea.getText());
                            try{
                                isPrinterAdd = m_resourceCenterDocBean.addVirtualPrinter(virtualPrinter);
                                if(isPrinterAdd == false){
                                    System.out.println("Virtual printer :" + virtualPrinter.getFinalPrinterName() +"not Added");
                                }
                            }catch(Exception exc){
                                System.out.println("Virtual printer :" + virtualPrinter.getFinalPrinterName() +"not Added" + exc);
                            }

                        }
                        else
                            System.out.println("Cannot get data from ADDVirtualPrinterDialog basedOn=" +
                                               basedOn);
                    }
                    // Runs after either branch whatever isPrinterAdd holds, so a failed add is
                    // only reported on standard output.
                    dispose();
                }
            });

    }


    /**
     * The action of m_Timer; runs if neither a validation exit nor a successful temporary add has
     * restored the cursors within 40 seconds.
     */
    class AddVPActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            setCursor(Cursor.getDefaultCursor());
            m_parentFrame.setCursor(Cursor.getDefaultCursor());
            // Stopping here keeps the repeating timer from firing again until the next Edit
            // restarts it.
            m_Timer.stop();
        }
    }
}
