package com.obnetia.pos.imposition;

import com.obnetia.pos.imposition.engine.Engine;
import com.obnetia.pos.imposition.output.ICFOutput;
import com.obnetia.pos.imposition.output.ImpositionOutputWriter;
import com.obnetia.pos.imposition.output.ThumbnailOutput;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.pos.imposition.template.TemplateFormatter;

/**
 * class ImpFlowManager is designated to manage the entre imposition process,
 * the only place RIP programmer has to dial with during his job.
 * The other imposition classes are used in background by ImpFlowManager.<br>
 * 
 * ImpFlowManager has one main method -{@link #createLayout(ImpositionInput, Layout, int)} that execute
 * Imposition process and creates a real layout. <br>
 * Note that before calling this method, RIP programmer has to calculate which template
 * to use, need to process PDF and more.<br>
 * Also note that in order to send valid results from the Imposition, the RIP programmer should
 * parse back those results (Layout) and build the actual output files.
 * <p>
 * Some utilities are offered:<br>
 * - getTemplate (from FileSystem)<br>
 * - fitToSheetCalculation<bR>
 * - bestFitCalculation<br>
 * - impositionSizesCalculation<br>
 * 
 */
public class ImpFlowManager
{
	/** extension of the ICF output file */
	public static final String OUTPUT_EXT = ".icf";
	
	/** output types */
	public static final int OUTPUT_ICF = 0;
	public static final int OUTPUT_MEMORY_LAYOUT = 1;
	public static final int OUTPUT_SCHEMATIC_LAYOUT = 2;
	
	/**
     * Create an imposition layout using input parameters 
     * 
     * @param input
     * 			 imposition input
     * @param layout
	 * 			 imposition output
     * @param outputType
     *           imposition outputType <br>
     *           0 (ICF) - parse input and write output to ICF file <br>
     *           1 (MEMORY) - parse input to output object in memory (no file save) <br>
     *           2 (SCHMATIC) - discard from input the layout parts <br>
	 * 
     * @return ImpositionStatus
	 */
	public static ImpositionStatus createLayout( ImpositionInput input, 
												 Layout layout,
                                                 int outputType)
	{
        ImpositionStatus status = ImpositionStatus.STATUS_ERROR;

        // Template, layout and sizes are prepared first; for the schematic output, if they succeed,
        // the schematic preparation result then becomes the status.
        status = initInput(input);
          
        if ( status.equals(ImpositionStatus.STATUS_OK) && outputType == OUTPUT_SCHEMATIC_LAYOUT )
        {
            status = PrepareInput.prepareScematicLayout(input);
        }
        

        if ( status.equals(ImpositionStatus.STATUS_OK) )
		{
			Engine engine = new Engine();
			status = engine.fillLayout( input, layout );
		}
		
        // Only the ICF type writes a file; the memory and schematic types leave the filled layout
        // to the caller.
        if ( status.equals(ImpositionStatus.STATUS_OK) && outputType == OUTPUT_ICF )
        {
            // The path is built with a backslash separator, e.g. output "C:\out" and job "j1" give
            // "C:\out\j1.icf".
            layout.setOutputPath( input.getOutputPath() + "\\" + input.getJobName() + OUTPUT_EXT);
            ImpositionOutputWriter outputWriter = new ICFOutput();
            status = outputWriter.fillImpOutput( layout );
        }
        
		return status;
	}

	/**
	 * prepares input for imposition calculation. Mandatory before using imposition calculations 
	 * Used by createLayout, getSignatureNum, bestFitCalculation, fitToSheetCalculation
	 * and impositionSizesCalculation
	 *
     * @param impInput
     * 			 imposition input
	 * 
     * @return ImpositionStatus
     * 			returns STATUS_OK on successe, or StatusError on failure
	 */
	private static ImpositionStatus initInput( ImpositionInput impInput )
	{
		ImpositionStatus status = ImpositionStatus.STATUS_ERROR;
		
		// Each stage runs only if the previous one returned STATUS_OK, and the first failing
		// status is returned.
		status = PrepareInput.prepareTemplate(impInput);

		if( status.equals(ImpositionStatus.STATUS_OK) )
		{
			status = PrepareInput.prepareLayout( impInput );
		}
		
		if( status.equals(ImpositionStatus.STATUS_OK) )
		{
			status = PrepareInput.prepareSizes( impInput );
		}
		
		return status;
	}
	
    
	/**
	 * Utility - load template file and build a new template from this file
	 * 
	 * @param templateFullPathName  full path of the template file
	 * 
	 * @return fromed template, or null on failure
	 */
	public static Template getTemplate ( String templateFullPathName)
	{
        Template template = null;
        
        // Any failure while loading, including errors, is turned into a null result.
        try
        {
            TemplateFormatter formatter = new TemplateFormatter();
            template = formatter.loadTemplateFromFile( templateFullPathName );
        }
        catch (Throwable e)
        {
            template = null;
        }
        
        return template;
	}
    
	/**
	 * Utility - load signature template file and build a new template from this file
     *<br>NOT SUPPORTED YET - always returns null<br>
     * 
	 * @param templateFullPathName  full path of the template file
	 * 
	 * @return fromed template
	 */
	public static Template getSigTemplate ( String templateFullPathName)
	{
        return null;
	}
    
    /** 
     * Utility - calculate number of signatures for the input in ImpositionInput
     *  
     *  @param impInput ImpositionInput
     * @return number of signatures 
     */
    public static int getSignatureNum(ImpositionInput impInput)
    {
        //Init the input
        initInput(impInput);
        
        return Engine.calcNumSigs( impInput );
    }
    
    /** 
     * Utility - prepares the input for best fit calculation
     *  
     *  @param impInput ImpositionInput
     * 
     * @return error status 
     */
    public static ImpositionStatus bestFitCalculation(ImpositionInput impInput)
    {
        //Init the input
        return initInput(impInput);
    }
    
    /**
     * After bestFitCalculation - get the layout, where 
     * columns and rows are reverted 
     * 
     * @param layout original layout
     * @return rotated layout
     */
    public static Layout rotateLayout(Layout layout)
    {
        return Engine.rotateLayout(layout );
    }

    /** 
     * Utility - prepares the input for fit to sheet calculation
     *  
     * @param impInput ImpositionInput
     * 
     * @return error status 
     */
    public static ImpositionStatus fitToSheetCalculation(ImpositionInput impInput)
    {
        //Init the input
        return initInput(impInput);
    }



    /**
     * If user selected best fit calculation, he need to get the paperSize and the R unitSize
     * 
     * @param impInput
     * @param paperWidth - output
     * @param paperHeight - output
     * @param requiredPaperWidth - output
     * @param requiredPaperHeight - output
     * 
     * @return error status
     */
    public static ImpositionStatus impositionSizesCalculation(ImpositionInput impInput, double[] paperWidth, double[] paperHeight, double[] requiredPaperWidth, double[] requiredPaperHeight)
    {
        //Init the input
        ImpositionStatus status = initInput(impInput);
        
        // Compared by reference; this works because statuses are only the shared constants.
        if( status == ImpositionStatus.STATUS_OK )
        {
            status = Engine.impositionSizesCalculation( impInput, paperWidth, paperHeight, requiredPaperWidth, requiredPaperHeight );
        }
        
        return status;
    }

	/**
     * create a thumbnail from the input
	 * 
     * @param input
     * 			 imposition input
     * @param layout
	 * 			 imposition output
	 * 
     * @return ImpositionStatus
     * 			returns STATUS_OK on successe, or StatusError on failure
	 */
	public static ImpositionStatus createThumbnail(ImpositionInput input, Layout layout )
	{
		ImpositionStatus status = ImpositionStatus.STATUS_ERROR;
		
        status = initThumbnailInput(input);
        
        if( status.equals(ImpositionStatus.STATUS_OK) )
        {
        	Engine engine = new Engine();
            status = engine.fillLayout(input, layout);
            
            if( status.equals(ImpositionStatus.STATUS_OK) )
            {
	            ImpositionOutputWriter outputWriter = new ThumbnailOutput();
	            status = outputWriter.fillImpOutput(layout);
	        }
        }
                
        return status;
	}
	
	
	/**
	 * makes sure the input has a template, loading it from the template name if needed.
	 * Used by initThumbnailInput.
	 * 
     * @param input
     * 			 imposition input
	 * 
     * @return ImpositionStatus
     * 			returns STATUS_OK on successe, or StatusError on failure
	 */
	protected static ImpositionStatus initTemplate(ImpositionInput input)
	{
        ImpositionStatus status = ImpositionStatus.STATUS_OK;
        //Check input
        if(input == null)

        {
            status = ImpositionStatus.STATUS_ERROR;
        }
        else if(input.getTemplateFullName() == null && input.getTemplate() == null)
        {   //template must exist already or be set
            status = ImpositionStatus.STATUS_ERROR;
        }
        else if(input.getTemplateFullName() != null && input.getTemplate() == null)
        {
            // getSigTemplate always returns null, so an input with only a template name ends in
            // STATUS_ERROR here.
            input.setTemplate(getSigTemplate(input.getTemplateFullName()));
            if(input.getTemplate() == null)
            {
                status = ImpositionStatus.STATUS_ERROR;
            }
            else if ( input.getCollectionType() == CollectionType.PERFECT &&
                      input.getTemplate().isStep_n_repeat() )
            {
                input.setCollectionType( CollectionType.STEPREPEAT);
            }
        }
        return status;
    }

	/**
	 * prepares input for thumbnail creation: page count is set to the number of
	 * unique R units of the template.
	 */
	protected static ImpositionStatus initThumbnailInput( ImpositionInput input )
	{
		ImpositionStatus status = ImpositionStatus.STATUS_OK;
		
        //Init the input
		status = initTemplate(input);
		
		// The collation and page count are set whenever a template exists, even if initTemplate
		// reported an error. A null input throws here.
		if ( input.getTemplate() != null )
		{
			if( input.getTemplate().isStep_n_repeat() )
			{
				input.setCollectionType( CollectionType.STEPREPEAT );
			}
			else
			{
				input.setCollectionType( CollectionType.PERFECT );
			}
			
			// Page count becomes the number of unique R units, so the thumbnail shows each unit
			// once.
			int pages = Engine.calcUniqueRUnits(input.getTemplate(), input.getCollectionType() );
			input.setPageCount( pages );
			input.setBuildLayoutOnFitOnly( false );
		}
		
		return status;
	}
    
}
