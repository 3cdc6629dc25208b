/*
 * Forwards action events from the alignment combo box to cbAlignment_actionPerformed, which
 * publishes the selected alignment.
 */
package com.obnetia.brisque.common.output.tabs.plateexpose;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageAndLayout_cbAlignment_actionAdapter implements ActionListener
{
  ImageAndLayout adaptee;

  ImageAndLayout_cbAlignment_actionAdapter(ImageAndLayout adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbAlignment_actionPerformed(e);
  }
}
