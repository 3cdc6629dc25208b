/*
 * JFrame opened by the Test menu; its constructor adds no content.
 */
package com.obnetia.brisque.javaFE.jobTicketEditor;

import javax.swing.JFrame;

public class TestDialog extends JFrame
{
	private JobTicketEditor jte;

	public TestDialog(JFrame frame) {
  }

}
