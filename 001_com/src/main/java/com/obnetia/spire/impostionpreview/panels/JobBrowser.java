/*
 * Shows a modal dialog that lists jobs in a sortable three-column table and reports which job the
 * user picked. showJobBrowser builds the dialog and calls show, which blocks until the Open or
 * Cancel action hides the dialog. That action also records in isOpen which button was pressed.
 * Only after Open is the selected row read back through the sorter as a JobFileInfo. A
 * QueueDataLoader is bound to the model and sorter and is cleaned up once the dialog closes.
 * JobRenderer turns each cell value into text according to the column identifier.
 */
package com.obnetia.spire.impostionpreview.panels;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.pos.imposition.common.items.SFilesize;
import com.obnetia.pos.imposition.common.models.JobFileInfo;
import com.obnetia.pos.imposition.common.models.JobTableModel;
import com.obnetia.pos.imposition.common.models.QueueDataLoader;
import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.pos.imposition.common.util.ImpositionUIIDsDefs;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.impositionbuilder.util.CommonDefs;
import com.obnetia.spire.impostionpreview.util.ImpositionCommonDefs;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class JobBrowser extends JDialog implements DocManagerDefs, ImpositionFinalsInterface {

    private STable table;
    private TableSorter sorter;
    /**
     * Bound to the table's model and sorter. showJobBrowser calls its cleanup once the dialog is
     * done, whatever the outcome.
     */
    private QueueDataLoader dataLoader;
    /**
     * Only the Open action sets this to true, so Cancel or closing the window leaves it false and
     * showJobBrowser returns null.
     */
    private boolean isOpen = false;
    private BRoundButton m_jButton_open = new BRoundButton(new ActionOpen());
    private BRoundButton m_jButton_cancel = new BRoundButton(new ActionCancel());

    /**
     * The parent must be non-null because its location and width place this dialog. Setting
     * modality here makes show block until the dialog is hidden.
     */
    public JobBrowser(JDialog parent) {
        super(parent);
        init();
        setModal(true);
        // Places the dialog flush against the parent's right edge, at the same top. For example, a
        // parent at x 100 with width 400 puts this dialog at x 500.
        setLocation(parent.getLocation().x + parent.getWidth(), parent.getLocation().y);
    }

    private void init() {
        InnerPanel centerPanel = new InnerPanel(new GridBagLayout());
        this.setSize(new Dimension(300, 250));
        // The table shows the sorter, not the model, so the table's row indexes are sorter
        // indexes, which getSelectedJob relies on.
        JobTableModel model = new JobTableModel(JobTableModel.getColumnsDefinition());
        sorter = new TableSorter(model);
        sorter.setLastSortedColumn(0);
        table = new STable(sorter);
        // Must run after the STable exists, because it changes that table's columns. The renderer
        // later reads the identifiers set there to choose a format.
        setColumns();
        sorter.sortByColumn(0, true);
        dataLoader = new QueueDataLoader(model, sorter);
        Container cont = getContentPane();
        cont.setLayout(new BorderLayout());

        centerPanel.setBackground(new Color(238, 238, 238));
        centerPanel.add(table, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
        // Table fills the centre and the button strip sits at the bottom.
        cont.add(centerPanel, BorderLayout.CENTER);
        cont.add(getButtonsPanel(), BorderLayout.SOUTH);
        // Runs after the table has been added to the panel, so the font reaches it.
        centerPanel.setFontForAllControl(CommonDefs.DEFAULT_FONT);
        setTitle(TITLE_JOB_BROWSER);
        setTestabilityIDs();
    }

    
    /**
     * Gives the dialog, table, scroll pane and both buttons fixed names that UI tests can look up.
     * Any failure is printed to standard error and does not stop the dialog from opening.
     */
    private void setTestabilityIDs()
    {
        try
        {
            this.setName(ImpositionUIIDsDefs.browseJobsDlg.getID());
            table.getTable().setName(ImpositionUIIDsDefs.jobsTable.getID());
            table.getScrollPane().setName(ImpositionUIIDsDefs.jobsTableScrollPane.getID());
            m_jButton_open.setName(ImpositionUIIDsDefs.selectJobButton.getID());
            m_jButton_cancel.setName(ImpositionUIIDsDefs.cancelJobButton.getID());
        }
        catch (Exception ex)
        {
            System.err.println("!!! JobBrowse Window: setTestabilityIDs exception caught: ");
            ex.printStackTrace(System.err);
        }
    }
    
    
    /**
     * Installs one shared renderer on the first three columns and names them name, pages and size.
     * The model must have at least three columns, or getColumn throws.
     */
    protected void setColumns()
    {
        JobRenderer renderer = new JobRenderer();
        table.getTable().getColumnModel().getColumn(0).setCellRenderer(renderer);
        table.getTable().getColumnModel().getColumn(1).setCellRenderer(renderer);
        table.getTable().getColumnModel().getColumn(2).setCellRenderer(renderer);
        table.getTable().getColumnModel().getColumn(0).setIdentifier(JobTableModel.COLUMN_NAME);
        table.getTable().getColumnModel().getColumn(1).setIdentifier(JobTableModel.COLUMN_PAGES_NAME);
        table.getTable().getColumnModel().getColumn(2).setIdentifier(JobTableModel.COLUMN_SIZE_NAME);
    }

    /**
     * Stacks a separator above a right-aligned row holding the Open and Cancel buttons.
     */
    private JPanel getButtonsPanel()
    {
        JPanel parentButtonsPanel = new JPanel(new BorderLayout());
        parentButtonsPanel.setBackground(new Color(220, 220, 220));
        JPanel m_jPanel_close = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        m_jPanel_close.setBackground(new Color(220, 220, 220));
        m_jPanel_close.add(m_jButton_open);
        m_jPanel_close.add(m_jButton_cancel);
        parentButtonsPanel.add(new SHorizontalSeparator(), BorderLayout.NORTH);
        parentButtonsPanel.add(m_jPanel_close, BorderLayout.SOUTH);

        return parentButtonsPanel;
    }

    public boolean isOpenPressed()
    {
        return isOpen;
    }

    class ActionCancel extends AbstractAction
    {

        public ActionCancel()
        {
            super(ImpositionCommonDefs.CAPTION_CANCEL);
        }

        public void actionPerformed(ActionEvent e)
        {
            hide();
            isOpen = false;
        }
    }

    class ActionOpen extends AbstractAction
    {

        public ActionOpen()
        {
            super(ImpositionCommonDefs.CAPTION_SELECT);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The flag is set within this same event, before the blocked show call returns, so
            // showJobBrowser always reads the updated value.
            hide();
            isOpen = true;
        }
    }

    class ActionClose extends AbstractAction
    {

        public void actionPerformed(ActionEvent e)
        {
        }
    }

    /**
     * Uses the lowest selected row. It returns null when nothing is selected, because the
     * selection model then reports -1.
     */
    public JobFileInfo getSelectedJob()
    {
        JobFileInfo currentJobInfo = null;
        int index = table.getTable().getSelectionModel().getMinSelectionIndex();
        if (index != -1)
        {
            // Asks the sorter for column -1 and casts the result to JobFileInfo. Any other type
            // throws ClassCastException, which showJobBrowser catches.
            currentJobInfo = (JobFileInfo) sorter.getValueAt(index, -1);
            System.out.println("!!! seelcted Job: " + currentJobInfo.getJobDisplayName());
        }
        return currentJobInfo;
    }

    /**
     * Returns null when Cancel is pressed, the window is closed, no row is selected, or reading
     * the selection throws.
     */
    public static JobFileInfo showJobBrowser(JDialog parent)
    {
        JobBrowser browse = new JobBrowser(parent);

        // Blocks here, since the dialog is modal, until a button action or closing the window
        // hides it.
        browse.show();
        JobFileInfo jobInfo2return = null;
        if (browse.isOpenPressed())
        {
            try
            {
                jobInfo2return = browse.getSelectedJob();
            } catch (Exception e)
            {
                e.printStackTrace();
                jobInfo2return = null;
            }
        }
        // Runs whether or not a job was chosen, and only after the selection has been read.
        browse.dataLoader.cleanQueueDataLoader();
        return jobInfo2return;
    }

    // ////////////////////////////////////////////
    // Inner Classes
    class JobRenderer extends DefaultTableCellRenderer
    {
        // Constants
        String ERROR_VALUE = "Error";
        /**
         * Shown in the pages column for counts below zero.
         */
        String UNKNOWN_PAGE_NUMBER = "#";
        String UNKNOWN = "Unknown";

        JobFileInfo jobInfo;
        String columnID;

        /**
         * Formats by column identifier rather than position. A Float in the size column goes
         * through SFilesize. An Integer in the pages column prints as is when zero or more and as
         * # otherwise, so 12 gives 12 and -1 gives #. Any other value shows Error.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {

            // Render value
            if (isSelected)
            {
                // Colours are reset on every call because the single renderer component is reused
                // for all cells and would otherwise keep the last cell's colours.
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            } else
            {
                setBackground(table.getBackground());
                setForeground(table.getForeground());
            }

            // A null value returns early, so the font reset further down is skipped for this cell.
            if (value == null)
            {
                System.out.println("!!! value NULL");
                this.setText(ERROR_VALUE);
                return this;
            }

            String textValue = ERROR_VALUE;

            // The identifier was set in setColumns, and the cast assumes it is a String.
            columnID = (String) table.getColumnModel().getColumn(column).getIdentifier();

            if (columnID.equals(JobTableModel.COLUMN_SIZE_NAME) && value instanceof Float)
            {
                Float fltVal = (Float) value;
                textValue = SFilesize.getFileSize(fltVal.floatValue());
            }
            
            if (columnID.equals(JobTableModel.COLUMN_PAGES_NAME) && value instanceof Integer)
            {
                int intVal = ((Integer) value).intValue();
                if (intVal > -1)
                {
                    textValue = value.toString();
                } else
                {
                    textValue = UNKNOWN_PAGE_NUMBER;
                }
            }
            
            // Checked last, so a String value is shown unchanged in any column, overriding the
            // earlier choices.
            if (value instanceof String)
            {
                textValue = (String)value;
            }
            

            setText(textValue);
            setFont(CommonDefs.DEFAULT_FONT);

            return this;
        }
    }
}
