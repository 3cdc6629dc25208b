/*
 * Builds the message table view: a JTable over a SortableTableModel, wrapped in a tinted scroll
 * pane, with a status bar along the bottom. The constructor gives every column the same
 * sort-button header renderer and a default text renderer, then overrides the renderer for the
 * type, text and date-time columns and sets preferred widths. Header mouse events go to the
 * model's HeaderListener, which shares the header renderer instance. setProperViewPort scrolls the
 * vertical bar so that a given row sits mid-view.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.spire.simpleaccountapp.SortButtonRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BoundedRangeModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class TablePanel extends JPanel {
    JTable table;
    JScrollPane scrpane;
    MVStatusBar statBar;

    public TablePanel(SortableTableModel model, BCenter bCenter) {
        table = new JTable(model);
        // Stops Swing from rebuilding the column model when the model's structure changes, so the
        // renderers and widths set below are kept.
        table.setAutoCreateColumnsFromModel(false);
        table.setColumnSelectionAllowed(false);
        setLayout(new BorderLayout());

        this.add(table, BorderLayout.CENTER);
        table.setPreferredScrollableViewportSize(new Dimension(850, 400));
        scrpane = new JScrollPane(table);
        this.add(scrpane, BorderLayout.CENTER);
        scrpane.getViewport().setBackground(new Color(255, 255, 235));
        scrpane.getVerticalScrollBar().addMouseListener(new ScrollBarRepaintListener(this));
        scrpane.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
        table.setBackground(new Color(255, 255, 235));
        table.setShowVerticalLines(false);

        SortButtonRenderer srenderer = new SortButtonRenderer();
        TableColumnModel tcmodel = table.getColumnModel();
        Font font = new Font("Dialog", Font.PLAIN, 11);
        DefaultTextRenderer renderer = new DefaultTextRenderer();
        TableCellRenderer tcr;

        // The shared default renderer must go on first, because the later per-column calls replace
        // it on columns 0, 4 and 2.
        for (int i = 0; i < tcmodel.getColumnCount(); i++) {
            tcmodel.getColumn(i).setHeaderRenderer(srenderer);
            tcmodel.getColumn(i).setCellRenderer(renderer);
        }

        tcr = new MsgTypeCellRenderer();
        table.getColumn(SortableTableModel.columns[0]).setCellRenderer(tcr);

        tcr = new DateTimeCellRenderer(bCenter);
        table.getColumn(SortableTableModel.columns[4]).setCellRenderer(tcr);

        tcr = new MsgTextCellRenderer();
        table.getColumn(SortableTableModel.columns[2]).setCellRenderer(tcr);

        table.getColumn(SortableTableModel.columns[2]).setPreferredWidth(300);
        table.getColumn(SortableTableModel.columns[0]).setPreferredWidth(25);
        table.getColumn(SortableTableModel.columns[1]).setPreferredWidth(95);
        // The same srenderer object is passed to the listener, so the listener works on the
        // renderer that draws the headers.
        table.getTableHeader().addMouseListener(model.new HeaderListener(table.getTableHeader(), srenderer));

        statBar = new MVStatusBar();
        this.add(statBar, BorderLayout.SOUTH);
    }

    /**
     * Computes the target scroll value as the row's top y minus half the visible height. For
     * example, a row at y=600 in a 400-pixel-high view gives 600-200=400. BoundedRangeModel clamps
     * a value outside its range, so rows near either end just scroll as far as possible.
     */
    protected void setProperViewPort(int row) {
        BoundedRangeModel brm = scrpane.getVerticalScrollBar().getModel();
        Rectangle rect = table.getCellRect(row, table.convertColumnIndexToView(3), false);
        brm.setValue((int) rect.getY() - (int) (scrpane.getViewport().getViewRect().getHeight() / 2));
        table.repaint();
    }

    public TableModel getModel() {
        return table.getModel();
    }

    public JTable getJTable() {
        return table;
    }
}
