/*
 * Collects the media types that can be offered for a rule layer's constraint conflict and passes
 * them, with display strings, to a conflict resolver. prepareConflictResolver trims COL down to
 * the invalid key and loads the "MediaType" options into resolveValues. It then sets each type on
 * a copy of the "TMP_RES3" UPS, places that copy under "TMP" and re-evaluates the expression.
 * Types for which the expression does not resolve are kept in resolveValuesHash, mapped to their
 * translated labels. prepareResolver then describes the layer, its current media type and its
 * paper size from the "TMP_RES" entries and passes everything to the resolver.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Builds conflict resolver for rule layer paper size conflicting with media type
 */
public class RuleLayerSizeToTypeResolverBuilder extends ConflResBuilderAbst {

    //region Properties
    private static String TYPE_OPTIONAL_VALUES_KEY   = "MediaType";
    /**
     * Key of the paper-size option set; prepareResolver uses it only for the size text in the
     * value display.
     */
    private static String SIZE_OPTIONAL_VALUES_KEY   = "PaperSizes";
    //endregion

    /**********************************************************************************************
     * METHOD:  prepareConflictResolver
     * RETURN:  invalid key
     */
    @Override
    public String prepareConflictResolver(IConflictResolver resolver) throws ConstrException {

        // The replaced expression is both the source of COL and the one re-evaluated for each
        // media type.
        expr = DataExpression.goToPossibleReference(expr);
        invalidKey = expr.getAttribute("COL");
        // Each ':' is a delimiter, so only the text before the first colon is kept: "Layer::Type"
        // gives "Layer". A value with no other character makes nextToken throw
        // NoSuchElementException.
        StringTokenizer st = new StringTokenizer(invalidKey,"::");
        invalidKey = st.nextToken();

        // A missing "MediaType" entry throws ConstrException before currentValues is changed.
        OptionalValues typeOptional = (OptionalValues) optionalValuesCollection.get(TYPE_OPTIONAL_VALUES_KEY);
        if (typeOptional == null)
            throw new ConstrException(TYPE_OPTIONAL_VALUES_KEY + " Key is not found in colection of optional values", triggerNum);

        // resolveValues holds the media-type options so that prepareResolver can look up and
        // translate the current type.
        resolveValues.copyFrom(typeOptional);
        // Rebuilt on every call; keys are raw media-type strings and values are translated labels.
        resolveValuesHash = new Hashtable();
        Hashtable allTypes = typeOptional.getOptionalValuesSet();
        Enumeration enumeration = allTypes.keys();
        Object oldTmp = currentValues.get("TMP");
        UPS oldUPS = (UPS) currentValues.get("TMP_RES3");
        // Media types are tried on a copy of the "TMP_RES3" UPS, so the stored rule layer is not
        // changed. The previous "TMP" value is put back after the loop.
        UPS newUPS = new UPS(oldUPS); // just to clone value
        // Fetched once before the loop so each candidate's label can be translated; a failure to
        // get the instance is swallowed and leaves cnstr null.
        Constraints cnstr = null;
        try {
            cnstr =  Constraints.getInstance();
        } catch (Exception e) {
        }
        while (enumeration.hasMoreElements()) {
            // The key's string form is the value set on the UPS copy, and the table's value for
            // that key is the text passed to translate.
            String type = enumeration.nextElement().toString();
            String displayedTypeKey = allTypes.get(type).toString();
            newUPS.setMediaType(type);
            currentValues.put("TMP", newUPS);
            DataExpression newExpr = new DataExpression(currentValues, expr, triggerNum);
            if (!newExpr.resolveExpression()) {
                 // The key stays untranslated so that a choice maps back to the raw media type,
                 // while the value is what the user sees.
                 resolveValuesHash.put(type,cnstr.translate(displayedTypeKey));
            }

        }
        // Hashtable cannot hold null, so an absent earlier "TMP" is restored by removing the key.
        if (oldTmp != null)
            currentValues.put("TMP", oldTmp);
        else
            currentValues.remove("TMP");
        // Called last, because it reads resolveValuesHash and resolveValues as filled above.
        prepareResolver(resolver);
        return invalidKey;
    }

    /**********************************************************************************************
     * Method:      getRuleLayerString
     * Returns:     display string of current rule layer
     **********************************************************************************************/
    protected static String getRuleLayerString(Hashtable currentValues){
        // Requires a "TMP_RES" entry; its toString serves as both the conflicting item and the
        // following selection.
        String tmpResultPrefix = "TMP_RES";
        Object ruleProp = currentValues.get(tmpResultPrefix);
        return ruleProp.toString();
    }

    /**
     * Returns "<TMP_RES1 text> <option set display>: <size text>", with the size text built by
     * PaperSizeUtils from the UPS paper size and leading edge. For example, "L1" and "Size" give
     * "L1 Size: " followed by the size.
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
     * Describes the layer's current media type as "<TMP_RES1 text> <option set display>:
     * <translated type>".
     */
    protected static String getRuleLayerTypeValueDisplay(Hashtable currentValues, OptionalValues resolveValues){
        String tmpResultPrefix = "TMP_RES";
        Object rulePropValue = currentValues.get(tmpResultPrefix+"1");
        UPS ups = (UPS)currentValues.get(tmpResultPrefix+"3");
        String mediaTypeValue = ups.getMediaName();
        // The UPS media name must be a key of the option set, or toString is called on null.
        String displayedTypeKey = resolveValues.getOptionalValuesSet().get(mediaTypeValue).toString();

        Constraints cnstr = null;
        try {
            cnstr =  Constraints.getInstance();
        } catch (Exception e) {
        }
        // Stays empty when no Constraints instance could be obtained, so the result then ends in
        // ": ".
        String displayedType = "";
        if (cnstr!=null)
            displayedType = cnstr.translate(displayedTypeKey);

        String result = rulePropValue.toString()+" ";
        String trays = resolveValues.getDisplay();
        result += trays+": "+displayedType;

        return result;
    }

    /**
     * Returns the toString of the first TrayInfo key whose JT value equals trayValue, or "" if
     * none matches. Every key must be a TrayInfo and trayValue must be non-null.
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
        String conflictsValue = getRuleLayerTypeValueDisplay(currentValues, resolveValues);

        // The same layer text as conflictsWith. The final flag passed to setInfo is true only when
        // at least one media type was collected.
        String followingSelection = getRuleLayerString(currentValues);
        // Get effected item name
        OptionalValues sizeOptional = (OptionalValues) optionalValuesCollection.get(SIZE_OPTIONAL_VALUES_KEY);
        // The "PaperSizes" entry must exist, because getDisplay is called on it without a check.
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
