/*
 * Holds the settings of one imposition job: sheet, trim and page sizes, margins, gutters, spine,
 * bleed, creep, the layout grid, duplex and mark options, and chunk or booklet splitting.
 * createInstance fills a fresh instance from ticket text. It splits the text into lines, splits
 * each line on whitespace, and uses the second token of each line to choose a setter; names it
 * does not know are skipped. The setters for sheet, trim, margin, gutter, spine, bleed, creep and
 * paper-weight values cut each value to two decimals through roundDown, and the scale setter cuts
 * to four. Page-size and external values are stored as given. clone copies every field at once.
 */
package com.obnetia.pos.imposition;

import com.obnetia.pos.imposition.template.Template;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * A mutable bag of settings whose fields are filled one by one by the parser or by callers. No
 * setter checks that related fields fit together, such as rows against columns or sheetRangeFrom
 * against sheetRangeTo, so callers must keep them consistent. Implementing Cloneable is what lets
 * clone() use Object.clone.
 */
public class ImpositionInput implements Cloneable {

    /**
     * These are values the Sorting property may carry. setZSorting stores any int it is given and
     * never checks it against this list.
     */
    public final static int NONE_ZSORTING = 0;
    public final static int SortVPS_ZSORTING = 1;
    public final static int SortPS_ZSORTING = 2;
    public final static int SortVPS_PS_ZSORTING = 3;

    /**
     * Each key is matched exactly, case included, against the second token of a ticket line, so "%
     * ImpositionRows 2" selects ROWS.
     */
    private final static String JOB_NAME = "ImpostripMakeJob";
    private final static String COLLECTING_METHOD = "CollatingMethod";
    private final static String PAGE_SIZE = "PageSize";
    private final static String BLEED = "BleedOdd";
    private final static String CREEP = "Creep";
    private final static String PAGE_NUM = "EltezoPage";
    private final static String PAPER_SIZE = "PaperSize";
    private final static String RIP_PAGE_SIZE = "RIPPageSize";
    private final static String MARGIN_SIZE = "MarginSize";
    private final static String GUTTER_SIZE = "GutterSize";
    private final static String SPINE_GUTTER_SIZE = "SpineGutterSize";
    private final static String COMPUTE_MARGINE_SIZE = "ComputeMarginSize";
    private final static String TEMPLATE_FULL_NAME = "RepeatTemplate";
    private final static String OUTPUT_PATH = "Destination";
    private final static String IMP_MODE = "ImpositionMode";
    private final static String IMP_METHOD = "ImpositionMethod";
    private final static String BINDING = "ImpositionBinding";
    private final static String ROTATE = "ImpositionRotate";
    private final static String ROWS = "ImpositionRows";
    private final static String COLUMNS = "ImpositionColumns";
    private final static String NORTH_SOUTH = "ImpositionNorthSouth";
    private final static String DUPLEX_MODE = "Duplex_Mode";
    private final static String SCALE = "ImpositionScale";
    private final static String FIT_TO_SEET = "ImpositionFitToSheet";
    private final static String AUTO_CREEP = "ImpositionAutoCreep";
    private final static String PAPER_WEIGHT_FROM = "PaperWeightFrom";
    private final static String PAPER_WEIGHT_TO = "PaperWeightTo";
    private final static String SPLIT_MODE = "SplitMode";
    private final static String PAGES_PER_BOOKLET = "PagesPerBooklet";
    private final static String NUM_OF_BOOKLETS = "NumberOfBooklets";
    private final static String SIZE_CHUNK = "SizeChunk";
    private final static String CHUNK_NUMBER = "ChunkNumber";
    private final static String SORTING = "Sorting";
    /**
     * These are not property names. They are compared, ignoring case, with the quoted value of a
     * Duplex_Mode line to pick the duplex and head-to-head flags.
     */
    private final static String PB_Duplex_None = "PB_Duplex_None";
    private final static String PB_DupHeadToHead = "PB_DupHeadToHead";
    private final static String PB_DupHeadToToe = "PB_DupHeadToToe";
    private final static String REPEAT_SETS = "ImpNumRepeatSets";
    private final static String USE_CROP_MARKS = "UseCropMarks";
    private final static String USE_FOLD_MARKS = "UseFoldMarks";
    private final static String USE_CONTR_STRIP = "UseContrStrip";

    /**
     * These are the values the SplitMode line is expected to carry, but setSplitMode stores the
     * parsed int unchecked.
     */
    public static final int JOB_SPLIT_MODE_PAGES = 0;
    public static final int JOB_SPLIT_MODE_BOOKLETS = 1;
    /**
     * jobName holds the text between the first and last double quote of the job-name line, so it
     * may contain spaces.
     */
    private String jobName;
    private int pageCount;
    /**
     * The parser sets this from SizeChunk, true only when sizeChunk is above zero. setSizeChunk
     * alone does not update it.
     */
    private boolean splitJobToChunks;
    private int splitMode;
    /**
     * When parsed from a ticket, a booklet count of 0 is stored as 1. The setter itself keeps any
     * value.
     */
    private int bookletNum;
    private int pagesPerBooklet;
    private int sizeChunk;
    private int chunkNumber;
    /**
     * No ticket key sets the sheet range. It stays off with both bounds at zero until the setters
     * are called.
     */
    private boolean sheetRange = false;
    private int sheetRangeFrom;
    private int sheetRangeTo;
    private String outputPath;
    /**
     * This defaults to true, and the parser never changes it.
     */
    private boolean buildLayoutOnFitOnly = true;

    private ImpositionMode impositionMode;
    private CollectionType collectionType;
    private String templatePath;
    private Template template;
    private int impositionRotate;
    private int impositionRows;
    private int impositionColumns;
    private boolean impositionNorthSouth;
    private boolean duplex;
    private boolean layoutHTH;
    private BindingType bindingType;
    /**
     * All three repeat counts start at 1. Only numRepeatSets is read from a ticket
     * (ImpNumRepeatSets); repeatRow and repeatCol change only through their setters.
     */
    private int numRepeatSets = 1;
    private int	repeatRow = 1;
    private int repeatCol = 1;

    /**
     * Sheet size comes from PaperSize, trim size from PageSize, and page size from RIPPageSize.
     * Unlike the other two pairs, page size is not truncated.
     */
    private double sheetSizeH, sheetSizeW;
    private double trimSizeH, trimSizeW;
    private double pageSizeH, pageSizeW;
    /**
     * The parser copies the single MarginSize value into all four margins. For example, "%
     * MarginSize 5 9" sets each one to 5.0.
     */
    private double topSizeMargins, bottomSizeMargins, leftSizeMargins, rightSizeMargins;
    /**
     * One GutterSize value fills both the vertical and the horizontal gutter.
     */
    private double verticalGutters, horizontalGutters;
    private double spine;
    /**
     * From "% Creep 16 9 7 9", creepOut gets token 2 (16.0) and creepIn gets token 4 (7.0).
     */
    private double creepIn, creepOut;
    private double bleed;
    private int zSorting;

    /**
     * These external gutters and margins have defaults of 10.0 and 0.0. Their setters store values
     * without truncation, and the parser never sets them.
     */
    private double externalVerticalGutters    = 10.0;
    private double externalHorizontalGutters  = 10.0;
    private double externalTopSizeMargins     = 0.0;
    private double externalBottomSizeMargins  = 0.0;
    private double externalLeftSizeMargins    = 0.0;
    private double externalRightSizeMargins   = 0.0;

    /**
     * All three marks default to on. A ticket turns one off only with a value of exactly 0.
     */
    private boolean m_bUseCropMarks = true;
    private boolean m_bUseFoldMarks = true;
    private boolean m_bUseContrStrip = true;

    /**
     * This is true whenever the ComputeMarginSize value is anything other than the exact word
     * "All".
     */
    private
    boolean paperHeightAuto;


    /**
     * This is true when token 2 of the BleedOdd line parses to 0.
     */
    private boolean maxBleed;
    private boolean impositionFitToSheet;
    /**
     * The stored scale is cut to four decimals by its setter.
     */
    private float impositionScale;
    private double paperWeightFrom;
    private double paperWeightTo;
    private boolean autoCreep;

    public
    double getBleed() {
        return bleed;
    }
    public
    double getBottomSizeMargins() {
        return bottomSizeMargins;
    }
    public
    CollectionType getCollectionType() {
        return collectionType;
    }
    public
    double getCreepIn() {
        return creepIn;
    }
    public
    double getCreepOut() {
        return creepOut;
    }
    public
    double getHorizontalGutters() {
        return horizontalGutters;
    }
    public
    String getJobName() {
        return jobName;
    }
    public
    double getLeftSizeMargins() {
        return leftSizeMargins;
    }
    public
    boolean isMaxBleed() {
        return maxBleed;
    }
    public
    int getPageCount() {
        return pageCount;
    }
    public
    boolean isPaperHeightAuto() {
        return paperHeightAuto;
    }
    public
    double getRightSizeMargins() {
        return rightSizeMargins;
    }
    public
    double getSheetSizeH() {
        return sheetSizeH;
    }
    public
    double getSheetSizeW() {
        return sheetSizeW;
    }
    public
    double getSpine() {
        return spine;
    }
    public
    Template getTemplate() {
        return template;
    }
    public
    String getTemplateFullName() {
        return templatePath;
    }
    public
    double getTopSizeMargins() {
        return topSizeMargins;
    }
    public
    double getTrimSizeH() {
        return trimSizeH;
    }
    public
    double getTrimSizeW() {
        return trimSizeW;
    }
    public
    double getVerticalGutters() {
        return verticalGutters;
    }
    public
    void setBleed(double bleed) {
        // The value is truncated toward zero, not rounded. For example, 5.678 is stored as 5.67
        // and -5.678 as -5.67. The same cut applies in every setter that calls roundDown with
        // ROUND_DIGIT_NUM.
        this.bleed = roundDown(bleed, ROUND_DIGIT_NUM);
    }
    public
    void setBottomSizeMargins(double bottomSizeMargins) {
        this.bottomSizeMargins = roundDown(bottomSizeMargins, ROUND_DIGIT_NUM);
    }
    public
    void setCollectionType(CollectionType collectionType) {
        this.collectionType = collectionType;
    }
    public
    void setCreepIn(double creepIn) {
        this.creepIn = roundDown(creepIn, ROUND_DIGIT_NUM);
    }
    public
    void setCreepOut(double creepOut) {
        this.creepOut = roundDown(creepOut, ROUND_DIGIT_NUM);
    }
    public
    void setHorizontalGutters(double horizontalGutters) {
        this.horizontalGutters = roundDown(horizontalGutters, ROUND_DIGIT_NUM);
    }
    public
    void setJobName(String jobName) {
        this.jobName = jobName;
    }
    public
    void setLeftSizeMargins(double leftSizeMargins) {
        this.leftSizeMargins = roundDown(leftSizeMargins, ROUND_DIGIT_NUM);
    }
    public
    void setMaxBleed(boolean maxBleed) {
        this.maxBleed = maxBleed;
    }
    public
    void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
    public
    void setPaperHeightAuto(boolean paperHeightAuto) {
        this.paperHeightAuto = paperHeightAuto;
    }
    public
    void setRightSizeMargins(double rightSizeMargins) {
        this.rightSizeMargins = roundDown(rightSizeMargins, ROUND_DIGIT_NUM);
    }
    public
    void setSheetSizeH(double sheetSizeH) {
        this.sheetSizeH = roundDown(sheetSizeH, ROUND_DIGIT_NUM);
    }
    public
    void setSheetSizeW(double sheetSizeW) {
        this.sheetSizeW = roundDown(sheetSizeW, ROUND_DIGIT_NUM);
    }
    public
    void setSpine(double spine) {
        this.spine = roundDown(spine, ROUND_DIGIT_NUM);
    }
    public
    void setTemplate(Template template) {
        this.template = template;
    }
    public
    void setTemplateFullName(String templatePath) {
        this.templatePath = templatePath;
    }
    public
    void setTopSizeMargins(double topSizeMargins) {
        this.topSizeMargins = roundDown(topSizeMargins, ROUND_DIGIT_NUM);
    }
    public
    void setTrimSizeH(double trimSizeH) {
        this.trimSizeH = roundDown(trimSizeH, ROUND_DIGIT_NUM);
    }
    public
    void setTrimSizeW(double trimSizeW) {
        this.trimSizeW = roundDown(trimSizeW, ROUND_DIGIT_NUM);
    }
    public
    void setVerticalGutters(double verticalGutters) {
        this.verticalGutters = roundDown(verticalGutters, ROUND_DIGIT_NUM);

    }
    public
    boolean isBuildLayoutOnFitOnly() {
        return buildLayoutOnFitOnly;
    }
    public
    void setBuildLayoutOnFitOnly(boolean buildLayoutOnFitOnly) {
        this.buildLayoutOnFitOnly = buildLayoutOnFitOnly;
    }
    public
    boolean isSheetRange() {
        return sheetRange;
    }
    public
    int getSheetRangeFrom() {
        return sheetRangeFrom;
    }
    public
    int getSheetRangeTo() {
        return sheetRangeTo;
    }
    public
    void setSheetRange(boolean sheetRange) {
        this.sheetRange = sheetRange;
    }
    public
    void setSheetRangeFrom(int sheetRangeFrom) {
        this.sheetRangeFrom = sheetRangeFrom;
    }
    public
    void setSheetRangeTo(int sheetRangeTo) {
        this.sheetRangeTo = sheetRangeTo;
    }
    public
    String getOutputPath() {
        return outputPath;
    }
    public
    void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }
    public
    int getImpositionRotate() {
        return impositionRotate;
    }
    public
    void setImpositionRotate(int impositionRotate) {
        this.impositionRotate = impositionRotate;
    }
    public
    ImpositionMode getImpositionMode() {
        return impositionMode;
    }
    public
    void setImpositionMode(ImpositionMode impositionMode) {
        this.impositionMode = impositionMode;
    }
    public
    int getImpositionRows() {
        return impositionRows;
    }
    public
    void setImpositionRows(int impositionRows) {
        this.impositionRows = impositionRows;
    }
    public
    int getImpositionColumns() {
        return impositionColumns;
    }
    public
    void setImpositionColumns(int impositionColumns) {
        this.impositionColumns = impositionColumns;
    }
    public
    boolean isImpositionNorthSouth() {
        return impositionNorthSouth;
    }
    public
    void setImpositionNorthSouth(boolean impositionNorthSouth) {
        this.impositionNorthSouth = impositionNorthSouth;
    }
    public
    boolean isDuplex() {
        return duplex;
    }
    public
    void setDuplex(boolean duplex) {
        this.duplex = duplex;
    }

    public
    boolean isLayoutHTH() {
        return layoutHTH;
    }

    public
    void setLayoutHTH(boolean layoutHTH) {
        this.layoutHTH = layoutHTH;
    }

    public
    boolean isImpositionFitToSheet() {
        return impositionFitToSheet;
    }
    public
    void setImpositionFitToSheet(boolean impositionFitToSheet) {
        this.impositionFitToSheet = impositionFitToSheet;
    }
    public
    float getImpositionScale() {
        return impositionScale;
    }
    public
    void setImpositionScale(float impositionScale) {
        // The float is widened to double, cut to four digits, then narrowed again. For example,
        // 0.85719 becomes 0.8571, stored as the float nearest to it.
        this.impositionScale = (float)roundDown(impositionScale, 4);
    }
    public
    BindingType getBindingType() {
        return bindingType;
    }
    public
    void setBindingType(BindingType bindingType) {
        this.bindingType = bindingType;
    }
    public
    double getPaperWeightFrom() {
        return paperWeightFrom;
    }
    public
    void setPaperWeightFrom(double paperWeightFrom) {
        // The from and to weights are each cut to two decimals; nothing checks that from is not
        // above to.
        this.paperWeightFrom = roundDown(paperWeightFrom, ROUND_DIGIT_NUM);
    }
    public
    double getPaperWeightTo() {
        return paperWeightTo;
    }
    public
    void setPaperWeightTo(double paperWeightTo) {
        this.paperWeightTo = roundDown(paperWeightTo, ROUND_DIGIT_NUM);
    }
    public
    boolean isAutoCreep() {
        return autoCreep;
    }
    public
    void setAutoCreep(boolean autoCreep) {
        this.autoCreep = autoCreep;
    }

    public
    int getSplitMode() {
        return splitMode;
    }

    public
    void setSplitMode(int splitMode) {
        this.splitMode = splitMode;
    }

    public
    int getPagesPerBooklet() {
        return pagesPerBooklet;
    }

    public
    void setPagesPerBooklet(int pagesPerBooklet) {
        this.pagesPerBooklet = pagesPerBooklet;
    }

    public
    int getSizeChunk() {
        return sizeChunk;
    }

    public
    void setSizeChunk(int sizeChunk) {
        this.sizeChunk = sizeChunk;
    }

    public
    int getChunkNumber() {
        return chunkNumber;
    }

    public
    void setChunkNumber(int chunkNumber) {
        this.chunkNumber = chunkNumber;
    }

    public
    boolean isSplitJobToChunks() {
        return splitJobToChunks;
    }

    public
    void setSplitJobToChunks(boolean splitJobToChunks) {
        this.splitJobToChunks = splitJobToChunks;
    }

    public
    int getBookletNum() {
        return bookletNum;
    }

    public
    void setBookletNum(int bookletNum) {
        this.bookletNum = bookletNum;
    }

    public int
    getZSorting() {
        return zSorting;
    }

    public void
    setZSorting(int zSorting) {
        this.zSorting = zSorting;
    }

    public double			getPageSizeH() {
        return pageSizeH;
    }

    public double			getPageSizeW() {
        return pageSizeW;
    }

    /**
     * Page size is stored exactly as passed, so 210.456 stays 210.456, while the trim and sheet
     * setters would cut it to 210.45.
     */
    public void				setPageSizeH(double h) {
        pageSizeH = h;
    }

    public void				setPageSizeW(double w) {
        pageSizeW = w;
    }

    public int					getNumRepeatSets() {
        return numRepeatSets;
    }

    public void					setNumRepeatSets(int n) {
        numRepeatSets = n;
    }

    public double			getExternalVerticalGutters() {
        return externalVerticalGutters;
    }

    /**
     * The external gutters and margins are assigned directly with no roundDown, unlike the inner
     * margins and gutters.
     */
    public void				setExternalVerticalGutters(double h) {
        externalVerticalGutters = h;
    }

    public double			getExternalHorizontalGutters() {
        return externalHorizontalGutters;
    }

    public void				setExternalHorizontalGutters(double h) {
        externalHorizontalGutters = h;
    }

    public double			getExternalTopSizeMargins() {
        return externalTopSizeMargins;
    }

    public void				setExternalTopSizeMargins(double h) {
        externalTopSizeMargins = h;
    }

    public double			getExternalBottomSizeMargins() {
        return externalBottomSizeMargins;
    }

    public void				setExternalBottomSizeMargins(double h) {
        externalBottomSizeMargins = h;
    }

    public double			getExternalLeftSizeMargins() {
        return externalLeftSizeMargins;
    }

    public void				setExternalLeftSizeMargins(double h) {
        externalLeftSizeMargins = h;
    }

    public double			getExternalRightSizeMargins() {
        return externalRightSizeMargins;
    }

    public void				setExternalRightSizeMargins(double h) {
        externalRightSizeMargins = h;
    }

    public int					getRepeatRow() {
        return repeatRow;
    }

    public void					setRepeatRow(int i) {
        repeatRow = i;
    }

    public int					getRepeatCol() {
        return repeatCol;
    }

    public void					setRepeatCol(int i) {
        repeatCol = i;
    }

    public boolean 			isUseCropMarks() 			{
        return m_bUseCropMarks;
    }

    public void    				setUseCropMarks(boolean b) 	{
        m_bUseCropMarks = b;
    }

    public boolean 			isUseFoldMarks() 			{
        return m_bUseFoldMarks;
    }

    public void    				setUseFoldMarks(boolean b) 	{
        m_bUseFoldMarks = b;
    }

    public boolean 			isUseContrStrip() 				{
        return m_bUseContrStrip;
    }

    public void    				setUseContrStrip(boolean b) 	{
        m_bUseContrStrip = b;
    }

    /**
     * This is the number of decimal places kept by every truncating setter except the scale
     * setter, which uses 4.
     */
    public static
    final int	ROUND_DIGIT_NUM						= 2;

    /**
     * Truncates the value towards zero to the given number of decimal digits.
     */
    private static
    double
    roundDown(double number, int digitNum) {
        // new BigDecimal(double) takes the exact binary value of the double, and setScale with
        // ROUND_DOWN then drops the extra digits. A NaN or infinite input makes the BigDecimal
        // constructor throw NumberFormatException, so a ticket value such as "NaN" aborts the
        // parse at its setter.
        return new BigDecimal(number).setScale(digitNum, BigDecimal.ROUND_DOWN).doubleValue();
    }
    /**
     * Builds an instance from a job ticket text with one "% Name value..." property per line.
     *
     * @return the new instance
     */
    public
    static
    ImpositionInput
    createInstance(String buffer) {

        // Fields not named in the buffer keep their declared defaults, such as numRepeatSets 1,
        // the mark flags true and the external gutters 10.0. When a property appears twice, the
        // later line wins.
        ImpositionInput instance = new ImpositionInput();
        // StringTokenizer treats each character of the separator as its own delimiter and skips
        // runs of them. With "\r\n" as the separator, "\n"-only text still splits, and blank lines
        // produce no token at all.
        StringTokenizer st = new StringTokenizer(buffer,
                System.getProperty("line.separator"));

        while (st.hasMoreTokens()) {
            String line = st.nextToken();
            ArrayList<String> lineTokens = new ArrayList<String>();
            // The default delimiters are space, tab, newline, carriage return and form feed, so a
            // stray "\r" at a line end never reaches a token.
            StringTokenizer innerSt = new StringTokenizer(line);
            while (innerSt.hasMoreTokens()) {
                lineTokens.add(innerSt.nextToken());
            }

            // Each line must hold at least two tokens, or get(1) throws IndexOutOfBoundsException
            // and ends the whole parse. Token 0, normally "%", is never examined. Each matched
            // property also needs as many tokens as the indexes it reads, for example five for
            // PageSize.
            String aPropertyNameToken = lineTokens.get(1);

            // The value is read from the raw line rather than from the tokens, so quoted text with
            // spaces survives intact. The line needs at least two double quotes; with none,
            // substring(0, -1) throws.
            if (aPropertyNameToken.equals(JOB_NAME)) {
                int start = line.indexOf("\"");
                int end = line.lastIndexOf("\"");
                String jobName = line.substring(start + 1, end);
                instance.setJobName(jobName);
            } else if (aPropertyNameToken.equals(COLLECTING_METHOD)) {
                // Token 2, such as "SS", is passed by name to CollectionType.valueOf. An
                // ImpositionMethod line later in the ticket replaces this value.
                instance.setCollectionType(com.obnetia.pos.imposition.CollectionType
                        .valueOf(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(PAGE_SIZE)) {
                // Tokens 2 and 4 are the width and height, and tokens 3 and 5 are skipped. "%
                // PageSize 5 9 5 9" gives a trim of 5.0 by 5.0.
                instance.setTrimSizeW(Double.parseDouble(lineTokens.get(2)));
                instance.setTrimSizeH(Double.parseDouble(lineTokens.get(4)));
            } else if (aPropertyNameToken.equals(BLEED)) {
                // Only the odd-side bleed is read, and BleedEven lines fall through unmatched. For
                // "% BleedOdd 1 6 9 ...", bleed becomes 6.0 and maxBleed false, because token 2 is
                // 1, not 0.
                instance.setBleed(Double.parseDouble(lineTokens.get(3)));

                boolean bleed2Fold = (Integer.parseInt(lineTokens.get(2)) == 0) ? true : false;
                instance.setMaxBleed(bleed2Fold);
            } else if (aPropertyNameToken.equals(CREEP)) {
                // The outer creep is token 2 and the inner creep is token 4.
                instance.setCreepOut(Double.parseDouble(lineTokens.get(2)));
                instance.setCreepIn(Double.parseDouble(lineTokens.get(4)));
            } else if (aPropertyNameToken.equals(PAGE_NUM)) {
                instance.setPageCount(Integer.parseInt(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(PAPER_SIZE)) {
                instance.setSheetSizeW(Double.parseDouble(lineTokens.get(2)));
                instance.setSheetSizeH(Double.parseDouble(lineTokens.get(4)));
            } else if (aPropertyNameToken.equals(RIP_PAGE_SIZE)) {
                instance.setPageSizeW(Double.parseDouble(lineTokens.get(2)));
                instance.setPageSizeH(Double.parseDouble(lineTokens.get(4)));
            } else if (aPropertyNameToken.equals(MARGIN_SIZE)) {
                // Token 2 is parsed four times so that each margin setter runs its own truncation.
                instance.setTopSizeMargins(Double.parseDouble(lineTokens.get(2)));
                instance.setBottomSizeMargins(Double.parseDouble(lineTokens.get(2)));
                instance.setLeftSizeMargins(Double.parseDouble(lineTokens.get(2)));
                instance.setRightSizeMargins(Double.parseDouble(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(GUTTER_SIZE)) {
                instance.setHorizontalGutters(Double.parseDouble(lineTokens.get(2)));
                instance.setVerticalGutters(Double.parseDouble(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(SPINE_GUTTER_SIZE)) {
                instance.setSpine(Double.parseDouble(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(COMPUTE_MARGINE_SIZE)) {
                // The comparison is case-sensitive, so "Width" or "Height" gives true and only
                // "All" gives false.
                boolean b = (!lineTokens.get(2).equals("All")) ? true : false;
                instance.setPaperHeightAuto(b);
            } else if (aPropertyNameToken.equals(TEMPLATE_FULL_NAME)) {
                int start = line.indexOf("\"");
                int end = line.lastIndexOf("\"");
                String templateFullName = line.substring(start + 1, end);
                instance.setTemplateFullName(templateFullName);
            } else if (aPropertyNameToken.equals(OUTPUT_PATH)) {
                int start = line.indexOf("\"");
                int end = line.lastIndexOf("\"");
                String outputPathName = line.substring(start + 1, end);
                instance.setOutputPath(outputPathName);
            }else if (aPropertyNameToken.equals(DUPLEX_MODE)){

                // The quoted mode chooses the flags. None gives simplex with head-to-head;
                // HeadToHead gives duplex with head-to-head; HeadToToe gives duplex with
                // head-to-toe. Any other text leaves both flags as they were, false unless set
                // earlier.
                int start = line.indexOf("\"");
                int end = line.lastIndexOf("\"");
                String sz_Duplex_mode = line.substring(start + 1, end);
                if(sz_Duplex_mode.equalsIgnoreCase(PB_Duplex_None)){

                    instance.setDuplex(false);
                    instance.setLayoutHTH(true);

                }else if(sz_Duplex_mode.equalsIgnoreCase(PB_DupHeadToHead)){

                    instance.setDuplex(true);
                    instance.setLayoutHTH(true);

                }else if(sz_Duplex_mode.equalsIgnoreCase(PB_DupHeadToToe)){

                    instance.setDuplex(true);
                    instance.setLayoutHTH(false);

                }
            // START Imposition Parameters
            } else if (aPropertyNameToken.equals(IMP_MODE)) {
                // The numeric mode in token 2 is converted by ImpositionMode.getImpositionMode; a
                // non-numeric token throws NumberFormatException here.
                instance.setImpositionMode(com.obnetia.pos.imposition.ImpositionMode
                        .getImpositionMode(Integer.parseInt(lineTokens.get(2))));
            } else if (aPropertyNameToken.equals(IMP_METHOD)) {
                // This writes the same collectionType field as CollatingMethod but from a number,
                // so whichever of the two lines comes last decides the value.
                instance.setCollectionType(CollectionType.getCollectionType(
                        Integer.parseInt(lineTokens.get(2))));
            } else if (aPropertyNameToken.equals(BINDING)) {
                instance.setBindingType(BindingType.getBindingType(
                        Integer.parseInt(lineTokens.get(2))));
            } else if (aPropertyNameToken.equals(ROTATE)) {
                instance.setImpositionRotate(
                        Integer.parseInt(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(ROWS)) {
                instance.setImpositionRows(Integer.parseInt(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(COLUMNS)) {
                instance.setImpositionColumns(Integer.parseInt(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(SIZE_CHUNK)) {
                instance.setSizeChunk(Integer.parseInt(lineTokens.get(2)));
                // A chunk size of 0 or below turns chunk splitting off, and any positive size
                // turns it on. For example, SizeChunk 50 sets the flag to true.
                if (instance.getSizeChunk() > 0)
                    instance.setSplitJobToChunks(true);
                else
                    instance.setSplitJobToChunks(false);
            } else if (aPropertyNameToken.equals(CHUNK_NUMBER)) {
                instance.setChunkNumber(Integer.parseInt(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(PAGES_PER_BOOKLET)) {
                instance.setPagesPerBooklet(Integer.parseInt(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(NUM_OF_BOOKLETS)) {
                int bookletNum =  Integer.parseInt(lineTokens.get(2));
                // A booklet count of 0 is treated as 1 booklet. Negative counts pass through
                // unchanged.
                instance.setBookletNum((bookletNum==0)? 1: bookletNum);
            } else if (aPropertyNameToken.equals(NORTH_SOUTH)) {
                // This and the flag branches below read token 2 as an int, and any non-zero value,
                // including negative ones, means true.
                boolean b = (Integer.parseInt(lineTokens.get(2)) == 0) ? false
                        : true;
                instance.setImpositionNorthSouth(b);
            } else if (aPropertyNameToken.equals(FIT_TO_SEET)) {
                boolean b = (Integer.parseInt(lineTokens.get(2)) == 0) ? false
                        : true;
                instance.setImpositionFitToSheet(b);
            } else if (aPropertyNameToken.equals(AUTO_CREEP)) {
                boolean b = (Integer.parseInt(lineTokens.get(2)) == 0) ? false
                        : true;
                instance.setAutoCreep(b);
            } else if (aPropertyNameToken.equals(SPLIT_MODE)) {
                instance.setSplitMode(Integer.parseInt(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(SCALE)) {
                instance.setImpositionScale(Float.parseFloat(
                        lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(PAPER_WEIGHT_FROM)) {
                instance.setPaperWeightFrom(Double.parseDouble(
                        lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(PAPER_WEIGHT_TO)) {
                instance.setPaperWeightTo(Double.parseDouble(
                        lineTokens.get(2)));
            }else if (aPropertyNameToken.equals(SORTING)) {
                // The sort mode is stored as parsed; values outside the *_ZSORTING constants are
                // kept.
                instance.setZSorting(Integer.parseInt(lineTokens.get(2)));
            } else if (aPropertyNameToken.equals(REPEAT_SETS)) {
                instance.setNumRepeatSets(Integer.parseInt(lineTokens.get(2)));
            }else if (aPropertyNameToken.equals(USE_CROP_MARKS)) {
                boolean b = (Integer.parseInt(lineTokens.get(2)) == 0) ? false: true;
                instance.setUseCropMarks(b);
            }else if (aPropertyNameToken.equals(USE_FOLD_MARKS)) {
                boolean b = (Integer.parseInt(lineTokens.get(2)) == 0) ? false: true;
                instance.setUseFoldMarks(b);
            }else if (aPropertyNameToken.equals(USE_CONTR_STRIP)) {
                boolean b = (Integer.parseInt(lineTokens.get(2)) == 0) ? false: true;
                instance.setUseContrStrip(b);
            }
        }

        // Any parse exception has already propagated, so callers get either a fully read instance
        // or no instance at all.
        return instance;
    }
    /**
     * @return the Cloned instance
     */
    public
    Object clone() {
        // Object.clone makes a field-by-field copy, so the clone refers to the same Template,
        // strings and enum-like objects as the original. Because the class implements Cloneable,
        // the catch does not fire for that reason; if it did, the method would print the trace and
        // return null.
        Object newInstance = null;
        try {
            newInstance = super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newInstance;
    }

    public static void main(String[] args) {
        // The sample mixes handled keys with many that the parser skips, such as HEADER,
        // NumberOfPages and MediaSize. Lines are joined with "\n", which splits under both common
        // line separators. Every line has at least two tokens, as createInstance requires.
        String buffer = "% "+JOB_NAME+" \"Jane_Doe\"\n" +
                "% HEADER\n" +
                "% RefJobFile C:\\CXP8000\\General\\Imposition\\RefJobs\\EltezoTest_job1refjob.job\n" +
                "% NumberOfPages Auto\n" +
                "% "+COLLECTING_METHOD+" SS\n" +
                "% AdjustNumberOfPages\n" +
                "% "+PAGE_SIZE+" 5 9 5 9\n" +
                "% "+BLEED+" 1 6 9 1 6 9 1 6 9 1 6 9\n" +
                "% BleedEven 1 6 9 1 6 9 1 6 9 1 6 9\n" +
                "% "+CREEP+" 16 9 7 9\n" +
                "% CalendarCreep 0\n" +
                "% ENDHEADER\n" +
                "% DOCUMENTS\n" +
                "% "+PAGE_NUM+" 20\n" +
                "% ENDDOCUMENTS\n" +
                "% SIGNATURES\n" +
                "% RequiredBindingSide DontCare\n" +
                "% Rotate 0\n" +
                "% "+TEMPLATE_FULL_NAME+" \"D:\\Jane's\\Temp\\Imposition\\ImpositionTemplates\\2X2 HTT .sig\"\n" +
                "% LayoutAdjustment Full\n" +
                "% "+PAPER_SIZE+" 400 9 300 9\n" +
                "% MarginSize 5 9\n" +
                "% GutterSize 10 9\n" +
                "% SpineGutterSize 15 9\n" +
                "% NoSpineGutters False\n" +
                "% ComputePaperSize Height\n" +
                "% "+COMPUTE_MARGINE_SIZE+" Width\n" +
                "% ENDSIGNATURES\n" +
                "% PrinterSetup\n" +
                "% MediaSize 400.4 9 300.4 9\n" +
                "% EndPrinterSetup\n" +
                "% PRINT\n" +
                "% "+OUTPUT_PATH+" \"D:\\Jane's\\Temp\\Imposition\\output\"\n" +
                "% CreateICF\n" +
                "% UseFoldingMarkDirectionsInICF\n" +
                "% ENDPRINT\n" +
                "% EndImpostripMakeJob";


        // The parsed instance is discarded. Traced through the parser, the sample gives pageCount
        // 20, a sheet of 400 by 300, margins 5, gutters 10, spine 15, paperHeightAuto true and
        // duplex false.
        createInstance(buffer);
    }
}
