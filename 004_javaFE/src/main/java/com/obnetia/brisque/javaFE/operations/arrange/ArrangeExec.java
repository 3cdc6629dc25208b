/*
 * Fetches the sheet size list through configJNI for one unit code, and getSizeList returns it
 * afterwards.
 */
package com.obnetia.brisque.javaFE.operations.arrange;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Reads the sheet size list for the given unit
 *
 */
public class ArrangeExec implements ExecutionInterface
{
    String sizeList[];
    int unit;
	public ArrangeExec(int dlg_unit)
	{
		unit = dlg_unit;
	}
	public void execute() throws Exception
	{
			configJNI config = new configJNI();
			// Only unit 1 passes true, so every other code gives the same request. The list stays
			// null until execute has run.
			sizeList = config.getSheetSizeList(unit == 1);
	}
	String[] getSizeList()
	{
		return sizeList;
	}

}
