/*
 * Translates a Template into integer flags, counts and codes held in public fields. Every field
 * starts at a fixed default. setJNITemplateValues overwrites some of them from the template's grid
 * size, binding, step-and-repeat mode, first page orientation and duplex setting. Fields that
 * method does not touch, such as rotateToFit or locked, keep their defaults.
 */
package com.obnetia.pos.imposition.wrapper;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.pos.imposition.template.Template;

public class JNITemplate
{

    public JNITemplate()
    {
    }

    public int mayHaveSpine = 0;  //capable of null spine 
    
    public int rotateToFit = 0;  // rotate if will fit better rotated
    public int doesNotFit = 0;   // template is larger x or y  than paper
    public double pressPaperHeight = 0, pressPaperWidth = 0;
    public double trimPageHeight = 0, trimPageWidth = 0;
    public int maxPageNumber = 0;
    /**
     * Starts at 1, unlike the other flags, and setJNITemplateValues never changes it.
     */
    public int numbersOk = 1;    
    public int canRightSideBinding = 0;
    public int canStacked = 0;
    public int canStepRepeat = 0;
    public int canSaddle = 0;
    public int canReflect = 0;
    public int canTumble = 0;
    public int canTurn = 0;
    public int colsPerPlate = 0, rowsPerPlate = 0;
    public int pageOrientation = 0;
    public int locked =0;
    public int relativeNumbered = 0;
    public int platesPerSig = 0;
    /*
     * isCustomTemplate, impositionMethod, trimOrientation and bindingType are set via setJNITemplateValues 
     */
    public int impositionMethod;
    public boolean isCustomTemplate;
    public String trimOrientation;
    public int bindingType;
    public int pressType = 0;//PressType values: 0 - float; 1 - straight; 2 - closetwin; 3 - opentwin;
    public int signatureType = 0;
    
    /**
     * t must be non-null, and so must its orientation at (0,0,0), its collection type and its
     * binding type, because each of these is dereferenced below.
     */
    public void setJNITemplateValues(Template t)
    {
        boolean isStepNRepeat = t.isStep_n_repeat();
        int nCols=t.getColNum();
        int nRows=t.getRowNum();
        colsPerPlate = nCols;
        rowsPerPlate = nRows;
        // Counts the grid cells per plate; a template with 4 columns and 2 rows gives
        // maxPageNumber 8.
        maxPageNumber =nCols * nRows;

        BindingType tmplBindingType=t.getBindingType();
        if ( tmplBindingType == BindingType.RIGHT )
        {
            canRightSideBinding = 1;
        }
        else
        {
            canRightSideBinding = 0;
        }

        // Step-and-repeat templates raise only canStepRepeat, and every other template raises the
        // spine, saddle, reflect, tumble and turn flags instead. Neither branch clears the flags
        // the other branch sets, so two calls on the same object can leave both groups at 1.
        if (isStepNRepeat)
        {
            canStepRepeat =1;
        }
        else
        {
            mayHaveSpine = 1;
            canSaddle = 1;
            canReflect = 1;
            canTumble = 1;
            canTurn = 1;
        }

        OrientationType type=t.getPageOrientationAt(0,0,0);
        
        // Only a RIGHT or LEFT orientation of the page at (0,0,0) sets pageOrientation to 1; any
        // other value leaves it as it was.
        if (type.equals(OrientationType.RIGHT) || type.equals(OrientationType.LEFT))
        {
            pageOrientation = 1;		
        }
        
        // A duplex template gives 2 plates per signature, and any other template gives 1.
        if (t.isDuplexTemplate())
        {
            platesPerSig = 2;
        }
        else
        {
            platesPerSig = 1;
        }
        isCustomTemplate = t.isCustomTemplate(); 
        impositionMethod = t.getCollectionType().getInternalValue();
        trimOrientation = t.getTrimOrientation();
        bindingType = t.getBindingType().getInternalValue();
    
    }

}
