package com.obnetia.brisque.javaFE.appclient;

import javax.swing.Icon;
import javax.swing.JComponent;

/** The application interface that can run with BApplicationAdapter */
public interface BApplication
{

  /** A key for properties mechanism that is set to the application key name */
  public static final String B_APPLICATION       = "B_APPLICATION";
  /** A key for properties mechanism that is set to the internal frame for the application. */
  public static final String B_INTERNAL_FRAME    = "B_INTERNAL_FRAME";
  /** A key for properties mechanism that is set to a BCenter object.  */
  public static final String B_CENTER            = "B_CENTER";

  /** Initializes the application
   *  @param bCenter   the BCenter 
      @param arguments the arguments */
  public    void        initApp(BCenter bCenter, Object[] arguments);
  /** Initializes the application
   *  @param arguments the arguments */
  public    void        initApp(Object[] arguments);
  /** Closes the application */
  public    void        closeApp();


  /** Returns the application id <br>
   *  @return the application id */  
  public    String      getAppID();
  /** Returns the application internal frame component <br>
   *  @return the internal frame component */
  public    JComponent  getAppComponent();
  /** Returns the application title <br>
   *  @return the title */
  public    String      getAppTitle();
  /** Returns the application iconify title <br>
   *  @return the iconify title */
  public    String      getAppIconifyTitle();
  /** Returns the application icon <br>
   *  @return the icon */
  public    Icon        getAppIcon();
  /** Returns the information of the resizability <br>
   *  @return is resizable */
  public    boolean     isAppResizable();
  /** Returns the information of the closable <br>
   *  @return is closable */
  public    boolean     isAppClosable();
  /** Returns the information of the maximizable <br>
   *  @return is maximizable */
  public    boolean     isAppMaximizable();
  /** Returns the information of the iconifiable <br>
   *  @return is iconifiable */
  public    boolean     isAppIconifiable();

  /** Sets the internal frame component <br>
   *  @param bInternalFrame the internal frame component of the application */
  public    void        setAppInternalFrame(BInternalFrame bInternalFrame);


  /** The return value object for this id <br>
   *  @param  returnID the return id
   *  @return the return value object for this id */
  public    Object[]    getReturnValue(String returnID);
  /** Will be called when a modal application opened by BApplicationAdapter is closed <br>
   *  @param  arguments the arguments */
  public    void        modalAppClosed(Object[] arguments);
  /** Updates the application status <br>
   *  @param  arguments the arguments */
  public    void        updateAppStatus(Object[] arguments);

}
