/*
 * Wraps SpotDB_panel in a JFrame that acts as a resource-center resource type. initResourceType
 * builds the panel, getResourceComponent hands it out, save flushes it and onClose releases it,
 * each delegating to the panel and doing nothing when it has not been built. Run on its own
 * through main, the frame enters a test mode. In that mode it registers UI delegate class names,
 * adds Done and Refresh bars, builds the panel without resource-center utilities and shows itself.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class SpotDB_dlg
	extends JFrame
	implements ResourceTypeInterface
{
	//**-- Attributes --**//
	private SpotDB_panel panelSpotDB = null;
	/**
	 * Set only by the testing constructor and passed to SpotDB_panel, which then opens its own
	 * test connection instead of asking rcUtils for one.
	 */
	private boolean test = false;
	
	
	//**-- Constructors --**//
	public SpotDB_dlg() {
	}
	
	public SpotDB_dlg(boolean testMode) {
		this();
		// test must be set before testInit runs, because initResourceType passes it on to the
		// panel.
		test = testMode;
		if (testMode)
			testInit();
	}

	
	//**-- Methods --**//
	public void onClose() {
		if (panelSpotDB != null)
			panelSpotDB.onClose();
	}
			
	protected void finalize()
		throws Throwable
	{
		if (panelSpotDB != null)
			panelSpotDB.finalize();
		super.finalize();
	}
	
	public void initResourceType(RCUtils rcUtils) {
		BConnector con = null;
		if (rcUtils != null)
			con = rcUtils.getConnector();
		else {	//test run
			try {
				con = new BConnector("spotdb-test.example");
			} catch (InstantiationException ex) {
				System.out.println("InstantiationException");
				ex.printStackTrace();
			}
		}
		
		// Replaces any panel built by an earlier call.
		panelSpotDB = new SpotDB_panel(rcUtils, test);
	}
	
	public JComponent getResourceComponent() {
		return panelSpotDB;
	}
	
	public boolean save() {
		if (panelSpotDB != null)
		{
			panelSpotDB.onClose();
			// Transient messages are closed before saving. The result is the panel's save result,
			// or true when no panel was ever built.
			return panelSpotDB.doneExecute();
		}
		return true;
	}
	
	
	
	
	
	//*******************************************************************************
	// Test or Debug Support
	//*******************************************************************************
	protected void testInit() {

		UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
		UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");
		
		uiInit();
		
		// A null rcUtils makes both this method and the panel take their test-connection paths.
		initResourceType(null);
		if (panelSpotDB != null) {
			panelSpotDB.setBorder(BorderFactory.createEtchedBorder());
			getContentPane().add(panelSpotDB);
		}
		
		// Shown last so the frame appears with the panel and both button bars already in place.
		setVisible(true);	//Final command
	}
	
	protected void uiInit() {
		
		// Closing the test window ends the whole JVM, as do both test buttons below.
		addWindowListener( new WindowAdapter() {
			public void windowClosing( WindowEvent e ) {
				System.exit(0);
				}
			} );
        JButton doneButton = new JButton(" Done ");
        doneButton.setBackground( Color.lightGray );
        doneButton.setForeground( Color.black );
        doneButton.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {		
				System.exit(0);
				}
        	}  );

        JButton refreshButton = new JButton(" Refresh ");
        refreshButton.setBackground( Color.lightGray );
        doneButton.setForeground( Color.black );
        refreshButton.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {		
				System.exit(0);
				}
        	}  );
        
        JPanel buttomPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        buttomPanel.setBackground( Color.gray );
        buttomPanel.add( doneButton );
        getContentPane().add( buttomPanel, "South" );

        
        JPanel topPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        topPanel.setBackground( Color.gray );
        topPanel.add( refreshButton );
        getContentPane().add( topPanel, "North" );
        
        setSize( 716, 600 );    
	}

    public static void main( String[] params )
    {
        new  SpotDB_dlg(true);
    }
}
