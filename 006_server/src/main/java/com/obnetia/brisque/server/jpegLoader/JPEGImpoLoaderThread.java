package com.obnetia.brisque.server.jpegLoader;

import com.obnetia.brisque.common.jni.jobAnalyzerJNI.JobAnalyzerJNI;
import com.obnetia.brisque.common.jni.raster2Buffer.BufferProperties;
import com.obnetia.brisque.common.jni.raster2Buffer.RasBufferStatus;
import com.obnetia.brisque.common.jni.raster2Buffer.Raster2Buffer;
import com.obnetia.brisque.common.preview.previewData.GZIPRasterData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.server.shared.jpegLoader.JPEGRequest;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

/**
 * Serves one preview session. It sends a job header, then answers page requests on the same
 * connection until the client closes it or sends CONTINUE_ON_EXIT.
 */
public class JPEGImpoLoaderThread extends Thread {

	private Socket clientSocket;
	private DataOutputStream dos;
	private DataInputStream dis;
	byte[] buff = new byte[4096];
    
	
	private JPEGRequest request;
	
	// page properties
	private String pagePath;
	private int pageIndex;
	private int stepRepeatPageIndex;
	
	
	private Raster2Buffer rasterObject = null;
	
	
	
	public JPEGImpoLoaderThread (JPEGRequest request) {
		this.request = request;
	}
	

	public void run() {
		try {
			processFirstRequest(request);
			processPageRequest();
			clientSocket.close();
	        System.out.println("the client socket was closed");
		} catch (Exception e) {
				e.printStackTrace();
		}
	}



	/**
	 * Send to client general information about job - first page dimension,
	 * page quantity, current page
	 * @param request request to server
	 * @throws Exception if errors occur
	 */
	protected void processFirstRequest(JPEGRequest request) throws Exception {
		RectangleD pageDim = new RectangleD();
		int numberOfPages = 0;
		
	    // The preview client connects back to a local port through the router, so this socket is
	    // an accepted one.
	    clientSocket = JPEGLoaderThread.setUpConnectionToRemotePreview(request.userName, request.previewHost);
	    dos = new DataOutputStream(clientSocket.getOutputStream());
	    
	    // get page size
	    JobAnalyzerJNI jni = new JobAnalyzerJNI();
	    pageDim.setRect(jni.getFirstLayoutRec(request.path));
	    numberOfPages = jni.getNumLayouts(request.path);
	    
	    StringBuffer buffer = new StringBuffer();
	    // Header line: "1 JPEG_IMPO_PREVIEW LAST_STEP u=mm w=.. h=.. pgsAmnt=N page=0", then the
	    // path on a second line, both latin1. Units are always mm and the page is always 0 here.
	    buffer.append("1 ").append("JPEG_IMPO_PREVIEW").append(" LAST_STEP");
	    
	    buffer.append(" u=").append("mm");
	    buffer.append(" w=").append(pageDim.getWidth());
	    buffer.append(" h=").append(pageDim.getHeight());
	    buffer.append(" pgsAmnt=").append(numberOfPages);
	    buffer.append(" page=").append("0").append('\n');

	    buffer.append(request.path).append('\n');
	    
	    byte[] bytes = buffer.toString().getBytes("latin1");
	    dos.write(bytes, 0, bytes.length);
	    dos.flush();
	}

	public void processPageRequest () {
		try {
			dis = new DataInputStream(clientSocket.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
		String line = new String();
		BufferedReader	buffReader = new BufferedReader(new InputStreamReader(dis));
        while (true) {
        	try {
                line = buffReader.readLine();
			} catch (Exception e) {
	            e.printStackTrace();
	            line = null;
			}
            if (line == null) {
                return;
            } else {
            	try {
                    // Blank lines are skipped. Returning lets run() close the socket.
                    if (line.length() > 0) {
                    	if (line.equals("CONTINUE_ON_EXIT")) {
			        		System.out.println("Exiting the Impo JPEG thread");
                			return;
                		}
                    	parseRequest(line);
                		sendCurrentPageToStream();
	                }
                } catch (Exception e) {
                	e.printStackTrace();
                	return;
                }
            }
        }		
	}


	/**
	 * Expects "... page_path=<path> page_id=<int> step_repeat_page_id=<int>" in that order. The
	 * path runs up to " page_id=", so it may contain spaces. For example, "x page_path=/j/p1.p
	 * page_id=3 step_repeat_page_id=0" gives "/j/p1.p", 3 and 0. On failure, fields set before it
	 * keep their new values and the rest keep the old ones.
	 */
	protected void parseRequest(String request) {
		try {
			
			int pos1 = request.indexOf(" page_path=") + " page_path=".length();
			int pos2 = request.indexOf(" page_id=");
			pagePath = request.substring(pos1, pos2);
			
			pos1 = pos2 + " page_id=".length();
			pos2 = request.indexOf(" step_repeat_page_id=");
			pageIndex = Integer.parseInt(request.substring(pos1, pos2));			
			
			pos1 = pos2 + " step_repeat_page_id=".length();
			// Everything after the tag must be the number; any trailing text makes parseInt fail.
			stepRepeatPageIndex = Integer.parseInt(request.substring(pos1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** sending JPEG data of the current page
	 * 
	 * @throws Exception
	 */
	private void sendCurrentPageToStream() throws Exception {
		// A path with no separator yields null, and new File(null) throws, ending the session.
		String jpegFile = getPageThumbnail(pagePath);
		File file = new File(jpegFile);
		
		// With no cached thumbnail the page is rendered and streamed as GZIP packets; otherwise
		// the JPEG file is sent as is.
		if (!file.exists()) {
			// create a new raster2Buffer object every time when a new page should be send to the client
			rasterObject = new Raster2Buffer(pagePath);
		    if (rasterObject.getStatus() != 0) {
		    	System.out.println("Failed to create a raster2Buffer object. Status = " + rasterObject.getStatus());
		    	// Int 7 is the whole reply when the raster object can't be prepared; nothing else
		    	// follows for this page.
		    	dos.writeInt(7);
		    	dos.flush();
		    	return;
		    }
		    
	        // get image info
	        rasterObject.getImageInfo();
	        if (rasterObject.getStatus() != 0) {
	    		System.out.println("Failed to get image info. Status = " + rasterObject.getStatus());
	    		dos.writeInt(7);
    	    	dos.flush();
    	    	return;
	        }
	        
	        // describe the output buffer for the raster conversion
	        BufferProperties buffProps = new BufferProperties(
	        	0.0,
	        	0.0,
	        	100000.0,
	        	100000.0,
	        	650.0,
	        	650.0,
	        	0.0,
	        	0,
	        	1,
	        	"");
	        rasterObject.setImageDescription(buffProps);
	        sendData2Client((int)buffProps.getFinalWidth(), pageIndex, stepRepeatPageIndex);
		} else {
	        // Cached reply: int 8, page index, step-repeat index, byte count, JPEG bytes, then int
	        // 0.
	        dos.writeInt(8);
	        dos.writeInt(pageIndex);
	        dos.writeInt(stepRepeatPageIndex);
	        
	        FileInputStream fis = new FileInputStream(jpegFile);
	        

	        dos.writeInt(fis.available());
	        
	        int readed;
	        do{
	            readed = fis.read(buff, 0, buff.length);
	            if (readed != -1) {
	                dos.write(buff, 0, readed);
	            }
	        } while (readed != -1);

	        dos.flush();
	        fis.close();
	        
			// Send zero as buffer height to indicate a buffer is over.
            // Now, after the firs buffer was sent, send fake buffer with zero height
            // to assure that client side receives all data from a buffer. 
            dos.writeInt(0);
            dos.flush();
		}
	}
	
	/**
	 * Returns path to thumbnail file of the page
	 * @param pagePath - path to the page file
	 * @return path to JPG thumbnail, or null if the path has no separator
	 */
	private String getPageThumbnail(String pagePath) {
		// Example: "/jobs/A/p1.p" gives "/jobs/A/.thumbnail/p1.p.jpg". Only File.separatorChar
		// counts as a separator.
		int lastSeparator = pagePath.lastIndexOf(File.separatorChar);
		if (lastSeparator == -1) 
			return null;

		String pageShortName = pagePath.substring(lastSeparator + 1, pagePath.length());
		String jobPath = pagePath.substring(0, lastSeparator);
		StringBuffer thumbnailPath = new StringBuffer();
		thumbnailPath.append(jobPath).append(File.separatorChar).append(".thumbnail");
		thumbnailPath.append(File.separatorChar).append(pageShortName).append(".jpg");

		return thumbnailPath.toString();
	}
	
    /**
     * Sends the raster data of the current page to the client as GZIP compressed packets
     * @param width - buffer width
     * @param pageID - page index
     * @param stepRepeatPageIndex - step and repeat page index
     */  
    protected void sendData2Client(int width, long pageID, int stepRepeatPageIndex){
    	try {
    		Raster2Buffer ras2Buff = rasterObject;
            byte[] data;
            
            RasBufferStatus bufStatus = new RasBufferStatus();
            int bufHeight = 0;
            int yPosition = 0;

            int currNumberOfLines = 0;

            // Loops until getWholeFile sets a nonzero return value. Calls that yield zero lines
            // send nothing.
            for (; bufStatus.getRetVal() == 0; ) {
            	data = ras2Buff.getWholeFile(bufStatus);

            	if (bufStatus.getLines() == 0) {
	                continue;
	            }
	            
	            currNumberOfLines = bufStatus.getLines();

	            // Reset for every packet, so each packet carries y = 0.
	            yPosition = 0;

	            bufHeight = currNumberOfLines;
	            
	            // Preparing additional headers in the buffer
	            final int GZIP_HEADER_SIZE = 36;
	            GZIPRasterData gzipCompression = new GZIPRasterData();
	            byte[] compressedData = gzipCompression.compressData(data, width, bufHeight, GZIP_HEADER_SIZE);
	            
	            compressedData[3] = 1;
	            
	            // add buffer size in bytes minus gzip header
	            byte[] buffSizeInBytes = getIntInBytes(compressedData.length - GZIP_HEADER_SIZE);
	            System.arraycopy(buffSizeInBytes, 0, compressedData, 4, 4);

	            // add y-coordinate of the position
	            byte[] y = getIntInBytes(yPosition);
	            System.arraycopy(y, 0, compressedData, 4+8, 4);

	            // add buffer width
	            byte[] w = getIntInBytes(width);
	            System.arraycopy(w, 0, compressedData, 4+12, 4);

	            // add buffer height
	            byte[] h = getIntInBytes(bufHeight);
	            System.arraycopy(h, 0, compressedData, 4+16, 4);

	            byte[] index = getLongInBytes(pageID);
	            System.arraycopy(index, 0, compressedData, 4+20, 8);

	            byte[] sr_index = getIntInBytes(stepRepeatPageIndex);
	            System.arraycopy(sr_index, 0, compressedData, 4+28, 4);
	            
		        dos.write(compressedData);
            }

            dos.flush();
            // Send zero as buffer height to indicate a buffer is over.
            // Now, after the firs buffer was sent, send fake buffer with zero height
            // to assure that client side receives all data from a buffer. 
            dos.writeInt(0);
            dos.flush();
    	}catch (IOException e){
    		System.out.println("sendData2Client");
    		e.printStackTrace();
    	}
    	
    }
    
    /**
     * Big-endian, the same order as DataOutputStream.writeInt; 300 gives 00 00 01 2C.
     */
    byte[] getIntInBytes(int myInt) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (myInt >> 24);
        bytes[1] = (byte) (myInt >> 16);
        bytes[2] = (byte) (myInt >> 8);
        bytes[3] = (byte) (myInt);
        return bytes;
    }
    
    /**
     * Big-endian; 1 gives seven zero bytes followed by 01.
     */
    byte[] getLongInBytes(long myLong) {
        byte[] bytes = new byte[8];
        bytes[0] = (byte) (myLong >> 56);
        bytes[1] = (byte) (myLong >> 48);
        bytes[2] = (byte) (myLong >> 40);
        bytes[3] = (byte) (myLong >> 32);
        bytes[4] = (byte) (myLong >> 24);
        bytes[5] = (byte) (myLong >> 16);
        bytes[6] = (byte) (myLong >> 8);
        bytes[7] = (byte) (myLong);
        return bytes;
    }
}
