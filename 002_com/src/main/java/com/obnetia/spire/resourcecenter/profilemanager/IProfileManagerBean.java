/*
 * Operations the import dialog needs from the profile manager: the remembered browse folder,
 * profile file checks, emulation-name checks and sending the import.
 */
package com.obnetia.spire.resourcecenter.profilemanager;

public interface IProfileManagerBean {

	/**
	 * The type value that ImportDialog compares with its own type to refuse RGB files.
	 */
	public static final int DESTINATION_PROFILE_INDEX = 1;

	public String getLastImportPath();

	public void storeLastImportPath(String path);

	public boolean isRGB(String fileName);

	public boolean isCSACurrentMethod();

	public boolean isProfileExist(String emulationName);

	public boolean isPredefinedProfile(String emulationName);

	public void sendImportICCProfile(boolean isRGB, String path,
			String emulationName);

}
