/*
 * Small frame with one "open" button that shows a file chooser; action events from the chooser
 * itself, such as approve or cancel, are printed to standard output.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class Test extends JFrame implements ActionListener {
	JFileChooser fileCh;

	JButton button;

	public Test() {
		this.fileCh = new JFileChooser();
		this.button = new JButton("open");
		this.setSize(300, 300);
		this.setVisible(true);
		this.button.addActionListener(this);
		this.getContentPane().add(this.button);
		this.fileCh.addActionListener(this);

	}

	/**
	 * Both the button and the chooser send events here, so the event source decides which path
	 * runs.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(this.button)) {
			this.fileCh.showOpenDialog(this);
		} else {
			System.out.println(e.getSource());
		}// end of if..else
	}

	public void dglShow() {
	}

	public static void main(String[] args) {
		new Test();
	}

}
