package com.obnetia.pos.tools.diskwipe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.apploader.Application;
import com.obnetia.spire.spireutils.apploader.ApplicationLoader;
import com.obnetia.spire.spireutils.docmanager.DiskWipeDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Common base class for all implementations of Disk Wiping GUIs.
 * This class implements the Application interface.  An application must
 * implement Application if it is to be run by an application loader.
 *
 */
public abstract class AbstractDiskWipe extends JFrame implements Application {

    /**
     * Resource bundle
     */
    protected static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.pos.tools.diskwipe.lang.DiskWipeResourceBundle");
    /**
     * Disk Wipe DocBean
     */
    private DiskWipeDocBean  docBean;
    /**
     * Indicates that the user requested to exit the Disk Wipe
     */
    protected boolean exit = false;
    /**
     * "Exit" JButton
     */
    protected JButton exitButton;
    /**
     * "Abort" JButton
     */
    protected JButton abortButton;
    /**
     * "StartWiping" JButton
     */
    protected JButton startWipingButton;
    /**
     * The default string to be showed on the upper part of the Disk Wipe frame
     */
    protected static final String UPPER_STRING_INFO = res.getString("Disk_Wipe_will_be");
    /**
     * The default string to be showed on the center part of the Disk Wipe frame
     */
    protected static final String CENTER_STRING_INFO = res.getString("The_progress_may_take");
    /**
     * The default string to be showed on the lower part of the Disk Wipe frame
     */
    protected static final String LOWER_STRING_INFO = res.getString("To_successfully_and");
    /**
     * The string which reflects that Disk Wiping was completed successfully
     */
    protected static final String DISK_WIPE_COMPLETED_SUCCESSFULLY = res.getString("Disk_Wiping_was");
    /**
     * The string which shows the Disk Wiping is in progress
     */
    protected static final String WIPING_PROCCESS = res.getString("Disk_Wiping_") ;
    /**
     * The string which reflects that Disk Wiping was aborted
     */
    protected static final String WIPING_ABORTED  = res.getString("Disk_Wiping_was1");
    /**
     * The string which reflects that Disk Wiping has been failed to be aborted
     */
    protected static final String WIPING_FAILED_TO_ABORT  = res.getString("Wiping_was_aborted");
    /**
     * The string which reflects that Disk Wiping has been failed to be completed
     */
    protected static final String WIPING_PROCCESS_FAILED  = res.getString("Disk_wipe_operation");
    /**
     * The title of the Disk Wipe frame
     */
    protected static final String DISK_WIPE_TITLE = res.getString("Disk_Wipe_Title");
    /**
     * Application loader
     */
    private ApplicationLoader    appLoader;

    /**
     * Creates the instance and initializes it
     */
    public AbstractDiskWipe() {
        // Subclass factory methods run here, before the subclass's own field initializers. The
        // buttons must exist before createView and createControls use them. The doc bean listener
        // is added last, so no wipe event reaches the abstract setters before the view is built.
        super.setTitle(DISK_WIPE_TITLE);
        super.setName(DiskWipeIDsDefs.DiskWipe_Frame.getID());
        // The cast relies on DocManager returning a DiskWipeDocBean for the "DISK_WIPE" key.
        this.docBean = (DiskWipeDocBean)DocManager.GetDocBean("DISK_WIPE");
        this.startWipingButton = createStartWipingButton();
        this.startWipingButton.setName(DiskWipeIDsDefs.DiskWipe_Frame_Start_Btn.getID());
        this.abortButton = createAbortWipingButton();
        this.abortButton.setName(DiskWipeIDsDefs.DiskWipe_Frame_Abort_Btn.getID());
        this.exitButton = createExitButton();
        this.exitButton.setName(DiskWipeIDsDefs.DiskWipe_Frame_Exit_Btn.getID());
        createView();
        createControls();
        this.docBean.addDiskWipeDocBeanListener(new myDiskWipeDocBeanEventListener());
    }

    /**
     * Creates the start wipe button control
     * @return The start wiping button of the disk wipe frame
     */
    abstract protected JButton createStartWipingButton();

    /**
     * Creates the abort wipe button control
     * @return The abort wiping button of the disk wipe frame
     */
    abstract protected JButton createAbortWipingButton();

    /**
     * Creates the exit button
     * @return The exit button of the disk wipe frame
     */
    abstract protected JButton createExitButton();

    /**
     * Creates the default view
     */
    abstract protected void createView();

    /**
     * This method sets the progress of the disk wipe.
     * @param _progress integer
     */
    abstract public void setProgress(int _progress);

    /**
     * Finishes the disk wipe operation
     * @param _status integer
     */
    abstract public void setFinishStatus(int _status);

    /**
     * Aborts the disk wipe operation
     * @param _status integer
     */
    abstract public void setAbortStatus(int _status);

    /**
     * Sets the message to be displayed within the disk wipe frame
     * @param _message String
     */
    abstract public void setMessage(String _message);

    /**
     * Makes the Disk Wipe frame visible
     */
    public void showDiskWipe() {
        setVisible(true);
    }

    /**
     * Closes the Disk Wipe Frame
     */
    public void closeDiskWipe() {
        // Closing is left to the loader, so setLoader must have been called first.
        this.appLoader.canClose();
    }

    /**
     * Creates action listeners to the buttons
     */
    protected final void createControls() {
        // The window close button is ignored; the exit button aborts the wipe instead
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Start can be used once. Its button is disabled as soon as the request is sent, and the
        // progress message stays until the doc bean reports back.
        this.startWipingButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                docBean.sendStartDiskWipeRequest();
                startWipingButton.setEnabled(false);
                setMessage(WIPING_PROCCESS);
            }
        });
        // Abort disables both abort and exit, so no second abort request can be sent. The start
        // button keeps its current state.
        this.abortButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                docBean.sendAbortDiskWipeRequest();
                abortButton.setEnabled(false);
                exitButton.setEnabled(false);
            }
        });
        // Exit also sends an abort request and disables all three buttons. It only sets the exit
        // flag; the frame is not closed here.
        this.exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                 docBean.sendAbortDiskWipeRequest();
                 startWipingButton.setEnabled(false);
                 abortButton.setEnabled(false);
                 exitButton.setEnabled(false);
                 exit = true;
            }
        });
    }

    /**
     * The flag is passed to the doc bean unchanged, and the message is printed for both true and
     * false.
     */
    public void testModeEnabled(boolean  testmode)
    {
        docBean.testModeEnabled(testmode);
        System.err.println("Test Mode!");
    }


   /**
    * Forwards doc bean events to the abstract setters. Every event value is read as an Integer.
    */
   protected class myDiskWipeDocBeanEventListener implements DiskWipeDocBean.DiskWipeDocBeanEventListener {
       final private static int     MAX_PROGRESS = 100;
       final private static int     STATUS_OK     = 0;

        /**
         * Current disk wipe progress has been changed
         *
         * @param _event
         */
        public void currentProgressChanged(DiskWipeDocBean.DiskWipeDocBeanEvent _event){
            // A value that is not an Integer throws ClassCastException here.
            int progress = ( (Integer)_event.getValue()).intValue();

            // Reaching 100 is treated as a successful finish: the progress is shown first, then
            // setFinishStatus(0). A later diskWipeFinished event may report a status again.
            if(progress == MAX_PROGRESS) {
                setProgress(progress);
                setFinishStatus(STATUS_OK);
            } else {
                setProgress(progress);
            }
        }

        /**
         * Current disk wipe has been aborted
         *
         * @param _event
         */
        public void diskWipeAborted(DiskWipeDocBean.DiskWipeDocBeanEvent _event){
            // The status value is passed to the subclass as it arrives.
            int abortionStatus = ((Integer)_event.getValue()).intValue();
            setAbortStatus(abortionStatus);
        }

        /**
         * Current disk wipe has been finished
         *
         * @param _event
         */
        public void diskWipeFinished(DiskWipeDocBean.DiskWipeDocBeanEvent _event){
             int finishStatus = ((Integer)_event.getValue()).intValue();
             setFinishStatus(finishStatus);
        }
   }

    /**
     * Required by Application; no parameters are used.
     */
    public void setParameters(IDataGroup _params) {
    }

    /**
     * Required by Application; the doc bean is obtained in the constructor instead.
     */
    public void initializeRequiredBeans() {
    }


    /**
     * Shows the Disk Wipe frame; the position parameters are ignored.
     */
    public void setVisible(int _initx, int _inity)
    {
        showDiskWipe();
    }
    /**
     * setLoader sets Apploader instance to AppLoader variable
     */
    public void setLoader(ApplicationLoader _appLoader) {
        // Needed by closeDiskWipe.
        appLoader = _appLoader;
    }

}
