/*
 * Parses one whitespace-separated line into a type code, a name and a value, plus a unit code for
 * type 2. status records whether the line held any tokens.
 */
package com.obnetia.brisque.javaFE.operations.common.ppdInfo;

import java.util.StringTokenizer;

class PPDItem {

  String m_itemName;
  String m_itemValue;
  /**
   * Unit codes are mm = 1, inch = 2, dpm = 10 and dpi = 11; the value is 0 when the unit is absent
   * or unrecognised.
   */
  int m_unit;
  /**
   * Stays 0 when the first token is not one of the four known codes.
   */
  int m_type;
  boolean status;

  public PPDItem(String item) {
    m_itemName = "";
    m_itemValue = "";
    m_unit = 0;
    m_type = 0;
    status = false;
    StringTokenizer internalParser = new StringTokenizer(item);
    int tokensCount = internalParser.countTokens();

    // A blank or empty line leaves every field at its initial value and status false.
    if (tokensCount <= 0)
        status = false;
    else {
        // item type codes: TB = 1, TF = 2, OM = 3, IL = 4
        String type = internalParser.nextToken();
        if (type.equalsIgnoreCase("TB")) {
            m_type = 1;
        } else if (type.equalsIgnoreCase("TF")) {
            m_type = 2;
        } else if (type.equalsIgnoreCase("OM")) {
            m_type = 3;
        } else if (type.equalsIgnoreCase("IL")) {
            m_type = 4;
        }

        // A second token is required; a one-token line makes nextToken throw
        // NoSuchElementException out of the constructor.
        m_itemName = internalParser.nextToken();

        if (internalParser.hasMoreTokens()) {
            m_itemValue = internalParser.nextToken();
        } else
            m_itemValue = "";

        // Types 3 and 4 rejoin all remaining tokens with single spaces, so "OM Media A4 Plain"
        // gives the value "A4 Plain".
        if (m_type == 3 || m_type == 4) {
            while (internalParser.hasMoreTokens()) {
                m_itemValue += " " + internalParser.nextToken();
            }
        }

        // Only type 2 reads a fourth token as the unit, so "TF Width 210 mm" gives the value "210"
        // and unit 1; other types ignore extra tokens.
        if (m_type == 2) {
            if (internalParser.hasMoreTokens()) { // Parse unit entry
                String unit = internalParser.nextToken();
                if (unit.equalsIgnoreCase("mm")) {
                    m_unit = 1;
                } else if (unit.equalsIgnoreCase("inch")) {
                    m_unit = 2;
                } else if (unit.equalsIgnoreCase("dpm")) {
                    m_unit = 10;
                } else if (unit.equalsIgnoreCase("dpi")) {
                    m_unit = 11;
                }
            }
        }
        status = true;
    }
  }

  public boolean getStatus() {
      return status;
  }
}
