/*
 * Wraps a DeviceSettingsPanel so it can serve as a resource type. initResourceType must run before
 * getResourceComponent or save, because both use the panel it creates. The main method runs the
 * panel alone in a frame, passing null so that the panel builds its own connection.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class DeviceSettingsDlg extends JFrame implements ResourceTypeInterface {
/////////////////////////////////////////////////////////////
// Variables

    DeviceSettingsPanel m_devSetPanel;

//////////////////////////////////////////////////////////////////////
// Resource type interface
        
        public void initResourceType( RCUtils  rc_utils ){
            // Each call replaces the panel; a null rc_utils makes the panel connect using the
            // testHostName property and show its Temp Save button.
            m_devSetPanel = new DeviceSettingsPanel(rc_utils);
        }
        public JComponent getResourceComponent(){
            return m_devSetPanel;
        }
        public boolean save(){
            m_devSetPanel.save();
            // True is returned whenever the panel's save returns without throwing.
            return true;
        }
	public static void main(String[] args) {
            final DeviceSettingsDlg dialog = new DeviceSettingsDlg();
            dialog.setTitle("Device Settings Test");
            BConnector bc = null;
            try{
                dialog.initResourceType(null);
                dialog.addWindowListener(new WindowAdapter(){
                    public void windowClosing(WindowEvent e){
                        System.exit(0);
                    }
                });
                // The panel field is non-null here only because initResourceType ran first.
                dialog.getContentPane().add(dialog.m_devSetPanel, BorderLayout.CENTER);
                dialog.setSize(new Dimension(700, 500));
                dialog.setVisible(true);
            } catch(Exception e){
                e.printStackTrace();
            }
    
	}

};
