/*
 * Starts first-time configuration either through main or through the application loader's
 * setVisible. initFirstTimeApplication registers an all-ready listener on the CONFIGURATION doc
 * bean. When that listener fires with AllRequestsReady set and no dialog yet, it opens a modal
 * ConfigurationDialog. Once the dialog closes, it tells the loader it can close, or exits the JVM
 * when there is no loader.
 */
package com.obnetia.spire.administration.administrationapp;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.apploader.Application;
import com.obnetia.spire.spireutils.apploader.ApplicationLoader;
import com.obnetia.spire.spireutils.docmanager.ConfigurationAllReadyEvent;
import com.obnetia.spire.spireutils.docmanager.ConfigurationAllReadyListener;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * <p>Title: FirstTimeConfigApp</p>
 * <p>Description: This class manage first time configurations</p>
 */

public class FirstTimeConfigApp
    implements Application, DocManagerDefs
{
  /**
   * Set in initFirstTimeApplication; the listener reads its AllRequestsReady flag.
   */
  private ConfigurationDocBean m_ConfigurationDocBean = null;
  ResourceDocBean m_ResourceDocBean = null;
  ConfigurationDialog dialog = null;
    private ApplicationLoader loader;

  public FirstTimeConfigApp() {

  }

    public void setLoader(ApplicationLoader loader) {
        this.loader = loader;
    }

    public void setParameters(IDataGroup params) {
    }
    public void initializeRequiredBeans() {
    }

    public Dimension getSize() {
        return null;
    }

    /**
     * Ignores x and y and starts the flow on a new instance that receives this instance's loader.
     */
    public void setVisible(int x, int y) {
        FirstTimeConfigApp app = new FirstTimeConfigApp();
        app.setLoader(loader);
        app.initFirstTimeApplication();
    }

  public static void main(String[] args) {

    //Make UI like Spire
    try {
        SUI.setUI();
    }
    catch (Exception ex) {
     ex.printStackTrace();
    }
    FirstTimeConfigApp app = new FirstTimeConfigApp();
    app.initFirstTimeApplication();
  }

  /**
   * The dialog is modal with a hidden frame as owner, so setVisible(true) blocks until it is
   * disposed.
   */
  private void showFirstTimeDialog()
  {
    JFrame frame = new JFrame();
    dialog = new ConfigurationDialog(frame);
    dialog.setVisible  (  true);
  }

  public void initFirstTimeApplication() {
    m_ConfigurationDocBean = (ConfigurationDocBean) DocManager.GetDocBean  (
        "CONFIGURATION");
    System.out.println("Call init Application");
    m_ConfigurationDocBean.addConfigurationAllReadyListener(new
        ConfigurationAllReadyListener() {public void allReady(ConfigurationAllReadyEvent e)
                                {
                                      // dialog is assigned before the modal wait begins, so later
                                      // all-ready events on this instance do not open a second
                                      // dialog.
                                      if (m_ConfigurationDocBean.AllRequestsReady && dialog == null)
                                      {
                                        showFirstTimeDialog();
                                        System.out.println("CanClose");
                                        if( loader != null ) {
                                            // Runs only after the modal dialog has closed, because
                                            // showFirstTimeDialog blocks until then.
                                            loader.canClose();
                                        } else {
                                            // Without a loader, as when started from main, the JVM
                                            // exits once the dialog closes.
                                            System.exit(0);
                                        }
                                      }
                                }
        } );
  }

}
