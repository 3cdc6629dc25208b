/*
 * Fetches ICC profile names from iccProfilesJNI according to actionType, which must be set before
 * execute, and leaves them in returnValue. Actions 3 and 4 also sort the profiles into all, CMYK,
 * RGB and GRAY lists by the device color space that the library reports, and action 4 skips device
 * link profiles. getAll, getCMYK, getRGB and getGRAY need those lists to be filled, either by
 * action 3 or 4 or through the setters.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.iccProfilesJNI.iccProfilesJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.ArrayList;

/**
 * Gets profile lists from the ICC profiles library and sorts them by
 * color space.
 */

class BCmdInputProfilesFilter implements ExecutionInterface
{
	String returnValue[] = null;
	/**
	 * Action 0 gets input profiles, 1 gets input plus display profiles, 2 gets output profiles, 3
	 * gets all profiles sorted, and 4 gets all profiles sorted without device link profiles; any
	 * other value fetches nothing.
	 */
	int actionType = 0;

	ArrayList cmykProfiles;
	ArrayList rgbProfiles;
	ArrayList grayProfiles;
	ArrayList allProfiles;

	public static final String CS_CMYK = "CMYK";
	public static final String CS_RGB = "RGB";
	public static final String CS_GRAY = "GRAY";

	static final BLog classLog = new BLog(BCmdInputProfilesFilter.class.getName());

	/**
	 * default constructor
	 */
	public BCmdInputProfilesFilter() {}

	/**
	 * set the action type to get one of profiles lists - input, output or all icc profiles list
	 * @param actType the type of action that would like to get
	 */
	public void setActionType(int actType)
	{
		actionType = actType;
	}

	/**
	 * The function that do main work for communicating with dll and others ...
	 */
	public void execute() throws Exception
	{
		try
		{
			classLog.debug("try to get profiles info");
			switch (actionType)
			{
				case 0:
					returnValue = iccProfilesJNI.getInputProfiles();
					break;
				case 1:
					String[] input = iccProfilesJNI.getInputProfiles();
					String[] display = iccProfilesJNI.getDisplayProfiles();
					// When both lists are null, returnValue stays as it was; when only one is
					// null, only the other is copied.
					if(input == null && display == null)
						break;
					// With 3 input and 2 display profiles, count is 5: the input names fill
					// indices 0 to 2, and the display names fill 3 to 4 while j runs from 0 to 1.
					int count = 0;
					if(input!=null)
						count=input.length;
					if(display!=null)
						count+=display.length;
					returnValue = new String[count];
					int i = 0;
					if (input!=null)
						for (; i<input.length; i++)
							returnValue[i] = input[i];
					if (display!=null)
					{
						int j = 0;
						for (; i<count; i++)
						{
							returnValue[i] = display[j];
							j++;
						}
					}

					break;
				case 2:
					returnValue = iccProfilesJNI.getOutputProfiles();
					break;
				case 3:
					returnValue = iccProfilesJNI.getAllIccProfiles();
					classLog.debug("after get ALL ICC");
					// The lists are created fresh on each run, so sorted results do not build up
					// across executions.
					cmykProfiles = new ArrayList();
					rgbProfiles = new ArrayList();
					grayProfiles = new ArrayList();
					allProfiles = new ArrayList();
					filterProfiles(false);
					break;
				case 4:
					returnValue = iccProfilesJNI.getAllIccProfiles();
					classLog.debug("after get ALL ICC except DLV ");
					cmykProfiles = new ArrayList();
					rgbProfiles = new ArrayList();
					grayProfiles = new ArrayList();
					allProfiles = new ArrayList();
					filterProfiles(true);
					break;
				default:
					break;
			}
			if (returnValue != null)
			{
				// The names are joined with trailing spaces only to write them to the debug log.
				String profiles = "";
				for (int i = 0; i<returnValue.length; i++)
					profiles = new StringBuffer(profiles).append(returnValue[i]).append(" ").toString();
				classLog.debug("received profiles list " + profiles);
			}
			else
			{
				classLog.error("return null profiles array !!!");
			}
		}
		catch (Exception e)
		{
			classLog.error("failed to execute profiles dll method");

			throw e;
		}
	}

	/**
	 * the method that sort the ICC profiles
	 */
	protected void filterProfiles(boolean exceptDVL)
	{
		// If the library returned no list, there is nothing to sort and the lists stay empty.
		if (returnValue == null)
			return;
		classLog.debug("enter to filterProfiles");
		iccProfilesJNI icc = new iccProfilesJNI();
		classLog.debug("after constructor of JNI");

		for (int i = 0; i<returnValue.length; i++)
		{
			icc.setCurrentProfile(returnValue[i]);
			classLog.debug("set curr profile " + returnValue[i]);

			// A profile whose color space cannot be read is logged and left out of every list, and
			// the loop goes on to the next one.
			try
			{
				String cs = icc.getStrProfileDeviceColorSpace();
				if ( exceptDVL && icc.getProfileClass() == iccProfilesJNI.DEVICE_LINK_PROFILE )
				{
				}
				else
				{
					// Every profile that is kept goes into allProfiles, but only CMYK, GRAY and
					// RGB spaces, compared ignoring case, also go into a specific list.
					allProfiles.add(returnValue[i]);

					if (cs.equalsIgnoreCase(CS_CMYK))
					{
						cmykProfiles.add(returnValue[i]);
						classLog.debug("cmyk");
					}
					else if (cs.equalsIgnoreCase(CS_GRAY))
					{
						grayProfiles.add(returnValue[i]);
						classLog.debug("gray");
					}
					else if (cs.equalsIgnoreCase(CS_RGB))
					{
						rgbProfiles.add(returnValue[i]);
						classLog.debug("rgb");
					}
				}
			}
			catch(Exception e)
			{
				classLog.error("failed to get profiles color space "+ returnValue[i]);
			}
		}
	}

	public void setCMYK(ArrayList cmyk)
	{
		cmykProfiles = cmyk;
	}

	public void setRGB(ArrayList rgb)
	{
		rgbProfiles = rgb;
	}

	public void setGRAY(ArrayList gray)
	{
		grayProfiles = gray;
	}

	public void setAll(ArrayList all)
	{
		allProfiles = all;
	}

	public String[] getReturnValue()
	{
		return returnValue;
	}

	public Object[] getAll()
	{
		return allProfiles.toArray();
	}

	public Object[] getCMYK()
	{
		return cmykProfiles.toArray();
	}

	public Object[] getRGB()
	{
		return rgbProfiles.toArray();
	}

	public Object[] getGRAY()
	{
		return grayProfiles.toArray();
	}
}
