/*
 * An empty JFrame subclass; its constructor ignores the frame it receives.
 */
package com.obnetia.brisque.javaFE.puMsgManager;

import javax.swing.JFrame;

public class TestDialog extends JFrame{
	public TestDialog(JFrame frame){
	}

}
