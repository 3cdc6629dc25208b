/*
 * Shows a table of RTP file entries from an RTPFilesModel and lets the user pick one to open or
 * cancel. jbInit builds the whole layout: a padded scroll pane holding a single-selection table,
 * and a button strip below it. Open starts disabled and follows the table's selection after each
 * click. A double-click on a row, or the Open button, calls onOpen. The model is filled directly
 * in test mode and by a QueueDataLoader otherwise.
 */
package com.obnetia.spire.colortoolapp.ui.dialogs;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.colortoolapp.ColorToolDialog;
import com.obnetia.spire.colortoolapp.ColorToolIDsDefs;
import com.obnetia.spire.colortoolapp.baseui.RTPFilesListBase;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.colortoolapp.util.QueueDataLoader;
import com.obnetia.pos.imposition.common.models.RTPFileInfo;
import com.obnetia.spire.colortoolapp.util.RTPFilesModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class RTPFilesListDlg extends RTPFilesListBase {
    static ResourceBundle res = ColorToolsUtils.m_resourceBundle;

    public RTPFilesListDlg(JDialog parent, RTPFilesModel model) {
        super(parent, model);
    }

    /**
     * Names the dialog and its parts with fixed IDs. The buttons, table and scroll pane are only
     * assigned in jbInit, so this must run after jbInit or it throws NullPointerException.
     */
    protected void setTestabilityIds() {
        this.setName(ColorToolIDsDefs.rtpJobsDialog.getID());
        open.setName(ColorToolIDsDefs.openRTPJobBtn.getID());
        cancel.setName(ColorToolIDsDefs.cancelRTPJobBtn.getID());
        table.setName(ColorToolIDsDefs.tableRTPJobs.getID());
        scroll.setName(ColorToolIDsDefs.scrollPaneRTPJobs.getID());
    }

    protected void jbInit() throws Exception {
        this.setTitle(res.getString("RTP_Jobs"));
        panel1 = new JPanel();
        // Button strip for the bottom of the dialog. In BorderLayout.SOUTH only the preferred
        // height of 40 takes effect, because the width is stretched to the dialog.
        m_panel_down = new JPanel() {
                public Dimension getPreferredSize() {
                    return new Dimension(13000, 40);
                }
                // Paints a white line at y=0 and a light gray line at y=1 across the full width,
                // giving a two-pixel separator above the buttons.
                protected void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    int w = this.getSize().width;
                    g.setColor(Color.white);
                    g.drawLine(0, 0, w, 0);
                    g.setColor(Color.lightGray);
                    g.drawLine(0, 1, w, 1);
                }
            };

        m_panel_base = new JPanel();
        m_panel_base.setBackground(CommonDefs.BASE_BACKGROUND);
        m_panel_base.setLayout(new BorderLayout());

        open = new BRoundButton();
        cancel = new BRoundButton();

        // Margin panels: BorderLayout uses the height of the NORTH and SOUTH pads (20) and the
        // width of the WEST and EAST pads (20), so the table gets a 20-pixel border on each side.
        JPanel h_pad_1 = new JPanel() {
                public Dimension getPreferredSize() {
                    return new Dimension(13000, 20);
                }
            };
        JPanel h_pad_2 = new JPanel() {
                public Dimension getPreferredSize() {
                    return new Dimension(13000, 20);
                }
            };
        JPanel v_pad_1 = new JPanel() {
                public Dimension getPreferredSize() {
                    return new Dimension(20, 13000);
                }
            };
        JPanel v_pad_2 = new JPanel() {
                public Dimension getPreferredSize() {
                    return new Dimension(20, 13000);
                }
            };

        h_pad_1.setBackground(CommonDefs.BASE_BACKGROUND);
        h_pad_2.setBackground(CommonDefs.BASE_BACKGROUND);
        v_pad_1.setBackground(CommonDefs.BASE_BACKGROUND);
        v_pad_2.setBackground(CommonDefs.BASE_BACKGROUND);

        table = new JTable(model);
        // Sets starting widths for the first two columns. Columns are looked up by their header
        // name, so this expects the model to give them distinct names.
        table.getColumn(table.getColumnName(0)).setPreferredWidth(210);
        table.getColumn(table.getColumnName(1)).setPreferredWidth(80);

        table.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent ev) {
                    if (ev.getClickCount() == 2) {
                        // rowAtPoint gives -1 when the double-click lands below the last row, and
                        // then nothing opens.
                        int index = table.rowAtPoint(ev.getPoint());
                        if (index == -1) return;
                        onOpen();
                    } else {
                        // Any click count other than two, including one, re-syncs the Open button
                        // with the current selection.
                        int sel_index = table.getSelectedRow();
                        if (sel_index == -1) {
                            open.setEnabled(false);
                        } else {
                            open.setEnabled(true);
                        }
                    }
                }
            });

        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // The third column uses fs_renderer, so the model must have at least three columns.
        table.getColumnModel().getColumn(2).setCellRenderer(fs_renderer);

        scroll = new JScrollPane(table);
        scroll.setBackground(CommonDefs.BASE_BACKGROUND);
        
        m_panel_base.add(h_pad_1 , BorderLayout.NORTH);
        m_panel_base.add(h_pad_2 , BorderLayout.SOUTH);
        m_panel_base.add(v_pad_1 , BorderLayout.WEST);
        m_panel_base.add(v_pad_2 , BorderLayout.EAST);

        m_panel_base.add(scroll , BorderLayout.CENTER);

        open.setText(res.getString("Open"));
        open.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    onOpen();
                }
            });
        // Disabled until a click leaves a row selected.
        open.setEnabled(false);

        cancel.setText(res.getString("Cancel"));
        cancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Status 0 is recorded before onClosing so it is already set as the dialog
                    // closes.
                    status = 0;
                    onClosing();
                }
            });

        JPanel pad_1 = new JPanel() {
                public Dimension getPreferredSize() {
                    return new Dimension(12, 1);
                }
            };
        JPanel pad_2 = new JPanel() {
                public Dimension getPreferredSize() {
                    return new Dimension(8, 1);
                }
            };

        pad_1.setBackground(CommonDefs.ADD_BACKGROUND);
        pad_2.setBackground(CommonDefs.ADD_BACKGROUND);
        m_panel_down.setBackground(CommonDefs.ADD_BACKGROUND);

        // Horizontal gap 0, so the pads set the spacing: from the right edge there are 12 pixels
        // (pad_1), then Cancel, then 8 pixels (pad_2), then Open. The vertical gap of 12 centres
        // the buttons in the 40-pixel strip.
        m_panel_down.setLayout(new FlowLayout(FlowLayout.RIGHT , 0 , 12));
        m_panel_down.add(open);
        m_panel_down.add(pad_2);
        m_panel_down.add(cancel);
        m_panel_down.add(pad_1);

        this.getContentPane().add(m_panel_down , BorderLayout.SOUTH);
        this.getContentPane().add(m_panel_base , BorderLayout.CENTER);

        // In test mode the list is filled directly; otherwise it is loaded from the queue
        if (((ColorToolDialog)parent).isTestMode()) {
            // The parent must be a ColorToolDialog or the cast above throws. Each entry is cast to
            // RTPFileInfo, so the list may hold only that type.
            ArrayList data = getRTPFilesList();
            for (int i=0; i<data.size(); i++) {
                model.addJobInfo((RTPFileInfo)data.get(i));
            }
        } else {
            // The loader is kept in queueLoader and is handed the same model the table shows.
            queueLoader = new QueueDataLoader(model);
            queueLoader.startDataLoading();
        }
    }
}
