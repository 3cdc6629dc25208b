package com.obnetia.brisque.javaFE.operations.printDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

/**
 * Class that has all required print parameters from the
 * Print applcation.
 */

public class PrintParams implements ParamsInterface, PrintDefinitions {

  private BJobTicket bJobTicket;
  private int       appInstance;

  private String printerName;
  private String printerZoneName;
  private String printerRealName;
  private int    copiesNumber;
  private int    scaleMenu;
  private double scaleValue;
  private int    rotateMenu;
  private String paperSizeMenu;
  private String cassetteMenu;
  private String duplexMenu;

  /**
   * Creates a Print Params Object to handle all parameters
   * pertaining to the Print Service
   * @param b_JobTicket JobTicket
   * @param app_Instance App Instance Number
   */
  public
  PrintParams(BJobTicket b_JobTicket, int app_Instance) {
    bJobTicket  = b_JobTicket;
    appInstance = app_Instance;
  }

  /**
   * Reads all required print parameters from Jobticket
   * and sets the variables in the Print Params Class
   */
  public void
  load() {
    // Positions the ticket cursor first; the attribute handler reads from the current node.
    bJobTicket.setToStep("Print", appInstance);
    bJobTicket.setToChild("PrmSet", "PrintDlg", false);
    loadParams(bJobTicket.getAttrHandler());
  }

  /**
   * Re-reads all required print parameters from Jobticket
   * and sets the variables in the Print Params Class
   */
  public void
  reload(BJobTicket bjt, int appInst) {
    // Same as load but against the given ticket and instance, leaving the stored ones untouched.
    bjt.setToStep("Print", appInst);
    bjt.setToChild("PrmSet", "PrintDlg", false);
    loadParams(bjt.getAttrHandler());
  }

  private void
  loadParams(JTAttrHandler attrHandler) {
    printerName = attrHandler.getText("LogicalName", false);

    copiesNumber = attrHandler.getValidInt("NumCopies", 0, false);
    // A failed read or a count of 0 falls back to 1 copy.
    if (attrHandler.status() != 0 || copiesNumber == 0)
      copiesNumber = 1;

    scaleMenu = attrHandler.getValidInt("Scale", 0, false);
    if (attrHandler.status() != 0)
      scaleMenu = 0;

    scaleValue = attrHandler.getValidFloat("ScaleRate", -1, false);
    // A missing or zero rate falls back to 100 percent.
    if (attrHandler.status() != 0 || scaleValue == 0)
      scaleValue = 100.0;

    rotateMenu = attrHandler.getValidInt("Rotate", 0, false);
    if (attrHandler.status() != 0)
      rotateMenu = 0;

    // These may come back null or empty; the panel selects the first entry on empty.
    paperSizeMenu = attrHandler.getText("PaperSize", false);
    cassetteMenu  = attrHandler.getText("PaperSource", false);
    duplexMenu = attrHandler.getText("Duplex", false);
  }

  /**
   * Saves all required Print parameters to the Jobticket
   * from variables set into the Print Params Class
   */
  public void
  save() {
    saveParams();
  }

  private void
  saveParams() {
    bJobTicket.setToStep("Print", appInstance);
    bJobTicket.setToChild("PrmSet", "PrintDlg", false);
    JTAttrHandler attrHandler = bJobTicket.getAttrHandler();

    attrHandler.setText("LogicalName", printerName, false);

    attrHandler.setValidInt("NumCopies", copiesNumber, 0, false);

    attrHandler.setValidInt("Scale", scaleMenu, 0, false);

    attrHandler.setValidFloat("ScaleRate", scaleValue, -1, false);

    attrHandler.setValidInt("Rotate", rotateMenu, 0, false);

    attrHandler.setText("PaperSize", paperSizeMenu, false);

    attrHandler.setText("PaperSource", cassetteMenu, false);

    attrHandler.setText("Duplex", duplexMenu, false);

    // Real and zone names are written only here and are never loaded back.
    attrHandler.setText("PrinterName", printerRealName, false);
    attrHandler.setText("PrinterZone", printerZoneName, false);

    // The cursor moves to a second child, but attrHandler was fetched from the earlier node.
    bJobTicket.setToStep("Print", appInstance);
    bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
    attrHandler.setText("JT_QueueDevice", printerName, false);
  }

  /**
   * Get Printer Name
   */
  public String
  getPrinterName() {
    return printerName;
  }

  /**
   * Set Printer Name
   */
  public void
  setPrinterName(String p) {
    printerName = p;
  }

  /**
   * Get Copies Number
   */
  public int
  getCopiesNumber() {
    return copiesNumber;
  }

  /**
   * Set Copies Number
   */
  public void
  setCopiesNumber(int p) {
    copiesNumber = p;
  }

  /**
   * Get Scale Menu Value
   */
  public int
  getScaleMenu() {
    return scaleMenu;
  }

  /**
   * Set Scale Menu Value
   */
  public void
  setScaleMenu(int p) {
    scaleMenu = p;
  }

  /**
   * Get Scale Value
   */
  public double
  getScaleValue() {
    return scaleValue;
  }

  /**
   * Set Scale Value
   */
  public void
  setScaleValue(double value) {
    scaleValue = value;
  }

  /**
   * Get Rotate Menu Value
   */
  public int
  getRotateMenu() {
    return rotateMenu;
  }

  /**
   * Set Rotate Menu Value
   */
  public void
  setRotateMenu(int p) {
    rotateMenu = p;
  }

  /**
   * Get Paper Size Menu Value
   */
  public String
  getPaperSizeMenu() {
    return paperSizeMenu;
  }

  /**
   * Set Paper Size Menu Value
   */
  public void
  setPaperSizeMenu(String p) {
    paperSizeMenu = p;
  }

  /**
   * Get Cassette Menu Value
   */
  public String
  getCassetteMenu() {
    return cassetteMenu;
  }

  /**
   * Set Cassette Menu Value
   */
  public void
  setCassetteMenu(String p) {
    cassetteMenu = p;
  }

  /**
   * Get Duplex Menu Value
   */
  public String
  getDuplexMenu() {
    return duplexMenu;
  }

  /**
   * Set Duplex Menu Value
   */
  public void
  setDuplexMenu(String p) {
    duplexMenu = p;
  }

  /**
   * Set Printer Real Name
   */
  public void
  setPrinterRealName(String p) {
    printerRealName = p;
  }

  /**
   * Set Printer Zone Name
   */
  public void
  setPrinterZoneName(String p) {
    printerZoneName = p;
  }

}
