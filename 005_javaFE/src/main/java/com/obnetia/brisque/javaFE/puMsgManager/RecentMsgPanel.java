/*
 * Builds a recent-messages view: a top bar with Clear and Close buttons and four type-filter
 * toggles, a scrolling list drawn by MsgCellRenderer, and a message count at the bottom. Only
 * Close is wired here, hiding the parent component. The clear button, the filter toggles, the list
 * and the count label are public fields, left for outside code to fill and handle.
 */
package com.obnetia.brisque.javaFE.puMsgManager;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class RecentMsgPanel extends JPanel{
	private JPanel topPanel, bottomPanel, filterPanel, buttonsPanel;
	private JScrollPane scrollPane;

	public BRoundButton clearButton, closeButton;
	public JToggleButton errorButton, infoButton, queryButton, warningButton;
	private ImageIcon error_16, info_16, query_16, warning_16;
	private ImageIcon error_16_down, info_16_down, query_16_down, warning_16_down;
	private ImageIcon all_16;
	/**
	 * Only used to build the first "0 Messages" text; nothing in this class changes it or the
	 * label afterwards.
	 */
	private int msgsCount = 0;

	public JLabel countLabel;

	public JList msgsList;
	public Component parent;

	/**
	 * b_center is passed only to the cell renderer. The icons are loaded before the filter buttons
	 * that take them.
	 */
	public RecentMsgPanel(Component parentComponent, BCenter b_center) {
		super();

		parent = parentComponent;
		clearButton = new BRoundButton("Clear");
		clearButton.setNature(2);
		closeButton = new BRoundButton("Close");
		closeButton.setNature(2);

		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// With a null parent, Close does nothing.
				if(parent != null) parent.setVisible(false);
			}
		});
		
		all_16		= BAAUtils.loadImageIcon("images/messages/all.gif");
		
		error_16	= BAAUtils.loadImageIcon("images/messages/recent_filter_error_up.gif");
		info_16		= BAAUtils.loadImageIcon("images/messages/recent_filter_info_up.gif");
		query_16	= BAAUtils.loadImageIcon("images/messages/recent_filter_query_up.gif");
		warning_16	= BAAUtils.loadImageIcon("images/messages/recent_filter_warning_up.gif");
		
		error_16_down	= BAAUtils.loadImageIcon("images/messages/recent_filter_error_down.gif");
		info_16_down	= BAAUtils.loadImageIcon("images/messages/recent_filter_info_down.gif");
		query_16_down	= BAAUtils.loadImageIcon("images/messages/recent_filter_query_down.gif");
		warning_16_down	= BAAUtils.loadImageIcon("images/messages/recent_filter_warning_down.gif");
		
		// Each filter is created selected, so it shows its down icon from the start.
		errorButton = createFilterButton(error_16, error_16_down);
		infoButton = createFilterButton(info_16, info_16_down);
		queryButton = createFilterButton(query_16, query_16_down);
		warningButton = createFilterButton(warning_16, warning_16_down);
		errorButton.setToolTipText("Error");
		infoButton.setToolTipText("Information");
		queryButton.setToolTipText("Query");
		warningButton.setToolTipText("Warning");
		
		buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
		buttonsPanel.setOpaque(false);
		buttonsPanel.add(clearButton);
		buttonsPanel.add(closeButton);

		// Filters appear after the "show:" label in the order info, query, warning, error, with no
		// gap between them.
		filterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 7));
		filterPanel.setPreferredSize(new Dimension(120, 16));
		filterPanel.setBackground(new Color(220, 220, 220));
		filterPanel.add(new BLabel("show: "));
		filterPanel.add(infoButton);
		filterPanel.add(queryButton);
		filterPanel.add(warningButton);
		filterPanel.add(errorButton);
		
		topPanel = new JPanel(new BorderLayout());
		topPanel.setPreferredSize(new Dimension(450, 30));
		topPanel.setBackground(new Color(220, 220, 220));
		topPanel.add(buttonsPanel, BorderLayout.WEST);
		topPanel.add(filterPanel, BorderLayout.EAST);

		countLabel = new JLabel(msgsCount + " Messages");
		countLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		countLabel.setForeground(Color.black);
		countLabel.setHorizontalAlignment(SwingConstants.CENTER);
		countLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		countLabel.setPreferredSize(new java.awt.Dimension(80, 20));
		
		bottomPanel = new JPanel(new BorderLayout());
		bottomPanel.setPreferredSize(new Dimension(450, 20));
		bottomPanel.setBackground(new Color(220, 220, 220));
		bottomPanel.add(countLabel, BorderLayout.WEST);
		
		// visibleRowCount asks for four rows, but the viewport's preferred size set below (450 by
		// 368) takes precedence in layout. Horizontal scrolling is off, so rows are sized to the
		// visible width.
		msgsList = new JList();
		msgsList.setBackground(new Color(255, 255, 235));
		MsgCellRenderer msgRenderer = new MsgCellRenderer(b_center);
		msgsList.setCellRenderer(msgRenderer);
		msgsList.setVisibleRowCount(4);
		scrollPane = new JScrollPane(msgsList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.getViewport().setPreferredSize(new Dimension(450, 368));
				
		this.setLayout(new BorderLayout());
		this.add(topPanel, BorderLayout.NORTH);
		this.add(scrollPane, BorderLayout.CENTER);
		this.add(bottomPanel, BorderLayout.SOUTH);
	}

	/**
	 * Makes a toggle with separate normal and selected icons, styled by BImageUtils and starting
	 * selected.
	 */
	private JToggleButton createFilterButton(Icon icon, Icon selected_icon){
		JToggleButton filterButton = new JToggleButton(icon);
		filterButton.setSelectedIcon(selected_icon);
		BImageUtils.setImageButtonStyle(filterButton);
		filterButton.setSelected(true);
		return filterButton;
	}
}
