/*
 * Shows a modal dialog with one month laid out as a seven-column grid: a row of weekday names,
 * blank cells up to the weekday of the first, then one button per day. m_month holds the shown
 * month and is moved by the arrow buttons, each of which rebuilds the grid through fillDays. A day
 * button stores the picked date in m_selected and hides the dialog, which ends the blocking
 * setVisible call inside select. Month and weekday names come from the GuiUtilsRes bundle.
 */
package com.obnetia.spire.javabase.guiutils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Modal date chooser: a month of days with the previous and next month buttons. select shows it
 * on the given date and returns the day picked, or null when it was closed without a pick.
 */
public class SDateChooser extends JDialog
{
	static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.javabase.guiutils.lang.GuiUtilsRes");

	private static final String[] MONTHS = {"january", "february", "march", "april", "may", "june",
		"july", "august", "september", "october", "november", "december"};
	private static final String[] DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday",
		"friday", "saturday"};

	/**
	 * Only its month and year lay out the grid; its day-of-month is replaced on a pick, but its
	 * time of day carries over into the picked date.
	 */
	private GregorianCalendar m_month = new GregorianCalendar();
	private Date m_selected = null;
	private JLabel m_title = new JLabel("", SwingConstants.CENTER);
	private JPanel m_days = new JPanel(new GridLayout(0, 7));

	public SDateChooser(JFrame owner, String title)
	{
		super(owner, title, true);
		JButton previous = new JButton("<");
		JButton next = new JButton(">");
		previous.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_month.add(Calendar.MONTH, -1);
				fillDays();
			}
		});
		next.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_month.add(Calendar.MONTH, 1);
				fillDays();
			}
		});
		JPanel top = new JPanel(new BorderLayout());
		top.setOpaque(false);
		top.add(previous, BorderLayout.WEST);
		top.add(m_title, BorderLayout.CENTER);
		top.add(next, BorderLayout.EAST);
		m_days.setOpaque(false);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(m_days, BorderLayout.CENTER);
		setResizable(false);
	}

	public void setBackground(Color color)
	{
		super.setBackground(color);
		getContentPane().setBackground(color);
	}

	/**
	 * Shows the month of date and waits for a pick.
	 */
	public Date select(Date date)
	{
		m_selected = null;
		// A null date opens on the current month; m_selected is cleared first, so closing the
		// dialog without a pick returns null.
		m_month.setTime(date == null ? new Date() : date);
		fillDays();
		// The dialog is modal, so this blocks until a day button or the window close hides it.
		setVisible(true);
		return m_selected;
	}

	private void fillDays()
	{
		m_days.removeAll();
		m_title.setText(res.getString(MONTHS[m_month.get(Calendar.MONTH)]) + " " + m_month.get(Calendar.YEAR));
		for (int i = 0; i < DAYS.length; i++)
		{
			m_days.add(new JLabel(res.getString(DAYS[i]), SwingConstants.CENTER));
		}
		GregorianCalendar day = (GregorianCalendar)m_month.clone();
		day.set(Calendar.DAY_OF_MONTH, 1);
		// DAY_OF_WEEK runs from SUNDAY=1, so a month starting on a Wednesday (4) gets three blank
		// cells before day 1.
		for (int i = Calendar.SUNDAY; i < day.get(Calendar.DAY_OF_WEEK); i++)
		{
			m_days.add(new JLabel(""));
		}
		int last = day.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int d = 1; d <= last; d++)
		{
			final int dayOfMonth = d;
			JButton button = new JButton(String.valueOf(d));
			button.setMargin(new Insets(1, 1, 1, 1));
			button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					GregorianCalendar picked = (GregorianCalendar)m_month.clone();
					picked.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					m_selected = picked.getTime();
					setVisible(false);
				}
			});
			m_days.add(button);
		}
		// Repacks because the grid can gain or lose a row between months.
		pack();
	}
}
