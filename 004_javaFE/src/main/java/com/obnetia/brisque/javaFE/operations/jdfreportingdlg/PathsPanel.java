/*
 * Builds a fixed-layout Swing panel that edits the job paths, status values, report path and
 * reporting switch held by a PathsLogic object. The constructor has the logic load its parameters
 * first, then lays out the controls and fills them from the logic's fields. The job-path table
 * reads the logic's path vector directly through PathsTableModel, and the add and remove handlers
 * for paths and statuses change the logic's vectors in place. The report path and checkbox go back
 * to the logic only when retrieveUiValues is called, while refresh reloads the logic and rebuilds
 * both models.
 */
package com.obnetia.brisque.javaFE.operations.jdfreportingdlg;

import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * Panel responsible for giving/removing Job Paths,
 * Status Values, Report Path and for enabling/disabling reporting
 * on Job Paths
 */
public  class PathsPanel extends JPanel {
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();

    /**
     * Add/remove bar for the job-path table; index 5 is its add button and index 6 its remove
     * button.
     */
    BActionButtonsBar m_btnAddRemove = new BActionButtonsBar(BActionButtonsBar.ADD_REMOVE);

    BLabel bLabel2 = new BLabel();
    BTextField m_txtfReportPath = new BTextField();
    BPathButton bPathButton1 = new BPathButton();
    BLabel bLabel1 = new BLabel();
    JScrollPane m_scrlPane;
    JTable m_table;
    /**
     * Created on the first call to getFileChooserPath and reused for both job paths and the report
     * path.
     */
    BFileChooser m_fileChooser = null;
    PathsLogic m_pathsLogic;
    BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
    BLabel bLabel3 = new BLabel();
    BLabel bLabel4 = new BLabel();
    BComboBox m_cmbxStatus;
    /**
     * text editor of the status combo box
     */
    JTextField m_Editor;
    /**
     * Second add/remove bar, for the status values; it uses the same 5/6 button indices.
     */
    BActionButtonsBar m_btnAddRemove1 = new BActionButtonsBar(BActionButtonsBar.ADD_REMOVE);
    BCheckBox m_chkbEnableReport = new BCheckBox();

    /**
     * init runs before jbInit so the logic's fields are loaded before the controls read them. An
     * exception is only printed, so the panel may be left partly built.
     */
    public PathsPanel(PathsLogic pathsLogic) {

        m_pathsLogic = pathsLogic;
        try {
            init();
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * init for the Panels' components
     * @throws Exception
     */
    private void jbInit() throws Exception {
        m_chkbEnableReport.setText("Enable JDF Reporting");
        // Checkbox and report path start from the values loadParams just put into the logic.
        m_chkbEnableReport.setSelected(m_pathsLogic.m_bEnableReport);
        m_chkbEnableReport.setBounds(new Rectangle(16, 22, 161, 19));

        // The model reads the job-path vector through this panel on every call, so the row count
        // always follows the vector's size.
        m_table = new JTable(new PathsTableModel(this));
        m_scrlPane = new JScrollPane(m_table);

        m_table.setFont(BUI.getPlainFont());
        m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ((DefaultTableCellRenderer) m_table.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.LEFT);

        m_table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Acts only once the selection has settled; remove is enabled exactly while a row
                // is selected.
                if (!e.getValueIsAdjusting()) {
                    // 6 = remove button
                    m_btnAddRemove.setEnabled(6,
                                              (m_table.getSelectedRow() != -1));
                }
            }
        });
        // 5 = add button, 6 = remove button
        m_btnAddRemove.setEnabled(5, true);
        // The table starts with no selection, so remove starts disabled.
        m_btnAddRemove.setEnabled(6, false);

        m_scrlPane.setOpaque(false);
        m_scrlPane.setBorder(BorderFactory.createLineBorder(Color.black));
        m_scrlPane.getViewport().setBackground(Color.white);
        m_scrlPane.setBounds(new Rectangle(16, 50, 402, 131));

        m_btnAddRemove.setBounds(new Rectangle(16, 187, 40, 16));
        m_btnAddRemove.addButtonActionListener(5,
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
                add_actionPerformed(e);
            }
         });
        m_btnAddRemove.addButtonActionListener(6,
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
                remove_actionPerformed(e);
            }
         });

        bHorizontalSeparator2.setBounds(new Rectangle(78, 219, 338, 8));

        bLabel3.setBounds(new Rectangle(29, 244, 54, 8));
        bLabel3.setText("Status:");

        bLabel4.setBounds(new Rectangle(16, 211, 70, 19));
        bLabel4.setText("JT Status");
        bLabel4.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));

        m_cmbxStatus = new BComboBox(m_pathsLogic.m_vStatus);
        m_cmbxStatus.setBounds(new Rectangle(78, 239, 130, 19));
        // Editable so the user can type a new status into the combo box.
        m_cmbxStatus.setEditable(true);

        m_btnAddRemove1.setBounds(new Rectangle(214, 241, 40, 16));
        m_btnAddRemove1.setEnabled(5, true);
        m_btnAddRemove1.setEnabled(6, true);
        // Pressing Enter in the editor adds the typed status, the same as the status add button.
        m_cmbxStatus.getEditor().addActionListener( new ActionListener(){
             public void actionPerformed(ActionEvent e) {
                add_statusPerformed(e);
            }
        });
        // Casts on the assumption that the editor component is a JTextField; its document listener
        // recolours the text on every keystroke.
        m_Editor = (JTextField)m_cmbxStatus.getEditor().getEditorComponent();
        m_Editor.getDocument().addDocumentListener(new ComboDocumentListener());

        bHorizontalSeparator1.setBounds(new Rectangle(86, 274, 332, 10));

        bLabel2.setText("Report Path");
        bLabel2.setBounds(new Rectangle(16, 270, 77, 8));
        bLabel2.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));

        m_txtfReportPath.setText(m_pathsLogic.m_sReportPath);
        // Disabled for typing, so the report path changes only through the path button's chooser
        // or refresh.
        m_txtfReportPath.setEnabled(false);
        m_txtfReportPath.setBounds(new Rectangle(72, 290, 293, 20));

        bPathButton1.setBounds(new Rectangle(371, 290, 40, 20));
        bPathButton1.setText("bPathButton1");
        bPathButton1.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e ) {
                bPathButton1_actionPerformed(e);
            }
        });

        bLabel1.setText("Path:");
        bLabel1.setBounds(new Rectangle(33, 296, 48, 8));
        // With a null layout, every setBounds call above gives the absolute pixel position.
        this.setLayout(null);
        this.setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
        this.setMaximumSize(JdfMainPanel.DISPLAY_SIZE);
        this.setMinimumSize(JdfMainPanel.DISPLAY_SIZE);
        this.setPreferredSize(JdfMainPanel.DISPLAY_SIZE);
        this.add(m_scrlPane, null);
        this.add(m_btnAddRemove, null);
        this.add(bHorizontalSeparator2, null);
        this.add(bLabel4, null);
        this.add(bLabel3, null);
        this.add(m_cmbxStatus, null);
        this.add(m_btnAddRemove1, null);
        this.add(bLabel2, null);
        this.add(bHorizontalSeparator1, null);
        this.add(m_chkbEnableReport, null);
        this.add(bLabel1, null);
        this.add(m_txtfReportPath, null);
        this.add(bPathButton1, null);
        this.setBorder(null);
        m_btnAddRemove1.addButtonActionListener(5,
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               add_statusPerformed(e);
            }
         });
        m_btnAddRemove1.addButtonActionListener(6,
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               remove_statusPerformed(e);
            }
         });
    }

    protected void init() {
        m_pathsLogic.loadParams();
    }


    /**
     * removes the selected job path
     * @param e
     */
    protected void remove_actionPerformed(ActionEvent e) {
        // The row is removed from the vector before fireTableRowsDeleted, so the table sees a row
        // count that already matches.
        int nSelectedRow = m_table.getSelectedRow();
        if( nSelectedRow != -1 ) {
            m_pathsLogic.m_vJobPath.removeElementAt( nSelectedRow );
            ((AbstractTableModel)m_table.getModel()).fireTableRowsDeleted( nSelectedRow, nSelectedRow );
        }
    }

    /**
     * adds a new job path, prior to validity check
     * @param e
     */
    protected void add_actionPerformed(ActionEvent e) {
        // getFileChooserPath returns null on cancel, which skips both the check and the insert.
        String sNewPath = getFileChooserPath();
        if( sNewPath != null && isValidJobPath( sNewPath ) ) {
            m_pathsLogic.m_vJobPath.addElement( sNewPath );
            // The path was appended, so the new row is the last one; for example, a vector of 3
            // grows to size 4 and row 3 is reported as inserted.
            int size = m_pathsLogic.m_vJobPath.size();
            ((AbstractTableModel)m_table.getModel()).fireTableRowsInserted( size - 1, size - 1 );
        }
    }

    /**
     * Shows an error dialog and returns false for an exact duplicate string or a nested path;
     * otherwise returns true.
     */
    protected boolean isValidJobPath( String sNewPath ) {
        //Check for existence of given path
        if( m_pathsLogic.m_vJobPath.contains(sNewPath)) {
            BOptionPane.showMessageDialog(null,
                                             "Selected path already exists!",
                                             "JDF Reporting Error",
                                             JOptionPane.ERROR_MESSAGE );
            return false;
        }

        //Check for nesting
        String sPath;
        // Nesting is a prefix test on whole path components in both directions, so "/a/b" is
        // refused next to "/a" but not next to "/a/bc"; a path equal to an existing one is already
        // caught by the check above.
        for( int i=0; i<m_pathsLogic.m_vJobPath.size(); i++ ) {
            sPath = (String)m_pathsLogic.m_vJobPath.elementAt(i);
            if( isUnderPath( sPath, sNewPath ) || isUnderPath( sNewPath, sPath ) ) {
                BOptionPane.showMessageDialog(null,
                                                 "Selected path is nested!",
                                                 "JDF Reporting Error",
                                                 JOptionPane.ERROR_MESSAGE );
                return false;
            }
        }
        return true;
    }

    /**
     * True when sPath equals sParent or lies beneath it. Example: sParent "/a" and sPath "/a/b"
     * give '/' at index 2, so true, while sParent "/a/b" and sPath "/a/bc" give 'c', so false. A
     * parent ending in a separator matches any path that starts with it. The comparison is
     * case-sensitive and does no normalisation.
     */
    private static boolean isUnderPath( String sPath, String sParent ) {
        if( !sPath.startsWith( sParent ) ) return false;
        if( sPath.length() == sParent.length() || sParent.endsWith( "/" ) || sParent.endsWith( "\\" ) ) return true;
        char c = sPath.charAt( sParent.length() );
        return c == '/' || c == '\\';
    }

    /**
     * Adds a new status string to the editable combo box
     * @param e
     */
    protected void add_statusPerformed(ActionEvent e) {
        // Reads the editor's current text, which may not yet be an item in the list.
        String sNewStatus = (String) m_cmbxStatus.getEditor().getItem();
        if( isStatusInsertable( sNewStatus ) ){
            m_pathsLogic.m_vStatus.addElement( sNewStatus );
            m_cmbxStatus.setSelectedItem( sNewStatus );
            // The status is now in the vector, so revalidateEditor turns the text black.
            revalidateEditor(sNewStatus);
         }
    }
    /**
     * A status is insertable only when it is non-empty and not already in the vector, compared
     * with equals.
     */
    protected boolean isStatusInsertable( String sStatus ) {
        return ( !m_pathsLogic.m_vStatus.contains(sStatus) && !sStatus.equals("") );
    }

    /**
     * Removes the current status string from the combo box
     * @param e
     */
    protected void remove_statusPerformed(ActionEvent e) {
        if( m_cmbxStatus.getSelectedIndex() != -1 ) {
            // Removes the first entry in the status vector that equals the selected item.
            m_pathsLogic.m_vStatus.removeElement( m_cmbxStatus.getSelectedItem() );
        }
    }

    /**
     * creates a file chooser if it does not exist
     * then it is called to let user choose existing path and returns this path
     * @return
     */
    protected String getFileChooserPath() {
        String sChoosenPath = null;
        // Configured once: a single host, directories only, and the connector from the logic's
        // center.
        if ( m_fileChooser == null ){
            m_fileChooser = new BFileChooser();
            m_fileChooser.setHostDisplayMode(BFileChooser.SINGLE_HOST_MODE);
            m_fileChooser.setFileSelectionMode(
              JFileChooser.DIRECTORIES_ONLY );
            m_fileChooser.setConnector(m_pathsLogic.m_bcenter.getConnector());
        }

        int nDismissed = m_fileChooser.showSelectPathDialog(this);

        // Any result other than approve, such as cancel, leaves the return value null; on approve
        // the selected directory's absolute path is returned.
        if( nDismissed == JFileChooser.APPROVE_OPTION ) {
            File choosenFile = m_fileChooser.getSelectedFile();
            sChoosenPath = choosenFile.getAbsolutePath();
        }

        return sChoosenPath;
    }

    /**
     * lets the user choose the report path
     * @param e
     */
    void bPathButton1_actionPerformed(ActionEvent e) {
        String sNewPath = getFileChooserPath();
        // On cancel the current report path stays unchanged.
        if( sNewPath != null ) {
            m_txtfReportPath.setText(sNewPath);
        }
    }

    /**
     * Only these two values need copying, because job paths and statuses are edited directly in
     * the logic's vectors.
     */
    protected void retrieveUiValues() {
        m_pathsLogic.m_sReportPath = m_txtfReportPath.getText();
        m_pathsLogic.m_bEnableReport = m_chkbEnableReport.isSelected();
    }

    /**
     *
     * @return  true if a report path is set and at least one job path exists
     */
    public boolean isCompleted() {
        // Complete means a non-empty report path and at least one job path row.
        return ( !( m_txtfReportPath.getText().equals( "" ) )
                && ( m_table.getModel().getRowCount() > 0 ) );
    }

    /**
     * locks access to my features when disabled
     * @param bEnable
     */
    public void setDialogEnabled( boolean bEnable ){
        // Remove is disabled whatever bEnable is, because no row selection is assumed; the
        // selection listener enables it again.
        m_btnAddRemove.setEnabled( bEnable );
        m_btnAddRemove.setEnabled( 6, false );
        bPathButton1.setEnabled( bEnable );
        m_btnAddRemove1.setEnabled( bEnable );
        m_chkbEnableReport.setEnabled( bEnable );
        m_table.setEnabled( bEnable );
    }

    /**
     * reloads my values and renders them
     */
    public void refresh(){
        // Reloads the logic first so the controls below read fresh values. The combo box and table
        // then get new models built on the logic's current vectors.
        init();
        m_txtfReportPath.setText( m_pathsLogic.m_sReportPath );
        m_chkbEnableReport.setSelected( m_pathsLogic.m_bEnableReport );
        ((AbstractTableModel)m_table.getModel()).fireTableDataChanged();
        m_cmbxStatus.setModel( new DefaultComboBoxModel( m_pathsLogic.m_vStatus ) );
        m_table.setModel( new PathsTableModel(this) );
    }
    /**
     * This model contains the job paths
     */
    public static class PathsTableModel extends AbstractTableModel {
        /**
         * Holds no copy of the data; every call reads the panel's logic at that moment.
         */
        private final PathsPanel panel;

       public PathsTableModel(PathsPanel panel){
           this.panel = panel;
        }

       public String  getColumnName(int col){
           // The table has only one column, so the header is the same for any index.
           return "  Job Path";
       }

        /**
        * return the number of columns in the table
        */
       public int getColumnCount(){
          return 1;
       }

        /**
        * return the number of rows in the table, one per job path
        */
       public int getRowCount() {

             return panel.m_pathsLogic.m_vJobPath.size();

       }

       public Object  getValueAt(int row, int col){
            // col is ignored because there is one column; row indexes the job-path vector
            // directly.
            return panel.m_pathsLogic.m_vJobPath.elementAt( row );

        }
    }

    /**
     * Routes every kind of document change to the same recolouring check.
     */
    private class ComboDocumentListener implements DocumentListener{

        public void insertUpdate(DocumentEvent e) {checkItemStatus(e);}
        public void removeUpdate(DocumentEvent e){checkItemStatus(e);}
        public void changedUpdate(DocumentEvent e){checkItemStatus(e);}

       private void checkItemStatus(DocumentEvent e){

           try {
               // Takes the editor's full text, not just the changed part. Any exception is
               // swallowed, which leaves the current colour as it was.
               String text = e.getDocument().getText(0, e.getDocument().getLength());
               revalidateEditor(text);
           } catch (Exception ex) {}
       }
    }
    /**
     * Red marks text that would be accepted as a new status; black means it is empty or already
     * present.
     */
    private void revalidateEditor(String text) {

        if (!isStatusInsertable(text))
            m_Editor.setForeground(Color.BLACK);
        else
            m_Editor.setForeground(Color.RED);
    }
}
