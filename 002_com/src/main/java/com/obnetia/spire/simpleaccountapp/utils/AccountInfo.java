/*
 * Holds one job's accounting record as plain fields with setters and getters. The two start times
 * arrive as text and are parsed into Calendars using a single shared day.month.year
 * hour:minute:second pattern. Text that cannot be parsed leaves the current time instead. Unset
 * numbers stay 0, unset booleans false and unset references null.
 */
package com.obnetia.spire.simpleaccountapp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AccountInfo{
	/**
	 * Shared by every instance through convertToCalendar; its pattern fixes the text layout that
	 * the start-time setters expect.
	 */
	private static SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	private String m_job_title;
	private String m_sender;
	private String m_account;
	private String m_recepient;
	private String m_job_comments;
	private int m_processing_time;
	private int m_printing_time;
	private int m_sets;
	private int m_slip_sheets;
	private int m_total_pages;
	private double m_job_size;
	private Calendar m_started_process;
	private Calendar m_started_printing;
	/**
	 * Stays null until setMainPaperStock is called, and is stored by reference.
	 */
	private PaperStockInfo m_main_paper_stock;
	private int m_job_type;
	private boolean m_force_tray;

	public void setJobTitle(String job_title){
		m_job_title = job_title;
	}
	public void setSender(String sender){
		m_sender = sender;
	}
	public void setAccount(String account){
		m_account = account;
	}
	public void setRecepient(String recepient){
		m_recepient = recepient;
	}
	public void setJobComments(String job_comments){
		m_job_comments = job_comments;
	}
	public void setJobSize(double job_size){
		m_job_size = job_size;
	}
	public void setProcessingTime(int processing_time){
		m_processing_time = processing_time;
	}
	public void setPrintingTime(int printing_time){
		m_printing_time = printing_time;
	}
	public void setSets(int sets){
		m_sets = sets;
	}
	public void setTotalPages(int total_pages){
		m_total_pages = total_pages;
	}
	/**
	 * Only the parsed Calendar is kept, not the text, and getStartedProcess returns that same
	 * Calendar object, so changes made through it alter this record.
	 */
	public void setStartedProcess(String started_process){
		m_started_process = convertToCalendar(started_process);
	}
	public void setStartedPrinting(String started_printing){
		m_started_printing = convertToCalendar(started_printing);
	}
	public void setMainPaperStock(PaperStockInfo main_paper_stock){
		m_main_paper_stock = main_paper_stock;
	}

	public String getJobTitle(){
		return m_job_title;
	}
	public String getSender(){
		return m_sender;
	}
	public String getAccount(){
		return m_account;
	}
	public String getRecepient(){
		return m_recepient;
	}
	public String getJobComments(){
		return m_job_comments;
	}
	public double getJobSize(){
		return m_job_size;
	}
	public int getProcessingTime(){
		return m_processing_time;
	}
	public int getPrintingTime(){
		return m_printing_time;
	}
	public int getSets(){
		return m_sets;
	}
	public int getTotalPages(){
		return m_total_pages;
	}
	public Calendar getStartedProcess(){
		return m_started_process;
	}
	public Calendar getStartedPrinting(){
		return m_started_printing;
	}
	public PaperStockInfo getMainPaperStock(){
		return m_main_paper_stock;
	}
	private GregorianCalendar convertToCalendar(String date_time){
		// Starts at the current time, which is what gets returned when parsing fails.
		GregorianCalendar tmp = new GregorianCalendar();
		try{
			Date d = format.parse(date_time);
			// Only the parsed instant is copied in; the calendar keeps its default time zone and
			// locale.
			tmp.setTime(d);
		}catch(Exception e){
			// unparsable value leaves the current time
		}
		return tmp;
	}
	public int getJobType(){
		return m_job_type;
	}
	public void setJobType(int job_type){
		this.m_job_type = job_type;
	}
	public boolean isForceTray(){
		return m_force_tray;
	}
	public void setForceTray(boolean force_tray){
		this.m_force_tray = force_tray;
	}
	public int getSlipSheets(){
		return m_slip_sheets;
	}
	public void setSlipSheets(int slip_sheets){
		this.m_slip_sheets = slip_sheets;
	}
}
