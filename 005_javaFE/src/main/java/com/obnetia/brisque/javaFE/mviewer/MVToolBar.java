/*
 * Builds the message viewer's toolbar in three areas of a BorderLayout. On the left are a Filters
 * button and an editable filter-set combo box with add and remove buttons; in the centre a Find
 * field with Go and Next; on the right Find Same and Export. The only behaviour wired up here
 * links the find field to Go and Next. The other buttons are package-visible fields with no
 * listeners attached in this class, and the combo box and its FilterComboBoxModel are available
 * through getters.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class MVToolBar extends JToolBar {
	BButton extendFilterButton;
	BComboBox comboBox;
	BCheckBox filterCB;
	BButton saveFilterBtn;
	BButton delFilterBtn;
	FilterComboBoxModel cbModel;
	BButton findSameBtn;
	BTextField findTextField;
	BButton goBtn;
	BButton findNextBtn;
	BButton exportBtn;
	
	/**
	 * Static toolbar height, used as the height of the toolbar's preferred size.
	 */
	static int toolBarHeight = 32;

	public JComboBox getComboBox() {
		return comboBox;
	}

	public FilterComboBoxModel getFilterComboBoxModel() {
		return cbModel;
	}

	public MVToolBar() {

		this.setFloatable(false);
		this.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		this.setLayout(new BorderLayout());

		JPanel leftPanel = new JPanel();
		leftPanel.setOpaque(false);
		FlowLayout fll = new FlowLayout(FlowLayout.LEFT, 3, 2);
		leftPanel.setLayout(fll);
		
		this.setPreferredSize(new Dimension(10, toolBarHeight));
		
		ClassLoader cl = this.getClass().getClassLoader();

		this.add(leftPanel, BorderLayout.WEST);

		this.extendFilterButton = new BButton();
		// The text and arrow icon sit in a JLabel placed inside the button, rather than being set
		// on the button itself.
		JLabel extbtnLanel = new JLabel("Filters", new ImageIcon(cl.getResource("images/mv/arrow_left.gif")), SwingConstants.LEFT);
		this.extendFilterButton.add(extbtnLanel);
		this.extendFilterButton.setPreferredSize(new Dimension(70, MessageViewer.buttonHeight));
		extbtnLanel.setFont(MessageViewer.defaultFont);
		leftPanel.add(this.extendFilterButton);
		JLabel label = new JLabel("Filter Set:");
		label.setFont(MessageViewer.defaultFont);
		label.setPreferredSize(new Dimension(45, MessageViewer.buttonHeight));
		
		leftPanel.add(Box.createHorizontalStrut(30));
		leftPanel.add(label);

		cbModel = new FilterComboBoxModel();
		comboBox = new BComboBox(cbModel);
		// Being editable lets the user type a name into the filter-set box as well as pick one
		// from cbModel.
		comboBox.setEditable(true);
		comboBox.setFont(MessageViewer.defaultFont);
		comboBox.setPreferredSize(new Dimension(150, MessageViewer.buttonHeight));
		comboBox.setBackground(Color.white);
		
		leftPanel.add(comboBox);
		
		this.saveFilterBtn = new BButton(new ImageIcon(cl.getResource("images/mv/plus.gif")));
		this.saveFilterBtn.setFont(MessageViewer.defaultFont);
		this.saveFilterBtn.setPreferredSize(new Dimension(MessageViewer.buttonHeight, MessageViewer.buttonHeight));
		this.delFilterBtn = new BButton(new ImageIcon(cl.getResource("images/mv/minus.gif")));
		this.delFilterBtn.setFont(MessageViewer.defaultFont);
		this.delFilterBtn.setPreferredSize(new Dimension(MessageViewer.buttonHeight, MessageViewer.buttonHeight));

		leftPanel.add(saveFilterBtn);
		leftPanel.add(delFilterBtn);

		JPanel centerPanel = new JPanel();
		FlowLayout flr = new FlowLayout(FlowLayout.CENTER, 3, 2);
		centerPanel.setLayout(flr);
		centerPanel.setOpaque(false); 
		this.add(centerPanel, BorderLayout.CENTER);
		JLabel findLabel = new JLabel("Find:");
		findLabel.setFont(MessageViewer.defaultFont);
		findLabel.setPreferredSize(new Dimension(25, MessageViewer.buttonHeight));
		centerPanel.add(findLabel);
		findTextField = new BTextField(15);
		findTextField.setFont(MessageViewer.defaultFont);
		findTextField.setPreferredSize(new Dimension(130, MessageViewer.buttonHeight));
		centerPanel.add(findTextField);
		goBtn = new BButton("Go");
		goBtn.setFont(MessageViewer.defaultFont);
		goBtn.setPreferredSize(new Dimension(35, MessageViewer.buttonHeight));
		// Go starts disabled because the find field starts out empty.
		goBtn.setEnabled(false);
		centerPanel.add(goBtn);
		this.findNextBtn = new BButton("Next");
		findNextBtn.setPreferredSize(new Dimension(45, MessageViewer.buttonHeight));
		findNextBtn.setEnabled(false);
		findNextBtn.setFont(MessageViewer.defaultFont);
		centerPanel.add(findNextBtn);

		findTextField.getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e){}

			// Any insertion enables Go. Any edit, insert or remove, disables Next, and nothing in
			// this class turns Next back on.
			public void insertUpdate(DocumentEvent e){
				if(!goBtn.isEnabled())
					goBtn.setEnabled(true);

				findNextBtn.setEnabled(false);
			}

			public void removeUpdate(DocumentEvent e){
				// Go is disabled only once the text is completely empty. Example: deleting one
				// character of "ab" leaves "a", so Go stays enabled.
				if(e.getDocument().getLength() == 0)
					goBtn.setEnabled(false);

				findNextBtn.setEnabled(false);
			}
		});

		findTextField.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Pressing Enter in the field runs the Go button; doClick does nothing while Go is
				// disabled.
				goBtn.doClick();
			}
		});

		JPanel rightPanel = new JPanel();
		flr = new FlowLayout(FlowLayout.RIGHT, 3, 2);
		rightPanel.setLayout(flr);
		rightPanel.setOpaque(false);
		findSameBtn = new BButton("Find Same...");
		findSameBtn.setFont(MessageViewer.defaultFont);
		findSameBtn.setPreferredSize(new Dimension(80, MessageViewer.buttonHeight));
		rightPanel.add(findSameBtn);
		// Find Same and Export start disabled; nothing in this class enables them.
		findSameBtn.setEnabled(false);
		exportBtn = new BButton("Export...");
		exportBtn.setFont(MessageViewer.defaultFont);
		exportBtn.setPreferredSize(new Dimension(60, MessageViewer.buttonHeight));
		rightPanel.add(exportBtn);
		exportBtn.setEnabled(false);

		this.add(rightPanel, BorderLayout.EAST);

	}
	
	
}
