/*
 * Builds the compose tab as a vertical stack: work-mode and convention panel, a separator, the
 * input-files panel, the selected-path display, an "Output" heading line and the destination
 * panel, all sharing one CommonActionListener. The constructor creates the connector-dependent
 * sub-panels, records the connector's host name, lays out the widgets and only then hands itself
 * to the listener, so the listener's file browser sees the final server name. An exception
 * anywhere in this is printed and leaves a partly built panel. main shows the panel alone in a
 * test frame.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class ComposeTabPanel extends JPanel {
    
    // determines the work mode and convention:
    public WorkModeAndConventionPanel pModeAndConv = null;
    
    // for separating line;
    BHorizontalSeparator sFirstSeparator = new BHorizontalSeparator();
    
    // input files panel:
    InputFilesPanel pInpFiles = null;
    
    // path of the selected input file:
    public SelectedFilePathPanel pSelectedPath = new SelectedFilePathPanel();
    
    // dst destination panel:
    DstPathPanel pDstPath = new DstPathPanel();
    
    // for output label and separating line above it:
    BHorizontalSeparator sOutSeparator = new BHorizontalSeparator();
    BLabel lOutput = new BLabel("Output");
    
    // contains all actions suported by this panel:
    CommonActionListener listener = new CommonActionListener();
    
    /**
     * Starts empty, so getServerName never returns null even when the constructor fails before
     * reading the host name.
     */
    private String m_serverName = new String();
    
    public ComposeTabPanel(BConnector connect) {
        
        try {
            // If either constructor throws, the catch skips initWidgets and setActionSubject,
            // leaving the panel empty and the listener inactive because its pMain stays null.
            pModeAndConv = new WorkModeAndConventionPanel(connect);
            
            pInpFiles = new InputFilesPanel(connect);
            
            m_serverName = connect.getHostName();
            
            initWidgets();
            
            // Must follow the host-name assignment, because setActionSubject builds the file
            // browser from getServerName().
            listener.setActionSubject(this);
        }
        catch (Exception e) {
            System.err.println("Failed to init ComposeTabPanel widgets");
            e.printStackTrace();
        }
    }
    
    public String getServerName() {
        return m_serverName;
    }
    
    /**
     * Needs pModeAndConv and pInpFiles already built, since both are dereferenced; children are
     * added in top-to-bottom display order along the Y axis.
     */
    public void initWidgets() {
        // Work mode and convention panel:
        setLayout( new BoxLayout(this, BoxLayout.Y_AXIS) );
        
        pModeAndConv.setActionsListener(listener);
        add(pModeAndConv);
        
        // separating line:
        JPanel pSep = new JPanel();
        pSep.setLayout( new BoxLayout(pSep, BoxLayout.X_AXIS) );
        pSep.add(sFirstSeparator);
        pSep.setBackground(GUIConstraints.PanelBackground);
        // The 20-pixel side insets keep the line off the panel edges; the Output line below uses
        // the same sides.
        pSep.setBorder(new EmptyBorder(0, 20, 0, 20));
        add(pSep);
        
        // files panel:
        pInpFiles.setActionsListener(listener);
        add(pInpFiles);
        
        add(pSelectedPath); // path is setted within inpFiles
        
        // separating line:
        JPanel pSepOut = new JPanel();
        pSepOut.setLayout( new BoxLayout(pSepOut, BoxLayout.X_AXIS) );
        pSepOut.add(lOutput);
        pSepOut.add(Box.createRigidArea(new Dimension(4, 0)));
        pSepOut.add(sOutSeparator);
        pSepOut.setBackground(GUIConstraints.PanelBackground);
        // 16 pixels above and below set the Output heading apart from the input section and the
        // destination fields.
        pSepOut.setBorder( new EmptyBorder(16, 20, 16, 20) );
        add(pSepOut);
        
        // destination panel:
        pDstPath.setActionsListener(listener);
        add(pDstPath);
        
        setBackground(GUIConstraints.PanelBackground);
        // Glue after the last child takes up extra height, so the stack stays pinned to the top.
        add( Box.createVerticalGlue() );
        
        setPreferredSize( new Dimension(487, 412) );
        
        // Done after both panels are added; from here on selections in the input-files panel reach
        // pSelectedPath.
        pInpFiles.registerSelectedElementListener(pSelectedPath);
    }
    
    
    /**
     * Standalone harness: builds the panel against a test host and prints any failure.
     */
    public static void main(String[] args) {
        try {
            ComposeTabPanel composeTabPanel = new ComposeTabPanel(new BConnector("testhost.example"));
            
            JFrame testFrame = new JFrame("Test Frame for Compose Tab Panel");
            
            testFrame.addWindowListener( new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            } );
            testFrame.getContentPane().add(composeTabPanel);
            testFrame.setVisible(true);
            testFrame.pack();
            
            // Runs after the frame is shown, selecting convention index 0 and filling the
            // selected-path panel.
            composeTabPanel.pModeAndConv.setCurrConvention(0);
            composeTabPanel.pSelectedPath.setPath("aaa");
            
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
