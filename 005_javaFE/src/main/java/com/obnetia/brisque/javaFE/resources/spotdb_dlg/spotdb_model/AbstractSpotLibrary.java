/*
 * Keeps a spot library in memory as a map from spot name to spot, in insertion order, with flags
 * for added, modified, deleted and loaded state. addSpot and deleteSpot change the map, mark the
 * library modified and record deleted names, which subclasses read through getSpotsToSave and
 * getSpotsToDelete when saving. resetEditable clears all of that after a load or save. getSpots
 * returns the values in map order, so getRow, readyToSave and findInvalidSpot all see that same
 * order, and an unloaded library reports the spot count it was built with.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.Editable;

import java.util.LinkedHashMap;
import java.util.Vector;

public abstract class AbstractSpotLibrary implements SpotLibrary, Editable {

    public static final String SPOT_TABLE_LIBRARY = "Spot Table";

    public static final String SPOT_DONOR_LIBRARY = "Spot Donor";

    public static final String SPOT_RECIPE_LIBRARY = "Spot Recipe";

    public static final String[] SPOT_LIBRARY_TYPES = new String[] { SPOT_TABLE_LIBRARY, SPOT_RECIPE_LIBRARY,
            SPOT_DONOR_LIBRARY };

    /**
     * Position i in SPOT_TYPES maps to position i in SPOT_LIBRARY_TYPES, so the second spot type
     * gives "Spot Recipe"; an unmatched type gives the empty string.
     */
    public static String LIBRARY_TYPE_BY_SPOT_TYPE(int spotType) {
        for (int i = 0; i < AbstractBaseSpot.SPOT_TYPES.length; i++) {
            if (spotType == AbstractBaseSpot.SPOT_TYPES[i]) {
                return SPOT_LIBRARY_TYPES[i];
            }
        }
        return "";
    }

    protected String            libraryName          = null;

    protected BConnector        connector            = null;

    /**
     * Keyed by spot name; LinkedHashMap keeps insertion order, which is the row order used by
     * getRow.
     */
    protected LinkedHashMap     elements             = new LinkedHashMap();
    
    /**
     * Count taken from SpotLibraryInfo, reported while the library is not loaded and the map is
     * still empty.
     */
    protected int               initSpotsNumber      = 0;

    protected boolean           defaultLibrary;

    protected boolean           wasLoaded            = false;

    protected boolean           wasModified          = false;

    protected boolean           wasAdded             = false;

    protected boolean           wasDeleted           = false;

    /**
     * Names of spots removed by deleteSpot since the last resetEditable.
     */
    protected Vector            deletedSpots         = new Vector();

    public AbstractSpotLibrary() {
        libraryName = new String("");
        elements = new LinkedHashMap();
    }

    public AbstractSpotLibrary(String name) {
        libraryName = name;
        elements = new LinkedHashMap();
    }

    /**
     * The map keeps its field initializer here, so it starts as an empty map.
     */
    public AbstractSpotLibrary(String name, boolean isCert) {
        libraryName = name;
        defaultLibrary = isCert;
    }

    public AbstractSpotLibrary(SpotLibraryInfo libInfo) {
        libraryName = libInfo.getName();
        defaultLibrary = libInfo.isDefault();
        initSpotsNumber = libInfo.getSpotNumber();
    }

    public String getLibraryName() {
        return libraryName;
    }

    public AbstractBaseSpot[] getSpots() {
        Object[] objects = elements.values().toArray();

        AbstractBaseSpot[] spots = new AbstractBaseSpot[objects.length];

        for (int i = 0; i < objects.length; i++) {
            spots[i] = (AbstractBaseSpot) objects[i];
        }

        return spots;
    }

    /**
     * A loaded library reports its map size, an unloaded one the initial count.
     */
    public SpotLibraryInfo getSpotLibraryInfo() {
        return (new SpotLibraryInfo(libraryName, getLibraryType(),
                (wasLoaded ? getSpotNumber() : getInitSpotsNumber()), defaultLibrary));
    }

    /**
     * The base returns an empty type unless a subclass overrides it.
     */
    public String getLibraryType() {
        return "";
    }

    public int getSpotNumber() {
        return elements.size();
    }

    public int getInitSpotsNumber() {
        return initSpotsNumber;
    }

    public boolean isDefaultLibrary() {
        return defaultLibrary;
    }

    public void setDefaultLibrary() {
        defaultLibrary = true;
    }

    public boolean wasModified() {
        return wasModified;
    }

    public boolean wasAdded() {
        return wasAdded;
    }

    public boolean wasDeleted() {
        return wasDeleted;
    }

    public void setModified(boolean mod) {
        wasModified = mod;
    }

    public void setAdded(boolean add) {
        wasAdded = add;
    }

    public void setDeleted() {
        wasDeleted = true;
    }

    /**
     * Clears the library's flags and starts a new deleted-names vector, then resets the flags of
     * every spot in the map.
     */
    public void resetEditable() {
        wasModified = false;
        wasAdded = false;
        wasDeleted = false;
        deletedSpots = new Vector();

        AbstractBaseSpot[] objects = getSpots();

        for (int i = 0; i < objects.length; i++) {
            objects[i].resetEditable();
        }
    }

    public Vector getDeletedSpots() {
        return deletedSpots;
    }

    /**
     * Copies the recorded names in deletion order; with nothing deleted the array is empty, not
     * null.
     */
    public String[] getSpotsToDelete() {
        String[] spotsToDelete = new String[deletedSpots.size()];
        for (int i = 0; i < deletedSpots.size(); i++) {
            spotsToDelete[i] = (String) deletedSpots.get(i);
        }
        return spotsToDelete;
    }

    public abstract AbstractBaseSpot[] getSpotsToSave();

    /**
     * Rows outside 0 to size-1 give null; others index the map's insertion order.
     */
    public AbstractBaseSpot getRow(int row) {

        if (row < 0 || row >= elements.size())
            return null;

        AbstractBaseSpot[] objects = getSpots();

        return objects[row];
    }

    /**
     * The base version only marks the library loaded, having nothing to fetch.
     */
    public boolean loader() {
        wasLoaded = true;
        return true;
    }

    public boolean wasLoaded() {
        return wasLoaded;
    }

    public void setLoad(boolean load) {
        wasLoaded = load;
    }

    /**
     * True only when a spot with the same name is present and equals the given one; a name clash
     * with a different spot gives false.
     */
    public boolean existsAlready(AbstractBaseSpot spot) {

        AbstractBaseSpot existAlready = (AbstractBaseSpot) elements.get(spot.getSpotName());

        if (existAlready == null) {
            return false;
        }
        else {
            if (!spot.equals(existAlready)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Appends "_" and a counter until the name is free, and each try extends the previous one:
     * "Dot" gives "Dot_0", and if that is taken, "Dot_0_1".
     */
    public String saveAsSuggestion(String origName) {
        int i = 0;
        String saveAs = "";
        saveAs = origName;
        do {
            saveAs = saveAs + "_" + Integer.toString(i);
            i++;
        }
        while (spotNameExists(saveAs));
        return saveAs;
    }

    /**
     * An existing same-named spot without overwrite is left in place and the result says whether
     * the two are equal. With overwrite the new spot inherits the old one's certified flag and is
     * marked modified, while a spot with a new name is never certified. Removing before put moves
     * the spot to the end of the map's order.
     */
    public boolean addSpot(AbstractBaseSpot newSpot, boolean overwrite) {

        AbstractBaseSpot found = (AbstractBaseSpot) elements.get(newSpot.getSpotName());

        if (found != null) {
            if (overwrite == false) {
                return found.equals(newSpot);
            }

            newSpot.setCertified(found.isCertified());
            newSpot.setModified(true);
            elements.remove(newSpot.getSpotName());
        }
        else {
            newSpot.setCertified(false);
        }

        newSpot.setLibraryName(libraryName);
        newSpot.setAdded(true);
        elements.put(newSpot.getSpotName(), newSpot);
        setModified(true);

        return true;
    }

    public boolean deleteSpot(String deletedSpot) {

        AbstractBaseSpot spot = (AbstractBaseSpot) elements.get(deletedSpot);

        // A name not in the map counts as already deleted and is not recorded.
        if (spot == null)
            return true;

        // Certified spots cannot be deleted and leave the library unchanged.
        if (spot.isCertified())
            return false;

        deletedSpots.add(deletedSpot);

        elements.remove(deletedSpot);

        setModified(true);
        return true;
    }

    public AbstractBaseSpot getSpot(String name) {
        return (AbstractBaseSpot) elements.get(name);
    }

    public boolean spotNameExists(String name) {

        if (elements.containsKey(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * True when every spot is valid, which includes an empty library.
     */
    public boolean readyToSave() {
        AbstractBaseSpot[] objects = getSpots();

        for (int i = 0; i < objects.length; i++) {
            if (!objects[i].isValid()) {
                return false;
            }
        }

        return true;
    }

    public AbstractBaseSpot findInvalidSpot() {
        AbstractBaseSpot[] objects = getSpots();

        for (int i = 0; i < objects.length; i++) {
            if (!objects[i].isValid()) {
                return objects[i];
            }
        }

        return null;
    }

}
