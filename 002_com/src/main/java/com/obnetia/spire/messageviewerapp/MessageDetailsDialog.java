package com.obnetia.spire.messageviewerapp;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.messageviewerapp.utils.CommonDefs;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Modal details view of one row of the viewer's table model; Prev and Next walk the rows and keep
 * the parent table's selection in step.
 */
public class MessageDetailsDialog extends JDialog
{

	/**
	 * Loaded once per class for the default locale, so a locale change after loading is not picked
	 * up.
	 */
	private static ResourceBundle res;
	static 
	{
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.messageviewerapp.lang.MessageViewerRes", locale);
	}	
	
	/**
	 * Fallback size used in test mode, when stored bounds have zero width or height, and when
	 * there are no preferences.
	 */
	private static final int DEFAULT_WIDTH = 450;
	private static final int DEFAULT_HEIGHT = 250;

	private ImageIcon next_icon;
	private ImageIcon prev_icon;

	//parent - for relative placement on the screen
	MessageViewerDialog parent;

	BorderLayout borderLayout1 = new BorderLayout();
	FlowLayout flowLeft = new FlowLayout(FlowLayout.LEFT, 5, 8);
	FlowLayout flowRight = new FlowLayout(FlowLayout.RIGHT, 5, 8);
	
	//down panel
	JPanel down = new JPanel() 
		{	    
			// The huge width lets BorderLayout stretch the bar across the dialog; only the 40
			// pixel height matters.
			public Dimension getPreferredSize()
			{
	        	return new Dimension(13000, 40);
	    	}
	    };
	//central panel - holds other panels
	JPanel center = new JPanel();
	/**
	 * Fixed 85 pixel height for the absolutely placed labels; the four 18 pixel rows end at y =
	 * 87.
	 */
	JPanel center_up = new JPanel() 
		{		    
		    public Dimension getPreferredSize()
		    {
		        return new Dimension(13000, 85);
		    }
		};
	JPanel center_down = new JPanel();
	
	//panels holding the buttons
	JPanel left = new JPanel();
	JPanel right = new JPanel();
	private BRoundButton prev = new BRoundButton();
	private BRoundButton next = new BRoundButton();
	private BRoundButton close = new BRoundButton();
	
	//model which holds logs as a table
	private MessageViewerModel model;
	//current row since logs is a table
	private int row;
	//number of logs since logs is a table
	private int messages_count;
	
	/**
	 * One row, two cells: the Prev/Next group on the left half, Close on the right half.
	 */
	GridLayout gridLayout1 = new GridLayout(1, 2);
	JLabel l_job_name = new JLabel();
	JLabel v_job_name = new JLabel();
	JLabel l_date = new JLabel();
	JLabel v_date_time = new JLabel();
	JTextArea v_message = new JTextArea();
	JLabel l_source = new JLabel();
	JLabel v_source = new JLabel();
	JLabel l_msg_number = new JLabel();
	JLabel v_msg_number = new JLabel();
	JPanel down_center = new JPanel();
	/**
	 * Two pixel etched line, light gray over white, drawn across the full current width.
	 */
	JPanel separator = new JPanel() 
	{
		public Dimension getPreferredSize()
		{
	        return new Dimension(13000, 2);
	    }
	
	    protected void paintComponent(Graphics g)
		{
			int w = getSize().width;
	         
			g.setColor(Color.lightGray);
			g.drawLine(0, 0, w, 0);
			
			g.setColor(Color.white);
			g.drawLine(0, 1, w, 1);
		}
	};
	/**
	 * Ten pixel side margins for the button bar; the large height is cut to the bar's height by
	 * BorderLayout.
	 */
	JPanel pad1 = new JPanel() 
		{		    
		    public Dimension getPreferredSize()
		    {
		        return new Dimension(10, 13000);
		    }
		};
	JPanel pad2 = new JPanel() 
		{		    
		    public Dimension getPreferredSize()
		    {
		        return new Dimension(10, 13000);
		    }
		};
	BorderLayout borderLayout2 = new BorderLayout();
	Border border1;

	//parent is used for relative dialog placing on the screen
	public MessageDetailsDialog(JDialog parent)
	{
		// Modal, so setVisible blocks the caller until the dialog is hidden.
		super(parent, res.getString("Message_Details"), true);

        // cast to get to the MessageViewerDialog's public functions to
		// control the selected row in the table
		this.parent = (MessageViewerDialog)parent;
		addWindowListener(new WindowAdapter()
	    {
			public void windowClosing(WindowEvent e)
			{
				onClosing();
			}
		});
		// Setup failures are only printed, so the dialog may still be shown partly built.
		try 
		{
	        jbInit();
			setTestabilityIDs();
	    }
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}

	private void setTestabilityIDs()
	{
		setName(MessageViewerIDsDefs.msgDetailsDialog.getID());
		v_message.setName(MessageViewerIDsDefs.msgContent.getID());
		prev.setName(MessageViewerIDsDefs.prevMsgBtn.getID());
		next.setName(MessageViewerIDsDefs.nextMsgBtn.getID());
		close.setName(MessageViewerIDsDefs.closeMsgBtn.getID());
	}
	
	/**
	 * The row must be a valid index into the model, and the model must not be null. Bounds are set
	 * before showing, and the call blocks because the dialog is modal.
	 */
	public void setVisible(MessageViewerModel model, int row)
	{
		//if Testing Mode ON -
		if (MessageViewerDialog.TEST) 
			{
				//-------------TEST
				setBounds(100, 100, DEFAULT_WIDTH, DEFAULT_HEIGHT);
			}
		else 
			{
				//-------------PRODUCTION	
				//set the dialog's bounds from the stored preferences
				Preferences pref = Preferences.getInstance();
				loadWindowPreferences(pref);
			}
		
		//save current model and row
		this.model = model;
		// Kept so that Prev and Next can move from here; messages_count is read once, so rows
		// added later do not change the "n of m" text.
		this.row = row;
		//number of logs in a table
		messages_count = model.getRowCount();		
		//set the state of the buttons
		setButtonsState(row);	
		//load selected log data
		loadMessageData(row);
		//show the dialog
		super.setVisible(true);
	}
	
	/**
	 * Next is enabled only below the last row and Prev only above row 0. With a single row, both
	 * are disabled.
	 */
	private void setButtonsState(int row)
	{
		int rows = model.getRowCount();
		//there is rows after this one
		if (row < rows-1)
		{
			next.setEnabled(true);
		}
		else	//no rows after this one
		{
			next.setEnabled(false);
		}
		
		//there is rows before this one
		if (row > 0)
		{
			prev.setEnabled(true);
		}
		else	//no rows before this one
		{
			prev.setEnabled(false);
		}
	}
	
	/**
	 * Columns 1 to 5 of the model are cast to String, so a non-String value throws
	 * ClassCastException. Column 0 is not shown.
	 */
	private void loadMessageData(int row)
	{
		//-- set message number
		//message number is one based(means first message has number 1)
		int msg_number = row + 1;
		// Row 0 of 12 shows as "1", then the localized "of", then "12".
		String message_number = Integer.toString(msg_number)+res.getString("of")+Integer.toString(messages_count);
		v_msg_number.setText(message_number);
		
		//-- set job title
		String job_title = (String)model.getValueAt(row, 1);
		v_job_name.setText(job_title);
		
		//-- set date and time
		String date_time = (String)model.getValueAt(row, 2);
		v_date_time.setText(date_time);
		
		//-- set message text
		String message = (String)model.getValueAt(row, 3);
		v_message.setText(message);
		
		//-- sender is read but not shown
		String sender = (String)model.getValueAt(row, 4);
		
		//-- set stage
		String stage = (String)model.getValueAt(row, 5);
		v_source.setText(stage);
	}
	
	//sets the dialog's bounds from the stored preferences,
	//or centers it on the parent when there are none
	private void loadWindowPreferences(Preferences preferences)
	{
		// Any error while reading or applying bounds is swallowed, and the dialog keeps whatever
		// bounds it had.
		try
		{
			if (preferences != null)
	        {
	            Rectangle windowRect = preferences.GetBounds("MessageDetails");

	            // If the preferences give no rectangle, setBounds is never called here.
	            if (windowRect != null)
	            {
	            	int width;
		    		int height;
		    		// Zero width or height means no usable stored size, so the default size is
		    		// used.
		    		if (windowRect.width != 0 && windowRect.height != 0)
		    		{
		    			width = windowRect.width;
		    			height = windowRect.height;	
		    		}
		    		else
		    		{
		    			width = DEFAULT_WIDTH; //default width
		    			height = DEFAULT_HEIGHT;//default height;
		    		}
		    		
		    		int x;
		            int y;
		            // -1000 in either coordinate means no stored position, so the dialog is
		            // centered on the parent instead.
		            if (windowRect.x != -1000 && windowRect.y != -1000)
		            {
		            	// Negative coordinates are clamped to 0 so the dialog is not placed off
		            	// the top or left edge.
		            	if (windowRect.x < 0)
		            	{
		            		x = 0;
		            	}
		            	else
		            	{		            		
		            		x = windowRect.x; 
		            	}
		            	if (windowRect.y < 0)
		            	{
		            		y = 0;
		            	}
		            	else
		            	{
		            		y = windowRect.y;
		            	}
		            }
		            else
		            {
		            	// Parent at x=100, width 800, dialog 450 wide: x = 100 + (800 - 450) / 2 =
		            	// 275.
		            	x = parent.getX()
					    	+ (parent.getWidth() - width)/2;
		            	
		            	y = parent.getY() 
			        		+ (parent.getHeight() - height)/2;
		            }

	                setBounds(x, y, width, height);
	            }
	        }
			else
	        {
				int x = parent.getX()
		    		+ (parent.getWidth() - DEFAULT_WIDTH)/2;
			
				int y = parent.getY()
					+ (parent.getHeight() - DEFAULT_HEIGHT)/2;
				
				setBounds(x, y, DEFAULT_WIDTH, DEFAULT_HEIGHT);
	        }			
		}
		catch (Exception ex)
        {
            //Unable to get or set bounds;
        }
	}
	
	//stores the dialog's bounds in the preferences
	private void saveWindowPreferences()
	{
        try
        {
	        Preferences preferences = Preferences.getInstance();
	        if (preferences != null)
	        {
                Rectangle windowRect = getBounds();
                preferences.SetBounds("MessageDetails", windowRect);
	        }
        }
        catch (Exception ex)
        {
            //Unable to get or set bounds;
        }
	}
	
	/**
	 * Shared by the window close box and the Close button. In test mode the bounds are not stored.
	 */
	private void onClosing()
	{
		if (!MessageViewerDialog.TEST)
		{
			saveWindowPreferences();
		}
		//hide the dialog - not destroy it !!!
        setVisible(false);
	}

	//initialization of the dialog's elements
	private void jbInit() throws Exception
	{
		// The icons are loaded before the buttons use them below.
		next_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/next.jpg");
		prev_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/prev.jpg");
		border1 = new CompoundBorder(BorderFactory.createLineBorder(Color.lightGray,1),new EmptyBorder(10, 10, 10, 10));
	    this.getContentPane().setLayout(borderLayout1);
	    down_center.setLayout(gridLayout1);

        close.addActionListener(new MessageDetailsDialog_close_actionAdapter(this));
        
        center.setLayout(borderLayout2);
        // Null layout, so every child of this panel needs the explicit setBounds calls that
        // follow.
        center_up.setLayout(null);
        l_job_name.setText(res.getString("Job_Name_"));
        l_job_name.setBounds(new Rectangle(17, 15, 78, 18));
		v_job_name.setText("");
		v_job_name.setBounds(new Rectangle(116, 15, 180, 18));
        l_date.setText(res.getString("Date_"));
		l_date.setBounds(new Rectangle(17, 33, 53, 18));
		v_date_time.setText("");
		v_date_time.setBounds(new Rectangle(116, 33, 180, 18));
		v_message.setText("");
		v_message.setBounds(new Rectangle(99, 170, 346, 27));
		v_message.setBackground(CommonDefs.BASE_BACKGROUND);
		v_message.setBorder(border1);
		v_message.setEditable(false);
		v_message.setLineWrap(true);
		prev.addActionListener(new MessageDetailsDialog_prev_actionAdapter(this));
		next.addActionListener(new MessageDetailsDialog_next_actionAdapter(this));
		l_source.setText(res.getString("Source_"));
		l_source.setBounds(new Rectangle(17, 69, 79, 18));
		v_source.setBounds(new Rectangle(116, 69, 180, 18));	
		
		down.setLayout(new BorderLayout());
		// Puts the text before the icon on Next.
		next.setHorizontalTextPosition(SwingConstants.LEFT);
		l_msg_number.setText(res.getString("Message_Number_"));
		l_msg_number.setBounds(new Rectangle(17, 51, 98, 18));
		v_msg_number.setText("");
		v_msg_number.setBounds(new Rectangle(116, 51, 180, 18));
		//add panels to the down panel
		down.add(separator, BorderLayout.NORTH);
		down.add(down_center, BorderLayout.CENTER);
		down.add(pad1, BorderLayout.EAST);
		down.add(pad2, BorderLayout.WEST);
		
		down_center.setBackground(CommonDefs.ADD_BACKGROUND);
		separator.setBackground(CommonDefs.ADD_BACKGROUND);
		//add panels to the down_center panel
		down_center.add(left);
		down_center.add(right);
		
		prev.setText(res.getString("Prev"));
		next.setText(res.getString("Next"));
		prev.setIcon(prev_icon);
		next.setIcon(next_icon);
		close.setText(res.getString("Close"));
		//add flowLeft layout to the panel
		left.setLayout(flowLeft);
		left.setBackground(CommonDefs.ADD_BACKGROUND);
		right.setBackground(CommonDefs.ADD_BACKGROUND);
		pad1.setBackground(CommonDefs.ADD_BACKGROUND);
		pad2.setBackground(CommonDefs.ADD_BACKGROUND);
		center_up.setBackground(CommonDefs.BASE_BACKGROUND);
		center_down.setBackground(CommonDefs.BASE_BACKGROUND);
		
		center_down.setLayout(new BorderLayout(10, 10));
		//add flowRight layout to the panel
		right.setLayout(flowRight);
		
		//add buttons to the panels
		left.add(prev);
		left.add(next);
		right.add(close);
		
		//center panel now is the center of the dialog
		this.getContentPane().setBackground(CommonDefs.BASE_BACKGROUND);
		this.getContentPane().add(down, BorderLayout.SOUTH);
		this.getContentPane().add(center, BorderLayout.CENTER);
		center.add(center_up, BorderLayout.NORTH);
		center.add(center_down, BorderLayout.CENTER);
		
		//add the rest elements of dialog
		center_up.add(v_date_time, null);
        center_up.add(v_job_name, null);
        center_up.add(l_job_name, null);
        center_up.add(l_date, null);
        center_up.add(l_msg_number, null);
        center_up.add(l_source, null);
        center_up.add(v_source, null);
        center_up.add(v_msg_number, null);
		
        //set up positions for additional elements
        JPanel p1 = new JPanel();
        JPanel p2 = new JPanel();
        JPanel p3 = new JPanel();
        JPanel p4 = new JPanel();
        
        p1.setBackground(CommonDefs.BASE_BACKGROUND);
        p2.setBackground(CommonDefs.BASE_BACKGROUND);
        p3.setBackground(CommonDefs.BASE_BACKGROUND);
        p4.setBackground(CommonDefs.BASE_BACKGROUND);

        center_down.add(v_message, BorderLayout.CENTER);
        center_down.add(p1, BorderLayout.SOUTH);
        center_down.add(p2, BorderLayout.NORTH);
        center_down.add(p3, BorderLayout.EAST);
        center_down.add(p4, BorderLayout.WEST);
    }
	
    void close_actionPerformed(ActionEvent e)
    {
    	//hide the dialog
    	onClosing();
    }
    
    /**
     * Relies on Prev being disabled at row 0, which keeps row from going negative. The parent's
     * selection and scroll bar move before the fields reload.
     */
    void prev_actionPerformed(ActionEvent e)
    {
    	//select the previous row
    	row--;
    	parent.setSelectedRow(row);
    	parent.moveScrollBar(false);
    	
    	loadMessageData(row);
    	setButtonsState(row);
    }
    
    /**
     * Relies on Next being disabled on the last row, so row stays below the row count.
     */
    void next_actionPerformed(ActionEvent e){
    	
    	//select the next row
    	row++;
    	parent.setSelectedRow(row);
    	parent.moveScrollBar(true);
    	
    	loadMessageData(row);
    	
    	setButtonsState(row);
    }
}
