/*
 * Connects the fonts panel to the resource center document bean got from DocManager. Request
 * methods pass straight to that bean, and the bean's three font events are checked and handed to
 * one FontsUpdateListener. With no bean every request does nothing. With no bean or no listener
 * the engine never registers with the bean. getDefaultFonts also asks for both font lists before
 * reading the defaults.
 */
package com.obnetia.spire.resourcecenter.fonts;

import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.FontsDeletedEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.FontsDeletedListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.GetAllFontsEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.GetAllFontsListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.SetDefaultFontEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.SetDefaultFontListener;

import java.util.ArrayList;
import java.util.Vector;

public class FontsEngine implements GetAllFontsListener,
                                    FontsDeletedListener,
                                    SetDefaultFontListener {
  /**
   * Looked up as the engine is built, before the constructor body runs; it may be null.
   */
  private ResourceCenterDocBean m_resourceCenterDocBean =
                               (ResourceCenterDocBean)DocManager.GetDocBean("RESOURCE_CENTER");

  /**
   * Must match the values FontsBean uses, since font types pass between the two as plain ints.
   */
  private static final int LATIN_FONT_TYPE = 0;
  private static final int KANJI_FONT_TYPE = 1;

  private FontsUpdateListener m_fListener = null;


  /**
   * @param fListener - receiver of the font updates
   */
  public FontsEngine(FontsUpdateListener fListener) {
    m_fListener = fListener;

    if ((m_resourceCenterDocBean == null) || (m_fListener == null))
      return;

    // Registers this engine with the bean for font updates.
    m_resourceCenterDocBean.addFontsUpdateListener(this);
  }

  public void setUpdateKanjiFontStatus() {
  }

  /**
   * @return String[]
   */
  public String[] getDefaultFonts() {
    // Returns null when there is no bean or when any of the three requests throws; the exception
    // is only printed.
    String[] a_return = null;
    try {
      if (m_resourceCenterDocBean != null) {
        // The list requests return nothing here; only the array from sendGetDefaultFont is
        // returned.
        m_resourceCenterDocBean.sendGetAllFonts(LATIN_FONT_TYPE);
        m_resourceCenterDocBean.sendGetAllFonts(KANJI_FONT_TYPE);
        a_return = m_resourceCenterDocBean.sendGetDefaultFont();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return a_return;
  }

  /**
   * Set default font
   * @param fontName
   * @param font_type(LATIN or KANJI)
   */
  public void setDefaultFont(String fontName, int font_type) {
    if(m_resourceCenterDocBean != null)
      m_resourceCenterDocBean.setDefaultFont(fontName, font_type);
  }

  /**
   * Delete fonts
   * @param fontNames
   * @param font_type(LATIN or KANJI)
   */
  public void deleteFonts(String[] fontNames, int font_type) {
    if (m_resourceCenterDocBean != null)
      m_resourceCenterDocBean.deleteFonts(fontNames, font_type);
  }

  /**
   * enableFonts
   * @param fontNames
   * @param font_type(LATIN or KANJI)
   */
  public void enableFonts(Vector fontNames, int font_type) {
    if (m_resourceCenterDocBean != null)
      m_resourceCenterDocBean.enableFonts(fontNames, font_type);
  }

  /**
   * disableFonts
   * @param fontNames
   * @param font_type(LATIN or KANJI)
   */
  public void disableFonts(Vector fontNames, int font_type) {
    if (m_resourceCenterDocBean != null)
      m_resourceCenterDocBean.disableFonts(fontNames, font_type);
  }

  /**
   * @param font_type
   */
  public void sendGetAllFonts(int font_type) {
    if (m_resourceCenterDocBean != null)
      m_resourceCenterDocBean.sendGetAllFonts(font_type);
  }


 /**
  * Event - new Default Font
  */
  public void sendUpdate(SetDefaultFontEvent event) {
    // Events with no name, or with a font type other than Latin or Kanji, are dropped.
    if (event == null)  return;

    String newDefaultFont = event.getDefaultFontName();
    if (newDefaultFont == null) return;

    int fontType = event.getFontLibrary();
    if ((fontType != LATIN_FONT_TYPE) && (fontType != KANJI_FONT_TYPE))
       return;
    if (m_fListener != null)
      m_fListener.DefaultFontEvent(newDefaultFont, fontType);
  }

  /**
   * Event - fonts Deleted
   */
  public void sendUpdate(FontsDeletedEvent event) {
    ArrayList deletedFonts = null;
    if (event != null)
      deletedFonts = event.getDeletedFonts();

    // A missing or empty list is dropped; past this line event is non-null, because a null event
    // leaves the list null.
    if ((deletedFonts == null) || (deletedFonts.size() <= 0)) return;
    if (m_fListener != null)
      m_fListener.FontsDeletedEvent(deletedFonts, event.getFontLibrary());
  }

  /**
   * Event - new Fonts library(all fonts)
   */
  public void sendUpdate(GetAllFontsEvent event) {
    String[] allFonts = null;
    if (event != null)
      allFonts = event.getAllFonts();
    // Same filtering as for deletions; isAllRequestsReady is passed on so the listener can tell
    // the last part of a list.
    if ((allFonts == null) || (allFonts.length <= 0)) return;
    if (m_fListener != null)
      m_fListener.AllFontsEvent(allFonts, event.getFontLibrary(),
                                event.isAllRequestsReady());
  }

}
