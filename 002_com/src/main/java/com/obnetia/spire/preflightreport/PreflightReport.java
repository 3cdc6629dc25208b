/*
 * Contract for a preflight report window: open it for a job, then expose each section (fonts,
 * HiRes, spot colors, exceptions) as an extractable or printable table, report whether each
 * section is defined, and return a section message selected by one of the type codes below.
 */
package com.obnetia.spire.preflightreport;

import com.obnetia.spire.javabase.txtextractutils.ExtractableElement;
import com.obnetia.spire.javabase.txtextractutils.ExtractableTable;
import com.obnetia.spire.printingutils.PrintableLine;
import com.obnetia.spire.printingutils.PrintableTable;

public interface PreflightReport
{
	
    /**
     * Type codes for getExtractableMessage and getPrintableMessage.
     */
    int FONTS_TYPE = 0;
    int HIRES_TYPE = 1;
    int SPOT_COLORS_TYPE = 2;
    int EXCEPTIONS_TYPE = 3;
    
    void setVisible(String jobTicketPath, String jobName);

    ExtractableTable getExtractableFontsTable();
    ExtractableTable getExtractableHiResTable();
    ExtractableTable getExtractableSpotColorsTable();
    ExtractableTable getExtractableExceptionsTable();
    
    ExtractableElement getExtractableMessage(int type);

    PrintableTable getPrintableFontsTable();
    PrintableTable getPrintableHiResTable();
    PrintableTable getPrintableSpotColorsTable();
    PrintableTable getPrintableExceptionsTable();
    
    PrintableLine getPrintableMessage(int type);

    boolean isFontsDefined();
    boolean isHiResDefined();
    boolean isSpotColorsDefined();
    boolean isExceptionsDefined();
}
