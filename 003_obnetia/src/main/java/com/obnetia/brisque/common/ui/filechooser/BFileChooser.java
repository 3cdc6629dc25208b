/*
 * A JFileChooser that can switch between a local and cached remote file system views by host name
 * or connector, and that records the current host on each view change. It narrows accept() with an
 * optional special filter and can show pseudo volumes in place of mounted volumes. It also
 * installs a policy whose filter joins the choosable filters. Its show methods set a display mode,
 * the new-folder flag and the dialog type before delegating to the standard dialog code, then
 * clear the title. State changes are announced through the named property events, which the
 * look-and-feel delegate registered under BrisqueFileChooserUI can act on.
 */
package com.obnetia.brisque.common.ui.filechooser;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.util.BFileSystemView;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.BConnectorManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

public class BFileChooser extends JFileChooser
{
	/**
	 * getUIClassID returns this key, so UIManager looks up the delegate under it instead of the
	 * standard file chooser key.
	 */
	private static final String uiClassID = "BrisqueFileChooserUI";

	public static final String NEW_FOLDER_VISIBILITY_CHANGED_PROPERTY = "NewFolderVisChangedProperty";
	public static final String POLICY_CHANGED_PROPERTY = "PolicyChangedProperty";
	public static final String EXTENSION_CHANGED_PROPERTY = "ExtensionChangedProperty";
	public static final String DISPLAY_MODE_CHANGED_PROPERTY = "DisplayModeChangedProperty";
	public static final String HOST_DISPLAY_MODE_CHANGED_PROPERTY = "HostDisplayModeChangedProperty";
	public static final String SPECIAL_FILE_FILTER_CHANGED_PROPERTY = "SpecialFilterChangedProperty";
	public static final String SPECIAL_FILE_FILTER_FLAG_CHANGED_PROPERTY = "SpecialFilterFlagChangedProperty";

	/**
	 * Display modes. -1 means no special mode, and the plain open and save dialogs reset to it.
	 */
	public static final int MULTIPLE_SELECT_DISPLAY_MODE = 11;
    public static final int MULTIPLE_HI_RES_SELECT_DISPLAY_MODE = 12;
	public static final int IMPOSITION_DISPLAY_MODE = 13;
	public static final int JOB_EDITOR_DISPLAY_MODE = 14;

	public static final int SELECT_PATH_DISPLAY_MODE = 15;

	/**
	 * Host display modes. Pseudo volumes are allowed only in SINGLE_HOST_MODE, and
	 * MULTIPLE_BRISQUE_MODE refuses a switch to the local host.
	 */
	public static final int SINGLE_HOST_MODE = 1;
	public static final int SERVER_LOCAL_MODE = 2;
	public static final int MULTIPLE_SERVER_MODE = 3;
	public static final int MULTIPLE_BRISQUE_MODE = 4;
	/**
	 * setFileSourceType stores any value other than the two real sources as FILE_SOURCE_NONE.
	 */
	public static final int FILE_SOURCE_NONE = 0;
	public static final int FILE_SOURCE_BRISQUE_SPOT_DB = 1;
	public static final int FILE_SOURCE_PROFILE_WIZARD = 2;
	/**
	 * Static, so it affects every chooser. When false, createDialog wraps the chooser in a
	 * BModalDialog.
	 */
	private static boolean s_UseNativeFrame = false;

	protected int m_PolicyType = -1;
	protected int m_DisplayMode = -1;
	protected int m_HostDisplayMode = SINGLE_HOST_MODE ;

	protected AbstractFileChooserPolicy m_Policy = null;
	protected JComponent m_Extension = null;
	protected int m_FileSource = FILE_SOURCE_NONE;
	protected boolean m_fsIsShown, m_nfbIsShown;

	protected String m_HostName;
	protected String m_LocalHostName;
	protected BFileSystemView m_LocalFSV;
	/**
	 * Remote views are keyed by BConnectorManager.getIDForHost(host), so a host reuses its view
	 * after the first successful connection.
	 */
	protected final Hashtable m_RemoteFSViews = new Hashtable(1);

	protected FileFilter m_SpecialFileFilter = null;
	protected boolean m_ShowMountedVolumes = true;
	protected boolean m_PseudoVolumesSet = false;
	protected String[] m_PseudoVolumes = null;
	protected String m_PseudoHost = null;

	public final static void setUseNativeFrame(boolean b) { s_UseNativeFrame = b; }
	public final static boolean isUsingNativeFrame() { return s_UseNativeFrame; }
 
	public BFileChooser() {
		super();
		// bInit runs after the superclass constructor, so the background and host mode are in
		// place before the chooser is used.
		bInit();
	}
	
	public BFileChooser(File currentDirectory) {
		super(currentDirectory);
		bInit();
	}
	
	public BFileChooser(String currentDirectoryPath) {
		super(currentDirectoryPath);
		bInit();
	}

	public boolean accept(File f)
	{
		// A file must pass the standard filtering first. The special filter can only narrow that
		// result: a file the superclass accepts is still rejected if m_SpecialFileFilter refuses
		// it.
		if (super.accept(f))
			if (f != null && m_SpecialFileFilter != null)
			{
				return m_SpecialFileFilter.accept(f);
			}
			else
				return true;
		else
			return false;
	}
	
	public void setShowsMountedVolumes(boolean b)
	{
		if (b != m_ShowMountedVolumes)
		{
			m_ShowMountedVolumes = b;
			// Turning mounted volumes on or off clears the pseudo-volume flag but keeps the stored
			// host and volume list.
			m_PseudoVolumesSet = false;
			firePropertyChange(SPECIAL_FILE_FILTER_FLAG_CHANGED_PROPERTY, !b, b);
		}
	}
	
	public boolean getShowsMountedVolumes()
	{ return m_ShowMountedVolumes; }

	public void setPseudoVolumes(String host, String[] volumes)
	{
		// The mode check applies only while no pseudo volumes are set, so an existing set can
		// still be replaced or cleared after the host mode changes.
		if (!m_PseudoVolumesSet && getHostDisplayMode() != SINGLE_HOST_MODE)
			throw new IllegalStateException("Psuedo Volumes can be set only on "
									+ "SINGLE_HOST_MODE");
		boolean oldValue = m_PseudoVolumesSet;
		m_PseudoHost = host;
		m_PseudoVolumes = volumes;
		m_PseudoVolumesSet = true;
		// A null host or a null list clears all three fields. Example: a call with (null, list)
		// after a successful set returns the flag to false and fires a true-to-false event.
		if (m_PseudoHost == null || m_PseudoVolumes == null)
		{
			m_PseudoHost = null;
			m_PseudoVolumes = null;
			m_PseudoVolumesSet = false;
		}
		else if (m_PseudoVolumes.length == 0) {
			throw new IllegalArgumentException("Invalid volumes list");
		}
		// An event fires only when the flag flips, and mounted volumes are then forced back on.
		// Replacing one valid set with another fires nothing.
		if (oldValue != m_PseudoVolumesSet)
		{
			m_ShowMountedVolumes = true;
			firePropertyChange(SPECIAL_FILE_FILTER_FLAG_CHANGED_PROPERTY,
										oldValue, m_PseudoVolumesSet);
		}
	}

	public boolean getPseudoValuesSet()
	{ return m_PseudoVolumesSet; }

	public String[] getPseudoVolumes()
	{ return m_PseudoVolumes; }
	
	public String getPseudoHost()
	{ return m_PseudoHost; }
	
	public void setSpecialFileFilter(FileFilter filter)
	{
		FileFilter oldValue = m_SpecialFileFilter;
		m_SpecialFileFilter = filter;
		// Component.firePropertyChange skips the event when the old and new filters are the same
		// object or equal.
		firePropertyChange(SPECIAL_FILE_FILTER_CHANGED_PROPERTY, oldValue, filter);
	}

	public FileFilter getSpecialFileFilter()
	{ return m_SpecialFileFilter; }

	public AbstractFileChooserPolicy getPolicy()
	{ return m_Policy; }

	public void setPolicy(AbstractFileChooserPolicy policy)
	{
		if (m_Policy != policy)
		{
			// The old policy's filter is removed before the swap, so the choosable list never
			// holds filters from two policies.
			if (m_Policy != null)
				removeChoosableFileFilter(m_Policy.getFileFilter());
			Object oldValue = m_Policy;
			m_Policy = policy;
			firePropertyChange(POLICY_CHANGED_PROPERTY, oldValue, policy);
			if (m_Policy != null && m_Policy.getFileFilter() != null)
				addChoosableFileFilter(policy.getFileFilter());
		}
	}
	
	protected void setup(FileSystemView view)
	{
		if (view == null) {
		    // With no view given, the chooser falls back to the local view and keeps it in
		    // m_LocalFSV for later switches back to the local host. updateUI then rebuilds the
		    // delegate for the view.
		    m_LocalFSV = (BFileSystemView)BFileSystemView.getLocalFileSystemView();
			view = m_LocalFSV;
		}
		setFileSystemView(view);
		updateUI();
	}

	public String getUIClassID() { return uiClassID; }

	public String getCurrentHostName()
	{
		// A pseudo host takes precedence over the host of the actual file system view.
		if (getPseudoValuesSet())
			return getPseudoHost();
		return m_HostName;
	}
	public String getLocalHostName()
	{
		// The name is computed once and cached. If the lookup throws, the field stays null and the
		// next call tries again.
		if (m_LocalHostName == null)
		{
			if (m_LocalFSV != null)
				m_LocalHostName = m_LocalFSV.getHostName();
			else {
				try {
					m_LocalHostName = InetAddress.getLocalHost().getHostName();
				}
				catch (Exception ex) { ex.printStackTrace(); }
			}
				
		}
		return m_LocalHostName;
	}
	public String getRemoteHostName()
	{
		if (m_RemoteFSViews != null && ! m_RemoteFSViews.isEmpty())
		{
			Enumeration en = m_RemoteFSViews.keys();
			BFileSystemView view = null;
			// Only the first key in the Hashtable's enumeration order is used, so with several
			// remote views the choice is unspecified.
			if (en.hasMoreElements())
				view = (BFileSystemView)m_RemoteFSViews.get(en.nextElement());
			if (view != null)
				return view.getHostName();
		}
		return null;
	}
	public String[] getRemoteHostNames()
	{
		if (m_RemoteFSViews != null && ! m_RemoteFSViews.isEmpty())
		{
			int size = m_RemoteFSViews.size();
			String[] rv = new String[size];
			Enumeration en = m_RemoteFSViews.elements();
			int i = 0;
			// The i < size guard keeps the writes within the array.
			while (en.hasMoreElements())
				if (i < size)
				{
					rv[i] = ((BFileSystemView)en.nextElement()).getHostName();
					i++;
				}
			return rv;
		}
		return new String[0];
	}
	public boolean isLocal()
	{
		// The cast requires the current view to be a BFileSystemView.
		return ((BFileSystemView)getFileSystemView()).isLocal();
	}

	/**
	 * Returns true if the host is already current or the switch succeeds. A name matching the
	 * local host, a literal IP address of the local host, or a loopback or link-local address
	 * counts as local.
	 */
	public boolean setCurrentHostName(String host)
	{
		if (host == null)
			return false;
		else if (host.equals(getCurrentHostName()))
			return true;
		else 
		{
			// The local check runs in three stages: an exact name match, then a loopback or
			// link-local address, then a literal IP equal to the local host's address. If the name
			// cannot be resolved, the host is treated as remote.
			boolean isLocalHostName = host.equals(getLocalHostName());
			if (! isLocalHostName) {
				try {
					InetAddress hostAddr = InetAddress.getByName(host);
					isLocalHostName = hostAddr.isLoopbackAddress() ||
					        hostAddr.isLinkLocalAddress();
					if (! isLocalHostName) {
						isLocalHostName = hostAddr.getHostAddress().equals(host) &&
					        hostAddr.equals(InetAddress.getLocalHost());
					}
				}
				catch (UnknownHostException uhex) { }
			}
			if (isLocalHostName)
			{
				// In MULTIPLE_BRISQUE_MODE only remote hosts may be chosen, so a local host
				// returns false and the view is left unchanged.
				if (getHostDisplayMode() == MULTIPLE_BRISQUE_MODE)
					return false;
				else
				{
					// The local view is created on first use and then reused.
					if (m_LocalFSV == null)
						m_LocalFSV = (BFileSystemView)
										BFileSystemView.getLocalFileSystemView();
					setFileSystemView(m_LocalFSV);
					return true;
				}
			}
			else
			{
					return setToRemoteFSV(host, null);
			}
		}
	}

	/**
	 * The cached view is reused when one exists. Otherwise a connector is found (unless one is
	 * passed in), a view is built from it and kept only if isValidView() holds. Any exception
	 * prints its message and gives false.
	 */
	protected boolean setToRemoteFSV(String host, BConnector conn)
	{
		if (host != null)
		{
			if (host.equals(getCurrentHostName()))
				return true;
			else
			{
				Object key = BConnectorManager.getIDForHost(host);
				if (key != null && m_RemoteFSViews.containsKey(key))
				{
					BFileSystemView view = (BFileSystemView)m_RemoteFSViews.get(key);
					if (view != null)
					{
						setFileSystemView(view);
						return true;
					}
				}
				try
				{
					BFileSystemView view = null;
					if (conn == null)
						conn = BConnectorManager.getBConnectorForHost(host);
					if (conn != null)
						view = (BFileSystemView)
									BFileSystemView.getBrisqueFileSystemView(conn);
					if (view == null || ! view.isValidView())
						return false;
					// Hashtable rejects null keys, so a host without a connector ID throws
					// NullPointerException here, and the catch turns that into false.
					m_RemoteFSViews.put(key, view);
					setFileSystemView(view);
					return true;
				}
				catch (Exception ex)
				{
					System.err.println("Exception : " + ex.getMessage());
					return false;
				}
			}
		}
		return false;
	}

	public boolean setConnector(BConnector conn)
	{
		// A null connector fails. Otherwise the connector's own host name selects or builds the
		// remote view.
		if (conn == null)
			return false;
		else
			return setToRemoteFSV(conn.getHostName(), conn);
	}

	public void setFileSystemView(FileSystemView fsv)
	{
		// m_HostName is refreshed even when the same view is passed again. Any view that is not a
		// BFileSystemView and not null is ignored.
		if (fsv instanceof BFileSystemView)
		{
			FileSystemView oldValue = getFileSystemView();
			m_HostName = ((BFileSystemView)fsv).getHostName();
			if (oldValue != fsv)
				super.setFileSystemView(fsv);
		}
		else if (fsv == null)
			super.setFileSystemView(null);
	}

	public int showSaveDialog(Component parent)
	{
		// Save dialogs show the new-folder button. Display mode -1 drops any extension-specific
		// layout left over from a custom dialog.
		setNewFolderButtonIsShown(true);
		setDisplayMode(-1);
		return super.showSaveDialog(parent);
	}

	public int showSelectPathDialog(Component parent) throws HeadlessException
	{
		setDialogType(JFileChooser.CUSTOM_DIALOG);
		setDisplayMode(SELECT_PATH_DISPLAY_MODE);
		setNewFolderButtonIsShown(true);
		setDialogTitle("Select Path");
		int rv = showDialog(parent, null);
		// Clearing the title afterwards lets the next dialog fall back to the delegate's title
		// through getAppTitle.
		setDialogTitle(null);
		return rv;
	}

	public int showAssignPagesDialog(Component parent, int from, int max)
							throws HeadlessException
	{
		setDialogType(JFileChooser.CUSTOM_DIALOG);
		setDisplayMode(IMPOSITION_DISPLAY_MODE);
		setNewFolderButtonIsShown(false);
		// The current extension must be an ImpositionExtensionPanel before this is called, or the
		// cast throws ClassCastException. The no-argument overload passes -1 for both positions.
		ImpositionExtensionPanel p = (ImpositionExtensionPanel)getExtension();
		p.setFromPosition(from);
		p.setMaxPosition(max);
		int rv = showDialog(parent, null);
		setDialogTitle(null);
		return rv;
	}
	public int showAssignPagesDialog(Component parent) throws HeadlessException
	{ return showAssignPagesDialog(parent, -1, -1); }

	public int showAddPagesDialog(Component parent) throws HeadlessException {
		setDialogType(JFileChooser.CUSTOM_DIALOG);
		setDisplayMode(JOB_EDITOR_DISPLAY_MODE);
		setNewFolderButtonIsShown(false);
		int rv = showDialog(parent, null);
		setDialogTitle(null);
		return rv;
	}

	public int showAddColorTableDialog(Component parent) throws HeadlessException {
		setDialogType(JFileChooser.CUSTOM_DIALOG);
		setDisplayMode(-1);
		// The file-source control is shown only for the duration of this dialog and is hidden
		// again once it returns.
		setFileSourceIsShown(true);
		int rv = showOpenDialog(parent);
		setFileSourceIsShown(false);
		setDialogTitle(null);
		return rv;
	}

	public int showOpenDialog(Component parent) throws HeadlessException {
		setNewFolderButtonIsShown(false);
		setDisplayMode(-1);
		return super.showOpenDialog(parent);
	}

	public int showOpenMultipleDialog(Component parent) throws HeadlessException {
		setDialogType(JFileChooser.CUSTOM_DIALOG);
		setNewFolderButtonIsShown(false);
		setDisplayMode(MULTIPLE_SELECT_DISPLAY_MODE);
		int rv = showDialog(parent, null);
		setDialogTitle(null);
		return rv;
	}

	public int showAddMultipleHiResDialog(Component parent) throws HeadlessException {
		setDialogType(JFileChooser.CUSTOM_DIALOG);
		setDisplayMode(MULTIPLE_HI_RES_SELECT_DISPLAY_MODE);
		setNewFolderButtonIsShown(true);
		int rv = showDialog(parent, null);
		setDialogTitle(null);
		return rv;
	}

	public File[] getExtendedSelectedFiles() {
		// An extension that is not an AbstractExtensionPanel, or no extension at all, yields an
		// empty array rather than null.
		if (m_Extension instanceof AbstractExtensionPanel) {
			AbstractExtensionPanel ep = (AbstractExtensionPanel) m_Extension;
			return ep.getSelectedFiles();
		}
		return new File[0];
	}

	public boolean getFileEntryIsShown() {
		// The file name entry appears only in save dialogs, and the filter selector appears in
		// every other dialog type.
		return getDialogType() == JFileChooser.SAVE_DIALOG;
	}

	public boolean getFilterIsShown() {
		return ! getFileEntryIsShown();
	}

	public void setFileSourceType(int type) {
		if(type != FILE_SOURCE_BRISQUE_SPOT_DB && type !=FILE_SOURCE_PROFILE_WIZARD){
			m_FileSource = FILE_SOURCE_NONE;
		}else{
			m_FileSource = type;
		}
	}

	public int getFileSourceType() {
		return m_FileSource;
	}

	public boolean getFileSourceIsShown() {
		return m_fsIsShown;
	}

	protected void setFileSourceIsShown(boolean b) {
		m_fsIsShown = b;
	}

	public boolean getNewFolderButtonIsShown() {
		return m_nfbIsShown;
	}

	public void setNewFolderButtonIsShown(boolean b) {
		// The event fires only on a real change, with the negated value as the old value.
		if (m_nfbIsShown != b) {
			m_nfbIsShown = b;
			firePropertyChange(NEW_FOLDER_VISIBILITY_CHANGED_PROPERTY, ! b, b);
		}
	}

	public int getDisplayMode() {
		return m_DisplayMode;
	}

	public void setDisplayMode(int displayMode) {
		int oldValue = m_DisplayMode;
		// When the mode is unchanged the event still fires, with -1 as the old value, so listeners
		// reapply the layout. Example: setting mode 11 twice fires 11 then -1→11. Setting -1 twice
		// fires nothing, because Component skips events whose old and new int values are equal.
		if (oldValue != displayMode) {
			m_DisplayMode = displayMode;
			firePropertyChange(DISPLAY_MODE_CHANGED_PROPERTY,
								oldValue, displayMode);
		}
		else
			firePropertyChange(DISPLAY_MODE_CHANGED_PROPERTY, -1, displayMode);
	}

	public int getHostDisplayMode() {
		return m_HostDisplayMode;
	}

	public void setHostDisplayMode(int hostDisplayMode) {
		int oldValue = m_HostDisplayMode;
		if (oldValue != hostDisplayMode) {
			m_HostDisplayMode = hostDisplayMode;
			firePropertyChange(HOST_DISPLAY_MODE_CHANGED_PROPERTY,
											oldValue, hostDisplayMode);
		}
	}

	public JComponent getExtension() {
		return m_Extension;
	}

	public void setExtension(JComponent newExtension) {
		if (m_Extension != newExtension) {
			JComponent oldValue = m_Extension;
			m_Extension = newExtension;
			firePropertyChange(EXTENSION_CHANGED_PROPERTY, oldValue, m_Extension);
		}
	}

	protected JDialog createDialog(Component parent) throws HeadlessException {
		JDialog dialog;
		// The owner is the parent if it is a Frame, otherwise its nearest Frame ancestor. A null
		// parent gives a null owner.
		Frame frame = (parent instanceof Frame)
						? (Frame) parent
						: (Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent);
		String title = getAppTitle();
		if (!s_UseNativeFrame) { // Default is false
			dialog = new BModalDialog(frame, title, this);
			dialog.setResizable(true);
		}
		else {
			// The native path builds a modal JDialog itself, places the chooser in the center of
			// the content pane and, if the look and feel decorates windows, applies the
			// file-chooser decoration style.
			dialog = new JDialog(frame, title, true);
        
			// Put the chooser into the dialog's content pane
	 		Container contentPane = dialog.getContentPane();
			contentPane.setLayout(new BorderLayout());
			contentPane.setBackground(getBackground());
			contentPane.add(this, BorderLayout.CENTER);
        
			if (JDialog.isDefaultLookAndFeelDecorated())
			{
				boolean supportsWindowDecorations = UIManager.getLookAndFeel().getSupportsWindowDecorations();
				if (supportsWindowDecorations) {
					dialog.getRootPane().setWindowDecorationStyle(JRootPane.FILE_CHOOSER_DIALOG);
				}
			}
		}
        
		// In both paths the dialog is packed to its preferred size and centered on the parent.
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
        
		return dialog;
	}
    
	protected String getAppTitle()
	{
		// An explicit title wins. Otherwise the UI delegate supplies the title for the current
		// dialog type.
		if (getDialogTitle() != null)
			return getDialogTitle();
		else
			return getUI().getDialogTitle(this);
	}

	protected void bInit() {
		setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		// Every constructor ends here, so each chooser starts in SINGLE_HOST_MODE.
		setHostDisplayMode(SINGLE_HOST_MODE);
	}
}
