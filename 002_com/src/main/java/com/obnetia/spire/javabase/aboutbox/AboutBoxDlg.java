/*
 * Modal About dialog that paints a background image and shows the version, the date and a list of
 * updates; for the c2d product it is 50 px taller and also shows licenses plus the printer name
 * and version. The constructor lays out the components at absolute positions, then evaluateValues
 * fills them once, either from the SERVER_INFO group of the CONFIGURATION document or, when TEST
 * is set, from fixed sample values. values_evaluated stops later setVisible() calls from reading
 * the values again; setVisible() centres the dialog and shows it.
 */
package com.obnetia.spire.javabase.aboutbox;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SList;
import com.obnetia.spire.javabase.aboutbox.test.Testable;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The <code>AboutBoxDlg</code>  implements About Box
 * 
*/
public class AboutBoxDlg extends JDialog implements AboutBox, Testable {		
	/**
	 * Loaded for the default locale when the class is initialized.
	 */
	static ResourceBundle res =	ResourceBundle.getBundle("com.obnetia.spire.javabase.aboutbox.lang.AboutBoxRes");
	
	/**
	 * Shared by every dialog and used both for sizing and for centring.
	 */
	private static int	WIDTH = 477;
	/**
	 * Not final: the constructor adds 50 for the c2d product.
	 */
	private int	HEIGHT = 492; 
	
	/**
	 * Content panel with a null layout; every label and scroll pane is placed on it by absolute
	 * bounds, over the painted image.
	 */
	private Background 		  back = new Background(); 
	
	private JLabel	l_date = new JLabel();
	private JLabel	l_version = new JLabel();	
	private JLabel	date = new JLabel();
	private JLabel	version = new JLabel();
	
	private JLabel	l_updates = new JLabel();
    private JLabel	l_licenses = new JLabel();
    
    private SList		list_updates = new SList();
    private SList		list_licenses = new SList();

    private DefaultListModel model_updates = new DefaultListModel();
    private DefaultListModel model_licenses = new DefaultListModel();    
  
    private JScrollPane scroll_updates = new JScrollPane();
    private JScrollPane scroll_licenses = new JScrollPane();

    /**
     * These "n_a" defaults stay in place for any value that evaluateValues does not reach.
     */
    private String version_val = res.getString("n_a");
    private String date_val = res.getString("n_a");

    /**
     * When true, evaluateValues uses fixed sample values instead of reading the configuration.
     */
    private boolean TEST = false;

    /**
     * Set at the end of evaluateValues, whether or not reading succeeded.
     */
    private boolean values_evaluated = false;
    
    private boolean isC2D = false; 

    private JLabel l_printerName = new JLabel();
    
    private JLabel printerName = new JLabel();
    
    private JLabel l_printerVersion = new JLabel();
    
    private JLabel printerVersion = new JLabel();
    
    private String printerName_val= res.getString("n_a");
    
    private static final String printerVersionPrefix = "IOT ";
    //eg. IOT 8.23.5
    private String printerVersion_val= res.getString("n_a");
    
    /**
     * For c2d the height becomes 492+50=542, the value column moves from x=235 to 245 and the
     * scroll panes narrow from 228 to 218 px, so both still end at x=463.
     */
    public AboutBoxDlg(JFrame parent) {
        super(parent, res.getString("About"), true);
        String product = SpireProduct.getProduct();
        int xRight = 235;
        int xWidthScroll = 228; 
        
        if(product!=null && product.equals("c2d")){
            HEIGHT+=50;
            isC2D = true;
            xRight = 245;
            xWidthScroll = 218; 
            
        }

      
    	setSize(WIDTH, HEIGHT);
        getContentPane().setLayout(new BorderLayout());

        getContentPane().add(back, BorderLayout.CENTER);
        setResizable(false);
        
    	back.setLayout(null);
        
        l_version.setBounds(145, 250, 90, 20);
        l_version.setText(res.getString("Version_"));
        
        version.setBounds(xRight, 250, 200, 20);
        
        l_date.setBounds(145, 266, 90, 20);
        l_date.setText(res.getString("Date_"));
        
        date.setBounds(xRight, 266, 200, 20);
        
        l_updates.setText(res.getString("Updates_"));
        
        l_licenses.setText(res.getString("Licenses_")); 

        l_printerName.setText(res.getString("PrinterName_"));
        l_printerVersion.setText(res.getString("PrinterVersion_"));
        
        list_updates.setModel(model_updates);
        // Selection colours equal the normal colours, so selecting an entry shows no highlight and
        // the lists read as plain text.
        list_updates.setSelectionBackground(list_updates.getBackground());
    	list_updates.setSelectionForeground(list_updates.getForeground());
        // The vertical bar is always shown and the horizontal bar never, so entries wider than the
        // pane are cut off.
        scroll_updates.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scroll_updates.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scroll_updates.getViewport().add(list_updates);
        
        list_licenses.setModel(model_licenses);
        list_licenses.setSelectionBackground(list_licenses.getBackground());
    	list_licenses.setSelectionForeground(list_licenses.getForeground());
        scroll_licenses.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scroll_licenses.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scroll_licenses.getViewport().add(list_licenses);
        // In the c2d layout the licenses take the row at y=282 and updates move down to y=330,
        // followed by the printer rows; otherwise the license and printer components are never
        // added, and updates take y=282.
        if (isC2D) {
        	l_licenses.setBounds(145, 282, 90, 20);
            scroll_licenses.setBounds(xRight, 285, xWidthScroll, 41);
        	l_updates.setBounds(145, 330, 90, 20);        
        	scroll_updates.setBounds(xRight, 332, xWidthScroll, 41);
        	l_printerName.setBounds(145, 375, 90, 20);
            printerName.setBounds(xRight, 375, 200, 20);
            l_printerVersion.setBounds(145, 391, 90, 20);
            printerVersion.setBounds(xRight, 391, 200, 20);
            back.add(l_licenses);
            back.add(scroll_licenses);
            back.add(l_printerName);
            back.add(printerName);
            back.add(l_printerVersion);
            back.add(printerVersion);
        } else {
        	l_updates.setBounds(145, 282, 90, 20);
        	
            scroll_updates.setBounds(xRight, 285, 228, 41);
        }

        
        back.add(l_version);
        back.add(l_date);

        back.add(version);
        back.add(date);

        back.add(l_updates);
        back.add(scroll_updates);   
        
        // values_evaluated is still false here, so the values are filled before the dialog is
        // first shown.
        if(!values_evaluated)
        	evaluateValues();
        
        // Runs after all components exist; any exception is only printed, so the dialog is still
        // built.
        setTestabilityIDs();
    }

    /**
     * set component names (testability IDs)
     */
    private void setTestabilityIDs() {
        try {
            setName(AboutBoxIDsDefs.aboutBoxDlg.getID());
            scroll_updates.setName(AboutBoxIDsDefs.updatesScrollPane.getID());
            scroll_licenses.setName(AboutBoxIDsDefs.licensesScrollPane.getID());            
            list_updates.setName(AboutBoxIDsDefs.updatesList.getID());
            list_licenses.setName(AboutBoxIDsDefs.licensesList.getID());            
        } catch (Exception ex){
            System.err.println("!!! AboutBoxDlg: setTestabilityIDs exception caught: ");
            System.err.println(ex.getMessage());
        }

    }
    
    /**
     * show dialog
     */
    public void setVisible() {
    	// This no-argument overload is separate from setVisible(boolean): it fills values if
    	// needed, centres, validates and then calls setVisible(true).
    	if(!values_evaluated)        
    		evaluateValues();
    
      	// On a 1920x1080 screen a non-c2d dialog lands at x=(1920-477)/2=721 and
      	// y=(1080-492)/2=294.
      	Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog on the screen using its HEIGHT, enlarged for c2d.
		setBounds(	(screen.width - WIDTH) / 2,
					(screen.height - HEIGHT) / 2,
					WIDTH,
					HEIGHT);
		// validate, not validateTree: the JDK now requires the tree lock for validateTree and
		// throws IllegalStateException without it
		validate();
        this.setVisible(true);
    }

    /**
     * evaluateValues reads TEST only when it runs, and it runs only while values_evaluated is
     * false.
     */
    public void runTest() {
        TEST = true;
        setVisible();
    }

    /**
     * Paints one of two preloaded images; setRegularImage and setEImage switch between them and
     * repaint.
     */
    private class Background extends JPanel {
    	/**
    	 * Both images load when the Background is constructed, that is, when the dialog's fields
    	 * are initialized.
    	 */
    	private Image image_r =	BAAUtils.loadImageIcon("Images/spire_about.jpg").getImage(); 
    	private Image image_e =	BAAUtils.loadImageIcon("Images/spire_about_e.jpg").getImage(); 
    	private Image image =	image_r; 
    	
    	public Background() {}
    	
    	public void setRegularImage(){
    		image =image_r; 
    		System.out.println("AboutBox: setting regular image "+image); 
    		repaint(); 	
    	}
    	
    	public void setEImage(){
    		image =image_e; 
    		System.out.println("AboutBox: setting e image "+image); 
    		repaint(); 	
    	}
    	
        /**
         * Draws the current image at the origin at its natural size; a null image draws nothing.
         */
        @Override
        protected void paintComponent(Graphics g) {
    		System.out.println("AboutBox: paintComponent image "+image); 
        	if (image != null) {
        		g.drawImage(image, 0, 0, this);
        	}
        }
    }
    
	/**
	 * Any exception on the configuration path goes to the outer catch, so values not yet assigned
	 * keep "n_a" and the labels are still set below.
	 */
	private void evaluateValues(){
		if (TEST){  
			version_val = "Product Version d35";
			date_val = "June 16, 2004";
			model_licenses.addElement("Personalization");
			model_licenses.addElement("Workflow");
			
			model_updates.addElement("Update 1");                
			model_updates.addElement("Update 2");                
			model_updates.addElement("Update 3");
            
            printerName_val = "DocuColor260";
            int majorVersion = 8, minorVersion = 23, patchLevel=5;
            printerVersion_val = printerVersionPrefix +majorVersion+"."+minorVersion +"."+patchLevel;
            
		} 
		else { 
    		try {
                System.out.println("AboutBox evaluateValues() called"); 
                ConfigurationDocBean bean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
                IDataGroup group = bean.GetCurrentInfoForGroup("SERVER_INFO");
                
                // The value is split on '@': "A@B" gives version "A" and date "B"; without an '@'
                // the second nextToken throws, date stays "n_a" and updates and later values are
                // skipped.
                String ver_date = group.getIDataParamByName("CreoVersion").getStringValue();
                	
                System.out.println("AboutBox: ver_date " + ver_date); 
                StringTokenizer token = new StringTokenizer(ver_date, "@");
                version_val = token.nextToken();
                date_val = token.nextToken();
				// DFEPlatform is optional; its own try keeps a missing parameter from aborting the
				// rest of the reading.
				String dfe_platform = null;
				try
				{
					dfe_platform = group.getIDataParamByName("DFEPlatform").getStringValue();
				}
				catch(Exception ex)
				{
					System.out.println("No DFEPlatform received."); 
					//Supress the exception
				}

				System.out.println("AboutBox: DFEPlatform is: "+ dfe_platform ); 
				
				// "SuperMicro" in any letter case selects the e image, another non-null value
				// leaves the current image, and null restores the regular image.
				if(dfe_platform !=null) {
					if(dfe_platform.equalsIgnoreCase("SuperMicro"))
						back.setEImage(); 
				} else
					back.setRegularImage(); 
                
				// rewind starts the group at its first parameter, then nextIDataParam is read
				// until it returns null; only parameters named "Update" are listed.
				IDataGroup up = group.getIDataGroupByName("CreoUpdates");
				
				if (up != null){
					up.rewind();
					for (;;) {
						IDataParam param = up.nextIDataParam();
						if (param == null){
								break;
						}
							
						if (param.getName().equals("Update")){
							String update_val = param.getStringValue();
							model_updates.addElement(update_val);
						}
					}
					
				}
                
				// Licenses and printer information are read only for c2d, because only that layout
				// shows them.
				if(isC2D){
                    IDataGroup lc = group.getIDataGroupByName("License");
                    
                    if (lc != null){
                        lc.rewind();
                        for (;;) {
                            IDataParam param = lc.nextIDataParam();
                            if (param == null){
                                    break; 
                            }
                                
                            if (param.getName().equals("LicenseInfo")){
                                String license_val = param.getStringValue();
                                model_licenses.addElement(license_val);
                            }
                        }                    
                    }

                    String PrinterInfoGroupName = "PrinterInfo";
                    IDataGroup printerInfo = group.getIDataGroupByName(PrinterInfoGroupName);
                    if (printerInfo != null){

                        printerInfo.rewind();
                        // If any of the three version numbers fails, the trace is printed and
                        // printerVersion_val keeps "n_a", while the printer name already read
                        // stays; for example 2, 0 and 1 give "IOT 2.0.1".
                        printerName_val = printerInfo.getIDataParamByName("Type").getStringValue();
                        try {
                            int majorVersion = printerInfo.getIDataParamByName("MajorVersion").getIntValue();
                            int minorVersion = printerInfo.getIDataParamByName("MinorVersion").getIntValue();
                            int patchLevel = printerInfo.getIDataParamByName("PatchLevel").getIntValue();
                            
                            printerVersion_val = printerVersionPrefix +majorVersion+"."+minorVersion +"."+patchLevel;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }                                       

                    } else {
                        System.err.println("AboutBox: "+PrinterInfoGroupName+" group not found in SERVER_INFO");
                    }
                }
			} 
    		catch (Exception e) {
                e.printStackTrace();

			}
		}
		
        // Runs after either path, so the labels show whatever was reached, with "n_a" elsewhere.
        version.setText(version_val);
        date.setText(date_val);

        printerName.setText(printerName_val);
        printerVersion.setText(printerVersion_val);
        // Set even after a failed read, so later setVisible() calls do not try again.
        values_evaluated = true; 
    }	
}
