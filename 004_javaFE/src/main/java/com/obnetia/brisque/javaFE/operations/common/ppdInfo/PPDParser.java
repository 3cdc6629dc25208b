/*
 * Writes PPD settings, supplied as one comma-separated item list per client key, into a job
 * ticket. The three parallel static arrays tie each client index to its Properties key, its ticket
 * step and its PrmSet dialog, and that index is the Integer key of ppdClientsInfo. The constructor
 * parses each client's list into a PPDItemsCollection, moves the ticket to that client's dialog
 * and writes the items at once, then sets the PPD-applied flag; putItems2JT repeats the writes
 * from the stored map. Every move starts from setToRoot because each write leaves the ticket on
 * the previous dialog.
 */
package com.obnetia.brisque.javaFE.operations.common.ppdInfo;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 *
 *   This class is used to put PPD Information into JT. After construction of instance of
 * PPDParser user is able to call putItems2JT() method to put all PPD Items into his JT.
 *
 **/
public class PPDParser  {
    /**
     * The three arrays must stay index-aligned: index i gives the Properties key, the ticket step
     * and the dialog for one client, e.g. index 1 reads "RIP" and writes to step "psrip", dialog
     * "DLGpsrip".
     */
    private static final String [] ppdClientsNames = {"PFC" , "RIP" , "Expose", "FAF", "COM", "JOB" };
    private static final String [] ppdClientsAppNames = {"pfc" , "psrip" , "Expose", "faf", "JobTicketCommonAppl" , "JobTicketDescriptionAppl"};
    private static final String [] ppdClientsDialogs = {"DLGpfc" , "DLGpsrip" , "Expose", "RIPro_FAF" , "JobTicketCommonDialog" , "JobTicketDescriptionDialog"};
    private final String PPD_APPLIED          = "JobTicketPPDApplied";
    /** Map (Integer -> PPDItemsCollection )  **/
    private HashMap ppdClientsInfo;

    /**
     * Type codes compared with each PPDItem's m_type in toJT; any other value matches no case and
     * the item is logged as not put.
     */
    public static final int JT_BOOLEAN  = 1;
    public static final int JT_FLOAT    = 2;
    public static final int JT_STRING   = 3;
    public static final int JT_LIST     = 4;

    public final static String PPD_MM      = "mm";
    public final static String PPD_INCH    = "inch";
    public final static String PPD_DPM     = "dpm";
    public final static String PPD_DPI     = "dpi";

    private BJobTicket    m_bJobTicket;
    private JTAttrHandler m_attrHandler;


    /**
     * This mehod put all info from PPD to the given JobTicket
     * and marks the JT as having PPD applied if any PPD Items were found.
     * @param ppdParseInfo Properties where each property defined like this Key = client(ie "PFC") value = list of PPD Items
     * @param bJobTicket JobTicket where PPD Items are put.
     */
    public  PPDParser( Properties ppdParseInfo , BJobTicket bJobTicket ) {
          // The handler is fetched once and reused for every write; the navigation calls made just
          // before each write decide where it lands.
          m_bJobTicket   = bJobTicket;
          m_attrHandler  = m_bJobTicket.getAttrHandler();
          ppdClientsInfo = new HashMap();
          createPPDClientsInfo(ppdParseInfo );

          // Only when at least one client had items; createPPDClientsInfo has already moved the
          // ticket, so this rewinds to root before setting JobTicketPPDApplied in the common
          // dialog.
          if( ppdClientsInfo.size() != 0 ) {
             m_bJobTicket.setToRoot();
             m_bJobTicket.setToStep( "JobTicketCommonAppl" , 0 );
             m_bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog" , false);
             m_attrHandler.setValidInt( PPD_APPLIED , 1 , 0 , false );
          }
    }



    /**
     * Visits clients in array order; a missing or empty property adds no entry. Items are stored
     * in the map even when navigation gives a non-zero status, so putItems2JT tries them again.
     */
    protected void createPPDClientsInfo( Properties ppdInfo ) {
        for( int i = 0; i < ppdClientsNames.length; i++ ) {
              PPDItemsCollection items = createClientInfo( ppdInfo.getProperty( ppdClientsNames[i] , "" ) );
              if( items != null ) {
                  ppdClientsInfo.put( new Integer(i) , items );
                  m_bJobTicket.setToRoot();
                  m_bJobTicket.setToStep( ppdClientsAppNames[i] , 0 );
                  m_bJobTicket.setToChild( "PrmSet", ppdClientsDialogs[i], false );
                  // A non-zero status after navigating skips the write for this client and only
                  // logs it.
                  if( m_bJobTicket.status() == 0 )
                      items.toJT( m_attrHandler );
                  else
                      System.out.println("Status is not OK ");
              }
        }
    }



    /**
     *  Take all ppdProperties and put them into JT
     *
     */
    public  void  putItems2JT() {
        // Keys come in HashMap order, not client index order; each key still selects its own step
        // and dialog.
        for( Iterator iterator = ppdClientsInfo.keySet().iterator(); iterator.hasNext(); ) {
             Integer              key    = (Integer) iterator.next();
             PPDItemsCollection   items  = (PPDItemsCollection)ppdClientsInfo.get( key );
             m_bJobTicket.setToRoot();
             m_bJobTicket.setToStep( ppdClientsAppNames[key.intValue()] , 0 );
             m_bJobTicket.setToChild( "PrmSet", ppdClientsDialogs[key.intValue()], false );
             if( m_bJobTicket.status() == 0 )
                 items.toJT( m_attrHandler );
             else {
                 // Logs the ticket's status code; the client's items remain in the map.
                 System.out.print("Status is not OK ");
                 System.out.println( m_bJobTicket.status() );
             }
        }
    }


    /**
     * Parse single String and create corresponding list of PPDItems
     * @param params String with coma separated values
     */
    protected PPDItemsCollection createClientInfo( String params ) {
         final String coma_separated = ",";
         // StringTokenizer drops empty tokens, so "A,,B" yields two items and a string of only
         // commas yields none; a zero count returns null so the caller stores nothing for that
         // client.
         StringTokenizer parser      = new StringTokenizer( params , coma_separated );
         int count                   = parser.countTokens();
         if( count == 0 )  return null;

         String        element;
         PPDItemsCollection items = new PPDItemsCollection();

         while( parser.hasMoreTokens() ) {
            element = parser.nextToken();
            // Each token goes unchanged, surrounding spaces included, to the PPDItem constructor;
            // toJT then reads the item's name, type, value and unit.
            System.out.println("New Item - " + element );
            items.putValue( new PPDItem( element) );
         }

         return items;
    }


    /**
     * Nested Class. Hold PPD items Array and perform some operations on it
     */
    class PPDItemsCollection {
          /**
           * Keeps items in token order, so toJT writes them in the order they appeared in the
           * property string.
           */
          ArrayList m_array;

          PPDItemsCollection() {
               m_array = new ArrayList();
          }

          public void putValue( PPDItem item ) {
                 m_array.add( item );
          }

          /**
           * to Job Ticket Method
           * put all PPDItems which are in collection to the given JT.
           * @param attrHandler
           */
          public void toJT( JTAttrHandler attrHandler ) {
                  // Each item is written inside its own try block, so a failure such as
                  // Float.parseFloat throwing on "abc" for a JT_FLOAT item is logged and the loop
                  // continues with the next item.
                  PPDItem item;
                  for( int i = 0; i < m_array.size(); i++ ) {
                       item = (PPDItem)m_array.get(i);
                       try {
                             // Set only by a case that wrote something; a null list value or an
                             // unknown type leaves it false and the log says "Was not Put".
                             boolean debugF = false;
                             switch( item.m_type ) {
                                 case JT_BOOLEAN:
                                           // Only the exact text "1" gives true; "0", "true" or "
                                           // 1" all give false.
                                           attrHandler.setBoolean( item.m_itemName  , item.m_itemValue.equals("1") , true );
                                           debugF=true;
                                           break;
                                 case JT_FLOAT:
                                           attrHandler.setValidFloat( item.m_itemName , Float.parseFloat( item.m_itemValue ) , item.m_unit, true );
                                           debugF=true;
                                           break;
                                 case JT_STRING:
                                           attrHandler.setText( item.m_itemName , item.m_itemValue , true );
                                           debugF=true;
                                           break;
                                 case JT_LIST:
                                           // A null value writes nothing; an empty string or a
                                           // single space stores an empty list.
                                           if( item.m_itemValue == null ) break;
                                           if( item.m_itemValue.length() == 0 || item.m_itemValue.equals(" ")) {
                                               attrHandler.setList( item.m_itemName , new String[]{} , false );
                                               debugF = true;
                                               break;
                                           }
                                           // StringTokenizer treats each character of "###" as a
                                           // delimiter, so any run of '#' splits: "A###B" and
                                           // "A#B" both give {"A","B"}, while "###" alone gives no
                                           // tokens.
                                           StringTokenizer listString = new StringTokenizer( item.m_itemValue , "###" ); //"###" is the JTList list separator
                                           String        list[] = new String[ listString.countTokens() ];
                                           try {
                                                       // The array is never null here; a length of 0 occurs
                                                       // when the value holds only '#' characters, which
                                                       // stores an empty list.
                                                       if( list == null || list.length == 0 ) {
                                                           attrHandler.setList( item.m_itemName , new String[]{} , false );
                                                       }else {
                                                           for( int j = 0; listString.hasMoreTokens() ; j++ ) {
                                                               list[j] = listString.nextToken();
                                                           }
                                                           attrHandler.setList( item.m_itemName , list , false );
                                                       }
                                           }catch( Exception e ) {
                                                   e.printStackTrace();
                                                   System.err.println( "PPDParser: Failed to parse JTList" );
                                           }
                                           debugF=true;
                                           break;
                             }
                             if( debugF ) System.out.print("Put to JT ");
                             else         System.out.print("Was not Put ");
                             System.out.print( item.m_itemName );
                             System.out.print( " " );
                             System.out.print( item.m_itemValue );
                             System.out.print( " " );
                             System.out.println( item.m_unit );
                             System.out.println("status - " + attrHandler.status());
                       }catch( Exception e ) {
                              System.out.print("PPDItem. Error to put Item to JT:");
                              System.out.println( item.m_itemName );
                              System.out.print(e.toString());
                       }
                  }
          }//toJT
    }

}//PPDParser
