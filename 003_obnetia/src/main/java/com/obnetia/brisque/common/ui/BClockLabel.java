/*
 * Label that shows a 12-hour clock, with the full date in its tooltip; a Swing Timer fires every
 * second and calls actionPerformed to redraw it. With a positive time set, the label counts
 * forward from that time by one second per tick. With time 0 or less, it reads the system clock
 * instead.
 */
package com.obnetia.brisque.common.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.Timer;

public class BClockLabel extends JLabel implements ActionListener {
	private Timer timer;
	private Calendar calendar;
	private long time;
	private boolean addSeconds, addTimeZone;
		
	public BClockLabel() {
		setFont(BUI.getPlainFont());
		setForeground(Color.black);
		setText("");
		setHorizontalAlignment(CENTER);
		timer = new Timer(1000, this);
		// An empty tooltip text registers the label so that getToolTipText is consulted, while a
		// null text turns the date tooltip off.
		setToolTipText("");
	}
	
	public void addSecondsToToolTip() {addSeconds = true;}
	
	public void addTimeZoneToToolTip() {addTimeZone = true;}
	
	public void setCalendar(Calendar c) {calendar = c;}
	
	public synchronized void setTime(long t) {time = t;}
	
	public synchronized long addSecond() {return time += 1000;}
	
	public void startTimer() {
		setText(timeToString());
		timer.start();
	}
	
	public void startTimer(Calendar c, long t) {
		calendar = c; time = t;
		setText(timeToString());
		timer.start();
	}
	
	public void stopTimer() {timer.stop();}
	
	protected String timeToString() {
		Calendar c = calendar != null ? calendar : Calendar.getInstance();
		// addSecond advances the stored time, so each call, including the one in startTimer, moves
		// it on by 1000 ms before display.
		c.setTimeInMillis(time > 0 ? addSecond() : System.currentTimeMillis());
		
		// Calendar.HOUR runs from 0 to 11, so midnight and noon show as 12; 13:05 becomes "1:05
		// PM".
		int n = c.get(Calendar.HOUR); if(n == 0) n = 12;
		String hour = "" + n;
		
		n = c.get(Calendar.MINUTE);
		String minute = n < 10 ? "0" + n : "" + n;

		String s = hour + ":" + minute; 
		
		if(addSeconds) {
			n = c.get(Calendar.SECOND);
			String second = n < 10 ? "0" + n : "" + n;
			s += ":" + second;
		}
		
		s += (c.get(Calendar.AM_PM) == Calendar.AM ? " AM" : " PM");
		
		return s;
	}
	
	public String getToolTipText(MouseEvent event) {
		String s = super.getToolTipText(event);
		if(s == null) return null;
		
		Calendar c = calendar != null ? calendar : Calendar.getInstance();
		c.setTimeInMillis(time > 0 ? time : System.currentTimeMillis());
		
		int w = c.get(Calendar.DAY_OF_WEEK);
		int m = c.get(Calendar.MONTH);
		int d = c.get(Calendar.DAY_OF_MONTH);
		int y = c.get(Calendar.YEAR);
		
		DateFormatSymbols dfs = new DateFormatSymbols();
		// DAY_OF_WEEK starts at 1 and MONTH at 0, matching the layouts of getWeekdays and
		// getMonths; days below 10 get a leading zero.
		s = dfs.getWeekdays()[w] + ", " + dfs.getMonths()[m] + (d < 10 ? " 0" : " ") + d + ", " + y;

		if(addTimeZone) {
			s += " (Time Zone: " + c.getTimeZone().getDisplayName() + ")";
		}
		
		return s;
	}
	
	public void actionPerformed(ActionEvent e) {setText(timeToString());}
}
