/*
 * Shows one entry per running copy or move operation, each with a title, a progress bar, the
 * current item, the bytes copied and an estimated time remaining. Callers drive it through
 * updateAppStatus, whose messages add, refresh or remove entries. Entries are kept in three lists
 * that share the same index: ids, copy threads and panels. Each add or remove rebuilds the list
 * panel, switching to a scroll pane once the stacked entries grow taller than MAX_HEIGHT, and then
 * repacks whichever frame is set. The expand toggle of an entry calls back into actionPerformed
 * and its Stop button into StopAL; both find the entry by the id stored as the button's action
 * command.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.DirEntry;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

public class BCopyMonitor extends AbstractBApplication implements ActionListener
{
	private static final String APP_ID = "COPY_MONITOR";
	private static final String APP_TITLE = "Copy";
	private static final ImageIcon APP_ICON = 
		BAAUtils.loadImageIcon("images/applications/file_browser.gif");
	private static final ImageIcon COLLAPSE_ICON = BAAUtils.loadImageIcon("images/collapse.gif");
	private static final ImageIcon EXPAND_ICON = BAAUtils.loadImageIcon("images/expand.gif");

	private static final Insets ZERO_INSETS = new Insets(0, 0, 0, 0);
	private static final long MB = 1024 * 1024;
	private static final int SB_WIDTH = UIManager.getInt("ScrollBar.width");
	/**
	 * An expanded entry is E_WIDTH by E_HEIGHT pixels and a collapsed one is E_WIDTH by EC_HEIGHT;
	 * once the stacked entries exceed MAX_HEIGHT the list scrolls.
	 */
	private static final int E_WIDTH = 400;
	private static final int E_HEIGHT = 106;
	private static final int EC_HEIGHT = 56;
	private static final int MAX_HEIGHT = 322;
	private static final int PI_WIDTH = 265;
	private static final int PI_HEIGHT = 10;
	private static final int SCROLL_WIDTH = E_WIDTH;
	private static final int SCROLL_HEIGHT = MAX_HEIGHT;

	private static final Dimension E_DIM = new Dimension(E_WIDTH, E_HEIGHT);
	private static final Dimension EC_DIM = new Dimension(E_WIDTH, EC_HEIGHT);
	private static final Dimension EO_DIM = new Dimension(E_WIDTH, E_HEIGHT + 22);
	private static final Dimension SCROLL_DIM = new Dimension(SCROLL_WIDTH, SCROLL_HEIGHT);

	private BInternalFrame biFrame;
	private JFrame frame;
	private Font plainFont;
	private Font boldFont;
	private JPanel panel;
	private JPanel listPanel;
	private Dimension pDim;
	/**
	 * Shared by every panel, with a range of 0 to 100; each panel asks it for a bar icon at its
	 * own percentage.
	 */
	private BProgressBarImageIcon progressIcon = new BProgressBarImageIcon(0, 100);
	private JScrollPane scrollPane;
	private boolean pScrollable;
	private StopAL stopAL;
	/**
	 * Index i in iList, cList and pList belongs to the same operation, so every add and remove
	 * must touch all three together.
	 */
	private ArrayList iList;
	private ArrayList cList;
	private ArrayList pList;

	public BCopyMonitor()
	{
		plainFont = BUI.getPlainFont();
		boldFont = BUI.getBoldFont();

		stopAL = new StopAL();
		iList = new ArrayList();
		cList = new ArrayList();
		pList = new ArrayList();
	}

	/**
	 * Must run before any updateAppStatus call, since updateData removes children from and adds
	 * children to panel.
	 */
	public void initApp(Object[] args)
	{
		panel = new JPanel(new BorderLayout());
		listPanel = new JPanel();
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
		listPanel.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
	}

	public void closeApp()
	{
		super.closeApp();
		biFrame = null;
	}

	public String getAppID()
	{
		return APP_ID;
	}

	public JComponent getAppComponent()
	{
		return panel;
	}

	public String getAppTitle()
	{
		return APP_TITLE;
	}

	public String getAppIconifyTitle()
	{
		return APP_TITLE;
	}

	public Icon getAppIcon()
	{
		return APP_ICON;
	}

	public boolean isAppClosable()
	{
		return false;
	}

	public void setAppInternalFrame(BInternalFrame f)
	{
		biFrame = f;
	}

	/**
	 * Synchronized so that messages from different threads don't interleave their changes to the
	 * three lists. args[0] is the message type as a Byte and args[1] is the operation id; for an
	 * add, args[3] holds the BCopyThread and CopyPanel reads the remaining slots.
	 */
	public synchronized void updateAppStatus(Object[] args)
	{
		byte msgType = ((Byte)args[0]).byteValue();
		String id = id = (String)args[1];
		CopyPanel copyPanel;
		int n;
		// message types: 0 = add, 1 = change, 2 = remove
		switch (msgType)
		{
		case 0:
			copyPanel = new CopyPanel(this, args);
			BCopyThread copyThread = (BCopyThread)args[3];
			iList.add(id);
			cList.add(copyThread);
			pList.add(copyPanel);
			// Rebuilds the layout so the new panel is in place before the frame is shown and
			// packed.
			updateData(msgType);
			// biFrame is only shown when it has been set through setAppInternalFrame.
			if (biFrame != null)
				biFrame.setVisible(true);
			pack();
			break;
		case 1:
			// A change for an unknown id makes find return -1, and the message is ignored.
			n = find(id);
			if (n >= 0 && n < pList.size())
			{
				copyPanel = (CopyPanel)pList.get(n);
				copyPanel.updateData(args);
			}
			break;
		case 2:
			// A removal for an unknown id leaves the lists alone but still rebuilds and repacks.
			n = find(id);
			if (n >= 0 && n < pList.size())
			{
				iList.remove(n);
				cList.remove(n);
				pList.remove(n);
			}
			updateData(msgType);
			pack();
			if (pList.size() == 0 && biFrame != null)
				biFrame.setVisible(false);
			break;
		}
	}

	public void pack()
	{
		// Falls back to the standalone frame; with neither set, as after closeApp, nothing is
		// packed.
		if (biFrame != null)
			biFrame.pack();
		else if (frame != null)
			frame.pack();
	}

	public void setFrame(JFrame f)
	{
		frame = f;
	}

	/**
	 * Linear search on the toString of each stored id, returning the first match, so duplicate ids
	 * resolve to the earliest entry; a null id throws NullPointerException.
	 */
	public int find(String id)
	{
		for (int i = 0; i < iList.size(); i++)
			if (id.equals(iList.get(i).toString()))
				return i;
		return -1;
	}

	/**
	 * Detaches whatever currently holds the list (listPanel itself or the scroll pane), then
	 * re-adds every panel in list order.
	 */
	public void updateData(byte msgType)
	{
		if (scrollPane == null)
			panel.remove(listPanel);
		else
		{
			panel.remove(scrollPane);
			scrollPane.removeAll();
		}
		listPanel.removeAll();

		int n = pList.size();
		// Each entry is 106 pixels tall plus 2 pixels per separator: three entries give 318 + 4 =
		// 322, which equals MAX_HEIGHT and does not scroll, while four give 430 and do.
		int pHeight = E_HEIGHT * n + 2 * (n - 1);
		pDim = E_DIM;
		pScrollable = pHeight > MAX_HEIGHT;
		for (int i = 0; i < n; i++)
		{
			CopyPanel copyPanel = (CopyPanel)pList.get(i);
			copyPanel.updateData();
			listPanel.add(copyPanel);
			// Separators go only between entries, never after the last one.
			if (i < n - 1)
				listPanel.add(new BSeparator());
		}
		if (pScrollable)
		{
			// A new scroll pane wraps listPanel on each rebuild and is fixed at SCROLL_DIM,
			// scrolling vertically only.
			scrollPane = new JScrollPane(listPanel);
			scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane.getVerticalScrollBar().setBackground(
				BUI.getColor("brisque.COLOR_220_220_220"));
			scrollPane.setBorder(null);
			pHeight -= pHeight % (E_HEIGHT + 2);
			scrollPane.setPreferredSize(SCROLL_DIM);
			panel.add(scrollPane, BorderLayout.CENTER);
		}
		else
		{
			// Clearing scrollPane makes the next rebuild remove listPanel directly from panel.
			scrollPane = null;
			panel.add(listPanel, BorderLayout.CENTER);
		}
	}

	/**
	 * Handles the expand toggles; the action command is the entry's id.
	 */
	public void actionPerformed(ActionEvent e)
	{
		String id = e.getActionCommand();
		int n = find(id);
		if (n >= 0 && n < pList.size())
		{
			CopyPanel copyPanel = (CopyPanel)pList.get(n);
			copyPanel.collapseExpand();
			copyPanel.updateData();
			// Repacks so the frame follows the panel's new preferred height, 56 or 106 pixels.
			pack();
		}
	}

	/**
	 * Lays out one operation with absolute bounds inside a 400-pixel-wide area. It holds the
	 * operation's counters and uses the monitor for fonts, listeners and the shared progress icon.
	 */
	private static class CopyPanel extends JPanel
	{
		private final BCopyMonitor monitor;
		JToggleButton expandButton;
		BRoundButton stopButton;
		BLabel titleLabel;
		BLabel progressLabel;
		BLabel itemLabel;
		BLabel copiedLabel;
		BLabel remainingLabel;
		JTextArea textArea;
		DirEntry[] files;
		String id;
		String cmd;
		String dest;
		String item;
		long byteCount;
		long totalBytes;
		long startTime;
		int itemCount;
		int totalItems;
		boolean collapsed;

		public CopyPanel(BCopyMonitor monitor, Object[] args)
		{
			this.monitor = monitor;
			// For an add, args[2] is the command, [4] the start time in milliseconds, [5] the
			// destination, [6] and [7] the total items and bytes, [8] the current item, and [9]
			// and [10] the item and byte counts.
			id = (String)args[1];
			cmd = (String)args[2];
			startTime = ((Long)args[4]).longValue();
			dest = (String)args[5];
			totalItems = ((Integer)args[6]).intValue();
			totalBytes = ((Long)args[7]).longValue();
			item = (String)args[8];
			itemCount = ((Integer)args[9]).intValue();
			byteCount = ((Long)args[10]).longValue();
			setOpaque(false);
			setLayout(null);
			expandButton = new JToggleButton();
			expandButton.setIcon(EXPAND_ICON);
			expandButton.setSelectedIcon(COLLAPSE_ICON);
			// The id serves as the action command so that the shared listeners can find this
			// entry.
			expandButton.setActionCommand(id);
			expandButton.setContentAreaFilled(false);
			expandButton.setFocusPainted(false);
			expandButton.setBorderPainted(false);
			expandButton.setBorder(null);
			expandButton.setMargin(ZERO_INSETS);
			expandButton.addActionListener(monitor);
			stopButton = new BRoundButton("Stop");
			stopButton.setActionCommand(id);
			stopButton.addActionListener(monitor.stopAL);
			titleLabel = new BLabel();
			titleLabel.setFont(monitor.boldFont);
			progressLabel = new BLabel();
			itemLabel = new BLabel();
			copiedLabel = new BLabel();
			remainingLabel = new BLabel();
			expandButton.setBounds(6, 14, 9, 9);
			titleLabel.setBounds(20, 10, E_WIDTH - 80, 16);
			progressLabel.setBounds(20, 28, PI_WIDTH, 16);
			stopButton.setBounds(E_WIDTH - 105, 26, 85, 20);
			itemLabel.setBounds(20, 46, E_WIDTH - 40, 16);
			copiedLabel.setBounds(20, 62, E_WIDTH - 40, 16);
			remainingLabel.setBounds(20, 78, E_WIDTH - 40, 16);
			add(expandButton);
			add(titleLabel);
			add(progressLabel);
			add(stopButton);
			add(itemLabel);
			add(copiedLabel);
			add(remainingLabel);	
		}

		public void collapseExpand()
		{
			collapsed = !collapsed;
		}

		/**
		 * Extrapolates from the elapsed time scaled by remaining over copied bytes: 30 MB copied
		 * of 120 MB after 20 seconds gives 20 × 3 = 60, which is not over 60, so the text is "Less
		 * than a minute". With zero bytes copied, t stays 0 and the text is "About 5 seconds";
		 * minutes use integer division, so 150 seconds shows "About 2 minutes".
		 */
		public String getRemainingTime(long bytes)
		{
			long t = 0;
			if (bytes != 0)
			{
				double elapsedSeconds = (double)(System.currentTimeMillis() - startTime) / 1000;
				double remainingRatio = (double)(totalBytes - bytes) / (double)bytes;
				t = (long)(elapsedSeconds * remainingRatio);
			}
			String s;
			if (t > 60)
				s = "About " + Long.toString(t / 60) + " minutes";
			else if (t > 10)
				s = "Less than a minute";
			else if (t > 5)
				s = "About 10 seconds";
			else
				s = "About 5 seconds";
			return "Time remaining: " + s;
		}

		public void updateData()
		{
			// The remaining item count is taken as a long: with totalItems 5 and itemCount 2 the
			// title says "3 items", while a single remaining item is named in quotes.
			long n = (long)(totalItems) - (long)itemCount;
			String s = n > 1? "" + n + " items": "\"" + item + "\"";
			// From here on, n holds the bytes copied.
			n = byteCount;
			titleLabel.setText((cmd.equals("MOVE")? "Moving " : "Copying ")
				+ s + " to \"" + dest + "\"");
			itemLabel.setVisible(!collapsed);
			copiedLabel.setVisible(!collapsed);
			remainingLabel.setVisible(!collapsed);
			// A collapsed entry shows only the title and a time-remaining text; an expanded one
			// shows the bar and the three detail labels.
			if (collapsed)
			{
				setPreferredSize(EC_DIM);
				setMaximumSize(EC_DIM);
				setMinimumSize(EC_DIM);
				progressLabel.setIcon(null);
				progressLabel.setText(getRemainingTime(n));
			}
			else
			{
				setPreferredSize(E_DIM);
				setMaximumSize(E_DIM);
				setMinimumSize(E_DIM);
				progressLabel.setText("");
				// Percentage done, e.g. 30 MB of 120 MB gives 25; a zero totalBytes shows 0.
				progressLabel.setIcon(monitor.progressIcon.getIcon(totalBytes != 0? (int)(n * (long)100 / totalBytes): 0, PI_WIDTH));
				itemLabel.setText("Item: \"" + item + "\"");
				copiedLabel.setText("Copied: " + BUtils.doubleToString((double)n / (double)MB, 0) + " MB" +
					" of " + BUtils.doubleToString((double)totalBytes / (double)MB, 1) + " MB");
				remainingLabel.setText(getRemainingTime(n));
			}
		}

		/**
		 * A change message carries the current item in args[3], the item count in args[4] and the
		 * bytes copied in args[5].
		 */
		public void updateData(Object[] args)
		{
			item = (String)args[3];
			itemCount = ((Integer)args[4]).intValue();
			byteCount = ((Long)args[5]).longValue();

			updateData();
		}
		
	}

	/**
	 * A non-static inner class, so it can reach the monitor's find method and its lists.
	 */
	private class StopAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			String id = e.getActionCommand();
			int n = find(id);
			if (n >= 0 && n < pList.size())
			{
				BCopyThread c = (BCopyThread)cList.get(n);
				// The entry stays in the lists; only a remove message through updateAppStatus
				// takes it out.
				c.cancel();
			}
		}
	}
}
