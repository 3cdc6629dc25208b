/*
 * Builds a fixed-size preferences panel with four two-choice radio groups. It loads the user's
 * saved choices from the server during construction and writes them back when OK is pressed. The
 * constructor's order matters: the groups must exist before load selects values in them, and the
 * buttons are added last. Loading and saving both send the same BCmdGetSetPreferences object
 * through BConnector to the "BAppServer" agent, and each time the field is replaced with the
 * command the connector returns. Choices are stored as four decimal strings of selected indices,
 * in display, navigator, zero point and marks update order.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.previewPreferences;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetPreferences;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * class PreviewPreferencesPanel
 *
 *
 * This class describes the Preview Preferences Dialog
 *
 */
public class PreviewPreferencesPanel extends JPanel
{
    //
    // Constants
    //
	protected static final String PREVIEW_PREF = "PreviewPrefs";
	protected static final String AGENT_KEY = "BAppServer";
	
	/**
	 * Set through setAppInternalFrame when the panel is hosted as an application. While it is
	 * null, close falls back to disposing a top-level JFrame.
	 */
	private BInternalFrame bIFrame = null;
	
	// Preview preferences buttons groups
    private PreviewRadioButtonGroup diplayModeGroup = null;
    private PreviewRadioButtonGroup navigatorModeGroup = null;
    private PreviewRadioButtonGroup zeroLocationGroup = null;
    private PreviewRadioButtonGroup marksUpdateGroup = null;

    /**
     * Created in the constructor and replaced by each execute result, so state left by load
     * carries over into save.
     */
    private BCmdGetSetPreferences cmd = null;
    private BCenter bCenter = null;
    private BConnector bConnector = null;

    public PreviewPreferencesPanel(BCenter bCenter)
    {
    	this.bCenter = bCenter;
    	bConnector = this.bCenter.getConnector();
        // Falls back to an empty user name when the center cannot supply one, so the command can
        // still be created.
        String userName = "";
        try {
        	userName = this.bCenter.getUserName();
        }
        catch (Exception e) {
        	System.out.println("There is no user name");
        }
        cmd = new BCmdGetSetPreferences(userName);
        setBackground(PreviewPreferencesGlobals.PanelBackground);
    	
        // With a null layout, every child is placed by setBounds using values from
        // PreviewPreferencesGlobals.
        setLayout(null);
    	
        // Minimum, maximum and preferred sizes are all 310 by 250, so pack and the host keep the
        // panel at that size.
        setMinimumSize(new Dimension(PreviewPreferencesGlobals.BasicPanelWidth, PreviewPreferencesGlobals.BasicPanelHeight));
        setMaximumSize(new Dimension(PreviewPreferencesGlobals.BasicPanelWidth, PreviewPreferencesGlobals.BasicPanelHeight));
        setPreferredSize(new Dimension(PreviewPreferencesGlobals.BasicPanelWidth, PreviewPreferencesGlobals.BasicPanelHeight));
    	
        setBackground(PreviewPreferencesGlobals.PanelBackground);
    	
        // load selects entries in the groups created here, so it has to come after this call.
        addRadioButtons();
        
        load();

        addButtonPart();

    }
    
    public void setAppInternalFrame(BInternalFrame iFrame)
    {
    	bIFrame = iFrame;
    }
    
    private void addRadioButtons()
    {
        int componentX = 0;
        int componentY = 0;

        JPanel groups = new JPanel();
        
        groups.setLayout(null);
        // The sub-panel spans the full width and the top 210 pixels, leaving 40 pixels below for
        // the separator and buttons.
        groups.setBounds(componentX, componentY, PreviewPreferencesGlobals.BasicPanelWidth, PreviewPreferencesGlobals.SubPanelHeight);
        groups.setBackground(PreviewPreferencesGlobals.SubPanelBackground);

        componentX = PreviewPreferencesGlobals.AvailableAreaLeft;
        componentY = PreviewPreferencesGlobals.AvailableAreaTop;
        
        BLabel l1 = new BLabel("Default Display Mode:");
        l1.setBounds(componentX, componentY, PreviewPreferencesGlobals.FirstStaticTextWidth,PreviewPreferencesGlobals.ButtonHeight);
        groups.add(l1);

        String options[] = {"Preview", "Page Frame"};
        diplayModeGroup = new PreviewRadioButtonGroup(options);
        // The group's x is the label's left edge plus the label's width: 20 + 110 = 130.
        diplayModeGroup.setBounds(componentX+l1.getWidth(), componentY, PreviewPreferencesGlobals.RadioGroupWidth, PreviewPreferencesGlobals.RadioGroupHeight);
        
        groups.add(diplayModeGroup);
        // componentY steps 10, 60, 110, 160 and ends at 210 after the fourth row.
        componentY += (PreviewPreferencesGlobals.RadioGroupHeight+PreviewPreferencesGlobals.RadioGroupStep);

        BLabel l2 = new BLabel("Navigator Mode:");
        l2.setBounds(componentX, componentY, PreviewPreferencesGlobals.FirstStaticTextWidth,PreviewPreferencesGlobals.ButtonHeight);
        groups.add(l2);

        String options1[] = {"Preview", "Page Frame"};
        navigatorModeGroup = new PreviewRadioButtonGroup(options1);
        navigatorModeGroup.setBounds(componentX+l2.getWidth(), componentY, PreviewPreferencesGlobals.RadioGroupWidth, PreviewPreferencesGlobals.RadioGroupHeight);
        groups.add(navigatorModeGroup);
        componentY += (PreviewPreferencesGlobals.RadioGroupHeight+PreviewPreferencesGlobals.RadioGroupStep);
        
        BLabel l3 = new BLabel("Zero Point Location:");
        l3.setBounds(componentX, componentY, PreviewPreferencesGlobals.FirstStaticTextWidth,PreviewPreferencesGlobals.ButtonHeight);
        groups.add(l3);

        String options2[] = {"Top Left", "Bottom Left"};
        zeroLocationGroup = new PreviewRadioButtonGroup(options2);
        zeroLocationGroup.setBounds(componentX+l3.getWidth(), componentY, PreviewPreferencesGlobals.RadioGroupWidth, PreviewPreferencesGlobals.RadioGroupHeight);
        groups.add(zeroLocationGroup);
        componentY += (PreviewPreferencesGlobals.RadioGroupHeight+PreviewPreferencesGlobals.RadioGroupStep);
 
        BLabel l4 = new BLabel("Marks Update:");
        l4.setBounds(componentX, componentY, PreviewPreferencesGlobals.FirstStaticTextWidth,PreviewPreferencesGlobals.ButtonHeight);
        groups.add(l4);

        String options3[] = {"Update Marks Library", "Don't Update Marks Library"};
        marksUpdateGroup = new PreviewRadioButtonGroup(options3);
        marksUpdateGroup.setBounds(componentX+l4.getWidth(), componentY, PreviewPreferencesGlobals.RadioGroupWidth, PreviewPreferencesGlobals.RadioGroupHeight);
        groups.add(marksUpdateGroup);
        componentY += (PreviewPreferencesGlobals.RadioGroupHeight+PreviewPreferencesGlobals.RadioGroupStep);
        
        BHorizontalSeparator button_separator = new BHorizontalSeparator();
        // At this point componentY is 210, so the 2-pixel separator sits just under the sub-panel.
        // It is added to this panel, not to groups.
        button_separator.setBounds(0, componentY, PreviewPreferencesGlobals.BasicPanelWidth, 2);
        add(button_separator);

        add(groups);
    }
        
    private void addButtonPart()
    {
        // OK goes at x = 310 - 10 - 60 = 240 and y = 250 - 10 - 20 = 220, in the bottom-right
        // corner.
        int componentX = PreviewPreferencesGlobals.BasicPanelWidth-PreviewPreferencesGlobals.AvailableAreaRight-PreviewPreferencesGlobals.ButtonWidth;
        int componentY = PreviewPreferencesGlobals.BasicPanelHeight-PreviewPreferencesGlobals.AvailableAreaBottom-PreviewPreferencesGlobals.ButtonHeight;
        //------------------------------------------------------------
        // OK button
		BRoundButton okButton = new BRoundButton("OK");
        okButton.setBounds(componentX, componentY, PreviewPreferencesGlobals.ButtonWidth, PreviewPreferencesGlobals.ButtonHeight);
        okButton.setMnemonic('O');
        okButton.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent e){
	        	// Actions run when the button is activated by mouse, mnemonic or keyboard.
	        	save();
	            // close runs even if saving failed, because save catches and prints its own
	            // exceptions.
	            close();
	        }
        });
        add(okButton);
		
		//------------------------------------------------------------
        componentX -= (PreviewPreferencesGlobals.ComponentIndentionY+PreviewPreferencesGlobals.ButtonWidth);
		// Cancel sits one button width plus a 6-pixel gap to the left of OK: 240 - (6 + 60) = 174.
		BRoundButton cancelButton = new BRoundButton("Cancel");
        cancelButton.setBounds(componentX, componentY, PreviewPreferencesGlobals.ButtonWidth, PreviewPreferencesGlobals.ButtonHeight);
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent e){
	            // Closes without saving, so the current radio selections are dropped.
	            close();
	        }
        });
        add(cancelButton);
    }

    private void load()
    {
        try {
            // If execute throws, cmd keeps the object built in the constructor, and the list below
            // is read from that object.
            cmd = (BCmdGetSetPreferences)bConnector.execute(cmd,
                                                            AGENT_KEY);
            System.out.println("Execute status "+cmd.getCompletionStatus());
        }
        catch(Exception e) {
        	e.printStackTrace();
        }	
    	// Any entry past the list's length defaults to index 0. For example, {"1","0"} selects
    	// Page Frame, Preview, Top Left and Update Marks Library. A non-numeric entry makes
    	// parseInt throw NumberFormatException, which is not caught here and escapes the
    	// constructor.
    	String[] userList = cmd.getUserList(PREVIEW_PREF);
        diplayModeGroup.setSelectedIndex(userList.length < 1 ? 0 : Integer.parseInt(userList[0]));
        navigatorModeGroup.setSelectedIndex(userList.length < 2 ? 0 : Integer.parseInt(userList[1]));
        zeroLocationGroup.setSelectedIndex(userList.length < 3 ? 0 : Integer.parseInt(userList[2]));
        marksUpdateGroup.setSelectedIndex(userList.length < 4 ? 0 : Integer.parseInt(userList[3]));
    }

    final void save()
    {
        // The index order here must match the order load reads the values back.
        String[] preferences = new String[4];
        
        preferences[0] = Integer.toString(diplayModeGroup.getSelectedIndex());
        preferences[1] = Integer.toString(navigatorModeGroup.getSelectedIndex());
        preferences[2] = Integer.toString(zeroLocationGroup.getSelectedIndex());
        preferences[3] = Integer.toString(marksUpdateGroup.getSelectedIndex());
        
        // These flags are set on the same command object load used, before it is sent again.
        cmd.setLoad(false);
        cmd.setUser(true);
        cmd.setSaveData(PREVIEW_PREF, null, preferences);
        try {
            cmd = (BCmdGetSetPreferences)bConnector.execute(cmd,
            											    AGENT_KEY);
            System.out.println("Execute status "+cmd.getCompletionStatus());
        }
        catch(Exception e) {
        	e.printStackTrace();
        }
    }

    final void close()
    {
    	// When hosted as an application, the internal frame closes itself.
    	if (bIFrame != null) {
    		bIFrame.closeBInternalFrame();
    	}
    	else {
	        // Relies on the panel sitting in a JFrame's content pane, as in main, where the root
	        // pane's parent is that frame.
	        JFrame frame = (JFrame)getRootPane().getParent();
    	    frame.dispose();
    	}
    }
	
	// This is for local testing 
	public static void main(String[] args)
    {
        try {
        	BCenter center = new BCenter("testhost.example");
            JFrame frame = new JFrame("Test Frame");
            PreviewPreferencesPanel panel = new PreviewPreferencesPanel(center);
			frame.addWindowListener(
				new WindowAdapter(){
					public void windowClosing(WindowEvent e){
						System.exit(0);
					}
				}
			);
            frame.getContentPane().add(panel);
            frame.setVisible(true);
            // pack runs after setVisible, so the shown frame is then sized to the panel's
            // preferred 310 by 250.
            frame.pack();
        }
        catch(Exception e) {
        	e.printStackTrace();
        }
    }

}
