/*
 * Shows a remote-connection icon in a small panel whenever the resource document reports a remote
 * session. It subscribes to the group-added and group-modified events of the workspace's
 * ResourceDocBean. Both routes end in AddModifyRemoteSession, which looks for a group named
 * RemoteClientStatus and sets or clears the icon from its isRemoteSession parameter.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RemotePane extends JPanel {

	ImageIcon imageRemote = null; 
	JLabel jLabelRemote = new JLabel();
	SpireWorkSpace workSpace = null;
	ResourceDocBean resourceDocBean = null;
	
	public RemotePane(SpireWorkSpace workSpace) {
		this.workSpace= workSpace;
		  try {
		      jbInit();
		  } catch (Exception e) {
		      e.printStackTrace();
		  }
	}
	
	private void jbInit() throws Exception{
		
		imageRemote = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Remote/remote_connection.gif");
		jLabelRemote.setIcon(null);
		this.setOpaque(false);
		// The width comes from the loaded image so the icon fits once shown; the height is fixed
		// at 28. The label starts with no icon, so the space stays blank.
		this.setPreferredSize(new Dimension(imageRemote.getIconWidth(), 28));
		this.setLayout(new BorderLayout());
		this.add(jLabelRemote, BorderLayout.NORTH);
		resourceDocBean = workSpace.getResourceDocBean();
		// Without a ResourceDocBean no listeners are registered, and the icon stays blank for the
		// life of the pane.
		if (resourceDocBean != null) {
	      	resourceDocBean.addGroupAddedListener(new GroupAddedListener() {
	  	      public void DataGroup(GroupAddedEvent e) {
	  	    	RemotePane.this.groupAdded(e);
	  	      }
	  	    });
			resourceDocBean.addGroupModifiedListener(new GroupModifiedListener() {
				public void dataGroup(GroupModifiedEvent e) {
					RemotePane.this.groupModified(e);
				}
			});
	  	}
	}

	public void groupAdded(GroupAddedEvent e){
		Vector groupNameVector = e.GetAddedGroups();
		AddModifyRemoteSession(groupNameVector);
	}

	public void groupModified(GroupModifiedEvent e){
		Vector groupNameVector = e.GetModifiedGroups();
		AddModifyRemoteSession(groupNameVector);
	}

	public void AddModifyRemoteSession(Vector groupNameVector){
		// Any exception, such as a group with a null name or a failing parameter lookup, is
		// swallowed. It ends processing of the remaining groups and leaves the icon as it was.
		try{
			Enumeration enumer = groupNameVector.elements();

			while (enumer.hasMoreElements()) {
				IDataGroup group = (IDataGroup)enumer.nextElement();
				
				// Null entries are skipped. Only groups named RemoteClientStatus affect the icon;
				// if several appear, the last one in the Vector decides.
				if (group == null)
					continue;

				String groupName = group.getName();


				if (groupName.equals("RemoteClientStatus")) {
					boolean isRemoteSession = group.GetParamByRelPath("isRemoteSession").getBooleanValue();
					if (isRemoteSession){
						jLabelRemote.setIcon(imageRemote );	
					}else {
						jLabelRemote.setIcon(null);
					}
				}//if RemoteClientStatus
			}
		}//try
		catch (Exception ex){}
	}

	
}
