/*
 * Builds a fixed-size panel for editing a preview grid's origin and increment, fills it from the
 * user's server-side preferences when built, and writes the values back when OK is pressed.
 * Components are placed by absolute bounds, and the running field y is moved down by addGrid and
 * read by addCloseButtons, so the layout calls must stay in their constructor order. Preferences
 * travel as a four-string list under one key, ordered origin X, origin Y, increment X, increment
 * Y. A single command object in cmd is built once, replaced by the connector's result in load, and
 * then reused by save.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.gridPanel;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetPreferences;
import com.obnetia.brisque.javaFE.rpa.raster.ImpoRasterPreview;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class GridPanel extends JPanel {

	/**
	 * Key of the preference list; save passes the same text as a literal, so the two must change
	 * together.
	 */
	protected static final String PREVIEW_GRID = "PreviewGrid";
	protected static final String AGENT_KEY = "BAppServer";

	private BUnitTextField TF_incX = new BUnitTextField();
	private BUnitTextField TF_incY = new BUnitTextField();
	private BUnitTextField TF_orgX = new BUnitTextField();
	private BUnitTextField TF_orgY = new BUnitTextField();

	/**
	 * Running vertical position of the next component, starting at the top margin.
	 */
	private int y = GridGlobals.AvailableAreaTop;

	private BInternalFrame bIFrame = null;
	private BCmdGetSetPreferences cmd=null;
	private BCenter bCenter=null;
	private BConnector bConnector=null;
	ImpoRasterPreview rasterPreviewObj=null;

	/**
	 * @param bCenter a central connection to the server
	 * @param rasterPreviewObj the preview using this grid, may be null
	 */
	public GridPanel(BCenter bCenter, ImpoRasterPreview rasterPreviewObj) {

		this.bCenter=bCenter;
		// bCenter must not be null, since its connector is fetched at once.
		this.bConnector=this.bCenter.getConnector();
		String userName="";
		try{
		// A failing lookup is only logged, and the command is then built with the initial value.
		userName=this.bCenter.getUserName();
		}catch(Exception e){
			System.out.println("There is no user name");
		}

		if(rasterPreviewObj!=null)
		rasterPreviewObj.setGridPanel(this);

		// Must be set before addGrid runs, because initField reads the preview's units.
		this.rasterPreviewObj=rasterPreviewObj;

		cmd=new BCmdGetSetPreferences(userName);

		setBackground(GridGlobals.PanelBackground);
		setLayout(null);

		setMinimumSize(new Dimension(GridGlobals.BasicPanelWidth, GridGlobals.BasicPanelHeight));
		setMaximumSize(new Dimension(GridGlobals.BasicPanelWidth, GridGlobals.BasicPanelHeight));
		setPreferredSize(new Dimension(GridGlobals.BasicPanelWidth, GridGlobals.BasicPanelHeight));

		//incX
		BTextFieldFilter tf_incX = new BTextFieldFilter((char) (GridGlobals.Precision + '0'));
		// Each filter receives the precision as a digit character: with Precision 3, (char)(3 +
		// '0') is '3'.
		BTextFieldFilter tf_incY = new BTextFieldFilter((char) (GridGlobals.Precision + '0'));

		addGrid("Grid Increment:", TF_incX, tf_incX, TF_incY, tf_incY);

		y += 30;

		BTextFieldFilter tf_orgX = new BTextFieldFilter((char) (GridGlobals.Precision + '0'));
		BTextFieldFilter tf_orgY = new BTextFieldFilter((char) (GridGlobals.Precision + '0'));

		addGrid("Grid Origin:", TF_orgX, tf_orgX, TF_orgY, tf_orgY);

		// Runs after both field pairs exist, because initField resets every field to 0.0 and would
		// overwrite loaded values if it ran later.
		load();

		y += 30;

		BHorizontalSeparator sep = new BHorizontalSeparator();
		sep.setBounds(0, y, GridGlobals.BasicPanelWidth, 2);
		add(sep);

		// The buttons go below the separator, using y after the last 30-pixel step.
		addCloseButtons();

	}




	/**
	 * Sets reference to holder's frame
	 */
	public void setAppInternalFrame(BInternalFrame appIF) {

		bIFrame = appIF;
	}



	/**
	 * Adds to panel a text field and label
	 */
	private void addGrid(String lTit, BUnitTextField TF_X, BTextFieldFilter tf_X,
			BUnitTextField TF_Y, BTextFieldFilter tf_Y) {

		int x = GridGlobals.AvailableAreaLeft;

		BLabel lab = new BLabel(lTit);
		lab.setBounds(x, y, GridGlobals.FirstStaticTextWidth, GridGlobals.ButtonHeight);
		this.add(lab);

		// With the 80-pixel title label at x=10, the separator begins at x=90.
		x += lab.getWidth();
		y += GridGlobals.ComponentIndentionY;

		BHorizontalSeparator sep = new BHorizontalSeparator();
		// It spans to the right margin (270 - 90 - 10 = 170 pixels wide) and sits 3 pixels lower
		// so it lines up beside the label.
		sep.setBounds(x,y+3,GridGlobals.BasicPanelWidth - x - GridGlobals.AvailableAreaRight,GridGlobals.SeparatorHThickness);
		this.add(sep);

		y += GridGlobals.ButtonHeight;
		// Rows are indented to 10 + 4 + 10 = 24, so after the 80-pixel label each field starts at
		// x=104.
		x = GridGlobals.AvailableAreaLeft + GridGlobals.ComponentIndentionX + 10;

		lab = new BLabel("Horizontal:");
		lab.setBounds(x, y, 80, GridGlobals.ButtonHeight);
		x += lab.getWidth();
		this.add(lab);

		TF_X.setBounds(x, y, GridGlobals.EditTextWidth, GridGlobals.ButtonHeight);
		initField(TF_X, tf_X);

		this.add(TF_X);
		// The next row starts 26 pixels lower, and y is left at the top of the Vertical row.
		y += GridGlobals.ButtonHeight + 6;

		x=GridGlobals.AvailableAreaLeft + GridGlobals.ComponentIndentionX + 10;

		lab = new BLabel("Vertical:");
		lab.setBounds(x, y, 80, GridGlobals.ButtonHeight);
		x += lab.getWidth();
		this.add(lab);

		TF_Y.setBounds(x, y, GridGlobals.EditTextWidth, GridGlobals.ButtonHeight);
		initField(TF_Y, tf_Y);

	    this.add(TF_Y);
	}


	private void initField(BUnitTextField bField, BTextFieldFilter filter) {

		// A preview with units 0 gets the digit-limited document filter; in every other case,
		// including no preview, the field is set to the range -5000 to 5000 with Precision
		// decimals.
		if(rasterPreviewObj!=null && rasterPreviewObj.units==0){
    	bField.setDocument(filter);
		}else{
		bField.init(1,-5000.0,5000.0, GridGlobals.Precision);
	
		}
    	bField.setHorizontalAlignment(SwingConstants.RIGHT);
		if(rasterPreviewObj!=null)
        bField.setUnit(rasterPreviewObj.units);
        bField.setToolTipText("");
    	// Starts at zero; load later puts in the stored values.
    	bField.setValue(0.0);
	}




	private void addCloseButtons() {

		int xMax = GridGlobals.BasicPanelWidth;
		int yPos = y + 6;

		BRoundButton butt = new BRoundButton("OK");
		// OK ends 12 pixels from the right edge, spanning x=198 to 258.
		butt.setBounds(xMax -12 - GridGlobals.ButtonWidth, yPos, GridGlobals.ButtonWidth, GridGlobals.ButtonHeight);
		butt.setMnemonic('O');
		butt.addMouseListener(new MouseAdapter() {
			// save runs before the preview redraw, and the redraw runs before close, because close
			// clears rasterPreviewObj.
			public void mousePressed(MouseEvent e) {
				save();
				if(rasterPreviewObj!=null)
				rasterPreviewObj.redrawLayout();
				close();
			}
		});
		this.add(butt);

		butt = new BRoundButton("Cancel");
		// Cancel spans x=130 to 190, leaving an 8-pixel gap before OK.
		butt.setBounds(xMax -12 - GridGlobals.ButtonWidth*2 - 8, yPos, GridGlobals.ButtonWidth, GridGlobals.ButtonHeight);
		butt.setMnemonic('C');
		butt.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				close();
			}
		});
		this.add(butt);



	}




	/**
	 * Reads the same list without a panel and returns {orgX, orgY, incX, incY}, with 0.0 for each
	 * missing entry; for example, a list {"5.0","7.5"} gives {5.0, 7.5, 0.0, 0.0}. Unlike load, it
	 * does not replace zero increments with 20.
	 */
	public static double[] readDataFromServer(BCenter bCenter){

		String userName="";
		BCmdGetSetPreferences cmd=null;

		try{
		 userName=bCenter.getUserName();
		 cmd=new BCmdGetSetPreferences(userName);
		 cmd=(BCmdGetSetPreferences)bCenter.getConnector().execute(cmd,AGENT_KEY);
		}catch(Exception e){
			System.out.println("Error in readDataFromServer");
		}
		
		
		String[] usrLst=cmd.getUserList(PREVIEW_GRID);
		double[] retVal=new double[4];
		
		retVal[0]=usrLst.length<1?0.0:Double.parseDouble(usrLst[0]);
		retVal[1]=usrLst.length<2?0.0:Double.parseDouble(usrLst[1]);
		retVal[2]=usrLst.length<3?0.0:Double.parseDouble(usrLst[2]);
		retVal[3]=usrLst.length<4?0.0:Double.parseDouble(usrLst[3]);
		
		return retVal;
	}

	
	private void load(){

		try{
		// The connector returns the executed command, which replaces cmd and is reused by save.
		cmd=(BCmdGetSetPreferences)bConnector.execute(cmd,AGENT_KEY);
		System.out.println("Execute status "+cmd.getCompletionStatus());
		}catch(Exception  e){
			e.printStackTrace();;
		}

		String[] usrLst=cmd.getUserList(PREVIEW_GRID);
		// Indices 0 and 1 hold the origin, and 2 and 3 hold the increment, matching the order used
		// by save.
		TF_orgX.setValue(usrLst.length<1?0.0:Double.parseDouble(usrLst[0]));
		TF_orgY.setValue(usrLst.length<2?0.0:Double.parseDouble(usrLst[1]));
		TF_incX.setValue(usrLst.length<3?0.0:Double.parseDouble(usrLst[2]));
		TF_incY.setValue(usrLst.length<4?0.0:Double.parseDouble(usrLst[3]));
		
		//If there is no value for incX or incY
		// use the default one
		if(TF_incX.getValue()==0)
			TF_incX.setValue(20.0);
		if(TF_incY.getValue()==0)
			TF_incY.setValue(20.0);
			}


	/**
	 * Stores origin and increment (in mm) in the user's preferences on the server
	 */
	final void save() {
		// The list order must match the indices read by load and readDataFromServer.
		String[] saveString=new String[4];

		saveString[0]=Double.toString(TF_orgX.getMm());
		saveString[1]=Double.toString(TF_orgY.getMm());
		saveString[2]=Double.toString(TF_incX.getMm());
		saveString[3]=Double.toString(TF_incY.getMm());
		// The command returned by load is switched by these flags before it receives the new data.
		cmd.setLoad(false);
		cmd.setUser(true);
		cmd.setSaveData("PreviewGrid",null,saveString);

		try{
		cmd=(BCmdGetSetPreferences)bConnector.execute(cmd,AGENT_KEY);
		System.out.println("Execute status "+cmd.getCompletionStatus());
		}catch(Exception  e){
			e.printStackTrace();;
		}
		
		}



	/**
	  * Closes the frame holding this panel
	  */
	public void close() {
		// With no internal frame, as in main, the top-level JFrame holding the panel is disposed
		// instead.
		rasterPreviewObj=null;
		if (bIFrame!=null) {
			if (!bIFrame.isClosed()) {
				bIFrame.closeBInternalFrame();
			}
		}else{
			((JFrame)getRootPane().getParent()).dispose();
		}
	}

	    /**
	     * Returns <code>true</code> if the holding frame is closed, <code>false</code> otherwise.
	     * @return <code>true</code> if the holding frame is closed, <code>false</code> otherwise.
	     */
	    public boolean isClosed(){
	        // Needs setAppInternalFrame to have been called first, as does toFront.
	        return bIFrame.isClosed();
	    }

	    /**
	     * Brings the holding frame to the front.
	     */
	    public void toFront(){
	        bIFrame.toFront();
	    }

	/**
	 * Stand-alone run: the panel is built with no preview and shown in a plain JFrame, so close
	 * takes the dispose path.
	 */
	public static void main(String args[]){


		try {
		BCenter bc=new BCenter("testhost.example");

		JFrame frame = new JFrame("Test Frame");
		new Point2D.Double(10.0,10.0);

		GridPanel gp = new GridPanel(bc, null);

		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}

			public void windowClosed(WindowEvent e) {}
		});
		frame.getContentPane().add(gp);
		frame.setVisible(true);
		// pack sizes the frame around the panel's fixed preferred size of 270 by 205.
		frame.pack();

		}
    catch(Exception e){
		e.printStackTrace();
    }
	}

}
