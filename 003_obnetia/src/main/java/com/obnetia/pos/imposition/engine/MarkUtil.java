package com.obnetia.pos.imposition.engine;

import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.Flat;
import com.obnetia.pos.imposition.ImpositionInput;
import com.obnetia.pos.imposition.Layout;
import com.obnetia.pos.imposition.Mark;
import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.pos.imposition.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class that fills in the marks of a flat.
 */

public class MarkUtil
{
	/**
	 * Builds all marks for one flat and adds them in one call; fold marks come first, then crop
	 * marks, then the control strip, and that order is the order of the array handed to the flat.
	 */
	public static void fillMarksOutput(
			ImpositionInput intputData,
			double[] templateMargin,
			Layout layout,
			Flat flat,
			int startRow, 
			int startCol)
	{		
		CollectionType	collection	= intputData.getCollectionType();
		int 			rowNum 		= intputData.getTemplate().getRowNum();
		int 			colNum 		= intputData.getTemplate().getColNum();
		boolean 		isCropMark 	= intputData.isUseCropMarks();
		boolean 		isFold 		= intputData.isUseFoldMarks();
		boolean			isContrStrip = intputData.isUseContrStrip();
		// Fold mark numbering starts at 1 and is threaded through the four fold passes, so each
		// added fold mark gets the next number in down, left, right, up order.
		int 			foldNum 	= 1;
		
		List marksList = new ArrayList();

		// Fold marks are only placed for perfect or saddle collections, even when fold marks are
		// requested.
		if (isFold && (collection == CollectionType.PERFECT || collection == CollectionType.SADDLE))
		{
			foldNum = fillDownFoldMarkOutput(
					foldNum, marksList, flat, layout, 
					rowNum, colNum, templateMargin, startRow, startCol);

			foldNum = fillLeftFoldMarkOutput(
					foldNum, marksList, flat, layout, 
					rowNum, colNum, templateMargin, startRow, startCol);

			foldNum = fillRightFoldMarkOutput(
					foldNum, marksList, flat, layout, 
					rowNum, colNum, templateMargin, startRow, startCol);

			foldNum = fillUpFoldMarkOutput(
					foldNum, marksList, flat, layout, 
					rowNum, colNum, templateMargin, startRow, startCol);
		}
				
		if (isCropMark)
		{
			fillCornerCropMarksOutput(
					marksList, flat, layout, 
					rowNum, colNum, startRow, startCol);
			
			fillVerCropMarksOutput(
					marksList, flat, layout, 
					rowNum, colNum, startRow, startCol);
			
			fillHorCropMarksOutput(
					marksList, flat, layout, 
					rowNum, colNum, startRow, startCol);			
		}
		
		if (isContrStrip)
		{
			fillControlStripMarkOutput(
					marksList, flat, layout, templateMargin, startRow, startCol);
		}		
		
		// Nothing is added to the flat when no mark was produced.
		if (marksList.size() > 0)
		{
			int marksLen = marksList.size();
			Mark marksVec[] = new Mark[marksLen];
			for (int i = 0; i < marksLen; ++i)
			{
				marksVec[i] = (Mark)marksList.get(i);
			}

			flat.addMarks(marksVec);
		}
	}	
	
	/**
	 * Add crop marks at the four corners of the template area on the flat.
	 * A corner mark is added only if the page at that corner exists.
	 * @param marksList The list of marks to add the crop marks to.
	 * @param flat      The flat.
	 * @param layout    The layout.
	 * @param rowNum 	The row number of template.
	 * @param colNum 	The colunm number of template.
	 * @param startRow  The row number where the imposition starts.
	 * @param startCol  The column number where the imposition starts.
	 */
	private static void fillCornerCropMarksOutput(
			List marksList, 
			Flat flat, 
			Layout layout,
			int rowNum, 
			int colNum, 
			int startRow,
			int startCol)
	{		
		// Corners are taken at startRow/startCol and startRow + rowNum - 1 / startCol + colNum -
		// 1, so the template area must lie inside the page grid.
		Mark cornerMark;	
		
		// Top left corner
		
		Page leftTopPage = flat.getPages()[startRow][startCol];
		if (leftTopPage != null)
		{
			cornerMark = new Mark(Mark.CROP_TL);
			// A left or top mark sits outside the trim box, so its size is subtracted from the
			// trim offset; right or bottom marks start at trim offset plus cutting trim.
			cornerMark.setOffsetX(leftTopPage.getTrimOffset()[0] - Mark.CROP_TL.getSize()[0]);
			cornerMark.setOffsetY(leftTopPage.getTrimOffset()[1] - Mark.CROP_TL.getSize()[1]);			
			marksList.add(cornerMark);
		}
		
		// Bottom left corner
		
		Page leftBottomPage = flat.getPages()[startRow + rowNum - 1][startCol];			
		if (leftBottomPage != null)
		{
			cornerMark = new Mark(Mark.CROP_BL);
			cornerMark.setOffsetX(leftBottomPage.getTrimOffset()[0] - Mark.CROP_BL.getSize()[0]);
			cornerMark.setOffsetY(leftBottomPage.getTrimOffset()[1] + leftBottomPage.getCuttingTrim()[1]);			
			marksList.add(cornerMark);
		}
		
		// Top right corner
		
		Page rightTopPage = flat.getPages()[startRow][startCol + colNum - 1];
		if (rightTopPage != null)
		{
			cornerMark = new Mark(Mark.CROP_TR);
			cornerMark.setOffsetX(rightTopPage.getTrimOffset()[0] + rightTopPage.getCuttingTrim()[0]);
			cornerMark.setOffsetY(rightTopPage.getTrimOffset()[1] - Mark.CROP_TR.getSize()[1]);			
			marksList.add(cornerMark);
		}
		
		// Bottom right corner
		
		Page rightBottomPage = flat.getPages()[startRow + rowNum - 1][startCol + colNum - 1];
		if (rightBottomPage != null)
		{			
			cornerMark = new Mark(Mark.CROP_BR);
			cornerMark.setOffsetX(rightBottomPage.getTrimOffset()[0] + rightBottomPage.getCuttingTrim()[0]);
			cornerMark.setOffsetY(rightBottomPage.getTrimOffset()[1] + rightBottomPage.getCuttingTrim()[1]);			
			marksList.add(cornerMark);
		}	
	}	
	
	private static void fillVerCropMarksOutput(
			List marksList,
			Flat flat, Layout layout,
			int rowNum, int colNum, 
			int startRow, int startCol)
	{	
		Page vCropPage;	
		Mark vCropMark;	
		
		// Interior columns get marks on both edges: the left pair for every column but the first
		// and the right pair for every column but the last, since the outer corners come from the
		// corner marks.
		for (int i = 0; i < colNum; ++i)
		{
			// Left crop marks

			if (i > 0)
			{
				vCropPage = flat.getPages()[startRow][startCol + i];
				if (vCropPage != null)
				{
					vCropMark = new Mark(Mark.VERCROP_TL);
					vCropMark.setOffsetX(vCropPage.getTrimOffset()[0] - Mark.VERCROP_TL.getSize()[0]);
					vCropMark.setOffsetY(vCropPage.getTrimOffset()[1] - Mark.VERCROP_TL.getSize()[1]);			
					marksList.add(vCropMark);				
				}
				
				vCropPage = flat.getPages()[startRow + rowNum - 1][startCol + i];			
				if (vCropPage != null)
				{			
					vCropMark = new Mark(Mark.VERCROP_BL);
					// The left offset uses the size of the top-left vertical mark for the
					// bottom-left mark too.
					vCropMark.setOffsetX(vCropPage.getTrimOffset()[0] - Mark.VERCROP_TL.getSize()[0]);
					vCropMark.setOffsetY(vCropPage.getTrimOffset()[1] + vCropPage.getCuttingTrim()[1]);			
					marksList.add(vCropMark);
				}
			}
			
			// Right crop marks

			if (i < colNum - 1)
			{
				vCropPage = flat.getPages()[startRow][startCol + i];
				if (vCropPage != null)
				{
					vCropMark = new Mark(Mark.VERCROP_TR);
					vCropMark.setOffsetX(vCropPage.getTrimOffset()[0] + vCropPage.getCuttingTrim()[0]);
					vCropMark.setOffsetY(vCropPage.getTrimOffset()[1] - Mark.VERCROP_TR.getSize()[1]);			
					marksList.add(vCropMark);				
				}
				
				vCropPage = flat.getPages()[startRow + rowNum - 1][startCol + i];
				if (vCropPage != null)
				{
					vCropMark = new Mark(Mark.VERCROP_BR);
					vCropMark.setOffsetX(vCropPage.getTrimOffset()[0] + vCropPage.getCuttingTrim()[0]);
					vCropMark.setOffsetY(vCropPage.getTrimOffset()[1] + vCropPage.getCuttingTrim()[1]);			
					marksList.add(vCropMark);				
				}
			}
		}	
	}
	
	private static void fillHorCropMarksOutput(
			List marksList,
			Flat flat, Layout layout,
			int rowNum, int colNum, 
			int startRow, int startCol)
	{	 	
		Page hCropPage;	
		Mark hCropMark;	
		
		// Same scheme as the vertical marks, applied per row along the left and right template
		// columns.
		for (int i = 0; i < rowNum; ++i)
		{
			// Top crop marks
			if (i > 0)
			{
				hCropPage = flat.getPages()[startRow + i][startCol];
				if (hCropPage != null)
				{
					hCropMark = new Mark(Mark.HORCROP_TL);
					hCropMark.setOffsetX(hCropPage.getTrimOffset()[0] - Mark.HORCROP_TL.getSize()[0]);
					hCropMark.setOffsetY(hCropPage.getTrimOffset()[1] - Mark.HORCROP_TL.getSize()[1]);			
					marksList.add(hCropMark);				
				}
				
				hCropPage = flat.getPages()[startRow + i][startCol + colNum - 1];			
				if (hCropPage != null)
				{			
					hCropMark = new Mark(Mark.HORCROP_TR);
					hCropMark.setOffsetX(hCropPage.getTrimOffset()[0] + hCropPage.getCuttingTrim()[0]);
					hCropMark.setOffsetY(hCropPage.getTrimOffset()[1] - Mark.HORCROP_TR.getSize()[1]);			
					marksList.add(hCropMark);
				}
			}
			// Bottom crop marks
			if (i < rowNum - 1)
			{
				hCropPage = flat.getPages()[startRow + i][startCol];
				if (hCropPage != null)
				{
					hCropMark = new Mark(Mark.HORCROP_BL);
					hCropMark.setOffsetX(hCropPage.getTrimOffset()[0] - Mark.HORCROP_BL.getSize()[0]);
					hCropMark.setOffsetY(hCropPage.getTrimOffset()[1] + hCropPage.getCuttingTrim()[1]);			
					marksList.add(hCropMark);				
				}
				
				hCropPage = flat.getPages()[startRow + i][startCol + colNum - 1];
				if (hCropPage != null)
				{			
					hCropMark = new Mark(Mark.HORCROP_BR);
					hCropMark.setOffsetX(hCropPage.getTrimOffset()[0] + hCropPage.getCuttingTrim()[0]);
					hCropMark.setOffsetY(hCropPage.getTrimOffset()[1] + hCropPage.getCuttingTrim()[1]);			
					marksList.add(hCropMark);
				}
			}
		}
	}
	
	private static void fillControlStripMarkOutput(
			List marksList,
			Flat  flat, Layout layout,
			double[] margin,
			int startRow, int startCol)
	{
		// Only the flat whose imposition starts at row 0 and column 0 gets the control strip.
		if (startRow == 0 && startCol == 0)
		{
			// only add control strip for the first flat
			double[] paperSize = layout.getPaperSize();
			// The strip is placed only when the paper is wider than it and the margin is at least
			// as tall as it, then centred horizontally on the bottom edge of the paper; e.g. paper 500
			// wide, strip 200 gives an x offset of 150.
			if (paperSize[0] > Mark.CONTROL_STRIP_BR_X.getSize()[0] &&
				margin[1] >= Mark.CONTROL_STRIP_BR_X.getSize()[1])
			{
				Mark csMark = new Mark(Mark.CONTROL_STRIP_BR_X);
				csMark.setOffsetX(paperSize[0] / 2.0 - Mark.CONTROL_STRIP_BR_X.getSize()[0] / 2.0);
				csMark.setOffsetY(paperSize[1] - Mark.CONTROL_STRIP_BR_X.getSize()[1]);
				
				marksList.add(csMark);
			}
		}
	}	

	/**
	 * Add two-lines fold mark to the down side of the flat that will divide the forme 
	 * 
	 * @param flat 			 The flat to add fold mark
	 * @param layout 		 The layout
	 * @param startRow       The row number where the imposition starts.
	 * @param startCol       The column number where the imposition starts.
	 * 
	 * return Updated next value for fold mark name
	 */
	private static int fillDownFoldMarkOutput(
			int foldNum, List marksList, Flat flat, Layout layout,
			int rowNum, int colNum, double[] margin, int startRow, int startCol)
	{
		// One mark per pair of neighbouring pages in the first template row; a pair with a missing
		// page is skipped and does not use a number.
		for (int i = 0; i < colNum - 1; ++i)
		{
			Page srcPage = flat.getPages()[startRow][startCol + i];
			Page destPage = flat.getPages()[startRow][startCol + i + 1];

			if (srcPage != null && destPage != null)
			{
				Mark foldMark = Mark.getFoldMark(foldNum, OrientationType.DOWN);
				// The gap between the source's trimmed right edge and the next page's left trim;
				// the mark is centred in it, e.g. edge at 100, next page at 110, mark 4 wide gives
				// 103.
				double offsetDelta = destPage.getTrimOffset()[0] -
					(srcPage.getTrimOffset()[0] + srcPage.getCuttingTrim()[0]);
				
				double offsetX = srcPage.getTrimOffset()[0] +
					+ srcPage.getCuttingTrim()[0] 
					+ offsetDelta / 2 - foldMark.getSize()[0] / 2;
				
				foldMark.setOffsetX(offsetX);
				// Down marks sit on the paper edge at y 0.
				foldMark.setOffsetY(0);
				
				marksList.add(foldMark);
				foldNum++;
			}
		}
		return foldNum;
	}

	/**
	 * Add two-lines fold mark to the up side of the flat that will divide the forme 
	 * 
	 * @param flat 			 The flat to add fold mark
	 * @param layout 		 The layout
	 * @param rowNum 		 The number of row on the flat
	 * @param colNum 		 The number of column on the flat
	 * @param startRow       The row number where the imposition starts.
	 * @param startCol       The column number where the imposition starts.
	 * 
	 * return Updated next value for fold mark name
	 */
	private static int fillUpFoldMarkOutput(
			int foldNum, List marksList, Flat flat, Layout layout, 
			int rowNum, int colNum, double[] margin, int startRow, int startCol)
	{
		for (int i = 0; i < colNum - 1; ++i)
		{
			Page srcPage = flat.getPages()[startRow + rowNum - 1][startCol + i];
			Page destPage = flat.getPages()[startRow + rowNum - 1][startCol + i + 1];

			if (srcPage != null && destPage != null)
			{
				Mark foldMark = Mark.getFoldMark(foldNum, OrientationType.UP) ;
				double offsetDelta = destPage.getTrimOffset()[0] -
					(srcPage.getTrimOffset()[0] + srcPage.getCuttingTrim()[0]);
				
				double offsetX = srcPage.getTrimOffset()[0] +
					srcPage.getCuttingTrim()[0] 
					+ offsetDelta / 2 - foldMark.getSize()[0] / 2;
				
				foldMark.setOffsetX(offsetX);
				// Up marks sit against the far edge of the paper, in the last template row.
				foldMark.setOffsetY(layout.getPaperSize()[1] - foldMark.getSize()[1]);
				
				// The up mark is kept, and its number used, only if the margin is at least as tall
				// as the mark.
				if (margin[1] >= foldMark.getSize()[1])
				{
					marksList.add(foldMark);
					foldNum++;
				}
			}
		}
		return foldNum;
	}

	/**
	 * Add two-lines fold mark to the left side of the flat that will divide the forme 
	 * 
	 * @param flat 			 The flat to add fold mark
	 * @param layout 		 The layout
	 * @param rowNum 		 The number of row on the flat
	 * @param colNum 		 The number of column on the flat
	 * @param startRow       The row number where the imposition starts.
	 * @param startCol       The column number where the imposition starts.
	 * 
	 * return Updated next value for fold mark name
	 */
	private static int fillLeftFoldMarkOutput(
			int foldNum, List marksList, Flat flat, Layout layout,
			int rowNum, int colNum, double[] margin, int startRow, int startCol)
	{
		// Left marks use the last template column and sit against the paper's right end in x,
		// centred in the vertical gap between neighbouring rows.
		for (int i = 0; i < rowNum - 1; ++i)
		{
			Page srcPage = flat.getPages()[startRow + i][startCol + colNum - 1];
			Page destPage = flat.getPages()[startRow + i + 1][startCol + colNum - 1];

			if (srcPage != null && destPage != null)
			{
				Mark foldMark = Mark.getFoldMark(foldNum, OrientationType.LEFT) ;
				double offsetDelta = destPage.getTrimOffset()[1] -
					(srcPage.getTrimOffset()[1] + srcPage.getCuttingTrim()[1]);
				
				double offsetY = srcPage.getTrimOffset()[1] +
					srcPage.getCuttingTrim()[1] 
					+ offsetDelta / 2 - foldMark.getSize()[1] / 2;
				
				foldMark.setOffsetX(layout.getPaperSize()[0] - foldMark.getSize()[0]);
				foldMark.setOffsetY(offsetY);
				
				marksList.add(foldMark);
				foldNum++;
			}
		}
		return foldNum;
	}
	
	/**
	 * Add two-lines fold mark to the right side of the flat that will divide the forme 
	 * 
	 * @param flat 			 The flat to add fold mark
	 * @param layout 		 The layout
	 * @param rowNum 		 The number of row on the flat
	 * @param colNum 		 The number of column on the flat
	 * @param startRow       The row number where the imposition starts.
	 * @param startCol       The column number where the imposition starts.
	 * 
	 * return Updated next value for fold mark name
	 */
	private static int fillRightFoldMarkOutput(
			int foldNum, List marksList, Flat flat, Layout layout,
			int rowNum, int colNum, double[] margin, int startRow, int startCol)
	{
		// Right marks use the first template column and sit at x 0.
		for (int i = 0; i < rowNum - 1; ++i)
		{
			Page srcPage = flat.getPages()[startRow + i][startCol];
			Page destPage = flat.getPages()[startRow + i + 1][startCol];

			if (srcPage != null && destPage != null)
			{
				Mark foldMark = Mark.getFoldMark(foldNum, OrientationType.RIGHT);
				double offsetDelta = destPage.getTrimOffset()[1] -
					(srcPage.getTrimOffset()[1] + srcPage.getCuttingTrim()[1]);
				
				double offsetY = srcPage.getTrimOffset()[1] +
					srcPage.getCuttingTrim()[1] 
					+ offsetDelta / 2 - foldMark.getSize()[1] / 2;
				
				foldMark.setOffsetX(0);
				foldMark.setOffsetY(offsetY);
				
				marksList.add(foldMark);
				foldNum++;
			}
		}
		return foldNum;
	}		
}
