/*
 * Converts the stored values of an arrange dialog's controls from an older format to the current
 * one. main builds the migration for a file path and calls runMigration and test from
 * OutputMigration. applicationMigration runs eight handlers in a fixed order. Each handler reads
 * old values with getItemValue or getSpecialValue and writes new ones with setItemValue or
 * setItemSetValue. Every handler leaves its item untouched when the old value it needs is absent.
 */
package com.obnetia.brisque.common.output;

public class ArrangeMigration extends OutputMigration
{
    //Constants
    
    //Resources
    static final String TRUE = "1";

    static final String ROWS_POLICY = "CB_Rows";
        static final String ROWS = "Rows";

    static final String ARRANGE_DIRECTION = "CB_Direction";
        static final String OLD_DIRECTION = "TB_Horizontal";
        static final String HORIZONTAL = "Horizontal";
        static final String VERTICAL = "Vertical";
        
    static final String PLACEMENT = "CB_Placement";
        static final String OLD_PLACEMENT = "TB_Once";
        static final String ONCE = "Once";
        static final String PER_COPY = "Per Copy";
        
    static final String ARRANGE_METHOD = "CB_Arrange";
        static final String AUTO_ARRANGE = "Auto Arrange";
        static final String STEP_REPEAT = "Step & Repeat";
        static final String ARRANGE = "TB_Arrange";
        static final String ARRANGE_MULTISEP = "TB_Arrange_MultiSep";
          
    static final String ADDITIONAL_ORIENTATION = "CB_Additional";
        static final String H2H = "Head to Head / Foot to Foot";
        static final String H2F = "Head to Foot / Foot to Head";
        static final String HEAD= "Head";
        static final String FOOT= "Foot";
        
    static final String ON_INSUFFICIENT = "CB_Insufficient";
        static final String ABORT_JOB = "Abort Job";
        static final String OPEN_PREVIEW = "Open Preview";
        static final String CONTINUE = "Continue";
        static final String ABORT = "Abort";
        
    static final String LAYOUT_ALIGNMENT = "CB_Alignment";
        static final String LEFT = "Left";
        static final String RIGHT = "Right";
        static final String CENTER = "Center";
        
    static final String UPPER_LEFT_ROTATION = "CB_UpperLeft";
        static final String UP = "Up";
        static final String DOWN = "Down";
        static final String ANGLE_UP = "0";
        static final String ANGLE_LEFT = "90";
        static final String ANGLE_DOWN = "180";
        static final String ANGLE_RIGHT = "270";
        
    static final String ARRANGE_SIZE_W = "LayoutSizeW1";
    static final String ARRANGE_SIZE_H = "LayoutSizeH1";
    static final String LAYOUT_SIZE_W = "LayoutSizeW"; 
    static final String LAYOUT_SIZE_H = "LayoutSizeH";
    
    static final String TRIM_LAYOUT = "TB_Trim_Layout";
    static final String ARRANGE_TRIM_LAYOUT = "TB_Trim_Layout1";
       
    public ArrangeMigration(String filePath)
    {
        super(filePath, "arrangeMigration.properties");
    }
    
    public ArrangeMigration(String filePath, String propertyPath)
    {
        super(filePath, propertyPath);
    }
    
    /**
     * Each handler runs in its own try block, so an exception in one handler is reported and
     * the handlers after it still run.
     */
    protected void applicationMigration()
    {
        try { handleRowsPolicy(); } catch(Exception ex) { ex.printStackTrace(); }
        try { handleDirection(); } catch(Exception ex) { ex.printStackTrace(); }
        try { handlePlacement(); } catch(Exception ex) { ex.printStackTrace(); }
        try { handleArrangeMethod(); } catch(Exception ex) { ex.printStackTrace(); }
        try { handleAdditionalOrientation(); } catch(Exception ex) { ex.printStackTrace(); }
        try { handleInsufficientPolicy(); } catch(Exception ex) { ex.printStackTrace(); }
        try { handleAlignment(); } catch(Exception ex) { ex.printStackTrace(); }
        try { handleUpperLeftOrientation(); } catch(Exception ex) { ex.printStackTrace(); }
    }
        
    /**
     * Drops the first three characters and puts a space before "Rows", so a value such as
     * "xyz2Rows" becomes "2 Rows". If "Rows" is missing or starts before the fourth character,
     * substring throws and applicationMigration prints the exception.
     */
    protected void handleRowsPolicy() throws Exception
    {
        String rowsPolicy = getItemValue(ROWS_POLICY);
        if(rowsPolicy != null)
        {
            int index = rowsPolicy.indexOf(ROWS);
            rowsPolicy = rowsPolicy.substring(3, index) + " " + rowsPolicy.substring(index);
            setItemValue(ROWS_POLICY, rowsPolicy);
        }
    }
    
    protected void handleDirection() throws Exception
    {
        String direction = getSpecialValue(OLD_DIRECTION);
        if(direction != null)
        {
            if(direction.equals(TRUE))
                setItemValue(ARRANGE_DIRECTION, HORIZONTAL);
            else
                setItemValue(ARRANGE_DIRECTION, VERTICAL);
        }
    }
    
    protected void handlePlacement() throws Exception
    {
        String placement = getSpecialValue(OLD_PLACEMENT);
        if(placement != null)
        {
            if(placement.equals(TRUE))
                setItemValue(PLACEMENT, ONCE);
            else
                setItemValue(PLACEMENT, PER_COPY);
        }
    }

    /**
     * Both old toggles must be present. If either is "1", the method becomes Auto Arrange and the
     * layout width, height and trim settings are copied from the items ending in 1. Otherwise Step
     * & Repeat is chosen and the layout settings are left alone.
     */
    protected void handleArrangeMethod() throws Exception
    {
        String arrange = getSpecialValue(ARRANGE);
        String multiSep = getSpecialValue(ARRANGE_MULTISEP);
        if(arrange != null && multiSep != null)
        {
            if(arrange.equals(TRUE) || multiSep.equals(TRUE))
            {
                setItemValue(ARRANGE_METHOD, AUTO_ARRANGE);
                setItemValue(LAYOUT_SIZE_W, getSpecialValue(ARRANGE_SIZE_W));
                setItemValue(LAYOUT_SIZE_H, getSpecialValue(ARRANGE_SIZE_H));
                setItemSetValue(TRIM_LAYOUT, getSpecialValue(ARRANGE_TRIM_LAYOUT));
            }
            else
                setItemValue(ARRANGE_METHOD, STEP_REPEAT);
        }
    }

    /**
     * An old value naming both Head and Foot, such as "Head/Foot", maps to the head-to-foot
     * choice. Any other value maps to head-to-head.
     */
    protected void handleAdditionalOrientation() throws Exception
    {
        String additional = getItemValue(ADDITIONAL_ORIENTATION);
        if(additional != null)
        {
            if(additional.indexOf(HEAD) != -1 && additional.indexOf(FOOT) != -1)
                setItemValue(ADDITIONAL_ORIENTATION, H2F);
            else
                setItemValue(ADDITIONAL_ORIENTATION, H2H);
        }
    }

    /**
     * Checked in order: text containing "Abort" becomes Abort Job, text without "Continue" becomes
     * Open Preview, and text containing "Continue" is left unchanged.
     */
    protected void handleInsufficientPolicy() throws Exception
    {
        String insufficient = getItemValue(ON_INSUFFICIENT);
        if(insufficient != null && insufficient.indexOf(ABORT) != -1)
            setItemValue(ON_INSUFFICIENT, ABORT_JOB);
        else if(insufficient != null && insufficient.indexOf(CONTINUE) == -1)
            setItemValue(ON_INSUFFICIENT, OPEN_PREVIEW);                        
    }

    /**
     * Finds the first of Left, Right and Center, tried in that order. It then drops three leading
     * characters and inserts a space before the match, so "xyzTopLeft" becomes "Top Left". If none
     * is found the index is -1 and substring throws.
     */
    protected void handleAlignment() throws Exception
    {
        String alignment = getItemValue(LAYOUT_ALIGNMENT);
        if(alignment != null)
        {   
            int index = alignment.indexOf(LEFT);
            if(index == -1) 
                index = alignment.indexOf(RIGHT);
            if(index == -1) 
                index = alignment.indexOf(CENTER);
            
             alignment = alignment.substring(3, index) + " " + alignment.substring(index);
             setItemValue(LAYOUT_ALIGNMENT, alignment);
        }
    }

    /**
     * Maps old text to an angle by testing Up, Down and Left in that order, with case-sensitive
     * matches. Text containing both Up and Left therefore gives "0", and text matching none gives
     * "270".
     */
    protected void handleUpperLeftOrientation() throws Exception
    {
        String orientation = getItemValue(UPPER_LEFT_ROTATION);
        if(orientation != null)
        {
            if(orientation.indexOf(UP) != -1)
                setItemValue(UPPER_LEFT_ROTATION, ANGLE_UP);
            else if(orientation.indexOf(DOWN) != -1)
                setItemValue(UPPER_LEFT_ROTATION, ANGLE_DOWN);
            else if(orientation.indexOf(LEFT) != -1)
                setItemValue(UPPER_LEFT_ROTATION, ANGLE_LEFT);
            else
                setItemValue(UPPER_LEFT_ROTATION, ANGLE_RIGHT);
        }   
    }                 
    
    /**
     * Takes the file path from the first argument, runs the migration and then calls test.
     */
    public static void main(String args[])
    {
        String path = args[0];
        if(path == null)
            return;
        ArrangeMigration arrMig = new ArrangeMigration(path);
        arrMig.runMigration();
        arrMig.test();    
    }
}
