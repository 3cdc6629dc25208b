package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.ImageIcon;

/**
 * This is a class describing an array of devices on the BrisqueServer.
 * 
 * @see Device
 */
public class Devices {

	/**
	 * The name array containing all devices names (logical device names).
	 */
	private String[] names;

	/**
	 * The HashMap with logical device names as keys and Device objects as
	 * values (detailed device information).
	 */
	private HashMap map;

	/**
	 * A simple constructor which constructs an array of devices according to the
	 * data passed to it.
	 * 
	 * @param data
	 *            data to construct the devices array from, one entry per device
	 *            holding name, class, type, station and status.
	 */
	public Devices(String[] data) {

		names = new String[data.length];
		map = new HashMap();

		for (int i = 0; i < data.length; i++) {
			// Each entry must split into at least five parts (name, class, type, station, status);
			// fewer parts throw an index exception.
			String ld[] = BUtils.stringToArray(data[i]);
			Device d = new Device(ld[0], ld[1], ld[2], ld[3],
					BUtils.stringToInt(ld[4]));
			// Names are the map keys, so a duplicate name replaces the earlier Device while both
			// copies stay in the names array.
			map.put(ld[0], d);
			names[i] = ld[0];
		}
	}

	public Devices(Properties props, String prefix) {

		// Devices are read from keys numbered from 1, for example prefix "d" with count 2 reads
		// "d.1.name" and "d.2.name".
		int count = BUtils.stringToInt(props.getProperty(prefix + ".count"));

		names = new String[count];
		map = new HashMap();

		for (int i = 0; i < count; i++) {
			// A device missing its name key gets an empty name and is stored under the
			// empty-string key.
			Device d = new Device(props, prefix + "." + (i + 1) + ".");
			names[i] = d.getName();
			map.put(names[i], d);
		}
	}

	/**
	 * Adds a new device to the list.
	 * 
	 * @param d
	 *            a new device to be added to the list
	 */
	public void addDevice(Device d) {

		// The names array is copied into one longer by one, keeping the existing order and
		// appending the new name last.
		String[] temp = new String[names.length];
		for (int i = 0; i < temp.length; i++) {
			temp[i] = names[i];
		}
		names = new String[temp.length + 1];
		for (int i = 0; i < temp.length; i++) {
			names[i] = temp[i];
		}
		names[names.length - 1] = d.getName();
		// Adding an existing name replaces the map entry but leaves a second copy of the name in
		// the array, so the count grows.
		map.put(names[names.length - 1], d);
	}

	/**
	 * Removes (unconfigures) a device from the list.
	 * 
	 * @param name
	 *            a name of the device to be unconfigured
	 */
	public void removeDevice(String name) {

		ArrayList temp = new ArrayList();
		for (int i = 0; i < names.length; i++) {
			// Every entry equal to the name is dropped, so duplicates are removed together; an
			// unknown name leaves the array unchanged.
			if (!names[i].equals(name)) {
				temp.add(new String(names[i]));
			}
		}
		names = new String[temp.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = (String) temp.get(i);
		}
		map.remove(name);
	}

	/**
	 * Updates the logical device data from the passed properties. Known
	 * devices are updated, or removed if their status is -1; unknown devices
	 * are added.
	 * 
	 * @param props
	 *            data to be used for devices data update.
	 */
	public void updateData(Properties props) {

		// Only the "d." key family is read here, regardless of the prefix used when this object
		// was built; a missing count reads as whatever BUtils.stringToInt returns for null.
		int count = BUtils.stringToInt(props.getProperty("d.count"));
		for (int i = 0; i < count; i++) {
			String prefix = "d." + (i + 1) + ".";
			String name = props.getProperty(prefix + "name");
			String up = props.getProperty(prefix + "up", "0");

			// Entries without a name are skipped entirely.
			if (name != null) {
				Device d = getDevice(name);
				if (d != null) {
					// A status of "-1" marks removal; it is only honoured for known devices, so an
					// unknown device with "-1" is added with that status.
					if (up.equals("-1")) {
						removeDevice(name);
					} else {
						// Re-initialising the existing Device keeps the same object, so holders of
						// it see the new data.
						d.init(props, prefix);
					}
				} else {
					d = new Device(props, prefix);
					addDevice(d);
				}
			}
		}
	}

	/**
	 * Gets the array of the logical device names.
	 * 
	 * @return the array of the logical device names
	 */
	public String[] getNames() {
		// A copy is returned so callers cannot reorder or change the internal names array.
		String[] result;
		result = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			result[i] = names[i];
		}
		return result;
	}

	/**
	 * Checks if the device array contains device with the name as defined by
	 * the parameter.
	 * 
	 * @param name
	 *            a name of the device
	 * @return true if this Devices object contains a device called name, false
	 *         otherwise.
	 */
	public boolean contains(String name) {
		return map.containsKey(name);
	}

	/**
	 * Gets the logical devices count (for convenience).
	 * 
	 * @return the number of (logical) devices controlled by the BrisqueServer
	 */
	public int getCount() {
		return names.length;
	}

	/**
	 * Gets the device according to the passed logical device name index
	 * 
	 * @return the device at the index, or null if the index is out of range
	 */
	public Device getDevice(int i) {
		// Out-of-range indexes return null instead of throwing.
		return i >= 0 && i < names.length ? (Device) map.get(names[i]) : null;
	}

	/**
	 * Gets the device according to the passed logical device name.
	 * 
	 * @param name
	 *            a (logical) device name
	 * @return the proper Device object according the name supplied, or null if
	 *         not found
	 */
	public Device getDevice(String name) {
		return (Device) map.get(name);
	}

	/**
	 * Gets the device class for the logical device name.
	 * 
	 * @param name
	 *            a (logical) device name
	 * @return the device class or null if name not found in the array
	 * @see Device
	 */
	public String getDeviceClass(String name) {
		Device d = (Device) map.get(name);
		return d != null ? d.getDeviceClass() : null;
	}

	/**
	 * Gets the station name (a station where the device is serviced from) for
	 * the logical device name supplied.
	 * 
	 * @param name
	 *            a (logical) device name
	 * @return the station name (a station where the device is serviced from) or
	 *         null if name not found in the array
	 * @see Device
	 */
	public String getStationNameForDevice(String name) {
		Device d = (Device) map.get(name);
		return d != null ? d.getStation() : null;
	}

	/**
	 * Gets the device status (0 - failed, 1 - device running but no active
	 * jobs, 2 - device running with active jobs, 3 - device on hold).
	 * 
	 * @param name
	 *            a (logical) device name
	 * @return desired device status or -1 if device not found
	 * @see Device
	 */
	public int getStatus(String name) {
		Device d = (Device) map.get(name);
		// -1 is used as the not-found value since valid statuses are 0 to 3.
		return d != null ? d.getStatus() : -1;
	}

	/**
	 * Sets a new status for the device of the given name, if it exists.
	 * 
	 * @param name
	 *            device name
	 * @param status
	 *            new status for the device of given name
	 */
	public void setStatus(String name, int status) {
		Device d = (Device) map.get(name);
		if (d != null) {
			d.setStatus(status);
		}
	}

	/**
	 * Gets the proper status icon for the given device name.
	 * 
	 * @param name
	 *            a (logical) device name
	 * @return device status icon or null
	 */
	public ImageIcon getStatusIcon(String name) {
		Device d = (Device) map.get(name);
		return d != null ? d.getStatusIcon() : null;
	}

	/**
	 * Gets the device icon 16x16 for the given device name.
	 * 
	 * @param name
	 *            a (logical) device name
	 * @return device icon 16x16
	 */
	public ImageIcon getIcon16(String name) {
		Device d = (Device) map.get(name);
		return d != null ? d.getIcon16() : null;
	}

	/**
	 * Gets the device icon 32x32 for the given device name.
	 * 
	 * @param name
	 *            a (logical) device name
	 * @return device icon 32x32
	 */
	public ImageIcon getIcon32(String name) {
		Device d = (Device) map.get(name);
		return d != null ? d.getIcon32() : null;
	}
}
