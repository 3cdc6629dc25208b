/*
 * Tracks user and printer disk usage from two document beans and passes it to an IDiskUsageUpdate
 * callback. The constructor first reads the total sizes from the CONFIGURATION bean into a
 * DiskUsageUpdate. It then reads the current DiskSpaceStatus group from the RESOURCES bean and
 * registers a listener for later group changes. Both the first read and later events go through
 * AddModifyDiskSpase, which writes used sizes into that same DiskUsageUpdate and hands it to the
 * callback.
 */
package com.obnetia.spire.dfemonitor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.util.Enumeration;
import java.util.Vector;

public class DFEEngine implements DocManagerDefs {

    /**
     * Both beans are looked up once when the class loads and are shared by every instance; a null
     * bean skips its part of init.
     */
    private static ConfigurationDocBean configurationDocBean = (ConfigurationDocBean)DocManager.GetDocBean( "CONFIGURATION" );

    private static ResourceDocBean resourceDocBean = (ResourceDocBean)DocManager.GetDocBean( "RESOURCES" );

    /**
     * Created only by initTotalSize, so it stays null when the configuration bean is absent; the
     * getters below rely on it.
     */
    private DiskUsageUpdate m_dUsageUpdate;
  
    private IDiskUsageUpdate m_duu;

    public DFEEngine(IDiskUsageUpdate duu) {
        m_duu = duu;
        init();  
    }

    public float getUserDiskTotalSpace() {
        return m_dUsageUpdate.getUserDiskTotalSpace();
    }
    
    public float getPrinterDiskTotalSpace() {
        return m_dUsageUpdate.getPrinterDiskTotalSpace();
    }

    /**
     * Totals must be loaded first, because AddModifyDiskSpase writes into m_dUsageUpdate and
     * checks the printer total.
     */
    private void init() {
       if (configurationDocBean != null) {
           initTotalSize();
       }

       if (resourceDocBean != null) {
             //  We request a full update.  
             IDataGroup diskSpaceStatus = resourceDocBean.GetCurrentInfoForGroup(
                   "DiskSpaceStatus");

             Vector vector = new Vector();
             // Without a current group no first callback is sent; the listener still reports later
             // changes.
             if(diskSpaceStatus != null) {
                vector.add(diskSpaceStatus);
                AddModifyDiskSpase(vector);
             } 

             resourceDocBean.addGroupModifiedListener(new GroupModifiedListener() 
             {
                public void dataGroup(GroupModifiedEvent e) {
                   groupModified(e);
                }
             });
       } 
    }  

    private void initTotalSize() {  
         IDataGroup tmpGroup = configurationDocBean.GetCurrentInfoForGroup( "SERVER_INFO" );
         // Each total stays 0 when any group on the path is missing or its param read throws; the
         // two reads are guarded separately, so one failure does not lose the other.
         float m_userDiskTotalSize = 0;
	 float m_printerDiskTotalSize = 0; 
         if( tmpGroup != null ) {
            tmpGroup = tmpGroup.getIDataGroupByName( "ServerHWConfiguration" );
            if( tmpGroup != null ) {
               tmpGroup = tmpGroup.getIDataGroupByName( "DisksInfo" );
               if( tmpGroup != null ) {
                  IDataParam param;
                  try {
                     param = tmpGroup.GetParamByRelPath( "UserDiskTotalSize" );
                     if( param != null ) {
                       m_userDiskTotalSize = param.getFloatValue();
                     }          
                  } catch( Exception e ) {
                     e.printStackTrace();
                  }
                  try {
                     param = tmpGroup.GetParamByRelPath( "PrinterDiskTotalSize" );
                     if( param != null ) {
            	     m_printerDiskTotalSize = param.getFloatValue(); 
                     }
                  } catch( Exception e ) {
                     e.printStackTrace();
                  }
               }
            }
         }
        m_dUsageUpdate = new DiskUsageUpdate(m_userDiskTotalSize, m_printerDiskTotalSize);
    }

    private void groupModified(GroupModifiedEvent e) {
       // The vector holds IDataGroup objects, not names; AddModifyDiskSpase casts each element.
       Vector groupNameVector = e.GetModifiedGroups();
       AddModifyDiskSpase(groupNameVector);
    }

    /**
     * Only groups named DiskSpaceStatus count; their Printer and User subgroups supply a raw Used
     * value. Any exception, such as a missing Used param, silently ends the scan, but values
     * written before it are still reported.
     */
    private void AddModifyDiskSpase(Vector groupNameVector) {
      IDataGroup tmpGroup;
      IDataParam param;
      String groupName;
      Enumeration enumer;
      boolean isChanged = false;
      try {
         enumer  = groupNameVector.elements();
         while(enumer.hasMoreElements()) {
               tmpGroup = (IDataGroup)enumer.nextElement();
               if (tmpGroup != null) {
                  groupName = tmpGroup.getName();
                  if(groupName.equals("DiskSpaceStatus")) {
                     IDataGroup group;
                     group = tmpGroup.getIDataGroupByName("Printer");
                     if (group != null) {
                         // Printer usage is stored only when the rounded printer total is nonzero;
                         // a raw total of 5242880 reads back as 5.0 and lets the value through.
                         if ( m_dUsageUpdate.getPrinterDiskTotalSpace() != 0 ) {
                            param = group.GetParamByRelPath("Used");
                            m_dUsageUpdate.printerDiskUsedSize = param.getFloatValue();
                            isChanged = true;
                         }
                     }
                     group = tmpGroup.getIDataGroupByName("User");
                     if(group != null) {
                        param = group.GetParamByRelPath("Used");
                        m_dUsageUpdate.userDiskUsedSize = param.getFloatValue();
			isChanged = true;
                     }
                  }
               }
         }         
      } catch( Exception e ) {
      } 
      // The callback receives the shared DiskUsageUpdate instance, which later updates modify in
      // place.
      if( isChanged && m_duu != null ) {
         m_duu.diskUsageStatusChanged(m_dUsageUpdate);
	}
    } 

}
