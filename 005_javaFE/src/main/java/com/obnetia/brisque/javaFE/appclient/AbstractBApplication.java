package com.obnetia.brisque.javaFE.appclient;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Base for BApplication implementations. Subclasses supply initApp(Object[]), getAppID and
 * getAppComponent. The rest default to a closable, iconifiable frame that is not resizable or
 * maximizable, with an empty title and no icon.
 */
public abstract class AbstractBApplication implements BApplication
{

  protected BCenter         bCenter;
  protected BInternalFrame  bInternalFrame;

  /** Initializes the application <br>
   *  @param  arguments the arguments */
  public    abstract void       initApp(Object[] arguments);
  /** Returns the application id <br>
   *  @return the application id */
  public    abstract String     getAppID();
  /** Returns the application internal frame component <br>
   *  @return the internal frame component */
  public    abstract JComponent getAppComponent();

  /** Returns the application title <br>
   *  @return the title */
  public    String              getAppTitle()               { return "";    }
  /** Returns the application icon <br>
   *  @return the icon */
  public    Icon                getAppIcon()                { return null;  }
  /** Returns the information of the resizability <br>
   *  @return is resizable */
  public    boolean             isAppResizable()            { return false; }
  /** Returns the information of the closable <br>
   *  @return is closable */
  public    boolean             isAppClosable()             { return true;  }
  /** Returns the information of the maximizable <br>
   *  @return is maximizable */
  public    boolean             isAppMaximizable()          { return false; }
  /** Returns the information of the iconifiable <br>
   *  @return is iconifiable */
  public    boolean             isAppIconifiable()          { return true;  }
  /** Returns the application iconify title <br>
   *  @return the iconify title */
  public    String              getAppIconifyTitle()        { return getAppTitle();  }

  /** Sets the internal frame component <br>
   *  @param bInternalFrame the internal frame component of the application */
  public    void                setAppInternalFrame(BInternalFrame bInternalFrame) { this.bInternalFrame = bInternalFrame; }

  /** Closes the application */
  public    void                closeApp()
  {
    // Both references are dropped here. close() and pack() dereference bInternalFrame, so they
    // work only after setAppInternalFrame and before closeApp.
    bCenter         = null;
    bInternalFrame  = null;
  }

  /** The return value object for this id <br>
   *  @param  returnID the return id
   *  @return the return value object for this id */
  public    Object[]            getReturnValue(String returnID) { return null; }
  /** A dummy method to be overriden. Will be called when a modal application opened by BApplicationAdapter is closed <br>
   *  @param  arguments the arguments */
  public    void                modalAppClosed(Object[] arguments) {}
  /** Updates the application status <br>
   *  @param  arguments the arguments */
  public    void                updateAppStatus(Object[] arguments) {}

  /** Initializes the application
   *  @param bCenter   the BCenter 
      @param arguments the arguments */
  public    void                initApp(BCenter bCenter, Object[] arguments)
  {
    // bCenter is stored before the abstract initApp(arguments) runs, so subclasses can already use
    // it while initializing.
    this.bCenter = bCenter;
    initApp(arguments);
  }

  /** Closes the internal frame component */
  public    void                close()         { bInternalFrame.closeBInternalFrame(); }

  /** Packs the internal frame component */
  public    void                pack()          { bInternalFrame.pack();                }

}
