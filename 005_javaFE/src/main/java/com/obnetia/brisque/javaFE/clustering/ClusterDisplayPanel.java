/*
 * Wraps a ClusterMainPanel with a right-aligned row of Cancel, Apply and OK buttons, and routes
 * each button to that panel's save, distribute and reset calls. OK and Cancel also close the
 * enclosing frame.
 */
package com.obnetia.brisque.javaFE.clustering;

import com.obnetia.brisque.common.ui.beans.BRoundButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ClusterDisplayPanel extends JPanel 
{
	ClusterMainPanel panel;

	BRoundButton m_okBtn		 = new BRoundButton("OK");
	BRoundButton m_cancelBtn	 = new BRoundButton("Cancel");
	BRoundButton m_applyBtn		 = new BRoundButton("Apply");

	public ClusterDisplayPanel()
	{
		super(new BorderLayout());

		panel = new ClusterMainPanel();
	 	add(panel, BorderLayout.CENTER);		

		m_okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{on_okBtn(e);}
		});
		m_cancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{on_cancelBtn(e);}
		});
		m_applyBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{on_applyBtn(e);}
		});

		JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,6,10));
		this.add(bottomPanel,BorderLayout.SOUTH);

		bottomPanel.add(m_cancelBtn);
	    bottomPanel.add(m_applyBtn);
		bottomPanel.add(m_okBtn);

    Component[] comps = bottomPanel.getComponents();
        for (int i=0; i<comps.length; i++)
          {
            if (comps[i] instanceof javax.swing.AbstractButton)
            ((AbstractButton)comps[i]).addActionListener(new ActionListener()
              {
                public void actionPerformed(ActionEvent e){
                  if(e.getActionCommand().equalsIgnoreCase("OK")){}
                  if(e.getActionCommand().equalsIgnoreCase("Cancel")){}
                }
              });
          }
	}

	/**
	 * Hides and disposes the frame that JOptionPane finds for this panel. That is its enclosing
	 * Frame, or the shared root frame when there is none.
	 */
	private void closeFrame()
	{
		Frame f = JOptionPane.getFrameForComponent(this);
		f.hide();
		f.dispose();
	}
	/**
	 * The && skips distribution when saving fails, and the frame stays open unless both calls
	 * return true.
	 */
	protected void on_okBtn(ActionEvent e)
	{
		if(panel.saveClusterInfo() && panel.distributeClusterInfo())
			closeFrame();
	}
	/**
	 * Runs all three steps whatever save and distribute return, and keeps the frame open.
	 */
	protected void on_applyBtn(ActionEvent e)
	{
		panel.saveClusterInfo();
		panel.distributeClusterInfo();
		panel.resetClustersState();
	}
	protected void on_cancelBtn(ActionEvent e)
	{
		closeFrame();
	}
}
