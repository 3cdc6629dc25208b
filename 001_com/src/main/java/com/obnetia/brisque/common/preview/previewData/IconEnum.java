/*
 * Integer codes 0 to 12 for the preview icons. Page, layout and pack-layout icons each have ok,
 * empty-allocation and unavailable states, and mark icons have ok and missing states.
 */
package com.obnetia.brisque.common.preview.previewData;

/**
 * Indicates each supported preview icon.  
 */
public class IconEnum
{
	public static final int page_ok_icon             = 0;   
	public static final int page_impo_ok_icon        = 1;   
	public static final int page_pack_ok_icon        = 2; 
	public static final int page_empty_alloc_icon    = 3;   
	public static final int page_unavailable_icon    = 4; 
	public static final int layout_ok_icon           = 5; 
	public static final int layout_empty_alloc_icon  = 6;  
	public static final int layout_unavailable_icon  = 7;   
	public static final int mark_ok_icon             = 8;    
	public static final int mark_missing_icon        = 9;    
	/**
	 * The pack-layout codes start at 10, right after the mark codes, so all thirteen values stay
	 * unique.
	 */
	public static final int pack_layout_ok_icon             		= 10; 
	public static final int pack_layout_empty_alloc_icon    		= 11;   
	public static final int pack_layout_unavailable_icon    		= 12; 

	protected IconEnum()
	{
	}
}
