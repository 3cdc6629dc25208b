/*
 * Builds a preflight settings view with two collapsible check sections: one for empty pages, and
 * one for page size with its fix and content alignment. It moves their state to and from string
 * page properties of a PreflightEditorDataObject. init creates the fields, the alignment list and
 * the two RootPanel nodes inside a NamesPanel wrapped by the scroll pane, so it must run before
 * save, initialize or setEnable use nodes. initialize loads controls and then runs a radio handler
 * so field editability matches the chosen mode; save writes them back. Node enable changes arrive
 * at checkEnable, which keeps a count and switches the icon of entry 6 in the CheckBoxList.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Information Panel.
 */
public class P_InformationPanel extends JPanel
							 implements PFC_Constants, RootPanelEnableListener {

	/**
	 * Holds both RootPanels; it is the view of jscrollpane, so callers show this panel through
	 * getScrollPane.
	 */
	private NamesPanel	namesPanel;

	/**
	 * The CheckBoxList
	 */
	private CheckBoxList list = null;
	private JScrollPane 	jscrollpane;
	/**
	 * The RootPanel nodes.
	 */
	private RootPanel[] nodes;
	/**
	 * Number of currently enabled clients; checkEnable keeps it at zero or above.
	 */
	private int enableRootPanels = 0;
	/**
	 * Alignment labels for pageAlignment; their order defines the index saved as PageAlignment.
	 */
	private Vector v = new Vector();

	/**
	 * Its action command is set to "1" in createSizePanel, so selectFix forwards its state to
	 * nodes[1].
	 */
	private BCheckBox	fixPageSize 	   = new BCheckBox( "Fix: Set page size to:" );
	/**
	 * Gets action command "0" in createFixOnlyVersionPanel, so selectFix forwards its state to
	 * nodes[0].
	 */
	private BCheckBox 	removeEmptyPages = new BCheckBox( "Fix: Remove empty pages" );
	/**
	 * rbCMYK1/rbCMYK2 pick the check mode and rbCMYK1fix/rbCMYK2fix pick the fix type;
	 * createSizePanel puts each pair in its own ButtonGroup.
	 */
	private BRadioButton
		rbCMYK1     = new BRadioButton ("Equal for all pages" ),
		rbCMYK2  	= new BRadioButton ("" ),
		rbCMYK1fix  = new BRadioButton ("Enclosing bounding box"),
		rbCMYK2fix    	= new BRadioButton ("");
	/**
	 * The X/Y fields are editable only in rbCMYK2 mode; the fix fields below are editable only in
	 * rbCMYK1 mode.
	 */
	PFCUnitTextField desiredPageSizeX = new PFCUnitTextField();
	PFCUnitTextField desiredPageSizeY = new PFCUnitTextField();
	/**
	 * Key listeners and rbCMYK2Selected copy the X/Y values into these fields, converted to
	 * points, whenever they are in range.
	 */
	PFCUnitTextField desiredPageSizeXfix  = new PFCUnitTextField();
	PFCUnitTextField desiredPageSizeYfix  = new PFCUnitTextField();


	private BComboBox pageAlignment;

	/**
	 * With no list, checkEnable still counts but changes no icon.
	 */
	public P_InformationPanel() {
		init();
	}
	public P_InformationPanel(CheckBoxList list) {
		this.list = list;
		init();
	}

	/**
	 * Worked example: two enables and then one disable leave the count at 1, so the icon stays
	 * II_FOLDER; only a count of 0 shows II_FOLDER_BLANK.
	 */
	public void checkEnable(boolean enable) {

		if( enable )  { // if add 1
			enableRootPanels++;
		} else {	// if remove 1
			// Extra disables, such as checkFix case 0 on a fresh panel, must not drive the count
			// negative.
			if( enableRootPanels > 0 )
				enableRootPanels--;
		}

		if( enableRootPanels == 0 ) { // Only if no more "clients" ...
			if( list != null ) {
				list.setNodeIcon( 6, PFC_Constants.II_FOLDER_BLANK );
			}
		} else { // Something is enabled, so....
			if( list != null ) {
				list.setNodeIcon( 6, PFC_Constants.II_FOLDER );
			}
			// On each enable the current radio handler runs again so field editability and the
			// fix-type buttons match the mode.
			if( enable ) {
				if( rbCMYK1.isSelected() )
					rbCMYK1Selected();
				else
					rbCMYK2Selected();
			}
		}
	}

	/**
	 * Converts to points and keeps the value only if it lies inside the field's inclusive range;
	 * otherwise the field default is used. Example: 100 mm gives 283.46…, which is in 18..14400
	 * and kept; 300 in gives 21600, so the default is used (630 for the X fields).
	 */
	private String getValue(PFCUnitTextField p) {
		String value;
		double d = p.getValue();
		String u = p.getUnit();
		// 2.8346456693 is 72/25.4, the points per millimetre; any unit other than "mm" or "in"
		// passes through unchanged.
		if (u.equals ("mm"))	{ d *= 2.8346456693; }
		else if (u.equals ("in"))	{ d *= 72; }
		if (d >= p.getMinimum() && d <= p.getMaximum())	{
			value = "" + d;
		} else {
			value = "" + p.getDefaultValue();
		}
		return value;
	}

	/*
	** Gets a double value of specified PFCUnitTextField.
	*/
	final double getPoints(PFCUnitTextField p) {
		// Same conversion as getValue but with no range check; callers test the range themselves.
		double d = p.getValue();
		String u = p.getUnit();
		if (u.equals ("mm"))	{ d *= 2.8346456693; }
		else if (u.equals ("in"))	{ d *= 72; }
		return (d);
	}
	/**
	 * The order matters: fields are set up before createSizePanel reads their preferred sizes, and
	 * namesPanel must exist before createPanel adds nodes to it.
	 */
	public void init() {

//	******* page size is not ******
		desiredPageSizeX.setRange (18, 14400);
		desiredPageSizeX.setDefaultValue (630);
		// Out-of-range input is accepted while typing; getValue and the copy code filter it later
		// by checking the range.
		desiredPageSizeX.setAllowOutOfRange (true);

		desiredPageSizeXfix.setRange (18, 14400);
		desiredPageSizeXfix.setDefaultValue (630);
		desiredPageSizeXfix.setAllowOutOfRange (true);

		desiredPageSizeY.setRange (18, 14400);
		desiredPageSizeY.setDefaultValue (810);
		desiredPageSizeY.setAllowOutOfRange (true);

		desiredPageSizeYfix.setRange (18, 14400);
		desiredPageSizeYfix.setDefaultValue (810);
		desiredPageSizeYfix.setAllowOutOfRange (true);

		// All four fields share the same unit index and precision, so copied values keep one
		// format.
		desiredPageSizeX.setUnit (2);
		desiredPageSizeXfix.setUnit (2);
		desiredPageSizeY.setUnit (2);
		desiredPageSizeYfix.setUnit (2);

		desiredPageSizeX.setPrecision (2);
		desiredPageSizeXfix.setPrecision (2);
		desiredPageSizeY.setPrecision (2);
		desiredPageSizeYfix.setPrecision (2);

		namesPanel = new NamesPanel();


		v.add(new String("Lower Left"));
		v.add(new String("Lower Right"));
		v.add(new String("Upper Left"));
		v.add(new String("Upper Right"));
		v.add(new String("Center"));
		v.add(new String("Scale to Fit"));

		pageAlignment = new BComboBox( v );

		// Index 1 becomes fixPageSize's action command and must equal the array slot of the page
		// size node below.
		JPanel p2 = createSizePanel(1);
		nodes = new RootPanel[2];
		// Index 0 links removeEmptyPages to nodes[0] through selectFix.
		nodes[0] = createPanel("Empty pages", createFixOnlyVersionPanel(removeEmptyPages, 0));
		// Registers this panel as the node's RootPanelEnableListener, the interface that declares
		// checkEnable.
		nodes[0].setParentListener(this);

		nodes[1] = createPanel("Page size is not", p2);
		nodes[1].setParentListener(this);

		// The scroll pane wraps namesPanel, not this panel, so this panel itself stays empty.
		jscrollpane = new JScrollPane( namesPanel );
		jscrollpane.getViewport().setBackground( TABLE_BG_COLOR );
	}

	public JScrollPane getScrollPane() {
		return jscrollpane;
	}

	/**
	 * Forwards the flag to each node's setGlocalEnable.
	 */
	public void setEnable( boolean enable ) {
		for (int i = 0; i < nodes.length; i++)
			nodes[i].setGlocalEnable( enable );
	}

	/**
	 * Unlocks the X/Y fields and locks the fix fields. It forces fix type rbCMYK2fix and disables
	 * rbCMYK1fix, then copies in-range point values into the fix fields so both pairs agree.
	 */
	private void rbCMYK2Selected ()
	{
		desiredPageSizeX.setEditable (true);
		desiredPageSizeY.setEditable (true);
		desiredPageSizeXfix.setEditable (false);
		desiredPageSizeYfix.setEditable (false);
		rbCMYK1fix.setEnabled (false);
		rbCMYK2fix.setSelected (true);

		double d = getPoints(desiredPageSizeX);
		if (d >= desiredPageSizeX.getMinimum() &&
		d <= desiredPageSizeX.getMaximum())
		 desiredPageSizeXfix.setValue ("" + d);
		d = getPoints(desiredPageSizeY);
		if (d >= desiredPageSizeY.getMinimum() &&
		d <= desiredPageSizeY.getMaximum())
		 desiredPageSizeYfix.setValue ("" + d);
	}

	/**
	 * Reverse of rbCMYK2Selected. It re-enables rbCMYK1fix but leaves the fix-type selection as it
	 * was.
	 */
	private void rbCMYK1Selected ()
	{
		desiredPageSizeX.setEditable (false);
		desiredPageSizeY.setEditable (false);
		desiredPageSizeXfix.setEditable (true);
		desiredPageSizeYfix.setEditable (true);
		rbCMYK1fix.setEnabled (true);
	}

	/**
	 * Report values come from getFix (0 means unchecked). PageSizeCheck is "0" for rbCMYK1, and
	 * PageSizeFixType is "0" for rbCMYK2fix.
	 */
	public void save( PreflightEditorDataObject dt ) {

		dt.setPageProperties("ReportEmptyPages",	(new Integer (getFix (nodes[0]))).toString());
		dt.setPageProperties("RemoveEmptyPages",		removeEmptyPages.isSelected() ? "true" : "false");
		dt.setPageProperties("ReportDifferentPageSize",	(new Integer (getFix (nodes[1]))).toString());
		dt.setPageProperties("FixPageSize",			fixPageSize.isSelected() ? "true" : "false");
		dt.setPageProperties("PageSizeCheck",		rbCMYK1.isSelected() ? "0" : "1");
		dt.setPageProperties("PageSizeFixType",		rbCMYK2fix.isSelected() ? "0" : "1");
		dt.setPageProperties("PageAlignment",		(new Integer (pageAlignment.getSelectedIndex())).toString());

			// In rbCMYK1 mode only the fix fields are editable, so they supply the saved size;
			// otherwise the X/Y fields do.
			if ( rbCMYK1.isSelected() )
			{
				dt.setPageProperties("DesiredPageSizeX", getValue(desiredPageSizeXfix));
				dt.setPageProperties("DesiredPageSizeY", getValue(desiredPageSizeYfix));
			}
			else
			{
				dt.setPageProperties("DesiredPageSizeX", getValue(desiredPageSizeX));
				dt.setPageProperties("DesiredPageSizeY", getValue(desiredPageSizeY));
			}
	}

	/**
	 * Integer.parseInt throws NumberFormatException on a null or non-numeric property.
	 * Boolean.valueOf yields true only for "true", ignoring case.
	 */
	public void initialize( PreflightEditorDataObject dt ) {

		String s;
		int i;
		boolean b;
		s = dt.getPageProperties("ReportEmptyPages");
		i = Integer.parseInt (s);
		checkFix (i, nodes[0]);

		s = dt.getPageProperties("RemoveEmptyPages");
		b = Boolean.valueOf (s).booleanValue();
		removeEmptyPages.setSelected(b);
		// The node's fix state is set along with the check box so the two start in step.
		nodes[0].setFix (b);

		s = dt.getPageProperties("FixPageSize");
		b = Boolean.valueOf (s).booleanValue();
		fixPageSize.setSelected(b);
		nodes[1].setFix (b);

		s = dt.getPageProperties("PageSizeFixType");
		i = Integer.parseInt (s);
		if (i == 0)
			rbCMYK2fix.setSelected (true);
		else
			rbCMYK1fix.setSelected (true);

		// save stores only one size pair, so the same value seeds both field pairs.
		s = dt.getPageProperties("DesiredPageSizeX");
		desiredPageSizeX.setText (s);
		desiredPageSizeXfix.setText (s);

		s = dt.getPageProperties("DesiredPageSizeY");
		desiredPageSizeY.setText (s);
		desiredPageSizeYfix.setText (s);

		s = dt.getPageProperties("PageAlignment");
		i = Integer.parseInt (s);
		pageAlignment.setSelectedIndex(i);

		// This node is configured after its size fields are loaded.
		s = dt.getPageProperties("ReportDifferentPageSize");
		i = Integer.parseInt (s);
		checkFix (i, nodes[1]);

		// Runs last so its handler sees the loaded sizes; choosing rbCMYK2 overrides the
		// PageSizeFixType loaded above by selecting rbCMYK2fix.
		s = dt.getPageProperties("PageSizeCheck");
		i = Integer.parseInt (s);
		if (i == 0)
		{
			rbCMYK1.setSelected (true);
			rbCMYK1Selected();
		}
		else
		{
			rbCMYK2.setSelected (true);
			rbCMYK2Selected();
		}
	}

	/**
	 * Encodes unchecked as 0 and checked as report type + 1; for example, checked with report type
	 * 2 gives 3.
	 */
	private int getFix(RootPanel node) {
		if( !node.cb.isSelected() )  return  0;
			else return node.getReportType() + 1;
	}

	/**
	 * Inverse of getFix: 0 disables and unchecks the node, and any other value enables it with
	 * report type fix - 1, so 3 gives type 2.
	 */
	private void checkFix(int fix, RootPanel node) {
		switch( fix ) {
		case 0:
			node.setEnable( false );
			// Lowers the counter in checkEnable directly; the zero floor there absorbs repeats.
			checkEnable( false );
			node.cb.setSelected( false );
			break;
		default:
			node.setEnable( true );
			node.cb.setSelected( true );
			node.setReportType( fix -1);
			break;
		}
	}

	/*
	** Creates the panel for the page size check and its fix.
	*/
	private JPanel createSizePanel(int index) {
		// Every component goes into column 0, and horizontal position comes only from the left
		// inset x. Each next inset is the previous x + dx (5) + the previous component's preferred
		// width; for example, if "Options:" is 50 wide, rbCMYK1 starts at 50 + 5 + 50 = 105.
		JPanel dlgBtnPanel = new JPanel();
		dlgBtnPanel.setBackground( TABLE_BG_COLOR );
		dlgBtnPanel.setLayout( new GridBagLayout() );


		BLabel options = new BLabel ("Options:");
		ButtonGroup bg = new ButtonGroup();
		bg.add (rbCMYK1);
		bg.add (rbCMYK2);

		// Each size field is pinned to 60 pixels wide so the accumulated insets match what the
		// layout draws.
		desiredPageSizeX.setPreferredSize( new Dimension(60, desiredPageSizeX.getPreferredSize().height));
		desiredPageSizeX.setMinimumSize( new Dimension(60, desiredPageSizeX.getPreferredSize().height));
		desiredPageSizeX.setMaximumSize( new Dimension(60, desiredPageSizeX.getPreferredSize().height));

		desiredPageSizeY.setPreferredSize( new Dimension(60, desiredPageSizeY.getPreferredSize().height));
		desiredPageSizeY.setMinimumSize( new Dimension(60, desiredPageSizeY.getPreferredSize().height));
		desiredPageSizeY.setMaximumSize( new Dimension(60, desiredPageSizeY.getPreferredSize().height));

		desiredPageSizeXfix.setPreferredSize( new Dimension(60, desiredPageSizeX.getPreferredSize().height));
		desiredPageSizeXfix.setMinimumSize( new Dimension(60, desiredPageSizeX.getPreferredSize().height));
		desiredPageSizeXfix.setMaximumSize( new Dimension(60, desiredPageSizeX.getPreferredSize().height));

		desiredPageSizeYfix.setPreferredSize( new Dimension(60, desiredPageSizeX.getPreferredSize().height));
		desiredPageSizeYfix.setMinimumSize( new Dimension(60, desiredPageSizeX.getPreferredSize().height));
		desiredPageSizeYfix.setMaximumSize( new Dimension(60, desiredPageSizeX.getPreferredSize().height));

		ButtonGroup bg1 = new ButtonGroup();
		bg1.add (rbCMYK1fix);
		bg1.add (rbCMYK2fix);

		// Keeps the X fix field in step with the typed X value, converted to points, only while it
		// is in range.
		desiredPageSizeX.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				double d = getPoints(desiredPageSizeX);
				if (d >= desiredPageSizeX.getMinimum() &&
				d <= desiredPageSizeX.getMaximum())
				 desiredPageSizeXfix.setValue ("" + d);

		}});

		desiredPageSizeY.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
			 desiredPageSizeYfix.setText("" + desiredPageSizeY.getValue());

				double d = getPoints(desiredPageSizeY);
				if (d >= desiredPageSizeY.getMinimum() &&
				d <= desiredPageSizeY.getMaximum())
				 desiredPageSizeYfix.setValue ("" + d);
		}});

		// Each handler reacts only to selection, not deselection, of its button.
		rbCMYK1.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (rbCMYK1.isSelected())
					rbCMYK1Selected();
			}});

		rbCMYK2.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (rbCMYK2.isSelected())
					rbCMYK2Selected();
			}});

		fixPageSize.setActionCommand( "" + index);
		// Starts checked, like the empty pages box; initialize may change this later.
		fixPageSize.setSelected(true);
		fixPageSize.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectFix( e );
			}} );

		int dx = 5;

		// Default state is rbCMYK1 mode, which sets editability before any data is loaded.
		rbCMYK1.setSelected (true);
		rbCMYK1Selected();
		rbCMYK1fix.setSelected (true);

		int x = 50;
		BLabel by = new BLabel ("by");

		dlgBtnPanel.add(options, new GridBagConstraints(0, 0, // gridx,y
				 1, 1,   // gridwidth, height
				 1.0, 1.0, // weightx,y
				 GridBagConstraints.WEST,
				 GridBagConstraints.NONE,
				 new Insets(6, x, 0, 0), // top, left, bottom, right
				 0, 0)); // padx, pady

		x += dx + options.getPreferredSize().width;
		// xx keeps the inset where the radio buttons start; it is reused for the fix rows and the
		// alignment row.
		int xx = x;
		dlgBtnPanel.add(rbCMYK1, new GridBagConstraints(0, 0, // gridx,y
			1, 1,   // gridwidth, height
			1.0, 1.0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady

		// Rows used: 0 options and rbCMYK1; 1 rbCMYK2 with X by Y; 2 fixPageSize; 3 rbCMYK1fix; 4
		// rbCMYK2fix with the fix fields; 5 alignment.
		dlgBtnPanel.add(rbCMYK2, new GridBagConstraints(0, 1, // gridx,y
			1, 1,   // gridwidth, height
			0, 0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady

		x += dx + rbCMYK2.getPreferredSize().width;
		dlgBtnPanel.add(desiredPageSizeX, new GridBagConstraints(0, 1, // gridx,y
			1, 1,   // gridwidth, height
			0, 0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady

		x += dx + desiredPageSizeX.getPreferredSize().width;
		dlgBtnPanel.add(by, new GridBagConstraints(0, 1, // gridx,y
			1, 1,   // gridwidth, height
			0, 0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady

		x += dx + by.getPreferredSize().width;
		dlgBtnPanel.add(desiredPageSizeY, new GridBagConstraints(0, 1, // gridx,y
			1, 1,   // gridwidth, height
			0, 0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady

		// fixPageSize returns to the left margin used by "Options:".
		x = 50;
		dlgBtnPanel.add(fixPageSize, new GridBagConstraints(0, 2, // gridx,y
			1, 1,   // gridwidth, height
			0, 0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady


		x = xx;
		dlgBtnPanel.add(rbCMYK1fix, new GridBagConstraints(0, 3, // gridx,y
			1, 1,   // gridwidth, height
			0, 0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady


		dlgBtnPanel.add(rbCMYK2fix, new GridBagConstraints(0, 4, // gridx,y
			1, 1,   // gridwidth, height
			0, 0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady

		x += dx + rbCMYK2fix.getPreferredSize().width;
		dlgBtnPanel.add(desiredPageSizeXfix, new GridBagConstraints(0, 4, // gridx,y
			1, 1,   // gridwidth, height
			0, 0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady

		x += dx + desiredPageSizeXfix.getPreferredSize().width;
		dlgBtnPanel.add(new BLabel ("by"), new GridBagConstraints(0, 4, // gridx,y
			1, 1,   // gridwidth, height
			0, 0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady

		// Uses the width of the first "by" label, which has the same text as the one added in this
		// row.
		x += dx + by.getPreferredSize().width;
		dlgBtnPanel.add(desiredPageSizeYfix, new GridBagConstraints(0, 4, // gridx,y
			1, 1,   // gridwidth, height
			0, 0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady



		x = xx;

		BLabel align = new BLabel ("Align page content to:");
		dlgBtnPanel.add(align, new GridBagConstraints(0, 5, // gridx,y
			1, 1,   // gridwidth, height
			1.0, 1.0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady
		x += dx + align.getPreferredSize().width;
		dlgBtnPanel.add(pageAlignment, new GridBagConstraints(0, 5, // gridx,y
			1, 1,   // gridwidth, height
			1.0, 1.0, // weightx,y
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(6, x, 0, 0), // top, left, bottom, right
			0, 0)); // padx, pady

  		return dlgBtnPanel;
	}



	/**
	 * Creates a panel holding only the given fix check box.
	 */
	private JPanel	createFixOnlyVersionPanel( BCheckBox cb, int index ) {

		JPanel dlgBtnPanel = new JPanel();
		dlgBtnPanel.setBackground( TABLE_BG_COLOR );
		dlgBtnPanel.setLayout( new GridBagLayout() );


		// The index text becomes the action command that selectFix parses back into a nodes slot.
		cb.setActionCommand( new Integer(index).toString() );
		cb.setSelected(true);

		cb.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectFix( e );
		}} );

		// A gridwidth of 0 is GridBagConstraints.RELATIVE.
		dlgBtnPanel.add( cb, new GridBagConstraints(0, 0, // gridx,y
				 0, 1,   // gridwidth, height
				 1.0,  0,  // weightx,y
				 GridBagConstraints.WEST,
				 GridBagConstraints.NONE,
				 new Insets( 6, 50, 0, 0), // top, left, bottom, right
				 0, 0)); // padx, pady
  		return dlgBtnPanel;
	}


	/**
	* Fire when check box is selected/deselected.
	*/
	private void selectFix(ActionEvent e) {
		// Only "0" and "1" are ever set as commands, matching the two slots of nodes; the source
		// is cast to BCheckBox.
		String action = e.getActionCommand();
		int index = Integer.parseInt( action );
		boolean b = ((BCheckBox)e.getSource()).isSelected();
		nodes[index].setFix( b );
	}

	/**
	* Creates the RootPanel with all it's parameters.
	*/
	private RootPanel createPanel( String title, JPanel panel ) {

		RootPanel namePanel = new RootPanel( title,
											 PFC_Constants.II_COLLAPSE,	// Child visible
											 PFC_Constants.II_EXPAND); // Child non visible

		namePanel.setChildren( panel );
		// The order of createPanel calls sets the order in which the nodes appear in namesPanel.
		namesPanel.add( namePanel );
		return namePanel;
	}
}
