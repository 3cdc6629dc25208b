package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.util.BAAUtils;

import java.util.Properties;

/**
 * File             : ConfigInfoConst.java 
 */
public class ConfigInfoConst {
	/**
	 * Consurr that check exists data in server. 
	 */
	public static final String  PROPERTIE_FILE="configinfo.properties";
	/**
	 * Property values must match this lowercase text exactly to count as enabled.
	 */
	public static final String TRUE="true";
	/**
	 * These suffixes are appended to a device family to build property keys, for example family +
	 * ".parameters" + ".PunchSystem".
	 */
	public static final String GENERAL=".general";
	public static final String SCREEN_BOARD=".ScreenBoard";
	public static final String TCP_IP=".TcpIP";
	public static final String GENERAL_CONNECTION=".connection";
	public static final String GENERAL_PORT=".port";

	public static final String PARAMETERS=".parameters";
	public static final String RESOLUTION_LIST_W=".ResolutionListW";
	public static final String RESOLUTION_LIST_H=".ResolutionListH";	
	public static final String RESOLUTION_FROM=".ResolutionFrom";
	public static final String RESOLUTION_TO=".ResolutionTo";	
	public static final String MAX_MEDIA_SIZE=".MaximumMediaSize";	
	public static final String MAX_SIZE=".MaximumSize"; 
	public static final String ORIENTATION=".Orientation"; 
	public static final String PARAM_PUNCH	=	".PunchSystem"; 
	public static final String PARAM_PROF_RES	=	".proofresolution"; 
	public static final String PARAM_KODAK_RES	=	".kodakResolution";
	public static final String PARAM_HOT_FOLDERS	=	".hotfolders";
	public static final String PARAM_INKS	=	".inks";

	public static final String IMPROOF_PARAMETERS=".improofparameters";

	public static final String MEDIA=".media";	
	public static final String MEDIA_SET=".mediaset";
	public static final String EXPOSE_MEDIA=".exposemedia";
	/**
	 * Loaded once on first use and cached for the life of the class; an unlocked check means two
	 * threads may both load it.
	 */
	private static Properties configProperties=null;
	/***
	 * Get service properties
	 * @return 
	 */
	public static Properties getConfigProperties(){
		// If loading returns null the cache stays null and loading is retried on every later call.
		if( configProperties==null ){
			configProperties=BAAUtils.loadProperties(PROPERTIE_FILE);
		}
		return configProperties;
	}
	/**
	 * Is parameters data for family.
 	 */
	public static boolean isParametersEnable(String family){
		return isTrue(family+ConfigInfoConst.PARAMETERS);
	}
	/**
	 * Is MediaSetdata enable for fimaly.
 	 */
	public static boolean  isMediaSetEnable( String family ){
		return isTrue(family+ConfigInfoConst.MEDIA_SET);
	}
 	/**
	 * Is ExposeMedia data enable for fimaly.
 	 */
	public static boolean  isExposeMediaEnable( String family ){
		return isTrue(family+ConfigInfoConst.EXPOSE_MEDIA);
	}
	/**
	 * Is improof parameters data for family.
 	 */
	public static boolean isImproofParametersEnable(String family){
		return isTrue(family+ConfigInfoConst.IMPROOF_PARAMETERS);
	}
	/**
	 * Is meadia data for family.
 	 */
	public static boolean isMediaEnable(String family){
		return isTrue(family+ConfigInfoConst.MEDIA);
	}
	/**
	 * Is punch sysem enable for specific device family.
 	 */
	public static boolean isPunchSystemEnable(String family){
		// Checks the key family.parameters.PunchSystem, not family.parameters alone.
		return isParametersEnable(family,ConfigInfoConst.PARAM_PUNCH);		
	}
	/**
	 * Is property enable for specific device family.
 	 */
	public static boolean isParametersEnable(String family,String param){
		// The key is family + ".parameters" + param, so param must start with its own dot.
		return isTrue(family+ConfigInfoConst.PARAMETERS+param);
	}	
	/**
	 * Is size property enable for specific device family.
 	 */
	public static boolean isSizeEnable(String family){
		return isParametersEnable(family,ConfigInfoConst.MAX_SIZE);
	}
	/**
	 * Is KODAK_RESOLUTION property enable for specific device family.
 	 */
	public static boolean isKodakResolutionEnable(String family){
		return isParametersEnable(family,ConfigInfoConst.PARAM_KODAK_RES);
	}
	/**
	 * Is HOT_FOLDERS property enable for specific device family.
	 */
	public static boolean isHotFoldersEnable(String family){
		return isParametersEnable( family, ConfigInfoConst.PARAM_HOT_FOLDERS );
	}
	/**
	 * Is inks property enable for specific device family.
	 */
	public static boolean isInksEnable(String family){
		return isParametersEnable( family, ConfigInfoConst.PARAM_INKS );
	}
	/**
	 * Is proof resolution enable for specific device family.
	 */
	public static boolean isProofResolutionEnable(String family){
		return isParametersEnable( family, ConfigInfoConst.PARAM_PROF_RES );
	}
	/**
	 * Is general property enable for specific device family.
	 */
	public static boolean isGeneralEnable(String family,String param){
		// The key is family + ".general" + param, for example family.general.TcpIP.
		return isTrue(family+ConfigInfoConst.GENERAL+param);
	}
	/**
	 * Is screen board property enable for specific device family.
	 */
	public static boolean isScreenBoardEnable(String family){
		return isGeneralEnable(family,ConfigInfoConst.SCREEN_BOARD);
	}
	/**
	 * Is TCP/IP property enable for specific device family.
	 */
	public static boolean isTcpIpEnable(String family){
		return isGeneralEnable(family,ConfigInfoConst.TCP_IP);
	}
	
	/**
	 * Is connection property enable for specific device family.
	 */
	public static boolean isConnectionEnable(String family){
		return isGeneralEnable(family,ConfigInfoConst.GENERAL_CONNECTION);
	}
	/**
	 * Is port property enable for specific device family.
	 */
	public static boolean isPortEnable(String family){
		return isGeneralEnable(family,ConfigInfoConst.GENERAL_PORT);
	}
	
	/**
	 * Return true if value of servicr propety=TRUE.
	 */
	protected static boolean isTrue(String key){
		Properties prop=getConfigProperties();
		if( prop==null )
			return false;
		String val=prop.getProperty(key);
		if( val!=null && val.compareTo(ConfigInfoConst.TRUE)==0 )
			return true;
		return false;		
	}
}
