/*
 * Reads one numeric job ticket attribute (value, range, precision, unit) through a JTAttrHandler
 * and converts it to the unit chosen by PDFTrapperParams.m_currentUnit for display. save writes it
 * back. setValue takes a display-unit value and converts inch and dpi attributes back to the
 * ticket unit, so edits should pass through it before save.
 */
package com.obnetia.brisque.javaFE.operations.pdftrapperDlg;

import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.brisque.javaFE.operations.common.operationUtils;

/*
 * @Class BJTDouble
 * 
 * A utility class to deal with the continuous attributes for PDF Trapper
 * 
 */
class BJTDouble {

	double m_value;
	double m_max;
	double m_min;
	double m_defValue;
	private int m_unit;
	/**
	 * Stays -1 for percent and for any unrecognised unit code, which callers check to choose a
	 * text unit over a GUI unit code.
	 */
	public int m_unitGUI = -1;
	int m_precision;
	String m_unitStr;
	
	public BJTDouble(JTAttrHandler attrHandler, String widgetName, double defValue){
		m_unit = attrHandler.getValidUnit(widgetName, false);
		m_value = attrHandler.getValidFloat(widgetName, m_unit, false);
		m_defValue = defValue;
		// A nonzero handler status after reading the value means no valid value was read, so the
		// caller's default replaces it.
		if(attrHandler.status()!=0)
			m_value = defValue;
		m_max = attrHandler.getValidMax(widgetName, m_unit, false);
		m_min = attrHandler.getValidMin(widgetName, m_unit, false);
		m_precision = attrHandler.getValidPrecision(widgetName, false);
		// job ticket unit codes: 5/9 percent, 2 inch, 1 mm, 11 dpi, 10 dpm
		if(m_unit == 5 || m_unit == 9) {
		    m_unitStr = "%";
		    m_unitGUI = -1;
		} else if(m_unit == 2) {
		    m_unitStr = "in";
		    m_unitGUI = 1;
		    // Example: with m_currentUnit 0, an inch value of 1 is shown as about 25.4 mm, and
		    // min, max and default move with it so the range stays consistent with the value.
		    if(PDFTrapperParams.m_currentUnit == 0) {
		        m_value = BUnitUtils.inchesToMm(m_value);
		        m_min = BUnitUtils.inchesToMm(m_min);
		        m_max = BUnitUtils.inchesToMm(m_max);
		        m_defValue = BUnitUtils.inchesToMm(m_defValue);
		        m_unitGUI = 0;
		    }
		} else if(m_unit == 1) {
		    m_unitStr = "mm";
		    m_unitGUI = 0;
		    if(PDFTrapperParams.m_currentUnit == 1)
		        m_unitGUI = 1;
		} else if(m_unit == 11) {
		    m_unitStr = "dpi";
		    m_unitGUI = 4;
		    if(PDFTrapperParams.m_currentUnit == 0) {
		        m_unitGUI = 5;
		        m_value = operationUtils.dpi2dpm(m_value);
		        m_min = operationUtils.dpi2dpm(m_min);
		        m_max = operationUtils.dpi2dpm(m_max);
		        m_defValue = operationUtils.dpi2dpm(m_defValue);
		    }
		} else if(m_unit == 10) {
		    m_unitStr = "dpm";
		    m_unitGUI = 5;
		    if(PDFTrapperParams.m_currentUnit == 1)
		        m_unitGUI = 4;
		}else {
		    m_unitStr = "";
		}		
	}
	
	public void save(JTAttrHandler attrHandler, String widgetName) {
		attrHandler.setValidFloat(widgetName, m_value, m_unit, false);
	}
	
	public void setValue(double value) {
	    m_value = value;
	    if(m_unit == 11 && PDFTrapperParams.m_currentUnit == 0) {
	        m_value = operationUtils.dpm2dpi(m_value);
	    }
	    if(m_unit == 2 && PDFTrapperParams.m_currentUnit == 0) {
            m_value = BUnitUtils.mmToInches(m_value);
        }
	}
}
