/*
 * Shows the fonts of two libraries, Latin and Kanji, in a one-column sortable table and lets the
 * user switch library, set one font as the default and delete selected fonts. User actions go out
 * as requests through a FontsEngine. Results come back through the FontsUpdateListener callbacks,
 * which fill the per-library table models, remove deleted rows and update the default name.
 * m_CurrFontType picks which model the single TableSorter wraps and which library's default name
 * the labels show. The constructor must build the components before naming them, and init() loads
 * the default names on a separate thread, setting isInit when done.
 */
package com.obnetia.spire.resourcecenter.fonts;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.resourcecenterutils.AbstractResourceCenterBean;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;
import com.obnetia.spire.resourcecenter.application.ResourceCenterIDsDefs;
import com.obnetia.spire.resourcecenter.util.CommonDefs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class FontsBean extends AbstractResourceCenterBean implements FontsUpdateListener {

  /**
   * Loaded once for the class in the default locale; every visible text and the column title come
   * from it.
   */
  private static ResourceBundle res;

  static {
     Locale locale = Locale.getDefault();
     res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);
  }

  private final String NAME_COLUMN =res.getString("Name");
  /**
   * One column, the font name; both library models are built from this same header set, so column
   * 0 always holds the name.
   */
  private SHeaderColumn[] m_HeaderColumns = {
    new SHeaderColumn(NAME_COLUMN, 243, false)};


  private JPanel m_JTablePanel = new JPanel();
  private SLabel m_SLabel = new SLabel();
  private SRadioButton m_Latin = new SRadioButton();
  private SRadioButton m_Kanji = new SRadioButton();
  private STable m_STable = null;
  private STableModel m_LatinSTableModel = null;
  /**
   * Created in initTable; the Kanji model stays null until the Kanji button is first chosen, which
   * then builds it and asks for its fonts.
   */
  private STableModel m_KanjiSTableModel = null;

  /**
   * The table shows this sorter, never a model directly; switching library swaps the model
   * underneath, so selected row indexes are view indexes and are read back through the sorter.
   */
  private TableSorter m_TableSorter = null;

  /**
   * These values select a library in engine calls and callbacks; LATIN_FONT_TYPE (0) is also used
   * as the column index of the name.
   */
  private static final int LATIN_FONT_TYPE = 0;
  private static final int KANJI_FONT_TYPE = 1;

  /**
   * Which library is on screen; the Latin button starts selected, matching this initial value.
   */
  private int m_CurrFontType = LATIN_FONT_TYPE;
  private SButton m_Default = new SButton();
  private boolean isInit = false;
  private SButton m_Delete = new SButton();
  /**
   * m_SLabel2 shows the row count and m_SLabel4 the default font name of a library; the other two
   * labels hold fixed text.
   */
  private SLabel m_SLabel1 = new SLabel();
  private SLabel m_SLabel2 = new SLabel();
  private SLabel m_SLabel3 = new SLabel();
  private SLabel m_SLabel4 = new SLabel();
  private JDialog m_parent = null;

  /**
   * Kept per library so a switch can show the right default without asking again; set to an empty
   * string when a deleted default gets no replacement.
   */
  private String m_KanjiDefaultFontName = null;
  private String m_LatinDefaultFontName = null;

  private Logger m_Logger = null;

  private FontsEngine m_fEngine = null;

  /**
   * @param parent - parent dialog
   */
  public FontsBean(JDialog parent) {
    m_parent = parent;

    // Created before jbInit; the engine registers itself for updates, and the callbacks reach this
    // object through it.
    m_fEngine = new FontsEngine(this);

    try {
      // If the log cannot be opened, m_Logger stays null and loginfo writes nothing.
      m_Logger = SLogManager.getLogger("ResourceCenter");

    } catch (TraceFileNotFoundException exc) {
      exc.printStackTrace();
    }

    // jbInit builds m_STable through initTable, so setTestabilityIDs must run after it.
    jbInit();

    setTestabilityIDs();

  }

  /**
   * @return boolean
   */
  @Override
  public boolean isInit() {
    return isInit;
  }

  /**
   * Loads the default fonts in a background thread
   */
  @Override
  public void init() {
    // Loading runs on a new thread, so the caller does not wait on the engine requests; isInit
    // turns true only after initFontsBeanData returns, even when no defaults came back.
    Thread thread = new Thread() {
      @Override
      public void run() {
        initFontsBeanData();
        isInit = true;
      }
    };

    thread.start();

  }

  /**
   * @param msg - message for log file
   */
  private void loginfo(String msg) {
    if (m_Logger != null) {
      m_Logger.info(msg);
    }
  }

  /**
   * Initialize data
   */
  private void initFontsBeanData() {
    if (m_fEngine != null) {
      // Index LATIN_FONT_TYPE holds the Latin default and KANJI_FONT_TYPE the Kanji one; before
      // returning, the engine also requests both font lists.
      String[] defFonts = m_fEngine.getDefaultFonts();
      if (defFonts != null && defFonts.length > 0) {
        // - Latin font
        if (defFonts[LATIN_FONT_TYPE] != null) {
          m_LatinDefaultFontName = defFonts[LATIN_FONT_TYPE];
          m_SLabel4.setText(m_LatinDefaultFontName);
        }
        // - Kanji font
        if (defFonts[KANJI_FONT_TYPE] != null) {
          // Only stored here; the label shows it once the Kanji button is chosen.
          m_KanjiDefaultFontName = defFonts[KANJI_FONT_TYPE];
        }
      }
    }

  }

  /**
   * Check flag
   *
   * @return boolean
   */
  private boolean isCurrLatinFont() {
    return (m_CurrFontType == LATIN_FONT_TYPE);
  }


  /**
   * @return STableModel
   */
  private STableModel getCurrModel() {
    return (isCurrLatinFont() ? m_LatinSTableModel : m_KanjiSTableModel);
  }

  /**
   * Initialize visual component
   */
  private void jbInit() {
    // Null layout: every component is placed by the fixed bounds set below.
    setLayout(null);
    setBackground(CommonDefs.BASE_BACKGROUND);
    m_JTablePanel.setBounds(new Rectangle(1, 31, 264, 224));
    m_JTablePanel.setLayout(new BorderLayout());
    m_SLabel.setText(res.getString("Font_Library_"));
    m_SLabel.setBounds(new Rectangle(2, 0, 115, 15));
    m_Latin.setSelected(true);
    m_Latin.setText(res.getString("Latin"));
    m_Latin.setBounds(new Rectangle(117, 0, 75, 16));
    m_Default.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int[] rows = m_STable.getTable().getSelectedRows();
        // Exactly one selected row is needed; zero or several rows do nothing.
        if (rows == null || rows.length != 1) return;
        STableModel currModel = getCurrModel();
        if (currModel == null) return;
        // Rows are read through m_TableSorter at view row indexes, as Delete does.
        String defaultFontName = (String) m_TableSorter.getValueAt(rows[0], LATIN_FONT_TYPE);
        if (defaultFontName == null) return;
        // send to server
        m_fEngine.setDefaultFont(defaultFontName, m_CurrFontType);

      }
    });

    m_Delete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int[] rows = m_STable.getTable().getSelectedRows();
        String query = res.getString("Are_you_sure_you_want");
        // With no selection nothing happens; with three rows, for example, the question gets 3 and
        // the fonts_ text appended.
        if (rows == null || rows.length <= 0) return;
        STableModel currModel = getCurrModel();
        if (currModel == null) return;
        // A slot stays null when its row's name reads as null, and the array is sent as it is.
        String[] fontsForDelete = new String[rows.length];
        // Build the confirmation message: the font name for one font, the count for several
        if (rows.length == 1)
          query += (String) m_TableSorter.getValueAt(rows[0], LATIN_FONT_TYPE) +
              res.getString("font_");
        else
          query += rows.length + res.getString("fonts_");

        // Any answer other than Yes, including closing the dialog, deletes nothing.
        switch (SOptionPane.showConfirmDialog(m_parent, query,
                                              res.getString("Message"),
                                              SOptionPane.YES_NO_OPTION)) {

          case SOptionPane.YES_OPTION:
            for (int i = 0; i < rows.length; i++) {
              String fontName = (String) m_TableSorter.getValueAt(rows[i], LATIN_FONT_TYPE);
              if (fontName != null) {
                fontsForDelete[i] = fontName;
              }
            }
            // Rows are not removed here; they go when the engine reports the deletion through
            // FontsDeletedEvent.
            m_fEngine.deleteFonts(fontsForDelete, m_CurrFontType);
        }
      }
    });

    m_Latin.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Clicking the library already shown keeps its button selected and changes nothing else.
        if (isCurrLatinFont()) {
          m_Latin.setSelected(true);
          return;
        }
        // The two buttons are kept exclusive by hand, here and in the Kanji handler.
        m_Kanji.setSelected(false);
        m_CurrFontType = LATIN_FONT_TYPE;
        if (m_LatinSTableModel == null) return;
        m_SLabel4.setText(m_LatinDefaultFontName);
        // The sorter is pointed at the cached Latin model, and the count label is refreshed from
        // that model's rows.
        m_TableSorter.setModel(m_LatinSTableModel);
        m_TableSorter.fireTableDataChanged();
        m_SLabel2.setText(m_LatinSTableModel.getRowCount() + "");
      }
    });

    m_Kanji.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (!isCurrLatinFont()) {
          m_Kanji.setSelected(true);
          return;
        }
        m_Latin.setSelected(false);
        m_CurrFontType = KANJI_FONT_TYPE;
        m_SLabel4.setText(m_KanjiDefaultFontName);

        // First visit: an empty model is shown with count 0 at once, then all Kanji fonts are
        // requested and appended later by AllFontsEvent.
        if (m_KanjiSTableModel == null) {
          m_KanjiSTableModel = new STableModel(m_HeaderColumns);
          m_TableSorter.setModel(m_KanjiSTableModel);
          m_SLabel2.setText("0");
          m_TableSorter.fireTableDataChanged();
          // send request to the server
          m_fEngine.sendGetAllFonts(KANJI_FONT_TYPE);

        } else {
          // Later visits reuse the cached model without asking the server again.
          m_TableSorter.setModel(m_KanjiSTableModel);
          m_TableSorter.fireTableDataChanged();
          m_SLabel2.setText(m_KanjiSTableModel.getRowCount() + "");
        }
      }
    });
    m_Kanji.setText(res.getString("Kanji"));
    m_Kanji.setBounds(new Rectangle(200, 0, 60, 16));
    m_Default.setBounds(new Rectangle(0, 267, 125, 20));
    m_Default.setText(res.getString("Set_as_Default"));
    m_Delete.setBounds(new Rectangle(140, 267, 125, 20));
    m_Delete.setText(res.getString("Delete_font"));
    m_SLabel1.setPreferredSize(new Dimension(87, 15));
    m_SLabel1.setText(res.getString("Total_Fonts_in_List_"));
    m_SLabel1.setBounds(new Rectangle(283, 27, 164, 18));
    m_JTablePanel.setBackground(CommonDefs.BASE_BACKGROUND);
    m_SLabel2.setBounds(new Rectangle(450, 27, 59, 21));
    m_SLabel3.setText(res.getString("Default_Font_"));
    m_SLabel3.setBounds(new Rectangle(283, 49, 138, 24));
    m_SLabel4.setBounds(new Rectangle(450, 52, 150, 19));
    initTable();
    add(m_JTablePanel, null);
    add(m_SLabel, null);
    add(m_Latin, null);
    add(m_Kanji, null);
    add(m_Default, null);
    add(m_Delete, null);
    add(m_SLabel3, null);
    add(m_SLabel4, null);
    add(m_SLabel2, null);
    add(m_SLabel1, null);
  }

  /**
   * Initialize table
   */
  private void initTable() {
    // Only the Latin model exists at start, since Latin is the library first shown.
    m_LatinSTableModel = new STableModel(m_HeaderColumns);
    m_TableSorter = new TableSorter(m_LatinSTableModel);
    m_STable = new STable(m_TableSorter);
    m_JTablePanel.add(m_STable, BorderLayout.CENTER);
  }

  /**
   * FontsUpdateListener interface
   * @param allFonts - list of fonts
   * @param fontType - font type (LATIN or KANJI)
   * @param isAllRequestsReady
   * If DocManager return all requested Fonts
   * isAllRequestsReady = true.
   * If DocManager return only part of
   * requested Fonts - isAllRequestsReady = false.
   */
  public void AllFontsEvent(String[] allFonts, int fontType,
                            boolean isAllRequestsReady) {
    // Any fontType other than LATIN_FONT_TYPE goes to the Kanji model.
    STableModel localSTableModel = null;
    if (fontType == LATIN_FONT_TYPE)
      localSTableModel = m_LatinSTableModel;
    else
      localSTableModel = m_KanjiSTableModel;

    // Names are appended to what the model already holds, nothing is cleared first, and null
    // entries are skipped.
    for (int i = 0; i < allFonts.length; i++) {
      if (allFonts[i] != null) {
        Object[] colValues = new Object[] {allFonts[i]};
        localSTableModel.addRow(colValues);
        // The sorter is only switched when the updated library is the one shown.
        if (localSTableModel == getCurrModel()) {
          m_TableSorter.setModel(localSTableModel);
          m_TableSorter.fireTableDataChanged();
        }
      }
    }
    // Fonts can come in several parts. The count of the library shown is only refreshed on the
    // last part, the one with isAllRequestsReady true.
    if (isAllRequestsReady && localSTableModel == getCurrModel()) {
      m_SLabel2.setText(localSTableModel.getRowCount() + "");
    }
  }

  /**
   * Handles deletion of the current default font of a library
   * @param fontLibrary - font type of the library the fonts were deleted from
   * @param deletedFonts
   */
  private void checkDefaultFont(int fontLibrary, ArrayList deletedFonts) {
    // Only a deletion that includes the library's stored default name does anything; a null
    // default returns at once.
    String currDefaultFont = null;
    if (fontLibrary == LATIN_FONT_TYPE)
      currDefaultFont = m_LatinDefaultFontName;
    else
      currDefaultFont = m_KanjiDefaultFontName;

    if (currDefaultFont == null) return;
    for (int i = 0; i < deletedFonts.size(); i++) {
      String tmpFont = (String)deletedFonts.get(i);
      if ((tmpFont == null) || (!currDefaultFont.equals(tmpFont)))
        continue;

      // default Font was deleted
      if (fontLibrary == LATIN_FONT_TYPE) {
        // Make the first remaining font (row 0 of the table) the new default,
        // or clear the default if no Latin fonts are left
        if (isCurrLatinFont()) {
          // This branch runs only while Latin is shown; otherwise a deleted Latin default is left
          // as it was.
          if (m_LatinSTableModel != null) {

            if (m_LatinSTableModel.getRowCount() > 0) {
              // Reads row 0 of the model itself, not the sorter, so this is the first remaining
              // name in model order, which may differ from the first row shown when the table is
              // sorted.
              Object setFontNameObj = m_LatinSTableModel.getValueAt(0, 0);
              if (setFontNameObj != null) {
                SOptionPane.showMessageDialog(m_parent,
                            res.getString("font_Changed") +
                           " " + setFontNameObj.toString() + "." , "",
                            SOptionPane.ERROR_MESSAGE);
                // The user is told first, then the new default is requested;
                // m_LatinDefaultFontName changes only when DefaultFontEvent answers, so the label
                // set below keeps the stored name until then.
                m_fEngine.setDefaultFont(setFontNameObj.toString(), m_CurrFontType);
              }
            }
            else {
              m_LatinDefaultFontName = "";
              m_SLabel4.setText(m_LatinDefaultFontName);
            }
          }
          m_SLabel4.setText(m_LatinDefaultFontName);
          break;
        }
      }
      else {
        // KANJI FONT
        m_KanjiDefaultFontName = "";
        // The Kanji default is only cleared, with no replacement chosen; the label changes only
        // while Kanji is shown.
        if (isCurrLatinFont()) break;
        // if kanji font now
        m_SLabel4.setText(m_KanjiDefaultFontName);
        break;
      }
    }
  }

  /**
   * FontsUpdateListener interface(Deleted fonts)
   */
  public void FontsDeletedEvent(ArrayList deletedFonts, int fontLibrary) {
    // The loop below removes matched names from deletedFonts, so an untouched copy is kept for
    // checkDefaultFont.
    ArrayList fontsforCheckDefaults = (ArrayList)deletedFonts.clone();
    STableModel localSTableModel = null;
    if (fontLibrary == LATIN_FONT_TYPE)
      localSTableModel = m_LatinSTableModel;
    else
      localSTableModel = m_KanjiSTableModel;

    // This return, like the empty-data return below, comes before checkDefaultFont, so the default
    // is not checked when the library has no model or no rows.
    if (localSTableModel == null) return;

    Vector data = localSTableModel.getDataVector();
    // Logs the column index read from each row, LATIN_FONT_TYPE, which is 0.
    loginfo(res.getString("Column_") + LATIN_FONT_TYPE);
    if ((data == null) || (data.size() <= 0)) return;
    loginfo("Vector size = " + data.size());

    Vector e = null;
    // Rows are walked from the end, so removeRow(i) only shifts rows already visited. Each deleted
    // name removes at most one row: for rows [A, B, C] and deleted [C, A], row 2 matches C,
    // leaving [A], then row 0 matches A, leaving rows [B].
    for (int i = data.size() -1; i >=0 ; i--) {
      e = (Vector) data.get(i);
      if (e == null) continue;
      String currFontName = (String) e.get(LATIN_FONT_TYPE);
      if (currFontName == null) continue;
      for (int j = 0; j < deletedFonts.size(); j ++) {
        Object objectForDelete = deletedFonts.get(j);
        if (currFontName.equals(objectForDelete)) {
          localSTableModel.removeRow(i); // - delete row
          deletedFonts.remove(j);
          break;
        }
      }
    }
    localSTableModel.fireTableDataChanged();
    m_SLabel2.setText("" + localSTableModel.getRowCount());

    // checkDefaults
    checkDefaultFont(fontLibrary, fontsforCheckDefaults);
  }

  /**
   * @param newDefaultFont - new default font
   * @param fontType - font type (LATIN or KANJI)
   */
  public void DefaultFontEvent(String newDefaultFont, int fontType) {
    // update data
    if (fontType == LATIN_FONT_TYPE) {
      // The stored name is always updated, and the label only when that library is shown; any
      // other fontType changes nothing.
      m_LatinDefaultFontName = newDefaultFont;
      if (isCurrLatinFont())
        m_SLabel4.setText(m_LatinDefaultFontName);
    }
    else if (fontType == KANJI_FONT_TYPE) {
      m_KanjiDefaultFontName = newDefaultFont;
      if (!isCurrLatinFont())
        m_SLabel4.setText(m_KanjiDefaultFontName);
    }
  }



  /**
   * Set Testability name for visual components
   */
  private void setTestabilityIDs() {
    // Names come from ResourceCenterIDsDefs; the table's inner component is named, so m_STable
    // must already exist.
    m_Latin.setName(ResourceCenterIDsDefs.fontsLatinRadioButton.getID());
    m_Kanji.setName(ResourceCenterIDsDefs.fontsKanjiRadioButton.getID());
    m_STable.getTable().setName(ResourceCenterIDsDefs.fontsTable.getID());
    m_Default.setName(ResourceCenterIDsDefs.fontsSetDefaultButton.getID());
    m_Delete.setName(ResourceCenterIDsDefs.fontsDeleteButton.getID());
  }

  public static void main(String[] args) {
    // Failures from SUI.setUI are ignored.
    try {
      SUI.setUI();
    } catch (Exception exc) {
    }
    JDialog dlg = new JDialog();
    dlg.setBounds(50, 50, 400, 400);
    // init() is not called here, so no default names are loaded.
    FontsBean fb = new FontsBean(dlg);
    dlg.getContentPane().add(fb);
    dlg.setVisible(true);
  }

}
