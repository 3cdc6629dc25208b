/*
 * Swing panel that stacks a PSPrvGenPropertiesPanel above a right-aligned strip holding one Apply
 * button. Values go into the widgets through initWidgets and come back out through
 * getWidgetsValues, and each call is passed on to the inner panel with its exceptions printed. An
 * Apply click is passed on to the single registered listener as an ActionEvent whose command is
 * ACTION_APPLY. main builds a test frame from "inProp.properties" and prints the saved parameter
 * string when the window closes.
 */
package com.obnetia.brisque.javaFE.operations.psPreviewDlg;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * This is the main panel for the PS Preview. Basically, it is a panel 
 * that hosts the Ps Prv Gen panel.
 * The only interesting point in it is that it has the button panel, 
 * which is common to all panels, thus it is implemented here.
 */

public class PSPreviewPropertiesPanel extends JPanel {
	
	/**
	 * Created by initializeTabbedPane, which every constructor calls before touching this field.
	 */
	PSPrvGenPropertiesPanel		psPreviewPanel;
	BTabbedPane					tabbedPane	= new BTabbedPane();
	BRoundButton				bApply		= new BRoundButton("Apply");
	/**
	 * Holds at most one listener; addButtonListener replaces any previous one.
	 */
	ActionListener				globalListener = null;
	
	public static final String ACTION_APPLY = "Apply";
    public static final String ACTION_HIRES = "hiRes";

	
	/** Creates the PS Preview panel
	 */
	public PSPreviewPropertiesPanel(PSPreviewPropertiesParams params) {
		// initializeTabbedPane must run first because it creates the inner panel; unlike
		// initWidgets, this call has no try/catch, so its exceptions reach the caller.
		initializeTabbedPane();
		psPreviewPanel.initWidgets(params);
	}

	/** Creates the PS Preview panel
	 */
	public PSPreviewPropertiesPanel() {
		initializeTabbedPane();
	}	
	
	/** Init the widgets with the parameters 
	 * @param params PS Preview parameters object. 
	 */
	public void initWidgets(PSPreviewPropertiesParams params) {
		try {
			psPreviewPanel.initWidgets(params);
		} catch (Exception exc) {
			exc.printStackTrace();
			System.err.println("Failed to Init Widgets of Preview Properties panel");
		}
	}
	/**
	 * Assembles params from the widgets
	 * @param params PS Preview parameters object to be filled with data from widgets
	 */
	public void getWidgetsValues(PSPreviewPropertiesParams params) {
		// The two reads use separate try blocks, so a failure in getValuesFromUI still lets
		// getValues run.
		try {
			psPreviewPanel.getValuesFromUI(params);
		} catch (Exception exc) {
			exc.printStackTrace();
			System.err.println("Failed to Take Results of Preview Properties panel");
		}

		try {
			psPreviewPanel.getValues(params);
		} catch (Exception exc) {
			exc.printStackTrace();
			System.err.println("Failed to Take Results of Preview Properties panel");
		}
	}

    public void setCropRectangle(Rectangle2D newCropParam) {
    	try{
			// The rectangle's Y and height are logged as the H values, and its X and width as the
			// W values.
			System.out.println("Crop. recevied values: offsetH " + newCropParam.getY() + " offsetW " + newCropParam.getX() + " sizeH " + newCropParam.getHeight() + " sizeW "  + newCropParam.getWidth());
	    	this.psPreviewPanel.setCropRectangle(newCropParam);
    	} catch (Exception exc)	{
    		System.err.println("PSPreviewPropertiesPanel: failed to set new cropParam");
    		exc.printStackTrace();
    	}
    }
     
     private void initializeTabbedPane() {
         try {
            psPreviewPanel = new PSPrvGenPropertiesPanel();
            
		    // Cell (0,0) with no weight and horizontal fill; the same constraints object is reused
		    // below with gridy incremented to place the buttons under the inner panel.
		    GridBagConstraints masterConstraints = new GridBagConstraints(0,0,
						                                1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
						                                 new Insets(0, 0, 0, 0), 0, 0);
		    this.setLayout(new GridBagLayout());
		    this.setBackground(GUIConstraints.PanelBackground);
		    this.add(psPreviewPanel, masterConstraints);
		    
		    // ---- adding buttons panel
		    bApply.setNature(1);
		    bApply.addActionListener(new ActionListener(){
		        public void actionPerformed(ActionEvent ae) {
		            applyButtonPressed_actionPerformed(ae);
		        }
            });
		    
		    JPanel buttonsPanel = new JPanel();
		    buttonsPanel.setBackground(GUIConstraints.ButtonsPanelBackGr);
		    // The strip copies the inner panel's preferred width at construction time and has a
		    // fixed height of 40 pixels, so later size changes of the inner panel do not resize
		    // it.
		    buttonsPanel.setMaximumSize(new Dimension(psPreviewPanel.getPreferredSize().width, 40));
		    buttonsPanel.setMinimumSize(new Dimension(psPreviewPanel.getPreferredSize().width, 40));
		    buttonsPanel.setPreferredSize(new Dimension(psPreviewPanel.getPreferredSize().width, 40));
		    
		    // Right-aligned layout with 14-pixel horizontal and 12-pixel vertical gaps between
		    // components.
		    buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 14, 12));
		    buttonsPanel.add(bApply);

		    masterConstraints.gridy++;
		    this.add(buttonsPanel,masterConstraints);

         } catch (Exception exc) {
             exc.printStackTrace();
             System.out.println("failed to init ps preview panels");
         }
     }

	/** **************************** BUTTONS LISTENERS ************************* */

	protected void applyButtonPressed_actionPerformed(ActionEvent e) {
		// Without a registered listener the click is ignored; otherwise the event has this panel
		// as its source and id 0.
		if (globalListener!=null){
			globalListener.actionPerformed(new ActionEvent(this, 0, ACTION_APPLY));
		}
	}
     

	/**
	 * Add listener for notification of user's interaction w. the buttons.
	 */
	public void addButtonListener(ActionListener listener) {
		// Replaces rather than adds, so only the last registered listener is notified.
		globalListener = listener;
	}
	public void removeButtonListener() {
		globalListener = null;
	}
	
	/** Testing method
	 */
	public static void main(String[] args) {
		// The combo box UI class name is registered before any widget is created so that the
		// panel's combos can pick it up.
		UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
		try {
		     JFrame frame = new JFrame("Test Frame for PS Preview");
			 final PSPreviewPropertiesPanel panel = new PSPreviewPropertiesPanel();
			 Properties prop = BAAUtils.loadProperties("inProp.properties");
			 final PSPreviewPropertiesParams params = new PSPreviewPropertiesParams();
			
			 params.loadFromString(BUtils.propertiesToString(prop));
			 panel.initWidgets(params);
			 frame.addWindowListener(new WindowAdapter() {
			 	public void windowClosing(WindowEvent e) {
			 	    // On close the widget values are read back, the serialized parameters are
			 	    // printed and the JVM exits.
			 	    panel.getWidgetsValues(params);
				    System.out.println(params.saveToString());
			 	    System.exit(0);
			 	}
			 });
			 
			 frame.getContentPane().add(panel);	 
			 frame.setVisible(true);	
		     frame.pack();		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
