/*
 * Builds a scrollable editor of eight collapsible RootPanel rows for document information checks:
 * title, subject, author, producer, creator, keywords, missing dates and trap flag. Each row has a
 * report checkbox and its own fix controls. init builds the rows into a NamesPanel inside a scroll
 * pane; initialize copies stored properties from a PreflightEditorDataObject into the controls,
 * and save writes them back under the same keys and encodings. Fix checkboxes carry their row
 * index as action command, so selectFix can route a toggle to nodes[index].setFix. init must run
 * before initialize, save or setEnable, since all of them index nodes.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class D_InformationPanel extends JPanel implements PFC_Constants, RootPanelEnableListener
{
	private JPanel src;
	private boolean isEnabled;
	private boolean isFix;
	/**
	 * Container that createPanel adds every RootPanel to, in call order; it is the view of
	 * jscrollpane.
	 */
	private NamesPanel namesPanel;
	private JScrollPane jscrollpane;

	/**
	 * Eight rows in a fixed order: 0 title, 1 subject, 2 author, 3 producer, 4 creator, 5
	 * keywords, 6 missing dates, 7 trap flag; the checkbox action commands and the property pairs
	 * in initialize and save all rely on this order.
	 */
	private RootPanel[] nodes;
	/**
	 * Count of enabled rows kept by checkEnable; it never drops below zero.
	 */
	private int enableRootPanels = 0;
	/**
	 * Stays null with the no-argument constructor, in which case checkEnable changes no icon.
	 */
	private CheckBoxList list = null;
	/**
	 * Comparison combos hold index 0 "Is" and 1 "Is Not"; they are stored as 1 and 2 respectively.
	 */
	private BComboBox titleComparison;
	private BTextField userTypedTitle = new BTextField();
	private BTextField newTitle = new BTextField();
	private BCheckBox changeTitle = new BCheckBox();
	private BComboBox authorComparison;
	private BTextField userTypedAuthor = new BTextField();
	private BTextField newAuthor = new BTextField();
	private BCheckBox changeAuthor = new BCheckBox();
	private BComboBox subjectComparison;
	private BTextField userTypedSubject = new BTextField();
	private BTextField newSubject = new BTextField();
	private BCheckBox changeSubject = new BCheckBox();
	private BComboBox creatorComparison;
	private BTextField userTypedCreator = new BTextField();
	private BTextField newCreator = new BTextField();
	private BCheckBox changeCreator = new BCheckBox();
	private BComboBox keywordsComparison;
	private BTextField userTypedKeywords = new BTextField();
	private BTextField newKeywords = new BTextField();
	private BCheckBox changeKeywords = new BCheckBox();
	private BComboBox  producerComparison;
	private BTextField userTypedProducer = new BTextField();
	private BTextField  newProducer = new BTextField();
	private BCheckBox changeProducer = new BCheckBox();
	
	/**
	 * Shared by the trap combo and its listener, so the combo index maps straight to the label
	 * shown in the fix checkbox.
	 */
	private Vector trapFlagOptions = new Vector();
	
	private BCheckBox	missingDates = new BCheckBox("Fix: Set Missing Date as Current date");
	private BCheckBox	fixSetTrapFlagTo = new BCheckBox("Fix: Set Trap flag to:");
	private BComboBox	trapFlagIsSetToChoice;
	
	public D_InformationPanel( )
	{
		init();
	}
	
	public D_InformationPanel( CheckBoxList list)
	{
		this.list = list;
		init();
	}
	
	public void init()
	{
		// One options vector is passed to all six comparison combos, so they all offer the same
		// two entries.
		Vector v = new Vector();
		v.addElement(new String("Is"));
		v.addElement(new String("Is Not"));

		trapFlagOptions.addElement(new String("Trapped"));
		trapFlagOptions.addElement(new String("Not Trapped"));
		trapFlagOptions.addElement(new String("Unknown"));
		trapFlagIsSetToChoice = new BComboBox(trapFlagOptions);
		trapFlagIsSetToChoice.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Builds the fix text from the selected entry, e.g. index 2 gives "Fix: Set Trap
				// flag to: Unknown".
				String setTrapFlagToLabel = (String) trapFlagOptions.elementAt(trapFlagIsSetToChoice.getSelectedIndex());
				fixSetTrapFlagTo.setText("Fix: Set Trap flag to: "+setTrapFlagToLabel);
			}
		});
				
		titleComparison = new BComboBox(v);
		authorComparison = new BComboBox( v);
		producerComparison = new BComboBox(v);
		subjectComparison = new BComboBox(v);
		creatorComparison = new BComboBox(v);
		keywordsComparison = new BComboBox(v);

		// Must exist before the createPanel calls below, because each of them adds its row to this
		// panel.
		namesPanel = new NamesPanel();
		// The number passed in is the row index used as the fix checkbox's action command, so it
		// must equal the nodes index given to the matching createPanel call.
		JPanel ch1 = createChildPanel("Set Title to:", 0, titleComparison, userTypedTitle, newTitle, changeTitle);
		JPanel ch2 = createChildPanel("Set Subject to:", 1, subjectComparison, userTypedSubject, newSubject, changeSubject);
		JPanel ch3 = createChildPanel("Set Author to:", 2, authorComparison, userTypedAuthor, newAuthor, changeAuthor);
		JPanel ch4 = createChildPanel("Set Producer to:", 3, producerComparison, userTypedProducer, newProducer, changeProducer);
		JPanel ch5 = createChildPanel("Set Creator to:", 4, creatorComparison, userTypedCreator, newCreator, changeCreator);
		JPanel ch6 = createChildPanel("Set Keyword to:", 5, keywordsComparison, userTypedKeywords, newKeywords, changeKeywords);
		JPanel ch7 = createFixOnlyVersionPanel(missingDates, 6);
		
		// Each row gets this panel as parent listener so that it can report enable changes back
		// through checkEnable.
		nodes = new RootPanel[8];
		nodes[0] = createPanel( "Title", ch1);
		nodes[0].setParentListener( this);
		nodes[1] = createPanel( "Subject", ch2);
		nodes[1].setParentListener( this);
		nodes[2] = createPanel( "Author", ch3);
		nodes[2].setParentListener( this);
		nodes[3] = createPanel( "Producer", ch4);
		nodes[3].setParentListener( this);
		nodes[4] = createPanel( "Creator", ch5);
		nodes[4].setParentListener( this);
		nodes[5] = createPanel( "Keyword", ch6);
		nodes[5].setParentListener( this);
		nodes[6] = createPanel("Modification and creation date are not set", ch7);
		nodes[6].setParentListener( this);
		nodes[7] = createPanel( "Trap flag", createTrapPanel(7));
		nodes[7].setParentListener( this);
		
		// By now namesPanel holds all eight rows, in the order they were created.
		jscrollpane = new JScrollPane( namesPanel);
		jscrollpane.getViewport().setBackground( TABLE_BG_COLOR);
	}			// end init()

	/**
	 * Raises the count for true and lowers it for false, then updates node 2 of the list: blank
	 * folder icon when no row is enabled, normal folder otherwise. For example, two enables and
	 * one disable leave a count of 1, which shows II_FOLDER.
	 */
	public void checkEnable( boolean state)
	{
		if ( state)
			enableRootPanels++;
		else if ( enableRootPanels>0)
			enableRootPanels--;
		if ( enableRootPanels==0)
		{
			if ( list!=null)
				list.setNodeIcon( 2, II_FOLDER_BLANK);
		}
		else
			if ( list!=null)
				list.setNodeIcon( 2, II_FOLDER);
	}			// end checkEnable()
	
	/**
	 * Two-line trap panel: the options label and the choice combo share grid cell (0,0) and are
	 * placed side by side by left insets; the fix checkbox sits in the row below at inset 50.
	 */
	private JPanel createTrapPanel(int buttonID)
	{
		JPanel p = new JPanel();
		p.setBackground( TABLE_BG_COLOR);
		GridBagLayout gbag = new GridBagLayout();
		p.setLayout( gbag);
		Integer I = new Integer(buttonID);
		fixSetTrapFlagTo.setActionCommand( I.toString());
		// Checked by default; initialize later sets it from FixSetTrapFlagTo.
		fixSetTrapFlagTo.setSelected(true);
		fixSetTrapFlagTo.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent ae)
			{
				selectFix( ae);
			}
		});

		int offset=50;
		BLabel optionsTrapFlagLabel = new BLabel("Options: Trap flag is not set to:");
		p.add( optionsTrapFlagLabel, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST
			, GridBagConstraints.NONE, new Insets( 6, offset, 0, 0), 0, 0));
		// The combo starts 5 pixels past the label, e.g. a label 180 wide gives an inset of 235.
		offset += 5 + optionsTrapFlagLabel.getPreferredSize().width;
		p.add( trapFlagIsSetToChoice, new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST
			, GridBagConstraints.NONE, new Insets( 6, offset, 0, 0), 0, 0));

		p.add( fixSetTrapFlagTo, new GridBagConstraints( 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST
			, GridBagConstraints.NONE, new Insets( 6, 50, 0, 0), 0, 0));
		
		return(p);
	}

	/**
	 * Panel for a row whose only control is a fix checkbox; the action command routes toggles to
	 * nodes[buttonID] through selectFix.
	 */
	private JPanel createFixOnlyVersionPanel(BCheckBox checkbox, int buttonID)
	{
		JPanel p = new JPanel();
		p.setBackground( TABLE_BG_COLOR);
		GridBagLayout gbag = new GridBagLayout();
		p.setLayout( gbag);
		Integer I = new Integer(buttonID);
		checkbox.setActionCommand( I.toString());
		checkbox.setSelected(true);
		checkbox.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent ae)
			{
				selectFix( ae);
			}
		});

		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the checkbox takes the rest of its
		// row.
		p.add( checkbox, new GridBagConstraints( 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST
			, GridBagConstraints.NONE, new Insets( 6, 50, 0, 0), 0, 0));
		
		return(p);
	}
	
	/**
	 * Reads each row's properties into its controls. Integer.parseInt throws NumberFormatException
	 * on a missing or non-numeric value, while Boolean.valueOf gives false for null or any text
	 * other than "true". Fix checkboxes are set with setSelected, which fires no ActionEvent, so
	 * each row's setFix is also called directly rather than through selectFix.
	 */
	public void initialize( PreflightEditorDataObject pfc)
	{
		String temp = pfc.getDocumentProperties("UserTypedTitle");
		userTypedTitle.setText(temp);
		temp = pfc.getDocumentProperties("NewTitle");
		newTitle.setText(temp);
		temp = pfc.getDocumentProperties("TitleComparison");
		int compare = Integer.parseInt(temp);
		
		// A stored 1 selects "Is"; any other number, e.g. 2, selects "Is Not".
		titleComparison.setSelectedIndex(compare == 1 ? 0 : 1);
				
		temp = pfc.getDocumentProperties("ReportTitle");
		compare = Integer.parseInt(temp);
		// A report value of 0 turns the row off; n greater than 0 turns it on with report type
		// n-1.
		checkFix( compare,nodes[0]);
		
		temp = pfc.getDocumentProperties( "ChangeTitle");
		boolean flag = Boolean.valueOf(temp);
		changeTitle.setSelected(flag);
		nodes[0].setFix( flag);
		
		temp = pfc.getDocumentProperties( "UserTypedSubject");
		userTypedSubject.setText(temp);
		temp = pfc.getDocumentProperties( "NewSubject");
		newSubject.setText(temp);
		temp = pfc.getDocumentProperties( "SubjectComparison");
		compare = Integer.parseInt(temp);
		subjectComparison.setSelectedIndex(compare == 1 ? 0 : 1);
		temp = pfc.getDocumentProperties( "ReportSubject");
		compare = Integer.parseInt(temp);
		checkFix( compare,nodes[1]);

		temp = pfc.getDocumentProperties( "ChangeSubject");
		flag = Boolean.valueOf(temp);
		changeSubject.setSelected(flag);
		nodes[1].setFix( flag);

		temp = pfc.getDocumentProperties("UserTypedAuthor");
		userTypedAuthor.setText(temp);
		temp = pfc.getDocumentProperties("NewAuthor");
		newAuthor.setText(temp);
		temp = pfc.getDocumentProperties("AuthorComparison");
		compare = Integer.parseInt(temp);
		authorComparison.setSelectedIndex(compare == 1 ? 0 : 1);
		temp = pfc.getDocumentProperties( "ReportAuthor");
		compare = Integer.parseInt(temp);
		checkFix( compare,nodes[2]);

		temp = pfc.getDocumentProperties( "ChangeAuthor");
		flag = Boolean.valueOf(temp);
		changeAuthor.setSelected(flag);
		nodes[2].setFix( flag);

		temp = pfc.getDocumentProperties("UserTypedProducer");
		userTypedProducer.setText(temp);
		temp = pfc.getDocumentProperties("NewProducer");
		newProducer.setText(temp);
		temp = pfc.getDocumentProperties(  "ProducerComparison");
		compare = Integer.parseInt(temp);
		producerComparison.setSelectedIndex(compare == 1 ? 0 : 1);
		temp = pfc.getDocumentProperties( "ReportProducer");
		compare = Integer.parseInt(temp);
		checkFix( compare,nodes[3]);

		temp = pfc.getDocumentProperties( "ChangeProducer");
		flag = Boolean.valueOf(temp);
		changeProducer.setSelected(flag);
		nodes[3].setFix( flag);

		temp = pfc.getDocumentProperties( "UserTypedCreator");
		userTypedCreator.setText(temp);
		temp = pfc.getDocumentProperties(  "NewCreator");
		newCreator.setText(temp);
		temp = pfc.getDocumentProperties( "CreatorComparison");
		compare = Integer.parseInt(temp);
		creatorComparison.setSelectedIndex(compare == 1 ? 0 : 1);
		temp = pfc.getDocumentProperties("ReportCreator");
		compare = Integer.parseInt(temp);
		checkFix( compare,nodes[4]);

		temp = pfc.getDocumentProperties("ChangeCreator");
		flag = Boolean.valueOf(temp);
		changeCreator.setSelected(flag);
		nodes[4].setFix( flag);

		temp = pfc.getDocumentProperties( "UserTypedKeywords");
		userTypedKeywords.setText(temp);
		temp = pfc.getDocumentProperties( "NewKeywords");
		newKeywords.setText(temp);
		temp = pfc.getDocumentProperties("KeywordsComparison");
		compare = Integer.parseInt(temp);
		keywordsComparison.setSelectedIndex(compare == 1 ? 0 : 1);
		temp = pfc.getDocumentProperties("ReportKeywords");
		compare = Integer.parseInt(temp);
		checkFix( compare,nodes[5]);

		temp = pfc.getDocumentProperties( "ChangeKeywords");
		flag = Boolean.valueOf(temp);
		changeKeywords.setSelected(flag);
		nodes[5].setFix( flag);
		
		temp = pfc.getDocumentProperties("ReportMissingDates");
		compare = Integer.parseInt(temp);
		checkFix( compare,nodes[6]);

		temp = pfc.getDocumentProperties("SetMissingDates");
		flag = Boolean.valueOf(temp);
		missingDates.setSelected(flag);
		nodes[6].setFix( flag);
		
		temp = pfc.getDocumentProperties( "ReportTrapFlag");
		compare = Integer.parseInt(temp);
		checkFix( compare,nodes[7]);

		temp = pfc.getDocumentProperties( "TrapFlagIsSetToChoice");
		compare = Integer.parseInt(temp);
		// Unlike the comparisons, the trap choice is stored as the raw combo index.
		trapFlagIsSetToChoice.setSelectedIndex(compare);

		temp = pfc.getDocumentProperties( "FixSetTrapFlagTo");
		flag = Boolean.valueOf(temp);
		fixSetTrapFlagTo.setSelected(flag);
		nodes[7].setFix( flag);
		
	}

	/**
	 * Mirror of initialize: comparisons are written as 1 or 2, report states through getFix, and
	 * checkbox states as "true" or "false".
	 */
	public void save( PreflightEditorDataObject pfc)
	{
		pfc.setDocumentProperties("UserTypedTitle", userTypedTitle.getText());
		pfc.setDocumentProperties("NewTitle", newTitle.getText());
		pfc.setDocumentProperties("TitleComparison", ""+( titleComparison.getSelectedIndex() == 0 ? 1 : 2));
		pfc.setDocumentProperties("ReportTitle", ""+getFix( nodes[0]));
		pfc.setDocumentProperties("ChangeTitle", changeTitle.isSelected() ? "true" : "false");
 
		pfc.setDocumentProperties("UserTypedSubject", userTypedSubject.getText());
		pfc.setDocumentProperties("NewSubject", newSubject.getText());
		pfc.setDocumentProperties( "SubjectComparison",  ""+( subjectComparison.getSelectedIndex() == 0 ? 1 : 2));
		pfc.setDocumentProperties( "ReportSubject", ""+getFix( nodes[1]));
		pfc.setDocumentProperties( "ChangeSubject", changeSubject.isSelected() ? "true" : "false");

		pfc.setDocumentProperties("UserTypedAuthor", userTypedAuthor.getText());
		pfc.setDocumentProperties( "NewAuthor", newAuthor.getText());
		pfc.setDocumentProperties("AuthorComparison", ""+( authorComparison.getSelectedIndex() == 0 ? 1 : 2));
		pfc.setDocumentProperties( "ReportAuthor", ""+getFix( nodes[2]));
		pfc.setDocumentProperties("ChangeAuthor", changeAuthor.isSelected() ? "true" : "false");

		pfc.setDocumentProperties( "UserTypedProducer", userTypedProducer.getText());
		pfc.setDocumentProperties( "NewProducer", newProducer.getText());
		pfc.setDocumentProperties("ProducerComparison", ""+( producerComparison.getSelectedIndex() == 0 ? 1 : 2));
		pfc.setDocumentProperties("ReportProducer", ""+getFix( nodes[3]));
		pfc.setDocumentProperties( "ChangeProducer", changeProducer.isSelected() ? "true" : "false");

		pfc.setDocumentProperties("UserTypedCreator", userTypedCreator.getText());
		pfc.setDocumentProperties( "NewCreator", newCreator.getText());
		pfc.setDocumentProperties("CreatorComparison", ""+( creatorComparison.getSelectedIndex() == 0 ? 1 : 2));
		pfc.setDocumentProperties("ReportCreator", ""+getFix( nodes[4]));
		pfc.setDocumentProperties("ChangeCreator", changeCreator.isSelected() ? "true" : "false");

		pfc.setDocumentProperties( "UserTypedKeywords", userTypedKeywords.getText());
		pfc.setDocumentProperties( "NewKeywords", newKeywords.getText());
		pfc.setDocumentProperties( "KeywordsComparison", ""+( keywordsComparison.getSelectedIndex() == 0 ? 1 : 2));
		pfc.setDocumentProperties("ReportKeywords", ""+getFix( nodes[5]));
		pfc.setDocumentProperties( "ChangeKeywords", changeKeywords.isSelected() ? "true" : "false");
			
		pfc.setDocumentProperties("ReportMissingDates", ""+getFix( nodes[6]));
		pfc.setDocumentProperties("SetMissingDates", missingDates.isSelected() ? "true" : "false");
		pfc.setDocumentProperties("ReportTrapFlag", ""+getFix( nodes[7]));
		pfc.setDocumentProperties( "TrapFlagIsSetToChoice", ""+trapFlagIsSetToChoice.getSelectedIndex());
		pfc.setDocumentProperties("FixSetTrapFlagTo", fixSetTrapFlagTo.isSelected() ? "true" : "false");
		// The trap choice index is also written under this second key; initialize reads back only
		// TrapFlagIsSetToChoice.
		pfc.setDocumentProperties("FixSetTrapFlagToChoice", ""+trapFlagIsSetToChoice.getSelectedIndex());
		
	}

	// 0 means the check is off; otherwise the report type plus one
	private int getFix( RootPanel rp)
	{
		if ( ! rp.cb.isSelected())
			return(0);
		// For example, report type 2 is saved as 3, which checkFix turns back into 2.
		return( rp.getReportType()+1);
	}

	/**
	 * Inverse of getFix: 0 unchecks and disables the row and lowers the enabled count; any other
	 * value enables and checks the row with report type cc-1.
	 */
	private void checkFix( int cc, RootPanel rp)
	{
		switch( cc)
		{
			case 0:
				rp.cb.setSelected( false);
				checkEnable( false);
				rp.setEnable( false);
				break;
			default:
				rp.setEnable( true);
				rp.cb.setSelected( true);
				rp.setReportType( cc-1);
				break;
		}
	}

	public JScrollPane getScrollPane()
	{
		return( jscrollpane);
	}

	/**
	 * Passes the state to every row through setGlocalEnable.
	 */
	public void setEnable( boolean state)
	{
		for ( int j=0; j<nodes.length;j++)
			nodes[j].setGlocalEnable( state);
	}

	/**
	 * Two-line row layout with all controls in grid column 0, placed horizontally by left insets.
	 * Line one has the Options label at 50, the comparison combo after it, and the old-value
	 * field. Line two has the fix checkbox at 50 and the new-value field. Both fields start at the
	 * same x and keep a right inset of 160.
	 */
	private JPanel createChildPanel(String prefix, int panelNo, BComboBox comparisonChoice,
		BTextField oldValue, BTextField newValue, BCheckBox chkbox)
	{
		JPanel panel = new JPanel();
		BLabel optionlabel = new BLabel("Options");
		
		Integer I = new Integer( panelNo);
		chkbox.setActionCommand( I.toString());
		chkbox.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent ae)
			{
				selectFix( ae);
			}
		});
		GridBagLayout gbag = new GridBagLayout();
		
		panel.setLayout( gbag);
		// Fields start empty; initialize fills them from stored properties.
		oldValue.setText("");
		chkbox.setText("Fix: "+prefix);
		int offset=50;
		newValue.setText("");

		panel.add(optionlabel, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST
			, GridBagConstraints.NONE, new Insets( 0, offset, 0, 0), 0, 0));
		offset += 5 + optionlabel.getPreferredSize().width;
		panel.add( comparisonChoice, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST
			, GridBagConstraints.NONE, new Insets( 0, offset, 0, 0), 0, 0));
		
		// The old-value field starts past whichever is wider, the fix checkbox or the combo. For
		// example, label 40, combo 70 and checkbox 150 place the combo at 95 and the field at
		// max(205, 170) = 205.
		offset = 55+chkbox.getPreferredSize().width > offset+5+comparisonChoice.getPreferredSize().width ? 
			 55+ chkbox.getPreferredSize().width : 
			offset+5 + comparisonChoice.getPreferredSize().width;
		int X_offset= offset;
		panel.add( oldValue, new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST
			, GridBagConstraints.HORIZONTAL, new Insets( 0, offset, 0, 160), 0, 0));
		
		offset=50;
		panel.add( chkbox, new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST
			, GridBagConstraints.NONE, new Insets( 0, offset, 0, 0), 0, 0));
		offset += 5 + chkbox.getPreferredSize().width;
		// X_offset is already at least 55 plus the checkbox width, so this keeps the new-value
		// field aligned with the old-value field, at 205 in the example above.
		offset = offset > X_offset? offset: X_offset;
		panel.add( newValue, new GridBagConstraints( 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST 
			, GridBagConstraints.HORIZONTAL, new Insets( 0, offset, 0, 160), 0, 0));
		
		panel.setBackground( PFC_Constants.TABLE_BG_COLOR);
		return( panel);
	}

	/**
	 * The action command is the row index set when the checkbox was created. The source is cast to
	 * BCheckBox because only checkboxes are registered with this handler. The row's fix state then
	 * follows the checkbox.
	 */
	private void selectFix( ActionEvent ae)
	{
		String temp = ae.getActionCommand();
		int panelNo = Integer.parseInt(temp);
		boolean state = ((BCheckBox) ae.getSource()).isSelected();
		nodes[panelNo].setFix( state);
	}

	private RootPanel createPanel( String title, JPanel comp)
	{
		// Each row is created with collapse and expand icons and is added to namesPanel at once,
		// so display order follows creation order.
		RootPanel sb = new RootPanel( title, II_COLLAPSE, II_EXPAND);
		sb.setChildren( comp);
		namesPanel.add( sb);
		return( sb);
	}

}
