/*
 * A Swing tab for proof output layout settings: fitting, position, rotation, double-sided output,
 * trim frames, and a read-only paper and output size readout. The update method copies values
 * between these widgets and an IGetSetAttrribute store, in the direction that its dataToUI flag
 * selects. Fitting and position combo boxes drive CardLayout panels that show only the
 * sub-controls the chosen entry needs. Toggling double-sided output fires a "DoubleSideEvent" to
 * registered listeners and may switch the view of the shared PITree.
 */
package com.obnetia.brisque.common.output.tabs.PrfTabs;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.BConsistencyTextField;
import com.obnetia.brisque.common.output.BConsistencyUnitTextField;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.pi.PITree;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRPreview;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Components are placed with absolute bounds (null layout), so every setBounds rectangle in jbInit
 * fixes a widget's pixel position inside this tab.
 */
public class LayouPrfTabNotArrangePart extends AbstractOutputTab {
	//-------------------------------------------------------------------------
    //  Constants
    //-------------------------------------------------------------------------
	public final static int SIZE_HEIHT=45;
	/**
	 * Pixel heights of sizePanel: SIZE_HEIHT also shows the output size row laid out at y=22,
	 * while NO_SIZE_HEIHT clips that row and leaves only the paper size row visible.
	 */
	public final static int NO_SIZE_HEIHT=20;
	/**
	 * Modes accepted by setImagePos; any other value only updates m_imagePos without touching the
	 * controls.
	 */
	public final static int ONLY_CENTER=1;
	public final static int OFFSET_CHANGED=3;
	public final static int OFFSET_UNCHANGED=2;

	/**
	 * Upper bound handed to both tile scale fields; tile offsets may range from -MAX_OFFSET to
	 * MAX_OFFSET, while position offsets start at 0.0.
	 */
	private static final int MAX_SCALE		= 500;
	private static final double MAX_OFFSET	= 5000.0;

	/**
	 * CardLayout keys; EMPTY_PANEL is registered in both FittingPanel and PositionPanel, so one
	 * name hides the sub-controls of either.
	 */
	public static final String EMPTY_PANEL = "EmptyPlace";
	public static final String TILING_PANEL = "TilingPanel";
	public static final String TILING_OFFSET_PANEL = "TilingOffsetPanel";
	public static final String TILING_SCALE_PANEL = "TilingScalePanel";
	public static final String OFFSET_POSITION_PANEL = "OffsetPositionPanel";

    //-------------------------------------------------------------------------
    //  Attribute names
    //-------------------------------------------------------------------------
	public static final String FITTING_TYPE		= "FittingMethod";
	/**
	 * Both dimension attributes are shared by the Manual Scale and Clip Offset fittings; which
	 * fields read or write them depends on the fitting that update finds selected.
	 */
	public static final String FITTING_SIZE_H	= "FittingDimH";
	public static final String FITTING_SIZE_W	= "FittingDimW";
	public static final String POSITION_TYPE	= "ShiftMethod";
	public static final String POSITION_SIZE_H	= "ShiftDimH";
	public static final String POSITION_SIZE_W	= "ShiftDimW";
	public static final String ROTATE_WIDG		= "Rotate";
	public static final String TILE_ALL			= "ProofAllTiles";
	public static final String TILE_RANGE		= "ProofTilesRange";
	public static final String PAGE_FRAME_DRAW  = "ExternalFrameTrim";
	public static final String LAYOUT_FRAME  = "ExternalLayoutFrameTrim";
	public static final String DOUBLE_SIDE_MODE  = "DoubleSideMode";

    //-------------------------------------------------------------------------
    //  Fields
    //-------------------------------------------------------------------------
    BLabel FittingLbl = new BLabel();
    JPanel FittingPanel = new JPanel();
    JPanel emptyPanel = new JPanel();
	/**
	 * Items are nameAndDef entries; code throughout matches on getName(), while validateTab
	 * compares the stored attribute with getDef().
	 */
	BConsistencyComboBox fittingComboBox = new BConsistencyComboBox(
			PrfDefines.FITTING_NAMEDEFS);

	JPanel tilingPanel = new JPanel();
	BRadioButton AllTilingRadio = new BRadioButton();
	BRadioButton RangeTilingRadio = new BRadioButton();
	ButtonGroup tilingGroup = new ButtonGroup();
	BConsistencyTextField tilingTextField = new BConsistencyTextField();
	JPanel tilingOffsetPanel = new JPanel();
	BLabel OffsetTileLbl = new BLabel();
	BLabel OffsetTileHlbl = new BLabel();
	BLabel OffsetTileWlbl = new BLabel();
	/**
	 * Unit fields are built in the constructors rather than at declaration, because they need the
	 * dimension unit read from AbstractOutputDlg at construction time.
	 */
	BConsistencyUnitTextField offsetTileHorTF;
	BConsistencyUnitTextField offsetTileVerTF;
	JPanel tilingScalePanel = new JPanel();
	BConsistencyUnitTextField scaleTileHorTF = new BConsistencyUnitTextField("%",1.0D, MAX_SCALE,1,100,false);
	BLabel ScaleTileLbl = new BLabel();
	BConsistencyUnitTextField scaleTileVerTF = new BConsistencyUnitTextField("%",1.0D, MAX_SCALE,1,100,false);
	BLabel ScaleTileWlbl = new BLabel();
	BLabel ScaleTileHlbl = new BLabel();
	BRPreview Rprev = new BRPreview();
    BLabel PositionLbl = new BLabel();
    JPanel PositionPanel = new JPanel();
    JPanel EpmtyPosPanel = new JPanel();
    BConsistencyComboBox positionComboBox =
    	new BConsistencyComboBox(PrfDefines.POSITION_NAMEDEFS);
    JPanel OffsetPosPanel = new JPanel();
    BLabel OffsetLbl = new BLabel();
    BLabel OffsetHlbl = new BLabel();
    BLabel OffsetWlbl = new BLabel();
    BConsistencyUnitTextField offsetHorTF;
	BConsistencyUnitTextField offsetVertTF;
	BLabel RotateLbl = new BLabel();
	BComboBox rotateComboBox = new BComboBox(PrfDefines.ROTATE_NAMEDEFS);
	/**
	 * Kept in a field so update can detach and re-attach it while the rotate items are replaced.
	 */
	ActionListener rotateList;
	BCheckBox DScheckBox = new BCheckBox();
	BCheckBox FrameLayCheckBox = new BCheckBox();
	BCheckBox FramePageCB = new BCheckBox();

	JPanel sizePanel = new JPanel();
	BLabel PaperSizelbl = new BLabel();
	BLabel PaperSizeHlbl = new BLabel();
	BLabel ElSizeHlbl = new BLabel();
	BLabel ElemSizelbl = new BLabel();
    BTextField PprSzHorLbl = new BTextField();
    BLabel PaperSizeWlbl = new BLabel();
    BLabel ElSizeWlbl = new BLabel();
    BTextField PprSzVertLbl = new BTextField();
    BUnitTextField ElSzHorLbl;
    BUnitTextField ElSzVertLbl;

	/**
	 * True only for the four-argument constructor; it gates the image position and double-sided
	 * handling in update.
	 */
	boolean m_improof;
	boolean m_isDSJob;
	boolean m_isDSModel;
	boolean m_ifJt;
	int m_imagePos;
	/**
	 * May be null; every use checks for that, and a null tree leaves the trim frame checkboxes
	 * enabled.
	 */
	PITree m_piTree=null;
	/**
	 * Set by setPI; while true, DoubleSidedChanged ignores checkbox changes.
	 */
	boolean m_pi=false;
	/**
	 * Becomes false in jbInit when the tree has no impo node; from then on the frame checkboxes
	 * stay disabled and are not loaded from data.
	 */
	boolean m_trimPossible = true;
	/**
	 * Makes the Spectrum rotate-list swap in update run only on the first load into the UI.
	 */
	boolean m_spctrChecked = false;

    /**
     * Receives listeners through addPropertyChangeListener and is the source of "DoubleSideEvent".
     */
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

    //-------------------------------------------------------------------------
    //  Instance initialization
    //-------------------------------------------------------------------------
    /**
     *  Constructs a Layout tab with the double-sided option hidden.
     */
    public LayouPrfTabNotArrangePart(boolean ifJt, PITree piTree) {
    	// This variant hides the double-sided checkbox and keeps m_improof false, so update never
    	// applies image position or double-sided data.
    	m_piTree = piTree;
		int sizeUnit = AbstractOutputDlg.GetDimensionUnits();
		offsetTileHorTF = new BConsistencyUnitTextField(sizeUnit,-MAX_OFFSET,MAX_OFFSET,2,0.0,false);
		offsetTileVerTF = new BConsistencyUnitTextField(sizeUnit,-MAX_OFFSET,MAX_OFFSET,2,0.0,false);
		offsetHorTF = new BConsistencyUnitTextField(sizeUnit,0.0,MAX_OFFSET,2,0.0,false);
		offsetVertTF = new BConsistencyUnitTextField(sizeUnit,0.0,MAX_OFFSET,2,0.0,false);
    	m_improof = false;
    	m_isDSJob =false;
    	m_isDSModel =false;
    	DScheckBox.setVisible(false);
    	m_ifJt = ifJt;
		try {
	        jbInit();
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
    }

    /**
     *  Constructs a Layout tab.
     */
    public LayouPrfTabNotArrangePart(boolean ifJt, boolean ifDSModel, int imagePos, PITree piTree) {
    	// The offset fields must exist before jbInit runs, because jbInit positions them and adds
    	// them to their panels.
    	m_piTree = piTree;
		// With ifJt true, piTree must be non-null, since its double-side capability decides
		// m_isDSJob; without ifJt the job counts as double-side capable.
		boolean ifDSJob = ifJt ? piTree.isDoubleSideEnable() : true;
		int sizeUnit = AbstractOutputDlg.GetDimensionUnits();
		offsetTileHorTF = new BConsistencyUnitTextField(sizeUnit,-MAX_OFFSET,MAX_OFFSET,2,0.0,false);
		offsetTileVerTF = new BConsistencyUnitTextField(sizeUnit,-MAX_OFFSET,MAX_OFFSET,2,0.0,false);
		offsetHorTF = new BConsistencyUnitTextField(sizeUnit,0.0,MAX_OFFSET,2,0.0,false);
		offsetVertTF = new BConsistencyUnitTextField(sizeUnit,0.0,MAX_OFFSET,2,0.0,false);
    	m_improof = true;
    	m_isDSJob = ifDSJob;
    	m_isDSModel = ifDSModel;
    	m_ifJt = ifJt;
    	m_imagePos = imagePos;
    	// The checkbox can be used only when both the job and the device model support double
    	// sides; otherwise it is cleared and locked.
    	if(!m_isDSJob || !m_isDSModel){
    		DScheckBox.setSelected(false);
    		DScheckBox.setEnabled(false);
    	}
		try {
	        jbInit();
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
    }

	/**
	 *  Component initialization
	 */
	private void jbInit() throws Exception {
		// The m_* flags and m_piTree must be assigned before this runs, because it reads m_piTree
		// and m_ifJt to decide which controls exist and are enabled.
		Rprev.setBounds(new Rectangle(358, 7, 105, 86));
		Rprev.setAlignment(1,1);
		FittingLbl.setText("Fitting:");
		FittingLbl.setBounds(new Rectangle(7, 10, 50, 17));
		fittingComboBox.setBounds(new Rectangle(57, 10, 100, 21));
		fittingComboBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				updateFitting();
			}
		});
		FittingPanel.setLayout(new CardLayout());
		FittingPanel.setBounds(new Rectangle(167, 10, 175, 21));
		emptyPanel.setBounds(new Rectangle(167, 10, 175, 21));
		emptyPanel.setBackground(PrfDefines.BACKGROUND_COLOR);

		rotateList = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rotateCBchanged();
			}
		};
		rotateComboBox.addActionListener(rotateList);
		ActionListener tileList = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AllTiling_actionPerformed();
			}
		};
		AllTilingRadio.addActionListener(tileList);
		RangeTilingRadio.addActionListener(tileList);
		FittingPanel.add(emptyPanel, EMPTY_PANEL);
		tilingPanel.setLayout(null);
		tilingPanel.setBounds(new Rectangle(167, 10, 175, 21));
		tilingPanel.setBackground(PrfDefines.BACKGROUND_COLOR);
		AllTilingRadio.setText("All");
		AllTilingRadio.setBounds(new Rectangle(2, 0, 30, 21));
		tilingPanel.add(AllTilingRadio);
		tilingGroup.add(AllTilingRadio);
		RangeTilingRadio.setText("Range:");
		RangeTilingRadio.setBounds(new Rectangle(40,0,50,21));
		tilingPanel.add(RangeTilingRadio);
		tilingGroup.add(RangeTilingRadio);
		tilingTextField.setBounds(new Rectangle(95, 0, 80,21));
		tilingPanel.add(tilingTextField);
		FittingPanel.add(tilingPanel, TILING_PANEL);
		tilingOffsetPanel.setBackground(PrfDefines.BACKGROUND_COLOR);
		tilingOffsetPanel.setBounds(new Rectangle(167, 10, 175, 21));
		tilingOffsetPanel.setLayout(null);
		FittingPanel.add(tilingOffsetPanel, TILING_OFFSET_PANEL);
		OffsetTileLbl.setText("Offset:");
		OffsetTileLbl.setBounds(new Rectangle(0, 0, 34, 17));
		tilingOffsetPanel.add(OffsetTileLbl, null);
		OffsetTileHlbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
		OffsetTileHlbl.setBounds(new Rectangle(37, 3, 14, 13));
		tilingOffsetPanel.add(OffsetTileHlbl, null);
		offsetTileHorTF.setBounds(new Rectangle(55, 0, 50, 20));
		tilingOffsetPanel.add(offsetTileHorTF, null);
		OffsetTileWlbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
		OffsetTileWlbl.setBounds(new Rectangle(108, 4, 15, 13));
		tilingOffsetPanel.add(OffsetTileWlbl, null);
		offsetTileVerTF.setBounds(new Rectangle(125, 0, 50, 20));
		tilingOffsetPanel.add(offsetTileVerTF, null);
		tilingScalePanel.setBackground(PrfDefines.BACKGROUND_COLOR);
		tilingScalePanel.setBounds(new Rectangle(167, 10, 175, 21));
		tilingScalePanel.setLayout(null);
		FittingPanel.add(tilingScalePanel, TILING_SCALE_PANEL);
		tilingScalePanel.add(scaleTileVerTF, null);
		tilingScalePanel.add(ScaleTileWlbl, null);
		tilingScalePanel.add(ScaleTileLbl, null);
		tilingScalePanel.add(ScaleTileHlbl, null);
		tilingScalePanel.add(scaleTileHorTF, null);
		this.add(FrameLayCheckBox, null);
		scaleTileVerTF.setBounds(new Rectangle(55, 0, 50, 20));
		ScaleTileLbl.setBounds(new Rectangle(0, 0, 34, 17));
		ScaleTileHlbl.setBounds(new Rectangle(37, 3, 14, 13));
		ScaleTileWlbl.setBounds(new Rectangle(108, 4, 15, 13));
		ScaleTileLbl.setText("Scale:");
		scaleTileHorTF.setBounds(new Rectangle(125, 0, 50, 20));
		ScaleTileWlbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
		ScaleTileHlbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
		this.add(Rprev, null);
		PositionLbl.setBounds(new Rectangle(7, 35, 50, 17));
		PositionLbl.setText("Position:");
		positionComboBox.setBounds(new Rectangle(57, 35, 100, 21));
		positionComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				positionChanged();
			}
		});
		PositionPanel.setLayout(new CardLayout());
		PositionPanel.setBounds(new Rectangle(167, 35, 175, 21));
		EpmtyPosPanel.setBounds(new Rectangle(167, 35, 175, 21));
		EpmtyPosPanel.setBackground(PrfDefines.BACKGROUND_COLOR);
		PositionPanel.add(EpmtyPosPanel, EMPTY_PANEL);
		OffsetPosPanel.setBounds(new Rectangle(167, 35, 175, 21));
		OffsetPosPanel.setLayout(null);
		OffsetPosPanel.setBackground(PrfDefines.BACKGROUND_COLOR);
		PositionPanel.add(OffsetPosPanel, OFFSET_POSITION_PANEL);
		OffsetLbl.setBounds(new Rectangle(0, 0, 34, 17));
		OffsetLbl.setText("Offset:");
		OffsetPosPanel.add(OffsetLbl, null);
		OffsetHlbl.setBounds(new Rectangle(37, 3, 14, 13));
		OffsetHlbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
		OffsetPosPanel.add(OffsetHlbl, null);

		offsetVertTF.setBounds(new Rectangle(55, 0, 50, 20));
		OffsetPosPanel.add(offsetHorTF, null);
		OffsetWlbl.setBounds(new Rectangle(108, 4, 15, 13));
		OffsetWlbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
		OffsetPosPanel.add(OffsetWlbl, null);
		offsetHorTF.setBounds(new Rectangle(125, 0, 50, 20));
		OffsetPosPanel.add(offsetVertTF, null);
		RotateLbl.setText("Rotate:");
		RotateLbl.setBounds(new Rectangle(7, 60, 50, 17));
		rotateComboBox.setBounds(new Rectangle(57, 60, 100, 21));
		DScheckBox.setBounds(new Rectangle(7,  85, 170, 21));
		DScheckBox.setText("Double Sided Output");
		DScheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				DoubleSidedChanged();
			}
		});
		FrameLayCheckBox.setBounds(new Rectangle(7,  105, 188, 21));
		FrameLayCheckBox.setText("Draw Frame Around Layout Trim");
		FramePageCB.setBounds(new Rectangle(7,  125, 176, 21));
		FramePageCB.setText("Draw Frame Around Page Trim");
		// A tree without an impo node offers no trim to frame, so both frame options are locked.
		if ( m_piTree != null && !m_piTree.isImpoNodeExist() ) {
			m_trimPossible = false;
			FrameLayCheckBox.setEnabled(false);
			FramePageCB.setEnabled(false);
		}

		sizePanel.setBounds(new Rectangle(197, 96, 248, 20));
		sizePanel.setBackground(PrfDefines.BACKGROUND_COLOR);
		sizePanel.setLayout(null);
		PaperSizelbl.setBounds(new Rectangle(5, 5, 60, 17));
		PaperSizelbl.setText("Paper Size:");
		PaperSizeHlbl.setBounds(new Rectangle(67, 6, 14, 13));
		PaperSizeHlbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
		PprSzHorLbl.setBounds(new Rectangle(84, 5, 65, 17));
		PprSzHorLbl.setEditable(false);
		PprSzHorLbl.setBorder(null);
		PprSzHorLbl.setBackground(PrfDefines.BACKGROUND_COLOR);
		PaperSizeWlbl.setBounds(new Rectangle(145, 7, 14, 13));
		PaperSizeWlbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
		PprSzVertLbl.setBounds(new Rectangle(160, 5, 65, 17));
		PprSzVertLbl.setEditable(false);
		PprSzVertLbl.setBorder(null);
		PprSzVertLbl.setBackground(PrfDefines.BACKGROUND_COLOR);
		sizePanel.add(PaperSizelbl, null);
		sizePanel.add(PaperSizeHlbl, null);
		sizePanel.add(PprSzHorLbl, null);
		sizePanel.add(PprSzVertLbl, null);
		sizePanel.add(PaperSizeWlbl, null);
		// The output size fields are only created for ifJt tabs; changeNodeSize writes to them, so
		// it needs a tab built that way.
		if (m_ifJt) {
			ElSzHorLbl = new BUnitTextField(AbstractOutputDlg.GetDimensionUnits());
			ElSzVertLbl = new BUnitTextField(AbstractOutputDlg.GetDimensionUnits());
			ElSzHorLbl.setPrecision(2);
			ElSzVertLbl.setPrecision(2);
			ElSzHorLbl.setBorder(null);
			ElSzVertLbl.setBorder(null);
			ElSzHorLbl.setEditable(false);
			ElSzVertLbl.setEditable(false);
			ElemSizelbl.setBounds(new Rectangle(5, 22, 60, 17));
			ElemSizelbl.setText("Output Size:");
			ElSizeHlbl.setBounds(new Rectangle(67, 23, 14, 13));
			ElSizeHlbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
			ElSzHorLbl.setBounds(new Rectangle(84, 22, 65, 17));
			ElSzHorLbl.setBackground(PrfDefines.BACKGROUND_COLOR);
			ElSizeWlbl.setBounds(new Rectangle(145, 23, 14, 13));
			ElSizeWlbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
			ElSzVertLbl.setBounds(new Rectangle(160, 22, 65, 17));
			ElSzVertLbl.setBackground(PrfDefines.BACKGROUND_COLOR);
			sizePanel.add(ElemSizelbl, null);
			sizePanel.add(ElSizeHlbl, null);
			sizePanel.add(ElSzHorLbl, null);
			sizePanel.add(ElSzVertLbl, null);
			sizePanel.add(ElSizeWlbl, null);
		}
		this.add(sizePanel, null);
		this.setBackground(new Color(238, 238, 238));
		this.setLayout(null);
		this.add(positionComboBox, null);
		this.add(PositionPanel, null);
		this.add(PositionLbl, null);
		this.add(FramePageCB, null);
		this.add(FittingLbl, null);
		this.add(RotateLbl, null);
		this.add(rotateComboBox, null);
		this.add(DScheckBox, null);
		this.add(fittingComboBox, null);
		this.add(FittingPanel, null);
	}

	/**
	 * The fitting combo is transferred first so that the fitting-specific fields that follow match
	 * the fitting just loaded or saved. For dataToUI, attributes fill the widgets; otherwise the
	 * widgets write their values back.
	 */
	public void update(IGetSetAttrribute iGetSet,boolean dataToUI)
	{
		if ( dataToUI && !m_spctrChecked ) {
			m_spctrChecked = true;
			if ( getDlgName().equals("Spectrum") ) {
				// Detaching the listener keeps rotateCBchanged from running while the items are
				// cleared and the selection is briefly null.
				rotateComboBox.removeActionListener(rotateList);
				rotateComboBox.removeAllItems();
				for ( int i = 0; i < PrfDefines.ROT_SPCTRM_NAMEDEFS.length; i++ )
					rotateComboBox.addItem(PrfDefines.ROT_SPCTRM_NAMEDEFS[i]);
				rotateComboBox.addActionListener(rotateList);
			}
		}
		UpdateUtil.updateDefsConsistency(fittingComboBox,iGetSet,FITTING_TYPE,dataToUI);
		// Read after the combo update, so during a load this is the fitting just taken from the
		// attributes.
		String name = ((nameAndDef)fittingComboBox.getSelectedItem()).getName();
		if(name.equals("Manual Scale")){
			UpdateUtil.updateConsistencyOneUnit(scaleTileHorTF,iGetSet,FITTING_SIZE_W ,dataToUI);
			UpdateUtil.updateConsistencyOneUnit(scaleTileVerTF,iGetSet,FITTING_SIZE_H,dataToUI);
		}
		else if(name.equals("Clip Offset")) {
			UpdateUtil.updateConsistency(offsetTileHorTF,iGetSet,FITTING_SIZE_W,dataToUI);
			UpdateUtil.updateConsistency(offsetTileVerTF,iGetSet,FITTING_SIZE_H,dataToUI);
		}
		if(name.equals("Tiling")){
			UpdateUtil.update(AllTilingRadio,iGetSet,TILE_ALL,dataToUI);
			if(!AllTilingRadio.isSelected()){
				if(dataToUI){
					RangeTilingRadio.setSelected(true);
					tilingTextField.setEditable(true);
					// The stored range is comma-delimited with a leading and trailing comma, as
					// tilesTextToJT builds it; the substring drops those two, so ",1,3,4,5," shows
					// as "1,3,4,5".
					String textWithComma = iGetSet.getAttribute(TILE_RANGE);
			    	int size = textWithComma.length();
			    	if(size !=0){
			    		tilingTextField.setText(textWithComma.substring(1,size-1));
			    		tilingTextField.handleConsistencyValue(iGetSet.isConsistency(TILE_RANGE));
			    	}
				}
				else{
					// An invalid or empty range is stored as "", which validateTab later rejects
					// for Tiling with not all tiles.
					iGetSet.setAttribute(TILE_RANGE,tilesTextToJT());
				}
			}
			else{
				if(dataToUI)
					tilingTextField.setEditable(false);
			}
		}
		else{
			// Any fitting other than Tiling resets the tile choice to All on load, so the range
			// field is not editable when the user later switches to Tiling.
			if(dataToUI){
				AllTilingRadio.setSelected(true);
				tilingTextField.setEditable(false);
			}
		}
		UpdateUtil.updateDefsConsistency(positionComboBox,iGetSet,POSITION_TYPE,dataToUI);
		UpdateUtil.updateDefs(rotateComboBox,iGetSet,ROTATE_WIDG,dataToUI);
		UpdateUtil.updateConsistency(offsetHorTF,iGetSet,POSITION_SIZE_H,dataToUI);
		UpdateUtil.updateConsistency(offsetVertTF,iGetSet,POSITION_SIZE_W,dataToUI);

		// Runs on every call in both directions, hiding the frame options for these two dialog
		// names.
		if(getDlgName().equals("Spectrum") || getDlgName().equals("KodakXP") ){
			FramePageCB.setVisible(false);
			FrameLayCheckBox.setVisible(false);
		}
		if(dataToUI){
			// When trim is impossible, the locked checkboxes keep their current state instead of
			// loading data.
			if (m_trimPossible) {
				UpdateUtil.updateConsistency(FramePageCB, iGetSet, PAGE_FRAME_DRAW, dataToUI);
				UpdateUtil.updateConsistency(FrameLayCheckBox, iGetSet, LAYOUT_FRAME, dataToUI);
			}
			if(m_improof){
				// m_imagePos is zeroed first so that setImagePos's early return does not skip
				// re-applying the same mode, for example 2 stays 2 and its controls are still
				// locked again.
				int imagePos = m_imagePos;
				m_imagePos = 0;
				setImagePos(imagePos);
				if(m_isDSJob && m_isDSModel){
					UpdateUtil.update(DScheckBox,iGetSet,DOUBLE_SIDE_MODE,dataToUI);
				}
			}
		}
		else{
			UpdateUtil.update(FramePageCB, iGetSet, PAGE_FRAME_DRAW, dataToUI);
			UpdateUtil.update(FrameLayCheckBox, iGetSet, LAYOUT_FRAME, dataToUI);
    		UpdateUtil.update(DScheckBox,iGetSet,DOUBLE_SIDE_MODE,dataToUI);
    		if(m_improof){
        		UpdateUtil.update(DScheckBox,iGetSet,DOUBLE_SIDE_MODE,dataToUI);
			}
		 }
	}

	/**
	 * "Center" needs no offsets, so it shows the empty card; every other position shows the offset
	 * fields.
	 */
	void positionChanged(){
		String name = ((nameAndDef)positionComboBox.getSelectedItem()).getName();
		if(name.equals("Center"))
			((CardLayout)PositionPanel.getLayout()).show(PositionPanel,EMPTY_PANEL);
		else
			((CardLayout)PositionPanel.getLayout()).show(PositionPanel,OFFSET_POSITION_PANEL);
	}

	/**
	 * PropertyChangeSupport skips events whose old and new values are equal; passing !ds and ds
	 * makes every toggle fire.
	 */
	void DoubleSidedChanged(){
		if(m_pi)
			return;
		boolean ds = DScheckBox.isSelected();
		propertyChangeListeners.firePropertyChange("DoubleSideEvent",!ds,ds);
		if(ds){
			// Double-sided output forces the first position entry and locks the combo until the
			// box is cleared.
			changeRicon(2+3);
			positionComboBox.setSelectedIndex(0);
			positionComboBox.setEnabled(false);
			if(m_piTree!=null)
				m_piTree.setView(4);
		}
		else{
			changeRicon(0);
			Rprev.repaint();
			positionComboBox.setEnabled(true);
			// The tree view is only switched back if it is still on the one that double-sided mode
			// set, so a view chosen elsewhere is kept.
			if(m_piTree!=null && m_piTree.getView()==4){
				m_piTree.setView(2);
			}
		}
	}

	/**
	 * Scale to Fit and Clip Center need no inputs; a name matching no branch leaves the current
	 * card shown.
	 */
	void updateFitting(){
		String name = ((nameAndDef)fittingComboBox.getSelectedItem()).getName();
		if(name.equals("Manual Scale"))
			((CardLayout)FittingPanel.getLayout()).show(FittingPanel,TILING_SCALE_PANEL);
		else if(name.equals("Scale to Fit") || name.equals("Clip Center"))
			((CardLayout)FittingPanel.getLayout()).show(FittingPanel,EMPTY_PANEL);
		else if(name.equals("Clip Offset"))
			((CardLayout)FittingPanel.getLayout()).show(FittingPanel,TILING_OFFSET_PANEL);
		else if(name.equals("Tiling"))
			((CardLayout)FittingPanel.getLayout()).show(FittingPanel,TILING_PANEL);
	}

	/**
	 * m_isDSModel is assigned first, so the test reduces to ifDoubleSide and m_isDSJob. With
	 * arChoosen set, a capable device leaves the checkbox's enabled state unchanged.
	 */
	void deviceUpdate(boolean ifDoubleSide, boolean arChoosen){
		m_isDSModel = ifDoubleSide;
		if(ifDoubleSide && m_isDSJob && m_isDSModel){
			if(!arChoosen)
				DScheckBox.setEnabled(true);
		}
		else{
			DScheckBox.setSelected(false);
			DScheckBox.setEnabled(false);
		}
	}

	/**
	 * Arrangement removes the three clipping and tiling fittings and disables double-sided output
	 * and trim frames.
	 */
	public void arrangeChecked(Boolean arCheck){
		if ( arCheck ){
			DScheckBox.setEnabled(false);
			fittingComboBox.removeItem(PrfDefines.CLIP_OFFSET_NAD);
			fittingComboBox.removeItem(PrfDefines.CLIP_CENTER_NAD);
			fittingComboBox.removeItem(PrfDefines.TILING_NAD);
			FrameLayCheckBox.setEnabled(false);
			FramePageCB.setEnabled(false);
		}
		else {
			// The count check keeps a repeated un-check from adding the three entries again when
			// the combo already holds five items.
			if (fittingComboBox.getItemCount()!=5) {
				fittingComboBox.addItem(PrfDefines.CLIP_OFFSET_NAD);
				fittingComboBox.addItem(PrfDefines.CLIP_CENTER_NAD);
				fittingComboBox.addItem(PrfDefines.TILING_NAD);
			}
			if(m_isDSJob && m_isDSModel)
				DScheckBox.setEnabled(true);
			changeRicon(0);
			if (m_trimPossible) {
				FrameLayCheckBox.setEnabled(true);
				FramePageCB.setEnabled(true);
			}
		}
	}

	/**
	 * The selected rotate entry's name must parse as a decimal integer, or this throws
	 * NumberFormatException; the number is passed to the preview.
	 */
	void rotateCBchanged(){
		Rprev.setRotate(new Integer(((nameAndDef)rotateComboBox.getSelectedItem()).getName()).intValue());
	}

	/**
	 * Listeners are registered both with the component and with the local support, which is the
	 * one that fires "DoubleSideEvent".
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener l){
	    super.addPropertyChangeListener(l);
	    propertyChangeListeners.addPropertyChangeListener(l);
	}

    /**
     * Changes the preview's display mode only; the tab's stored settings are not touched.
     */
    public void changeRicon(int mode){
    	Rprev.setMode(mode);
    }

    /**
     * setDocument replaces each read-only paper size field's document, so these fields show
     * whatever text the given filters hold.
     */
    public void setSizeFilters(BTextFieldFilter horFilter, BTextFieldFilter vertFilter){
    	PprSzVertLbl.setDocument(vertFilter);
    	PprSzHorLbl.setDocument(horFilter);
    }

    /**
     * A repeated mode is ignored. OFFSET_UNCHANGED picks the second position entry and locks zero
     * offsets; OFFSET_CHANGED unlocks offsets and the combo without changing the selection.
     */
    public void setImagePos(int imagePos){
    	if(m_imagePos==imagePos)
    		return;
    	m_imagePos = imagePos;
    	switch(imagePos){
    	case ONLY_CENTER:
    		positionComboBox.setSelectedIndex(0);
    		positionComboBox.setEnabled(false);
    		break;
    	case OFFSET_UNCHANGED:
    		positionComboBox.setSelectedIndex(1);
    		positionComboBox.setEnabled(false);
    		offsetHorTF.setText("0");
    		offsetVertTF.setText("0");
    		offsetHorTF.setEditable(false);
    		offsetVertTF.setEditable(false);
    		break;
    	case OFFSET_CHANGED:
    		offsetHorTF.setEditable(true);
    		offsetVertTF.setEditable(true);
			positionComboBox.setEnabled(true);
    		break;
    	}
    }

	/**
	 * Shared by both radio buttons, so the range field is editable exactly when Range is selected.
	 */
	void AllTiling_actionPerformed(){
		tilingTextField.setEditable(!AllTilingRadio.isSelected());
	}

	/**
	 *  Converts the tile range text (e.g. "1,3-5") into the comma-delimited
	 *  list form ",1,3,4,5,"; returns "" if the text is invalid or empty.
	 */
	private String tilesTextToJT() {
		// Splits on "-" first, then on commas or spaces. The first number of each later dash group
		// closes a range that starts after the previous number. For "1,3-5": "1,3" gives ",1,3";
		// "5" adds 4 and 5; the final comma gives ",1,3,4,5,". A non-number or non-increasing
		// value returns "".
		int i,j,l,m,lastTile,currentTile;
		lastTile = -1;
		String returnStr = new String(",");
		String text = tilingTextField.getText();
		StringTokenizer minusTok = new StringTokenizer(text,"-");
		for(l=minusTok.countTokens();l!=0;l--){
			text = minusTok.nextToken();
			StringTokenizer commaTok = new StringTokenizer(text,", ");
			for(i=0,m=commaTok.countTokens();i<m;i++){
				text = commaTok.nextToken();
				try{
					currentTile = Integer.parseInt(text,10);
				}catch(NumberFormatException e){
					return "";
				}
				if(currentTile<=lastTile)
					return "";
				if((lastTile!=-1)&&(i==0))
					for(j=lastTile+1;j<=currentTile;j++)
						returnStr += ","+Integer.toString(j,10);
				else{
					if(lastTile!=-1)
						returnStr +=",";
					returnStr += currentTile;
				}
				lastTile = currentTile;
			}
		}
		// Blank text leaves only the initial comma, which is reported as empty rather than ",,".
		if(returnStr.equals(","))
			return "";
		return returnStr+=",";
	}


	public boolean isDSChecked(){
	   	return DScheckBox.isSelected();
	}

	/**
	 * Enabling pi widens sizePanel to show the output size row only when both sizes are non-zero,
	 * and locks rotation and double-sided output. Disabling it collapses the row and re-enables
	 * them, with double-sided output enabled only for a capable job and model with no arrangement
	 * chosen.
	 */
	public void setPI(boolean pi, double horSize, double vertSize,boolean arChoosed){
		m_pi = pi;
		if(pi){
	    	if(horSize!=0 && vertSize!=0){
	    		sizePanel.setBounds(new Rectangle(197, 96, 248, 45));
	    		changeNodeSize(horSize, vertSize);
	    	}
	    	else{
	    		sizePanel.setBounds(new Rectangle(197, 96, 248, 20));
	    	}
			rotateComboBox.setEnabled(false);
			DScheckBox.setEnabled(false);
		}
		else {
    		sizePanel.setBounds(new Rectangle(197, 96, 248, 20));
    		rotateComboBox.setEnabled(true);

    		if(m_isDSJob && m_isDSModel)
    			if(!arChoosed)
    				DScheckBox.setEnabled(true);
		}
	}

	/**
	 * The panel grows only from the 20-pixel height; a zero in either dimension collapses it and
	 * hides the output size row.
	 */
	public void changeNodeSize(double horSize, double vertSize){
		double h = sizePanel.getBounds().getHeight();
		if(horSize!=0 && vertSize!=0){
	    	if(h==NO_SIZE_HEIHT)
	    		sizePanel.setBounds(new Rectangle(197, 96, 248, SIZE_HEIHT));
	   		ElSzHorLbl.setValue(horSize);
	   		ElSzVertLbl.setValue(vertSize);
			ElSzHorLbl.setToolTipText(null);
			ElSzVertLbl.setToolTipText(null);
		}
		else{
			sizePanel.setBounds(new Rectangle(197, 96, 248, 20));
		}
	}

	/**
	 * Rejects Tiling with a range that is missing or invalid, since tilesTextToJT stores either
	 * case as "". The message names the node path, or "template" when no node is given.
	 */
	public boolean validateTab(IGetSetAttrribute iGetSet,JTEUtils jteUtils,PINode nd){
    	if( (iGetSet.getAttribute(FITTING_TYPE).equals(PrfDefines.TILING_NAD.getDef())) &&
    		(iGetSet.getAttribute(TILE_ALL).equals("false")) &&
    		(iGetSet.getAttribute(TILE_RANGE).equals("")) ){
			String path = nd == null ? "template" : nd.getNodePath();
			BOptionPane.showMessageDialog(
				null,
				ProofMessages.formatMessage("Prf_LayTab_Wrong_Tile", path),
				getDlgName() + " dialog",
				JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	return true;
    }

	/**
	 * Reopening restores the cards from the current combo selections rather than from stored
	 * state.
	 */
	public void closeTab(boolean close){
		fittingComboBox.setEnabled(!close);
		positionComboBox.setEnabled(!close);
		if(close){
			((CardLayout)FittingPanel.getLayout()).show(FittingPanel,EMPTY_PANEL);
			((CardLayout)PositionPanel.getLayout()).show(PositionPanel,EMPTY_PANEL);
		}
		else{
			updateFitting();
			positionChanged();
		}
	}

	/**
	 * Manual Scale gets its vertical then horizontal field text appended; with "50" and "100" the
	 * result is "Manual Scale( 50 x 100 )".
	 */
	public String getChoosedFitting() {
		String ret = ((nameAndDef)fittingComboBox.getSelectedItem()).getName();
		if(ret.equals("Manual Scale"))
			ret = ret+"( "+scaleTileVerTF.getText()+" x "+scaleTileHorTF.getText()+" )";
		return ret;
	}

	/**
	 * Returns the display name, the same string rotateCBchanged parses as the rotation.
	 */
	public String getChoosedRotate() {
		return ((nameAndDef)rotateComboBox.getSelectedItem()).getName();
	}

}
