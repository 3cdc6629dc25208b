/*
 * Builds the resolver text for a rule layer tray trigger conflict and provides tray display
 * helpers that RuleLayerTrayKeyResolverBuilder also uses. prepareResolver draws the following
 * selection from the option set under the inherited key, and the value display from the layer's
 * current tray. The conflict fields are cleared when they repeat those two strings.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Builds conflict resolver for rule layer tray trigger conflicts
 */
public class RuleLayerTrayTriggerResolverBuilder extends AutoResolverBuilder {

    //region Properties
    private static String TRAY_OPTIONAL_VALUES_KEY   = "Trays";
            //endregion

    public static String getRuleLayerTrayValueDisplay(Hashtable currentValues, OptionalValues resolveValues){
        // Builds "<TMP_RES1 text> <tray set display>: <tray name>" from the UPS under "TMP_RES3".
        String tmpResultPrefix = "TMP_RES";
        Object rulePropValue = currentValues.get(tmpResultPrefix+"1");
        String trayValue = ((UPS)currentValues.get(tmpResultPrefix+"3")).getTray();
        String result = rulePropValue.toString()+" ";
        String trays = resolveValues.getDisplay();
        String trayValueDisplay = getTrayDisplay(trayValue, resolveValues);
        // Falls back to the raw tray value when no TrayInfo matches. For example, with "L1",
        // "Trays" and an unmatched tray "X", the result is "L1 Trays: X".
        if (trayValueDisplay == null || trayValueDisplay.length() == 0)
            trayValueDisplay = trayValue;
        result += trays+": "+trayValueDisplay;
        return result;
    }

    /**
     * Returns the toString of the first TrayInfo key whose JT value equals trayValue, or "" if
     * none matches; every key must be a TrayInfo and trayValue must be non-null.
     */
    public static  String getTrayDisplay(String trayValue, OptionalValues resolveValues){
        String res = "";
        Hashtable allTrays =  resolveValues.getOptionalValuesSet();
        Enumeration enumeration = allTrays.keys();

        while(enumeration.hasMoreElements()) {
            TrayInfo tray = (TrayInfo)enumeration.nextElement();
            if (trayValue.equals(tray.getJTValue())) {
                res = tray.toString();
                break;
            }
        }
        return res;
    }


    /**********************************************************************************************
     * METHOD:  prepareResolver
     * ARGS:    resolver
     * PURPOSE:
     *          Prepare resolver object and initialize it with current objects
     */
    @Override
    protected void prepareResolver(IConflictResolver resolver){
        Constraints constr = null;
        try {
            constr = Constraints.getInstance();
        } catch (Exception ex) {
        }
        String message = Constraints.getMessage(triggerNum);
        // key is an inherited field; the display of its option set, translated, is the following
        // selection.
        OptionalValues followingValues = (OptionalValues) optionalValuesCollection.get(key);
        String followingSelection = constr.translate(followingValues.getDisplay());
        OptionalValues trayOptional = (OptionalValues) optionalValuesCollection.get(TRAY_OPTIONAL_VALUES_KEY);
        String valueDisplay = getRuleLayerTrayValueDisplay(currentValues, trayOptional);
        // The translated display of resolveValues names the conflicting item, and
        // getInvalidValueDisplay supplies its value.
        String conflictsWith = constr.translate(resolveValues.getDisplay());
        String invalidDisplay = getInvalidValueDisplay(constr);
        // If the selection pair matches the conflict pair exactly, both conflict strings are
        // emptied, so the resolver does not get the same text twice.
        if      (   followingSelection!=null && followingSelection.equals(conflictsWith)
                &&  valueDisplay!=null && valueDisplay.equals(invalidDisplay))
        {
            conflictsWith="";
            invalidDisplay="";
        }
        resolver.setInfo(
                conflictsWith,
                invalidDisplay,
                followingSelection,
                valueDisplay,
                message,
                resolveValuesHash,
                resolveValuesHash.size()>0);
    }
}
