package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.spi.ug.BUsersAdministrator;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;

import java.awt.Point;
import java.net.InetAddress;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** An utility class to run go/start different BApplications */
public class BApplicationAdapter
{
    
  /**
   * Returns the local host name, or null if the lookup fails, since exceptions are swallowed. On
   * AIX, when the name differs from the address, it is cut at the first dot, so "a.b.c" becomes
   * "a".
   */
  private   static  String  getLocalHost()
    {
    String  host = null;
    try
      {
      host = InetAddress.getLocalHost().getHostName();
      if (System.getProperty("os.name").startsWith("AIX"))
        {
        String  addr = InetAddress.getLocalHost().getHostAddress();
        if (host != null && addr != null && !host.equals(addr))
          {
          // i > 0 keeps a name that starts with a dot whole.
          int i = host.indexOf(".");
          if (i > 0)
            host = host.substring(0, i);
          }
        }
      }
    catch(Exception e) {}
    return host;
    }

  /** Starts the specified application <br>
   *  @param dialog    the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param location  the dialog location
                       If NULL, a default location will be set
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @param bCenter   an initialized center
                       if NULL, a center will be created with default properties
   *  @param host      the host name
                       if NULL and there is no center object, localhost name will be resolved and used by default
   *  @return The started application object
             */
  public    static  BApplication  start(JDialog dialog, Point location, String app, Object[] arguments, BCenter bCenter, String host)
    {
    // A null key returns null before any center is created.
    if (app == null) return null;

    BCenter   bc;
    // A given center is used as is. Otherwise a new center is built for host, or for the local
    // name, which may be null, with the administrator user set.
    if (bCenter != null)
      bc = bCenter;
    else
      {
      String  h = host != null ? host : getLocalHost();
      bc = new BCenter(h);
      bc.setBrisqueUser(new BrisqueUser(BUsersAdministrator.getBrisqueAdministrator(), "PASSWORD_PLACEHOLDER", h));
      }

    // create the application
    Properties  p = bc.getProperties();
    // The class comes from the center property "<app>.class". Without it, the key itself is used
    // as the class name, so a key with "Foo.class=pkg.FooApp" loads pkg.FooApp and a bare
    // "pkg.FooApp" loads directly.
    String      s = p.getProperty(app + ".class", app);
    // The cast throws ClassCastException if the class does not implement BApplication. A null
    // instance skips the window, and null is returned.
    BApplication  ba = (BApplication)BUtils.newInstance(s);

    if (ba != null)
      {
      // initialize
      ba.initApp(bc, arguments);

      // create jdialog
      JDialog   d;
      // A given dialog keeps its own modality and close operation. A new one is created without
      // owner, modeless, and disposed on close.
      if (dialog != null)
        d = dialog;
      else
        {
        d = new JDialog();
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        }
      // Title, resizability and component are read only after initApp, so implementations may
      // compute them during initialization.
      d.setTitle(ba.getAppTitle());
      d.setResizable(ba.isAppResizable());
      d.getContentPane().add(ba.getAppComponent());
      // pack() comes before setLocation so that centering uses the final size.
      d.pack();
      d.setLocation((location != null) ? location : BUtils.getLocationRelativeToScreenCenter(d));
      // show() equals setVisible(true). For a modal dialog it blocks until the dialog closes, and
      // toFront and the return follow only then.
      d.show();
      d.toFront();
      }

    // The application is returned even when its window is already closed, which lets callers read
    // getReturnValue afterwards.
    return ba;
    }

  /** Starts the specified application <br>
   *  @param dialog    the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param location  the dialog location
                       If NULL, a default location will be set
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @param bCenter   an initialized center
                       if NULL, a center will be created with default properties
   *  @return The started application object
             */
  public    static  BApplication  start(JDialog dialog, Point location, String app, Object[] arguments, BCenter bCenter)
    { return start(dialog, location, app, arguments, bCenter, null); }

  /** Starts the specified application <br>
   *  @param dialog   the modal dialog to host the application
                      if NULL, a new modal dialog will be created
   *  @param location  the dialog location
                       If NULL, a default location will be set
   *  @param app      the key name of the application
   *  @param bCenter  an initialized center
                      if NULL, a center will be created with default properties
   *  @return The started application object */
  public    static  BApplication  start(JDialog dialog, Point location, String app, BCenter bCenter)
    { return start(dialog, location, app, null, bCenter, null); }


  /** Starts the specified application with arguments <br>
   *  @param dialog   the modal dialog to host the application
                      if NULL, a new modal dialog will be created
   *  @param app      the key name of the application
   *  @param arguments the startup arguments for the application
   *  @param bCenter  an initialized center
                      if NULL, a center will be created with default properties
   *  @return The started application object
             */
  public    static  BApplication  start(JDialog dialog, String app, Object[] arguments, BCenter bCenter)
    { return start(dialog, null, app, arguments, bCenter, null); }

  /** Starts the specified application with arguments <br>
   *  @param dialog    the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @host            the host name
                       if there is no center object, this name will be used by default
   *  @return The started application object
             */
  public    static  BApplication  start(JDialog dialog, String app, Object[] arguments, String host)
    { return start(dialog, null, app, arguments, null, host); }

  /** Starts the specified application with arguments <br>
   *  @param dialog    the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @return The started application object
             */
  public    static  BApplication  start(JDialog dialog, String app, Object[] arguments)
    { return start(dialog, null, app, arguments, null, null);  }


  /** Starts the specified application <br>
   *  @param dialog    the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param app       the key name of the application
   *  @param bCenter   an initialized center
                       if NULL, a center will be created with default properties
   *  @return The started application object
             */
  public    static  BApplication  start(JDialog dialog, String app, BCenter bCenter)
    { return start(dialog, null, app, null, bCenter, null);  }

  /** Starts the specified application <br>
   *  @param dialog    the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param app       the key name of the application
   *  @host            the host name
                       if there is no center object, this name will be used by default
   *  @return The started application object
             */
  public    static  BApplication  start(JDialog dialog, String app, String host)
    { return start(dialog, null, app, null, null, host);  }

  /** starts the specified application <br>
   *  @param dialog   the modal dialog to host the application
                      if NULL, a new modal dialog will be created
   *  @param app      the key name of the application
   *  @return The started application object
             */
  public    static  BApplication  start(JDialog dialog, String app)
    { return start(dialog, null, app, null, null, null);  }




  /** Starts the specified application <br>
   *  @param mainFrame the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param location  the dialog location
                       If NULL, a default location will be set
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @param bCenter   an initialized center
                       if NULL, a center will be created with default properties
   *  @param host      the host name
                       if NULL and there is no center object, localhost name will be resolved and used by default
   *  @return The started application object
             */
  public    static  BApplication  start(JFrame mainFrame, Point location, String app, Object[] arguments, BCenter bCenter, String host)
    {
    // Frame variant of the dialog start above. The String-only overloads reach it through
    // (JFrame)null, because a bare null would be ambiguous between the JDialog and JFrame
    // overloads.
    if (app == null) return null;

    BCenter bc;
    if (bCenter != null)
      bc = bCenter;
    else
      {
      String  h = host != null ? host : getLocalHost();
      bc = new BCenter(h);
      bc.setBrisqueUser(new BrisqueUser(BUsersAdministrator.getBrisqueAdministrator(), "PASSWORD_PLACEHOLDER", h));
      }

    // create the application
    Properties  p = bc.getProperties();
    String      s = p.getProperty(app + ".class", app);
    BApplication  ba = (BApplication)BUtils.newInstance(s);

    if (ba != null)
      {
      // initialize
      ba.initApp(bc, arguments);

      // create jframe
      JFrame  f;
      if (mainFrame != null)
        f = mainFrame;
      else
        {
        f = new JFrame();
        // DISPOSE_ON_CLOSE closes only this frame. The JVM can exit after the last window is
        // disposed, provided no other non-daemon threads remain.
        f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        }
      f.setTitle(ba.getAppTitle());
      // A non-null icon must be an ImageIcon, or the cast throws ClassCastException. getAppIcon is
      // called twice, so it should return the same object each time.
      if (ba.getAppIcon() != null)
        f.setIconImage(((ImageIcon)ba.getAppIcon()).getImage());
      f.setResizable(ba.isAppResizable());
      f.getContentPane().add(ba.getAppComponent());
      f.pack();
      // The frame is packed first, so centering uses its final size.
      f.setLocation((location != null) ? location : BUtils.getLocationRelativeToScreenCenter(f));
      // A frame does not block on show, so start returns while the frame is still open.
      f.show();
      f.toFront();
      }

    return ba;
    }

  /** Starts the specified application <br>
   *  @param mainFrame the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param location  the dialog location
                       If NULL, a default location will be set
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @param bCenter   an initialized center
                       if NULL, a center will be created with default properties
   *  @return The started application object
             */
  public    static  BApplication  start(JFrame mainFrame, Point location, String app, Object[] arguments, BCenter bCenter)
    { return start(mainFrame, location, app, arguments, bCenter, null); }

  /** Starts the specified application <br>
   *  @param mainFrame the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param location  the dialog location
                       If NULL, a default location will be set
   *  @param app       the key name of the application
   *  @param bCenter   an initialized center
                       if NULL, a center will be created with default properties
   *  @return The started application object
             */
  public    static  BApplication  start(JFrame mainFrame, Point location, String app, BCenter bCenter)
    { return start(mainFrame, location, app, null, bCenter, null); }


  /** Starts the specified application with arguments <br>
   *  @param mainFrame the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @param bCenter   an initialized center
                       if NULL, a center will be created with default properties
   *  @return The started application object
             */
  public    static  BApplication  start(JFrame mainFrame, String app, Object[] arguments, BCenter bCenter)
    { return start(mainFrame, null, app, arguments, bCenter, null); }

  /** Starts the specified application with arguments <br>
   *  @param mainFrame the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @host            the host name
                       if there is no center object, this name will be used by default
   *  @return The started application object
             */
  public    static  BApplication  start(JFrame mainFrame, String app, Object[] arguments, String host)
    { return start(mainFrame, null, app, arguments, null, host); }

  /** Starts the specified application with arguments <br>
   *  @param mainFrame the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @return The started application object
             */
  public    static  BApplication  start(JFrame mainFrame, String app, Object[] arguments)
    { return start(mainFrame, null, app, arguments, null, null); }


  /** Starts the specified application <br>
   *  @param mainFrame the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param app       the key name of the application
   *  @param bCenter   an initialized center
                       if NULL, a center will be created with default properties
   *  @return The started application object
             */
  public    static  BApplication  start(JFrame mainFrame, String app, BCenter bCenter)
    { return start(mainFrame, null, app, null, bCenter, null); }

  /** Starts the specified application <br>
   *  @param mainFrame the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param app       the key name of the application
   *  @host            the host name
                       if there is no center object, this name will be used by default
   *  @return The started application object
             */
  public    static  BApplication  start(JFrame mainFrame, String app, String host)
    { return start(mainFrame, null, app, null, null, host); }

  /** Starts the specified application <br>
   *  @param mainFrame the modal dialog to host the application
                       if NULL, a new modal dialog will be created
   *  @param app       the key name of the application
   *  @return The started application object
             */
  public    static  BApplication  start(JFrame mainFrame, String app)
    { return start(mainFrame, null, app, null, null, null); }


  /** Starts the specified application <br>
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @param bCenter   an initialized center
                       if NULL, a center will be created with default properties
   *  @return The started application object
             */
  public    static  BApplication  start(String app, Object[] arguments, BCenter bCenter)
    { return start((JFrame)null, null, app, arguments, bCenter, null); }

  /** Starts the specified application with arguments <br>
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @host            the host name
                       if there is no center object, this name will be used by default
   *  @return The started application object
             */
  public    static  BApplication  start(String app, Object[] arguments, String host)
    { return start((JFrame)null, null, app, arguments, null, host); }

  /** Starts the specified application with arguments <br>
   *  @param app       the key name of the application
   *  @param arguments the startup arguments for the application
   *  @return The started application object
             */
  public    static  BApplication  start(String app, Object[] arguments)
    { return start((JFrame)null, null, app, arguments, null, null); }

  /** Starts the specified application <br>
   *  @param app       the key name of the application
   *  @param bCenter   an initialized center
                       if NULL, a center will be created with default properties
   *  @return The started application object
             */
  public    static  BApplication  start(String app, BCenter bCenter)
    { return start((JFrame)null, null, app, null, bCenter, null); }

  /** Starts the specified application <br>
   *  @param app       the key name of the application
   *  @host            the host name
                       if there is no center object, this name will be used by default
   *  @return The started application object
             */
  public    static  BApplication  start(String app, String host)
    { return start((JFrame)null, null, app, null, null, host); }

  /** Starts the specified application <br>
   *  @param app       the key name of the application
   *  @return The started application object
             */
  public    static  BApplication  start(String app)
    { return start((JFrame)null, null, app, null, null, null); }



  /** @param args[0] the startup app id
   *  @param args[1] the host name */
  public    static  void  main(String[] args)
    {
    // set utils
    try
      {
      // Output is redirected before any other setup, so later messages reach BLog. A failure in
      // either step is ignored, and startup continues with the default look and feel.
      BLog.redirectStreamsToBLog();
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
      }
    catch(Exception e) {}
    // Runs even if the previous steps failed. With one argument the app starts on the local host,
    // args[1] is the host when two are given, and any other count starts nothing.
    BUI.setUI();


    // check arguments
    if (args.length == 1)
      start(args[0]);
    else if (args.length == 2)
      start(args[0], args[1]);
    }

}
