/*
 * Static helpers that constraint expressions call to derive boxed values from the current
 * parameter table: page counts, print range checks, feature enablement, paper dimensions along and
 * across the feed direction, separation counts, paper set orientation, printer type and punch
 * availability. Most public methods read only the Hashtable passed in, while others consult shared
 * singletons: the resources parser, the defeature document bean and the configuration document
 * bean. The four cover and slip sheet orientation methods all route through one private paper set
 * lookup. getPrinterAreaConfiguration caches its answer in static fields on the first call, so the
 * table given to that first call decides the result for every later call.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.FinisherDestination;
import com.obnetia.spire.javabase.datasource.DataDocObjects.FinisherInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.FinisherOperation;
import com.obnetia.spire.javabase.datasource.DataDocObjects.LogicalFinisherInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PhysicalFinisher;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ProgressivePrinting;
import com.obnetia.spire.javabase.datasource.DataDocObjects.Sheet;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * A class to hold utility methods used when
 * evaluating constraints.
 * <p>
 */

public  class ConstraintsMethods {

    /**
     * Keys into the current values table that hold the input file type, the per-booklet and
     * whole-job page counts, and the print range string.
     */
    private static final String INP_FILE_TYPE_DECL = "InpFileType";
    private static final String PAGES_PER_BOOKLET_DECL = "PagesPerBooklet";
    private static final String NUMBER_OF_PAGES_DECL = "NumberOfPages";
    private static final String PRINT_RANGE_DECL = "PrintRange";

    /**
     * Finisher entry name searched for in the FinisherStatus optional values by
     * getPunchKitHolesNumber.
     */
    private static final String PUNCH_STATUS = "PunchKit_Status";

    /**
     * Keys whose values are paper set names; each name is matched against the media names of the
     * PaperSets entries to find an orientation.
     */
    private static final String BACK_COVER_SET_NAME = "BCPaperSetName";
    private static final String FRONT_COVER_SET_NAME = "FCPaperSetName";
    private static final String ADMIN_COVER_SET_NAME = "CPagePaperSetName";
    private static final String SLIP_SHEET_SET_NAME = "SlipSheetPaperSetName";
    /**
     * Name of the parameter in the SERVER_INFO configuration group whose string value selects the
     * printer type returned by getC2DPrinterType.
     */
    private static final String C2D_CONFIGURATION = "ActiveConfiguration";

    // constants for parameter values - C2DPrinterType
    private static final Integer ACTIVE_PRINTER_C2D = new Integer(1);
    /**
     * Values returned by getC2DPrinterType, with 1 as the fallback when no known configuration
     * string is found.
     */
    private static final Integer ACTIVE_PRINTER_C2D_II = new Integer(2);
    private static final Integer ACTIVE_PRINTER_SHIRAZ = new Integer(3);

    private Hashtable currentValues;

    /**
     * Obtained once at class initialization and shared by every IsEnabled call, which asks it for
     * a boolean per parameter name.
     */
    private static DefeatureDocBean docBean =
        (DefeatureDocBean)DocManager.GetDocBean("DEFEATURE");

    /**
     * Static cache for getPrinterAreaConfiguration: once the flag is set, printerModeInt is
     * returned without rereading the table; 1 is the result if the first call finds no printer
     * mode.
     */
    private static boolean printerModeEvaluated = false;
    private static Integer printerModeInt = new Integer(1);

    /**
     * Obtained once at class initialization and read on each getC2DPrinterType call.
     */
    private static ConfigurationDocBean configDocBean = (ConfigurationDocBean) DocManager
                        .GetDocBean("CONFIGURATION");

    
    

            /**
             * Returns the relevant page count minus one, choosing PagesPerBooklet for the four
             * booklet type codes and NumberOfPages otherwise; for example type 18 with
             * PagesPerBooklet 16 gives 15, and type 1 with NumberOfPages 10 gives 9. Gives the
             * same result as oneBeforeLastPageNum for the same table.
             */
            public static Integer lustPageNumMinus1(Hashtable currentValues) {
                boolean isBooklet = false;
                Integer inpFileType = (Integer)currentValues.get(INP_FILE_TYPE_DECL);
                int type = inpFileType.intValue();
                // Only these four input file type codes switch the page count source to the
                // per-booklet value.
                if(type == 18 || type == 19 || type == 25 || type == 24) {
                    isBooklet = true;
                }
                String numberOfPagesKey;

                if(isBooklet == true) {
                    numberOfPagesKey = PAGES_PER_BOOKLET_DECL;
                } else {
                    numberOfPagesKey = NUMBER_OF_PAGES_DECL;
                }
                // The chosen key and InpFileType must both hold Integers, since each is unboxed
                // without a null check.
                Integer pageCount = (Integer)currentValues.get(numberOfPagesKey);

                return new Integer(pageCount.intValue() - 1);
            }
        
    
    
    /**
     * Same key selection as lustPageNumMinus1 but returns the count itself, so the last page of a
     * 16-page booklet is 16.
     */
    public static Integer lastPageNum(Hashtable currentValues) {
                boolean isBooklet = false;
                Integer inpFileType = (Integer)currentValues.get(INP_FILE_TYPE_DECL);
                int type = inpFileType.intValue();
                if(type == 18 || type == 19 || type == 25 || type == 24) {
                    isBooklet = true;
                }
                String numberOfPagesKey;

                if(isBooklet == true) {
                    numberOfPagesKey = PAGES_PER_BOOKLET_DECL;
                } else {
                    numberOfPagesKey = NUMBER_OF_PAGES_DECL;
                }
                Integer pageCount = (Integer)currentValues.get(numberOfPagesKey);
                return new Integer(pageCount.intValue());
            }
        
    
        /**
         * Same key selection and arithmetic as lustPageNumMinus1; a 10-page non-booklet job gives
         * 9.
         */
        public static Integer oneBeforeLastPageNum(Hashtable currentValues) {
                boolean isBooklet = false;
                Integer inpFileType = (Integer)currentValues.get(INP_FILE_TYPE_DECL);
                int type = inpFileType.intValue();
                if(type == 18 || type == 19 || type == 25 || type == 24) {
                    isBooklet = true;
                }
                String numberOfPagesKey;

                if(isBooklet == true) {
                    numberOfPagesKey = PAGES_PER_BOOKLET_DECL;
                } else {
                    numberOfPagesKey = NUMBER_OF_PAGES_DECL;
                }
                Integer pageCount = (Integer)currentValues.get(numberOfPagesKey);

                return new Integer(pageCount.intValue() - 1);
            }
        
    
        /**
         * True only when the PrintRange string holds at least one comma, so "1-3,5" gives true and
         * "1-5" gives false.
         */
        public static Boolean printRangeContainsComma(Hashtable currentValues)
        {
            String printRange = (String)currentValues.get(PRINT_RANGE_DECL);
            if(printRange.indexOf(',') == -1)
                return new Boolean(false);
            return new Boolean(true);
        }

        /**
         * Each element of params is turned into a name with toString and looked up in the
         * defeature bean; the result is true only if every lookup is true, and an empty params
         * array gives true.
         */
        public static Boolean IsEnabled(Hashtable currentValues,
            Object[] params)
        {
            // Get the names of the params this method is supposed
            // to return status for

            if(DataExpression.DEBUG_MODE)
            {
                // output info to the console
                System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");

                System.out.println("IsEnabled() called with parameters:");
                for (int i = 0; i < params.length; i++)
                {
                    System.out.println("\t" + params[i].toString());
                }
            }

            int paramsCount = params.length;
            boolean enabled = true;

            // Stops at the first disabled name, so names after it are never queried.
            for (int i = 0; i < paramsCount; i++)
            {
                enabled = docBean.getParameter(params[i].toString());
                if (!enabled)
                {
                    break;
                }
            }

            if(DataExpression.DEBUG_MODE)
            {
                // output info to the console
                System.out.println("IsEnabled() return " + enabled);
                System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
            }
            return new Boolean(enabled);
        }

        /**
         * Returns the paper size along the feed direction: the longer of PaperWidth and
         * PaperHeight when LeadingEdge is 3, otherwise the shorter; 210 by 297 gives 297 for
         * LeadingEdge 3 and 210 for any other value.
         */
        public static Float InProcess(Hashtable currentValues)
        {

            Integer LeadingEdge = (Integer)currentValues.get("LeadingEdge");

            Float Width = (Float)currentValues.get("PaperWidth");
            Float Height = (Float)currentValues.get("PaperHeight");


            float width = Width.floatValue();
            float height = Height.floatValue();
            int leading = LeadingEdge.intValue();

            float result = 0;

            if(leading == 3){
               result = Math.max(width, height);
            }
            else{
               result = Math.min(width, height);
            }

            return new Float(result);

        }

        /**
         * Mirror of InProcess that returns the other side, so for the same table the two results
         * are always the two paper sides; 210 by 297 gives 210 for LeadingEdge 3 and 297
         * otherwise.
         */
        public static Float CrossProcess(Hashtable currentValues)
        {

            Integer LeadingEdge = (Integer)currentValues.get("LeadingEdge");

            Float Width = (Float)currentValues.get("PaperWidth");
            Float Height = (Float)currentValues.get("PaperHeight");


            float width = Width.floatValue();
            float height = Height.floatValue();
            int leading = LeadingEdge.intValue();

            float result = 0;

            if(leading == 3){
               result = Math.min(width, height);
            }
            else{
               result = Math.max(width, height);
            }

            return new Float(result);

        }

        /**
         * Applies the InProcess rule to the UPS object stored under the TMP key instead of to
         * separate table entries, so a caller must place that object in the table before the call.
         */
        public static Float InProcessUPS(Hashtable currentValues)
        {
            float result = 0;

            Object obj = currentValues.get("TMP");

            if(obj!= null && obj instanceof UPS)
            {
                UPS upsObj = (UPS)obj;
                Integer LeadingEdge = upsObj.getLeadingEdge();
                Float Width = upsObj.getWidth();
                Float Height = upsObj.getHeight();

                // If the leading edge, width or height is null the result stays 0, and unlike the
                // missing-object case nothing is printed.
                if(LeadingEdge != null && Width != null && Height != null)
                {
                    float width = Width.floatValue();
                    float height = Height.floatValue();
                    int leading = LeadingEdge.intValue();

                    if(leading == 3){
                        result = Math.max(width, height);
                    }
                    else{
                        result = Math.min(width, height);
                    }

                }
            }
            else
            {
                // A missing or non-UPS TMP entry is reported on standard error and yields 0 rather
                // than an exception.
                System.err.println("InProcessUPS: Failed to get temporary UPS object");
            }

            return new Float(result);

        }

        /**
         * Applies the CrossProcess rule to the UPS object under TMP, giving the shorter side for
         * leading edge 3 and the longer side otherwise, with 0 when the object or any of its three
         * fields is absent.
         */
        public static Float CrossProcessUPS(Hashtable currentValues)
        {
            float result = 0;

            Object obj = currentValues.get("TMP");

            if(obj!= null && obj instanceof UPS)
            {

                UPS upsObj = (UPS)obj;
                Integer LeadingEdge = upsObj.getLeadingEdge();
                Float Width = upsObj.getWidth();
                Float Height = upsObj.getHeight();

                if(LeadingEdge != null && Width != null && Height != null)
                {

                    float width = Width.floatValue();
                    float height = Height.floatValue();
                    int leading = LeadingEdge.intValue();

                    if(leading == 3){
                        result = Math.min(width, height);
                    }
                    else{
                        result = Math.max(width, height);
                    }
                }
            }
            else
            {
                System.err.println("CrossProcessUPS: Failed to get temporary UPS object");
            }

            return new Float(result);

        }

        /**
         * Like InProcess, but only LeadingEdge 2 forces the shorter side; any value other than 2
         * or 3 lets isC2DSefOnly decide.
         */
        public static Float InProcessC2D(Hashtable currentValues)
        {

            Integer LeadingEdge = (Integer)currentValues.get("LeadingEdge");

            Float Width = (Float)currentValues.get("PaperWidth");
            Float Height = (Float)currentValues.get("PaperHeight");


            float width = Width.floatValue();
            float height = Height.floatValue();
            int leading = LeadingEdge.intValue();

            float result = 0;

            // For example 330 by 488 with LeadingEdge 1 has a long edge above the limit and gives
            // 488, while 210 by 297 with LeadingEdge 1 gives 210.
            if(leading == 3){
               result = Math.max(width, height);
            }
            else if(leading == 2) {
               result = Math.min(width, height);
            }else if(isC2DSefOnly(width, height))
            {
                result = Math.max(width, height);
            } else
            {
                result = Math.min(width, height);
            }

            return new Float(result);

        }

        /**
         * Complement of InProcessC2D with the same case order, so 330 by 488 with LeadingEdge 1
         * gives 330 and 210 by 297 with LeadingEdge 1 gives 297.
         */
        public static Float CrossProcessC2D(Hashtable currentValues)
        {


            Integer LeadingEdge = (Integer)currentValues.get("LeadingEdge");

            Float Width = (Float)currentValues.get("PaperWidth");
            Float Height = (Float)currentValues.get("PaperHeight");

            float width = Width.floatValue();
            float height = Height.floatValue();
            int leading = LeadingEdge.intValue();


            float result = 0;

            if(leading == 3){
               result = Math.min(width, height);
            }
            else if(leading == 2) {
               result = Math.max(width, height);
            }else if(isC2DSefOnly(width, height))
            {
                result = Math.min(width, height);
            } else
            {
                result = Math.max(width, height);
            }
            return new Float(result);

        }
        
        // Paper with a long edge above 330.2 can only be fed short edge first
        private static boolean isC2DSefOnly(float width, float height)
        {
            float long_edge = Math.max(width, height);
            // The test is strict, so a long edge of exactly 330.2 is not short-edge only.
            if(long_edge > 330.2f)
                return true;
            return false;
        }
        
        /**
         * Maps the CONFIG_PrinterMode string to a region code by comparing it with the PrinterMode
         * widget values: 1 to 5 for the five named widgets and 0 for any other string.
         */
        public static Integer getPrinterAreaConfiguration(Hashtable currentValues) {


           // Evaluation happens once per class load; later calls ignore currentValues, so changing
           // the printer mode afterwards does not change the result.
           if(!printerModeEvaluated) {
                ResourcesParser m_ResourcesParser = ResourcesParser.getInstance();
                    Hashtable m_printerModeWidgets = null;
                        if(m_printerModeWidgets == null) {
                            m_printerModeWidgets = m_ResourcesParser.getWidgetsValues("PrinterMode");

                            // If this value or the widget table is null, printerModeInt keeps its
                            // previous value, 1 on a first call, yet the flag below is still set
                            // and that value becomes permanent.
                            String printerMode = (String) currentValues.get("CONFIG_PrinterMode");

                            if(printerMode != null && m_printerModeWidgets != null) {
                                if(printerMode.equals(m_printerModeWidgets.get("PrinterModeNorthAmerica"))) {
                                    printerModeInt = new Integer(1);
                                } else if(printerMode.equals(m_printerModeWidgets.get("PrinterModeEurope"))) {
                                    printerModeInt = new Integer(2);
                                } else if(printerMode.equals(m_printerModeWidgets.get("PrinterModeSouthAmerica"))) {
                                    printerModeInt = new Integer(3);
                                } else if(printerMode.equals(m_printerModeWidgets.get("PrinterModeAsiaPacific"))) {
                                    printerModeInt = new Integer(4);
                                } else if(printerMode.equals(m_printerModeWidgets.get("PrinterModeJapan"))) {
                                    printerModeInt = new Integer(5);
                                } else {
                                    printerModeInt = new Integer(0);
                                }
                            }
                        }

                        printerModeEvaluated = true;
            }
            return printerModeInt;

        }

        /**
         * Returns the holes count of the PunchKit_Status finisher entry, or 0 when there is no
         * such entry, its count is null, or the list is unavailable.
         */
        public static Integer getPunchKitHolesNumber(Hashtable currentValues) {
            int punchNumber = 0;

            try {
                ResourcesParser m_ResourcesParser = ResourcesParser.getInstance();

                ValueList m_finisherList = m_ResourcesParser.getOptionalValues("FinisherStatus");
                if (m_finisherList != null) {
                    m_finisherList.rewind();
                    FinisherInfo value;

                    // The loop does not stop at a match, so if several entries carry the punch
                    // status name the last one with a non-null count decides.
                    for (value = (FinisherInfo) m_finisherList.nextValue();
                            value != null;
                            value = (FinisherInfo) m_finisherList.nextValue()) {

                        String name = value.getName();
                        if ((name != null) && name.equals(PUNCH_STATUS)) {
                            Integer num = value.getHolesNum();
                            if(num != null) {
                                punchNumber = num.intValue();
                            }
                       }
                    }

                }

            } catch (Exception ex) {
                // An exception, such as an entry that is not a FinisherInfo, is printed and the
                // count found so far is returned.
                ex.printStackTrace();
            }

            return new Integer(punchNumber);
        }

        /**
         * Counts the nonzero separations over all sheets of the ProgressivePrinting object: for
         * each sheet numbered 1 to 4, every nonzero value under keys "1" to "4" adds one, so a
         * sheet with values 5, 0, 1, 0 contributes 2.
         */
        public static Integer getSelectedSeparationsCount(Hashtable currentValues) {

            try {
                Object progressivePrint = currentValues.get("ProgressivePrinting");
                // No progressive printing object in the table means zero selected separations.
                if(progressivePrint == null) {
                    System.out.println("getSelectedSeparationsCount() returning 0");
                    return new Integer(0);
                }

                ProgressivePrinting printing = (ProgressivePrinting) progressivePrint;
                Vector sheetsCollection = printing.getSheetVector();

                int sum = 0;

                Hashtable seps;
                Sheet sheet;
                int sepNumber;
                for(int i = 0; i < sheetsCollection.size(); i++) {
                    if(sheetsCollection.elementAt(i) != null) {
                        sheet = (Sheet) sheetsCollection.elementAt(i);
                        seps = sheet.getSepHash();
                        sepNumber = sheet.getNumber();

                        // Sheets with any other number are skipped and add nothing to the sum.
                        switch(sepNumber) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                int c_sep, m_sep, y_sep, k_sep;
                                // A missing separation key throws inside the try, which discards
                                // the partial sum and leads to the 0 return below.
                                c_sep = ((Integer) seps.get("1")).intValue();
                                if(c_sep != 0) sum++;
                                m_sep = ((Integer) seps.get("2")).intValue();
                                if(m_sep != 0) sum++;
                                y_sep = ((Integer) seps.get("3")).intValue();
                                if(y_sep != 0) sum++;
                                k_sep = ((Integer) seps.get("4")).intValue();
                                if(k_sep != 0) sum++;

                                break;
                            default:
                        }

                    }

                }

                System.out.println("getSelectedSeparationsCount() returning " + sum);
                return new Integer(sum);


            } catch(Exception ex) {
                // On any failure the whole count is reported as 0, not the sheets counted before
                // the failure.
                ex.printStackTrace();
            }

            System.out.println("getSelectedSeparationsCount() returning 0");
            return new Integer(0);

        }

        /**
         * Looks up the back cover paper set name in the table and returns that set's leading edge;
         * the front, admin and slip sheet variants below differ only in the key read.
         */
        public static Integer getBackCoverOrientation(Hashtable currentValues) {

            String setName = (String) currentValues.get(BACK_COVER_SET_NAME);
            return getPaperSetOrientation(setName);

        }

        public static Integer getFrontCoverOrientation(Hashtable currentValues) {

            String setName = (String) currentValues.get(FRONT_COVER_SET_NAME);
            return getPaperSetOrientation(setName);

        }

        public static Integer getAdminCoverOrientation(Hashtable currentValues) {

            String setName = (String) currentValues.get(ADMIN_COVER_SET_NAME);
            return getPaperSetOrientation(setName);

        }

        public static Integer getSlipSheetOrientation(Hashtable currentValues) {

            String setName = (String) currentValues.get(SLIP_SHEET_SET_NAME);
            return getPaperSetOrientation(setName);

        }

        /**
         * Scans the PaperSets optional values for the first UPS whose media name equals setName
         * and returns its leading edge, which may itself be null; with no match, including a null
         * setName, the result is 1.
         */
        private static Integer getPaperSetOrientation(String setName) {

        ResourcesParser m_ResourcesParser = ResourcesParser.getInstance();
        ValueList valueList = m_ResourcesParser.getOptionalValues("PaperSets");
        valueList.rewind();

        UPS ups;
        // This default of 1 is also what a caller gets if the scan throws before reaching a match.
        Integer ret_val = new Integer(1);

        try {

          Object value;
          for (value = valueList.nextValue(); value != null; value = valueList.nextValue()) {
            ups = (UPS) value;
            String name = ups.getMediaName();
            // Every entry must have a non-null media name; a null one throws, ends the scan and
            // leaves the default in place.
            if(name.equals(setName)) {
              ret_val = ups.getLeadingEdge();
              break;
            }
          }

        } catch(Exception ex) {
          ex.printStackTrace();
        }

        System.out.println("================>>> getPaperSetOrientation() for setName " +
            setName + " returns " + ret_val);

        return ret_val;


    }


        /**
         * Reads the active configuration string from the SERVER_INFO group: one recognized string
         * yields 2, another yields 3, and anything else, including a missing parameter, leaves the
         * default of 1.
         */
        public static Integer getC2DPrinterType(Hashtable currentValues) {

            IDataGroup group = configDocBean.GetCurrentInfoForGroup ("SERVER_INFO");
            // Start off with C2D as the default configuration.
            Integer printerType = ACTIVE_PRINTER_C2D;

                // The group itself must exist, since it is used without a null check.
                IDataParam configurationObj = group.getIDataParamByName(C2D_CONFIGURATION);
                if(configurationObj != null)
                {
                 String configurationString = configurationObj.getStringValue();
                 if(configurationString.equals("Olympia2"))
                    printerType = ACTIVE_PRINTER_C2D_II;
                 if(configurationString.equals("Shiraz"))
                     printerType = ACTIVE_PRINTER_SHIRAZ;
                }

            System.out.println("getC2DPrinterType() returning " + printerType.intValue());
            return printerType;
        }

        /**
         * Answers whether the punch operation named by params[1] exists on the finisher
         * destination named by params[0], both read as Strings; with fewer than two params, or
         * when no matching finisher, destination or operation is found, the answer is true.
         */
        public static Boolean isC2DPunchAvailable(Hashtable currentValues, Object[] params) {

            boolean isPunchAvailable = true;
            if (params != null && params.length >= 2) {

                String finisherTray = (String) params[0];
                String punchPosition = (String) params[1];

                ResourcesParser resourcesParser = ResourcesParser.getInstance();
                ValueList optionalValues = resourcesParser.getOptionalValues("FinisherStatus");

                optionalValues.rewind();
                LogicalFinisherInfo finisherInfo = null;
                // Walks the FinisherStatus entries as LogicalFinisherInfo objects and keeps the
                // first connected one; an entry that throws is printed and the scan moves on.
                for (int i = 0; i < optionalValues.getComplexObjCount(); ++i) {
                    try {
                        finisherInfo = (LogicalFinisherInfo) optionalValues.nextValue();

                        if (finisherInfo.isConnected())
                            break;
                        finisherInfo = null;
                    } catch (Exception ex) {
                        System.out.println("!!! isC2DPunchAvailable(). No finisher returned from resources.");
                        ex.printStackTrace();
                    }
                }

                if (finisherInfo != null) {

                    try {

                        // Only the first physical finisher of the connected logical finisher is
                        // checked for the tray.
                        PhysicalFinisher physicalFinishers =(PhysicalFinisher)finisherInfo.getFinishers().next();

                        java.util.Iterator destinations = physicalFinishers.getDestinations();
                        FinisherDestination finisherDestination = null;
                        // finisherDestination is reset after each non-matching name, so it is
                        // non-null after the loop only when a destination named like the tray was
                        // found.
                        while (destinations.hasNext()) {
                            finisherDestination = (FinisherDestination) destinations.next();
                            String finisherDestinationName = finisherDestination.getDestinationName();
                            if (finisherDestinationName == null)
                                continue;
                            if (finisherTray.equals(finisherDestinationName))
                                break;
                            finisherDestination = null;
                        }

                        if (finisherDestination != null) {
                            java.util.Iterator operations = finisherDestination.getOperations();
                            FinisherOperation currOperation = null;
                            while (operations.hasNext()) {
                                currOperation = (FinisherOperation) operations.next();
                                String currOperationName = currOperation.getOperationName();
                                if (currOperationName != null) {
                                    if (currOperationName.equals(punchPosition)) {
                                        // The first operation whose name equals the punch position
                                        // decides the answer; if none matches, the default true
                                        // stands.
                                        isPunchAvailable = currOperation.isExists();
                                        break;
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        System.out.println("!!! isC2DPunchAvailable(). Some error occured during getting the punch info:");
                        e.printStackTrace(System.err);
                    }
                }
            }
            // Errors while reading the finisher data are printed and leave the answer at its
            // default of true.
            return new Boolean(isPunchAvailable);
        }


}
