/*
 * Builds an imposition layout for a print job and provides the sizing and fitting helpers used to
 * prepare its input. fillLayout is the main path: it finds the template's spine lines, derives
 * inner and sheet margins, the available and required paper sizes and the size of one repeated
 * set, and then builds signatures, flats, repeated sets and pages. For each page it works out the
 * page and booklet number from the collation type, the trim position, creep shifts, the clip
 * rectangle and marks. The instance fields carry this shared state from fillLayout into its
 * private helpers, so they are only valid during a fillLayout call. The static methods change an
 * ImpositionInput in place (best fit, repeat grid, scaling, creep, job size) or turn a finished
 * Layout so its first page is upright.
 */
package com.obnetia.pos.imposition.engine;

import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.Flat;
import com.obnetia.pos.imposition.ImpositionInput;
import com.obnetia.pos.imposition.ImpositionStatus;
import com.obnetia.pos.imposition.Layout;
import com.obnetia.pos.imposition.Mark;
import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.pos.imposition.Page;
import com.obnetia.pos.imposition.Signature;
import com.obnetia.pos.imposition.template.PageInfo;
import com.obnetia.pos.imposition.template.Template;

import java.util.List;

public class Engine {  
  /**
   * Per-quartet creep amounts; calcCreepIn picks one of these three by comparing the paper weight
   * with SMALL_WEIGHT and MEDIUM_WEIGHT.
   */
  public static final double SMALL_CREEP = 0.1984375;
  public static final double MEDIUM_CREEP = 0.396875;
  public static final double LARGE_CREEP = 0.79375;
  /**
   * Paper-weight thresholds for calcCreepIn: a weight up to SMALL_WEIGHT gets SMALL_CREEP, up to
   * MEDIUM_WEIGHT gets MEDIUM_CREEP, and anything heavier gets LARGE_CREEP.
   */
  public static final double SMALL_WEIGHT = 135;
  public static final double MEDIUM_WEIGHT = 175;
  /**
   * Tolerance in the fit test in fillLayout. A required size that exceeds the paper by no more
   * than this amount still counts as fitting.
   */
  public static final double EPSILON = 0.0014;
    
  private ImpositionInput m_impInput;
  private Layout          m_layout;
 
  /**
   * Offsets of the first page inside a set as {x, y}. calcMargins fills it, and it is read by the
   * trim-offset and clip code. For a single set it also absorbs the centering sheet margin.
   */
  private double[] m_margins = null;
  /**
   * Sheet-level margin before the first repeated set as {x, y}. It centers the whole grid of sets
   * on the sheet and is zero when only one set is printed.
   */
  private double[] m_externalMargins = null;  
  /**
   * Width and height of one repeated set, from calcRequiredSetSize. fillFlatOutput multiplies it
   * by the set's column and row to place each set.
   */
  private double[] m_setSize = null;
  private List     m_spineInfoList = null;
  /**
   * Page and booklet offsets of the current chunk. getRUnitNumAt adds them to every computed
   * number. fillSignaturesLayout resets them and advances them at each chunk boundary.
   */
  private int     m_startPage = 0;
  private int     m_startBooklet = 0;
  
  /**
   * Entry point that fills output from impInput and returns STATUS_OK, STATUS_LAYOUT_NOT_FIT or
   * STATUS_ERROR. The steps must run in this order: spine list, then margins (which read
   * m_spineInfoList through calcRequiredSetSize), then sizes, then signatures (which read every
   * field set here).
   */
  public ImpositionStatus fillLayout(ImpositionInput impInput, Layout output){
    ImpositionStatus status = ImpositionStatus.STATUS_OK;
    m_impInput = impInput;
    m_layout = output;
    
    // Clears the state left by a previous call, so a failure part-way never leaves the previous
    // job's margins or spine list in use.
    m_spineInfoList = null;
    m_margins = null;
    m_externalMargins = null;
    m_setSize = null;
    try{
    	m_spineInfoList = 
        SpineUtil.findSpineLineForValidTemplate(impInput.getCollectionType(), impInput.getTemplate());
      m_margins = new double[2];
      m_externalMargins = new double[2];      
      // The orientation of the first page on the front side decides whether trim width or height
      // is used across the sheet for all margin and size calculations.
      calcMargins(impInput.isPaperHeightAuto(), m_impInput.getTemplate().getPageOrientationAt(0,0,0), m_margins, m_externalMargins);
      
      double size[] = calcPaperSize(m_impInput, m_spineInfoList);
      double requiredSize[]= new double[2];
      m_setSize = new double[2];      
      calcRequiredSizes(m_impInput, m_spineInfoList, m_impInput.getTemplate().getPageOrientationAt(0,0,0), requiredSize, m_setSize);
      // With fit-only building, the layout is refused only when a required dimension is larger by
      // more than EPSILON. For example, a required width of 420.001 against paper of 420 differs
      // by 0.001, which is under EPSILON, so the layout is still built.
      if(m_impInput.isBuildLayoutOnFitOnly() &&
         (requiredSize[0] > size[0] && Math.abs(requiredSize[0] - size[0]) > EPSILON ||
          requiredSize[1] > size[1] && Math.abs(requiredSize[1] - size[1]) > EPSILON))
      { 
          return ImpositionStatus.STATUS_LAYOUT_NOT_FIT;
      }else{
      	// Number of signatures for the whole job, or for the selected chunk when the job is split.
      	// fillSignaturesLayout may narrow it further with the sheet range.
      	int numSig = calcNumSigs(m_impInput);
        //calculate ripping run units pages count
        int rUnit = calcRUnits(m_impInput);

        m_layout.setTitle                   (m_impInput.getJobName());
        m_layout.setBindingStyle            (m_impInput.getTemplate().getBindingType().toString());
        m_layout.setCollectionType          (m_impInput.getCollectionType());
        m_layout.setJobEltezoRUnitsCount    (rUnit);
        m_layout.setJobTrimSizeHeight       (m_impInput.getTrimSizeH());
        m_layout.setJobTrimSizeWidth        (m_impInput.getTrimSizeW());
        m_layout.setPaperSize               (size);
        m_layout.setRequiredPaperSize       (requiredSize);

        // Builds every signature using m_margins, m_externalMargins, m_setSize and m_spineInfoList
        // as set above.
        fillSignaturesLayout(numSig);
      }
    }catch(Throwable e){
      // Any exception, including the RuntimeException that getRUnitNumAt throws for an unknown
      // collation, turns into STATUS_ERROR after the stack trace is printed. Setters already
      // called on output keep their values.
      e.printStackTrace();
      status = ImpositionStatus.STATUS_ERROR;
    }
    return status;
  }
      
    /**
     * Calculates unique RUnits pages count
     * @param ti
     * @param collectionType
     * @return int
     */
  public static int calcUniqueRUnits(Template ti, CollectionType collectionType){
    // Counts each distinct value in the template's page sequence once: a value is subtracted only
    // when the same value appears later. For example, {1,2,2,3} gives 4 - 1 = 3. For ZSORTING
    // every cell counts instead, doubled for a duplex template, so a 2x2 duplex template gives 8.
    int uniqPages = 0;
    //calculate RUnits pages count
    if(collectionType != CollectionType.ZSORTING){
      int[] pageSeqNums = ti.getSigPageSequence();
      uniqPages = pageSeqNums.length;
      for (int i = 0; i < pageSeqNums.length; i++){
        for(int j = i+1; j < pageSeqNums.length; j++){
          if(pageSeqNums[i] == pageSeqNums[j]){
            uniqPages--;
            break;
          }
        }
      }
    }else{
          // Z-sorting uses every grid cell as its own page stream, so duplicates in the page
          // sequence are not considered here.
          uniqPages = ti.getRowNum() * ti.getColNum();
          if (ti.isDuplexTemplate())
              uniqPages *= 2;
    }
    return uniqPages;
  }
  
  /**
   * Creates the Signature array and stores it on the layout. It walks the signature indices from
   * the sheet-range start and moves m_startPage and m_startBooklet forward each time a chunk of
   * chunckNumSigs signatures has been filled.
   */
  private void fillSignaturesLayout(int numSig){
	  int chunckNumSigs = calcCunckNumSigs(m_impInput);
      int chunckNum = 1;
    m_startPage = 0;
    m_startBooklet = 0;
    // Chunk number 0 means all chunks, which start at page 0. Any other chunk number first moves
    // the start offsets to that chunk's first page or booklet.
    if(m_impInput.isSplitJobToChunks()){
            chunckNum = m_impInput.getChunkNumber();
            if(chunckNum == 0){
                chunckNum = 1;
            }else{
                int[] startPage = new int[1];
                int[] startBooklet = new int[1];
                initStartPage(m_impInput, m_impInput.getChunkNumber(), chunckNumSigs, startPage, startBooklet);
                m_startPage = startPage[0];
                m_startBooklet = startBooklet[0];
            }
        }
        Signature[] signatures = null;
        int from = 0;
        int to = numSig - 1;
        // Sheet range bounds are 1-based and clamped to the existing signatures. For example,
        // range 3..10 with 7 signatures gives from 2, to 6 and 5 signatures.
        if(m_impInput.isSheetRange()){
            from = Math.max(m_impInput.getSheetRangeFrom() - 1, 0);
            to = Math.min(m_impInput.getSheetRangeTo() - 1, numSig - 1);
            numSig = to - from + 1;
        }
        signatures = new Signature[numSig];
        int sigNum = from;
        int chunckSigNum = sigNum;
    for(int i = 0; i < numSig; ++i){
            signatures[i] = new Signature();
            fillSignatureOutput(signatures[i], chunckSigNum);
            // Replaces the number that fillSignatureOutput set from chunckSigNum with the absolute
            // zero-based index sigNum.
            signatures[i].setNumber(sigNum);
            ++sigNum;
            ++chunckSigNum;
            // When the absolute index reaches a multiple of the chunk's signature count, the next
            // chunk's start page and booklet are loaded and the index within the chunk restarts at
            // 0, so page numbering continues in the next chunk.
            if (sigNum % chunckNumSigs == 0){
                chunckNum++;
                int[] startPage = new int[1];
                int[] startBooklet = new int[1];
                initStartPage(m_impInput, chunckNum, chunckNumSigs, startPage, startBooklet);
                m_startPage = startPage[0];
                m_startBooklet = startBooklet[0];
                chunckSigNum = 0;
            }
    }
    m_layout.setSignatures(signatures);
  }
  
  /**
   * A duplex template gets two flats and a simplex one gets one. The array index becomes the flat
   * side (0 front, 1 back), which every later page and clip lookup uses.
   */
  private void fillSignatureOutput(Signature signature, int sigNum){
    signature.setColumnNum (m_impInput.getTemplate().getColNum());
    signature.setRowNum    (m_impInput.getTemplate().getRowNum());
    signature.setNumber    (sigNum + 1);
    boolean duplex = m_impInput.getTemplate().isDuplexTemplate();
    Flat[] flats = null;
    if(duplex)
      flats = new Flat[2];
    else
      flats = new Flat[1];
    for(int i = 0; i < flats.length; ++i){
      flats[i] = new Flat();
      flats[i].setFlatSide(i);
        fillFlatOutput(flats[i], i, sigNum);
    }
    signature.setFlats(flats);
  }
  
  /**
   * Lays the repeated sets of one flat out in a grid of repeat rows by repeat columns. The page
   * grid is sized for the full grid of sets, and each set needed gets its pages and marks.
   */
  private void fillFlatOutput(Flat flat, int flatSide, int sigNum){
    flat.setFlatSide(flatSide);
    double[] startOffset = new double[2];
    startOffset[0] = 0;  //offset
    startOffset[1] = 0;
    
    int setRow  = m_impInput.getRepeatRow();
    int setCol  = m_impInput.getRepeatCol();
    int setNum  = m_impInput.getNumRepeatSets();

    double vGutters = m_impInput.getExternalVerticalGutters();
    double hGutters = m_impInput.getExternalHorizontalGutters();
    int pr = m_impInput.getTemplate().getRowNum();
    int pc = m_impInput.getTemplate().getColNum();
    
    flat.initPagesCount(pr * setRow, pc * setCol);
    int setIndex = 0;
    // Both loops stop once setNum sets have been placed, so any grid cells after the last set stay
    // without pages.
    for(int r = 0; r < setRow && setIndex < setNum; ++r)
      for(int c = 0; c < setCol && setIndex < setNum; ++c){
        boolean setNeeded = isSetNeeded(r, c, flatSide, setNum, setRow, setCol);
        if(setNeeded){
          // The set's origin is its column times the set width plus the external gutters before
          // it, plus the sheet margin. For example, set width 324, external gutter 6, sheet margin
          // 12 and column 1 give x = 324 + 6 + 12 = 342.
          startOffset[0] = m_setSize[0] * c + vGutters * c + m_externalMargins[0];
          startOffset[1] = m_setSize[1] * r + hGutters * r + m_externalMargins[1];
          //fill set output
          fillPagesOutput(flat, flatSide, sigNum, startOffset, r, c);
          // Marks get the page row and column at which this set starts in the flat's page grid,
          // which is the template grid size times the set's row and column.
          MarkUtil.fillMarksOutput(m_impInput, m_margins, m_layout, flat, pr * r, pc * c);
          ++setIndex;          
        }
      }
  }
  
  /**
   * Decides whether a grid cell holds one of the first setNum sets, counting row-major. When
   * SpineUtil.m_rotate180SecondSide is set, the back side counts rows from the bottom so it
   * matches the front. For example, with a 2x3 grid and 4 sets, cell (1,2) has index 5 on the
   * front and is skipped, but on such a back side it becomes index 2 and is printed.
   */
  private static boolean isSetNeeded(int r, int c, int flatSide, int setNum, int setRow, int setCol){
    boolean shouldPrint = false;
    int setPrinted = r * setCol + c;
    if(flatSide == 1 && SpineUtil.m_rotate180SecondSide)
      setPrinted = (setRow - (r  + 1)) * setCol + c;
    if(setPrinted < setNum)
      shouldPrint = true;
    return shouldPrint;
  }
  
  /**
   * Creates one Page for each template cell of the set at (setRow, setCol). For each page it
   * computes the number, trim offset, creep-shifted offset, clip, page size and offset, and stores
   * the page at its place in the whole flat's grid.
   */
  private void fillPagesOutput(Flat flat, int flatSide, int sigNum, double[] startOffset, int setRow, int setCol){
	int pr = m_impInput.getTemplate().getRowNum();
    int pc = m_impInput.getTemplate().getColNum();
    int startRow = pr * setRow; 
    int startCol = pc * setCol;
    for(int r = 0; r < pr; ++r)
      for(int c = 0; c < pc; ++c){
        Page page = new Page();
        int[] pageNum = new int[1];
        int[] booletNum = new int[1];
        getRUnitNumAt(pageNum,booletNum, flatSide, r, c, sigNum);
        String pageType = "Eltezo";
        // A computed page number of 0 falls back to the template's own page sequence for that
        // cell, and the page type stays "Eltezo". Non-zero numbers are checked against the job
        // size to find blank pages.
        if(pageNum[0] == 0){
            PageInfo[][] schematicPage = null;
            if(flatSide == 0){
              schematicPage = m_impInput.getTemplate().getSignatureFrontPages();
            }else{
              schematicPage = m_impInput.getTemplate().getSignatureBackPages();
            }
            pageNum[0] = schematicPage[r][c].getPageSeq();
        }else{
          pageType = getPageType(pageNum[0], booletNum[0]);
        }
        double[] pgTrimOffset = getTrimOffsetAt(flatSide, r, c);
        OrientationType  orient = m_impInput.getTemplate().getPageOrientationAt(flatSide, r, c);
        double[] trim = getRUnitTrim(m_impInput, orient);

        // Moves the set-relative trim offset to sheet coordinates. The clip code needs this
        // sheet-level trim offset, not the creep-shifted one.
        pgTrimOffset[0] += startOffset[0];
        pgTrimOffset[1] += startOffset[1];
        
        // Creep-in and then creep-out are applied to a copy, so pgTrimOffset keeps the uncrept
        // position that clipCalculation compares against.
        double[] pgOffset = getCreepInAdjustedOffset(pgTrimOffset, r, c, pageNum[0], orient);      
        pgOffset = getCreepOutAdjustedOffset(pgOffset, r, c, orient);        
//        adjust pages with offset
        double[] clipOffset = new double[2];
        double[] clipSize = new double[2];
        // The clip is derived from both the crept and uncrept positions, bounded by the space up
        // to the neighbouring pages, gutters and margins.
        clipCalculation(clipOffset, clipSize, pgOffset, pgTrimOffset, trim, flatSide, r, c, setRow, setCol);
        double ripPageSize[] = {m_impInput.getPageSizeW(), m_impInput.getPageSizeH()};
        // When the page size differs from the trim, the page grows by the difference and its
        // offset moves back by half of it, so the page stays centered on the trim box.
        double pageSize[] = getPageTrimAt(ripPageSize, trim, flatSide, r, c);
        pgOffset = getPageOffsetAt(ripPageSize, pgOffset, flatSide, r, c);
        page.setPageNum(pageNum[0]);    
        page.setBookletNum(booletNum[0]);
        page.setCuttingTrim     (trim);
        page.setTrimOffset      (pgTrimOffset); 
        page.setPgOffset        (pgOffset);          
        page.setTrim            (pageSize);
        page.setClipSize        (clipSize);
        page.setClipOffset      (clipOffset);
        page.setOrientation     (orient);
        page.setPageType(pageType);
        flat.setPage(page, r + startRow, c + startCol);
      }
    
  }
  
    /**
     * Returns the signature count to build. Without chunks this is ceil(printed pages / unique
     * pages). With chunks and chunk number 0 it covers the whole job. The last chunk gets only
     * enough signatures for the remaining pages, and any other chunk gets the full chunk count.
     * For example, 100 pages, page chunks of 40 and 16 unique pages give 3 signatures per chunk
     * and 3 chunks: chunk 0 needs 7, chunk 3 needs ceil(4/16) = 1, and chunks 1 and 2 need 3.
     */
    public static int calcNumSigs(ImpositionInput impInput) {
        int chunckNumSigs = calcCunckNumSigs(impInput);
        int numSig = chunckNumSigs;
        if(impInput.isSplitJobToChunks()){
            int  pages = getJobTotalPrintedPageCount(impInput.getSplitMode(), impInput.getPageCount(),
                impInput.getBookletNum(), impInput.getPagesPerBooklet(), impInput.getTemplate().isDuplexTemplate(), false, impInput.getSizeChunk(), 0, 0);
              int uniqPages = calcUniqueRUnits(impInput.getTemplate(), impInput.getCollectionType());
            int chunckNum = pages / (chunckNumSigs*uniqPages);
              if(pages%(chunckNumSigs*uniqPages) != 0){
                chunckNum++;  
              }
              int currentChunkNum = impInput.getChunkNumber();
              if(currentChunkNum == 0 ){
                numSig = chunckNumSigs * chunckNum;
                if(pages%(chunckNumSigs*uniqPages) != 0){
                    // Here delta is negative, because numSig rounded the chunks up. Adding
                    // ceil(delta/uniqPages) trims the excess: 9 + ceil(-44/16) = 9 - 2 = 7.
                    int delta = pages - numSig*uniqPages;
                    numSig += (int)Math.ceil((float)delta/uniqPages);
                }
              }else{
                  if(currentChunkNum == chunckNum){
                // Only the last chunk is shortened, and only when the job's pages do not divide
                // evenly by the chunk's page size.
                if(pages%getChunkPagesSize(impInput) != 0){
                    int delta = pages - chunckNumSigs*(chunckNum-1)*uniqPages;
                    numSig = (int)Math.ceil((float)delta/uniqPages);
                }
                  }
              }
        }
    return numSig;
  }
  
    /**
     * Method getChunkPagesSize.
     * @param impInput
     * @return int
     */
  private static int getChunkPagesSize(ImpositionInput impInput) {
    // Page size of one chunk. In booklet split mode the chunk size counts booklets, so 4 booklets
    // of 12 pages give 48. In other modes the chunk size is already a page count.
    int pages = 0;
    if(impInput.getSplitMode() == ImpositionInput.JOB_SPLIT_MODE_BOOKLETS){
      int booklet = impInput.getSizeChunk();
      pages = booklet * impInput.getPagesPerBooklet();
    }else{
      pages = impInput.getSizeChunk();
    }
  return pages;
  }
  
  
    /**
     * Method calcCunckNumSigs.
     * 
     * @param impInput
     * @return int
     */
  private static int calcCunckNumSigs(ImpositionInput impInput) {
    // Signatures needed for the printed page count, which is limited to one chunk when the job is
    // split. For example, 50 pages with 16 unique pages give ceil(3.125) = 4.
    int pgCount = getJobTotalPrintedPageCount(impInput, 0, 0);
      int uniqPages = calcUniqueRUnits(impInput.getTemplate(), impInput.getCollectionType());
    return (int)Math.ceil((float)pgCount/uniqPages);
  }

    /**
     * Total page units rounded up to whole signatures. For example, 50 pages with 16 pages per
     * signature give 4 signatures and 64 units. creep-in and saddle numbering use this total.
     */
    private static int calcSetRUnits(ImpositionInput impInput) {
        int numSigPages = impInput.getTemplate().getNumSigPages();
        //calculate total pages (without blank)
        int ttlJobPages = getJobTotalPrintedPageCount(impInput, 0,0);
        int ttlRUnits;
        if(ttlJobPages % numSigPages == 0)
            ttlRUnits = ttlJobPages;
        else{
            int numSigs = ttlJobPages / numSigPages+1;
            ttlRUnits = numSigs * numSigPages;
        }
        return ttlRUnits;
    }
    
  /**
   * Page units over all repeated sets: for example, 64 units times 3 sets gives 192, which the
   * layout reports as its unit count.
   */
  private static int calcRUnits(ImpositionInput impInput) {
    int ttlRUnits = calcSetRUnits(impInput);
    ttlRUnits *= impInput.getNumRepeatSets();
    return ttlRUnits;
  }
  
  /**
   * Sets the first page or booklet offset of a chunk, which is the chunk's pages times the chunks
   * before it. In booklet split mode the page offset is turned into a booklet number and the page
   * offset is reset to 0, because pages then count within a booklet. For example, 3 signatures of
   * 16 unique pages in chunk 2 start at page 48.
   */
  private static void initStartPage(ImpositionInput impInput, int chunckNumber, int numSig, int[] startPage, int[] startBooklet){
    startPage[0] = 0;
    startBooklet[0] = 0;        
        if (impInput.isSplitJobToChunks()){
            int chunckPages = getChunckPages(impInput, numSig);
            int page = chunckPages * (chunckNumber-1);
            if (impInput.getSplitMode() == ImpositionInput.JOB_SPLIT_MODE_BOOKLETS){
                int pgBookletCount = impInput.getPagesPerBooklet();
                boolean duplex = impInput.getTemplate().isDuplexTemplate() ;
                translatePageSeqToPageBookletNumbers(page, pgBookletCount, duplex, startBooklet, startPage);
                // Caps the booklet offset at the share of booklets that the earlier chunks would
                // hold if the booklets were split evenly by chunk number.
                startBooklet[0] = Math.min(startBooklet[0], (impInput.getBookletNum() / chunckNumber)*(chunckNumber -1));
                startPage[0] = 0;
            }else{
              startPage[0] = page ;
            }
        }
  }
  
  private static int getChunckPages(ImpositionInput impInput, int numSig){
        int uniqPages = calcUniqueRUnits(impInput.getTemplate(), impInput.getCollectionType());
    return numSig*uniqPages;
  }
  /**
   * Splits a 1-based sequence number into a booklet number and a page within that booklet. An odd
   * booklet length on a duplex template is rounded up by one. For example, sequence 37 with 12
   * pages gives booklet 4, page 1, and sequence 36 gives booklet 3, page 12. A booklet length of 0
   * leaves both outputs untouched.
   */
  private static void translatePageSeqToPageBookletNumbers(int seq1Page, int pgBookletCount, boolean duplex, int[] rUnitBookletNo, int[] rUnitNo ){
    if(duplex && pgBookletCount % 2 != 0  )
      pgBookletCount++;
    if(pgBookletCount != 0){
      rUnitBookletNo[0] = seq1Page/pgBookletCount;
        if(seq1Page % pgBookletCount != 0)
            rUnitBookletNo[0]++;
        rUnitNo[0] = seq1Page % pgBookletCount;
        if (seq1Page % pgBookletCount == 0){
            rUnitNo[0] = pgBookletCount;
        }
    }
  }
  
  /**
   * With useChunk the counts shrink to what is left after the start offsets, capped by the chunk
   * size. In split mode 1, when both counts are non-zero, the page count becomes booklets times
   * pages per booklet, with odd duplex booklets rounded up to even. For example, 5 booklets of 7
   * pages on a duplex template give 40.
   */
  private static int getJobTotalPrintedPageCount(int splitMode, int pgCount, int bookletNum, int pagesPerBooklet, boolean duplex,  boolean useChunk, int chunckSize, int startBooklet, int startPage){
    if(useChunk){
      pgCount = Math.min(pgCount - startPage, chunckSize);
      bookletNum = Math.min(bookletNum - startBooklet, chunckSize);
    }
    if(splitMode == 1){
      if(duplex && pagesPerBooklet % 2 != 0  )
        pagesPerBooklet++;
      if(bookletNum != 0 && pagesPerBooklet != 0)
        pgCount = bookletNum * pagesPerBooklet;
    }      
    return pgCount;
  }
  
  private static int getJobTotalPrintedPageCount(ImpositionInput impInput, int startBooklet, int startPage){
    return getJobTotalPrintedPageCount(impInput.getSplitMode(), impInput.getPageCount(),
        impInput.getBookletNum(), impInput.getPagesPerBooklet(), impInput.getTemplate().isDuplexTemplate(), impInput.isSplitJobToChunks(), impInput.getSizeChunk(), startBooklet, startPage);
  }
  
  /**
   * Method calcPaperSize.
   * 
   * @param input
   * @return double[]
   */
  private static double[] calcPaperSize(ImpositionInput input, List spineInfoList) {
    // Only the height can be computed; the width always comes from the sheet. The auto height
    // stacks the rows of trims and their gutters, uses the spine width instead of the gutter at
    // each spine line, adds the set margins, repeats that for each set row and adds the external
    // gutters and margins. For example, 2 rows of 210 with gutter 5, margins 10+10, 2 set rows,
    // external gutter 6 and external margins 3+3 give (425+20)*2 + 6 + 6 = 902.
    double[] size;
    if(input.isPaperHeightAuto()){
      int rowCt = input.getTemplate().getRowNum();
      double g = input.getHorizontalGutters();
      double height = input.getTrimSizeH() * rowCt;
      height += g * (rowCt - 1);
      double s = input.getSpine();
        int spineLine = SpineUtil.getSpineLineNumBeforeRow(spineInfoList, 99);
        if(spineLine > 0)
          height += (-g * spineLine + s * spineLine);

        int repearR = input.getRepeatRow();
      height += input.getTopSizeMargins();
      height += input.getBottomSizeMargins();
      height *= repearR;

      double externalG = input.getExternalHorizontalGutters();
      height += externalG * (repearR - 1);

      height += input.getExternalTopSizeMargins();
      height += input.getExternalBottomSizeMargins();
      size = new double[]{input.getSheetSizeW(), height};
    }else{
      size = new double[]{input.getSheetSizeW(), input.getSheetSizeH()};      
    }
    return size;
  }
  
  /**
   * A numbered page beyond the job is marked "EltezoBlankPage". That means a page above the page
   * count in page split mode, or otherwise a page above the booklet length or a booklet above the
   * booklet count.
   */
  private String getPageType(int page, int booklet){
      String pageType = "Eltezo";
      if(m_impInput.getSplitMode() == ImpositionInput.JOB_SPLIT_MODE_PAGES){
          if(page > m_impInput.getPageCount()){
            pageType = "EltezoBlankPage";
          }
      }else{
          if(page > m_impInput.getPagesPerBooklet() || booklet > m_impInput.getBookletNum())
            pageType = "EltezoBlankPage";
      }
    return pageType;
  }
  
  /**
   * Computes the 1-based page and booklet number printed in a template cell of signature sigNo,
   * using one formula per collation type. The result goes back through the one-element arrays, and
   * the current chunk's start offsets are added to it.
   */
  private void getRUnitNumAt(int[] page, int[] booklet, int flatSide, int r, int c, int sigNo){
      int ttlSigPages = m_impInput.getTemplate().getNumSigPages();
      //short booklet use full signature pages sequence
      int sigPageNo = m_impInput.getTemplate().getPageNumAt(flatSide, r, c);
      //get pages sequences from template        
      int uniqueRUnits = calcUniqueRUnits(m_impInput.getTemplate(), m_impInput.getCollectionType());
      boolean duplex = m_impInput.getTemplate().isDuplexTemplate();
      CollectionType collation = m_impInput.getCollectionType();
      //booklet and pages sequence
      int rUnitNo     = 0;
      int   rUnitBookletNo = 1;

      //get signature page sequence
      if(collation == CollectionType.SADDLE ){
        // Saddle numbering: pages in the first half of the signature count forward from the front
        // of the job, and pages in the second half count back from its end, moving inward by half
        // a signature for each signature. For example, 16-page signatures in a 32-unit job, sigNo
        // 1, page 3 gives 3 + 8 = 11, and page 14 gives 32 - 2 - 8 = 22.
        int ttlRUnits = calcSetRUnits(m_impInput);
          int ttlFlatPages = ttlSigPages / 2;

        if(sigPageNo <= ttlFlatPages)
          rUnitNo = sigPageNo + ttlFlatPages * sigNo;
        else
            rUnitNo = ttlRUnits - (ttlSigPages - sigPageNo) - ttlFlatPages * sigNo ;
    }else if(collation == CollectionType.PERFECT ){
      // Perfect numbering places whole signatures one after another: sigNo 2 with 16-page
      // signatures maps page 5 to 37.
      rUnitNo = sigPageNo + sigNo * ttlSigPages;
    }else if(collation == CollectionType.STEPREPEAT ||
         collation == CollectionType.STEPCONTINUE){
      // Step numbering advances by the number of distinct pages per signature instead of the full
      // signature length, because repeated cells show the same page.
      rUnitNo = sigPageNo + sigNo * uniqueRUnits;
    }else if(collation == CollectionType.ZSORTING){
        // Z-sorting gives each cell its own run of ceil(pages / cells) pages and walks through
        // that run by signature. On a duplex template the run and the flat index double and the
        // back side takes the next number. For example, a 2x2 simplex grid with 40 pages gives
        // runs of 10, so cell (1,0) in signature 3 shows 2*10 + 3 + 1 = 24.
        int colNum = m_impInput.getTemplate().getColNum();
        int rowNum = m_impInput.getTemplate().getRowNum();
        int pgCount = getJobTotalPrintedPageCount(m_impInput, m_startBooklet, m_startPage);
        int zIndex   = r * colNum + c;
        if(flatSide != 0 && SpineUtil.m_rotate180SecondSide)  
            zIndex   = (rowNum - (r + 1)) * colNum + c;
        int pagesPerCel = (int)Math.ceil((float)pgCount/uniqueRUnits);
        int flatNum = sigNo;
        if (duplex){
              pagesPerCel *= 2;  
              flatNum *= 2;  
        }
        if(flatSide == 0)
          rUnitNo      = zIndex * pagesPerCel + flatNum + 1;
        else
          rUnitNo  = zIndex * pagesPerCel + flatNum + 2;
      }else{
        // fillLayout and the other callers catch this exception and turn it into STATUS_ERROR.
        throw new RuntimeException("unknown collation type");  
      }
      // In booklet split mode the continuous number is split into booklet and page within the
      // booklet. In any other mode the booklet stays 1.
      if(m_impInput.getSplitMode() == ImpositionInput.JOB_SPLIT_MODE_BOOKLETS){
        int pgBookletCount = m_impInput.getPagesPerBooklet();
        translatePageSeqToPageBookletNumbers( rUnitNo, pgBookletCount, duplex,  booklet,  page); 
      }else{
          //set output
        page[0] = rUnitNo;
            booklet[0]  = rUnitBookletNo;
      }
      // Adding the chunk offsets here makes numbers in later chunks continue from where the
      // earlier chunks ended.
      page[0] += m_startPage;
        booklet[0] += m_startBooklet;
  }

  /**
   * Trim as it lies on the sheet: for any orientation other than UP or DOWN, width and height
   * swap, so a 210x297 trim turned sideways takes 297 across.
   */
  private static double[] getRUnitTrim(ImpositionInput input, OrientationType orientation){
    double wd = input.getTrimSizeW();
    double ht = input.getTrimSizeH();
    double[] trim = null;
    if (!orientation.equals(OrientationType.UP)&&!orientation.equals(OrientationType.DOWN)){
        trim = new double[]{ht,wd};
    }else{
        trim = new double[]{wd,ht};
    }
    return trim;
  }

  /**
   * The x position is the larger of the set margin and the left margin, plus c trims and c
   * gutters, with the spine width used instead of the gutter at each spine line before column c.
   * For example, margin 10, trim 148, gutter 5, column 2 gives 316, and with one spine of 8 before
   * it 319. The y position is built the same way.
   */
  private double[] getTrimOffsetAt(int flatSide, int r, int c){
    OrientationType orientation = m_impInput.getTemplate().getPageOrientationAt(flatSide, r, c);
    double s = m_impInput.getSpine();
    double m = m_margins[0];
    double t = getRUnitTrim(m_impInput, orientation)[0];
    double g = m_impInput.getVerticalGutters();
    m = Math.max(m, m_impInput.getLeftSizeMargins());
    int spineLine = SpineUtil.getSpineLineNumBeforeColumn(m_spineInfoList, c);
    double[] to = new double[]{
      m + t * c + g * c, 
      0
    };
    if(spineLine > 0)
      to[0] += (-g * spineLine + s * spineLine);
    
    m = m_margins[1];
    t = getRUnitTrim(m_impInput, orientation)[1];
    g = m_impInput.getHorizontalGutters();
    m = Math.max(m, m_impInput.getTopSizeMargins());
    spineLine = SpineUtil.getSpineLineNumBeforeRow(m_spineInfoList, r);
    to[1] = m + t * r + g * r;
    if(spineLine > 0)
      to[1] += (-g * spineLine + s * spineLine);
      
    return to;  
  }
 
    /**
     * Page size equals the oriented trim plus the page-versus-trim difference from
     * getPageTrimDelta, so with a 216x303 page and a 210x297 trim the page is 6 larger each way.
     */
    private double[] getPageTrimAt(double[] pageSize, double[] trim, int flatSide, int r, int c){
    double[] trimSize = new double[2];
      double[] pgTrDelta = getPageTrimDelta(pageSize,new double[]{m_impInput.getTrimSizeW(),
                          m_impInput.getTrimSizeH()}, flatSide, r, c);
      trimSize[0] = trim[0] + pgTrDelta[0];
      trimSize[1] = trim[1] + pgTrDelta[1];
    return trimSize;
  }
  
  /**
   * Moves the offset back by half the size difference so the page stays centered on its trim: a
   * difference of 6 moves it by 3 on each axis.
   */
  private double[] getPageOffsetAt(double[] pageSize, double[] offset, int flatSide, int r, int c){
      double[] trimOffset = new double[2];
      double[] pgTrDeltax = getPageTrimDelta(pageSize,new double[]{m_impInput.getTrimSizeW(),
                          m_impInput.getTrimSizeH()} , flatSide, r, c);
      trimOffset[0] = offset[0] - pgTrDeltax[0]/2;
      trimOffset[1] = offset[1] - pgTrDeltax[1]/2;
    return trimOffset;
  }

  /**
   * A page size of 0 by 0 means the page matches the trim. For LEFT and RIGHT orientations the
   * page width is compared with the trim height, because the trim passed here is the unrotated
   * width and height.
   */
  private double[] getPageTrimDelta(double[] pageSize, double[] trimSize, int flatSide, int r, int c){
      OrientationType orientation = m_impInput.getTemplate().getPageOrientationAt(flatSide, r, c);
      double[] trimDelta = null;
      if (pageSize[0] == 0 && pageSize[1] == 0){
          trimDelta = new double[]{0,0};
      }else{    
          if (!orientation.equals(OrientationType.LEFT)&&!orientation.equals(OrientationType.RIGHT)){
              trimDelta = new double[]{pageSize[0] - trimSize[0], pageSize[1] - trimSize[1]};
          }else{
              trimDelta = new double[]{pageSize[0] - trimSize[1], pageSize[1] - trimSize[0]};
          }
      }
    return trimDelta;
  }
    
  /**
   * With max bleed the clip fills all the space up to the neighbours. Otherwise it starts at the
   * later of the crept and uncrept positions, shrinks by the creep shift, grows by the bleed on
   * each side and is then clamped inside the max clip. For example, with trim 148, no creep, bleed
   * 3 and a max clip from x - 2.5 of width 153, the clip first spans x - 3 to x + 151 and is
   * clamped to x - 2.5 with width 153.
   */
  private void clipCalculation(double clipOffset[], double[] clipSize,
    double[] pgOffset, double[] pgTrimOffset, double[] trim, int flatSide, int r, int c, int setRow, int setCol)
  {
    double[] maxclipOffset = new double[2];
    double[] maxclipSize = new double[2];
    getMaxClip(maxclipOffset, maxclipSize, pgTrimOffset, trim, flatSide, r, c, setRow, setCol);

    if(m_impInput.isMaxBleed()){
      clipOffset[0] = maxclipOffset[0];
      clipOffset[1] = maxclipOffset[1];
      clipSize[0] = maxclipSize[0];
      clipSize[1] = maxclipSize[1];
    }else{//compare with bleed
      clipOffset[0] = Math.max(pgOffset[0], pgTrimOffset[0]);
      clipOffset[1] = Math.max(pgOffset[1], pgTrimOffset[1]);
      clipSize[0] = trim[0];
      clipSize[1] = trim[1];
      if(pgOffset[0] != pgTrimOffset[0]){
        double delta = Math.abs(pgTrimOffset[0] - pgOffset[0]);
        clipSize[0] = clipSize[0] - delta;
      }
      if(pgOffset[1] != pgTrimOffset[1]){
        double delta = Math.abs(pgTrimOffset[1] - pgOffset[1]);
        clipSize[1] = clipSize[1] - delta;
      }
      double bleed = m_impInput.getBleed();
      clipOffset[0] = clipOffset[0] - bleed;
      clipOffset[1] = clipOffset[1] - bleed;
      clipSize[0] = clipSize[0] + 2 * bleed;
      clipSize[1] = clipSize[1] + 2 * bleed;
      // Clamps the near edge first, shrinking the size by the part that overhangs, and then trims
      // the far edge, so the clip never leaves the max clip.
      double delta = maxclipOffset[0] - clipOffset[0];
      if(delta > 0){
        clipSize[0] = clipSize[0] - delta;
        clipOffset[0] = maxclipOffset[0];
      }
      delta = maxclipOffset[1] - clipOffset[1];
      if(delta > 0){
        clipSize[1] = clipSize[1] - delta;
        clipOffset[1] = maxclipOffset[1];
      }
      delta = (clipOffset[0] + clipSize[0]) - (maxclipOffset[0] + maxclipSize[0]);
      if(delta > 0){
        clipSize[0] = clipSize[0] - delta;
      }
      delta = (clipOffset[1] + clipSize[1]) - (maxclipOffset[1] + maxclipSize[1]);
      if(delta > 0){
        clipSize[1] = clipSize[1] - delta;
      }
    }
  }

  /**
   * The max clip spans from getMaxClipOffset to the far edge of the trim plus room beyond it. At
   * the last column of the last set that room is the set margin plus the sheet margin, at the last
   * column of an inner set it is the set margin plus half the external gutter, after a spine it is
   * half the spine, and otherwise half the gutter. Rows follow the same rules.
   */
  private void getMaxClip(double[] maxclipOffset, double[] maxclipSize,
    double[] pgTrimOffset, double[] trim, int flatSide, int r, int c, int setRow, int setCol)
  {
    getMaxClipOffset(maxclipOffset, pgTrimOffset, flatSide, r, c, setRow, setCol);    
    maxclipSize[0] = trim[0] + (pgTrimOffset[0] - maxclipOffset[0]);
    maxclipSize[1] = trim[1] + (pgTrimOffset[1] - maxclipOffset[1]);
    double[] maxAditionalBleed = new double[2];
    int lastRow = m_impInput.getTemplate().getRowNum() - 1;
    int lastCol = m_impInput.getTemplate().getColNum() - 1;
    int lastSetRow = m_impInput.getRepeatRow() - 1;
    int lastSetCol = m_impInput.getRepeatCol() - 1;
    if(c == lastCol && setCol == lastSetCol){
      maxAditionalBleed[0] = m_margins[0] + m_externalMargins[0];
    }else if(c == lastCol && setCol < lastSetCol) {
      maxAditionalBleed[0] = m_margins[0] + m_impInput.getExternalVerticalGutters() / 2;
    }else if(SpineUtil.isSpineJustAfterColumn(m_spineInfoList, c)){
      maxAditionalBleed[0] = m_impInput.getSpine() / 2;
    }else{
      maxAditionalBleed[0] = m_impInput.getVerticalGutters() / 2;
    }
    
    if(r == lastRow && setRow == lastSetRow){
      maxAditionalBleed[1] = m_margins[1] + m_externalMargins[1];
    }else if(r == lastRow && setRow < lastSetRow) {
      maxAditionalBleed[1] = m_margins[1] + m_impInput.getExternalHorizontalGutters() / 2;
    }else if(SpineUtil.isSpineJustAfterRow(m_spineInfoList, r)){
      maxAditionalBleed[1] = m_impInput.getSpine() / 2;
    }else{
      maxAditionalBleed[1] = m_impInput.getHorizontalGutters() / 2;
    }
    maxclipSize[0] += maxAditionalBleed[0];
    maxclipSize[1] += maxAditionalBleed[1];
  }

  /**
   * Near edge of the max clip: the sheet edge (0) for the first column of the first set, the set
   * margin plus half the external gutter before the first column of a later set, half the spine
   * after a spine line, and otherwise half the gutter. Rows follow the same rules.
   */
  private void getMaxClipOffset(double[] clipOffset, double[] pgTrimOffset, int flatSide, int r, int c, int setRow, int setCol){
    if(c == 0 && setCol == 0){
      clipOffset[0] = 0;      
    }else if(c == 0 && setCol > 0){
      clipOffset[0] = pgTrimOffset[0] - (m_margins[0] + m_impInput.getExternalVerticalGutters() / 2);
    }else if(SpineUtil.isSpineJustAfterColumn(m_spineInfoList, c - 1)){
      clipOffset[0] = pgTrimOffset[0] - m_impInput.getSpine() / 2;
    }else{
      clipOffset[0] = pgTrimOffset[0] - m_impInput.getVerticalGutters() / 2;
    }
    
    if(r == 0 && setRow == 0){
      clipOffset[1] = 0;      
    }else if(r == 0 && setRow > 0){
      clipOffset[1] = pgTrimOffset[1] - (m_margins[1] + m_impInput.getExternalHorizontalGutters() / 2);
    }else if(SpineUtil.isSpineJustAfterRow(m_spineInfoList, r - 1)){
      clipOffset[1] = pgTrimOffset[1] - m_impInput.getSpine() / 2;
    }else{
      clipOffset[1] = pgTrimOffset[1] - m_impInput.getHorizontalGutters() / 2;
    }
  }
  
  /**
   * Creep-in is largest for pages in the middle of the job and drops by a fixed step for every two
   * pages away from it. For example, 32 units and creep 1.4 give a step of 1.4 / 7 = 0.2: units 16
   * and 17 get 1.4, while units 1 and 32 are 7 steps away and get 0. The integer divisions matter:
   * (totalRUnit / 4 - 1) and the halved distance are whole numbers.
   */
  private double[] getCreepInAdjustedOffset(double[] pgTrimOffset, int r, int c, int rUnitNum, OrientationType orient){
    double[] offset = new double[]{pgTrimOffset[0], pgTrimOffset[1]};
    int totalRUnit = calcSetRUnits(m_impInput);
    if(m_impInput.getCreepIn() > 0)    {
      double creepInFactor = m_impInput.getCreepIn() / (totalRUnit / 4 - 1);
      int middle = totalRUnit / 2;
      if(rUnitNum > middle)
        middle++;
      double creep =  m_impInput.getCreepIn() - (float)(Math.abs(middle - rUnitNum) / 2) * creepInFactor;
      boolean rowSpine = SpineUtil.isRowSpine(m_spineInfoList);
      // A page just after a spine line is shifted the other way, so the pages on both sides of the
      // fold move in opposite directions. The shift is applied on y when the spine runs along a
      // row and on x otherwise.
      if(SpineUtil.isSpineJustBeforeRow(m_spineInfoList, r)){
        creep = -1 * creep;
      }else if(SpineUtil.isSpineJustBeforeColumn(m_spineInfoList, c)){
        creep = -1 * creep;
      }
      if(rowSpine){
          offset[1]+= creep;
      }else{
          offset[0]+= creep;
      }
      
    }    
    return offset;
  }
  
  /**
   * Creep-out is a fixed shift of the configured amount, reversed for pages just before a spine
   * line and applied on the same axis as creep-in.
   */
  private double[] getCreepOutAdjustedOffset(double[] pgTrimOffset, int r, int c, OrientationType orient){
    double[] offset = new double[]{pgTrimOffset[0], pgTrimOffset[1]};
    if(m_impInput.getCreepOut() > 0)    {
      double creep = m_impInput.getCreepOut();
      boolean rowSpine = SpineUtil.isRowSpine(m_spineInfoList);
      if(SpineUtil.isSpineJustAfterRow(m_spineInfoList, r)){
        creep = -1 * creep;
      }else if(SpineUtil.isSpineJustAfterColumn(m_spineInfoList, c)){
        creep = -1 * creep;
      }
      if(rowSpine){
          offset[1]+= creep;
      }else{
          offset[0]+= creep;
      }
    }    
    return offset;
  }
  
    /**
     * Method calcRequiredSizes.
     * @param input
     * @param orientation
     * @param size
     * @param setSize
     */
  private static void calcRequiredSizes(ImpositionInput input, List spineList, OrientationType orientation, double[] size, double[] setSize){
    // Fills setSize with one set's size and size with the paper the whole grid of sets needs: set
    // width times repeat columns plus the external side margins and the external gutters between
    // columns, and likewise for height.
    double retSetSize[] = calcRequiredSetSize(input, spineList, orientation);
    setSize[0] = retSetSize[0];
    setSize[1] = retSetSize[1];
    
    int repeatCol = input.getRepeatCol();
    size[0] = setSize[0] * repeatCol + 
        input.getExternalLeftSizeMargins() + input.getExternalRightSizeMargins() + 
        (input.getExternalVerticalGutters() * (repeatCol - 1));
        
    int repeatRow = input.getRepeatRow();
    size[1] = setSize[1] * repeatRow + 
        input.getExternalTopSizeMargins() + input.getExternalBottomSizeMargins() + 
        (input.getExternalHorizontalGutters() * (repeatRow - 1));
  }
  
  /**
   * One set's width is the oriented trim times the columns, plus the gutters between them with the
   * spine width used instead of the gutter at each spine line, plus the left and right margins.
   * For example, 2 columns of 148, gutter 5, one spine of 8 and margins 10+10 give 296 + 5 + 3 +
   * 20 = 324. The height is built the same way.
   */
  private static double[] calcRequiredSetSize(ImpositionInput input, List spineList, OrientationType orientation){
    double size[] = new double[2];
    int pp = input.getTemplate().getColNum();
    double g = input.getVerticalGutters();
    double t = getRUnitTrim(input, orientation)[0];
    double s = input.getSpine();
    int spineLine = SpineUtil.getSpineLineNumBeforeColumn(spineList, 99);
    size[0] = t * pp + g * (pp - 1) +
        (-g * spineLine + s * spineLine) +
        input.getLeftSizeMargins() + input.getRightSizeMargins();
    
    pp = input.getTemplate().getRowNum();
    g = input.getHorizontalGutters();
    t = getRUnitTrim(input, orientation)[1];
    s = input.getSpine();
    spineLine = SpineUtil.getSpineLineNumBeforeRow(spineList, 99);
    size[1] = t * pp + g * (pp - 1) +
        (-g * spineLine + s * spineLine) +
        input.getTopSizeMargins() + input.getBottomSizeMargins();
    return size;
  }

  /**
   * Sets the left set margin, and a sheet margin that centers all set columns on the sheet width.
   * For example, sheet 420, set 324 and one column give (420 - 324) / 2 = 48.
   */
  private void calcMargins(boolean isAutoPaperHeight, OrientationType orientation, double[] margins, double[] sheetMargins){
    double[] setSize = calcRequiredSetSize(m_impInput, m_spineInfoList, orientation);
    double p = m_impInput.getSheetSizeW();
    int repeat = m_impInput.getRepeatCol();
    double minMargins = m_impInput.getLeftSizeMargins();
    margins[0] = minMargins;
    double externalG = m_impInput.getExternalVerticalGutters();
    sheetMargins[0] = (p - (setSize[0] * repeat + externalG * (repeat - 1))) / 2; 
    // With auto paper height the vertical set margin is the external top margin and the vertical
    // sheet margin keeps its value of 0, because the paper is cut to fit.
    if(isAutoPaperHeight){
      margins[1] = m_impInput.getExternalTopSizeMargins();
    }else{
      p = m_impInput.getSheetSizeH();
      repeat = m_impInput.getRepeatRow();
      minMargins = m_impInput.getTopSizeMargins();
      margins[1] = minMargins;
      externalG = m_impInput.getExternalHorizontalGutters();
      sheetMargins[1] = (p - (setSize[1] * repeat + externalG * (repeat - 1))) / 2;      
    }
    // With a single set the centering margin moves into the set margins, so the set is centered
    // and fillFlatOutput adds no sheet margin; with margins of 10 and 48 the set starts at 58.
    if(m_impInput.getNumRepeatSets() == 1){
      margins[0] += sheetMargins[0];
      margins[1] += sheetMargins[1];
      sheetMargins[0] = 0;
      sheetMargins[1] = 0;
    }
  }
  
  /**
   * Counts how many trims fit across and down, both upright and turned a quarter, and writes the
   * better grid into impInput. For n trims with n - 1 gutters, adding one gutter to the free space
   * and dividing by trim plus gutter gives n. The vertical gutter is used on both axes.
   */
  public static ImpositionStatus bestFitCalculation(ImpositionInput impInput){
    ImpositionStatus status = ImpositionStatus.STATUS_OK;
    try{
      int rowNum = 1;
      int colNum = 1;
      boolean  rotated = false;
      double g = impInput.getVerticalGutters();
      double tw = impInput.getTrimSizeW();
      double sizeW = impInput.getSheetSizeW();
      double th = impInput.getTrimSizeH();
      double sizeH = impInput.getSheetSizeH();
      double margl = impInput.getLeftSizeMargins();
      double margr = impInput.getRightSizeMargins();
      double margt = impInput.getTopSizeMargins();
      double margb = impInput.getBottomSizeMargins();
      int col = (int)((sizeW + g - (margl + margr)) / (tw + g));
      int colR = (int)((sizeW + g - (margl + margr)) / (th + g));
      int row = (int)((sizeH + g - (margt + margb)) / (th + g));
      int rowR = (int)((sizeH + g - (margt + margb)) / (tw + g));
      // A tie goes to the rotated grid. In the rotated case colR is stored as the row count and
      // rowR as the column count. For example, sheet 420x297, trim 297x210, no gutters or margins
      // gives 1x1 upright against 2x1 rotated, so rows 2, columns 1 and rotated.
      if(col * row > colR * rowR){
        rowNum = row;
        colNum = col;
        rotated = false;
      }else{
        rowNum = colR;
        colNum = rowR;
        rotated = true;
      }
      // When nothing fits, STATUS_NO_BEST_FIT is returned and the input still gets a 1x1 unrotated
      // grid, so later steps have valid dimensions.
      if(rowNum * colNum <= 0){
        status = ImpositionStatus.STATUS_NO_BEST_FIT;
        rowNum = 1;
        colNum = 1;
        rotated = false;
      }
      impInput.setImpositionColumns(colNum);
      impInput.setImpositionRows(rowNum);
      impInput.setImpositionRotate(rotated? 1 : 0);
    }catch(Throwable e){
      e.printStackTrace();
      status = ImpositionStatus.STATUS_ERROR;
    }
    return status;    
  }
  
  /**
   * Chooses the repeat grid for the requested number of sets. If every set fits, it uses as many
   * columns as fit (at most one per set) and enough rows for the rest. Otherwise it fills all rows
   * that fit and adds columns, even past the paper. For example, 5 sets with room for 2x2 gives 2
   * rows and 3 columns, and 3 sets gives 2 columns and 2 rows.
   */
  public static ImpositionStatus calcRepeatRowAndColumn(ImpositionInput input, List spineList, OrientationType orientation, double[] size){
    ImpositionStatus status = ImpositionStatus.STATUS_OK;
    double externalVG = input.getExternalVerticalGutters();
    double externalHG = input.getExternalHorizontalGutters();
    int sets = input.getNumRepeatSets();
    double[] setSize = calcRequiredSetSize(input, spineList, orientation);
    try{
      int rowNum = 1;
      int colNum = 1;
      int maxColNum = Math.max((int)((size[0] + externalVG) / (setSize[0] + externalVG)), 1);
      int maxRowNum = Math.max((int)((size[1] + externalHG) / (setSize[1] + externalHG)), 1);
      if(maxColNum * maxRowNum >= sets){
        colNum = Math.min(maxColNum, sets);
        rowNum = sets / colNum;
        if(sets % colNum != 0)
          rowNum++;
      }else{
        rowNum = maxRowNum;
        colNum = sets / rowNum;
        if(sets % rowNum != 0)
          colNum++;
    }
    input.setRepeatCol(colNum);
    input.setRepeatRow(rowNum);
    }catch(Throwable e){
      e.printStackTrace();
      status = ImpositionStatus.STATUS_ERROR;
    }
    return status;
  }

  
  /**
   * Convenience form that works out the spine lines, the paper size and the orientation of the
   * first front page as fillLayout does, and then chooses the repeat grid.
   */
  public static ImpositionStatus calcRepeatRowAndColumn(ImpositionInput input){
    ImpositionStatus status = ImpositionStatus.STATUS_OK;
    try{
      List spineList = 
        SpineUtil.findSpineLineForValidTemplate(input.getCollectionType(), input.getTemplate());
      double[] size = calcPaperSize(input, spineList);
      calcRepeatRowAndColumn(input, spineList, input.getTemplate().getPageOrientationAt(0,0,0), size);
    }catch(Throwable e){
      e.printStackTrace();
      status = ImpositionStatus.STATUS_ERROR;
    }
    return status;
  }
  
    /**
     * Method calcFitToSheet.
     * @param input
     * @return ImpositionStatus
     */
  public static ImpositionStatus calcFitToSheet(ImpositionInput input) {
    // Scales the job down or up to the paper while keeping margins fixed. Per axis the scale is
    // the paper space without margins divided by the needed space without margins, and the smaller
    // scale is used. For example, paper 420, required 460 and margins of 40 give 380 / 420 ≈
    // 0.905.
    ImpositionStatus status = ImpositionStatus.STATUS_OK;
    try{
      List spineList = SpineUtil.findSpineLineForValidTemplate(input.getCollectionType(), input.getTemplate());
      double size[] = calcPaperSize(input, spineList);
      double requiredSize[] = new double[2];
      double setSize[] = new double[2];
      calcRequiredSizes(input, spineList, input.getTemplate().getPageOrientationAt(0,0,0), requiredSize, setSize);
      
      double mLeft  = input.getLeftSizeMargins();
      double mRight = input.getRightSizeMargins();
      double mTop =   input.getTopSizeMargins();
      double mBottom =input.getBottomSizeMargins();
      double marginsX = (mLeft + mRight) * input.getRepeatCol();
      double marginsY = (mTop + mBottom) * input.getRepeatRow();
      
      double scaleX = (size[0] - marginsX )/(requiredSize[0] - marginsX) ;
      double scaleY = (size[1] - marginsY) /(requiredSize[1] - marginsY) ;
      double scale = Math.min(scaleX, scaleY);
      input.setImpositionScale((float)scale);
      // calcScale also scales the margins, so the original margins are written back afterwards to
      // keep them at full size.
      calcScale(input);
      input.setLeftSizeMargins(mLeft);
      input.setRightSizeMargins(mRight);
      input.setTopSizeMargins(mTop);
      input.setBottomSizeMargins(mBottom);
    }catch(Throwable e){
      e.printStackTrace();
      status = ImpositionStatus.STATUS_ERROR;
    }
    return status;
  }

  /**
   * When the stored scale differs from 1 by more than 0.00001, multiplies trim, margins, gutters,
   * spine, creep, bleed and external gutters by it, in place. Sheet size and external margins stay
   * as they are. Each call multiplies the current values again, so calling twice applies the scale
   * twice.
   */
  public static ImpositionStatus calcScale(ImpositionInput input){
    ImpositionStatus status = ImpositionStatus.STATUS_OK;
    try{
        float delta = 0.00001f;
        float scale = input.getImpositionScale();
        if (Math.abs(scale - 1) > delta){
          input.setTrimSizeH((scale * input.getTrimSizeH()));
          input.setTrimSizeW((scale * input.getTrimSizeW()));
          input.setTopSizeMargins((scale * input.getTopSizeMargins()));
          input.setBottomSizeMargins((scale * input.getBottomSizeMargins()));
          input.setLeftSizeMargins((scale * input.getLeftSizeMargins()));
          input.setRightSizeMargins((scale * input.getRightSizeMargins()));
          input.setVerticalGutters((scale * input.getVerticalGutters()));
          input.setHorizontalGutters((scale * input.getHorizontalGutters()));
          input.setSpine((scale * input.getSpine()));
          input.setCreepIn((scale * input.getCreepIn()));
          input.setCreepOut((scale * input.getCreepOut()));
          input.setBleed((scale * input.getBleed()));
          input.setExternalVerticalGutters((scale * input.getExternalVerticalGutters()));
          input.setExternalHorizontalGutters((scale * input.getExternalHorizontalGutters()));
        }
    }catch(Throwable e){
      e.printStackTrace();
      status = ImpositionStatus.STATUS_ERROR;
    }
    return status;
  }
  
  /**
   * Replaces creep-in with the number of whole quartets of pages times the creep value for the
   * paper weight. For example, 50 pages on paper heavier than MEDIUM_WEIGHT give 12 * LARGE_CREEP.
   * Only the lower paper weight is compared.
   */
  public static ImpositionStatus calcCreepIn(ImpositionInput input){
    ImpositionStatus status = ImpositionStatus.STATUS_OK;
    try{
        long nNumPages = input.getPageCount();
        double dWeightPaperFrom = input.getPaperWeightFrom();
        double dWeightPaperTo = input.getPaperWeightTo();
        double dCreepIn = input.getCreepIn();
        double dQuartets = nNumPages / (long)4;
        double dCreepValue = SMALL_CREEP;
        if(dWeightPaperFrom > SMALL_WEIGHT){
            if(dWeightPaperFrom > MEDIUM_WEIGHT)
                dCreepValue = LARGE_CREEP;
            else
                dCreepValue = MEDIUM_CREEP;
        }
        dCreepIn = dQuartets * dCreepValue;
        input.setCreepIn(dCreepIn);
    }catch(Throwable e){
      e.printStackTrace();
      status = ImpositionStatus.STATUS_ERROR;
    }
    return status;
  }

    /**
     * Finds the smallest page sequence on the front (flatSide other than 1) or back side and
     * returns its cell through rowIndex and colIndex. It scans column by column and only a
     * strictly smaller value replaces the current one, so on a tie the first cell in column order
     * wins.
     */
    public static int getTemplateSmallestPageSequence(int flatSide, Template template, int[] rowIndex, int[] colIndex) {
        PageInfo[][] pages = template.getSignatureFrontPages();
        if(flatSide == 1)
            pages = template.getSignatureBackPages();
        int rowNum = template.getRowNum();
        int colNum = template.getColNum();
        int pageNum = pages[0][0].getPageSeq();
        rowIndex[0] = 0;
        colIndex[0] = 0;

        for (int col = 0; col < colNum; col++)
            for (int row = 0; row < rowNum; row++){
                int tempNum = pages[row][col].getPageSeq();
                if (tempNum < pageNum){
                    pageNum = tempNum;
                    rowIndex[0]=row;
                    colIndex[0]=col;
                }
            }
        return pageNum;
    }
  /**
   * Reports the available and required paper width and height through one-element arrays, computed
   * the same way as in fillLayout but without building a layout.
   */
  public static ImpositionStatus impositionSizesCalculation(ImpositionInput impInput, double[] paperW, double[] paperH, double[] requiredPaperW, double[] requiredPaperH){
    ImpositionStatus status = ImpositionStatus.STATUS_OK;
    try{
      List spineList = 
        SpineUtil.findSpineLineForValidTemplate(impInput.getCollectionType(), impInput.getTemplate());
      double size[] = calcPaperSize(impInput, spineList);
      double requiredSize[] = new double[2];
      double setSize[] = new double[2];
      calcRequiredSizes(impInput, spineList, impInput.getTemplate().getPageOrientationAt(0,0,0), requiredSize, setSize);
      paperW[0] = size[0];
      paperH[0] = size[1];
      requiredPaperW[0] = requiredSize[0];
      requiredPaperH[0] = requiredSize[1];
    }catch(Throwable e){
      e.printStackTrace();
      status = ImpositionStatus.STATUS_ERROR;
    }
    return status;
  }
  
    /**
     * Method initJobSize.
     * 
     * @param impInput
     * @return ImpositionStatus
     */
    public static ImpositionStatus initJobSize(ImpositionInput impInput) {
        // For z-sorted jobs split into booklet chunks, sets the booklet count to the chunk number
        // times the chunk size. For example, chunk 3 of 10 booklets gives 30. Other inputs are
        // left as they are.
        ImpositionStatus status = ImpositionStatus.STATUS_OK;
        try{
            if(impInput.getCollectionType() == CollectionType.ZSORTING &&
                impInput.isSplitJobToChunks() && impInput.getSplitMode() == ImpositionInput.JOB_SPLIT_MODE_BOOKLETS &&
                impInput.getChunkNumber() > 0 && impInput.getSizeChunk() > 0){
                int bookletNum = impInput.getChunkNumber() * impInput.getSizeChunk();
                impInput.setBookletNum(bookletNum);        
            }
        }catch(Throwable e){
          e.printStackTrace();
          status = ImpositionStatus.STATUS_ERROR;
        }
        return status;
    }
    
    /**
     * Turns a layout according to the orientation of the lowest page on the first flat of the
     * first signature. DOWN, LEFT and RIGHT give a rotated clone, any other orientation returns
     * the same instance, and a layout without signatures returns null.
     */
    public static Layout rotateLayout(Layout layout){
      Layout rotatedLayout = null;
      Signature[] signatures = layout.getSignatures();
      if(signatures != null && signatures.length > 0){
          Page firstPage = signatures[0].getFlats()[0].getMinPage();
          OrientationType orientation = firstPage.getOrientation();
          if(orientation == OrientationType.DOWN){
              rotatedLayout = rotateLayoutFromDownToUp(layout);
          }else if (orientation == OrientationType.LEFT) {
              rotatedLayout = rotateLayoutFromLeftToUp(layout);
          }else if(orientation == OrientationType.RIGHT) {
              rotatedLayout = rotateLayoutFromRightToUp(layout);
          }else{
              rotatedLayout = layout;
          }
      }
      return rotatedLayout;
  }
    
    /**
     * Half turn: the paper keeps its size and every page and mark on each flat is mirrored on both
     * axes.
     */
    public static Layout rotateLayoutFromDownToUp(Layout l){
        Layout   layout = (Layout)l.clone();
        double[] pgSize = layout.getPaperSize();

        Signature[] signatures = layout.getSignatures();
        for(int i = 0; i < signatures.length; ++i ){
            Signature sig = signatures[i];
            Flat[] flats = sig.getFlats();
            for(int j = 0; j < flats.length; ++j){
                Flat fl = flats[j];
                rotateFlatFromDownToUp(pgSize, fl);
            }
        }
        return layout;
    }
    
    /**
     * Quarter turn: paper and required sizes swap width and height first, and the flats are then
     * mapped onto the swapped paper size.
     */
    public static Layout rotateLayoutFromLeftToUp(Layout l){
        Layout   layout = (Layout)l.clone();
        double[] pgSize = layout.getPaperSize();

        double tmp      = pgSize[0];
        pgSize[0]  = pgSize[1];
        pgSize[1]  = tmp;
        layout.setPaperSize(pgSize);

        double[] reqPgSize = layout.getRequiredPaperSize();
        tmp           = reqPgSize[0];
        reqPgSize[0]  = reqPgSize[1];
        reqPgSize[1]  = tmp;
        layout.setRequiredPaperSize(reqPgSize);
        
        Signature[] signatures = layout.getSignatures();
        for(int i = 0; i < signatures.length; ++i ){
            Signature sig = signatures[i];
            Flat[] flats = sig.getFlats();
            for(int j = 0; j < flats.length; ++j){
                Flat fl = flats[j];
                rotateFlatFromLeftToUp(pgSize, fl);
            }
        }
        return layout;
    }
    
    /**
     * Quarter turn in the other direction; paper and required sizes swap before the flats are
     * mapped onto the swapped size.
     */
    public static Layout rotateLayoutFromRightToUp(Layout l){
        Layout   layout = (Layout)l.clone();
        double[] pgSize = layout.getPaperSize();

        double tmp      = pgSize[0];
        pgSize[0]  = pgSize[1];
        pgSize[1]  = tmp;
        layout.setPaperSize(pgSize);

        double[] reqPgSize = layout.getRequiredPaperSize();
        tmp           = reqPgSize[0];
        reqPgSize[0]  = reqPgSize[1];
        reqPgSize[1]  = tmp;
        layout.setRequiredPaperSize(reqPgSize);

        Signature[] signatures = layout.getSignatures();
        for(int i = 0; i < signatures.length; ++i ){
            Signature sig = signatures[i];
            Flat[] flats = sig.getFlats();
            for(int j = 0; j < flats.length; ++j){
                Flat fl = flats[j];
                rotateFlatFromRightToUp(pgSize, fl);
            }
        }
        return layout;
    }

    private static void rotateFlatFromRightToUp(double[] pgSize, Flat fl){
        Page[][] pages = fl.getPages();
        rotatePagesFromRightToUp(pgSize, pages);
        Mark[] marks = fl.getMarks();
        rotateMarksFromRightToUp(pgSize, marks);
    }
    
    private static void rotateFlatFromDownToUp(double[] pgSize, Flat fl){
        Page[][] pages = fl.getPages();
        rotatePagesFromDownToUp(pgSize, pages);
        Mark[] marks = fl.getMarks();
        rotateMarksFromDownToUp(pgSize, marks);
    }
    
    private static void rotateFlatFromLeftToUp(double[] pgSize, Flat fl){
        Page[][] pages = fl.getPages();
        rotatePagesFromLeftToUp(pgSize, pages);
        Mark[] marks = fl.getMarks();
        rotateMarksFromLeftToUp(pgSize, marks);
    }
    
    /**
     * Mirrors each rectangle on both axes with new offset = paper size - (old offset + extent).
     * For example, paper width 420, clip at 10 and width 100 moves the clip to 310. Page
     * orientations are turned a half turn.
     */
    private static void rotatePagesFromDownToUp(double[] pgSize, Page[][] pages){
        for(int r = 0; r < pages.length; ++r)
            for(int c = 0; c < pages[r].length; ++c){
                Page p = pages[r][c];
                OrientationType orientation = p.getOrientation();
                orientation = rotatePageOrientationFromDownToUp(orientation);
                p.setOrientation(orientation);  
                double[] trim = p.getTrim();
                double[] clSize = p.getClipSize();
                double[] trimOffset = p.getTrimOffset();
                double[] clOffset = p.getClipOffset();
                clOffset[0] = pgSize[0] - (clOffset[0] + clSize[0]);
                clOffset[1] = pgSize[1] - (clOffset[1] + clSize[1]);
                double[] pgOffset = p.getPgOffset();
                pgOffset[0] = pgSize[0] - (pgOffset[0] + trim[0]);
                pgOffset[1] = pgSize[1] - (pgOffset[1] + trim[1]);
                double[] cuttingTrim = p.getCuttingTrim(); 
                cuttingTrim[0] = pgSize[0] - (cuttingTrim[0] + trimOffset[0]);
                cuttingTrim[1] = pgSize[1] - (cuttingTrim[1] + trimOffset[1]);
            }
    }
    
    /**
     * Swaps each page's sizes and trim offset, then the new y is the old x and the new x is the
     * swapped paper width minus the old y and the new width. For example, paper width 297 after
     * the swap, old y 20 and width 100 give x = 177.
     */
    private static void rotatePagesFromLeftToUp(double[] pgSize, Page[][] pages){
        for(int r = 0; r < pages.length; ++r)
            for(int c = 0; c < pages[r].length; ++c){
                Page p = pages[r][c];
                OrientationType orientation = rotatePageOrientationFromLeftToUp(p.getOrientation());
                p.setOrientation(orientation); 
                double[] trim = p.getTrim();
                double[] clSize = p.getClipSize();
                double[] trimOffset = p.getTrimOffset();
                double tmp      = clSize[0];
                clSize[0]  = clSize[1];
                clSize[1]  = tmp;
                tmp      = trim[0];
                trim[0]  = trim[1];
                trim[1]  = tmp;
                tmp      = trimOffset[0];
                trimOffset[0] = trimOffset[1];
                trimOffset[1] = tmp;
                double[] clOffset = p.getClipOffset();
                tmp = clOffset[1];
                clOffset[1] = clOffset[0];
                clOffset[0] = pgSize[0] - (tmp + clSize[0]);
                double[] pgOffset = p.getPgOffset();
                tmp = pgOffset[1];
                pgOffset[1] = pgOffset[0];
                pgOffset[0] = pgSize[0] - (tmp + trim[0]);
                double[] cuttingTrim = p.getCuttingTrim(); 
                tmp = cuttingTrim[1];
                cuttingTrim[1] = cuttingTrim[0];
                cuttingTrim[0] = pgSize[0] - (tmp + trimOffset[0]);
            }
    }
    
    /**
     * Swaps each page's sizes and trim offset, then the new x is the old y and the new y is the
     * swapped paper height minus the old x and the new height.
     */
    private static void rotatePagesFromRightToUp(double[] pgSize, Page[][] pages){
        for(int r = 0; r < pages.length; ++r)
            for(int c = 0; c < pages[r].length; ++c){
                Page p = pages[r][c];
                OrientationType orientation = rotatePageOrientationFromRightToUp(p.getOrientation());
                p.setOrientation(orientation);  
                double[] trim = p.getTrim();
                double[] clSize = p.getClipSize();
                double[] trimOffset = p.getTrimOffset();
                double tmp      = clSize[0];
                clSize[0]  = clSize[1];
                clSize[1]  = tmp;
                tmp      = trim[0];
                trim[0]  = trim[1];
                trim[1]  = tmp;
                tmp      = trimOffset[0];
                trimOffset[0] = trimOffset[1];
                trimOffset[1] = tmp;
                double[] clOffset = p.getClipOffset();
                tmp = clOffset[0];
                clOffset[0] = clOffset[1];
                clOffset[1] = pgSize[1] - (tmp + clSize[1]);
                double[] pgOffset = p.getPgOffset();
                tmp = pgOffset[0];
                pgOffset[0] = pgOffset[1];
                pgOffset[1] = pgSize[1] - (tmp + trim[1]);
                double[] cuttingTrim = p.getCuttingTrim(); 
                tmp = cuttingTrim[0];
                cuttingTrim[0] = cuttingTrim[1];
                cuttingTrim[1] = pgSize[1] - (tmp + trimOffset[1]);
            }
    }
    
    /**
     * Matches crop marks by their location string and replaces each one with a new mark at the
     * opposite corner of the same kind (for example, BL becomes TR). A fold line keeps its object
     * and only its orientation turns. Every mark keeps its size and is mirrored on both axes.
     */
    private static void rotateMarksFromDownToUp(double[] pgSize, Mark[] marks){
        for(int k = 0; k < marks.length; ++k){
            Mark mrk = marks[k]; 
            double[] markSize = mrk.getSize();
            double markOffsetX = mrk.getOffsetX();
            double markOffsetY = mrk.getOffsetY();
            if(mrk.getLocation().equals("Mark CROP_BL")){
                mrk = new Mark(Mark.CROP_TR);      
            }else if(mrk.getLocation().equals("Mark CROP_BR")){
                mrk  = new Mark(Mark.CROP_TL);
            }else if(mrk.getLocation().equals("Mark CROP_TR")){
                mrk  = new Mark(Mark.CROP_BL);
            }else if(mrk.getLocation().equals("Mark CROP_TL")){
                mrk  = new Mark(Mark.CROP_BR);
            }else if(mrk.getLocation().equals("Mark_HorCrop_BL")){
                mrk = new Mark(Mark.HORCROP_TR); 
            }else if(mrk.getLocation().equals("Mark_HorCrop_TR")){
            mrk  = new Mark(Mark.HORCROP_BL);
            }else if(mrk.getLocation().equals("Mark_HorCrop_TL")){
            mrk  = new Mark(Mark.HORCROP_BR);
            }else if(mrk.getLocation().equals("Mark_HorCrop_BR")){
            mrk  = new Mark(Mark.HORCROP_TL);
            }else if(mrk.getLocation().equals("Mark_VerCrop_BL")){
            mrk  = new Mark(Mark.VERCROP_TR);
            }else if(mrk.getLocation().equals("Mark_VerCrop_BR")){
            mrk  = new Mark(Mark.VERCROP_TL);
            }else if(mrk.getLocation().equals("Mark_VerCrop_TR")){
            mrk  = new Mark(Mark.VERCROP_BL);
            }else if(mrk.getLocation().equals("Mark_VerCrop_TL")){
            mrk  = new Mark(Mark.VERCROP_BR);
            }else if(mrk.getLocation().equals("DynamicFoldLine")){
                OrientationType orientation = rotatePageOrientationFromDownToUp(mrk.getOrientation());
                mrk.setOrientation(orientation);
            }
            mrk.setSize(markSize);
            mrk.setOffsetX(pgSize[0] - (markOffsetX + markSize[0]));
            mrk.setOffsetY(pgSize[1] - (markOffsetY + markSize[1]));
            marks[k] = mrk;
        }
    }
    
    /**
     * Corners move one step (BL to TL, TL to TR, TR to BR, BR to BL), and horizontal and vertical
     * crop marks swap kinds because the turn swaps the axes. The offsets are mapped like page
     * offsets in rotatePagesFromLeftToUp.
     */
    private static void rotateMarksFromLeftToUp(double[] pgSize, Mark[] marks){
        for(int k = 0; k < marks.length; ++k){
            Mark mrk = marks[k];
            double[] markSize = mrk.getSize();
            double markOffsetX = mrk.getOffsetX();
            double markOffsetY = mrk.getOffsetY();
            double tmp = markSize[0];
            markSize[0] = markSize[1];
            markSize[1] = tmp;
            if(mrk.getLocation().equals("Mark CROP_BL")){
                mrk = new Mark(Mark.CROP_TL);
            }else if(mrk.getLocation().equals("Mark CROP_BR")){
            mrk  = new Mark(Mark.CROP_BL);
            }else if(mrk.getLocation().equals("Mark CROP_TR")){
            mrk  = new Mark(Mark.CROP_BR);
            }else if(mrk.getLocation().equals("Mark CROP_TL")){
            mrk  = new Mark(Mark.CROP_TR);
            }else if(mrk.getLocation().equals("Mark_HorCrop_BL")){
                mrk = new Mark(Mark.VERCROP_TL); 
            }else if(mrk.getLocation().equals("Mark_HorCrop_TR")){
            mrk  = new Mark(Mark.VERCROP_BR);
            }else if(mrk.getLocation().equals("Mark_HorCrop_TL")){
            mrk  = new Mark(Mark.VERCROP_TR);
            }else if(mrk.getLocation().equals("Mark_HorCrop_BR")){
            mrk  = new Mark(Mark.VERCROP_BL);
            }else if(mrk.getLocation().equals("Mark_VerCrop_BL")){
            mrk  = new Mark(Mark.HORCROP_TL);
            }else if(mrk.getLocation().equals("Mark_VerCrop_BR")){
            mrk  = new Mark(Mark.HORCROP_BL);
            }else if(mrk.getLocation().equals("Mark_VerCrop_TR")){
            mrk  = new Mark(Mark.HORCROP_BR);
            }else if(mrk.getLocation().equals("Mark_VerCrop_TL")){
            mrk  = new Mark(Mark.HORCROP_TR);
            }else if(mrk.getLocation().equals("DynamicFoldLine")){
                OrientationType orientation = rotatePageOrientationFromLeftToUp(mrk.getOrientation());
                mrk.setOrientation(orientation);
            }
            mrk.setSize(markSize);
            tmp = markOffsetY;
            mrk.setOffsetY(markOffsetX);
            mrk.setOffsetX(pgSize[0] - (tmp + markSize[0]));
            marks[k] = mrk;
        }
    }

    /**
     * Corners move one step the other way (BL to BR, BR to TR, TR to TL, TL to BL) and horizontal
     * and vertical crop marks swap kinds. The offsets are mapped like page offsets in
     * rotatePagesFromRightToUp.
     */
    private static void rotateMarksFromRightToUp(double[] pgSize, Mark[] marks){
        for(int k = 0; k < marks.length; ++k){
            Mark mrk = marks[k];
            double[] markSize = mrk.getSize();
            double markOffsetX = mrk.getOffsetX();
            double markOffsetY = mrk.getOffsetY();
            double tmp = markSize[0];
            markSize[0] = markSize[1];
            markSize[1] = tmp; 
            if(mrk.getLocation().equals("Mark CROP_BL")){
                mrk = new Mark(Mark.CROP_BR);      
            }else if(mrk.getLocation().equals("Mark CROP_BR")){
                mrk  = new Mark(Mark.CROP_TR);
            }else if(mrk.getLocation().equals("Mark CROP_TR")){
                mrk  = new Mark(Mark.CROP_TL);
            }else if(mrk.getLocation().equals("Mark CROP_TL")){
                mrk  = new Mark(Mark.CROP_BL);
            }else if(mrk.getLocation().equals("Mark_HorCrop_BL")){
                mrk = new Mark(Mark.VERCROP_BR); 
            }else if(mrk.getLocation().equals("Mark_HorCrop_TR")){
            mrk  = new Mark(Mark.VERCROP_TL);
            }else if(mrk.getLocation().equals("Mark_HorCrop_TL")){
            mrk  = new Mark(Mark.VERCROP_BL);
            }else if(mrk.getLocation().equals("Mark_HorCrop_BR")){
            mrk  = new Mark(Mark.VERCROP_TR);
            }else if(mrk.getLocation().equals("Mark_VerCrop_BL")){
            mrk  = new Mark(Mark.HORCROP_BR);
            }else if(mrk.getLocation().equals("Mark_VerCrop_BR")){
            mrk  = new Mark(Mark.HORCROP_TR);
            }else if(mrk.getLocation().equals("Mark_VerCrop_TR")){
            mrk  = new Mark(Mark.HORCROP_TL);
            }else if(mrk.getLocation().equals("Mark_VerCrop_TL")){
            mrk  = new Mark(Mark.HORCROP_BL);
            }else if(mrk.getLocation().equals("DynamicFoldLine")){
                OrientationType orientation = rotatePageOrientationFromRightToUp(mrk.getOrientation());
                mrk.setOrientation(orientation);
            }
            mrk.setSize(markSize);
            tmp = markOffsetX;
            mrk.setOffsetX(markOffsetY);
            mrk.setOffsetY(pgSize[1] - (tmp + markSize[1]));
            marks[k] = mrk;
        }
    }
    
    /**
     * Quarter turn that maps RIGHT to UP; the other three directions follow in the same turning
     * direction, and any other value is returned unchanged.
     */
    private static OrientationType rotatePageOrientationFromRightToUp(OrientationType o){
        OrientationType orientation = o;
        if(o == OrientationType.RIGHT)
            orientation = OrientationType.UP;
        else if (o == OrientationType.UP)
            orientation = OrientationType.LEFT;
        else if (o == OrientationType.LEFT)
            orientation = OrientationType.DOWN;
        else if (o == OrientationType.DOWN)
            orientation = OrientationType.RIGHT;
        return orientation;
    }
    
    /**
     * Half turn: each direction becomes its opposite, and any other value is returned unchanged.
     */
    private static OrientationType rotatePageOrientationFromDownToUp(OrientationType o){
        OrientationType orientation = o;
        if(o == OrientationType.DOWN)
            orientation = OrientationType.UP;
        else if (o == OrientationType.UP)
            orientation = OrientationType.DOWN;
        else if (o == OrientationType.RIGHT)
            orientation = OrientationType.LEFT;
        else if (o == OrientationType.LEFT)
            orientation = OrientationType.RIGHT;
        return orientation;
    }
    
    /**
     * Quarter turn that maps LEFT to UP; the other three directions follow in the same turning
     * direction, and any other value is returned unchanged.
     */
    private static OrientationType rotatePageOrientationFromLeftToUp(OrientationType o){
        OrientationType orientation = o;
        if(o == OrientationType.LEFT)
            orientation = OrientationType.UP;
        else if (o == OrientationType.UP)
            orientation = OrientationType.RIGHT;
        else if (o == OrientationType.RIGHT)
            orientation = OrientationType.DOWN;
        else if (o == OrientationType.DOWN)
            orientation = OrientationType.LEFT;
        return orientation;
    }
    
    public static void main(String args[]){
        ImpositionInput input = new ImpositionInput();
        
        input.setHorizontalGutters(0);
        input.setVerticalGutters(0);
        
        input.setLeftSizeMargins(0);
        input.setRightSizeMargins(0);
        input.setTopSizeMargins(0);
        input.setBottomSizeMargins(0);
        
        input.setSheetSizeW(420);
        input.setSheetSizeH(297);
        
        input.setTrimSizeW(297);
        input.setTrimSizeH(210);
        
    }
}
