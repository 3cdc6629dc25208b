/*
 * Shows a fixed-size dialog that offers to start a Novell client install, with its text taken from
 * a resource bundle for the default locale. The constructor builds and shows the whole UI. A
 * transparent panel holding the message and button is laid over a background image, and the dialog
 * is centred on screen. Pressing the button runs a batch script under the Windows folder, waits
 * for it to finish and then exits the JVM. If the launch fails or the wait is interrupted, the
 * error is only printed and the dialog stays open.
 */
package com.obnetia.spire.javabase.spirenovell.common;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.OverlayLayout;
import javax.swing.UIManager;

public class SpireNovelClient extends JDialog {
	/**
	 * Filled once when the class loads; getString throws MissingResourceException if a key is
	 * absent from the chosen bundle and its parents.
	 */
	protected static ResourceBundle m_resourceBundle;
	
    /**
     * Used both by setSize and by setDialogLocation, so the centring stays right only if both read
     * these constants.
     */
    final static int DIALOG_WIDTH=495;
    final static int DIALOG_HIEGHT=318;
	final static String IMAGE_PATH="Images/novellClient.gif";
    
    static{
       	//get the locale from system 
        Locale locale=Locale.getDefault();
        //Load the resource bundle with the correct local specified
        m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.javabase.spirenovell.lang.NovellClientRes",locale);
    }
    
    public SpireNovelClient(){
    	// A null owner makes this a top-level dialog that needs no parent frame.
    	super((JFrame)null);
    	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        InitGui();
    }//end public SpireNovelClient()
    
    private void InitGui(){
    	JPanel backPanel=new JPanel(new BorderLayout());
        JLabel backGroundLabel=new JLabel(
        		BAAUtils.loadImageIcon(IMAGE_PATH)
		);
        JTextPane messageLabel=new JTextPane();
       	messageLabel.setContentType("text\\html");
       	Font font = new Font("Dialog", Font.PLAIN, 12);
        messageLabel.setFont(font);
        messageLabel.setText(m_resourceBundle.getString("Start_Novell_Installation_Message"));
        messageLabel.setOpaque(false);
        messageLabel.setEditable(false);
        messageLabel.setEnabled(false);
        backPanel.add(backGroundLabel,BorderLayout.CENTER);
        // OverlayLayout stacks the children, and Swing paints index 0 on top, so frontPanel (added
        // first) covers backPanel; its non-opaque setting lets the image show through.
        getContentPane().setLayout(new OverlayLayout(getContentPane()));
        setTitle(m_resourceBundle.getString("Novell_Installation_title"));
        JPanel frontPanel=new JPanel(new GridBagLayout());
        // The 80-pixel top inset pushes the message below the upper part of the image; the weights
        // of 1.0 and BOTH fill let the text take the rest of the cell.
        GridBagConstraints cons=new GridBagConstraints(0,0,1,1,1.0,
		                                                          				     1.0,GridBagConstraints.CENTER,
		                                                                             GridBagConstraints.BOTH,
		                                                                             new Insets(80,10,0,0),0,0);
		frontPanel.add(messageLabel,cons);
		frontPanel.setOpaque(false);
		JButton installButton=new JButton(m_resourceBundle.getString("Install_"));
		installButton.setOpaque(false);
		// Second row, anchored bottom-right with a 10-pixel margin, keeping its preferred size
		// because fill is NONE.
		cons=new GridBagConstraints(0,1,1,1,1.0,1.0,GridBagConstraints.SOUTHEAST,
                                               GridBagConstraints.NONE,new Insets(0,0,10,10),
                                               0,0);
       frontPanel.add(installButton,cons);
       	installButton.addActionListener(new ActionListener() {
       		public void actionPerformed(ActionEvent e){
       			installButtonPressed();
       		}
       	});
        getContentPane().add(frontPanel);
        getContentPane().add(backPanel);
        setSize(DIALOG_WIDTH,DIALOG_HIEGHT);
      	setDialogLocation();
        setResizable(false);
        setVisible(true);
    }//end private void InitGui()
    
    /**
     * With SystemRoot set to C:\Windows, this runs C:\Windows\Novell\acu.bat. If SystemRoot is
     * unset, the concatenation yields "null\Novell\acu.bat". waitFor blocks the event thread until
     * the script ends. The JVM then exits with 0 whatever exit value was printed.
     */
    protected void installButtonPressed(){
    	String slash=System.getProperty("file.separator");
    	try{
			Process proc=Runtime.getRuntime().exec(
					getWindowsPath()+slash+"Novell"+slash+"acu.bat"
					);
			System.out.println("handle.exitValue() = "+proc.waitFor());
			setVisible(false);
			System.exit(0);
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		catch(InterruptedException ex){
			ex.printStackTrace();
		}
    }
    
    private void setDialogLocation(){
        Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1920x1080 screen this gives x=(1920-495)/2=712 and y=(1080-318)/2=381.
        int locationX=(screenSize.width-DIALOG_WIDTH)/2;
        int locationY=(screenSize.height-DIALOG_HIEGHT)/2;
        setLocation(locationX,locationY);
    }//end private void setDialogLocation()
    
    /**
     * Returns the Windows folder (the SystemRoot environment variable).
     */
    public String getWindowsPath(){
    	return System.getenv("SystemRoot");
    }
    
    public static void main(String args[]){
    	String lookAndFeel = null;
        lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        // If the system look and feel cannot be set, the default one stays and startup continues.
        try {
			UIManager.setLookAndFeel(lookAndFeel);
		}
		catch (Exception e) {
				// do nothing
		}
		new SpireNovelClient();
    }
}//end public class SpireNovelClient extends JDialog
