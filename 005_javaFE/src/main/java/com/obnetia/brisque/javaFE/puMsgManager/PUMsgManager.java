/*
 * Tracks messages that still wait for a button answer and keeps a history of answered ones, and
 * feeds two panels with them. onUpdate is the entry point. A message with no pressed button is
 * appended to messages and displayed. A message that carries a pressed button is removed from the
 * pending list, added to recentMsgs and, when its type toggle is selected, added to filteredMsgs,
 * which the recent panel lists. shownMsg is the pending message on screen: the previous/next
 * buttons, the jump menu and the answer buttons all move it and refresh the "index/total" caption
 * on jButton4. setReady registers this manager with the listener that delivers updates, or
 * unregisters it.
 */
package com.obnetia.brisque.javaFE.puMsgManager;

import com.obnetia.brisque.server.shared.mhandler.MHMessage;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class PUMsgManager
{
	/**
	 * Pending, unanswered messages in arrival order; the caption position is an index into this
	 * vector plus one.
	 */
	Vector messages;
	
	/**
	 * History of answered messages, trimmed by addMsg2Recent.
	 */
	private Vector recentMsgs;
	/**
	 * The subset of recentMsgs whose type toggle is selected; this vector is what the recent list
	 * displays.
	 */
	private Vector filteredMsgs = new Vector();
	
	PUMsgPanel msgPanel;
	MHMessage shownMsg;//the msg that is currently being shown
	JPopupMenu msgsMenu;

	private boolean parentIsReady = false;
	private RecentMsgPanel recentMsgPanel;
	
	FilterListener fliterListener;

	String msgUser;
	
	/**
	 * When the history reaches 100 entries, the oldest 50 are dropped in one step.
	 */
	private static int MAX_CAPACITY = 100;
	private static int REMOVED_CHUNK = 50;
	private PUMsgManagerListener pumsgmListener;

	public PUMsgManager(PUMsgManagerListener pumsgm_listener,Component parent,Component recent_msgs_parent)
	{
		pumsgmListener = pumsgm_listener;
		recentMsgs = new Vector();
		recentMsgPanel = new RecentMsgPanel(recent_msgs_parent,pumsgm_listener.bCenter);
		messages = new Vector();
		msgPanel = new PUMsgPanel(parent,pumsgm_listener.bCenter);
		msgUser = pumsgmListener.bCenter.getUserName();

		MsgButtonsListener mbl = new MsgButtonsListener();
		// A single listener serves all answer buttons; the text of the pressed button is what gets
		// recorded as the answer.
		for(int i = 0; i < msgPanel.buttons.length; i++)
			msgPanel.buttons[i].addActionListener(mbl);
		
		msgPanel.jButton4.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// The menu is rebuilt on every click, and a listener is attached to its first
				// messages.size() items. A selected item's action command is parsed as a message
				// id, and a linear search finds that message and its position for the caption.
				msgsMenu = msgPanel.createMsgsMenu(messages);
				for(int i = 0; i < messages.size(); i++)
					((JMenuItem)msgsMenu.getComponent(i)).addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent ae)
						{
							long reqMsgID = Long.parseLong(((JMenuItem)ae.getSource()).getActionCommand());
							for(int i = 0; i < messages.size(); i++)
							{
								MHMessage tmpMsg = (MHMessage)messages.elementAt(i);
								if(tmpMsg.getMsgId() == reqMsgID)
								{
									msgPanel.updatePUMsg(tmpMsg);
									msgPanel.jButton4.setText((i + 1) + "/" + messages.size());
									shownMsg = tmpMsg;
									return;
								}
							}
						}
					});
				// Subtracting the menu's preferred height opens it above the click point.
				msgsMenu.show((JButton)e.getSource(),e.getX(),e.getY() - msgsMenu.getPreferredSize().height);
			}
		});
		msgPanel.jButton5.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				int shownIndex = messages.indexOf(shownMsg);
				// Nothing happens on the first message (index 0) or when shownMsg is no longer
				// pending (index -1).
				if(shownIndex > 0)
				{
					int index2show = shownIndex - 1;//previous msg
					MHMessage msg2show = (MHMessage)messages.elementAt(index2show);
					msgPanel.updatePUMsg(msg2show);
					msgPanel.jButton4.setText((index2show + 1) + "/" + messages.size());
					shownMsg = msg2show;
				}
			}
		});
		msgPanel.jButton6.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				int shownIndex = messages.indexOf(shownMsg);
				// If shownMsg is no longer in messages, indexOf returns -1 and this moves to the
				// first message, as long as at least one is pending.
				if(shownIndex < messages.size() - 1)
				{
					int index2show = shownIndex + 1;//next msg
					MHMessage msg2show = (MHMessage)messages.elementAt(index2show);
					msgPanel.updatePUMsg(msg2show);
					msgPanel.jButton4.setText((index2show + 1) + "/" + messages.size());
					shownMsg = msg2show;
				}
			}
		});
		
		recentMsgPanel.clearButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Clearing empties the history; filterMsgs then rebuilds filteredMsgs as empty
					// and refreshes the count.
					recentMsgs.removeAllElements();
					filterMsgs();
				}
			});

		fliterListener = new FilterListener();
		recentMsgPanel.errorButton.addActionListener(fliterListener);
		recentMsgPanel.infoButton.addActionListener(fliterListener);
		recentMsgPanel.queryButton.addActionListener(fliterListener);
		recentMsgPanel.warningButton.addActionListener(fliterListener);

		System.out.println("PUMsgManager is ready !");
	}

	public void onUpdate(MHMessage msg)
	{
		// A null pressed button marks a new, unanswered message.
		if(msg.getPressedButton() == null)
		{
			messages.addElement(msg);
			hideMsgsMenu();
			msgPanel.updatePUMsg(msg);
			int size = messages.size();
			msgPanel.jButton4.setText(size + "/" + size);
			
			shownMsg = msg;
			// The parent is made visible only when this is the first pending message and the
			// parent is ready; later arrivals just replace the content.
			if(messages.size() == 1 && parentIsReady)
				msgPanel.parent.setVisible(true);//show it only first time
		}
		else//msg already answered, act upon it
		{
			// Matching the answered message to the pending one relies on MHMessage.equals.
			int index = messages.indexOf(msg);
			if(index != -1)
			{
				// The neighbour is chosen while the message is still in the list. Example: with
				// pending [A,B,C] and B shown at index 1, A is shown, B is removed, and the
				// caption reads "1/2".
				if(shownMsg.equals(msg))
					changeShown(index);
				messages.removeElementAt(index);
				msgPanel.jButton4.setText((messages.indexOf(shownMsg) + 1) + "/" + messages.size());
			}
			// Answered messages enter the history even when they were never pending here.
			addMsg2Recent(msg);
			filterIncomingMsg(msg);
		}
	}

	public void setReady(boolean ready)
	{
		parentIsReady = ready;
		if(parentIsReady)
			pumsgmListener.addPUMsgManager(this);
		else
		{
			if(msgPanel.parent.isVisible())
				msgPanel.parent.setVisible(false);
			if(recentMsgPanel.parent.isVisible())
				recentMsgPanel.parent.setVisible(false);
			
			pumsgmListener.removePUMsgManager(this);
		}
	}
	
	public JPanel getMsgPanel()
	{
		return msgPanel;
	}
	
	public JPanel getRecentMsgPanel()
	{
		return recentMsgPanel;
	}
	
	/**
	 * Replaces the display of the message at index with a neighbour: the previous message, or the
	 * second one when index is 0. When the message is the only one and the parent is ready, the
	 * parent is hidden instead and shownMsg is left unchanged. Callers remove the entry
	 * afterwards.
	 */
	private void changeShown(int index)
	{
		if (index < 0 || messages.size() == 0)
			return;

		hideMsgsMenu();
		if (messages.size() == 1 && parentIsReady)//shown msg is last & single msg
		{
			msgPanel.parent.setVisible(false); //hide the parent
		} else
		{
			MHMessage msg2show = (index == 0) ? (MHMessage) messages.elementAt(1) : (MHMessage) messages.elementAt(index - 1);
			msgPanel.updatePUMsg(msg2show);
			shownMsg = msg2show;
		}
	}

	private void hideMsgsMenu()
	{
		if(msgsMenu!=null && msgsMenu.isVisible() && parentIsReady)
			msgsMenu.setVisible(false);
	}
	
	private void filterMsgs()
	{
		// A new vector replaces the old one, and every history entry is checked again against the
		// current toggle states.
		filteredMsgs = null;
		filteredMsgs = new Vector();
		for(int i = 0; i < recentMsgs.size(); i++)
		{
			MHMessage tmpMsg = (MHMessage)recentMsgs.elementAt(i);
			switch(tmpMsg.getMsgType())
			{
				case 'E':
					if(recentMsgPanel.errorButton.isSelected())
						filteredMsgs.addElement(tmpMsg); break;
				case 'I':
					if(recentMsgPanel.infoButton.isSelected())
						filteredMsgs.addElement(tmpMsg); break;
				case 'Q':
					if(recentMsgPanel.queryButton.isSelected())
						filteredMsgs.addElement(tmpMsg); break;
				case 'W':
					if(recentMsgPanel.warningButton.isSelected())
						filteredMsgs.addElement(tmpMsg); break;
			}
		}
		updateRecentMsgPanel(filteredMsgs);
		recentMsgPanel.msgsList.ensureIndexIsVisible(filteredMsgs.size() - 1);//to show last one
	}
	
	/**
	 * Unlike filterMsgs, this appends one message to the existing filtered vector without
	 * rebuilding it.
	 */
	private void filterIncomingMsg(MHMessage incomingMsg)
	{
		switch(incomingMsg.getMsgType())
		{
			case 'E':
				if(recentMsgPanel.errorButton.isSelected())
					filteredMsgs.addElement(incomingMsg);break;
			case 'I':
				if(recentMsgPanel.infoButton.isSelected())
					filteredMsgs.addElement(incomingMsg); break;
			case 'Q':
				if(recentMsgPanel.queryButton.isSelected())
					filteredMsgs.addElement(incomingMsg); break;
			case 'W':
				if(recentMsgPanel.warningButton.isSelected())
					filteredMsgs.addElement(incomingMsg); break;
		}
		updateRecentMsgPanel(filteredMsgs);
	}
	
	private void updateRecentMsgPanel(Vector v)
	{
		// Hands the vector itself to the list, scrolls to the last entry and updates the "N
		// Message(s)" count.
		recentMsgPanel.msgsList.setListData(v);
		int msgsCount = v.size();
		recentMsgPanel.msgsList.ensureIndexIsVisible(msgsCount - 1);//to show last one
		recentMsgPanel.countLabel.setText(msgsCount + " Message(s)");
	}
	
	private void addMsg2Recent(MHMessage msg)
	{
		// Example: at 100 entries, the first 50 are removed, the filtered view is rebuilt from the
		// remaining 50, and the new message becomes entry 51. onUpdate then adds it to the
		// filtered view through filterIncomingMsg.
		if(recentMsgs.size() >= MAX_CAPACITY)
		{
			for(int i = 0; i < REMOVED_CHUNK; i++)
				recentMsgs.removeElementAt(0);//remove the older 
			filterMsgs();
		}
		recentMsgs.add(msg);
	}
	
	class FilterListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			filterMsgs();
		}
	}

	class MsgButtonsListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				// Records which button text was pressed and by which user, then sends it; a send
				// failure is printed, and the message then stays pending.
				shownMsg.setPressedButton(((JButton)e.getSource()).getText(),msgUser);
				pumsgmListener.sendResponse(shownMsg);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return;
			}

			// This runs only after the send succeeded: the display moves to a neighbour before the
			// answered message is removed from the pending list.
			int shownIndex = messages.indexOf(shownMsg);
			if(shownIndex >= 0)
			{
				changeShown(shownIndex);
				messages.removeElementAt(shownIndex);
			}
		}
	}
}
