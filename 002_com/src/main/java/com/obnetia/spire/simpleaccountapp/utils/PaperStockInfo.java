/*
 * Holds one paper stock's description as text fields and its page counts as int fields, exposed
 * through matching setters and getters with no checks or derived values. Counts default to 0 and
 * text fields to null until set, so a reader cannot tell an unset count from a real zero.
 */
package com.obnetia.spire.simpleaccountapp.utils;

public class PaperStockInfo{
	private String m_paper_size;
	private String m_coating;
	private String m_weight;
	private String m_media_type;
	/**
	 * Paper Size Label for disp_val value
	 */
	private String m_paper_size_disp_val = null;

	private int m_inserts;

	/**
	 * Printed black-and-white and colour counts are kept apart from the purged counts below, and
	 * nothing here adds them into a total.
	 */
	private int m_b_w_pages;
	private int m_color_pages;

	private int m_purged_b_w_pages;
	private int m_purged_color_pages;

	private int m_blank_pages;

	public void setInserts(int inserts){
		m_inserts = inserts;
	}
	public void setPaperSize(String paper_size){
		m_paper_size = paper_size;
	}
	/**
	 * Stores the display label apart from the raw size set by setPaperSize, and neither setter
	 * touches the other.
	 */
	public void setPaperSizeDispVal(String paper_size_d_v){
		m_paper_size_disp_val = paper_size_d_v;
	}
	public void setWeight(String weight){
		m_weight = weight;
	}
	public void setMediaType(String media_type){
		m_media_type = media_type;
	}
	public void setCoating(String coating){
		m_coating = coating;
	}
	public void setBlankPages(int blank_pages){
		m_blank_pages = blank_pages;
	}
	public void setBlackWhitePages(int b_w_pages){
		m_b_w_pages = b_w_pages;
	}
	public void setColorPages(int color_pages){
		m_color_pages = color_pages;
	}
	public void setPurgedBWPages(int purged_pages){
		m_purged_b_w_pages = purged_pages;
	}
	public void setPurgedColorPages(int purged_pages){
		m_purged_color_pages = purged_pages;
	}

	public int getInserts(){
		return m_inserts;
	}
	public String getPaperSize(){
		return m_paper_size;
	}
	public String getPaperSizeDispVal(){
		return m_paper_size_disp_val;
	}
	public String getWeight(){
		return m_weight;
	}
	public String getMediaType(){
		return m_media_type;
	}
	public String getCoating(){
		return m_coating;
	}
	public int getBlankPages(){
		return m_blank_pages;
	}
	public int getBlackWhitePages(){
		return m_b_w_pages;
	}
	public int getColorPages(){
		return m_color_pages;
	}
	public int getPurgedBWPages(){
		return m_purged_b_w_pages;
	}
	public int getPurgedColorPages(){
		return m_purged_color_pages;
	}
}
