/*
 * Shows one row of a JobHistoryModel in a modal dialog: the job name, the date, the source, the
 * message text and the row's position as "n of count". The dialog is filled by calling
 * setVisible(model, row, job_name). That call sizes the window, stores the model, row and count,
 * sets the Prev/Next buttons, loads the row's fields and then shows the dialog. Prev and Next step
 * the shared row index and keep the parent JobHistoryDialog's selection and scroll bar on the same
 * row. Closing the window or pressing Close saves the dialog bounds to Preferences, except in test
 * mode, and then hides the dialog. Each button click reaches its handler through a small adapter
 * class.
 */
package com.obnetia.spire.jobhistoryapp;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.jobhistoryapp.utils.CommonDefs;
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

public class MessageDetailsDialog extends JDialog
{
	
	/**
	 * Loaded once for the class, for the default locale; if the bundle cannot be found, getBundle
	 * throws and the class fails to initialize.
	 */
	private static ResourceBundle res;

	static
	{
		Locale locale = Locale.getDefault();
	
		res =  ResourceBundle.getBundle("com.obnetia.spire.jobhistoryapp.lang.JobHistoryRes", locale);
	}
	
	/**
	 * Default size, used in test mode, when the saved size has a zero width or height, and when no
	 * Preferences instance exists.
	 */
	private static final int DEFAULT_WIDTH = 450;
	private static final int DEFAULT_HEIGHT = 250;

	private ImageIcon next_icon;
	private ImageIcon prev_icon;
	
	JobHistoryDialog parent;
	
	BorderLayout borderLayout1 = new BorderLayout();
	FlowLayout  flowLeft = new FlowLayout(FlowLayout.LEFT, 5, 8);
	FlowLayout  flowRight = new FlowLayout(FlowLayout.RIGHT, 5,8);

	/**
	 * BorderLayout stretches SOUTH components to the full width, so only the 40 px height counts
	 * here; it fixes the height of the button strip.
	 */
	JPanel down = new JPanel()
	{
		public Dimension getPreferredSize()
		{
			return new Dimension(13000, 40);
		}
	};
	
	JPanel center = new JPanel();
	JPanel down_center = new JPanel();
	/**
	 * A 2 px strip that draws a light grey line over a white line to separate the buttons from the
	 * content.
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
	 * As EAST and WEST components of the button strip, only the 10 px width of these pads counts;
	 * BorderLayout sets their height.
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
	
	/**
	 * Gives the top info area a fixed height of 85 px; the absolutely placed labels inside it must
	 * fit in that height.
	 */
	JPanel center_up = new JPanel()
	{
		public Dimension getPreferredSize()
		{
			return new Dimension(13000, 85);
		}
	};
	
	JPanel center_down = new JPanel();
	JPanel left  = new JPanel();
	JPanel right = new JPanel();	
	
	private BRoundButton prev = new BRoundButton();
	private BRoundButton next = new BRoundButton();
	private BRoundButton close = new BRoundButton();
	
	private JobHistoryModel model;
	/**
	 * Index of the model row now shown; the Prev and Next handlers change it.
	 */
	private int row;
	/**
	 * Captured once in setVisible and used only for the "of count" text.
	 */
	private int messages_count;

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

	BorderLayout borderLayout2 = new BorderLayout();
	Border border1;
	
	/**
	 * The parent must be a JobHistoryDialog, or the cast throws ClassCastException. If jbInit
	 * fails, the stack trace is printed and the dialog is left partly built.
	 */
	public MessageDetailsDialog(JDialog parent)
	{
		super(parent, res.getString("Message_Details"), true);		
		this.parent = (JobHistoryDialog) parent;
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				onClosing();
			}
		});
		
		
		try
		{
			jbInit();
			setTestabilityIds();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void setTestabilityIds()
	{
        setName(JobHistoryIDsDefs.msgDetailsDialog.getID());                
        prev.setName(JobHistoryIDsDefs.prevMsgBtn.getID());                
        next.setName(JobHistoryIDsDefs.nextMsgBtn.getID());                
        close.setName(JobHistoryIDsDefs.closeMsgBtn.getID());                
        v_message.setName(JobHistoryIDsDefs.msgContent.getID());                
	}
	
	/**
	 * The overload that callers use instead of setVisible(true). Its steps run in order: bounds,
	 * state, buttons, data, and show last, so the fields are filled before the dialog appears.
	 */
	public void setVisible(JobHistoryModel model, int row, String job_name)
	{	
		if(JobHistoryDialog.TEST)
		{
			setBounds(100, 100, DEFAULT_WIDTH, DEFAULT_HEIGHT);
		}
		else
		{
			Preferences pref = Preferences.getInstance();
			loadWindowPreferences(pref);
		}

		this.model = model;
		this.row   = row;
		this.messages_count = model.getRowCount();
		
		v_job_name.setText(job_name);
		
		setButtonsState(row);
		loadMessageData(row);
		
		// The dialog is modal, so this call blocks until onClosing hides it.
		super.setVisible(true);
	}

	/**
	 * Example: with 5 rows and row 4, Next is disabled and Prev is enabled. At row 0 Prev is
	 * disabled. With a single row both buttons are off.
	 */
	private void setButtonsState(int row)
	{
		int rows  = model.getRowCount();
		if(row < rows-1)		
		{
			next.setEnabled(true);
		}
		else
			next.setEnabled(false);		
		
		if(row > 0)
		{
			prev.setEnabled(true);
		}
		else
			prev.setEnabled(false);		
	}
	

	/**
	 * Reads model column 1 as the date, 2 as the source and 3 as the message; each must be a
	 * String or the cast throws. Example: row 2 of 7 shows "3" + the "of" text + "7".
	 */
	private void loadMessageData(int row)
	{
		int msg_number = row+1;		
		String  message_number = Integer.toString(msg_number) + res.getString("of") + 
								 Integer.toString(messages_count);
		v_msg_number.setText(message_number);
		
		String date_time = (String) model.getValueAt(row, 1);
		v_date_time.setText(date_time);
		
		String message = (String) model.getValueAt(row, 3);
		v_message.setText(message);
		
		String stage = (String) model.getValueAt(row, 2);
		v_source.setText(stage);
	}
	
	/**
	 * Reads the bounds saved under "MessageDetails". If the saved rectangle is null, the bounds
	 * are left as they are. Any exception is swallowed, which also leaves the bounds unchanged.
	 */
	private void loadWindowPreferences(Preferences preferences)
	{
		int x = 0;
		int y = 0;
		int width = 0; 
		int height = 0; 

					
		try 
		{
			if(preferences != null)
			{
				Rectangle window_rect = preferences.GetBounds("MessageDetails");
				
				if (window_rect != null)
				{
					if (window_rect.width == 0 || window_rect.height == 0)
					{
						width = this.DEFAULT_WIDTH;
						height = this.DEFAULT_HEIGHT;
					}
					else
					{
						width = window_rect.width;
						height = window_rect.height;
					}
					
					
					// -1000 marks an unsaved position: center on the parent
					if (window_rect.x == -1000 || window_rect.y == -1000)
					{
						// Example: a parent at x=100 with width 900 and a dialog width of 450
						// gives x = 100 + (900-450)/2 = 325.
						x = parent.getX() + ((parent.getWidth() - width) / 2);
						y = parent.getY() + ((parent.getHeight() - height) / 2);
					}
					else
					{
						// Other negative coordinates are clamped to 0 so the dialog is not placed
						// past the left or top edge.
						if (window_rect.x < 0)
							x = 0;
						else
							x = window_rect.x;
	
						if (window_rect.y < 0)
							y = 0;
						else
							y = window_rect.y;
	
					}
					
					setBounds(x, y, width, height);
				}
			}
			else
			{
				// Without preferences, the dialog is centred on the parent at the default size.
				x = parent.getX() + ((parent.getWidth() - DEFAULT_WIDTH) / 2);
				y = parent.getY() + ((parent.getHeight() - DEFAULT_HEIGHT) / 2);
				
				setBounds(x, y, DEFAULT_WIDTH, DEFAULT_HEIGHT);
			}
		}
		catch (Exception x_exception)
		{		
		}
	}
	
	/**
	 * Stores the current bounds under the same key that loadWindowPreferences reads; any failure
	 * is ignored.
	 */
	private void saveWindowPreferences()
	{
		try 
		{
			Preferences preferences = Preferences.getInstance();

			if(preferences != null)
			{
				Rectangle window_rect = this.getBounds();
				
				preferences.SetBounds("MessageDetails", window_rect);
			}
		}
		catch (Exception x_exception)
		{
		}
	}
	
	/**
	 * Shared by the window close box and the Close button. Hiding the dialog ends the blocking
	 * setVisible(true) call.
	 */
	private void onClosing()
	{
		if(!JobHistoryDialog.TEST)
		{
			saveWindowPreferences();
		}
		
		setVisible(false);
	}
	
	/**
	 * Builds the component tree: an info panel and the message text on top, and a button strip
	 * with a separator at the bottom.
	 */
	private void jbInit() throws Exception
	{
		this.next_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/next.jpg");
		this.prev_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/prev.jpg");
		this.border1 =   new CompoundBorder(BorderFactory.createLineBorder(Color.lightGray,1),new EmptyBorder(10,10,10,10));
		this.getContentPane().setLayout(borderLayout1);
		// The 1x2 grid gives equal halves to the left panel (Prev, Next) and the right panel
		// (Close).
		down_center.setLayout(gridLayout1);
		close.addActionListener(new MessageDetailsDialog_close_actionAdapter(this));
		center.setLayout(borderLayout2);
		// With a null layout, each label is placed by its own setBounds: captions at x=17, values
		// at x=116, in rows 18 px apart starting at y=15.
		center_up.setLayout(null);
		l_job_name.setText(res.getString("Job_Name_"));
		l_job_name.setBounds(new Rectangle(17, 15, 78, 18));
		v_job_name.setText("");
		v_job_name.setBounds(new Rectangle(116, 15, 300, 18));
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
		// Puts Next's text to the left of its icon.
		next.setHorizontalTextPosition(SwingConstants.LEFT);
		l_msg_number.setText(res.getString("Message_Number_"));
		l_msg_number.setBounds(new Rectangle(17, 51, 98, 18));
		v_msg_number.setText("");
		v_msg_number.setBounds(new Rectangle(116, 51, 180, 18));
		down.add(separator,BorderLayout.NORTH);
		down.add(down_center,BorderLayout.CENTER);
		down.add(pad1,BorderLayout.EAST);
		down.add(pad2, BorderLayout.WEST);
		down_center.setBackground(CommonDefs.ADD_BACKGROUND);
		separator.setBackground(CommonDefs.ADD_BACKGROUND);
		down_center.add(left);
		down_center.add(right);
		prev.setText(res.getString("Prev"));
		next.setText(res.getString("Next"));
		prev.setIcon(this.prev_icon);
		next.setIcon(this.next_icon);
		close.setText(res.getString("Close"));
		left.setLayout(flowLeft);
		left.setBackground(CommonDefs.ADD_BACKGROUND);
		right.setBackground(CommonDefs.ADD_BACKGROUND);
		pad1.setBackground(CommonDefs.ADD_BACKGROUND);
		pad2.setBackground(CommonDefs.ADD_BACKGROUND);
		center_up.setBackground(CommonDefs.BASE_BACKGROUND);
		center_down.setBackground(CommonDefs.BASE_BACKGROUND);
		center_down.setLayout(new BorderLayout(10,10));
		right.setLayout(flowRight);


		this.left.add(prev);
		this.left.add(next);
		this.right.add(close);
		
		this.getContentPane().setBackground(CommonDefs.BASE_BACKGROUND);
		this.getContentPane().add(down, BorderLayout.SOUTH);
		this.getContentPane().add(center, BorderLayout.CENTER);
		center.add(center_up, BorderLayout.NORTH);
		center.add(center_down, BorderLayout.CENTER);
		center_up.add(v_date_time, null);
		center_up.add(v_job_name, null);
		center_up.add(l_job_name, null);
		center_up.add(l_date, null);
		center_up.add(l_msg_number, null);
		center_up.add(l_source, null);
		center_up.add(v_source, null);
		center_up.add(v_msg_number, null);

		// Empty panels on all four sides of the message area, with the 10 px BorderLayout gaps,
		// give it a margin.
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
		onClosing();
	}

	/**
	 * Prev is disabled at row 0, so this handler does not run with row 0. It moves the parent's
	 * selection and scroll bar before reloading the fields and the buttons.
	 */
	void prev_actionPerformed(ActionEvent e)
	{
		row--;
		parent.setSelectedRow(row);
		parent.moveScrollBar(false);
    	loadMessageData(row);
    	setButtonsState(row);
	}

	/**
	 * Next is disabled at the last row, so the incremented row stays inside the model.
	 */
	void next_actionPerformed(ActionEvent e)
	{
		row++;
		parent.setSelectedRow(row);
		parent.moveScrollBar(true);
    	loadMessageData(row);    	
    	setButtonsState(row);
	}
}
