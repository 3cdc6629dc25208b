/*
 * Shows a combo of print qualities for the current device, along with the selected quality's
 * horizontal and vertical resolution, direction and interlace, all read from the config logic.
 * When the selection changes through the combo listener, updatePrintQual fires PRINT_QUALITY_EVENT
 * with the old and new names and refreshes the displays. printQualUpdate rebuilds the list and
 * keeps the previous choice when it still exists. setDeviceProfile selects a quality and locks the
 * combo until releaseDevProf. update and nodeChanged sync the PRINT_QUAL attribute, and
 * m_printQuality holds the last selected name.
 */
package com.obnetia.brisque.javaFE.operations.improofDlg;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;

public class PrintQualPanel extends JPanel {

    /**
     * Consts
     */
    public static final String PRINT_QUAL = "PrintQuality";
    public static final String CURRENT_MAX_RES = "Device.MaxImproofResolution";

    /**
     * Fields
     */
    BLabel printQualLb = new BLabel();
  /**
   * Read-only, borderless text field that shows the "x" between the two resolution fields.
   */
  BTextField simbolXresLb = new BTextField();
    BLabel directLb = new BLabel();
    BLabel interlacePassLb = new BLabel();
    BConsistencyComboBox printQualCombBox = new BConsistencyComboBox();
    /**
     * Read-only displays of the selected quality's resolution, bounded from 0 to 3000 and filled
     * only by updatePrintQual.
     */
    BUnitTextField resHorTF;
    BUnitTextField resVertTF;

    /**
     * Fields
     */
    private transient PropertyChangeSupport propertyChangeListeners =
    new PropertyChangeSupport(this);
     /**
      * Name of the last selected quality; it is the old value of PRINT_QUALITY_EVENT and the
      * result of getPrintQual.
      */
     String m_printQuality;
   improofConfigDataLogic m_configLogic;


     public PrintQualPanel(improofConfigDataLogic configLogic, ResourceManager resMng)
    {

        resHorTF = new BUnitTextField(AbstractOutputDlg.GetResolutionUnits(), 0.0, 3000.0, 2);
        resVertTF = new BUnitTextField(AbstractOutputDlg.GetResolutionUnits(), 0.0, 3000.0, 2);

        resHorTF.setToolTipText(null);
        resVertTF.setToolTipText(null);

        m_configLogic = configLogic;

        String [] printQualsNames = m_configLogic.getPrintQualNames();
        String [] printQualsDefs = m_configLogic.getPrintQualDefs();

        // Names and defs are paired by index, so the defs array must be at least as long as the
        // names array.
        for( int i = 0 ; i< printQualsNames.length ; i++ )
        {
            printQualCombBox.addItem(new nameAndDef( printQualsNames[i], printQualsDefs[i]));
        }
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        setLayout(null);
        printQualLb.setText("Print Quality:");
        printQualLb.setBounds(new Rectangle(15, 6, 72, 17));


        setBackground(new Color(238, 238, 238));


        printQualCombBox.setBounds(new Rectangle(115, 6, 115, 21));
        // The items were added in the constructor before this listener existed, so construction
        // fires no event and leaves the resolution fields empty until the first selection change
        // or printQualUpdate.
        printQualCombBox.addActionListener( m_printQualListener);

     simbolXresLb.setBounds(new Rectangle(173, 36, 10, 20));
    simbolXresLb.setText("x");
    simbolXresLb.setEditable(false);
    simbolXresLb.setBorder(null);
    simbolXresLb.setBackground(PrfDefines.BACKGROUND_COLOR);

    resHorTF.setBounds(new Rectangle(115, 36, 55, 20));
    resHorTF.setEditable(false);
    resHorTF.setBorder(null);
    resHorTF.setBackground(PrfDefines.BACKGROUND_COLOR);

    resVertTF.setBounds(new Rectangle(183, 36, 55, 20));
    resVertTF.setEditable(false);
    resVertTF.setBorder(null);
    resVertTF.setBackground(PrfDefines.BACKGROUND_COLOR);

    directLb.setBounds(new Rectangle(115, 56, 115, 20));

    interlacePassLb.setBounds(new Rectangle(115, 76, 115, 20));



   add(resHorTF);
   add(resVertTF);
   add(printQualCombBox, null);
   add(printQualLb, null);
   add(simbolXresLb,null);
   add(directLb,null);
        add(interlacePassLb,null);

  }

    public void update(
      IGetSetAttrribute iGetSet,
      boolean dataToUI)
  {
           // On load, the selected item's name is recorded in m_printQuality, so the combo must
           // have a selection by then.
           UpdateUtil.updateDefsConsistency(printQualCombBox, iGetSet, PRINT_QUAL, dataToUI);
        if (dataToUI) {
                 m_printQuality = ((nameAndDef)printQualCombBox.getSelectedItem()).getName();
        }
  }


    public void printQualUpdate()
  {
        String [] printQualsNames = m_configLogic.getPrintQualNames();
        String [] printQualsDefs = m_configLogic.getPrintQualDefs();

        // The current selection is remembered by its text and matched against the new names. If
        // none matches, the selection is whatever the combo holds after the rebuild.
        String printQ = ((nameAndDef)printQualCombBox.getSelectedItem()).toString();
        // The listener is detached so that clearing and refilling does not run updatePrintQual for
        // each intermediate selection. It is called once at the end instead, which fires the event
        // and refreshes resolution, direction and interlace.
        printQualCombBox.removeActionListener(m_printQualListener);
        printQualCombBox.removeAllItems();

        for( int i = 0 ; i< printQualsNames.length ; i++ )
            {
            printQualCombBox.addItem( new nameAndDef(  printQualsNames[i], printQualsDefs[i]));
                if( printQ.equals( printQualsNames[i]))
                    printQualCombBox.setSelectedIndex(i);
                }
        printQualCombBox.addActionListener(m_printQualListener);
        updatePrintQual();

  }

    public void releaseDevProf() {
        printQualCombBox.setEnabled(true);
    }

     /**
      * If no name matches, the previous selection stays. The combo is then locked until
      * releaseDevProf, and printQualUpdate rebuilds the list, keeps this choice and fires the
      * event.
      */
     public void setDeviceProfile(String printQual) {
         printQualCombBox.removeActionListener(m_printQualListener);
            int size = printQualCombBox.getItemCount();
            for (int i = 0; i < size; i++)
            {
                if ( ((nameAndDef)printQualCombBox.getItemAt(i)).getName().equals( printQual) )
                {
                    printQualCombBox.setSelectedIndex(i);
                    break;
                }
            }
        printQualCombBox.addActionListener(m_printQualListener);
        printQualCombBox.setEnabled(false);
        printQualUpdate();

    }

     public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
    super.addPropertyChangeListener(l);
    propertyChangeListeners.addPropertyChangeListener(l);
  }

     ActionListener m_printQualListener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
        updatePrintQual();
     }
   };

   void updatePrintQual()
   {
       String newPrintQual = ((nameAndDef)printQualCombBox.getSelectedItem()).getName();
       // PropertyChangeSupport skips the event when the old and new names are equal and non-null,
       // so picking the same quality again notifies no one, yet the fields below are still
       // refreshed.
       propertyChangeListeners.firePropertyChange( ImproofDefines.PRINT_QUALITY_EVENT, m_printQuality, newPrintQual);
       m_printQuality = newPrintQual;


       String resHor = m_configLogic.getResolutionW( m_printQuality );
       String resVert = m_configLogic.getResolutionH( m_printQuality );
       // The resolution strings must parse as numbers. Each value is divided by 25.4, the number
       // of millimetres per inch, so "720" is shown as about 28.35.
       resHorTF.setValue( Double.parseDouble(resHor)/25.4 );
       resVertTF.setValue( Double.parseDouble(resVert)/25.4 );
       directLb.setText( m_configLogic.getDirection(m_printQuality ) );
       interlacePassLb.setText( m_configLogic.getInterlace(m_printQuality) );

   }

   public void nodeChanged(IGetSetAttrribute dataSource)
   {
       String printQual = dataSource.getAttribute(PRINT_QUAL);
       // Only a differing attribute reloads the combo, so an unchanged quality leaves everything
       // as it is. The attribute must be non-null.
       if( !printQual.equals( ((nameAndDef)printQualCombBox.getSelectedItem()).getName() ))
       {
           UpdateUtil.updateDefs(printQualCombBox, dataSource, PRINT_QUAL, true);
           m_printQuality = ((nameAndDef)printQualCombBox.getSelectedItem()).getName();

       }
   }

    public String getPrintQual() {
        return m_printQuality;
    }


}
