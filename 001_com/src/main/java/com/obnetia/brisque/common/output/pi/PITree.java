/*
 * A Swing tree that shows a page inventory of job, layout and page nodes, with checkboxes drawn by
 * PICheckRenderer. Views are switched by swapping the tree model: the original PITreeModel, a flat
 * sorted list of cloned pages, or a cloned root whose children are built from the reader-spread or
 * double-sided name arrays. A mouse press on the checkbox strip of a row flips that node's checked
 * flag and fires CHECK_NODE_PROPERTY_CHANGE to listeners added through addPropertyChangeListener.
 * Which node kinds get checkboxes is held in m_bLayoutEnable and m_bPageEnable, and it drives both
 * the hit test and the node lists the getters return.
 */
package com.obnetia.brisque.common.output.pi;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.CollectionUtil;
import com.obnetia.brisque.common.output.OutputMessageDefinition;
import com.obnetia.brisque.common.ui.MultiLineToolTip;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class PITree extends JTree {

	/**
	 * Values stored in jobType; the job type decides whether layouts or pages get checkboxes in
	 * getPIPanel and PageView.
	 */
	public final static int ELTEZO_JOB		= 0;
	public final static int IMPO_JOB		= 1;
	
	/**
	 * View modes kept in m_mode and dispatched by setView.
	 */
	public final static int ORIGINAL_VIEW	= 0;
	public final static int PAGE_VIEW		= 1;
	public final static int LAYOUT_VIEW		= 2;
	public final static int RS_VIEW			= 3;


	public final static int DS_VIEW			= 4;
	/**
	 * Property name fired by selectNode, with the toggled node as the new value.
	 */
	public static final String CHECK_NODE_PROPERTY_CHANGE = "checkNodePropertyChange";
	
	/**
	 * Created lazily by addPropertyChangeListener or removePropertyChangeListener; selectNode
	 * fires its check events through it.
	 */
	private transient PropertyChangeSupport propertyChangeListeners;

	private boolean bMixedImpo=false;
	private boolean bMissingElements=false;
	private boolean bValid=true;
	private boolean bViewSwitchEnable=true;
	private boolean bThumbnailVisible = false;
	/**
	 * Static, so it is shared by every tree; getPIPanel adds the thumbnail checkbox only when it
	 * is set, and isThumbnailVisible also requires it.
	 */
	public static boolean m_bThumbnailEnable =false;
	
	/**
	 * Names that showRSView turns into child nodes; null means the view is unavailable, as
	 * isReaderSpreadEnable and isDoubleSideEnable report.
	 */
	private String[] lstReaderSpread=null;
	private String[] lstDoubleSide=null;

	private MultiLineToolTip m_toolTip=null;
	private int m_mode=ORIGINAL_VIEW;
	
	/**
	 * Kept in step with the renderer by setCheckBoxEnable and read by the checkbox hit test and
	 * getSelectEnable.
	 */
	boolean m_bLayoutEnable=true;
	boolean m_bPageEnable=true;

	/**
	 * The model is cast to PITreeModel, so any other TreeModel throws ClassCastException. A
	 * non-null tooltip text registers the tree with the tooltip manager so
	 * getToolTipText(MouseEvent) is asked per row, and a row height of -1 lets the renderer size
	 * each row.
	 */
	public PITree(TreeModel model) {	
		super(model);
		setToolTipText(" ");
		modelOriginal = (PITreeModel)model;
		setShowsRootHandles(true);
		setRowHeight(-1);
	}
	/**
	 * The connector is kept for fetching thumbnails in createThumbnail.
	 */
	public PITree(TreeNode rootNode, BConnector con) {
		this.m_bConnector = con;
		PITreeModel model = new PITreeModel(this, rootNode);
		setModel(model);
		setToolTipText(" ");
		modelOriginal = model;
		setShowsRootHandles(true);
		setRowHeight(-1);
	}	
	public synchronized PINode GetRootNode()
	{
		return (PINode)modelOriginal.getRoot();
	}	
	/**
	 * Hit test for a checkbox: only the left 16 pixels of a row count. For example, with row
	 * bounds starting at x=40, a click at x=50 hits and one at x=60 misses. Job nodes and disabled
	 * node kinds never hit.
	 */
	private boolean isPointOnCheckBox( Point pt ) {
		int x = pt.x;
		int y = pt.y;
		int row = getRowForLocation( x, y );
		TreePath path = getPathForRow( row );
		if ( path == null ) return false;
		PINode nd = (PINode)path.getLastPathComponent();
		if( nd.isPage() && !m_bPageEnable ) return false;
		if( nd.isLayout() && !m_bLayoutEnable ) return false;
		if( nd.isJob() ) return false;
		
		PICheckRenderer renderer = (PICheckRenderer)getCellRenderer();
		Rectangle bounds = getRowBounds( row );
		if ( bounds == null ) return false;
		bounds.width = 16;

		if ( bounds.contains( pt ) ) return true;
		else	  
			return false;
	}
	/**
	 * Flips the node's checked flag and tells listeners; returning true lets processMouseEvent
	 * swallow the press so the row is not selected.
	 */
	private boolean selectNode( Point pt ) {
		if ( !isPointOnCheckBox( pt ) ) return false;
		
		int row = getRowForLocation( pt.x, pt.y );
		TreePath path = getPathForRow( row );
		PINode treeNode = (PINode)path.getLastPathComponent();
		treeNode.setChecked( !treeNode.isChecked() );	// Invert the checkbox
		repaint();
		propertyChangeListeners.firePropertyChange(CHECK_NODE_PROPERTY_CHANGE, null, treeNode);
		return true;
	}
	protected int jobType =ELTEZO_JOB;
	public void setJobType( int type )
	{
		jobType = type;
	}
	public boolean isImpoJob()
	{
		return jobType==IMPO_JOB;
	}
	public boolean isEltezoJob()
	{
		return jobType==ELTEZO_JOB;
	}
	/**
	 * One tooltip is reused, so the image set in getToolTipText lands on the component that Swing
	 * shows.
	 */
	public JToolTip createToolTip()
	{
		if( m_toolTip==null )	
			m_toolTip= new MultiLineToolTip();
		return m_toolTip;
	}
	/**
	 * Builds the multi-line tooltip text; off any row it gives "Page Inventory".
	 */
	public String getToolTipText(MouseEvent event)
	{
		Vector inter = new Vector();
		Vector add = new Vector();
		getVersionList( inter, add );
		TreePath path=getPathForLocation( event.getX(), event.getY());
		String txt="Page Inventory";
		// The image is cleared first so that a node without a thumbnail does not show the previous
		// node's image.
		if( m_toolTip!=null )	
			m_toolTip.SetImage( null );

		if( path!=null )
		{
			PINode nd = (PINode)path.getLastPathComponent(); 
			ImageIcon thumb= (ImageIcon)(nd.getThumbnail());			
			if( thumb!=null && m_toolTip!=null )	
				m_toolTip.SetImage( thumb.getImage() );
			txt=nd.getNodePath();
			if( txt==null || txt.length()==0 )		
				txt="";
			else 
				txt+='\n';
			// Resolution is shown only above 1.0, and the size only when both width and height are
			// positive.
			float res=nd.getRes();
			if( res>1.0f )
			{
				String sres=String.valueOf(res);
				txt+="Resolution: "+res+'\n';
			}
			float h=nd.getSizeH();
			float w=nd.getSizeW();
			if( h>0 && w>0 )
				txt+="w: "+w+" h: "+h+'\n';

			// One line per separation, with its version count appended; for example, a separation
			// with 3 versions gives its name followed by "   V(3)".
			String[] seps = nd.getSepList();
			for( int i=0;i<seps.length;i++)
			{
				txt+=seps[i];
				String[] ver= nd.getVerList(seps[i]);
				if( ver!=null &&  ver.length>0 )
					txt+="   V("+ver.length+")"; 
				txt+='\n';
			}		
		}
		return txt;
	}

	/**
	 * Wraps the tree in a scroll pane and resets the renderer for the job type: impo jobs check
	 * layouts, other jobs check pages.
	 */
	public JPanel getPIPanel()
	{
		JPanel piPanel= new JPanel();
		piPanel.setLayout( new BorderLayout() );

		JScrollPane pnlScroll= new JScrollPane( this );
		piPanel.add( pnlScroll, BorderLayout.CENTER );
		if( m_bThumbnailEnable )	{
			JPanel pnlBottom= new JPanel( new BorderLayout() );

			pnlBottom.setBackground( new Color(218,218,218) );
			chThumbnail = new BCheckBox("Show Thumbnails");
			chThumbnail.setSelected(false);
			pnlBottom.add( chThumbnail, BorderLayout.SOUTH );
			piPanel.add(pnlBottom, BorderLayout.SOUTH);

			// Pushes the flag to the renderer and fetches missing thumbnails, then reloads the
			// model so the variable row heights are measured again.
			chThumbnail.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					BCheckBox ch= (BCheckBox) e.getSource();
					bThumbnailVisible = ch.isSelected();

					PICheckRenderer renderer = (PICheckRenderer)getCellRenderer();
					renderer.setThumbnailVisible(bThumbnailVisible);
					createThumbnail();
					((DefaultTreeModel)getModel()).reload();
					repaint();
				}

			});
		}


		// The view combo is added only for impo jobs and only while view switching is enabled.
		if( isImpoJob() )
		{
			setCheckBoxEnable( true, false );
			JPanel pnl=getTopPanel();
			if( pnl!=null && bViewSwitchEnable )
				piPanel.add( pnl, BorderLayout.NORTH );

		}
		else
			setCheckBoxEnable( false, true );
		return piPanel;
	}
	/**
	 * Hides an already built top panel; before it exists, the flag stops getPIPanel from adding
	 * it.
	 */
	public void setViewSwitchEnable( boolean b )
	{
		bViewSwitchEnable=b;
		if( pnlTop!=null )
			pnlTop.setVisible( b );
	}

	protected JPanel pnlTop = null; 
	BComboBox cbView = null;
	ItemListener itemListener=null;
	BCheckBox chThumbnail = null;

	/**
	 * Built once. Index 0 is the slot that addViewItem relabels with the current view name, and
	 * index 1 is always "Pages".
	 */
	private JPanel getTopPanel(){
		if (pnlTop==null){
			pnlTop = new JPanel();
			pnlTop.setLayout( new FlowLayout( FlowLayout.LEFT ) );
			pnlTop.setBackground( new Color(218,218,218) );
			cbView = new BComboBox();
			cbView.addItem( "Layouts" );
			cbView.addItem( "Pages" );					
			pnlTop.add( cbView );

			itemListener= new ItemListener(){
				public void itemStateChanged(ItemEvent e){
					if (e.getStateChange() != ItemEvent.SELECTED)
						return;
					// Index 0 restores the original model and then reapplies m_mode with the check
					// off, so a layout, reader-spread or double-sided view is rebuilt even though
					// m_mode is unchanged.
					int ind =((JComboBox) e.getSource()).getSelectedIndex();
					PageView( ind );
					if( ind==0 )
						setView( m_mode, false );

				}
			};

			cbView.addItemListener( itemListener );
		}
		return pnlTop;
	}

	/**
	 * Installs a new renderer on each call so what is drawn matches the flags the hit test reads.
	 */
	public void setCheckBoxEnable( boolean bLayoutEnable, boolean bPageEnable )
	{
		m_bLayoutEnable=bLayoutEnable;
		m_bPageEnable=bPageEnable;
		setCellRenderer( new PICheckRenderer( bLayoutEnable, bPageEnable ) );
	}
	public synchronized int getView()
	{
		return m_mode;
	}
	public void setView( int mode )
	{
		setView( mode, true );
	}
	/**
	 * With bCheck true, a call for the current mode does nothing; false forces a rebuild after the
	 * model changes. The layout-leaf flag is cleared first so that only LAYOUT_VIEW leaves it set.
	 */
	private synchronized void setView( int mode, boolean bCheck )
	{
		BLog log = new BLog(this);
		log.debug("setView mode="+mode+" m_mode="+m_mode+" bCheck="+bCheck);
		if( m_mode==mode && bCheck ) return;
		m_mode=mode;
		modelOriginal.setLayoutView(false);
		
		switch( mode )
		{
		case ORIGINAL_VIEW:
			PageView( 0 );
			addViewItem( "Layouts" );
			break;
		case PAGE_VIEW:
			PageView( 1, true );
			break;
		case LAYOUT_VIEW:
			showLayoutView();
			addViewItem( "Layouts" );
			break;
		case RS_VIEW :
			showRSView( lstReaderSpread );
			addViewItem( "Reader Spread" );
			break;
		case DS_VIEW:
			showRSView( lstDoubleSide );
			addViewItem( "Double Sided" );
			break;
		}
		
	}
	/**
	 * The listener is detached so relabeling does not trigger PageView; inserting at 0 shifts the
	 * old label to 1, and removing it keeps two items.
	 */
	private void addViewItem( String item )
	{
		if( cbView==null )return;
		cbView.removeItemListener( itemListener );
		cbView.insertItemAt( item, 0 );
		cbView.removeItemAt( 1 );
		cbView.addItemListener( itemListener );
	}
	public void setMixedImpoJobType(boolean b) {
		bMixedImpo=b;
	}
	/**
	 * Runs only for impo or mixed impo jobs. It collapses expanded layout rows, then marks the
	 * model so layouts report as leaves and their pages stay hidden.
	 */
	protected void showLayoutView()
	{
		if( modelOriginal ==null || (!isImpoJob() && !bMixedImpo) ) return;
		if( getModel()!=modelOriginal )
			setModel( modelOriginal );

		int count = getRowCount();
		for (int i=0;i<count;i++) {
			TreePath treePath = getPathForRow(i);
			if ( treePath == null ) {
				continue;
			}
			PINode nd = (PINode)treePath.getLastPathComponent();
			if (nd != null) {
				if (isExpanded(i)== false) {
					continue;
				}
				if (nd.isLayout()) {
					collapseRow(i);
				}
			}
		}
		
		modelOriginal.setLayoutView(true);

		setCheckBoxEnable( true, false );
	}
	/**
	 * Clones the job node and adds clones of those given nodes that are its descendants as direct
	 * children, flattening the hierarchy under it.
	 */
	protected PINode buildJobTreeNodes( PINode jobNode, Vector allNodes ) {

		PINode newJobNode = (PINode)jobNode.clone();

		for(int i=0;i<allNodes.size();i++) {
			PINode piNode = (PINode)allNodes.elementAt(i);
			if ( jobNode.isNodeDescendant( piNode ) ) {
				newJobNode.add( (PINode)piNode.clone() );
			}
		}


		return newJobNode;

	}
	/**
	 * modelOriginal is left as it is, so PageView(0) or setView can return to it; the new root is
	 * a clone carrying one new node per name.
	 */
	protected void showRSView( String[] rs )
	{
		if( modelOriginal ==null || rs==null ) return;

		setSelectionRow(0);
		setCheckBoxEnable( true, false );

		// get root node
		PINode rootNode = (PINode)modelOriginal.getRoot();
		rootNode = (PINode) rootNode.clone();
		for( int i=0;i<rs.length;i++)
		{
			PINode piNode = new PINode( rs[i],rootNode.getNodePath(), 2 );
			rootNode.add( piNode );
		}

		DefaultTreeModel newTreeModel = new DefaultTreeModel( rootNode ); 
		setModel( newTreeModel );
		repaint();
	}
	private void PageView( int ind )
	{
		PageView( ind, false );
	}
	/**
	 * Index 0 goes back to the original model; any other index shows every page, cloned and sorted
	 * by name under a cloned root.
	 */
	private void PageView( int ind, boolean pageCheckEnable )
	{
		if( modelOriginal ==null ) return;
		if(isThumbnailVisible())
			chThumbnail.setSelected(false);

		if (ind ==0) 
		{
			setCheckBoxEnable( isImpoJob(), !isImpoJob() );	

			setModel(modelOriginal);

		}
		else 
		{
			setCheckBoxEnable( false, pageCheckEnable );
			PINode rootNode = (PINode)modelOriginal.getRoot();
			rootNode = (PINode) rootNode.clone();
			addPages(rootNode,(PINode) modelOriginal.getRoot());
			DefaultTreeModel newTreeModel =  new DefaultTreeModel( rootNode );
			setModel(newTreeModel);

		}
		repaint();
	}

	PITreeModel modelOriginal =null;

	/**
	 * In layout view, layout nodes report as leaves so they cannot be expanded; a node that is not
	 * a PINode falls through to the default rule.
	 */
	static class PITreeModel extends DefaultTreeModel {
		private boolean m_bLayoutView;

		private final PITree tree;

		PITreeModel(PITree tree, TreeNode root) {
			super(root);

			this.tree = tree;
			m_bLayoutView = false;
		}
		
		public void setLayoutView(boolean bLayoutView)
		{
			m_bLayoutView = bLayoutView;
		}
		public boolean isLeaf(Object node)
		{
			try {
				PINode nd = (PINode) node;
				if(m_bLayoutView && nd.isLayout())
				{
					return true;
				}
			} catch (Exception e) {}
			return super.isLeaf(node);
		}

	}
	/**
	 * Depth-first walk of the original tree; the recursion continues below page nodes too, so
	 * nested pages are also collected.
	 */
	protected void addPages(PINode rootNode, PINode parent)
	{
		if (parent == null) {
			return;
		}
		int max = parent.getChildCount();

		for(int i=0;i<max;i++) {
			PINode piNode = (PINode)parent.getChildAt(i);

			if (piNode.isPage()) {
				addBySortOrder(rootNode, piNode.cloneNode() );
			}
			addPages( rootNode,piNode );
		}
	}

	/**
	 * Linear scan to the first child that does not compare greater; for children "1" and "3",
	 * inserting "2" stops at index 1, if compare orders them so.
	 */
	protected void addBySortOrder(PINode rootNode, PINode nd ) {
		int i=0;
		while( i < rootNode.getChildCount() && CollectionUtil.compare(nd.toString(), rootNode.getChildAt(i).toString()) > 0 ) 	i++;
		rootNode.insert(nd, i);
	}	

	/**
	 * Pre-order walk that appends matching nodes and recurses into every child, whether or not the
	 * child matched.
	 */
	protected synchronized void getPINodes(Vector vNodes, PINode parent, boolean bLayout, boolean bPage)
	{
		if (parent == null || vNodes==null) return;
		int max = parent.getChildCount();
		for(int i=0;i<max;i++) {
			PINode piNode = (PINode)parent.getChildAt(i);
			if (piNode.isPage() && bPage)
				vNodes.add(piNode);
			else if (piNode.isLayout() && bLayout) 
				vNodes.add(piNode);

			getPINodes(vNodes,piNode, bLayout, bPage);
		}
	}
	public boolean isReaderSpreadEnable()
	{
		return lstReaderSpread!=null;
	}

	public boolean isDoubleSideEnable()
	{
		return lstDoubleSide!=null;
	}
	public String[]  getPackSepsList() 
	{
		PINode root = GetRootNode();
		return root.getPackSepsList();
	}
	public String[]  getWarnishList() 
	{
		PINode root = GetRootNode();
		return root.getWarnishList();

	}
	public String[]  getSepList() 
	{
		PINode root = GetRootNode();
		return root.getSepList();
	}
	/**
	 * One "1" or "0" per layout node of the shown model, in tree order; null outside RS_VIEW or
	 * when there are none.
	 */
	public String[] getRSSelected()
	{
		if( m_mode!=RS_VIEW )
			return null;
		String[] rs=null;
		PINode rt = (PINode)getModel().getRoot();
		Vector v = getPINodes(rt, true, false );
		if( v.size()==0 ) return null;

		rs = new String[v.size()];
		for( int i=0;i<v.size();i++)
		{
			PINode nd = (PINode)v.elementAt(i);
			if( nd.isChecked() )	rs[i]="1";
			else					rs[i]="0";
		}
		return rs;
	}
	/**
	 * In reader-spread and double-sided views it reads the shown model; otherwise it reads the
	 * original root, filtered by the enabled node kinds.
	 */
	public Vector getSelectEnable()
	{
		if( getView()== RS_VIEW 
				|| getView() == DS_VIEW ){
			return getPINodes( (PINode)getModel().getRoot(), true, false );
		}
		else
			return getPINodes( m_bLayoutEnable, m_bPageEnable );
	}
	public Vector getPINodes( PINode ndRoot, boolean bLayout, boolean bPage )
	{
		Vector v=new Vector();
		getPINodes(v, ndRoot, bLayout, bPage);
		return v;
	}
	public Vector getPINodes( boolean bLayout, boolean bPage )
	{
		PINode root= GetRootNode();
		return getPINodes(root, bLayout, bPage);
	}
	public boolean isImpoNodeExist()
	{
		return isImpoJob();
	}
	/**
	 * Checks the shown model; an empty tree counts as all selected.
	 */
	public boolean isAllNodeSelected() {
		PINode root = (PINode)getModel().getRoot();
		Vector v = getPINodes(root, true, true );

		for( int i=0;i<v.size();i++)
		{
			PINode nd = (PINode)v.elementAt(i);
			if( !nd.isChecked() ) 
				return false;
		}
		return true;
	}
	/**
	 * Fetches only for pages with no thumbnail yet, and only when a connector was given.
	 */
	private void createThumbnail(){
		if (!bThumbnailVisible)
			return; 

		Vector pages = getPINodes(false, true);
		for(int i=0; i<pages.size(); i++){
			PINode nd = (PINode) pages.get(i);
			if (m_bConnector!=null && nd.getThumbnail() == null) {
				PIThumbnailLogic logic = new PIThumbnailLogic(m_bConnector);
				logic.createThumbnail(nd);
			}
		}

	}
	protected BConnector m_bConnector=null;

	/**
	 * Returns the union of the version lists of all pages; fills inter with
	 * their intersection and add with the versions not in the intersection.
	 * @param inter
	 * @param add
	 * @return String[]
	 */
	public String[] getVersionList( Vector inter, Vector add )
	{
		// intersection of the page version lists
		String[] aInter=null;
		// union of the page version lists
		String[] aUnion=null;
		// For example, pages with versions A,B and B,C give the union A,B,C and the intersection
		// B.
		Vector nds = getPINodes( false, true );
		for( int i=0;i<nds.size();i++) {
			PINode nd = (PINode)nds.get(i);
			String[] ver = nd.getVerList();
			aUnion = CollectionUtil.union( aUnion, ver );

			// The first page's list seeds the intersection.
			if( aInter==null )
				aInter = ver;
			else
				aInter= CollectionUtil.intersection( aInter, ver );
		}
		// With no pages, the union comes from the root's own list and the intersection stays null.
		if( nds.size()==0 ) {
			PINode nd =GetRootNode();
			aUnion = nd.getVerList();
		}
		if( aInter!=null && aInter.length>0 && inter!=null )
			inter.addAll( Arrays.asList(aInter) );

		String[] aDiff = CollectionUtil.diff( aInter, aUnion );
		if( aDiff!=null && aDiff.length>0 && add!=null )
			add.addAll( Arrays.asList(aDiff) );

		return aUnion;
	}
	public String[]  getLstReaderSpread() { 
		return lstReaderSpread; 
	}

	public String[]  getLstDoubleSide() { 
		return lstDoubleSide; 
	}
	public void setLstDoubleSide(String[] lstDoubleSide) {
		this.lstDoubleSide = lstDoubleSide;
	}
	public void setLstReaderSpread(String[] lstReaderSpread) {
		this.lstReaderSpread = lstReaderSpread;
	}
	/**
	 * Replaces the original model and forces the current view to be rebuilt on it.
	 */
	public void setNewModel( PINode newRoot )
	{
		modelOriginal =new PITreeModel(this, newRoot);
		setModel(modelOriginal);
		setView( m_mode, false );

	}
	/**
	 * A press on a checkbox is used up by the toggle; the matching release is also swallowed so
	 * the tree's own handler never sees half of the click.
	 */
	protected void processMouseEvent( MouseEvent e ) {

		if ( e.getID() == MouseEvent.MOUSE_PRESSED && selectNode( e.getPoint() ) ) {
			return;

		}

		if ( e.getID() == MouseEvent.MOUSE_RELEASED && isPointOnCheckBox( e.getPoint() ) ) {
			return;
		}

		super.processMouseEvent( e );
	}


	/**
	 * Refuses selection on an invalid job with a warning, silently ignores it in reader-spread and
	 * double-sided views, and skips pages when page selection is off.
	 */
	public void setSelectionPath(TreePath path){
		if(!isValid()){
			BOptionPane.showMessageDialog(this,
					OutputMessageDefinition.getResourceString( "PI_SELECTION_DISABLE_INVALID_JOB" ) ,
					"Warning",
					JOptionPane.WARNING_MESSAGE);
			return;
		}

		if( getView()== RS_VIEW || getView()==DS_VIEW )
			return;

		PINode ndSelected = (PINode)path.getLastPathComponent();

		if (ndSelected != null && ndSelected.isJob() && !this.isRootVisible()) 
		{
			// The job node can't be selected while the root is hidden
			BOptionPane.showMessageDialog( this,
					OutputMessageDefinition.getResourceString( "PI_SELECTION_DISABLE" ) ,
					"Warning",
					JOptionPane.WARNING_MESSAGE);
			return;
		}

		if ( !bPageSelectionEnable
				&& ndSelected != null
				&& ndSelected.isPage() ) {
			return;
		}


		super.setSelectionPath(path);
	}

	private boolean bPageSelectionEnable = true;	

	public void setPageSelectionEnable( boolean b ) {
		bPageSelectionEnable = b;
	}
	public boolean isMissingElements() {
		return bMissingElements;
	}

	public void setMissingElements(boolean bMissingElements) {
		this.bMissingElements = bMissingElements;
	}
	
	public boolean isValid() {
		return bValid;
	}
	
	/**
	 * Thumbnails count as shown only when the checkbox flag and the static enable are both set.
	 */
	public boolean isThumbnailVisible() {
		return bThumbnailVisible && m_bThumbnailEnable;
	}
	
	public void setValid(boolean bValid) {
		this.bValid = bValid;
	}
	

	/**
	 * Removes a PropertyChangeListener
	 */
	public synchronized void removePropertyChangeListener( PropertyChangeListener l ) {
		// Listeners are registered both with the component and with the private support, so they
		// get ordinary component events and the check events fired by selectNode.
		if ( propertyChangeListeners == null ) {
			propertyChangeListeners = new PropertyChangeSupport( this );
		}
		super.removePropertyChangeListener( l );
		propertyChangeListeners.removePropertyChangeListener( l );
	}
	
	/**
	 * Adds a PropertyChangeListener	 
	 */
	public synchronized void addPropertyChangeListener( PropertyChangeListener l ) {
		// Creating the support here ensures it exists once any listener has been added.
		if ( propertyChangeListeners == null ) {
			propertyChangeListeners = new PropertyChangeSupport( this );
		}
		super.addPropertyChangeListener( l );
		propertyChangeListeners.addPropertyChangeListener( l );
	}
	
}
