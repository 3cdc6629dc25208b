package com.obnetia.spire.spireutils.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 
 *  This class contains cache manager for SPIRE.
 *   It parse  property file from resource directory and determine 
 *    which directories marked for creation and deletion
 *    during applications loading/shutdown.
 *    List of directories is file folder relative.                                  
 */
public class CacheManager
{
	// relative directory names list
	public static final String CONFIGURATION_CACHE_DIRECTORY="Configuration";
	public static final String RESOURCES_CACHE_DIRECTORY    ="Resources";
    public static final String THUMBNAILS_CACHE_DIRECTORY   ="Thumbnails";
    public static final String TEMP_CACHE_DIRECTORY			="Temp";
    /**
     * The path is tried relative to this class's package first, then from the classpath root, then
     * as a file relative to the working directory.
     */
    private static String RESOURCE_FILE ="Resources/CacheManagerConfig.txt";

	private Properties pProperties=null;
    private static CacheManager m_instance=null;
	/**
	 * Entries are kept exactly as tokenized, so spaces around the commas in the property stay part
	 * of each name.
	 */
	private Vector cacheCreatedDirectories   = new Vector(); // created during the application startup
	private Vector shutdownDeletedDirectories= new Vector(); // deleted during the application shut down
	private String FirstRunDirectoryCheck="";
    private ApplicationInfo appInfo = ApplicationInfo.getInstance();
    private boolean isFirstRunningApplication=false;
    
    /**
     * initialize must run before firstRunCheck, because the check reads FirstRunDirectoryCheck
     * loaded from the property file.
     */
    private CacheManager() 
    {
		initialize();
        firstRunCheck();
	}
   /** 
    * @return instance of Cache manager 
    */
	public static CacheManager getInstance(){
		// Not synchronized; two threads calling this at once can each build an instance and read
		// the property file twice.
		if(m_instance==null)
		{	
			m_instance=new CacheManager();
		}
		return m_instance;
	}
    /**  
     * The application is considered to be running for the first time
     * when the directory named by the "FirstRunDirectoryCheck" property
     * does not exist or is empty.
     * @return boolean indicates whether the application is first running.
     */ 
    public boolean isFirstRunningApplication() 
    { 
      return  isFirstRunningApplication;
    }
    
     /**
      * 
      * @param logicalName directory file folder relative; ("Resources" | "Thumbnails")
      * @return full path directory
      */  
	public String getCachePath(String logicalName) {
		// The server comes from ApplicationInfo at each call, so the path follows whichever server
		// is current.
		String CurrentConnectedServer= appInfo.getServer();
		System.out.println("*** INFO ***: CacheManager:getCachePath(String logicalName) "
							+"\nCurrentConnectedServer = appInfo.getServer(): "
							+CurrentConnectedServer
						   );
		String retVal = null;
		// A null or empty name or server gives null; a path that exists or can be created is
		// returned, otherwise null.
		if(logicalName!=null&&logicalName.length()!=0
		   &&CurrentConnectedServer!=null&&CurrentConnectedServer.length()!=0){
			// Layout is root/appName/fullVersion/servers/server/logicalName, for example
			// root/App/1.0/servers/host/Resources.
			String path = appInfo.getRoot()+"/"
						  +appInfo.getAppName()+"/"
						  +appInfo.getFullVersionName()+"/"
						  +"servers" +"/" 
						  +CurrentConnectedServer+"/"
						  +logicalName;
			if (checkPath(path))
				retVal = path;
		}
		return retVal;
	}
    
    /**
     * 
     * @param logicalName directory file folder relative; ("Resources" | "Thumbnails")
     * @param serverName
     * @return full path directory
     */  
	public String getCachePath(String logicalName, String serverName)
	{
		String retVal = null;
		
		if(logicalName != null && logicalName.length() != 0
				&& serverName != null && serverName.length() != 0)
		{
            String rootPath = appInfo.getRoot();
            // Only the root falls back to the server-specific ApplicationInfo; app name and
            // version still come from the default instance.
            if (rootPath == null)
            {
                ApplicationInfo appCurrentInfo=ApplicationInfo.getInstance(serverName);
                if(appCurrentInfo != null)
                    rootPath = appCurrentInfo.getRoot();
                else
					System.out.println("*** ERROR ***: CacheManager:getCachePath(String logicalName, String serverName) "
										+"\nCannot get ApplicationInfo instance by server: "
										+serverName
									);
            }
			// If both lookups fail, rootPath stays null and the path starts with the text "null/".
			String path = rootPath+"/"
						  +appInfo.getAppName()+"/"
						  +appInfo.getFullVersionName()+"/"
						  +"servers" +"/" 
						  +serverName+"/"
						  +logicalName;
			System.out.println("*** INFO ***: CacheManager:getCachePath(String logicalName, String serverName) "
								+"\nNeeded Path: "
								+path
							  );
			
			if (checkPath(path))
				retVal = path;
		}

		return retVal;
	}

    /**
     * Creates all directories that should be created during the application startup.
     * If a directory exists then it is not created again.
     * The directory names are retrieved from the resource property file.
     * @return success of building cache tree.
     */ 
    public boolean buildCacheTree()
    {
        boolean bRet=true;
       // Returns false if any directory could not be created, but keeps trying the remaining ones.
       for(int i=0;i<cacheCreatedDirectories.size();i++){
          String  path = appInfo.getRoot()+"/"
					+appInfo.getAppName()+"/"
					+appInfo.getFullVersionName()+"/"
					+"servers" +"/"
                    +appInfo.getServer()+ "/"
					+cacheCreatedDirectories.elementAt(i);
          if(checkPath(path)==false)
            bRet=false;
       }
       return bRet;
    } 
    
    
	/**
	 * 
	 * will delete all cache directories for particular server
	 * 
	 * @param serverName  server name to delete caches for (IP)
	 * @return deletion success
	 */
	public boolean removeAllCachesByServerName(String serverName)
	{
		boolean bRet=true;
		
		// Walks two levels below the root, taken as app name and version, and clears
		// servers/serverName under each.
		String  path = appInfo.getRoot()+"/";
		File f = new File(path);
		if(f.exists()&&f.isDirectory())
		{	
			String[] list =f.list();
			// list is null if the root cannot be read, which would throw here.
			for(int i=0;i<list.length;i++)
			{
				if(list[i].equals(".")||list[i].equals("..")) continue;
				File ff = new File(f.getAbsolutePath()+"/"+list[i]);
				if(ff.exists()&&ff.isDirectory())
				{
					String[] list1 =ff.list();
					for(int j=0;j<list1.length;j++)
					{
						File fff=new File(ff.getAbsolutePath()+"/"+list1[j]);
						if(fff.exists()&&fff.isDirectory())
						{
							String pathToDelete =fff.getAbsolutePath()+ "/" +"servers/"+serverName;
							deleteDirectory(new File(pathToDelete));
						}
					}
				}
			}
		}
			
		// Always true; deletion failures are not reported.
		return bRet;
	}
    
	/**
	 * 
	 * will create all cache directories for particular server
	 * 
	 * @param serverName  server name to create caches for (IP)
	 * @return success of building cache tree
	 */
	public boolean buildCacheTree(String serverName)
	{
		boolean bRet=true;
		for(int i=0;i<cacheCreatedDirectories.size();i++){
			String  path = appInfo.getRoot()+"/"
						+appInfo.getAppName()+"/"
						+appInfo.getFullVersionName()+"/"
						+"servers" +"/"
						+serverName+ "/"
						+cacheCreatedDirectories.elementAt(i);
		   if(checkPath(path)==false)
			 bRet=false;
		}
		return bRet;
	} 

     /** 
     * Deletes the contents of all directories that
     * should be deleted during the application shut down.
     * directory names retrieved from the resource property file
     */ 
    public void applicationShutdown()
    {
        for(int i=0;i<shutdownDeletedDirectories.size();i++){
          String  path = appInfo.getRoot()+"/"
					+ appInfo.getAppName()+"/"
					+ appInfo.getFullVersionName()+"/"
					+"servers" +"/"
					+ appInfo.getServer()+ "/"
					+ shutdownDeletedDirectories.elementAt(i);
          File f = new File(path);
          if(f.exists()&&f.isDirectory())
          {
             deleteDirectory(f);
          }
         
        }
    }

    /**
     * With no FirstRunDirectoryCheck property the name is empty and the server directory itself is
     * checked.
     */
    private void firstRunCheck(){

     String path = appInfo.getRoot()+"/"
					+appInfo.getAppName()+"/"
					+appInfo.getFullVersionName()+"/"
					+"servers" +"/"
                    +appInfo.getServer()+ "/" 
                    +FirstRunDirectoryCheck;
     // checking whether the first run check directory is missing or empty
      File f = new File(path);
      if(!f.exists())
       isFirstRunningApplication = true;
      else if(f.exists()&&f.isDirectory()&&f.listFiles().length==0){ 
       isFirstRunningApplication = true;
      } 
   } 
          
    // deletes the contents of the directory recursively, the directory itself is kept
    private void deleteDirectory(File f){
        String[] list =f.list();
        // Returns on a missing path, a plain file or an empty directory.
        if(list==null||list.length==0) return;
        for(int i=0;i<list.length;i++)
        {
            if(list[i].equals(".")||list[i].equals("..")) continue;
            File ff = new File(f.getAbsolutePath()+"/"+list[i]);
            // Children are emptied before delete is called, since File.delete removes only empty
            // directories.
            if(ff.exists()&&ff.isDirectory())
              deleteDirectory(ff);
            ff.delete();
        }
     }
         
    /**
    * the method is used to verify the path, creating the directories if missing
    *
    * @param path pathname
    */

    private boolean checkPath(String path)
    {
       boolean bRet=false;
       File f = new File(path);
       if(f.exists()&&f.isDirectory()){
          bRet=true;
       }else
       {
           // mkdirs returns false if another process created the directory meanwhile, which counts
           // as a failure here.
           boolean success = f.mkdirs();
           if(success){
			  bRet=true;
           }
        }
        return bRet;
     }      

    private void initialize() {
        // Any load error is only printed, leaving all lists empty so no directories are created or
        // deleted.
        try {
            InputStream is = CacheManager.class.getResourceAsStream(RESOURCE_FILE);
            if(is == null)
            {
                is = CacheManager.class.getResourceAsStream('/'+RESOURCE_FILE);
            }

            if(is == null)
            {
                is = new FileInputStream(RESOURCE_FILE);
            }
            pProperties = new Properties();
            pProperties.load(is);
            is.close();
            Enumeration enumer = pProperties.propertyNames();
            while(enumer.hasMoreElements()) {
                String s=(String) enumer.nextElement();
                // This key is case-sensitive, unlike the two list keys below.
                if(s.equals("FirstRunDirectoryCheck"))
                  FirstRunDirectoryCheck = pProperties.getProperty(s).trim();
                if(s.equalsIgnoreCase("CACHE_DIRECTORY"))
                  initVector(cacheCreatedDirectories,pProperties.getProperty(s).trim());
                else if(s.equalsIgnoreCase("SHUTDOWN_DELETE"))
                  initVector(shutdownDeletedDirectories,pProperties.getProperty(s).trim());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private static void initVector(Vector v, String  list){
        // Empty tokens are skipped, so "a,,b" yields two entries.
        StringTokenizer st = new StringTokenizer(list,",");
        while(st.hasMoreTokens()){
            v.add(st.nextToken());
        }
    }
	public static void main(String[] args){
		CacheManager manager = CacheManager.getInstance();
		manager.removeAllCachesByServerName("203.0.113.10");
	}
}
