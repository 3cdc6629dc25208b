/*
 * The constructor sets both dates to today and builds the field grid, the operations table and the
 * buttons. The table's first column holds one check box per operation, backed by the checked
 * array, and its header holds checkAll through EditableHeader. actionPerformed either copies
 * checkAll's state to every row or, on Export, writes the checked operation names and the trimmed
 * field texts into the logic's public fields before calling exportJobStatus. After Export or
 * Cancel the frame is closed, if one was set.
 */
package com.obnetia.brisque.javaFE.exportJobStatus;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.appclient.Operation;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * The panel of the Export Job Status application: the period of the jobs (from, to), the folder
 * and name of the exported file, and the operations whose steps it lists (a check box each, and
 * one in the header for all). Export hands them to the logic, which writes the parameters and
 * runs the export on the server.
 */
public class EJSPanel extends JPanel implements ActionListener {

    private EJSLogic logic;
    private BInternalFrame frame;

    /**
     * Dates are kept as separate day, month and year texts; they are handed to the logic as
     * trimmed strings and are not parsed or checked here.
     */
    private BTextField fromDay = new BTextField(2), fromMonth = new BTextField(2), fromYear = new BTextField(4);
    private BTextField toDay = new BTextField(2), toMonth = new BTextField(2), toYear = new BTextField(4);
    private BTextField filePath = new BTextField("/dataVolumes", 20);
    private BTextField fileName = new BTextField("JobStatus", 20);

    /**
     * operations and checked are parallel arrays, so checked[i] is the box of operations[i]; both
     * are sized in the constructor from logic.getOperationsList().
     */
    private Operation[] operations;
    private boolean[] checked;
    private BCheckBox checkAll = new BCheckBox();
    private OperationsModel model = new OperationsModel();
    private JTable table;

    public EJSPanel(EJSLogic logic) {
        super(new BorderLayout(0, 8));
        this.logic = logic;
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        setBackground(BUI.getColor("brisque.COLOR_238_238_238"));

        // Both periods start as today, so an untouched form exports a single day.
        Calendar now = Calendar.getInstance();
        setDate(fromDay, fromMonth, fromYear, now);
        setDate(toDay, toMonth, toYear, now);

        JPanel fields = new JPanel(new GridLayout(4, 2, 4, 4));
        fields.setOpaque(false);
        fields.add(new BLabel("From (day, month, year):"));
        fields.add(datePanel(fromDay, fromMonth, fromYear));
        fields.add(new BLabel("To (day, month, year):"));
        fields.add(datePanel(toDay, toMonth, toYear));
        fields.add(new BLabel("Folder:"));
        fields.add(filePath);
        fields.add(new BLabel("File name (.xls):"));
        fields.add(fileName);
        add(fields, BorderLayout.NORTH);

        // The table model reads operations and checked, so both must be set before the JTable is
        // created.
        operations = logic.getOperationsList();
        checked = new boolean[operations.length];
        table = new JTable(model);
        // EditableHeader replaces each column with an EditableHeaderTableColumn, which is why the
        // cast on the next line works; the header must be installed before the column is fetched.
        table.setTableHeader(new EditableHeader(table.getColumnModel()));
        EditableHeaderTableColumn col = (EditableHeaderTableColumn) table.getColumnModel().getColumn(0);
        checkAll.setHorizontalAlignment(SwingConstants.CENTER);
        checkAll.addActionListener(this);
        col.setHeaderValue(Boolean.FALSE);
        // The renderer ignores the header value and always returns checkAll, so the header shows
        // checkAll's current state.
        col.setHeaderRenderer(new TableCellRenderer() {
            public Component getTableCellRendererComponent(JTable t, Object v, boolean s, boolean f, int r, int c) {
                return checkAll;
            }
        });
        // When the header is pressed, EditableHeader places checkAll over the cell through this
        // editor; the toggle then fires actionPerformed through the listener added above.
        col.setHeaderEditor(new DefaultCellEditor(checkAll));
        // Preferred and maximum width are both 22, so the check box column stays narrow while the
        // name column takes the remaining width.
        col.setPreferredWidth(22);
        col.setMaxWidth(22);
        ((EditableHeaderTableColumn) table.getColumnModel().getColumn(1)).setHeaderEditable(false);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(360, 220));
        add(scroll, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.setOpaque(false);
        BRoundButton cancel = new BRoundButton("Cancel");
        cancel.setActionCommand("CANCEL");
        cancel.addActionListener(this);
        BRoundButton export = new BRoundButton("Export");
        export.setActionCommand("EXPORT");
        export.addActionListener(this);
        buttons.add(cancel);
        buttons.add(export);
        add(buttons, BorderLayout.SOUTH);
    }

    private static void setDate(BTextField d, BTextField m, BTextField y, Calendar c) {
        d.setText("" + c.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from zero, hence the +1: January shows as "1".
        m.setText("" + (c.get(Calendar.MONTH) + 1));
        y.setText("" + c.get(Calendar.YEAR));
    }

    private static JPanel datePanel(BTextField d, BTextField m, BTextField y) {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        p.setOpaque(false);
        p.add(d);
        p.add(m);
        p.add(y);
        return p;
    }

    public void setAppInternalFrame(BInternalFrame f) {
        frame = f;
    }

    public void actionPerformed(ActionEvent e) {
        // A header toggle sets every row to checkAll's state, then tells the model that all data
        // changed so the boxes repaint. It returns early, so the frame stays open.
        if (e.getSource() == checkAll) {
            for (int i = 0; i < checked.length; i++)
                checked[i] = checkAll.isSelected();
            model.fireTableDataChanged();
            return;
        }
        if (e.getActionCommand().equals("EXPORT")) {
            // Collects getName (not the display name) of each checked row in table order; with no
            // row checked, the logic receives an empty array.
            ArrayList ops = new ArrayList();
            for (int i = 0; i < operations.length; i++)
                if (checked[i])
                    ops.add(operations[i].getName());
            logic.operations = (String[]) ops.toArray(new String[ops.size()]);
            // The three parameter arrays are always handed over empty from this panel.
            logic.generalParams = new String[0];
            logic.specificParams = new String[0];
            logic.operationsParams = new String[0];
            logic.fromDay = fromDay.getText().trim();
            logic.fromMonth = fromMonth.getText().trim();
            logic.fromYear = fromYear.getText().trim();
            logic.toDay = toDay.getText().trim();
            logic.toMonth = toMonth.getText().trim();
            logic.toYear = toYear.getText().trim();
            logic.filePath = filePath.getText().trim();
            logic.fileName = fileName.getText().trim();
            logic.exportJobStatus();
        }
        // Reached after Export and for Cancel (and any other command), but nothing closes until
        // setAppInternalFrame has been called.
        if (frame != null)
            frame.closeBInternalFrame();
    }

    /**
     * Column 0 is an editable Boolean read from and written to checked; column 1 is the read-only
     * display name of the operation.
     */
    private class OperationsModel extends AbstractTableModel {
        public int getRowCount() {
            return operations.length;
        }

        public int getColumnCount() {
            return 2;
        }

        public String getColumnName(int c) {
            return c == 0 ? "" : "Operations";
        }

        public Class getColumnClass(int c) {
            return c == 0 ? Boolean.class : String.class;
        }

        public boolean isCellEditable(int r, int c) {
            return c == 0;
        }

        public Object getValueAt(int r, int c) {
            return c == 0 ? (Object) Boolean.valueOf(checked[r]) : operations[r].getDisplayName();
        }

        public void setValueAt(Object v, int r, int c) {
            // Any value other than Boolean.TRUE unchecks the row.
            checked[r] = Boolean.TRUE.equals(v);
        }
    }
}
