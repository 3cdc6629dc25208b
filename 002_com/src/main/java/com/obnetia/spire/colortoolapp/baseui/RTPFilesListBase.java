/*
 * Shows a modal dialog that lists processed files in a table and reports whether the user opened
 * one. A caller invokes setVisible(), which clears the selection, disables the open button, resets
 * status to CANCEL and blocks until the dialog hides. onOpen() sets APPROVED, takes the selected
 * row's RTPFileInfo from the model and hides the dialog, so the caller can then read the choice
 * through getSelectedJob(). Subclasses build the components in jbInit() and must assign table and
 * open, because both are dereferenced here. FileSizeRenderer shows a Float cell value as megabytes
 * with two decimals.
 */
package com.obnetia.spire.colortoolapp.baseui;

import com.obnetia.spire.colortoolapp.util.QueueDataLoader;
import com.obnetia.pos.imposition.common.models.RTPFileInfo;
import com.obnetia.spire.colortoolapp.util.RTPFilesModel;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public abstract class RTPFilesListBase extends JDialog {
    public static final int CANCEL = 0;
    public static final int APPROVED = 1;
    /**
     * Starts as CANCEL, is reset to CANCEL before each showing, and is set to APPROVED only by
     * onOpen().
     */
    protected int status = CANCEL;

    protected JPanel panel1 = new JPanel();
    protected JPanel m_panel_base;
    protected JPanel m_panel_down;
    public JButton open;
    protected JButton cancel;
    protected JScrollPane scroll;
    protected QueueDataLoader queueLoader = null;
    protected JDialog parent = null;
    public JTable table;
    protected RTPFilesModel model;
    private RTPFileInfo selectedJob = null;
    protected FileSizeRenderer fs_renderer = new FileSizeRenderer(this);

    public RTPFilesListBase(JDialog parent, RTPFilesModel model) {
        // The third argument makes the dialog modal, which is what lets setVisible() wait and
        // return the status after the user closes it.
        super(parent, "", true);

        this.parent = parent;
        this.model = model;
        // jbInit() and setTestabilityIds() run inside this constructor, before any subclass field
        // initializers, and pack() comes last so it sizes the finished components; any exception
        // is printed and the dialog is still constructed.
        try {
            jbInit();
            setTestabilityIds();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onClosing() {
        setVisible(false);
    }


    public RTPFileInfo getSelectedJob() {
        return this.selectedJob;
    }

    protected abstract void jbInit() throws Exception;

    protected abstract void setTestabilityIds();

    /**
     * status is set before the dialog hides, so the blocked setVisible() call sees APPROVED when
     * it returns; the table's selected row index goes to the model as it is.
     */
    public void onOpen() {
        status = APPROVED;
        int sel_ind = table.getSelectedRow();

        selectedJob = model.getInfo(sel_ind);
        onClosing();
    }

    public int setVisible() {
        table.getSelectionModel().clearSelection();
        open.setEnabled(false);
        status = CANCEL;

        super.setVisible(true);

        return status;
    }

    /**
     * Builds fifteen identical sample entries with fixed job fields and a size of 8.5, returning a
     * new list on each call.
     */
    protected ArrayList getRTPFilesList() {
        ArrayList list = new ArrayList();
        RTPFileInfo file;
        for (int i = 0; i < 15; i++) {
            file = new RTPFileInfo();
            file.setJobID(18);
            file.setJobName("Golfer2");
            file.setJobType(0);
            file.setJtName("D:\\Output\\Golfer_2.ps_804908686.jt");
            file.setJobDisplayName("Golfer");
            file.setPagesCount(5);
            file.setFileSize((float) 8.5);

            list.add(file);
        }
        return list;


    }

    public static class FileSizeRenderer extends DefaultTableCellRenderer {
        private final RTPFilesListBase base;

        public FileSizeRenderer(RTPFilesListBase base) {

            this.base = base;
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int column) {
            // The value must be a Float. The steps round it to two decimals: 1234.0 becomes 1.234,
            // then 123.4, rounds to 123 and shows as "1.23 MB"; the sample 8.5 becomes 0.85,
            // rounds to 1 and shows as "0.01 MB".
            Float size_f = (Float) value;
            size_f = size_f / 1000 * 100;
            int size = Math.round(size_f.floatValue());
            float size_r = size / 100.0F;

            setValue(String.valueOf(size_r) + " " + "MB");
            // The background is set on every call because the same renderer component paints every
            // cell, and a colour left from a selected row would otherwise carry over.
            if (isSelected) {
                setBackground(table.getSelectionBackground());
            }
            else {
                setBackground(table.getBackground());
            }

            return this;
        }

    }

}
