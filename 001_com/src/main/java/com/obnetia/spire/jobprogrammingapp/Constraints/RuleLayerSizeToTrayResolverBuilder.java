/*
 * Collects the trays that can be offered for a rule layer's constraint conflict and hands them,
 * with display strings, to a conflict resolver. prepareConflictResolver first trims the
 * expression's COL attribute down to the invalid key. It then loads the "Trays" options into
 * resolveValues and tests every tray against the expression, using a copy of the UPS stored under
 * "TMP_RES3". Trays for which the expression does not resolve are kept in resolveValuesHash. Last,
 * it calls prepareResolver, which builds text from the "TMP_RES", "TMP_RES1" and "TMP_RES3"
 * entries of currentValues and passes it to the resolver together with the candidates.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Builds conflict resolver for rule layer paper size conflicting with tray
 */
public class RuleLayerSizeToTrayResolverBuilder extends ConflResBuilderAbst {

    //region Properties
    private static String TRAY_OPTIONAL_VALUES_KEY   = "Trays";
    /**
     * Key of the paper-size option set; only prepareResolver reads it, to label the size shown in
     * the value display.
     */
    private static String SIZE_OPTIONAL_VALUES_KEY   = "PaperSizes";
    //endregion

    /**********************************************************************************************
     * METHOD:  prepareConflictResolver
     * RETURN:  invalid key
     */
    @Override
    public String prepareConflictResolver(IConflictResolver resolver) throws ConstrException{

        // expr is replaced before COL is read, and this replaced expression is also the one
        // re-evaluated for every tray below.
        expr = DataExpression.goToPossibleReference(expr);
        invalidKey = expr.getAttribute("COL");
        // StringTokenizer treats each ':' as a delimiter, so the invalid key is the text before
        // the first colon: "Layer::Tray" gives "Layer". A COL value with no character other than
        // ':' makes nextToken throw NoSuchElementException.
        StringTokenizer st = new StringTokenizer(invalidKey,"::");
        invalidKey = st.nextToken();

        // A missing "Trays" entry aborts with ConstrException before currentValues is touched.
        OptionalValues trayOptional = (OptionalValues) optionalValuesCollection.get(TRAY_OPTIONAL_VALUES_KEY);
        if (trayOptional == null)
            throw new ConstrException(TRAY_OPTIONAL_VALUES_KEY+" Key is not found in colection of optional values",triggerNum);

        // resolveValues gets the tray options here because prepareResolver uses their display name
        // and tray set to describe the current tray.
        resolveValues.copyFrom(trayOptional);
        // A new table on every call, so candidates from an earlier conflict never carry over; keys
        // are TrayInfo objects and values are their toString text.
        resolveValuesHash = new Hashtable();
        Hashtable allTrays =  trayOptional.getOptionalValuesSet();
        Enumeration enumeration = allTrays.keys();
        Object oldTmp = currentValues.get("TMP");
        UPS oldUPS = (UPS)currentValues.get("TMP_RES3");
        // The one copy is reused for every trial, and only its tray is changed between trials.
        UPS newUPS = new UPS (oldUPS); // just to clone value
        // Every tray is tried by placing the copy under "TMP" and re-evaluating the expression; a
        // tray goes into the list when the expression does not resolve. The previous "TMP" value
        // is put back once the loop ends.
        while(enumeration.hasMoreElements()) {
            Object tray = enumeration.nextElement();
            newUPS.setTray(((TrayInfo)tray).getJTValue() );
            currentValues.put("TMP", newUPS);
            DataExpression newExpr = new DataExpression(currentValues, expr, triggerNum);
            if (!newExpr.resolveExpression()) {
                resolveValuesHash.put(tray, tray.toString());
            }
        }
        // Hashtable rejects null values, so when there was no previous "TMP" the key is removed
        // instead of being put back as null.
        if (oldTmp != null)
            currentValues.put("TMP", oldTmp);
        else
            currentValues.remove("TMP");
        // Must run after the loop, because prepareResolver reads resolveValuesHash and
        // resolveValues as filled above.
        prepareResolver(resolver);
        return invalidKey;  
    }

    /**********************************************************************************************
     * Method:      getRuleLayerString
     * Returns:     display string of current rule layer
     **********************************************************************************************/
    protected static String getRuleLayerString(Hashtable currentValues){
        // Needs a "TMP_RES" entry; its toString is used both as the conflicting item and as the
        // following selection.
        String tmpResultPrefix = "TMP_RES";
        Object ruleProp = currentValues.get(tmpResultPrefix);
        return ruleProp.toString();
    }

    /**
     * Builds "<TMP_RES1 text> <option set display>: <size text>", where PaperSizeUtils turns the
     * UPS paper size and leading edge into the size text. For example, with "L1" and "Size" the
     * result starts "L1 Size: ". The option set is whatever the caller passes, which in
     * prepareResolver is the paper sizes.
     */
    protected static String getRuleLayerSizeValueDisplay(Hashtable currentValues, OptionalValues resolveValues){
        String tmpResultPrefix = "TMP_RES";
        Object rulePropValue = currentValues.get(tmpResultPrefix+"1");
        UPS ups = (UPS)currentValues.get(tmpResultPrefix+"3");
        String sizeValue = ups.getPaperSize();
        Integer leading = ups.getLeadingEdge();
        String displayedSize = PaperSizeUtils.getInstance().findSizeDispaly(sizeValue, leading);

        String result = rulePropValue.toString()+" ";
        String trays = resolveValues.getDisplay();
        result += trays+": "+displayedSize;

        return result;
    }

    /**
     * Same layout as the size display, but it ends with the display of the UPS tray. A tray not
     * found in the option set leaves the tail empty, e.g. "L1 Trays: ".
     */
    protected static String getRuleLayerValueDisplay(Hashtable currentValues, OptionalValues resolveValues){
        String tmpResultPrefix = "TMP_RES";
        Object rulePropValue = currentValues.get(tmpResultPrefix+"1");
        String trayValue = ((UPS)currentValues.get(tmpResultPrefix+"3")).getTray();
        String result = rulePropValue.toString()+" ";
        String trays = resolveValues.getDisplay();
        result += trays+": "+getTrayDisplay(trayValue, resolveValues);
        return result;
    }

    /**
     * Scans the option keys, which must all be TrayInfo, and returns the toString of the first one
     * whose JT value equals trayValue, or "" when none does. trayValue must not be null, since
     * equals is called on it.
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
        // Get trigger text message

        String message = Constraints.getMessage(triggerNum);

        // Get current selected layer
        String conflictsWith = getRuleLayerString(currentValues);

        // Get value that caused the invalid situation
        String conflictsValue = getRuleLayerValueDisplay(currentValues, resolveValues);

        // The same rule layer text as conflictsWith. The final setInfo flag is true only when at
        // least one tray was collected.
        String followingSelection = getRuleLayerString(currentValues);
        // Get effected item name
        OptionalValues sizeOptional = (OptionalValues) optionalValuesCollection.get(SIZE_OPTIONAL_VALUES_KEY);
        // The "PaperSizes" entry must be present, since getDisplay is called on it without a
        // check.
        String valueDisplay =   getRuleLayerSizeValueDisplay(currentValues, sizeOptional);

        // Initialize lists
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
