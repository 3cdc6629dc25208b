/*
 * Describes one GUI control by a control-type code, a component code and a short name, and builds
 * a composite identifier from them. Two static Hashtables map the Integer codes to readable names,
 * and the constructor reads them to form the ID "<typeName>_<componentName>:<shortName>". Equality
 * and hashing depend only on that ID. Ordering depends only on the control type, so sorting a list
 * groups the controls by type, in the numeric order of the type codes.
 */
package com.obnetia.pos.guijavabeans;

import java.util.Hashtable;

public class GUICtrlInfo implements Comparable
{
	// Control types
	public static final Integer	UNDEFINED_CTRL		  = new Integer(-1);
    /**
     * Type codes run without gaps from -1 to 30; compareTo compares these numbers, so the values
     * decide where each type's group falls after sorting.
     */
    public static final Integer BUTTON_CTRL           = new Integer(0);
    public static final Integer CHECKBOX_CTRL         = new Integer(1);
    public static final Integer COMBOBOX_CTRL         = new Integer(2);
    public static final Integer FRAME_CTRL            = new Integer(3);
    public static final Integer INTERNAL_FRAME_CTRL   = new Integer(4);
    public static final Integer DIALOG_CTRL           = new Integer(5);
    public static final Integer TABS_PANEL_CTRL       = new Integer(6);
    public static final Integer TEXT_AREA_CTRL        = new Integer(7);
    public static final Integer TEXT_FIELD_CTRL       = new Integer(8);
    public static final Integer TOGGLE_BUTTON_CTRL    = new Integer(9);
    public static final Integer MENU_CTRL             = new Integer(10);
    public static final Integer MENU_ITEM_CTRL        = new Integer(11);
    public static final Integer CHECKBOX_MENU_ITEM_CTRL = new Integer(12);
    public static final Integer POPUP_MENU_CTRL       = new Integer(13);
    public static final Integer RADIO_BUTTON_CTRL     = new Integer(14);
    public static final Integer SPLIT_PANE_CTRL       = new Integer(15);
    public static final Integer SCROLL_PANE_CTRL      = new Integer(16);
    public static final Integer SCROLL_BAR_CTRL       = new Integer(17);
    public static final Integer SLIDER_CTRL           = new Integer(18);
    public static final Integer SPINNER_CTRL          = new Integer(19);
    public static final Integer TABBED_PANE_CTRL      = new Integer(20);
    public static final Integer TAB_BUTTONS_PANEL_CTRL      = new Integer(21);
    public static final Integer TABLE_CTRL            = new Integer(22);
    public static final Integer LIST_CTRL             = new Integer(23);
    public static final Integer TREE_CTRL             = new Integer(24);
    public static final Integer TOOLBAR_BUTTON_CTRL   = new Integer(25);
    public static final Integer JT_TABBED_PANE_CTRL   = new Integer(26);
    public static final Integer PANEL_CTRL            = new Integer(27);
    public static final Integer LABEL_CTRL            = new Integer(28);
    public static final Integer PASSWORD_CTRL         = new Integer(29);
    public static final Integer TEXT_PANE_CTRL        = new Integer(30);

    // Components
    public static final Integer CMP_UNKNOWN             = new Integer(-1);
    /**
     * Component codes run from -1 to 29. CMP_UNKNOWN has no entry in the components map, so a
     * control built with it gets null from getComponentName, and its ID contains the text "null".
     */
    public static final Integer CMP_MESSAGE_VIEWER      = new Integer(0);
    public static final Integer CMP_JOB_HISTORY         = new Integer(1);
    public static final Integer CMP_ACCOUNTING          = new Integer(2);
    public static final Integer CMP_ADMINISTRATION      = new Integer(3);
    public static final Integer CMP_CALIBRATION         = new Integer(4);
    public static final Integer CMP_COLOR_TOOL          = new Integer(5);
    public static final Integer CMP_CREO_LAUNCHER       = new Integer(6);
    public static final Integer CMP_DATA_WRAPPERS       = new Integer(7);
    public static final Integer CMP_DFE_MONITOR         = new Integer(8);
    public static final Integer CMP_GUI_JAVA_BEANS      = new Integer(9);
    public static final Integer CMP_IMPOSITION          = new Integer(10);
    public static final Integer CMP_JAVA_BASE           = new Integer(11);
    public static final Integer CMP_JAVA_DATA_DOC       = new Integer(12);
    public static final Integer CMP_JAVA_INSTALLATIONS  = new Integer(13);
    public static final Integer CMP_JAVA_SONET          = new Integer(14);
    public static final Integer CMP_JOB_PROGRAMMING     = new Integer(15);
    public static final Integer CMP_JOBS_PREVIEW        = new Integer(16);
    public static final Integer CMP_PAPER_SETS          = new Integer(17);
    public static final Integer CMP_PAPER_STOCK         = new Integer(18);
    public static final Integer CMP_PREFLIGHT_REPORT    = new Integer(19);
    public static final Integer CMP_PRINTER_MONITOR     = new Integer(20);
    public static final Integer CMP_REMOTE_SCAN         = new Integer(21);
    public static final Integer CMP_REMOTE_TOOLS        = new Integer(22);
    public static final Integer CMP_RESOURCE_CENTER     = new Integer(23);
    public static final Integer CMP_SPIRE_UTILS         = new Integer(24);
    public static final Integer CMP_SPIRE_WORKSPACE     = new Integer(25);
    public static final Integer CMP_SPOT_COLOR_EDITOR   = new Integer(26);
    public static final Integer CMP_TOOLS               = new Integer(27);
    public static final Integer CMP_TRAY_ALIGNMENT      = new Integer(28);
    public static final Integer CMP_UTILITIES           = new Integer(29);

    /**
     * Maps each CMP_* code to a component name; it is static, so every instance shares it.
     * Hashtable finds keys by Integer equality, so any Integer with the same value works as a key,
     * not only these constant objects.
     */
    private static Hashtable components = new Hashtable ();
    /**
     * Maps each *_CTRL code to a control type name used in the ID and as the XML group name; it is
     * shared by all instances.
     */
    private static Hashtable type_names = new Hashtable ();

    /**
     * Defaults that the constructor always overwrites; ID stays the concatenated form for the
     * object's lifetime.
     */
    private String  ID            = "";
    private String  short_name    = "";
    private Integer ctrl_type     = UNDEFINED_CTRL;
	private Integer component     = CMP_UNKNOWN;

    /**
     * Field initializers run in textual order before this block, so both maps already exist here,
     * and all entries are in place before any constructor can read them.
     */
    static
    {
        // Components IDs
        components.put ( CMP_MESSAGE_VIEWER    , "MessageViewer"    );
        components.put ( CMP_JOB_HISTORY       , "JobHistory"       );
        components.put ( CMP_ACCOUNTING        , "Accounting"       );
        components.put ( CMP_ADMINISTRATION    , "Administration"   );
        components.put ( CMP_CALIBRATION       , "Calibration"      );
        components.put ( CMP_COLOR_TOOL        , "ColorTool"        );
        components.put ( CMP_CREO_LAUNCHER     , "CreoLauncherApp"  );
        components.put ( CMP_DATA_WRAPPERS     , "DataWrappers"     );
        components.put ( CMP_DFE_MONITOR       , "DFEMonitor"       );
        components.put ( CMP_GUI_JAVA_BEANS    , "GuiJavaBeans"     );
        components.put ( CMP_IMPOSITION        , "Imposition"       );
        components.put ( CMP_JAVA_BASE         , "JavaBase"         );
        components.put ( CMP_JAVA_DATA_DOC     , "JavaDataDoc"      );
        components.put ( CMP_JAVA_INSTALLATIONS, "JavaInstallations");
        components.put ( CMP_JAVA_SONET        , "JavaSonet"        );
        components.put ( CMP_JOB_PROGRAMMING   , "JobProgrammingApp");
        components.put ( CMP_JOBS_PREVIEW      , "JobsPreview"      );
        components.put ( CMP_PAPER_SETS        , "PaperSets"        );
        components.put ( CMP_PAPER_STOCK       , "PaperStock"       );
        components.put ( CMP_PREFLIGHT_REPORT  , "PreflightReport"  );
        components.put ( CMP_PRINTER_MONITOR   , "PrinterMonitor"   );
        components.put ( CMP_REMOTE_SCAN       , "RemoteScanApp"    );
        components.put ( CMP_REMOTE_TOOLS      , "RemoteTools"      );
        components.put ( CMP_RESOURCE_CENTER   , "ResourceCenter"   );
        components.put ( CMP_SPIRE_UTILS       , "SpireUtils"       );
        components.put ( CMP_SPIRE_WORKSPACE   , "SpireWorkspace"   );
        components.put ( CMP_SPOT_COLOR_EDITOR , "SpotColorEditor"  );
        components.put ( CMP_TOOLS             , "Tools"            );
        components.put ( CMP_TRAY_ALIGNMENT    , "TrayAlignment"    );
        components.put ( CMP_UTILITIES         , "Utilities"        );

        type_names.put ( BUTTON_CTRL           , "JButton" );
        type_names.put ( CHECKBOX_CTRL         , "JCheckbox" );
        type_names.put ( COMBOBOX_CTRL         , "JCombobox" );
        type_names.put ( FRAME_CTRL            , "JFrame" );
        type_names.put ( INTERNAL_FRAME_CTRL   , "JInternalFrame" );
        type_names.put ( DIALOG_CTRL           , "JDialog" );
        type_names.put ( TABS_PANEL_CTRL       , "TabsPanel" );
        type_names.put ( TEXT_AREA_CTRL        , "JTextArea" );
        type_names.put ( TEXT_FIELD_CTRL       , "JTextField" );
        type_names.put ( TOGGLE_BUTTON_CTRL    , "JToggleButton" );
        type_names.put ( MENU_CTRL             , "JMenu" );
        type_names.put ( MENU_ITEM_CTRL        , "JMenuItem" );
        type_names.put ( CHECKBOX_MENU_ITEM_CTRL,"JCheckboxMenuItem" );
        type_names.put ( POPUP_MENU_CTRL       , "JPopupMenu" );
        type_names.put ( RADIO_BUTTON_CTRL     , "JRadioButton" );
        type_names.put ( SPLIT_PANE_CTRL       , "JSplitPane" );
        type_names.put ( SCROLL_PANE_CTRL      , "JScrollPane" );
        type_names.put ( SCROLL_BAR_CTRL,        "JScrollBar" );
        type_names.put ( SLIDER_CTRL           , "JSlider" );
        type_names.put ( SPINNER_CTRL          , "JSpinner" );
        type_names.put ( TABBED_PANE_CTRL      , "JTabbedPane" );
        type_names.put ( TAB_BUTTONS_PANEL_CTRL, "TabButtonsPanel" );
        type_names.put ( TABLE_CTRL            , "JTable" );
        type_names.put ( LIST_CTRL             , "JList" );
        type_names.put ( TREE_CTRL             , "JTree" );
        type_names.put ( TOOLBAR_BUTTON_CTRL   , "ToolbarButton" );
        type_names.put ( JT_TABBED_PANE_CTRL   , "JTTabbedPane" );
        type_names.put ( PANEL_CTRL            , "JPanel" );
        type_names.put ( LABEL_CTRL            , "JLabel" );
        type_names.put ( PASSWORD_CTRL         , "JPasswordField" );
        type_names.put ( TEXT_PANE_CTRL        , "JTextPane" );

        // UNDEFINED_CTRL maps to "Unknown", so a control of type -1 still gets a type name; a code
        // with no entry, such as 31, gets null.
        type_names.put ( UNDEFINED_CTRL        , "Unknown" );
    }

    /**
     * No argument is checked. Hashtable.get throws NullPointerException on a null key, so a null
     * type or component fails at the ID line. For example, (BUTTON_CTRL, CMP_TOOLS, "ok") gives
     * the ID "JButton_Tools:ok".
     */
    public GUICtrlInfo(Integer type, Integer component, String id)
    {
        this.ctrl_type     = type;
        this.component     = component;
        this.short_name    = id;

        // The ID is computed once, here, and depends on ctrl_type and component being assigned
        // first, because getTypeName and getComponentName read those fields.
        this.ID            = getTypeName() + "_" + getComponentName() + ":" + id;
    }
    public String getID()
    {
        return(ID);
    }
    public Integer getType()
    {
        return(ctrl_type);
    }
    /**
     * Looks the code up in type_names; the result is null for a code the map lacks.
     */
    public String getTypeName()
    {
        return((String)type_names.get(ctrl_type));
    }
    public String getShortName()
    {
        return(short_name);
    }
    /**
     * Looks the code up in components; the result is null for CMP_UNKNOWN or any code outside 0 to
     * 29.
     */
    public String getComponentName()
    {
        return((String)components.get(component));
    }
    /**
     * Compares only the control types, so two controls of the same type return 0 even when their
     * IDs differ. Collections.sort is stable, so those controls keep their earlier relative order.
     * An argument of another class throws ClassCastException, and null throws
     * NullPointerException.
     */
    public int compareTo(Object o)
    {
        GUICtrlInfo other = (GUICtrlInfo)o;

        // Example: a BUTTON_CTRL (0) compared with a LABEL_CTRL (28) gives -1, because 0 is less
        // than 28; reversed, it gives 1.
        if(ctrl_type.intValue() < other.ctrl_type.intValue())
        {
            return(-1);
        }
        else if(ctrl_type.intValue() == other.ctrl_type.intValue())
        {
            return(0);
        }
        else
        {
            return(1);
        }
    }
    /**
     * Two controls are equal when their IDs match, which means the same type name, component name
     * and short name; null or any other class fails the instanceof test and returns false.
     */
    public boolean equals(Object o)
    {
        if(!(o instanceof GUICtrlInfo))
        {
            return(false);
        }

        GUICtrlInfo other = (GUICtrlInfo)o;
        if(other.ID.equals(ID))
        {
            return(true);
        }

        return(false);
    }
    /**
     * Uses the same ID string that equals compares, so equal controls always have equal hash
     * codes; ID is never null once constructed, because concatenation always yields a string.
     */
    public int hashCode()
    {
        return(ID.hashCode());
    }
}
