/*
 * Builds a read-only Swing panel describing one hot folder: its path, user groups, template list
 * and printer assignments, plus a button that opens the hot folder setup application. The
 * constructor uses the supplied BCmdHFData or fetches it through WorkflowInfo. Only when that data
 * exists and reports itself as a hot folder does it call bInit; otherwise the panel holds just an
 * error message. bInit lays out every component in one GridBagLayout by moving a shared
 * constraints object down the rows, then calls initUIValues to fill the components from the path
 * and the hot folder data. OpenSetupAction reads the panel's BCenter and path to launch the setup
 * tool.
 */
package com.obnetia.brisque.javaFE.fileinfo;

import com.obnetia.brisque.common.jni.hotFolders.BHFPrinterFeatures;
import com.obnetia.brisque.common.ui.BDefaultListCellRenderer;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.BCmdHFData;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Panel showing information about a hot folder.
 *
 */

public final class HotFolderInfoPanel extends JPanel {

    /**
     * Application key that OpenSetupAction passes to BCenter.startApp, together with the argument
     * array from buildHFSArguments.
     */
    public static final String HFS_KEY = "HFSetupDialog";

    //Types for our component
    private static final int NAME = 0;
    private static final int GROUP = 1;
    private static final int RECURSIVE = 2;
    
    private static final boolean SHOW_ISF = false;

    /**
     * Rows shown in the Path/Group section, in display order. bInit sizes its arrays by this
     * length and indexes them by the constant itself, so every entry must be smaller than the
     * length and have a caption at the same index in m_TypesText.
     */
    private final int[] m_Types = {
        NAME,
        GROUP,
    };
    private final String[] m_TypesText = {
        "Path:",
        "Group:"
    };
    private final String m_TemplatesText = "Templates:";
    private final String m_PrintersText = "Printers:";
    /**
     * Prefix of the message shown instead of the details when the data cannot be loaded; the path
     * is appended to it.
     */
    private final String m_ErrorText = "Failed to load Hot Folder information for ";
    

    public HotFolderInfoPanel(BCenter bc, String hfFullPath) {
        // Passing null makes the other constructor fetch the hot folder data itself.
        this(bc, hfFullPath, null);
    }

    public HotFolderInfoPanel(BCenter bc, String hfFullPath, BCmdHFData hfData) {

        // bInit and the error branch add components with GridBagConstraints, so the layout must be
        // GridBagLayout; the field initializers for m_model and m_List run right after this call,
        // before bInit uses them.
        super(new GridBagLayout());
        setBorder(WorkflowInfo.INFO_PANEL_BORDER);
        setOpaque(false);

        m_BCenter = bc;
        m_HFFullPath = hfFullPath;
        m_HFData = hfData;
        
        // A failed fetch is only printed; m_HFData stays null and the error text is shown below.
        try {
            if(m_HFData == null) {
                m_HFData = WorkflowInfo.getHotFolderData(m_BCenter, m_HFFullPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Data for a path that is not a hot folder is handled the same way as missing data.
        if(m_HFData!=null && m_HFData.isHotFolder()) {
            bInit();
        }
        else {
            // Two rows by thirty columns with word wrapping; disabled and unfocusable, so it only
            // displays the message.
            JTextArea txt = new JTextArea(m_ErrorText + m_HFFullPath, 2, 30);
            txt.setFocusable(false);
            txt.setEnabled(false);
            txt.setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
            txt.setFont(BUI.getPlainFont());
            txt.setLineWrap(true);
            txt.setWrapStyleWord(true);

            add(txt, new GridBagConstraints());
        }
    }

    /**
     * Wrapped text area built in bInit; initUIValues casts it back to JTextArea to set the printer
     * lines.
     */
    private JComponent m_PrintersValue;
    private BLabel[] m_TypesLabels;
    private JComponent[] m_TypesValues;

    private BCenter m_BCenter;
    private String m_HFFullPath;
    /**
     * Template list model, filled once by initUIValues and shown through m_List inside the scroll
     * pane from createTemplatesComponent.
     */
    private DefaultListModel m_model = new DefaultListModel();
    private JList m_List = new JList(m_model);
    private BCmdHFData m_HFData;
    private BButton m_OpenButton;

    /**
     * Lays out rows top to bottom by advancing gbc.gridy. With the current types, Path takes rows
     * 0-2 and Group rows 3-5 (each value spans three rows), then come the separator on row 6, the
     * Templates label on 7 and the list on 8, Printers on 9-10, the second separator on 11 and the
     * button on 12. GridBagLayout copies the constraints on each add, so changing gbc afterwards
     * only affects later components.
     */
    void bInit(){
        int len = m_Types.length;
        m_TypesLabels = new BLabel[len];
        m_TypesValues = new JComponent[len];
        GridBagConstraints gbc = new GridBagConstraints(
                    0,
                    0,
                    1,1,
                    0.0,0.0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    new Insets(0,0,6,6),
                    0,0);

        // Set up the generic Path, Group section
        for (int i = 0; i < len; i++) {
            m_TypesLabels[m_Types[i]] = new BLabel(m_TypesText[m_Types[i]]);
            add(m_TypesLabels[m_Types[i]], gbc);

            // Text values get a read-only, unfocusable, transparent text area that wraps at word
            // boundaries, so long paths and group lists continue on further lines.
            if(m_Types[i] != RECURSIVE) {
                JTextArea txtField = new JTextArea("",1,10);
                txtField.setWrapStyleWord(true);
                txtField.setLineWrap(true);
                txtField.setEditable(false);
                txtField.setFocusable(false);
                txtField.setOpaque(false);
                txtField.setFont(BUI.getPlainFont());
                m_TypesValues[m_Types[i]] = txtField; // Text Field for all other types
            }
            else {
                // Just a trick to allow for special handling of the Recursive
                // section. We don't really set the value of this item
                m_TypesValues[m_Types[i]] = new BLabel();
            }
            gbc.gridx++;
            // The value fills the rest of the row; a text value also spans three rows, takes extra
            // width and stretches horizontally, and these weight and fill settings are still in
            // gbc when the next label is added.
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            if(m_Types[i] != RECURSIVE) {
                gbc.gridheight = 3;
                gbc.weightx = 1.0;
                gbc.fill = GridBagConstraints.HORIZONTAL;
            }
            add(m_TypesValues[m_Types[i]], gbc);
            gbc.gridwidth = 1;
            gbc.gridx = 0;
            // Skip every row the value spans, for example from 0 to 3 after a three-row value,
            // then return to single-row height.
            gbc.gridy += gbc.gridheight;
            gbc.gridheight = 1;
        }
        
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(4,0,10,0);
        add(new BHorizontalSeparator(), gbc);

        // Set up the Templates section
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.gridy++;
        // Editing the shared insets in place is fine because the separator's constraints were
        // already copied when it was added.
        gbc.insets.top = 0;
        gbc.insets.bottom = 6;
        add(new BLabel(m_TemplatesText), gbc);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        // Only the template list gets vertical weight, so it takes up any extra height of the
        // panel.
        gbc.weighty = 1.0;
        gbc.gridy++;
        add(createTemplatesComponent(), gbc);

        // Set up the Printers section
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridy++;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0,0,6,6);
        gbc.gridwidth = 1;
        add(new BLabel(m_PrintersText), gbc);
         JTextArea txtField = new JTextArea("",1,10);
            txtField.setWrapStyleWord(true);
            txtField.setLineWrap(true);
            txtField.setEditable(false);
            txtField.setFocusable(false);
            txtField.setOpaque(false);
            txtField.setFont(BUI.getPlainFont());
        m_PrintersValue = txtField;
        gbc.gridx++;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        // The printers value spans two rows; gridy then skips both, so the separator that follows
        // lands on the next free row.
        gbc.gridheight = 2;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(m_PrintersValue, gbc);

        gbc.gridx = 0;
        gbc.gridy += gbc.gridheight;
        gbc.gridheight = 1;

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(4,0,10,0);
        add(new BHorizontalSeparator(), gbc);

        // Setup the Open Hot Folder Setup button
        m_OpenButton = new BButton(new OpenSetupAction(this));
        gbc.fill=GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.gridy++;
        gbc.gridx = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        // Centred across the full width, unlike the left-anchored rows above.
        gbc.anchor= GridBagConstraints.CENTER;
        gbc.insets = new Insets(0,0,0,0);
        add(m_OpenButton, gbc);

        // Values are filled only after every component exists, since initUIValues casts and writes
        // into m_TypesValues and m_PrintersValue.
        initUIValues();
    }

    /**
     * Create the JScrollPane with the JList being used for options
     *
     * @return JComponent
     */
    private JComponent createTemplatesComponent(){

        JScrollPane retPane = new JScrollPane(
            m_List,
            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        m_List.setCellRenderer(new BDefaultListCellRenderer());
        BUI.setBStyle(retPane, m_List);
        // The list and its scroll pane cannot take focus and the list is disabled, so the template
        // names are for display only.
        retPane.setFocusable(false);
        retPane.setRequestFocusEnabled(false);
        m_List.setFocusable(false);
        m_List.setRequestFocusEnabled(false);
        m_List.setEnabled(false);
        return retPane;
    }

    /**
     * Fills path, groups, templates and printers in that order. One catch covers all of it, so an
     * exception stops the remaining steps while values already set stay. The casts rely on bInit
     * having created text areas for NAME, GROUP and the printers value.
     */
    private void initUIValues() {
        try {
            // Set Path Value
            ((JTextArea)m_TypesValues[NAME]).setText(m_HFFullPath);

            // Set Groups Value
            ((JTextArea)m_TypesValues[GROUP]).setText(
                WorkflowInfo.getUserGroupsString(m_BCenter, 1 , m_HFFullPath));

            // Set Templates List Contents
            String[] templates = m_HFData.getTemplatesNames();
            // A null or empty template array leaves the list empty.
            if ((templates != null) && (templates.length > 0)) {
                String current;
                BWorkflowItem item;
                for (int i=0; i<templates.length; i++) {
                    // Each item shows the file name taken from the template path with '/' as the
                    // separator and keeps the full path as its value.
                    current = BFileUtils.extractFileName(templates[i],'/', false);
                    item = new BWorkflowItem(
                        current,
                        (short) 2,
                        (byte) 17);
                    item.setValue(templates[i]);
                    // The model starts empty and is filled once, so inserting at index i appends
                    // in the array's order.
                    m_model.add(i, item);
                }
                m_List.revalidate();
                m_List.repaint();
            }

            // Set Printers Value
            BHFPrinterFeatures[] pFeatListArray = m_HFData.getPrinterInfo();
            StringBuffer toDisplay = new StringBuffer(50);
            // A null printer array throws here; the catch below then leaves the printers text
            // empty.
            for (int i=0; i< pFeatListArray.length; i++) {
                // The protocol is given by the position in the array
                boolean display = true;
                // The array position selects the protocol label. Positions 0 and 1 are always
                // listed and show none when empty; later positions appear only when non-null. For
                // example, [p0, null, p2] gives "AppleTalk: " plus p0's name, "TCP/IP: none" and
                // "Unsupported: " plus p2's name, one per line.
                switch (i) {
                    case 0:
                       toDisplay.append("AppleTalk");
                       break;
                    case 1:
                       toDisplay.append("TCP/IP");
                       break;
                    default:
                       // No name known. UNSUPPORTED protocol
                       display = (pFeatListArray[i] != null);
                       if (display) {
                           toDisplay.append("Unsupported");
                       }
                       break;
                 }
                 if (display) {
                    toDisplay.append(": ");
                    toDisplay.append((pFeatListArray[i]!=null)?
                                  pFeatListArray[i].getPrinterName():
                                  "none");
                    toDisplay.append("\n");
                 }
            }
            ((JTextArea)m_PrintersValue).setText(toDisplay.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Argument array for the setup application, holding just the hot folder path.
     */
    Object[] buildHFSArguments() {
    
        return new Object[] { m_HFFullPath };
    
    }

    
    /**
     * Button action that opens the hot folder setup application for the owning panel's path.
     */
    private static final class OpenSetupAction extends AbstractAction {
    
        private final HotFolderInfoPanel panel;
    
        public OpenSetupAction(HotFolderInfoPanel panel) {
            super("Open Setup");
            
            this.panel = panel;
        }
        
        public void actionPerformed(ActionEvent e) {
            panel.m_BCenter.startApp(HFS_KEY, panel.buildHFSArguments());
        }

        /**
         * Computed on every query instead of stored: the button is enabled only for a non-null
         * path that is not blank after trimming.
         */
        public boolean isEnabled() {
            return panel.m_HFFullPath != null && panel.m_HFFullPath.trim().length() > 0; 
        }
    
    }

}
