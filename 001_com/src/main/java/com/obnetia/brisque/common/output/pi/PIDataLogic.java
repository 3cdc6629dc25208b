package com.obnetia.brisque.common.output.pi;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import javax.swing.tree.DefaultTreeModel;

/**
 * Keeps one PITree across calls: the first successful call creates it and later calls replace its
 * model.
 */
public class PIDataLogic {
    private BConnector connector=null;
    private PITree tree=null;

    public PIDataLogic(BConnector con) {
        this.connector=con;
    }

    public PIDataLogic(String host) {
        try {
            this.connector=new BConnector(host);
        } catch (Exception e) {
        }
    }

    /**
     * Shallow load without resubmit handling.
     */
    public PITree getTree(String[] jobs) {
        return getTree(jobs, false, false);
    }

    /**
     * Synchronized because every call reads and replaces the shared tree field.
     */
    public synchronized PITree getTree(String[] jobs, boolean bDeep, boolean bResubmit) {
        // A null job list returns the previous tree, which is null before the first successful
        // call.
        if (jobs==null) {
            return tree;
        }
        boolean bMultiJob=jobs.length>1;

        PINode rootNode = null;
        BLog log = new BLog(this);
        PIData piData=null;

        boolean isOneImpoJob=false;
        boolean isOneNotImpoJob=false;
        boolean bValid=true;
        boolean bMissing=false;

        for (int i=0; i < jobs.length; i++) {
            try {
                log.debug("Get job info for " + jobs[i]);

                // .icf and .pdf entries are skipped; if every entry is skipped, rootNode stays
                // null and the method returns null.
                if (jobs[i].endsWith(".icf") || jobs[i].endsWith(".pdf")) {
                    continue;
                }

                // The PIData is run through the connector under "Exp", and the returned object is
                // read for its root node and flags.
                piData=(PIData) connector.execute(new PIData(jobs[i], bDeep), "Exp");

                bValid=bValid && piData.isValidJob();
                bMissing=bMissing||piData.isMissingElement();

                PINode root = null;
                PINodeData ndRoot = piData.getRootNode();
                if (ndRoot != null) {
                root = new PINode(ndRoot);
                    String layoutName=null;
                    // When resubmitting a job whose root type is "Layout", every page below gets
                    // that layout's name through setLayout.
                    if (bResubmit && ndRoot.getRealNodeType().compareTo("Layout") == 0)
                        layoutName = ndRoot.getNodeName();
                    buildTree( ndRoot, root, layoutName );
                }
                // With several jobs, each non-null root goes under one lazily created "Mixed" root
                // that also merges its separations through addInfo; with one job its root,
                // possibly null, becomes the tree root.
                if (bMultiJob && root!=null) {
                    if (rootNode==null) {
                        rootNode = new PINode();
                        rootNode.setLogicalName("Mixed");
                    }
                    // jobType equals JOB_NODE (1) only for imposition jobs, so these flags record
                    // whether imposition and non-imposition jobs were both seen.
                    if (piData.jobType==PIConst.JOB_NODE && !isOneImpoJob)
                        isOneImpoJob=true;
                    if (piData.jobType!=PIConst.JOB_NODE && !isOneNotImpoJob)
                        isOneNotImpoJob=true;
                    rootNode.add(root);
                    rootNode.addInfo( root );
                }
                else if (!bMultiJob) rootNode = root;
            } catch (ConnectorException ce) {
                log.error("ConnectorException: Get job structure for " + jobs[i]);
                ce.printStackTrace();
                // Any failure aborts the whole call and returns null, leaving the stored tree
                // unchanged.
                return null;
            } catch (Exception e) {
                log.error("Exception: Get job structure for " + jobs[i] + " \nMessage: " + e.getMessage());
                e.printStackTrace();
                return null;
            }
        }

        if (rootNode==null) return null;
        DefaultTreeModel model=new DefaultTreeModel(rootNode);

        if (tree==null) {
            this.tree=new PITree(rootNode, this.connector);
        } else tree.setNewModel(rootNode);
        if (bMultiJob) {
            // Mixing imposition and non-imposition jobs makes the tree invalid; otherwise the
            // Mixed root is hidden, and the mixed-imposition flag is set only when every kept job
            // was an imposition job.
            if (isOneNotImpoJob && isOneImpoJob) {
                tree.setValid(false);
            } else {
                tree.setRootVisible(false);
                if (!isOneNotImpoJob)
                    tree.setMixedImpoJobType(true);
            }
        } else {
            // A single job whose root is a page is retyped as a job node, and the tree takes
            // jobType and the reader-spread and double-side lists from that job's data.
            if (rootNode.isPage())
                rootNode.setNodeType(PIConst.JOB_NODE);
            tree.setJobType(piData.jobType);
            tree.setLstReaderSpread(piData.getRSList());
            tree.setLstDoubleSide(piData.getDSList());
            tree.setValid(true);
        }

        // Checked last so that an invalid job or a missing element overrides the setValid(true) of
        // the single-job branch.
        if (!bValid)
            tree.setValid(false);
        if (bMissing) {
            tree.setMissingElements(true);
            tree.setValid(false);
        }
        return tree;

    }

    /**
     * Copies the PINodeData children depth first into PINode children, keeping their order, and
     * passes layoutName down to every level.
     */
    protected void buildTree( PINodeData nd, PINode treeNode, String layoutName ) {
        int nCount = nd.getChildCount();
        for ( int counter = 0; counter < nCount; counter++ ) {
            PINode child = new PINode( nd.getChildAt( counter ));
            // pages of a resubmitted layout get the layout name
                if ( layoutName != null && child.isPage() )
                    child.setLayout( layoutName );

            treeNode.add( child );
            buildTree( nd.getChildAt( counter ), child, layoutName );
            
		}
	}

}
