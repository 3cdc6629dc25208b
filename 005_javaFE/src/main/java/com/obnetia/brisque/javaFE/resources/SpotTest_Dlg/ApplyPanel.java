/*
 * A fixed-layout bar with Reset, Cancel and Test buttons. Reset and Test reach outside code as
 * property change events named RESET_EVENT and TEST_EVENT, fired through a private
 * PropertyChangeSupport that addPropertyChangeListener fills. Cancel only calls
 * cancelB_actionPerformed, which prints a message when no SpotDB_controlInterface was given.
 */
package com.obnetia.brisque.javaFE.resources.SpotTest_Dlg;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control.SpotDB_controlInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;

public class ApplyPanel extends JPanel {
  BRoundButton resetB = new BRoundButton();
  BRoundButton TestB = new BRoundButton();
  BRoundButton cancelB = new BRoundButton();
  private SpotDB_controlInterface myListener = null;

  public final String RESET_EVENT = "resetEvent";
  public final String TEST_EVENT = "testEvent";

  /**
   * Kept apart from the component's own listener support so the two button events go only through
   * it; transient, so it is not serialized with the panel.
   */
  private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

  public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
    super.removePropertyChangeListener(l);
    propertyChangeListeners.removePropertyChangeListener(l);
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
    super.addPropertyChangeListener(l);
    // The field is still null if this runs from the superclass constructor, because field
    // initializers run after it; such a listener is then registered only with JComponent.
    if (propertyChangeListeners != null)
      propertyChangeListeners.addPropertyChangeListener(l);
  }

  ActionListener m_resetListener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      // Old value 0 and new value 1 differ, so PropertyChangeSupport delivers the event on every
      // click.
      propertyChangeListeners.firePropertyChange(RESET_EVENT, 0, 1);
    }
  };

  ActionListener m_testListener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      propertyChangeListeners.firePropertyChange(TEST_EVENT, 0, 1);
    }
  };

  public void cancelB_actionPerformed(ActionEvent e) {

    // the cancel action does nothing when a listener is set
    if (myListener != null) {

    } else {
      System.out.println("SpotTest_panel: myListener=null");

    }

  }

  public ApplyPanel(SpotDB_controlInterface listener) {
    myListener = listener;

    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  void jbInit() throws Exception {

    resetB.setBounds(new Rectangle(12, 10, 105, 20));
    resetB.setText("Reset");
    resetB.addActionListener(m_resetListener);
    // With a null layout each button keeps its set bounds; the Test button ends at x 463 + 105 =
    // 568, inside the 580 preferred width.
    setPreferredSize(new Dimension(580, 40));
    setBackground(new Color(200, 200, 200));
    setLayout(null);
    TestB.setBounds(new Rectangle(463, 10, 105, 20));
    TestB.setText("Test");
    TestB.addActionListener(m_testListener);

    cancelB.setBounds(new Rectangle(350, 10, 105, 20));
    cancelB.setText("Cancel");
    cancelB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelB_actionPerformed(e);
      }
    });

    add(resetB, null);
    add(TestB, null);
    add(cancelB, null);
  }
}
