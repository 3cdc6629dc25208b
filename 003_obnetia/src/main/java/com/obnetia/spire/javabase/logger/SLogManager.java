/*
 * Builds java.util.logging loggers for named trace areas from a properties file found under the
 * directory given by the CLIENT_PATH environment variable. The static initializer loads that file
 * once and turns its unqualified keys into global defaults. On the first request for an area,
 * getLogger reads keys of the form area.Key, falls back to those defaults, and attaches a file
 * handler, a console handler and a level. A global TraceLevel of OFF, which is the state when no
 * file was loaded, gives every new logger the level OFF with no per-area lookup. All state is
 * static and shared by every caller, and the loaded properties are never reloaded.
 */
package com.obnetia.spire.javabase.logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class SLogManager 
{
    //Properties file keys
    private static final String TRACE_LEVEL_DECL 		    = "TraceLevel";
    private static final String USE_TRACE_FILE_DECL 		= "UseTraceFile";
    private static final String USE_TRACE_CONS_DECL 		= "UseTraceConsole";
    private static final String TRACE_FILE_PATH_DECL 	    = "TraceFilePath";
    private static final String TRACE_FILE_NAME_DECL 	    = "TraceFileName";
    private static final String CREATE_INSTANCE_DECL	 	= "CreateInstance";
    private static final String TRANCATE_FILE_DECL 	        = "TruncateTraceFile";
    private static final String TRACE_FILE_LIMIT_DECL 	    = "TraceFileLimit";
    private static final String PROPERTY_DELIMETER 	        = ".";    
    /**
     * A TraceFileLimit of -1 selects an unbounded FileHandler; any other value, including the
     * default 0, is passed as the byte limit.
     */
    private static final int NO_LIMIT                       = -1;

    //Key of the test-mode property
    private static final String TestModeDecl        = "TestMode";

    
    //Default Properties
    private static boolean default_CreateInstanceProperty       = false;
    private static boolean default_UseTraceConsoleProperty      = false;
    private static boolean default_UseTraceFileProperty         = false;
    private static int default_TraceFileLimitProperty           = 0;
    /**
     * Filled from TraceFilePath, or set to clientPath plus TraceOutput when that key is absent or
     * DEFAULT; it stays empty when no file loads.
     */
    private static String deafault_TraceFilePathProperty        = "";
    private static boolean default_TruncateTraceFileProperty    = false;
    /**
     * Stays OFF unless the properties file loads and its TraceLevel parses, and getLogger checks
     * this before any per-area setup.
     */
    private static Level default_TraceLevel                     = Level.OFF;
    
    //Default key values
    private static final String DEFAULT_TRACE_FILE_PATH_KEY_VALUE = "DEFAULT";

    //Trace files constants
    private static final String DEFAULT_TRACE_FILE_DIR_NAME  = "TraceOutput";
    private static final String LOGGER_PROPERTIES_DIR_NAME   = "LogProperty";
    private static final String LOGGER_PROPERTIES_FILE_NAME  = "TraseInstances.properties";

    /**
     * Built and cached on the first successful call to getSpireExePrefix.
     */
    private static String spireExePrefix;
    
    private static String loggerPropertiesFile;
    private static String clientPath = null;
    /**
     * Read by initLogger and getTestMode; assigned only in the static block.
     */
    private static Properties loggerProperties;
    private static Properties EnvVars;
    
    private static LogManager logManager = LogManager.getLogManager();
    
    //Test mode read from the properties file, -1 until read
    private static int TestMode = -1;
    
    /**
     * Reads the environment through reflection, then loads the global defaults. Any failure is
     * printed and swallowed, so the class always loads, but loggerProperties stays
     * null when CLIENT_PATH is unset or the file is missing.
     */
    static
    {
        try
        {
            // The environment is read through reflection, so a missing class or method only
            // reaches the outer catch and leaves EnvVars null.
            Class ReadEnvClass 		= Class.forName("com.obnetia.spire.javabase.utils.ReadEnv");
            Method getEnvVarsMethod = ReadEnvClass.getMethod("getEnvVars", (Class[])null);
            
            if (getEnvVarsMethod != null)
            {
                EnvVars = (Properties)getEnvVarsMethod.invoke(null, (Object[])null);
                
                if (EnvVars != null)
                {
                    // A missing CLIENT_PATH leaves clientPath null and skips all configuration.
                    String aClientPath = EnvVars.getProperty("CLIENT_PATH");
                    
                    if (aClientPath != null)
                    {
                        clientPath = aClientPath.trim();
                    }
                }
            }
            
            if (clientPath != null && clientPath.length() > 0)
            {
                // With CLIENT_PATH set to /app and a slash separator, the file read is
                // /app/LogProperty/TraseInstances.properties.
                loggerPropertiesFile = clientPath + System.getProperty("file.separator") + 
                                       LOGGER_PROPERTIES_DIR_NAME + 
                                       System.getProperty("file.separator") + LOGGER_PROPERTIES_FILE_NAME;
    
                logManager  = LogManager.getLogManager();
                
                loggerProperties = new Properties();
                FileInputStream loggerPropertiesFileStream = null;
                
                // If opening fails, loggerProperties is already an empty Properties object rather
                // than null, and every default keeps its declared value, including TraceLevel OFF.
                loggerPropertiesFileStream = new FileInputStream(loggerPropertiesFile);
                loggerProperties.load(loggerPropertiesFileStream);
                        
                //TraceLevel Desc
                String traceLevelStr = loggerProperties.getProperty(TRACE_LEVEL_DECL);
                
                if (traceLevelStr != null)
                {
                    try
                    {
                        // Level.parse accepts a level name such as FINE or a numeric value; an
                        // unparsable value is printed and the level stays OFF.
                        default_TraceLevel = Level.parse(traceLevelStr.trim());
                    }
                    catch (IllegalArgumentException e)
                    {
                        e.printStackTrace();
                    }
                }
                
                //CreateInstance
                String createInstance = loggerProperties.getProperty(CREATE_INSTANCE_DECL);
                
                if (createInstance != null)
                {
                    // Boolean.valueOf yields true only for "true" in any case, so any other text
                    // turns the option off.
                    default_CreateInstanceProperty = Boolean.valueOf(createInstance.trim());
                }
                
                //UseTraceConsole					
                String useTraceConsole = loggerProperties.getProperty(USE_TRACE_CONS_DECL);
                
                if (useTraceConsole != null)
                {
                    default_UseTraceConsoleProperty = Boolean.valueOf(useTraceConsole.trim());
                }
                
                //UseTraceFile							
                String useTraceFile = loggerProperties.getProperty(USE_TRACE_FILE_DECL);
                
                if (useTraceFile != null)
                {
                    default_UseTraceFileProperty = Boolean.valueOf(useTraceFile.trim());
                }
                
                //TraceFileLimit							
                String traceFileLimit = loggerProperties.getProperty(TRACE_FILE_LIMIT_DECL);
                
                if (traceFileLimit != null)
                {
                    // Unlike the other keys, this value is not trimmed. A NumberFormatException
                    // here jumps to the outer catch, so the TraceFilePath and TruncateTraceFile
                    // defaults below are then never read.
                    default_TraceFileLimitProperty = Integer.parseInt(traceFileLimit);
                }
                
                //TraceFilePath
                String aTraceFilePath    = loggerProperties.getProperty(TRACE_FILE_PATH_DECL);	
                
                if (aTraceFilePath != null)
                {
                    // A given path is kept untrimmed; only the literal DEFAULT is rewritten below.
                    deafault_TraceFilePathProperty = aTraceFilePath;
                }
                else
                {
                    deafault_TraceFilePathProperty = clientPath + System.getProperty("file.separator") + 
                                                     DEFAULT_TRACE_FILE_DIR_NAME;
                }
                
                //TruncateTraceFile
                String truncateTraceFile = loggerProperties.getProperty(TRANCATE_FILE_DECL);
                
                if (truncateTraceFile != null)
                {
                    default_TruncateTraceFileProperty = Boolean.valueOf(truncateTraceFile.trim());
                }
                
                // Runs after the null check so that an explicit TraceFilePath of DEFAULT, in any
                // case, also resolves to clientPath plus TraceOutput.
                if (deafault_TraceFilePathProperty.equalsIgnoreCase(DEFAULT_TRACE_FILE_PATH_KEY_VALUE))
                {
                    deafault_TraceFilePathProperty = clientPath + System.getProperty("file.separator") + 
                                                     DEFAULT_TRACE_FILE_DIR_NAME;
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }
    private SLogManager()
    {
        
    }
    
    /**
     * Returns the already registered logger for the area or creates and configures a new one. A
     * null area returns null. Without CLIENT_PATH or its properties file, new loggers get the
     * level OFF.
     */
    public static Logger getLogger(String traceArea) throws TraceFileNotFoundException
    {
        Logger logger  = null;
        
        if (traceArea != null)
        {
            // An existing registration is returned as is, so handlers and level are applied only
            // on an area's first request.
            logger = logManager.getLogger(traceArea);
            
            if (logger == null)
            {
                logger = Logger.getLogger(traceArea);
                
                // Per-area TraceLevel keys are never consulted while the global level is OFF.
                if (default_TraceLevel == Level.OFF)  
                {
                    logger.setLevel(default_TraceLevel); 
                }
                else
                {
                    try
                    {
                        initLogger(traceArea, logger);
                    }
                    catch (TraceFileNotFoundException ex)
                    {
                        // If there is a problem creating the trace file the stack is printed and the logger is still registered.             
                        ex.printStackTrace();
                    }
                    catch (IOException ioe)
                    {
                        // If there is a problem creating the trace file the stack is printed and the logger is still registered.             
                        ioe.printStackTrace();
                    }
                }
                
                logManager.addLogger(logger);                    
            }
        }

        return logger;
    }
    
    /**
     * Delegates with the area's name, so TraceAreas.RESOURCE_CENTER yields the same logger as
     * getLogger("ResourceCenter").
     */
    public static Logger getLogger(TraceAreas traceArea) throws TraceFileNotFoundException
    {
        return getLogger(traceArea.toString());
    }
    
    /**
     * Called only when the global level is not OFF, which means the properties file loaded. A file
     * handler is added only when both CreateInstance and UseTraceFile resolve true for the area;
     * the console handler and the level are applied whatever CreateInstance says. Failures from
     * FileHandler are wrapped in TraceFileNotFoundException, while a non-numeric TraceFileLimit
     * propagates as NumberFormatException.
     */
    private static void initLogger(String traceArea, Logger logger) throws TraceFileNotFoundException, IOException
    {
        if (traceArea != null && loggerProperties != null)
        {
            //Check if we need to create an instance and if not, we will use the default handler.
            boolean createInstnce = getCreateInstanceProperty(traceArea);
            
            if (createInstnce)
            {
                //Use log file
                boolean useTraceFile = getUseTraceFile(traceArea);
                
                if (useTraceFile)
                {
                    String traceFileName  = getTraceFileNameProperty(traceArea);
                    // isTruncate is the negation of append and is negated again when passed to
                    // FileHandler, so TruncateTraceFile=true opens the file with append false.
                    boolean isTruncate    = !getIsAppendProperty(traceArea);
                    int limit         	  = getTraceFileLimit(traceArea);
                    String traceFilePath  = getTraceFilePathProperty(traceArea);	
                    
                    try
                    {
                        // FileHandler treats this string as a pattern, so % sequences in the path
                        // or name are expanded by the library.
                        String outputFile = traceFilePath + System.getProperty("file.separator") + traceFileName;
                          
                        FileHandler fileHandler = null;
                        
                        if (limit == NO_LIMIT)
                        {
                            //In this case, we don't need to use a rotate mechanism and we ignore any limit defined to count
                        	fileHandler = new FileHandler (outputFile , !isTruncate);
                        }
                        else
                        {
                            // A count of 1 keeps a single file, and a limit of 0 means no size
                            // limit in FileHandler.
                            fileHandler = new FileHandler(outputFile, limit, 1, !isTruncate);
                        }
                              
                        //Set the formatter of the file handler
                        fileHandler.setFormatter(new SFormatter());
                            
                        logger.addHandler(fileHandler);
                    }
                    catch (Exception exc)
                    {
                        throw new TraceFileNotFoundException(exc.getMessage(), exc);
                    }
                }
            }
        }			
    
        //Use console
        boolean useTraceConsole    = getUseTraceConsoleProperty(traceArea);
        
        if (useTraceConsole)
        {
            ConsoleHandler consoleHandler = new ConsoleHandler();
            SFormatter formatter          = new SFormatter();
            consoleHandler.setFormatter(formatter);	
            // Handlers are added to this logger only; parent handlers are left enabled, so records
            // can also reach the root logger's handlers.
            logger.addHandler(consoleHandler);
        }
        
        //Set the trace level
        Level theLevel = getTraceLevel(traceArea);
    
        // Set last. For example, TraceLevel=INFO with ResourceCenter.TraceLevel=FINE gives FINE
        // for ResourceCenter and INFO for areas without their own key.
        logger.setLevel(theLevel);
    }
    
    private static Level getTraceLevel(String traceArea)
    {
        Level aTraceLevel = default_TraceLevel;
        String level      = loggerProperties.getProperty(traceArea + PROPERTY_DELIMETER + TRACE_LEVEL_DECL);
    
        if (level != null)
        {
            try
            {
                aTraceLevel = Level.parse(level.trim());
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
        
        return aTraceLevel;
    }
    
    private static String getTraceFileNameProperty(String traceArea)
    {
        // Without an area.TraceFileName key, area ResourceCenter writes ResourceCenter.deb; a
        // given name is used untrimmed.
        String traceFileName = traceArea + ".deb";
            
        String value = loggerProperties.getProperty(traceArea + PROPERTY_DELIMETER + TRACE_FILE_NAME_DECL);
        
        if (value != null)
        {
            traceFileName = value;
        }
                    
        return traceFileName;
    }
    
    private static boolean getUseTraceFile(String traceArea)
    {
        boolean useTraceFile = default_UseTraceFileProperty;
        
        String useTraceFileStr = loggerProperties.getProperty(traceArea + PROPERTY_DELIMETER + USE_TRACE_FILE_DECL);
    
        if (useTraceFileStr != null)
        {
            useTraceFile = Boolean.valueOf(useTraceFileStr.trim());
        }
    
        return useTraceFile;
    }
    
    private static boolean getIsAppendProperty(String traceArea)
    {
        // Returns the inverse of TruncateTraceFile: a global false and no area key give append
        // true.
        boolean isAppend = !default_TruncateTraceFileProperty;
        
        String truncateTraceFile = loggerProperties.getProperty(traceArea + PROPERTY_DELIMETER + TRANCATE_FILE_DECL);
        
        if (truncateTraceFile != null)
        {
            truncateTraceFile = truncateTraceFile.trim();
            isAppend = !(Boolean.valueOf(truncateTraceFile));
        }
        
        return isAppend;	
    }
    
    /**
     * An area key of DEFAULT, in any case, maps to clientPath plus TraceOutput; any other value is
     * trimmed; with no key, the global path resolved at class load is used.
     */
    private static String getTraceFilePathProperty(String traceArea)
    {
        String traceFilePath = deafault_TraceFilePathProperty;
        
        String path = loggerProperties.getProperty(traceArea + PROPERTY_DELIMETER + TRACE_FILE_PATH_DECL);
            
        if (path != null)
        {
            if (path.equalsIgnoreCase(DEFAULT_TRACE_FILE_PATH_KEY_VALUE))
            {
                traceFilePath = clientPath + 
                                System.getProperty("file.separator") + 
                                DEFAULT_TRACE_FILE_DIR_NAME;	
            }
            else
            {
                traceFilePath = path.trim();			
            }
        }
        
        return traceFilePath;
    }
    
    private static boolean getCreateInstanceProperty(String traceArea)
    {
        boolean createInstnce = default_CreateInstanceProperty;
        
        //Check if we need to create an instance and if not, we will use the default handler.
        String createInstanseStr = loggerProperties.getProperty(traceArea + PROPERTY_DELIMETER + CREATE_INSTANCE_DECL);
            
        if (createInstanseStr != null)
        {
            createInstanseStr = createInstanseStr.trim();
            createInstnce = Boolean.valueOf(createInstanseStr);
        }
        
        return createInstnce;
    }
    
    private static boolean getUseTraceConsoleProperty(String traceArea)
    {
        boolean useTraceCons = default_UseTraceConsoleProperty;
        
        String useTraceConsStr = loggerProperties.getProperty(traceArea + PROPERTY_DELIMETER + USE_TRACE_CONS_DECL);
    
        if (useTraceConsStr != null)
        {
            useTraceCons = Boolean.valueOf(useTraceConsStr.trim());				
        }
    
        return useTraceCons;
    }
    
    private static int getTraceFileLimit(String traceArea)
    {
        int limitSize = default_TraceFileLimitProperty;
        
        String limitSizeStr = loggerProperties.getProperty(traceArea + PROPERTY_DELIMETER + TRACE_FILE_LIMIT_DECL);	
        
        if (limitSizeStr != null)
        {
            // A non-numeric value throws NumberFormatException, which neither initLogger nor
            // getLogger catches, so getLogger then skips its addLogger call.
            limitSize = Integer.parseInt(limitSizeStr.trim());
        }
            
        return limitSize;
    }
    
    /**
     * Joins an environment variable with a backslash-separated suffix and caches the result; while
     * EnvVars is null it returns null and tries again on the next call.
     */
    public static String getSpireExePrefix()
    {       
        if (spireExePrefix == null)
        {
            try
            {
                if (EnvVars != null)
                {
                    spireExePrefix = EnvVars.getProperty("SCISYS") + "\\Exec\\Gui\\";					
                }
            }
            catch (Throwable exc) {}
        }
        
        return spireExePrefix;
    }
    
    /**
     * Parses the global TestMode key on demand. The value -1 also marks "not read yet", so an
     * absent key or a parse failure returns -1 and the properties are read again on the next call.
     * Any exception, including one from loggerProperties being null, is printed and -1 is
     * returned.
     */
    public static int getTestMode()
    {
        //-1 didn't initialize yet.
        if (TestMode == -1)
        {
            try
            {
                String testMode = loggerProperties.getProperty(TestModeDecl);
                
                if (testMode != null)
                {
                    TestMode = Integer.parseInt(testMode);
                }
            }
            catch (Exception exc)
            {
                exc.printStackTrace();
            }
        }
        
        return TestMode;
    }
}
