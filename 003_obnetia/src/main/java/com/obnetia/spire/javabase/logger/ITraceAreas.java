package com.obnetia.spire.javabase.logger;

/**
 * ITraceAreas.<br>
 * <br>This interface includes the names of the trace areas
 */
public interface ITraceAreas {
	/**
	 * Trace area names, used as logger names when logging per area.
	 */
	public static final String RESOURCE_CENTER 	= "ResourceCenter";
	public static final String JobTicket 	= "JobTicket";
    public static final String JOB_TICKET_VIEWER = "JobTicketViewer";
    public static final String PRINTER_MONITOR = "PrinterMonitor";
	public static final String ADMINISTRATION = "Administration";
}
