package com.obnetia.brisque.common.util;

import java.util.Properties;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Help utilities: helpID lookup for frames and launching of the help command
 */
public class BHelp
{
/**
 * Property to define helpID
 */
  public final static String B_HELP_ID = "B_HELP_ID";
/**
 * Standard Property name for helpID - appended to appID to access helpID property in Properties object
 */
  public final static String B_HELP_ID_PROPERTY_NAME = ".helpID";
/**
 * Default method name to get help id from App Object
 */
  public final static String B_HELP_METHOD_DEFAULT_NAME = "getHelpID";
/**
 * Name of the file which contains helpIDs to be mapped to help file name
 */
  private final static String B_HELP_MAP_FILE_NAME = "help_map.properties";
  private BHelp() {}

  private static String bHelpMapFileName;
  private static String helpCmd;
  private static Process helpProcess;
  private static long lastHelpTime;

  static
  {
    bHelpMapFileName = B_HELP_MAP_FILE_NAME;
  }
/**
 * Set name of the file which maps helpIDs to help file name
 *
 * @param   filename  name of the file which contains helpIDs to be mapped to help file name
                      if null sets to default name
 */
  public static void setHelpMapFileName(String filename)
  {
    bHelpMapFileName = filename != null ? filename : B_HELP_MAP_FILE_NAME;
  }
/**
 * Set helpID to the specified container component as client property B_HELP_ID
 *
 * @param   desktopPane  the desktopPane or other root container
 * @param   helpID       the helpID
 */
  public static void setHelpID(JDesktopPane desktopPane, String helpID)
  {
    if (desktopPane != null)
    {
      desktopPane.putClientProperty(B_HELP_ID, helpID);
    }
  }
/**
 * Set helpID to the specified container component as client property B_HELP_ID
 *
 * @param   frame    the BInternalFrame or other container
 * @param   helpID   the helpID
 */
  public static void setHelpID(JInternalFrame frame, String helpID)
  {
    if (frame != null)
    {
      frame.putClientProperty(B_HELP_ID, helpID);
    }
  }
/**
 * Set helpID to the specified container component as client property B_HELP_ID
 *
 * @param   frame    the BInternalFrame or other container
 * @param   properties Properties object to read app property from
 * @param   appID      appID to which the helpID property name is appended
 */
  public static void setHelpID(JInternalFrame frame, Properties properties, String appID)
  {
    if (frame != null && properties != null)
    {
      // When no mapping exists, the appID itself is used as the helpID, so the null check never
      // fails for a non-null appID.
      String helpID = properties.getProperty(appID + B_HELP_ID_PROPERTY_NAME, appID);

      if (helpID != null)
      {
        frame.putClientProperty(B_HELP_ID, helpID);
      }
    }
  }
/**
 * Get helpID for specified frame
 *
 * @param    frame  the BInternalFrame or other container
 * @return   the helpID or null if not found
 */
  public static String getHelpID(JInternalFrame frame)
  {
    String helpID = null;

    if (frame != null)
    {
      // Lookup order: the app object's getHelpID, then the frame's own property, then the desktop
      // pane's property.
      Object obj = frame.getClientProperty("BAPP");

      // A missing app or method is expected to yield null so that the fallbacks apply.
      obj = BUtils.invokeMethod(obj, B_HELP_METHOD_DEFAULT_NAME, new Object[0]);

      if (obj != null)
      {
        helpID = obj.toString();
      }
      if (helpID == null)
      {
        helpID = (String)frame.getClientProperty(B_HELP_ID);
      }
      if (helpID == null)
      {
        JDesktopPane desktopPane = frame.getDesktopPane();

        if (desktopPane != null)
        {
          helpID = (String)desktopPane.getClientProperty(B_HELP_ID);
        }
      }
    }
    return helpID;
  }
/**
 * Get helpfile name for the specified helpID
 *
 * @param   helpID   the helpID
 * @return  help file name
 */
  public static String getHelpFileName(String helpID)
  {
    String fileName = null;

    if (helpID != null)
    {
      // The map file is reloaded on every call, so changes take effect without a restart.
      Properties properties = BAAUtils.loadProperties(bHelpMapFileName);

      fileName = properties.getProperty(helpID);
    }
    return fileName;
  }
/**
 * Get helpFile name for specified frame
 *
 * @param   frame     the BInternalFrame or other container
 * @return  helpFileName or null if not aplicable
 */
  public static String getHelpFileName(JInternalFrame frame)
  {
    return getHelpFileName(getHelpID(frame));
  }

  public static void setHelpCommand(String command)
  {
    helpCmd = command;
  }

  public static void openHelp(JDesktopPane desktopPane)
  {
    if( helpCmd != null )
    {
      String osName = System.getProperty("os.name", "");
      // on Mac, ignore repeated requests within 5 seconds
      if( !osName.startsWith("Mac") || 
	  (osName.startsWith("Mac") && System.currentTimeMillis() - lastHelpTime > 5000))
      {
	String h = helpCmd;
	// Any previous help process is killed before the new one starts, so at most one runs at a
	// time.
	if( helpProcess != null) helpProcess.destroy();
	    helpProcess = BUtils.exec(h);
	    // The time is stamped after launch; on Mac this starts the 5000 ms quiet window.
	    lastHelpTime = System.currentTimeMillis();
      }
    }
  }

  public static void destroyHelpProcess()
  {
    if( helpProcess != null)
    {
      helpProcess.destroy();
      helpProcess = null;
    }
  }
}
