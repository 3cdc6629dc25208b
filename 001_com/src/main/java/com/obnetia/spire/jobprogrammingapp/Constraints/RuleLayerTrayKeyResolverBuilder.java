/*
 * Collects the trays, other than "Auto", that can be offered for a rule layer's tray key conflict,
 * and passes them to a conflict resolver. prepareConflictResolver trims COL to the invalid key and
 * loads the "Trays" options. It then sets each tray on a copy of the "TMP_RES3" UPS placed under
 * "TMP" and keeps the trays for which the expression does not resolve. prepareResolver builds the
 * display text, reusing RuleLayerTrayTriggerResolverBuilder's tray display, and clears the
 * conflict fields when they repeat the selection fields.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Builds conflict resolver for rule layer tray key conflicts
 */
public class RuleLayerTrayKeyResolverBuilder extends AutoResolverBuilder {

    //region Properties
    private static String TRAY_OPTIONAL_VALUES_KEY   = "Trays";
            //endregion

    /**********************************************************************************************
     * METHOD:  prepareConflictResolver
     * RETURN:  invalid key
     */
    @Override
    public String prepareConflictResolver(IConflictResolver resolver) throws ConstrException{

        // The replaced expression supplies COL and is the one re-evaluated for each tray.
        expr = DataExpression.goToPossibleReference(expr);
        invalidKey = expr.getAttribute("COL");
        // The text before the first ':' becomes the invalid key, e.g. "Layer::Tray" gives "Layer".
        StringTokenizer st = new StringTokenizer(invalidKey,"::");
        invalidKey = st.nextToken();

        OptionalValues trayOptional = (OptionalValues) optionalValuesCollection.get(TRAY_OPTIONAL_VALUES_KEY);
        if (trayOptional == null)
            throw new ConstrException(TRAY_OPTIONAL_VALUES_KEY+" Key is not found in colection of optional values",triggerNum);
        // Loaded only after the "Trays" entry is confirmed present; the check above throws
        // ConstrException otherwise.
        resolveValues.copyFrom(trayOptional);
        resolveValuesHash = new Hashtable();
        Hashtable allTrays =  trayOptional.getOptionalValuesSet();
        Enumeration enumeration = allTrays.keys();
        Object savedValue = currentValues.get("TMP");
       
        UPS oldUPS = (UPS)currentValues.get("TMP_RES3");
        // One copy is reused for all trials, with only its tray changed each time.
        UPS newUPS = new UPS(oldUPS); // just to clone value
        while(enumeration.hasMoreElements()) {
            Object tray = enumeration.nextElement();
            // A tray whose JT value is "Auto" is never tried and so never becomes a candidate.
            if (((TrayInfo)tray).getJTValue().equals("Auto"))
                continue;
            newUPS.setTray(((TrayInfo)tray).getJTValue() );
            currentValues.put("TMP", newUPS);
            DataExpression newExpr = new DataExpression(currentValues, expr, triggerNum);
            if (!newExpr.resolveExpression()) {
                resolveValuesHash.put(tray, tray.toString());
                }
        }
        // The "TMP" value read before the loop is put back under "TMP".
        currentValues.put("TMP", savedValue);
        prepareResolver(resolver);
        return invalidKey;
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
        String valueDisplay = "";
        // key is an inherited field; its option set's display, translated, becomes the following
        // selection.
        OptionalValues followingValues = (OptionalValues) optionalValuesCollection.get(key);
        String followingSelection = constr.translate(followingValues.getDisplay());
        valueDisplay = getTriggerValueDisplay(constr);
        String tmpResultPrefix = "TMP_RES";
        Object collection = currentValues.get(tmpResultPrefix);
        String conflictsWith = collection.toString();
        OptionalValues trayOptional = (OptionalValues) optionalValuesCollection.get(TRAY_OPTIONAL_VALUES_KEY);
        // The trigger builder's helper falls back to the raw tray value when no display matches,
        // so this text never ends with an empty tray name unless the tray value itself is empty.
        String conflictsValue = RuleLayerTrayTriggerResolverBuilder.getRuleLayerTrayValueDisplay(currentValues, trayOptional);
        // When both selection strings equal the conflict strings, the resolver gets empty conflict
        // fields rather than the same pair twice.
        if      (   followingSelection!=null && followingSelection.equals(conflictsWith) 
                &&  valueDisplay!=null && valueDisplay.equals(conflictsValue))
            {
            conflictsWith="";
            conflictsValue="";
            }
        // Initialize list for selection
        resolver.setInfo(
                conflictsWith,
                conflictsValue,
                followingSelection,
                valueDisplay,
                message,
                resolveValuesHash,
                resolveValuesHash.size()>0);
    }
}
