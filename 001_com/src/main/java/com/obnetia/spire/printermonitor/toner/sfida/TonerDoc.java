/*
 * Builds a four-row, three-column status table for the cyan, magenta, yellow and black
 * consumables, and shares it through one lazily created instance. getInstance constructs the
 * document, which passes "ConsumablesStatus" to the superclass and allocates the model, and then
 * calls the inherited initCurrentInfo. analyzeCurrentInfo fills the item column for every color.
 * It then fills the toner column from the "TonerStatus" sub-group and the dispenser column from
 * the "DispenserStatus" sub-group. Each cell comes from getPrinterMonitorCell, using a key made of
 * a prefix plus the received integer value.
 */
package com.obnetia.spire.printermonitor.toner.sfida;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

/**
 * @see SimplePrinterMonitorDoc
 * (this class has been designed as singleton)
 */
public class TonerDoc extends SimplePrinterMonitorDoc {

  /**
   * Holds the single instance; it is set on the first getInstance call and never reset here.
   */
  private static TonerDoc m_thisDoc = null;

  /**
   * The same model object is handed out by getCurrentInfo, so cells written by the analyze methods
   * reach whoever displays it.
   */
  protected PrinterMonitorTableModel m_currentInfo;

  /**
   * Names looked up inside the received data group and its sub-groups.
   */
  private static final String TONER_STATUS_NAME = "TonerStatus";
  private static final String DISPENSER_STATUS_NAME = "DispenserStatus";
  private static final String CYAN_NAME = "Cyan";
  private static final String MAGENTA_NAME = "Magenta";
  private static final String YELLOW_NAME = "Yellow";
  private static final String BLACK_NAME = "Black";

  /**
   * Prefixes for the cell lookup keys; the status keys get the received integer appended.
   */
  private static final String TONER_STATUS_KEY = "TonerStatus";
  private static final String DISPENSER_STATUS_KEY = "DispenserStatus";
  private static final String CYAN_KEY = "Cyan";
  private static final String MAGENTA_KEY = "Magenta";
  private static final String YELLOW_KEY = "Yellow";
  private static final String BLACK_KEY = "Black";
  /**
   * One column each for item, toner and dispenser, and one row per color; the constructor passes
   * rows first, then columns.
   */
  private static final int MODEL_COL = 3;
  private static final int MODEL_ROW = 4;
  /**
   * Row order fixes the display order of the colors.
   */
  private static final int CYAN_ROW = 0;
  private static final int MAGENTA_ROW = 1;
  private static final int YELLOW_ROW = 2;
  private static final int BLACK_ROW = 3;
  private static final int ITEM_COL = 0;
  private static final int TONER_COL = 1;
  private static final int DISPENDER_COL = 2;

  /**
   * Protected so that callers go through getInstance, which also runs initCurrentInfo after
   * construction.
   */
  protected TonerDoc() {
    super("ConsumablesStatus");

    m_currentInfo = new PrinterMonitorTableModel(MODEL_ROW, MODEL_COL);
  }

  /**
   * get TonerDoc implementation
   */
  public static TonerDoc getInstance() {
    // Only the first call constructs and initializes; later calls return the same object without
    // reinitializing it.
    if (m_thisDoc == null) {
      m_thisDoc = new TonerDoc();
      m_thisDoc.initCurrentInfo();
    }

    return m_thisDoc;
  }

  /**
   * return result PrinterMonitorTableModel
   */
  public PrinterMonitorTableModel getCurrentInfo() {
    return m_currentInfo;
  }

  /**
   * Implementation of PrinterMonitor model structure initialization
   * according to received resource data group
   */
  protected void analyzeCurrentInfo(IDataGroup resource) {
    // A null resource leaves every cell of the model as it was.
    if (resource != null) {
      // Item cells are looked up by color key alone, with null as the second argument.
      PrinterMonitorCell cell = getPrinterMonitorCell(CYAN_KEY, null);
      m_currentInfo.setValueAt(cell, CYAN_ROW, ITEM_COL);
      cell = getPrinterMonitorCell(MAGENTA_KEY, null);
      m_currentInfo.setValueAt(cell, MAGENTA_ROW, ITEM_COL);
      cell = getPrinterMonitorCell(YELLOW_KEY, null);
      m_currentInfo.setValueAt(cell, YELLOW_ROW, ITEM_COL);
      cell = getPrinterMonitorCell(BLACK_KEY, null);
      m_currentInfo.setValueAt(cell, BLACK_ROW, ITEM_COL);

      // Toner and dispenser each write only their own column, so their order does not matter.
      analyzeTonerCurrentInfo(resource);
      analyzeDispenserCurrentInfo(resource);
    }
  }

  /**
   * Initialize toner info using DataGroup received from sfida
   */
  protected void analyzeTonerCurrentInfo(IDataGroup resource) {
    // A missing sub-group leaves the whole toner column unchanged, and a missing color parameter
    // leaves only that cell unchanged.
    IDataGroup tonerGroup = resource.getIDataGroupByName(TONER_STATUS_NAME);
    if (tonerGroup != null) {
      IDataParam param = tonerGroup.getIDataParamByName(CYAN_NAME);
      if (param != null) {
        int value = param.getIntValue();
        // For example, a Cyan value of 2 gives the key "TonerStatus2", which is passed as both
        // arguments.
        PrinterMonitorCell cell = getPrinterMonitorCell(TONER_STATUS_KEY + value, TONER_STATUS_KEY + value);
        m_currentInfo.setValueAt(cell, CYAN_ROW, TONER_COL);
      }

      param = tonerGroup.getIDataParamByName(MAGENTA_NAME);
      if (param != null) {
        int value = param.getIntValue();
        PrinterMonitorCell cell = getPrinterMonitorCell(TONER_STATUS_KEY + value, TONER_STATUS_KEY + value);
        m_currentInfo.setValueAt(cell, MAGENTA_ROW, TONER_COL);
      }

      param = tonerGroup.getIDataParamByName(YELLOW_NAME);
      if (param != null) {
        int value = param.getIntValue();
        PrinterMonitorCell cell = getPrinterMonitorCell(TONER_STATUS_KEY + value, TONER_STATUS_KEY + value);
        m_currentInfo.setValueAt(cell, YELLOW_ROW, TONER_COL);
      }

      param = tonerGroup.getIDataParamByName(BLACK_NAME);
      if (param != null) {
        int value = param.getIntValue();
        PrinterMonitorCell cell = getPrinterMonitorCell(TONER_STATUS_KEY + value, TONER_STATUS_KEY + value);
        m_currentInfo.setValueAt(cell, BLACK_ROW, TONER_COL);
      }
    }
  }

  /**
   * Initialize dispenser info using DataGroup received from sfida
   */
  protected void analyzeDispenserCurrentInfo(IDataGroup resource) {
    // Works like the toner pass; a Black value of 0 gives "DispenserStatus0" for the black row in
    // the dispenser column.
    IDataGroup dispenserGroup = resource.getIDataGroupByName(DISPENSER_STATUS_NAME);
    if (dispenserGroup != null) {
      IDataParam param = dispenserGroup.getIDataParamByName(CYAN_NAME);
      if (param != null) {
        int value = param.getIntValue();
        PrinterMonitorCell cell = getPrinterMonitorCell(DISPENSER_STATUS_KEY + value, DISPENSER_STATUS_KEY + value);
        m_currentInfo.setValueAt(cell, CYAN_ROW, DISPENDER_COL);
      }

      param = dispenserGroup.getIDataParamByName(MAGENTA_NAME);
      if (param != null) {
        int value = param.getIntValue();
        PrinterMonitorCell cell = getPrinterMonitorCell(DISPENSER_STATUS_KEY + value, DISPENSER_STATUS_KEY + value);
        m_currentInfo.setValueAt(cell, MAGENTA_ROW, DISPENDER_COL);
      }

      param = dispenserGroup.getIDataParamByName(YELLOW_NAME);
      if (param != null) {
        int value = param.getIntValue();
        PrinterMonitorCell cell = getPrinterMonitorCell(DISPENSER_STATUS_KEY + value, DISPENSER_STATUS_KEY + value);
        m_currentInfo.setValueAt(cell, YELLOW_ROW, DISPENDER_COL);
      }

      param = dispenserGroup.getIDataParamByName(BLACK_NAME);
      if (param != null) {
        int value = param.getIntValue();
        PrinterMonitorCell cell = getPrinterMonitorCell(DISPENSER_STATUS_KEY + value, DISPENSER_STATUS_KEY + value);
        m_currentInfo.setValueAt(cell, BLACK_ROW, DISPENDER_COL);
      }
    }
  }
}
