/*
 * Builds and checks imposition templates, which are grids of PageInfo cells for a front side and
 * an optional back side, where each cell holds a page sequence number and a head direction.
 * buildTemplate chooses a builder by collection type. Step-and-repeat and step-and-continue grids
 * are filled directly. Folded grids get their pagination from TemplateFoldUtil, and each cell's
 * head direction is then derived from the spine lines that SpineUtil finds, through
 * getSpineLocation and getPageHeadDirection. templateValidation runs a structure check before the
 * print-method and content checks, because the later checks index the grids without null tests.
 * The static m_rotate180SecondSide is read by the builders, the 90-degree rotation and the mirror
 * helpers, so changing it alters every later result.
 */
package com.obnetia.pos.imposition.template;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.ImpositionStatus;
import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.pos.imposition.engine.Engine;
import com.obnetia.pos.imposition.engine.SpineUtil;

import java.util.List;

public class TemplateBuilder 
{
	/**
	 * Public, static and mutable, so it is shared by every instance and every thread. When true,
	 * back-side cells are taken to have their rows flipped against the front:
	 * getTemplateMirrorPageLocation maps row r to rowNum-1-r, step-and-continue back pages come
	 * from the flipped front row, and back-side 90-degree rotation turns the other way. The value
	 * is read at each call, so setting it between calls changes later results.
	 */
	public static boolean m_rotate180SecondSide = true;

	/**
	 * Validate the template structure and content
	 * 
	 * @param template
	 * @return
	 */
	public ImpositionStatus templateValidation( Template template )
	{
		// Structure comes first because the content checks dereference every cell and call
		// getCollectionType() without null tests.
		ImpositionStatus res = templateStructureValidation( template );
		if ( res == ImpositionStatus.STATUS_OK )
		{			
			res = templateContentValidation( template );
		}
		
		return res;
	}
	
	/**
	 * Validate the template structure
	 * <pre>
	 *    1. Not null collect type and binding type
	 *    2. The row number and column number must > 0
	 *    3. Not null pages for the front and back side;  
	 * </pre>
	 * 
	 * @param template
	 * @return 
	 */
	private ImpositionStatus templateStructureValidation( Template template )
	{
		// Starts as invalid and is set to OK only once the sizes match. Only row 0 of each grid is
		// compared with colNum, so the other rows are assumed to have the same length.
		ImpositionStatus res = ImpositionStatus.TEMPLATE_INVALID_STRUCTURE;
		
		if ( template.getBindingType() != null && 
			 template.getCollectionType() != null && 
			 template.getSignatureFrontPages() != null )
		{
			int rowNum = template.getRowNum();
			int colNum = template.getColNum();
			if ( rowNum > 0 && colNum > 0 &&
				 template.getSignatureFrontPages().length == rowNum &&
				 template.getSignatureFrontPages()[0].length == colNum )
			{
				res = ImpositionStatus.STATUS_OK;
				
				// The break leaves only the inner loop, but nothing sets res back to OK, so one
				// null cell still makes the result invalid.
				for ( int r = 0; r < rowNum; r++ )
				{
					for ( int c = 0; c < colNum; c++ )
					{
						if ( template.getSignatureFrontPages()[r][c] == null )
						{
							res = ImpositionStatus.TEMPLATE_INVALID_STRUCTURE;
							break;
						}
					}
				}
				
				// A null back grid is accepted and treated as a single-sided template. A back grid
				// that is present must match the front's size exactly and must contain no null
				// cells.
				if ( template.getSignatureBackPages() != null &&
					 res == ImpositionStatus.STATUS_OK )
				{
					res = ImpositionStatus.TEMPLATE_INVALID_STRUCTURE;
					
					if ( template.getSignatureBackPages().length == rowNum &&
						 template.getSignatureBackPages()[0].length == colNum )
					{
						res = ImpositionStatus.STATUS_OK;
						
						for ( int r = 0; r < rowNum; r++ )
						{
							for ( int c = 0; c < colNum; c++ )
							{
								if ( template.getSignatureBackPages()[r][c] == null )
								{
									res = ImpositionStatus.TEMPLATE_INVALID_STRUCTURE;
									break;
								}
							}
						}
					}
				}				
			}
		}
		
		return res;
	}
	
	/**
	 * Validate the print method for the template
	 * 
	 * @param template
	 * @return
	 */
	private ImpositionStatus templatePrintMethodValidation( Template template )
	{
		ImpositionStatus res = ImpositionStatus.STATUS_OK;
		
		// getCollectionType() is known to be non-null here because the structure check ran first.
		// The collection type decides whether the template's simplex or duplex print method is
		// allowed.
		if ( template.getCollectionType().isEnablePrintMethod( template.isDuplexTemplate()) == false )
		{
			res = ImpositionStatus.TEMPLATE_INVALID_STRUCTURE;
		}
		
		return res;
	}
	
	/**
	 * Validate the template content
	 * <pre>
	 *    1. Validate the page numbers in the template
	 *    2. Validate the head direction for the pages in the template
	 * </pre>
	 * @param template
	 * @return 
	 */
	private ImpositionStatus templateContentValidation( Template template )
	{
		// The step and repeat and folded branches below run only when the print method is valid,
		// so a print method failure is kept for every collection type.
		ImpositionStatus res = templatePrintMethodValidation( template );
		
		// Only STEPREPEAT, SADDLE and PERFECT get content checks. Any other collection type passes
		// once its print method is accepted.
		if ( res == ImpositionStatus.STATUS_OK && template.getCollectionType() == CollectionType.STEPREPEAT )
		{
			res = templateStepRepeatContentValidation( template );
		}
		else if ( res == ImpositionStatus.STATUS_OK && ( template.getCollectionType() == CollectionType.SADDLE || 
				  template.getCollectionType() == CollectionType.PERFECT ) )
		{
			// Folded templates need at least one spine line. An empty list gives
			// TEMPLATE_INVALID_FOLD without any binding check.
			List spineList = SpineUtil.findSpineLine( template.getCollectionType(), template );
			if ( spineList.isEmpty() == false )
			{
				res = templateBindingValidation( template, spineList );
			}
			else
			{
				res = ImpositionStatus.TEMPLATE_INVALID_FOLD;
			}
		}

		return res;
	}
	
	/**
	 * Validate the template step and repeat content
	 * 
	 * @param template
	 * @return
	 */
	private ImpositionStatus templateStepRepeatContentValidation( Template template )
	{
		ImpositionStatus res = ImpositionStatus.STATUS_OK;
		
		// Each front cell must hold page 1 and, for duplex, each back cell must hold page 2. The
		// breaks leave only the inner loop, but res is never reset to OK, so a single wrong cell
		// fails the check.
		int rowNum = template.getRowNum();
		int colNum = template.getColNum();
		
		for ( int r = 0; r < rowNum; r++ )
		{
			for ( int c = 0; c < colNum; c++ )
			{
				if ( template.getSignatureFrontPages()[r][c].getPageSeq() != 1 )
				{
					res = ImpositionStatus.TEMPLATE_INVALID_PAGINATION;
					break;
				}
			}
		}
				
		if ( template.isDuplexTemplate() )
		{
			for ( int r = 0; r < rowNum; r++ )
			{
				for ( int c = 0; c < colNum; c++ )
				{
					if ( template.getSignatureBackPages()[r][c].getPageSeq() != 2 )
					{
						res = ImpositionStatus.TEMPLATE_INVALID_PAGINATION;
						break;
					}
				}
			}
		}
		
		return res;
	}
		
	/**
	 * Validate the template binding: the head direction of the front page with
	 * the smallest page sequence must match the direction required by the spine
	 * 
	 * @param template
	 * @param spineList
	 * @return
	 */
	private ImpositionStatus templateBindingValidation( Template template, List spineList )
	{
		ImpositionStatus res = ImpositionStatus.STATUS_OK;
		
		int[] rowIndex = new int[1];
		int[] colIndex = new int[1];
		
		// Fills rowIndex[0] and colIndex[0] with the front-side cell that holds the smallest page
		// sequence. The arrays are used as out-parameters.
		Engine.getTemplateSmallestPageSequence( 0, template, rowIndex, colIndex );
		boolean[] colSpine = new boolean[1];
		boolean[] spineAfter = new boolean[1];
		// Page sequence 1 is odd, so the cell counts as a first page and the HTH argument cannot
		// change the result. The required direction depends only on the spine's position relative
		// to that cell and on the binding type.
		OrientationType requiredHeadDirection = getPageHeadDirection( spineList, 1, colIndex[0], rowIndex[0], 0, template.getBindingType(), true );
		
		OrientationType headDirection = template.getSignatureFrontPages()[rowIndex[0]][colIndex[0]].getHeadDirection();		
		if ( requiredHeadDirection.equals( headDirection ) == false )
		{
			res = ImpositionStatus.TEMPLATE_INVALID_BINDING;
		}

		return res;
	}

	/**
	 * Rotate the template 90 degree
	 * @param template
	 * @return
	 */
	public Template rotateTemplateLayout90( Template template )
	{
		// Rows and columns swap. For example, a grid of 2 rows by 3 columns becomes 3 rows by 2
		// columns.
		int rowNum = template.getColNum();
		int colNum = template.getRowNum();
		
		// The result is a new Template with new PageInfo objects. The source template is only
		// read, through getPageNumAt and getPageOrientationAt.
		PageInfo[][] signatureFrontPages = new PageInfo[rowNum][colNum];
		PageInfo[][] signatureBackPages = null;
		if ( template.isDuplexTemplate() )
		{
			signatureBackPages = new PageInfo[rowNum][colNum];
		}
						
		for ( int col = 0; col < colNum; col++ )
		{
			for ( int row = 0; row < rowNum; row++ )
			{
				// Flat side 0 is the front side, 1 the back side
				int srcRow = colNum - (col + 1);
				int srcCol = row;
				int pageSeq = template.getPageNumAt( 0, srcRow, srcCol );
				OrientationType headDir = rotate90HeadDirection( template.getPageOrientationAt( 0, srcRow, srcCol ), 0 );
				signatureFrontPages[row][col] = new PageInfo( pageSeq, headDir );
										
				if ( signatureBackPages != null )
				{
					// Without the second side rotation the back page comes from the same source cell as the front page
					if ( m_rotate180SecondSide )
					{
						srcRow = col;
						srcCol = rowNum - (row + 1);
					}
					
					pageSeq = template.getPageNumAt( 1, srcRow, srcCol );
					headDir = rotate90HeadDirection( template.getPageOrientationAt( 1, srcRow, srcCol ), 1 );
					signatureBackPages[row][col] = new PageInfo( pageSeq, headDir );
				}
			}
		}

		// The binding type and the step-and-repeat flag are carried over unchanged, even though
		// the layout is turned.
		return new Template( rowNum, colNum, signatureFrontPages, signatureBackPages, template.getBindingType(), template.isStep_n_repeat(), template.getCollectionType() );
	}
	
	/**
	 * Build the template
	 * 
	 * @param colNum
	 * @param rowNum
	 * @param bindingType
	 * @param collectionType
	 * @param duplex
	 * @return
	 */
	public Template buildTemplate( int colNum, int rowNum, BindingType bindingType, CollectionType collectionType, boolean duplex )
	{
		// Defaults are HTH true, no 90-degree turn and no north-south turning. Note the argument
		// order: column count first, then row count.
		return buildTemplate( colNum, rowNum, bindingType, collectionType, duplex, true, false, false );
	}
	
	public Template buildTemplate( int colNum, int rowNum, BindingType bindingType, CollectionType collectionType, boolean duplex, boolean HTH )
	{
		return buildTemplate( colNum, rowNum, bindingType, collectionType, duplex, HTH, false, false );
	}
	
	/**
	 * Returns null for a collection type that none of the branches handle, and also when any
	 * builder throws. The exception is printed and not rethrown. Step builders ignore bindingType
	 * and always produce LEFT binding. The folded builder ignores duplex and always builds both
	 * sides.
	 */
	public Template buildTemplate( int colNum, int rowNum, BindingType bindingType, CollectionType collectionType, boolean duplex, boolean HTH, boolean rotate90, boolean impositionNorthSouth  )
	{
		Template resTemplate = null;
		
		try
		{
			// ZSORTING shares the step-and-repeat builder, which labels its result STEPREPEAT, so
			// the returned template does not record ZSORTING.
			if ( collectionType.equals( CollectionType.STEPREPEAT ) || 
				 collectionType.equals( CollectionType.ZSORTING ) )
			{
				resTemplate = buildStepAndRepeatTemplate( colNum, rowNum, m_rotate180SecondSide, rotate90, duplex, HTH, impositionNorthSouth );			
			}
			else if ( collectionType.equals( CollectionType.STEPCONTINUE ) )
			{
				resTemplate = buildStepAndContinueTemplate( colNum, rowNum, m_rotate180SecondSide, rotate90, duplex, HTH );			
			}
				
			if ( collectionType.equals( CollectionType.PERFECT ) || collectionType.equals( CollectionType.SADDLE ) )
			{
				resTemplate = buildFoldedTemplate( colNum, rowNum, bindingType, collectionType, HTH, rotate90 );
			}
		}
		catch ( Exception e )
		{
			resTemplate = null;
			e.printStackTrace();
		}
		
		return resTemplate;
	}
	
	/**
	 * Build a step and repeat template: every front cell holds page 1,
	 * every back cell holds page 2
	 */
	protected Template buildStepAndRepeatTemplate( int colNum, int rowNum, boolean rotate180SecondSide, boolean rotated, boolean duplex, boolean HTH, boolean impositionNorthSouth )
	{
		// Head directions are computed from the flags before the sizes are swapped. When rotated,
		// colNum and rowNum are exchanged, so the grid is built already transposed.
		PageInfo[][] signatureFrontPages = null;
		PageInfo[][] signatureBackPages = null;
		
		// Build the front side
		OrientationType headDirection = getFrontSideHeadDirection( rotate180SecondSide, rotated, duplex, HTH );
		
		if ( rotated == true )
		{
			int tmp = colNum;
			colNum = rowNum;
			rowNum = tmp;
		}
		
		signatureFrontPages = new PageInfo[rowNum][colNum];
		// Each cell gets its own copy made from frontPage, so a later change to one cell's
		// PageInfo does not affect the others.
		PageInfo frontPage = new PageInfo( 1, headDirection );
		for ( int row = 0; row < rowNum; row++ )
		{
			for ( int col = 0; col < colNum; col++ )
			{
				// rowNum and colNum are passed after the swap. North-south turning affects only
				// 2-cell grids, where one cell gets the opposite head direction.
				if ( impositionNorthSouth == true && isNorthSouthIndex( colNum, rowNum, row, col, rotate180SecondSide, 0 ) )
				{
					signatureFrontPages[row][col] = new PageInfo( 1, rotate180HeadDirection( headDirection ) );
				}
				else
				{
					signatureFrontPages[row][col] = new PageInfo( frontPage );
				}
			}
		}
		
		// Build the back side
		if ( duplex == true )
		{
			signatureBackPages = new PageInfo[rowNum][colNum];
			// The back side's head direction depends on the rotation, HTH and the second-side
			// flag, worked out in getBackSideHeadDirection.
			headDirection = getBackSideHeadDirection( rotate180SecondSide, rotated, duplex, HTH );
			
			PageInfo backPage = new PageInfo( 2, headDirection );			
			for ( int row = 0; row < rowNum; row++ )
			{
				for ( int col = 0; col < colNum; col++ )
				{
					if ( impositionNorthSouth == true && isNorthSouthIndex( colNum, rowNum, row, col, rotate180SecondSide, 1 ) )
					{
						signatureBackPages[row][col] = new PageInfo( 2, rotate180HeadDirection( headDirection ) );
					}
					else
					{					
						signatureBackPages[row][col] = new PageInfo( backPage );
					}
				}
			}		
		}	
		
		return new Template( rowNum, colNum, signatureFrontPages, signatureBackPages, BindingType.LEFT, true, CollectionType.STEPREPEAT );
	}
	
	/**
	 * Judge the index is north or south index
	 * @param colNum
	 * @param rowNum
	 * @param row
	 * @param col
	 * @param rotate180SecondSide
	 * @param flatSide
	 * @return
	 */
	private static boolean isNorthSouthIndex( int colNum, int rowNum, int row, int col, boolean rotate180SecondSide, int flatSide )
	{
		// True only when the grid has exactly 2 cells. On the front, or when the back is not
		// row-flipped, the chosen cell is (0,0). On a row-flipped back, a 1x2 grid keeps (0,0),
		// because flipping a single row changes nothing, while a 2x1 grid uses (1,0), the cell
		// that (0,0) maps to when rows are flipped.
		boolean isNorthSouthIndex = false;
		
		if ( rowNum * colNum == 2 )
		{
			if ( flatSide == 0 || rotate180SecondSide == false )		
			{
				if ( row == 0 && col == 0 )
				{
					isNorthSouthIndex = true;
				}
			}
			else 
			{
				if ( rowNum == 1 && row == 0 && col == 0 )
				{
					isNorthSouthIndex = true;
				}
				else if ( colNum == 1 && row == 1 && col == 0 )
				{
					isNorthSouthIndex = true;
				}
			}
		}
	
		return isNorthSouthIndex;
	}
	
	/**
	 * Build a step and continue template: front pages are numbered row by row,
	 * each back page holds the page following its front counterpart
	 */
	protected Template buildStepAndContinueTemplate( int colNum, int rowNum, boolean rotate180SecondSide, boolean rotated, boolean duplex, boolean HTH )
	{
		PageInfo[][] signatureFrontPages = null;
		PageInfo[][] signatureBackPages = null;

		OrientationType headDirection = getFrontSideHeadDirection( rotate180SecondSide, rotated, duplex, HTH );
		
		if ( rotated == true )
		{
			int tmp = colNum;
			colNum = rowNum;
			rowNum = tmp;
		}
		
		// Front pages are numbered row by row. Duplex steps by 2, leaving each even number for the
		// back of the same cell. For example, 3 rows by 2 columns in duplex gives the front rows
		// [1,3], [5,7], [9,11], and simplex gives [1,2], [3,4], [5,6].
		signatureFrontPages = new PageInfo[rowNum][colNum];
		int pageIndex = 1;
		
		for ( int row = 0; row < rowNum; row++ )
		{
			for ( int col = 0; col < colNum; col++ )
			{
				signatureFrontPages[row][col] = new PageInfo( pageIndex, headDirection );
				if ( duplex == true )
				{
					pageIndex += 2;
				}
				else
				{
					pageIndex++;
				}
			}
		}
		
		if ( duplex == true )
		{
			signatureBackPages = new PageInfo[rowNum][colNum];
			headDirection = getBackSideHeadDirection( rotate180SecondSide, rotated, duplex, HTH );
			
			for ( int row = 0; row < rowNum; row++ )
			{
				for ( int col = 0; col < colNum; col++ )
				{
					// With the row flip, back[row][col] takes the front page from the mirrored row
					// plus one. For the 3x2 example, the back rows become [10,12], [6,8], [2,4].
					// Without the flip, each back cell is simply its own front page plus one.
					if ( rotate180SecondSide == true )
					{
						signatureBackPages[row][col] = new PageInfo( signatureFrontPages[rowNum - (row + 1)][col].getPageSeq() + 1, headDirection );
					}
					else
					{
						signatureBackPages[row][col] = new PageInfo( signatureFrontPages[row][col].getPageSeq() + 1, headDirection );
					}
				}
			}	
		}
	
		return new Template( rowNum, colNum, signatureFrontPages, signatureBackPages, BindingType.LEFT, true, CollectionType.STEPCONTINUE );
	}
	
	/**
	 * Build a folded template and rotate it 90 degree if requested
	 * 
	 * @param colNum
	 * @param rowNum
	 * @param bindingType
	 * @param collectionType
	 * @param HTH
	 * @param rotate90
	 * @return
	 */
	protected Template buildFoldedTemplate( int colNum, int rowNum, BindingType bindingType, CollectionType collectionType, boolean HTH, boolean rotate90 )
	{
		Template resTemplate = null;
		
		
		// Both sides are always allocated. Pagination must be filled before
		// updateTemplateHeadDirection runs, because that step reads getPageSeq from each cell and
		// sets the head direction on those same objects.
		PageInfo[][] signatureFrontPages = new PageInfo[rowNum][colNum];
		PageInfo[][] signatureBackPages = new PageInfo[rowNum][colNum];
		
		TemplateFoldUtil.fillFoldedTemplatePagination( colNum, rowNum, bindingType, signatureFrontPages, signatureBackPages );
		updateTemplateHeadDirection( colNum, rowNum, bindingType, collectionType, signatureFrontPages, signatureBackPages, HTH  );
		
		resTemplate = new Template( rowNum, colNum, signatureFrontPages, signatureBackPages, bindingType, false, collectionType );
		// The turn is applied to the finished template, so it also depends on
		// m_rotate180SecondSide through rotateTemplateLayout90.
		if ( rotate90 == true )
		{
			resTemplate = rotateTemplateLayout90( resTemplate );
		}
		
		return resTemplate;
	}
	
	/**
	 * Update template head direction for each page based on the position of the spine
	 * 
	 * @param colNum
	 * @param rowNum
	 * @param bindingType
	 * @param collectionType
	 * @param signatureFrontPages
	 * @param signatureBackPages
	 */
	protected void updateTemplateHeadDirection( int colNum, int rowNum, BindingType bindingType, CollectionType collectionType, PageInfo[][] signatureFrontPages, PageInfo[][] signatureBackPages, boolean HTH )
	{
		// Spine lines are computed from the grid size, binding and collection type only, not from
		// the pages. The same list serves every cell on both sides.
		List spineList = SpineUtil.findSpineLineForValidTemplate( collectionType, rowNum, colNum, bindingType, true );
		
		for ( int row = 0; row < rowNum; row++ )
		{
			for ( int col = 0; col < colNum; col++ )
			{
				PageInfo page = signatureFrontPages[row][col];
				// The head direction is changed in place on the PageInfo objects inside the
				// caller's arrays.
				OrientationType head = getPageHeadDirection( spineList, page.getPageSeq(), col, row, 0, bindingType, HTH  );
				page.setHeadDirection( head );
				
				page = signatureBackPages[row][col];
				head = getPageHeadDirection( spineList, page.getPageSeq(), col, row, 1, bindingType, HTH  );
				page.setHeadDirection( head );
			}
		}
	}
	
	/**
	 * Get the page head direction
	 *
	 * @param col
	 * @param row
	 * @param bindingType
	 * @return
	 */
	protected OrientationType getPageHeadDirection( List spineList, int pageSeq, int col, int row, int flatSide, BindingType bindingType, boolean HTH )
	{
		OrientationType resOrientationType = null;
		
		// The flags start false. If getSpineLocation finds no spine next to the cell, the cell
		// falls into the last case, which is treated as a spine before the row.
		boolean[] colSpine = new boolean[1];
		boolean[] spineAfter = new boolean[1];
		getSpineLocation( spineList, col, row, colSpine, spineAfter );
		// Odd sequences count as first pages. For UP and DOWN binding, even pages flip only when
		// HTH is false. For LEFT and RIGHT binding, even pages flip only when HTH is true. For
		// example, with LEFT binding and a spine just after the column, page 1 gets DOWN and page
		// 2 gets UP with HTH, or DOWN without it.
		boolean first = ( pageSeq % 2 ) != 0 ? true : false;
		
		if ( bindingType == BindingType.UP )
		{
			if ( colSpine[0] == true && spineAfter[0] == true )
			{
				resOrientationType = OrientationType.RIGHT;
				if ( first == false && HTH == false )
				{
					resOrientationType = OrientationType.LEFT;
				}
			}
			else if ( colSpine[0] == true && spineAfter[0] == false )
			{
				resOrientationType = OrientationType.LEFT;
				if ( first == false && HTH == false )
				{
					resOrientationType = OrientationType.RIGHT;
				}
			}
			else if ( colSpine[0] == false && spineAfter[0] == true )
			{
				resOrientationType = OrientationType.DOWN;
				if ( first == false && HTH == false )
				{
					resOrientationType = OrientationType.UP;
				}
			}
			else if ( colSpine[0] == false && spineAfter[0] == false )
			{
				resOrientationType = OrientationType.UP;
				if ( first == false && HTH == false )
				{
					resOrientationType = OrientationType.DOWN;
				}
			}
		}
		else if ( bindingType == BindingType.DOWN )
		{
			if ( colSpine[0] == true && spineAfter[0] == true )
			{
				resOrientationType = OrientationType.LEFT;
				if ( first == false && HTH == false )
				{
					resOrientationType = OrientationType.RIGHT;
				}
			}
			else if ( colSpine[0] == true && spineAfter[0] == false )
			{
				resOrientationType = OrientationType.RIGHT;
				if ( first == false && HTH == false )
				{
					resOrientationType = OrientationType.LEFT;
				}
			}
			else if ( colSpine[0] == false && spineAfter[0] == true )
			{
				resOrientationType = OrientationType.UP;
				if ( first == false && HTH == false )
				{
					resOrientationType = OrientationType.DOWN;
				}
			}
			else if ( colSpine[0] == false && spineAfter[0] == false )
			{
				resOrientationType = OrientationType.DOWN;
				if ( first == false && HTH == false )
				{
					resOrientationType = OrientationType.UP;
				}
			}
		}
		else if ( bindingType == BindingType.LEFT )
		{
			if ( colSpine[0] == true && spineAfter[0] == true )
			{
				resOrientationType = OrientationType.DOWN;
				if ( first == false && HTH == true )
				{
					resOrientationType = OrientationType.UP;
				}
			}
			else if ( colSpine[0] == true && spineAfter[0] == false )
			{
				resOrientationType = OrientationType.UP;
				if ( first == false && HTH == true )
				{
					resOrientationType = OrientationType.DOWN;
				}
			}
			else if ( colSpine[0] == false && spineAfter[0] == true )
			{
				resOrientationType = OrientationType.LEFT;
				if ( first == false && HTH == true )
				{
					resOrientationType = OrientationType.RIGHT;
				}
			}
			else if ( colSpine[0] == false && spineAfter[0] == false )
			{
				resOrientationType = OrientationType.RIGHT;
				if ( first == false && HTH == true )
				{
					resOrientationType = OrientationType.LEFT;
				}
			}
		}
		else if ( bindingType == BindingType.RIGHT )
		{
			if ( colSpine[0] == true && spineAfter[0] == true )
			{
				resOrientationType = OrientationType.UP;
				if ( first == false && HTH == true )
				{
					resOrientationType = OrientationType.DOWN;
				}
			}
			else if ( colSpine[0] == true && spineAfter[0] == false )
			{
				resOrientationType = OrientationType.DOWN;
				if ( first == false && HTH == true )
				{
					resOrientationType = OrientationType.UP;
				}
			}
			else if ( colSpine[0] == false && spineAfter[0] == true )
			{
				resOrientationType = OrientationType.RIGHT;
				if ( first == false && HTH == true )
				{
					resOrientationType = OrientationType.LEFT;
				}
			}
			else if ( colSpine[0] == false && spineAfter[0] == false )
			{
				resOrientationType = OrientationType.LEFT;
				if ( first == false && HTH == true )
				{
					resOrientationType = OrientationType.RIGHT;
				}
			}
		}
		
		// Null when the binding type is none of the four handled values.
		return resOrientationType;
	}
	
	
	/**
	 * Get the spine location
	 * 
	 * @param spineList
	 * @param col
	 * @param row
	 * @param colSpine
	 * @param spineAfter
	 */
	protected void getSpineLocation( List spineList, int col, int row, boolean[] colSpine, boolean[] spineAfter )
	{
		// The checks run in a fixed order: a spine after the column, then before the column, then
		// after the row, then before the row. The first match wins, so a cell next to both a
		// column spine and a row spine is classed by the column spine. When nothing matches, the
		// arrays are left as they were.
		if ( SpineUtil.isSpineJustAfterColumn( spineList, col ) )
		{
			colSpine[0] = true;
			spineAfter[0] = true;
		}
		else if ( SpineUtil.isSpineJustBeforeColumn( spineList, col ) )
		{
			colSpine[0] = true;
			spineAfter[0] = false;
		}
		else if ( SpineUtil.isSpineJustAfterRow( spineList, row ) )
		{
			colSpine[0] = false;
			spineAfter[0] = true;
		}
		else if ( SpineUtil.isSpineJustBeforeRow( spineList, row ) )
		{
			colSpine[0] = false;
			spineAfter[0] = false;
		}
	}
	
	/**
	 * Get to front side head direction
	 * @param rotate180SecondSide
	 * @param rotated
	 * @param duplex
	 * @param HTH
	 * @return
	 */
	protected OrientationType getFrontSideHeadDirection( boolean rotate180SecondSide, boolean rotated, boolean duplex, boolean HTH )
	{		
		// Only the rotated flag matters here. The result is UP, or RIGHT when rotated, and the
		// other arguments do not change it.
		OrientationType headDirection = OrientationType.UP;
		
		if ( rotated == true )
		{
			headDirection = OrientationType.RIGHT;
		}
		
		return headDirection;
	}
	
	/**
	 * Get to back side head direction
	 * @param rotate180SecondSide
	 * @param rotated
	 * @param duplex
	 * @param HTH
	 * @return
	 */
	protected OrientationType getBackSideHeadDirection( boolean rotate180SecondSide, boolean rotated, boolean duplex, boolean HTH )
	{		
		OrientationType headDirection = OrientationType.UP;
		
		// When rotated, the back side gets RIGHT with HTH and LEFT without it. When not rotated,
		// it gets UP when HTH differs from the second-side flag and DOWN when they are equal. The
		// duplex argument does not affect the result.
		if ( rotated == true && HTH == true )
		{
			headDirection = OrientationType.RIGHT;
		}
		else if ( rotated == true && HTH == false )
		{
			headDirection = OrientationType.LEFT;
		}
		else if ( ( ( rotated == false && HTH == false && rotate180SecondSide == true ) ||
			        ( rotated == false && HTH == true ) && rotate180SecondSide == false ) )
		{
			headDirection = OrientationType.UP;
		}
		else if ( ( ( rotated == false && HTH == true && rotate180SecondSide == true ) ||
				   ( rotated == false && HTH == false && rotate180SecondSide == false ) ) )
		{
			headDirection = OrientationType.DOWN;
		}
		
		return headDirection;
	}
	
	/**
	 * Rotate the page head direction 90 degree
	 * @param headDirection
	 * @return
	 */
	protected OrientationType rotate90HeadDirection( OrientationType headDirection, int flatSide )
	{
		OrientationType resHeadDirection = null;
		
		// The front side, or any side when there is no second-side flip, turns clockwise: UP to
		// RIGHT to DOWN to LEFT to UP. A flipped back side turns counterclockwise, matching the
		// cell mapping in rotateTemplateLayout90, which reads the same flag.
		if ( flatSide == 0 || m_rotate180SecondSide == false )
		{
			if ( headDirection.equals( OrientationType.UP ) )
			{
				resHeadDirection = OrientationType.RIGHT;
			}
			else if ( headDirection.equals( OrientationType.RIGHT ) )
			{
				resHeadDirection = OrientationType.DOWN;
			}
			else if ( headDirection.equals( OrientationType.DOWN ) )
			{
				resHeadDirection = OrientationType.LEFT;
			}
			else if ( headDirection.equals( OrientationType.LEFT ) )
			{
				resHeadDirection = OrientationType.UP;
			}
		}
		else 
		{
			if ( headDirection.equals( OrientationType.UP ) )
			{
				resHeadDirection = OrientationType.LEFT;
			}
			else if ( headDirection.equals( OrientationType.RIGHT ) )
			{
				resHeadDirection = OrientationType.UP;
			}
			else if ( headDirection.equals( OrientationType.DOWN ) )
			{
				resHeadDirection = OrientationType.RIGHT;
			}
			else if ( headDirection.equals( OrientationType.LEFT ) )
			{
				resHeadDirection = OrientationType.DOWN;
			}
		}
		
		return resHeadDirection;
	}
	
	/**
	 * Rotate the page head direction 180 degree
	 * @param headDirection
	 * @return
	 */
	protected OrientationType rotate180HeadDirection( OrientationType headDirection )
	{
		OrientationType resHeadDirection = null;
		
		// Each direction maps to its opposite. Any other value gives null.
		if ( headDirection.equals( OrientationType.UP ) )
		{
			resHeadDirection = OrientationType.DOWN;
		}
		else if ( headDirection.equals( OrientationType.RIGHT ) )
		{
			resHeadDirection = OrientationType.LEFT;
		}
		else if ( headDirection.equals( OrientationType.DOWN ) )
		{
			resHeadDirection = OrientationType.UP;
		}
		else if ( headDirection.equals( OrientationType.LEFT ) )
		{
			resHeadDirection = OrientationType.RIGHT;
		}
		
		return resHeadDirection;
	}	
	
	
	/**
	 * Get the second side head direction
	 * @param headDirection
	 * @param HTH
	 * @return
	 */
	public static OrientationType getSecondSideHeadDirection( OrientationType headDirection, boolean HTH )
	{
		OrientationType secondHeadDirection = OrientationType.UP;
		
		// Vertical heads flip when m_rotate180SecondSide differs from HTH. For example, UP with
		// the flag set and HTH false gives DOWN. Horizontal heads flip only when HTH is true,
		// whatever the flag. Any other input keeps the default UP.
		if ( ( headDirection == OrientationType.UP && m_rotate180SecondSide == true && HTH == false ) ||
			 ( headDirection == OrientationType.UP && m_rotate180SecondSide == false && HTH == true ) ||
			 ( headDirection == OrientationType.DOWN && m_rotate180SecondSide == true && HTH == true ) ||
			 ( headDirection == OrientationType.DOWN && m_rotate180SecondSide == false && HTH == false ) )
		{			
			secondHeadDirection = OrientationType.DOWN;
		}
		else if ( ( headDirection == OrientationType.DOWN && m_rotate180SecondSide == true && HTH == false ) ||
				  ( headDirection == OrientationType.DOWN && m_rotate180SecondSide == false && HTH == true ) ||
				  ( headDirection == OrientationType.UP && m_rotate180SecondSide == true && HTH == true ) ||
				  ( headDirection == OrientationType.UP && m_rotate180SecondSide == false && HTH == false ) )
		{			
			secondHeadDirection = OrientationType.UP;
		}
		else if ( ( headDirection == OrientationType.LEFT && HTH == true ) || 
				  ( headDirection == OrientationType.RIGHT && HTH == false ) )
		{			
			secondHeadDirection = OrientationType.RIGHT;
		}
		else if ( ( headDirection == OrientationType.RIGHT && HTH == true ) || 
				  ( headDirection == OrientationType.LEFT && HTH == false ) )
		{			
			secondHeadDirection = OrientationType.LEFT;
		}
		
		return secondHeadDirection;
	}
	
	/**
	 * Get the second side page sequence 
	 * 
	 * @param pageSeq
	 * @param orgPageSeq
	 * @param orgSecondPageSeq
	 * @return
	 */
	public static int getSecondSidePageSeq( int pageSeq, int orgPageSeq, int orgSecondPageSeq )
	{
		int secondPageSeq = 0;
		
		// The sign follows the original pair. If the original front sequence is larger, the result
		// is pageSeq+1, otherwise pageSeq-1. For example, originals 2 and 1 with pageSeq 6 give 7.
		// Equal originals give pageSeq-1.
		if ( orgPageSeq > orgSecondPageSeq )
		{
			secondPageSeq = pageSeq + 1;
		}
		else
		{
			secondPageSeq = pageSeq - 1;
		}
		
		return secondPageSeq;
	}
	
	/**
	 * Get the mirror page in the template
	 * @param template
	 * @param flatSide
	 * @param row
	 * @param col
	 * @return
	 */
	public static PageInfo getTemplateMirrorPage( Template template, int flatSide, int row, int col )
	{
		PageInfo pageInfo = null;
		
		int[] rowIndex = new int[1];
		int[] colIndex = new int[1];
		// The mirror cell is read from the opposite side: side 0 reads side 1, and any other value
		// reads side 0.
		getTemplateMirrorPageLocation( template, row, col, rowIndex, colIndex );
		
		if ( flatSide == 0 )
		{
			pageInfo = template.getPageInfo( 1, rowIndex[0], colIndex[0] );
		}
		else
		{
			pageInfo = template.getPageInfo( 0, rowIndex[0], colIndex[0] );
		}
		
		return pageInfo;
	}
	
	
	/**
	 * Get the location of the mirror page on the other side;
	 * the row is flipped when the second side is rotated 180 degree
	 * 
	 * @param template
	 * @param row
	 * @param col
	 * @param mirrowRow
	 * @param mirrowCol
	 */
	public static void getTemplateMirrorPageLocation( Template template, int row, int col, int[] mirrowRow, int[] mirrowCol )
	{
		int rowNum = template.getRowNum();
		
		// With the flag set, the row is flipped and the column is kept. For 3 rows, row 0 maps to
		// row 2 and row 1 maps to itself, the same pairing that buildStepAndContinueTemplate uses
		// for back pages.
		mirrowRow[0] = row;
		if ( m_rotate180SecondSide )
		{
			mirrowRow[0] = rowNum - ( row + 1 );
		}
	
		mirrowCol[0] = col;
	}
	
	/**
	 * Prints sample templates for a range of flag combinations. The first two numbers passed are
	 * the column count, then the row count.
	 */
	public static void main( String[] args )
	{
		TemplateBuilder templateBuilder = new TemplateBuilder();
		
		boolean duplex = true;
		boolean HTH = true;
		boolean rotate90 = false;
		Template SRTemplate1 = templateBuilder.buildTemplate( 2, 3, BindingType.LEFT, CollectionType.STEPREPEAT, duplex, HTH, rotate90, false );
		System.out.println( "STEPREPEAT duplex: " + duplex + ", HTH: " + HTH + ", rotate90: " + rotate90 );
		System.out.println( SRTemplate1.toString() );
		
		duplex = true;
		HTH = true;
		rotate90 = true;
		Template SRTemplate2 = templateBuilder.buildTemplate( 2, 3, BindingType.LEFT, CollectionType.STEPREPEAT, duplex, HTH, rotate90, false );
		System.out.println( "STEPREPEAT duplex: " + duplex + ", HTH: " + HTH + ", rotate90: " + rotate90 );
		System.out.println( SRTemplate2.toString() );
		
		duplex = true;
		HTH = true;
		rotate90 = false;
		Template SCTemplate1 = templateBuilder.buildTemplate( 2, 3, BindingType.LEFT, CollectionType.STEPCONTINUE, duplex, HTH, rotate90, false );
		System.out.println( "STEPCONTINUE duplex: " + duplex + ", HTH: " + HTH + ", rotate90: " + rotate90 );
		System.out.println( SCTemplate1.toString() );
		
		
		duplex = true;
		HTH = true;
		rotate90 = true;
		Template SCTemplate2 = templateBuilder.buildTemplate( 2, 3, BindingType.LEFT, CollectionType.STEPCONTINUE, duplex, HTH, rotate90, false );
		System.out.println( "STEPCONTINUE duplex: " + duplex + ", HTH: " + HTH + ", rotate90: " + rotate90 );
		System.out.println( SCTemplate2.toString() );
		
		
		duplex = false;
		HTH = true;
		rotate90 = true;
		Template SRTemplate3 = templateBuilder.buildTemplate( 4, 3, BindingType.LEFT, CollectionType.STEPREPEAT, duplex, HTH, rotate90, false );
		System.out.println( "STEPREPEAT duplex: " + duplex + ", HTH: " + HTH + ", rotate90: " + rotate90 );
		System.out.println( SRTemplate3.toString() );
		
		duplex = false;
		HTH = true;
		rotate90 = false;
		Template SCTemplate3 = templateBuilder.buildTemplate( 4, 3, BindingType.LEFT, CollectionType.STEPCONTINUE, duplex, HTH, rotate90, false );
		System.out.println( "STEPCONTINUE duplex: " + duplex + ", HTH: " + HTH + ", rotate90: " + rotate90 );
		System.out.println( SCTemplate3.toString() );
		
		// SCTemplate3 is simplex, so the turned copy also has no back grid.
		Template rotatedTemplate = templateBuilder.rotateTemplateLayout90( SCTemplate3 );
		System.out.println( "Rotate the template 90:" );
		System.out.println( rotatedTemplate.toString() );
		
		duplex = true;
		HTH = false;
		rotate90 = false;
		Template SRTemplate4 = templateBuilder.buildTemplate( 4, 3, BindingType.LEFT, CollectionType.STEPREPEAT, duplex, HTH, rotate90, false );
		System.out.println( "STEPREPEAT duplex: " + duplex + ", HTH: " + HTH + ", rotate90: " + rotate90 );
		System.out.println( SRTemplate4.toString() );
		
		duplex = true;
		HTH = false;
		rotate90 = false;
		Template SCTemplate4 = templateBuilder.buildTemplate( 4, 3, BindingType.LEFT, CollectionType.STEPCONTINUE, duplex, HTH, rotate90, false );
		System.out.println( "STEPCONTINUE duplex: " + duplex + ", HTH: " + HTH + ", rotate90: " + rotate90 );
		System.out.println( SCTemplate4.toString() );
		
		
		duplex = true;
		HTH = false;
		rotate90 = true;
		Template SRTemplate5 = templateBuilder.buildTemplate( 4, 3, BindingType.LEFT, CollectionType.STEPREPEAT, duplex, HTH, rotate90, false );
		System.out.println( "STEPREPEAT duplex: " + duplex + ", HTH: " + HTH + ", rotate90: " + rotate90 );
		System.out.println( SRTemplate5.toString() );
		
		duplex = true;
		HTH = false;
		rotate90 = true;
		Template SCTemplate5 = templateBuilder.buildTemplate( 4, 3, BindingType.LEFT, CollectionType.STEPCONTINUE, duplex, HTH, rotate90, false );
		System.out.println( "STEPCONTINUE duplex: " + duplex + ", HTH: " + HTH + ", rotate90: " + rotate90 );
		System.out.println( SCTemplate5.toString() );
	}
}
