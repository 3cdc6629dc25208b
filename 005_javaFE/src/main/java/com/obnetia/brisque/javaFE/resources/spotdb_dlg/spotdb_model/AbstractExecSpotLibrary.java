/*
 * Adds server-backed loading, saving, searching and adding to a spot library. One SpotLibraryExec
 * holds the request: loader and saveLibrary fill it, send it through the connector under "Exp",
 * and replace it with the executed copy that comes back, from which the loaded spots are read.
 * getSpots, getSearchResults and addSpot load the library first when it is not loaded, so the spot
 * map is filled before it is read or changed. A failed or null execution leaves the loaded flag
 * and the spots unchanged and reports false.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;

import java.util.Vector;

public abstract class AbstractExecSpotLibrary extends AbstractSpotLibrary {
  
    /**
     * Set only by the constructors that take a connector; the one-argument constructor leaves it
     * null.
     */
    protected BConnector        connector                = null;  
    
    /**
     * Replaced by the returned object after each successful execution, so it always carries the
     * latest results.
     */
    protected SpotLibraryExec   libraryOperations        = new SpotLibraryExec();

    public AbstractExecSpotLibrary(String name) {
        super(name);
        libraryOperations.setLibrary(name, getLibraryType());
    }

    public AbstractExecSpotLibrary(String name, boolean isCert, BConnector conn) {
        super(name, isCert);
        libraryOperations.setLibrary(name, getLibraryType());
        connector = conn;
    }

    public AbstractExecSpotLibrary(SpotLibraryInfo libInfo, BConnector conn) {
        super(libInfo);
        libraryOperations.setLibrary(libInfo.getName(),getLibraryType());
        connector = conn;
    }
    
    public String toString() {
        return getLibraryName();
    }

    public AbstractBaseSpot[] getSpots() {
        // Null, not an empty array, tells the caller that loading failed.
        if (!wasLoaded && !loader()) {
            return null;
        }
        return super.getSpots();
    }

    /**
     * Added libraries and loaded, unmodified ones return true without a server call. Otherwise,
     * including a loaded library marked modified, the spots are fetched again, replacing elements
     * and clearing every edit flag through resetEditable.
     */
    public boolean loader() {

        if (wasAdded()) {
            return true;
        }

        if (!wasModified() && wasLoaded()) {
            return true;
        }

        libraryOperations.requestLoadLibrary();

        SpotLibraryExec executed = null;
        try {
            executed = (SpotLibraryExec) connector.execute(libraryOperations, "Exp");
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (executed != null) {
            libraryOperations = executed;
            wasLoaded = true;
            elements = libraryOperations.getLoadLibrary();
            resetEditable();

            return true;
        }
        else {
            return false;
        }
    }

    public boolean saveLibrary() {

        // A library that is neither added nor modified has nothing to send, which counts as
        // success.
        if (!wasAdded() && !wasModified()) {
            return true;
        }

        // Sends the spots to save together with the names recorded by deleteSpot since the last
        // reset.
        libraryOperations.requestSaveLibrary(getSpotsToSave(), getSpotsToDelete(), true);

        SpotLibraryExec executed = null;
        try {
            executed = (SpotLibraryExec) connector.execute(libraryOperations, "Exp");
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (executed == null) {
            return false;
        }
        libraryOperations = executed;
        libraryOperations.getSaveLibrary();

        // After a save the in-memory spots match the server, so the library counts as loaded and
        // its edit flags are cleared.
        setLoad(true);
        resetEditable();
        return true;
    }

    /**
     * Appends matching spots to the given vector and returns that same vector; a failed load
     * returns it unchanged, and an unknown criterion adds nothing. Without case sensitivity both
     * pattern and names are lowercased, so "ab" with "Contains" matches "XAbY".
     */
    public Vector getSearchResults(Vector results, String searchPattern, String searchCriteria, boolean caseSensitive) {

        if (!wasLoaded()) {
            // load the whole library so that all its spots are searched
            loader();
        }

        AbstractBaseSpot[] spots = getSpots();
        if (spots == null) {
            return results;
        }
        AbstractBaseSpot spot = null;
        String spotName = null;
        String pattern = caseSensitive ? searchPattern : searchPattern.toLowerCase();

        if (searchCriteria.equals("Contains")) {
            for (int i = 0; i < spots.length; i++) {
                spot = spots[i];

                spotName = caseSensitive ? spot.getSpotName() : spot.getSpotName().toLowerCase();

                if (spotName.indexOf(pattern) != -1) {
                    results.add(spot);
                }
            }
        }
        else if (searchCriteria.equals("Starts with")) {
            for (int i = 0; i < spots.length; i++) {
                spot = spots[i];

                spotName = caseSensitive ? spot.getSpotName() : spot.getSpotName().toLowerCase();

                if (spotName.startsWith(pattern)) {
                    results.add(spot);
                }
            }
        }
        else if (searchCriteria.equals("Ends with")) {
            for (int i = 0; i < spots.length; i++) {
                spot = spots[i];

                spotName = caseSensitive ? spot.getSpotName() : spot.getSpotName().toLowerCase();

                if (spotName.endsWith(pattern)) {
                    results.add(spot);
                }
            }
        }

        return results;
    }

    public boolean addSpot(AbstractBaseSpot newSpot, boolean overwrite) {

        // Loading first lets the base method compare against spots already stored under the same
        // name.
        if (!wasLoaded()) {
            loader();
        }

        return super.addSpot(newSpot, overwrite);
    }

}
