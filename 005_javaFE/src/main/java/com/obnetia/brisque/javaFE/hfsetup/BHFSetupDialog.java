package com.obnetia.brisque.javaFE.hfsetup;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BCmdHFData;
import com.obnetia.brisque.common.util.BResourceControl;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDnDApplication;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.JComponent;

public final class BHFSetupDialog implements BApplication, BDnDApplication {

    public static final int CANCEL_OPTION = 1;
    public static final int APPROVE_OPTION = 0;
    public static final int ERROR_OPTION = -1;

    private int returnValue = ERROR_OPTION;

    private static final String APP_TITLE = "Hot Folder Setup";
    private static final String APP_ID = "HFSetupDialog";

    private static final String REPLACE_ON_SAVE_TEXT =
    "Would you like to relocate this Hot Folder or create a copy of this Hot Folder in a new location?";

/** on/off switch for the warning when saving. */
    private static final boolean SHOW_REPLACE_ON_SAVE = true;

    /** Components. */

    private BHFSetupPanel m_appComponent = null;
    private BInternalFrame m_parentFrame = null;

    /** Images. */

    private static final Icon APP_ICON =
    BAAUtils.loadImageIcon("images/applications/hf_setup.gif");


    /** DnD members. */

    private java.util.Vector sources = new java.util.Vector(5);
    private java.util.Vector targets = new java.util.Vector(5);

    /** This holds the BApp of the componenet that we are doing dnd with. */
    private Object m_bAppDragSource;

  /** IMPORTANT : This MUST be initialized by calling InitApp. */
    private BCenter m_bCenter;


    private boolean isExternalDropValid = false;



    /**
    holds the path or template name of the item currently being dragged.
    */

    private String m_externalDropFile = null;

    final static BLog appLog = new BLog(BHFSetupDialog.class.getName());

    /**
    <code>initApp</code> is used to initialize the BHFSetupPanel.
    */
    public void initApp(BCenter bCenter, Object[] args)
    {
        m_bCenter = bCenter;

        if (bCenter != null) {
            BWorkflowItem.setCurrentUser(bCenter.getBrisqueUser());
        }

        // A second initApp call reuses the existing panel and only re-initialises it, so its state
        // is kept.
        if( m_appComponent == null )
            m_appComponent = new BHFSetupPanel(this , args);
        else
            m_appComponent.initApp(bCenter, args);
        // The DnD vectors are rebuilt from the panel after each init so they match its current
        // components.
        initDnD();
    }

    public void initApp(Object[] args)
    {
        if( m_appComponent == null )
            m_appComponent = new BHFSetupPanel(this, args);
        else
            m_appComponent.initApp(args);
        initDnD();
    }

    public BCenter getBCenter()
    {
        return m_bCenter;
    }
    /**
    <code>getAppID</code>.
    */
    public String getAppID()
    {
        return APP_ID;
    }
    /**
    <code>isAppClosable</code>.
    @return - true.
    */
    public boolean isAppClosable()
    {
        return true;
    }
    /**
    <code>isAppIconifiable</code>.
    @return - true.
    */
    public boolean isAppIconifiable()
    {
        return true;
    }

    /**
    <code>getReturnValue</code>.
    @param - id - the id of the value that is requested.
    @return - 1-element of Integer which contains the return value of the BHFSetupDialog.
    */
    public Object[] getReturnValue(String id)
    {
        // Before any approve or cancel this reports ERROR_OPTION (-1).
        return new Object[]{new Integer(returnValue)};
    }


    /**
    modalAppClosed - called whenever the modal application returns
    operation codes.
    @param - operationCodes - the operationCodes of the modal application.
    @return none.
    */
    public void modalAppClosed(Object[] operationCodes) {
    }
    /**
    <code>updateAppStatus</code>.
    @param args - the arguments to be delivered to the various applications.
    @return none.
    */
    public void updateAppStatus( Object[] args )
    {
        // Events are handled one at a time under this object's lock, so a batch is never
        // interleaved with another batch.
        synchronized(this) {
            for (int i = 0; i < args.length; i++ ) {
                if( args[i] instanceof PropertyChangeEvent )
                    handleEvent((PropertyChangeEvent)args[i]);
                else if( args[i] instanceof Properties )
                {
                    Properties p = (Properties)args[i];
                    // Properties events are passed on only when resource control recognises them;
                    // others are just printed.
                    if (m_bCenter.getResourceControl().isResourceControlEvent(p))
                        handleResourceEvent(p);
                    else
                        System.err.println("Unknown Event: "+p);
                }
                else
                    System.err.println("Unknown Event: "+args[i]);
            }
        }
    }

    private void handleResourceEvent(Properties p)
    {
        BResourceControl rc = getBCenter().getResourceControl();
        String groupName = rc.getGroupName(p);

        // Only resource events whose group name starts with "Templates" reach the panel; any other
        // group, or a null group, is ignored.
        if (groupName != null && m_appComponent != null && groupName.startsWith("Templates"))
            m_appComponent.handleResourceEvent(rc.getResourceName(p),
                                               rc.isLockEvent(p));
    }

    private void handleEvent(PropertyChangeEvent e)
    {

        String propName = e.getPropertyName();

        // Events that arrive before initApp or after closeApp, while the panel is null, are logged
        // and dropped.
        if( propName == null || m_appComponent == null )
        {
            appLog.error("Can't handle event! "+e);
            return;
        }

        // Any exception from a handler is printed and swallowed, so one bad event does not stop
        // the rest of the batch.
        try {
            if( "templateModified".equals(propName) )
                doTemplateModified(e);
            else if( "templateDeleted".equals(propName) )
                doTemplateDeleted(e);
            else if( "templateRenamed".equals(propName) )
                doTemplateRenamed(e);
            else if( "templateChanged".equals(propName) ) //refresh
                doTemplatesChanged(e);
            else if( "templateCreated".equals(propName) )
                doTemplateCreated(e);

        } catch(Exception ex) {
            System.err.println("Failed handling event!");
            ex.printStackTrace();
        }
    }

    private void doTemplateCreated(PropertyChangeEvent e)
    {
        m_appComponent.createTemplate((String)e.getNewValue());
    }

    private void doTemplatesChanged(PropertyChangeEvent e)
    {
        String[] templates = (String[])e.getNewValue();
        // A refresh may carry the template list in either value; the new value is preferred, and
        // when both are null nothing changes.
        if( templates == null ) // use oldvalue instead
        {
            templates = (String[])e.getOldValue();
            if( templates == null )
            {
                System.err.println("invalid event");
                return;
            }
        }

            m_appComponent.changeTemplates(templates);
    }

    private void doTemplateModified(PropertyChangeEvent e)
    {
        String templateName = (String)e.getNewValue();
        if( templateName == null )
            templateName = (String)e.getOldValue();

        if( templateName != null )
            m_appComponent.refreshDisplayFor(templateName, true);

        else
            System.err.println("invalid event");
    }

    private void doTemplateDeleted(PropertyChangeEvent e)
    {
        // A delete carries the name only in the old value.
        String templateName = (String)e.getOldValue();

        m_appComponent.removeTemplate(templateName);
    }

    private void doTemplateRenamed(PropertyChangeEvent e)
    {
        String templateName = (String)e.getOldValue();
        String newTemplate = (String)e.getNewValue();
        m_appComponent.renameTemplate(templateName, newTemplate);
    }

    /*** UNSUPPORTED DnD methods. ***/

    public Object[] getDnDData() {
        return null;
    }


    /*
    returns the application component which is a BHFsetup panel.
    @throws IllegalStateException if called before the initApp() method.
    */
    public javax.swing.JComponent getAppComponent()
    {
        if (m_appComponent == null)
            throw new IllegalStateException(
                "Application Component is not yet initialized!");

        return m_appComponent;
    }

    void setDragSource(Object bApp)
    {
        m_bAppDragSource = bApp;
    }

    BDnDApplication getDragSourceAsDnD()
    {
        return (BDnDApplication) m_bAppDragSource;
    }

    BApplication getDragSource()
    {
        return (BApplication)m_bAppDragSource;
    }

    void setBusy(boolean isBusy)
    {
        getAppComponent().setCursor(java.awt.Cursor.getPredefinedCursor(
                (isBusy? java.awt.Cursor.WAIT_CURSOR:java.awt.Cursor.DEFAULT_CURSOR)));
    }

    public void approveSelection()
    {
        // returnValue is set to APPROVE_OPTION before saving, and save() lowers it to ERROR_OPTION
        // on failure, so getReturnValue reports approval only when the save did not fail.
        returnValue = APPROVE_OPTION;
        BCmdHFData data = m_appComponent.getHotFolderData();
        String[] options = new String[3];

        options[0] = "Cancel";
        options[1] = "Copy";
        options[2] = "Relocate";

        // The option labels are ordered Cancel, Copy, Relocate, so APPROVE is index 2 and COPY is
        // index 1; reordering the array changes which button saves and which copies.
        int APPROVE = options.length - 1;
        int COPY = options.length - 2;

        if (data != null)
        {
            if (data.getOldFolderName() != null) {
                appLog.debug("Confirmation is needed");
                int rv = BOptionPane.showOptionDialog(null, REPLACE_ON_SAVE_TEXT,
                                                     "Confirm override",
                                                     javax.swing.JOptionPane.OK_CANCEL_OPTION,
                                                     options);
                if (rv == APPROVE) {
                    save(data);
                } else if (rv == COPY) {
                    // Clearing the old folder name makes the server treat the save as a new
                    // folder, so the original hot folder is kept and a copy is made.
                    data.setOldFolderName(null);
                    save(data);
                } else {
                    // Any other answer, including closing the dialog, saves nothing and leaves the
                    // frame open.
                    data = null; // so we wont close
                }

            } else {
                save(data);
            }
        }
    }

    private void save(BCmdHFData data) {

        appLog.debug("Sending Information to server");

        // Templates are unlocked before the server call, so they stay unlocked even when the save
        // fails.
        m_appComponent.unlockTemplates();

        try {
            if (!BServices.setHotFoldersData(m_bCenter, data)) {
                // On failure the frame stays open so the user can retry; only the exception path
                // below closes it.
                returnValue = ERROR_OPTION; // so we wont close.
                appLog.error("Failed Setting Hot Folder");
                String confirmText = "Failed Setting Hot Folder "+data.getFolderName()+".\nHot Folder will be deleted!";
                showErrorDialog("Failed Setting Hot Folder",
                        confirmText,
                        "Return");

            } else {
                close();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            returnValue = ERROR_OPTION;
            showErrorDialog("Unexpected Error", "Unexpected Error");
            // After an unexpected exception the frame closes anyway, and the return value stays
            // ERROR_OPTION.
            close();
        }
    }

    public void cancelSelection()
    {
        returnValue = CANCEL_OPTION;
        m_appComponent.cancelEditedTemplates();
        close();
    }

    private void close() {
        if( m_parentFrame != null )
            m_parentFrame.closeBInternalFrame();
    }

    public String getAppTitle()
    {
        return  APP_TITLE ;
    }

    public String getAppIconifyTitle()
    {
        if( m_appComponent == null )
            return APP_TITLE ;

        String path = m_appComponent.getPath();
        return APP_TITLE + (path == null ? "" : " "+path);
    }

    public Icon getAppIcon()
    {
        return APP_ICON;
    }

    public boolean isAppResizable()
    {
        return true;
    }

    public boolean isAppMaximizable()
    {
        return false;
    }

    public void setAppInternalFrame( BInternalFrame f )
    {
        m_parentFrame = f;
    }


    /**
     * closeApp assumes the panel exists; calling it twice or before initApp throws
     * NullPointerException, since the panel and the DnD vectors are nulled here.
     */
    public void closeApp()
    {
        m_appComponent.closeApp();
        m_appComponent = null;
        m_bAppDragSource = null;
        m_bCenter = null;
        m_externalDropFile = null;
        sources.removeAllElements();
        targets.removeAllElements();
        sources = null;
        targets = null;
        m_parentFrame = null;
        m_bAppDragSource = null;
        m_bCenter = null;
        m_externalDropFile = null;
    }


    public java.util.Vector getDnDSources()
    {
        return sources;
    }

    public java.util.Vector getDnDTargets()
    {
        return targets;
    }

    void setDirty(boolean isDirty) {

        if (m_appComponent != null) m_appComponent.setDirty( isDirty);
    }


    // This is called for every mouse move when a drag is started
    // on a component which is a clientproperty of an
    // application FileBrowser(FB) or when a item is dragged
    // if it supports the right interfaces, chnage these
    // interfaces to suit the capabilities of your drag items

    private void determineDropSource(Component source, Component target)
    {
        // The drop state is reset first, so any early return below leaves the drop rejected and no
        // path stored.
        isExternalDropValid = false;
        m_externalDropFile = null;
        if (source == null)
            return;
        // The drag source application is found through the "BAPP" client property of the source
        // component; without it nothing can be dropped.
        setDragSource(((JComponent) source).getClientProperty("BAPP"));
        if (getDragSource() == null)
            return;

        String dragSourceID = getDragSource().getAppID();


        if( "FB".equals(dragSourceID) ) //file browser
        {
            if( ! (target instanceof BTextField) )
                return; // can't drop it.

            // Get the data in the specific format that you want
            // Data format is a vector of objects

            Object[] draggedData = getDragSourceAsDnD().getDnDData();
            int length = (draggedData != null)?draggedData.length:0;

            // A file browser drag carries exactly three entries: a location, the file names and a
            // folder flag for each name.
            if( length !=3 ) //( This is the length from the API of the BFilrBrowser)
            {
                appLog.error("invalid data (dragged data length from FB != 3)");
                return;
            }

            String dragLocation = null;
            String[] filesNames = null;
            boolean[] filesTypes = null;
            dragLocation = (String)draggedData[0];

            // Can't accept drop from local
            if("L".equals(dragLocation))
            {
                appLog.debug("can't accept local directory.");
                return;
            }

            filesNames = (String[]) draggedData[1];
            filesTypes = (boolean[]) draggedData[2]; // true -> folder, false ->file

            // Can't accept a file or more than one file.
            if(filesTypes.length != 1 || ! filesTypes[0])
                return;

            m_externalDropFile = filesNames[0]; // set the target
            // The path is stored even when the panel rejects it; dragAndDrop uses it without
            // checking this flag.
            isExternalDropValid = m_appComponent.confirmPath(m_externalDropFile);
        }
        else if( "WFP".equals(dragSourceID) ) //workflow panel
        {
            //should drag data per target
            //Template, path
            //have templateTree - check if we're draggin a template on it.
            //if so - add it to the list IF it's not in the list already!
            //have PathInputField - if a Hotfolder is here - add its path.

            Object[] draggedData = getDragSourceAsDnD().getDnDData();
            int length = (draggedData != null)?draggedData.length:0;

            if( length < 2 )
            {
                appLog.error("dragged data length from WFP < 2");
                return;
            }

            // Element 0 gives the item kind and element 1 gives its name or path.
            if( "Template".equals(draggedData[0]) )
            {
                if( ! (target instanceof javax.swing.JTree) )
                    return; // can't drop it.

                m_externalDropFile = (String)draggedData[1]; // set the target
                isExternalDropValid = m_appComponent.canAddTemplate(m_externalDropFile);
            }
            else if( "Hotfolder".equals(draggedData[0]) )
            {
                if( ! (target instanceof BTextField) )
                    return; // can't drop it.

                m_externalDropFile = (String)draggedData[1]; // set the target
                // a hot folder drop is always accepted
                isExternalDropValid = true;
            }

        }
    }

    private boolean isExternalDropValid(){

        return isExternalDropValid;
    }

    private void initDnD()
    {
        sources.clear();
        targets.clear();
        if( m_appComponent != null)
        {
            sources.addAll(m_appComponent.getDnDSources());
            targets.addAll(m_appComponent.getDnDTargets());
        }
    }




/*** UNSUPPORTED DnD methods. ***/

    public int startDragAndDrop(Component source, int x, int y)
    {
         return 0;
    }

    public int acceptDragAndDrop(Component source, Component target,
                                 int x, int y)
    {
        // The cursors are set to copy on every hover, whether or not the drop turns out to be
        // valid.
        m_bCenter.setDnDCursors(java.awt.dnd.DnDConstants.ACTION_COPY,
                                java.awt.dnd.DnDConstants.ACTION_COPY);

        determineDropSource(source, target);
        if( isExternalDropValid() )
            return 5;
        else
            return 0;
    }

    public void dragAndDrop(Component source, Component target,
                            int x, int y, int dropAction)
    {
        // do something which is context sensitive to the source and the
        // target components here
        if( target instanceof BTextField )
        {
            // This uses the path stored by the last acceptDragAndDrop, which may be null if no
            // valid source was found.
            m_appComponent.setPath(m_externalDropFile);
        }
        else if( target instanceof javax.swing.JTree )
        {
            m_appComponent.addTemplate(m_externalDropFile);
        }
        else
            appLog.error("unhandeled target "+target);
    }

    public void dragAndDropEnd(Component source, boolean success)
    {
        // The stored path is cleared whether or not the drop succeeded.
        m_externalDropFile = null;
    }


    void showErrorDialog(String messageText)
    {
        showErrorDialog("Hot Folder Setup Error",
                     messageText);
    }

    void showErrorDialog(String title, String messageText)
    {
        appLog.info("showing error dialog "+title+"\ntext = "+messageText);

        BOptionPane.showMessageDialog(null, messageText, title,
                                     javax.swing.JOptionPane.ERROR_MESSAGE);
    }

    void showErrorDialog(String title, String messageText, String buttonText)
    {
        appLog.info("showing error dialog "+title+"\ntext = "+messageText);

        // A single custom button is passed, so the dialog shows only that button.
        BOptionPane.showOptionDialog(null, messageText, title,
                       BOptionPane.ERROR_MESSAGE, new String[] {buttonText});

    }

}
