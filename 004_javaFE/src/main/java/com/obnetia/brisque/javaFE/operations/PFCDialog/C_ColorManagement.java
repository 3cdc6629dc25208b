/*
 * Hosts two card-layout panels, text and line art as card "0" and images as card "1", and passes
 * each load, save, conversion and enable call to both, line art first. initialize first fills the
 * public CMYK, RGB, gray and output-device profile name vectors and the combo model cbm from the
 * data object, then lets the child panels initialize; both children receive the shared list and
 * this panel when they are built. checkEnable keeps a count of enabled root panels to pick the
 * folder icon of list node 17.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import java.awt.CardLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;


public class C_ColorManagement extends JPanel implements PFC_Constants, RootPanelEnableListener
{

  private CheckBoxList list;

  private C_CMTextAndLineArt lineArt;
  private C_CMImages images;

  /**
   * Profile names loaded by initialize in data-object order; cbm wraps targetVector once it is
   * filled.
   */
  public Vector cmykVector = new Vector();
  public Vector rgbVector = new Vector();
  public Vector grayVector = new Vector();
  public Vector targetVector = new Vector();
  public DefaultComboBoxModel cbm;

  /**
   * Number of root panels reported enabled through checkEnable; it never drops below zero.
   */
  private int enableRootPanels = 0;

  public C_ColorManagement()
  {
    init();
  }

  public C_ColorManagement(CheckBoxList list)
  {
    // Set before init because init hands the list to both child panels; the no-argument
    // constructor leaves it null, and checkEnable then skips icon updates.
    this.list = list;
    init();
  }

  public void init()
  {
    setLayout( new CardLayout() );
    lineArt = new C_CMTextAndLineArt( list, this );
    images = new C_CMImages( list, this );
    add( "0", lineArt );
    add( "1", images );       
  }

  public void setActivePanel( int active )
  {
    // Only the two card names added in init can be shown; any other index leaves the current card
    // in place.
    if ( active==0 || active==1 )
      ((CardLayout)getLayout()).show( this, Integer.toString( active ) );         
  }

  public void checkEnable( boolean enable )
  {
    // Example: two enables followed by one disable leave a count of 1, so the node keeps the
    // filled folder icon; it turns blank only once every enable has been matched.
    if ( enable )
      ++enableRootPanels;
    else
      if ( enableRootPanels>0 )
        --enableRootPanels;
    if ( enableRootPanels==0 )
      { if ( list!=null ) list.setNodeIcon( 17, PFC_Constants.II_FOLDER_BLANK ); }
    else
      if ( list!=null ) list.setNodeIcon( 17, PFC_Constants.II_FOLDER );
  }

  /**
   * Inverse of checkFix: an unchecked node gives 0, a checked node with report type 2 gives 3.
   */
  private int getFix( RootPanel p )
  {
    if ( !p.cb.isSelected() ) return 0;
    else return (p.getReportType()+1);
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
      // Example: option 3 enables and checks the node and sets report type 2.
      default:
        p.setEnable( true );
        p.cb.setSelected( true );
        p.setReportType( option-1 );
      }      
  }

  public void save( PreflightEditorDataObject jni )
  {
    lineArt.save( jni );
    images.save( jni );    
  }

  public void initialize( PreflightEditorDataObject jni )
  {            
      int count = 0;      
      String value = jni.getPDFXProperties( "ICCProfilesSize" );
      // A missing or empty size leaves the count at 0 so no names are read; a non-numeric size
      // throws NumberFormatException.
      if ( value!=null && !value.equals("") ) count = Integer.parseInt( value );
      if ( count!=0 )
        for ( int i = 0; i<count; i++ )
        {        
          value = jni.getPDFXProperties( "ICCProfilesName_" + i );
          cmykVector.addElement( value );                              
        }

      count = 0;
      value = jni.getColorProperties( "ICCRGBProfilesSize" );
      if ( value!=null && !value.equals("") ) count = Integer.parseInt( value );    
      if ( count!=0 )
        for ( int i = 0; i<count; i++ )
        {        
          value = jni.getColorProperties( "ICCRGBProfilesName_" + i );      
          rgbVector.addElement( value );                              
        }
        
      count = 0;
      value = jni.getColorProperties( "ICCGRAYProfilesSize" );
      if ( value!=null && !value.equals("") ) count = Integer.parseInt( value );    
      if ( count!=0 )
        for ( int i = 0; i<count; i++ )
        {        
          value = jni.getColorProperties( "ICCGRAYProfilesName_" + i );                  
          grayVector.addElement( value );                              
        }
      
      count = 0;
      value = jni.getPDFXProperties( "ICCOutputDeviceProfilesSize" );
      if ( value!=null && !value.equals("") ) count = Integer.parseInt( value );    
      if ( count!=0 )
        for ( int i = 0; i<count; i++ )
        {        
          value = jni.getPDFXProperties( "ICCOutputDeviceProfilesName_" + i );           
          targetVector.add( value );
        }
      // Built only after every output-device name has been added to targetVector.
      cbm = new DefaultComboBoxModel( targetVector );
      
      // Children are initialized last, after the vectors and cbm are filled.
      lineArt.initialize( jni );
      images.initialize( jni );      

  }

  public JPanel getScrollPane()
  {
    return this;
  }

  public void convertColorManagement()
  {
    lineArt.convertCM();
    images.convertCM();    
  }

  public void setEnable( boolean enable )
  {
     lineArt.setEnable( enable );
     images.setEnable( enable );
  }

}
