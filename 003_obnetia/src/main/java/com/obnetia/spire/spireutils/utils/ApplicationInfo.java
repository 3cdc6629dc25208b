package com.obnetia.spire.spireutils.utils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;

public class ApplicationInfo
{
    
    public static final String CLASS_NAME = "ApplicationInfo";
    
    
    private static ApplicationInfo instance = null;
    private String sz_appInfoFileName = "Resources/AppInfo.xml";
    
    // Holds all parameters read from the application property setup 
    // file and assigned from the application environment
    private HashMap m_ParamepersMap = new HashMap();    
    
    // This Map will hold all version of this class
    // if needed. If getInstance(String) is used
    private static HashMap m_instancesMap = new HashMap();
    
    /**
     * private constructor
     */
    private ApplicationInfo()
    {    
        // A missing or unreadable AppInfo.xml leaves the map empty, so getters return null until
        // init or setValue fills it.
        initAppInfo(); 
    }
    
    /**
     * @return the shared ApplicationInfo
     */
    public static ApplicationInfo getInstance()
    {
        // Not synchronized; concurrent first calls may build separate instances, each loading the
        // file.
        if (instance == null)
        {
            instance = new ApplicationInfo();
        }
        
        return instance;
    }
    
    /**
     * @return the ApplicationInfo stored under the given key, created if missing
     */
    public static ApplicationInfo getInstance(String key)
    {
        // Keyed instances are separate from the getInstance() one and each reads AppInfo.xml on
        // its own.
        ApplicationInfo inst = 
                (ApplicationInfo)m_instancesMap.get(key);
                
        if (inst == null)
        {
            inst = new ApplicationInfo();
            m_instancesMap.put(key, inst);
        }                
        
        return inst;
    }
    
    /**
     * @return the removed ApplicationInfo, or null
     */
    public static ApplicationInfo removeInstance(String key)
    {
        // Returns null when no instance was stored under the key.
        ApplicationInfo inst = 
                (ApplicationInfo)m_instancesMap.remove(key);                               
                
        return inst;
    }
    
    public void init(IDataGroup initGroup)
    {
        // Adds on top of the loaded values; matching keys are overwritten by the group's values.
        DataDocUtils.addToHash(initGroup, m_ParamepersMap);
    }
    
    /**
     * @return java.lang.Object
     */
    public Object getValue(String key)
    {
        return m_ParamepersMap.get(key);
    }
    
    public void setValue(String key, Object value)
    {
        m_ParamepersMap.put(key, value);
    }
    
    /**
     * @param initGroup group whose parameters are added
     */
    public void setValues(IDataGroup initGroup)
    {
       DataDocUtils.addToHash(initGroup, m_ParamepersMap);
    }
    
    /**
     * @return String that represent Root directory
     */
    public String getRoot()
    {
        return (String)m_ParamepersMap.get("Root");
    }
    /**
     * @return the cache root, same as the root directory
     */
    public String getCacheRoot()
    {
        return getRoot();
    }
    
    public String getApplicationRoot()
    {
        return (String)m_ParamepersMap.get("ApplicationRoot");
    }
    /**
     * @return String Server
     */
    public String getServer()
    {
        return (String)m_ParamepersMap.get("Server");
    }
    
    /**
     * @return java.lang.String
     */
    public String getAppName()
    {
        return (String)m_ParamepersMap.get("AppName");        
    }
    
    /**
     * @return java.lang.String
     */
    public String getAppVersion()
    {
        return (String)m_ParamepersMap.get("Version");
    }
    
    /**
     * @return java.lang.String
     */
    public String getProductName()
    {
        return (String)m_ParamepersMap.get("Product");                
    }
    
    /**
     * @return java.lang.String
     */
    public String getFullVersionName()
    {
        // A missing value appears as "null", e.g. "App_null_1.0".
        return getAppName() + "_" + getProductName() + "_" + 
               getAppVersion();
    }
    
    private void initAppInfo()
    {
        IDataDoc doc = null;
        try {
          doc = DataDocUtils.loadFromClassPath(sz_appInfoFileName);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
        if(doc != null)
        {
            IDataGroup body = doc.getBody();
            IDataGroup info = body.getIDataGroupByName("ApplicationInfo");
            // Parameters come only from the ApplicationInfo group inside the body.
            DataDocUtils.addToHash(info, m_ParamepersMap);
        }
    }
    
    /**
     * @param args
     */
    public static void main(String[] args)
    {
        ApplicationInfo info = ApplicationInfo.getInstance();
        System.out.println(info.getAppName());
        info.setValue("1", "hkjhk");
        System.out.println(info.getValue("1"));
    }
    
  /**
    * Gets the disk free space on a drive or file system. The value is determined
    * at the time of the call and is not cached.
    * <p>Only Windows is supported; other operating systems cause an IllegalStateException.</p>
    *
    * @param file The file path for which we will query the operating system for information.
    * @return The number of bytes of remaining space on the underlying file drive.
    * @throws IllegalArgumentException In the event that the passed in File is null
    * @throws IllegalStateException In the event that the operating system is unsupported or its output could not be parsed
    * @throws IOException If there is a problem running the dir command
    */
  public static final long getFreeSpace(File file)
      throws IllegalArgumentException, IllegalStateException, IOException
  {
    if (file == null) {
      throw new IllegalArgumentException("file == null");
    }
    // Relies on parsing the output of the dir command, which only exists on Windows.
    if (System.getProperty("os.name").startsWith("Windows")) {
      return getFreeSpaceInWindows(file);
    } else {
      throw new IllegalStateException("getFreeSpace(File) currently does not support this operating system: " + System.getProperty("os.name"));
    }
  }

    private static final long getFreeSpaceInWindows(File file) throws IllegalStateException, IOException
    {
        PrintWriter writer = null;
        BufferedReader reader = null;
        try {
            // The dir call is wrapped in a temporary batch file so the quoted canonical path runs
            // through the shell.
            File script = File.createTempFile("script", ".bat");
            script.deleteOnExit();
            writer = new PrintWriter(new FileWriter(script, false), true);
            writer.println("dir \"" + file.getCanonicalPath() + "\"");
            writer.close();
            Process p = Runtime.getRuntime().exec(script.getAbsolutePath());
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line = null;
            // Reads until the summary line ending in "free"; end of output without it is an error.
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    throw new IllegalStateException("Failed to encounter the expected output (a line ending with the text \"free\") " +
                            "while parsing the output of the dir command");
                } else if (line.endsWith("free")) {
                    break;
                }
            }
            // At this point, line ends with something like: 27,064,762,368 bytes free
            String[] tokens = line.split("\\s+", -1);
            // From the end, the third token is the count and the second the unit: "27,064,762,368
            // bytes free" gives 27064762368.
            String numberText = tokens[tokens.length - 3].replaceAll(",", "");
            String unit = tokens[tokens.length - 2];
            if (unit.equals("bytes")) {
                return Long.parseLong(numberText);
            }
            System.err.println("--------------------------------------------------");
            System.err.println("WARNING: POSSIBLE LOSS OF PRECISION in determining the free space");
            System.err.println("The operating system reported the free space as " + numberText + " " + unit);
            System.err.println("This output may have been rounded, however, which means that the exact number of bytes is impossible to determine");
            System.err.println("--------------------------------------------------");
            // Scaled units may be rounded: "1.5 GB" gives 1.5 * 1024^3 = 1610612736 bytes.
            double number = Double.parseDouble(numberText);
            if (unit.equals("KB")) {
                return (long) (number * 1024.0);
            } else if (unit.equals("MB")) {
                return (long) (number * 1024.0 * 1024.0);
            } else if (unit.equals("GB")) {
                return (long) (number * 1024.0 * 1024.0 * 1024.0);
            } else {
                throw new IllegalStateException("Program encountered unit = " + unit + " which it is unable to handle");
            }
        } finally {
            if (writer != null) {
                writer.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
    }
    
}
