package com.obnetia.brisque.javaFE.preferences.shared;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.BrisquePreferences;
import com.obnetia.brisque.common.util.BrisquePreferencesConstants;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.common.util.FileTypes;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * Used for Getting and Saving user preferences.
 * Provides to the preference manager a platform independent way to store and retrieve user preferences.
 * <P> If no user information is found then the default information will be loaded and saved to the new user.
 * <BR> There is a public interface for property pairs, and for numbered property lists.
 * 
 * */
public final class BCmdGetSetPreferences extends BPreferencesCmd 
	implements BrisquePreferencesConstants
{
	/**
	 * User properties; null until execute runs or after setSaveData is called.
	 */
	private Properties		myList = null;
	private Properties		applicationList = null;
	private boolean isLoad=true;
	/*True==will save to the user properties file, false to the server properties file.*/
	private boolean isUser=true;
	/*Indicates whether an event should be fired after execute completed.*/
	private boolean fireEvent = false;
	/*Holds information for the next save, store the Key and the Values.*/
	private String key;
	private String[] values;
	private String[] saveVals;
	/**
	 * Shared by all instances so that only one execute reads or writes preference files at a time.
	 */
	private transient static Object syncObj;
	private boolean isSuccess = false;


	public BCmdGetSetPreferences(String userName) 
	{
		super(userName);
	}

	/**Sets data to save to the user or server properties file.
	 * @param key - the list's name.
	 * @param values - the key suffixes, if null will number the saveVals from 1 and remove extra old keys.
	 * @param saveVals - the values to save.
	 * */
	public void setSaveData (String key, String[] values, String[] saveVals)
	{
		myList = null;
		applicationList = null;
		this.key = key;
		this.values = values;
		this.saveVals = saveVals;
	}

	public Properties getUserProperties()
	{
		return myList;
	}

	public Properties getApplicationProperties()
	{
		return applicationList;
	}

	public Properties getBrisquePreferences()
	{
		// Throws NullPointerException if execute has not loaded the user properties yet.
		return (Properties)myList.clone();
	}

	/**
	 * Returns the user's list values for the given key.
	 */
	public String[] getUserList(String key)
	{
		return BUtils.getListFromProperties(myList,key);
	}

	/**
	 * Builds keys as key plus '.' plus each suffix, for example "list" and {"a","b"} gives
	 * "list.a" and "list.b"; missing keys give null entries.
	 */
	public String[] getUserValues(String key, String[] values)
	{
		StringBuffer sb = new StringBuffer(key);
		sb.append('.');
		int zeroLength=sb.length();
		String[] rv = new String[values.length];
		for (int i=0; i<values.length; i++)
		{
			sb.append(values[i]);
			rv[i] = myList.getProperty(sb.toString());
			sb.setLength(zeroLength);
		}
		return rv;
	}

	/**
	 * Returns the application's list values for the given key.
	 */
	public String[] getApplicationList(String key)
	{
		return BUtils.getListFromProperties(applicationList,key);
	}

	public String[] getApplicationValues(String key, String[] values)
	{
		StringBuffer sb = new StringBuffer(key);
		sb.append('.');
		int zeroLength=sb.length();
		String[] rv = new String[values.length];
		for (int i=0; i<values.length; i++)
		{
			sb.append(values[i]);
			rv[i] = applicationList.getProperty(sb.toString());
			sb.setLength(zeroLength);
		}
		return rv;
	}

	private void loadInformation() throws Exception 
	{
		classLog.info("starting loading Preferences to user "+userName);
		BCmdGetSetSystemPrefs cmdSystem = new BCmdGetSetSystemPrefs(userName);
		cmdSystem.setLoad(true);
		cmdSystem.execute();
		// Copies the system preferences into the user properties held in memory only; nothing is
		// written here.
		cmdSystem.setToProperties(myList);
		cmdSystem = null;
		classLog.debug("User Data:  "+myList);
		classLog.debug("Application Data:  "+applicationList);
		classLog.info("finished loading Preferences to user "+userName);
	}	

	private void saveInformation()
	{
		classLog.info("starting saving Preferences to user "+userName);
		Properties propFile = isUser ? myList : applicationList;
		StringBuffer sb = new StringBuffer(key);
		sb.append('.');
		int zeroLength = sb.length();
		int oldLength;

		// With numbered keys, shrinking the list must remove the old tail: 5 stored and 3 saved
		// removes key.5 and key.4.
		if (values == null) //if null then a simple property was given, so the easiest way to erase extra keys is to read them.
		{
			oldLength = BUtils.getListFromProperties(propFile,key).length;

			//delete extra keys
			int extraKeys = oldLength - saveVals.length;
			classLog.debug("there are "+extraKeys+ " extra keys.");
			for (int i=0; i<extraKeys; i++)
			{
				//count backwards 
				sb.append(oldLength-i);
				classLog.debug("Removing Key "+sb.toString());
				classLog.debug("Value removed = "+propFile.remove(sb.toString()));
				sb.setLength(zeroLength);
			}
		}
		// With values given, values must be at least as long as saveVals, or an
		// ArrayIndexOutOfBoundsException is thrown.
		for (int i=saveVals.length-1; i>=0; i--)
		{
			if (values != null)
				sb.append(values[i]);
			else sb.append(i+1); //simple property: values are not given.
			classLog.debug("Saving Key "+sb.toString()+", with value "+saveVals[i]);
			propFile.setProperty(sb.toString(),saveVals[i]);
			sb.setLength(zeroLength);
		}
		if (isUser)
		{
			isSuccess = BUtils.storeProperties(propFile,getUserFullPath());
		}
		else 
		{
			isSuccess = BUtils.storeProperties(propFile,getServerFullPath());
		}
		classLog.info("finished saving Preferences to user "+userName+" with save status "+isSuccess);
	}

	public void execute() throws Exception 
	{
		// This lazy creation is not itself synchronized, so two first calls at once can each
		// create a different lock.
		if (syncObj==null)
			syncObj = new Object();

		isSuccess = false;
		synchronized (syncObj)
		{
			myList = loadUserProperties();
			applicationList = BAAUtils.loadProperties(getServerFullPath());
			if (isLoad)
			{
				loadInformation();//Will load to myList.
				isSuccess = true;
			}
			else
			{
				saveInformation();//Will save to the user or server properties file.
				if (!isSuccess)
				{
					classLog.error("Failed to save, event will not be fired (if set to fire)!");
					// A failed save returns before the event block, so fireEvent stays set for the
					// next execute.
					return;
				}
			}

			if (fireEvent)
			{
				classLog.debug("Firing event for "+userName);
				isSuccess = firePreferencesEvent(userName);
				// The event fires only once per setFireEvent(true).
				fireEvent=false;
			}
		}
	}

	/**
	 * Sets whether a preferences event is fired after a successful execute.
	 * 
	 * @param fireEvent - true to fire preferences event, else false.
	 */
	public void setFireEvent(boolean fireEvent)
	{
		this.fireEvent = fireEvent;
	}
	public boolean getCompletionStatus()
	{
		return isSuccess;
	}

	public void setLoad(boolean b) 
	{
		isLoad = b;
	}

	//when saving information was it saved to user, or to server properties files.
	public void setUser (boolean b)
	{
		isUser = b;
	}

	/**
	 * With a user name, the default file lives in the parent folder of the user folder.
	 */
	private String getUserDefaultPath()
	{
		if (userName == null) 
		{
			return getUserPath();
		}
		else
		{
			StringBuffer rv = new StringBuffer();
			try{
				rv.append(BFileUtils.extractFolderName(getUserPath(),File.separatorChar));
				rv.append(File.separatorChar);
			} catch (Exception ex) {ex.printStackTrace();}
			return rv.toString();
		}		
	}

	//Full path of the default preferences file.
	private String getUserDefaultFullPath()
	{
		StringBuffer rv = new StringBuffer(getUserDefaultPath());
		rv.append("Preferences.properties");
		return rv.toString();
	}

	//will always return a non-null properties object (which can be empty).
	private Properties loadUserProperties()
	{
		// If the user file is empty, the defaults are copied into it so later loads find a user
		// file.
		Properties p = BAAUtils.loadProperties(getUserFullPath());
		if (p.isEmpty())
		{
			if (!FSUtilities.folderExists(getUserPath()) && !FSUtilities.createFolder(getUserPath()))
				classLog.error("Failed to create Folder "+ getUserPath());

			classLog.debug("loading default preferences for user "+userName+"\npath is : "+ getUserDefaultFullPath());
			p = BAAUtils.loadProperties(getUserDefaultFullPath());
			if (p.isEmpty())
				classLog.info("default preferences File "+ getUserDefaultFullPath()+ " is empty!");
			if (!BUtils.propertiesToFile(p, getUserFullPath()))
				classLog.error("Failed to save user preferences File "+ getUserFullPath());
		}

		// Runs on every load, so the user file is rewritten each time.
		validateUserDefaultInformation(p);

		return p;
	}

	private void validateUserDefaultInformation(Properties p)
	{
		if (p!=null)
		{
			FileTypes ft = createFileTypes();
			//validate the user default path and its default value, replacing it if it is not under /dataVolumes.
			p.setProperty("jobTicket.defaultPath", getValidatedPath( p.getProperty("jobTicket.defaultPath",""), ft));
			// The stored default key always gets the first volume found, whatever it held before.
			p.setProperty(BrisquePreferences.buildDefaultKey("jobTicket.defaultPath"), getValidatedPath("", ft));
			BUtils.propertiesToFile(p, getUserFullPath());
		}
	}


	private static FileTypes createFileTypes()
	{
		return new FileTypes(getShortHostName(),false);
	}


	private static String getShortHostName()
	{
		String host="";
		try
		{
			host = InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException ex){}
		int firstDot = host.indexOf('.');
		// Keeps only the part before the first dot, for example "host1.example.com" gives "host1";
		// a failed lookup gives "".
		if (firstDot>0)
			host=host.substring(0,firstDot);
		return host;
	}


	//try to get the first volume under /dataVolumes!
	private static String getValidatedPath(String path, FileTypes ft)
	{
		String[] pathArr = BUtils.stringToArray(path,File.separator,false);

		// A path with one component or not under /dataVolumes is replaced.
		if ((pathArr.length<=1) || !(path.startsWith("/dataVolumes")))
		{
			StringBuffer rv = new StringBuffer("/dataVolumes");
			rv.append(File.separatorChar);
			try
			{
				DirEntry[] rootList = BFSUtils.readDir("/dataVolumes", true, ft);

				int length = rootList.length;
				for (int i = 0; i < length; i++)
				{
					if (rootList[i].isDirectory() && rootList[i].getType().equals("volume"))
					{
						rv.append(rootList[i].getName());
						rv.append(File.separatorChar);
						break;
					}
				}
				// If no volume folder is found the result is "/dataVolumes/" alone; if reading the
				// folder throws, the original path is kept.
				path = rv.toString();
			} catch (Exception ex) {ex.printStackTrace();}
		}
		return path;
	}
}
