/*
 * Builds an alerts panel around a caller-supplied STableModel, with a right-aligned pair of toggle
 * buttons on top, empty transparent panels padding the other edges and the table in the center.
 * The table is attached only while the panel is shown in a component hierarchy. AlertsBase hands
 * the same model to both its docked and framed beans, so both show the same rows.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class AlertsBean extends JPanel implements AncestorListener {
    /**
     * Passed to STable.setBG and used as the JTable selection background, so a selected row is
     * painted in the same colour as any other row.
     */
    public static final Color BG_COLOR = new Color(255, 255, 235);
    public static final int JOB_TITLE_INDEX = 0;
    public static final int ALERT_DETAILS_INDEX = 1;
    static ResourceBundle m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JLabel jLabelJobName = new JLabel();
    protected JToggleButton jobAlertsToggleButton = new JToggleButton();
    protected JToggleButton systemAlertsToggleButton = new JToggleButton();
    private STableModel stModel = null;
    STable sTable1 = null;
    private AlertBeanCellRenderer renderer = new AlertBeanCellRenderer();

    public AlertsBean(STableModel stModel){
        this.stModel = stModel;
        // Any failure in jbInit is printed and swallowed, so the bean can come out half-built.
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        jLabelJobName.setFont(new Font(jLabelJobName.getFont().getFontName(),Font.BOLD,jLabelJobName.getFont().getSize()));

        jobAlertsToggleButton.setToolTipText(m_resourceBundle.getString("Show_job_alerts"));
        jobAlertsToggleButton.setIcon(BAAUtils.loadImageIcon("Images/alerts_job_off.gif"));
        jobAlertsToggleButton.setSelectedIcon(BAAUtils.loadImageIcon("Images/alerts_job_on.gif"));
        BImageUtils.setImageButtonStyle(jobAlertsToggleButton);
        jobAlertsToggleButton.setFocusable(true);
        jobAlertsToggleButton.setFocusPainted(true);
        jobAlertsToggleButton.setRequestFocusEnabled(true);
  

        systemAlertsToggleButton.setToolTipText(m_resourceBundle.getString("Show_system_alerts"));
        systemAlertsToggleButton.setIcon(BAAUtils.loadImageIcon("Images/alerts_system_off.gif"));
        systemAlertsToggleButton.setSelectedIcon(BAAUtils.loadImageIcon("Images/alerts_system_on.gif"));
        BImageUtils.setImageButtonStyle(systemAlertsToggleButton);
        systemAlertsToggleButton.setFocusable(true);
        systemAlertsToggleButton.setFocusPainted(true);
        systemAlertsToggleButton.setRequestFocusEnabled(true);      

        // Zero gaps keep the two buttons touching, while jPanel1's own flow layout places this
        // group at the right with 10-pixel horizontal and 6-pixel vertical gaps.
        JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        p1.add(jobAlertsToggleButton);
        p1.add(systemAlertsToggleButton);

        jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT,10,6));
        jPanel1.add(p1);
        // The edge panels are not opaque, so this bean's grey background shows through them as a
        // border around the table.
        jPanel1.setOpaque(false);
        jPanel2.setOpaque(false);
        jPanel3.setOpaque(false);
        jPanel4.setOpaque(false);

        // The renderer is installed on a column taken from the model's getCm(), so with a shared
        // model the bean built last sets it. If the model has no column 0, this throws and sTable1
        // stays null.
        stModel.getCm().getColumn(JOB_TITLE_INDEX).setCellRenderer(renderer);
        sTable1 = new STable(stModel);
        sTable1.setBG(BG_COLOR);
        sTable1.getTable().setEnabled(false);
        // Without a header, the column names are not displayed.
        sTable1.getTable().setTableHeader(null);
        sTable1.getTable().setShowHorizontalLines(false);
        sTable1.getTable().setSelectionBackground(BG_COLOR);
        // When one column is resized, only the columns to its right take up the difference.
        sTable1.getTable().setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        this.addAncestorListener(this);




        this.setBackground(new Color(220, 220, 220));
        this.setLayout(new BorderLayout());
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.SOUTH);
        this.add(jPanel3, BorderLayout.WEST);
        this.add(jPanel4, BorderLayout.EAST);
    }

    public STable getSTable(){
        return sTable1;
    }

    public void setJobName(String jobName){
        jLabelJobName.setText(jobName);
    }

    public JToggleButton getJobAlertsToggleButton(){
        return jobAlertsToggleButton;
    }

    public JToggleButton getSystemAlertsToggleButton(){
        return systemAlertsToggleButton;
    }

    /**
     * Called when this panel or an ancestor is made visible or added to a hierarchy. Container.add
     * first removes sTable1 from any parent, so repeated calls leave a single copy in the center.
     */
    public void ancestorAdded(AncestorEvent event) {
        this.add(sTable1,BorderLayout.CENTER);
    }

    /**
     * Called when this panel or an ancestor is hidden or removed, which detaches the table until
     * the next ancestorAdded.
     */
    public void ancestorRemoved(AncestorEvent event) {
        this.remove(sTable1);
    }

    public void ancestorMoved(AncestorEvent event) {
    }


}
