/*
 * Holds one screen-set file request whose execute() dispatches on mode. DELETE_SCREEN removes a
 * screen folder through BFileSystemAdapter, EXPORT_SCREEN tars one screen folder into a
 * destination folder, and IMPORT_SCREEN untars an archive after checking that it holds the
 * device's screen-set directory. A prepare method must set the fields and mode before execute
 * runs. Export and import record FAIL, SUCCEED or DEVICE_NOT_MATCH in valid. The tar commands run
 * as sciroot through su -c, with each path single-quoted by shellQuote.
 */
package com.obnetia.brisque.common.output.screen;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Properties;

public class ScreenFSUtilsData
	  implements ExecutionInterface{
	public static final int DELETE_SCREEN = 0;
	public static final int EXPORT_SCREEN = 1;
	public static final int IMPORT_SCREEN = 2;
	
	public static final int FAIL = 0;
	public static final int SUCCEED = 1;
	public static final int DEVICE_NOT_MATCH = 2;
	
	private static final String PROPERTIES_FILE_NAME ="ScreenSets.properties";
	private static final String DEVICE_KEY = ".device";
    	private static final String TYPE_KEY = ".type";
	private static final String CLASS = "Class";
	private static final String DELIMITER = "/";

	
	/**
	 * -1 matches no case, so execute does nothing until a prepare method or setMode picks an
	 * operation.
	 */
	private int mode=-1;
	/**
	 * Starts at SUCCEED, and the delete path never changes it.
	 */
	private int valid=SUCCEED;
	private String hostName;
	private String screenName="";
	private String pathOfTar="";
	private String dstFolder="";
	private String filePath="";
	private String deviceName="";
	private String screenType="";
	/**
	 * Prefix placed before the device's screen-set directory in getScreenfolder.
	 */
	String screenSetPath;	
	private DirEntry[] files;

	Properties screenProp = new Properties();
	
	public ScreenFSUtilsData(String _hostName, String screenSetPath){
		hostName=_hostName;	
		this.screenSetPath = screenSetPath;
		
	}
	
	public void execute() throws Exception{
		switch (mode){
			case DELETE_SCREEN:{
				System.out.println("---------DELETE_SCREEN--------");
				BFileSystemAdapter fsAdapter = new BFileSystemAdapter(hostName);
				// The full path is the screen folder, "/" and the screen name; the name here is
				// not passed through isPlainName.
				filePath = getScreenfolder()+DELIMITER+screenName;
				fsAdapter.delete(filePath);				
				System.out.println("DELETE - "+filePath);
				break;
			}
			case EXPORT_SCREEN:
				System.out.println("---------EXPORT_SCREEN--------");
				createTar();
				break;
			case IMPORT_SCREEN:
				System.out.println("---------IMPORT_SCREEN--------");
				
				extractTar();	
				
				break;
			default:
				break;
		}
	}
	
	/**
	 * Path example: screenSetPath "/r", getScrSetDir "/s/", type "Dot" gives "/r/s/Dot", while
	 * type "Class" gives "/r/s/". If the device's logical name cannot initialise the config, the
	 * "Screen2Go" config is used instead.
	 */
	private String getScreenfolder() throws Exception{
		
		configJNI config = new configJNI();
		try{
			config.InitByLogicalName(deviceName);
		}catch(Exception e){
			config.Init( "Screen2Go", false );
		}
		
		String screenFolder = screenSetPath + config.getScrSetDir();
		if( !screenType.equals(CLASS) ){
			screenFolder = screenFolder + screenType;
		}
		return screenFolder;
	}
	
	private void createTar(){
		try{
			// Rejecting separators, "." and ".." keeps both the source folder and the tar file
			// name to a single path element.
			if(!isPlainName(screenName)){
				setValid(FAIL);
				return;
			}
			// This local variable hides the screenSetPath field.
			String screenSetPath = getScreenfolder()+"/"+screenName;
			String tarPath = dstFolder+"/"+screenName+".tar";
			// The whole tar command is one shell string for su -c, so each path is quoted to stop
			// spaces or shell characters from splitting it.
			String[] cmd = {"su", "sciroot", "-c", "tar -cvf " + shellQuote(tarPath) + " " + shellQuote(screenSetPath)};
			System.out.println("~~~~~~~~~~~ create cmd = "+String.join(" ", cmd));
			Process p = Runtime.getRuntime().exec(cmd);
			// A nonzero exit from su/tar counts as FAIL; exceptions from exec or waitFor are also
			// caught below as FAIL.
			if(p.waitFor() != 0){
				setValid(FAIL);
				return;
			}
		}catch(Exception e){
			System.out.println(e.getMessage());
			setValid(FAIL);
			return;
		}
		setValid(SUCCEED);
	}
	
	private void extractTar(){
		
		String[] cmd = {"su", "sciroot", "-c", "tar -xvf " + shellQuote(pathOfTar)};
		System.out.println("~~~~~~~~~~~ extract cmd = "+String.join(" ", cmd));
		try{
			// The listing check runs before extraction, so an archive for another device is never
			// unpacked and is reported as DEVICE_NOT_MATCH.
			if(!isLegalExtract()){
				setValid(DEVICE_NOT_MATCH);
				return;
			}
			Process p = Runtime.getRuntime().exec(cmd);
			if(p.waitFor() != 0){
				setValid(FAIL);
				return;
			}
		}catch(Exception e){
			System.out.println(e.getMessage());
			setValid(FAIL);
			return;
		}
		setValid(SUCCEED);
	}

	/**
	 * Lists the archive with tar -tvf and requires the device's screen-set directory to appear in
	 * the listing. On success it also sets screenType from that listing.
	 */
	private boolean isLegalExtract() throws Exception{
		configJNI config = new configJNI();
		try{
			config.InitByLogicalName(deviceName);
		}catch(Exception e){
			config.Init( "Screen2Go", false );
		}
		String scrFolder = config.getScrSetDir();
		String[] cmd = {"su", "sciroot", "-c", "tar -tvf " + shellQuote(pathOfTar)};
		Process p = Runtime.getRuntime().exec(cmd);	
		p.waitFor();

		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String s;
		String tvfStr = new String("");
		while((s = in.readLine()) != null)
		{
			// Lines are joined with no separator, so the later substring search runs over one
			// continuous string.
			tvfStr += s;
		}
		in.close(); 
		if (tvfStr.indexOf(scrFolder) < 0)
			return false;
		updateTypeName(tvfStr,scrFolder);
		return true;
	}

	private static boolean isPlainName(String name){
		return name != null && name.length() > 0 && name.indexOf('/') < 0
			&& name.indexOf('\\') < 0 && !name.equals(".") && !name.equals("..");
	}

	/**
	 * Wraps the argument in single quotes and turns each inner ' into '\'' (close, escaped quote,
	 * reopen); for example, a'b becomes 'a'\''b'.
	 */
	private static String shellQuote(String arg){
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	/**
	 * screenType is the text from just after the first occurrence of scrFolder up to the last "/"
	 * in the whole listing. For example, with "x sd/Round/f1" and scrFolder "sd/" it is "Round".
	 * If that "/" lies before the start, substring throws, and extractTar records FAIL.
	 */
	public void updateTypeName(String tvfStr,String scrFolder)  throws Exception{
		int end = tvfStr.lastIndexOf("/");
		int start = tvfStr.indexOf(scrFolder) + scrFolder.length();
		screenType = tvfStr.substring(start,end);
		System.out.println("********** Extract type = "+ screenType);
	}
	
	public void prepareScreen2Export(String deviceName, String screenType, String screenName, String dstFolder){
		this.deviceName = deviceName;
		// Only export trims the type; delete stores it as given.
		this.screenType = screenType.trim();
		this.screenName = screenName;
		this.dstFolder = dstFolder;
		setMode(EXPORT_SCREEN);
	}
	
	public void prepareScreen2Import(String deviceName, String pathOfTar){
		this.deviceName = deviceName;
		this.pathOfTar = pathOfTar;
		setMode(IMPORT_SCREEN);
	}

	public void prepareScreen2Delete(String deviceName, String screenType, String screenName){
		this.deviceName = deviceName;
		this.screenType = screenType;
		this.screenName = screenName;
		setMode(DELETE_SCREEN);
	}

		
	public void setMode(int _mode) {
		mode = _mode;
	}
	
	public void setScreenName(String _screenName){
		screenName=_screenName;
	}

	public void setDstFolder(String _dstFolder){
		dstFolder = _dstFolder;
	}

	public void setFilePath(String _filePath) {
		filePath=_filePath;
	}
	
	public int getValid(){
		return valid;
	}
	
	public void setValid(int _valid){
		valid=_valid;
	}

	public String getScreenType(){
		return screenType;
	}

  }
