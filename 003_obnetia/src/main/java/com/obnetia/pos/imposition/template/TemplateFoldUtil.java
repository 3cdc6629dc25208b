/*
 * Works out page numbers for a template by simulating paper folds. initPageMatrix gives each cell
 * two consecutive position numbers, one per side. foldTemplate then shrinks the grid through the
 * four fold methods, using FoldUtil to pair rows or columns, until a single cell holds the
 * positions in folded order. fillFoldedTemplatePagination maps each position back to a side, row
 * and column, and writes PageInfo objects into the caller's matrices.
 */
package com.obnetia.pos.imposition.template;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.pos.imposition.engine.FoldUtil;

public class TemplateFoldUtil {

    /**
     * Note that the column count comes first here. Both matrices must already be allocated as
     * [rowNum][colNum] and are filled in place, with every page's head set UP and its sequence set
     * to its place in folded order. If page 1 falls on the back side, the matrices trade contents
     * at the end, so page 1 finishes on the front.
     */
    static void fillFoldedTemplatePagination(int colNum
            ,int rowNum
            ,BindingType  bindingType
            ,PageInfo[][] signatureFrontPages 
            ,PageInfo[][] signatureBackPages 
    ){
        // the template is folded down to a single cell.
        // pageMatrix[0][0][i] is the flat position index (1-based, odd on first side,
        // even on second side) of the (i+1)-th page in folded order.
        int[][][] pageMatrix = foldTemplate(colNum, rowNum, bindingType);
        
        // Each cell carries two positions, so there are pages*2 of them to place.
        int pages = colNum * rowNum;
        
        boolean switchSides = false;
        for(int i=0; i<(pages*2); i++)
        {
            int Zindex = pageMatrix[0][0][i];
            boolean firstSide = true;
            // Decrementing lets a back position share its cell's row and column arithmetic with
            // the front position.
            if(Zindex % 2 == 0)
            {
                firstSide = false;
                Zindex--; // to get odd  
            }
            
            // This undoes the numbering from initPageMatrix, where cell (r, c) gets
            // 2(r*colNum+c)+1. With colNum 2, position 6 becomes 5, which gives row 5/4 = 1 and
            // col (5%4)/2 = 0.
            int row = Zindex / (colNum*2);
            int col = (Zindex % (colNum*2)) / 2;
            
            // Only the row index is mirrored, and the column stays as computed.
            if( (firstSide==false) && (TemplateBuilder.m_rotate180SecondSide) ){
                // rotate 180. so the up will be down.
                row = (rowNum - (row + 1))  ;
            }
            
            if(firstSide)
                signatureFrontPages[row][col] = new PageInfo(i+1, OrientationType.UP);
            else{
                signatureBackPages[row][col] = new PageInfo(i+1, OrientationType.UP);
                
                // i+1 is the page number, so this catches page 1 landing in the back matrix.
                if((i+1) == 1){
                    // switch the sides. first side will be second side.
                    switchSides = true;
                }
            }
        }
        
        if(switchSides){
            swopSides(colNum, rowNum, signatureFrontPages, signatureBackPages);
        }
    }
    
    /**
     * Trades references cell by cell, and no row or column changes.
     */
    private static void swopSides(int colNum, int rowNum, PageInfo[][] signatureFrontPages, PageInfo[][] signatureBackPages) {
        PageInfo temp = null;
        
        for(int row = 0; row < rowNum; row++){
            for(int col = 0; col < colNum; col++){
                temp                         = signatureBackPages[row][col];
                signatureBackPages[row][col] = signatureFrontPages[row][col];
                signatureFrontPages[row][col]= temp;
            }
        }
    }

    /**
     * Numbers the cells row by row, left to right, with the front position first. A 2x2 grid
     * becomes [1,2] [3,4] / [5,6] [7,8].
     */
    private static int[][][] initPageMatrix(int colNum, int rowNum)
    {
        int[][][] pages = new int[rowNum][colNum][2];
        
        int pageIndex=1;
        for(int row=0; row<rowNum; row++)
        {
            for(int col=0; col<colNum; col++)
            {
                pages[row][col][0] = pageIndex;
                pageIndex++;
                pages[row][col][1] = pageIndex;
                pageIndex++;
            }
        }
        
        return pages;
    }
    
    /**
     * With an odd count, rows 0 (flagged true) and 1 combine into new row 0 and the rest shift up
     * by one. With an even count the grid folds about the middle: for 4 rows, new row 0 pairs rows
     * 1 and 2, and new row 1 pairs rows 0 and 3.
     */
    private static int[][][] foldRowsDown(int[][][] matrixPages)
    {
        int[][][] newMatrixPages=null;
        
        int rowNum = matrixPages.length;
        int colNum = matrixPages[0].length;
        
        if(rowNum%2 != 0)
        {
            newMatrixPages = new int[rowNum-1][colNum][];
            FoldUtil.mergeRows(newMatrixPages, matrixPages, 0, 0, true, 1, false);
            for(int row=1; row<(rowNum-1); row++)
            {
                FoldUtil.copyRow(newMatrixPages, matrixPages, row, row+1, false);
            }
        }
        else
        {
            newMatrixPages = new int[rowNum/2][colNum][];
            int middleRow = rowNum/2;
            for(int row=0; row<(rowNum/2); row++)
            {
                FoldUtil.mergeRows(newMatrixPages, matrixPages, row, (middleRow-row-1), true, (middleRow+row), false);
            }
        }
        
        return newMatrixPages;
    }
    
    /**
     * With an odd count, the last row (flagged true) combines with the one before it. For 4 rows,
     * new row 0 pairs rows 2 and 1, and new row 1 pairs rows 3 and 0, so the flagged row now comes
     * from the lower half.
     */
    private static int[][][] foldRowsUp(int[][][] matrixPages)
    {
        int[][][] newMatrixPages=null;
        
        int rowNum = matrixPages.length;
        int colNum = matrixPages[0].length;
        
        if(rowNum%2 != 0)
        {
            newMatrixPages = new int[rowNum-1][colNum][];
            FoldUtil.mergeRows(newMatrixPages, matrixPages, rowNum-2, rowNum-1, true, rowNum-2, false);
            for(int row=0; row<(rowNum-2); row++)
            {
                FoldUtil.copyRow(newMatrixPages, matrixPages, row, row, false);
            }
        }
        else
        {
            newMatrixPages = new int[rowNum/2][colNum][];
            int middleRow = rowNum/2;
            middleRow--;
            for(int row=0; row<(rowNum/2); row++)
            {
                FoldUtil.mergeRows(newMatrixPages, matrixPages, row, (middleRow+row+1), true, (middleRow-row), false);
            }
        }
        
        return newMatrixPages;
    }
    
    /**
     * Uses the same pairing as foldRowsDown, applied to columns.
     */
    private static int[][][] foldColumnRight(int[][][] matrixPages)
    {
        int[][][] newMatrixPages=null;
        
        int rowNum = matrixPages.length;
        int colNum = matrixPages[0].length;
        
        if(colNum%2 != 0)
        {
            newMatrixPages = new int[rowNum][colNum-1][];
            FoldUtil.mergeColumns(newMatrixPages, matrixPages, 0, 0, true, 1, false);
            for(int col=1; col<(colNum-1); col++)
            {
                FoldUtil.copyColumn(newMatrixPages, matrixPages, col, col+1, false);
            }
        }
        else
        {
            newMatrixPages = new int[rowNum][colNum/2][];
            int middleCol = colNum/2;
            for(int col=0; col<(colNum/2); col++)
            {
                FoldUtil.mergeColumns(newMatrixPages, matrixPages, col, (middleCol-col-1), true, (middleCol+col), false);
            }
        }
        
        return newMatrixPages;
    }
    
    /**
     * Uses the same pairing as foldRowsUp, applied to columns.
     */
    private static int[][][] foldColumnLeft(int[][][] matrixPages)
    {
        int[][][] newMatrixPages=null;
        
        int rowNum = matrixPages.length;
        int colNum = matrixPages[0].length;
        
        if(colNum%2 != 0)
        {
            newMatrixPages = new int[rowNum][colNum-1][];
            FoldUtil.mergeColumns(newMatrixPages, matrixPages, colNum-2, colNum-1, true, colNum-2, false);
            for(int col=0; col<(colNum-2); col++)
            {
                FoldUtil.copyColumn(newMatrixPages, matrixPages, col, col, false);
            }
        }
        else
        {
            newMatrixPages = new int[rowNum][colNum/2][];
            int middleCol = colNum/2;
            middleCol--;
            for(int col=0; col<(colNum/2); col++)
            {
                FoldUtil.mergeColumns(newMatrixPages, matrixPages, col, (middleCol+col+1), true, (middleCol-col), false);
            }
        }
        
        return newMatrixPages;
    }
    
    /**
     * For LEFT and RIGHT, rows fold down while they are at least as many as columns, and otherwise
     * columns fold right for LEFT and left for RIGHT. For UP and DOWN, columns fold left while
     * they are at least as many as rows, and otherwise rows fold up for DOWN and down for UP. For
     * example, 2x4 with LEFT goes to 2x2, then 1x2, then 1x1. Both counts must be positive, and
     * any other binding leaves the grid unchanged.
     */
    private static int[][][] foldTemplate(int colNum, int rowNum, BindingType bindingType){
        int[][][] matrixPages = initPageMatrix(colNum, rowNum);
        
        while((matrixPages.length>1) || (matrixPages[0].length>1))
        {
            int currentColNum = matrixPages[0].length;
            int currentRowNum = matrixPages.length;
            
            if( (bindingType==BindingType.LEFT) || (bindingType==BindingType.RIGHT) )
            {
                if(currentRowNum >= currentColNum)
                {
                    matrixPages = foldRowsDown(matrixPages);
                }
                else
                {
                    if(bindingType==BindingType.LEFT){
                        matrixPages = foldColumnRight(matrixPages);
                    }else if(bindingType==BindingType.RIGHT){
                        matrixPages = foldColumnLeft(matrixPages);
                    }
                }
            }
            if( (bindingType==BindingType.DOWN) || (bindingType==BindingType.UP) )
            {
                if(currentColNum >= currentRowNum)
                {
                    matrixPages = foldColumnLeft(matrixPages);
                }
                else
                {
                    if(bindingType==BindingType.DOWN){
                        matrixPages = foldRowsUp(matrixPages);
                    }else if(bindingType==BindingType.UP){
                        matrixPages = foldRowsDown(matrixPages);
                    }
                }
            }
        }
        
        return matrixPages;
    }
    
    /**
     * Fills a 2x2 UP-bound template: the columns fold left to 2x1, then the rows fold down to 1x1.
     */
    public static void main(String[] args) {
        int row = 2;
        int col = 2;
        
        BindingType bindingType = BindingType.UP;
        
        PageInfo[][] signatureFrontPages = new PageInfo[row][col];
        PageInfo[][] signatureBackPages  = new PageInfo[row][col];
        
        TemplateFoldUtil.fillFoldedTemplatePagination(col, row, bindingType, signatureFrontPages, signatureBackPages);
        
        int i=0;
    }
  
}
