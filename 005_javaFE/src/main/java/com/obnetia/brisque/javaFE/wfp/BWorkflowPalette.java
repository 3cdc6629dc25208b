/*
 * Runs a three-tab workflow palette application inside a BCenter host, with operations, templates
 * and hot-folder panels held in compArray and shown in a BTabbedPane at fixed index positions.
 * initApp must run first: it builds the panels, gathers their drag sources, installs the popup
 * menu and adjusts the palette height; closeApp later releases all of it. Status updates from the
 * host are routed by argument type, and then by property or group-name prefix, to the panel that
 * owns them. Drags started in a panel leave a payload in dndData, and drops are handed to a worker
 * thread that calls the selected panel and then clears the drag state. buildJTEArguments turns a
 * template or operation, plus any data dragged in from another application, into the argument
 * array used to launch the "JTE" application.
 */
package com.obnetia.brisque.javaFE.wfp;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDnDApplication;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.wfp.shared.WfpUpdateData;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.rmi.server.UID;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class BWorkflowPalette implements BApplication, BDnDApplication {

    private static final String APP_TITLE = "Workflow";
    public static final String APP_ID = "WFP";
    /**
     * The only application key for which startApp performs an auto-submit launch.
     */
    public static final String JTE_KEY = "JTE";
    /**
     * Used both as the method name passed to invokeMethod and as the leading marker element of
     * auto-submit argument arrays.
     */
    private static final String JTE_AUTO_SUBMIT_KEY = "autoSubmit";
	/**
	 * Default content size applied by ResetPaletteSizeAction; updateSizeControl changes its height
	 * in place, and because the field is static that height is shared by every palette instance.
	 */
	private static final Dimension PALETTE_SIZE = new Dimension(183, 600);
	public static final String HFS_KEY = "HFSetupDialog";

    public static final String WF_INFO_KEY = "WFP_INFO";
    /**
     * These keys go at the front of dndData or JTE argument arrays to tag what kind of value
     * follows.
     */
    public static final String OPERATION_KEY = "Operation";
    public static final String TEMPLATE_KEY = "Template";
    public static final String HOTFOLDER_KEY = "Hotfolder";

    // icons for regular images
    private static final String[] iconNames = {
        "images/wfp/operations.gif",
        "images/wfp/templates.gif",
        "images/wfp/hotfolders.gif" };

    /**
     * iconNames and tabTitles are read through the *_INDEX constants, so their order must match
     * the panel order built in initApp.
     */
    private static final String[] tabTitles = {
        "Operations",
        "Templates",
        "Hot Folders" };

    /**
     * These values are the tab positions, the indices into compArray, and the sourceType cases in
     * buildDnDArguments.
     */
    private static final int OPERATIONS_INDEX = 0;
    private static final int TEMPLATES_INDEX = 1;
    private static final int HOTFOLDERS_INDEX = 2;

    /**
     * Shared group actions shown in the popup only for the templates and hot-folder tabs; each one
     * recomputes its enabled state from the selected panel whenever isEnabled is queried.
     */
    private final Action[] groupActions = new Action[] {
        new NewGroupAction(this),
        new RenameGroupAction(this),
        new DeleteGroupAction(this) };

    /**
     * setAppInternalFrame calls element 0 directly, so the reset-size action must stay first.
     */
    private final Action[] genericActions = new Action[] {
        new ResetPaletteSizeAction(this) };

	private BCenter bCenter;
    private BInternalFrame bParent = null;
    private BTabbedPane appComponent = null;
    private static final Icon APP_ICON = BAAUtils.loadImageIcon("images/applications/workflow_palette.gif");
	/**
	 * Filled from every panel in initApp, returned as the palette's drag sources, included again
	 * in getDnDTargets, and emptied by closeApp.
	 */
	private final Vector sources = new Vector(5);
    private BWorkflowPanel[] compArray = null;
    /**
     * Tab index of the panel taking part in the current drag, or -1 when no drag is in progress.
     */
    private int currentDnDPanel = -1;
    /**
     * Payload built when a drag starts here and handed out by getDnDData; dragAndDropEnd does not
     * clear it.
     */
    private Object[] dndData = null;
    /**
     * Registered with BWorkflowUtils; handleEvent compares an event's propagation id with it to
     * decide whether this palette issued the event.
     */
    UID id = new UID();
	/**
	 * Another application whose items are being dragged onto the palette; its DnD data is captured
	 * once in setDragSource.
	 */
	private Object bAppDragSource;
	private Object[] bAppDragData;

    static final int MAXIMUM_GROUP_NUMBER = 20;
    /**
     * Builds the text "Maximum group number reached 20" from the constant above.
     */
    static final String MAXIMUM_GROUP_ERROR = "Maximum group number reached " + MAXIMUM_GROUP_NUMBER;
    static final String DUPLICATE_GROUP_ERROR = "Group already existes";
    static final boolean CHECK_FOR_DUPLICATE = true;
    static final boolean CHECK_FOR_MAXIMUM = true;

    /**** APPLICATION METHODS ****/

	public void initApp(BCenter bCenter, Object[] args) {
		// The center is stored before delegating; if it is null the current user is not set, and
		// startApp later logs and refuses to launch.
		this.bCenter = bCenter;
        if (bCenter != null) {
            BWorkflowItem.setCurrentUser(bCenter.getBrisqueUser());
        }
        initApp(args);
	}

	public void initApp(Object[] args) {
        // Registers this palette's id before panel construction; the same id is set once more
        // after releaseResources below.
        BWorkflowUtils.setID(id);
        BWorkflowUtils.resetConfiguration();
        // The tabbed pane must exist before the panels are added and before installPopupSupport,
        // which logs an error and skips installation when it is null.
        appComponent = new BTabbedPane(BTabbedPane.DEFAULT_MODE, true);
        // Panel order must match OPERATIONS_INDEX, TEMPLATES_INDEX and HOTFOLDERS_INDEX, because
        // every lookup into compArray uses those constants.
        compArray = new BWorkflowPanel[] {
            new BOperationsListPanel(this),
            new BTemplatesListPanel(this),
            new BHotFoldersListPanel(this) };
        appComponent.addTab(null, BAAUtils.loadImageIcon(iconNames[OPERATIONS_INDEX]), compArray[OPERATIONS_INDEX], tabTitles[OPERATIONS_INDEX]);
        appComponent.addTab(null, BAAUtils.loadImageIcon(iconNames[TEMPLATES_INDEX]), compArray[TEMPLATES_INDEX], tabTitles[TEMPLATES_INDEX]);
        appComponent.addTab(null, BAAUtils.loadImageIcon(iconNames[HOTFOLDERS_INDEX]), compArray[HOTFOLDERS_INDEX], tabTitles[HOTFOLDERS_INDEX]);
        appComponent.addChangeListener(new WorkflowChangeListener());

        // Each panel's drag sources are appended in tab order, so the same list of sources is
        // passed on to the host.
        for (int i = 0; i < compArray.length; i++) {
            sources.addAll(compArray[i].getDnDSources());
        }

        // force error notification to be sent if necessary
        BWorkflowUtils.notifyErrors();
        BWorkflowUtils.releaseResources();
        BWorkflowUtils.setID(id);
        installPopupSupport();
        // Runs last because it reads the tab pane's preferred size after all three panels have
        // been added.
        updateSizeControl();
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

	public void modalAppClosed(Object[] args) {
	}

	/**
	 * Synchronized on the palette so that status batches are handled one after another; each
	 * element is dispatched by its runtime type. Other elements are matched by toString against
	 * the user name, ignoring case, and a match refreshes the operations panel with a null event.
	 */
	public void updateAppStatus(Object[] args) {
	    synchronized (this) {
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof PropertyChangeEvent) {
                    handleEvent((PropertyChangeEvent)args[i]);
                } else if (args[i] instanceof Properties) {
                    Properties props = (Properties)args[i];
                    // Properties the center does not recognize as resource-control events are only
                    // logged.
                    if (bCenter.getResourceControl().isResourceControlEvent(props)) {
                        handleResourceEvent(props);
                    } else {
                        BWorkflowPanel.appLog.error("Unknown Event: " + props);
                    }
                } else if (bCenter.getUserName().equalsIgnoreCase(args[i].toString())) {
                    // user name event, simple force operations update
                    compArray[OPERATIONS_INDEX].handleEvent((PropertyChangeEvent)null);
                }
            }
        }
	}

	public Object[] getDnDData() {
		return dndData;
	}

	public String getAppID() {
		return APP_ID;
	}

	/**
	 * Throws both before initApp and after closeApp, because closeApp sets appComponent to null.
	 */
	public JComponent getAppComponent() {
        if (appComponent == null) {
            throw new IllegalStateException("Application Component is not yet initialized!");
        }
		return appComponent;
	}

	public String getAppTitle() {
		return APP_TITLE;
	}

	public String getAppIconifyTitle() {
        return APP_TITLE;
    }

	public Icon getAppIcon() {
		return APP_ICON;
	}

	public boolean isAppMaximizable() {
		return false;
	}

	public boolean isAppResizable() {
		return true;
	}

	/**
	 * Applies the default palette size as soon as the frame is known; the reset action does
	 * nothing while bParent is null.
	 */
	public void setAppInternalFrame(BInternalFrame f) {
        bParent = f;
        genericActions[0].actionPerformed(null);
	}

    /**
     * Goes through getAppComponent, so calling this before initApp or after closeApp throws
     * IllegalStateException.
     */
    void setBusy(boolean isBusy) {
        getAppComponent().setCursor(Cursor.getPredefinedCursor(isBusy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }

	/**
	 * After this call compArray is null, so any method that indexes panels will fail;
	 * BWorkflowUtils resources are released last, after the panels have closed.
	 */
	public void closeApp() {
        // release all resources
        appComponent = null;
        for (int i = 0; i < compArray.length; i++) {
            compArray[i].close();
        }
		sources.removeAllElements();
        compArray = null;
        bCenter = null;
        bParent = null;
        dndData = null;
        id = null;
        bAppDragSource = null;
        bAppDragData = null;
        BWorkflowUtils.releaseResources();
	}


    /**** DRAG AND DROP METHODS ****/
	public Vector getDnDSources() {
		return sources;
	}

	/**
	 * Builds a new vector on each call from the palette's sources plus every panel's targets,
	 * leaving the sources vector unchanged.
	 */
	public Vector getDnDTargets() {
		Vector targets = new Vector(5);
        targets.addAll(sources);
        for (int i = 0; i < compArray.length; i++) {
            targets.addAll(compArray[i].getDnDTargets());
        }
		return targets;
	}

	/**
	 * Captures the dragged application's DnD data at once; a non-null argument must implement
	 * BDnDApplication, and null clears both fields.
	 */
	void setDragSource(Object bApp) {
		bAppDragSource = bApp;
		if (bAppDragSource == null) {
            bAppDragData = null;
        } else {
            bAppDragData = ((BDnDApplication)bAppDragSource).getDnDData();
        }
	}

	Object[] getDragSourceDnDData() {
		return bAppDragData;
	}

	/**
	 * Casts the same stored drag source that getDragSource returns, once to each interface.
	 */
	BDnDApplication getDragSourceAsDnD() {
		return (BDnDApplication)bAppDragSource;
	}

	BApplication getDragSource() {
		return (BApplication)bAppDragSource;
	}


    /**** BRISQUE APPLICATIONS LAUNCHING ****/

	public void startApp(String appKey, Object[] arguments, boolean isAutoSubmit) {
		if (bCenter == null) {
			BWorkflowPanel.appLog.error("BCenter ref. is null, can't launch " + appKey);
            return;
		}
		// With auto-submit, any key other than JTE_KEY is silently ignored, and the JTE call
		// passes the center along with the arguments.
		if (isAutoSubmit) {
            // this mode works only for JTE
            if (JTE_KEY.equals(appKey)) {
                bCenter.invokeMethod(appKey, JTE_AUTO_SUBMIT_KEY, new Object[] { bCenter, arguments});
            }
        } else {
            bCenter.startApp(appKey, arguments);
        }
	}

    /**
     * Builds the arguments without auto-submit and launches the application normally.
     */
    public void startApp(String appKey,
                         DefaultMutableTreeNode sourceNode, // template node or null
                         BWorkflowItem operationItem, // operation item or null
                         boolean operationOnly) { // operation only
        startApp(appKey, buildJTEArguments(sourceNode, operationItem, operationOnly, false), false);
    }

	/**
	 * The node's user object must be a BWorkflowItem; the result is a one-element array holding
	 * its value.
	 */
	Object[] buildHFSArguments(DefaultMutableTreeNode hfNode) {
        BWorkflowItem item = (BWorkflowItem)hfNode.getUserObject();
		return new Object[] { item.getValue() };
	}

    /**
     * A null item clears dndData. Operations and hot folders give {key, value}, while templates
     * reuse buildJTEArguments without auto-submit.
     */
    private void buildDnDArguments(int sourceType, DefaultMutableTreeNode node, BWorkflowItem sourceItem) {
        if (sourceItem == null) {
            dndData = null;
            return;
        }
        switch (sourceType) {
            case OPERATIONS_INDEX:
                dndData = new Object[2];
                dndData[0] = OPERATION_KEY;
                dndData[1] = sourceItem.getValue();
                break;
            case TEMPLATES_INDEX:
                switch (sourceItem.getType()) {
                    case 1: // operation inside a template
                        // An operation inside a template is passed with its parent template node,
                        // so the arguments list every operation in that template and point at this
                        // one.
                        node = (DefaultMutableTreeNode)node.getParent();
                        dndData = buildJTEArguments(node, sourceItem, false, false);
                        break;
                    case 2: // template
                        dndData = buildJTEArguments(node, null, false, false);
                        break;
                    // Any other template item type leaves dndData as the previous drag set it.
                    default:
                        break;
                }
                break;
            case HOTFOLDERS_INDEX:
                dndData = new Object[2];
                dndData[0] = HOTFOLDER_KEY;
                dndData[1] = sourceItem.getValue();
                break;
            default:
                dndData = null;
                break;
        }
    }

	/**
	 * Argument shapes: both inputs null gives an empty array; operationOnly gives [autoSubmit?]
	 * "Operation", name [, dropped]. A node that is not a template gives an empty array. A
	 * template with auto-submit and a drop gives {"autoSubmit","Template",value,dropped}.
	 * Otherwise a template gives {"Template", value, child values, index [, dropped]}. For
	 * example, a template T with children A and B and operationItem B gives
	 * {"Template","T",["A","B"],1}.
	 */
	Object[] buildJTEArguments(DefaultMutableTreeNode sourceNode,
                               BWorkflowItem operationItem,
                               boolean operationOnly,
                               boolean isAutoSubmit) {
        Object[] JTEArgs = null;

        BWorkflowPanel.appLog.debug("building JTE Arguments for Node " + sourceNode);
        BWorkflowPanel.appLog.debug("Operation " + operationItem + ", Operation Only " + operationOnly + ", isAutoSubmit " + isAutoSubmit );

		if (sourceNode == null && operationItem == null) {
            JTEArgs = new Object[0];
		} else {
			String operLogicName = (operationItem != null) ? operationItem.getValue() : "";
			// A drop is detected by a source having been set through setDragSource; the dropped
			// value is element [1] of that source's DnD data, so the data needs at least two
			// elements.
			boolean droppedArgs = (bAppDragSource != null);

            BWorkflowPanel.appLog.debug("droppedArgs ? " + droppedArgs);

			if (operationOnly) {
                // Length example: with both a drop and auto-submit the array holds 2+1+1 = 4
                // elements, and the marker shifts the operation pair to indices 1 and 2.
                JTEArgs = new Object[2 + ((droppedArgs)? 1 : 0) + ((isAutoSubmit) ? 1 : 0)];
                int startIndex = 0;
                if (isAutoSubmit) {
                    startIndex = 1;
                    JTEArgs[0] = JTE_AUTO_SUBMIT_KEY;
                }
				JTEArgs[startIndex++] = OPERATION_KEY;
				JTEArgs[startIndex++] = operLogicName;
				if (droppedArgs) {
                    JTEArgs[startIndex] = getDragSourceDnDData()[1];
                }
			} else {
                BWorkflowItem sourceItem = (BWorkflowItem)sourceNode.getUserObject();
                boolean legal = sourceItem.isTemplate();
	            if (!legal) {
	                JTEArgs = new Object[0];
				} else if (isAutoSubmit && droppedArgs) {
					JTEArgs = new Object[4];
					JTEArgs[0] = JTE_AUTO_SUBMIT_KEY;
					JTEArgs[1] = TEMPLATE_KEY;
					JTEArgs[2] = sourceItem.getValue();
					JTEArgs[3] = getDragSourceDnDData()[1];
				} else {
	                int opersCount = sourceNode.getChildCount();
	                Enumeration enumeration = sourceNode.children();
	                String[] strArr = new String[opersCount];
	                int i = 0;
	                // The index stays -1 when operationItem is null or is not one of this
	                // template's children.
	                Integer operationIndex = new Integer(-1);

                    while (enumeration.hasMoreElements()) {
                        DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement();
                        BWorkflowItem item = (BWorkflowItem)node.getUserObject();
                        strArr[i] = item.getValue();
                        // Compared by identity, so only the exact item object taken from the tree
                        // sets the index.
                        if (item == operationItem) {
                            operationIndex = new Integer(i);
                        }
                        i++;
                    }
	                JTEArgs = new Object[4 + ((droppedArgs)? 1 : 0)];
					JTEArgs[0] = TEMPLATE_KEY;
					JTEArgs[1] = sourceItem.getValue();
					JTEArgs[2] = strArr;
					JTEArgs[3] = operationIndex;
					if (droppedArgs) {
                        JTEArgs[4] = getDragSourceDnDData()[1];
	                }
				}
			}
		}
        // Logs every argument with its index so that a failed launch can be checked against the
        // shapes above.
        BWorkflowPanel.appLog.debug("JTE args:");
        for (int i = 0; i < JTEArgs.length; i++) {
            BWorkflowPanel.appLog.debug("[ " + i + " ] = " + JTEArgs[i]);
        }
		return JTEArgs;
	}

	/**
	 * Returns 2 when the selected panel starts a drag and 0 otherwise; list sources must be
	 * BWorkflowTooltipList.
	 */
	public int startDragAndDrop(Component source, int x, int y) {
		if (source instanceof JList) {
            return dragDndList((BWorkflowTooltipList)source, x, y);
		} else if (source instanceof JTree) {
			return dragDndTree((JTree)source, x, y);
		}
		return 0;
	}

    /**
     * List drags are always tagged as operations, whatever tab is selected; a disabled item
     * returns 0 even though dndData has already been built.
     */
    private int dragDndList(BWorkflowTooltipList list, int x, int y) {
		currentDnDPanel = appComponent.getSelectedIndex();
		if (compArray[currentDnDPanel].startDragAndDrop(list, x, y)) {
            BWorkflowItem item = (BWorkflowItem)list.getSelectedValue();
            buildDnDArguments(OPERATIONS_INDEX, null, item);
            if (item.isEnabled()) {
                return 2;
            }
        }
        return 0;
    }

	/**
	 * Tree drags use the selected tab as the payload type and the last component of the selection
	 * path as the dragged node.
	 */
	private int dragDndTree(JTree tree, int x, int y) {
        currentDnDPanel = appComponent.getSelectedIndex();
        if (compArray[currentDnDPanel].startDragAndDrop(tree, x, y)) {
            TreePath path = tree.getSelectionPath();
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
            BWorkflowItem item = (BWorkflowItem)node.getUserObject();
            buildDnDArguments(currentDnDPanel, node, item);
            return 2;
        }
        return 0;
	}

	public BCenter getBCenter() {
		return bCenter;
	}


    /****   PRIVATE AREA ****/

    /**** POPUP PRIVATE AREA ****/

    private final class PopupListener implements ActionListener {

        /**
         * Rebuilt on each click so the entries match the current tab, and released after it is
         * shown.
         */
        JPopupMenu menu;

        public void actionPerformed(ActionEvent e) {
            menu = buildPopupMenu();

            JButton btn = (JButton)e.getSource();
            // Anchored at the top-right corner of the button; a negative y from the positioning
            // helper is moved down by 20 pixels.
            Point p = new Point(btn.getWidth(), 0);
            p = BUtils.getLocationForPopupMenu(btn, p.x, p.y, menu);
            if (p.y < 0) {
                p.y += 20;
            }
            menu.show(btn, p.x, p.y);
            menu = null;
        }
    }

    static final class ResetPaletteSizeAction extends AbstractAction {

        private final BWorkflowPalette palette;

        ResetPaletteSizeAction(BWorkflowPalette palette) {
            super("Reset Palette Size");
            this.palette = palette;
            init();
        }

        public void actionPerformed(ActionEvent e) {
            if (palette.bParent != null) {
                palette.bParent.setContentPanePreferredSize(PALETTE_SIZE);
                palette.bParent.pack();
            }
        }

        private void init() {
            putValue("ShortDescription", "Reset to default size");
        }
    }

    static final class NewGroupAction extends AbstractAction {

        private final BWorkflowPalette palette;

        NewGroupAction(BWorkflowPalette palette) {
            super("New Group");
            this.palette = palette;
            init();
        }

        /**
         * Calls setEnabled on every query, so the state follows the currently selected panel
         * whenever Swing asks for it.
         */
        public boolean isEnabled() {
            setEnabled(palette.isGenericGroupActionEnabled());
            return enabled;
        }

        /**
         * Acts only when the selected tab is enabled, and then on that tab's panel.
         */
        public void actionPerformed(ActionEvent e) {
            int selectedIndex = palette.appComponent.getSelectedIndex();
            if (palette.appComponent.isEnabledAt(selectedIndex)) {
                BWorkflowPanel pi = palette.compArray[selectedIndex];
                pi.addNewGroup();
            }
        }

        private void init() {
            putValue("ShortDescription", "Creates a new group");
        }
    }

    static final class RenameGroupAction extends AbstractAction {

        private final BWorkflowPalette palette;

        RenameGroupAction(BWorkflowPalette palette) {
            super("Rename Group");
            this.palette = palette;
            init();
        }

        /**
         * Used by getGroupMenuActions to give the same behaviour a shorter label.
         */
        RenameGroupAction(BWorkflowPalette palette, String text) {
            super(text);
            this.palette = palette;
            init();
        }

        public boolean isEnabled() {
            setEnabled(palette.isGroupActionEnabled());
            return enabled;
        }

        public void actionPerformed(ActionEvent e) {
            int selectedIndex = palette.appComponent.getSelectedIndex();
            if (palette.appComponent.isEnabledAt(selectedIndex)) {
                BWorkflowPanel pi = palette.compArray[selectedIndex];
                pi.editGroupTitle(pi.getSelectedComponent());
            }
        }

        private void init() {
            putValue("ShortDescription", "Group name becoms editable");
        }
    }

    static final class DeleteGroupAction extends AbstractAction {

        private final BWorkflowPalette palette;

        DeleteGroupAction(BWorkflowPalette palette) {
            super("Delete Group");
            this.palette = palette;
            init();
        }

        DeleteGroupAction(BWorkflowPalette palette, String text) {
            super(text);
            this.palette = palette;
            init();
        }

        public void actionPerformed(ActionEvent e) {
            int selectedIndex = palette.appComponent.getSelectedIndex();
            if (palette.appComponent.isEnabledAt(selectedIndex)) {
                BWorkflowPanel pi = palette.compArray[selectedIndex];
                pi.removeSelected();
            }
        }

        public boolean isEnabled() {
            setEnabled(palette.isGroupActionEnabled());
            return enabled;
        }

        private void init() {
            putValue("ShortDescription", "Deletes a group");
        }
    }

    /**
     * The operations tab gets no group actions, which leaves the group block of the popup empty.
     */
    private Action[] getGroupActions() {
        int selectedIndex = appComponent.getSelectedIndex();
        if (selectedIndex == OPERATIONS_INDEX) {
            return new Action[0];
        }
        return groupActions;
    }

    private Action[] getGenericActions() {
        return genericActions;
    }

    /**
     * Creates new action instances labelled "Rename" and "Delete" on each call.
     */
    public Action[] getGroupMenuActions() {
        Action[] rv = new Action[] {
            new RenameGroupAction(this, "Rename"),
            new DeleteGroupAction(this, "Delete")
        };
        return rv;
    }

    /**
     * Temporary resources are ignored; others are routed by the prefix of GROUP_NAME. A missing
     * group is logged, and an unmatched prefix is dropped without logging.
     */
    private void handleResourceEvent(Properties p) {
        String name = p.getProperty("RESOURCE_NAME");
        if (BFileUtils.isTemporaryName(name)) {
            BWorkflowPanel.appLog.debug("WFP ignored temporary resource event " + name);
            return;
        }
        name = p.getProperty("GROUP_NAME");
        if (name == null) {
            BWorkflowPanel.appLog.error("Invalid Resource Event " + p);
        } else if (name.startsWith("HotFolders")) {
            compArray[HOTFOLDERS_INDEX].handleResourceEvent(p);
        } else if (name.startsWith("Templates")) {
            compArray[TEMPLATES_INDEX].handleResourceEvent(p);
        } else if (name.startsWith("Operations")) {
            compArray[OPERATIONS_INDEX].handleResourceEvent(p);
        }
    }

    /**
     * The new value, or the old one when the new value is null, decides whether a temporary
     * resource is ignored. Events that are not hot-folder or template events must carry
     * WfpUpdateData.
     */
    private void handleEvent(PropertyChangeEvent e) {
        String prop = e.getPropertyName();
        boolean isSource = id.equals(e.getPropagationId());
        if (prop == null) {
            BWorkflowPanel.appLog.error("Can't handle event! ");
        } else {
            Object val = e.getNewValue();
            if (val == null) {
                val = e.getOldValue();
            }
            if ((val instanceof String) && BFileUtils.isTemporaryName((String)val)) {
                BWorkflowPanel.appLog.debug("WFP ignored temporary resource event " + prop);
                return;
            }
            if (prop.startsWith("hotfolder")) {
                compArray[HOTFOLDERS_INDEX].handleEvent(e);
            } else if (prop.startsWith("template")) {
                compArray[TEMPLATES_INDEX].handleEvent(e);
            } else {
                WfpUpdateData data = (WfpUpdateData)e.getNewValue();
                if (data == null) {
                    data = (WfpUpdateData)e.getOldValue();
                }
                // Only the "HF" and "Templates" groups are forwarded, together with whether this
                // palette issued the event.
                String updateGroup = data.getUpdateGroup();
                if ("HF".equals(updateGroup)) {
                    compArray[HOTFOLDERS_INDEX].handleGroupEvent(data, isSource);
                } else if ("Templates".equals(updateGroup)) {
                    compArray[TEMPLATES_INDEX].handleGroupEvent(data, isSource);
                } else {
                    // ignore operations
                    BWorkflowPanel.appLog.error("unhandled event! " + e);
                }
            }
        }
    }

    private boolean isGenericGroupActionEnabled() {
        BWorkflowPanel pi = compArray[appComponent.getSelectedIndex()];
        return pi.isGenericGroupActionEnabled();
    }

    private boolean isGroupActionEnabled() {
        BWorkflowPanel pi = compArray[appComponent.getSelectedIndex()];
        return pi.isGroupActionEnabled();
    }

    /**
     * Example: a preferred height of 700 gives min(720, 600) = 600, kept at 600; a preferred
     * height of 400 gives 420, which is raised to the floor of 540.
     */
    private void updateSizeControl() {
        PALETTE_SIZE.height =
            Math.min(appComponent.getPreferredSize().height + 20, PALETTE_SIZE.height);
        PALETTE_SIZE.height = Math.max(PALETTE_SIZE.height, 540);
    }

    /**
     * seps holds the index of the last panel item and the index of the last group item. For
     * example, 3 panel items, 3 group items and 1 generic item give {2, 5} across 7 items; on the
     * operations tab both entries are equal.
     */
    private JPopupMenu buildPopupMenu() {
        int selectedIndex = appComponent.getSelectedIndex();
        int[] seps = new int[2];
        JMenuItem[] panelItems = BWorkflowPanel.buildMenuItems(compArray[selectedIndex].getPanelActions());
        int pLength = panelItems.length;
        seps[0] = pLength - 1;
        JMenuItem[] groupItems = BWorkflowPanel.buildMenuItems(getGroupActions());
        int grLength = groupItems.length;
        seps[1] = seps[0] + grLength;
        JMenuItem[] genericItems = BWorkflowPanel.buildMenuItems(getGenericActions());
        int geLength = genericItems.length;
        JMenuItem[] allItems = new JMenuItem[pLength + grLength + geLength];
        System.arraycopy(panelItems, 0, allItems, 0, pLength);
        System.arraycopy(groupItems, 0, allItems, pLength, grLength);
        System.arraycopy(genericItems, 0, allItems, pLength + grLength, geLength);
        return BWorkflowPanel.buildMenuFrom(allItems, seps);
    }

    /**
     * The popup opens from the tabbed pane's control button rather than by a right click.
     */
    private void installPopupSupport() {
        if (appComponent == null) {
            BWorkflowPanel.appLog.error("Can't Install Popup on NULL Component.");
        } else {
            appComponent.getControlButton().addActionListener(new PopupListener());
            appComponent.getControlButton().setToolTipText("Click to view related operations");
        }
    }

    /**** DRAG AND DROP PRIVATE AREA ****/

    private final class WorkflowChangeListener implements ChangeListener {
        /**
         * When the tab changes, the newly selected panel loses its selection and active item, and
         * its action display is refreshed.
         */
        public void stateChanged(ChangeEvent e) {
            BWorkflowPanel pi = (BWorkflowPanel)appComponent.getSelectedComponent();
            pi.setSelectedComponent(null);
            pi.setActiveItem(null);

            pi.updateActionsDisplay();
        }
    }

	/**
	 * Refuses a drop onto its own source and a drop from a null source; otherwise the selected
	 * panel decides, and its index is recorded. Exceptions are printed and treated as a refusal.
	 */
	public int acceptDragAndDrop(Component source, Component target, int x, int y) {

		if (source == target)
            return 0;
        if (source == null)
            return 0;

        try {
			Component comp = appComponent.getSelectedComponent();
			if (comp instanceof BWorkflowPanel) {
	            currentDnDPanel = appComponent.getSelectedIndex();
				return ((BWorkflowPanel)comp) .acceptDragAndDrop(source, target, x, y);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns at once; the panel's drop handling and the clearing of drag state happen on the
	 * worker thread.
	 */
	public void dragAndDrop(Component source, Component target, int x, int y, int dropAction) {
        // execution is delegated to a separate thread
        new WorkflowDnDThread(this, source, target, x, y, dropAction).start();
	}

	/**
	 * Clears the panel index and the external drag source, but leaves dndData unchanged.
	 */
	public void dragAndDropEnd(Component source, boolean success) {
        currentDnDPanel = -1;
		setDragSource(null);
	}

    /**
     * Created and started for each drop; run and setData are synchronized on the thread object,
     * and the wait cursor covers the panel call.
     */
    private static final class WorkflowDnDThread extends Thread {

        private Component source;
        private Component target;
        private int x;
        private int y;
        private int dropAction;
        private final BWorkflowPalette palette;

        public WorkflowDnDThread(BWorkflowPalette palette,
                                 Component source,
                                 Component target,
                                 int x,
                                 int y,
                                 int dropAction) {
            super("Workflow DnD Thread");
            this.palette = palette;
            setData(source, target, x, y, dropAction);
        }

        public synchronized void setData(Component source,
                                         Component target,
                                         int x,
                                         int y,
                                         int dropAction) {
            this.source = source;
            this.target = target;
            this.x = x;
            this.y = y;
            this.dropAction = dropAction;
        }

        public synchronized void run() {

            palette.appComponent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    		try {
    			// getSelectedIndex returns -1 when no tab is selected, and then the drop is only
    			// logged.
    			palette.currentDnDPanel = palette.appComponent.getSelectedIndex();

                if (palette.currentDnDPanel  != -1)
    				palette.compArray[palette.currentDnDPanel].dragAndDrop(source, target, x, y, dropAction);
                else
                    BWorkflowPanel.appLog.error("Unknown target " + target);
                // Reports success only when a panel handled the drop; a caught exception skips
                // this call and leaves the drag state in place.
                palette.dragAndDropEnd(source, (palette.currentDnDPanel  != -1));

                // Drops the component references once the drop has been handled.
                setData(null, null, -1, -1, -1);
    		} catch (Exception ex) {
                BWorkflowPanel.appLog.error("Exception during WFP DnD operation!");
    			ex.printStackTrace();
    		}
            // Placed after the try block, so the cursor is restored even when an exception was
            // caught.
            palette.appComponent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
}
