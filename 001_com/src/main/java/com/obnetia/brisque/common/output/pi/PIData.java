/*
 * Loads one job's structure through JobAnalisysJNI when execute() is run through the connector,
 * and builds a PINodeData tree rooted at m_ndRoot. loadJob first opens the job, classifies the
 * root as a job or a page or raster, detects imposition and pack jobs, then attaches separation
 * and size info and, in deep mode, recursively adds Layout and Page children in sorted order. The
 * flags bValidJob, bPackJob, jobType and bMissingElement are set during loading and steer the
 * later steps (icons, skipped info, pack masks). Callers read them afterwards through the getters.
 * The native analyser is destroyed at the end of loadJob, so every query must happen inside it.
 */
package com.obnetia.brisque.common.output.pi;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.JobAnalisys_JNI.JobAnalisysJNI;
import com.obnetia.brisque.common.jni.ftyper.Ftyper;
import com.obnetia.brisque.common.output.CollectionUtil;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class PIData implements ExecutionInterface {
	/**
	 * Stays null when no path was given or when loading throws, and getRootNode then returns null.
	 */
	protected PINodeData	m_ndRoot = null;
	/**
	 * Becomes 1 only for a valid imposition job; PIDataLogic compares it with PIConst.JOB_NODE,
	 * and setPageIcon reads it while the tree is built.
	 */
	public int jobType = 0;
	
	protected String		m_path = null;
	private boolean m_bDeep = true;
    private boolean bPackJob = false;
    private String[] lstReaderSpread = null;
    private String[] lstDoubleSide = null;
	private int status = 0;
    private boolean bValidJob = true;
    private boolean bMissingElement = false;
	
	public PIData(String path, boolean bDeep) {
		m_path = path;
		m_bDeep = bDeep;
	}
	
	/**
	 * Leaves m_path null, so execute() loads nothing.
	 */
	public PIData() {
	
	}


	public void execute() throws Exception {
		System.out.println("m_path = " + m_path );
		if ( m_path != null ) {
			loadJob();
		}
	}
	
	public PINodeData getRootNode() {
		return m_ndRoot;
	}

	private void loadJob() {
		BLog log = new BLog(this);
		status = 0;
		long startTime = System.currentTimeMillis();
		log.debug("Loading job info for: " + m_path);
		String logMessage = "";
		
		JobAnalisysJNI jobAnal = new JobAnalisysJNI();
		try {
			logMessage = "load";
			try {
				// A job that fails normal loading is marked invalid and opened with loadAnyway;
				// later, addSepInfo and addNodeInfo return at once and the imposition branch is
				// skipped.
				jobAnal.load( m_path, true);
			} catch (Exception ex) {
                bValidJob = false;
				logMessage += ",invalid job";
                jobAnal.loadAnyway( m_path, true);
			}

			String name = "Job";
			int type = 1;

			String icnName = PIConst.ICON_ELTEZO_JOB;

			logMessage += ",root";		
			String[] info = null;
				// info[0] holds the root's type string and info[1] its display name.
				info = jobAnal.root();
			logMessage += ",root ready";		
			
			
			name = info[ 1 ];
			// if root of job is page...
			if ( info[ 0 ].startsWith( "Page" ) || info[ 0 ].startsWith( "Raster" ) ) {
				type = 3;
				icnName = PIConst.ICON_PAGE;
				
				if ( info[ 0 ].startsWith( "Raster" )) {
					icnName = getRasterIcon( m_path );
				}
			} 
				
				
			m_ndRoot = new PINodeData( name, m_path, info[ 0 ], type );
			m_ndRoot.setNodeIcon( icnName );
			
			
			
			// The imposition check runs before buildTree because setPageIcon and the pack-mask
			// skip depend on jobType and bPackJob.
			if ( jobAnal.ifImpoJob( m_path ) && bValidJob ) {
				jobType = 1;
				
				logMessage += ",getSignatures";		
				lstDoubleSide = jobAnal.getSignatures();
				logMessage += ",getRSlist";		
				lstReaderSpread = jobAnal.getRSlist();
				logMessage += ",ifPackJob";		
				bPackJob = jobAnal.ifPackJob( );
				if ( bPackJob ) {
					m_ndRoot.setNodeIcon( PIConst.ICON_PACK_JOB );
				} else {
					m_ndRoot.setNodeIcon( PIConst.ICON_IMPO_JOB );
				}			
				logMessage += ",bPackJob=" + bPackJob;		
			}


			logMessage += ",getPackSeps";		
			// Pack separations are read even for an invalid job, unlike the rest of the separation
			// data.
			String[] packSeps = jobAnal.getPackSeps();
			m_ndRoot.setPackSepsList( packSeps );

			addSepInfo( m_ndRoot, m_path, jobAnal );
			addNodeInfo( m_ndRoot, info[ 0 ], m_path, jobAnal );
			
			logMessage += ",buildTree";		
			long start = System.currentTimeMillis();
			// In shallow mode the root keeps no children; only its own separation and size data
			// are loaded.
			if ( m_bDeep ) {
				buildTree( m_ndRoot, m_path, jobAnal );
			}
			System.out.println("buildTree time " + ( System.currentTimeMillis() - start ));
		} catch( Exception e ) {
			System.out.println( "Exception " + e.getMessage() );	
			m_ndRoot = null;
		} finally {
			// Runs on success and on failure, releasing the native analyser.
			jobAnal.destroy();
			log.debug( logMessage + " status=" + status + " Time=+" + (System.currentTimeMillis()-startTime ));
		}
	}
	
	public int getStatus() {
		return status;
	}

	/**
	 * A child whose children names come back null counts as missing: it gets the invalid-page icon
	 * and sets bMissingElement, which PIDataLogic turns into an invalid tree.
	 */
	private boolean validateNode( JobAnalisysJNI jobAnal, String path, PINodeData nd ) throws Exception {
		//check what all children valid
		String[] childNames = jobAnal.childrenNames( path );
		if ( childNames == null ) {
			nd.setNodeIcon( PIConst.ICON_INVALID_PAGE );
			bMissingElement = true;
			return false;
		}
		
		return true;
	}
	/**
	 * The ID, name and path arrays for the children are parallel and indexed together by i; only
	 * "Page" and "Layout" children are kept, and only layouts are recursed into.
	 */
	private void buildTree( PINodeData parent, String path, JobAnalisysJNI jobAnal ) throws Exception {
		String[] childIds = jobAnal.childrenIDS( path );
		if ( childIds == null ) {
			return;
		}
		
		// get children names
		String[] childNames = jobAnal.childrenNames( path );
		
		String[] childFullPath = jobAnal.childrenFullPaths( path );
		String[] childRemoteFullPath = null;
		// Remote paths are fetched only under a layout, and only pages there use them as their
		// node path.
		if ( parent.getNodeType() == PIConst.LAYOUT_NODE )
			childRemoteFullPath = jobAnal.childrenRemotePaths( path );
		
		for( int i = 0; i < childIds.length; i++ ) {
			// In a pack job, children that are pack masks are left out of the tree.
			if( bPackJob && jobAnal.ifPackMask( childFullPath[ i ] ) ) 
				continue;
			
			PINodeData node = null;
			
			if ( childNames[ i ].compareTo( "Page" ) == 0 ) {
				String fullpath = childFullPath[ i ];
				if ( parent.getNodeType() == PIConst.LAYOUT_NODE ) {
					fullpath = childRemoteFullPath[ i ];
					System.out.println( "remotefullpath = "  + fullpath );
				}
				node = new PINodeData( childIds[ i ], fullpath, childNames[ i ], 3 );
				setPageIcon( node );
			} else if ( childNames[ i ].compareTo( "Layout" ) == 0 ) {
				node = new PINodeData( childIds[ i ], childFullPath[ i ], childNames[ i ], 2 );
                                if ( bPackJob ) {
                                        node.setNodeIcon( PIConst.ICON_PACK_LAYOUT );
                                } else {
                                         node.setNodeIcon( PIConst.ICON_LAYOUT );
                               }
			} else {
				continue;
			}
		
			// Under a layout each kept child is checked, and a single failing child marks the
			// whole layout with the incomplete icon.
			if ( parent.getNodeType() == PIConst.LAYOUT_NODE ) {
				boolean bValid = validateNode( jobAnal, childFullPath[ i ], node ); 
				if ( !bValid ) {
					parent.setNodeIcon( PIConst.ICON_INVALID_LAYOUT );
				}
			}
		
			addSepInfo( node, childFullPath[ i ], jobAnal );
			addNodeInfo( node, childNames[ i ], childFullPath[ i ], jobAnal );
			// Insertion sort: ind advances while the new node compares greater than the existing
			// child. With children A and C, if compare(B, A) > 0 and compare(B, C) <= 0, ind stops
			// at 1 and B goes between them; a node that compares equal goes before the existing
			// one.
			int ind = 0;
			while( ind < parent.getChildCount() ) {
				if ( CollectionUtil.compare( node.toString(), parent.getChildAt( ind ).toString() ) > 0 )
					ind++;
				else 
					break;
			}
		
			parent.insert( node, ind );
			
			if ( childNames[ i ].compareTo( "Layout" ) == 0 ) {
				buildTree( node, childFullPath[ i ], jobAnal );
			}
		}
	}
	
    /**
     * Defaults to the CT icon; a generic type "LW" gives the LW icon, or the NLW icon when the
     * specific type is "nlw", and "TIFF" gives the TIFF icon.
     */
    private String getRasterIcon( String path ) {
        String icnName = PIConst.ICON_CT;
        
        Ftyper ftyp = new Ftyper( path, 0 );
        String generic = ftyp.genericType();
        String specific = ftyp.specificType();
        
        System.out.println( "generic = " + generic +  ";  specific = " + specific );
        
        if ( generic.compareTo( "LW" ) == 0 ) {
            icnName = PIConst.ICON_LW;
                 
            if ( specific.compareTo( "nlw" ) == 0 )
                icnName = PIConst.ICON_NLW;
        } else if ( generic.compareTo( "TIFF" ) == 0 ) {
             icnName = PIConst.ICON_TIFF;
        }
            
        return icnName;
    }

	/**
	 * Depends on jobType and bPackJob already set by loadJob, which happens before buildTree
	 * creates any page.
	 */
	private void setPageIcon( PINodeData nd ) {
		if ( jobType == 1 ) {
			if ( bPackJob ) {
        		nd.setNodeIcon( PIConst.ICON_PACK_PAGE );
			} else {
				nd.setNodeIcon(  PIConst.ICON_IMPO_PAGE );
			}
		} else {
			nd.setNodeIcon( PIConst.ICON_PAGE );
		}
	}
	
	/**
	 * name is the node's type string, not its display name. Job nodes, null nodes and invalid jobs
	 * get nothing; pages, rasters and layouts get their size, and non-layouts also get a
	 * resolution, which is -1 unless isLwResolutionEnable allows it.
	 */
	private void addNodeInfo( PINodeData nd, String name, String path, JobAnalisysJNI jobAnal ) {
		if ( nd == null || !bValidJob )
			return;

		BLog log = new BLog(this);
		log.debug("nd.getNodeType() " + nd.getNodeType());
		if (nd.getNodeType() == PIConst.JOB_NODE)
			return;
		
		log.debug("addNodeInfo " + name);
		
		if ( name.compareTo( "Page" ) == 0 || name.startsWith( "Raster" ) 
			|| name.compareTo( "Layout" ) == 0 ) {
			float sizeH = (float)jobAnal.getSizeH( path );
			float sizeW = (float)jobAnal.getSizeW( path );
			
			nd.setSize( sizeW, sizeH );
			
			if ( name.compareTo( "Layout" ) != 0 ) {
				float res = (float)jobAnal.getResolutionH( path );
				if ( isLwResolutionEnable( path, jobAnal ) )
					nd.setResolution( res );
				else
					nd.setResolution( (float)-1 );
			}
		}
	}
	
	/**
	 * Returns true when the children types cannot be read (null or an exception); otherwise it is
	 * true only if some child type starts with "Raster_lwType". For example, two children of which
	 * neither starts that way give false.
	 */
	private boolean isLwResolutionEnable( String path, JobAnalisysJNI jobAnal ) {
	 	String[] childTypes = null;
		try {
		    childTypes = jobAnal.childrenNames( path );
		} catch (Exception ex) {System.out.println("addNodeInfo");}
		if ( childTypes == null )
			return true;
		
		boolean ret = false;
		for ( int i = 0; i < childTypes.length; i++ ) {
			if ( childTypes[ i ].startsWith( "Raster_lwType" ) ) {
					ret = true;
				}
			System.out.println("isLwResolutionEnable " + childTypes[ i ] );
		}
		System.out.println("isLwResolutionEnable ret = " + ret );
		return ret;
	}

	/**
	 * Reads varnish, separation names, a flat RGB array (three entries per separation) and a CMYK
	 * array (four per separation). If a read throws, the arrays read so far are kept, and when the
	 * names were not read no separation is added.
	 */
	private void addSepInfo( PINodeData nd, String path, JobAnalisysJNI jobAnal ) {
	    if ( nd == null || !bValidJob )
	    	return;
	    	    
		String[] seps = null;
		
		short[] rgb = null;
		short[] cmyk = null;
		
		// CMYK values of the current separation
		short[] sepCmyk = null;
		
		String logMessage = "";
		
		try {
			logMessage = "getVarnish";
			String[] varnishSeps = jobAnal.getVarnish( path );
			nd.setWarnishList( varnishSeps );
			logMessage += ",getSepNames";
			seps = jobAnal.getSepNames( path );
			logMessage += ",getRGBs";
			rgb = jobAnal.getRGBs( path );
			// getCMYKs takes no path and is read from the analyser's current state right after
			// getRGBs for this path.
			cmyk = jobAnal.getCMYKs();
		} catch (Exception ex) {
			BLog log = new BLog(this);
	                log.error(logMessage + ex.getMessage());
		}
		int indColor = 0;
		int cmykIndColor = 0;
		
		for( int j = 0; seps != null && j < seps.length; j++ ) {
			// Empty or null names get a positional name, e.g. the third separation becomes
			// "Undef2".
			if ( seps[ j ] == null || seps[ j ].length() == 0 ) {
				seps[ j ] = "Undef" + j;
			}
			
			int r = 0;
			int g = 0;
			int b = 0;
		
			try {
				// Separation j reads rgb[3j..3j+2] and cmyk[4j..4j+3]; for j = 1 that is rgb[3..5]
				// and cmyk[4..7]. A short array is caught here and only logged.
				r =  rgb[ indColor++ ];
				g =  rgb[ indColor++ ];
				b =  rgb[ indColor++ ];

                sepCmyk = new short[ 4 ];
				for (int cmykInd = 0; cmykInd < 4; cmykInd++) {
					sepCmyk[ cmykInd ] = cmyk[ cmykIndColor++ ];
				}
			} catch (ArrayIndexOutOfBoundsException ex) {
				BLog log = new BLog(this);
				log.error("PIData.addSepInfo.ArrayIndexOutOfBoundsException");
			}

			String[] verList = null;
			
			try {
				verList = jobAnal.getVersions( seps[ j ] );
			} catch (Exception e) {
				BLog log = new BLog(this);
				log.error( "Cant read versions for separation " + e );
			} finally {
				// The separation is added in finally, so it appears even when its versions cannot
				// be read (verList null); the last flag is the negation of ifSepOnlyVars.
				BLog log = new BLog(this);
				log.debug("addSepInfo " + logMessage);

				nd.addSep( seps[ j ], r, g, b, sepCmyk, verList, 
					!jobAnal.ifSepOnlyVars( seps[ j ] ) );
			}
		}
	}
	
	public boolean isValidJob() {
		return bValidJob;
	}

	public boolean isMissingElement() {
		return bMissingElement;
	}

    	public String[] getRSList() {
		return lstReaderSpread;
    	}

	public String[] getDSList() {
		return lstDoubleSide;
    	}
    	
    public boolean isBPackJob() {
    	return bPackJob;
    }
}
