/*
 * Asks the connector for the printer names and default printer when it is built, then creates one
 * Printer per name in the same order, so each printer's array index is the index every lookup
 * uses. The details for a printer are fetched lazily. Each index-based getter returns a fallback
 * (null, false or an empty string) for an out-of-range index. Otherwise it loads the printer
 * through createPrinterInfo on first access and then reads from that Printer. One request object,
 * printersJNI, is reused: each reply replaces it and carries the current printer name into the
 * next request.
 */
package com.obnetia.brisque.javaFE.operations.printDlg;

import com.obnetia.brisque.javaFE.connector.BConnector;

class PrintersCollection {
  private Printer[] printers;

  BCmdPrintParams printersJNI;
  BConnector bConnector;

  String[] printersNames;
  /**
   * Stays empty only until the constructor copies the default from the first reply.
   */
  String defaultPrinter = "";

  public
  PrintersCollection(BConnector connector) throws Exception {

    printersJNI = new BCmdPrintParams();
    this.bConnector = connector;
    try {
      // A failure is logged and rethrown, so no collection exists without a names list.
      printersJNI = (BCmdPrintParams) bConnector.execute(printersJNI, "JTE");
    }
    catch (Exception e) {
      System.err.println("Failed to create BCmdPrintParams object");
      throw e;
    }
    printersNames = printersJNI.getPrinterNames();
    printers = new Printer[printersNames.length];

    for (int i = 0; i < printers.length; i++)
      printers[i] = new Printer(printersNames[i]);

    defaultPrinter = printersJNI.defaultPrinter;
  }

  private boolean
  createPrinterInfo(int index) {
    // The printer name is set on the current request object before it is sent; the reply then
    // replaces printersJNI and the details are read from it.
    printersJNI.setCurrentPrinter(printersNames[index]);
    try {
      printersJNI = (BCmdPrintParams) bConnector.execute(printersJNI, "JTE");
    }
    catch (Exception e) {
      System.err.println("Failed to receive info about " + printersNames[index]);
      e.printStackTrace();
      // Nothing is stored on failure, so the loaded flag stays false and the next getter call for
      // this index tries again.
      return false;
    }

    // setPrinterNames does not mark the printer as loaded; the setters that follow do.
    setPrinterNames(printersJNI.getPrinterRealName(), printersJNI.
                    getPrinterZoneName(), index);
    setPrinterSize(printersJNI.getSizes(), index);
    setPrinterCassettes(printersJNI.getCassettes(), index);
    setPrinterDuplexStr(printersJNI.getDuplexesStr(), index);
    setPrinterDuplex(printersJNI.isDuplex(), index);

    return true;
  }

  public String[]
  getPrinterSizes(int index) {
    if (index >= printers.length || index < 0)
      return null;

    // A printer is fetched at most once on success; for example, getPrinterSizes(1) followed by
    // getCassettes(1) sends only one request.
    if (! (printers[index].wasLoadParams())) {
      if (!createPrinterInfo(index))
        return null;
    }

    return printers[index].getPaperSizes();
  }

  public String[]
  getCassettes(int index) {
    if (index >= printers.length || index < 0)
      return null;

    if (! (printers[index].wasLoadParams())) {
      if (!createPrinterInfo(index))
        return null;
    }

    return printers[index].getCassettes();
  }

  public String[]
  getDuplexStr(int index) {
    if (index >= printers.length || index < 0)
      return null;
    if (! (printers[index].wasLoadParams())) {
      if (!createPrinterInfo(index))
        return null;
    }

    return printers[index].getDuplexes();
  }

  public boolean
  getPrinterDuplex(int index) {
    if (index >= printers.length || index < 0)
      return false;
    if (! (printers[index].wasLoadParams())) {
      if (!createPrinterInfo(index))
        return false;
    }

    return printers[index].isDuplex();
  }

  public
  String getPrinterRealName(int index) {
    // Name lookups fall back to an empty string rather than null.
    if (index >= printers.length || index < 0)
      return "";

    if (! (printers[index].wasLoadParams())) {
      if (!createPrinterInfo(index))
        return "";
    }

    return printers[index].getPrinterRealName();
  }

  public
  String getPrinterZoneName(int index) {
    if (index >= printers.length || index < 0)
      return "";

    if (! (printers[index].wasLoadParams())) {
      if (!createPrinterInfo(index))
        return "";
    }

    return printers[index].getPrinterZone();
  }

  private
  void setPrinterNames(String printerName, String printerZone, int index) {
    if (printers[index] != null)
      printers[index].setPrinterNames(printerName, printerZone);

  }

  private
  void setPrinterSize(String[] sizes, int index) {
    if (printers[index] != null)
      printers[index].setPaperSizes(sizes);
  }

  private
  void setPrinterCassettes(String[] cassettes, int index) {
    if (printers[index] != null)
      printers[index].setCassettes(cassettes);
  }

  private
  void setPrinterDuplexStr(String[] duplexs, int index) {
    if (printers[index] != null)
      printers[index].setDuplexStr(duplexs);
  }

  private
  void setPrinterDuplex(boolean isDuplex, int index) {
    if (printers[index] != null)
      printers[index].setDuples(isDuplex);
  }

  public
  String[] getPrintersNames() {
    return printersNames;
  }

  public
  String getDefaltPrinter() {
    return defaultPrinter;
  }
}
