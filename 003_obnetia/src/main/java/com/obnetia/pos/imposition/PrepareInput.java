package com.obnetia.pos.imposition;

import com.obnetia.pos.imposition.engine.Engine;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.pos.imposition.template.TemplateBuilder;
import com.obnetia.pos.imposition.template.TemplateFormatter;

/**
 * The file PrepareInput.java contains static function for calculation of the input configuration.
 *
 */

/**
 * The class PrepareInput is designed to handle and calculates of the input configuration.
 * 
 */

public class PrepareInput {
	
/**
 * prepareTemplate function will generate or load the requested grid layout
 * 
 * @param input
 * @return status of the operation
 */	
	public static ImpositionStatus prepareTemplate(ImpositionInput input) {
		
		ImpositionStatus status = ImpositionStatus.STATUS_OK;
		
		try {
			Template template = null;
			TemplateBuilder templBuilder = new TemplateBuilder();
			
			ImpositionMode impositionMode = input.getImpositionMode();
			if(impositionMode.equals(ImpositionMode.BEST_FIT)) {
				//calculate best fit template
				Engine.bestFitCalculation(input);
			}
			// BEST_FIT falls through to this branch too, building the grid from the rows and
			// columns the best-fit step has just written into the input.
			if(!impositionMode.equals(ImpositionMode.TEMPLATE)) {
				
				template = templBuilder.buildTemplate(input.getImpositionColumns(), input.getImpositionRows(), input.getBindingType(),
					                                  input.getCollectionType(), input.isDuplex(), input.isLayoutHTH(), input.getImpositionRotate()!=0,
					                                  input.isImpositionNorthSouth());
			} else {//Load template
				// A template already held by the input is reused, and the file is read only when
				// none is present.
				if(input.getTemplate() == null){
					
					TemplateFormatter templFormatter = new TemplateFormatter();
					template = templFormatter.loadTemplateFromFile(input.getTemplateFullName());
					
				}else{
					template = input.getTemplate();
				}
				
				// rotation value 1 rotates the layout by 90 degrees
				if(input.getImpositionRotate() == 1) {
					template = templBuilder.rotateTemplateLayout90(template);
				}
			}
			
			input.setTemplate(template);
		} catch (Throwable exc) {
			exc.printStackTrace();
			status = ImpositionStatus.STATUS_ERROR;
		}
		
		return status;
	} 
	
/**
 * Calculate final Rows and Columns base on input template,scale and fit
 *  
 * @param input
 * @return status of the operation
 */
	public static ImpositionStatus prepareLayout(ImpositionInput input) {
		
		ImpositionStatus status = ImpositionStatus.STATUS_OK;
		
		try{
			ImpositionStatus engineStatus = Engine.calcRepeatRowAndColumn(input);
			if(engineStatus.equals(ImpositionStatus.STATUS_ERROR)) {
				status = ImpositionStatus.STATUS_ERROR;			
			}
		}catch(Throwable e){
			e.printStackTrace();
			status = ImpositionStatus.STATUS_ERROR;		
		}
		
		return status;
	}
/**
 * Calculate scale and creep in  
 * 
 * @param input
 * @return status of the last calculation
 */
	public static ImpositionStatus prepareSizes(ImpositionInput input){
		
		ImpositionStatus status = ImpositionStatus.STATUS_OK;
		
		//initialise job size
		status = Engine.initJobSize(input);
		if(status.equals(ImpositionStatus.STATUS_ERROR)) {
			return status;
		}
		
		if(input.isImpositionFitToSheet()){
			//calculate scale and align to input.getSheetSize()
			status = Engine.calcFitToSheet(input);
		}else{
			status = Engine.calcScale(input);
		}
		
		if(input.isAutoCreep()) {
			// ALLOCATING CREEP in AREA
			status = Engine.calcCreepIn(input);
		}
		return status;
	}
/**
 * calculate number of elements in the layout  
 * 
 * @param input
 * @return status of the operation
 */
	public static ImpositionStatus prepareScematicLayout(ImpositionInput input){
		
		ImpositionStatus status = ImpositionStatus.STATUS_OK;
		
	    // Needs prepareTemplate to have set a template first; the page count is the number of
	    // unique units for the collection type.
	    int pages = Engine.calcUniqueRUnits(input.getTemplate(), input.getCollectionType());
		//set unique layout element count
	    input.setPageCount(pages);
		
		return status;
	}

}
