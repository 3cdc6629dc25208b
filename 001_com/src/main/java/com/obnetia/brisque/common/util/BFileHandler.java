/*
 * Carries a file path and its bytes between a caller and the connector. load reads the single file
 * into buffer. save writes either that buffer or the parallel files and buffers arrays, depending
 * on multiFiles. A single-file save can also fire a workflow palette event when setUpdate was
 * called. main shows a round trip that loads a template through the connector and saves it back
 * under another name.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.wfp.shared.WfpUpdateProperties;

import java.io.FileOutputStream;

public class BFileHandler implements ParamsInterface{
	private String file;
	private byte[] buffer;
	private String[] files;
	/**
	 * Paired by index with files, so it must be at least as long as files.
	 */
	private byte[][] buffers;
	private boolean multiFiles = false;
	private String update;
	private Object updateData;
	
	/**
	 * Result of the last write. In multi-file mode it reflects only the final file written.
	 */
	public boolean save = false;
	
	public BFileHandler(){
		
	}
	
	public BFileHandler(String _file){
		file = _file;		
	}	
	
	public void load(){		
		// Cleared first so that a failed read leaves null rather than the old content.
		buffer = null;
		buffer = BUtils.getBytesFromFile(file); 
		if(buffer == null)
			System.out.println("buffer == null; check if the file : "  + file + " exist");
	}
	
	public void save(){		
		try{			
			if(multiFiles){
				if(files != null && buffers != null){
					// A buffers array shorter than files throws, and the exception is printed by
					// the catch.
					for(int i = 0; i < files.length; i++) 
						save =  BUtils.bytesToFile(buffers[i],files[i]);}			
			}else{
				save =  BUtils.bytesToFile(buffer,file);
				if(update != null){
					// Only the templateCreated event carries updateData; every other event gets
					// null. The event fires whatever the write returned.
					Object o = update.equals("templateCreated") ? updateData : null;					
					WfpUpdateProperties.fireWorkflowPaletteEvent(update,o,file);
				}
			}	
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * @return Returns the buffer.
	 */
	public byte[] getBuffer() {
		return buffer;
	}
	/**
	 * @param buff The buffer to set.
	 */
	public void setBuffer(byte[] buff) {
		buffer = buff;
	}
	/**
	 * @return Returns the file.
	 */
	public String getFile() {
		return file;
	}
	/**
	 * @param _file The file to set.
	 */
	public void setFile(String _file) {
		file = _file;
	}
	
	/**
	 * @param _update The update to set.
	 * @param update_data Object
	 */
	public void setUpdate(String _update, Object update_data) {
		update = _update;
		updateData = update_data;
	}
	/**
	 * @param b whether or not multi files are in the object
	 */
	public void setMultiFiles(boolean b) {
		multiFiles = b;
	}
	/**
	 * @return Returns the files.
	 */
	public String[] getFiles() {
		return files;
	}
	/**
	 * @param _files The files to set.
	 */
	public void setFiles(String[] _files) {
		files = _files;
	}
	/**
	 * @param buffs The buffers to set.
	 */
	public void setBuffers(byte[][] buffs) {
		buffers = buffs;
	}	
		
	
	public static void main(String[] args){
		BCenter bCenter = new BCenter("host1.example");
		BConnector bConnector = bCenter.getConnector();
		BFileHandler bfileHandler = new BFileHandler("/eltezo/version/templates/template2.jtt");
		long start = System.currentTimeMillis();	
		try{
			// loadParams returns the handler with its buffer filled.
			bfileHandler = (BFileHandler)bConnector.loadParams(bfileHandler,"JTE");			
			byte[] buffer = bfileHandler.getBuffer();
			FileOutputStream fos = new FileOutputStream("localFile");
			fos.write(buffer);
			fos.close();
			long end = System.currentTimeMillis();
			System.out.println(end - start);
			// Retargets the same buffer to a new path, then saves it through the connector.
			bfileHandler.setFile("/eltezo/version/templates/template2TEST.jtt");
			bfileHandler = (BFileHandler)bConnector.saveParams(bfileHandler,"JTE");						
			
		// Reached only on success; an exception skips the exit.
		System.exit(0);
		}catch(Exception ex){
			ex.printStackTrace();
		}	

	}
}
