/*
 * Draws each message of a list as a fixed 450x92 row: an icon column on the left, picked by
 * message type, and a pale panel with application name, time, short job name, flattened message
 * text and the label of the pressed button. The one panel instance serves every row.
 * getListCellRendererComponent refills its child components through initMsg and returns itself, so
 * the list paints the same panel once per cell with fresh content. The four icons are loaded once
 * in the constructor, before jbInit builds the layout.
 */
package com.obnetia.brisque.javaFE.puMsgManager;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.server.shared.mhandler.MHMessage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class MsgCellRenderer extends JPanel implements ListCellRenderer
{
	private BCenter bCenter;
	
	private ImageIcon error_54;
	private ImageIcon info_54;
	private ImageIcon query_54;
	private ImageIcon warning_54;
	
	JPanel jPanel1 = new JPanel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel6 = new JLabel();
	Border border1;
	JTextArea jTextArea1 = new JTextArea();

  /**
   * Any exception from icon loading or from jbInit is printed and swallowed, so the renderer can
   * come out with some components not set up.
   */
  public MsgCellRenderer(BCenter b_center)
  {
		try
		{
			bCenter = b_center;
			error_54 = BAAUtils.loadImageIcon("images/messages/recent_error.gif");
			info_54 = BAAUtils.loadImageIcon("images/messages/recent_info.gif");
			query_54 = BAAUtils.loadImageIcon("images/messages/recent_query.gif");
			warning_54 = BAAUtils.loadImageIcon("images/messages/recent_warning.gif");
			
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

  private void jbInit() throws Exception
  {
	  // A one-pixel matte border on the bottom edge only draws a separator line between
	  // consecutive rows.
	  border1 = BorderFactory.createMatteBorder(0,0,1,0,SystemColor.controlText);
	  // A null layout places every child only by the setBounds rectangles below, so moving or
	  // resizing a child means editing its rectangle.
	  jPanel1.setLayout(null);
	  // The panel starts at x=75, just past the 73-pixel icon label, and spans 375 pixels, so
	  // 75+375 reaches the full row width of 450.
	  jPanel1.setBounds(new Rectangle(75, 1, 375, 89));
	  jPanel1.setBackground(new Color(255, 255, 235));
	  setLayout(null);
	  jLabel5.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
	  jLabel5.setForeground(Color.black);
	  jLabel5.setText("jLabel5");
	  jLabel5.setBounds(new Rectangle(95, 5, 137, 17));
	  jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
	  jLabel3.setForeground(Color.black);
	  jLabel3.setText("jLabel3");
	  jLabel3.setBounds(new Rectangle(16, 22, 250, 17));
	  jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
	  jLabel2.setForeground(Color.black);
	  jLabel2.setText("jLabel2");
	  jLabel2.setBounds(new Rectangle(16, 5, 78, 17));
	  jLabel1.setBackground(new Color(220, 220, 220));
	  jLabel1.setMaximumSize(new Dimension(73, 92));
	  jLabel1.setMinimumSize(new Dimension(73, 92));
	  jLabel1.setPreferredSize(new Dimension(73, 92));
	  jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
	  jLabel1.setBounds(new Rectangle(0, 0, 73, 92));
	  setBackground(new Color(255, 255, 235));
	  setBorder(border1);
	  // Maximum, minimum and preferred sizes are all 450x92, which gives the list a constant row
	  // height.
	  setMaximumSize(new Dimension(450, 92));
	  setMinimumSize(new Dimension(450, 92));
	  setPreferredSize(new Dimension(450, 92));
	  jLabel6.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
	  jLabel6.setForeground(Color.black);
	  jLabel6.setBorder(BorderFactory.createLineBorder(Color.black));
	  jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
	  jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
	  jLabel6.setText("jLabel6");
	  jLabel6.setBounds(new Rectangle(273, 62, 84, 20));
	  jTextArea1.setWrapStyleWord(true);
	  jTextArea1.setLineWrap(true);
	  // The placeholder texts set here are overwritten by initMsg before any row is painted.
	  jTextArea1.setText("jTextArea1");
	  jTextArea1.setBackground(new Color(255, 255, 235));
	  jTextArea1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
	  jTextArea1.setBounds(new Rectangle(16, 37, 250, 49));
	  add(jLabel1, null);
	  add(jPanel1, null);
	  jPanel1.add(jLabel2, null);
	  jPanel1.add(jLabel3, null);
	  jPanel1.add(jLabel5, null);
	  jPanel1.add(jTextArea1, null);
	  jPanel1.add(jLabel6, null);
  }
  
	/**
	 * Copies the fields of one message into the shared components. A type character other than E,
	 * I, Q or W leaves the icon of the previously rendered row on the label.
	 */
	private void initMsg(MHMessage msg)
	{
		switch(msg.getMsgType())
		{
			case 'E': jLabel1.setIcon(error_54); break;
			case 'I': jLabel1.setIcon(info_54); break;
			case 'Q': jLabel1.setIcon(query_54); break;
			case 'W': jLabel1.setIcon(warning_54); break;
		}
		jLabel2.setText(msg.getAppName());
		
		String jobName = msg.getJobName();
		// The tooltip is reset first so that a message without a job name does not inherit the
		// tooltip of the row rendered before it.
		setToolTipText(null);
		if(jobName!=null && !"".equals(jobName))
		{
			jobName = CharConvertor.unix2dosFormat(jobName);
			setToolTipText(jobName);
			// Keeps only the text after the last '/', so "a/b/job1" shows "job1" while the tooltip
			// holds the whole converted name. With no '/', lastIndexOf gives -1 and the whole name
			// is kept.
			jobName = jobName.substring(jobName.lastIndexOf('/') + 1);
		}
		jLabel3.setText(jobName);
		
		String msgText = msg.getMsgText();
		// Newlines become spaces so that the word-wrapping text area lays the text out as one
		// paragraph. Only the first element returned by extractFullPathFromMsg is displayed.
		msgText = msgText.replace('\n',' ');
		String[] sa = PUMsgPanel.extractFullPathFromMsg(msgText);
		jTextArea1.setText(sa[0]);
		// The time is shown as day/month/year hour:minute and shifted by the remote time zone
		// offset that bCenter reports.
		jLabel5.setText(msg.getFormatedTime(new SimpleDateFormat("dd/MM/yy HH:mm"),bCenter.getRemoteTimeZoneOffset()));
		jLabel6.setText(msg.getPressedButton());
	}

	public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus)
	{
		// Every list element must be an MHMessage; anything else raises ClassCastException here.
		initMsg((MHMessage)value);
		return this;
	}
}
