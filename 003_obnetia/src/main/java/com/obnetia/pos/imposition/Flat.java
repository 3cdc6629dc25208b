/*
 * Holds one printed side of a sheet as a grid of pages indexed [row][col] plus an array of marks.
 * The grid is allocated by initPagesCount and then filled cell by cell with setPage, or replaced
 * whole by setPages. getMinPage and getMaxPage scan the grid by booklet number, then page number,
 * skipping pages whose type is "EltezoBlankPage". clone copies the side, its grid size and each
 * page and mark.
 */
package com.obnetia.pos.imposition;

/**
 * This class defines Flat object.<p>
 * 
 * Flat is one side of one sheet.<br>
 * There can be as much as two sides for a sheet, the sides are stored in pre-defined order:
 * FRONT side first than BACK side.
 * 
 */
public class Flat implements Cloneable
{
	public static final int FRONT = 0;
	public static final int BACK  = 1;
	
	
	public int getFlatSide()
	{
		return flatSide;
	}
	
	public Mark[] getMarks()
	{
		return marks;
	}

	public Page[][] getPages()
	{
		return pages;
	}

	public void setFlatSide( int flatSide )
	{
		//BackPage == 1; FrontPage == 0;
		if(flatSide > 1 && flatSide < 0)
			throw new IllegalArgumentException("IllegalArgument: 'flatSide == "+flatSide);
		this.flatSide = flatSide;
	}
	
	public void setMarks( Mark[] modelMarks )
	{
		this.marks = modelMarks;
	}

	public void setPages( Page[][] pages )
	{
		this.pages = pages;
	}
	
	/**
	 * The grid must already exist through initPagesCount or setPages, or this throws on a null
	 * array.
	 */
	public void setPage(Page modelPages, int row, int col)
	{
		pages[row][col] = modelPages;
	}
	
	public void initPagesCount(int rowNum, int colNum)
	{
		this.rowNum = rowNum;
		this.colNum = colNum;
		this.pages = new Page[rowNum][colNum];
	}
	
	/**
	 * Existing marks keep their order and the added ones follow, so 2 existing plus 3 added gives
	 * 5; with no marks yet, the given array itself is kept.
	 */
	public void addMarks( Mark[] addedMarks )
	{
		if( marks != null )
		{
			Mark[] newMarks = new Mark[marks.length + addedMarks.length];
			
			int index = 0;
			for( int i=0; i<marks.length; i++ )
			{
				newMarks[index] = marks[i];
				index++;
			}
			
			for( int i=0; i<addedMarks.length; i++ )
			{
				newMarks[index] = addedMarks[i];
				index++;
			}
			
			marks = newMarks;
		}
		else
		{
			marks = addedMarks;
		}
	}
	
	/**
	 * Each row is scanned to the length of row 0; a lower booklet wins, and within one booklet a
	 * lower page number wins, so booklet 1 page 4 gives way to booklet 1 page 2 or booklet 0 page
	 * 9.
	 */
	public Page getMinPage()
	{
		Page minPage = null;
		
		if(pages != null)
		{
			for(int row = 0; row < pages.length; row++)
			{
				for(int col = 0; col < pages[0].length; col++)
				{
					if(minPage == null && pages[row][col].getPageType() != "EltezoBlankPage")
					{
						minPage = pages[row][col];
					}
					else if(minPage != null && 
							((pages[row][col].getPageType() != "EltezoBlankPage" &&
									minPage.getBookletNum() > pages[row][col].getBookletNum()) ||
							 (minPage.getBookletNum() == pages[row][col].getBookletNum() && 
									minPage.getPageNum() > pages[row][col].getPageNum() &&
									pages[row][col].getPageType() != "EltezoBlankPage") ))
					{
						minPage = pages[row][col];
					}
				}
			}
		}
		return minPage;
	}
	
	/**
	 * Mirrors getMinPage with higher booklet, then higher page number, winning; returns null when
	 * the grid is null or holds only blank pages.
	 */
	public Page getMaxPage()
	{
		Page maxPage = null;

		if(pages != null)
		{
			for(int row = 0; row < pages.length; row++)
			{
				for(int col = 0; col < pages[0].length; col++)
				{
					if(maxPage == null && pages[row][col].getPageType() != "EltezoBlankPage")
					{
						maxPage = pages[row][col];
					}
					else if(maxPage != null && 
							((pages[row][col].getPageType() != "EltezoBlankPage" &&
									maxPage.getBookletNum() < pages[row][col].getBookletNum()) || 
							 (maxPage.getBookletNum() == pages[row][col].getBookletNum() && 
									maxPage.getPageNum() < pages[row][col].getPageNum() &&
									pages[row][col].getPageType() != "EltezoBlankPage") ))
					{
						maxPage = pages[row][col];
					}
				}
			}
		}
		return maxPage;
	}
	
	public int getRowNum()
	{
		return rowNum;
	}

	public int getColNum()
	{
		return colNum;
	}
	
	/**
	 * Pages and marks must both be set, since their lengths are read without a null check.
	 */
	public Object clone()
	{
		Flat newFlat = new Flat();
		
		newFlat.setFlatSide(flatSide);
		newFlat.rowNum = rowNum;
		newFlat.colNum = colNum;
		
		//pages
		Page[][] newPages = new Page[pages.length][pages[0].length];
		for (int i = 0; i < pages.length; i++)
		{
			for (int j = 0; j < pages[i].length; j++)
			{
				newPages[i][j] = (Page)pages[i][j].clone();
			}
		}
		newFlat.setPages(newPages);
		
		//marks
		Mark[] newMarks = new Mark[marks.length];
		for (int j = 0; j < marks.length; j++)
		{
			newMarks[j] = (Mark)marks[j].clone();
		}
		newFlat.setMarks(newMarks);
		
		return newFlat;
	}

	/////////////////////////////////////////
	//Private Members
	/////////////////////////////////////////
	private int flatSide;
	private Page[][] pages;
	private Mark[] marks;
	/**
	 * Set only by initPagesCount and clone; setPages leaves them unchanged.
	 */
	private int rowNum;
	private int colNum;

}
