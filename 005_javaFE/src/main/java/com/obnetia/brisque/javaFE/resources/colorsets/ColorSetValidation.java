/*
 * Filters a list of color set names, keeping a name only when the job ticket file at
 * COLOR_SET_PATH plus that name parses and contains a ColorSpaceConversionOp step at index 0. The
 * list is given at construction, execute() builds the kept list, and getColorSetNames() reads it
 * afterwards.
 */
package com.obnetia.brisque.javaFE.resources.colorsets;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.ArrayList;

public class ColorSetValidation implements ExecutionInterface, ColorSetsDefinitions {

	private ArrayList inColorSetNames;
	private ArrayList outColorSetNames;

	private StringBuffer errString = new StringBuffer();

	/**
	 * A reference to the logging object
	 */
	static final BLog serverLog = new BLog(ColorSetValidation.class.getName());	

	public ColorSetValidation(ArrayList colorSetsNames)
	{
		inColorSetNames = colorSetsNames;
	}

	public void execute() throws Exception
	{
		// The output list is rebuilt on each run, and kept names stay in input order.
		outColorSetNames = new ArrayList();
		BJobTicket bJobTicket;
		String fullName = "";
		String shortName = "";

		for (int i=0; i<inColorSetNames.size();i++)			
		{
			bJobTicket = new BJobTicket();
			shortName = (String)inColorSetNames.get(i);
			fullName = createColorSeName(shortName);
			if (bJobTicket.parse(fullName) == false) {
				/* LOG ERROR */
				errString.append("Failed to open ColorSet jt - ");
				errString.append(fullName);
				serverLog.error(errString.toString());
			}
			else{
				// A ticket that parses but lacks this step is logged and dropped.
				if (bJobTicket.doesStepExist("ColorSpaceConversionOp",0)==false){
					/* LOG ERROR */
					errString.append("JT - ");
					errString.append(fullName);
					errString.append(" is not valid Color Set");
					serverLog.error(errString.toString());
				}
				else
				{
					outColorSetNames.add(shortName);
					bJobTicket.closeJT();
				}
			}			
		}
	}
	public final String createColorSeName(String colorSetName)
	{
		return COLOR_SET_PATH + colorSetName;
	}

	/**
	 * Returns null until execute() has run.
	 */
	public ArrayList getColorSetNames() {
		return outColorSetNames;
	}
}
