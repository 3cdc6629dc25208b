/*
 * Gathers, for every step key in the panels table, the sets to remove, the profiles to remove and
 * the flattened set data to save. It then hands them to the connector as one saveData task with
 * the "Exp" argument. Failures are printed and not rethrown, so the caller cannot tell whether the
 * save happened.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class saveDataLogic {

    public saveDataLogic(BConnector connector, Hashtable panels, Hashtable removedSets) {

        int size = panels.size();

        Hashtable saveDataHash    = new Hashtable(size);
        Hashtable removeProfsHash = new Hashtable(size);
        Hashtable removeSetsHash  = new Hashtable(size);
        Vector onearray = null;
        Vector steps  = new Vector(size);

        Enumeration key = panels.keys();
        while (key.hasMoreElements()) {
            // Reset for each step so that a step with nothing to save does not reuse the previous
            // step's vector.
            onearray = null;
            String step = (String)key.nextElement();
            // Steps are recorded in the table's enumeration order, which is the order saveData
            // later processes them in.
            steps.add(step);

            // removedSets must not be null; its entries for step names that are absent from panels
            // are never sent.
            Vector remSets = (Vector) removedSets.get(step);
            if (remSets != null && remSets.size() != 0) {
                removeSetsHash.put(step, remSets);
            }

            stepDevSetPanel panel = (stepDevSetPanel) panels.get(step);
            Vector remProfs = panel.sets2del();

            if (remProfs != null && remProfs.size() != 0) {
                removeProfsHash.put(step, remProfs);
            }

            Vector setsToSave = panel.sets2save();
            if (setsToSave != null && setsToSave.size() != 0) {
                // The length of the first String[] is used for every row. For example, two rows of
                // three strings flatten row by row into one six-element vector.
                int elemSize = ((String[]) setsToSave.elementAt(0)).length;
                onearray = new Vector(setsToSave.size() * elemSize);
                for (int j=0; j<setsToSave.size(); j++){
                    String[] array = (String[]) setsToSave.elementAt(j);
                    for (int k=0; k< elemSize; k++) {
                        onearray.add(array[k]);
                    }
                }
            }
            if (onearray != null) {
                saveDataHash.put(step, onearray);
            }
        }

        try {
            connector.execute(new saveData(saveDataHash,
                                           removeSetsHash,
                                           removeProfsHash,
                                           steps) , "Exp");
        } catch (ConnectorException ce) {
            ce.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
