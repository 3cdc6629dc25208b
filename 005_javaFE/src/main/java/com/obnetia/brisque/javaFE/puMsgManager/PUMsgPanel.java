/*
 * Shows one message as a fixed 458 by 102 strip: a large type icon on the left, a pale box with
 * application name, job name, time, wrapped text and up to three reply buttons, and a narrow
 * column of arrow buttons on the right. The constructor loads every icon, places each child at an
 * absolute position through jbInit, and only then gathers the three reply buttons into buttons.
 * updatePUMsg reads that array, so it belongs after construction and can be called again to reuse
 * the same panel for another message. extractFullPathFromMsg swaps a path in the text for its file
 * name and keeps the full path for a tooltip. createMsgsMenu builds a popup list of messages with
 * small type icons.
 */
package com.obnetia.brisque.javaFE.puMsgManager;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.server.shared.mhandler.MHMessage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class PUMsgPanel extends JPanel{
	private BCenter bCenter;
	public Component parent;
	/**
	 * Reply buttons jButton1 to jButton3 in display order, filled at the end of the constructor;
	 * updatePUMsg gives one button to each label and hides the rest.
	 */
	public BRoundButton[] buttons;

	private ImageIcon msgButton, msgPressedButton;
	/**
	 * Large icons for the left label and small ones for menu entries, picked by the message type
	 * letter E, I, Q or W.
	 */
	private ImageIcon error_54, info_54, query_54, warning_54;
	private ImageIcon error_16, info_16, query_16, warning_16;
	private ImageIcon arrowUp, arrowDn;
	
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	BRoundButton jButton1 = new BRoundButton();
	BRoundButton jButton2 = new BRoundButton();
	BRoundButton jButton3 = new BRoundButton();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton jButton4 = new JButton();
	JButton jButton5 = new JButton();
	JButton jButton6 = new JButton();
	/**
	 * border1 and border2 are the same BBorder with the two colours swapped; border2 is the
	 * resting look of the arrow buttons and border1 the pressed look that ScrollersListemer sets.
	 */
	Border border1;
	JLabel jLabel5 = new JLabel();
	Border border2;
	JTextArea jTextArea1 = new JTextArea();

	/**
	 * Any exception from icon loading or jbInit is printed and swallowed, so the panel can come
	 * back partly built, and buttons is then still null.
	 */
	public PUMsgPanel(Component parentComponent, BCenter b_center) {
		try {
			bCenter = b_center;
			parent = parentComponent;

			error_54 = BAAUtils.loadImageIcon("images/messages/Error_big.gif");
			info_54 = BAAUtils.loadImageIcon("images/messages/info_big.gif");
			query_54 = BAAUtils.loadImageIcon("images/messages/query_big.gif");
			warning_54 = BAAUtils.loadImageIcon("images/messages/warning_big.gif");

			error_16 = BAAUtils.loadImageIcon("images/messages/error_small.gif");
			info_16 = BAAUtils.loadImageIcon("images/messages/info_small.gif");
			query_16 = BAAUtils.loadImageIcon("images/messages/query_small.gif");
			warning_16 = BAAUtils.loadImageIcon("images/messages/warning_small.gif");

			arrowUp = BAAUtils.loadImageIcon("images/messages/up.gif");
			arrowDn = BAAUtils.loadImageIcon("images/messages/dn.gif");

			jbInit();

			buttons = new BRoundButton[3];
			buttons[0] = jButton1;
			buttons[1] = jButton2;
			buttons[2] = jButton3;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Every panel uses a null layout, so each child sits exactly at the Rectangle given here and
	 * moving one means editing its bounds by hand; the outer panel's minimum, maximum and
	 * preferred sizes all pin it at 458 by 102. The placeholder texts are overwritten by
	 * updatePUMsg.
	 */
	private void jbInit() throws Exception {
		border1 = new BBorder(1, BUI.getColor(140), BUI.getColor(255));
		border2 = new BBorder(1, BUI.getColor(255), BUI.getColor(140));
		jLabel1.setBackground(new Color(220, 220, 220));
		jLabel1.setMaximumSize(new Dimension(73, 102));
		jLabel1.setMinimumSize(new Dimension(73, 102));
		jLabel1.setPreferredSize(new Dimension(73, 102));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setBounds(new Rectangle(1, 0, 73, 102));
		this.setLayout(null);
		jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		jLabel2.setForeground(Color.black);
		jLabel2.setText("jLabel2");
		jLabel2.setBounds(new Rectangle(15, 5, 78, 17));
		jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
		jLabel3.setForeground(Color.black);
		jLabel3.setText("jLabel3");
		jLabel3.setBounds(new Rectangle(15, 22, 250, 17));
		jButton1.setText("jButton1");
		jButton1.setBounds(new Rectangle(257, 7, 88, 22));
		jButton2.setText("jButton2");
		jButton2.setBounds(new Rectangle(257, 31, 88, 22));
		jButton3.setText("jButton3");
		jButton3.setBounds(new Rectangle(257, 54, 88, 22));
		this.setBackground(new Color(220, 220, 220));
		this.setMaximumSize(new Dimension(458, 102));
		this.setMinimumSize(new Dimension(458, 102));
		this.setPreferredSize(new Dimension(458, 102));
		jPanel1.setBackground(new Color(255, 255, 235));
		jPanel1.setBorder(BorderFactory.createLoweredBevelBorder());
		jPanel1.setBounds(new Rectangle(72, 5, 347, 92));
		jPanel1.setLayout(null);
		jPanel2.setBorder(BorderFactory.createEtchedBorder());
		jPanel2.setMaximumSize(new Dimension(2, 102));
		jPanel2.setMinimumSize(new Dimension(2, 102));
		jPanel2.setPreferredSize(new Dimension(2, 102));
		jPanel2.setToolTipText("");
		jPanel2.setBounds(new Rectangle(423, 0, 2, 102));
		jPanel3.setBackground(new Color(220, 220, 220));
		jPanel3.setBounds(new Rectangle(425, 1, 33, 102));
		jPanel3.setLayout(null);

		// One listener instance is shared by the three arrow buttons; it only changes their
		// borders on mouse events and does no scrolling.
		ScrollersListemer sl = new ScrollersListemer(this);

		jButton4.setBackground(new Color(220, 220, 220));
		jButton4.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		jButton4.setBorder(border2);
		jButton4.setFocusPainted(false);
		jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
		jButton4.addMouseListener(sl);
		jButton4.setBounds(new Rectangle(1, 37, 31, 24));
		jButton5.setIcon(arrowUp);
		jButton5.setBackground(new Color(220, 220, 220));
		jButton5.setBorder(border2);
		jButton5.setFocusPainted(false);
		jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
		jButton5.addMouseListener(sl);
		jButton5.setBounds(new Rectangle(1, 23, 31, 14));
		jButton6.setIcon(arrowDn);
		jButton6.setBackground(new Color(220, 220, 220));
		jButton6.setBorder(border2);
		jButton6.setFocusPainted(false);
		jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
		jButton6.addMouseListener(sl);
		jButton6.setBounds(new Rectangle(1, 61, 31, 14));
		jLabel5.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		jLabel5.setForeground(Color.black);
		jLabel5.setText("jLabel5");
		jLabel5.setBounds(new Rectangle(95, 5, 137, 17));
		// Word wrap is on and editing off, so long text flows onto further lines inside the fixed
		// 242 by 49 box instead of running sideways.
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.setLineWrap(true);
		jTextArea1.setText("jTextArea1");
		jTextArea1.setBackground(new Color(255, 255, 235));
		jTextArea1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		jTextArea1.setEditable(false);
		jTextArea1.setBounds(new Rectangle(15, 38, 242, 49));
		this.add(jLabel1, null);
		this.add(jPanel3, null);
		jPanel3.add(jButton4, null);
		jPanel3.add(jButton5, null);
		jPanel3.add(jButton6, null);
		this.add(jPanel1, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(jButton2, null);
		jPanel1.add(jLabel3, null);
		jPanel1.add(jLabel5, null);
		jPanel1.add(jButton1, null);
		jPanel1.add(jButton3, null);
		jPanel1.add(jTextArea1, null);
		this.add(jPanel2, null);
	}

	
	/**
	 * Each tooltip is cleared before it is set, so a value from the previous message cannot linger
	 * when the panel is reused. The type switch has no default, so an unknown letter leaves the
	 * previous icon showing.
	 */
	public void updatePUMsg(MHMessage newMsg){
		
		switch (newMsg.getMsgType()) {
			case 'E': jLabel1.setIcon(error_54); break;
			case 'I': jLabel1.setIcon(info_54); break;
			case 'Q': jLabel1.setIcon(query_54); break;
			case 'W': jLabel1.setIcon(warning_54); break;
		}
		
		jLabel2.setText(newMsg.getAppName());	
			
		// job name and tooltip for job name
		String jobName = newMsg.getJobName();
		jLabel3.setToolTipText(null);
		// The tooltip keeps the full converted job name, while the label gets only what follows
		// the last '/'; with no '/' lastIndexOf returns -1, so the substring starts at 0 and the
		// whole name stays. Null or empty names skip this step and are set as they are.
		if(jobName != null && !"".equals(jobName)){
			jobName = CharConvertor.unix2dosFormat(jobName);
			jLabel3.setToolTipText(jobName);
			jobName = jobName.substring(jobName.lastIndexOf('/')+1); // get the jobname only
		}
		jLabel3.setText(jobName);

		// msg text and tooltio for msg text
		String msgText = newMsg.getMsgText();
		// Newlines become spaces so the text is one line for the path search below, which ends a
		// path at the next space.
		msgText = msgText.replace('\n',' ');
		String sa[] = extractFullPathFromMsg(msgText);
				
		jTextArea1.setToolTipText(null);
		jTextArea1.setText(sa[0]);   // text
		// The returned text differs from msgText only when a path was found and replaced, so the
		// full-path tooltip appears only then.
		if(sa[0].equals(msgText)==false){
			jTextArea1.setToolTipText(sa[1]); // tooltip shows full path
		}

		// Formats the time as day/month/year hours:minutes, shifted by the remote time zone offset
		// that bCenter reports.
		jLabel5.setText(newMsg.getFormatedTime(new SimpleDateFormat("dd/MM/yy HH:mm"), bCenter.getRemoteTimeZoneOffset()));
		
		Vector buttonLabels = newMsg.getButtonLabels();
		String defaultButton = newMsg.getDefaultButton();
		
		int i;
		// Fills the buttons in label order; the label equal to defaultButton gets gold text (238,
		// 200, 29) and the others white. Labels after the third are only logged to the console.
		for (i=0 ; i < buttonLabels.size() ; i++){
			String buttonLabel = (String)buttonLabels.elementAt(i);
			Color foregroung = (buttonLabel.equals(defaultButton)) ? new Color(238, 200, 29) : Color.white;
			
			if (i < buttons.length) {
				
				buttons[i].setForeground(foregroung);
				buttons[i].setText(buttonLabel);
				if (!buttons[i].isVisible()) buttons[i].setVisible(true);
			}
			else {
				System.out.println("PUMsgPanel : can not display the button '"+ buttonLabel + "'");
			}
		}
		
		// Hides the buttons left unused: with two labels i ends at 2 and only buttons[2] is
		// hidden; with three or more labels nothing is hidden.
		if (i < 3) {
			for ( ; i < buttons.length ; i++ ) {
				buttons[i].setVisible(false);
			}
		}
	}
	

	/**
	 * look for '/' and ' ' in the message - this is the path of the file
	 * get the file name (without path) and place it in the msg instead of the path
	 * return array - {formatedMsg, fullPath}
	 */
	public static String[] extractFullPathFromMsg(String msg){
		String filePath = "";
		try{
			if(msg != null && !"".equals(msg)){
				// Example: for "Cannot open /a/b/c.pdf now", i is 12 and j is 22, the space after
				// the path, so substring(12, 23) takes the path together with that space. s1 is
				// "Cannot open ", s2 is "now", and the result is s1, one added space, the
				// extracted file name, then s2. With no '/' the message comes back unchanged with
				// an empty path.
				int i = msg.indexOf('/');
				if(i != -1){ // '/' was found
					int j = msg.indexOf(' ', i);
					// With no later space j becomes length - 1, so j + 1 equals msg.length() and
					// the path runs to the end of the text.
					if(j == -1) j=msg.length()-1; // '/' was found but not ' ' - take the last char
					filePath = msg.substring(i, j+1); // substring doesn't take the last char, thus need to add 1
					filePath = CharConvertor.unix2dosFormat(filePath);
					// If extraction fails, msg is returned unchanged while filePath stays filled,
					// so updatePUMsg sees equal text and sets no tooltip.
					try { // if this is full path to a file, we can extract the file name - take that part out and place it in the msg
						String fileName = BFileUtils.extractFileName(filePath, true);
						String s1 = msg.substring(0, i);
						String s2 = msg.substring(j+1, msg.length());
						msg = s1 + " " + fileName + s2;
					} catch(Exception ex){
						System.out.println("EXCEPTION while extractFileName : " + ex.getMessage());
					}
				}
			}
		} catch(Exception ex){
			System.out.println("EXCEPTION while extractFullPathFromMsg : " + ex.getMessage());
		}
		return new String[] { msg, filePath };
	}	
	
	/**
	 * Adds one item per MHMessage in vector order, labelled with its job name and a small type
	 * icon; an unknown type letter keeps an empty ImageIcon. Each item carries the message id as
	 * its action command, and this method attaches no listener to it.
	 */
	public JPopupMenu createMsgsMenu(Vector messages){
		JPopupMenu msgsMenu = new JPopupMenu();
		for(int j = 0 ; j < messages.size() ; j++) { 
			MHMessage tmpMsg = (MHMessage)messages.elementAt(j);
			Icon type = new ImageIcon();
			switch (tmpMsg.getMsgType()) {
				case 'E': type = error_16; break;
				case 'I': type = info_16; break;
				case 'Q': type = query_16; break;
				case 'W': type = warning_16; break;
			}
			
			// job name
			String jobName = tmpMsg.getJobName();
			// A null or empty job name gets the fallback title.
			if(jobName == null || jobName.equals("")) jobName = "Brisque Message";

			JMenuItem menuItem = new JMenuItem(jobName, type);
			menuItem.setBackground(new Color(220, 220, 220));
			menuItem.setActionCommand(String.valueOf(tmpMsg.getMsgId()));
			msgsMenu.add(menuItem);
		}
		return msgsMenu;
	}
	
	/**
	 * Gives the arrow buttons a pressed look: border1 while the mouse is held and border2 on
	 * release or exit. The cast to JButton holds because it is attached only to jButton4, jButton5
	 * and jButton6.
	 */
	static class ScrollersListemer extends MouseAdapter{ 
		private final PUMsgPanel panel;

        ScrollersListemer(PUMsgPanel panel) {
			this.panel = panel;
		}
		
		public void mousePressed(MouseEvent e){ 
			((JButton)e.getSource()).setBorder(panel.border1);
		} 

		public void mouseReleased(MouseEvent e){ 
			((JButton)e.getSource()).setBorder(panel.border2);
		}
		
		public void mouseExited(MouseEvent e) { 
			((JButton)e.getSource()).setBorder(panel.border2);
		}
		
		public void mouseEntered(MouseEvent e){ 
			// if button is in 'selected' stage - keep the border set
			JButton jb = (JButton)e.getSource();
			// On entry, a selected button gets border1 back.
			if(jb.isSelected()){
				jb.setBorder(panel.border1);
			}
		}
	}
	
}
