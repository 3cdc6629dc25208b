/*
 * Edits the ICC-profile check for two nodes, Text & Line Art and Image, each with an Is/Is Not
 * detection combo, a fix checkbox and CMYK, RGB and gray target-profile combos. Choosing Is hides
 * the profile rows and labels the checkbox as removing the profile; Is Not shows them and labels
 * it as tagging. initialize loads node state, detection type, fix flags and the profile name lists
 * from the data object, and save writes the same keys back, turning combo indexes into names
 * through the matching vectors. checkEnable counts enabled root panels to pick the folder icon of
 * list node 16.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class C_ICCProfilesPanel extends JPanel implements PFC_Constants, RootPanelEnableListener
{

  private JPanel src;
  private boolean isEnabled;
  private boolean isFix;
  private NamesPanel namesPanel;
  private JScrollPane jscrollpane;
  private RootPanel[] nodes;

  /**
   * Count of root panels reported enabled through checkEnable; kept at zero or above.
   */
  private int enableRootPanels = 0;

  private CheckBoxList list = null;
  
  /**
   * Each label exists twice, once per child panel, because a Swing component can sit in only one
   * container at a time.
   */
  private BLabel t_CMYK = new BLabel("CMYK");
  private BLabel i_CMYK = new BLabel("CMYK");
  private BLabel t_RGB = new BLabel("RGB");
  private BLabel i_RGB = new BLabel("RGB");
  private BLabel t_Gray = new BLabel("Gray");
  private BLabel i_Gray = new BLabel("Gray");
  
  private BComboBox iccDetectionTypeForLineArt;
  private BComboBox iccDetectionTypeForImages;
  /**
   * Each kind of profile combo is backed by the vector of the same kind, so a selected index in
   * either combo maps to the same name on save.
   */
  private BComboBox iccCMYKForLineArt = new BComboBox();
  private BComboBox iccCMYKForImages = new BComboBox();
  private BComboBox iccRGBForLineArt = new BComboBox();
  private BComboBox iccRGBForImages = new BComboBox();
  private BComboBox iccGrayForLineArt = new BComboBox();
  private BComboBox iccGrayForImages = new BComboBox();
  /**
   * Filled by initialize; save turns combo indexes back into names through these.
   */
  private Vector cmykVector = new Vector();
  private Vector rgbVector = new Vector();
  private Vector grayVector = new Vector();  
  private Vector labVector = new Vector();

  private JPanel lineArtChild = new JPanel();
  private JPanel imagesChild = new JPanel();

  /**
   * Both checkboxes start with the Remove text, matching the detection combos' first entry, Is.
   */
  private BCheckBox removeTargetProfile = new BCheckBox("Fix: Remove ICC profile from Text & Line Art");
  private BCheckBox removeImagesTargetProfile = new BCheckBox("Fix: Remove ICC profile from Image");

  public C_ICCProfilesPanel()
  {
    init();
  }

  public C_ICCProfilesPanel( CheckBoxList list )
  {
    this.list = list;
    init();
  }

  /**
   * remove is true when the detection combo is on Is: the image profile rows are taken away; on Is
   * Not the text switches to tagging and the rows come back.
   */
  private void changeImages( boolean remove )
  {
    if( remove ) {
        removeImagesTargetProfile.setText( "Fix: Remove ICC profile from Image" );
        addImageChild( false );
      }
    else {
        removeImagesTargetProfile.setText( "Fix: Tag image with ICC profile" );
        addImageChild( true );
      }
  }

  /**
   * Same switch as changeImages, applied to the Text & Line Art child.
   */
  private void changeLineArt( boolean remove )
  {
    if( remove ) {
        removeTargetProfile.setText( "Fix: Remove ICC profile from Text & Line Art" );
        addTextChild( false );
      }
    else {
        removeTargetProfile.setText( "Fix: Tag Text & Line Art with ICC profile" );
        addTextChild( true );
      }
  }

  public void init()
  {
    namesPanel = new  NamesPanel();
    new JPanel();   
    // Both detection combos list the same two entries, index 0 for Is and index 1 for Is Not; save
    // and initialize rely on that order.
    Vector v = new Vector();
    v.addElement( new String( "Is" ) );
    v.addElement( new String( "Is Not" ) );                    
    this.iccDetectionTypeForLineArt = new BComboBox( v );
    this.iccDetectionTypeForImages = new BComboBox( v );
    // Each selection adds or removes the profile rows of the matching node through changeLineArt
    // or changeImages.
    iccDetectionTypeForLineArt.addActionListener (new ActionListener( ) {
                public void actionPerformed(ActionEvent e )
                {
                  changeLineArt( iccDetectionTypeForLineArt.getSelectedIndex() == 0 );
                }
    } );
    iccDetectionTypeForImages.addActionListener (new ActionListener( ) {
                public void actionPerformed(ActionEvent e )
                {
                  changeImages( iccDetectionTypeForImages.getSelectedIndex() == 0 );
                }
    } );                    
    // Each node's array index must match the action command on its checkbox, which selectFix
    // parses to find the node.
    nodes = new RootPanel[2];
    nodes[0] = new RootPanel( "Text & Line Art",
            PFC_Constants.II_COLLAPSE,
            PFC_Constants.II_EXPAND, iccDetectionTypeForLineArt, "tagged with target ICC profile" );
    nodes[0].setChildren( createLineArtChild() );
    // Registers this panel as the node's RootPanelEnableListener, whose checkEnable updates the
    // folder icon.
    nodes[0].setParentListener(this);
    namesPanel.add( nodes[0]);

    nodes[1] = new RootPanel( "Image",
            PFC_Constants.II_COLLAPSE,
            PFC_Constants.II_EXPAND, iccDetectionTypeForImages, "tagged with target ICC profile" );
    nodes[1].setChildren( createImageChild() );
    nodes[1].setParentListener(this);
    namesPanel.add( nodes[1]);

    jscrollpane = new JScrollPane( namesPanel );
    jscrollpane.getViewport().setBackground( PFC_Constants.TABLE_BG_COLOR );    
  }

  public void checkEnable( boolean enable )
  {
    // Example: one enable, one disable and a second disable leave the count at 0, not -1, so the
    // icon stays blank.
    if ( enable )
      ++enableRootPanels;
    else
      if ( enableRootPanels>0 )
        --enableRootPanels;
    if ( enableRootPanels==0 )
      { if ( list!=null ) list.setNodeIcon( 16, PFC_Constants.II_FOLDER_BLANK ); }
    else
      if ( list!=null ) list.setNodeIcon( 16, PFC_Constants.II_FOLDER );
  }

  /**
   * Fix code for a node: 0 when unchecked, else report type plus one, so report type 1 gives 2.
   */
  private int getFix( RootPanel p )
  {
    if ( !p.cb.isSelected() ) return 0;
    else return p.getReportType()+1;    
  }

  // 0 disables the node; any other value is the report type plus one
  private void checkFix( int option, RootPanel p )
  {
    switch ( option )
    {
      case 0:
        p.setEnable( false );
        checkEnable( false );
        p.cb.setSelected( false );
        break;
      // Example: option 2 enables the node, checks it and sets report type 1.
      default:
        p.setEnable( true );
        p.cb.setSelected( true );
        p.setReportType( option-1 );
      }      
  }

  public void save( PreflightEditorDataObject jni )
  {
    jni.setColorProperties( "ICCUsedInLineArt", ""+getFix(nodes[0]) );
    // Stored as 1 for Is and 2 for Is Not; initialize maps them back to indexes 0 and 1.
    jni.setColorProperties( "ICCDetectionTypeForLineArt",
                              "" + (iccDetectionTypeForLineArt.getSelectedIndex() == 0 ? 1 : 2) );
    // The two flags are always written as opposites, and the checkbox drives whichever one its
    // current text names. Example: Is Not with the box checked writes RemoveTargetProfile false
    // and TagWithTargetProfile true.
    if( iccDetectionTypeForLineArt.getSelectedIndex() == 0 ) {
        jni.setColorProperties( "RemoveTargetProfile",
                                  removeTargetProfile.isSelected() ? "true" : "false" );

        jni.setColorProperties( "TagWithTargetProfile",
                                  removeTargetProfile.isSelected() ? "false" : "true" );
      }
    else {
        jni.setColorProperties( "RemoveTargetProfile",
                                  removeTargetProfile.isSelected() ? "false" : "true" );

        jni.setColorProperties( "TagWithTargetProfile",
                                  removeTargetProfile.isSelected() ? "true" : "false" );
      }

    jni.setColorProperties( "ICCUsedInImages", ""+getFix(nodes[1]) );
    jni.setColorProperties( "ICCDetectionTypeForImages",
                              "" + (iccDetectionTypeForImages.getSelectedIndex() == 0 ? 1 : 2) );
    // Same mapping as for line art, using the image keys and the image checkbox.
    if( iccDetectionTypeForImages.getSelectedIndex() == 0 ) {
        jni.setColorProperties( "RemoveImagesTargetProfile",
                                  removeImagesTargetProfile.isSelected() ? "true" : "false" );

        jni.setColorProperties( "TagImagesWithTargetProfile",
                                  removeImagesTargetProfile.isSelected() ? "false" : "true" );
      }
    else {
        jni.setColorProperties( "RemoveImagesTargetProfile",
                                  removeImagesTargetProfile.isSelected() ? "false" : "true" );

        jni.setColorProperties( "TagImagesWithTargetProfile",
                                  removeImagesTargetProfile.isSelected() ? "true" : "false" );
      }

    // A negative index means no selection and is saved as an empty name.
    int i_ind = iccGrayForLineArt.getSelectedIndex();
    if ( i_ind>=0 ) {
        jni.setColorProperties( "GrayGraphicTargetProfile", (String)grayVector.elementAt(i_ind) );
      }
    else {
	    	jni.setColorProperties( "GrayGraphicTargetProfile", "" ); 
    	}

    i_ind = iccRGBForLineArt.getSelectedIndex();
    if ( i_ind>=0 ) {
        jni.setColorProperties( "RGBGraphicTargetProfile", (String)rgbVector.elementAt(i_ind) );
      }
    else {
    	jni.setColorProperties( "RGBGraphicTargetProfile", "" ); 
    }

    i_ind = iccCMYKForLineArt.getSelectedIndex();
    if ( i_ind>=0 ) {
        jni.setColorProperties( "CMYKGraphicTargetProfile", (String)cmykVector.elementAt(i_ind) );
      }
    else {
    	jni.setColorProperties( "CMYKGraphicTargetProfile", "" ); 
    }

    i_ind = iccGrayForImages.getSelectedIndex();
    if ( i_ind>=0 ) {
        jni.setColorProperties( "GrayTargetProfile", (String)grayVector.elementAt(i_ind) );
      }
    else {
      jni.setColorProperties( "GrayTargetProfile", "" ); 
    }

    i_ind = iccRGBForImages.getSelectedIndex();
    if ( i_ind>=0 ) {
        jni.setColorProperties( "RGBTargetProfile", (String)rgbVector.elementAt(i_ind) );
      }
    else {
    	jni.setColorProperties( "RGBTargetProfile", "" ); 
    }

    i_ind = iccCMYKForImages.getSelectedIndex();
    if ( i_ind>=0 ) {
        jni.setColorProperties( "CMYKTargetProfile", (String)cmykVector.elementAt(i_ind) );
      }
    else {
    	jni.setColorProperties( "CMYKTargetProfile", "" ); 
    }
  }

  /**
   * Needs init to have run, since it writes into nodes and the combos; the ICCUsedIn and
   * detection-type keys must parse as integers or NumberFormatException is thrown.
   */
  public void initialize( PreflightEditorDataObject jni )
  {
    String value = jni.getColorProperties( "ICCUsedInLineArt" );
    int count = Integer.parseInt( value );
    checkFix( count, nodes[0] );

    value = jni.getColorProperties( "ICCDetectionTypeForLineArt" );
    count = Integer.parseInt( value );
    // 1 selects Is; any other stored number selects Is Not.
    iccDetectionTypeForLineArt.setSelectedIndex( count == 1 ? 0 : 1 );
    // Reads the flag that save tied to the checkbox for this detection type, so saving and then
    // initializing restores the same checkbox state.
    if( count == 1 )
        value = jni.getColorProperties( "RemoveTargetProfile" );
    else
        value = jni.getColorProperties( "TagWithTargetProfile" );

    // Boolean.valueOf gives true only for "true" in any letter case; null or any other text gives
    // false.
    boolean removeProfile = Boolean.valueOf( value ).booleanValue();
    removeTargetProfile.setSelected( removeProfile );
    nodes[0].setFix( removeProfile );

    value = jni.getColorProperties( "ICCDetectionTypeForImages" );
    count = Integer.parseInt( value );
    iccDetectionTypeForImages.setSelectedIndex( count == 1 ? 0 : 1 );
    if( count == 1 )
        value = jni.getColorProperties( "RemoveImagesTargetProfile" );
    else
        value = jni.getColorProperties( "TagImagesWithTargetProfile" );

    removeProfile = Boolean.valueOf( value ).booleanValue();
    removeImagesTargetProfile.setSelected( removeProfile );
    nodes[1].setFix( removeProfile );

    // For images the node state is applied after the detection type and fix flag, the reverse of
    // the line-art order above.
    value = jni.getColorProperties( "ICCUsedInImages" );
    count = Integer.parseInt( value );
    checkFix( count, nodes[1] );

    count = 0;
    value = jni.getPDFXProperties( "ICCProfilesSize" );
    // A missing or empty size means no names are read, and the combos then get empty models.
    if ( value!=null && !value.equals("") ) count = Integer.parseInt( value );
    if ( count!=0 )
    for ( int i = 0; i<count; i++ )
    {
      value = jni.getPDFXProperties( "ICCProfilesName_" + i );
      cmykVector.add( value );
    }
    // Each combo gets its own model over the same vector, so the two combos of a kind list the
    // same names but keep separate selections.
    iccCMYKForImages.setModel( new DefaultComboBoxModel( cmykVector ) );
    iccCMYKForLineArt.setModel( new DefaultComboBoxModel( cmykVector ) );

    count = 0;
    value = jni.getColorProperties( "ICCRGBProfilesSize" );
    if ( value!=null && !value.equals("") ) count = Integer.parseInt( value );
    if ( count!=0 )
    for ( int i = 0; i<count; i++ )
    {
      value = jni.getColorProperties( "ICCRGBProfilesName_" + i );
      rgbVector.add( value );
    }
    iccRGBForImages.setModel( new DefaultComboBoxModel( rgbVector ) );
    iccRGBForLineArt.setModel( new DefaultComboBoxModel( rgbVector ) );

    count = 0;
    value = jni.getColorProperties( "ICCGRAYProfilesSize" );
    if ( value!=null && !value.equals("") ) count = Integer.parseInt( value );
    if ( count!=0 )
    for ( int i = 0; i<count; i++ )
    {
      value = jni.getColorProperties( "ICCGRAYProfilesName_" + i );
      grayVector.add( value );
    }
    iccGrayForImages.setModel( new DefaultComboBoxModel( grayVector ) );
    iccGrayForLineArt.setModel( new DefaultComboBoxModel( grayVector ) );

    // indexOf returns -1 when the saved name is not in the loaded list.
    value = jni.getColorProperties( "GrayGraphicTargetProfile" );
    iccGrayForLineArt.setSelectedIndex( grayVector.indexOf( value ) );

    value = jni.getColorProperties( "RGBGraphicTargetProfile" );
    iccRGBForLineArt.setSelectedIndex( rgbVector.indexOf( value ) );

    value = jni.getColorProperties( "CMYKGraphicTargetProfile" );
    iccCMYKForLineArt.setSelectedIndex( cmykVector.indexOf( value ) );

    value = jni.getColorProperties( "GrayTargetProfile" );
    iccGrayForImages.setSelectedIndex( grayVector.indexOf( value ) );

    value = jni.getColorProperties( "RGBTargetProfile" );
    iccRGBForImages.setSelectedIndex( rgbVector.indexOf( value ) );

    value = jni.getColorProperties( "CMYKTargetProfile" );
    iccCMYKForImages.setSelectedIndex( cmykVector.indexOf( value ) );

  }

  /**
   * Returns the scroll pane wrapping the nodes rather than this panel.
   */
  public JScrollPane getScrollPane()
  {
    return jscrollpane;
  }

  private void addTextChild( boolean isAdd )
  {
    // Rows 1 to 3 sit under the checkbox in row 0, labels in column 0 and combos in column 1 with
    // a wider left inset; adding a component that is already in the panel first takes it out, so
    // repeated Is Not selections do not duplicate rows.
    if( isAdd ) {
        lineArtChild.add( t_CMYK, new GridBagConstraints(0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 70, 0, 0), 0, 0));
        lineArtChild.add(iccCMYKForLineArt, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 105, 0, 0), 0, 0));
        
        lineArtChild.add( t_RGB, new GridBagConstraints(0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 70, 0, 0), 0, 0));
        lineArtChild.add(iccRGBForLineArt, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 105, 0, 0), 0, 0));
        
        lineArtChild.add( t_Gray, new GridBagConstraints(0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 70, 0, 0), 0, 0));
        lineArtChild.add(iccGrayForLineArt, new GridBagConstraints(1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 105, 0, 0), 0, 0));
      }
    else {
        // Removing a component that is not in the panel has no effect, so this branch does nothing
        // when the rows are already hidden.
        lineArtChild.remove( t_CMYK );
        lineArtChild.remove( t_Gray );
        lineArtChild.remove( t_RGB );
        lineArtChild.remove( iccCMYKForLineArt );
        lineArtChild.remove( iccGrayForLineArt );
        lineArtChild.remove( iccRGBForLineArt );
      }

    // Needed because the children change after the panel is shown; without it the layout and
    // painting would keep showing the old rows.
    lineArtChild.revalidate();
    lineArtChild.repaint();
  }

  private void addImageChild( boolean isAdd )
  {
    // Same row layout as addTextChild, using the image labels and combos.
    if( isAdd ) {
        imagesChild.add( i_CMYK, new GridBagConstraints(0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 70, 0, 0), 0, 0));
        imagesChild.add(iccCMYKForImages, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 105, 0, 0), 0, 0));

        imagesChild.add( i_RGB, new GridBagConstraints(0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 70, 0, 0), 0, 0));
        imagesChild.add(iccRGBForImages, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 105, 0, 0), 0, 0));

        imagesChild.add( i_Gray, new GridBagConstraints(0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 70, 0, 0), 0, 0));
        imagesChild.add(iccGrayForImages, new GridBagConstraints(1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(6, 105, 0, 0), 0, 0));
      }
    else {
        imagesChild.remove( i_CMYK );
        imagesChild.remove( i_Gray );
        imagesChild.remove( i_RGB );
        imagesChild.remove( iccCMYKForImages );
        imagesChild.remove( iccGrayForImages );
        imagesChild.remove( iccRGBForImages );
      }

    imagesChild.revalidate();
    imagesChild.repaint();
  }

  private JPanel createLineArtChild()
  {
    lineArtChild.setBackground( PFC_Constants.TABLE_BG_COLOR );
    lineArtChild.setLayout( new GridBagLayout() );
    // Action command 0 points selectFix at nodes[0]; the box starts checked, matching the Remove
    // text.
    removeTargetProfile.setActionCommand("0");
    removeTargetProfile.setSelected(true);
    removeTargetProfile.addActionListener(new ActionListener( ) {
      public void actionPerformed (ActionEvent e)
      {
        selectFix (e);
      }
    } );
    lineArtChild.add( removeTargetProfile, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(6, 50, 0, 0), 0, 0));

    return lineArtChild;
  }

  private JPanel createImageChild()
  {
    imagesChild.setBackground( PFC_Constants.TABLE_BG_COLOR );
    imagesChild.setLayout( new GridBagLayout() );
    // Action command 1 points selectFix at nodes[1].
    removeImagesTargetProfile.setActionCommand("1");
    removeImagesTargetProfile.setSelected(true);
    removeImagesTargetProfile.addActionListener(new ActionListener( ) {
      public void actionPerformed (ActionEvent e)
      {
        selectFix (e);
      }
    } );
    imagesChild.add( removeImagesTargetProfile, new GridBagConstraints(0, 0, 0, 1, 1.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(6, 50, 0, 0), 0, 0));

    return imagesChild;
  }

  public void setEnable( boolean enable )
  {
    // Passes the flag to each node's setGlocalEnable.
    for ( int i=0; i<nodes.length; i++)
      nodes[ i ].setGlocalEnable( enable );
  }

  private RootPanel createPanel( String str, JPanel child )
  {
    // Builds a RootPanel with only the title and icons, sets the given child and adds it to
    // namesPanel.
    RootPanel sb = new RootPanel( str,
                                   PFC_Constants.II_COLLAPSE,
                                   PFC_Constants.II_EXPAND );
    sb.setChildren( child );
    namesPanel.add( sb );
    return sb;
  }

  // the action command holds the index of the node the checkbox belongs to
  private void selectFix(ActionEvent e)
  {
	  // Example: a click on the image checkbox carries command "1", so nodes[1] receives the box's
	  // new checked state as its fix flag.
	  String cmd = e.getActionCommand();
      int i = Integer.parseInt(cmd);
      boolean sel = ((BCheckBox)e.getSource()).isSelected();
      nodes[i].setFix(sel);
  }

}
