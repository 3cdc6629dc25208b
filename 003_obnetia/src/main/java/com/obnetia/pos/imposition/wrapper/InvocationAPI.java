/*
 * Gives native callers a JNI-style set of entry points into the imposition flow in ImpFlowManager.
 * Most methods either parse a text job buffer with ImpositionInput.createInstance or take a
 * JNIImpositionInput, adjust a few input flags, call ImpFlowManager, and return an int status
 * code, a JNI wrapper (layout or template), or a scale. The class keeps no mutable state, and
 * getInstance returns a fresh object on every call. Progress is logged to standard output.
 */
package com.obnetia.pos.imposition.wrapper;

import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.Flat;
import com.obnetia.pos.imposition.ImpFlowManager;
import com.obnetia.pos.imposition.ImpositionInput;
import com.obnetia.pos.imposition.ImpositionStatus;
import com.obnetia.pos.imposition.Layout;
import com.obnetia.pos.imposition.Page;
import com.obnetia.pos.imposition.Signature;
import com.obnetia.pos.imposition.template.Template;

public class InvocationAPI{
	
	public final String DELIM = "?";
	
	/**
	 * Not a singleton: each call creates a new instance, which is harmless because the class holds
	 * no mutable state.
	 */
	public static InvocationAPI getInstance() { return new InvocationAPI(); }
	
	/**
	 * Builds a layout from a text job buffer and returns only the status enum; the Layout object
	 * passed in is discarded afterwards. The third argument is 0 here, while createMemoryLayout
	 * passes 1.
	 */
	public int createLayout (String buf){
		System.out.println("JAVA :: createLayout started in wrapper" );
		ImpositionStatus status = ImpositionStatus.STATUS_OK;
		ImpositionInput input = ImpositionInput.createInstance(buf);
		// Z-sorting on a step-and-repeat job switches the collection type to Z-sorting
		if( (input.getZSorting() != 0) && 
		     (input.getCollectionType().getInternalValue() == CollectionType.STEPREPEAT.getInternalValue()))
		{
			input.setCollectionType( CollectionType.ZSORTING);
		}
		// The fit-only flag is forced off regardless of what the buffer contained.
		input.setBuildLayoutOnFitOnly(false);
		status = ImpFlowManager.createLayout(input,  new Layout(), 0 );
		System.out.println("JAVA :: createLayout finished in wrapper" );
		// The native side receives the status's int enum value, not the ImpositionStatus object.
		return status.getEnum();
	}
	
	/**
	 * Same input preparation as createLayout, but the filled Layout is kept and copied into a
	 * JNILayout that is returned to the native caller.
	 */
	public JNILayout createMemoryLayout (String buf){
		System.out.println("JAVA :: createMemoryLayout started in wrapper" );
		ImpositionStatus status = ImpositionStatus.STATUS_OK;
		ImpositionInput input = ImpositionInput.createInstance(buf);
		System.out.println("JAVA ::input.getImpositionMode() " + input.getImpositionMode().toString());
		input.setBuildLayoutOnFitOnly(false);
		
		// Same rule as createLayout: a non-zero Z-sorting value on a step-and-repeat job replaces
		// the collection type with ZSORTING before the layout is built.
		if( (input.getZSorting() != 0) && 
		     (input.getCollectionType().getInternalValue() == CollectionType.STEPREPEAT.getInternalValue()))
		{
			input.setCollectionType( CollectionType.ZSORTING);
		}
		
		
		Layout layout = new Layout();
		// A failed layout is not copied; null is returned to the native caller instead.
		status = ImpFlowManager.createLayout(input, layout,  1 );
		if (status != ImpositionStatus.STATUS_OK) {
			System.out.println("JAVA :: createMemoryLayout failed in wrapper, status: " + status.getEnum() );
			return null;
		}
		// fillLayout copies the computed layout into the JNI wrapper, and printLayout then dumps
		// it to standard output.
		JNILayout jni_layout = new JNILayout();
		System.out.println("JAVA :: createMemoryLayout jni_layout:  " + jni_layout );
		jni_layout.fillLayout(layout);
		printLayout(jni_layout);
		System.out.println("JAVA :: createMemoryLayout finished in wrapper" );
		return jni_layout;
	}
	
	/**
	 * Walks signatures, then flats, then each flat's page grid, printing each flat's max and min
	 * page and each page's type, booklet and page number. It expects every array level to be
	 * non-null.
	 */
	public void printLayout(JNILayout layout){
		Signature[] signatures = layout.signatures; 
		System.out.println("Signature Num " );
		for(int i = 0; i < signatures.length; i++){
			System.out.println("Signature Num :"+i );
			Flat[] flat = signatures[i].getFlats(); 
			for(int j = 0; j < flat.length; j++){
				Page maxPage = flat[j].getMaxPage();
				System.out.println("maxPage = "+maxPage );
				Page minPage = flat[j].getMinPage();
				System.out.println("minPage = "+minPage );
				Page[][] pages = flat[j].getPages();
				for(int k = 0; k < pages.length; k++){
					Page[] p = pages[k]; 
					for(int c = 0; c< p.length; c++){ 
						Page page = p[c];
						System.out.println("---------------------------------");
						System.out.println("PageType "+page.getPageType());
						System.out.println("BookletNum "+page.getBookletNum());
						System.out.println("PageNum "+page.getPageNum());
						System.out.println("---------------------------------");
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Both the ImpositionInput and the Layout are built from the one JNI object, so the caller
	 * must fill its fields first. The initial STATUS_ERROR is always replaced by the result of
	 * createThumbnail.
	 */
	public int createThumbnail (JNIImpositionInput jni_impInput){
		System.out.println("JAVA :: createThumbnail started in wrapper" );
		ImpositionStatus status = ImpositionStatus.STATUS_ERROR;
		ImpositionInput input = jni_impInput.fillImpositionInput();
		Layout layout = jni_impInput.fillLayout();
		status = ImpFlowManager.createThumbnail(input,layout);
		return status.getEnum();
	}
	
	
	/**
	 * Returns null when ImpFlowManager finds no template at the path; the "finished" message is
	 * logged in both cases.
	 */
	public JNITemplate getTemplateInfo(String templatePath) {
		System.out.println("JAVA::getTemplateInfo started in Java");
		Template template = ImpFlowManager.getTemplate(templatePath);
		if (template == null) {
			System.out.println("template not found in Java");
		}
		System.out.println("JAVA::getTemplateInfo finished in Java");
		return ((template == null) ? null : getTemlateInfo(template));
	}
	
	/**
	 * Forces automatic paper height off and fit-to-sheet on, then reads the scale back from the
	 * input after fitToSheetCalculation. Any status other than STATUS_OK returns -1 instead.
	 */
	public double fitToSeetCalculation(String buf) {
		ImpositionStatus status = ImpositionStatus.STATUS_OK;
		ImpositionInput input = ImpositionInput.createInstance(buf);
		input.setPaperHeightAuto(false);
		input.setBuildLayoutOnFitOnly(false);
		input.setImpositionFitToSheet(true);
		status = ImpFlowManager.fitToSheetCalculation(input);
		if (status== ImpositionStatus.STATUS_OK) {
			return input.getImpositionScale();
		}
		// -1 is the failure value the native caller sees in place of a scale.
		return -1;
	}


        /**
         * Returns a fresh JNIImpositionInput with no fields set, for the caller to fill before
         * passing it to createThumbnail.
         */
        public JNIImpositionInput getJNIImpositionInput() {
            System.out.println("getJNIImpositionInput started in Java");
            JNIImpositionInput jni_impInput = new JNIImpositionInput();
            System.out.println("getJNIImpositionInput: " + jni_impInput );
            return jni_impInput;
        }

	
	/**
	 * Copies the template's values into a new JNITemplate through setJNITemplateValues.
	 */
	private JNITemplate getTemlateInfo(Template template) {
		JNITemplate jni_template = new JNITemplate();
		jni_template.setJNITemplateValues(template);
		return jni_template;
	}

        /**
         * Exercises the entry points with fixed data: two createLayout calls on job buffers whose
         * PageSize dimensions are swapped, then one createThumbnail request built by hand.
         */
        public static void main(String[] args){
            InvocationAPI in = getInstance();
        String buffer = "% ImpostripMakeJob \"#DemoJob_A4_3381889063_10022\"" + "\n" +
        "% HEADER" + "\n" +
        "% RefJobFile C:\\CXP8000\\General\\Imposition\\RefJobs\\EltezoTest_job1refjob.job" + "\n" +
        "% NumberOfPages Auto" + "\n" +
        "% CollatingMethod SS" + "\n" +
        "% AdjustNumberOfPages" + "\n" +
        "% PageSize 148.000000 9 105.000000 9" + "\n" +
        "% BleedOdd 0 0 0  0 0 0  0 0 0  0 0 0" + "\n" +
        "% BleedEven 0 0 0  0 0 0  0 0 0  0 0 0" + "\n" +
        "% Creep 0.000000 9 0.000000 9" + "\n" +
        "% CalendarCreep 0" + "\n" +
        "% ENDHEADER" + "\n" +
        "% DOCUMENTS" + "\n" +
        "% EltezoPage 1" + "\n" +
        "% ENDDOCUMENTS" + "\n" +
        "% SIGNATURES" + "\n" +
        "% RequiredBindingSide DontCare" + "\n" +
        "% Rotate 0" + "\n" +
        "% RepeatTemplate \"C:\\CXP8000\\General\\Imposition\\ImpositionTemplates\\.xml\"" + "\n" +
        "% LayoutAdjustment Full" + "\n" +
        "% PaperSize 297.000000 9 420.000000 9" + "\n" +
        "% MarginSize 0.000000 9 " + "\n" +
        "% GutterSize 0.000000 9" + "\n" +
        "% SpineGutterSize 0.000000 9" + "\n" +
        "% NoSpineGutters False" + "\n" +
        "% ComputeMarginSize All" + "\n" +
        "% ENDSIGNATURES" + "\n" +
        "% PrinterSetup" + "\n" +
        "% MediaSize 297.400000 9 420.400000 9 " + "\n" +
        "% EndPrinterSetup" + "\n" +
        "% PRINT" + "\n" +
        "% Destination \"C:\\CXP8000\\General\\Imposition\\ICF\"" + "\n" +
        "% CreateICF" + "\n" +
        "% UseFoldingMarkDirectionsInICF" + "\n" +
        "% ENDPRINT" + "\n" +
        "% EndImpostripMakeJob" + "\n" +
        "% ImpositionMode 0" + "\n" +
        "% ImpositionBinding 2" + "\n" +
        "% ImpositionRotate 0" + "\n" +
        "% ImpositionRows 2" + "\n" +
        "% ImpositionColumns 1" + "\n" +
        "% ImpositionNorthSouth 0" + "\n" +
        "% Duplex_Mode \"PB_DupHeadToHead\"" + "\n" +
        "% ImpositionScale 1.000000" + "\n" +
        "% ImpositionFitToSheet 0" + "\n" +
        "% ImpositionAutoCreep 0" + "\n" +
        "% PaperWeightFrom 0.000000" + "\n" +
        "% PaperWeightTo 0.000000" + "\n" +
        "% ImpositionMethod 1" + "\n" +
        "% SplitMode 0" + "\n" +
        "% PagesPerBooklet 1" + "\n" +
        "% NumberOfBooklets 10" + "\n" +
        "% SizeChunk 0" + "\n" +
        "% ChunkNumber 0" + "\n";
        // Only the first job's status is printed; the second createLayout call's result is
        // dropped.
        System.out.println(in.createLayout(buffer));
            
        String buffer1 = "% ImpostripMakeJob \"#DemoJob_A4_3146461226_10022\"" + "\n" +
        "% HEADER" + "\n" +
        "% RefJobFile C:\\CXP8000\\General\\Imposition\\RefJobs\\EltezoTest_job1refjob.job" + "\n" +
        "% NumberOfPages Auto" + "\n" +
        "% CollatingMethod SS" + "\n" +
        "% AdjustNumberOfPages" + "\n" +
        "% PageSize 105.000000 9 148.000000 9" + "\n" +
        "% BleedOdd 0 0 0  0 0 0  0 0 0  0 0 0" + "\n" +
        "% BleedEven 0 0 0  0 0 0  0 0 0  0 0 0" + "\n" +
        "% Creep 0.000000 9 0.000000 9" + "\n" +
        "% CalendarCreep 0" + "\n" +
        "% ENDHEADER" + "\n" +
        "% DOCUMENTS" + "\n" +
        "% EltezoPage 1" + "\n" +
        "% ENDDOCUMENTS" + "\n" +
        "% SIGNATURES" + "\n" +
        "% RequiredBindingSide DontCare" + "\n" +
        "% Rotate 0" + "\n" +
        "% RepeatTemplate \"C:\\CXP8000\\General\\Imposition\\ImpositionTemplates\\.xml\"" + "\n" +
        "% LayoutAdjustment Full" + "\n" +
        "% PaperSize 297.000000 9 420.000000 9" + "\n" +
        "% MarginSize 0.000000 9" + "\n" +
        "% GutterSize 0.000000 9" + "\n" +
        "% SpineGutterSize 0.000000 9" + "\n" +
        "% NoSpineGutters False" + "\n" +
        "% ComputeMarginSize All" + "\n" +
        "% ENDSIGNATURES" + "\n" +
        "% PrinterSetup" + "\n" +
        "% MediaSize 297.400000 9 420.400000 9 " + "\n" +
        "% EndPrinterSetup" + "\n" +
        "% PRINT" + "\n" +
        "% Destination \"C:\\CXP8000\\General\\Imposition\\ICF\"" + "\n" +
        "% CreateICF" + "\n" +
        "% UseFoldingMarkDirectionsInICF" + "\n" +
        "% ENDPRINT" + "\n" +
        "% EndImpostripMakeJob" + "\n" +
        "% ImpositionMode 0" + "\n" +
        "% ImpositionBinding 2" + "\n" +
        "% ImpositionRotate 0" + "\n" +
        "% ImpositionRows 2" + "\n" +
        "% ImpositionColumns 1" + "\n" +
        "% ImpositionNorthSouth 0" + "\n" +
        "% Duplex_Mode \"PB_DupHeadToHead\"" + "\n" +
        "% ImpositionScale 1.000000" + "\n" +
        "% ImpositionFitToSheet 0" + "\n" +
        "% ImpositionAutoCreep 0" + "\n" +
        "% PaperWeightFrom 0.000000" + "\n" +
        "% PaperWeightTo 0.000000" + "\n" +
        "% ImpositionMethod 1" + "\n" +
        "% SplitMode 0" + "\n" +
        "% PagesPerBooklet 1" + "\n" +
        "% NumberOfBooklets 10" + "\n" +
        "% SizeChunk 0" + "\n" +
        "% ChunkNumber 0" + "\n";
        
        in.createLayout(buffer1);
        
        // Fields are assigned directly: a 297 by 420 sheet, a 210 by 297 trim, and a 5 bleed with
        // no margins, gutters, creep or spine. The sheet range is 1 to 1 and the output size is
        // 210 by 120.
        JNIImpositionInput jni_impInput = new JNIImpositionInput();
        jni_impInput.bleed = 5.000000;
        jni_impInput.creepIn = 0.000000;
        jni_impInput.creepOut = 0.000000;      
        jni_impInput.bottomSizeMargins = 0.000000;
        jni_impInput.horizontalGutters = 0.000000;      
        jni_impInput.verticalGutters = 0.000000;      
        jni_impInput.leftSizeMargins = 0.000000;      
        jni_impInput.rightSizeMargins = 0.000000;      
        jni_impInput.sheetSizeH = 420.000000;
        jni_impInput.sheetSizeW = 297.000000;        
        jni_impInput.spine = 0.000000;
        jni_impInput.topSizeMargins = 0.000000;     

        jni_impInput.trimSizeH = 297.000000;
        jni_impInput.trimSizeW = 210.000000;
            jni_impInput.paperHeightAuto = false;
            jni_impInput.pageCount = 0;
            jni_impInput.sheetRangeFrom = 1;
            jni_impInput.sheetRangeTo = 1;
            jni_impInput.maxBleed = false;
            jni_impInput.jobName = "";
            jni_impInput.templatePath = "D:\\Shared\\Imposition\\ImpositionTemplates\\1X1 SIM.sig";
            jni_impInput.buildLayoutOnFitOnly = false;
            jni_impInput.sheetRange = true;
            jni_impInput.outputPath = "C:\\Documents and Settings\\user01\\Local Settings\\Temp\\ImposThumbnail.gif";
            jni_impInput.sizeX = 210;
            jni_impInput.sizeY = 120;
            
        // The status printed here is the int enum from createThumbnail.
        int status = in.createThumbnail(jni_impInput);
            System.out.println("status: "+status);
        }
	


}
