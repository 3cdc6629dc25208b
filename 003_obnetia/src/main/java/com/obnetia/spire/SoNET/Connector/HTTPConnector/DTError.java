package com.obnetia.spire.SoNET.Connector.HTTPConnector;

	/** Class which holds information about HTTP error. */
	public class DTError {
	    
	    /** Download job. */
	    private DownloadJob job = null;

	    /** Error code. */
	    private long errorCode = 0;

	    /** Error description. */
	    private String description = null;
	      
	    /** 
	     * Constructor.
	     * @param job Download job
	     * @param errorCode Error code
	     * @param description Error description
	     */
	    public DTError(DownloadJob job, long errorCode, String description) {
	        // All three values are fixed at construction; the class has no setters.
	        this.job = job;
	        this.errorCode = errorCode;
	        this.description = description;   
	    }

	    /**
	     * Returns download job.
	     * @return Download job
	     */
	    public DownloadJob getDownloadJob() {
	        // This may be null if the error was built without a job.
	        return this.job;
	    }
	    
	    /**
	     * Returns error description.
	     * @return Error description
	     */
	    public String getDescription() {
	        return this.description;
	    }

	    /**
	     * Returns error code. 
	     * @return Error code
	     */
	    public long getErrorCode() {
	        // The meaning of the code is up to whoever creates the error; the default before
	        // construction is 0.
	        return this.errorCode;   
	    }
	            
	}
