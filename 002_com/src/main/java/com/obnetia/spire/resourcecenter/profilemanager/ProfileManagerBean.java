/*
 * Shows a panel in the resource-center dialog with two tabbed tables, one for source profiles (RGB
 * and CMYK emulation entries) and one for destination profiles, plus a details panel for the
 * selected row. It sends import, delete, make-default and color-mapping requests to the shared
 * ResourceCenterDocBean. The constructor reads the emulation method first, because later table
 * filling filters rows by it. init() then loads the lists on a background thread through
 * ProfileManagerDataParser. After that, the doc bean and parser call update(),
 * sendColorMappingUpdate(), sendDefaultProfileUpdate() and the import-status methods, which
 * rebuild rows and reset the details panel. A delete request shows a wait cursor, which the next
 * update callback clears, or the 20-second timer clears if no update arrives.
 */
package com.obnetia.spire.resourcecenter.profilemanager;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.spire.javabase.datasource.DataDocObjects.DestinationProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RGBProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SourceCMYKEmulationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.resourcecenterutils.AbstractResourceCenterBean;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;
import com.obnetia.spire.resourcecenter.application.ResourceCenterIDsDefs;
import com.obnetia.spire.resourcecenter.util.CommonDefs;
import com.obnetia.spire.resourcecenter.util.RCImageUtils;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.IProfileManagerUpdateListener;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class represents a Bean that is apllied by the  ResourceCenter dialog. It has
 * two tabs: Source and Destination.
 */

public class ProfileManagerBean extends AbstractResourceCenterBean
        implements  IProfileManagerUpdateListener,IProfileManagerBean{
    /**
     * All localized strings come from this bundle, and the static title and header fields below
     * call getString on it at class initialization, so a missing key there stops the class from
     * loading.
     */
    private static ResourceBundle res = ResourceBundle.getBundle(
            "com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", Locale.getDefault());
    /**
     * Stays null when SLogManager throws TraceFileNotFoundException; loginfo checks for that
     * before logging.
     */
    private Logger m_Logger = null;
    /**
     * Only the loader thread started by init() sets this, and only after initProfileManagerData
     * returns without throwing; isInit() reports it.
     */
    private boolean isInit = false;
    /**
     * m_ImportButton - import button
     */
    private JButton m_ImportButton = RCImageUtils.createImageButton("import.gif"
            , "import_pressed.gif");
    /**
     * m_RemoveButton - remove button
     */
    private JButton m_RemoveButton = RCImageUtils.createImageButton(CommonDefs.REMOVE_ICON
            , CommonDefs.REMOVE_PRESSED_ICON);
    /**
     * m_ButtonPanel - button panel
     */
    private JPanel m_ButtonPanel = new JPanel();
    /**
     * m_resourceCenterDocBean - specific for the Resource Center doc bean
     */
    private ResourceCenterDocBean m_resourceCenterDocBean = (ResourceCenterDocBean) DocManager.GetDocBean("RESOURCE_CENTER");
    
    /**
     * m_TabbedPane - tabbed panel  
     */
    private BTabbedPane m_TabbedPane = new BTabbedPane();
    
    /**
     * CMYK - constant for CMYK profiles type
     */
    private final static String CMYK = res.getString("CMYK");
    /**
     * RGB - constant for RGB profiles type
     */
    private final static String RGB = res.getString("RGB");
    /**
     * m_TabbedPanel - tabbed panel  
     */
    private JPanel m_TabbedPanel = new JPanel();

    /**
     * m_Source_TableModel, m_Destination_TableModel - table models fo source and destination
     */
    private STableModel m_Source_TableModel = new STableModel(HEADER_COLUMNS);
    /**
     * Both models use the same one-column HEADER_COLUMNS; each row holds one profile info object,
     * and the code takes that object's toString as the profile name.
     */
    private STableModel m_Destination_TableModel = new STableModel(HEADER_COLUMNS);
    
    /**
     * m_SourceTable, m_DestinationTable - tables for source and destination 
     * profile managing
     */
    private STable m_SourceTable = null;
    /**
     * Both tables are created in initTabbedPanel, so they are null before the constructor reaches
     * that call.
     */
    private STable m_DestinationTable = null;
    
    /**
     * SOURCE_PROFILE__INDEX - index of source profiles tab
     */
    public final static int SOURCE_PROFILE__INDEX = 0;

    /**
     * Created after the tables; setDetailsInfoData checks it for null before writing fields.
     */
    private ProfileDetailsPanel m_detailsPanel = null;
    /**
     * SOURCE_PROFILE_TITLE, DESTINATION_PROFILE_TITLE,IMPORT_SOURCE_TITLE
     * IMPORT_DESTINATION_TITLE - titles of source and destination profiles
     * tabs and titles of import dialog
     */
    private final static String SOURCE_PROFILE_TITLE = res.getString("Source_Profile");
    /**
     * The source tab is added first and the destination tab second, which fixes their indices at
     * SOURCE_PROFILE__INDEX (0) and 1; many methods compare getCurrentProfileType() with the
     * literal 1 for the destination tab.
     */
    private final static String DESTINATION_PROFILE_TITLE = res.getString("Destination_Profile");

    /**
     * m_EmulationMethod- current Emulation Method. By default this field is inicialized -1.
     * You must set up here CSA, DL or BOTH METHOD
     */
    private int m_EmulationMethod = -1;

    /**
     * Import dialog title for the source tab; doOnImport picks a title by the tab selected when
     * Import is pressed.
     */
    private final static String IMPORT_SOURCE_TITLE = res.getString("Import_Source_ICC");
    /**
     * Import dialog title for the destination tab, which doOnImport also relabels.
     */
    private final static String IMPORT_DESTINATION_TITLE = res.getString("Import_Destination");

    /**
     * Local method codes stored in m_EmulationMethod. The doc bean reports 0 for DeviceLink and 1
     * for CSA, and initEmulationMethod turns those into DEVICE_LINK (2) and CSA (1).
     */
    private final static int DEVICE_LINK = 2;
    /**
     * CSA mode also disables the destination tab and skips loading destination profiles.
     */
    private final static int CSA = 1;
    /**
     * Marks a profile entry usable under either method; initRGBProfiles accepts it in any mode,
     * and sendImportICCProfile sends it as the import mode in most non-CSA cases.
     */
    private final static int BOTH_METHODS = 3;

    /**
     * m_Parent - parent dialog
     */
    private JDialog m_Parent = null;

    /**
     * m_ProfileManagerDataParser - instance of the parser between bean and ResourceCenterDocBean
     */
    private ProfileManagerDataParser m_ProfileManagerDataParser = new ProfileManagerDataParser();

    /**
     * Value from the doc bean's getEmulationMethod that means the method could not be read;
     * m_EmulationMethod then keeps its initial -1.
     */
    private final static int ERROR = -1;

    /**
     * m_colorMap - data structure for contain info about color mapping
     */
    private HashMap m_colorMap = null;
    /**
     * m_DefaultProfileName - Default profile name
     */
    private String m_DefaultProfileName = null;
    /**
     * m_OrgDefaultProfileName - original Default profile name
     */
    private String m_OrgDefaultProfileName = null;
    /**
     * m_colors - Colors from paper sets
     */
    private ValueList m_colors = null;

    /**
     * m_MediaColorMappingDialog - media color mapping dialog
     */
    private MediaColorMappingDialog m_MediaColorMappingDialog = null;

    /**
     * m_DestinationsProfiles - destination profiles
     */
    private ValueList m_DestinationsProfiles = null;

    /**
     * m_RGBProfiles - rgb profiles
     */
    private ValueList m_RGBProfiles = null;

    /**
     * m_CMYKProfiles - cmyk profiles
     */
    private ValueList m_CMYKProfiles = null;

    /**
     * Set once the initial color-mapping request has gone out. openColorMappingDialog uses it to
     * choose between reusing the mapping already received and sending a fresh request, and clears
     * it on the first open.
     */
    private boolean isFirstRequestSended = false;

    /**
     * Assigned in doOnImport just before the dialog is shown and reset to null after setVisible
     * returns; processImportUpdate disposes the dialog only while this is non-null.
     */
    private ImportDialog m_ImportDialog = null;

    /**
     * checkIfGetAllSourceProfilesUpdate rebuilds the source table only when both this and
     * m_getSMYKUpdate are true, and then resets both.
     */
    private boolean m_getRGBUpdate = false;
    /**
     * CMYK counterpart of m_getRGBUpdate, read and reset in the same method.
     */
    private boolean m_getSMYKUpdate = false;

    /**
     * HEADER_COLUMNS -  columns name of jtable
     */
    private final static SHeaderColumn[] HEADER_COLUMNS = new SHeaderColumn[]{
            new SHeaderColumn(res.getString("Profile"), 193, false),
    };

    /**
     * m_InstallationDate - installation date
     */
    private String m_InstallationDate = null;

    /**
     * A 20000 ms (20 s) fallback started with each source delete request; if no update arrives,
     * ProfileActionListener restores the default cursor and stops it, so it fires at most once per
     * start.
     */
    private Timer m_Timer = new Timer(20000,new ProfileActionListener());

    /**
     * m_LastImportPath - last import path
     */
    private String m_LastImportPath = null;

    /**
     * ProfileManagerBean - constructor 
     * @param parent - dialog of profile manager. 
     */
    public ProfileManagerBean(JDialog parent) {
        // Stored first because initProfileDetailsPanel passes it to ProfileDetailsPanel, and the
        // cursor, confirmation and import code use it as owner.
        m_Parent = parent;

        // GetDocBean may have returned null, in which case no update callbacks arrive from the doc
        // bean and the request methods below do nothing.
        if (m_resourceCenterDocBean != null) {
            m_resourceCenterDocBean.addProfileManagerUpdateListener(this);
        }
        try{
            // A missing trace file is not fatal; the panel works without a logger.
            m_Logger = SLogManager.getLogger("ResourceCenter");
        }catch(TraceFileNotFoundException exc){
            exc.printStackTrace();
        }
        //default layout
        setLayout(new BorderLayout());

        // Builds the tables and tabs first, because initEmulationMethod may disable the
        // destination tab and setTestabilityIDs names the tables.
        initTabbedPanel();
        initButtonsPanel();
        // The details panel goes in the center, between the tabs on the west and the buttons on
        // the south.
        initProfileDetailsPanel();
        setBackground(CommonDefs.BASE_BACKGROUND);

        // Must follow initTabbedPanel, since CSA mode calls setEnabledAt on m_TabbedPane; it must
        // also run before init(), whose row filters read m_EmulationMethod.
        initEmulationMethod();
        setTestabilityIDs();
    }


    /**
      *  removeUpdateListener
      */
    public void removeUpdateListener(){
        // Unlike most callers of the doc bean, this does not check it for null.
        m_resourceCenterDocBean.removeProfileManagerUpdateListener();
    }
    /**
     *  isInit
     */
    public boolean isInit(){
         return this.isInit;
    }

    /**
     *  init
     */
    public void init(){
        // Loading runs off the Swing event thread and fills the table models from there. Each call
        // starts a new thread and appends rows without first clearing the tables.
        Thread thread = new Thread(){
            public void run(){
                try{
                    initProfileManagerData();
                    ProfileManagerBean.this.isInit = true;
                }catch(Exception e){
                    // A failure is only printed, so isInit stays false.
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }


    /**
     * storeLastImportPath - store last import path 
     * @param path String
     */
    public void storeLastImportPath(String path){
           // Kept in memory as given, null included, and returned unchanged by getLastImportPath.
           this.m_LastImportPath = path;
    }
    
    /**
     * getLastImportPath - get last import path
     * @return String
     */
    public String getLastImportPath(){
        return m_LastImportPath;
    }
    /**
     * loginfo
     */
    private void loginfo(String message){
        // Drops the message when the logger could not be created.
        if(m_Logger != null){
            m_Logger.info(message);
        }
    }

    //----------------------- creation gui methods-----------------------------------------
    /**
     * initTabbedPanel - creates tabbed panel and add listeners.
     */
    private void initTabbedPanel(){

        // Each STable wraps its model; the two selection listeners write the selected row's data
        // into the details panel.
        m_SourceTable = new STable(m_Source_TableModel);
        m_DestinationTable = new STable(m_Destination_TableModel);
        m_SourceTable.getTable().getSelectionModel().addListSelectionListener(new SourceListSelectionListener());

        m_DestinationTable.getTable().getSelectionModel().addListSelectionListener(new DestinationListSelectionListener());
        // A zero preferred size hides the single-column header.
        m_SourceTable.getTable().getTableHeader().setPreferredSize(new Dimension(0, 0));
        m_DestinationTable.getTable().getTableHeader().setPreferredSize(new Dimension(0, 0));

        // Single selection lets the listeners and doOnRemove act on one row, and doOnRemove
        // ignores any selection other than exactly one row.
        m_SourceTable.getTable().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);


        m_DestinationTable.getTable().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        m_SourceTable.setBorder(BorderFactory.createEmptyBorder());
        m_DestinationTable.setBorder(BorderFactory.createEmptyBorder());

        // TablePanel keeps its STable in a public field so doOnRemove can reach the table through
        // the selected tab component.
        TablePanel source_Panel = new TablePanel(m_SourceTable);
        TablePanel destinition_Panel = new TablePanel(m_DestinationTable);
        // The order of these two calls fixes the source tab at index 0 and the destination tab at
        // index 1.
        m_TabbedPane.addTab(SOURCE_PROFILE_TITLE,source_Panel);
        m_TabbedPane.addTab(DESTINATION_PROFILE_TITLE,destinition_Panel);
        m_TabbedPane.setPreferredSize(new Dimension(197,195));
        add(m_TabbedPane,BorderLayout.WEST);
        // Every tab switch clears the details and shows or hides the details buttons through
        // jTabbedPane_stateChanged.
        m_TabbedPane.addChangeListener(new ChangeListener(){
            public void stateChanged(ChangeEvent e){
                jTabbedPane_stateChanged(e);
            }
        });
    }

    /**
     * initButtonsPanel - creates and initiates button panel
     */
    public void initButtonsPanel(){
        // Fixed preferred size for the strip under the tables and details panel.
        m_ButtonPanel.setPreferredSize(new Dimension(516,49));
        m_ButtonPanel.setBackground(CommonDefs.BASE_BACKGROUND);
        // Buttons sit flush left with no horizontal gap and an 8-pixel vertical gap.
        m_ButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,8));
        //
        m_ImportButton.setFocusPainted(true);
        m_ImportButton.setBackground(CommonDefs.BASE_BACKGROUND);

        m_RemoveButton.setFocusPainted(true);
        //
        m_ButtonPanel.add(m_ImportButton);
        m_ButtonPanel.add(m_RemoveButton);

        add(m_ButtonPanel,BorderLayout.SOUTH);
        //
        m_ImportButton.setToolTipText(res.getString("Import"));
        // Import opens a dialog matching the selected tab; see doOnImport.
        m_ImportButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                doOnImport();
            }
        });
        m_RemoveButton.setToolTipText(res.getString("Delete"));
        // Remove acts on the single selected row of the selected tab; see doOnRemove.
        m_RemoveButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                doOnRemove();
            }
        });
    }

    private void initProfileDetailsPanel(){
        // The details panel receives this bean so it can call back, and the parent dialog as
        // owner.
        m_detailsPanel = new ProfileDetailsPanel(m_Parent,this);
        m_detailsPanel.setPreferredSize(new Dimension(391,195));
        //default not visible
        m_detailsPanel.setButtonsVisible(false);

        // Make Default always acts on the selected destination row; see doOnMakeDefault.
        m_detailsPanel.getMakeDefaultButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                doOnMakeDefault();
            }
        });

        // Opens the media color mapping dialog, which needs m_colors loaded in DeviceLink mode.
        m_detailsPanel.getColorMappingButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                openColorMappingDialog();}
        });
        add(m_detailsPanel,BorderLayout.CENTER);
    }

    /**
     * initEmulationMethod method call getEmulationMethod()
     * that take emulation method from  ResourceCenterDocBean
     */
    private void initEmulationMethod(){

        // With no doc bean, m_EmulationMethod stays -1, so both isCSACurrentMethod and
        // isDeviceLinkCurrentMethod are false. initRGBProfiles then adds only BOTH_METHODS
        // entries, and no CMYK or destination rows are loaded.
        if(m_resourceCenterDocBean != null){
            int emulationMethod = m_resourceCenterDocBean.getEmulationMethod();
            if(emulationMethod == ERROR){
                loginfo(" Unpossible get Emulation Method");
                return;
            }
            // 0 - DeviceLink, 1 - CSA
            if(emulationMethod == 0){
                m_EmulationMethod = DEVICE_LINK;
                loginfo("Emulation method : DeviceLink");
            }
            else if(emulationMethod == 1){
                m_EmulationMethod = CSA;
                // Index 1 is the destination tab, which cannot be selected in CSA mode.
                m_TabbedPane.setEnabledAt(SOURCE_PROFILE__INDEX + 1, false);
                loginfo("Emulation method : CSA");
            }

        }

    }

    /**
     * setTestabilityIDs - method for test
     */
    private void setTestabilityIDs(){
        // Sets component names from ResourceCenterIDsDefs so tests can find these components by
        // name.
        m_TabbedPane.setName(ResourceCenterIDsDefs.pmTabbedPane.getID());
        m_SourceTable.getTable().setName(ResourceCenterIDsDefs.pmSourceTable.getID());
        m_DestinationTable.getTable().setName(ResourceCenterIDsDefs.pmDestinationTable.getID());
        m_ImportButton.setName(ResourceCenterIDsDefs.pmImportButton.getID());
        m_RemoveButton.setName(ResourceCenterIDsDefs.pmRemoveButton.getID());


    }


    //------------------------------------------------------------------------------------------
    /**
     * This class represents the tab of source or destination table
     */
    class TablePanel extends JPanel{
        /**
         * Public so doOnRemove can read it from the selected tab component.
         */
        public STable m_STable = null;

        public TablePanel(STable table){
            m_STable = table;
            setLayout(new BorderLayout());
            add(m_STable,BorderLayout.CENTER);
        }
    }
    //-----------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------

    /**
     * isCSACurrentMethod method
     * @return boolean
     */
    public boolean isCSACurrentMethod(){
        // True only after initEmulationMethod mapped the doc bean value 1.
        return m_EmulationMethod == CSA;
    }
    /**
     * isDeviceLinkCurrentMethod method
     * @return boolean
     */
    private boolean isDeviceLinkCurrentMethod(){
        // True only after initEmulationMethod mapped the doc bean value 0.
        return m_EmulationMethod == DEVICE_LINK;
    }

    /**
     * doOnImport method
     */
    private void doOnImport(){

        // Source tab: the dialog is built with type 0, and its default labels are kept.
        if(getCurrentProfileType() == ProfileManagerBean.SOURCE_PROFILE__INDEX){
            m_ImportDialog = new ImportDialog(ProfileManagerBean.SOURCE_PROFILE__INDEX
                    , m_Parent,this);
            m_ImportDialog.setTitle(IMPORT_SOURCE_TITLE);
            //invoke import source profile, source emulation
        }
        // Destination tab: the dialog is built with type 1, and its name and profile labels are
        // replaced.
        if(getCurrentProfileType() == 1){
            m_ImportDialog = new ImportDialog(1
                    , m_Parent,this);
            m_ImportDialog.setTitle(IMPORT_DESTINATION_TITLE);
            //change labels on Destination Profile
            
            m_ImportDialog.emulationNameLabel.setText(res.getString("Destination_Name"));
            m_ImportDialog.sourceProfileLabel.setText(res.getString("Destination_Profile_"));
        }

        // Once setVisible returns, the field is cleared, so processImportUpdate ignores import
        // statuses that arrive after that.
        m_ImportDialog.setVisible(true);
        m_ImportDialog = null;
    }

    /**
     * doOnRemove method
     */
    private void doOnRemove(){

        // The confirmation texts are built before the selection is checked; the default-profile
        // message uses the original default name current at the moment of the click.
        String messageMediaColorMapping = res.getString("Are_you_sure_to_want1");
        String titleMediaColorMapping = res.getString("The_selected");
        String messageDefaultProfile = res.getString("The_selected_profile") +
                m_OrgDefaultProfileName + res.getString("_Click_OK_to_delete");

        int index = 0;
        index = getCurrentProfileType();//index of tab in JtabbedPanel
        // The cast holds because both tabs were added as TablePanel instances.
        TablePanel panel = (TablePanel)m_TabbedPane.getSelectedComponent();
        
        int[] rows = panel.m_STable.getTable().getSelectedRows();
        if(rows != null){
            // Nothing happens unless exactly one row is selected.
            if(rows.length != 1){
                return;
            }
            Object object = panel.m_STable.getTable().getValueAt(rows[0],0);

            if(object != null){
                //---------------------profile with Emulation method (source)--------------------------------------
                if(object instanceof RGBProfileInfo || object instanceof SourceCMYKEmulationInfo){
                    String profileName = object.toString();
                    if(profileName != null){
                        if(m_resourceCenterDocBean != null){
                            m_Parent.setCursor( new Cursor(Cursor.WAIT_CURSOR) );
                            m_Timer.start();
                            m_resourceCenterDocBean.deleteSourceICCProfile(profileName,m_EmulationMethod);

                        }
                    }
                }
                //-------------------destination profile-------------------------------------------------------
                if(!isCSACurrentMethod() && (object instanceof DestinationProfileInfo)){

                    int answer = 0;
                    boolean isDefaultDeleting = false;
                    String profileName = object.toString();

                    // Deleting the current default asks the user to confirm with the
                    // default-profile message. On OK, after the delete, the default is set back to
                    // the original default name.
                    if(m_DefaultProfileName != null && m_DefaultProfileName.equals(profileName)){
                        isDefaultDeleting = true;
                        answer = SOptionPane.showConfirmDialog(m_Parent, messageDefaultProfile ,res.getString("Message"),
                                JOptionPane.OK_CANCEL_OPTION);
                    }else{
                        //-----------------check if profile is used in color mapping---------------------------------------
                        boolean isUse = checkIfColorMappingUseProfile(profileName);
                        if(isUse){
                            answer = SOptionPane.showConfirmDialog(m_Parent, titleMediaColorMapping , res.getString("Message"),
                                    JOptionPane.OK_CANCEL_OPTION);
                            if(answer != JOptionPane.YES_OPTION){
                                return;
                            }
                            //-----------------------replace on default profile in color mapping---------------------------
                            replaceDeleteProfileOnDefault(profileName);
                        }
                    }
                    // answer starts at 0, which equals JOptionPane.YES_OPTION and OK_OPTION.
                    // Example: a profile that is neither default nor mapped skips both prompts and
                    // is deleted at once.
                    if(answer != JOptionPane.YES_OPTION){
                        return;
                    }else{
                        if(m_resourceCenterDocBean != null){
                            m_resourceCenterDocBean.deleteDestinationICCProfile(profileName,m_EmulationMethod);
                        }
                        if(isDefaultDeleting){
                            // Makes the original default the default again after the current
                            // default is deleted.
                            m_resourceCenterDocBean.SetDefaultDestinationProfile(m_OrgDefaultProfileName);
                        }

                    }
                }

            }

        }

    }
    private void doOnRename(){
    }

    /**
     * getCurrentProfileType method
     * @return int
     */
    public int getCurrentProfileType(){
        // This selected tab index doubles as the profile type: 0 for source, 1 for destination.
        return m_TabbedPane.getSelectedIndex();
    }
    /**
     * jTabbedPane_stateChanged method
     * @param e ChangeEvent
     */
    private void jTabbedPane_stateChanged(ChangeEvent e){
        // The details are cleared on every switch, so the previous tab's selection is never shown
        // under the new tab.
        int j = m_TabbedPane.getSelectedIndex();
        setDetailsInfoData(null,null,null,null);

        if(j == SOURCE_PROFILE__INDEX){
            m_detailsPanel.setButtonsVisible(false);
        }
        if(j == 1){
            m_detailsPanel.setButtonsVisible(true);
            // Clearing the destination selection keeps the details empty until the user picks a
            // row, and Remove is re-enabled even if a predefined source row had disabled it.
            m_DestinationTable.getTable().getSelectionModel().clearSelection();
            m_RemoveButton.setEnabled(true);

            // On the destination tab the details panel also shows the current default profile name
            // once it is known.
            if(m_DefaultProfileName != null){
                m_detailsPanel.setDefaultProfileName(m_DefaultProfileName);
            }

        }

    }
    /**
     * initProfileManagerData method call variouse methods for initialization tables
     * Profile Manager
     */
    private void initProfileManagerData(){
        // The installation date becomes the "created" time shown for predefined profiles; a
        // failure to read it is logged and leaves it null.
        if(m_resourceCenterDocBean != null){
            try{
                m_InstallationDate = m_resourceCenterDocBean.getInstallationDate();
                loginfo("Installation Date :" + m_InstallationDate);
            }catch(Exception exc){
                loginfo(exc.getMessage());
            }
        }

        if(m_ProfileManagerDataParser != null){

            // Both source lists are read in every mode; filtering by emulation method happens
            // inside initRGBProfiles and initCMYKProfiles.
            ValueList rgbValueList = m_ProfileManagerDataParser.getRGBProfiles();
            if(rgbValueList != null){
                loginfo("get " + rgbValueList.getComplexObjCount() + " RGBProfileles " );
                rgbValueList.rewind();
                initRGBProfiles(rgbValueList);
            }

            ValueList cmykValueList = m_ProfileManagerDataParser.getCMYKProfiles();
            if(cmykValueList != null){
                loginfo("get " + cmykValueList.getComplexObjCount() + " RGBProfileles " );
                cmykValueList.rewind();
                initCMYKProfiles(cmykValueList);
            }


            // Destination profiles, colors and the color-mapping request exist only in DeviceLink
            // mode; in other modes m_colors stays null and openColorMappingDialog does nothing.
            if(m_EmulationMethod == DEVICE_LINK){
                ValueList destValueList = m_ProfileManagerDataParser.getDestinationProfiles();
                loginfo("not Get destination profiles");
                if(destValueList != null){
                    loginfo("get " + destValueList.getComplexObjCount() + " Destination Profiles " );

                    initDestinationProfiles(destValueList);
                }
                //--------------------send get info for ColorMapping---------------------------------------
                if(m_resourceCenterDocBean != null){
                    // The reply arrives later through sendColorMappingUpdate, and the flag tells
                    // openColorMappingDialog that a request is already out.
                    m_resourceCenterDocBean.sendGetProfileManagerInfo();
                    isFirstRequestSended = true;
                }
                //-----------------------------------------------------------------------------------------
                m_colors = m_ProfileManagerDataParser.getColors();
            }

            // Registers for parser updates only after the initial load, so updates go through
            // update() and act on filled tables.
            m_ProfileManagerDataParser.addUpdateListener(this);
        }
    }

    /**
     * initRGBProfiles meethod initialize table of RGB profiles
     * @param valueList RGB Profile list
     */
    private void initRGBProfiles(ValueList valueList){
        // Adds a row when the override flag is null or true and the entry's method equals the
        // current method or BOTH_METHODS. Example: in DeviceLink mode (2), methods 2 and 3 are
        // added, 1 is skipped, and any entry with override false is skipped.
        RGBProfileInfo rgbProfileInfo = null;
        valueList.rewind();
        int size = 0;
        // The full unfiltered list is kept for isProfileExist, isPredefinedProfile and
        // checkIfGetAllSourceProfilesUpdate.
        m_RGBProfiles = valueList;
        size = valueList.getComplexObjCount();

        // Reads the count once and walks the list cursor with nextValue after the rewind above.
        for(int i = 0; i < size; i++){
            try{
                rgbProfileInfo = (RGBProfileInfo)valueList.nextValue();
                Object[] row = null;

                Boolean override = rgbProfileInfo.getOverrideRGBCSA();
                if (override == null || override.booleanValue()) {
                    Integer value = rgbProfileInfo.getEmulationMethod();
                    if(value != null ) {
                        int method = value.intValue();
                        if(method == m_EmulationMethod
                           || (method == BOTH_METHODS)){
                            row = new Object[]{rgbProfileInfo};
                            m_Source_TableModel.addRow(row);
                        }
                    }
               }
            }catch(Exception exc){
                m_Logger.info(exc.getMessage());
            }
        }
    }
    /**
     * initCMYKProfiles meethod initialize table of CMYK profiles
     * @param valueList CMYK Profile list
     */
    private void initCMYKProfiles(ValueList valueList){
        // Skips entries whose isOriginal is 1, then adds an entry when its CSA flag matches CSA
        // mode or its DL flag matches DeviceLink mode. Example: in CSA mode, an entry with only
        // the DL flag set is left out.
        SourceCMYKEmulationInfo cmykProfileInfo = null;
        valueList.rewind();
        int size = 0;
        // Kept in full for lookups and rebuilds, including entries filtered out of the table.
        m_CMYKProfiles = valueList;
        size = valueList.getComplexObjCount();
        for(int i = 0; i < size; i++){
            try{
                int isOriginal = 0;
                cmykProfileInfo = (SourceCMYKEmulationInfo)valueList.nextValue();
                Object[] row = null;

                Integer integer = cmykProfileInfo.getIsOriginal();
                if (integer != null) {
                    isOriginal = integer.intValue();
                    if (isOriginal == 1) {
                       // Original entries never appear in the table, whatever their method flags.
                       continue;
                    }
                }

                if((cmykProfileInfo.getCSAEmulationMethod() && isCSACurrentMethod())
                        ||(cmykProfileInfo.getDLEmulationMethod() && isDeviceLinkCurrentMethod())){
                    row = new Object[]{cmykProfileInfo};
                    m_Source_TableModel.addRow(row);
                }
            }catch(Exception exc){
                m_Logger.info(exc.getMessage());
            }
        }
    }


    /**
     * Destination entries are all added, with no filtering, and the list is kept for lookups and
     * the color mapping dialog.
     */
    private void initDestinationProfiles(ValueList valueList){

        DestinationProfileInfo destProfileInfo = null;
        valueList.rewind();
        int size = 0;
        m_DestinationsProfiles = valueList;
        Object[] row = null;

        size = valueList.getComplexObjCount();
        for(int i = 0; i < size; i++){
            try{
                destProfileInfo = (DestinationProfileInfo)valueList.nextValue();
                row = new Object[]{destProfileInfo};
                m_Destination_TableModel.addRow(row);

            }catch(Exception exc){
                m_Logger.info(exc.getMessage());
            }
        }
    }
    /**
     * this method delete all RGB profile from source profiles table
     */
    synchronized private void deleteRGBProfiles(){

        // Walks from the last row down so a removal does not shift the rows still to be checked.
        int rowCount = m_Source_TableModel.getRowCount();


        for(int i = (rowCount - 1); i >=0; i--){
            if(m_Source_TableModel.getValueAt(i,0) instanceof RGBProfileInfo){
                m_Source_TableModel.removeRow(i);
            }
        }

    }
       /**
     * this method delete all CMYK profile from source profiles table
     */
    synchronized private void deleteCMYKProfiles(){

        // Same reverse walk as deleteRGBProfiles, removing only CMYK emulation rows.
        int rowCount = m_Source_TableModel.getRowCount();


        for(int i = (rowCount - 1); i >=0; i--){
            if(m_Source_TableModel.getValueAt(i,0) instanceof SourceCMYKEmulationInfo){
                m_Source_TableModel.removeRow(i);
            }
        }

    }

    /**
     * Rebuilds the whole source table from the stored lists only when both update flags are set.
     * It rewinds them, empties the table, reloads RGB then CMYK rows, clears the details, and ends
     * the wait cursor and timer.
     */
    private void  checkIfGetAllSourceProfilesUpdate(){
        if(m_getRGBUpdate && m_getSMYKUpdate){
            m_getRGBUpdate = false;
            m_getSMYKUpdate = false;
            m_RGBProfiles.rewind();
            m_CMYKProfiles.rewind();
            
            // The selection is cleared before rows are removed, so the selection listener is not
            // left on a removed row.
            m_Source_TableModel.getSm().clearSelection();
            this.deleteAllSourceProfiles();
            initRGBProfiles(m_RGBProfiles);
            initCMYKProfiles(m_CMYKProfiles);
            setDetailsInfoData(null,null,null,null);
            m_Parent.setCursor(Cursor.getDefaultCursor());
            m_Timer.stop();
        }
    }
    /**
     * deleteAllSourceProfiles delete all records from Source profiles table
     */
    private void deleteAllSourceProfiles(){
        // Removes every source row, last first.
        int rowCount = m_Source_TableModel.getRowCount();
        for(int i = (rowCount -1); i >=0; i--){
            m_Source_TableModel.removeRow(i);
        }
    }

    /**
     * update receive updated data from the ResourcaCenterDocBean
     * @param valueList updated data
     * @param type String 
     */
    synchronized public void update(ValueList valueList,String type){

        // type picks which list changed; the checks are independent, so each call acts on the
        // branch whose name matches.
        if(type.equals("DestinationProfiles")){
            int rowsCount = m_Destination_TableModel.getRowCount();
            for(int i = 0; i < rowsCount; i++){
                // Removing row 0 once per original row empties the table no matter how rows shift.
                m_Destination_TableModel.removeRow(0);
            }
            initDestinationProfiles(valueList);
            setDetailsInfoData(null, null, null, null);
            m_Parent.setCursor(Cursor.getDefaultCursor());
            m_Timer.stop();
        }
        if(type.equals("RGBProfiles")){
            System.out.println("initRGBPRofiles");
            // Only RGB rows are replaced; the new ones are appended after any CMYK rows still in
            // the table.
            m_Source_TableModel.getSm().clearSelection();
            deleteRGBProfiles();
            initRGBProfiles(valueList);
            setDetailsInfoData(null,null,null,null);
            m_Parent.setCursor(Cursor.getDefaultCursor());
            m_Timer.stop();
        }
        // CMYK rows are replaced the same way, but the selection is not cleared first.
        if(type.equals("SourceCMYKEmulations")){
            this.deleteCMYKProfiles();
            System.out.println("initSMYKPRofiles");
            initCMYKProfiles(valueList);
            setDetailsInfoData(null,null,null,null);
            m_Parent.setCursor(Cursor.getDefaultCursor());
            m_Timer.stop();
        }

        // Color updates only refresh m_colors and any open mapping dialog; the tables are left
        // alone.
        if(type.equals("Colors")){
            processColorUpdate(valueList);
        }
    }

    /**
     * Chooses the import mode: CSA mode sends CSA (1). Otherwise it sends BOTH_METHODS (3), except
     * an RGB profile in DeviceLink mode sends DEVICE_LINK (2). Example: DeviceLink plus CMYK gives
     * 3, and method -1 plus RGB gives 3. The selected tab index is sent as the profile type.
     */
    public void sendImportICCProfile(boolean isRGB, String fullPath, String newName){

        if(m_resourceCenterDocBean != null){
            int type = getCurrentProfileType();
            int mode = -1;

            if(m_EmulationMethod == CSA){
                mode = CSA;
            }else{
                mode = BOTH_METHODS;
                if(isRGB){
                    if(m_EmulationMethod == DEVICE_LINK){
                        mode = DEVICE_LINK;
                    }
                }
            }

            m_resourceCenterDocBean.sendImportICCProfile(fullPath,newName,mode,type);
        }
    }

    class SourceListSelectionListener implements ListSelectionListener{
        public void  valueChanged(ListSelectionEvent e){
            Object object = null;
            // The selected view row is used directly as a model row index.
            int selectedRow = m_SourceTable.getTable().getSelectedRow();
            if(selectedRow >= 0){
                object = m_Source_TableModel.getValueAt(selectedRow,0);
                if(object != null){
                    String createdTime = null;
                    
                    // RGB details are shown only when the predefined flag is non-null. Predefined
                    // profiles disable Remove and show the installation date; others enable it and
                    // show their creation time in the default locale's date-time format.
                    if(object instanceof RGBProfileInfo){
                        
                        RGBProfileInfo rgbInfo = (RGBProfileInfo)object;
                        Boolean rgbValue = rgbInfo.getPredefined();
                        if(rgbValue != null){
                            if(rgbValue.booleanValue()){
                                m_RemoveButton.setEnabled(false);
                                createdTime = m_InstallationDate;
                            }else{
                                m_RemoveButton.setEnabled(true);
                                Calendar calendar = rgbInfo.getCreateTime();
                                if(calendar != null){
                                    DateFormat dateFormat = DateFormat.getDateTimeInstance();
                                   createdTime = dateFormat.format(calendar.getTime());
                                }
                            }
                            setDetailsInfoData(rgbInfo.toString(),null,createdTime,RGB);
                        }
                    }

                    // CMYK details are shown even when the predefined flag is null, and then the
                    // created time is null and the Remove state is left as it was.
                    if(object instanceof SourceCMYKEmulationInfo){
                        SourceCMYKEmulationInfo cmykInfo = (SourceCMYKEmulationInfo)object;
                        Boolean value = cmykInfo.getPredefined();
                        if(value != null){
                            if(value.booleanValue()){
                                m_RemoveButton.setEnabled(false);
                                createdTime = m_InstallationDate;
                            }else{
                                m_RemoveButton.setEnabled(true);
                                Calendar calendar = cmykInfo.getCreateTime();
                                if(calendar != null){
                                   DateFormat dateFormat = DateFormat.getDateTimeInstance();
                                   createdTime = dateFormat.format(calendar.getTime());
                                }
                            }
                        }
                        setDetailsInfoData(cmykInfo.toString(),
                                    null,createdTime,CMYK);
                    }
                }
            }
        }
    }

    class DestinationListSelectionListener implements ListSelectionListener{
        public void valueChanged(ListSelectionEvent e){
             // Destination selection is handled in a synchronized method on this bean, so it
             // cannot interleave with update().
             destinationTableSelectionChanged();
        }
    }
    /**
     * setDetailsInfoData method
     * @param profileName String
     * @param original String
     * @param created String
     * @param colorSpace String
     */
    private void setDetailsInfoData(String profileName,String original,String created,String colorSpace){
        // Passing all nulls clears the four fields, which is how tab switches and updates reset
        // the panel.
        if(m_detailsPanel != null){
            m_detailsPanel.setProfileName(profileName);
            m_detailsPanel.setOriginal(original);
            m_detailsPanel.setCreated(created);
            m_detailsPanel.setColorSpace(colorSpace);
        }
    }
    /**
     * isRGB - call isRGB method from resource center bean
     * @param path String path to profile
     * @return boolean
     */
    public boolean isRGB(String path){
        // Asks the doc bean whether the file at path is an RGB profile.
        return m_resourceCenterDocBean.isRGBProfile(path);
    }

    /**
     * Every destination row is treated as a DestinationProfileInfo; the color space field is left
     * empty for destination profiles.
     */
    synchronized private void destinationTableSelectionChanged(){
        Object object = null;
        int selectedRow = m_DestinationTable.getTable().getSelectedRow();

        // A negative row means nothing is selected, which happens after clearSelection or after
        // removals.
        if(selectedRow < 0){
            return;

        }
        object = m_Destination_TableModel.getValueAt(selectedRow,0);
        if(object != null){
            DestinationProfileInfo destProfileInfo =
                    (DestinationProfileInfo)object;

             String createdTime = null;
             Boolean value = destProfileInfo.getPredefined();
             if (value != null) {
                 if(value.booleanValue()){
                     m_RemoveButton.setEnabled(false);
                     createdTime = m_InstallationDate;
                 }else{
                     m_RemoveButton.setEnabled(true);
                     Calendar calendar = destProfileInfo.getCreateTime();
                     if (calendar != null) {
                         DateFormat dateFormat = DateFormat.getDateTimeInstance();
                         createdTime = dateFormat.format(calendar.getTime());
                     }
                 }
             }
            setDetailsInfoData(destProfileInfo.toString(),
                    null,createdTime,null);
        }
    }

    /**
     * sendColorMappingUpdate method
     * @param map HashMap
     */
    public void sendColorMappingUpdate(HashMap map,String defaultProfileName,
                        String orgDefaultProfileName){
        // An empty map does not replace the mapping already held, but the default names are always
        // overwritten and shown.
        loginfo("sendColorMappingUpdate() called");

        if(!map.isEmpty()){
            m_colorMap = map;
        }
        m_DefaultProfileName = defaultProfileName;
        m_OrgDefaultProfileName = orgDefaultProfileName;
        m_detailsPanel.setDefaultProfileName(m_DefaultProfileName);

        // A mapping dialog that is still referenced, after a later open or setColorMappingDialog,
        // is refilled with the new mapping.
        if(m_MediaColorMappingDialog != null){
            m_MediaColorMappingDialog.initColorMapping(m_colorMap, m_colors,m_DefaultProfileName);
        }
    }

    /**
     * sendDefaultProfileUpdate method
     * @param defaultProfileName String
     * @param orgDefaultProfileName String
     */
    public void sendDefaultProfileUpdate(String defaultProfileName,String orgDefaultProfileName){

        // Stores both default names; the details panel shows the new default only while the
        // destination tab is selected.
        loginfo("defaultProfileName =" + defaultProfileName + "orgDefaultProfileName=" +
                orgDefaultProfileName);
        m_DefaultProfileName = defaultProfileName;
        m_OrgDefaultProfileName = orgDefaultProfileName;
        if(1 == getCurrentProfileType()){
            m_detailsPanel.setDefaultProfileName(m_DefaultProfileName);
        }
    }

    /**
     * doOnMakeDefault method
     */
    synchronized private void doOnMakeDefault(){
        //default implementation for indexOfTab = 1 ( destination profiles )


        int row = m_DestinationTable.getTable().getSelectedRow();
        // Sends the selected destination profile's name as the new default, whichever tab is
        // selected.
        if(row >= 0){
            Object object = m_Destination_TableModel.getValueAt(row,0);
            if(object != null){
                if(m_resourceCenterDocBean != null){
                    m_resourceCenterDocBean.SetDefaultDestinationProfile(object.toString());
                }
            }
        }
    }

    /**
     * openColorMappingDialog method
     */
    public void openColorMappingDialog(){
        // m_colors is null outside DeviceLink mode or when no colors were loaded, and then no
        // dialog opens.
        if(m_colors != null){
            // First open after the initial request: the dialog is filled from the mapping already
            // stored, then the flag is cleared so later opens ask for fresh data. The reference is
            // dropped once setVisible returns.
            if(isFirstRequestSended){

                m_MediaColorMappingDialog = new MediaColorMappingDialog(m_Parent,this);
                m_MediaColorMappingDialog.initColorMapping(m_colorMap, m_colors,
                                                m_DefaultProfileName);
                m_MediaColorMappingDialog.initProfilesList(m_DestinationsProfiles);
                m_MediaColorMappingDialog.setVisible(true);
                isFirstRequestSended = false;
                m_MediaColorMappingDialog = null;
            }else{
                // Later opens show the profile list, send a new request and keep the dialog
                // referenced, so the reply in sendColorMappingUpdate can fill it.
                m_MediaColorMappingDialog = new MediaColorMappingDialog(m_Parent,this);
                m_MediaColorMappingDialog.initProfilesList(m_DestinationsProfiles);
                if(m_resourceCenterDocBean != null){
                    m_resourceCenterDocBean.sendGetProfileManagerInfo();
                }
                m_MediaColorMappingDialog.setVisible(true);
            }
        }else{
            System.out.println("openColorMappingDialog: m_colors is null. Dialog not opened");
        }
    }

    /**
     * AddNewColor method
     * @param colorName String
     */
    public void AddNewColor(String colorName){
        // Forwards the new color name to the doc bean; the refreshed list returns through update()
        // with type "Colors".
        if(m_resourceCenterDocBean != null){
            m_resourceCenterDocBean.addColor(colorName);
        }
    }

    /**
     * deleteColor method
     * @param colorName String
     */
    public void deleteColor(String colorName){
        // Forwards the deletion; the refreshed color list also returns through update().
        if(m_resourceCenterDocBean != null){
            m_resourceCenterDocBean.deleteColor(colorName);
        }
    }

    private void processColorUpdate(ValueList valueList){

        // The open dialog is emptied before being refilled, so colors that were removed do not
        // stay in it.
        m_colors = valueList;
        
        if(m_MediaColorMappingDialog != null){
            m_MediaColorMappingDialog.emptyAllData();
            m_MediaColorMappingDialog.initColorMapping(m_colorMap, m_colors,m_DefaultProfileName);
        }

    }
    /**
     * setColorMappingDialog method
     * @param dialog MediaColorMappingDialog
     */
    public void setColorMappingDialog(MediaColorMappingDialog dialog){
        // Lets the mapping dialog register or clear itself as the one to refresh on mapping and
        // color updates.
        m_MediaColorMappingDialog = dialog;
    }

    /**
     * isProfileDefault method
     * @param profileName String
     * @return boolean
     */
    public boolean isProfileDefault(String profileName){
        // A name counts as default when it equals either the current or the original default name;
        // profileName must not be null.
        boolean isDefaultProfile = false;
        if(profileName.equals(this.m_DefaultProfileName) ||
           profileName.equals(this.m_OrgDefaultProfileName)){
           isDefaultProfile = true;
        }


        return isDefaultProfile;
    }

    /**
     * setColorMapping method
     * @param map HashMap
     */
    public void setColorMapping(HashMap map){
        // The local mapping is replaced only when the doc bean exists to receive it.
        if(m_resourceCenterDocBean != null){
            m_resourceCenterDocBean.setColorMapping(map);
            m_colorMap = map;
        }
    }

    /**
     * isProfileExist method
     * @param profileName String
     * @return boolean
     */
    public boolean isProfileExist(String profileName){
        // The destination tab searches destination profiles; otherwise CMYK is searched, then RGB.
        // The stored full lists are searched, so entries filtered out of the tables still count.
        boolean isExist = false;

        if(getCurrentProfileType() == 1){
            isExist = isProfileExist(m_DestinationsProfiles,profileName);
        }else {
            isExist = isProfileExist(m_CMYKProfiles,profileName);
            if(!isExist){
                isExist = isProfileExist(m_RGBProfiles,profileName);
            }
        }

        return isExist;
    }

    /**
     * isProfileExist method
     * @param profilesList ValueList
     * @param profileName String
     * @return boolean
     */
    private boolean isProfileExist(ValueList profilesList,String profileName){
        // A linear search comparing each entry's toString with profileName. It rewinds the list
        // and so moves the same cursor the table loaders use.
        boolean isExist = false;

        if(profilesList != null && profileName != null){
            Object object = null;
            profilesList.rewind();
            int count = profilesList.getComplexObjCount();

            for(int i = 0; i < count; i++){
                object = null;
                try{
                    // An entry that fails to read is logged and skipped, and the search goes on.
                    object = profilesList.nextValue();
                }catch(Exception exc){
                    loginfo(exc.getMessage());
                }
                if(object != null){
                    String name = object.toString();
                    if(name != null){
                        if(profileName.equals(name)){
                            isExist = true;
                            break;
                        }
                    }
                }
            }

        }

        return isExist;
    }

    /**
     * getProfileObject method
     * @param profilesList ValueList
     * @param profileName String
     * @return Object
     */
    private Object getProfileObject(ValueList profilesList,String profileName){
        // Same walk as isProfileExist, but it returns the first entry whose name matches, or null.
        Object pObject = null;

        if(profilesList != null && profileName != null){
            Object object = null;
            profilesList.rewind();
            int count = profilesList.getComplexObjCount();
            for(int i = 0; i < count; i++){
                object = null;
                try{
                    object = profilesList.nextValue();
                }catch(Exception e){
                    loginfo(e.getMessage());
                }
                if(object != null){
                    String name = object.toString();
                    if(name != null){
                        if(profileName.equals(name)){
                            pObject = object;
                            break;
                        }
                    }
                }
            }
        }

        return pObject;
    }
    /**
     * isPredefinedProfile method
     * @param profileName String
     * @return boolean
     */
    public boolean isPredefinedProfile(String profileName){
        // The CMYK result is checked before RGB. Example: a name found in CMYK as not predefined
        // but in RGB as predefined returns true, while a predefined CMYK match returns true
        // without an RGB lookup.
        boolean b = false;
        Object object = null;

        if(getCurrentProfileType() == 1){
            object = getProfileObject(m_DestinationsProfiles,profileName);
            if(object != null){
                b = ((DestinationProfileInfo)object).getPredefined();
            }
        }else{
            object = getProfileObject(m_CMYKProfiles,profileName);
            if(object != null){
                b = ((SourceCMYKEmulationInfo)object).getPredefined();
            }
            if(!b){
                object = getProfileObject(m_RGBProfiles,profileName);
                if(object != null){
                    b = ((RGBProfileInfo)object).getPredefined();
                }
            }
        }
        return b;
    }
    //------------------------------color mapping for deleting profile------------------
    /**
     * checkIfColorMappingUseProfile method
     * @param profileName String
     * @return boolean
     */
    private boolean checkIfColorMappingUseProfile(String profileName){
        // Map values are profile names, so this is true when any color maps to profileName.
        boolean isUse = false;

        if(m_colorMap != null){
            isUse = m_colorMap.containsValue(profileName);
        }

        return isUse;
    }

    private void replaceDeleteProfileOnDefault(String profileName){

        // Collects the colors whose mapping points to profileName. The keys are copied to an array
        // first so removing entries does not disturb the walk.
        ArrayList colorNames = new ArrayList();

        if(m_colorMap != null && !m_colorMap.isEmpty()){
            Set set = m_colorMap.keySet();
            Object[] keys = set.toArray();

            for(int i = 0; i < keys.length; i++){
                Object object =m_colorMap.get(keys[i]);
                if(object != null){
                    if(profileName.equals(object)){
                        m_colorMap.remove(keys[i]);
                        colorNames.add(keys[i]);
                    }
                }
            }
        }

        // Example: {A→P, B→Q} with P deleted leaves {B→Q}, and that whole map is sent; {A→P} alone
        // leaves an empty map, so removeColorsFromMapping(["A"]) is sent instead.
        if(colorNames.isEmpty()){
            return;
        }else{
            if(!m_colorMap.isEmpty()){
                if(m_resourceCenterDocBean != null){
                    m_resourceCenterDocBean.setColorMapping(m_colorMap);
                }
            }else{
                int size = colorNames.size();
                String[] colors = new String[size];

                for(int i = 0; i < size; i++){
                    colors[i] = (String)colorNames.get(i);
                }
                removeColorsFromMapping(colors);
            }
        }
    }

    /**
     * removeColorsFromMapping method
     * @param colorNames String[]
     */
    public void removeColorsFromMapping(String[] colorNames){
        // Asks the doc bean to drop these colors from the mapping.
        if(m_resourceCenterDocBean != null){
            m_resourceCenterDocBean.removeColorsFromMapping(colorNames);
        }
    }


    /**
     * Source and destination import statuses are handled the same way.
     */
    public void sendImportSourceProfileStatus(int status){
        processImportUpdate(status);
    }

    public void sendImportDestinationProfileStatus(int status){
        processImportUpdate(status);
    }

    /**
     * sendUpdateForPaperSet method
     * @param ups ArrayList
     */
    protected void sendUpdateForPaperSet(ArrayList ups){
        // Each paper set is copied and its color set to the "Default" entry of m_colors, then sent
        // under the old media name. Nothing is sent while m_colors is null, and a failure on one
        // item is printed before the loop goes on.
        if(ups != null){
            UPS oldUPS = null;
            UPS newPaperSet = null;
            for(int i = 0; i < ups.size(); i++){
                oldUPS = (UPS)ups.get(i);
                newPaperSet = new UPS(oldUPS);
                if(m_colors != null){
                    String defaultColor = (String)m_colors.getGeneralListInfo("Default");
                    newPaperSet.setColor(defaultColor);
                    try{
                        if(m_resourceCenterDocBean != null){
                            m_resourceCenterDocBean.modifyPaperSet(oldUPS.getMediaName(), newPaperSet);
                        }
                    }catch(Exception exc){
                        exc.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Status 1 closes the import dialog. Any other status restores its cursor, shows an error
     * message and then closes it. Statuses arriving when no import dialog is open are only logged.
     */
    private void processImportUpdate(int status){
        loginfo("Status =" + status);
        if(m_ImportDialog != null){
            if(status == 1){
                m_ImportDialog.dispose();
            }else{
                m_ImportDialog.setCursor(Cursor.getDefaultCursor());
                SOptionPane.showMessageDialog(m_Parent,
                res.getString("Error_in_Profile"),
                res.getString("Error"),
                JOptionPane.ERROR_MESSAGE);
                m_ImportDialog.dispose();
            }
        }
    }


    /**
     * The timer fallback: restores the default cursor and stops the timer so it fires only once
     * per start.
     */
    class ProfileActionListener implements ActionListener{
        public void actionPerformed(ActionEvent e){
            m_Parent.setCursor(Cursor.getDefaultCursor());
            m_Timer.stop();
        }

    }

}
