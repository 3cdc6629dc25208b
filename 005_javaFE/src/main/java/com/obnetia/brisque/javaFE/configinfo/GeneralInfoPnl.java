/*
 * Shows a device's general configuration as a two-column grid of caption and value labels inside a
 * fixed-position panel. The constructor first builds the layout through jbInit. It then copies
 * values from GeneralConfigInfoData into the value labels. For TCP/IP, screen boards, port and
 * connection it asks ConfigInfoConst whether the device family supports the field, and hides that
 * grid row when it does not. The ROW_* indexes depend on the pair order used in jbInit.
 */
package com.obnetia.brisque.javaFE.configinfo;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.data.config.ConfigInfoConst;
import com.obnetia.brisque.common.output.data.config.GeneralConfigInfoData;
import com.obnetia.brisque.common.output.ui.BGridLayout;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Rectangle;

import javax.swing.JPanel;

public class GeneralInfoPnl extends JPanel {

    private JPanel jPanel1 = new JPanel();
    /**
     * Seven rows of two cells, one caption/value pair per row, in the order the pairs are added in
     * jbInit.
     */
    private BGridLayout gridLayout1 = new BGridLayout(7, 2);
    private BLabel lbLogicalName = new BLabel();
    private BLabel lbScreenBoardVal = new BLabel();
    private BLabel lbScreenBoard = new BLabel();
    private BLabel lbTcpIpVal = new BLabel();
    private BLabel lbTcpIp = new BLabel();
    private BLabel lbDeviceModelVal = new BLabel();
    private BLabel lbDeviceModel = new BLabel();
    private BLabel lbDeviceTypeVal = new BLabel();
    private BLabel lbDeviceType = new BLabel();
    private BLabel lbLogicalNameVal = new BLabel();
    private BLabel lbConnection = new BLabel();
    private BLabel lbConnectionVal = new BLabel();
    private BLabel lbPort = new BLabel();
    private BLabel lbPortVal = new BLabel();

    /**
     * Zero-based grid rows for the optional fields, matching the add order in jbInit (logical name
     * 0, type 1, model 2, TCP/IP 3, screen boards 4, port 5, connection 6). Reordering those adds
     * means changing these values too.
     */
    public static final int ROW_TCPIP           = 3;
    public static final int ROW_SCREEN_BOARD    = 4;
    public static final int ROW_PORT            = 5;
    public static final int ROW_CONNECTION      = 6;

    public GeneralInfoPnl(String devFamily, GeneralConfigInfoData data) {
        try {
            // A layout failure is only printed, and construction goes on to fill the labels
            // anyway.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        lbLogicalNameVal.setText(data.getLogicalName());
        lbDeviceTypeVal.setText(data.getDeviceType());
        lbDeviceModelVal.setText(data.getDeviceModel());
        if(ConfigInfoConst.isTcpIpEnable(devFamily))
            lbTcpIpVal.setText(data.getDeviceTcpIP());
        else
            gridLayout1.setVisible(ROW_TCPIP, false);
        if(ConfigInfoConst.isScreenBoardEnable(devFamily))
            lbScreenBoardVal.setText(data.getDeviceScreenBoard());
        else
            gridLayout1.setVisible(ROW_SCREEN_BOARD, false);
        // Connection and port keep the literal xxx text set in jbInit unless overwritten here.
        // They are overwritten only for families that enable them; otherwise the whole row is
        // hidden.
        if(!ConfigInfoConst.isConnectionEnable(devFamily))
            gridLayout1.setVisible(ROW_CONNECTION, false);
        else
            lbConnectionVal.setText(data.getPortType());
        // String.valueOf turns the port into its text form, so 9100 becomes "9100".
        if(!ConfigInfoConst.isPortEnable(devFamily))
            gridLayout1.setVisible(ROW_PORT, false);
        else
            lbPortVal.setText(String.valueOf(data.getPort()));
        // The inner panel is made transparent so the grid shows this panel's dialog background
        // color.
        jPanel1.setOpaque(false);
        this.setBackground(OutputDefinitions.DLGCOLOR);
    }

    void jbInit() throws Exception {
        // With no layout manager, the inner panel is placed purely by its bounds: at 20,20, 267 by
        // 171 pixels.
        this.setLayout(null);
        jPanel1.setBounds(new Rectangle(20, 20, 267, 171));
        jPanel1.setLayout(gridLayout1);
        lbLogicalName.setText("Logical Name:");
        lbScreenBoard.setText("Screen Boards:");
        lbTcpIp.setText("TCP/IP address:");
        lbDeviceModel.setText("Device Model:");
        gridLayout1.setVgap(6);
        lbDeviceType.setToolTipText("");
        lbDeviceType.setText("Device Type:");
        lbConnection.setText("Connection:");
        lbConnectionVal.setText("xxx");
        lbPort.setText("Port");
        lbPortVal.setText("xxx");
        this.add(jPanel1, null);
        // Each grid row gets a height of 20, with the vertical gap of 6 set above.
        gridLayout1.setHeight(20);
        jPanel1.add(lbLogicalName, null);
        jPanel1.add(lbLogicalNameVal, null);
        jPanel1.add(lbDeviceType, null);
        jPanel1.add(lbDeviceTypeVal, null);
        jPanel1.add(lbDeviceModel, null);
        jPanel1.add(lbDeviceModelVal, null);
        jPanel1.add(lbTcpIp, null);
        jPanel1.add(lbTcpIpVal, null);
        jPanel1.add(lbScreenBoard, null);
        jPanel1.add(lbScreenBoardVal, null);
        jPanel1.add(lbPort, null);
        jPanel1.add(lbPortVal, null);
        jPanel1.add(lbConnection, null);
        jPanel1.add(lbConnectionVal, null);
    }


}
