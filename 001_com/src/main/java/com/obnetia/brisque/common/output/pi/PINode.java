/*
 * Swing tree node that wraps a PINodeData, which holds type, path, size, resolution and
 * separations, and adds display state: checkbox, thumbnail and an explicit layout name. Most
 * getters delegate to m_ndData. The no-arg constructor builds a "Mixed" root of ROOT_NODE type,
 * and addInfo merges each added job's separations into it. getLayout resolves a node's layout from
 * its own type, then the stored name, then a layout parent. This is why cloneNode copies the
 * layout name into a clone that has no parent.
 */
package com.obnetia.brisque.common.output.pi;

import com.obnetia.brisque.common.output.CollectionUtil;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public class PINode extends DefaultMutableTreeNode {
	protected String logicalName = null;
	
	//state of checkbox
	private boolean bChecked = true;
	
	private Icon m_Thumbnail = null;

	/**
	 * Overrides the parent lookup in getLayout; PIDataLogic sets it for pages of a resubmitted
	 * layout, and cloneNode sets it on clones.
	 */
	private String layoutName = null;

        // store in this objet all data from ins tree node
        private PINodeData m_ndData;

	public PINode(PINodeData ndData) {
		this.m_ndData = ndData;
	}

	public PINode() {
		this.m_ndData = new PINodeData( "Mixed", "Mixed", PIConst.ROOT_NODE );
	}

	public PINode( String name, String path, int type ) {
		this.m_ndData = new PINodeData( name, path, type );
	}

	public void setNodeType( int nodeType ) {
		m_ndData.setNodeType( nodeType );
	}

	public int getNodeType() {
		return m_ndData.getNodeType();
	}
	
	public void setThumbnail( Icon thumb ) {
		m_Thumbnail = thumb;
	}

	public Icon getThumbnail() {
		return m_Thumbnail;
	}

	public String getRealNodeType() {
		return m_ndData.getRealNodeType();
	}

    public String getNodeIcon() {
		return m_ndData.icnName;
	}
	
	public boolean isJob() {
		return m_ndData.getNodeType() == PIConst.JOB_NODE;
	}
	
	public boolean isLayout() {
		return m_ndData.getNodeType() == PIConst.LAYOUT_NODE;
	}

	public boolean isPage() {
		return m_ndData.getNodeType() == PIConst.PAGE_NODE;
	}

	/**
	 * Returns -1 when there is no data, the same value PIData stores when no resolution is
	 * allowed.
	 */
	public float getRes() {
	    if (m_ndData == null)
	    	return (float)-1;
            return m_ndData.getResolution();
	}
	
	public float getSizeH() {
		return m_ndData.getSizeH();
	}

	public float getSizeW() {
		return m_ndData.getSizeW();
	}

	public String[] getSepList() {
	    if (m_ndData == null)
	    	return null;
            return m_ndData.getSepList();
	}
	
	public String[] getPackSepsList() {
	    if (m_ndData == null)
	    	return null;
            return m_ndData.getPackSepsList();
	}
	
	public String[] getWarnishList() {
	    if (m_ndData == null)
	    	return null;
            return m_ndData.getWarnishList();
	}
	
	/**
	 * A separation unknown to this node is reported as white.
	 */
	public Color getSeparationRgb( String sep ) {
		PISeparationData sepData = m_ndData.getSeparationData( sep );
		if ( sepData != null ) {
			return new Color( sepData.getR(), sepData.getG(), sepData.getB() );
		}
		
		return Color.white;
	}
	
	public short[] getSeparationCmyk(String sep) {
		PISeparationData sepData = m_ndData.getSeparationData(sep);
		if (sepData!=null) {
			return sepData.getCMYK();
		}
		return null;
	}
	
	public boolean isBaseSeparation( String sep ) {
		PISeparationData sepData = m_ndData.getSeparationData( sep );
		if ( sepData != null )
			return sepData.isBaseSeparation();
		
		return false;
	}

	public void setVerList( String sepName, String[] lst ) {
	    m_ndData.setVerList( sepName, lst );
	}
		
	public String[] getVerList() {
	    if (m_ndData == null)
	    	return null;
		return m_ndData.getVerList();
	}
	
	public String[] getVerList( String sepName ) {
	
	    if (m_ndData == null)
	    	return null;
		PISeparationData sepData = m_ndData.getSeparationData( sepName );
		if ( sepData != null )
			return sepData.getVersion();
		
		return null;
	}
		
	
	public void setLogicalName( String name ) {
		logicalName = name;
	}
	
	/**
	 * Each separation of nd is re-added to this node with nd's RGB and CMYK values, a version list
	 * that is the union of nd's and this node's lists for that name, and the last flag forced to
	 * true. For example, versions {a} on nd and {b} here give the union of both.
	 */
	public void addInfo( PINode nd ) {
		String[] seps = nd.getSepList();
		CollectionUtil.union( getSepList(), seps );
		
    	for( int i = 0; i < seps.length; i++ ) {
    		Color color = nd.getSeparationRgb( seps[ i ] );
			short[] cmyk = nd.getSeparationCmyk(seps[i]);
    		
    		String[] verArray1 = nd.getVerList( seps[ i ] );
    		String[] verArray2 = getVerList( seps[ i ] );
    		
    		verArray1 = CollectionUtil.union( verArray1, verArray2 );
    		m_ndData.addSep( seps[ i ], color.getRed(), color.getGreen(), color.getBlue(),cmyk, verArray1, true );
    	}
	}

	/**
	 * Order: a layout returns its own name, then a stored layoutName wins, then a page returns its
	 * parent's toString() when the parent is a layout; anything else gives null.
	 */
	public String getLayout() {
		int ndType = m_ndData.getNodeType();
		if ( ndType == PIConst.LAYOUT_NODE )
			return m_ndData.getNodeName();
		else if ( layoutName != null )
			return layoutName;
		else if ( ndType == PIConst.PAGE_NODE ) {
			PINode nd = (PINode)getParent();
			if ( nd != null && nd.isLayout() )
				return nd.toString();
		}
		
		return null; 
	}

	public String getPage() {
		if ( m_ndData.getNodeType() != PIConst.PAGE_NODE )
			return null; 
		
 		return m_ndData.getNodeName();
	}

	public String getNodePath() {
		return m_ndData.getNodePath();
	}

   	public String toString() {
    		return m_ndData.toString();
    	}

	public void setChecked( boolean bChecked ) {
		this.bChecked = bChecked;
	}

	public boolean isChecked() {
		return bChecked;
	}
	
	/**
	 * clone() from DefaultMutableTreeNode gives a copy without parent or children, so the layout
	 * is resolved here while this node still has its parent and is set on the copy; this node also
	 * caches it in layoutName.
	 */
	public PINode cloneNode() {
		PINode nd = (PINode)clone();
		if ( layoutName == null )
			layoutName = getLayout();
			
		nd.setLayout( getLayout() );
		return nd;
	}
    
    	public void setLayout( String layout ) {
    		layoutName = layout;
    	}

    	/**
    	 * Besides identity, another PINode counts as equal only when its hashCode matches; neither
    	 * this class nor DefaultMutableTreeNode overrides hashCode, so these are the objects'
    	 * identity hash codes.
    	 */
    	public boolean equals( Object obj ) {
    	   	if ( obj == this ) { 
    			return true; 
        	} 
        
 		if ( !( obj instanceof PINode ) ) { 
 			return false; 
 		} 
        
 		if ( hashCode() == obj.hashCode() ) { 
 			return true;
 		} 

 		return false; 
     	}

}
