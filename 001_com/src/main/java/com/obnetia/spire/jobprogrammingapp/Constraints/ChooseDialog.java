/*
 * Builds the resolve dialog on top of ResolverDialogBase, showing a warning icon and two round
 * buttons. The resolve button calls endDialog and the cancel button calls cancel. Button labels
 * come from Constraints.simpleTranslate.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChooseDialog extends ResolverDialogBase
{
  protected BHorizontalSeparator separator = new BHorizontalSeparator();
  /**
   * With no owner, the same GUI is still built.
   */
  public ChooseDialog( )
  {
    initSpireGUI();

  }

  public ChooseDialog( Frame owner)
  {
    super(owner);
    initSpireGUI();
  }

  public ChooseDialog( Dialog owner)
  {
    super(owner);
    initSpireGUI();
  }

  /**
   * Replaces the base class's resolveButton and cancelButton fields, so it must run after the base
   * constructor.
   */
  protected void initSpireGUI()
  {
     this.mainPanel.setBackground(bkColor);
     this.iconLabel.setIcon(BComponents.WARNING_ICON);
     southPanel.add(separator,BorderLayout.SOUTH);

     // Clears anything already in buttonPanel, so only the two buttons added below appear.
     buttonPanel.removeAll();
     resolveButton = new BRoundButton();
     cancelButton = new BRoundButton();
     // Absolute bounds: resolve spans x 3 to 88 and cancel starts at 95, which leaves a 7-pixel
     // gap.
     resolveButton.setBounds(new Rectangle(3, 10, 85, 20));
     resolveButton.addActionListener(new ActionListener()
      {
           public void actionPerformed(ActionEvent e)
           {
             ChooseDialog.this.endDialog();
            }

     });
     cancelButton.setBounds(new Rectangle(95, 10, 85, 20));
     cancelButton.addActionListener(new java.awt.event.ActionListener() {

              public void actionPerformed(ActionEvent e) {
                ChooseDialog.this.cancel();
              }
     });
     buttonPanel.add(resolveButton, null);
     buttonPanel.add(cancelButton, null);
     resolveButton.setText(Constraints.simpleTranslate("ResolveButton"));
     cancelButton.setText(Constraints.simpleTranslate("CancelButton"));


   }
}
