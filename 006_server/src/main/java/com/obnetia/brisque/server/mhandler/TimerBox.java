package com.obnetia.brisque.server.mhandler;

import com.obnetia.brisque.server.shared.mhandler.MHMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * This class implements a container for timer and associated message. When
 * the timeout event is fired, the default button is set as pressed and the
 * message is sent.
 */
class TimerBox extends Timer {
	/**
	 * Same as the message ID, so removeTimer can find this timer.
	 */
	long id;


	public TimerBox(final MHServer server, final MHMessage msg,
			final boolean needLog) {
		// One-shot timer; the timeout is in seconds, Timer takes milliseconds.
		super(server.getMsgTimeout(msg) * 1000, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// simulate pushing default button on the message with expired
				// timeout
				msg.setValueFor("#@prsBtn: ", msg.getDefaultButton());
				server.sendNotification(msg);
				server.removeTimer(msg.getMsgId());
				if (needLog) {
					server.updateLogFile(msg);
				}
			}
		});
		setRepeats(false);
		id = msg.getMsgId();
	}


	public long getId() {
		return id;
	}


	public String toString() {
		return "" + id;
	}
}
