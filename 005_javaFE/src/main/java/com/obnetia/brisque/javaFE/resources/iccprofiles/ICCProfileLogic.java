package com.obnetia.brisque.javaFE.resources.iccprofiles;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The ICCProfileLogic object queries for the ICCProfile data and 
 * organizes the data into a ICCTreeModel.
 *
 */
public class ICCProfileLogic  {

    ICCProfilesData iccData;
    
    BConnector connector=null;
    
    /**
	 * Constructor for the ICCProfileLogic object.
	 * 
	 * @param  connector  connection to the brisque server.
     */
    public ICCProfileLogic(BConnector connector)   {
    	iccData = new ICCProfilesData();
    	this.connector = connector;
    }
    
    /** 
     * Calls the server to execute the ICCProfilesData object.
     */
    private void callServer() {
        if (connector==null) return;
        try {
            System.out.println("---------------Get ICC profiles data---------------------------");
            iccData = (ICCProfilesData)connector.execute(iccData,"Exp");
        } catch (ConnectorException ce) {
            ce.printStackTrace();
            BLog log = new BLog(this);
            log.error("ConnectorException" + ce.getMessage());
        }
    }
    
    /** Grab ICCProfile from server based on name. */
    public ICCProfile getICCProfile(String name){
        this.callServer();

        if (this.iccData==null || this.iccData.profiles == null)
            return null;
    
        for( int i=0;i<this.iccData.profiles.length;i++){
            ICCProfile profile = this.iccData.profiles[i];
            // A profile with a null name would throw here.
            if (profile.getName().compareTo(name) == 0)
                return profile;
        }
        return null;
    }
    
    /** Present the ICC Profile data in a TreeModel. */
    public DefaultTreeModel getTreeModel(){

        this.callServer();
        ICCTreeModel model = new ICCTreeModel( new DefaultMutableTreeNode("root"));
        if (this.iccData==null || this.iccData.profiles == null)
            return model;
    
        for( int i=0;i<this.iccData.profiles.length;i++){
            model.addICCProfile(iccData.profiles[i]);
        }
        System.out.println(this.iccData.profiles.length);
        return model;
    }
}
