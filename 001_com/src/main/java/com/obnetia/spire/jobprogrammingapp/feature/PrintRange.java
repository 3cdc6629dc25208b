/*
 * Swing panel that lets the user pick which part of a job prints: all, odd, even, a page range or
 * a booklet range. setView and updateView copy job values into the radio buttons and text fields.
 * User actions send a Hashtable with the keys "All", "PrintRange" and "BookletRange" through
 * fireFeaturePropertyChanged. The job type, imposition method, Z-sorting, booklet split and
 * pipeline values select one of seven terminology modes, which relabels the odd, even and range
 * buttons and shows either the pages pair or the booklets pair at the same screen position. init
 * loads the model value maps that the other methods compare job values against. The static
 * getReportData builds matching text without a panel.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

/**
 * Handle print range selection.
 */
public class PrintRange extends SimpleGuiFeature {

    /**
     * Six buttons share one ButtonGroup, so selecting any one deselects the others.
     */
    protected SRadioButton allSRadioButton = new SRadioButton();
    protected SRadioButton oddSRadioButton = new SRadioButton();
    protected SRadioButton evenSRadioButton = new SRadioButton();
    protected SRadioButton pagesSRadioButton = new SRadioButton();
    protected SRadioButton bookletsSRadioButton = new SRadioButton();
    /**
     * Holds every radio button, the hidden dummy included, so at most one is selected at a time.
     */
    ButtonGroup group = new ButtonGroup();
    /**
     * Never shown. clearView selects it so that none of the visible choices appears selected.
     */
    SRadioButton dummySRadioButton = new SRadioButton();
    /**
     * The pages and booklets text fields sit at the same bounds. setRangeTerminology keeps at most
     * one of them visible.
     */
    protected STextField pagesSTextField = new STextField();
    protected STextField bookletsSTextField = new STextField();
    /**
     * Both total labels share bounds at y=132 and are toggled the same way as the two text fields.
     */
    protected SLabel totlaPagesSLabel = new SLabel();
    protected SLabel totlaBookletsSLabel = new SLabel();
    // Range terminology mode
    protected int m_terminology = 0;
    /**
     * Possible values of m_terminology, chosen by getRangeTerminology and applied by
     * setRangeTerminology.
     */
    public static final int ViewPagesRange = 0;
    public static final int ViewBookletRange = 1;
    public static final int ViewImpSheetRange = 2;
    public static final int ViewBookletDisplayRange = 3;
    public static final int View_VI_ImpSheetRange = 4;
    public static final int ViewImposedBookletRange = 5;
    public static final int ViewImposedBookletRangeWithTotalPages = 6;
    /**
     * Job type copied from the data in setView. The value 16 enables the booklet total label and
     * the upper-bound booklet check.
     */
    protected int m_type = 0;
    /**
     * Model value maps for imposition method and Z-sorting, loaded in init. getRangeTerminology
     * calls get on them directly.
     */
    protected Hashtable m_methodWidgetsValues = null;
    protected Hashtable m_zSortWidgetsValues = null;
    /**
     * Pages-per-booklet value that isCutStackSheetRange requires before it switches to
     * imposed-sheet terminology.
     */
    public static final int VI_CS_SHEET_RANGE_NUM_PAGES_PER_BOOKLET = 1;
    //do we fully ripped the job?
    protected int m_fullyRipped = 0;
    /**
     * Page and booklet counts from the job. A page count of 0 or less makes page validation skip
     * its upper bound.
     */
    protected int m_pagesNum = 0;
    protected int m_bookletsNum = 0;
    // Data saved for quick checks
    protected String m_pageRangeValue = "";
    protected String m_bookletRangeValue = "";
    protected String m_rangeWarningStr = "";
    // Values data
    Hashtable m_widgetsValues = null;

    /**
     * Class constructor
     */
    public PrintRange() {
        // jbInit must run first: it sets the null layout and adds the components that initGui then
        // positions with setBounds.
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes the Gui form
     */
    protected void initGui() {
        // Button texts set here are placeholders in part; setRangeTerminology below overwrites the
        // odd, even, pages and booklets texts to match the current mode.
        setTitleText(getDisplayString("Print_range_options"));

        allSRadioButton.setText(getDisplayString("All"));
        allSRadioButton.setBounds(new Rectangle(0, 28, 250, 20));

        oddSRadioButton.setText(getDisplayString("Odd_pages"));
        oddSRadioButton.setBounds(new Rectangle(0, 54, 250, 20));

        evenSRadioButton.setText(getDisplayString("Even_pages"));
        evenSRadioButton.setBounds(new Rectangle(0, 80, 250, 20));

        pagesSRadioButton.setText(getDisplayString("Pages"));
        pagesSRadioButton.setBounds(new Rectangle(0, 106, 150, 20));

        bookletsSRadioButton.setText(getDisplayString("Booklets"));
        // Same bounds as the pages button, on purpose: only one of the two is visible in any mode.
        bookletsSRadioButton.setBounds(new Rectangle(0, 106, 150, 20));

        dummySRadioButton.setVisible(false);

        pagesSTextField.setBounds(new Rectangle(156, 106, 90, 20));
        bookletsSTextField.setBounds(new Rectangle(156, 106, 90, 20));

        totlaPagesSLabel.setBounds(new Rectangle(80, 132, 160, 20));
        totlaBookletsSLabel.setBounds(new Rectangle(80, 132, 160, 20));

        totlaPagesSLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        totlaPagesSLabel.setText(getDisplayString("_Total_pages_"));

        totlaBookletsSLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        totlaBookletsSLabel.setText(getDisplayString("_Total_booklets_"));

        // Applies the default pages mode so that only one of each overlapping pair is visible
        // before any job is shown.
        setRangeTerminology();

        // Save strings
        m_rangeWarningStr = getDisplayString("rangeWarning");
        // The warning text is set once here. Later code only shows or hides it with
        // showConstraintLabelText.
        setConstraintLabelText(m_rangeWarningStr);
    }

    /**
     * Switches the visible widgets and button texts to fit m_terminology. Pages mode and
     * ViewImpSheetRange show the pages pair; the four booklet modes and View_VI_ImpSheetRange show
     * the booklets pair. Each branch sets the visibility of all six toggled widgets, so the result
     * does not depend on the previous mode.
     */
    protected void setRangeTerminology() {
        if (m_terminology == ViewPagesRange) {
            // Pages
            pagesSRadioButton.setText(getDisplayString("Pages_"));
            totlaPagesSLabel.setVisible(true);
            pagesSRadioButton.setVisible(true);
            pagesSTextField.setVisible(true);
            oddSRadioButton.setText(getDisplayString("Odd_pages"));
            evenSRadioButton.setText(getDisplayString("Even_pages"));
            // Booklets
            totlaBookletsSLabel.setVisible(false);
            bookletsSRadioButton.setVisible(false);
            bookletsSTextField.setVisible(false);
        } else if ((m_terminology == ViewBookletRange)
                || (m_terminology == ViewBookletDisplayRange)
                || (m_terminology == ViewImposedBookletRange)
                || (m_terminology == ViewImposedBookletRangeWithTotalPages)) {
            // Pages
            totlaPagesSLabel.setVisible(false);
            pagesSRadioButton.setVisible(false);
            pagesSTextField.setVisible(false);
            // The two imposed-booklet modes use imposed-booklet wording. ViewBookletRange and
            // ViewBookletDisplayRange use the plain Odd, Even and Booklets texts.
            if ((m_terminology == ViewImposedBookletRange) || (m_terminology == ViewImposedBookletRangeWithTotalPages)) {
                oddSRadioButton.setText(getDisplayString("ImposedOddBooklets"));
                evenSRadioButton.setText(getDisplayString("ImposedEvenBooklets"));
                bookletsSRadioButton.setText(getDisplayString("ImposedBookletRange"));
            } else {
                // Booklets
                oddSRadioButton.setText(getDisplayString("Odd"));
                evenSRadioButton.setText(getDisplayString("Even"));
                bookletsSRadioButton.setText(getDisplayString("Booklets"));
            }

            if ((m_terminology == ViewBookletRange) || (m_terminology == ViewImposedBookletRangeWithTotalPages)) {
                // The booklet total is shown only when the booklet count can be trusted: the job
                // is fully ripped and of type 16. This matches the condition under which
                // CheckBookletsRangeValidity enforces the upper bound for ViewBookletRange.
                totlaBookletsSLabel.setVisible(m_fullyRipped != 0 && m_type == 16);
            } else if ((m_terminology == ViewBookletDisplayRange) || (m_terminology == ViewImposedBookletRange)) {
                totlaBookletsSLabel.setVisible(false);
            }
            bookletsSRadioButton.setVisible(true);
            bookletsSTextField.setVisible(true);
        } else if (m_terminology == View_VI_ImpSheetRange) {
            // Pages
            totlaPagesSLabel.setVisible(false);
            pagesSRadioButton.setVisible(false);
            pagesSTextField.setVisible(false);
            oddSRadioButton.setText(getDisplayString("Odd_imposed_sheets"));
            evenSRadioButton.setText(getDisplayString("Even_imposed_sheets"));
            bookletsSRadioButton.setText(getDisplayString("Imposed_sheet_range_"));
            // Booklets
            totlaBookletsSLabel.setVisible(false);
            bookletsSRadioButton.setVisible(true);
            bookletsSTextField.setVisible(true);
        } else if (m_terminology == ViewImpSheetRange) {
            // Reuses the pages field and button under imposed-sheet wording, so the range is still
            // stored as PrintRange and not as BookletRange.
            pagesSRadioButton.setText(getDisplayString("Imposed_sheet_range_"));
            totlaPagesSLabel.setVisible(false);
            pagesSRadioButton.setVisible(true);
            pagesSTextField.setVisible(true);
            oddSRadioButton.setText(getDisplayString("Odd_imposed_sheets"));
            evenSRadioButton.setText(getDisplayString("Even_imposed_sheets"));
            totlaBookletsSLabel.setVisible(false);
            bookletsSRadioButton.setVisible(false);
            bookletsSTextField.setVisible(false);
        }
    }

    /**
     * True only for a VI job, or a job split into booklets, that also meets all of these: Step &
     * Repeat imposition, type 16, Z-sorting on, exactly VI_CS_SHEET_RANGE_NUM_PAGES_PER_BOOKLET
     * pages per booklet, and pipeline mode off. It is static and takes the value maps as
     * parameters so getReportData can call it without a panel instance.
     */
    protected static boolean isCutStackSheetRange(Hashtable methodWidgetsValues, Hashtable zSortWidgetsValues, JobData data) {
        boolean isCutStackSheetRange = false;

        int type = data.getType();
        int inputFileType = ((Integer) data.getCurrentValue("InpFileType")).intValue();
        int splitBookletsNum = ((Integer) data.getCurrentValue("DivideToBookletsNum")).intValue();
        // A job split into at least one booklet is handled like a VI job for this check.
        boolean isVI = isVIJob(type, inputFileType) || splitBookletsNum > 0;
        if (isVI) {
            Integer impositionMethod = (Integer) data.getCurrentValue("ImpositionMethod");
            Integer impositionZSort = (Integer) data.getCurrentValue("impositionZSorting");
            Integer numPagesPerBooklet = (Integer) data.getCurrentValue("PagesPerBooklet");
            Boolean isGallop = (Boolean) data.getCurrentValue("PipeLineMode");

            // impositionZSort, numPagesPerBooklet and isGallop are null-checked before they are
            // unboxed, so missing values yield false.
            if (impositionMethod.equals(methodWidgetsValues.get("ImpositionMethodStepRepeat"))
                    && type == 16
                    && impositionZSort != null
                    && numPagesPerBooklet != null
                    && isGallop != null
                    && impositionZSort.equals(zSortWidgetsValues.get("ZSortingYes"))
                    && numPagesPerBooklet.intValue() == VI_CS_SHEET_RANGE_NUM_PAGES_PER_BOOKLET
                    && !isGallop.booleanValue()) {
                isCutStackSheetRange = true;
            }
        }
        return isCutStackSheetRange;
    }

    /**
     * Decision order: VI jobs first, then jobs split into booklets, then plain jobs. Within the
     * first two groups, the cut-stack sheet case beats Step & Repeat with Z-sorting, which beats
     * plain booklets. Example: a non-VI job with DivideToBookletsNum 4, Step & Repeat and
     * Z-sorting on, but two pages per booklet, fails the sheet test and gets
     * ViewImposedBookletRange.
     */
    protected int getRangeTerminology(JobData data) {
        int terminology = 0;
        Integer impositionMethod = ((Integer) data.getCurrentValue("ImpositionMethod"));
        Integer zSort = ((Integer) data.getCurrentValue("impositionZSorting"));

        int type = data.getType();
        int inputFileType = ((Integer) data.getCurrentValue("InpFileType")).intValue();
        int splitBookletsNum = ((Integer) data.getCurrentValue("DivideToBookletsNum")).intValue();

        if (isVIJob(type, inputFileType)) {
            if (isCutStackSheetRange(m_methodWidgetsValues, m_zSortWidgetsValues, data)) {
                terminology = View_VI_ImpSheetRange;
            } else if (impositionMethod != null
                    && impositionMethod.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"))
                    && zSort != null
                    && zSort.equals(m_zSortWidgetsValues.get("ZSortingYes"))) {
                terminology = ViewImposedBookletRangeWithTotalPages;
            } else {
                terminology = ViewBookletRange;
            }
        } else if (splitBookletsNum > 0) {
            if (isCutStackSheetRange(m_methodWidgetsValues, m_zSortWidgetsValues, data)) {
                terminology = View_VI_ImpSheetRange;
            } else if (impositionMethod != null
                    && impositionMethod.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"))
                    && zSort != null
                    && zSort.equals(m_zSortWidgetsValues.get("ZSortingYes"))) {
                terminology = ViewImposedBookletRange;
            } else {
                terminology = ViewBookletDisplayRange;
            }
        } else if (impositionMethod != null
                && (impositionMethod.equals(m_methodWidgetsValues.get("ImpositionMethodSaddleStitch"))
                || impositionMethod.equals(m_methodWidgetsValues.get("ImpositionMethodPerfectBound")))) {
            terminology = ViewImpSheetRange;
        }
        return terminology;
    }

    // A job is VI if either its type or its input file type is one of the VI types
    private static boolean isVIJob(int type, int inpFileType) {
        boolean Res = false;
        if (type != 25 && type != 18 && type != 19 && type != 24 && type != 31) {
            if (inpFileType == 18 || inpFileType == 19 || inpFileType == 25 || inpFileType == 24 || inpFileType == 31) {
                Res = true;
            }
        } else {
            Res = true;
        }
        return Res;
    }

    /**
     * Returns a new list of the eleven job data keys named by this feature on each call.
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.addElement("All");
        resVector.addElement("BookletRange");
        resVector.addElement("InpFileType");
        resVector.addElement("PrintRange");
        resVector.addElement("NumberOfPages");
        resVector.addElement("NumberOfBooklets");
        resVector.addElement("PagesPerBooklet");
        resVector.addElement("DivideToBookletsNum");
        resVector.addElement("ImpositionMethod");
        resVector.addElement("impositionZSorting");
        resVector.addElement("PipeLineMode");
        return resVector;
    }

    /**
     * Static counterpart of getValue for reports: builds one three-column ReportData whose value
     * text follows the same wording choices as the panel modes. If any step throws, the stack
     * trace is printed and the vector is returned as it stands, possibly empty.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            Object value = data.getCurrentValue("All");
            Integer impositionMethod = (Integer) data.getCurrentValue("ImpositionMethod");
            Object zSort = data.getCurrentValue("impositionZSorting");


            Hashtable methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
            Hashtable zSortWidgetsValues = model.getWidgetsValues("ZSorting");

            // Step & Repeat with Z-sorting on, with no VI or booklet-split condition. Booklet and
            // odd/even texts test it only after the stricter isCutStackSheetRange check.
            boolean isCutStack = (impositionMethod.equals(methodWidgetsValues.get("ImpositionMethodStepRepeat")) && zSort.equals(zSortWidgetsValues.get("ZSortingYes")));

            // Local flag that shadows the ViewImpSheetRange constant. It only selects the prefix
            // for a page range.
            boolean ViewImpSheetRange = (impositionMethod.equals(methodWidgetsValues.get("ImpositionMethodSaddleStitch")) || impositionMethod.equals(methodWidgetsValues.get("ImpositionMethodPerfectBound")));

            ReportData reportData = new ReportData(m_resourceBundle.getString("Print_range"), 3);
            Hashtable widgetsValues = model.getWidgetsValues("PrintRange");
            String valueDisplay = "";
            // If the selection or the PrintRange value map is missing, an entry with empty text is
            // still added.
            if (value != null && widgetsValues != null) {
                if (ViewImpSheetRange && value.equals(widgetsValues.get("PagesPrintRange"))) {
                    valueDisplay = m_resourceBundle.getString("Imposed_sheet_range_") + " " + data.getCurrentValue("PrintRange").toString();
                } else if ((!ViewImpSheetRange && value.equals(widgetsValues.get("PagesPrintRange")))) {
                    valueDisplay = m_resourceBundle.getString("Pages_") + " " + data.getCurrentValue("PrintRange").toString();
                } else if (value.equals(widgetsValues.get("BookletsRange"))) {
                    if (isCutStackSheetRange(methodWidgetsValues, zSortWidgetsValues, data)) {
                        valueDisplay = m_resourceBundle.getString("Imposed_sheet_range_") + " " + data.getCurrentValue("BookletRange").toString();
                    } else if (isCutStack) {
                        valueDisplay = m_resourceBundle.getString("ImposedBookletRange_") + " " + data.getCurrentValue("BookletRange").toString();
                    } else {
                        valueDisplay = m_resourceBundle.getString("Booklets") + " " + data.getCurrentValue("BookletRange").toString();
                    }
                } else if (value.equals(widgetsValues.get("PagesPrintEven"))) {
                    if (isCutStackSheetRange(methodWidgetsValues, zSortWidgetsValues, data)) {
                        valueDisplay = m_resourceBundle.getString("Even_imposed_sheets");
                    } else if (isCutStack) {
                        valueDisplay = m_resourceBundle.getString("ImposedEvenBooklets");
                    } else {
                        valueDisplay = m_resourceBundle.getString("Even");
                    }
                } else if (value.equals(widgetsValues.get("PagesPrintOdd"))) {
                    if (isCutStackSheetRange(methodWidgetsValues, zSortWidgetsValues, data)) {
                        valueDisplay = m_resourceBundle.getString("Odd_imposed_sheets");
                    } else if (isCutStack) {
                        valueDisplay = m_resourceBundle.getString("ImposedOddBooklets");
                    } else {
                        valueDisplay = m_resourceBundle.getString("Odd");
                    }
                } else {
                    valueDisplay = m_resourceBundle.getString("All");
                }
            }
            reportData.setValue(valueDisplay);
            resVector.addElement(reportData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resVector;
    }

    /**
     * Returns the feature title
     *
     * @return feature title value
     */
    public String getTitle() {
        return getDisplayString("Print_range");
    }

    /**
     * Returns the status of the info retrieved from the view
     *
     * @return int indicates the status of the info retrieved from the view: 0 when valid, 1 when the range is incorrect.
     */
    public int getStatus(JobData data) {
        // Validation runs only when data is null. With non-null data the result is always 0. The
        // cut-stack sheet mode also returns 0 without checking the fields.
        if ((data == null) && (m_terminology == View_VI_ImpSheetRange)) {
            return 0;
        } else if ((data == null) && !CheckPageRangeValidity()) {
            return 1;
        } else if ((data == null) && !CheckBookletsRangeValidity()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Moves focus to the first failing field, checking pages before booklets, and does nothing
     * when both are valid.
     */
    public void setFocusNonValidItem() {
        if (!(CheckPageRangeValidity())) {
            pagesSTextField.requestFocus();
        } else if (!(CheckBookletsRangeValidity())) {
            bookletsSTextField.requestFocus();
        }
    }

    /**
     * Gives each interactive widget a fixed component name from JobProgrammingIDsDefs so it can be
     * found by name.
     */
    protected void setGuiTestablityNames() {
        allSRadioButton.setName(JobProgrammingIDsDefs.allRadioButton.getID());
        oddSRadioButton.setName(JobProgrammingIDsDefs.oddRadioButton.getID());
        evenSRadioButton.setName(JobProgrammingIDsDefs.evenRadioButton.getID());
        pagesSRadioButton.setName(JobProgrammingIDsDefs.pagesRadioButton.getID());
        bookletsSRadioButton.setName(JobProgrammingIDsDefs.bookletsRadioButton.getID());
        pagesSTextField.setName(JobProgrammingIDsDefs.pagesTextField.getID());
        bookletsSTextField.setName(JobProgrammingIDsDefs.bookletsTextField.getID());
    }

    /**
     * Initializes the feature View with refered model<p>
     * The init is used to set the initial values that it gets from the model.
     *
     * @param model -  refered model for the view
     */
    public void init(JTModel model) {
        // The PrintRange value map is loaded only on the first init. Later calls keep it and
        // reload only the imposition and Z-sort maps.
        if (m_widgetsValues == null) {
            m_widgetsValues = model.getWidgetsValues("PrintRange");
        }
        showConstraintLabelText(false);

        // Imposition widget values, used for choosing the range terminology
        m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
        m_zSortWidgetsValues = model.getWidgetsValues("ZSorting");

        // Reset terminology
        m_terminology = 0;
        setRangeTerminology();
    }

    /**
     * Updates the feature view with the refered data<p>
     * The methods is called when user selects a job, changes a job properties, etc.
     *
     * @param data -  JobData object contains all the feature data
     * @return String  that represents the value of the feature, will added to the info description area.
     */
    public String setView(JobData data) {
        // res holds the text for the info area: the selected button's label for All, Odd or Even,
        // or the range text for Pages or Booklets. It stays empty when data is null or the
        // selection matches no entry.
        String res = "";
        try {
            if (data != null) {
                // Missing range values clear the field, so text from a previously shown job does
                // not remain.
                String pages = (String) data.getCurrentValue("PrintRange");
                if (pages != null) {
                    pagesSTextField.setText(pages);
                } else {
                    pagesSTextField.setText("");
                }

                String booklets = (String) data.getCurrentValue("BookletRange");
                if (booklets != null) {
                    bookletsSTextField.setText(booklets);
                } else {
                    bookletsSTextField.setText("");
                }

                Object value = data.getCurrentValue("All");
                if (value != null && m_widgetsValues != null) {
                    if (value.equals(m_widgetsValues.get("PagesPrintAll"))) {
                        allSRadioButton.setSelected(true);
                        res = allSRadioButton.getText();
                    } else if (value.equals(m_widgetsValues.get("PagesPrintEven"))) {
                        evenSRadioButton.setSelected(true);
                        res = evenSRadioButton.getText();
                    } else if (value.equals(m_widgetsValues.get("PagesPrintOdd"))) {
                        oddSRadioButton.setSelected(true);
                        res = oddSRadioButton.getText();
                    } else if (value.equals(m_widgetsValues.get("PagesPrintRange"))) {
                        pagesSRadioButton.setSelected(true);
                        res = pagesSTextField.getText();
                    } else if (value.equals(m_widgetsValues.get("BookletsRange"))) {
                        bookletsSRadioButton.setSelected(true);
                        res = bookletsSTextField.getText();
                    }
                }
                // Records the displayed ranges as the baseline, so a focus loss without edits does
                // not fire a change.
                m_pageRangeValue = pagesSTextField.getText();
                m_bookletRangeValue = bookletsSTextField.getText();

                m_type = data.getType();
                // These reads cast and unbox directly. A missing value throws, and the catch below
                // then skips the terminology update for this call.
                m_fullyRipped = ((Integer) data.getCurrentValue("FullyRipped")).intValue();
                m_pagesNum = ((Integer) data.getCurrentValue("NumberOfPages")).intValue();
                m_bookletsNum = ((Integer) data.getCurrentValue("NumberOfBooklets")).intValue();

                // Example: with 12 pages the label reads the "_Total_pages_1" display string
                // followed by "12)".
                totlaPagesSLabel.setText(getDisplayString("_Total_pages_1") + m_pagesNum + ")");
                totlaBookletsSLabel.setText(getDisplayString("_Total_booklets_1") + m_bookletsNum + ")");

                int terminology = getRangeTerminology(data);
                // setRangeTerminology runs only when the mode changes, so label visibility based
                // on a new m_type or m_fullyRipped is refreshed only on a mode switch.
                if (m_terminology != terminology) {
                    m_terminology = terminology;
                    setRangeTerminology();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hides the range warning whenever a job is loaded, even when an exception was caught.
        showConstraintLabelText(false);
        return res;
    }

    /**
     * Updates the feature view with the refered data <p>
     * The methods is called when user changes a job properties and report data changed just for this feature <br>
     * The funtion should fill all the relevant fields
     *
     * @param currentValues -  Hashtable that contains the changed feature keys and it's values
     * @return String  that represents the value of the feature, will added to the info description area.
     */
    public String updateView(Hashtable currentValues) {
        // Applies only the keys present in currentValues: the selection when "All" is present, and
        // each field when its range key is present. The returned text is read from whichever
        // button is now selected, so it is empty if the dummy button is selected.
        String res = "";
        try {
            if ((m_widgetsValues != null) && (currentValues != null) && currentValues.containsKey("All")) {
                Object value = currentValues.get("All");
                if (value != null) {
                    if (value.equals(m_widgetsValues.get("PagesPrintAll"))) {
                        allSRadioButton.setSelected(true);
                    } else if (value.equals(m_widgetsValues.get("PagesPrintEven"))) {
                        evenSRadioButton.setSelected(true);
                    } else if (value.equals(m_widgetsValues.get("PagesPrintOdd"))) {
                        oddSRadioButton.setSelected(true);
                    } else if (value.equals(m_widgetsValues.get("PagesPrintRange"))) {
                        pagesSRadioButton.setSelected(true);
                    } else if (value.equals(m_widgetsValues.get("BookletsRange"))) {
                        bookletsSRadioButton.setSelected(true);
                    }
                }
            }

            String pages = (String) currentValues.get("PrintRange");
            if (pages != null) {
                pagesSTextField.setText(pages);
                // Updates the saved baseline together with the field, so the next focus loss does
                // not send this value back as a user change.
                m_pageRangeValue = pages;
            }
            String booklets = (String) currentValues.get("BookletRange");
            if (booklets != null) {
                bookletsSTextField.setText(booklets);
                m_bookletRangeValue = booklets;
            }
            if (allSRadioButton.isSelected()) {
                res = allSRadioButton.getText();
            } else if (evenSRadioButton.isSelected()) {
                res = evenSRadioButton.getText();
            } else if (oddSRadioButton.isSelected()) {
                res = oddSRadioButton.getText();
            } else if (pagesSRadioButton.isSelected()) {
                res = pagesSTextField.getText();
            } else if (bookletsSRadioButton.isSelected()) {
                res = bookletsSTextField.getText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showConstraintLabelText(false);
        return res;
    }

    /**
     * Returns the display value of the feature for the given job data
     *
     * @param data -  JobData object representation of the job data
     * @return String  that represents the value of the feature
     */
    public String getValue(JobData data) {
        // Unlike setView, this touches no widgets. Odd and Even always use the plain "Even" and
        // "Odd" display strings whatever the current terminology, while All uses the current
        // button text.
        String res = "";
        try {
            if (data != null) {
                Object value = data.getCurrentValue("All");
                if (value != null && m_widgetsValues != null) {
                    if (value.equals(m_widgetsValues.get("PagesPrintAll"))) {
                        res = allSRadioButton.getText();
                    } else if (value.equals(m_widgetsValues.get("PagesPrintEven"))) {
                        res = getDisplayString("Even");
                    } else if (value.equals(m_widgetsValues.get("PagesPrintOdd"))) {
                        res = getDisplayString("Odd");
                    } else if (value.equals(m_widgetsValues.get("PagesPrintRange"))) {
                        String pages = (String) data.getCurrentValue("PrintRange");
                        if (pages != null) {
                            res = pages;
                        } else {
                            res = "";
                        }
                    } else if (value.equals(m_widgetsValues.get("BookletsRange"))) {
                        String booklets = (String) data.getCurrentValue("BookletRange");
                        if (booklets != null) {
                            res = booklets;
                        } else {
                            res = "";
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Clear the GUI fields.
     */
    public void clearView() {
        // Selecting the hidden dummy button makes the group deselect the visible choice. No change
        // is fired, because setting the model selection produces no action event.
        group.setSelected(dummySRadioButton.getModel(), true);
    }

    /**
     * All, Odd and Even take effect at once and clear both range strings. Pages and Booklets below
     * only move focus, and their value is sent when the range text is committed.
     */
    void allSRadioButton_actionPerformed(ActionEvent e) {
        if (allSRadioButton.isSelected() && m_widgetsValues != null) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("All", m_widgetsValues.get("PagesPrintAll"));
            valuesChanged.put("PrintRange", "");
            valuesChanged.put("BookletRange", "");
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void oddSRadioButton_actionPerformed(ActionEvent e) {
        if (oddSRadioButton.isSelected() && m_widgetsValues != null) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("All", m_widgetsValues.get("PagesPrintOdd"));
            valuesChanged.put("PrintRange", "");
            valuesChanged.put("BookletRange", "");
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void evenSRadioButton_actionPerformed(ActionEvent e) {
        if (evenSRadioButton.isSelected() && m_widgetsValues != null) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("All", m_widgetsValues.get("PagesPrintEven"));
            valuesChanged.put("PrintRange", "");
            valuesChanged.put("BookletRange", "");
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void pagesSRadioButton_actionPerformed(ActionEvent e) {
        if (pagesSRadioButton.isSelected()) {
            // The change is not fired here. It is sent from updatePageRange when Enter is pressed
            // or the field loses focus.
            pagesSTextField.requestFocus();
        }
    }

    void bookletsSRadioButton_actionPerformed(ActionEvent e) {
        if (bookletsSRadioButton.isSelected()) {
            bookletsSTextField.requestFocus();
        }
    }

    void pagesSTextField_actionPerformed(ActionEvent e) {
        updatePageRange();
    }

    /**
     * Called on Enter and on focus loss. The change is fired only when the range is valid and
     * differs from m_pageRangeValue, and it clears BookletRange because one change map holds only
     * one kind of range. An invalid non-empty range shows the warning; an empty invalid range does
     * neither.
     */
    protected void updatePageRange() {
        String range = pagesSTextField.getText();
        if (CheckPageRangeValidity() && !range.equals(m_pageRangeValue)) {
            // The baseline is updated before the event is fired, so a focus loss right after Enter
            // does not send the same range twice.
            m_pageRangeValue = range;

            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("All", m_widgetsValues.get("PagesPrintRange"));
            valuesChanged.put("PrintRange", range);
            valuesChanged.put("BookletRange", "");
            fireFeaturePropertyChanged(valuesChanged);
        } else if (range.length() > 0 && !CheckPageRangeValidity()) {
            showConstraintLabelText(true);
        }
    }

    void bookletsSTextField_actionPerformed(ActionEvent e) {
        updateBookletRange();
    }

    /**
     * Booklet counterpart of updatePageRange: it fires BookletsRange with the typed range and an
     * empty PrintRange.
     */
    protected void updateBookletRange() {
        String range = bookletsSTextField.getText();
        if (CheckBookletsRangeValidity() && !range.equals(m_bookletRangeValue)) {
            m_bookletRangeValue = range;

            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("All", m_widgetsValues.get("BookletsRange"));
            valuesChanged.put("PrintRange", "");
            valuesChanged.put("BookletRange", range);
            fireFeaturePropertyChanged(valuesChanged);
        } else if (range.length() > 0 && !CheckBookletsRangeValidity()) {
            showConstraintLabelText(true);
        }
    }

    /**
     * Backspace and Tab pass through unchanged. Digits, '-' and ',' are accepted and select the
     * pages button. Any other typed character is consumed and never reaches the field. Selecting
     * the button through setSelected fires no action event, so no focus request or change happens
     * until commit.
     */
    void pagesSTextField_keyTyped(KeyEvent e) {
        char eChar = e.getKeyChar();
        if ((eChar == KeyEvent.VK_BACK_SPACE) || (eChar == KeyEvent.VK_TAB)) {
        } else if (((eChar >= '0' && eChar <= '9') || (eChar == '-') || (eChar == ','))) {
            if (!pagesSRadioButton.isSelected()) {
                pagesSRadioButton.setSelected(true);
            }
        } else {
            e.consume();
        }
    }

    /**
     * Same key filter as the pages field, applied to the booklets field and its radio button.
     */
    void bookletsSTextField_keyTyped(KeyEvent e) {
        char eChar = e.getKeyChar();
        if ((eChar == KeyEvent.VK_BACK_SPACE) || (eChar == KeyEvent.VK_TAB)) {
        } else if (((eChar >= '0' && eChar <= '9') || (eChar == '-') || (eChar == ','))) {
            if (!bookletsSRadioButton.isSelected()) {
                bookletsSRadioButton.setSelected(true);
            }
        } else {
            e.consume();
        }
    }

    /**
     * Losing focus commits the page range the same way Enter does.
     */
    void pagesSTextField_leave(FocusEvent e) {
        updatePageRange();
    }

    void bookletsSTextField_leave(FocusEvent e) {
        updateBookletRange();
    }

    /**
     * Passes when the pages button is not selected. When it is selected, empty text fails. With a
     * known page count the range is checked against 1 and m_pagesNum. With a count of 0 or less,
     * only the minimum of 0 is checked, so any upper value is accepted.
     */
    private boolean CheckPageRangeValidity() {
        boolean valid = true;
        if (pagesSRadioButton.isSelected()) {
            String valueSTR = pagesSTextField.getText();
            if (valueSTR == null || valueSTR.length() == 0) {
                valid = false;
            }
            if (valid && m_pagesNum > 0) {
                if (!Utils.checkPageRangeValidity(valueSTR, 1, m_pagesNum)) {
                    valid = false;
                }
            } else if (valid && m_pagesNum <= 0) {
                if (!Utils.checkPageRangeMinValidity(valueSTR, 0)) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * Passes when the booklets button is not selected. Otherwise the text must be non-empty and
     * pass the minimum check with 1. The upper bound of m_bookletsNum is added only in
     * ViewBookletRange mode for a fully ripped job of type 16, the same condition that shows the
     * booklet total label.
     */
    private boolean CheckBookletsRangeValidity() {
        boolean valid = true;
        if (bookletsSRadioButton.isSelected()) {
            String valueSTR = bookletsSTextField.getText();
            if (valueSTR != null && valueSTR.length() != 0) {
                if (!Utils.checkPageRangeMinValidity(valueSTR, 1)) {
                    valid = false;
                } else if ((m_terminology == ViewBookletRange)
                        && (m_type == 16) && (m_fullyRipped != 0)
                        && !Utils.checkPageRangeValidity(valueSTR, 0, m_bookletsNum)) {
                    valid = false;
                }
            } else {
                valid = false;
            }
        }
        return valid;
    }

    private void jbInit() throws Exception {
        // With a null layout, the setBounds calls in initGui alone decide where each component is
        // placed.
        setLayout(null);
        allSRadioButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                allSRadioButton_actionPerformed(e);
            }
        });
        oddSRadioButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                oddSRadioButton_actionPerformed(e);
            }
        });
        evenSRadioButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                evenSRadioButton_actionPerformed(e);
            }
        });
        pagesSRadioButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                pagesSRadioButton_actionPerformed(e);
            }
        });
        bookletsSRadioButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                bookletsSRadioButton_actionPerformed(e);
            }
        });
        // The dummy joins the group first, so clearView can move the selection to it.
        group.add(dummySRadioButton);
        group.add(allSRadioButton);
        group.add(oddSRadioButton);
        group.add(evenSRadioButton);
        group.add(pagesSRadioButton);
        group.add(bookletsSRadioButton);
        // Each text field commits its range on Enter through the action listener and on focus loss
        // through the focus listener. Both paths call the same update method.
        pagesSTextField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                pagesSTextField_actionPerformed(e);
            }
        });
        pagesSTextField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(FocusEvent e) {
                pagesSTextField_leave(e);
            }
        });
        // keyTyped filters characters before the field inserts them, so letters never reach the
        // range text.
        pagesSTextField.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(KeyEvent e) {
                pagesSTextField_keyTyped(e);
            }
        });
        bookletsSTextField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                bookletsSTextField_actionPerformed(e);
            }
        });
        bookletsSTextField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(FocusEvent e) {
                bookletsSTextField_leave(e);
            }
        });
        bookletsSTextField.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(KeyEvent e) {
                bookletsSTextField_keyTyped(e);
            }
        });
        add(allSRadioButton, null);
        add(oddSRadioButton, null);
        add(evenSRadioButton, null);
        add(pagesSRadioButton, null);
        add(bookletsSRadioButton, null);
        // The dummy must be added to the panel as well, even though initGui hides it.
        add(dummySRadioButton, null);
        add(pagesSTextField, null);
        add(bookletsSTextField, null);
        add(totlaPagesSLabel, null);
        add(totlaBookletsSLabel, null);
    }
}
