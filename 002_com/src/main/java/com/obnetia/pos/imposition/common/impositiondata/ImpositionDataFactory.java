/*
 * Converts a map of job values into an ImpositionData, filling an ImpositionInput from the map and
 * passing it through a shared ImpFlowManager. The public entry point resolves a template and
 * refreshes the leading-edge constants. It then calls a chain of private setters, each of which
 * reads its own keys, falls back to defaults for missing ones and writes one area of the input.
 * Several setters go through one lazily created sheet-data convertor, which is refreshed with the
 * current map on each later call. The chosen template is held in a static field so that the duplex
 * step can read it. Because of this, a template must be stored before the setters run.
 */
package com.obnetia.pos.imposition.common.impositiondata;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.ImpFlowManager;
import com.obnetia.pos.imposition.ImpositionInput;
import com.obnetia.pos.imposition.ImpositionMode;
import com.obnetia.pos.imposition.common.impositiondata.exception.ImpostionDataCreationException;
import com.obnetia.pos.imposition.common.util.GeneralUtil;
import com.obnetia.pos.imposition.common.util.ImpositionConfiguration;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.jobprogrammingapp.IJTKeyNames;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * All state is static and shared by every caller, including the template, the convertor, the flow
 * manager and the cached key list.
 */
public class ImpositionDataFactory implements IJTKeyNames {

    public  static final  String JTN_ADVANCED_KEY =    "AdvancedValuesChanged";
    public  static final  String CUSTOM_TRIM =    "PB_Other1";
    public static final String ORIENT_LANDSCAPE ="Landscape";
    public static final String ORIENT_PORTRAIT ="Portrait";
    
    /**
     * Public and mutable defaults that setLeadingEdgeWValues overwrites from the "LeadingEdge"
     * resource; the sheet-size sorting compares against LEADING_SEF.
     */
    public static int     LEADING_SEF      =    3; //default
    public static int     LEADING_LEF      =    2; //default
    private static IImpositionSheetDataConvertor impositionSheetDataConvertor = null;
    /**
     * Read once when the class loads; only the exact value "1" turns on dumping of the input
     * before the sizes are calculated.
     */
    protected static boolean isDebug = System.getProperty("impositionDebug", "0").equals("1");
    protected static ResourcesParser resourcesParser = ResourcesParser.getInstance();
    private static ImpFlowManager impFlowManager = new ImpFlowManager();
    private static Template template;
    /**
     * Stays null until getImpositionJTKeys first builds it; after that it is reused.
     */
    protected static ArrayList mJTKeys4ReRIP = null;
    
    
    /**
     * Creates the imposition data for the given job values.
     */
    
    public static ImpositionData getImpositionData(Map currentValuesHash) throws ImpostionDataCreationException {
         // When "ImpositionMode" is missing this defaults to RXC, so no template is looked up; a
         // missing "TemplateName" becomes the empty string.
         Template template = null;
         // Refreshed before every build, so the later sheet sorting uses the current resource
         // values rather than the 3/2 defaults.
         setLeadingEdgeWValues();
         String templateName = getStringKey(currentValuesHash, "TemplateName");
         int impositionInternalValue = getIntegerKey(
            currentValuesHash, 
            "ImpositionMode", 
            new Integer(ImpositionMode.RXC.getInternalValue()) 
            ).intValue();
        // RXC and BEST_FIT compute their own layout, so a null template makes
        // setImpositionModeAndCollationType take the mode from the map instead.
        if (impositionInternalValue == ImpositionMode.RXC.getInternalValue() || impositionInternalValue == ImpositionMode.BEST_FIT.getInternalValue()) {
            //No template is specified
            template = null;
        }else {
            template = TBScreenDataBean.getInstance().getTemplateByName(templateName);
        }
        return getImpositionData(currentValuesHash , template);
    }
    
    /**
     * Throws NullPointerException if the resource map lacks either key, because the cast null is
     * unboxed.
     */
    protected static void setLeadingEdgeWValues() {
        Hashtable leadingEdgeMap = resourcesParser.getWidgetsValues("LeadingEdge");
        LEADING_LEF = ((Integer)leadingEdgeMap.get("LeadingEdgeLEF")).intValue();
        LEADING_SEF = ((Integer)leadingEdgeMap.get("LeadingEdgeSEF")).intValue();
        
    }
    
    
    /**
     * Callers that enter here directly skip setLeadingEdgeWValues, so the sheet sorting uses
     * whatever LEADING_SEF held last. The template is stored in the static field first, because
     * setDuplexMode reads that field and not the parameter.
     */
    public static ImpositionData getImpositionData(Map currentValuesHash , Template aTemplate) throws ImpostionDataCreationException {
        ImpositionInput impositionInput = new ImpositionInput();
        template = aTemplate;
        
        /* pages and page-splitting */
        setPageCount(currentValuesHash , impositionInput);
        // Split mode depends on the file type and booklet keys, not on the page count set just
        // above.
        setSplitMode(currentValuesHash,impositionInput) ;

        setNumOfRepeats(currentValuesHash,impositionInput);
        // Missing keys give false and 0 here, so chunking is off unless the map asks for it.
        impositionInput.setSplitJobToChunks(getBooleanKey(currentValuesHash, "PipeLineMode").booleanValue());
        impositionInput.setSizeChunk(getIntegerKey(currentValuesHash, "GallopNumPages").intValue());
        
        /* Get CANCEL build layout first for covering/booklet job */
        impositionInput.setBuildLayoutOnFitOnly(false);

        /* Imposition Modes */
        setImpositionModeAndCollationType(currentValuesHash , impositionInput , template);
        // Rows and columns default to 1 each, giving a single-up layout when the keys are missing.
        impositionInput.setImpositionRows( 
            getIntegerKey(currentValuesHash, "ImpositionRows", new Integer(1)).intValue());
        impositionInput.setImpositionColumns( 
            getIntegerKey(currentValuesHash, "ImpositionColumns", new Integer(1)).intValue());
        // Left unset when the key is missing, so ImpositionInput keeps its own default.
        if (currentValuesHash.get("ImpositionNorthSouth") != null)
            impositionInput.setImpositionNorthSouth(
                ((Boolean)currentValuesHash.get("ImpositionNorthSouth")).booleanValue()); 
        setRotation(currentValuesHash,impositionInput);
        
        /*Duplex*/
        setDuplexMode(currentValuesHash, impositionInput);
        
        setBindings(currentValuesHash,impositionInput);
        
        /*Sheet Size */
        setSheetNTrimSizes(currentValuesHash, impositionInput);
        setMargins(currentValuesHash,impositionInput);
        // The single "ImpositionGutterSize" value is used for both the horizontal and the vertical
        // gutter.
        impositionInput.setHorizontalGutters(
            getFloatKey(currentValuesHash, "ImpositionGutterSize").doubleValue());
         
        impositionInput.setVerticalGutters(
            getFloatKey(currentValuesHash, "ImpositionGutterSize").doubleValue());
        impositionInput.setSpine(
            getFloatKey(currentValuesHash, "ImpositionSpineTrimSize").doubleValue());
        
        /* Creep */
        impositionInput.setCreepIn(
            getFloatKey(currentValuesHash, "ImpositionTotalCreepIn").doubleValue());
        impositionInput.setCreepOut(
            getFloatKey(currentValuesHash, "ImpositionStartCreepOut").doubleValue());
        impositionInput.setAutoCreep(
            getBooleanKey(currentValuesHash, "ImpositionAutoCreep").booleanValue());
        
        
        impositionInput.setMaxBleed(
            getBooleanKey(currentValuesHash, "ImpositionToFold").booleanValue());
        
        /* Bleed */
        impositionInput.setBleed(
            getFloatKey(currentValuesHash, "ImpositionBleed").doubleValue());
        
        /* Image Scaling */
        
        impositionInput.setImpositionScale(
            getFloatKey(currentValuesHash, "ImpositionScale"));
        impositionInput.setImpositionFitToSheet(
        	getBooleanKey(currentValuesHash, "ImpositionFitToSheet").booleanValue());
        // This must come after the mode has been set, because it only acts when the mode is
        // BEST_FIT.
        setImpositionInput(impositionInput);
        // The Integer is unboxed; a missing key gives 0, which isVIJob treats as a non-VI job.
        int fileType = getIntegerKey(currentValuesHash, "InpFileType");
        return impFlowManagerCreate(impositionInput,isVIJob(fileType));
    }
    
    /**
     * Missing keys yield 0; a value of another type throws ClassCastException.
     */
    private static Integer getIntegerKey(Map currentValuesHash , String key) {
        return getIntegerKey(currentValuesHash , key ,new Integer(0));
    }
    
    /**
     * A missing key is logged to standard output and the supplied default is returned; null is
     * never returned.
     */
    private static Integer getIntegerKey(Map currentValuesHash , String key ,Integer defaultValue) {
        Object object = currentValuesHash.get(key);
        if (object ==null) {
            System.out.println("Missing Resource: " + key);
            return defaultValue;
        }
        return (Integer)object;
    }
    
    /**
     * A missing key yields 0.0 after a log line; a present value must already be a Float.
     */
    private static Float getFloatKey(Map currentValuesHash , String key) {
        Object object = currentValuesHash.get(key);
        if (object ==null) {
            System.out.println("Missing Resource: " + key);
            return new Float(0);
        }
        return (Float)object;
    }
    
    /**
     * A missing key yields false after a log line.
     */
    private static Boolean getBooleanKey(Map currentValuesHash , String key) {
        Object object = currentValuesHash.get(key);
        if (object ==null) {
            System.out.println("Missing Resource: " + key);
            return new Boolean(false);
        }
        return (Boolean)object;
    }
    
    /**
     * A missing key yields the empty string after a log line, so callers never receive null.
     */
    private static String getStringKey(Map currentValuesHash , String key) {
        Object object = currentValuesHash.get(key);
        if (object ==null) {
            System.out.println("Missing Resource: " + key);
            return new String("");
        }
        return (String)object;
    }
    

    /**
     * Margins come from the convertor rather than the map, so their units and sources follow the
     * configured convertor class.
     */
    private static void setMargins(Map currentValuesHash ,    ImpositionInput impositionInput) {
        IImpositionSheetDataConvertor conv = getImpositionSheetDataConvertor(currentValuesHash);
        impositionInput.setTopSizeMargins( conv.getTopSizeMargins());
        impositionInput.setBottomSizeMargins( conv.getBottomSizeMargins());
        impositionInput.setLeftSizeMargins( conv.getLeftSizeMargins());
        impositionInput.setRightSizeMargins( conv.getRightSizeMargins());
    }
    
    /**
     * The rotation comes from the convertor, not directly from the map.
     */
    private static void setRotation(Map currentValuesHash ,    ImpositionInput impositionInput) {
        IImpositionSheetDataConvertor conv = getImpositionSheetDataConvertor(currentValuesHash);
        conv.getRotate();
        impositionInput.setImpositionRotate(conv.getRotate());
        
    }
    
    /**
     * Defaults to one repeat set when the key is missing; zero or negative values are passed
     * through as they are.
     */
    private static void setNumOfRepeats(Map currentValuesHash , ImpositionInput impositionInput) {
        Object numOfRepeatsObject = currentValuesHash.get("ImpNumRepeatSets");
        Integer value ;
        if (numOfRepeatsObject == null){
            value = new Integer(1);
        }else{
            value = (Integer)numOfRepeatsObject;
        }
        impositionInput.setNumRepeatSets(value);
    }
    
    
    /**
     * Only BEST_FIT gets a calculation at this stage; the flow manager updates the input in place
     * before the sizes are computed.
     */
    private static void setImpositionInput(ImpositionInput impositionInput) {
       
        if(impositionInput.getImpositionMode() == ImpositionMode.BEST_FIT){
        	impFlowManager.bestFitCalculation( impositionInput );  
        }
        	
    }
    
    /**
     * With a template, both the mode and the collection type come from it and the map's mode and
     * method keys are ignored. Without one, a missing "ImpositionMode" gives internal value 0
     * here, unlike the RXC default used in getImpositionData(Map).
     */
    private static void setImpositionModeAndCollationType(Map currentValuesHash , ImpositionInput impositionInput ,Template template) {
        CollectionType collectionType ; 
        if (template != null) {
            impositionInput.setImpositionMode(ImpositionMode.TEMPLATE);
            impositionInput.setTemplate(template);
            collectionType  = template.getCollectionType();
        }else{
            int impositionInternalValue = getIntegerKey(currentValuesHash , "ImpositionMode").intValue();
            ImpositionMode impositionMode = ImpositionMode.getImpositionMode(impositionInternalValue);
            impositionInput.setImpositionMode( impositionMode );
            Integer collationType= getIntegerKey(currentValuesHash , "ImpositionMethod");
            collectionType =CollectionType.getCollectionType(collationType); 
            
            Hashtable zSortwidgetsValues = resourcesParser.getWidgetsValues("ZSorting");
            Object zsort = currentValuesHash.get("impositionZSorting");
            // Uses ZSORTING only for step-and-repeat jobs whose "impositionZSorting" value equals
            // the resource's "ZSortingYes" entry; a missing key keeps step-and-repeat.
            if (zSortwidgetsValues!=null &&  collectionType.equals( CollectionType.STEPREPEAT )    && zsort != null && zsort.equals(zSortwidgetsValues.get("ZSortingYes"))){
                collectionType = CollectionType.ZSORTING;
            }
        }
        impositionInput.setCollectionType(collectionType);
    }
    
    /**
     * The map may hold either an enum value or its integer code; null or any other type falls back
     * to LEFT binding.
     */
    private static void setBindings(Map currentValuesHash , ImpositionInput impositionInput) {
        BindingType bindingType;
        Object object = currentValuesHash.get("ImpositionBinding");
        if (object instanceof BindingType) {
        	bindingType = (BindingType) object;
        }else if (object instanceof Integer){
        	int bindingTypeInt = ((Integer)object).intValue(); 
        	bindingType = BindingType.getBindingType(bindingTypeInt);
        }else {
            bindingType = BindingType.LEFT;
        }
        impositionInput.setBindingType(bindingType);
        
    }
    
    /**
     * A template decides both flags, and a duplex template always lays out head-to-head. Without a
     * template, the convertor's print method is matched against the values of the "Duplex"
     * resource to find which key it stands for.
     */
    private static void setDuplexMode(Map currentValuesHash , ImpositionInput impositionInput) {
        Object duplex_val = null;

        if (template!=null) {
            impositionInput.setDuplex(template.isDuplexTemplate());
            impositionInput.setLayoutHTH(template.isDuplexTemplate()); // in Template, HTH means true
            return ; 
        }
        
        Object object_val = getImpositionSheetDataConvertor(currentValuesHash).getImpPrintMethod();
        Map duplexHashTable = resourcesParser.getWidgetsValues("Duplex");
               
        // find the duplex resource key whose value matches the print method
        Iterator iterator = duplexHashTable.keySet().iterator();
        // The first key whose value equals the print method wins; if several keys share that
        // value, the Hashtable's iteration order decides which one is found.
        while (iterator.hasNext()) {
        	
        	Object key = iterator.next();
        	Object value = duplexHashTable.get(key);
        	if (value != null && value.equals(object_val)) {
        		duplex_val = key;
        		break;
        	}
        }
        
        // Only the two keys "DuplexHeadToHead" and "DuplexHeadToToe" turn duplex on; no match, or
        // any other key, gives simplex.
        if(duplex_val!=null && duplex_val.equals("DuplexHeadToHead") ){
            impositionInput.setDuplex(true);
            impositionInput.setLayoutHTH(true);
        }else if (duplex_val!=null && duplex_val.equals("DuplexHeadToToe")){
            impositionInput.setDuplex(true);
            impositionInput.setLayoutHTH(false);
        }else{
            impositionInput.setDuplex(false);
            impositionInput.setLayoutHTH(false);
        }
        
    }
    
    /**
     * Without "NumberOfPages", both the page count and pages per booklet are 0 and the booklet
     * number is never set.
     */
    private static void setPageCount(Map currentValuesHash , ImpositionInput impositionInput) {
        Object pageCountObject = currentValuesHash.get("NumberOfPages");
        if (pageCountObject == null) {
            impositionInput.setPageCount(0);
            impositionInput.setPagesPerBooklet(0);
            return;
        }
        int pageCount = ((Integer)pageCountObject).intValue();
        impositionInput.setPageCount(pageCount);
        Object object = currentValuesHash.get("NumberOfBooklets");
        // A missing or zero booklet count becomes 1, so each page belongs to one booklet by
        // default.
        if (object == null) {
            impositionInput.setBookletNum(1);
        }else if(((Integer)object).intValue() ==0){
            impositionInput.setBookletNum(1);
        }else {
            impositionInput.setBookletNum( (Integer)object);
        }
        
        object = currentValuesHash.get("PagesPerBooklet");
        Integer pagesPerBooklet;
        // A missing or zero value means a single booklet of all pages; for example, 16 pages with
        // PagesPerBooklet 0 gives 16 pages per booklet.
        if (object== null || ((Integer)object).intValue() ==0){
            pagesPerBooklet = new Integer(pageCount);
        }else {
            pagesPerBooklet = (Integer)object;
            if (pagesPerBooklet.intValue() == 0)
                pagesPerBooklet = new Integer(pageCount);
        }
        impositionInput.setPagesPerBooklet(pagesPerBooklet);
    }
    
    private static void  setSplitMode(Map currentValuesHash ,ImpositionInput impositionInput) {
                
        Object fileTypeObject = currentValuesHash.get("InpFileType");
        // The && binds before ||, so the result is split mode 1 when the file type is a VI type or
        // when "DivideToBookletsNum" is above 0. Otherwise it is 0.
        if( fileTypeObject!= null && isVIJob(((Integer)fileTypeObject).intValue()) || 
            getIntegerKey(currentValuesHash , "DivideToBookletsNum" ).intValue() > 0 ){
            impositionInput.setSplitMode(1);
        }else{
            impositionInput.setSplitMode(0);
        }
        
    }
    
    /**
     * Built once by reflection from the configured class name, whose constructor must take a Map.
     * If no name is configured or instantiation returns null, DefaultImpSheetDataConvertor is used
     * instead. Later calls do not rebuild it; they call update with the new map, so the class name
     * is read only once.
     */
    public static IImpositionSheetDataConvertor getImpositionSheetDataConvertor(Map currentValuesHash) {
        Object object = null ;
        if ( impositionSheetDataConvertor == null) {
            String className = ImpositionConfiguration.getSheetSizeConvertorClassName();
            if (className ==null) {
                impositionSheetDataConvertor = new DefaultImpSheetDataConvertor(currentValuesHash);
            }else{
                object = GeneralUtil.instanitateClass(className, new Class[]{Map.class}, new Object[]{currentValuesHash});
                if (object == null) {
                    impositionSheetDataConvertor = new DefaultImpSheetDataConvertor(currentValuesHash);
                }else{
                    impositionSheetDataConvertor =((IImpositionSheetDataConvertor)object);
                } 
            }
        }else{
            impositionSheetDataConvertor.update(currentValuesHash);
        }
        
        
        return impositionSheetDataConvertor;
    }
    
    private static void setSheetNTrimSizes(Map currentValuesHash ,ImpositionInput impositionInput) {
        
        setSheetNTrimSizes( currentValuesHash ,impositionInput ,getImpositionSheetDataConvertor(  currentValuesHash ));
        
    }
    
    /**
     * The trim dimensions come from the map and the sheet dimensions come from the convertor. Each
     * pair is then reordered so that its height and width follow the orientation or the leading
     * edge.
     */
    private static void setSheetNTrimSizes(Map currentValuesHash ,ImpositionInput impositionInput  ,IImpositionSheetDataConvertor convertor) {
        String impositionTrimSize	= getStringKey(currentValuesHash ,"ImpositionTrimSize");
        Object object = currentValuesHash.get("ImpositionOrientation");
        String impositionOrientation ;
        // A missing or empty orientation falls back to "OriginalOrientation".
        if (object == null || object.equals("")) {
            impositionOrientation = getStringKey(currentValuesHash ,"OriginalOrientation");
        }else{
            impositionOrientation          	= (String)object;	
        }
        Float impositionTrimHeight	= getFloatKey(currentValuesHash ,"ImpositionTrimHeight");
        Float impositionTrimWidth    	= getFloatKey(currentValuesHash ,"ImpositionTrimWidth");
        
        Float impositionSheetHeight     = convertor.getSheetHeight();
        Float impositionSheetWidth      = convertor.getSheetWidth();
        Integer impositionSheetLeadingEdge	= convertor.getLeadingEdge() ;

        // Sorting trim height&width
        if ( impositionTrimSize != null && impositionOrientation != null && 
             impositionTrimHeight != null && impositionTrimWidth != null ) 	{

            float h = impositionTrimHeight.floatValue();
            float w = impositionTrimWidth.floatValue();
            
            // Worked case: trim 297 by 210 in "Landscape" gives height 210 and width 297. Any
            // other orientation, including an unknown string, puts the larger side in the height.
            if (impositionOrientation.equals(ORIENT_LANDSCAPE)){
                impositionTrimHeight = new Float(Math.min(h,w));
                impositionTrimWidth = new Float(Math.max(h,w));
            }else {
                impositionTrimHeight = new Float(Math.max(h,w));
                impositionTrimWidth = new Float(Math.min(h,w));
            }
        }
        
        // Sorting sheet size height&width
        if ( impositionSheetLeadingEdge != null && impositionSheetHeight != null && impositionSheetWidth != null ) {
            float h = impositionSheetHeight.floatValue();
            float w = impositionSheetWidth.floatValue();
            
            // Worked case: a 320 by 450 sheet whose leading edge equals LEADING_SEF gets height
            // 450 and width 320; any other leading-edge value gives height 320 and width 450.
            if (impositionSheetLeadingEdge.intValue() == LEADING_SEF){
                impositionSheetHeight = new Float(Math.max(h,w));
                impositionSheetWidth = new Float(Math.min(h,w));
            }else {
                impositionSheetHeight = new Float(Math.min(h,w));
                impositionSheetWidth = new Float(Math.max(h,w));
            }
        }
        
        impositionInput.setSheetSizeH(impositionSheetHeight.doubleValue());
        impositionInput.setSheetSizeW(impositionSheetWidth.doubleValue());
        impositionInput.setTrimSizeH(impositionTrimHeight.doubleValue());
        impositionInput.setTrimSizeW(impositionTrimWidth.doubleValue());		
    }
    
    /**
     * The one-element arrays act as output parameters that impositionSizesCalculation fills with
     * the sheet and required sizes.
     */
    private static ImpositionData impFlowManagerCreate(ImpositionInput impositionInput,boolean isViJob) throws ImpostionDataCreationException {
        double[] sheetW = new double[1] ; 
        double[] sheetH = new double[1] ;
        double[] requiredSheetW = new double[1] ;
        double[] requiredSheetH = new double[1] ;
        try {
                if (isDebug) printImpositionInput(impositionInput);
                // The size calculation runs on a clone, so the ImpositionInput stored in
                // ImpositionData is the one built above. The scale, however, is taken from the
                // clone after the calculation.
                ImpositionInput clonedImpositionInput = (ImpositionInput)impositionInput.clone();
                impFlowManager.impositionSizesCalculation(clonedImpositionInput , sheetW , sheetH , requiredSheetW , requiredSheetH);
                int sheetNumber;
                // A VI job with 0 pages per booklet always counts as one sheet; every other job
                // asks the flow manager, again using a clone.
                if (isViJob && impositionInput.getPagesPerBooklet() == 0)
                    sheetNumber = 1;
                else 
                    sheetNumber = impFlowManager.getSignatureNum((ImpositionInput)impositionInput.clone());
                ImpositionData impositionData = new ImpositionData(impositionInput,sheetW[0],sheetH[0],requiredSheetW[0],requiredSheetH[0] ,sheetNumber,isViJob);
                impositionData.setImpositionScale(clonedImpositionInput.getImpositionScale());
                return impositionData;
        }catch (NullPointerException e) {
            throw new ImpostionDataCreationException(e);
            
        }
    }
    
    
    /**
     * Only the four listed file-type codes count as VI jobs.
     */
    private static boolean isVIJob(int inpFileType){
        boolean Res = false;
        if(inpFileType == 18
                || inpFileType == 19
                || inpFileType == 25
                || inpFileType == 24 )
        {
            Res = true;
        }
        
        return Res;
    }
    
    /**
     * Invokes every public no-argument method of ImpositionInput whose name starts with "get",
     * including inherited ones such as getClass. Methods that need arguments fail the invoke and
     * have their stack trace printed. The output order follows getMethods and is not fixed.
     */
    public static void printImpositionInput(ImpositionInput impositionInput) {
         StringBuffer sb = new StringBuffer();
         
         Class impInpClass =  ImpositionInput.class;
         Method[] methods =  impInpClass.getMethods();
         for (int iCounter = 0; iCounter < methods.length; iCounter++) {
             if (  methods[iCounter].getName().substring(0, 3).equals("get")){		
                 Object object = null ;
                 try {
                     object =  methods[iCounter].invoke(impositionInput);
                     sb.append(methods[iCounter].getName() + ":" + object + "\n");
                 } catch (InvocationTargetException ex) {
                     ex.printStackTrace();
                 } catch (IllegalArgumentException ex) {
                     ex.printStackTrace();
                 } catch (IllegalAccessException ex) {
                     ex.printStackTrace();
                 }
             }			
         }
         System.out.println("===================Imposition Input=================");
         System.out.println(sb.toString());
         System.out.println("===================================================");
    }

    /**
     * Lists the map keys read by the conversion, then appends the convertor's own keys.
     */
    protected static void createImpositionJTKeysList(){
   	 ArrayList specificKeysList = null;
   	 mJTKeys4ReRIP = new ArrayList();
   	 mJTKeys4ReRIP.add("TemplateName");
	 /* pages and page-splitting */
   	 mJTKeys4ReRIP.add("NumberOfPages");
   	 mJTKeys4ReRIP.add("DivideToBookletsNum");
   	 mJTKeys4ReRIP.add("ImpNumRepeatSets");
   	 mJTKeys4ReRIP.add("PipeLineMode");
   	 mJTKeys4ReRIP.add("GallopNumPages");

	 /* Imposition Modes */
   	 mJTKeys4ReRIP.add("ImpositionMode");
   	 mJTKeys4ReRIP.add("ImpositionMethod");
   	 mJTKeys4ReRIP.add("impositionZSorting");
   	 mJTKeys4ReRIP.add("ImpositionRows");
   	 mJTKeys4ReRIP.add("ImpositionColumns");
   	 mJTKeys4ReRIP.add("ImpositionNorthSouth");
   	 mJTKeys4ReRIP.add("ImpositionRotate");
   	 mJTKeys4ReRIP.add("ImpositionPrintMethod");
   	 mJTKeys4ReRIP.add("ImpositionBinding");
	 /*Sheet Size */
   	 mJTKeys4ReRIP.add("ImpositionTrimSize");
   	 mJTKeys4ReRIP.add("ImpositionOrientation");
   	 mJTKeys4ReRIP.add("OriginalOrientation");
   	 mJTKeys4ReRIP.add("ImpositionTrimHeight");
   	 mJTKeys4ReRIP.add("ImpositionTrimWidth");
   	 mJTKeys4ReRIP.add("ImpositionMarginSize");
   	 mJTKeys4ReRIP.add("ImpositionGutterSize");
   	 mJTKeys4ReRIP.add("ImpositionSpineTrimSize");
   	 mJTKeys4ReRIP.add("ImpositionTotalCreepIn");
   	 mJTKeys4ReRIP.add("ImpositionAutoCreep");
   	 mJTKeys4ReRIP.add("ImpositionToFold");
  	 /* Image Scaling */
  	 mJTKeys4ReRIP.add("ImpositionScale");
  	 mJTKeys4ReRIP.add("ImpositionFitToSheet");
  	 mJTKeys4ReRIP.add("InpFileType");
  	

  	 // append the convertor-specific keys that are not yet listed
  	 IImpositionSheetDataConvertor conv = getImpositionSheetDataConvertor(null);
  	 specificKeysList = conv.getJTKeysList();
  	   
  	 if ((specificKeysList != null) && (specificKeysList.size() > 0))	  	   {   
  		   
	  		   for (Iterator listIter = specificKeysList.iterator(); listIter.hasNext();)
	  		   {
	  			   Object nextObject = listIter.next();
	  			   // Keys already listed are skipped, so each key appears only once.
	  			   if(!mJTKeys4ReRIP.contains(nextObject))
	  				   mJTKeys4ReRIP.add(nextObject);
	  		   }   
  	 }
   	 
   }
    
    /**
     * Built lazily on the first call and cached; later changes to the convertor's keys are not
     * reflected.
     */
    public static ArrayList getImpositionJTKeys(){
    	if (mJTKeys4ReRIP == null)
    		createImpositionJTKeysList();
    	return mJTKeys4ReRIP;
    }
}
