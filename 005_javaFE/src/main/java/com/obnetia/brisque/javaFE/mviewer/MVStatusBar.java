/*
 * Status line that shows the message count followed by the word " Messages"; each table update
 * sets the count to the size of the reported row Vector.
 */
package com.obnetia.brisque.javaFE.mviewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

class MVStatusBar extends JPanel implements TableUpdateListener {

	JLabel mispar;
	int amount;

	public MVStatusBar() {
		mispar = new JLabel();
		this.setOpaque(false);
		// This has to run after mispar is created, because it writes the count into that label.
		setMessagesAmount(0);
         JLabel label=new JLabel(" Messages");
		 label.setForeground(Color.black);
		label.setFont(MessageViewer.defaultFont);
		 mispar.setFont(MessageViewer.defaultFont);
		 mispar.setForeground(Color.black);
		 this.setPreferredSize(new Dimension(250,20));
		 this.setLayout(new FlowLayout(FlowLayout.LEFT, 0,2));
		 this.add(Box.createHorizontalStrut(5));
         this.add(mispar);
         this.add(label);
  }

	public void setMessagesAmount(int amount) {
		this.amount = amount;
		mispar.setText(""+amount);
	}

	public void tableUpdated(Vector data) {
		// The count is taken from the size of the Vector passed in, not from the table.
		setMessagesAmount(data.size());
	}


}
