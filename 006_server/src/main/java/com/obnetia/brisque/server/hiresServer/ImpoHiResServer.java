/*
 * Serves preview raster data for imposition pages to one client; handleRequest routes text
 * messages by type and passes unknown types to BaseHiResServer. Opened pages are Raster2Buffer
 * objects in rasters, and the layout and crop-parameter handlers add a matching ImageInfo to infos
 * at the same index. A path lookup in infos sets currIndex for the send that follows. Sends stream
 * gzip-compressed line buffers over loaderRequest.toClientStream behind fixed headers and finish
 * with sendEndData, unless clearRequests is found set between buffers.
 */
package com.obnetia.brisque.server.hiresServer;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.common.jni.jobAnalyzerJNI.JobAnalyzerJNI;
import com.obnetia.brisque.common.jni.raster2Buffer.BufferProperties;
import com.obnetia.brisque.common.jni.raster2Buffer.ImageInfo;
import com.obnetia.brisque.common.jni.raster2Buffer.PixelInfo;
import com.obnetia.brisque.common.jni.raster2Buffer.RasBufferStatus;
import com.obnetia.brisque.common.jni.raster2Buffer.Raster2Buffer;
import com.obnetia.brisque.common.jni.raster2Buffer.Raster2BufferJNI;
import com.obnetia.brisque.common.jni.raster2Buffer.SepValue;
import com.obnetia.brisque.common.preview.previewData.GZIPRasterData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

public class ImpoHiResServer extends BaseHiResServer {
	
	/**
	 * Opened pages; entries added by the layout and crop-parameter handlers share their index with
	 * infos, while the JPEG handler adds here only.
	 */
	private Vector rasters = new Vector();
	private Vector infos = new Vector();
	/**
	 * Page for the width-only sendData2Client; only handleCropParamsForOnePage assigns it, so
	 * REQUEST_CROP_DATA depends on an earlier SEND_CROP_PARAMS. The four-argument sendData2Client
	 * declares its own local of this name.
	 */
	Raster2Buffer ras2Buff = null;
	int currIndex = -1;
	byte[] buff = new byte[4*1024];	

	public ImpoHiResServer(LoaderRequest req)
	{
		super();
		loaderRequest = req;
	}
	
	/**
	 * Sends the opening line for the first layout of the first input file and returns true only if
	 * that layout has non-zero width and height. Without an input file it sends a 1000 by 700
	 * rectangle for one page and returns true. A Throwable from the job analyzer is printed, not
	 * rethrown, and the result then rests on whatever lRect holds.
	 */
	protected boolean processFirstRequest() throws Exception{
		RectangleD lRect = new RectangleD();
		int numberOfPages = 0;
		Raster2BufferJNI.refreshMarks();
		
		if(loaderRequest.getInputFile() == null){
			//without an input file the page dimension is a fixed sheet size
			configJNI configObj = new configJNI();
			configObj.getSheetSizeList(false);
			lRect.width = 1000;
			lRect.height = 700;
			sendRPAOpeningLine("", lRect, 1);
		}else{
			try{
				JobAnalyzerJNI jobAnalyzer = new JobAnalyzerJNI();
				String[] tempArr = loaderRequest.getInputFile();
				lRect.setRect(jobAnalyzer.getFirstLayoutRec(tempArr[0]));
				System.out.println("Layout Rectangle = " + lRect);
				//we need this only for the first layout, assuming it's valid
				numberOfPages = jobAnalyzer.getNumLayouts(tempArr[0]);
				System.out.println("Number of Layouts = " + numberOfPages);
				// A zero width or height sends no opening line, and the check below then returns
				// false.
				if((lRect.getWidth() != 0) && (lRect.getHeight() != 0)){
					sendRPAOpeningLine(tempArr[0], lRect, numberOfPages);
				}
			}catch(Throwable e)
			{
				System.out.println("exception in processFirstRequest");
				e.printStackTrace();
			}
		}
		//checking if there was at least one valid layout
		if((lRect.getWidth() != 0) && (lRect.getHeight() != 0)){
			return true;
		}else{
			return false;
		}
	}


	/**
	 * Releases rasters from last to first, then empties both lists, so any later request for a
	 * page reopens it.
	 */
	protected void cleanup(){
		for(int i = (rasters.size()-1); i >= 0; i--){ 
			Raster2Buffer temp = (Raster2Buffer)rasters.elementAt(i);
			
			temp.cleanup();
		}
		
		rasters.removeAllElements();
		infos.removeAllElements();
	}
		
	protected void handleRequest(String msgType, String request){
		if(msgType.equals("PREVIEW_PAGE_FOR_LAYOUT_REQUEST")){
			handlePageForLayoutRequest(request);
		}else
			if(msgType.equals("PREVIEW_JPEG_FOR_PAGE_REQUEST")){
				handleJpegForPageRequest(request);
			}else
			if(msgType.equals("PIXEL_PICK_COLOR_REQUEST")){
				handlePickColorImpoRequest(request);
			}else
			if(msgType.equals("TERMINATE_REQUESTS_PER_LAYOUT")){
				handleTerminateRequest(request);
			}else
			if(msgType.equals("SEND_CROP_PARAMS")){
				handleCropParamsForOnePage(request);
			}else{
				if(msgType.equals("REQUEST_CROP_DATA")){
					handleCropDataRequest(request);
				}else
					if(msgType.equals("CLEANUP_DATA")){
						cleanup();
					}else{
						super.handleRequest(msgType, request);
					}
			}
	}

	/**
	 * Linear, case-sensitive search of infos that returns the first matching index or -1. Callers
	 * use the index on rasters, so it is meaningful only while both lists were filled together.
	 */
	private int getCurrentIndex(String pagePath){
		int indx = -1;
		for(int i = 0; i < infos.size(); i++){
			ImageInfo tempInfo = (ImageInfo)infos.elementAt(i);
			if(pagePath.equals(tempInfo.getFileName())){
				return i;
			}
		}
		return indx;
	}
	/**
	 * Writes a bare 4-byte message, three zero bytes and then 9; the request text is not read.
	 */
	private void handleTerminateRequest(String request){
		try{
			byte[] dataToSend = new byte[4];
			Arrays.fill(dataToSend,(byte)0);
			dataToSend[3] = 9;
			loaderRequest.toClientStream.write(dataToSend);
			System.out.println("Terminate request per layout was sent to client");
		}catch (IOException e){
			System.out.println("sendTerminateRequest");
			e.printStackTrace();
		}
	}
	/**
	 * Fields must come in the order page_path, pixel_X_position, pixel_Y_position, each key
	 * preceded by a space. For example, ' page_path=/j/p1 pixel_X_position=10 pixel_Y_position=20'
	 * yields path '/j/p1', x 10 and y 20. The path is not trimmed, and a malformed number throws
	 * NumberFormatException.
	 */
	protected void handlePickColorImpoRequest(String request){
		//parsing the request.
		int pos1 = request.indexOf(" page_path=") + " page_path=".length();
		int pos2 = request.indexOf(" pixel_X_position=");
		String pagePath = request.substring(pos1,pos2);
				
		pos1 = pos2 + " pixel_X_position=".length();
		pos2 = request.indexOf(" pixel_Y_position=");
		String temp = request.substring(pos1,pos2).trim();
		int xPos = Integer.parseInt(temp);
		
		pos1 = pos2 + " pixel_Y_position=".length();
		temp = request.substring(pos1).trim();
		int yPos = Integer.parseInt(temp);
		
		currIndex = -1;
		if(infos.size() != 0)
			currIndex = getCurrentIndex(pagePath);
		
		// An unknown page, or an empty list, ends the request with no reply to the client.
		if(currIndex == -1)
		{
			System.out.println("The page given for pick color wasn't found in the list!!!");
			return;
		}
	
		PixelInfo pInfo = ((Raster2Buffer)rasters.elementAt(currIndex)).getPixelInfo(xPos, yPos);
		pInfo.printPixelInfo();
		
		sendPixelInfoDataToClient(pInfo);
	}
	/**
	 * Sends one newline-terminated text line. It starts with the four bytes from getIntInBytes(6),
	 * each cast to a char, followed by color, index in server, separation count, and a name, value
	 * and transparency triple for each separation.
	 */
	protected void sendPixelInfoDataToClient(PixelInfo pInfo){
		//sending the pixel info data to the client as one text line
		
		byte[] dataToSend;
		dataToSend = getIntInBytes(6);
		
		String temp = String.valueOf((char)dataToSend[0])+
				String.valueOf((char)dataToSend[1])+
				String.valueOf((char)dataToSend[2])+
				String.valueOf((char)dataToSend[3]);
		temp += " pixel_color=";

		temp += Integer.toString(pInfo.getColor());
		temp += " pixel_index_in_server=";
		temp += Integer.toString(pInfo.getIndexInServer());
		temp += " pixel_seps_count=";
		temp += Integer.toString(pInfo.getCount());
		
		SepValue[] seps = pInfo.getSeps();
		
		for (int i=0; i < pInfo.getCount(); i++){
			temp += " SepName=";
			temp += seps[i].getSepName();
			temp += " sep_value=";
			temp += Integer.toString(seps[i].getValue());
			temp += " sep_transparency=";
			temp += Integer.toString(seps[i].getTransparency());
		}
		temp += "\n";
		
		try{
			loaderRequest.toClientStream.write(temp.getBytes());
		}catch (IOException ie){
			System.out.println("exception in processFirstRequest");
			ie.printStackTrace();
		}
	}
		
	/**
	 * Serves one page whole: a stored thumbnail if there is one, otherwise the page rendered once
	 * with fixed buffer properties and released right after. Fields are parsed in the order
	 * page_path, page_id, step_repeat_page_id, mask_flag, layout_name, and the layout name runs to
	 * the end of the request.
	 */
	protected void handleJpegForPageRequest(String request){
		//we are keeping only one page, so the client data is cleaned up first
		cleanup();
		
		//parsing the request.
		int pos1 = request.indexOf(" page_path=") + " page_path=".length();
		int pos2 = request.indexOf(" page_id=");
		String pagePath = request.substring(pos1,pos2);
			
		pos1 = pos2 + " page_id=".length();
		pos2 = request.indexOf(" step_repeat_page_id=");
		String temp = request.substring(pos1,pos2);
		long pageID = Long.parseLong(temp);

		pos1 = pos2 + " step_repeat_page_id=".length();
		pos2 = request.indexOf(" mask_flag=");
		temp = request.substring(pos1,pos2);
		int stepRepeatPageIndex = Integer.parseInt(temp);
		 
		pos1 = pos2 + " mask_flag=".length();
		pos2 = request.indexOf(" layout_name=");
		temp = request.substring(pos1,pos2);
		// new Boolean(String) gives true only for 'true' in any letter case; any other text means
		// no mask.
		boolean isMask = new Boolean(temp).booleanValue();

		pos1 = pos2 + " layout_name=".length();
		String layoutName = request.substring(pos1);
		
		//checking if we have a saved JPEG in our server side repository
		File page = new File(pagePath);
		// For example, page /jobs/a/p1.tif gives jpegName /jobs/a/.thumbnail/p1.tif.jpg on a
		// system using '/' as separator.
		String jobName = page.getParent();
		String jpegName = createPageThumbnailsRegExp(page, jobName);
		// sendJpegData2Client returns false only when the thumbnail file is absent, so only then
		// is the page rendered.
		if(!sendJpegData2Client(jpegName,pageID,stepRepeatPageIndex, pagePath)){
		
			// Open the image - load it from the given name and folder.
			Raster2Buffer rasterObject = new Raster2Buffer(pagePath, layoutName, isMask);
			if (rasterObject.getStatus() != 0){
				System.out.println("Failed to create a raster2Buffer object. Status = " + rasterObject.getStatus());
				sendInvalidPage(pageID);
				return;
			}
			// Get info about the image - it's size, mode, resolution and seps it have.
			rasterObject.getImageInfo();
			if (rasterObject.getStatus() != 0){
				System.out.println("Failed to get image info. Status = " + rasterObject.getStatus());
				//in order to skip this page, It's only needed to send it's pageID
				sendInvalidPage(pageID);
				return;
			}	

			BufferProperties buffProps = new BufferProperties(0, 0, 100000, 100000, 650, 650.0, 0.0, 0, 1 ,"");
			rasterObject.setImageDescription(buffProps);
			buffProps.printBufferProperties();
		
			// cleanup above emptied rasters, so the new object is at index 0; no ImageInfo is
			// stored, so path lookups never find this page.
			currIndex = 0;
	
			rasters.add(rasterObject);
			
			sendData2Client((int) buffProps.getFinalWidth(), pageID, stepRepeatPageIndex, isMask);
			// Releasing the raster right after sending leaves nothing open between JPEG requests.
			cleanup();
		}
	}
	
	/**
	 * Writes int 8, the page ID as a long, the step-repeat index, a byte count from available(),
	 * the file bytes in buff-sized chunks and a closing int 0. Once the file exists, any exception
	 * is printed and true is still returned.
	 */
	protected boolean sendJpegData2Client(String jpegFile,long pageID,int srPageIndex,String pagePath){
		try{
			File file = new File(jpegFile);
			if(!file.exists()){
				System.out.println("Error - Missing jpegFile: " + jpegFile + ",Sending raster data");
				return false;
			}
			int readed = 0;
			loaderRequest.toClientStream.writeInt(8);
			loaderRequest.toClientStream.writeLong(pageID);
			loaderRequest.toClientStream.writeInt(srPageIndex);
			FileInputStream fis = new FileInputStream(jpegFile);
			loaderRequest.toClientStream.writeInt(fis.available());
			while(true){
				readed = fis.read(buff, 0, buff.length);
				if(readed != -1){
					loaderRequest.toClientStream.write(buff,0,readed);
				}else{
					break;
				}
			}
			loaderRequest.toClientStream.flush();
			//sending an end marker after the file data
			loaderRequest.toClientStream.writeInt(0);
			loaderRequest.toClientStream.flush();
			
			fis.close();
		} catch(Exception e){
			e.printStackTrace();
		}
		
		return true;
	}
	
	/**
	 * Joins jobName, a .thumbnail folder and the page name plus .jpg with the platform separator;
	 * a null jobName is appended as the text null.
	 */
	protected String createPageThumbnailsRegExp(File pg, String jobName){
		String name = pg.getName();
		StringBuffer buff = new StringBuffer();
		buff.append(jobName).append(File.separatorChar).append(".thumbnail").append(File.separatorChar).append(name).append(".jpg");
		return buff.toString();
	}	

	/**
	 * Parses the same leading fields as the JPEG request, but layout_name stops at ' w=', whose
	 * crop values getCropParams reads from the same request. A page already present in infos is
	 * reused instead of reopened. If opening it or reading its info fails, an invalid-page message
	 * is sent for pageID and neither list changes.
	 */
	protected void handlePageForLayoutRequest(String request){

		//parsing the request.
		int pos1 = request.indexOf(" page_path=") + " page_path=".length();
		int pos2 = request.indexOf(" page_id=");
		String pagePath = request.substring(pos1, pos2);
		
		pos1 = pos2 + " page_id=".length();
		pos2 = request.indexOf(" step_repeat_page_id=");
		String temp = request.substring(pos1, pos2);
		long pageID = Long.parseLong(temp);

		pos1 = pos2+ " step_repeat_page_id=".length();
		pos2 = request.indexOf(" mask_flag=");
		temp = request.substring(pos1, pos2);
		int stepRepeatPageIndex = Integer.parseInt(temp);
		
		pos1 = pos2+ " mask_flag=".length();
		pos2 = request.indexOf(" layout_name=");
		temp = request.substring(pos1, pos2);
		boolean isMask = new Boolean(temp).booleanValue();
		
		//this is the beginning of the layout name substring
		pos1 = pos2 + " layout_name=".length();
		pos2 = request.indexOf(" w=");
		String layoutName = request.substring(pos1, pos2);

		//there was already preview of the page - don't initialize Raster2Buffer
		currIndex = -1;
		if(infos.size() != 0)
			currIndex = getCurrentIndex(pagePath);
		if(currIndex == -1){
			// Open the image - load it from the given name and folder.
			Raster2Buffer rasterObject = new Raster2Buffer(pagePath, layoutName, isMask);
			
			if (rasterObject.getStatus() != 0){
				System.out.println("Failed to create a raster2Buffer object. Status = " + rasterObject.getStatus());
				sendInvalidPage(pageID);
				return;
			}
			// Get info about the image - it's size, mode, resolution and seps it have.
			ImageInfo imgInfoObj = rasterObject.getImageInfo();
			if (rasterObject.getStatus() != 0){
				System.out.println("Failed to get image info. Status = " + rasterObject.getStatus());
				//in order to skip this page, It's only needed to send it's pageID
				sendInvalidPage(pageID);
				return;
			}
			
			// Only after successfully getting image info, can we add the new objects to our lists
			rasters.add(rasterObject);
			infos.add(imgInfoObj);
			
			//currently - the index in the both lists is the largest
			
			currIndex = rasters.size() - 1;
		}
		
		handleCropParams(request, pageID, stepRepeatPageIndex, isMask);
	}

	/**
	 * Builds a 12-byte message: four bytes of which only the last is set, to 7, then the eight
	 * bytes of getLongInBytes(pageID) at offsets 4 to 11.
	 */
	private void sendInvalidPage(long pageID){
		try{
			byte[] dataToSend = new byte[12];
			Arrays.fill(dataToSend,(byte)0);
			dataToSend[3] = 7;
			
			byte[] index = getLongInBytes(pageID);
			for(int i=0; i<8;i++)
				dataToSend[i+4] = index[i];
			
			loaderRequest.toClientStream.write(dataToSend);
		}catch (IOException e){
			System.out.println("sendInvalidPage");
			e.printStackTrace();
		}
	}
	
	/**
	 * Applies the parsed crop to the raster at currIndex and streams it at the final width,
	 * truncated to int; currIndex must name a valid entry.
	 */
	protected void handleCropParams(String request, long pageID, int stepRepeatPageIndex, boolean isMask){
		BufferProperties buffProps = getCropParams(request);
		((Raster2Buffer)rasters.elementAt(currIndex)).setImageDescription(buffProps);
		sendData2Client((int) buffProps.getFinalWidth(), pageID, stepRepeatPageIndex, isMask);
	}

	
	/**
	 * Pulls buffers from getWholeFile until the status return value turns non-zero and compresses
	 * each one behind a 36-byte header that it fills. Byte 3 is set to 1, with payload length at
	 * offset 4, y at 12, width at 16, height at 20, page ID at 24 to 31 and step-repeat index at
	 * 32 to 35. A 1036-byte compressed array thus records 1000, and y is 0 for every buffer.
	 */
	protected void sendData2Client(int width, long pageID, int stepRepeatPageIndex, boolean isMask){
		try{
			Raster2Buffer ras2Buff = ((Raster2Buffer)rasters.elementAt(currIndex));
			RasBufferStatus bufStatus = new RasBufferStatus();
			byte[] data;
			int yPosition = 0;
			int currNumberOfLines = 0;		
			clearRequests = false;
	
			while(bufStatus.getRetVal() == 0){
					data = ras2Buff.getWholeFile(bufStatus);
					// An empty read repeats the loop at once; it ends only when clearRequests is
					// set or the return value turns non-zero.
					if(bufStatus.getLines() == 0){
						if(clearRequests){
								clearRequests = false;
								return;
						}
						continue;
					}
					currNumberOfLines = bufStatus.getLines();
					yPosition = 0;
					int height = currNumberOfLines;
					
					//compressing the data behind a 36 byte header
					GZIPRasterData gzipCompression = new GZIPRasterData();
					byte[] compressedData = gzipCompression.compressData(data,width,height,36);
					compressedData[3] = 1;
					
					byte[] buffSizeInBytes = getIntInBytes(compressedData.length-36);
					System.arraycopy(buffSizeInBytes,0,compressedData,4,4);
		        	
		        	byte[] y = getIntInBytes(yPosition);
		        	System.arraycopy(y,0,compressedData,3*4,4);
		        	
		        	byte[] w = getIntInBytes(width);
		        	System.arraycopy(w,0,compressedData,4*4,4);
		        	    
		        	byte[] h = getIntInBytes(height);
		        	System.arraycopy(h,0,compressedData,5*4,4);
		        		
		        	//adding the page's ID to the sent data
		        	byte[] index = getLongInBytes(pageID);
		        	System.arraycopy(index,0,compressedData,6*4,8);
		        		
		        	//adding the index of place in step and repeat matrix
		        	byte[] sr_index = getIntInBytes(stepRepeatPageIndex);
		        	System.arraycopy(sr_index,0,compressedData,8*4,4);
		        		        	
		        	if(clearRequests){
		        			clearRequests = false;
		        			return;
		        	}
		        	
		        	loaderRequest.toClientStream.write(compressedData);
		        		
		        	if(isMask){
		        		//send the mask region
		        		int[] regions = ras2Buff.getMaskRegions();
		        		// For masks, each buffer is followed by a region count and then four bytes
		        		// per region value from getIntInBytes.
		        		byte[] length = getIntInBytes(regions.length);
		        		loaderRequest.toClientStream.write(length);
		        		for(int i = 0; i < regions.length; i++){
		        			byte[] b = getIntInBytes(regions[i]);
		        			loaderRequest.toClientStream.write(b);
		        		}
		        	}
			}
			sendEndData();
		}catch (IOException e){
			System.out.println("sendData2Client");
			e.printStackTrace();
		}
	}

	/**
	 * Looks up or opens the page with the path-only Raster2Buffer constructor and keeps it in the
	 * ras2Buff field for a later REQUEST_CROP_DATA; page_path runs up to ' w='. Open or info
	 * failures are only printed, with no reply to the client.
	 */
	protected void handleCropParamsForOnePage(String request){
		int pos1 = request.indexOf(" page_path=") + " page_path=".length();
		int pos2 = request.indexOf(" w=");
		String pagePath = request.substring(pos1,pos2);
		//there was already preview of the page - don't initialize Raster2Buffer
		currIndex = -1;
		if(infos.size() != 0)
			currIndex = getCurrentIndex(pagePath);
		
		//time to create a new page in the vector
		if(currIndex == -1){
			// Open the image - load it from the given name
			Raster2Buffer rasterObject = new Raster2Buffer(pagePath);
			if (rasterObject.getStatus() != 0){
				System.out.println("Failed to create a raster2Buffer object. Status = " + rasterObject.getStatus());
				return;
			}
			// Get info about the image - seps
			ImageInfo imgInfoObj = rasterObject.getImageInfo();
			if (rasterObject.getStatus() != 0){
				System.out.println("Failed to get image info. Status = " + rasterObject.getStatus());
				return;
			}
		
			// Only after successfully getting image info, can we add the new complete "image info" object to our list
			rasters.add(rasterObject);
			infos.add(imgInfoObj);
			
			currIndex = rasters.size() - 1;
		}
		
		BufferProperties buffProps = getCropParams(request);
		ras2Buff = ((Raster2Buffer)rasters.elementAt(currIndex));
		ras2Buff.setImageDescription(buffProps);
		buffProps.printBufferProperties();

		try{
			// The 12-byte reply holds getIntInBytes(3), then the final width and height truncated
			// to int, four bytes each.
			byte[] byteDimensions = new byte[12];
        Arrays.fill(byteDimensions,(byte)0);
        
        byte[] type = getIntInBytes(3);
        
        byte[] finalWidth = getIntInBytes((int)buffProps.getFinalWidth());
        byte[] finalHeight = getIntInBytes((int)buffProps.getFinalHeight());
        
        for(int i=0; i<4; i++){
            byteDimensions[i] = type[i];
            byteDimensions[4+i] = finalWidth[i];
            byteDimensions[8+i] = finalHeight[i];
        }
        
        loaderRequest.toClientStream.write(byteDimensions);
       }catch (IOException ex){
       	System.out.println("exception handleCropParams");
       	System.out.println(ex);
       }
	}
	
	/**
	 * Reads only w, the text between ' w=' and the next ' h='; ' w=800 h=600' gives 800, and text
	 * that is not an integer throws NumberFormatException.
	 */
	protected void handleCropDataRequest(String request){
		int pos1 = request.indexOf(" w=") + " w=".length();
		int pos2 = request.indexOf(" h=",pos1);
		String temp = request.substring(pos1,pos2).trim();
		Integer finalWidth = new Integer(temp);
		
		sendData2Client(finalWidth.intValue());
	}
	
	
	/**
	 * Streams the ras2Buff field in strips from getDataStrip until the status return value turns
	 * non-zero. Each strip goes behind a 24-byte header, with byte 3 set to 1, payload length at
	 * offset 4, y at 12, width at 16 and height at 20.
	 */
	protected void sendData2Client(int width){
		try{
			RasBufferStatus bufStatus = new RasBufferStatus();
			byte[] data;
			int yPosition = 0;
			int currNumberOfLines = 0;
			
			//allocating buffer which can hold max strip data (15 lines).
			GZIPRasterData gzipCompression = new GZIPRasterData(width,15);
			
			clearRequests = false;

			while(bufStatus.getRetVal() == 0){
				data = ras2Buff.getDataStrip(bufStatus);
				if(bufStatus.getLines() == 0){
					if(clearRequests){
						clearRequests = false;
						return;
					}
					continue;
				}
				currNumberOfLines = 15;
				int height = 0;
				// With L = getLines(), L below 15 gives y = L and height L, so L = 10 gives y 10
				// and height 10. Otherwise y = L - 15 and height 15, so L = 40 gives y 25 and
				// height 15.
				if(bufStatus.getLines() < currNumberOfLines){
					yPosition = bufStatus.getLines();
					height = bufStatus.getLines();
				}else{
					yPosition = bufStatus.getLines() - currNumberOfLines;
					height = currNumberOfLines;
				}
				
				//compressing a strip and sending strips until we send all the data
				byte[] compressedData = gzipCompression.compressData(data,width,height,24);
				compressedData[3] = 1;
				
				byte[] buffSizeInBytes = getIntInBytes(compressedData.length-24);
				System.arraycopy(buffSizeInBytes,0,compressedData,1*4,4);
	        	
	        	byte[] y = getIntInBytes(yPosition);
	        	System.arraycopy(y,0,compressedData,3*4,4);
	        	
	        	byte[] w = getIntInBytes(width);
	        	System.arraycopy(w,0,compressedData,4*4,4);
	        	    
	        	byte[] h = getIntInBytes(height);
	        	System.arraycopy(h,0,compressedData,5*4,4);
	        	
	        	// A set clearRequests drops this compressed strip and ends without the end data.
	        	if(clearRequests){
	        		clearRequests = false;
	        		return;
	        	}
	        	loaderRequest.toClientStream.write(compressedData);
			}
			sendEndData();
		}catch(IOException ie){
			System.out.println("exception in sendData2Client");
			ie.printStackTrace();
		}
	}

}
