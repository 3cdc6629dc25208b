/*
 * Shows the output job name in an editable field and the job path in a read-only field with a
 * browse button, on a two-row GridBagLayout. The button fires
 * ACTION_DST_PATH_BROWSER_BUTTON_PRESSED only after setActionsListener has run; the listener then
 * writes the chosen directory back through setDstPath. The panel fixes its height at 66 pixels
 * while reporting unlimited width, so in the parent's vertical BoxLayout it fills the width but
 * never grows taller.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

class DstPathPanel extends JPanel {
    
    BLabel lJobName = new BLabel("Job Name:");
    BTextField tfJobName = new BTextField("");
   
    BLabel lJobPath = new BLabel("Job Path:");
    BTextField tfJobPath = new BTextField("");
    BPathButton btDstBrowser = new BPathButton();
    
    public DstPathPanel() {
        try {
            initWidgets();
        }
        catch (Exception e) {
            System.err.println("Failed to init DstPathPanel widgets");
            e.printStackTrace();
        }
    }
    
    /**
     * Both the listener and the command are needed: the command string is what
     * CommonActionListener matches on.
     */
    public void setActionsListener(ActionListener listener) {
        btDstBrowser.addActionListener(listener);
        btDstBrowser.setActionCommand(ActionListenerConsts.ACTION_DST_PATH_BROWSER_BUTTON_PRESSED);
    }
    
    public void initWidgets() {
        
        // non editable tfJobPath:
        tfJobPath.setEditable(false);
        
        setLayout( new GridBagLayout() );
        
        // lJobName:
        add(lJobName, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 26, 0, 4), 0, 0));
        
        // Row 0: the name field takes extra width (weightx 1) but keeps 90 pixels free on its
        // right, so it ends short of the browse button's column in row 1.
        add(tfJobName, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 90), 0, 0));
        
        // tfJobPath with button:
        add(lJobPath, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 26, 0, 4), 0, 0));
        
        // Spans columns 1 and 2 with weightx 1, so the button in column 3 stays at its preferred
        // width at the right edge.
        add(tfJobPath, new GridBagConstraints(1, 1, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 4), 0, 0));
        
        // forced button height:
        btDstBrowser.setPreferredSize( new Dimension( btDstBrowser.getPreferredSize().width, 20 ) );
        // Copying the adjusted preferred size into min and max pins the button at 20 pixels high
        // whichever size the layout asks for.
        btDstBrowser.setMaximumSize(btDstBrowser.getPreferredSize());
        btDstBrowser.setMinimumSize(btDstBrowser.getPreferredSize());
        
        
        add(btDstBrowser, new GridBagConstraints(3, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 20), 0, 0));
        
        setBackground(GUIConstraints.PanelBackground);
        setBorder( new EmptyBorder(0, 0, 20, 0) );
    }
    
    /**
     * Integer.MAX_VALUE width lets the parent BoxLayout give this panel all available width, while
     * the height is fixed at 66.
     */
    public Dimension getPreferredSize() {
        return new Dimension(Integer.MAX_VALUE, 66);
    }
    
    /**
     * Max and min return the same size as preferred, so BoxLayout can neither stretch nor shrink
     * the height.
     */
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }
    
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
    
    public void setDstName(String theName) {
        tfJobName.setText(theName);
    }
    
    public String getDstName() {
        return tfJobName.getText();
    }
    
    public void setDstPath(String thePath) {
        tfJobPath.setText(thePath);
    }
    
    public String getDstPath() {
        return tfJobPath.getText();
    }
    
}
