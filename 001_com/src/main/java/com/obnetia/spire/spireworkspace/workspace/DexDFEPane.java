/*
 * Shows the DFE server as an icon in the workspace's status area. The icon swaps to a rollover
 * image while the pointer is over it, and each hover reads the server name from the SERVER_INFO
 * group of the workspace's configuration doc bean into the tooltip. The doc bean is taken from the
 * workspace only once, while the pane is built, so the workspace must already hold it; otherwise
 * every hover fails quietly and no tooltip is set. A click opens the DFE monitor only when
 * dfeMonitorApplication holds one.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.dfemonitor.IDFEMonitor;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DexDFEPane extends JPanel implements DocManagerDefs {
    /// ResourceBundle is used to get text for multi-language support.
    static ResourceBundle res = ResourceBundle.getBundle( "com.obnetia.spire.spireworkspace.workspace.DriverExtRes" );


    //=========================================================================
    // Member variables
    //=========================================================================
    ImageIcon imageDFE = null;
    /**
     * Shown while the pointer is over the label; imageDFE is shown the rest of the time.
     */
    ImageIcon imageDFE_rollover = null;
    JLabel jLabeDFE = new JLabel();

    DexSpireWorkSpace workSpace = null;

    /**
     * Captured once in jbInit, so a doc bean set on the workspace later is not seen here.
     */
    ConfigurationDocBean configurationDocBean = null;

    /**
     * Opened by a click on the icon; while it is null the click does nothing.
     */
    IDFEMonitor dfeMonitorApplication = null;

   
    //=========================================================================
    // C'tor
    //=========================================================================    
    public DexDFEPane(DexSpireWorkSpace workSpace) {
    	
    	this.workSpace = workSpace;
     try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
   
    }
    
    

    //=========================================================================
    // Private Methods
    //=========================================================================
    private void jbInit() throws Exception {
        imageDFE = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/DFE/DFE1.gif");
        imageDFE_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/DFE/DFE1_rollover.gif");
        jLabeDFE.setIcon(imageDFE);
        setOpaque(false);
        // The preferred width follows the icon's own width, and the height is fixed at 48 pixels,
        // the same height DexInOutPane asks for.
        setPreferredSize(new Dimension(imageDFE.getIconWidth(), 48));

        setLayout(new BorderLayout());
        // As the only component, placed at SOUTH, the label rests at the bottom of the 48-pixel
        // area when the icon is shorter than that.
        add(jLabeDFE, BorderLayout.SOUTH);
        
        configurationDocBean = workSpace.getConfigurationDocBean();

        // The listener is on the label, not on the panel, so only the icon itself reacts to hover
        // and clicks.
        jLabeDFE.addMouseListener(new MouseAdapter(){
            public void mouseEntered (MouseEvent e) {
            	 jLabeDFE_mouseEntered(e);
            	 try
            	 {
            		 // Any failure here, such as a null doc bean, group or parameter, is swallowed
            		 // and leaves the previous tooltip in place. The text is rebuilt on every
            		 // hover; for example, with Server_Name resolving to "Server" and a name of
            		 // "dfe1", the tooltip reads "Server :dfe1".
            		 IDataGroup group = configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO"); 
            		 String name = group.GetParamByRelPath("ServerName").getStringValue();
            		 jLabeDFE.setToolTipText(res.getString("Server_Name")+" :"+name);
            	 }
            	 catch(Exception ex)
            	 {
            		 
            	 }
            }

            public void mouseExited (MouseEvent e) {
                jLabeDFE_mouseExited(e);
            }

            public void mouseClicked(MouseEvent e) {
            	jLabeDFE_mouseClicked();
            }
        });
    }

    
    
    //==========================================================================================
    // Mouse event handlers
    //==========================================================================================
    public void jLabeDFE_mouseEntered(MouseEvent e) {
        jLabeDFE.setIcon(imageDFE_rollover);
    }
    public void jLabeDFE_mouseExited(MouseEvent e) {
    	jLabeDFE.setIcon(imageDFE);
    }

    public void jLabeDFE_mouseClicked() {
            if(dfeMonitorApplication != null) {
            	dfeMonitorApplication.showDFEMonitor();
            }    
    }

}
