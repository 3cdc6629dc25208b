/*
 * Builds a read-only Swing panel describing one job ticket template: its name, creator,
 * modification date, user groups and the operations it contains. The constructor uses the given
 * Properties or fetches them through WorkflowInfo, and builds the details with bInit only when
 * data is available; otherwise it shows an error message. bInit lays the components out in one
 * GridBagLayout and then calls initUIValues. That method fills them from the template path, the
 * remote file system entry, WorkflowInfo and the template Properties, and maps each step name to
 * an operation from BCenter.
 */
package com.obnetia.brisque.javaFE.fileinfo;

import com.obnetia.brisque.common.ui.BDefaultListCellRenderer;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.BFileSystemView;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.JTServices;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.Operations;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Panel showing information about a job ticket template.
 *
 */

public final class JTTGeneralPanel extends JPanel {


    //Types for our component
    private static final int NAME = 0;
    private static final int CREATOR = 1;
    private static final int DATE = 2;
    private static final int GROUP = 3;

    /**
     * Rows in display order. Each constant also indexes m_TypesText, m_TypesLabels and
     * m_TypesValues, so it must be below the length of this array.
     */
    private final int[] m_Types = {
        NAME,
        CREATOR,
        DATE,
        GROUP,
    };

    private final String[] m_TypesText = {
        "Name:",
        "Creator:",
        "Date:",
        "Group:",
    };

    private final String m_OperationsText = "Operations:";
    private final String m_ErrorText = "Failed to load Template information for ";

    public JTTGeneralPanel(BCenter bc, String jttFullPath) {
        // Passing null makes the other constructor fetch the template data itself.
        this(bc, jttFullPath, null);
    }

    public JTTGeneralPanel(BCenter bc, String jttFullPath, Properties jttData) {

        super(new GridBagLayout());
        setBorder(WorkflowInfo.INFO_PANEL_BORDER);
        setOpaque(false);

        m_BCenter = bc;
        m_TemplateFullPath = jttFullPath;
        m_TemplateData = jttData;

        // A failed fetch is only printed; the data stays null and the error message is shown
        // instead.
        try {
            if(m_TemplateData == null) {
                m_TemplateData = WorkflowInfo.getTemplateData(m_BCenter, m_TemplateFullPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any non-null Properties are accepted as template data.
        if(m_TemplateData != null) {
            bInit();
        }
        else {
            JTextArea txt = new JTextArea(m_ErrorText + m_TemplateFullPath, 2, 30);
            txt.setFocusable(false);
            txt.setEnabled(false);
            txt.setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
            txt.setFont(BUI.getPlainFont());
            txt.setLineWrap(true);
            txt.setWrapStyleWord(true);

            add(txt, new GridBagConstraints());
        }
    }

    private BLabel[] m_TypesLabels;
    private JComponent[] m_TypesValues;

    private BCenter m_BCenter;
    private String m_TemplateFullPath;
    private DefaultListModel m_model = new DefaultListModel();
    private JList m_List = new JList(m_model);
    private Properties m_TemplateData;

    /**
     * Name, Creator and Date each take one row with a plain label value, while Group is a wrapping
     * text area spanning three rows. With the current order, rows 0-2 hold the single values and
     * Group covers 3-5; the separator is on row 6, the Operations label on 7 and the list on 8.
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

        for (int i = 0; i < len; i++) {
            m_TypesLabels[m_Types[i]] = new BLabel(m_TypesText[m_Types[i]]);
            // initUIValues casts these values back to BLabel or JTextArea, so changing a component
            // type here needs the matching cast changed there.
            if(m_Types[i] != GROUP) {
                m_TypesValues[m_Types[i]] = new BLabel();
            }
            else {
                JTextArea txtField = new JTextArea("",1,10);
                txtField.setWrapStyleWord(true);
                txtField.setLineWrap(true);
                txtField.setEditable(false);
                txtField.setFocusable(false);
                txtField.setOpaque(false);
                txtField.setFont(BUI.getPlainFont());
                m_TypesValues[m_Types[i]] = txtField;
            }
            add(m_TypesLabels[m_Types[i]], gbc);
            gbc.gridx++;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            // Only the Group value stretches; because it is the last type, its weight and fill
            // reach no other label row.
            if(m_Types[i] == GROUP) {
                gbc.gridheight = 3;
                gbc.weightx = 1.0;
                gbc.fill = GridBagConstraints.HORIZONTAL;
            }
            add(m_TypesValues[m_Types[i]], gbc);
            gbc.gridwidth = 1;
            gbc.gridx = 0;
            gbc.gridy += gbc.gridheight;
            gbc.gridheight = 1;
        }

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(4,0,10,0);
        add(new BHorizontalSeparator(), gbc);

        // Add the flexible component to the panel
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.gridy++;
        gbc.insets.top = 0;
        gbc.insets.bottom = 6;
        add(new BLabel(m_OperationsText), gbc);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridy++;
        // Extra space below the operations list, which takes all extra height through weighty.
        gbc.insets.bottom = 20;
        add(createOperationsComponent(), gbc);

        initUIValues();
    }

    /**
     * Create the JScrollPane with the JList being used for options
     *
     * @return JComponent
     */
    private JComponent createOperationsComponent(){

        JScrollPane retPane = new JScrollPane(
            m_List,
            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // This method does not disable the list or its scroll pane.
        m_List.setCellRenderer(new BDefaultListCellRenderer());
        BUI.setBStyle(retPane, m_List);

        return retPane;
    }

    /**
     * Formats, through BCenter, the last-modified time of the template's remote directory entry.
     * Returns an empty string when there is no entry or the lookup throws.
     */
    private String getDateString() {
        String dateStr = "";
        try{
            DirEntry de = BFileSystemView.getDirEntry(m_TemplateFullPath, m_BCenter.getRemoteFileSystemAdapter());
            if(de != null) {
                dateStr = m_BCenter.remoteTimeToString(de.getLastModified());
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Fills name, date, groups and creator, then operations. One catch covers them all, so an
     * exception stops the later steps while earlier values stay.
     */
    private void initUIValues() {
        try {
            // Get the name
            ((BLabel)m_TypesValues[NAME]).setText(
                BFileUtils.extractFileName(m_TemplateFullPath, '/', false));

            // Get the date
            ((BLabel)m_TypesValues[DATE]).setText(getDateString());

            // Get the groups
            ((JTextArea)m_TypesValues[GROUP]).setText(
                    WorkflowInfo.getUserGroupsString(m_BCenter, 0 , m_TemplateFullPath));

            // Get the creator
            ((BLabel)m_TypesValues[CREATOR]).setText(JTServices.getUserName(m_TemplateData));

            // Add the steps
            Vector steps = JTServices.getStepsList(m_TemplateData);
            Operations ob = m_BCenter.getOperations();
            // The list stays empty when there is no Operations object or no steps. Each step is
            // taken as an operation name and looked up in order; inserting at i appends because
            // the model starts empty.
            if ((ob != null) && (steps!= null) && (steps.size() > 0)) {
                String nameStr;
                for (int i=0; i<steps.size(); i++) {
                    nameStr = (String)steps.elementAt(i);
                    m_model.add(i, new BWorkflowItem(ob.getOperation(nameStr)));
                }
                m_List.revalidate();
                m_List.repaint();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
