/*
 * Describes one sheet layout as a grid of page cells, with a front matrix and an optional back
 * matrix of PageInfo, both indexed [row][col], plus binding type, collection type and a
 * step-and-repeat flag. Whether the back matrix is present decides if the template is duplex, and
 * the counting, sequence and printing methods all branch on that. Cell lookups and edits take a
 * flatSide of 0 for the front and any other value for the back. An edit to one cell can be carried
 * over to its mirror cell on the other side, and TemplateBuilder supplies both that cell and its
 * new value.
 */
package com.obnetia.pos.imposition.template;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.pos.imposition.engine.SpineUtil;

public class Template {

    // the 2nd array index is col number. the 1st array index is row number.

    // Pages sequence matrix
    // ---------------------
    // this array of pages pagination (Front side).
    private PageInfo[][]    signatureFrontPages = null;
    // this array of pages pagination (Back side).
    private PageInfo[][]    signatureBackPages  = null;
    
    /**
     * Together with rowNum, this is the loop bound for every matrix walk here. The constructors
     * take the counts separately from the arrays and never compare them, so both matrices must be
     * at least [rowNum][colNum] with every cell filled.
     */
    private int             colNum              = 0;

    private int             rowNum              = 0;
    
    private BindingType     bindingType         = null;
    private boolean         step_n_repeat       = true;
    /**
     * templateName, trimOrientation and customTemplate are not constructor parameters, so they
     * keep these defaults until their setters are called.
     */
    private String          templateName        = "";
    private CollectionType  collectionType      = null;
    private String          trimOrientation     = "";
    private boolean         customTemplate      = true;

    /**
     * Package-private, so only code in this package builds templates. The arrays are stored by
     * reference, so later cell edits also reach the caller's matrices. This form leaves
     * collectionType null.
     */
    Template(int rowNum, int colNum
            ,PageInfo[][] signatureFrontPages
            ,PageInfo[][] signatureBackPages
            ,BindingType  bType
            ,boolean      sr 
    ){
        this.colNum               = colNum;
        this.rowNum               = rowNum;
        this.signatureFrontPages  = signatureFrontPages;
        this.signatureBackPages   = signatureBackPages;
        bindingType               = bType;
        step_n_repeat             = sr;
    }

    /**
     * Same as the six-argument form, but it also records the collection type.
     */
    Template(int rowNum, int colNum
            ,PageInfo[][] signatureFrontPages
            ,PageInfo[][] signatureBackPages
            ,BindingType  bType
            ,boolean      sr 
            ,CollectionType colType
    ){
        this.colNum               = colNum;
        this.rowNum               = rowNum;
        this.signatureFrontPages  = signatureFrontPages;
        this.signatureBackPages   = signatureBackPages;
        bindingType               = bType;
        step_n_repeat             = sr;
        collectionType            = colType;
    }

    public int getColNum(){
        return colNum;
    }
    
    public int getRowNum(){
        return rowNum;
    }
    
    public boolean isDuplexTemplate()
    {
        return (signatureBackPages != null);
    }

    /**
     * Lists page numbers column by column, top row first within each column, and gives the back
     * value right after the front value of each cell when the template is duplex. For the 2x4
     * sample in main, column 0 yields 13, 11, 12, 14 and column 1 yields 4, 6, 5, 3. The array is
     * sized by getNumSigPages, which uses the same duplex test.
     */
    public int[] getSigPageSequence(){
        int size = getNumSigPages();
        
        int[] pageNums = new int[size];
        
        int i=0;
        for(int col=0;col<colNum;col++){
            for(int row=0;row<rowNum;row++){
                pageNums[i] = signatureFrontPages[row][col].getPageSeq();
                i++;
                
                if(isDuplexTemplate()){
                    pageNums[i] = signatureBackPages[row][col].getPageSeq();
                    i++;
                }
            }
        }
        
        return pageNums;
    }
    
    /**
     * Doubles the cell count for duplex templates, so 2 rows by 4 columns gives 16, while
     * getNumFlatPages returns the one-side count of 8.
     */
    public int getNumSigPages(){
        int size = (colNum * rowNum);
        
        if(isDuplexTemplate()){
            size *= 2;
        }
        
        return size;
    }
    
    public int getNumFlatPages(){
        return (colNum * rowNum);
    }
    
    /**
     * flatSide 0 reads the front, and every other value reads the back matrix, which throws if the
     * template is not duplex. row and col are not range checked.
     */
    public int getPageNumAt(int flatSide, int row, int col)
    {
        int pageSeqNumber=0;
        
        if(flatSide == 0)
            pageSeqNumber = signatureFrontPages[row][col].getPageSeq();
        else
            pageSeqNumber = signatureBackPages[row][col].getPageSeq();
        
        return pageSeqNumber;
    }
    
    /**
     * Uses the same side choice and the same preconditions as getPageNumAt.
     */
    public OrientationType getPageOrientationAt(int flatSide, int row, int col)
    {
        OrientationType headDirection=null;
        
        if(flatSide == 0)
            headDirection = signatureFrontPages[row][col].getHeadDirection();
        else
            headDirection = signatureBackPages[row][col].getHeadDirection();
        
        return headDirection;
    }
    
    /**
     * Prints row by row, with the columns of each row left to right and each cell as its sequence
     * and head direction ending in '|'. The front block comes first, then the back block if there
     * is one.
     */
    @Override
    public String toString()
    {
        String res = "colNum:"+colNum+" rowNum:"+rowNum;
        
        if(signatureFrontPages!=null)
        {
            res+="\nFront:\n";
            for(int row=0; row<rowNum; row++)
            {
                for(int col=0; col<colNum; col++)
                {
                    res+=" "+signatureFrontPages[row][col].getPageSeq()
                            +" "+signatureFrontPages[row][col].getHeadDirection()
                            +"|";
                }
                res+="\n";
            }
        }
        
        if(signatureBackPages!=null)
        {
            res+="Back:\n";
            for(int row=0; row<rowNum; row++)
            {
                for(int col=0; col<colNum; col++)
                {
                    res+=" "+signatureBackPages[row][col].getPageSeq()
                            +" "+signatureBackPages[row][col].getHeadDirection()
                            +"|";
                }
                res+="\n";
            }
        }
        
        return res;
    }

    public boolean isStep_n_repeat() {
        return step_n_repeat;
    }
    
    public BindingType getBindingType()
    {
        return bindingType;
    }

    public String getTemplateName()
    {
        return templateName;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }
    public CollectionType getCollectionType(){return collectionType;}
    
    public String getTrimOrientation(){return trimOrientation;}
    
    public void setTrimOrientation(String trimOrientation){this.trimOrientation = trimOrientation;}
    
    /**
     * Returns the stored matrix itself, so writing into it changes this template.
     */
    public PageInfo[][] getSignatureBackPages(){return signatureBackPages;}
    
    public PageInfo[][] getSignatureFrontPages(){return signatureFrontPages;}
    
    /**
     * Uses the same side choice as getPageNumAt, but returns the live PageInfo, so setters on the
     * result edit the template.
     */
    public PageInfo getPageInfo(int flatSide, int row, int col)
    {
        PageInfo pageInfo=null;
        
        if(flatSide == 0)
            pageInfo = signatureFrontPages[row][col];
        else
            pageInfo = signatureBackPages[row][col];
        
        return pageInfo;
    }

    public boolean isCustomTemplate() {
        return customTemplate;
    }

    public void setCustomTemplate(boolean customTemplate) {
        this.customTemplate = customTemplate;
    }
    
    /**
     * Saves the cell's old sequence before overwriting it, because
     * TemplateBuilder.getSecondSidePageSeq works out the mirror cell's new number from three
     * values: the new number, the old number and the mirror's current number. The mirror cell is
     * looked up only after the first cell has changed.
     */
    public void setPageSeq(int flatSide, int row, int col, int pageSeq, boolean applayOnSecondSide)
    {
        int orgPageSeq=0;
        
        if(flatSide == 0)
        {
            orgPageSeq = signatureFrontPages[row][col].getPageSeq();
            signatureFrontPages[row][col].setPageSeq(pageSeq);
        }
        else
        {
            orgPageSeq = signatureBackPages[row][col].getPageSeq();
            signatureBackPages[row][col].setPageSeq(pageSeq);
        }
        
        if(applayOnSecondSide)
        {
            PageInfo pageInfo = getMirrowPage(flatSide, row, col);

            int secondPageSeq = TemplateBuilder.getSecondSidePageSeq(pageSeq, orgPageSeq, pageInfo.getPageSeq());

            pageInfo.setPageSeq(secondPageSeq);
        }
    }
    
    /**
     * When asked, sets the mirror cell to the direction that getSecondSideHeadDirection derives
     * from the new direction, with false as its second argument. Unlike setPageSeq, the mirror's
     * previous value is not used.
     */
    public void setPageHeadDirection(int flatSide, int row, int col, OrientationType headDirection, boolean applayOnSecondSide)
    {
        if(flatSide == 0)
            signatureFrontPages[row][col].setHeadDirection(headDirection);
        else
            signatureBackPages[row][col].setHeadDirection(headDirection);
        
        if(applayOnSecondSide)
        {
            PageInfo pageInfo = getMirrowPage(flatSide, row, col);

            OrientationType secondHeadDirection = TemplateBuilder.getSecondSideHeadDirection(headDirection, false);

            pageInfo.setHeadDirection(secondHeadDirection);
        }
    }

    /**
     * Both mirror helpers pass this template to TemplateBuilder, where the rule for pairing cells
     * across sides is kept.
     */
    public PageInfo getMirrowPage(int flatSide, int row, int col)
    {
        return TemplateBuilder.getTemplateMirrorPage(this, flatSide, row, col);
    }

    /**
     * The method returns nothing, so the mirror row and column can only come back through the two
     * arrays the caller passes in.
     */
    public void getTemplateMirrorPageLocation(int row, int col, int[] mirrowRow, int[] mirrowCol)
    {
        TemplateBuilder.getTemplateMirrorPageLocation(this, row, col, mirrowRow, mirrowCol);
    }

    /**
     * Builds two 16-page, saddle-collected, left-bound duplex samples, and across their front and
     * back cells each holds every page from 1 to 16 exactly once. The first is 2 rows by 4 columns
     * with heads DOWN on row 0 and UP on row 1. Only the second sample is kept and handed to the
     * two SpineUtil methods.
     */
    public static void main(String[] args) {
        int rowNum = 2;
        int colNum = 4;

        PageInfo[][] signatureFrontPages = new PageInfo[2][4];
        PageInfo[][] signatureBackPages = new PageInfo[2][4];

        BindingType bType = BindingType.LEFT;
        boolean sr = false;
        CollectionType colType = CollectionType.SADDLE;
        
        signatureFrontPages[0][0] = new PageInfo(13, OrientationType.DOWN);
        signatureFrontPages[1][0] = new PageInfo(12, OrientationType.UP);
        signatureFrontPages[0][1] = new PageInfo(4, OrientationType.DOWN);
        signatureFrontPages[1][1] = new PageInfo(5, OrientationType.UP);
        signatureFrontPages[0][2] = new PageInfo(1, OrientationType.DOWN);
        signatureFrontPages[1][2] = new PageInfo(8, OrientationType.UP);
        signatureFrontPages[0][3] = new PageInfo(16, OrientationType.DOWN);
        signatureFrontPages[1][3] = new PageInfo(9, OrientationType.UP);
        
        signatureBackPages[0][0] = new PageInfo(11, OrientationType.DOWN);
        signatureBackPages[1][0] = new PageInfo(14, OrientationType.UP);
        signatureBackPages[0][1] = new PageInfo(6, OrientationType.DOWN);
        signatureBackPages[1][1] = new PageInfo(3, OrientationType.UP);
        signatureBackPages[0][2] = new PageInfo(7, OrientationType.DOWN);
        signatureBackPages[1][2] = new PageInfo(2, OrientationType.UP);
        signatureBackPages[0][3] = new PageInfo(10, OrientationType.DOWN);
        signatureBackPages[1][3] = new PageInfo(15, OrientationType.UP);

        new Template(rowNum, colNum, signatureFrontPages, signatureBackPages, bType, sr, colType);

        rowNum = 4;
        colNum = 2;

        // The array dimensions swap along with rowNum and colNum, so they stay [rowNum][colNum].
        signatureFrontPages = new PageInfo[4][2];
        signatureBackPages = new PageInfo[4][2];
        bType = BindingType.LEFT;
        sr = false;
        colType = CollectionType.SADDLE;

        signatureFrontPages[0][0] = new PageInfo(12, OrientationType.LEFT);
        signatureFrontPages[0][1] = new PageInfo(13, OrientationType.RIGHT);
        
        signatureFrontPages[1][0] = new PageInfo(5, OrientationType.LEFT);
        signatureFrontPages[1][1] = new PageInfo(4, OrientationType.RIGHT);
        
        signatureFrontPages[2][0] = new PageInfo(8, OrientationType.LEFT);
        signatureFrontPages[2][1] = new PageInfo(1, OrientationType.RIGHT);
        
        signatureFrontPages[3][0] = new PageInfo(9, OrientationType.LEFT);
        signatureFrontPages[3][1] = new PageInfo(16, OrientationType.RIGHT);
        
        signatureBackPages[0][0] = new PageInfo(10, OrientationType.LEFT);
        signatureBackPages[0][1] = new PageInfo(15, OrientationType.RIGHT);
        
        signatureBackPages[1][0] = new PageInfo(7, OrientationType.LEFT);
        signatureBackPages[1][1] = new PageInfo(2, OrientationType.RIGHT);
        
        signatureBackPages[2][0] = new PageInfo(6, OrientationType.LEFT);
        signatureBackPages[2][1] = new PageInfo(3, OrientationType.RIGHT);
        
        signatureBackPages[3][0] = new PageInfo(11, OrientationType.LEFT);
        signatureBackPages[3][1] = new PageInfo(14, OrientationType.RIGHT);
        
        Template t2_4 = new Template(rowNum, colNum, signatureFrontPages, signatureBackPages, bType, sr, colType);

        SpineUtil.findSpineLineForValidTemplate(colType, t2_4);
        SpineUtil.findSpineLine(colType, t2_4);
        
        int i=0;
    }

}
