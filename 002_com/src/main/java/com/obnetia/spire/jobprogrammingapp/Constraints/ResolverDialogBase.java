/*
 * Swing dialog that shows a conflict between two selections and lets the user pick one of the
 * offered solution values. Callers fill it with setInfo and optionally setJobName and
 * setIsInitialSetCheck, then call Resolve. Resolve builds the list and message, sizes and centres
 * the dialog, and shows it. With an owner the dialog is modal, so show() returns only after the
 * Resolve button, a list double-click or Cancel hides it. Resolve then returns m_dialogResult, and
 * getSelectedData gives the chosen Pair or null.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class ResolverDialogBase extends JDialog implements IConflictResolver{

	/**
	 * Set by endDialog to a Pair of value and display text; reset to null at the start of each
	 * Resolve.
	 */
	protected Object m_selectedData = null;
	protected boolean m_dialogResult;
	/**
	 * Solution values as keys, mapped to their untranslated display strings.
	 */
	protected Hashtable m_valuesSet;
	protected boolean m_enableChoose;
	protected String m_message = "";
	protected Window m_owner = null;
	/**
	 * When true and choosing is disabled, Resolve logs and returns false without showing the
	 * dialog.
	 */
	protected boolean m_IsInitialSetCheck = false;


	protected JPanel choosePanel = new JPanel();
	protected JLabel iconLabel = new JLabel();
	protected JLabel conflictDetectedLabel = new JLabel();
	protected JLabel followingSelection = new JLabel();
	protected JLabel conflicrWith = new JLabel();
	protected JLabel resolveOptionsLabel = new JLabel();
	protected JButton resolveButton = new JButton();
	protected JButton cancelButton = new JButton();
	protected JTextPane messageTextPane = new JTextPane();
	protected JList list = new JList();
	protected JScrollPane listScrollPane = new JScrollPane(list);

	protected JPanel mainPanel = new JPanel();
	protected BorderLayout borderLayout1 = new BorderLayout();
	protected JPanel southPanel = new JPanel();
	protected BorderLayout borderLayout2 = new BorderLayout();
	protected JPanel emptysouthPanel = new JPanel();
	protected JPanel buttonPanel = new JPanel();
	protected JPanel titlesPanel = new JPanel();
	protected JPanel listPanel = new JPanel();
	protected JPanel messagePanel = new JPanel();
	protected BorderLayout borderLayout3 = new BorderLayout();
	protected BorderLayout borderLayout4 = new BorderLayout();
	protected JPanel jPanel1 = new JPanel();
	protected JPanel jPanel2 = new JPanel();

	protected String m_DetailsStr = "Details : ";
	protected String m_TitleStr = "Conflict - ";


	/**
	 * Base size; initGUI adds the message height to DIALOG_HEIGHT.
	 */
	public static int DIALOG_WIDTH = 405;
	public static int DIALOG_HEIGHT = 293;
	public static int FONT_SIZE = 11;
	public static String FONT_NAME = "Dialog";

	public static Color bkColor = new Color(220, 220, 220);

	/**
	 * Constructor for dialog without owner
	 */
	public ResolverDialogBase() {
		init();
	}

	public ResolverDialogBase(Frame owner) 
	{
		// The owner constructors make the dialog modal, which Resolve relies on to read the result
		// after show().
		super(owner, true);
		m_owner = owner;
		init();
	}
	public ResolverDialogBase(Dialog owner) 
	{
		super(owner, true);
		m_owner = owner;
		init();
	}
	protected void init()
	{	
		// Layout failures are only printed, so construction still succeeds with a partly built
		// dialog.
		try 
		{
			this.setSize(DIALOG_WIDTH, DIALOG_HEIGHT);	
			jbInit();
			initDisplayStrings();
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}

	protected void initDisplayStrings()
	{
		conflictDetectedLabel.setText(Constraints.simpleTranslate("ConflictLabel"));
		resolveButton.setText(Constraints.simpleTranslate("ResolveButton"));
		cancelButton.setText(Constraints.simpleTranslate("CancelButton"));
		resolveOptionsLabel.setText(Constraints.simpleTranslate("ResolveOptions"));
		this.m_DetailsStr = Constraints.simpleTranslate("Details_");
		// Replaces the default title prefix, so setJobName must run after construction to get the
		// translated prefix.
		this.m_TitleStr = Constraints.simpleTranslate("ConflictTitle");
	}
	
	
	public void setInfo(String conflictResName,String conflictResValue,String followingResName, 
			String followingResValue,String message,
			Hashtable solutionsValues,boolean enableSelection)
	{
		// Labels read "name - value", for example "Tray - 2".
		conflicrWith.setText(conflictResName+ " - "+conflictResValue);
		followingSelection.setText(followingResName+ " - "+followingResValue);
		m_message = message;
		m_valuesSet = solutionsValues;
		m_enableChoose = enableSelection;

	}
	/**
	 * Get the selected value, when dialog is closed
	 * @return Object
	 */
	public Object getSelectedData()
	{
		return m_selectedData;
	}

	public void setJobName(String jobName)
	{
		this.setTitle(this.m_TitleStr+jobName);
	}

	public void setIsInitialSetCheck(boolean IsInitialSetCheck)
	{
		this.m_IsInitialSetCheck = IsInitialSetCheck;
	}

	public void cancel()
	{
		m_dialogResult = false;
		this.setVisible(false);
	}

	/**
	 * display the dialog
	 * @return true if choice is successful
	 */
	public boolean Resolve()
	{	
		
		// Result and selection are reset so a reused dialog never returns an earlier choice.
		m_dialogResult = false;
		m_selectedData = null;
		if(m_IsInitialSetCheck && !m_enableChoose)
		{
			Constraints.logInfo("ChooseDialog:: no resolve on initial flow "+conflicrWith.getText());
		}
		else
		{
			prepareList();
			int messageHeight = prepareMessage();
			initGUI(messageHeight);
			
			this.show();
		}
		return m_dialogResult;

	}

	protected void prepareList()
	{
		Vector pairArr = new Vector();
		// Without choosing the list stays empty and the Resolve button is disabled, leaving only
		// Cancel, which yields false.
		if(m_enableChoose)
		{
			Constraints constr = null;
			try
			{
				constr = Constraints.getInstance();
			}
			catch(Exception exc)
			{
			}
	
			for(Enumeration enumeration = m_valuesSet.keys();enumeration.hasMoreElements();) 
			{
				Object val = enumeration.nextElement();
				String display = (String) m_valuesSet.get(val);
				display = Constraints.simpleTranslate(display);
				// Each entry keeps the raw value with its translated text; list order follows
				// Hashtable enumeration, not insertion.
				Pair pair = new Pair(val,display);
				pairArr.add(pair);
			}
		}
		list.setListData(pairArr);
		if(pairArr.size()>0)
			list.setSelectedIndex(0); 
		resolveButton.setEnabled(m_enableChoose);
	
	}

	protected int prepareMessage()
	{
		int messageHeight = 0;
		// A non-blank message adds 45 px and is shown as bold "Details : " followed by the plain
		// message; a blank one hides the pane and adds nothing.
		if(m_message.trim().length()!=0)
		{//messagePanel height

			messageHeight = 45;
			messageTextPane.setVisible(true);
			DefaultStyledDocument lsd = new DefaultStyledDocument();

			SimpleAttributeSet attr = new SimpleAttributeSet();
			attr = new SimpleAttributeSet();
			StyleConstants.setFontFamily(attr, "Dialog");
			StyleConstants.setFontSize(attr, 11);
			StyleConstants.setBold(attr,true);
			try 
			{
				lsd.insertString(lsd.getLength(), m_DetailsStr, attr);
				StyleConstants.setBold(attr,false);
				lsd.insertString(lsd.getLength(), m_message, attr);

			}
			catch (Exception exc) {  }

			messageTextPane.setDocument(lsd);  		
		}
		else
			messageTextPane.setVisible(false);

		return messageHeight;
	}


	protected void endDialog()
	{
		m_dialogResult = true;
		m_selectedData  = (Pair)list.getSelectedValue();

		// With no selection the first entry of m_valuesSet is taken, and an empty set turns the
		// result back to false.
		if(m_selectedData  == null)
		{
			for(Enumeration enumeration = m_valuesSet.keys();enumeration.hasMoreElements();) 
			{
				Object val = enumeration.nextElement();
				Object display = m_valuesSet.get(val);
				m_selectedData  = new Pair(val,(String)display);

				break;//take first

			}
			if(m_selectedData==null)
				m_dialogResult = false;

		}
		this.setVisible(false);

	}

	protected void initGUI(int messageHeight)
	{

		// For a 45 px message the panel becomes 65 px high and the dialog 405 by 338.
		this.messagePanel.setPreferredSize(new Dimension(10, messageHeight+20));
		this.setSize(DIALOG_WIDTH, DIALOG_HEIGHT + messageHeight);
		setDialogLocation();
	}

	protected void setDialogLocation()
	{

		// Centres over the owner. For an owner at (100,100) sized 800 by 600, a 405 by 293 dialog
		// goes to (297,253). A negative x becomes 20 and a negative y becomes 0. Without an owner
		// the position is left unchanged.
		if(this.m_owner != null) 
		{
			Dimension thisSize = this.getSize();
			Dimension ownerSize = this.m_owner.getSize();
			Point ownerLoacation = this.m_owner.getLocation();
			int dX = (ownerSize.width - thisSize.width )/ 2;
			int dY = (ownerSize.height - thisSize.height) / 2;
			int x = ownerLoacation.x + dX;
			int y = ownerLoacation.y + dY;
			if(x<0) x = 20;
			if(y<0) y = 0;
			this.setLocation(x, y);
		}
	}




	private void jbInit() throws Exception 
	{
		this.setResizable(false);
		mainPanel.setLayout(borderLayout1);
		southPanel.setOpaque(false);
		southPanel.setPreferredSize(new Dimension(10, 42));
		southPanel.setLayout(borderLayout2);
		buttonPanel.setOpaque(false);
		buttonPanel.setPreferredSize(new Dimension(200, 10));
		// The null layouts in the button, titles and message panels require the explicit setBounds
		// calls below.
		buttonPanel.setLayout(null);
		emptysouthPanel.setOpaque(false);
		choosePanel.setOpaque(false);
		listPanel.setLayout(borderLayout4);
		titlesPanel.setOpaque(false);
		listPanel.setOpaque(false);
		messagePanel.setOpaque(false);
		messagePanel.setPreferredSize(new Dimension(10, 20));
		messageTextPane.setOpaque(false);



		jPanel2.setOpaque(false);
		jPanel2.setPreferredSize(new Dimension(20, 10));
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(20, 10));
		this.getContentPane().add(mainPanel);
		choosePanel.setLayout(borderLayout3);
		titlesPanel.setPreferredSize(new Dimension(10, 107));
		titlesPanel.setLayout(null);
		messagePanel.setLayout(null);
		
		iconLabel.setBounds(20, 20, 50, 50);
				
		Font font = new Font(FONT_NAME,Font.BOLD, FONT_SIZE);
		conflictDetectedLabel.setFont(font);
		conflictDetectedLabel.setBounds(83, 20, ChooseDialog.DIALOG_WIDTH-80, 15);
		font = new Font(FONT_NAME,Font.PLAIN, FONT_SIZE);
		followingSelection.setFont(font);
		followingSelection.setBounds(83, 40, ChooseDialog.DIALOG_WIDTH-80, 15);
		conflicrWith.setFont(font);
		conflicrWith.setBounds(83, 60, ChooseDialog.DIALOG_WIDTH-80, 15);
		resolveOptionsLabel.setFont(font);
		resolveOptionsLabel.setBounds(23, 85, ChooseDialog.DIALOG_WIDTH-40, 20);
		resolveButton.setBounds(new Rectangle(3, 10, 85, 20));
		resolveButton.addActionListener(new ActionListener()
				{
			//Resolve
			public void actionPerformed(ActionEvent e)
			{
				endDialog();
			}
				});

		cancelButton.setBounds(new Rectangle(95, 10, 85, 20));
		cancelButton.addActionListener(new ActionListener()
				{
			//Cancel
			public void actionPerformed(ActionEvent e)
			{
				cancel();
			}
				});

		messageTextPane.setEditable(false);
		messageTextPane.setFocusable(false);
		messageTextPane.setBounds(20,10,ChooseDialog.DIALOG_WIDTH-80-5, 45);
		font = new Font(FONT_NAME,Font.PLAIN, FONT_SIZE);
		list.setFont(font);
		list.addMouseListener(new MouseAdapter()
				{

			@Override
			public void mouseClicked(MouseEvent e)
			{
				int i = e.getClickCount();
				// A double-click confirms the clicked item just like the Resolve button.
				if( i == 2)
				{
					endDialog();
				}
			}
				});


		titlesPanel.add(iconLabel);
		titlesPanel.add(conflictDetectedLabel);
		titlesPanel.add(followingSelection);
		titlesPanel.add(conflicrWith);
		titlesPanel.add(resolveOptionsLabel);
		choosePanel.add(titlesPanel, BorderLayout.NORTH);
		choosePanel.add(listPanel, BorderLayout.CENTER);
		choosePanel.add(messagePanel, BorderLayout.SOUTH);
		listPanel.add(listScrollPane, BorderLayout.CENTER);
		listPanel.add(jPanel1, BorderLayout.EAST);
		listPanel.add(jPanel2,  BorderLayout.WEST);
		messagePanel.add(messageTextPane, null);
		mainPanel.add(choosePanel,  BorderLayout.CENTER);
		mainPanel.add(southPanel,  BorderLayout.SOUTH);
		southPanel.add(emptysouthPanel, BorderLayout.CENTER);
		southPanel.add(buttonPanel,  BorderLayout.EAST);
		buttonPanel.add(resolveButton, null);
		buttonPanel.add(cancelButton, null);
	}


}
