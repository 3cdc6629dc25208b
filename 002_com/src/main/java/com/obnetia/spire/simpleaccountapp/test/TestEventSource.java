/*
 * Simulates an accounting feed on a background thread. Once a listener is registered and start is
 * called, five batches of fifteen made-up AccountInfo records are sent through takeMessages, one
 * second apart. The final batch ends with the processing-done marker, and finishLoading is called
 * after the loop.
 */
package com.obnetia.spire.simpleaccountapp.test;

import com.obnetia.spire.simpleaccountapp.utils.AccountInfo;
import com.obnetia.spire.simpleaccountapp.utils.AccountingConstants;
import com.obnetia.spire.simpleaccountapp.utils.PaperStockInfo;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * This class simulate source of accounting data
 */
public class TestEventSource implements Runnable{
	/** Listener for events*/
	private TestEventListener listener;
	/** delta of date change*/
	private int delta = 0;

	/** 
	 * Add Listener to receive messages. 
	 * @param l listener instance
	 */
	public void addListener(TestEventListener l){
		// Replaces any earlier listener, so only one listener receives messages.
		listener = l;
	}
	/**
	 * Create Thread to send messages
	 */
	public void start(){
		Thread t = new Thread(this);
		t.start();
	}
	/**
	 * Generation and simulation thread
	 */
	public void run(){
		for(int j = 0; j < 5; j++){
			try{
				// An interrupted or failed sleep is ignored and the batch is still built.
				Thread.sleep(1000);
			}catch(Exception ex){

			}
			// With no listener the batch is skipped and the day offset does not advance.
			if(listener != null){
				ArrayList accounts = new ArrayList();
				for(int i = 0; i < 15; i++){
					GregorianCalendar processing = new GregorianCalendar();
					processing.add(GregorianCalendar.DAY_OF_MONTH, delta);
					// The offset lives in a field and is never reset, so dates keep advancing
					// across batches: with a listener set throughout, record i of batch j is
					// 3*(15*j+i) days ahead, e.g. batch 1, record 2 is 51 days ahead.
					delta += 3;
					AccountInfo info = new AccountInfo();
					// Records 3, 6 and 9 of each batch get job type 6, and the rest keep the
					// default 0.
					if(i == 3 || i == 6 || i == 9){
						info.setJobType(6);
					}
					info.setAccount("vasya");
					info.setJobComments("comments");
					info.setJobSize(7005.);
					info.setJobTitle("CMY_Chart_A32");
					info.setPrintingTime(41);
					info.setProcessingTime(65);
					info.setRecepient("ku-ku");
					info.setSender("operator");
					info.setSets(5);
					String time_str = processing.get(GregorianCalendar.DAY_OF_MONTH) + "." +
									processing.get(GregorianCalendar.MONTH) + "." +
									processing.get(GregorianCalendar.YEAR);
					time_str = time_str + " " + processing.get(GregorianCalendar.HOUR_OF_DAY) + ":" +
									processing.get(GregorianCalendar.MINUTE) + ":" +
									processing.get(GregorianCalendar.SECOND);
					info.setStartedPrinting(time_str);
					info.setStartedProcess(time_str);
					info.setTotalPages(5);
					PaperStockInfo p_info = new PaperStockInfo();
					p_info.setBlackWhitePages(5);
					p_info.setCoating("coating");
					p_info.setColorPages(5);
					p_info.setInserts(0);
					p_info.setPaperSize("A4");
					p_info.setMediaType("Plain");
					p_info.setPurgedBWPages(0);
					p_info.setPurgedColorPages(0);
					p_info.setWeight("40-110");
					info.setMainPaperStock(p_info);
					accounts.add(info);
				}
				// The fifth batch gets the String marker as a sixteenth element, so that list
				// mixes AccountInfo and String objects.
				if(j == 4){
					accounts.add(AccountingConstants.ACCOUNTING_PROCESSING_DONE);
				}
				listener.takeMessages(accounts);
			}
		}
		if(listener != null){
			listener.finishLoading();
		}
	}
}
