/*
 * Builds the page description handed to clients for one page file: its URL location, a numeric
 * page id parsed from the file name, an optional thumbnail, the media box, the separation names
 * and a composite flag. getPageInfo derives sibling paths from the file name and calls
 * getInformationFromAssg to read the media box from a hidden .assg file inside the page path. It
 * then asks the native VersAFUtils wrapper for the separations and contained elements. The native
 * library loads once when the class initialises, and one VersAFUtils instance is kept in a static
 * field and reused by later calls.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.brisque.common.jni.versAFUtils.RasBaseSepSem;
import com.obnetia.brisque.common.jni.versAFUtils.VersAFUtils;
import com.obnetia.synapse.DFEI.idlOptionalElementGroupId;
import com.obnetia.synapse.DFEI.idlOptionalPath;
import com.obnetia.synapse.DFEI.idlPageGeometry;
import com.obnetia.synapse.DFEI.idlPageInfo;
import com.obnetia.synapse.DFEI.idlRectangle;
import com.obnetia.synapse.DFEI.idlXY;
import com.obnetia.synapse.MSGS.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class PageInfoUtils
{
		/**
		 * Loading happens at class initialisation, so a missing native library makes the first use
		 * of this class fail with UnsatisfiedLinkError before any page is read.
		 */
		static 
		{
			System.loadLibrary("VersAFUtils_JNIDLL");
		}
		/**
		 * Line prefixes searched for in the .assg file; the dimension tag includes the opening
		 * bracket so number parsing can start right after it.
		 */
		static final String preseparatedTag = "PreSeparated:";
		static final String dimensionTag = "FileDimension: [";
		static final String unitsTag = "FileUnits: ";
		static VersAFUtils afUtils = null;

        public static final idlPageInfo getPageInfo(File pageFile)throws Exception
        {
        	idlPageInfo info = new idlPageInfo();
        	info.pageElementLocation = Util.StringToIdlWString(ReportingServer.convertLocal2Url(pageFile.getAbsolutePath()));
    		String fileName = pageFile.getName();
    		// The id is the text between the last "-P" and the last ".p"; for "Job-P12.p" that is
    		// "12", giving 12, and a name lacking either marker or holding non-digits there
    		// throws.
    		info.pageElementId = Short.parseShort(fileName.substring(fileName.lastIndexOf("-P")+2, fileName.lastIndexOf(".p")));
    		
    		StringBuffer buff = new StringBuffer();
    		buff.append(pageFile.getParent());
    		buff.append(File.separatorChar);
    		buff.append(".thumbnail");
    		buff.append(File.separatorChar);
    		// The thumbnail name reuses the prefix up to "-P" and appends the parsed id, so
    		// "Job-P012.p" maps to ".thumbnail/Job-P12.p.jpg" beside it.
    		buff.append(fileName.substring(0, fileName.lastIndexOf("-P")+2));
    		buff.append(info.pageElementId);
    		buff.append(".p.jpg");
    		
    		String thumbName = ReportingServer.convertLocal2Url(buff.toString());
    		File thumb = new File(buff.toString());
    		// The path flag is true only if the thumbnail exists at this moment; otherwise an
    		// empty string fills the path.
    		info.optionalThumbnailPath = new idlOptionalPath( thumb.exists(), 
        													  thumb.exists() ? 
        															  Util.StringToIdlWString(thumbName) : 
        																  	Util.StringToIdlWString(""));
    		info.optionalGroupId = new idlOptionalElementGroupId(false, (short)0);
    		/* two methods of determining composite info */
    		// 1. use isComposite true only if a single contained element here
    		// 2. look in the assg file (below) for the word "preseparated"
    		info.suggestedElementName =  Util.StringToIdlWString(pageFile.getName());
        	
    		/* find mediabox info in .assg file named 
    		.<filename>.assg found under the
    		.p file path. */
    		buff = new StringBuffer();
    		// The absolute page path is used as a directory, so for "/jobs/Job-P12.p" the file
    		// read is "/jobs/Job-P12.p/.Job-P12.assg".
    		buff.append(pageFile.getAbsolutePath());
    		buff.append(File.separatorChar);
    		buff.append('.');
    		buff.append(pageFile.getName().substring(0, pageFile.getName().lastIndexOf(".p")));
    		buff.append(".assg");
    		String infoName = buff.toString();
    		
    		getInformationFromAssg(infoName, info);
    		
    		idlPageGeometry geometry = new idlPageGeometry();
            geometry.offsetDefined = false;
            geometry.offset = new idlXY(0, 0);
            geometry.orientationDefined = false;
            geometry.orientation = 0;
            geometry.trimSizeDefined = false;
            geometry.trimSize = new idlXY(0, 0);
            geometry.xScaleDefined = false;
            geometry.xScale = 1;
            geometry.yScaleDefined = false;
            geometry.yScale = 1;
            
            info.pageGeometry = geometry;
    				
			// The first call constructs the shared instance from this page; later calls load the
			// new page into the same instance.
			if (afUtils == null)
				afUtils = new com.obnetia.brisque.common.jni.versAFUtils.VersAFUtils(pageFile.getAbsolutePath());
			else
				afUtils.loadNewAssign(pageFile.getAbsolutePath());
			java.util.ArrayList<RasBaseSepSem> list = new java.util.ArrayList<RasBaseSepSem>();
				
			// A non-zero status aborts the page with a RuntimeException; otherwise each separation
			// fills one row of pageColors with its name as a wide string.
			if (0 != afUtils.fillSepSemFromInputLWs(list))
				throw new RuntimeException("Invalid LW file.");
			info.pageColors = new short[list.size()][127];
			for (int k=0;k<list.size();k++)
				info.pageColors[k] = Util.StringToIdlWString(list.get(k).m_sepName);
			java.util.ArrayList<String> fileds = new java.util.ArrayList<String>();
			afUtils.getContainedElementsList(true, false, fileds);
			// If the first query finds no elements it is repeated with the second flag set;
			// exactly one element marks the page composite and any other count does not, replacing
			// any value set from the .assg file.
			if (fileds.size() == 0)
			{
				afUtils.getContainedElementsList(true, true, fileds);
				if (fileds.size() == 1)
					info.isComposite = true;
				else
					info.isComposite = false;
			}
			else if (fileds.size() == 1)
					info.isComposite = true;
			else
				info.isComposite = false;
    		return info;
        }
    	public static final void getInformationFromAssg(String assgFileName, idlPageInfo info)throws Exception
    	{
    		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(assgFileName)));
    		String line = null;
    		// Scans forward, clearing isComposite when a trimmed line starts with the preseparated
    		// tag, until a line contains the dimension tag.
    		while(true)
    		{
    			line  = in.readLine();
    			if ( line.trim().startsWith(preseparatedTag) )
    				info.isComposite = false;
    			if ( line.indexOf(dimensionTag) != -1 )
    				break;
    		}
    		int c1 = line.indexOf(",", dimensionTag.length());
    		int c2 = line.indexOf("]", c1);
    		idlRectangle rect = new idlRectangle();
    		rect.ll = new idlXY(0,0);
    		// Both substrings start at offset dimensionTag.length(), so the tag must begin the
    		// line; the number before the comma becomes ur.y and the one after it ur.x, so
    		// "FileDimension: [11,8.5]" gives ur (8.5, 11) with ll at the origin.
    		rect.ur = new idlXY(Double.parseDouble(line.substring(c1+1,c2)), Double.parseDouble(line.substring(dimensionTag.length(),c1)));
    		while(true)
    		{
    			line  = in.readLine();
    			if ( line.indexOf(unitsTag) != -1 )
    				break;
    		}
    		int units  = Integer.parseInt(line.substring(unitsTag.length()).trim());
    		in.close();
    		// convert the dimensions to points
    		if (units == 2) {
    			rect.ur.y = rect.ur.y/25.4*72.0;
    			rect.ur.x = rect.ur.x/25.4*72.0;
    		} else {
    			rect.ur.y = rect.ur.y*72.0;
    			rect.ur.x = rect.ur.x*72.0;
    		}
    		
			info.mediaBox = rect;
    	}
   }
