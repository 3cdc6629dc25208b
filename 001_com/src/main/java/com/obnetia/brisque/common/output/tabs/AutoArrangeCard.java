/*
 * A fixed-size Swing card for automatic-arrangement settings: an element gap given as width and
 * height, an arrange direction and a multi-separation checkbox, with a gap picture beside them.
 * The constructor lays out every widget by absolute bounds and registers the gap fields and the
 * direction combo with the ResourceManager. update then moves values between those widgets and an
 * IGetSetAttrribute store under the AUTOARRANGE keys, in the direction the caller's flag chooses.
 * Property-change listeners are kept both on the component and in a private PropertyChangeSupport.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AutoArrangeCard extends JPanel
{

  /**
   * Loaded once for the class and shared by every card as the picture beside the gap fields.
   */
  private static final ImageIcon GAP_ICON = BAAUtils.loadImageIcon("images/output/gap.gif");
  
   /**
    * Attribute keys used by update and by resource initialisation; the gap width and height are
    * stored under two separate keys.
    */
   public final static String AUTOARRANGE_ELEMENT_GAP_X = "autoArrange*elementGapX";
   public final static String AUTOARRANGE_ELEMENT_GAP_Y = "autoArrange*elementGapY";
   public final static String AUTOARRANGE_MULTI_SEP = "autoArrange*multiSep";
   public final static String AUTOARRANGE_DIRECATION = "autoArrange*direction";

  BComboBox alignmentCOB = new BComboBox();

  JPanel ArrangePanel = new JPanel();
  CardLayout cardLayout1 = new CardLayout();
  JPanel autoArrangePanel = new JPanel();
  BLabel elemGapLab = new BLabel();

  BLabel arrDirecationLB = new BLabel();
  BComboBox arrDirecationCOB = new BComboBox();
  BCheckBox AutoMultiSepCB = new BCheckBox();

  BDimension elemGapBD = new BDimension();
  JLabel arrGapIcon = new JLabel();

  /**
   * Transient, so it is skipped when the panel is serialized; add and remove keep it in step with
   * the component's own listener list.
   */
  private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

  ResourceManager resourceMng;
  /**
   * Any exception from building the layout is printed and swallowed, so a failure leaves a partly
   * built card rather than aborting the caller.
   */
  public AutoArrangeCard(ResourceManager resourceMng)
  {
    try
    {
      this.resourceMng = resourceMng;      
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  /**
   * Uses absolute positioning: each added child gets explicit bounds, and the card is pinned to
   * 487 by 300 through its bounds, minimum and maximum size.
   */
  private void jbInit() throws Exception
  {
    setLayout(null);
    setBounds(new Rectangle(0, 0, 487, 300));
    setBackground(OutputDefinitions.DLGCOLOR);
    setMaximumSize(new Dimension(487, 300));
    setMinimumSize(new Dimension(487, 300));
    // The unit read here is applied to the gap dimension, so its width and height fields both show
    // values in that one unit.
    int dlg_unit = AbstractOutputDlg.GetDimensionUnits();

    resourceMng.init(AUTOARRANGE_ELEMENT_GAP_X, elemGapBD.getWidthField());
    resourceMng.init(AUTOARRANGE_ELEMENT_GAP_Y, elemGapBD.getHeightField());
    elemGapBD.setUnit(dlg_unit);
   alignmentCOB.setBounds(new Rectangle(105, 73, 95, 19));
    elemGapLab.setText("Element Gap");
    elemGapLab.setBounds(new Rectangle(41, 25, 65, 18));
    arrDirecationLB.setText("Arrange Direction:");
    arrDirecationLB.setBounds(new Rectangle(36, 56, 92, 16));
    arrDirecationCOB.setBounds(new Rectangle(132, 56, 96, 18));
    elemGapBD.setBounds(new Rectangle(120, 25, 130, 19));
    AutoMultiSepCB.setText("Multi Separation");
    AutoMultiSepCB.setBounds(new Rectangle(341, 30, 92, 15));
    arrGapIcon.setBounds(new Rectangle(268, 22, 53, 25));
    arrGapIcon.setIcon(GAP_ICON);
    add(elemGapBD,  null);
    add(elemGapLab, null);
    add(arrDirecationLB, null);
    add(arrDirecationCOB, null);
    add(AutoMultiSepCB, null);
    add(arrGapIcon, null);
    // The direction combo is initialised under its own resource key, which differs from the
    // attribute key that update uses for it.
    resourceMng.init("Image.direction",arrDirecationCOB);
  }

  /**
   * Passes dataToUI unchanged to every UpdateUtil call, so both gap fields, the checkbox and the
   * direction combo move the same way in a single call.
   */
  public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
  {
    UpdateUtil.update(elemGapBD.getWidthField(), iGetSet, AUTOARRANGE_ELEMENT_GAP_X, dataToUI);
    UpdateUtil.update(elemGapBD.getHeightField(), iGetSet, AUTOARRANGE_ELEMENT_GAP_Y, dataToUI);
    UpdateUtil.update(AutoMultiSepCB, iGetSet, AUTOARRANGE_MULTI_SEP, dataToUI);
    UpdateUtil.update(arrDirecationCOB, iGetSet, AUTOARRANGE_DIRECATION, dataToUI);
  }

   /**
    * Removes the listener from both lists, so it stays registered in neither.
    */
   public synchronized void removePropertyChangeListener(PropertyChangeListener l) 
   {
        super.removePropertyChangeListener(l);
        propertyChangeListeners.removePropertyChangeListener(l);
   }


      /**
     * Add a PropertyChangeListener to the listener list.
     * The listener is registered for all properties.
     *
     * @param l  The PropertyChangeListener to be added
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
        super.addPropertyChangeListener(l);
        propertyChangeListeners.addPropertyChangeListener(l);
    }
}
