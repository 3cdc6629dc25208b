/*
 * Abstract panel base for measurement charts: each one takes the shared CalibrationUtils singleton
 * as its model and the common background colour.
 */
package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.spire.colortool.calibrationutils.util.CalibrationUtils;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;

import javax.swing.JPanel;

public abstract class MeasureChart extends JPanel {
	
	protected CalibrationUtils m_model;
	
	public MeasureChart() {
		
		m_model = CalibrationUtils.getInstance();
		setBackground(CommonDef.BASE_COLOR);
	}

	/**
	 * Each subclass decides what starting a scan does.
	 */
	protected 	abstract void startScan();
}
