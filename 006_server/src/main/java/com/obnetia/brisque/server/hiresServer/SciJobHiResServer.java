/*
 * Serves high-resolution raster data for a job to a client over `loaderRequest.toClientStream`.
 * `processFirstRequest` opens a `Raster2Buffer` on the first page and sends the opening line. The
 * page comes from a job analysis, or is the first input file when the marker flag is set.
 * `handleRequest` then dispatches later messages by type, and they reuse `ras2Buff`, which
 * page-preview requests replace. Binary replies start with a 4-byte type code followed by 4-byte
 * integers, while pixel-pick replies are text led by the type bytes. Pixel transfers send
 * compressed blocks, each with a 24-byte header, followed by `sendEndData`.
 */
package com.obnetia.brisque.server.hiresServer;

import com.obnetia.brisque.common.jni.jobAnalyzerJNI.JobAnalyzerJNI;
import com.obnetia.brisque.common.jni.raster2Buffer.BufferProperties;
import com.obnetia.brisque.common.jni.raster2Buffer.ImageInfo;
import com.obnetia.brisque.common.jni.raster2Buffer.PixelInfo;
import com.obnetia.brisque.common.jni.raster2Buffer.RasBufferStatus;
import com.obnetia.brisque.common.jni.raster2Buffer.Raster2Buffer;
import com.obnetia.brisque.common.jni.raster2Buffer.SepValue;
import com.obnetia.brisque.common.preview.previewData.GZIPRasterData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;

import java.io.IOException;
import java.util.Arrays;

public class SciJobHiResServer extends BaseHiResServer {

	/**
	 * Native raster reader for the current page: set by `processFirstRequest`, replaced by
	 * `createPagePreviewObject`, and released and set to null by `cleanup`.
	 */
	private Raster2Buffer ras2Buff;
	private ImageInfo imgInfo;

	public SciJobHiResServer(LoaderRequest ldr) {
		loaderRequest = ldr;
	}

	
	/**
	 * Any nonzero native status or any Throwable gives false, so no exception reaches the caller
	 * despite the throws clause. The page count is the element count of the job's first layout, or
	 * 1 in marker mode.
	 */
	protected boolean processFirstRequest() throws Exception {
    	RectangleD pageDim = new RectangleD();
    	int numberOfPages = 0;
    	String inputFile = null;
    	
    	try {
	    	if (!loaderRequest.getMarkerFlag())
			{
				String [] jobList = loaderRequest.getInputFile();
				JobAnalyzerJNI jni = new JobAnalyzerJNI();
		
				JobData jobData = jni.loadJob(jobList);
		
				LayoutData layoutData = jobData.layoutAt(0);
				PageData pageData = (PageData)layoutData.elementAt(0);
	    		numberOfPages = layoutData.getNumElements();
	    		inputFile = pageData.getFullPath();
			}
			else
			{
				String [] inputFiles = loaderRequest.getInputFile();
				inputFile = inputFiles[0];
	    		numberOfPages = 1;
			}
			ras2Buff = new Raster2Buffer(inputFile);

			// The native object reports errors through `getStatus` rather than exceptions, so the
			// status is checked after construction and again after `getImageInfo`.
			if (ras2Buff.getStatus() != 0)
			{
				System.out.println("Failed to create Raster2Buffer object. Status = " + ras2Buff.getStatus());
				return false;
			}

	    	imgInfo = ras2Buff.getImageInfo();
			if (ras2Buff.getStatus() != 0)
			{
				System.out.println("Failed to get image ifno. Status = " + ras2Buff.getStatus());
				return false;
			}
			pageDim.width = imgInfo.getFileWidth();
			pageDim.height = imgInfo.getFileHeight();
			// The opening line carries every input path joined by commas, e.g. {"a","b"} gives
			// "a,b". This differs from the single page path the raster was opened on.
			String [] inputFiles = loaderRequest.getInputFile();
			String jobPath = inputFiles[0];
			for (int i=1;i < inputFiles.length;i++)
				jobPath += ","+inputFiles[i];
			sendRPAOpeningLine(jobPath, pageDim, numberOfPages);
			
			return true;
    	} catch(Throwable e) {
    		System.out.println("Error in SciJobHiResServer::processFirstRequest");
    		
    		return false;
    	}
	}
	
	protected void cleanup() {
		if (ras2Buff != null)
		{
			ras2Buff.cleanup();
			ras2Buff = null;
		}
	}
	
	/**
	 * Message types not matched here fall through to the base class.
	 */
	protected void handleRequest(String msgType, String request) {
		if (msgType.equals("PREVIEW_PAGE_REQUEST")) {
			createPagePreviewObject(request);
		} else if (msgType.equals("CROP")) {
			handleCropRequest(request);
		} else if (msgType.equals("SEND_CROP_PARAMS")) {
			handleCropParams(request);
		} else if (msgType.equals("REQUEST_CROP_DATA")) {
			handleCropDataRequest(request);
		} else if (msgType.equals("PIXEL_PICK_COLOR_REQUEST")) {
			handlePixelPickColorRequest(request);
		} else {
			super.handleRequest(msgType, request);
		}
	}
	
	protected void createPagePreviewObject(String request) {
		// The page path is everything after " page_path=" up to the end of the request, so it may
		// contain spaces.
		int pos1 = request.indexOf(" page_path=") + (" page_path=".length());

		String [] inputFiles = new String[1];
		inputFiles[0] = request.substring(pos1);
		
		// The loader request's input list is replaced by just this page.
		loaderRequest.setInputFile(inputFiles);
		RectangleD pageDim = new RectangleD();

		// The old native reader is released before the new one is opened. If the new one fails,
		// `ras2Buff` keeps the failed object and no page update is sent.
		cleanup();
		System.out.println("Cleaning up the old object");
		ras2Buff = new Raster2Buffer(inputFiles[0]);
		if (ras2Buff.getStatus() != 0)
		{
			System.out.println("Failed to create Raster2Buffer object. Status = " + ras2Buff.getStatus());
			return;
		}
		
		imgInfo = ras2Buff.getImageInfo();
		if (ras2Buff.getStatus() != 0)
		{
			System.out.println("Failed to get image info. Status = " + ras2Buff.getStatus());
			return;
		}
		else
			imgInfo.printImageInfo();

		pageDim.width = imgInfo.getFileWidth();
		pageDim.height = imgInfo.getFileHeight();
		
		sendPageUpdate(pageDim);
	}
	
	protected void sendPageUpdate(RectangleD pageDim) {
		try
		{
			// 12-byte reply: type 4, then width and height cut to int, at offsets 0, 4 and 8.
			byte [] byteDimensions = new byte[12];
			Arrays.fill(byteDimensions,(byte)0);
	 		
			byte [] type = getIntInBytes(4);
			byte [] pageWidth = getIntInBytes((int)pageDim.width);
			byte [] pageHeight = getIntInBytes((int)pageDim.height);
	
			for (int i=0;i<4;i++)
			{
				byteDimensions[i] = type[i];
				byteDimensions[i+4] = pageWidth[i];
				byteDimensions[i+8] = pageHeight[i];
			}
			loaderRequest.toClientStream.write(byteDimensions);
		} catch(IOException ex) {
			System.out.println("exception in sendPageUpdate");
			System.out.println(ex);
		 }
	}
	
	protected void handlePixelPickColorRequest(String request) {
		// Expects " pixel_X_position=<x> pixel_Y_position=<y>". X is the trimmed text between the
		// two keys and Y runs to the end. For example, " pixel_X_position=12 pixel_Y_position=30"
		// gives x=12, y=30. A non-numeric value throws NumberFormatException.
		int pos1 = request.indexOf(" pixel_X_position=") + (" pixel_X_position=".length());
		int pos2 = request.indexOf(" pixel_Y_position=",pos1);
		int xPos = new Integer(request.substring(pos1,pos2).trim()).intValue();
		
		pos1 = pos2 + (" pixel_Y_position=".length());
		int yPos = new Integer(request.substring(pos1).trim()).intValue();
		
		PixelInfo pInfo = ras2Buff.getPixelInfo(xPos,yPos);
		
		sendPixelInfoDataToClient(pInfo);
	}
	
	protected void sendPixelInfoDataToClient(PixelInfo pInfo)
	{
		byte [] type = getIntInBytes(6);
		// Each of the four bytes of type code 6 becomes one char, so the text reply starts with
		// the raw type code before its key=value pairs.
		String buffer = new String(String.valueOf((char)type[0]) + String.valueOf((char)type[1]) + String.valueOf((char)type[2]) + String.valueOf((char)type[3]));
		buffer += " pixel_color=";
		buffer += Integer.toString(pInfo.getColor());
		buffer += " pixel_index_in_server=";
		buffer += Integer.toString(pInfo.getIndexInServer());
		buffer += " pixel_seps_count=";
		buffer += Integer.toString(pInfo.getCount());
		SepValue [] seps = pInfo.getSeps();
		// The loop is bounded by `getCount`, so the separations array must hold at least that many
		// entries.
		for (int i=0;i<pInfo.getCount();i++)
		{
			buffer += " SepName=";
			buffer += seps[i].getSepName();
			buffer += " sep_value=";
			buffer += Integer.toString(seps[i].getValue());
			buffer += " sep_transparency=";
			buffer += Integer.toString(seps[i].getTransparency());
		}
		buffer += "\n";
		System.out.println(buffer);
		try
		{
			loaderRequest.toClientStream.write(buffer.getBytes());
		}
		catch(IOException ex) {
			System.out.println("sendPixelInfoDataToClient");
			ex.printStackTrace();
		}
	}
	
  	/**
  	 * Applies the crop parameters without sending pixels. It replies with type 3 and the final
  	 * width and height in the same 12-byte layout as `sendPageUpdate`.
  	 */
  	protected void handleCropParams(String request) {
		BufferProperties buffProps = getCropParams(request);
		ras2Buff.setImageDescription(buffProps);
    	
	   	//send bounds of crop region (width and height)
		try {
			byte [] byteDimensions = new byte[12];
			Arrays.fill(byteDimensions,(byte)0);
			byte [] type = getIntInBytes(3);
			byte [] finalWidth = getIntInBytes((int)buffProps.getFinalWidth());
			byte [] finalHeight = getIntInBytes((int)buffProps.getFinalHeight());
	
			for (int i=0;i<4;i++)
			{
				byteDimensions[i] = type[i];
				byteDimensions[i+4] = finalWidth[i];
				byteDimensions[i+8] = finalHeight[i];
			}
			loaderRequest.toClientStream.write(byteDimensions);
		} 
		catch(IOException ex) {
			System.out.println("exception handleCropParams");
			System.out.println(ex);
		}
  	}
  	
  	/**
  	 * Applies the crop parameters and streams pixels at once: the whole file in marker mode,
  	 * strips otherwise.
  	 */
  	protected void handleCropRequest(String request) {
		BufferProperties buffProps = getCropParams(request);
		ras2Buff.setImageDescription(buffProps);
    	
        if (loaderRequest.getMarkerFlag())
            sendWholeData2Client((int)buffProps.getFinalWidth());
        else
            sendData2Client((int)buffProps.getFinalWidth());
  	}
  	
  	protected void handleCropDataRequest(String request) {
		//get properties from the request string
    	int pos1 = request.indexOf(" w=") + (" w=".length());
    	int pos2 = request.indexOf(" h=",pos1);

    	Integer finalWidth = new Integer(request.substring(pos1,pos2).trim());
    	
 		sendData2Client(finalWidth.intValue());
 	}
 	
	/**
	 * Pulls strips from `ras2Buff` until the native return value is nonzero or a strip comes back
	 * null. Each strip is compressed, its header filled in, and the block written; then the end
	 * marker is sent.
	 */
	protected void sendData2Client(int width) {
		try
		{
			RasBufferStatus bufStatus = new RasBufferStatus();
			int yPosition = 0;
			int currNumberOfLines = 0;
			// Header fields filled below: byte 3 is set to 1, bytes 4-7 hold the payload size,
			// 12-15 y, 16-19 width and 20-23 height. Bytes 0-2 and 8-11 keep what `compressData`
			// wrote.
			int headerSize = 24;
			// Also serves as the nominal strip height in lines.
			int COMPRESSION_LEVEL = 15;
			GZIPRasterData gzipCompression = new GZIPRasterData(width, COMPRESSION_LEVEL);
			
			// Reset so that only a clear set after this point stops the transfer; it is checked
			// before each write.
			clearRequests = false;
	
			while (bufStatus.getRetVal() == 0)
			{
				byte [] data = ras2Buff.getDataStrip(bufStatus);
				
				if (data == null)
					break;
					
				// A strip with zero lines sends nothing, and the next strip is fetched.
				if (bufStatus.getLines() ==  0) 
					continue;
				
				currNumberOfLines = COMPRESSION_LEVEL;
	
				int height = 0;
				// The line count is treated as the row just past the strip. For example, 45 lines
				// gives y=30 and height 15. Below 15 lines both y and height equal the count, e.g.
				// 10 gives y=10, height 10.
				if (bufStatus.getLines() < currNumberOfLines)
				{
					yPosition = bufStatus.getLines();
					height = bufStatus.getLines();
				}
				else
				{
					yPosition = bufStatus.getLines() - currNumberOfLines;
					height = currNumberOfLines;
				}
	
				byte[] compressedData = gzipCompression.compressData(data, width, height, headerSize);
				compressedData[3] = 1;
	
				// The payload size excludes the 24-byte header.
				byte [] buffSizeInBytes = getIntInBytes(compressedData.length-headerSize);
				System.arraycopy(buffSizeInBytes,0,compressedData,4,4);
	
				byte[] y = getIntInBytes(yPosition);
				System.arraycopy(y,0,compressedData,12,4);
	
				byte[] w = getIntInBytes(width);
				System.arraycopy(w,0,compressedData,16,4);
	
				byte[] h = getIntInBytes(height);
				System.arraycopy(h,0,compressedData,20,4);
				
				// a pending clear aborts the transfer without the end marker
				if (clearRequests)
				{
					clearRequests = false;
					return;
				}
	
				loaderRequest.toClientStream.write(compressedData);
			}
	
			sendEndData();
	
		} 
		catch(IOException e) {
			System.out.println("exception in sendData2Client");
			e.printStackTrace();
		}
	
	}
    
    /**
     * Same header layout as `sendData2Client`, but each `getWholeFile` result is sent as one block
     * at y=0 whose height is its full line count. Each block uses a new default `GZIPRasterData`,
     * and no clear check is made.
     */
    protected void sendWholeData2Client(int width)
    {
		try
		{
			RasBufferStatus bufStatus = new RasBufferStatus();
			int yPosition = 0;
			int currNumberOfLines = 0;
			
			while (bufStatus.getRetVal() == 0)
			{
				byte [] data = ras2Buff.getWholeFile(bufStatus);
				
				// A result with zero lines sends nothing, and the loop calls `getWholeFile` again.
				if (bufStatus.getLines() ==  0) 
					continue;
				
				currNumberOfLines = bufStatus.getLines();
	
				yPosition = 0;
				int height = currNumberOfLines;
	
				GZIPRasterData gzipCompression = new GZIPRasterData();
				byte [] compressedData = gzipCompression.compressData(data, width, height, 24);
				compressedData[3] = 1;
	
				byte [] buffSizeInBytes = getIntInBytes(compressedData.length-24);
				System.arraycopy(buffSizeInBytes,0,compressedData,4,4);
	
				byte[] y = getIntInBytes(yPosition);
				System.arraycopy(y,0,compressedData,12,4);
	
				byte[] w = getIntInBytes(width);
				System.arraycopy(w,0,compressedData,16,4);
	
				byte[] h = getIntInBytes(height);
				System.arraycopy(h,0,compressedData,20,4);
	
				loaderRequest.toClientStream.write(compressedData);
			}
	
			// The end marker follows once the native return value is nonzero.
			sendEndData();
	
		} catch(IOException e) {
			System.out.println("exception in sendData2Client");
			e.printStackTrace();
		}
	
    }

}
