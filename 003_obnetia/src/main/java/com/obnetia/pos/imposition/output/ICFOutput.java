/*
 * Builds an imposition control text file from a Layout and writes it to the layout's output path.
 * fillImpOutput clears a shared StringBuffer, then appends a header and job block, then for each
 * signature a web block followed by one flat, sheet, page and mark block per flat. Every section
 * goes through addInfo, which adds the line prefix. Lengths from the layout are in millimetres and
 * are converted to points and formatted to at most six decimals. Any exception or error along the
 * way is turned into STATUS_ERROR.
 */
package com.obnetia.pos.imposition.output;

import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.ImpositionStatus;
import com.obnetia.pos.imposition.Layout;
import com.obnetia.pos.imposition.Mark;
import com.obnetia.pos.imposition.Page;
import com.obnetia.pos.imposition.Signature;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ICFOutput implements ImpositionOutputWriter {

    /**
     * Prepended to every key line, so each line reads "%SCImpKey: value".
     */
    private static final String k_prefix = "%SCImp";

    /**
     * Shared by all length values, so the output uses '.' as the decimal separator whatever the
     * default locale is.
     */
    private final DecimalFormat k_format;
    /**
     * Holds the whole file. It is reused across calls, so fillImpOutput empties it before
     * building.
     */
    private final StringBuffer ICFOutputBuffer = new StringBuffer();

    public ICFOutput() {
        //set the decimal separator to "."
        k_format = (DecimalFormat)DecimalFormat.getInstance();
        // getDecimalFormatSymbols returns a copy, so the changed symbols must be set back on the
        // format.
        DecimalFormatSymbols fs = k_format.getDecimalFormatSymbols();
        fs.setDecimalSeparator('.');
        // With the pattern applied below there is at least one integer digit, no grouping and one
        // to six fraction digits: 3 gives "3.0", 12.5 gives "12.5" and 0.1234567 rounds to
        // "0.123457".
        k_format.setDecimalFormatSymbols(fs);
        //set the pattern of the k_format , so no number will be more than
        //6 digit after the decimal.
        //the number will be rounded if it has more than 6 digits.
        k_format.applyPattern("#####0.0#####");
    }

    /**
     * Create "paramName: value" key-value pair and append to the output string.
     *
     * @param paramName the key
     * @param value the value
     */
    protected void addInfo(String paramName, String value) {
        // For example, addInfo("Units", "AdobePoints") appends "%SCImpUnits: AdobePoints\n".
        ICFOutputBuffer.append(k_prefix + paramName + ": " + value + "\n");
    }

    /**
     * Writes a bare marker with no colon, such as "%SCImpEndJob".
     */
    protected void addInfo(String paramName) {
        ICFOutputBuffer.append(k_prefix + paramName  + "\n");
    }
    
    public ImpositionStatus fillImpOutput(Layout l) {
        try
        {
            // Without this, a second call on the same instance would write the previous layout's
            // text again.
            if (ICFOutputBuffer.length()>0)
            ICFOutputBuffer.delete(0, ICFOutputBuffer.length());
            // The order of these calls fixes the section order in the file: general info, then
            // signatures, then the end marker.
            fillGeneralInfo(l);
            fillSignatures(l);
            addInfo("EndICFComments");
            // writeToFile rethrows a failed write unchecked, so it is reported as STATUS_ERROR
            // below.
            writeToFile(l.getOutputPath());
            return ImpositionStatus.STATUS_OK;
        }
        catch (Throwable e)
        {
            // The stack trace is the only record of the failure, and the buffer may be left
            // holding partial content.
            e.printStackTrace();
            return ImpositionStatus.STATUS_ERROR;
        }
    }


    private void fillGeneralInfo(Layout l) {
        // The first line is written without the prefix.
        ICFOutputBuffer.append("%!PS-Adobe-3.0\n");
        addInfo("Title", l.getTitle());
        addInfo("FileType", "Imposition Control File");
        addInfo("Creator", "Creo Imposition Package");
        // Uses today's date in month/day/year form.
        String dateStr = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        addInfo("CreationDate", dateStr);
        addInfo("Version", "ICF-1.0");
        addInfo("WorkFlow", "Ripro");
        addInfo("Units", "AdobePoints");
        addInfo("Comment", "");
        addInfo("EndComments");
        addInfo("BeginJob", l.getTitle());
        // The range runs from 1 to the signature count: 3 signatures give "1 3".
        addInfo("JobSignaturesRange", "1 " + String.valueOf(l.getSignatures().length));
        addInfo("JobEltezoRUnitsCount", String.valueOf(l.getJobEltezoRUnitsCount()));
        addInfo("JobPSRUnitsCount", "0");
        // For example, a 210 mm width becomes 595.2755886 points and is written as "595.275589".
        String[] trim = new String[] {k_format.format(mmTopointUnits(l.getJobTrimSizeWidth())), k_format.format(mmTopointUnits(l.getJobTrimSizeHeight()))};
        addInfo("JobTrimSize", trim[0] + " " + trim[1]);
        addInfo("JobPunchCompensation", "False");
        addInfo("DefaultPagesLocation", "dataVolumes:");
        addInfo("JobTiling", "False");
        addInfo("JobVirtualTiling", "False");
        addInfo("JobMediaParameters", "Up False");
        CollectionType ct = l.getCollectionType();
        // STEPREPEAT also maps to "PerfectBound". Any other type gives an empty string, so the
        // line reads "JobBindingStyle:  false".
        String bindingStyle = ct==CollectionType.PERFECT? "PerfectBound":(ct==CollectionType.SADDLE? "SaddleStitch":(ct==CollectionType.STEPREPEAT? "PerfectBound":""));
        addInfo("JobBindingStyle", bindingStyle + " false");
        addInfo("OutputDeviceType", "Dolev800");
        addInfo("OutputDeviceLogicalName", "Eltezo Dolev 800 (ICF)");
        addInfo("JobReaderSpreadOption", "None");
        addInfo("EndJob");
    }

    private void fillSignatures(Layout l) {
        // Signatures are numbered from 1 in the output, so index 0 is written as "Signature: 1".
        for (int sigNum=0; sigNum < l.getSignatures().length; sigNum++) {
            Signature aSig = l.getSignatures()[sigNum];
            addInfo("Signature", String.valueOf (sigNum+1));
            addInfo("Web", String.valueOf(0));
            //Convert CollectionType to Sheetwise or Perfector
            //Sheetwise: Step and Repeat printing
            //Perfector: duplex printing
            CollectionType collation = l.getCollectionType();
            // Only STEPREPEAT becomes "sheetwise". Every other collection type becomes
            // "perfector".
            if (collation == CollectionType.STEPREPEAT) {
                addInfo("WebWorkStyle", "sheetwise"); 
            } else {
                addInfo("WebWorkStyle", "perfector");
            }
            addInfo("EndWeb");
            // Each signature's flats follow directly after its web block.
            fillFlats(l, sigNum, aSig);
        }
    }

    private void fillFlats(Layout l, int sigNum, Signature aSig) {
        for (int j=0; j < aSig.getFlats().length; j++) {
            // The first flat is labelled Front and every later flat is labelled Back.
            addInfo("BeginFlat", (j==0?"Front":"Back"));

            double[] size = l.getPaperSize();
            // The paper size comes from the layout, so it is the same for every flat.
            addInfo("PressPaperSize", k_format.format(mmTopointUnits(size[0])) + " " + k_format.format(mmTopointUnits(size[1])));
            addInfo("FlatRUnitsRows", String.valueOf(aSig.getFlats()[j].getRowNum()));
            addInfo("FlatRUnitsColumns", String.valueOf(aSig.getFlats()[j].getColNum()));
            //only support 1 sheet/flat per flat
            addInfo("FlatSheetsRows", String.valueOf(1));
            addInfo("FlatSheetsColumns", String.valueOf(1));
            addInfo("EndFlat");
            // Within each flat the sheet block comes first, then the pages, then the marks.
            fillSheet(l, aSig, j);

            fillPage(l, sigNum, aSig, j);
            fillMark(aSig, j);
        }
    }

    private void fillMark(Signature aSig, int j) {
        Mark[] marks = aSig.getFlats()[j].getMarks();
        // A null marks array writes no mark blocks for this flat.
        if (marks != null) {
            for (int i=0; i<marks.length; ++i) {
                addInfo("BeginMark", marks[i].getName());
                addInfo("MarkType", marks[i].getType());
                addInfo("MarkOrientation", marks[i].getOrientation().toString());
                double[] markSize = marks[i].getSize();
                addInfo("MarkOffset", k_format.format(mmTopointUnits(marks[i].getOffsetX())) + " " + k_format.format(mmTopointUnits(marks[i].getOffsetY())));
                addInfo("MarkSize", k_format.format(mmTopointUnits(markSize[0])) + " " + k_format.format(mmTopointUnits(markSize[1])));
                addInfo("MarkSeparationBlack", "100");
                addInfo("EndMark");
            }
        }
    }

    private void fillPage(Layout l, int sigNum, Signature aSig, int j) {
        Page[][] pages = aSig.getFlats()[j].getPages();
        // The loops run to the flat's row and column counts, not to the array lengths, so pages
        // must have at least that many rows and columns.
        int pr = aSig.getFlats()[j].getRowNum();
        int pc = aSig.getFlats()[j].getColNum();
        for (int r=0; r<pr; r++) {
            for (int c=0; c<pc; c++) {
                // A null cell writes no RUnit block.
                if (pages[r][c] == null) //skip blank page
                    continue;
                addInfo("BeginRUnit", String.valueOf(pages[r][c].getPageNum()));
                addInfo("RUnitType", pages[r][c].getPageType());
                // The column is written before the row, and both are 1-based: r=0, c=2 gives "3
                // 1".
                addInfo("RUnitFlatIndex", (c+1) + " " + (r+1));
                addInfo("RUnitSpreadPart", "Single");
                addInfo("RUnitOrientation", pages[r][c].getOrientation().toString());
                double[] pgOffset = pages[r][c].getPgOffset();
                addInfo("RUnitTrimOffset", k_format.format(mmTopointUnits(pgOffset[0])) + " " + k_format.format(mmTopointUnits(pgOffset[1])));
                double[] trim = pages[r][c].getTrim();
                addInfo("RUnitTrimSize", k_format.format(mmTopointUnits(trim[0])) + " " + k_format.format(mmTopointUnits(trim[1])));
                double[] clipOffset = pages[r][c].getClipOffset();
                // The clip offset is written relative to the trim offset: a clip of 12 mm and a
                // trim of 10 mm give 2 mm, written as "5.669291".
                addInfo("RUnitClipOffsetFromTrim", k_format.format(mmTopointUnits(clipOffset[0]-pgOffset[0])) + " " + k_format.format(mmTopointUnits(clipOffset[1]-pgOffset[1])));
                double[] clipSize = pages[r][c].getClipSize();
                addInfo("RUnitClipSize", k_format.format(mmTopointUnits(clipSize[0])) + " " + k_format.format(mmTopointUnits(clipSize[1])));
                addInfo("RUnitBottling", "0 0 0");
                addInfo("RUnitCenter", "True");
                // The file name is built from the page number: page 7 gives "dataVolumes:: P7".
                addInfo("RUnitFileName", "dataVolumes:: P" + pages[r][c].getPageNum());
                addInfo("RUnitFileType", "Brisque");
                addInfo("EndRUnit");
                } 
        }
    }

    private void fillSheet(Layout l, Signature aSig, int j) {
        //only support 1 sheet per flat
        addInfo("BeginSheet", "1 1");
        addInfo("SheetMediaParameters", "Up False");
        addInfo("SheetOffsetFromPaper", "0 0");
        double[] size = l.getPaperSize();
        //add one extra point bigger then original paper size
        double[] roundSize = new double[]   {Math.ceil(mmTopointUnits(size[0]))+1, Math.ceil(mmTopointUnits(size[1]))+1};
        String[] strSize = new String[]{k_format.format(roundSize[0]),k_format.format(roundSize[1])};
        addInfo("SheetSize", strSize[0] + " " + strSize[1]);
        addInfo("SheetMediaSize", strSize[0] + " " + strSize[1]);
        addInfo("SheetExposeOffsetFromPaper", "0 0");
        addInfo("SheetOrientation", "Up");
        addInfo("EndSheet");
    }

    /**
     * Millimetres to points, using 72 points per 25.4 mm, which is about 2.83464566.
     */
    private double mmTopointUnits(double value)
    {
        return value * 2.83464566;
    }

    protected void writeToFile(String outputPath)
    {
        try
        {
            // FileWriter replaces any existing file at the path and encodes with the platform
            // default charset.
            BufferedWriter out = new BufferedWriter (new FileWriter(outputPath));
            out.write(ICFOutputBuffer.toString());
            out.close();
        }
        catch (IOException e)
        {
            // Wrapping the IOException in an unchecked exception lets the method go without a
            // throws clause.
            throw new RuntimeException(e);
        }
    }
}
