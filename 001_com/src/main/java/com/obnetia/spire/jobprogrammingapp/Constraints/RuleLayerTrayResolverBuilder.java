/*
 * Collects trays that can be offered when a rule layer's paper set conflicts with its tray, and
 * hands them to a conflict resolver. prepareConflictResolver trims COL to the invalid key and
 * loads the "Trays" options into resolveValues. It then sets each tray on a copy of the "TMP_RES3"
 * UPS placed under "TMP" and keeps the trays for which the expression does not resolve.
 * prepareResolver then describes the layer, its paper set and its tray from the "TMP_RES" entries
 * and passes them to the resolver with the candidates.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Builds conflict resolver for rule layer paper set conflicting with tray
 */
public class RuleLayerTrayResolverBuilder extends ConflResBuilderAbst {

    //region Properties
    private static String TRAY_OPTIONAL_VALUES_KEY   = "Trays";
    /**
     * Key of the paper-set option set; only prepareResolver reads it, for the value display.
     */
    private static String UPS_OPTIONAL_VALUES_KEY   = "PaperSets";
    //endregion

    /**********************************************************************************************
     * METHOD:  prepareConflictResolver
     * RETURN:  invalid key
     */
    @Override
    public String prepareConflictResolver(IConflictResolver resolver) throws ConstrException  {

        // The replaced expression is the source of COL and the one re-evaluated for each tray.
        expr = DataExpression.goToPossibleReference(expr);
        invalidKey = expr.getAttribute("COL");
        StringTokenizer st = new StringTokenizer(invalidKey,"::");
        // Each ':' is a delimiter, so "Layer::Tray" gives "Layer". A COL value made only of colons
        // makes nextToken throw NoSuchElementException.
        invalidKey = st.nextToken();

        OptionalValues trayOptional = (OptionalValues) optionalValuesCollection.get(TRAY_OPTIONAL_VALUES_KEY);
        if (trayOptional == null)
            throw new ConstrException(TRAY_OPTIONAL_VALUES_KEY+" Key is not found in colection of optional values",triggerNum);

        // resolveValues takes the tray options, which getRuleLayerTrayValueDisplay later uses for
        // the tray name and set display.
        resolveValues.copyFrom(trayOptional);
        // Fresh for every call; keys are TrayInfo objects and values are their toString text.
        resolveValuesHash = new Hashtable();
        Hashtable allTrays =  trayOptional.getOptionalValuesSet();
        Enumeration enumeration = allTrays.keys();
        // Trays are tried on a copy of the "TMP_RES3" UPS under "TMP"; the previous "TMP" value is
        // put back once the loop ends.
        Object oldTmp = currentValues.get("TMP");
        UPS oldUPS = (UPS)currentValues.get("TMP_RES3");
        UPS newUPS = new UPS (oldUPS); // just to clone value
        while(enumeration.hasMoreElements()) {
            // Every key of the tray option set must be a TrayInfo, or the cast below throws
            // ClassCastException.
            Object tray = enumeration.nextElement();
            newUPS.setTray(((TrayInfo)tray).getJTValue() );
            currentValues.put("TMP", newUPS);
            DataExpression newExpr = new DataExpression(currentValues, expr, triggerNum);
            if (!newExpr.resolveExpression()) {
                resolveValuesHash.put(tray, tray.toString());
                }
        }
        // Hashtable cannot store null, so a missing earlier "TMP" is restored by removing the key.
        if (oldTmp != null)
            currentValues.put("TMP", oldTmp);
        else
            currentValues.remove("TMP");
        // Runs after the loop so that the candidate table and resolveValues are complete.
        prepareResolver(resolver);
        return invalidKey;  
    }

    /**********************************************************************************************
     * Method:      getRuleLayerString
     * Returns:     display string of current rule layer
     **********************************************************************************************/
    protected static String getRuleLayerString(Hashtable currentValues,OptionalValues resolveValues){
        // Requires a "TMP_RES" entry; its toString is used for both the conflicting item and the
        // following selection.
        String tmpResultPrefix = "TMP_RES";

        Object collection = currentValues.get(tmpResultPrefix);
        return collection.toString();
    }
    
    /**
     * Builds "<TMP_RES1 text> <paper-set display>: <TMP_RES3 text>". For example, "L1", "Paper
     * set" and a UPS printing "A4 plain" give "L1 Paper set: A4 plain".
     */
    protected static String getRuleLayerPaperSetValue(Hashtable currentValues,OptionalValues resolveValues){
        String tmpResultPrefix = "TMP_RES";
        Object sourceProp = currentValues.get(tmpResultPrefix);
        Object value1 = currentValues.get(tmpResultPrefix+"1");
        Object value3 = currentValues.get(tmpResultPrefix+"3");
        String result = value1.toString()+" ";
        String paperSet = resolveValues.getDisplay();
        result += paperSet+": "+value3.toString();
        return result;
    }
    
    /**
     * Builds "<TMP_RES1 text> <tray set display>: <tray name>". The tray name is "" when the UPS
     * tray matches no TrayInfo in the set.
     */
    protected static String getRuleLayerTrayValueDisplay(Hashtable currentValues, OptionalValues resolveValues){
        String tmpResultPrefix = "TMP_RES";
        Object rulePropValue = currentValues.get(tmpResultPrefix+"1");
        String trayValue = ((UPS)currentValues.get(tmpResultPrefix+"3")).getTray();
        String result = rulePropValue.toString()+" ";
        String trays = resolveValues.getDisplay();
        result += trays+": "+getTrayDisplay(trayValue, resolveValues);
        return result;
    }

    /**
     * Returns the toString of the first TrayInfo key whose JT value equals trayValue, or "" when
     * none matches. trayValue must not be null.
     */
    protected static String getTrayDisplay(String trayValue, OptionalValues resolveValues){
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
        // The layer text is computed once and used as both the following selection and the
        // conflicting item.
        String layerStr = getRuleLayerString(currentValues,resolveValues);
        String followingSelection = layerStr;
        OptionalValues upsOptional = (OptionalValues) optionalValuesCollection.get(UPS_OPTIONAL_VALUES_KEY);
        // The "PaperSets" entry must exist, since getDisplay is called on it without a check.
        String valueDisplay = getRuleLayerPaperSetValue(currentValues,upsOptional);
        String conflictsWith = layerStr;
        // The final setInfo flag is true only when at least one tray was collected.
        String conflictsValue = getRuleLayerTrayValueDisplay(currentValues, resolveValues);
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
