/*
 * Reads the film cassettes of the device with the given logical name into ExposeMedia entries.
 * execute initialises configJNI by logical name and lists the cassettes. For each cassette it
 * builds an entry from its expose height, thickness, film left, vendor and type, with a fixed
 * capacity of 61.0.
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class ExposeMediaData implements ExecutionInterface 
{
	private String m_logicalName=null;
	private ExposeMedia[] mediaData ;
	private static final double MAX_PLOTTER_CASSETTE_CAPACITY = 61.0;
	
	public ExposeMediaData( String logicalName)
	{
		m_logicalName = logicalName ;
	}
 	public void execute() throws Exception
	{
		BLog log=new BLog(this);
		log.debug("MediaData.execute() start");
		configJNI cnf = new configJNI();
		log.debug("MediaData.execute() after new configJNI() ");
		log.debug("MediaData.execute() m_logicalName="+m_logicalName);
						
		cnf.InitByLogicalName(m_logicalName);
		log.debug("MediaData.execute() InitByLogicalName ");
		String[] casseteNames = cnf.getMediaList();
		printArray( "getMediaList" , casseteNames );
		/**
		 * If plotter not register - we can get null
		 */
		if( casseteNames == null || casseteNames.length == 0)
		{
			log.error("Can't get cassete info");
			return;
		}
		mediaData = new ExposeMedia[ casseteNames.length ];

		for ( int i = 0; i<mediaData.length; i++ )
		{
			String casette = casseteNames[ i ];
			double actual = cnf.getFilmInInputCassette( casette );
			// Height is the expose size and width is always 0.0, so getWidth and getPlateSize
			// report zero width for these entries.
			ExposeMedia media = new ExposeMedia( casette, 
				cnf.getMedExposeSizeH( casette ),
				0.0,
				cnf.getMediaThick( casette ),
				actual,
				MAX_PLOTTER_CASSETTE_CAPACITY );
			media.setVendor( cnf.getMediaVendor( casette ) );
			media.setPlateType( cnf.getMediaType( casette ) );
			mediaData[ i ] = media;
		}
		log.debug("MediaData.execute() end");			
	}
	
	public ExposeMedia[] getMediaData()
	{
		return mediaData;
	}

	/**
	 * Prints the title even for a null array, then one line per element.
	 */
	private void printArray(String title, Object[] arr){
		int i;
		System.out.println(title);
		if(arr==null) 
			return;
		for(i=0;i<arr.length;++i){
			System.out.println(arr[i]);
		}
	}
	
}
