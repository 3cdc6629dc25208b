/*
 * Swing panel that shows one progress indicator from the workspace's ProgressDocBean, chosen by
 * progressID: a title, a job name, a percentage bar image, a pages or sheets line and the elapsed
 * time. On each group-modified notification it scans the modified groups for one whose
 * ProgressIndicatorID matches and updates the labels from it. If no group matches, it blanks them
 * all. The all-done notification also blanks them, and advance lets a caller set the bar and page
 * text directly.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ProgressAllDoneEvent;
import com.obnetia.spire.spireutils.docmanager.ProgressAllDoneListener;
import com.obnetia.spire.spireutils.docmanager.ProgressDocBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ProgressBean extends JPanel implements DocManagerDefs
{	

	/**
	 * Loaded once for the class, using the default locale at load time.
	 */
	protected static ResourceBundle m_resourceBundle;
    static
	{
		Locale locale = Locale.getDefault();
		m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes", locale);
	}

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	/**
	 * Range of percentages passed to the bar image.
	 */
	final int min = 0;
	final int max = 100;
	final int w = 200;
	final BProgressBarImageIcon pbii = new BProgressBarImageIcon(min, max, "", "%", "M00%");
	final SLabel title = new SLabel();
	final SLabel jobName= new SLabel();
	final SLabel label= new SLabel();
	final SLabel pages = new SLabel();
	final SLabel time= new SLabel();
	String m_title = "";
	/**
	 * Stays -1 until the constructor sets the ID this panel filters on.
	 */
	int m_progressID = -1;
	ProgressDocBean m_progressDoc = null;
	SpireWorkSpace m_workSpace = null;
	private String queueId;
	private String jobId;
	private boolean jobRunning;
	private boolean jobVI;

	/**
	 * Exceptions are printed and swallowed; a failure before the listeners are added leaves a
	 * static panel.
	 */
	public ProgressBean(SpireWorkSpace workSpace, String title, int progressID)
	{
		m_progressID = progressID;
		m_workSpace = workSpace;
		try
		{
			// Must be set before jbInit, which copies it into the title label.
			m_title = title;
			m_progressDoc = m_workSpace.getProgressDocBean();
			jbInit();

			m_progressDoc.addGroupModifiedListener(new GroupModifiedListener()
			{
				public void dataGroup(GroupModifiedEvent e)
				{

					Vector messageIDsVector = e.GetModifiedGroups();
					
					boolean hasProgressID = false;
					
					Enumeration enumer = messageIDsVector.elements();
					while(enumer.hasMoreElements())
					{
						IDataGroup group = (IDataGroup) enumer.nextElement();
						// A non-numeric ID makes parseInt throw NumberFormatException out of the
						// listener.
						String progressID = group.GetParamByRelPath("ProgressIndicatorID").getStringValue();
						
						if(Integer.parseInt(progressID) != m_progressID)
						{
							// do not get value for this progress indicator. continue to next iteration.
							continue;
						}
						
						// A match stops the reset to blank after the loop.
						hasProgressID = true;
						// now get value from message.
						IDataParam currentPercentParam = group.GetParamByRelPath("CurrentPercent");
						// CurrentPercent is read without a null check, while the optional
						// parameters below default to 0 when absent.
						int currentPercent = currentPercentParam.getIntValue();
						
						IDataParam numPagesParam = group.GetParamByRelPath("NumberOfPages");
						int numPages = 0;
						if(numPagesParam != null)
						{
							numPages = numPagesParam.getIntValue();
						}
						
						IDataParam numBookletsParam = group.GetParamByRelPath("NumberOfBooklets");
						int numBooklets = 0;
						if(numBookletsParam != null)
						{
							numBooklets = numBookletsParam.getIntValue();
						}
						
						IDataParam totalPagesParam = group.GetParamByRelPath("TotalPages");
						int totalPages = 0;
						if(totalPagesParam != null)
						{
							totalPages = totalPagesParam.getIntValue();
						}

						// Stores the current percent on the label as client property "N".
						label.putClientProperty("N",new Integer(currentPercent) );
						label.setIcon( pbii.getIcon(currentPercent, w) );
						
						String name = group.GetParamByRelPath("JobName").getStringValue();
						jobName.setText(name);
						
						// Formats seconds as m:ss, so 125 gives "2:05" and 45 gives "0:45". Zero
						// gives an empty string. An absent parameter leaves the time label
						// unchanged.
						IDataParam elapsedTimeParam = group.GetParamByRelPath("ElapsedTime");
						int elapsedTime = 0;
						String timeStr = "";
						if(elapsedTimeParam != null)
						{
							elapsedTime = elapsedTimeParam.getIntValue();
							
							if(elapsedTime > 0)
							{
								int min = elapsedTime/60;
								int sec = elapsedTime%60;
								
								if(min == 0)
									timeStr = "0";
								else
									timeStr = Integer.toString(min);
								
								timeStr += ":";
								
								if(sec < 10)
									timeStr += "0" + sec;
								else
									timeStr += Integer.toString(sec);
								
							}							
							
							time.setText(timeStr);
						}

						// With more than one booklet, the text reads as the booklet count and then
						// the page count, such as "Booklet 3, page 12".
						if((numBooklets > 1 ))
						{
							if (numBooklets == 0 || numPages == 0)
							{
								pages.setText("");
							}
							else
							{
								pages.setText(m_resourceBundle.getString("Booklet")+ " " + numBooklets + ", " + m_resourceBundle.getString("page") + " " + numPages);
							}
							
						}
						else if(numPages > 0)
						{
							// The resource template holds two "%0!s!" placeholders. Each
							// replaceFirst fills the leftmost one: first with numPages, then with
							// totalPages, or "#" when the total is unknown.
							String str = "";
							if(m_progressID == 2)
							// Progress Id 2 shows sheets
							{
								str = m_resourceBundle.getString("sheet_%0!s!_of_%0!s!");
							}
							else
							{
								str = m_resourceBundle.getString("page_%0!s!_of_%0!s!");
							}
						
							str = str.replaceFirst("%0!s!", String.valueOf(numPages));
							
							if(totalPages > 0)
							{
								str = str.replaceFirst("%0!s!", String.valueOf(totalPages));
							}
							else
							{
								str = str.replaceFirst("%0!s!", "#");
							}
							pages.setText(str);
						}
						else
						{
							pages.setText("");
						}
					}
					
					
					// No group in this batch was for this indicator, so the display resets to
					// empty.
					if(!hasProgressID)
					{
						label.setIcon( pbii.getIcon(0, w) );
						pages.setText("");
						jobName.setText("");
						time.setText("");
					}						
				}
			});

			m_progressDoc.addProgressAllDoneListener(new ProgressAllDoneListener()
			{
				// Resets the bar to 0 and clears all text when every progress is done.
				public void allDone(ProgressAllDoneEvent e)
				{
					label.setIcon( pbii.getIcon(0, w) );
					pages.setText("");
					jobName.setText("");
					time.setText("");
				}
			});
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception
	{
		// Null layout: every child is placed by the absolute bounds set below, inside a 220 by 80
		// area.
		setLayout(null);
		setSize(new Dimension(220, 80));
		jPanel5.setBackground(new Color(220, 220, 220));
		jPanel5.setOpaque(false);
		
		label.setMaximumSize(new Dimension(200, 10));
		label.setMinimumSize(new Dimension(200, 10));
		label.setPreferredSize(new Dimension(200, 10));
		
		// The bar starts at 0 until the first update arrives.
		label.setIcon( pbii.getIcon(0, w));
		jPanel5.setBounds(0, 0, 220, 80);
		jPanel5.setLayout(null);
		title.setForeground(new Color(55, 114, 164));
		title.setText(m_title);
		setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		setOpaque(false);
		time.setHorizontalAlignment(SwingConstants.RIGHT);
		time.setHorizontalTextPosition(SwingConstants.RIGHT);
		time.setText("");
		pages.setText("");
		jPanel5.add(title, null);
		jPanel5.add(jobName, null);
		jobName.setPreferredSize(new Dimension(150, 20));
		jobName.setText("");
		title.setBounds(10, 0, 150, 20);
		jobName.setBounds(new Rectangle(10, 20, 196, 20));
		label.setBounds(8, 40, 250, 20);
		pages.setBounds(10, 56, 150, 20);
		time.setBounds(new Rectangle(177, 56, 32, 20));
		jPanel5.add(label, null);
		jPanel5.add(pages, null);
		jPanel5.add(time, null);
		add(jPanel1, BorderLayout.NORTH);
		add(jPanel2, BorderLayout.SOUTH);
		add(jPanel3, BorderLayout.WEST);
		add(jPanel4, BorderLayout.EAST);
		add(jPanel5, BorderLayout.CENTER);
		

		m_workSpace.addChangeJobStateListener(new ChangeJobStateListener()
		{
			public void dataChanged(ChangeJobStateEvent e)
			{
			}
		});

	}
	
	/** Advances the progress indicator */

	public void advance(int currentPercent,int numPages,int totalPages)
	{
		// Updates the bar and page text directly, without the progress document. For example,
		// advance(50, 5, 20) sets the bar to 50 and the text to 5, the "of" word, 20, then the
		// "pages" word.
		label.putClientProperty("N",new Integer(currentPercent) );
		label.setIcon( pbii.getIcon(currentPercent, 230));
		pages.setText(numPages+" "+ m_resourceBundle.getString("of") +" "+ totalPages +" "+ m_resourceBundle.getString("pages"));
	}
}
