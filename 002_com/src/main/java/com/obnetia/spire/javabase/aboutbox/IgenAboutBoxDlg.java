/*
 * Shows a modal About dialog with software version, date, system configuration and a list of
 * updates, all laid out over a background image. The constructor places every label at fixed pixel
 * positions, and the values keep the localized not-available text until the first no-argument
 * setVisible call runs evaluateValues. That step either fills fixed test values, when runTest has
 * set TEST first, or reads the CONFIGURATION document's SERVER_INFO group. It runs only once per
 * dialog.
 */
package com.obnetia.spire.javabase.aboutbox;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SList;
import com.obnetia.spire.javabase.aboutbox.test.Testable;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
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

public class IgenAboutBoxDlg extends JDialog implements AboutBox, Testable
{
    /**
     * getBundle picks the AboutBoxRes subclass whose suffix matches the default locale, and the
     * bundle is loaded once for the class.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.javabase.aboutbox.lang.AboutBoxRes");

    private static final int WIDTH = 477;
    private static final int HEIGHT = 516;
    private Background back        = new Background();
    private JLabel l_date 	   = new JLabel();
    private JLabel l_version   = new JLabel();
    private JLabel l_configuration = new JLabel();
    private JLabel l_updates   = new JLabel();
    private JLabel date        = new JLabel();
    private JLabel version     = new JLabel();
    private JLabel configuration = new JLabel();
    private SList list;
    private DefaultListModel model;
    private JScrollPane scroll;
    /**
     * Starts as the not-available text, so any value the configuration read never reaches stays
     * that way on screen.
     */
    private String version_val = res.getString("n_a");
    private String date_val = res.getString("n_a");
    private String igen_conf = res.getString("n_a");
    /**
     * Read only inside evaluateValues, so it must be set before the first setVisible call to have
     * any effect.
     */
    private boolean TEST = false;
    /**
     * Guards evaluateValues, because a second run would append the updates to the list model
     * again.
     */
    private boolean values_evaluated = false;

    public IgenAboutBoxDlg(JFrame parent)
    {
    	super(parent, res.getString("About"), true);
    	list = new SList();
    	model = new DefaultListModel();
    	scroll = new JScrollPane();
    	setSize(WIDTH, HEIGHT);
    	getContentPane().setLayout(new BorderLayout());
        getContentPane().add(back, BorderLayout.CENTER);
        setResizable(false);
        // With no layout manager, the setBounds calls below are absolute pixels inside the image
        // panel: labels sit at x 160, values at x 330, and rows are 12 px apart starting at y 247.
        back.setLayout(null);
        l_version.setBounds(160, 247, 160, 14);
        l_version.setText(res.getString("IGen_Version_"));
        version.setBounds(330, 247, 130, 14);
        l_date.setBounds(160, 259, 160, 14);
        l_date.setText(res.getString("Date_"));
        date.setBounds(330, 259, 130, 14);
        l_configuration.setBounds(160, 271, 160, 14);
        l_configuration.setText(res.getString("iGen_Configuration"));
        configuration.setBounds(330, 271, 130, 14);
        l_updates.setBounds(160, 285, 80, 14);
        l_updates.setText(res.getString("Updates_"));
        list.setModel(model);
        // Selection colours match the normal ones, so clicking an update shows no highlight.
        list.setSelectionBackground(list.getBackground());
        list.setSelectionForeground(list.getForeground());
        scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scroll.getViewport().add(list);
        scroll.setBounds(250, 287, 210, 38);
        back.add(l_version);
        back.add(l_date);
        back.add(l_configuration);
        back.add(configuration);
        back.add(version);
        back.add(date);
        back.add(l_updates);
        back.add(scroll);
        setTestabilityIDs();
    } // Constructor

    /**
     * Names the dialog, scroll pane and list from AboutBoxIDsDefs; any exception is printed to
     * standard error and construction goes on.
     */
    private void setTestabilityIDs ( )
    {
        try
        {
            this.setName(AboutBoxIDsDefs.aboutBoxDlg.getID());
            scroll.setName(AboutBoxIDsDefs.updatesScrollPane.getID());
            list.setName(AboutBoxIDsDefs.updatesList.getID());

        }
        catch (Exception ex)
          {
            System.err.println("!!! IgenAboutBoxDlg: setTestabilityIDs exception caught: ");
            System.err.println(ex.getMessage());
          }
    } // setTestabilityIDs

    public void setVisible()
    {
    	if(!values_evaluated)
    	{
    		evaluateValues();
    	}

         // On a 1024 by 768 screen the dialog lands at x (1024-477)/2 = 273 and y (768-516)/2 =
         // 126, using integer division.
         Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
          // centering on the screen
         this.setBounds((screen.width - WIDTH) / 2, (screen.height - HEIGHT) / 2, WIDTH, HEIGHT);
         validate(); // validateTree needs the tree lock in the current JDK
         // The dialog is modal, so this call returns only after the dialog is closed.
         setVisible(true);
    } // setVisible

    /**
     * Has an effect only if the values have not yet been evaluated.
     */
    public void runTest ( )
    {
        TEST = true;
        setVisible();
    } // runTest

    private void evaluateValues()
    {
		if(TEST)
		{
			version_val = "Product Version d35";
			date_val = "June 16, 2004";
			igen_conf = "1.7";
		}
		else
		{
			// Any failure in this block, including a missing bean, group or parameter, is
			// swallowed, and whatever was assigned before it is kept.
			try
	    	{
				ConfigurationDocBean bean =
				    (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
				IDataGroup group = bean.GetCurrentInfoForGroup("SERVER_INFO");
				// version and date are stored together as "version@date"
				String ver_date = group.getIDataParamByName("CreoVersion").getStringValue();
				// "V@D" yields version V and date D, and tokens past the second are ignored; a
				// string with no @ throws on the second nextToken, leaving the version set and
				// everything after it at its default.
				StringTokenizer token = new StringTokenizer(ver_date, "@");
				version_val = token.nextToken();
				date_val = token.nextToken();
				igen_conf = group.getIDataParamByName("iGen3_SysConfig").getStringValue();
				// Updates are optional; without this group the list stays empty.
				IDataGroup up = group.getIDataGroupByName("CreoUpdates");
				if(up != null)
				{
					up.rewind();
					do
				    {
						// Pulling stops at the first null, and only parameters named exactly
						// Update are added, in the order returned.
						IDataParam param = up.nextIDataParam();
						if( null == param )
							break;

						if( param.getName().equals("Update") )
						{
							String update_val = param.getStringValue();
							model.addElement(update_val);
						}	
					} while(true);
				}
	    	}
	    	catch(Exception e)
	    	{
	    	}
		}
		// Runs after both branches and after a swallowed failure, so the labels show whatever
		// values were reached.
		version.setText(version_val);
		date.setText(date_val);
		configuration.setText(igen_conf);
		// Set even after a failure, so a failed read is not retried on later calls.
		values_evaluated = true;
    }

    /**
     * Panel that paints the about image at its top-left corner at its own size, beneath the
     * positioned child components.
     */
    private class Background extends JPanel
  	{
          private Image image;

          public Background()
          {

	  		//load the image when constructing Background
      		image = BAAUtils.loadImageIcon("Images/spire_about.jpg").getImage();

		} //	Background

          protected void paintComponent(Graphics g)
          {
              g.drawImage(image, 0, 0, this);
          } // paintComponent
   	} //	BackgroundPanel
} // IgenAboutBoxDlg
