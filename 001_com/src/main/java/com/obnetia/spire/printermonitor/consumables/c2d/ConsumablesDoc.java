/*
 * Keeps one shared consumables status table model and refills it from a printer data group. The
 * first ten rows are fixed: five toner cartridges, four drum units and the waste bottle, each with
 * an item cell and a status cell built from a resource key plus the reported integer. Each
 * analyzeCurrentInfo call rewrites the item column and replaces toner, drum and waste status cells
 * where the data has a matching entry. It then drops every row past the waste row and appends a
 * row for each fuser, charge, hole punch or staple scrap entry present. getInstance lazily creates
 * the single instance, and getCurrentInfo hands out its model.
 */
package com.obnetia.spire.printermonitor.consumables.c2d;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

import javax.swing.ImageIcon;

/**
 * The document that fills the consumables status table from the printer data.
 */
public class ConsumablesDoc extends SimplePrinterMonitorDoc {

    /*************************************************************************
     * FIELDS
     *************************************************************************/
    public final static String PERCENT_SYMBOL = "%";
    /**
     * The lazily created shared instance returned by getInstance; it stays null until the first
     * call.
     */
    private static ConsumablesDoc m_thisDoc = null;
    /**
     * Ten fixed rows by two columns (item, status); rows after index 9 are the extended rows that
     * analyzeCurrentInfo removes and re-appends on every pass.
     */
    protected PrinterMonitorTableModel m_currentInfo = new PrinterMonitorTableModel(ConsumablesDoc.MODEL_ROW, ConsumablesDoc.MODEL_COL);
    /**
     * Names looked up in the data group; the toner and drum names select sub-groups, the others
     * select parameters directly on the group.
     */
    private static final String TONER_STATUS_NAME = "TonerCartridgeStatus";
    private static final String DRUM_STATUS_NAME = "DrumStatus";
    private static final String WASTE_STATUS_NAME = "WasteBottleStatus";
    private static final String FUSER_STATUS_NAME = "Fuser";
    private static final String CHARGE_STATUS_NAME = "ChargeCorotron";
    private static final String HOLE_PUNCH_STATUS_NAME = "HolePunchContainer";
    private static final String STAPLES_SCRAP_STATUS_NAME = "StaplesScrapContainer";

    /**
     * Parameter names inside the toner and drum sub-groups; toner black uses the K1 and K2 names,
     * drum black uses the plain black name.
     */
    private static final String CYAN_NAME = "Cyan";
    private static final String MAGENTA_NAME = "Magenta";
    private static final String YELLOW_NAME = "Yellow";
    private static final String BLACK_NAME = "Black";
    private static final String BLACK_NAME_K1 = "Black K1";
    private static final String BLACK_NAME_K2 = "Black K2";

    /**
     * Resource keys; status cells append the reported integer to them, so a drum value of 3 looks
     * up "DrumStatusC2D3".
     */
    private static final String TONER_STATUS_KEY = "TonerStatusC2D";
    private static final String TONER_STATUS_C_KEY = "TonerCartridgeCyanC2D";
    private static final String TONER_STATUS_M_KEY = "TonerCartridgeMagentaC2D";
    private static final String TONER_STATUS_Y_KEY = "TonerCartridgeYellowC2D";
    private static final String TONER_STATUS_K1_KEY = "TonerCartridgeBlack_1_C2D";
    private static final String TONER_STATUS_K2_KEY = "TonerCartridgeBlack_2_C2D";
    private static final String DRUM_STATUS_KEY = "DrumStatusC2D";
    private static final String DRUM_STATUS_C_KEY = "DrumCRUCyanC2D";
    private static final String DRUM_STATUS_M_KEY = "DrumCRUMagentaC2D";
    private static final String DRUM_STATUS_Y_KEY = "DrumCRUYellowC2D";
    private static final String DRUM_STATUS_K_KEY = "DrumCRUBlackC2D";
    private static final String WASTE_STATUS_KEY = "WasteBottleStatusC2D";
    private static final String FUSER_STATUS_KEY = "FuserStatusShizafon";
    private static final String CHARGE_STATUS_KEY = "ChargeCorotronStatusShizafon";
    private static final String HOLE_PUNCH_STATUS_KEY = "HolePunchContainerStatusShizafon";
    private static final String STAPLES_SCRAP_STATUS_KEY = "StaplesScrapContainerStatusShizafon";
    private static final String CYAN_KEY = "Cyan";
    private static final String MAGENTA_KEY = "Magenta";
    private static final String YELLOW_KEY = "Yellow";
    private static final String BLACK_KEY = "Black";

    /**
     * Row indices must stay below MODEL_ROW, and WASTE_ROW must be the last fixed row because the
     * cleanup loop keeps rows up to it.
     */
    private static final int MODEL_COL = 2;
    private static final int MODEL_ROW = 10;
    private static final int TONER_C_ROW = 0;
    private static final int TONER_M_ROW = 1;
    private static final int TONER_Y_ROW = 2;
    private static final int TONER_K1_ROW = 3;
    private static final int TONER_K2_ROW = 4;
    private static final int DRUM_C_ROW = 5;
    private static final int DRUM_M_ROW = 6;
    private static final int DRUM_Y_ROW = 7;
    private static final int DRUM_K_ROW = 8;
    private static final int WASTE_ROW = 9;
    private static final int ITEM_COL = 0;
    private static final int STATUS_COL = 1;

    /*************************************************************************
     * CONSTRUCTORS
     *************************************************************************/
    protected ConsumablesDoc() {
        // getInstance calls this and then initCurrentInfo; constructing directly skips that second
        // step.
        super("ConsumablesStatus");	
    }

    /*************************************************************************
     * METHODS
     *************************************************************************/
    public static ConsumablesDoc getInstance() {
        // The first call builds the instance and runs initCurrentInfo on it once; every later call
        // returns that same object without reinitialising.
        if (m_thisDoc == null) {
            m_thisDoc = new ConsumablesDoc();
            m_thisDoc.initCurrentInfo();
        } // end of if ((m_thisDoc==null))
        return m_thisDoc;
    } // end of public static ConsumablesDoc getInstance()

    /* Get the current info. */
    @Override
    public PrinterMonitorTableModel getCurrentInfo() {
        // Always the same model object, so a JTable bound to it sees each refresh in place rather
        // than needing a new model.
        return m_currentInfo;
    }

    /**
     * Refreshes the table from the given group; a null group leaves the table unchanged. The order
     * matters: fixed rows are filled first, then extra rows are trimmed, then extended rows are
     * appended at the end.
     */
    @Override
    protected void analyzeCurrentInfo(IDataGroup resource) {
        // One try covers every step, so an exception skips whatever steps follow it and leaves the
        // cells already written in place.
        if (resource != null) {
            try {
                /***************************************************************
                 * GET ITEM COLUMN
                 ***************************************************************/
                setItemCol();

                /***************************************************************
                 * GET TONER CARTRIDGE STATUS
                 ***************************************************************/
                setTonerCartridgeStatusCol(resource);

                /***************************************************************
                 * GET DRUM STATUS
                 ***************************************************************/
                setDrumStatusCol(resource);

                /***************************************************************
                 * GET WASTE BOTTLE STATUS
                 ***************************************************************/
                IDataParam param = resource.getIDataParamByName(WASTE_STATUS_NAME);
                // A missing waste entry leaves the status cell from the previous pass; the cell
                // has no image key, only the key with the value appended.
                if (param != null) {
                    int value = param.getIntValue();
                    PrinterMonitorCell cell = this.getPrinterMonitorCell(null, WASTE_STATUS_KEY + value);
                    m_currentInfo.setValueAt(cell, ConsumablesDoc.WASTE_ROW, ConsumablesDoc.STATUS_COL);
                }

                // clean up extended row
                int rowCount = m_currentInfo.getRowCount();
                // Walks from the last row down to index 10 so removals do not shift rows still to
                // be removed; with 13 rows it removes 12, 11, then 10. Without this, each refresh
                // would stack another set of extended rows.
                for (int i = rowCount - 1; i > ConsumablesDoc.WASTE_ROW; i--) {
                    m_currentInfo.removeRow(i);
                }

                /** ***************************************************************
                 * GET FUSER STATUS
                 ************************************************************** */
                this.setExtRow(resource, FUSER_STATUS_NAME, FUSER_STATUS_KEY);

                /** ***************************************************************
                 * GET CHARGE CORROTRON STATUS
                 ************************************************************** */
                this.setExtRow(resource, CHARGE_STATUS_NAME, CHARGE_STATUS_KEY);

                /** ***************************************************************
                 * GET HOLE PUNCH CONTAINER STATUS
                 ************************************************************** */
                this.setExtRow(resource, HOLE_PUNCH_STATUS_NAME, HOLE_PUNCH_STATUS_KEY);

                /** ***************************************************************
                 * GET STAPLE SCRAP CONTAINER STATUS
                 ************************************************************** */
                this.setExtRow(resource, STAPLES_SCRAP_STATUS_NAME, STAPLES_SCRAP_STATUS_KEY);

            } catch (Exception e) {
                // The error goes to both the document log and standard output.
                this.logInfo("ConsumablesDoc:: analyzeCurrentInfo Exception: " + e.getMessage());
                System.out.println("ConsumablesDoc:: analyzeCurrentInfo Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Rewrites the label cell of every fixed row on each pass; the colour key goes in the first
     * argument, the slot getTonerPrinterMonitorCell uses for its image key, and the waste row
     * passes null there. Black is used for both toner K rows and the drum K row.
     */
    protected void setItemCol() {
        m_currentInfo.setValueAt(getPrinterMonitorCell(CYAN_KEY, TONER_STATUS_C_KEY), TONER_C_ROW, ITEM_COL);
        m_currentInfo.setValueAt(getPrinterMonitorCell(MAGENTA_KEY, TONER_STATUS_M_KEY), TONER_M_ROW, ITEM_COL);
        m_currentInfo.setValueAt(getPrinterMonitorCell(YELLOW_KEY, TONER_STATUS_Y_KEY), TONER_Y_ROW, ITEM_COL);
        m_currentInfo.setValueAt(getPrinterMonitorCell(BLACK_KEY, TONER_STATUS_K1_KEY), TONER_K1_ROW, ITEM_COL);
        m_currentInfo.setValueAt(getPrinterMonitorCell(BLACK_KEY, TONER_STATUS_K2_KEY), TONER_K2_ROW, ITEM_COL);
        m_currentInfo.setValueAt(getPrinterMonitorCell(CYAN_KEY, DRUM_STATUS_C_KEY), DRUM_C_ROW, ITEM_COL);
        m_currentInfo.setValueAt(getPrinterMonitorCell(MAGENTA_KEY, DRUM_STATUS_M_KEY), DRUM_M_ROW, ITEM_COL);
        m_currentInfo.setValueAt(getPrinterMonitorCell(YELLOW_KEY, DRUM_STATUS_Y_KEY), DRUM_Y_ROW, ITEM_COL);
        m_currentInfo.setValueAt(getPrinterMonitorCell(BLACK_KEY, DRUM_STATUS_K_KEY), DRUM_K_ROW, ITEM_COL);
        m_currentInfo.setValueAt(getPrinterMonitorCell(null, WASTE_STATUS_KEY), WASTE_ROW, ITEM_COL);
    }

    /**
     * Buckets a percentage to the nearest icon step: 0–10 gives 0, 11–35 gives 25, 36–60 gives 50,
     * 61–85 gives 75, 86–100 gives 100, so 47 gives 50. Negative values or values over 100 come
     * back unchanged.
     */
    protected int getTonerImageValue(int currentValue) {
        int imageValue = 0;
        if ((currentValue >= 0) && (currentValue <= 10))
            imageValue = 0;
        else if ((currentValue >= 11) && (currentValue <= 35))
            imageValue = 25;
        else if ((currentValue >= 36) && (currentValue <= 60))
            imageValue = 50;
        else if ((currentValue >= 61) && (currentValue <= 85))
            imageValue = 75;
        else if ((currentValue >= 86) && (currentValue <= 100))
            imageValue = 100;
        else
            imageValue = currentValue;

        return imageValue;
    }

    /**
     * A value from 0 to 100 yields a cell with text such as "47%" and, when the image key is not
     * null, the loaded icon described by that same text. A value over 100 is treated as a status
     * code and the cell comes from the key with the value appended. A negative value yields empty
     * text.
     */
    protected static PrinterMonitorCell getTonerPrinterMonitorCell(String imageKey, int value) {
        ImageIcon icon = null;
        String display = "";
        if (value > 100) {
            return getPrinterMonitorCell(imageKey, TONER_STATUS_KEY + value);
        } else if ((value >= 0) && (value <= 100)) {
            display = value + PERCENT_SYMBOL;
        }
        // display is never null at this point, so the icon gets a description whenever it loaded.
        if (imageKey != null) {
            icon = loadPrinterMonitorIcon(imageKey);
        }
        if ((icon != null) && (display != null)) {
            icon.setDescription(display);
        }
        return new PrinterMonitorCell(icon, display);
    }

    /**
     * Each toner cell's image key is the toner key plus the bucketed value; a reading of 47 uses
     * image key "TonerStatusC2D50" with text "47%", while 120 uses "TonerStatusC2D120" for both. A
     * missing group or colour leaves that row's old cell in place.
     */
    protected void setTonerCartridgeStatusCol(IDataGroup resource) {
        IDataGroup tonerGroup = resource.getIDataGroupByName(TONER_STATUS_NAME);
        if (tonerGroup != null) {
            IDataParam param = tonerGroup.getIDataParamByName(CYAN_NAME);
            if (param != null) {
                int value = param.getIntValue();
                int imageValue = getTonerImageValue(value);
                PrinterMonitorCell cell = getTonerPrinterMonitorCell(TONER_STATUS_KEY + imageValue, value);
                m_currentInfo.setValueAt(cell, ConsumablesDoc.TONER_C_ROW, ConsumablesDoc.STATUS_COL);
            }
            param = tonerGroup.getIDataParamByName(MAGENTA_NAME);
            if (param != null) {
                int value = param.getIntValue();
                int imageValue = getTonerImageValue(value);
                PrinterMonitorCell cell = getTonerPrinterMonitorCell(TONER_STATUS_KEY + imageValue, value);
                m_currentInfo.setValueAt(cell, ConsumablesDoc.TONER_M_ROW, ConsumablesDoc.STATUS_COL);
            }
            param = tonerGroup.getIDataParamByName(YELLOW_NAME);
            if (param != null) {
                int value = param.getIntValue();
                int imageValue = getTonerImageValue(value);
                PrinterMonitorCell cell = getTonerPrinterMonitorCell(TONER_STATUS_KEY + imageValue, value);
                m_currentInfo.setValueAt(cell, ConsumablesDoc.TONER_Y_ROW, ConsumablesDoc.STATUS_COL);
            }
            param = tonerGroup.getIDataParamByName(BLACK_NAME_K1);
            if (param != null) {
                int value = param.getIntValue();
                int imageValue = getTonerImageValue(value);
                PrinterMonitorCell cell = getTonerPrinterMonitorCell(TONER_STATUS_KEY + imageValue, value);
                m_currentInfo.setValueAt(cell, ConsumablesDoc.TONER_K1_ROW, ConsumablesDoc.STATUS_COL);
            }
            param = tonerGroup.getIDataParamByName(BLACK_NAME_K2);
            if (param != null) {
                int value = param.getIntValue();
                int imageValue = getTonerImageValue(value);
                PrinterMonitorCell cell = getTonerPrinterMonitorCell(TONER_STATUS_KEY + imageValue, value);
                m_currentInfo.setValueAt(cell, ConsumablesDoc.TONER_K2_ROW, ConsumablesDoc.STATUS_COL);
            }
        } // end of if ((tonerGroup!=null))
    }

    /**
     * Same pattern as the toner column but with no image key, and the status text key is the drum
     * key plus the raw value. The local named tonerGroup holds the drum sub-group.
     */
    protected void setDrumStatusCol(IDataGroup resource) {
        IDataGroup tonerGroup = resource.getIDataGroupByName(DRUM_STATUS_NAME);
        if (tonerGroup != null) {
            IDataParam param = tonerGroup.getIDataParamByName(CYAN_NAME);
            if (param != null) {
                int value = param.getIntValue();
                PrinterMonitorCell cell = this.getPrinterMonitorCell(null, DRUM_STATUS_KEY + value);
                m_currentInfo.setValueAt(cell, ConsumablesDoc.DRUM_C_ROW, ConsumablesDoc.STATUS_COL);
            }
            param = tonerGroup.getIDataParamByName(MAGENTA_NAME);
            if (param != null) {
                int value = param.getIntValue();
                PrinterMonitorCell cell = this.getPrinterMonitorCell(null, DRUM_STATUS_KEY + value);
                m_currentInfo.setValueAt(cell, ConsumablesDoc.DRUM_M_ROW, ConsumablesDoc.STATUS_COL);
            }
            param = tonerGroup.getIDataParamByName(YELLOW_NAME);
            if (param != null) {
                int value = param.getIntValue();
                PrinterMonitorCell cell = this.getPrinterMonitorCell(null, DRUM_STATUS_KEY + value);
                m_currentInfo.setValueAt(cell, ConsumablesDoc.DRUM_Y_ROW, ConsumablesDoc.STATUS_COL);
            }
            param = tonerGroup.getIDataParamByName(BLACK_NAME);
            if (param != null) {
                int value = param.getIntValue();
                PrinterMonitorCell cell = this.getPrinterMonitorCell(null, DRUM_STATUS_KEY + value);
                m_currentInfo.setValueAt(cell, ConsumablesDoc.DRUM_K_ROW, ConsumablesDoc.STATUS_COL);
            }
        } // end of if ((tonerGroup!=null))
    }

    /**
     * Appends one row only when the named parameter exists on the top-level group: an item cell
     * from the bare key and a status cell from the key plus the value. Its own catch means a
     * failure here still lets the later extended rows be added.
     */
    protected void setExtRow(IDataGroup resource, String statusName, String statusKey) {
        try {
            System.out.println("statusName: " + statusName);
            IDataParam param = resource.getIDataParamByName(statusName);
            if (param != null) {
                // Two entries, matching the item and status columns of the model.
                Object[] rowValue = new Object[2];
                rowValue[0] = getPrinterMonitorCell(null, statusKey);

                int value = param.getIntValue();
                System.out.println("statusNameValue: " + value);
                // An exception from getIntValue above reaches the catch before addRow, so no
                // partial row is added.
                rowValue[1] = getPrinterMonitorCell(null, statusKey + value);
                m_currentInfo.addRow(rowValue);
            }

        } catch (Exception e) {
            this.logInfo("ConsumablesDoc:: setExtRow Exception: " + e.getMessage());
            System.err.println("ConsumablesDoc:: setExtRow Exception: " + e.getMessage());
        }
    }

} // end of public class ConsumablesDoc
