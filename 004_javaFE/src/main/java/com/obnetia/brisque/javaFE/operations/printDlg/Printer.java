/*
 * Holds one printer's display name and its device details: real name, zone, paper sizes,
 * cassettes, duplex labels and duplex flag, which the collection fills in later. Arrays are stored
 * and returned just as they are passed in.
 */
package com.obnetia.brisque.javaFE.operations.printDlg;

import java.io.Serializable;

class Printer implements Serializable {
  private String m_printerName;
  private String m_printerRealName;
  private String m_printerZone;
  private String[] m_paperSizes;
  private String[] m_cassettes;
  private String[] m_DuplexStr;
  private boolean m_isDuplex;
  /**
   * Starts false and becomes true from any paper, cassette or duplex setter but not from
   * setPrinterNames; the collection reads it to decide whether details still need fetching.
   */
  private boolean m_wasLoaded;

  public
  Printer(String printerName) {
    m_printerName = printerName;
    m_wasLoaded = false;
  }

  public final void
  setPrinterNames(String realName, String zoneName) {
    m_printerRealName = realName;
    m_printerZone = zoneName;
  }

  public final void
  setPaperSizes(String[] paperSizes) {
    m_paperSizes = paperSizes;
    m_wasLoaded = true;
  }

  public final void
  setCassettes(String[] cassettes) {
    m_cassettes = cassettes;
    m_wasLoaded = true;
  }

  public final void
  setDuples(boolean isDuplex) {
    m_isDuplex = isDuplex;
    m_wasLoaded = true;
  }

  public final void
  setDuplexStr(String[] duplexStr) {
    m_DuplexStr = duplexStr;
    m_wasLoaded = true;
  }

  public final String[]
  getPaperSizes() {
    return m_paperSizes;
  }

  public final String[]
  getCassettes() {
    return m_cassettes;
  }

  public final String[]
  getDuplexes() {
    return m_DuplexStr;
  }

  public final boolean
  isDuplex() {
    return m_isDuplex;
  }

  public boolean
  wasLoadParams() {
    return m_wasLoaded;
  }

  public final String
  getPrinterRealName() {
    return m_printerRealName;
  }

  public final String
  getPrinterZone() {
    return m_printerZone;
  }
}
