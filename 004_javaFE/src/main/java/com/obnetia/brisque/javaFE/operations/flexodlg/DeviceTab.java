package com.obnetia.brisque.javaFE.operations.flexodlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.data.PlateSetData;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Tab for choosing the device and plate set; choosing a plate set copies its size and type into
 * the read-only labels.
 */
public class DeviceTab extends AbstractOutputTab {
	/**
	 * The property that is associated wth the plate set name.
	 */
	public static final String JT_PLATE_SET="PlateSetName";

	BComboBox cbDevice = new BComboBox();
	BLabel bLabel1 = new BLabel();
	BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	BLabel bLabel3 = new BLabel();
	BLabel bLabel5 = new BLabel();
	BComboBox cbPlateSet = new BComboBox();
	BLabel bLabel6 = new BLabel();
	BLabel bLabel7 = new BLabel();
	BLabel lbPlateType = new BLabel();
	BLabel bLabel11 = new BLabel();
	BLabel bLabel12 = new BLabel();
	BLabel lbPlateSizeW = new BLabel();
	BLabel lbPlateSizeH = new BLabel();

	private String plateSetName = "";

	/**
	 * Transient, so a serialized tab comes back with this field null and add or remove listener
	 * calls would then throw.
	 */
	private transient PropertyChangeSupport propertyChangeListeners =new PropertyChangeSupport(this);

	public DeviceTab() {
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	void jbInit() throws Exception {
		this.setLayout(null);
		cbDevice.setBounds(new Rectangle(78, 18, 115, 21));
		bLabel1.setText("Device:");
		bLabel1.setBounds(new Rectangle(23, 21, 51, 17));
		bHorizontalSeparator1.setBounds(new Rectangle(48, 58, 361, 8));
		bLabel3.setForeground(SystemColor.inactiveCaption);
		bLabel3.setText("Media");
		bLabel3.setBounds(new Rectangle(9, 49, 56, 15));
		bLabel5.setText("Plate Set:");
		bLabel5.setBounds(new Rectangle(23, 94, 61, 22));
		cbPlateSet.setBounds(new Rectangle(108, 94, 115, 21));
		// Each selection, including one made by UpdateUtil filling the combo, goes through the
		// adapter to cbPlateSet_actionPerformed.
		cbPlateSet.addActionListener(new DeviceTab_cbPlateSet_actionAdapter(this));
		bLabel6.setText("Plate Size:");
		bLabel6.setBounds(new Rectangle(23, 126, 82, 20));
		bLabel7.setText("Plate type:");
		bLabel7.setBounds(new Rectangle(23, 154, 77, 17));
		lbPlateType.setForeground(SystemColor.textInactiveText);
		lbPlateType.setText("Negative");
		lbPlateType.setBounds(new Rectangle(108, 154, 97, 17));
		bLabel11.setForeground(SystemColor.inactiveCaption);
		bLabel11.setText("W:");
		bLabel11.setBounds(new Rectangle(108, 126, 19, 20));
		bLabel12.setBounds(new Rectangle(186, 126, 19, 20));
		bLabel12.setForeground(SystemColor.inactiveCaption);
		bLabel12.setText("H:");
		// The size and type texts are defaults shown until a plate set is selected.
		lbPlateSizeW.setText("1000 mm");
		lbPlateSizeW.setBounds(new Rectangle(128, 126, 56, 20));
		lbPlateSizeH.setBounds(new Rectangle(201, 126, 56, 20));
		lbPlateSizeH.setText("700 mm");
		this.add(bLabel1, null);
		this.add(bLabel3, null);
		this.add(bLabel5, null);
		this.add(cbPlateSet, null);
		this.add(bLabel6, null);
		this.add(bLabel7, null);
		this.add(bHorizontalSeparator1, null);
		this.add(lbPlateType, null);
		this.add(bLabel11, null);
		this.add(lbPlateSizeW, null);
		this.add(lbPlateSizeH, null);
		this.add(bLabel12, null);
		this.add(cbDevice, null);
	}

	public JPanel getSummeryPanel(){
		DeviceSummary pnlSummary = new DeviceSummary();
		// The selected item is shown by its text, as in the combo; no selection gives null.
		pnlSummary.setMedia(cbPlateSet.getSelectedItem() == null ? null : cbPlateSet.getSelectedItem().toString());
		return pnlSummary;
	}

	public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
		// dataToUI picks the direction: true loads the combo from the job ticket attribute, false
		// writes the selection back.
		UpdateUtil.update(cbPlateSet,iGetSet,JT_PLATE_SET,dataToUI);
	}

	/**
	 * Update the device in the combo
	 * @param device the new device to use
	 */
	public void setDevice(String device){
		// The device is added only when the combo is empty, so a later different name is selected
		// but never listed.
		if (cbDevice.getItemCount() == 0)
			cbDevice.addItem(device);

		cbDevice.setSelectedItem(device);
	}

	/**
	 * Update the labels to contain the proper value
	 * @param size the size of the plate
	 */
	public void setPlateSize(java.awt.Dimension size){
		// Only the bare numbers are written, replacing the "mm" defaults, so any unit has to come
		// from the caller.
		lbPlateSizeH.setText(String.valueOf(size.height));
		lbPlateSizeW.setText(String.valueOf(size.width));
	}

	/**
	 * Update the label with the right plate type
	 * @param type the new plate type
	 */
	public void setPlateType(String type){
		lbPlateType.setText(type);
	}

	/**
	 * Update the Plate set combo
	 * @param list the plate set list
	 */
	public void setPlateSet(java.util.Vector list){
		// The list is used as the combo's items; cbPlateSet_actionPerformed expects each item to
		// be a PlateSetData.
		UpdateUtil.init(cbPlateSet,list);
	}

/**
	 * Handle when the plate set is changed
	 * @param e ActionEvent
	 */
	void cbPlateSet_actionPerformed(ActionEvent e) {
		// The cast throws ClassCastException if an item is not a PlateSetData; a null selection is
		// ignored by setPlateSetName.
		JComboBox cb = (JComboBox) e.getSource();
		setPlateSetName((PlateSetData)cb.getSelectedItem());
	}
	/**
	 * Update all the tab controls when the user ask to change the plate set
	 * @param plateSetData PlateSetData
	 */
	public void setPlateSetName(PlateSetData plateSetData) {
		// no data
		if (plateSetData == null) return;
		// The name kept is the text the combo shows for the plate set.
		plateSetName = plateSetData.toString();
		setPlateSize(plateSetData.getPlateSize());
		setPlateType(plateSetData.getPlateType());
	}
	public String getPlateSetName() {
		return plateSetName;
	}
	/**
	 * This method is used for removing listeners of property change events.
	 * @param l the listener to remove
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
	  // The listener is removed from both the component's own support and the local
	  // PropertyChangeSupport, matching addPropertyChangeListener.
	  super.removePropertyChangeListener(l);
		propertyChangeListeners.removePropertyChangeListener(l);
	}
	/**
	 * This method is used for adding listeners to property change events.
	 * @param l the new listener
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
	  // Registering with both supports means either one can notify the listener.
	  super.addPropertyChangeListener(l);
		propertyChangeListeners.addPropertyChangeListener(l);
	}

}
