/*
 * Builds a two-column label/value table of one device's configuration from a ConfigInfoLogic. It
 * adds header rows and value rows section by section, depending on which features ConfigInfoConst
 * enables for the device type. The constructor runs init, which always adds the General section
 * and then, in a fixed order, optional Properties and Media sections. The plate-set, expose-media
 * and media-set arrays fetched while building are kept in fields. getEditorData hands them to a
 * combo-box editor, and changeData rewrites the rows below an edited selector row, using row
 * offsets that must match the layout written at build time.
 */
package com.obnetia.brisque.javaFE.configinfo;

import com.obnetia.brisque.common.output.data.PlateSetData;
import com.obnetia.brisque.common.output.data.config.ConfigInfoConst;
import com.obnetia.brisque.common.output.data.config.ConfigInfoLogic;
import com.obnetia.brisque.common.output.data.config.ExposeMedia;
import com.obnetia.brisque.common.output.data.config.ExposeMediaData;
import com.obnetia.brisque.common.output.data.config.GeneralConfigInfoData;
import com.obnetia.brisque.common.output.data.config.ImproofParametersData;
import com.obnetia.brisque.common.output.data.config.MediaData;
import com.obnetia.brisque.common.output.data.config.MediaSet;
import com.obnetia.brisque.common.output.data.config.MediaSetData;
import com.obnetia.brisque.common.output.data.config.ParametersData;

import javax.swing.table.DefaultTableModel;

public class DevicePropertiesModel extends DefaultTableModel
{
   /**
    * Set by initMedia, initExposeMedia and initSpectrumMedia and left null when the matching
    * section is disabled; getEditorData returns them as the choice lists for the selector cells.
    */
   PlateSetData[]    m_plateSetData = null;
   ExposeMedia[]     m_exposeMedia  = null;
   MediaSet[]        m_mediaSets    = null;

   /**
    * Indent prefix that nests each quality row visually under its title row in addQuality.
    */
   private static final String LEVEL2   = "    ";
   private static final String TITLE_MAX_SIZE = "Max Imaging Size";


   /**
    * Leaves the DefaultTableModel default of zero rows and zero columns; nothing is loaded.
    */
   public DevicePropertiesModel()
   {
   }  


   public DevicePropertiesModel( ConfigInfoLogic logic )
   {
      super( 0, 2 );  // no rows, two columns
      init( logic );
   }


   /**
    * The order of these calls is the order of the sections in the table, and the device type read
    * from the general data decides which sections appear.
    */
   private void init( ConfigInfoLogic logic )
   {
      GeneralConfigInfoData data = logic.getGeneralData();
      String devType = data.getDeviceType();
      String logicalName = data.getLogicalName(); 

      initGeneral( devType, logicalName, data);
      
      if ( ConfigInfoConst.isParametersEnable( devType ) )
         initParameters( devType, logic.getParametersData( logicalName ) );

      if ( ConfigInfoConst.isImproofParametersEnable( devType ) )
         initImproofParameters( devType, logic.getImproofParametersData( logicalName ) );

      if ( ConfigInfoConst.isMediaEnable( devType ) )
         initMedia( logic.getMediaData( logicalName ) );
      
      if( ConfigInfoConst.isExposeMediaEnable( devType ) ) 
      {
         ExposeMediaData mediaSetData = logic.getExposMediaData( logicalName );
         initExposeMedia( mediaSetData );
      }
      
      if ( ConfigInfoConst.isMediaSetEnable( devType ) )
      {
         MediaSetData mediaSetData = logic.getMediaSetData( logicalName );
         // initSpectrumMedia does not read its devType argument, so null is passed.
         initSpectrumMedia( null, mediaSetData);
      }
   }


   /**
    * Always adds the header and three rows, then up to four more rows that depend on the device
    * type.
    */
   private void initGeneral( String devType, String logicalName, GeneralConfigInfoData data)
   {
      addHeaderRow( new HeaderString("General") );
      addRow( "Logical Name", logicalName );
      addRow( "Device Type", devType );
      addRow( "Device Model", data.getDeviceModel() );

      if ( ConfigInfoConst.isTcpIpEnable( devType ) )
         addRow( "TCP/IP Address", data.getDeviceTcpIP() );

      if( ConfigInfoConst.isScreenBoardEnable( devType ) )
         addRow( "Screen Boards", data.getDeviceScreenBoard() );
    
      if ( ConfigInfoConst.isConnectionEnable( devType ) )
         addRow( "Connection", data.getPortType() );
      
      if ( ConfigInfoConst.isPortEnable( devType ) )
         addRow( "Port", String.valueOf( data.getPort() ) );

   }


   private void initParameters( String devType, ParametersData parametersData)
   {
      addHeaderRow( new HeaderString("Properties") );

      // Width and height resolution lists are enabled by separate parameter keys, so either row
      // can appear alone.
      boolean bResListW = ConfigInfoConst.isParametersEnable( devType, ".ResolutionListW" );
      boolean bResListH = ConfigInfoConst.isParametersEnable( devType, ".ResolutionListH" );
      
      if ( bResListW )
         addRow( "Resolution (W)", getList( parametersData.getResolutionW(), "dpm" ) );	
      
      if ( bResListH )	
         addRow( "Resolution (H)", getList( parametersData.getResolutionH(), "dpm" ) );
     
      boolean bResFrom = ConfigInfoConst.isParametersEnable( devType, ".ResolutionFrom" );
      boolean bResTo = ConfigInfoConst.isParametersEnable( devType, ".ResolutionTo" );

      // The range row is written only when both the From and the To keys are enabled.
      if ( bResFrom && bResTo )
      {    
         int  resTo = parametersData.getResolutionTo();
         int  resFrom = parametersData.getResolutionFrom();

         addRow( "Resolution", "From: " + resFrom + " To: " + resTo );
      }

      boolean bMaxMediaSize = ConfigInfoConst.isParametersEnable( devType, ".MaximumMediaSize" );
      
      // The size row appears when either the MaximumMediaSize parameter or the general size flag
      // is enabled.
      if ( bMaxMediaSize || ConfigInfoConst.isSizeEnable( devType ) )
      {
         double expAreaH = parametersData.getMaxSizeH();
         double expAreaW = parametersData.getMaxSizeW();
         addRow( "Max Actual Size", "W: " + expAreaW + " x H: " + expAreaH );
      }

      if( ConfigInfoConst.isProofResolutionEnable( devType ) )
      {
         String[] dpi = parametersData.getResolution();
         addRow( "Resolution ", getList( dpi, "dpi" ) );
      }
      
      if( ConfigInfoConst.isKodakResolutionEnable( devType ) )
      {
         double res = parametersData.getDoubleResolution();
         addRow( "Resolution ", String.valueOf( res ) );
      }
      
      boolean bOrientation = ConfigInfoConst.isParametersEnable( devType, ".Orientation" );
      if ( bOrientation == true )
      {
         int orientation = parametersData.getOrientation();
         String sOrientation = "Portrate";
         // Only 0 maps to "Landscape"; any other orientation value keeps the other label.
         if( orientation == 0 )
            sOrientation = "Landscape";
    
         addRow( "Orientation", sOrientation );
      }

      if( ConfigInfoConst.isInksEnable( devType ) )
      {
         String inks = String.valueOf( parametersData.getInks() );
         addRow( "No. Of Inks", inks );
      }
      
      if( ConfigInfoConst.isHotFoldersEnable( devType ) )
      {
         String[] hotFolders = parametersData.getHotFolders();
         String name = "Destinations Folders";
         // Only the first folder row carries the label and later rows get an empty one, so the
         // list reads as one group; a null array adds no rows.
         for( int i=0; hotFolders!=null && i<hotFolders.length; i++ )
         {
            addRow( name, hotFolders[i] );
            name = "";
         }
      }
      
      initPunchList( devType, parametersData );
   }


   /**
    * Writes nothing when the punch system is disabled or the list is null or empty; otherwise the
    * first row is labelled and the rest are unlabelled continuation rows.
    */
   private void initPunchList( String devType, ParametersData parametersData )
   {  
      if( !ConfigInfoConst.isPunchSystemEnable( devType ) )
         return;

      String[] punhs = parametersData.getPunchList();
      if( punhs == null || punhs.length == 0 )
         return;

      addRow( "Punch", punhs[ 0 ] );

      for( int i=1; i<punhs.length; i++ )
      {
         addRow("", punhs[i]);
      }
   }
   
   
   /**
    * Writes the size and ink-count rows, then a colour quality group and a B&W quality group
    * through addQuality.
    */
   private void initImproofParameters( String devType, ImproofParametersData parametersData )
   {
      addHeaderRow( new HeaderString("Properties") );

      double sizeH = parametersData.getSizeH();  
      double sizeW = parametersData.getSizeW();  
      int inks = parametersData.getNumberOfInks();

      addRow( TITLE_MAX_SIZE, "W: " + sizeW + " x H:" + sizeH );
      addRow( "Number of Inks", String.valueOf( inks ));

      String[] quality = parametersData.getColorQuality();
      String[] resW = parametersData.getResolutionW();
      String[] resH = parametersData.getResolutionH();
      addQuality( "Color Quality", quality, resW, resH );

      quality = parametersData.getBWQuality();
      resW = parametersData.getBWResolution();
      addQuality( "B&W Quality", quality, resW, resH );
   }


   /**
    * Writes a title row with an empty value, then one indented row per quality level that pairs
    * resW[i] and resH[i] by index, so both arrays must be at least as long as quality. Example:
    * quality {"High"}, resW {"2400"}, resH {"1200"} gives "    High" | "W: 2400 x H:1200".
    */
   private void addQuality( String title, String[] quality, String[] resW, String[] resH )
   {
      if ( quality == null || quality.length == 0 )
         return; 

      addRow( title, "" ); 
      for ( int i=0; i<quality.length; i++)
      { 
         addRow(LEVEL2 + quality[i], "W: " + resW[i] + " x H:" + resH[i] );
   
      }
   }


   /**
    * Stores every media set but shows only the first one, followed by its media, size and donor
    * rows; nothing is added when there are no sets.
    */
   private void initSpectrumMedia( String devType, MediaSetData mediaSetData)
   {
      m_mediaSets = mediaSetData.getMediaSet();
      if ( m_mediaSets == null || m_mediaSets.length == 0   )
         return; 

      MediaSet media = m_mediaSets[ 0 ];
    
      addHeaderRow( new HeaderString("Media") );
      // The value cell holds the MediaSet object itself, so isCellEditable and the renderer treat
      // it as a combo-box selector.
      addRow( "Media Set", media );
      addRow( "Device Media", media.getMedia() );
      addRow( TITLE_MAX_SIZE, "W: " + media.getSizeW() + " x H:" + media.getSizeH() );

      String[] donors = media.getDonors();  
      if ( donors == null || donors.length == 0   )
         return; 
      // Donor names are wrapped in ColorString so the renderer adds a colour icon to them.
      addRow( "Donor List", new ColorString( donors[ 0 ] ) );
      
      for ( int i=1; i<donors.length; i++)
         addRow("", new ColorString( donors[i] ) );
   }


   /**
    * Chooses the stored array by the runtime type of the cell value; any other value gives null,
    * and the editor then leaves its combo unchanged.
    */
   public Object[] getEditorData( Object value ) 
   {
      Object [] data = null;
      
      if (value instanceof ExposeMedia) 
         return m_exposeMedia;
      else if (value instanceof PlateSetData) 
         return m_plateSetData;
      else if (value instanceof MediaSet) 
         return m_mediaSets;
      
      return data;
   }


   /**
    * row is the row of the selector cell; the change methods rewrite the rows below it.
    */
   public void changeData( int row, Object value )
   {
      if (value instanceof ExposeMedia) 
         changeExposeMediaData( row, (ExposeMedia)value );
      else if (value instanceof PlateSetData)
         changePlateSetData( row, (PlateSetData)value );
      else if (value instanceof MediaSet)
         changeMediaSet( row, (MediaSet)value );
   }
   
   
   /**
    * Offsets 1 to 6 match the six rows initExposeMedia writes after the "Cassette" row. For
    * example, with the selector on row 5, the vendor goes to row 6 and the percentage to row 11.
    */
   protected void changeExposeMediaData( int row, ExposeMedia data)
   {
      setValueAt( (data.GetVendor()), row + 1, 1);
      setValueAt( data.getPlateType(), row + 2, 1);
      setValueAt( String.valueOf( data.getHeight() ) , row + 3, 1);
      setValueAt( String.valueOf( data.getThick() ) , row + 4, 1);
      setValueAt( String.valueOf( data.getLeftFilmLength() ) , row + 5, 1);
      // Stored as an Integer so the renderer draws it as a progress bar.
      setValueAt( new Integer( data.getPercentForLeftFilm() ), row + 6, 1);
   }
   
   
   /**
    * Offsets 1 to 4 match the rows initMedia writes after the "Plate Set" row; the
    * installed-plates rows further down are left as they were.
    */
   protected void changePlateSetData( int row, PlateSetData data)
   {
      setValueAt( (data.GetVendor()), row + 1, 1);
      setValueAt( data.getPlateType(), row + 2, 1);
      setValueAt( "W: " + data.getWidth() + " x H:" + data.getHeight(), row + 3, 1);
      setValueAt( String.valueOf( data.getThick() ) , row + 4, 1);
   } 
   
   
   /**
    * Deletes every row below the selector row and re-appends the media rows, because the donor
    * count can differ between sets. This is correct only while init adds the media-set section
    * last.
    */
   protected void changeMediaSet( int row, MediaSet set )
   {
      while( getRowCount() > row + 1 )
      {
         removeRow( getRowCount() - 1 );
      }
      setMediaData( set );
   }


   /**
    * Writes the same rows that initSpectrumMedia adds below its selector row, so a newly chosen
    * set looks like the initial one.
    */
   private void setMediaData( MediaSet media )
   {
      addRow( "Device Media", media.getMedia() );
      addRow( TITLE_MAX_SIZE, "W: " + media.getSizeW() + " x H:" + media.getSizeH() );

      String[] donors = media.getDonors();  
      if ( donors == null || donors.length == 0   )
         return; 
      addRow( "Donor List", new ColorString( donors[ 0 ] ) );
      
      for ( int i=1; i<donors.length; i++)
         addRow("", new ColorString( donors[i] ) );
   }

   
   /**
    * Stores all cassettes but shows only the first; the "Cassette" value cell holds the
    * ExposeMedia object so the renderer and getEditorData can recognise it.
    */
   private void initExposeMedia( ExposeMediaData data )
   {
      m_exposeMedia = data.getMediaData();
      
      if ( m_exposeMedia == null || m_exposeMedia.length == 0   )
         return;

      addHeaderRow(new HeaderString("Media"));
      addRow("Cassette", m_exposeMedia[0]);
      addRow("Vendor", m_exposeMedia[0].GetVendor());
      addRow("Type", m_exposeMedia[0].getPlateType());
      addRow("Size", String.valueOf(m_exposeMedia[0].getHeight()));
      addRow("Thinkness", String.valueOf(m_exposeMedia[0].getThick()));
      addRow("Actual length", String.valueOf(m_exposeMedia[0].getLeftFilmLength()));
      // The percentage row has an empty label and an Integer value, which the renderer shows as a
      // 0 to 100 bar.
      addRow("", new Integer(m_exposeMedia[0].getPercentForLeftFilm()));
   }


   /**
    * Shows the first plate set in detail, then lists every plate set with a positive remaining
    * count under an "Installed plates" header.
    */
   private void initMedia( MediaData data )
   {
      m_plateSetData = data.getPlateSetList();
   
      if ( m_plateSetData == null || m_plateSetData.length == 0   )
         return; 

      addHeaderRow(new HeaderString("Media"));
      addRow("Plate Set", m_plateSetData[0]);
      addRow("Vendor", m_plateSetData[0].GetVendor());
      addRow("MediaType", m_plateSetData[0].getPlateType());
      addRow("Plate Size", "W: " + m_plateSetData[0].getWidth() + " x H:" + m_plateSetData[0].getHeight());
      addRow("Plate Thinkness", String.valueOf(m_plateSetData[0].getThick()));

      // The flag makes the header appear once, and only if at least one plate set has plates
      // remaining.
      boolean bAddHeader = true;
      for ( int i=0; i<m_plateSetData.length; i++)
      {
         if( m_plateSetData[i].getRemain() >0)
         {
            if( bAddHeader == true )
            {
               bAddHeader = false;
               addHeaderRow(new HeaderString("Installed plates"));
            }
            addRow( m_plateSetData[i].toString(), String.valueOf( m_plateSetData[i].getRemain() ) );
         }
      }
   }


   /**
    * Both cells are HeaderString instances so the renderer paints the whole row light grey.
    */
   private void addHeaderRow( HeaderString name )
   {
      HeaderString[] row = new HeaderString[2];
      row[0] = name;
      row[1] = new HeaderString( "" );
      addRow(row );
   }


   private void addRow( Object name, Object value)
   {
      Object[] row = new Object[2];
      row[0] = name;
      row[1] = value;
      addRow(row);
   }

   /**
    * Chosen by the compiler when both arguments are statically String; the Object overload handles
    * selector objects, Integers and marker strings.
    */
   private void addRow(String name, String value)
   {
      String[] row = new String[2];
      row[0] = name;
      row[1] = value;
      addRow(row);
   }


   /**
    * Joins with "," and no spaces and appends the suffix with no separator; an empty array yields
    * just the suffix.
    */
   private String getList(String[] lst, String suffix)
   {
      String resList = "";
      String delim = "";

      for (int i=0 ; i < lst.length ; i++)
      {
         resList = resList + delim + lst[i];
         delim = ",";
      }

      if (suffix != null)
         resList += suffix;

      return resList;
   }


   /**
    * Only the selector cells holding a PlateSetData or a MediaSet accept edits; every other cell
    * is read-only.
    */
   public boolean isCellEditable(int rowIndex, int columnIndex) 
   {
      Object obj = getValueAt(rowIndex, columnIndex);
      
      if( obj instanceof PlateSetData )
         return true;

      if( obj instanceof MediaSet )
         return true;

      return false;
   }


   /**
    * Marker type for section titles; the renderer recognises it by the end of its class name and
    * paints the cell grey.
    */
   class HeaderString
   {
      private String m_header = "";

      HeaderString(String header)
      {
         m_header = header;
      }

      public String toString()
      {
         return m_header;
      }
   }


   /**
    * Marker type for donor colour names; the renderer recognises it by class name and adds a
    * separation icon that matches the text.
    */
   class ColorString
   {
      private String m_color = "";

      ColorString(String color)
      {
         m_color = color;
      }

      public String toString()
      {
         return m_color;
      }
   }
}
