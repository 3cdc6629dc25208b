/*
 * Shows the parameter data that ConfigInfoLogic returns for the device's logical name. That data
 * is the image size, the number of inks, and two tables listing print qualities with their H and W
 * resolutions, one for color and one for black and white. The constructor only passes the family
 * and logic to AbstractTab. The work happens in init, which builds the fixed-position layout with
 * jbInit, fetches the data through m_Logic and fills the labels and tables. createTable replaces a
 * table's model with a fresh three-column one.
 */
package com.obnetia.brisque.javaFE.configinfo;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.data.config.ConfigInfoLogic;
import com.obnetia.brisque.common.output.data.config.ImproofParametersData;
import com.obnetia.brisque.common.output.ui.BGridLayout;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ImproofParametersPnl extends AbstractTab {

    private JPanel jPanel1 = new JPanel();
    /**
     * Two rows of three cells: the image-size caption with its height and width values, then the
     * ink-count caption and value.
     */
    private BGridLayout gridLayout1 = new BGridLayout(2, 3);
    private BLabel lbImageSize = new BLabel();
    private BLabel lbSizeH = new BLabel();
    private BLabel lbSizeW = new BLabel();
    private BLabel lbNInksVal = new BLabel();
    private BLabel lbNInks = new BLabel();
    private JPanel pnlColorHeader = new JPanel();
    private BLabel lbColorPrintPart = new BLabel();
    private BHorizontalSeparator separator = new BHorizontalSeparator();
    private JPanel pnlColorQ = new JPanel();
    private FlowLayout flowLayout1 = new FlowLayout();
    private JPanel pnlBWHeader = new JPanel();
    private FlowLayout flowLayout2 = new FlowLayout();
    private BLabel lbBWPrintPart = new BLabel();
    private BHorizontalSeparator separator1 = new BHorizontalSeparator();
    private JPanel pnlBWQ = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private BorderLayout borderLayout2 = new BorderLayout();
    private JScrollPane jScrollPane1 = new JScrollPane();
    private JScrollPane jScrollPane2 = new JScrollPane();
    private JTable tblBWQ = new JTable();
    private JTable tblColorQ = new JTable();

    public ImproofParametersPnl(String devFamily, ConfigInfoLogic logic) {
        super(devFamily, logic);
    }

    /**
     * Relies on m_Logic already holding the general data, because the logical name read from it
     * selects which device's parameters are loaded.
     */
    protected void init() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        this.setBackground(OutputDefinitions.DLGCOLOR);
        String logicalName = m_Logic.getGeneralData().getLogicalName();
        ImproofParametersData parametersData = m_Logic.getImproofParametersData(logicalName);
        // The sizes are doubles and are shown in Java's default text form, so 210 appears as
        // 210.0.
        double sizeH    = parametersData.getSizeH();
        double sizeW    = parametersData.getSizeW();
        int inks        = parametersData.getNumberOfInks();
        lbSizeH.setText(String.valueOf(sizeH));
        lbSizeW.setText(String.valueOf(sizeW));
        lbNInksVal.setText(String.valueOf(inks));
        String[] quality = parametersData.getColorQuality();
        String[] resW    = parametersData.getResolutionW();
        String[] resH    = parametersData.getResolutionH();
        // An absent or empty quality list leaves the table with the empty model it was created
        // with, so no columns appear.
        if(quality != null && quality.length > 0)
            createTable(tblColorQ, quality, resH, resW);
        // The black-and-white data has a single resolution array, which fills both the H and W
        // columns of its table.
        quality = parametersData.getBWQuality();
        resW    = parametersData.getBWResolution();
        if(quality != null && quality.length > 0)
            createTable(tblBWQ, quality, resW, resW);
    }

    /**
     * Builds a new model column by column. DefaultTableModel grows the row count to the longest
     * array, so 3 qualities with 2 resolutions give a third row with empty H and W cells. A null
     * array gives an empty column.
     */
    private void createTable(JTable tbl, String[] col0, String[] col1, String[] col2) {
        DefaultTableModel model = new DefaultTableModel();
        model.addColumn("Quality", col0);
        model.addColumn("H", col1);
        model.addColumn("W", col2);
        // Setting a new model replaces any earlier columns and rows of the table.
        tbl.setModel(model);
        tbl.repaint();
    }

    void jbInit() throws Exception {
        // Everything is placed by absolute bounds, stacked top to bottom: parameter grid at y=10,
        // color header at 51, color table at 75, black-and-white header at 144 and its table at
        // 172.
        this.setLayout(null);
        jPanel1.setOpaque(false);
        jPanel1.setBounds(new Rectangle(20, 10, 334, 46));
        jPanel1.setLayout(gridLayout1);
        lbImageSize.setPreferredSize(new Dimension(64, 20));
        lbImageSize.setText("Image Size:");
        lbSizeH.setPreferredSize(new Dimension(50, 17));
        lbSizeH.setText("xxx");
        lbSizeW.setText("xxx");
        lbNInksVal.setText("xxx");
        lbNInks.setPreferredSize(new Dimension(100, 20));
        lbNInks.setText("Number of Inks:");
        pnlColorHeader.setOpaque(false);
        pnlColorHeader.setBounds(new Rectangle(18, 51, 370, 24));
        pnlColorHeader.setLayout(flowLayout1);
        lbColorPrintPart.setMinimumSize(new Dimension(80, 16));
        lbColorPrintPart.setText("Color Print Qualities:");
        separator.setAlignmentX((float) 10.0);
        separator.setPreferredSize(new Dimension(200, 2));
        pnlColorQ.setOpaque(false);
        pnlColorQ.setBounds(new Rectangle(30, 75, 294, 67));
        pnlColorQ.setLayout(borderLayout2);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        pnlBWHeader.setLayout(flowLayout2);
        pnlBWHeader.setOpaque(false);
        pnlBWHeader.setBounds(new Rectangle(14, 144, 370, 24));
        flowLayout2.setAlignment(FlowLayout.LEFT);
        lbBWPrintPart.setMinimumSize(new Dimension(80, 16));
        lbBWPrintPart.setText("Black and White Print Qualities:");
        separator1.setAlignmentX((float) 10.0);
        separator1.setPreferredSize(new Dimension(150, 2));
        pnlBWQ.setOpaque(false);
        pnlBWQ.setBounds(new Rectangle(30, 172, 294, 65));
        pnlBWQ.setLayout(borderLayout1);
        this.add(jPanel1, null);
        jPanel1.add(lbImageSize, null);
        jPanel1.add(lbSizeH, null);
        jPanel1.add(lbSizeW, null);
        jPanel1.add(lbNInks, null);
        jPanel1.add(lbNInksVal, null);
        pnlColorHeader.add(lbColorPrintPart, null);
        pnlColorHeader.add(separator, null);
        this.add(pnlBWHeader, null);
        this.add(pnlBWQ, null);
        // Each table sits in a scroll pane's viewport, and the scroll pane fills the center of its
        // border-laid panel. Long quality lists therefore scroll inside the fixed 294-pixel-wide
        // area.
        pnlBWQ.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(tblBWQ, null);
        this.add(pnlColorQ, null);
        pnlColorQ.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(tblColorQ, null);
        pnlBWHeader.add(lbBWPrintPart, null);
        pnlBWHeader.add(separator1, null);
        this.add(pnlColorHeader, null);
    }

}
