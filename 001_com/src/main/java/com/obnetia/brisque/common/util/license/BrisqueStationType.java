/*
 * Describes a station type by name and ID. IDs 0 to 8 are the valid types, and
 * BRISQUE_STATION_INVALID (9) is the exclusive upper bound that BrisqueStationTypeImpl enforces.
 */
package com.obnetia.brisque.common.util.license;

import java.io.Serializable;

public interface BrisqueStationType extends Serializable {

    public static final int BRISQUE_BASE = 0;
    public static final int BRISQUE_PROOF = 1;
    public static final int BRISQUE_IMPOSITION = 2;
    public static final int BRISQUE400 = 3;
    public static final int BRISQUE400_PRO = 4;
    public static final int BRISQUE800 = 5;
    public static final int BRISQUE800_PRO = 6;
    public static final int THINK = 7;
    public static final int BRISQUE_SERVER = 8;
    public static final int BRISQUE_STATION_INVALID = 9;

	public String getStationType();

	public int getStationID();

	public boolean isCurrentHostType();
}
