/*
 * Lays out the device, plate set, press format and punch system controls at fixed pixel positions
 * and moves their values to and from the job ticket in update. Choosing a plate set fills the
 * width, height and type labels. Choosing a press format, any change to the punch table's model,
 * and each load into the UI are sent to the listeners held by this tab's own
 * PropertyChangeSupport. The punch table does not exist until setPunch is called, so the summary
 * and the punch event check for it. setTrendsetterType and setLotemType hide the press format row
 * or the punch row depending on the device type.
 */
package com.obnetia.brisque.javaFE.operations.plateexposedlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BDeviceComboBox;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.data.PlateSetData;
import com.obnetia.brisque.common.output.data.config.PressFormat;
import com.obnetia.brisque.common.output.tabs.plateexpose.ImageAndLayout;
import com.obnetia.brisque.common.ui.BCheckBoxTable;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Device & Media tab of the plate expose dialog: the device, the plate set with its size and
 * type, the press format and the punch systems. A press format change and a change of the
 * checked punch systems are announced to the property listeners (the layout preview).
 */
public class DeviceTab extends AbstractOutputTab
{
    /**
     * The job ticket attributes of the tab.
     */
    public static final String JT_PLATE_SET = "PlateSetName";
    /**
     * Attribute name under which update reads and writes the press format combo.
     */
    public static final String JT_PRESS_FORMAT = "PressFormatName";

    BLabel bLabel1 = new BLabel();
    BDeviceComboBox cbDevice = new BDeviceComboBox();
    BLabel bLabel3 = new BLabel();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    BLabel bLabel5 = new BLabel();
    BComboBox cbPlateSet = new BComboBox();
    BLabel bLabel6 = new BLabel();
    BLabel bLabel11 = new BLabel();
    BLabel lbPlateSizeW = new BLabel();
    BLabel bLabel12 = new BLabel();
    BLabel lbPlateSizeH = new BLabel();
    BLabel bLabel7 = new BLabel();
    BLabel lbPlateType = new BLabel();
    BLabel lbPressFormat = new BLabel();
    BComboBox cbPressFormat = new BComboBox();
    BLabel lbPunch = new BLabel();
    JScrollPane punchPane = new JScrollPane();
    /**
     * Stays null until setPunch builds it; each setPunch call replaces it with a new table.
     */
    BCheckBoxTable punchTable = null;

    /**
     * Separate from the component's own listener list; fired only by the press format handler and
     * firePunchChange, so listeners must be added through the overridden addPropertyChangeListener
     * below.
     */
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

    public DeviceTab()
    {
        try
        {
            // A failure while building the widgets is only printed, and the tab may then show part
            // of its controls.
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception
    {
        // A null layout means every child is placed only by the setBounds calls below and does not
        // move when the tab is resized.
        this.setLayout(null);
        setBackground(OutputDefinitions.DLGCOLOR);
        bLabel1.setText("Device:");
        bLabel1.setBounds(new Rectangle(23, 21, 51, 17));
        cbDevice.setBounds(new Rectangle(78, 18, 145, 21));
        bLabel3.setForeground(SystemColor.inactiveCaption);
        bLabel3.setText("Media");
        bLabel3.setBounds(new Rectangle(9, 49, 56, 15));
        bHorizontalSeparator1.setBounds(new Rectangle(48, 58, 361, 8));
        bLabel5.setText("Plate Set:");
        bLabel5.setBounds(new Rectangle(23, 76, 80, 21));
        cbPlateSet.setBounds(new Rectangle(108, 76, 145, 21));
        // Each change of the plate set selection refreshes the size and type labels.
        cbPlateSet.addActionListener(new DeviceTab_cbPlateSet_actionAdapter(this));
        bLabel6.setText("Plate Size:");
        bLabel6.setBounds(new Rectangle(23, 104, 82, 20));
        bLabel11.setForeground(SystemColor.inactiveCaption);
        bLabel11.setText("W:");
        bLabel11.setBounds(new Rectangle(108, 104, 19, 20));
        lbPlateSizeW.setBounds(new Rectangle(128, 104, 56, 20));
        bLabel12.setForeground(SystemColor.inactiveCaption);
        bLabel12.setText("H:");
        bLabel12.setBounds(new Rectangle(186, 104, 19, 20));
        lbPlateSizeH.setBounds(new Rectangle(206, 104, 56, 20));
        bLabel7.setText("Plate Type:");
        bLabel7.setBounds(new Rectangle(23, 128, 77, 17));
        lbPlateType.setForeground(SystemColor.textInactiveText);
        lbPlateType.setBounds(new Rectangle(108, 128, 97, 17));
        lbPressFormat.setText("Press Format:");
        lbPressFormat.setBounds(new Rectangle(23, 156, 82, 21));
        cbPressFormat.setBounds(new Rectangle(108, 156, 145, 21));
        // Each change of the press format selection is sent to the property listeners.
        cbPressFormat.addActionListener(new DeviceTab_cbPressFormat_actionAdapter(this));
        lbPunch.setText("Punch System:");
        lbPunch.setBounds(new Rectangle(23, 186, 82, 20));
        punchPane.setBounds(new Rectangle(108, 186, 220, 80));
        this.add(bLabel1, null);
        this.add(cbDevice, null);
        this.add(bLabel3, null);
        this.add(bHorizontalSeparator1, null);
        this.add(bLabel5, null);
        this.add(cbPlateSet, null);
        this.add(bLabel6, null);
        this.add(bLabel11, null);
        this.add(lbPlateSizeW, null);
        this.add(bLabel12, null);
        this.add(lbPlateSizeH, null);
        this.add(bLabel7, null);
        this.add(lbPlateType, null);
        this.add(lbPressFormat, null);
        this.add(cbPressFormat, null);
        this.add(lbPunch, null);
        this.add(punchPane, null);
    }

    public JPanel getSummeryPanel()
    {
        DeviceSummary pnlSummary = new DeviceSummary();
        Object plateSet = cbPlateSet.getSelectedItem();
        // An empty combo gives an empty media text instead of "null".
        pnlSummary.setMedia(plateSet == null ? "" : plateSet.toString());
        String punch = "";
        if (punchTable != null)
        {
            // The strings getResult(1) returns are joined with ", ", so "A" and "B" give "A, B";
            // with none, or with no table yet, the punch text stays empty.
            String[] checked = punchTable.getResult(1);
            for (int i = 0; i < checked.length; i++)
                punch += (i == 0 ? "" : ", ") + checked[i];
        }
        pnlSummary.setPunchSys(punch);
        return pnlSummary;
    }

    public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
    {
        // The same dataToUI flag moves each value in one direction: from the job ticket into the
        // widgets when true, back into the job ticket when false.
        UpdateUtil.update(cbPlateSet, iGetSet, JT_PLATE_SET, dataToUI);
        UpdateUtil.update(cbPressFormat, iGetSet, JT_PRESS_FORMAT, dataToUI);
        UpdateUtil.update(punchTable, iGetSet, OutputDefinitions.JT_PUNCH, dataToUI);
        // After a load the listeners get the punch state just read, even if the table model fired
        // nothing.
        if (dataToUI)
            firePunchChange();
    }

    /**
     * The device of the local station; it is listed once and selected.
     */
    public void setDevice(String device, BConnector connector)
    {
        // Only the first call adds the device; later calls just select it, so the combo never
        // lists it twice through this method.
        if (cbDevice.getItemCount() == 0)
            cbDevice.addItem(device, connector);
        cbDevice.setSelectedItem(device);
    }

    /**
     * In a cluster every station adds its device, reached through the station's host.
     */
    public void addDevice(String device, String station)
    {
        // No duplicate check here, unlike setDevice.
        cbDevice.addItem(device, station);
    }

    public void setPlateSet(Vector list)
    {
        // Cleared first so repeated calls replace the list instead of appending to it; a null or
        // empty list leaves the combo empty.
        cbPlateSet.removeAllItems();
        if (list != null && list.size() > 0)
            UpdateUtil.init(cbPlateSet, list);
    }

    public void setPressFormat(PressFormat[] list)
    {
        cbPressFormat.removeAllItems();
        if (list != null && list.length > 0)
            UpdateUtil.init(cbPressFormat, list);
    }

    public void setPunch(String[] list)
    {
        // A null list gives a table with no rows rather than no table.
        if (list == null)
            list = new String[0];
        // One row per punch system; the single data column holds its name, and the table's first
        // header is for the check box.
        Object[][] data = new Object[list.length][1];
        for (int i = 0; i < list.length; i++)
            data[i][0] = list[i];
        punchTable = new BCheckBoxTable(new String[] {" ", "Punch System"}, data);
        // The listener is attached to the new table's model, so only the table currently shown
        // reports changes.
        punchTable.getModel().addTableModelListener(new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {
                firePunchChange();
            }
        });
        // The new table replaces the previous one in the scroll pane.
        punchPane.setViewportView(punchTable);
    }

    /**
     * A device for which `isTrendsetter` is true exposes no press format; the press format row is
     * shown for the other devices.
     */
    public void setTrendsetterType(boolean isTrendsetter)
    {
        lbPressFormat.setVisible(!isTrendsetter);
        cbPressFormat.setVisible(!isTrendsetter);
    }

    /**
     * Punch systems belong only to the devices for which `isLotem` is true.
     */
    public void setLotemType(boolean isLotem)
    {
        lbPunch.setVisible(isLotem);
        punchPane.setVisible(isLotem);
    }

    void cbPlateSet_actionPerformed(ActionEvent e)
    {
        Object item = ((JComboBox) e.getSource()).getSelectedItem();
        // Ignores any selection that is not a PlateSetData, such as null when the combo is empty,
        // so the labels keep their last values.
        if (!(item instanceof PlateSetData))
            return;
        PlateSetData plateSetData = (PlateSetData) item;
        lbPlateSizeW.setText(String.valueOf(plateSetData.getWidth()));
        lbPlateSizeH.setText(String.valueOf(plateSetData.getHeight()));
        lbPlateType.setText(plateSetData.getPlateType());
    }

    void cbPressFormat_actionPerformed(ActionEvent e)
    {
        Object item = ((JComboBox) e.getSource()).getSelectedItem();
        if (item instanceof PressFormat)
            propertyChangeListeners.firePropertyChange(ImageAndLayout.PROPERTY_PRESS_FORMAT_NAME, null, item);
    }

    private void firePunchChange()
    {
        if (punchTable != null)
            propertyChangeListeners.firePropertyChange(OutputDefinitions.JT_PUNCH, null, punchTable.getResult());
    }

    public synchronized void removePropertyChangeListener(PropertyChangeListener l)
    {
        // Removed from both lists, matching addPropertyChangeListener.
        super.removePropertyChangeListener(l);
        propertyChangeListeners.removePropertyChangeListener(l);
    }

    public synchronized void addPropertyChangeListener(PropertyChangeListener l)
    {
        // Registered with both the component's own list and this tab's support, since the tab's
        // events are fired only through the latter.
        super.addPropertyChangeListener(l);
        propertyChangeListeners.addPropertyChangeListener(l);
    }
}
