/*
 * Builds the send-options form: a three-column table of send destinations (a radio marker, the
 * host and the path), add/remove and reorder buttons, and file-handling and queue check boxes. The
 * form is loaded from the shared SendParams in setUIValues() and written back in
 * getValuesFromUI(). Adding or editing a destination opens a host prompt and then a directory
 * chooser. When no connector exists for the chosen host, the panel lists that host's volumes
 * through the local connector, mounts the ones not yet available, shows them in the chooser, and
 * then unmounts only the ones it mounted. The volume arrays and the reused BCmdMount object are
 * shared state, so getVolumes, mountVolumes and unMountVolumes must run in that order.
 */
package com.obnetia.brisque.javaFE.operations.sendDlg;

import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.BrisqueFile;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdMount;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.BConnectorManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class SendOptionsPanel extends JPanel implements BDialogListener {
    /**
     * The same SendParams object that sendLogic holds, so values written here are seen by the send
     * logic.
     */
    private SendParams sendParams; // used for holding data of send operation
    private SendLogic sendLogic;
    ImageIcon addUp;
    ImageIcon addDown;
    ImageIcon removeUp;
    ImageIcon removeDown;
    ImageIcon jt16;

    ImageIcon up;
    ImageIcon down;
    ImageIcon top;
    ImageIcon bottom;
    ImageIcon empty_ii;
    ImageIcon empty_colored_ii;
    /**
     * Created lazily by initBFileChooser() on the first add or double-click, and reused after
     * that.
     */
    private BFileChooser fc;
    String [] columnsNames = new String[] {" ","Host","Send Destination"};
    /**
     * Scratch row reused by every addDestinationToTable call; DefaultTableModel.addRow copies the
     * array's elements into a new row vector.
     */
    private Object[] rowData = new Object[columnsNames.length];
    private SendTableModel model = new SendTableModel(this);
    private JTable jTable1 = new JTable(model) {
        public void tableChanged(TableModelEvent e) {
            super.tableChanged(e);
            // repaint the whole table on every model change
            repaint();
        }
    };
    private JScrollPane jScrollPane1 = new JScrollPane(jTable1);
    /**
     * Holds every row's radio button, so at most one destination is marked at a time.
     */
    private ButtonGroup bGroup = new ButtonGroup();
    private static final Font DIALOG_FONT = new Font("Dialog", Font.PLAIN, 11);
    /**
     * Answer from the last "destination down" confirmation in checkDestHost; getValuesFromUI
     * aborts when it is NO_OPTION.
     */
    private int continueAnyWay = JOptionPane.YES_OPTION;
    BActionButtonsBar  babb = new BActionButtonsBar(BActionButtonsBar.ADD_REMOVE);
    BLabel bLabel1 = new BLabel();
    BLabel bLabel2 = new BLabel();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    BCheckBox bCheckBox1 = new BCheckBox();
    BCheckBox bCheckBox2 = new BCheckBox();
    BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
    BLabel bLabel3 = new BLabel();
    BCheckBox bCheckBox3 = new BCheckBox();
    BCheckBox bCheckBox4 = new BCheckBox();
    BActionButtonsBar  babb1 = new BActionButtonsBar(BActionButtonsBar.TOP_UP_DOWN_BOTTOM);
    ResourceBundle  messages = ResourceBundle.getBundle("MessageBundleDesktop");

    /**
     * Row being re-chosen after a double-click; -1 means a chosen path adds a new row instead.
     * Every chooser outcome except an unhandled return code resets it to -1.
     */
    private int editedDest = -1;
    private JPanel destHostjp;
    private BRoundButton[] buttons;
    private BComboBox bc;
    /**
     * One command object reused for listing, mounting and unmounting volumes; each execute call
     * replaces it with the object the connector returns.
     */
    private BCmdMount cmd;
    /**
     * Parallel arrays filled by splitData, one entry per volume, in sorted order.
     */
    private String[] hosts,types,names,logNames, rorwStatus;
    /**
     * newMountedVolumes[i] is true only for volumes this panel mounted, so unMountVolumes leaves
     * volumes that were already available alone.
     */
    private boolean[] checked,available, newMountedVolumes;

    
    
    /**
     * Builds the components and loads them from the send parameters; any exception is printed and
     * not rethrown, so the panel can be left partly built.
     */
    public SendOptionsPanel(SendLogic send_Logic) {
        sendParams = send_Logic.sendParams;
        sendLogic  = send_Logic;
        try {
            jbInit();
            setUIValues();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lays out all components with absolute bounds on a fixed 487x380 panel (null layout),
     * installs the column renderers and editor, and wires the buttons and the check-box listener.
     */
    private void jbInit() throws Exception {
        jt16      = sendLogic.jteUtils.getFileTypes().getIcon16("jt");
        empty_ii  = new ImageIcon(BImageUtils.createEmptyImage(16,16));
        // A blank icon in the table's selection color, used as the pressed icon while a radio cell
        // is being edited.
        empty_colored_ii = new ImageIcon(BImageUtils.createEmptyImage(16,16,jTable1.getSelectionBackground()));

        this.setBackground(new Color(238, 238, 238));
        this.setMaximumSize(new Dimension(487, 380));
        this.setMinimumSize(new Dimension(487, 380));
        this.setPreferredSize(new Dimension(487, 380));
        this.setLayout(null);
        jScrollPane1.getViewport().setBackground(Color.white);
        jScrollPane1.setOpaque(false);
        jScrollPane1.setBounds(new Rectangle(20, 20, 447, 131));

        // Adding Columns
        model.addColumn(columnsNames[0]);
        model.addColumn(columnsNames[1]);
        model.addColumn(columnsNames[2]);
        
        // Tuning Table   
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Removal and moving treat the selection as one block from its first to its last row,
        // which this single-interval mode ensures.
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.setOpaque(false);

        // Column 0 holds only the 16-pixel radio icon, so it is pinned to 17 pixels.
        jTable1.getColumn(columnsNames[0]).setPreferredWidth(17);
        jTable1.getColumn(columnsNames[0]).setMaxWidth(17);
        jTable1.getColumn(columnsNames[1]).setPreferredWidth(115);
        jTable1.getColumn(columnsNames[2]).setPreferredWidth(313);
        
        jTable1.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

        jTable1.addMouseListener(new SendTableMouseListener(this));
        // End tuning
        
        BUI.setBStyle(jTable1);
        
        // setting up destination column renderer
        TableColumn destination_tc =jTable1.getColumnModel().getColumn(2);
        destination_tc.setCellRenderer(new DestinationRenderer(this));

        TableColumn jt_tc =jTable1.getColumnModel().getColumn(0);
        jt_tc.setCellRenderer(new RadioButtonRenderer());
        // The editor is built on a dummy check box; the real editing component is the row's own
        // radio button, which RadioButtonEditor returns.
        jt_tc.setCellEditor(new RadioButtonEditor(this,new JCheckBox()));


        // adding/removing buttons
        babb.addButtonActionListener(5,
        new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                bButton1_actionPerformed(e);
            }
        });
        babb.addButtonActionListener(6,
        new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                bButton2_actionPerformed(e);
            }
        });
        babb.setEnabled(5,true); // add button
        babb.setEnabled(6,true); //remove button
        babb.setBounds(new Rectangle(20, 157, 40, 16));

        bLabel1.setIcon(jt16);
        bLabel1.setText("The selected destination defines where the Job Ticket will continue");
        bLabel1.setBounds(new Rectangle(20, 183, 385, 20));
        bLabel2.setText("File Handling");
        bLabel2.setBounds(new Rectangle(20, 209, 70, 19));
        bLabel2.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
        bHorizontalSeparator1.setBounds(new Rectangle(94, 219, 373, 12));
        bCheckBox1.setText("Delete Originals after Send");
        bCheckBox1.setBounds(new Rectangle(33, 232, 216, 20));
        // Ticking "Delete Originals" forces and locks "Remove JT from Queue"; see
        // bCheckBox1_itemStateChanged.
        bCheckBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                bCheckBox1_itemStateChanged(e);
            }
        });
        bCheckBox2.setText("Overwrite Files");
        bCheckBox2.setBounds(new Rectangle(33, 252, 206, 20));
        bHorizontalSeparator2.setBounds(new Rectangle(106, 285, 361, 9));
        bLabel3.setText("Queue Options");
        bLabel3.setBounds(new Rectangle(20, 275, 85, 18));
        bLabel3.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
        bCheckBox3.setText("Remove JT from Queue after Send");
        bCheckBox3.setBounds(new Rectangle(33, 298, 250, 20));
        bCheckBox4.setText("Don't send .rsrc directory");
        bCheckBox4.setBounds(new Rectangle(33, 318, 250, 20));
        
        // One listener serves all four move buttons; doMove tells them apart by the action
        // command.
        ActionListener moveActionListener = new ActionListener(){
            public void actionPerformed(ActionEvent e){
                doMove(e);
            }
        };
        babb1.addButtonActionListener(0,moveActionListener);
        babb1.addButtonActionListener(1,moveActionListener);
        babb1.addButtonActionListener(2,moveActionListener);
        babb1.addButtonActionListener(3,moveActionListener);
        babb1.setEnabled(0,true);  // top
        babb1.setEnabled(1,true);  // up
        babb1.setEnabled(2,true);  // down
        babb1.setEnabled(3,true);  // bottom
        babb1.setBounds(new Rectangle(387, 157, 80, 16));

        this.add(jScrollPane1, null);
        this.add(babb, null);
        this.add(bCheckBox4, null);
        this.add(bCheckBox3, null);
        this.add(bLabel1, null);
        this.add(bCheckBox2, null);
        this.add(bHorizontalSeparator2, null);
        this.add(bHorizontalSeparator1, null);
        this.add(bLabel3, null);
        this.add(bLabel2, null);
        this.add(bCheckBox1, null);
        this.add(babb1, null);
    }
    
    /**
     * Rebuilds the table from the stored hosts and paths, marking the row whose index equals
     * getSelectedDest(), then copies the four flags into the check boxes. It assumes dPaths is at
     * least as long as dHosts.
     */
    protected void setUIValues() {
        String [] dHosts = sendParams.getDestinationHosts();
        String [] dPaths = sendParams.getDestinationPaths();
        int sel          = sendParams.getSelectedDest();
        boolean isSelected = false;
        
        // Clears any rows from an earlier load so calling this again does not duplicate
        // destinations.
        if (model.getRowCount()>0) {
        	model.getDataVector().removeAllElements();
        	model.fireTableDataChanged();
        }
        
        for (int i=0; i<dHosts.length
        ; i++) {
            isSelected=(sel==i);
            addDestinationToTable(dHosts[i], dPaths[i], isSelected);
        }

        bCheckBox3.setSelected(sendParams.getRemJT());
        // Records the remove-JT state before bCheckBox1 is set, so unticking "Delete Originals"
        // later restores this value.
        bCheckBox3Selected=bCheckBox3.isSelected();
        bCheckBox1.setSelected(sendParams.getDelOriginalsFiles());
        bCheckBox2.setSelected(sendParams.getOverwriteFiles());
        bCheckBox4.setSelected(sendParams.getDontSendRSRC());
    }

    /**
     * Validates the table and copies it into sendParams; returns false, leaving sendParams
     * unchanged, when there are no rows, when the user declines after a warning, or when the
     * host-check dialog was answered No.
     */
    public boolean getValuesFromUI() {
        // Stays 0 when no radio button is marked, so the first row is then taken as the selected
        // destination.
        int selectedDest=0;
        int rowCount = model.getRowCount();
        if (rowCount ==0){
            System.out.println("THERE IS NO SELECTED DESTINATION IN SEND DIALOG!!!");
            String msgTxt=messages.getString("Send_Dest_Not_Defined");
            BOptionPane.showMessageDialog(null, msgTxt, "Send Dialog", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        String [] destHosts = new String[rowCount];
        String [] destPaths = new String[rowCount];
        String dest ="";
        String host ="";
        String path ="";
        JRadioButton tmp_rb;
        boolean foundSelected = false;
        // The marker search stops at the first marked row, but every row's host and path are still
        // collected.
        for (int r=0; r<rowCount; r++) {
            if (!foundSelected) {
                tmp_rb = (JRadioButton)model.getValueAt(r,0);
                if (tmp_rb.isSelected()) {
                    selectedDest = r;
                    foundSelected=true;
                }
            }
            host = (String)model.getValueAt(r,1);
            path = (String)model.getValueAt(r,2);
            // The table shows paths in DOS form (see addDestinationToTable); they are stored in
            // Unix form.
            path = CharConvertor.dos2unixFormat(path);
            
            destHosts[r] = host;
            destPaths[r] = path;
        }
        String destHost=destHosts[selectedDest];
        // When a connector to the chosen host exists, a host differing from the original
        // destination gets a warning, but only if send messages are shown, this is not the last
        // step and an original host is set.
        if (checkDestHost(destHosts[selectedDest], destPaths[selectedDest])){
            if (sendLogic.jteUtils.shouldShowSendMsgs() &&
                !sendLogic.jteUtils.isLastStep()       &&
                !"".equals(sendParams.getOriginalDestHost()) &&
                !destHost.equals(sendParams.getOriginalDestHost())) {
                // In this mode the user may cancel; answering No returns false before anything is
                // saved.
                if (sendLogic.jteUtils.isSaveBeforeDispode()){
                    String msgTxt=messages.getString("Dest_Was_Changed_Cont");
                    int cont = BOptionPane.showConfirmDialog(null, msgTxt, "Send Dialog", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                    if (cont==JOptionPane.NO_OPTION){
                        return false;
                    }
                }
                else{
                    String msgTxt=messages.getString("Dest_Was_Changed");
                    BOptionPane.showMessageDialog(null, msgTxt, "Send Dialog", JOptionPane.WARNING_MESSAGE);
                }
            }            
        }else{
            // checkDestHost returned false, so it has just asked the user; a No answer aborts the
            // save.
            if (continueAnyWay==JOptionPane.NO_OPTION)
                return false;
        }
        sendParams.setDestinationHosts(destHosts);
        sendParams.setDestinationPaths(destPaths);
        sendParams.setSelectedDest(selectedDest);
        sendParams.setDelOriginalsFiles(bCheckBox1.isSelected());
        sendParams.setOverwriteFiles(bCheckBox2.isSelected());
        sendParams.setRemJT(bCheckBox3.isSelected());
        sendParams.setDontSendRSRC(bCheckBox4.isSelected());
        return true;
    }

    /**
     * Appends one row whose radio button shows a blank icon when unmarked and the job-ticket icon
     * when marked, and which joins bGroup so marking it unmarks the others.
     */
    private void addDestinationToTable(String host, String path, boolean selected){
        JRadioButton jrb = new JRadioButton(empty_ii);
        jrb.setPressedIcon(empty_ii);
        jrb.setSelectedIcon(jt16);
        bGroup.add(jrb);
        if (selected) jrb.setSelected(selected);
        rowData[0]=jrb;
        rowData[1]=host;
        // Paths are kept in DOS form while in the table and converted back in getValuesFromUI.
        path = CharConvertor.unix2dosFormat(path);
        rowData[2]=path;
        model.addRow(rowData);
    }

    /************************************* CLASSES *****************************************************/
    public static class SendTableModel extends DefaultTableModel {
        private final SendOptionsPanel panel;

        public SendTableModel(SendOptionsPanel panel) {
            this.panel = panel;
        }

        /**
         * Only the radio column is editable; host and path change only through the file chooser.
         */
        public boolean isCellEditable(int row,int column) {
            return (column==0);
        }
        /**
         * The column class is taken from the value in row 0.
         */
        public Class getColumnClass(int c){
            return getValueAt(0,c).getClass();
        }
    }// end send table model

    // renders the destination path and shows it as tooltip
    private static class DestinationRenderer extends DefaultTableCellRenderer {
        private final SendOptionsPanel panel;

        public DestinationRenderer(SendOptionsPanel panel){
            this.panel = panel;
            setFont(DIALOG_FONT);
        }
        
        /**
         * Sets the full path as the tooltip so paths wider than the column can still be read.
         */
        public void setValue(Object value) {
            super.setValue(value);
            setToolTipText(value.toString());
        }
    }
    
    /**
     * Renders the row's own JRadioButton stored in the model, painting its background to match row
     * selection.
     */
    class RadioButtonRenderer implements TableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
            if (value == null) return null;
            JRadioButton comp = (JRadioButton)value;
            Color c = isSelected? jTable1.getSelectionBackground() : Color.white;
            comp.setBackground(c);
            comp.setHorizontalAlignment(JRadioButton.CENTER);
            return comp;
        }
    }
    
    /**
     * Edits the radio column by handing out the stored button itself. An item listener is attached
     * while editing and removed in getCellEditorValue, so one click that changes the button ends
     * the edit at once.
     */
    static class RadioButtonEditor extends DefaultCellEditor implements ItemListener {
        private JRadioButton button;
        private final SendOptionsPanel panel;

        public RadioButtonEditor(SendOptionsPanel panel,JCheckBox checkBox) {
            super(checkBox);
            this.panel = panel;
        }

        public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column) {
            if (value == null) return null;
            button = (JRadioButton)value;
            button.addItemListener(this);
            // Keeps the pressed look in the selection color instead of the default pressed
            // rendering while the click is in progress.
            button.setPressedIcon(panel.empty_colored_ii);
            button.setHorizontalAlignment(JRadioButton.CENTER);
            return button;
        }
        
        public Object getCellEditorValue() {
            button.removeItemListener(this);
            return  button;
        }
        
        /**
         * Any state change of the edited button commits the edit immediately.
         */
        public void itemStateChanged(ItemEvent e) {
            super.fireEditingStopped();
        }
    }

    /************************************* ACTION LISTENERS ********************************************/
    /*
     * add button action performed 
     */
    void bButton1_actionPerformed(ActionEvent e) {
        // The host prompt is built once and reused, so hosts typed earlier stay in its combo box.
        if (destHostjp==null) {
            initDestHostPanel();
        }
        int i = BModalDialog.showDialog(this
        , "Destination Host"
        , destHostjp
        , buttons
        , SwingConstants.RIGHT
        , 1);
        // buttons is {cancel, ok}, so index 1 is the "Select path..." button; anything else
        // cancels the add.
        if (i!=1) 
            return;
        
        String s=(String)bc.getSelectedItem();
        
        if ((s==null) || (s.trim().length()==0)){
            return;   
        }
        // A new host typed into the editable combo is added to its list for later use.
        if (((DefaultComboBoxModel) bc.getModel()).getIndexOf(s) == -1){
            bc.addItem(s);   
        }
        
        if (fc == null){
            initBFileChooser();
        }
        // No preselected file is passed, since this is a new destination.
        applyShowBFileChooser(s, null);
    }
    
    /**
     * Opens the directory chooser for host s with bf preselected. With a connector for s, the
     * chooser browses that host directly and shows mounted volumes only when s is the local
     * connector's host. Without one, it falls back to the pseudo-volume path, or shows a
     * connection error and cancels any row edit.
     */
    private void applyShowBFileChooser(String s, BrisqueFile bf) {
        BConnector connector2dest=BConnectorManager.getBConnectorForHost(s);
        if (connector2dest==null) {
            System.out.println("connector2dest == null");
            // Volumes must be listed first because mountVolumes reads names, logNames and
            // available set by splitData.
            if (getVolumes(s)) {
                System.out.println("before setPseudoVolumes");
                mountVolumes(s);
                // Browsing goes through the local connector, with the remote volumes shown as
                // pseudo volumes under host s.
                fc.setConnector(sendLogic.jteUtils.getConnector());
                fc.setShowsMountedVolumes(false);
                fc.setPseudoVolumes(s, names);
                fc.setSelectedFile(bf);
                showBFileChooser();
                // Pseudo volumes are cleared and the temporary mounts undone after the chooser
                // closes, whatever the user picked.
                fc.setPseudoVolumes(null, null);
                unMountVolumes();
                System.out.println("after setPseudoVolumes");
            }else{
                String msgTxt= MessageFormat.format(messages.getString("Failed_Connecting_To"), new Object []{s});
                String msgTitle=messages.getString("Connection_Failed");
                BOptionPane.showMessageDialog(this
                , msgTxt
                , msgTitle
                , JOptionPane.ERROR_MESSAGE);
                editedDest=-1;
            }
            return;
        }

        fc.setConnector(connector2dest);
        // Mounted volumes appear only when the destination is the same host as the local
        // connector.
        boolean shouldShowMounted = s.equals(sendLogic.jteUtils.getConnector().getHostName());
        fc.setShowsMountedVolumes(shouldShowMounted);
        fc.setSelectedFile(bf);
        showBFileChooser();
    }

    private void initDestHostPanel() {
        destHostjp = new JPanel(new FlowLayout(FlowLayout.CENTER,8,20));
        // The combo starts with the local connector's host name and is editable, so any other host
        // can be typed.
        bc = new BComboBox(new Object[] {sendLogic.jteUtils.getConnector().getHostName()});
        bc.setEditable(true);
        bc.setPreferredSize(new Dimension(126, bc.getPreferredSize().height));
        BLabel bl = new BLabel("Host :");
        bl.setFont(BUI.getBoldFont());
        destHostjp.add(bl);
        destHostjp.add(bc);
        destHostjp.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
        destHostjp.setPreferredSize(new Dimension(destHostjp.getPreferredSize().width, 60));

        final BRoundButton ok = new BRoundButton("Select path...");
        BRoundButton cancel = new BRoundButton("Cancel");
        ((JTextField)bc.getEditor().getEditorComponent()).addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String s=((JTextField)bc.getEditor().getEditorComponent()).getText();
                if ((s==null) || (s.trim().length()==0)){
                    return;   
                }
                ok.doClick();
            }
        });

        buttons = new BRoundButton[] {cancel, ok};
    }

    private void initBFileChooser() {
        fc = new BFileChooser();
        fc.setConnector(sendLogic.jteUtils.getConnector());
        fc.setHostDisplayMode(BFileChooser.SINGLE_HOST_MODE);
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY); // directories only
    }

    /**
     * Handles the chooser result: code 0 with a path that duplicates an existing host/path row
     * shows an error; otherwise it replaces the row in editedDest or appends a new row. Code 1
     * only resets editedDest.
     */
    private void showBFileChooser() {
        int returnVal = fc.showSelectPathDialog(this);
        switch (returnVal){
            case 0: // path selected
                String host=fc.getCurrentHostName();
                String path= fc.getSelectedFile().toString();
                if(isAlreadyExist(host, path)) {
                    String msgTxt=MessageFormat.format(messages.getString("Dest_Already_Exist"),new String []{host + path});
                    BOptionPane.showMessageDialog(this, msgTxt, "Send Dialog", JOptionPane.ERROR_MESSAGE);
                    editedDest=-1;
                }
                else if (editedDest!=-1){
                    model.setValueAt(host, editedDest, 1);
                    model.setValueAt(path, editedDest, 2);
                    editedDest=-1;
                }
                else { // add row
                    // The first destination added to an empty table is marked as selected.
                    boolean b = (model.getRowCount()==0?true:false);
                    addDestinationToTable(host, path, b);
                }
                break;
                case 1: // cancelled
                    editedDest=-1;
        }
    }

    /**
     * Asks the server, through the local connector, for the volume list of host and parses it into
     * the parallel arrays. Any exception counts as failure.
     */
    private boolean getVolumes(String host) {
        if (cmd == null){
            cmd = new BCmdMount();
        }
        // 1. Get volumes
        cmd.command = 1;
        cmd.host = host;
        try {
            cmd = (BCmdMount) sendLogic.jteUtils.getConnector().execute(cmd, "BAppServer");
        } catch (Exception e) {
            e.printStackTrace();
            cmd.result=false;
        }
        
        if (cmd.result) {
            String[] volumes = cmd.data;
            System.out.println("volumes = " + BUtils.arrayToString(volumes));
            splitData(cmd.data);

            // The listing is also treated as a failure when the first sorted volume's name differs
            // from its logical name.
            if (names != null && names.length > 0 && !names[0].equals(logNames[0])) {
                cmd.result = false;
            }
        }
        return cmd.result;
    }

    /**
     * Mounts each volume not flagged available, read-only and without auto-mount, and records
     * which mounts succeeded. For example, with available = {true, false}, only the second volume
     * is mounted.
     */
    private void mountVolumes(String host) {
        boolean b = false;
        newMountedVolumes = new boolean[names.length];

        for (int i = 0; i < names.length; i++) {
            if (!available[i]) {
                b = mountVolume(host, names[i], logNames[i], true, false);
                newMountedVolumes[i] = b;
            }
        }
    }
    
    private void unMountVolumes() {
        if (newMountedVolumes != null) {
            for (int i = 0; i < newMountedVolumes.length; i++) {
                if (newMountedVolumes[i]) {
                    unMountVolume(logNames[i]);
                }
            }
        }
    }

    /**
     * Parses entries of up to six colon-separated fields and sorts them by field 3. Each key is
     * rebuilt as field3:field0:field1:field2:field4:field5, so after sorting field 3 becomes the
     * name, field 0 equal to "+" means available, then host, type, logical name and read/write
     * status. For example, "+:h1:t:VOL:L1:rw" becomes the key "VOL:+:h1:t:L1:rw", giving name VOL,
     * available true and logical name L1.
     */
    private void splitData(String [] s) {
        // A null listing gives empty arrays rather than an exception.
        int n = (s != null ? s.length : 0);
        checked = new boolean[n];
        available = new boolean[n];
        hosts = new String[n];
        types = new String[n];
        names = new String[n];
        logNames = new String[n];
        rorwStatus = new String[n];

        String[] data = null;
        String[] sortKeys = new String[n];
        for (int i=0; i<n; i++) {
            data = BUtils.stringToArray(s[i], ":");
            sortKeys[i] = (data.length > 3 ? data[3] : "") + ":" +
                     (data.length > 0 ? data[0] : "") + ":" +
                     (data.length > 1 ? data[1] : "") + ":" +
                     (data.length > 2 ? data[2] : "") + ":" +
                     (data.length > 4 ? data[4] : "") + ":" +
                     (data.length > 5 ? data[5] : "");
        }

        Arrays.sort(sortKeys);
        for (int i=0; i<n; i++) {
            data = BUtils.stringToArray(sortKeys[i], ":");
            names[i] = (data.length > 0 ? data[0] : "");
            available[i] = (data.length > 1 ? data[1].equals("+") : false);
            hosts[i] = (data.length > 2 ? data[2] : "");
            types[i] = (data.length > 3 ? data[3] : "");
            logNames[i] = (data.length > 4 ? data[4] : "");
            rorwStatus[i] = (data.length > 5 ? data[5] : "");
        }
    }
    
    /**
     * Sends command 3 with the host, volume name, logical name and flags; on an exception the
     * previous command object's result is set to false and returned.
     */
    private boolean mountVolume(String host, String name, String logicalName, boolean readOnly, boolean autoMount) {
        System.out.println("in mountVolume :" + host + ";" + name + ";" + logicalName + ";");
        cmd.command = 3;
        cmd.host = host;
        cmd.name = name;
        cmd.logicalName = logicalName;
        cmd.readOnly = readOnly;
        cmd.autoMount = autoMount;
        try {
            cmd = (BCmdMount) sendLogic.jteUtils.getConnector().execute(cmd, "BAppServer");
        }catch (Exception e) {
            e.printStackTrace();
            cmd.result = false;
        }
        System.out.println("mount result = " + cmd.result);
        return cmd.result;
    }

    /**
     * Sends command 5, naming the volume by its logical name, and reports success the same way as
     * mountVolume.
     */
    public boolean unMountVolume(String logicalName) {
        System.out.println("in unMountVolume :" + logicalName);
        cmd.command = 5;
        cmd.name = logicalName;
        try {
            cmd = (BCmdMount) sendLogic.jteUtils.getConnector().execute(cmd, "BAppServer");
        }catch (Exception e) {
            e.printStackTrace();
            cmd.result = false;
        }
        System.out.println("unMount result = " + cmd.result);
        return cmd.result;
    }
    
    /**
     * Duplicates need an exact string match on both host and path.
     */
    private boolean isAlreadyExist(String host, String path){
        int rowCount = model.getRowCount();
        for (int r=0; r<rowCount; r++) {
            if (host.equals((String)model.getValueAt(r,1)) &&
            path.equals((String)model.getValueAt(r,2))){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Removes the selected block of rows; when the marked destination is inside it, the mark first
     * moves to the row just above the block, or else just below it. Removing every row leaves
     * nothing marked.
     */
    void bButton2_actionPerformed(ActionEvent e) {
        // 1. Get selected row
        int [] selected = jTable1.getSelectedRows();
        if (selected.length==0) return;
        int rowCount = model.getRowCount();

        // 2. If the marked destination is removed, mark the row above the selection (or else the one below it)
        int selectedDest = -1;
        for (int r=0; r<rowCount; r++) {
            if (((JRadioButton)model.getValueAt(r,0)).isSelected()) {
                selectedDest = r;
                break;
            }
        }
        if (selectedDest != -1 && (selectedDest>=selected[0]
        && selectedDest<=selected[selected.length-1])) {
            if (selected[0]>0){
                ((JRadioButton)model.getValueAt(selected[0]-1,0)).setSelected(true);
            }
            else if (selected[selected.length-1]<rowCount-1){
                ((JRadioButton)model.getValueAt(selected[selected.length-1]+1,0)).setSelected(true);
            }
        }

        // 3. Remove from model
        int sel_row=-1;
        JRadioButton tmp_rb;
        // Removing from the highest index down keeps the lower indices valid; for selected {1,2},
        // row 2 goes first and row 1 is still row 1.
        for (int i=selected.length-1; i>=0; i--) { // removes backwards!!!
            sel_row = selected[i];
            tmp_rb = (JRadioButton)model.getValueAt(sel_row,0);
            bGroup.remove(tmp_rb);
            model.removeRow(sel_row);
        }
    } // end of remove row 
    
    /**
     * Nothing is done when a dialog closes.
     */
    public void dialogClosed(String appID, Object[] args) {
    }
    
    /**
     * Moves the selected block to the top, up one, down one or to the bottom, then reselects the
     * moved rows at their new positions.
     */
    void doMove(ActionEvent e){
        int [] selected = jTable1.getSelectedRows();
        if (selected.length==0) return;
        
        // 1. Get start and end of selection
        int start = selected[0];
        int end = selected[selected.length-1];
        
        String s = e.getActionCommand();
        switch (BActionButtonsBar.getActionType(s)) {
            case 0 : // top
                // For a block at rows 2..3, moveRow puts it at rows 0..1, which are then selected.
                model.moveRow(start,end,0);
                jTable1.setRowSelectionInterval(0, selected.length-1);
                break;
            case 1 : // up
                if (start>0) {
                    model.moveRow(start,end,start-1);
                    jTable1.setRowSelectionInterval(start-1, (start-1+(selected.length-1)));
                }
                break;
            case 2 : // down
                // Each pass takes the row now at start and reinserts it after the block's old end.
                // For rows r0..r4 with 1..2 selected this gives r0,r3,r1,r2,r4, and rows 2..3 are
                // selected.
                if (end<model.getRowCount()-1) {
                    // rows are moved directly in the data vector
                    Vector dataVector = model.getDataVector();
                    for (int i=start; i<=end; i++) {
                        Object aRow = dataVector.elementAt(start);
                        dataVector.removeElementAt(start);
                        dataVector.insertElementAt(aRow, end+1);
                    }
                    model.fireTableDataChanged();
                    jTable1.setRowSelectionInterval(end+1-(selected.length-1), end+1);
                }
                break;
            case 3 : // bottom
                // Repeatedly moves the row at start to the last index. For r0..r4 with 1..2
                // selected this gives r0,r3,r4,r1,r2, and rows 3..4 are selected.
                int toIndex = model.getRowCount()-1;
                Vector dataVector = model.getDataVector();
                for (int i=start; i<=end; i++) {
                    Object aRow = dataVector.elementAt(start);
                    dataVector.removeElementAt(start);
                    dataVector.insertElementAt(aRow, toIndex);
                }        
                model.fireTableDataChanged();
                jTable1.setRowSelectionInterval(toIndex-(selected.length-1), toIndex);
                break;
        }
    } // end of move
     
    /**
     * Returns false when no connector to the destination host exists and send messages are shown;
     * the user's answer is kept in continueAnyWay.
     */
    private boolean checkDestHost(String destHost,String destPath){
        String dh = destHost;
        
        // With a connector, or when send messages are turned off, the host is accepted without
        // asking.
        BConnector connector2dest=BConnectorManager.getBConnectorForHost(destHost);
        if (connector2dest == null){
            if (sendLogic.jteUtils.shouldShowSendMsgs()){
                String msgTxt= MessageFormat.format(messages.getString("Dest_Down_Or_DiffVer"), new String[]{dh});
                continueAnyWay=BOptionPane.showConfirmDialog(null, msgTxt, "Send Dialog", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                return false;
            }
        }
        return true;
    }
 
    private void setEditedDest(int i){
        editedDest = i;
    }
   
    // mouse listener for SendTable - on double click!
    static class SendTableMouseListener extends MouseAdapter {
        private final SendOptionsPanel panel;

        SendTableMouseListener(SendOptionsPanel panel){
            this.panel = panel;
        }

        /**
         * A double-click re-chooses the selected row's destination: the row's host and path seed
         * the chooser, and editedDest makes the chosen path replace that row instead of adding
         * one.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.isPopupTrigger()) { // do nothing
            }
            else if (e.getClickCount()==2){ // double click
                int i = panel.jTable1.getSelectedRow();
                String host= (String)panel.model.getValueAt(i,1);
                String path = (String)panel.model.getValueAt(i,2);
                if (panel.fc == null)
                    panel.initBFileChooser();
                panel.setEditedDest(i);
                panel.applyShowBFileChooser(host, new BrisqueFile(path, true));
            }
        }
    }
    
    /**
     * Remembers the remove-JT choice while "Delete Originals" forces it on.
     */
    private boolean bCheckBox3Selected;
    /**
     * Ticking "Delete Originals" saves the remove-JT state, then forces it on and locks it;
     * unticking restores the saved state and unlocks it.
     */
    void bCheckBox1_itemStateChanged(ItemEvent e) {
        if (e.getStateChange()==ItemEvent.SELECTED){
            bCheckBox3Selected = bCheckBox3.isSelected();
            bCheckBox3.setSelected(true);
            bCheckBox3.setEnabled(false);
        }
        else{
            bCheckBox3.setSelected(bCheckBox3Selected);
            bCheckBox3.setEnabled(true);
        }
    }
}// end class SendOptionsPanel
