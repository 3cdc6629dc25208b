/*
 * Holds the results of a PFC check (file details, high-res image files, spot colors, fonts and a
 * comments count) and moves them between the results dialog and either a Properties set or a job
 * ticket. The load methods fill the fields, and the dialog reads them through the getters. It
 * hands back user edits through setHiResInfo, setNewSubstituted, ifSubstituteFonts and
 * setSubstFontName, which saveToProperties and saveToJT then write out. A section count of -1
 * means the source had no entry for that section. The job-ticket methods need the two-argument
 * constructor, and loadFromJT must run before saveToJT because it sets the dialog node name that
 * saveToJT moves to.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPSeparationsParams;

import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

/**
* Class contains PFC results params
* which could be edited by user.
*
*/
public class PFCResultsParams
  implements PFCJTFieldNames, ParamsInterface
{
  /**
   * File description values are kept as the text that was read; loadFromProperties supplies
   * defaults for missing keys, while loadFromJT stores whatever getText returns.
   */
  private String m_fileName = "";
  private String m_creator = "";
  private String m_pageNumber = "";
  private String m_filetype = "";
  private String m_offsetH = "";
  private String m_offsetW = "";
  private String m_sizeH = "";
  private String m_sizeW = "";
  // Hires Files List //
  private int m_HiresNumber = 0;
  /**
   * Number of high-res entries that have a located path; saveToJT adds the newly located files to
   * it after writing them.
   */
  private int m_HiresNumberFound = 0;
  private HiResFile[] m_hiResFiles;
  /**
   * User-located high-res files handed in by setHiResInfo; null until then, and both save methods
   * write only this list.
   */
  private ArrayList m_HiResFilesNewFound = null;
  // Spot Colors Files List //
  private int m_spotNumber = 0;
  private ArrayList m_spotValuesList = new ArrayList();
  /**
   * Passed to the separations table as its color space; a load from properties replaces it only
   * when spots are present and a ColorSpace value is given.
   */
  private int m_colorSpace = 6;
  // Fonts Files List //
  private int m_fontNumber = 0;
  /**
   * Found fonts take the first m_foundFontNumber slots of m_fonts, and missing fonts fill the
   * slots after them.
   */
  private int m_foundFontNumber = 0;
  private FontsFile[] m_fonts;
  /**
   * When true, both save methods skip writing newly substituted fonts.
   */
  private boolean m_fontsSubstitution;
  /**
   * Counts the missing fonts that were given m_substituteFontName while loading.
   */
  private int m_substFontNumber = 0;
  private ArrayList m_FontsNewSubstituted = null;
  private String m_substituteFontName = "";
  // Comments Files//
  private int m_commentsNum = 0;
  //// JobTicket staff ///
  private String m_dlgName = "";
  /**
   * Stays null with the no-argument constructor, and the job-ticket methods dereference it.
   */
  private BJobTicket m_bJobTicket   = null;
  /**
   * Instance index passed to each setToStep call in loadFromJT and in the first part of saveToJT.
   */
  private int m_appInstance = 0;



  /// constructor ////
  public  PFCResultsParams(BJobTicket bjt, int appInstance)
  {

    m_bJobTicket    = bjt;
    m_appInstance = appInstance;
  }

    /// constructor ////
  public  PFCResultsParams()
  {

  }

  /**
   * Both are empty; data moves only through the properties and job-ticket methods.
   */
  public void load(){ }
  public void save() {}

  /**
   * Fill up dialog parameters class from properties set
   *
   * @param inParams set of properties
   */
  public void loadFromProperties(Properties inParams)
  {
    // Missing keys fall back to empty text, a page count of "0", zero offsets and a 300 by 225
    // size.
    m_fileName   = inParams.getProperty("LB_FileName_Value", "");
    m_creator    = inParams.getProperty("LB_Creator_Value", "");
    m_pageNumber = inParams.getProperty("LB_NumPages", "0");
    m_filetype   = inParams.getProperty("LB_Composite", "");
    m_offsetH    = inParams.getProperty("LB_BBox_Offset_H", "0");
    m_offsetW    = inParams.getProperty("LB_BBox_Offset_W", "0");
    m_sizeH      = inParams.getProperty("LB_BBox_Size_H", "300");
    m_sizeW      = inParams.getProperty("LB_BBox_Size_W", "225");

    // Each section follows the same rule: a missing or empty count key sets the count to -1, and a
    // non-numeric value makes Integer.parseInt throw NumberFormatException out of this method.
    String tmpStr = inParams.getProperty("LB_NumAPRs");
    if ( (tmpStr != null) && (tmpStr.length() != 0) )
    {
      m_HiresNumber = Integer.parseInt(tmpStr);
    }
    else
    {
      m_HiresNumber = -1;
    }

    if (m_HiresNumber != -1)
    {
      // Example: with LB_NumAPRs "2", OPIPath_0 set and OPIPath_1 missing, entry 0 is marked found
      // with its OPI path, entry 1 is marked not found with the OrgPath_1 path, and the found
      // count grows by one.
      m_hiResFiles = new HiResFile[m_HiresNumber];
      String hiResName = "";
      String hiResPath = "";
      String hiResType = "";
      for (int i = 0; i < m_HiresNumber; i++)
      {
        hiResName = inParams.getProperty("OPI_" + i, "");
        hiResPath = inParams.getProperty("OPIPath_" + i, "");
        hiResType = inParams.getProperty("OPIType_" + i, "");
        if (hiResPath.length() == 0) // not found
        {
          hiResPath = inParams.getProperty("OrgPath_" + i, "");
          m_hiResFiles[i] = new HiResFile(false, hiResName, hiResType, hiResPath);
        }
        else
        {
          m_HiresNumberFound++;
          m_hiResFiles[i] = new HiResFile(true, hiResName, hiResType, hiResPath);
        }

      }

    }

    //===== Spots ===== //
    tmpStr = inParams.getProperty("Spot_nums");

    if ( (tmpStr != null) && (tmpStr.length() != 0) )
    {
      // The spot count comes from the list size after the helper fills it; the Spot_nums value
      // only decides whether a spot section is present.
      RIPSeparationsParams.getSpotsInfoFromProperty(inParams, m_spotValuesList, "PB_All_to_Spot", ",", null);
      m_spotNumber  = m_spotValuesList.size();

      tmpStr = inParams.getProperty("ColorSpace");
      if ( (tmpStr != null) && (tmpStr.length() != 0) )
      {
        m_colorSpace = Integer.parseInt(tmpStr);
      }
    }
    else
    {
      m_spotNumber = -1;
    }

    // == Fonts Files ===//
    tmpStr = inParams.getProperty("FoundFontsNum");
    if ( (tmpStr != null) && (tmpStr.length() != 0) )
    {
      m_foundFontNumber = Integer.parseInt(tmpStr);
      // Substitution defaults to on when the key is missing, and any value other than "1" turns it
      // off.
      tmpStr = inParams.getProperty("TB_FontSubstitution", "1");
      if ( tmpStr.equals("1") )
        m_fontsSubstitution = true;
      else
        m_fontsSubstitution = false;
      m_substituteFontName = inParams.getProperty("LB_Default_Font", "");
      String fontName = "";
      boolean fontEmbed = false;
      boolean fontLib   = false;
      tmpStr = inParams.getProperty("MissedFontsNames", "");
      // Example: FoundFontsNum "2" and MissedFontsNames "Arial,Times" give four slots, with slots
      // 0 and 1 found and slots 2 and 3 missing.
      StringTokenizer missedFonts = new StringTokenizer(tmpStr, ",");
      int missedFontNumber = missedFonts.countTokens();
      m_fontNumber = missedFontNumber + m_foundFontNumber;
      m_fonts = new FontsFile[m_fontNumber];

      int i;
      for (i = 0; i < m_foundFontNumber; i++)
      {
        fontName = inParams.getProperty("FontName_" + i, "");
        tmpStr     = inParams.getProperty("FontEmbed_" + i, "0");
        if ( tmpStr.equals("1"))
          fontEmbed = true;
        else
          fontEmbed = false;
        tmpStr     = inParams.getProperty("FontLib_" + i, "0");
        if ( tmpStr.equals("1"))
          fontLib = true;
        else
          fontLib = false;
        m_fonts[i] = new FontsFile(true, fontName, fontEmbed, fontLib);
      }

      // The loop continues from the found count, and each nextToken call takes the next missing
      // name in order; the array size comes from countTokens, so there is a token for every
      // remaining slot.
      for (; i < m_fontNumber; i++)
      {
        // A missing font gets the substitute name only when substitution is on and a default font
        // is named.
        if ( m_fontsSubstitution && (m_substituteFontName.length() != 0) )
        {
          m_fonts[i] = new FontsFile(false, missedFonts.nextToken(), false, false, m_substituteFontName);
          m_substFontNumber++;
        }
        else
        {
          m_fonts[i] = new FontsFile(false, missedFonts.nextToken(), false, false);
        }
      } //for
    }
    else
    {
      m_fontNumber = -1;
    }

    // === Comments Files ====//
    tmpStr = inParams.getProperty("CommentsNum");
    if ( (tmpStr != null) && (tmpStr.length() != 0) )
    {
      m_commentsNum = Integer.parseInt(tmpStr);
    }
    else
    {
      m_commentsNum = -1;
    }

  } //loadFromProperties


  /**
   * Store dialog parameters to properties set
   *
   * @param outParams properties to fill
   * @return true if properties set is not empty
   *
   */
  public boolean saveToProperties(Properties outParams)
  {
    // Only user-made changes are written; the result reports whether outParams is non-empty
    // afterwards, which also counts entries it already held before the call.
    boolean retStatus = true;
    //HiRes files processing //
    if ( (m_HiResFilesNewFound != null) && (m_HiResFilesNewFound.size() != 0) )
    {
      // New files are numbered from 0 under the same OPI_ and OPIPath_ key names that
      // loadFromProperties reads, with their count under LB_NumFoundAPRs.
      outParams.setProperty("LB_NumFoundAPRs", Integer.toString(m_HiResFilesNewFound.size()));
      HiResFile currFile = null;
      for (int i = 0; i < m_HiResFilesNewFound.size(); i++)
      {
        currFile = (HiResFile)m_HiResFilesNewFound.get(i);
        outParams.setProperty("OPI_" + i, currFile.fileName);
        outParams.setProperty("OPIPath_" + i, currFile.getFullPath() );
        if (currFile.wasSubstituted)
        {
          // The substituted name is written only for files flagged as substituted, so its index
          // can have gaps.
          outParams.setProperty("SubstName_" + i, currFile.substitutedFileName);
        }
      } //for
    }

    // substituted Fonts processing
    if ( (! m_fontsSubstitution) && (m_FontsNewSubstituted != null) &&
            (m_FontsNewSubstituted.size() != 0))
    {
      // The FoundFontsNum key is reused here to carry the number of newly substituted fonts.
      outParams.setProperty("FoundFontsNum", Integer.toString(m_FontsNewSubstituted.size()));
      FontsFile currFile = null;
      for (int i = 0; i < m_FontsNewSubstituted.size(); i++)
      {
        currFile = (FontsFile)m_FontsNewSubstituted.get(i);
        outParams.setProperty("FontName_" + i, currFile.getFontName());
        outParams.setProperty("FontNameSubst_" + i, currFile.getSubstFontName());
      } //for
    }

    retStatus = (outParams.size() != 0);
    return retStatus;
  } // saveToProperties

  public String getFileName()
  {
    return m_fileName;
  }

  public String getCreator()
  {
    return m_creator;
  }

  public String getPageNumber()
  {
    return m_pageNumber;
  }

  public String getFileType()
  {
    return m_filetype;
  }

  public String getOffsetH()
  {
    return m_offsetH;
  }

  public String getOffsetW()
  {
    return m_offsetW;
  }

  public String getSizeH()
  {
    return m_sizeH;
  }

  public String getSizeW()
  {
    return m_sizeW;
  }

  public int getHiResNumber()
  {
    return m_HiresNumber;
  }

  public HiResFile[] getHiResInfo()
  {
    // Returns the array itself rather than a copy, so changes made by callers change this object's
    // entries; it is null if no high-res section was loaded.
    return m_hiResFiles;
  }

  public int getHiResNumberFound()
  {
    return m_HiresNumberFound;
  }

  public void setHiResInfo(ArrayList values)
  {
    // Empties the previous list in place before storing the new one by reference, so any caller
    // still holding the old list sees it emptied.
    if ( (m_HiResFilesNewFound != null) &&
         (m_HiResFilesNewFound.size() != 0) )
    {
      m_HiResFilesNewFound.clear();
    }
    m_HiResFilesNewFound = values;
  }

  public void setHiResValues(Object[] values)
  {
    // A null array, or one whose length differs from the loaded array, is ignored without notice.
    if ( (values == null) || (values.length != m_hiResFiles.length) )
      return;
    for (int i = 0; i < values.length; i++)
    {
      m_hiResFiles[i] = (HiResFile)values[i];
    }
  }

  public final ArrayList getSpotInfo()
  {
    // Returns the live list that the spot loaders fill.
    return m_spotValuesList;
  }

  public final int getSpotNumber()
  {
    return m_spotNumber;
  }

  public final int getColorSpace()
  {
    return m_colorSpace;
  }

  public final int getFontsNumber()
  {
    return m_fontNumber;
  }

  public final int getFontsNumberFound()
  {
    return m_foundFontNumber;
  }

  public final int getFontsNumberSubst()
  {
    return m_substFontNumber;
  }

  public final FontsFile[] getFonts()
  {
    return m_fonts;
  }

  /**
   * This name is overloaded: with no argument it reads the substitution flag, and with a boolean
   * argument it sets it.
   */
  public final boolean ifSubstituteFonts()
  {
    return m_fontsSubstitution;
  }


  public final String getSubstFontName()
  {
    return m_substituteFontName;
  }

  public final void ifSubstituteFonts(boolean subst)
  {
    m_fontsSubstitution = subst;
  }
  public final void setSubstFontName(String substName)
  {
    m_substituteFontName = substName;
  }

  public final void setNewSubstituted(ArrayList newSubstFonts)
  {
    // Stored by reference and read by both save methods.
    m_FontsNewSubstituted = newSubstFonts;
  }

  public final int getComments()
  {
    return m_commentsNum;
  }

  public void setColorSpace(int colorSpace)
  {
    m_colorSpace = colorSpace;
  }
  //// method for Comments status ////
  public String getCommentsString(java.util.Properties prop)
  {
    // Returns the CommentsNum value, or an empty string when it is missing or empty.
    String tmpStr = prop.getProperty("CommentsNum", "");

    if ( (tmpStr != null) && (tmpStr.length() != 0) )
      return tmpStr;
    return "";
  }
//// method for Comments status ////
  public String getCommentsString(String commentPropString)
  {
    int startIndex = commentPropString.indexOf("CommentsNum");
    int commentCount = 0;
    // Example: "CommentsNum3=rest" stores 3 and returns "rest". A string that does not start with
    // CommentsNum stores 0 and is returned unchanged. With no '=', the substring call throws,
    // which is caught, so 0 is stored and the whole string is returned.
    if (startIndex == 0)
    {
      startIndex = commentPropString.indexOf("=");
      try
      {
        commentCount = Integer.parseInt(commentPropString.substring("CommentsNum".length(),
                                                               startIndex));
      }
      catch (Exception e)
      {
        commentCount = 0;
      }
      startIndex++;
      commentPropString = commentPropString.substring(startIndex);
    }
    m_commentsNum = commentCount;
    return commentPropString;
  }

  // === Job Ticket staff === //


  public void loadFromJT()
    throws Exception
  {
    // The dialog name must be read first, because the last group of values is read from the node
    // that carries that name.
    m_bJobTicket.setToStep("pfc", m_appInstance);
    m_bJobTicket.setToChild("PrmSet", "DLGpfc", false);
    JTAttrHandler attrHandler = m_bJobTicket.getAttrHandler();

    m_dlgName = attrHandler.getText("TF_INPUT_DLG_NAME",false);
    // A failed read aborts the whole load, and no fields are filled.
    if (attrHandler.status() != 0)
    {
      throw new Exception ("PFC. Error to load Results from JT!!! Input file dlg name doesn't find" );
    }


    // === loading common values from JT === //

    m_bJobTicket.setToStep( "JobTicketCommonAppl", m_appInstance );
    // Spot values are read from the common dialog node, not from the PFC node.
    m_bJobTicket.setToChild( "PrmSet", "JobTicketCommonDialog", false );
    loadFromJTCommon( attrHandler );

    // === loading specified values from JT === //

    m_bJobTicket.setToStep( "pfc", m_appInstance );
    m_bJobTicket.setToChild( "PrmSet", m_dlgName, false );
    loadFromJT( attrHandler );

  }


  /**
   * Any failed Spot_nums read marks spots as absent; otherwise the helper fills the list using the
   * count that was read.
   */
  private void loadFromJTCommon( JTAttrHandler attrHandler )
  {

    // Spot Colors Files List //

    int tmpInt = attrHandler.getValidInt( "Spot_nums", -1 , false);

     if (attrHandler.status() != 0)
     {
	   m_spotNumber = -1;
     }
     else
     {

       RIPSeparationsParams.createSpotsListFromJT(attrHandler, false,
                                                  "PB_All_to_Spot",
                                                  m_spotValuesList,
                                                  tmpInt);
       m_spotNumber  = m_spotValuesList.size();
     } //else

  }


  private void loadFromJT( JTAttrHandler attrHandler )
  {

    m_fileName = attrHandler.getText("LB_FileName_Value", false);
    m_creator = attrHandler.getText("LB_Creator_Value", false);
    m_pageNumber = attrHandler.getText("LB_NumPages", false);
    m_filetype = attrHandler.getText("LB_Composite", false);
    m_offsetH = attrHandler.getText("LB_BBox_Offset_H", false);
    m_offsetW = attrHandler.getText("LB_BBox_Offset_W", false);
    m_sizeH = attrHandler.getText("LB_BBox_Size_H", false);
    m_sizeW = attrHandler.getText("LB_BBox_Size_W", false);

    // Hires Files List //

    String[] opiNames = attrHandler.getList("JTAPRnamesList", false);

    // The status is checked straight after each getList call, because a later read would replace
    // it.
    if ( ( attrHandler.status() == 0 ) && ( opiNames != null ) )
    {
      m_HiresNumber = opiNames.length;
    }
    else
    {
      m_HiresNumber = -1;
    }

    // Paths of manually located files are keyed by their position j in this list (APRLocated_j),
    // while type and original path are keyed by the image index i.
    String[] opiNamesFound = attrHandler.getList("APRManuallyLocated", false);
    if ( ( attrHandler.status() == 0 ) && ( opiNamesFound != null ) )
    {
      m_HiresNumberFound = opiNamesFound.length;
    }
    else
    {
      m_HiresNumberFound = 0;
    }

    if (m_HiresNumber != -1)
    {
      m_hiResFiles = new HiResFile[m_HiresNumber];
      String hiResName = "";
      String hiResPath = "";
      String hiResType = "";

      for (int i = 0; i < m_HiresNumber; i++)
      {
        hiResName = opiNames[i];
        hiResType = attrHandler.getText("TypeLocatedName_" + i,false);

        // Matches by exact name, and the first match wins.
        for ( int j = 0; j < m_HiresNumberFound; j++ )
        {
          if ( opiNames[i].equals(opiNamesFound[j]) )
          {
            hiResPath = attrHandler.getText("APRLocated_" + j,false);
            m_hiResFiles[i] = new HiResFile(true, hiResName, hiResType, hiResPath);
            break;
          }
        }

        if (hiResPath.length() == 0) // not found
        {
          hiResPath = attrHandler.getText("APRLocatedOrig_" + i,false);
          m_hiResFiles[i] = new HiResFile(false, hiResName, hiResType, hiResPath);
        }
        // Resets the path so the not-found test on the next pass does not see this entry's path.
        hiResPath = "";
      }
    }

     // Fonts Files List
    int tmpInt = attrHandler.getValidInt( "FoundFontsNum", -1 , false);

    // The substitution flag and default font name are not read here, so missing fonts get a
    // substitute only if those fields were set earlier.
    if (attrHandler.status() == 0)
    {
      m_foundFontNumber = tmpInt;
      String fontName = "";
      boolean fontEmbed = false;
      boolean fontLib   = false;
      String tmpStr = attrHandler.getText( "MissedFontsNames", false );
      StringTokenizer missedFonts = new StringTokenizer(tmpStr, ",");
      int missedFontNumber = missedFonts.countTokens();
      m_fontNumber = missedFontNumber + m_foundFontNumber;
      m_fonts = new FontsFile[m_fontNumber];

      int i;

        for (i = 0; i < m_foundFontNumber; i++)
        {
          fontName = attrHandler.getText("FontName_" + i, false);

          tmpStr = attrHandler.getText("FontEmbed_" + i, false);
          if ( tmpStr.equals("1"))
            fontEmbed = true;
          else
            fontEmbed = false;

          tmpStr = attrHandler.getText("FontLib_" + i, false);
          if ( tmpStr.equals("1"))
            fontLib = true;
          else
            fontLib = false;
          m_fonts[i] = new FontsFile(true, fontName, fontEmbed, fontLib);
        }

        for (; i < m_fontNumber; i++)
        {
          if ( m_fontsSubstitution && (m_substituteFontName.length() != 0) )
          {
            m_fonts[i] = new FontsFile(false, missedFonts.nextToken(), false, false, m_substituteFontName);
            m_substFontNumber++;
          }
          else
          {
            m_fonts[i] = new FontsFile(false, missedFonts.nextToken(), false, false);
          }
        } //for
      }
      else
      {
        m_fontNumber = -1;
      }

      // === Comments Files ====//
      m_commentsNum = -1;

    } //loadFromJT



  public void saveToJT()
  {
    // Moves to the PFC dialog node named during loadFromJT; if that fails, it prints a message and
    // writes nothing.
    m_bJobTicket.setToStep("pfc", m_appInstance);
    m_bJobTicket.setToChild("PrmSet", m_dlgName, false);

    if ( m_bJobTicket.status() != 0 )
  {
      System.out.println("Failed to save results params!!!");
      return;
    }

    JTAttrHandler attrHandler = m_bJobTicket.getAttrHandler();

    //HiRes files processing //
    if ( (m_HiResFilesNewFound != null) && (m_HiResFilesNewFound.size() != 0) )
    {
      // Example: 10 images, 3 already found and 2 newly located give LB_NumMissing 5; a negative
      // result is clamped to 0.
      int missedHiResNumber = m_HiresNumber - m_HiresNumberFound - m_HiResFilesNewFound.size();
      if ( missedHiResNumber < 0 )
        missedHiResNumber = 0;
      attrHandler.setValidInt("LB_NumMissing", missedHiResNumber, -1 , false);

      String[] opiNamesFound = attrHandler.getList("APRManuallyLocated", false);
      if ( opiNamesFound == null )
        opiNamesFound = new String[0];

      // Newly located names are appended after the ones already stored, and each one's path is
      // keyed by its position in the combined list, as loadFromJT expects. For example, with 3
      // stored names, the new files go to indices 3 and 4.
      String[] opiNewNamesFound = new String[ opiNamesFound.length + m_HiResFilesNewFound.size() ];

      for ( int i = 0; i < opiNamesFound.length; i++ )
      {
        opiNewNamesFound[i] = opiNamesFound[i];
      }

      HiResFile currFile = null;
      for (int i = opiNamesFound.length; i < opiNewNamesFound.length; i++)
      {
        currFile = (HiResFile)m_HiResFilesNewFound.get(i - opiNamesFound.length);
        opiNewNamesFound[i] = currFile.fileName;

        attrHandler.setText("APRLocated_" + i, currFile.getFullPath(), false);

        if (currFile.wasSubstituted)
        {
          attrHandler.setText("SubstitutedName_" + i, currFile.substitutedFileName, false );
        }
      } //for

      attrHandler.setList("APRManuallyLocated", opiNewNamesFound, false);

      // Counts the new files as found once they are written.
      m_HiresNumberFound += m_HiResFilesNewFound.size();

    }

    if ( (!m_fontsSubstitution) && (m_FontsNewSubstituted != null) &&
        (m_FontsNewSubstituted.size() != 0))
    {
      FontsFile currFile = null;
      String lastSubstName = "";
      // Every entry is visited, but only the last one's substitute name is kept and written as the
      // default font.
      for (int i = 0; i < m_FontsNewSubstituted.size(); i++)
      {
        currFile = (FontsFile)m_FontsNewSubstituted.get(i);
        lastSubstName = currFile.getSubstFontName();
      } //for

      m_bJobTicket.setToStep( "JobTicketCommonAppl", 0 );
      // Moves to the common dialog node, so the substitution flag and default font are written
      // there and not under the PFC dialog.
      m_bJobTicket.setToChild( "PrmSet", "JobTicketCommonDialog", false );
      attrHandler.setBoolean("TB_FontSubstitution" , true, false);
      attrHandler.setText("LB_Default_Font", lastSubstName, false);
    }

  } // saveToJT

}
