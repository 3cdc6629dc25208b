package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import com.obnetia.brisque.common.preview.previewData.ActionData;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.utils.JobDataLogic;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <P>
 * <B>ElementPropertiesPalette.java</B>
 * <P name="description">
 * Tabbed palette showing the properties of the selected elements.<BR>
 * The Elements Properties Palette tabs:<BR>
 * a.	Parameters: position, crop, offset, relative to, rotate.<BR>
 * b.	S&amp;R: step and repeat settings.<BR>
 * c.	Marks: bleed, crop marks, registration marks, labels and sets.<BR>
 *
 **/
public class ElementPropertiesPalette extends BTabbedPane {

	/**
	 * These codes index actionTypeStr, and isMyActionType groups them by tab: 0-7 Parameters, 8-23
	 * S&R, 24-31 Marks. Keep the X_NSTEP and X_BLEED boundaries in step with that grouping.
	 */
	public static final int X_POS        = 0;
	public static final int Y_POS        = 1;
	public static final int X_CROP       = 2;
	public static final int Y_CROP       = 3;
	public static final int X_OFFSET     = 4;
	public static final int Y_OFFSET     = 5;
	public static final int RELATIVE_TO  = 6;

	public static final int ROTATE       = 7;
	public static final int X_NSTEP      = 8;
	public static final int Y_NSTEP      = 9;
	public static final int MARK_PLACEMENT = 10;
	public static final int STEP_OPTIONS = 11;
	public static final int SR_DIRECTION = 12;
	public static final int WRAP         = 13;
	public static final int INTAGLIO     = 14;
	public static final int X_GAP     	 = 15;
	public static final int Y_GAP		 = 16;
	public static final int STEP         = 17;
	public static final int X_DISPOFFSET = 18;
	public static final int Y_DISPOFFSET = 19;
	public static final int X_INTAG      = 20;
	public static final int Y_INTAG      = 21;
	public static final int RADIUS       = 22;
	public static final int UPPER_LEFT   = 23;

	public static final int X_BLEED      = 24;
	public static final int Y_BLEED      = 25;
	public static final int CROP_MARKS   = 26;
	public static final int REGISTRATION_MARKS = 27;
	public static final int GRAYSCALE    = 28;
	public static final int LABEL_OPTIONS = 29;
	public static final int USER_LABEL   = 30;
	public static final int SETS_OPTIONS = 31;

	/** the Enable action: re-enables the palette instead of inserting a new action */
	public static final int MOVE_FROM_UNASSIGN = 32;

	/** "Horizontal" image icon */
	public static ImageIcon horImageIcon = null;

  	/** "Vertical" image icon */
  	public static ImageIcon verImageIcon = null;

	public static boolean isFromBrowser = false;

	/** measurement units */
	public static int units;

	private ElementTab     elementTab = null;
	private RepeatTab      repeatTab = null;
	private PageMarkTab    pageMarkTab = null;
	private LayoutData     layout = null;
	private Vector         elems = null;
	private int			   tableIndex = 0;
	/**
	 * This is static and shared by all palettes, with one entry per selected element. addAction
	 * and the enable check read only index 0.
	 */
	static 	boolean[]      unassignElem = null;
	ChangeListener changeListener = null;
	/**
	 * Indexed by the type constants above, and MOVE_FROM_UNASSIGN (32) has no entry. Because X/Y
	 * pairs share a name, lookups find the first one, e.g. "Gap" gives 15.
	 */
	private String[] actionTypeStr = new String[] { "Position", "Position", "Crop", "Crop",
													"Offset", "Offset", "Relative To", "Rotate",
													"No. of Steps", "No. of Steps", "Mark Placement", "Step in", "S&R Direction", "Wrap",
													"Intaglio", "Gap", "Gap", "Step", "Disspacement Offset", "Disspacement Offset",
													"Intaglio", "Intaglio", "Radius", "Upper Left",
													"Bleed", "Bleed", "Crop Marks", "Registration Marks",
													"Grayscale", "Label Options", "User Label", "Sets option"
												};

	/**
	 * Creates a Palette for the given selected elements.
	 * @param job
	 * @param layout the layout the elements belong to
	 * @param elems  the selected elements
	 * @param units
	 */
	public ElementPropertiesPalette(String job, LayoutData layout, Vector elems, int units){

		// units is static, so the latest palette's units apply to initField everywhere.
		this.units = units;
		this.setMode(0);

		ClassLoader classLoader = getClass().getClassLoader();
		// The icons are static, so each new palette reloads them for all instances.
		horImageIcon = new ImageIcon(classLoader.getResource("images/Horizontal.gif"));
		verImageIcon = new ImageIcon(classLoader.getResource("images/Vertical.gif"));

		unassignElem = null;
		System.out.println("ARRAY SIZE = " + elems.size());
		if (elems != null) {
			unassignElem = new boolean[elems.size()]; // value of all "false"
		}
		this.layout = layout;
		this.elems = elems;

		// The array always has at least one slot, so the tabs never get an empty array. With no
		// elements it holds a single null.
		ElementData[] datas = new ElementData[Math.max(elems.size(), 1)];
		for (int i=0; i<elems.size(); i++) {
			datas[i] = (ElementData) elems.get(i);
		}
		if (elems.size() == 0) {
			datas[0] = null;
		}

		elementTab = new ElementTab(this.layout, datas);
		addTab(" Parameters ", elementTab);
		elementTab.setParentListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				addAction((((AddActionEvent)e).getType()));
			}
		});

		repeatTab = new RepeatTab(datas);
		repeatTab.setParentListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				addAction((((AddActionEvent)e).getType()));
			}
		});
		addTab(" S&R ", repeatTab);

		pageMarkTab = new PageMarkTab(job, datas);
		pageMarkTab.addMarkTabListener(elementTab);
		addTab(" Marks ", pageMarkTab);
		pageMarkTab.setParentListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				addAction( ( ((AddActionEvent)e).getType()) );
			}
		});

		// enable or disable the whole of the palette depending on the first element's unassigned status
		if (unassignElem.length>0) { // this just prevents Exceptions
			// The palette is disabled only when the first element is marked unassigned. Here all
			// entries start false, so it starts enabled.
			setEnabled(unassignElem[0]?false:true);
		}

		changeListener = new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent changeEvent) {
				// Only the Parameters tab is refreshed when its tab is selected.
				if (getSelectedIndex() == 0) {
					elementTab.updateView();
				}
			}
		};
		addChangeListener(changeListener);

	}

 	/**
 	 * Updates all the values in this palette <BR>
 	 * Works only if the palette was already created <BR>
 	 * @param layout
 	 * @param elems
 	 * @param units
 	 */
 	public void update(LayoutData layout, Vector elems, int units) {
		this.units = units;
		this.layout = layout;
		this.elems = elems;

		// Same rebuild as in the constructor; it resets every element to assigned.
		if (elems != null) {
			unassignElem = new boolean[elems.size()]; // value of all "false"
		}

		ElementData[] datas = new ElementData[Math.max(elems.size(), 1)];
		for (int i=0; i<elems.size(); i++) {
			datas[i] = (ElementData) elems.get(i);
		}
		if (elems.size() == 0) {
			datas[0] = null;
		}

		elementTab.update(this.layout, datas);
		repeatTab.update(datas);
		pageMarkTab.update(datas);

		// enable or disable the whole of the palette depending on the first element's unassigned status
		if (unassignElem.length>0) { // this just prevents Exceptions
			setEnabled(unassignElem[0]?false:true);
		}

		// A disabled palette falls back to tab 0. Otherwise the tab from the last isMyActionType
		// match is reselected, so call that method first to reopen the action's tab.
		tableIndex = isEnabled()?tableIndex:0;
		setSelectedIndex(tableIndex);

	}

 	  /**
 	   * Add an ElementTabEventListener to the ElementTab.
 	   *
 	   * @param l ElementTabEventListener - event listener
 	   */
 	  public void addChangeElementTabListener (ElementTabEventListener l) {
 	  	elementTab.addChangeElementTabListener(l);
 	  }

	  /**
	   * remove ElementTabEventListener from ElementTab
	   *
	   * @param l ElementTabEventListener - event listener
	   */
 	  public void removeChangeElementTabListener (ElementTabEventListener l) {
 		elementTab.removeChangeElementTabListener(l);
 	  }


	  /**
	   * Detaches the listeners the tabs and this palette installed.
	   */
	  public void removeListeners(){
		elementTab.removeListeners();
		pageMarkTab.removeListeners();
		repeatTab.removeListeners();
		removeChangeListener(changeListener);
	  }

 	  /**
 	   * Add an PlateMarkTabEventListener to the PageMarkTab.
 	   *
 	   * @param l PlateMarkTabEventListener - event listener
 	   */
 	  public void addMarkTabListener (PlateMarkTabEventListener l) {
 		pageMarkTab.addMarkTabListener(l);
 	  }

 	  /**
 	   * remove PlateMarkTabEventListener from PageMarkTab
 	   *
 	   * @param l PlateMarkTabEventListener - event listener
 	   */
 	  public void removeMarkTabListener (PlateMarkTabEventListener l) {
 		pageMarkTab.removeMarkTabListener(l);
 	  }

 	  /**
 	   * Add an RepeatTabEventListener to the RepeatTab.
 	   *
 	   * @param l RepeatTabEventListener - event listener
 	   */
 	  public void addRepeatTabListener (RepeatTabEventListener l) {
 		repeatTab.addRepeatTabListener (l);
 	  }

 	  /**
 	   * remove RepeatTabEventListener from RepeatTab
 	   *
 	   * @param l RepeatTabEventListener - event listener
 	   */
 	  public void removeRepeatTabListener (RepeatTabEventListener l) {
 		repeatTab.removeRepeatTabListener(l);
 	  }


	/**
	 * Checks whether the given action type is handled by this palette.<BR>
	 * If the result is "true" then the "tableIndex" value is set with the tab of the action<BR>
	 * -> 0 for the ElementTab<BR>
	 * -> 1 for the RepeatTab<BR>
	 * -> 2 for the PageMarkTab<BR>
	 * @param actionType
	 * @return boolean
	 */
	public boolean isMyActionType(String actionType) {
		// The match is exact and case-sensitive, and the first match wins. For example, "Intaglio"
		// matches 14 and selects tab 1.
		for (int i=0; i<actionTypeStr.length; i++) {
			if (actionType.equals(actionTypeStr[i])) {

				if (i<X_NSTEP) {
					tableIndex = 0; // when action is one of:
									//	X_POS, Y_POS, X_CROP, Y_CROP, X_OFFSET, Y_OFFSET, RELATIVE_TO, ROTATE
				} else if (i<X_BLEED) {
					tableIndex = 1; // when action is one of:
									// X_NSTEP ... UPPER_LEFT
				} else {
					tableIndex = 2;
					// when action is one of:
					// X_BLEED, Y_BLEED, CROP_MARKS, REGISTRATION_MARKS,
					// GRAYSCALE, LABEL_OPTIONS, USER_LABEL, SETS_OPTIONS
				}

				return true;
			}
		}

		return false;
	}

	public Vector getAllSelectedElems(){
		return elementTab.getAllSelectedElems();
	}

	public void setEnable(boolean state){
		elementTab.setEnable(state);
		repeatTab.setEnable(state);
		pageMarkTab.setEnable(state);
	}

	private void addAction(int type){
		// Requires at least one entry in unassignElem. While the first element is unassigned,
		// nothing happens, MOVE_FROM_UNASSIGN included.
		if (!unassignElem[0]) {
			if (type != MOVE_FROM_UNASSIGN) {
				// One action covers all selected elements and is typed by its display name.
				ActionData actionData = new ActionData(elems);
				actionData.setType(actionTypeStr[type]);
				layout.insertAction(actionData);
			}
			else {
				 // show the content of the palette
				setEnabled(true);
			}
		}
	}

	/**
	 * Two values count as equal within 0.001. For example, 1.0004 equals 1.0 but 1.002 does not.
	 */
	protected static boolean theSame(double d1, double d2) {
		return (Math.abs(d1 - d2) < 0.001);
	}

	/**
	 * An empty strValue marks mixed values, and doubleValue is then ignored.
	 */
	protected static void showValue(BUnitTextField unitTextField, String strValue, double doubleValue) {
		if (strValue.equals("")) {
			// set the empty text with the focus listener detached
			FocusListener focusListner = unitTextField.removeUnitTextFieldFocusListener();
			unitTextField.setText(strValue);
			unitTextField.addUnitTextFieldFocusListener(focusListner);
		} else {
			unitTextField.setValue(doubleValue);
		}
	}


	protected static void initField(BUnitTextField numField) {
		if (units == 1) {
			numField.init(1, -5000, 5000, 3);
		} else {
			numField.init(0, -5000, 5000, 3);
		}
		numField.setUnit(units);
		numField.setToolTipText("");
		numField.setHorizontalAlignment(JTextField.RIGHT);
	}

	/**
	 * Truncates rather than rounds to PaletteGlobals.Precision digits after the point. For
	 * example, 1.23456 becomes "1.234" and 2.5 stays "2.5".
	 */
	protected static String convert2String(double num){
		String result = Double.toString (num);
		int pointIndex = result.indexOf('.');
		if (pointIndex > 0){
			int requiredPrecision = PaletteGlobals.Precision;
			int maxCharToIndex = pointIndex + requiredPrecision + 1;
			if (maxCharToIndex < result.length()) {
				// crop the new length value in to leave only wanted digits
				result = result.substring(0, maxCharToIndex);
			}
		}
		return result;
	}


	/**
	 * Removes every focus and key listener on the field, including ones that other code added.
	 */
	public static void removeTextFieldListeners(JTextField textField){
		FocusListener[] fl = textField.getFocusListeners();
		for (int i=0; i<fl.length; i++) {
			textField.removeFocusListener(fl[i]);
		}
		KeyListener[] kl = textField.getKeyListeners();
		for (int i=0; i<kl.length; i++) {
			textField.removeKeyListener(kl[i]);
		}
	}


	/**
	 * Manual test entry point. It needs the named job to load and exits the JVM when the window
	 * closes.
	 */
	public static void main(String[] args){

		try {
			JobDataLogic jobLogic = new JobDataLogic("syslab");

			String jobName1 = "/dataVolumes/syslab.1.0/jobsWithThumbnails/testImpoThumbs.job";
		  	String[] jobsV1 = {jobName1};
        	LayoutData layout = jobLogic.loadJob(jobsV1).layoutAt(0);

			Vector elems = new Vector();

			elems.add(layout.pageAt(1));
			ElementPropertiesPalette palette = new ElementPropertiesPalette("syslab", layout, elems, 1);
			palette.update(layout, elems, 1);

			JFrame frame = new JFrame ("Test Frame") ;

			frame.addWindowListener (new WindowAdapter () {
				public void windowClosing (WindowEvent e)
				{
					System.exit (0) ;
				}
			}) ;
			Container panel = frame.getContentPane() ;
			panel.add (palette) ;
			frame.setVisible (true) ;
			frame.pack();
			palette.isMyActionType("Step");
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}

}
