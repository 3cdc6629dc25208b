/*
 * Shows a preferences window: a list panel on the left with a user list and a global list, a card
 * panel on the right holding one preference panel per list entry, and OK and Cancel buttons below.
 * The host calls initApp with a BCenter; the entries are fetched from the server through
 * BCmdGetSetPreferences and each is a PreferencesItem naming a PreferencesDialogPanel class. A
 * panel is created by reflection only when its entry is first selected. On OK every built panel
 * approves, static fields record which ones failed, a recursive walk reports failures, then a
 * second command fires the change event and the frame closes.
 */
package com.obnetia.brisque.javaFE.preferences;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BDefaultListCellRenderer;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetPreferences;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.BitSet;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PreferencesDialog extends JPanel
implements BApplication {
    /**
     * Preferred width and height of the card panel that holds the preference panels, so its size
     * stays fixed whichever card is shown.
     */
    static final int DIALOG_INTERNAL_DISPLAY_WIDTH = 487;
    static final int DIALOG_INTERNAL_DISPLAY_HEIGHT = 480;
    
    static final Dimension DIALOG_INTERNAL_DISPLAY_SIZE = new Dimension(
        DIALOG_INTERNAL_DISPLAY_WIDTH,
        DIALOG_INTERNAL_DISPLAY_HEIGHT
    );
    
	/**
	 * PROPERTIES
	 */
    public static final String AGENT_KEY = "BAppServer";
    
	// App object
	private static final int MAX_VISIBLE_USER_MENU = 4;
	/**
	 * Identifier returned by getAppID; the window and iconify titles are separate string literals.
	 */
	private static final String APP_ID = "Preferences";
	private static final Icon APP_ICON = BAAUtils.loadImageIcon("images/applications/preferences.gif");
	// Brisque Center object
	private static BCenter s_bCenter = null;
	/**
	 * Outer insets for the bordered list block, applied only when it is added to the list panel.
	 */
	private static final Insets LIST_BORDER_INSETS = new Insets(10, 5, 10, 5);
	
	private static final String USER_PREFERENCES_TITLE = "My Preferences";
	private static final String BRISQUE_PREFERENCES_TITLE = "Global Preferences";
	
	/**
	 * Index of the next card the recursive error walk will inspect; reset to 0 on each OK and
	 * advanced by one per step.
	 */
	private static int CURRENT_DIALOG = 0;
	/**
	 * Close-error policy of each card, indexed like the card panel's components; created on OK and
	 * cleared again in fireEventAndClose.
	 */
	private static int[] DIALOGS_POLICIES = null;
	/**
	 * Bit i is set when card i threw during approval or reported itself not completed.
	 */
	private static BitSet ERROR_DIALOGS = null;
	/**
	 * Close-error message of each card, shown only for cards whose policy is 1.
	 */
	private static String[] ERROR_DIALOGS_TEXT = null;
	
	private static final boolean SHOW_SINGLE_MESSAGE = false;

	/**
	 * Button textual params.
	 */	
	private int m_okButtonMnemonic = 0;
	private int m_cancelButtonMnemonic = 0;

	private String m_okButtonText = null;
	private String m_cancelButtonText = null;

	private String m_okButtonToolTipText = null;
	private String m_cancelButtonToolTipText = null;

	/**
	 * COMPONENTS
	 */

	private JPanel m_ButtonsPanel;
	private JPanel m_ListPanel;
	private JPanel m_DisplayPanel;
	private JPanel m_DialogPanel;
	/**
	 * Separator placed between the display panel and the button row.
	 */
	private final BHorizontalSeparator H_SEP = new BHorizontalSeparator();

	private BRoundButton m_ApproveButton = null;
	private BRoundButton m_CancelButton = null;
	
	// List models and lists in both user and admin profiles	
	private JList m_UserProfileList = null;
    
	private JList m_AdminProfileList = null;
	private boolean m_ControlButtonsShown = true;
	
	// Variables
	private final Vector m_UserListData = new Vector(MAX_VISIBLE_USER_MENU);
	/**
	 * Both vectors are filled by buildClasses and passed straight to the JList constructors, so
	 * they must be complete before installListPanel runs.
	 */
	private final Vector m_AdminListData = new Vector(10);
	private PropertyChangeListener m_propertyChangeListener = null;
    
	//Reference for IF client window	
	private BInternalFrame m_IFParent;
    
    //Constructor Reflection/Live instance parameter.
    private Class[] m_ParameterTypes;
    /**
     * Constructor argument types and values used by buildInstance; both are set in
     * initApp(BCenter, Object[]), so panels can only be built after that call.
     */
    private Object[] m_InitArgs;
    
    // Cached BCenter class, resolved lazily
    static Class bCenterClass;
    
/*  ============================================================================
 *   Method : PreferencesDialog
 *   Desc   : Constructor of PreferencesDialog. Also calls the bInit() method for
 *            initializing components.
 */
	public PreferencesDialog() {
		// Only layout and defaults are set here; components are built later by initApp, after a
		// BCenter is known.
		super();
		try {
			// Any exception from setup is printed and swallowed, so a constructed instance may
			// still lack its defaults.
			this.bInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
    
/*  ============================================================================
 *   Method : bInit
 *   Desc   : Sets up the panel layout. Also initializes the individual 
 *            components by calling the installDefaults method.
 */
	private void bInit()
	throws Exception {
		// Vertical stacking: display panel, separator, then button row, in the order
		// installComponents adds them.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		installDefaults();
	}

	/**
	 * Builds the whole component tree; it relies on installStrings having already run in the
	 * constructor, because the two actions read the button texts, mnemonics and tooltips when they
	 * are created.
	 */
	private void installComponents() {
		m_CancelButton = new BRoundButton(new CancelSelectionAction(this));
		m_CancelButton.setNature(2);
		
		m_ApproveButton = new BRoundButton(new ApproveSelectionAction(this));
		m_ApproveButton.setNature(1);
		
		// The mnemonic is also set as MNEMONIC_KEY on the action, so both routes give the same
		// key.
		m_CancelButton.setMnemonic(m_cancelButtonMnemonic);
		m_ApproveButton.setMnemonic(m_okButtonMnemonic);
		// Cancel is added before OK in a right-aligned flow layout, so OK ends up as the rightmost
		// button.
		getButtonsPanel().add(m_CancelButton);
		getButtonsPanel().add(m_ApproveButton);
		
		// The list data must be loaded before installListPanel, which creates the JLists over
		// these vectors and sizes them from their longest entries.
		buildDialogs();
        
		// The list panel goes on the left of the horizontal display panel and the card panel on
		// the right.
		installListPanel();
		getDisplayPanel().add(getListPanel());
		getDisplayPanel().add(getDialogPanel());
		add(getDisplayPanel());						
        add(H_SEP);
		add(getButtonsPanel());
	}
    
    
	/**
	 * Asks the server for this user's preferences. On any failure the stack trace is printed and
	 * both lists stay empty, leaving a window with no entries.
	 */
	private void buildDialogs() {
        try {
            BCmdGetSetPreferences cmd = new BCmdGetSetPreferences(s_bCenter.getUserName());
            // The connector routes the command to the agent named by AGENT_KEY and returns the
            // filled-in command.
            cmd = (BCmdGetSetPreferences)s_bCenter.getConnector().execute(cmd, AGENT_KEY);

            buildProfile(cmd.getApplicationProperties());
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Splits the received properties into the user entries and the global entries. An empty
     * Properties object returns early and leaves both vectors untouched.
     */
    private void buildProfile(Properties profile) {
        if(profile.isEmpty()) {
            return;
        }
        
        // Titles and class names come from parallel lists, so title i is matched with class i; for
        // example a user list of two titles needs exactly two user.class names.
        String[] profileTitles = BUtils.getListFromProperties(profile, "user");
        String[] fullClasses = BUtils.getListFromProperties(profile, "user.class");
        m_UserListData.clear();        
        // Each vector is cleared before it is refilled, so a repeated call replaces the entries
        // instead of appending duplicates.
        buildClasses("USER", profileTitles, fullClasses, m_UserListData);
        
        
        profileTitles = BUtils.getListFromProperties(profile, "admin");
        fullClasses = BUtils.getListFromProperties(profile, "admin.class");
        m_AdminListData.clear();        
        buildClasses("ADMIN", profileTitles, fullClasses, m_AdminListData);
    }
    
    /**
     * Creates a preference panel through its public constructor taking a single BCenter, passing
     * the stored BCenter. It returns null on any reflection or constructor failure, and the
     * selection listener then shows an error card instead.
     */
    private PreferencesDialogPanel buildInstance(Class clazz) {
        PreferencesDialogPanel rv = null;
        
        try {
            rv = (PreferencesDialogPanel)clazz.getConstructor(m_ParameterTypes).newInstance(m_InitArgs);
            // Gives the panel a back reference to this application.
            rv.setBApplication(this);
        }
        catch(Exception ex) {
            System.err.println("Exception while building live instance for " + clazz + " !");
            ex.printStackTrace();
            rv = null;
        }
        
        return rv;
    }

    /**
     * Turns the parallel title and class name arrays into PreferencesItem entries tagged with the
     * given key.
     */
    private void buildClasses(String key, String[] titles, String[] classes, Vector items) {
        final int length = titles.length;
        
        // A length mismatch adds no entries at all for this key rather than pairing titles with
        // the wrong classes; for example 3 titles and 2 classes yields an empty list.
        if (!(length == classes.length)) {
            System.err.println("lengths are incompatible, definitions are corrupted!");
        }
        else {
            for (int i = 0; i < length; i ++) {
                try {
                    // A class name that cannot be loaded skips only that entry, so the remaining
                    // entries keep their order but shift up one index.
                    final Class clazz = Class.forName(classes[i]);
                    final PreferencesItem item = new PreferencesItem(titles[i], clazz);
                    item.setKey(key);
                    items.add(item);
                }
                catch(ClassNotFoundException cnfe) {
                    System.err.println("Class defind in properties file not found! " + cnfe.getMessage());
                }
            }
        }
    }
    

    private void uninstallComponents() {
		removeAll();
	}
    
    

    /**
     * Each list gets a listener that knows the other list, so making a selection in one list
     * clears the other and only one entry appears selected across both.
     */
    private void installListeners() {
        m_AdminProfileList.addListSelectionListener(
            new PanelSelectionListener(m_AdminProfileList, m_UserProfileList));
        m_UserProfileList.addListSelectionListener(
            new PanelSelectionListener(m_UserProfileList, m_AdminProfileList));
    }

    /**
     * The listener is removed only if one was stored; the list selection listeners stay attached
     * to the lists.
     */
    private void uninstallListeners() {
        if(m_propertyChangeListener != null) {
            removePropertyChangeListener(m_propertyChangeListener);
        }
    }

    /**
     * Runs from the constructor, before any component exists.
     */
    private void installDefaults() {
		setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		installStrings();
	}

	private void uninstallDefaults() {
		uninstallStrings();
	}



	/**
	 * Initializes object's strings.
	 */
	private void installStrings() {
		
		// These values feed the two button actions and are cleared again by uninstallStrings on
		// close.
		m_okButtonText = "OK";
		m_cancelButtonText =  "Cancel";

		m_okButtonMnemonic = (int)'O';

		m_cancelButtonMnemonic = (int)'C';

		m_okButtonToolTipText = "Approves all current selections";
		m_cancelButtonToolTipText = "Cancels all changes";

	}

	private void uninstallStrings() {
		m_cancelButtonText = null;
		m_okButtonText = null;
		m_cancelButtonToolTipText = null;
		m_okButtonToolTipText = null;
	}

	/**
	 * Installs both the User Profile list panel and the Admin Profile list panel.
	 */
		private void installListPanel() {
        // One column grid: row 0 user title, row 1 user list, row 2 global title, row 3 global
        // list; the constraint object is reused and only gridy and weights change.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 5, 0), 0, 0);
        
        Color bg = null;
        
        JPanel panel = new JPanel(new GridBagLayout());
        
            BLabel title = new BLabel(USER_PREFERENCES_TITLE);

            title.setFont(BUI.getBoldFont());
            panel.add(title, gbc);

            
            
            // One renderer instance serves both lists.
            BDefaultListCellRenderer renderer = new BDefaultListCellRenderer();
            m_UserProfileList = new JList(m_UserListData);
            m_UserProfileList.setCellRenderer(renderer);
            m_UserProfileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // The user list background is reused for both scroll panes and the surrounding panel,
            // so the titles and both lists sit on one uniform background inside a single border.
            bg = m_UserProfileList.getBackground();
            JScrollPane sp = new JScrollPane(m_UserProfileList, 
                            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            sp.setBackground(bg);
           
            // Shows at most 4 user rows before the vertical scrollbar appears; horizontal
            // scrolling is disabled, so width comes from the prototype values.
            m_UserProfileList.setVisibleRowCount(MAX_VISIBLE_USER_MENU);
            sp.setBorder(null);
            gbc.gridy ++;
            panel.add(sp, gbc);          

            title = new BLabel(BRISQUE_PREFERENCES_TITLE);
            title.setFont(BUI.getBoldFont());
            gbc.gridy ++;
            panel.add(title, gbc);          
        m_AdminProfileList = new JList(m_AdminListData);
        m_AdminProfileList.setCellRenderer(renderer);
        m_AdminProfileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        sp = new JScrollPane(m_AdminProfileList, 
                        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        // The prototype value fixes each list's cell width: the longest entry plus five dashes,
        // for example "Operations" gives "Operations-----". An empty list uses just "-----".
        m_UserProfileList.setPrototypeCellValue(getMaxElement(m_UserListData) + "-----");
        m_AdminProfileList.setPrototypeCellValue(getMaxElement(m_AdminListData) + "-----");

        sp.setBackground(bg);
        sp.setBorder(null);
        panel.setBackground(bg);
        gbc.gridy ++;
        // Only the global list row gets vertical weight, so any extra height goes to it rather
        // than to the titles or the user list.
        gbc.weighty = 1.0;
        panel.add(sp, gbc);

        panel.setBorder(BBorder.createListBorder());

        // The same constraints are reused to place the whole block at row 0 of the list panel,
        // with LIST_BORDER_INSETS as the outer margin.
        gbc.gridy = 0;
        gbc.insets = LIST_BORDER_INSETS;
        getListPanel().add(panel, gbc);
	}
    
    /**
     * Returns the text of the longest PreferencesItem, or "" for an empty vector; every element
     * must be a PreferencesItem.
     */
    private String getMaxElement(Vector dataVec) {
        final int length = dataVec.size();
        
        if (length < 1) {
            return "";
        }
        
        String maxElement = ((PreferencesItem)dataVec.elementAt(0)).getText();
        int maxElementLength = maxElement.length();
        
        for(int i = 1; i < length; i++) {
            final PreferencesItem currElement = (PreferencesItem)dataVec.elementAt(i);
            
            // A strict greater-than keeps the first of several equally long texts, for example
            // "Queue" over "Print" when both have length 5.
            if(currElement.getText().length() > maxElementLength) {
                maxElement = currElement.getText();
                maxElementLength = maxElement.length();
            }
        }
        
        return maxElement;
    }
    
	/**
	 * The container getters create their panel on first use and return the same instance
	 * afterwards; closeApp resets only the buttons panel.
	 */
	private JPanel getButtonsPanel() {
		if(m_ButtonsPanel == null) {
			m_ButtonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 10));
			m_ButtonsPanel.setOpaque(false);
		}
		return m_ButtonsPanel;
	}
    private JPanel getDisplayPanel() {
		if(m_DisplayPanel == null) {
			m_DisplayPanel = new JPanel();
			m_DisplayPanel.setLayout(new BoxLayout(m_DisplayPanel, BoxLayout.X_AXIS));
			m_DisplayPanel.setOpaque(false);
		}
		return m_DisplayPanel;
	}
    
    private JPanel getListPanel() {
		if(m_ListPanel == null) {
			m_ListPanel = new JPanel();
			m_ListPanel.setLayout(new GridBagLayout());
			m_ListPanel.setOpaque(false);
		}
		return m_ListPanel;
	}
    
	private JPanel getDialogPanel() {
		if(m_DialogPanel == null) {
			// A CardLayout shows one preference panel at a time; cards are added lazily, keyed by
			// the item ID, by PanelSelectionListener.
			m_DialogPanel = new JPanel(new CardLayout());			
			m_DialogPanel.setPreferredSize(DIALOG_INTERNAL_DISPLAY_SIZE);
			m_DialogPanel.setOpaque(false);
		}
		return m_DialogPanel;
	}
    
    /*   
     **********************************************************************************
     **********************************************************************************
     * Code related to the BApplication interface, and necessary to make this app
     * an App in the first place.
     */
	/**
	 * Initializes the App with the Brisque Center object.
	 *
	 * @param bCenter The Brisque Center object.
	 * @param args to customize App initialization.
	 */
	public void initApp(BCenter bCenter, Object[] args) {

		// A null center is rejected before any state changes, because every server call and every
		// panel constructor needs it.
		if(bCenter == null) {
			throw new IllegalArgumentException("Argument can't be null");
		}

		// The center is static, so every instance of this class shares it.
		s_bCenter = bCenter;
        
		// Build Live/Reflection initialization parameters.
        m_ParameterTypes = new Class[] { (bCenterClass == null ? (bCenterClass = classForName("com.obnetia.brisque.javaFE.appclient.BCenter")) : bCenterClass) };
        // The reflection type is resolved once and cached in bCenterClass; the center instance
        // becomes the only constructor argument for every panel.
        m_InitArgs = new Object[] { bCenter };
        
		// Delegates to the overload that builds the components; calling that overload directly,
		// without this one, leaves the center and reflection parameters unset.
		initApp(args);
	}


	/**
	 * Installs the components and listeners and selects the initial dialog.
	 */
	public void initApp(Object[] args) {

		// Install components, alter defaults.
		installComponents();

		// Install listeners		
		installListeners();

		// In slave mode the first global entry whose lowercased text starts with "queue" is
		// selected. If there is none, index 0 is selected when the global list is not empty. Both
		// lists are then disabled and the user list gets no initial selection.
		if(s_bCenter.isSlaveMode()) {
			int qIndex = 0;
			int size = m_AdminListData.size();
			PreferencesItem currItem = null;
            String txt = null;
			for(int i = 0; i < size; i++) {
				currItem = (PreferencesItem)m_AdminListData.elementAt(i);
				txt = currItem.getText().toLowerCase();
				if(txt != null && (txt.equals("queue") || txt.startsWith("queue"))) {
					qIndex = i;
					break;
				}
			}
			// In slave mode the user may not change the selection
			if(m_AdminProfileList.getModel().getSize() > qIndex) {
				// Selecting here fires the listener installed above, which builds and shows that
				// entry's panel.
				m_AdminProfileList.setSelectedIndex(qIndex);
			}
			m_UserProfileList.setEnabled(false);
			m_AdminProfileList.setEnabled(false);
			return;
		}
		
		// With the system property brisque.desktop set to preview_only, the last user entry whose
		// lowercased text starts with "operations" is removed before anything is selected.
		if(System.getProperty("brisque.desktop", "").equals("preview_only")) {
			int startIndex = m_UserListData.size() - 1;
			PreferencesItem currItem = null;
            String txt = null;
			// The search runs from the end and stops after the first match, so at most one entry
			// is removed.
			for(int i = startIndex; i >= 0; i--) {
				currItem = (PreferencesItem)m_UserListData.elementAt(i);
				txt = currItem.getText().toLowerCase();
				if(txt != null && (txt.equals("operations") || txt.startsWith("operations"))) {
					m_UserListData.removeElementAt(i);
					break;
				}
			}
		}
		
		// Normally the first user entry is selected, which builds and shows its panel; with an
		// empty user list no card is shown.
		if(m_UserProfileList.getModel().getSize() > 0) {
			m_UserProfileList.setSelectedIndex(0);
		}		
	}

	/**
	 * Order matters: listeners and components are removed before the strings are cleared, and the
	 * shared center is dropped last.
	 */
	public void closeApp() {

		// Remove registered listeners
		uninstallListeners();
		
		// Un-install components, destroy objects, stop threads.
		uninstallComponents();
		uninstallDefaults();

		// Release references
		m_IFParent = null;
		// The center is static, so clearing it here also affects any other open instance.
		s_bCenter = null;
		m_ButtonsPanel = null;
	}

	public boolean isAppClosable() {
		return true;
	}
	
	public boolean isAppIconifiable() {
		return true;
	}
	
	public Object[] getReturnValue(String appID) {
		return null;
	}
    
	/**
	 * Applies the pending error policies and closes the App.
	 */
	public void modalAppClosed(Object[] args) {
		
		// Resumes the recursive error walk from the current CURRENT_DIALOG index, using the static
		// state left by the last OK.
		applyErrorPolicyAndClose();
	}

	
	public void updateAppStatus(Object[] args) {
		// Not used in this app.
	}

	public String getAppID() {
		return APP_ID;
	}
	
	public JComponent getAppComponent() {
		return this;
	}
	
	public String getAppTitle() {
		return "Preferences";
	}

	public String getAppIconifyTitle() {
		return "Preferences";
	}
	
	public Icon getAppIcon() {
		return APP_ICON;
	}
	
	public boolean isAppMaximizable() {
		return false;
	}
	public boolean isAppResizable() {
		return false;
	}
	
	public void setAppInternalFrame(BInternalFrame parent) {
		m_IFParent = parent;
	}
	
	/**
	 * Walks the cards recorded by the last OK, one index per recursive call. A failed card with
	 * policy 1 shows its message, and any other policy passes silently. After the last index the
	 * change event is fired and the window closes. For example, with 3 cards and only card 1
	 * failing with policy 1, exactly one error dialog appears before closing.
	 */
	private synchronized void applyErrorPolicyAndClose() {
		// End of the walk: every recorded card has been handled.
		if(CURRENT_DIALOG >= DIALOGS_POLICIES.length) {
			fireEventAndClose();
			return;
		}
		
		// Dialog did not complete
		if(ERROR_DIALOGS.get(CURRENT_DIALOG)) {
			// The index is advanced before the dialog is shown, so a later call continues with the
			// next card instead of repeating this one.
			final int displayedDialog = CURRENT_DIALOG++;

			switch(DIALOGS_POLICIES[displayedDialog]) {
				// Policy 1: show the dialog's error message
				case 1: {
					String msg = null;
					// A null or missing message is shown as an empty string rather than skipped.
					if(ERROR_DIALOGS_TEXT != null && ERROR_DIALOGS_TEXT.length > displayedDialog) {
						msg = ERROR_DIALOGS_TEXT[displayedDialog];
					}
					if(msg == null) {
						msg = "";
					}
					showErrorDialog("Preferences Error", msg);
					break;
				}
				default:
					break;
			}	
		}
		else {
			// Cards that completed, and error cards that were never approved, only advance the
			// index.
			CURRENT_DIALOG++;
		}

		// Recursive
		applyErrorPolicyAndClose();
	}
	
	/**
	 * Clears the static OK state first, then sends the preferences command with the fire-event
	 * flag set. A false completion status or any exception shows one error dialog, and the window
	 * is closed in either case.
	 */
	private void fireEventAndClose() {
		// Quick cleanup
		DIALOGS_POLICIES = null;
		// The BitSet and message array are also cleared here, so a new OK starts from fresh
		// arrays.
		ERROR_DIALOGS = null;
		ERROR_DIALOGS_TEXT = null;
		// Event!
		boolean showError = false;
		try {
			BCmdGetSetPreferences cmd = new BCmdGetSetPreferences(s_bCenter.getUserName());
			cmd.setFireEvent(true);
			cmd = (BCmdGetSetPreferences)s_bCenter.getConnector().execute(cmd, AGENT_KEY);
			// The server reports success through the completion status of the returned command.
			showError = !cmd.getCompletionStatus();
		}
		catch(Exception ex) {
			ex.printStackTrace();
			showError = true;
		}
		
		if(showError) {
			showErrorDialog("Preferences Event Error", 
							"Preferences Dialog have failed to notify the change.");
		}
		closeFrame();
	}
	
	/**
	 * Closes the hosting internal frame when one was set; otherwise it hides and disposes the
	 * top-level Frame that contains this panel.
	 */
	private void closeFrame() {
		if(m_IFParent != null) {
			m_IFParent.closeBInternalFrame();
		}
		else {
			// JOptionPane.getFrameForComponent falls back to the shared root frame when no Frame
			// ancestor exists.
			Frame f = JOptionPane.getFrameForComponent(getAppComponent());
			f.hide();
			f.dispose();
		}
		
	}
    
    /**
     * Shows the wait cursor on this panel while a preference panel is being constructed.
     */
    private void setBusy(boolean isBusy) {
        this.setCursor(Cursor.getPredefinedCursor(isBusy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * Card shown in place of a panel whose class could not be instantiated; it holds only a red
     * label naming the item ID.
     */
    private JPanel getErrorPanel(PreferencesItem item) {
        final JPanel rv = new JPanel(new BorderLayout());
        final JLabel errorLabel = new JLabel("Failed to build dialog " + item.getID());
        errorLabel.setForeground(Color.red);
        errorLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        rv.add(errorLabel, BorderLayout.CENTER);
        
        return rv;
    }
    
    /**
     * Error dialog is parented on this panel, so it is centred over the preferences window.
     */
    private void showErrorDialog(String title, String messageText) {
        BOptionPane.showMessageDialog(this, messageText, title, JOptionPane.ERROR_MESSAGE);
    }
    
    /**
     * Loads a class by name and rethrows a missing class as NoClassDefFoundError, an unchecked
     * error, so initApp needs no checked-exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

	//===========================================================
	// INNER CLASSES
	//===========================================================

	private final static class CancelSelectionAction extends AbstractAction {
		private final PreferencesDialog owner;
		
		public CancelSelectionAction(PreferencesDialog owner) {
			super(owner.m_cancelButtonText);
			this.owner = owner;
			putValue(MNEMONIC_KEY, new Integer(owner.m_cancelButtonMnemonic));
			putValue(SHORT_DESCRIPTION, owner.m_cancelButtonToolTipText);
		}

		/**
		 * Cancels every card in reverse order of creation, then closes. Cards that were never
		 * selected were never built, so they get no call. An exception from one panel is printed
		 * and the remaining panels are still cancelled.
		 */
		public void actionPerformed(ActionEvent e) {
			Component[] arr = owner.getDialogPanel().getComponents();
			
			
			for(int i = arr.length - 1; i >= 0; i--) {
				if(arr[i] instanceof PreferencesDialogPanel) {
					PreferencesDialogPanel panel = (PreferencesDialogPanel)arr[i];
					try {
						panel.cancelSelection();
					}
					catch(Exception ex) {
						ex.printStackTrace();
					}
				}
	            else {
	                // Error cards built by getErrorPanel are not PreferencesDialogPanel instances
	                // and land here.
	                System.err.println("Invalid Preferences state with component " + arr[i]);
	            }
			}
			
			// Cancel closes directly; no error walk and no change event are involved.
			owner.closeFrame();
		}
	}
	
	private final static class ApproveSelectionAction extends AbstractAction {
		private final PreferencesDialog owner;
		
		public ApproveSelectionAction(PreferencesDialog owner) {
			super(owner.m_okButtonText);
			this.owner = owner;
			putValue(MNEMONIC_KEY, new Integer(owner.m_okButtonMnemonic));
			putValue(SHORT_DESCRIPTION, owner.m_okButtonToolTipText);
		}

		/**
		 * Approves every built panel from the last card to the first, recording per card index its
		 * close policy, its close message and whether it failed. Then it starts the error walk at
		 * index 0. The arrays are sized by the card count, so their indices match the components
		 * in the card panel.
		 */
		public void actionPerformed(ActionEvent e) {
			Component[] arr = owner.getDialogPanel().getComponents();
			
			// Static state shared with applyErrorPolicyAndClose, which reads it across recursive
			// calls and clears it at the end.
			DIALOGS_POLICIES = new int[arr.length];
			ERROR_DIALOGS = new BitSet(arr.length);
			ERROR_DIALOGS_TEXT = new String[arr.length];
            
			PreferencesDialogPanel panel = null;
            
			// The policy and message are read before approveSelection, so they are recorded even
			// when approval throws.
			for(int i = arr.length - 1; i >= 0; i--) {
                // Error panels of dialogs that failed to build have nothing to approve
                if(!(arr[i] instanceof PreferencesDialogPanel)) {
                    continue;
                }
                panel = (PreferencesDialogPanel) arr[i];
                
                DIALOGS_POLICIES[i] = panel.getCloseErrorPolicy();
                ERROR_DIALOGS_TEXT[i] = panel.getCloseErrorMessage();
                
                try {
                    panel.approveSelection();
                    
                    // A panel that returns from approval but reports not completed counts as
                    // failed, just like one that throws.
                    if(!panel.isCompleted()) {
                        ERROR_DIALOGS.set(i);
                    }
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                    ERROR_DIALOGS.set(i);
                }
            }
            
            // The walk runs in ascending index order, even though approval ran in descending
            // order.
            CURRENT_DIALOG = 0;
            owner.applyErrorPolicyAndClose();
		}
	}

	/**
	 * Listens to one list. On a settled selection it builds the chosen entry's panel once and
	 * shows its card. While the selection is still adjusting, it clears the other list so only one
	 * list keeps a selection.
	 */
	private final class PanelSelectionListener implements ListSelectionListener {
        private final CardLayout layout;
        private final JPanel container;
        private final JList otherList;
        private final JList list;
        
        public PanelSelectionListener(JList list, JList otherList) {
            super();
            this.list = list;
            this.otherList = otherList;
            // The card panel and its CardLayout are captured once, so the card panel must exist
            // before the listeners are installed.
            container = getDialogPanel();
            layout = (CardLayout)container.getLayout();
        }
        
        public void valueChanged(ListSelectionEvent e) {
            // Only a settled, non-empty selection shows a card, so clearing this list from the
            // other listener does not change the visible card.
            if(!e.getValueIsAdjusting() && !list.isSelectionEmpty()) {
                final PreferencesItem item = (PreferencesItem)list.getSelectedValue();   
                if (item != null)
                {
                  // The constructed flag on the item ensures each entry adds exactly one card,
                  // whether that card is its panel or an error card.
                  if(!item.isConstructed()) {
                      setBusy(true);
                      
                      PreferencesDialogPanel p = buildInstance(item.getPanelClass());
                      
                      // revalidate makes the new panel lay itself out before it is added under the
                      // item ID.
                      if(p != null) {
                          p.revalidate();
                          container.add(item.getID(), p);
                      }
                      else {
                          container.add(item.getID(), getErrorPanel(item));
                      }
                      // The flag is also set after a failed build, so selecting the entry again
                      // shows the existing error card instead of retrying the reflection call.
                      item.setConstructed(true);
                      setBusy(false);
                  }
                  // Cards are looked up by item ID, so two items with the same ID would share one
                  // card.
                  layout.show(container, item.getID());
                }
            }
            else if(e.getValueIsAdjusting() && !otherList.isSelectionEmpty()) {
                // Runs while the user is still pressing in this list, so the other list loses its
                // highlight immediately.
                otherList.clearSelection();
            }
        }
    }
}
