/*
 * Shows plate media details for the device: a combo box of plate sets and, for the selected set,
 * its media type, plate height and width, thickness and vendor. init builds the layout with
 * jbInit, fetches MediaData for the logical name from m_Logic, and fills the combo box through
 * init(devFamily, data). Each selection in the combo box reaches cbPlateSet_actionPerformed
 * through the adapter registered in jbInit. That handler rewrites the detail fields from the
 * selected PlateSetData.
 */
package com.obnetia.brisque.javaFE.configinfo;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.data.PlateSetData;
import com.obnetia.brisque.common.output.data.config.ConfigInfoLogic;
import com.obnetia.brisque.common.output.data.config.MediaData;
import com.obnetia.brisque.common.output.ui.BGridLayout;
import com.obnetia.brisque.common.output.ui.BGridLayoutConstrain;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class PlateMediaPanel extends AbstractTab {
    private BLabel lbPlateSet               = new BLabel();
    private BComboBox cbPlateSet            = new BComboBox();
    private BLabel lbVendor                 = new BLabel();
    private BLabel lbVendorVal              = new BLabel();
    private BLabel lbType                   = new BLabel();
    private BLabel lbPlateSize              = new BLabel();
    private BLabel lbThinkness              = new BLabel();
    private BLabel lbThinknessVal           = new BLabel();

    /**
     * Holds the MediaData passed to the last init call.
     */
    MediaData m_data                        = null;
    private BLabel lbH                      = new BLabel();
    private BUnitTextField txtHeightVal     = new BUnitTextField();
    private BLabel lbW                      = new BLabel();
    private BUnitTextField txtWeghtVal      = new BUnitTextField();
    private BLabel lbTypeVal                = new BLabel();
    private JPanel pnlGrid = new JPanel();
    /**
     * Five rows of three cells: plate set, vendor, media type, plate size with height and width,
     * and thickness.
     */
    private BGridLayout gridLayout = new BGridLayout(5,3);
    private BGridLayoutConstrain grid_1_0 = new BGridLayoutConstrain(1, 0);
    private BGridLayoutConstrain grid_2_0 = new BGridLayoutConstrain(2, 0);
    private BGridLayoutConstrain grid_3_0 = new BGridLayoutConstrain(3, 0);
    private BGridLayoutConstrain grid_4_0 = new BGridLayoutConstrain(4, 0);

    public PlateMediaPanel(String devFamily, ConfigInfoLogic logic) {
        super(devFamily, logic);
    }

    /**
     * Fills the combo box from the plate-set list, then selects the first entry. The detail fields
     * change only in cbPlateSet_actionPerformed, driven by the action listener on this combo box.
     */
    void init(String devFamily, MediaData data) {
        this.setBackground(OutputDefinitions.DLGCOLOR);
        m_data = data;
        UpdateUtil.init(cbPlateSet, data.getPlateSetList());
        cbPlateSet.setSelectedIndex(0);
    }

    void jbInit() throws Exception {
        lbPlateSet.setPreferredSize(new Dimension(80, 16));
        lbPlateSet.setText("Plate Set:");
        lbPlateSet.setBounds(new Rectangle(25, 18, 83, 17));
        // The panel itself has no layout manager. Only pnlGrid, placed at 20,20 with a size of 338
        // by 235, is laid out by the grid.
        this.setLayout(null);
        cbPlateSet.setBounds(new Rectangle(133, 18, 115, 21));
        cbPlateSet.addActionListener(new PlateMediaPanel_cbPlateSet_actionAdapter(this));
        lbVendor.setText("Vendor:");
        lbVendor.setBounds(new Rectangle(25, 56, 79, 20));
        lbType.setText("Media Type:");
        lbType.setBounds(new Rectangle(25, 96, 92, 24));
        lbPlateSize.setText("Plate Size:");
        lbPlateSize.setBounds(new Rectangle(25, 144, 74, 22));
        lbThinkness.setText("Plate Thickness:");
        lbThinkness.setBounds(new Rectangle(25, 183, 93, 20));
        lbH.setText("H:");
        lbH.setBounds(new Rectangle(126, 144, 18, 21));
        txtHeightVal.setText("xxx");
        txtHeightVal.setBounds(new Rectangle(144, 144, 48, 19));
        txtHeightVal.setEditable(false);
        lbW.setText("W:");
        lbW.setBounds(new Rectangle(199, 144, 18, 17));
        txtWeghtVal.setText("xxx");
        txtWeghtVal.setBounds(new Rectangle(226, 144, 72, 17));
        txtWeghtVal.setEditable(false);
        lbTypeVal.setText("xxx");
        lbTypeVal.setBounds(new Rectangle(123, 99, 84, 19));
        pnlGrid.setBounds(new Rectangle(20, 20, 338, 235));
        pnlGrid.setLayout(gridLayout);
        pnlGrid.setOpaque(false);
        gridLayout.setHeight(20);
        gridLayout.setVgap(6);
        // Row 0 holds the caption and the combo box. From row 1 on, each caption is added with its
        // own grid_N_0 constraint and its values follow without one, so row 3 takes both the
        // height and width fields.
        pnlGrid.add(lbPlateSet);
        pnlGrid.add(cbPlateSet);
        pnlGrid.add(lbVendor, grid_1_0);
        pnlGrid.add(lbVendorVal);
        pnlGrid.add(lbType, grid_2_0);
        pnlGrid.add(lbTypeVal);
        pnlGrid.add(lbPlateSize, grid_3_0);
        pnlGrid.add(txtHeightVal);
        pnlGrid.add(txtWeghtVal);
        pnlGrid.add(lbThinkness, grid_4_0);
        pnlGrid.add(lbThinknessVal);
        this.add(pnlGrid);
    }

    /**
     * Runs layout before loading data; a layout exception is only printed, and loading still
     * proceeds.
     */
    protected void init() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        String logicalName  = m_Logic.getGeneralData().getLogicalName();
        MediaData data      = m_Logic.getMediaData(logicalName);
        init(m_devFamily, data);
    }

    /**
     * Rebuilds every detail field from the chosen PlateSetData. A null selection, as with an empty
     * combo box, leaves the fields unchanged.
     */
    void cbPlateSet_actionPerformed(ActionEvent e) {
        PlateSetData plateSetData = (PlateSetData)cbPlateSet.getSelectedItem();
        if(plateSetData == null)
            return;
        lbTypeVal.setText(plateSetData.getPlateType());
        Dimension d = plateSetData.getPlateSize();
        // Unit 0 is the fallback when no BCenter is registered in UIManager under brisque.bcenter.
        // Otherwise the unit from its Brisque preferences is used.
        int unit = 0;
        BCenter bcenter = (BCenter)UIManager.get("brisque.bcenter");
        if(bcenter != null)
            unit = bcenter.getBrisquePreferences().getUnit();
        // Precision and unit are applied before setValue, so each value goes into an already
        // configured field. The height field receives the size's height and the width field its
        // width.
        txtHeightVal.setPrecision(6);
        txtWeghtVal.setPrecision(6);
        txtHeightVal.setUnit(unit);
        txtWeghtVal.setUnit(unit);
        txtHeightVal.setValue(d.height);
        txtWeghtVal.setValue(d.width);
        lbThinknessVal.setText(String.valueOf(plateSetData.getThick()));
        lbVendorVal.setText(plateSetData.GetVendor());
    }
}
