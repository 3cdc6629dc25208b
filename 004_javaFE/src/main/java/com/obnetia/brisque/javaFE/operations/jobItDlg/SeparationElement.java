package com.obnetia.brisque.javaFE.operations.jobItDlg;

import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.CharConvertor;

import java.util.StringTokenizer;

/**
 * The class represents one tiff separation element.
 * The element contains next information:
 * - file information - full file name and reduced name
 * - separation semantic
 * - CMYK equevalence - the point is that is CMYK equiv possible to calculate 
 * for any Sep Semantic. For CMYK semantic it easy to get it from SepSemInfo,
 * but for Spot semantics there is no way to get it and needs to be asked from user.
 * - isSepCMYK - this value shows is CMYK semantic or Spot semantic. The good way to determine that
 * is to know CMYK equiv values, but it's not really true, since there is possible situation,
 * where Spot semner wouldn't produce 100% Cyan file. Actually only to determine CMYK semantic the
 * SepSemInfo object with "is CMYK semantic" value is required.
 */

class SeparationElement
{
	private String m_fullFileName;
	private String m_fileName;
	private String m_sepName;
	private Integer [] m_cmyk;
	private boolean isSepCMYK = false;
	/**
	 * Zero counts as found, so a new element is treated as present in the library until setValid
	 * says otherwise.
	 */
	private int  validIndex =0;// index in the current spot library, negative if not found
	private String currentLibrary =""; // if spot sep static check if it's in this dialog current spot library
	private boolean isMatchVendor = false;
	
	private SeparationElement (String fileName)
	{
		m_fullFileName = fileName;
		m_cmyk = new Integer [4];
		try
		{
			m_fileName = CharConvertor.unix2dosFormat (
						 BFileUtils.extractFileName (m_fullFileName, 
						 true));//TO DO - ADD HERE FORMAT CONVERTION FOR SHOW
		}
		catch (Exception e)
		{
			System.err.println ("Failed to take out input files names");
			m_fileName = "";
		}
	}

	//Next Constructor
	SeparationElement (String fileName , String sepName, short [] cmykEquiv)
	{
		this (fileName);
		m_sepName = sepName;
		//note that no need to adjust semantic to allowed list.
		for (int i=0;i<4;i++)
		{
			// Converts a 0-255 value where 255 is no ink into a percentage, using integer
			// division: 0 gives 100, 128 gives 50, 255 gives 0.
			m_cmyk[i] = new Integer  (100 - ((int)cmykEquiv[i]*100)/255);
		}
		// CMYK is decided by the separation name alone, not by the equivalent values.
		isSepCMYK = isCMYK (sepName);
	}
	
	//Next Constructor
	SeparationElement (String fileName , String sepName)
	{
		this (fileName);
		// Cleared first so setSepName never skips on an unchanged name and always sets isSepCMYK
		// and the CMYK values.
		m_sepName = "";
		setSepName (sepName);
	}
	
	//Next Constructor
	SeparationElement (String fileName , String sepName, String cmykString)
	{
		this (fileName);
		// isSepCMYK stays false here, so elements built from a string are counted as spots
		// whatever their name.
		m_sepName = sepName;
		//also no need to adjust semantic to allowed list in case of no SepSemInfo
		setCMYK (cmykString);
	}
	
	//Next Constructor
	SeparationElement ()
	{
	}
	
	//Set Cmyk equivalence by CMYK values string
	public void setCMYK (String cmykString)
	{
		
		StringTokenizer cmykParser = new StringTokenizer(cmykString);
		String cmyk = "";
		//initialize all the sep parts to zero values.
		m_cmyk[0]= m_cmyk[1]= m_cmyk[2]= m_cmyk[3]= new Integer (0);
		while (cmykParser.hasMoreTokens())
		{
			cmyk = cmykParser.nextToken();
		    for (int i=0;i<JobItDefinitions.CMYK_SHORT_NAMES.length;i++)
			{
				int index = cmyk.indexOf (JobItDefinitions.CMYK_SHORT_NAMES[i]);
				// The first short name found in the token wins, and the rest of the token after it
				// must be a whole number or Integer throws.
				if (index>=0)
				{
					m_cmyk[i] = new Integer (cmyk.substring (index + 
											 JobItDefinitions.CMYK_SHORT_NAMES[i].length()));
					break;
				}
			}
		}
	}
	//Set Cmyk equivalence by ERED CMYK parameters.
	public void setCMYK (float [] cmyk)
	{
		if (cmyk == null || cmyk.length != 4)
			return;
		
		for (int i=0; i<4;i++)
		{
			// Float values are already percentages and are truncated, not rounded.
			m_cmyk[i] = new Integer  ((int)cmyk[i]);
		}
	}
	
	//Set Cmyk equivalence by ERED CMYK parameters.
	public void setCMYK (short [] cmyk)
	{
		if (cmyk == null || cmyk.length != 4)
			return;
		
		for (int i=0; i<4;i++)
		{
			m_cmyk[i] = new Integer  ((100 - ((int)cmyk[i]*100)/255));
		}
	}
	
	public boolean equals (Object elem)
	{
		// Identity is the full path only; separation name and CMYK values are ignored, and a
		// non-SeparationElement argument throws ClassCastException.
		return this.m_fullFileName.equals (((SeparationElement)elem).getFullFileName());
	}
	
	// Separation elements that needs to be matched with the vendor files should be marked.
	public void setVendorMatchState (boolean state)
	{
		isMatchVendor = state;
	}
	
	public boolean getVendorMatchState ()
	{
		return isMatchVendor;
	}
	
	public boolean isCMYK ()
	{
		return isSepCMYK;
	}
	public static boolean isCMYK (String sepName)
	{
		boolean isCmyk = false;
		for (int i=0; i<JobItDefinitions.CMYK_NAMES.length;i++)
		{
			if (sepName.equals (JobItDefinitions.CMYK_NAMES[i]))
			{
				isCmyk = true;
				break;
			}
		}
		//note that no need to adjust semantic to allowed list.
		return isCmyk;
	}
	
	//Currently it's good only for spot candidates. TO DO if seps semantics from file will also be used.
	public String getCMYKEquivString ()
	{
		String CMYKequiv = "";
		CMYKequiv = JobItDefinitions.CMYK_SHORT_NAMES[0] + m_cmyk[0] + " " +
					JobItDefinitions.CMYK_SHORT_NAMES[1] + m_cmyk[1] + " " +
					JobItDefinitions.CMYK_SHORT_NAMES[2] + m_cmyk[2] + " " +
					JobItDefinitions.CMYK_SHORT_NAMES[3] + m_cmyk[3];
		return CMYKequiv;
	}
	
	public String toString ()
	{
		return m_fileName + " " + m_sepName+ " " + m_cmyk [0]+ " " + m_cmyk [1]+
			   " " +m_cmyk [2]+ " " + m_cmyk [3]+ "\n";
	}

	
	//set information if element on collection level is valid relatively some spot library
	// that was generated by Imagewisr.
	public void setValid (int indexInLib, String currLib)
	{
		this.validIndex = indexInLib;
		this.currentLibrary = currLib;
	}
	
	//get informatio information if element on collection level is valid relatively some spot library.
	public String getCurrLib()
	{
		return this.currentLibrary;
	}
	
	//return state if element on collection level is valid relatively some spot library.
	public boolean isExistsInCurrentLibrary()
	{
		return validIndex >= 0;
	}
	
	//return index in spot library.
	public int getIndexInLib ()
	{
		return this.validIndex;
	}
	
	public void setSepName (String sepName)
	{
		//check if separation name was changed.
		if (sepName.equals (m_sepName))
			return;
		m_sepName = sepName;
		isSepCMYK = isCMYK (m_sepName);
		//If select CMYK semantic set allocated CMYK equivalence to be 100%
		if (isSepCMYK) 
		{
			// A CMYK name sets its own ink to 100 and the others to 0; a spot name leaves the
			// current equivalent untouched.
			m_cmyk[0]= m_cmyk[1]= m_cmyk[2]= m_cmyk[3]= new Integer (0);
			for (int i=0; i<JobItDefinitions.CMYK_NAMES.length;i++)
			{
				if (m_sepName.equals (JobItDefinitions.CMYK_NAMES[i]))
				{
					m_cmyk[i] = new Integer (100);
					return;
				}
			}
		}
	}
	
	public String getSepName ()
	{
		return m_sepName;	
	}
	public String getFileName ()
	{ 
		return m_fileName;	
	}
	public String getFullFileName ()
	{ 
		return m_fullFileName;	
	}
	
	/**
	 * The internal array is returned, so callers that change it change this element.
	 */
	public Integer[] getCMYK()
	{ 
		return m_cmyk;	
	}
	public void setCyan (Integer value)
	{ 
		m_cmyk[0] = value;
	}
	
	public void setMagenta (Integer value)
	{ 
		m_cmyk[1] = value;
	}
	
	public void setYellow (Integer value)
	{ 
		m_cmyk[2] = value;
	}
	public void setBlack (Integer value)
	{ 
		m_cmyk[3] = value;
	}
	public void setFullFileName (String fullName)
	{
		m_fullFileName = fullName;
	}
}
