package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.util.Properties;

import javax.swing.ImageIcon;

/**
 * This is a class describing a single device on the BrisqueServer. The device
 * itself consists of a name (for display purposes, it can change), class
 * (also used as the base name of the device images on the client side), type
 * (some specific type used by the BrisqueServer), station (a station this
 * device is running on) and status (0 - failed, 1 - running, no active jobs,
 * 2 - running, some active jobs, 3 - on hold).
 */
public class Device implements BClientConstants {

	/**
	 * Path of directory from where the images (gifs) depicting the device
	 * classes are read.
	 */
	private static final String OPERATIONS_PATH = "images/operations/";

	/**
	 * Icon for a running device with active jobs.
	 */
	private static final ImageIcon II_ACTIVE;

	static {
		II_ACTIVE = BAAUtils.loadImageIcon("images/Device_Run.gif");
	}

	/**
	 * Icon for a failed device.
	 */
	private static final ImageIcon II_FAILED;

	static {
		II_FAILED = BAAUtils.loadImageIcon("images/Device_Fail.gif");
	}

	/**
	 * Icon for a device on hold.
	 */
	private static final ImageIcon II_HOLD;

	static {
		II_HOLD = BAAUtils.loadImageIcon("images/Device_Hold.gif");
	}

	/**
	 * A name of this instance of Device.
	 */
	private String name = "";

	/**
	 * A device class, also used as the base name of the device icons.
	 */
	private String deviceClass = "";

	/**
	 * A device type used by BrisqueServer.
	 */
	private String type = "";

	/**
	 * A name of the station which the device is running on.
	 */
	private String station = "";

	/**
	 * Status of the device (0 - failed, 1 - device running, no active jobs,
	 * 2 - device running, some active jobs, 3 - device on hold).
	 */
	private int status;

	/**
	 * A small icon of this Device (if already instantiated, else null).
	 */
	private transient ImageIcon icon16 = null;

	/**
	 * A big icon of this Device (if already instantiated, else null).
	 */
	private transient ImageIcon icon32 = null;

	/**
	 * Constructor which sets attributes to this instance.
	 * 
	 * @param name
	 *            A name of this instance of Device.
	 * @param deviceClass
	 *            A device class, also used as the base name of the device
	 *            icons.
	 * @param type
	 *            A device type used by BrisqueServer.
	 * @param station
	 *            A name of the station which the device is running on.
	 * @param up
	 *            Status of the device (0 - failed, 1 - device running, no
	 *            active jobs, 2 - device running, some active jobs, 3 - device
	 *            on hold).
	 */
	public Device(String name, String deviceClass, String type, String station,
			int up) {

		// The status passed here is stored as given, with no range check; values outside 0..3 get
		// no status icon and are never changed by setActive.
		this.name = name;
		this.deviceClass = deviceClass;
		this.type = type;
		this.station = station;
		status = up;
	}

	/**
	 * Constructor which sets attributes to this instance according to the
	 * properties object.
	 * 
	 * @param props
	 *            source object to read the Device data from
	 * @param prefix
	 *            prefix of the property keys of this device
	 */
	public Device(Properties props, String prefix) {
		// Fields start as empty strings, so any key missing from the properties leaves that field
		// empty rather than null.
		init(props, prefix);
	}

	/**
	 * Initialization method ... reads the device data from the properties,
	 * keeping the current values for missing keys (status defaults to 0).
	 * 
	 * @param props
	 *            source object to read the Device data from
	 * @param prefix
	 *            prefix of the property keys of this device
	 */
	public void init(Properties props, String prefix) {
		name = props.getProperty(prefix + "name", name);
		deviceClass = props.getProperty(prefix + "class", deviceClass);
		type = props.getProperty(prefix + "type", type);
		station = props.getProperty(prefix + "station", station);
		// Unlike the other fields, status is not kept when its key is missing: an absent "up" key
		// resets it to 0 (failed).
		status = BUtils.stringToInt(props.getProperty(prefix + "up", "0"));
	}

	/**
	 * Gets the device name (for display purposes).
	 * 
	 * @return device name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the device class.
	 * 
	 * @return device class
	 */
	public String getDeviceClass() {
		return deviceClass;
	}

	/**
	 * Gets the device type (used by BrisqueServer).
	 * 
	 * @return device type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Gets the station name where the device runs on.
	 * 
	 * @return station name
	 */
	public String getStation() {
		return station;
	}

	/**
	 * Gets the device status (0 - failed, 1 - device running, no active jobs,
	 * 2 - device running, some active jobs, 3 - device on hold).
	 * 
	 * @return device status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Sets a new status for this device (0 - failed, 1 - device running, no
	 * active jobs, 2 - device running, some active jobs, 3 - device on hold).
	 * 
	 * @param newStatus
	 *            new status for this device
	 */
	public void setStatus(int newStatus) {
		status = newStatus;
	}

	/**
	 * Updates the status of a running device (status 1 or 2): 2 if it has
	 * running jobs, 1 otherwise. Other statuses are left unchanged.
	 * 
	 * @param runJobCount
	 *            number of jobs running on this device
	 */
	public void setActive(int runJobCount) {
		// Only running devices are switched between 1 and 2; a failed or held device keeps its
		// status whatever the job count, so hold and failure are never cleared here.
		if (status == 2 || status == 1) {
			status = runJobCount > 0 ? 2 : 1;
		}
	}

	/**
	 * Gets a proper icon for the status: failed, active or hold icon, or null
	 * for any other status.
	 * 
	 * @return a status icon
	 */
	public ImageIcon getStatusIcon() {
		ImageIcon ii;
		// Status 1 (running, idle) deliberately has no icon, the same as any unknown value, so
		// callers must handle a null icon.
		switch (status) {
		case 0:
			ii = II_FAILED;
			break;
		case 2:
			ii = II_ACTIVE;
			break;
		case 3:
			ii = II_HOLD;
			break;
		case 1:
		default:
			ii = null;
			break;
		}
		return ii;
	}

	/**
	 * Gets the device icon 16x16.
	 * 
	 * @return icon 16x16
	 */
	public ImageIcon getIcon16() {
		// The icon fields are never assigned, so each call loads the image again from the device
		// class name; a class "scanner" reads "images/operations/scanner_16.gif".
		return icon16 != null ? icon16 : BAAUtils
				.loadImageIcon(OPERATIONS_PATH + deviceClass + "_16.gif");
	}

	/**
	 * Gets the device icon 32x32.
	 * 
	 * @return icon 32x32
	 */
	public ImageIcon getIcon32() {
		// Same lookup as the small icon, with the "_32.gif" suffix.
		return icon32 != null ? icon32 : BAAUtils
				.loadImageIcon(OPERATIONS_PATH + deviceClass + "_32.gif");
	}
}
