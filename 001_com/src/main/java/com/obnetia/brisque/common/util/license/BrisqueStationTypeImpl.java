/*
 * An immutable station type holding a name, an ID and a current-host flag. The constructor
 * validates both arguments and derives the flag from the name.
 */
package com.obnetia.brisque.common.util.license;

public final class BrisqueStationTypeImpl implements BrisqueStationType {
	private String m_StationType;
	private int m_StationID;
	private boolean m_IsCurrentHost;

	public BrisqueStationTypeImpl(String type, int id) {
		// IDs must lie in 0 to 8, so BRISQUE_STATION_INVALID itself is rejected. Example: "+Base"
		// with ID 0 gives the name "Base", with isCurrentHostType true.
		if (type == null || id < 0 || id >= com.obnetia.brisque.common.util.license.BrisqueStationType.BRISQUE_STATION_INVALID) {
			throw new java.lang.IllegalArgumentException("Illegal Argument(s)");
		}

		// a leading "+" marks the type of the current host
		m_IsCurrentHost = type.startsWith("+");
		if (m_IsCurrentHost) {
			m_StationType = type.substring(1);
		} else {
			m_StationType = type;
		}

		m_StationID = id;
	}

	public String getStationType() {
		return m_StationType;
	}

	public int getStationID() {
		return m_StationID;
	}

	public boolean isCurrentHostType() {
		return m_IsCurrentHost;
	}

	public String toString() {
		return m_StationType;
	}
}
