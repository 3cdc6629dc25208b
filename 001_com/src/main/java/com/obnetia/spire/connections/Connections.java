/*
 * A modal AWT dialog that lists current connections in a three-column table of IP address, host
 * name and access level, filled from the "CurrentConnections" group of the RESOURCES doc bean.
 * Construction builds a ConnectionsPane that shares the table model stModel, centres the dialog on
 * screen and registers listeners on the bean. Those listeners rebuild the table whenever a group
 * is added or modified. Closing, whether from the window or the Close button, goes through
 * close_actionPerformed, which unregisters the listeners before disposing. Each cell is found by
 * mapping a column's name key to a parameter name read from one child group.
 */
package com.obnetia.spire.connections;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JPanel;

public class Connections extends Dialog {
	/**
	 * Static, so it is loaded before the instance field initializers below call res.getString to
	 * build the header titles.
	 */
	protected static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.connections.lang.ConnectionsRes");

	//The Following are for localization purposes
	private String KEY_IP_ADDRESS = "IP_Address";
	private String KEY_HOST_NAME = "Host_Name";
	private String KEY_ACCESS_LEVEL = "Access_level";
	/**
	 * The PARAM_ names are the parameter names read from each child group, and each pairs with the
	 * KEY_ constant in the same position. The KEY_ constants serve both as bundle keys for header
	 * text and as column name keys.
	 */
	private String PARAM_IP_ADDRESS = "IPAddress";
	private String PARAM_HOST_NAME = "HostName";
	private String PARAM_ACCESS_LEVEL = "AccessLevel";

	JPanel connectionsPane = null;

	//The Table Model
	SHeaderColumn headerColumns[] = {new SHeaderColumn(res.getString(KEY_IP_ADDRESS), 120, false),
	        new SHeaderColumn(res.getString(KEY_HOST_NAME), 120, false),
	        new SHeaderColumn(res.getString(KEY_ACCESS_LEVEL), 120, false)};

	/**
	 * Field initializers run before the constructor body, so the model exists when jbInit creates
	 * ConnectionsPane, which reads owner.stModel.
	 */
	STableModel stModel = new STableModel(headerColumns);

    /**
     * Stays null when DocManager has no RESOURCES bean. In that case no listeners are registered
     * and the table stays empty.
     */
    ResourceDocBean beanResource = null;

    //GroupModified listener
	GroupModifiedListener groupModifiedListener = null;

	//GroupAdded listener
	GroupAddedListener groupAddedListener = null;

	//Window adapter
	WindowAdapter windowAdapter = null;

	/**
	 * Exceptions from jbInit are only printed, so the dialog may be shown partly built.
	 */
	public Connections(Dialog parentDialog) {
		super(parentDialog, res.getString("Connections"), true);
		try {
			jbInit();
			setTestabilityIDs();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Connections(Frame parentFrame) {
		super(parentFrame, res.getString("Connections"), true);
		try {
			jbInit();
			setTestabilityIDs();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Order matters here: the pane must be created after stModel exists, and the column name keys
	 * must be set before UpdateTable runs, because GroupToRow looks up each cell through
	 * getNameKey.
	 */
	private void jbInit() throws Exception {
		connectionsPane = new ConnectionsPane(this);

		//Initialize the header column namekeys
		headerColumns[0].setNameKey(KEY_IP_ADDRESS);
		headerColumns[1].setNameKey(KEY_HOST_NAME);
		headerColumns[2].setNameKey(KEY_ACCESS_LEVEL);

		//Loading of the DocBean happens here 
		beanResource = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");

  	// Add window listener here.
        addWindowListener (windowAdapter = new WindowAdapter() {
        	// Routes the window-close box through the same cleanup as the Close button.
        	public void windowClosing (WindowEvent event) {
        		 close_actionPerformed();
            }
        });

		this.setLayout(new BorderLayout());

        this.add(connectionsPane, BorderLayout.CENTER);

        //Set the Bounds
        this.pack();
		// Centres the dialog. Clamping to the screen affects only the computed location, not the
		// dialog's size. Example: a 1920x1080 screen and a 400x300 dialog give location (760,
		// 390), while an oversized dialog is placed at 0,0.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
		this.setLocation((screenSize.width - frameSize.width) / 2,
			(screenSize.height - frameSize.height) / 2);

		// Set the groupModification listener
		if (beanResource != null)
		{
			// Both listener instances are kept in fields so that close_actionPerformed can remove
			// exactly these objects.
			beanResource.addGroupModifiedListener(
				groupModifiedListener = new GroupModifiedListener() {
					public void dataGroup(GroupModifiedEvent dsm) {
						UpdateTable();
					}
				});

			// Set the groupAdded listener
			beanResource.addGroupAddedListener(
				groupAddedListener = new GroupAddedListener() {
					public void DataGroup(GroupAddedEvent dsm) {
						UpdateTable();
					}
				});

			// Now populate the Table
			UpdateTable();
		}
    }

	/**
	 * Shared exit path for the Close button and window closing. The listeners are removed before
	 * dispose so the bean no longer triggers UpdateTable on this dialog.
	 */
	public void close_actionPerformed() {
		if (beanResource != null)
		{
			beanResource.removeGroupModifiedListener(groupModifiedListener);
			beanResource.removeGroupAddedListener(groupAddedListener);
		}
        removeWindowListener(windowAdapter);
		dispose();
	}

	//Update the table with the latest data from the docBeans
	private void UpdateTable() {
		// Each update is a full rebuild: row 0 is removed until the model is empty, then every
		// child group is re-added.
		while (stModel.getRowCount() > 0)
			stModel.removeRow(0);

		// beanResource is non-null here, because UpdateTable is only reached from inside jbInit's
		// null check or from listeners registered on that bean.
		IDataGroup dataGroup = beanResource.GetCurrentInfoForGroup("CurrentConnections");

		// A null group leaves the table empty after the clear above.
		if (dataGroup != null)
		{
			// Rewinding first makes each rebuild walk the children from the start. The loop stops
			// when nextIDataGroup returns null.
			dataGroup.rewindGroups();
			for (IDataGroup iGroup = dataGroup.nextIDataGroup(); iGroup != null;
				iGroup = dataGroup.nextIDataGroup())
			{
				GroupToRow(iGroup);
			}
		}
	}

	/**
	 * Builds one row in headerColumns order, with missing values shown as empty strings.
	 */
	private void GroupToRow(IDataGroup iGroup) {
		Object[] data = new Object[headerColumns.length];

		for (int i=0; i<data.length; i++)
		{
			String columnKey = headerColumns[i].getNameKey();
			data[i] = getColumnValueFromJobInfoGroup(iGroup, columnKey);
			if (data[i] == null)
				data[i] = new String("");
		}

		stModel.addRow(data);
	}

	/**
	 * Helper function to get Column value from the Job Information Groups.
	 */
    Object getColumnValueFromJobInfoGroup(IDataGroup iGroup, String colNameKey) {
        // An unknown column key yields null. Any exception thrown while reading a parameter is
        // swallowed, so that cell also becomes null, which GroupToRow turns into "".
        Object value = null;
        try {
            if (colNameKey.equals(KEY_IP_ADDRESS)) {
                value = iGroup.getIDataParamByName(PARAM_IP_ADDRESS).getStringValue();
            } else if (colNameKey.equals(KEY_HOST_NAME)) {
                value = iGroup.getIDataParamByName(PARAM_HOST_NAME).getStringValue();
            } else if (colNameKey.equals(KEY_ACCESS_LEVEL)) {
                value = iGroup.getIDataParamByName(PARAM_ACCESS_LEVEL).getStringValue();
            }
        } catch (Exception e) {
            //Do NOTHING
        }
        return value;
    }

    /**
     * Names the dialog with its ID from ConnectionsIDsDefs so it can be found by that name.
     */
    private void setTestabilityIDs() {
        this.setName(ConnectionsIDsDefs.connectionsDialog.getID());
	}
}
