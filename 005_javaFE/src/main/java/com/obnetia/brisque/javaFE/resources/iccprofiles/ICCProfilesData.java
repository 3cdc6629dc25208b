package com.obnetia.brisque.javaFE.resources.iccprofiles;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.iccProfilesJNI.iccProfilesJNI;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.awt.color.ICC_Profile;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * ICCProfilesData extracts the ICC Profiles available at the server level and
 * returns the data in the form of ICCProfile objects.
 *
 */
public class ICCProfilesData implements ExecutionInterface {

	ICCProfile[] profiles = null;

	public ICCProfilesData(){
		
	}
	
	/**
	 * Leaves profiles null when no profile names come back, which callers treat as an empty list.
	 */
	public void execute() throws Exception {

		iccProfilesJNI p = new iccProfilesJNI();
		String[] array = iccProfilesJNI.getAllIccProfiles();
		if( array == null || array.length == 0)
			return;
			
		profiles = new ICCProfile[array.length];
		for( int i=0;i<profiles.length;i++){
			
			p.setCurrentProfile(array[i]);
			
			String iccClass = p.getStrProfileClass();
			
			String type =String.valueOf(p.getProfileType());

			long KB=1024;
			String KB_LABEL=" KB";
			// Size is shown in whole kilobytes, rounded down: 3500 bytes gives "3 KB", and 500
			// bytes would give 0, which is raised to "1 KB".
			long nSize = p.getProfileSize()/KB;
			if (nSize == 0 ) nSize =1; // in case the size is less than 1 kilobyte...
			String size = String.valueOf(nSize)+KB_LABEL;
			
			String colorSpace = p.getStrProfileDeviceColorSpace();
			String conSpace = p.getStrProfileConnectionSpace();
			String intent = p.getStrPrefferedRendIntent();
			
			short[] date = p.getCreationDateTime();		
			Calendar calendar = Calendar.getInstance();
			
			// Calendar months count from zero, so date[1] is passed unchanged as that zero-based
			// month.
			calendar.set((int)date[0],(int)date[1],(int)date[2],(int)date[3],(int)date[4],(int)date[5]);
			// "hh" is a 12-hour clock with no AM/PM marker, so 14:05 prints as 02:05.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
			String sDate = dateFormat.format(calendar.getTime());
			
			String copyright = " ";
			try {
			    // The directory comes from the printenv command output; trim removes its trailing
			    // newline before the file name is appended.
			    String path = BUtils.execAndGetOutput("printenv CREO_ICC_PROFILES_DIR");
				if ( path != null ) {
					path = path.trim()+"/"+array[i];
					System.out.println("ICC_Profile path "+path);
					ICC_Profile prfl = ICC_Profile.getInstance(path);
					byte[] byarray = prfl.getData(ICC_Profile.icSigCopyrightTag);
					if (byarray != null) {
					    // copyright text starts after the 8-byte tag header and ends at the first 0
					    int x=8,c=0;
					    // If no zero byte follows, the text runs to the end of the tag data.
					    for(c=x;c<byarray.length;c++)
					       if (byarray[c] ==0 ) break;
					    copyright = new String(byarray,x,c-x);
					 }
				}
			} catch (IOException ex) {
			    BLog log = new BLog(this);
	            log.error("Can't get CopyRight data");
			}
			
			profiles[i] = new ICCProfile(array[i],iccClass,size,type,colorSpace,conSpace,intent,sDate,copyright);

		}
	}

	
	public static void main(String[] args ){
		
		ICCProfilesData data = new ICCProfilesData();
		try {
			data.execute();
		} catch (Exception ex) {
			System.out.println("Exception "+ex.getMessage());
		}
		
	}
	
}
