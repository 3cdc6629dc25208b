/*
 * Declares checks on an ordered vector of steps: which step names fit at a position, and whether
 * an insertion, removal or whole flow is legal.
 */
package com.obnetia.brisque.javaFE.stepsManager;

import java.util.Vector;

public interface ValidationInterface {
    public String[] getValidStepsNames(Vector stepsVector, int selectedIndex);
    /**
     * The new step would sit right after previousIndex.
     */
    public boolean isAddable(Vector stepsVector, int previousIndex , String addedStep);
    public boolean isLegalFlow(Vector stepsVector);
    public boolean isRemoveable(Vector stepsVector, int removedIndex);

}
