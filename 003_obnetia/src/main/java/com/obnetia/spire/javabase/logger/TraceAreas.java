/*
 * Fixed set of trace area names held as constants behind a private constructor; toString returns
 * the name, which SLogManager.getLogger(TraceAreas) uses as the logger key and as the prefix of
 * its per-area properties.
 */
package com.obnetia.spire.javabase.logger;

public class TraceAreas 
{
    private final String name;
    
    private TraceAreas(String s)
    {
        name = s;
    }

    public String toString() 
    {
        return name;
    }

    public static final TraceAreas RESOURCE_CENTER = new TraceAreas("ResourceCenter");
    public static final TraceAreas JobTicket = new TraceAreas("JobTicket");
    public static final TraceAreas JOB_TICKET_VIEWER = new TraceAreas("JobTicketViewer");
    public static final TraceAreas PRINTER_MONITOR = new TraceAreas("PrinterMonitor");
    public static final TraceAreas ADMINISTRATION = new TraceAreas("Administration");
}
