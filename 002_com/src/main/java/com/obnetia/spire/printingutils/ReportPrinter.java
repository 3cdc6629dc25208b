/*
 * Prints a report in two ways: as a Printable page renderer, and by handing the report to a
 * separate Java process. run() serializes the title, a formatter code and the printables to a file
 * under CLIENT_PATH and starts ReportPrintingUtil in a child JVM. It then blocks the owning dialog
 * behind its glass pane until a watcher thread sees the child exit. For on-screen printing, the
 * first print() call lays out every element into pages and rows, and later calls draw only the
 * rows assigned to the requested page.
 */
package com.obnetia.spire.printingutils;

import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.printingutils.format.DefaultPageFormatter;
import com.obnetia.spire.printingutils.format.GrayRoundFormatter;
import com.obnetia.spire.printingutils.format.ReportPageFormatter;
import com.obnetia.spire.spireutils.utils.StartupManager;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.geom.Line2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;

public class ReportPrinter implements Printable, Runnable {

	/**
	 * Returned by print() for every page index that the layout produced.
	 */
	private int DONE = Printable.PAGE_EXISTS;

	private ArrayList 				elements 			= new ArrayList();
	private ReportPageFormatter 	page_formatter 		= null;
	private String					report_name			= "";
	/**
	 * Index of the last page used by the layout, starting at 0; print() compares the requested
	 * page against it.
	 */
	private int						pages_count;
	private Rectangle				report_area;
	private	int						current_print_pos;
	private Color					text_color			= Color.black;
	private Color					separator_color		= new Color(230,231,232);
	private int						left_end;
	private int						right_end;
	private int						top_end;
	private int						bottom_end;
	private boolean					preprocessing_done	= false;
	private int						pages				= 0;
	private int						pages_counter		= 0;
	private int						page_number			= 0;
	private	BasicStroke 			header_separator_stroke = new BasicStroke(2.0f);
	/** Локализация */
	private static					ResourceBundle res;
	private SerializablePrintablesArray	spa;
	/**
	 * These codes match what getFormatter() writes into the serialized file: 1 for
	 * GrayRoundFormatter, 0 for anything else.
	 */
	private final int 					DEFAULT_PAGE_FORMATTER 	= 0;
	private final int 					GRAY_ROUND_FORMATTER 	= 1;
	private File							printFile;
	private FileOutputStream 				outStream;
	private ObjectOutputStream 				objStream;
//	for block
	private GlassPaneHandler glass_handler = new GlassPaneHandler();
	private JDialog report;
	private int close_operation = -1;
//	for focus
	private int pId;
	/**
	 * Kept in a field so the watcher thread can remove the same instance it added.
	 */
	private PrintWindowFocusListener lst =  new PrintWindowFocusListener();
	private Component glass;


	class PrintWindowFocusListener implements WindowFocusListener{
		/**
		 * On any focus change of the dialog, the child process window is raised again after a
		 * short pause, so the dialog cannot stay in front of it.
		 */
		public void windowGainedFocus(WindowEvent e){
			try{
				Thread.sleep(200);
			} catch (Exception ex){
				
			}
			StartupManager.BringToFront(pId);
		}
		public void windowLostFocus(WindowEvent e){
			try{
				Thread.sleep(200);
			} catch (Exception ex){
				
			}
			StartupManager.BringToFront(pId);
		}
	}

	static {
		java.util.Locale locale = java.util.Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.printingutils.lang.PrintingUtilsRes", locale);
	}
	/**
	 * The printables are wrapped in SerializablePrintablesArray so run() can write them with an
	 * ObjectOutputStream; DefaultPageFormatter applies until setPageFormatter is called.
	 */
	public ReportPrinter(PrintablesArray	printables, JDialog report){
		page_formatter 	= new DefaultPageFormatter();
		spa = new SerializablePrintablesArray(printables);

	    this.report = report;
	}
	public void setTitle(String name){
		report_name = name;
	}
	public void setPageFormatter(ReportPageFormatter formatter){
		page_formatter = formatter;
	}


	/**
	 * Runs on the thread started by printReport(). Any failure is printed to stderr and the dialog
	 * stays unblocked.
	 */
	public void run(){
		try {
			Properties p = ReadEnv.getEnvVars();
			String clientPath = p.getProperty("CLIENT_PATH");
			printFile = new File(clientPath	+"\\" +"ReportPrinter");
			outStream = new FileOutputStream(printFile);
			objStream = new ObjectOutputStream(outStream);

			// The write order (title, formatter code, printables) is the order in which the reader
			// process must read them back.
			objStream.writeObject(report_name);
			objStream.writeInt(getFormatter());
			objStream.writeObject(spa);
			objStream.flush();
			objStream.close();
			outStream.flush();
			outStream.close();

			// The child JVM's classpath lists both jars under CLIENT_PATH, separated with
			// semicolons.
			String classpath = "-classpath "+clientPath+"\\Jars\\SImages.jar;"+clientPath+"\\Jars\\ReportPrintingUtil.jar;";
			String application = "com.obnetia.spire.printingutils.ReportPrintingUtil";

			pId = StartupManager.StartProcess(clientPath + "\\JRE1.4\\bin\\javaw.exe", classpath+" "+application);

			// The glass pane and the original close operation are captured before blocking, so the
			// watcher thread can restore both.
			glass = report.getGlassPane();
			close_operation = report.getDefaultCloseOperation();
			blockDialog();
			Thread t = new Thread()
			{
				public void run(){
					while(true)
					{
						try{
							Thread.sleep(100);
							// Polls every 100 ms. Once the child process is gone, it undoes
							// everything done below: focus listener, glass pane and close
							// operation. It also deletes the hand-off file. Exceptions are
							// swallowed and polling continues.
							if ( !StartupManager.IsProcessExists(pId))
							{
								report.removeWindowFocusListener(lst);
								unblockDialog();
								report.setDefaultCloseOperation(close_operation);
								printFile.delete();
								return;
							}
						}catch (Exception ex)
						{
						}
					}
				}
			};
			// The dialog cannot be closed while the child process runs.
			report.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			report.addWindowFocusListener(lst);
			t.start();
		}
		catch(IOException e)
		{
			System.err.println("IOException occured.");
			e.printStackTrace();
        }catch(Throwable t)
		{
			t.printStackTrace();
		}
	}
// for block
    private void blockDialog(){
		// The visible glass pane covers the dialog, so mouse presses land on glass_handler instead
		// of the controls.
		glass.addMouseListener(glass_handler);
		glass.setVisible(true);
    }
    private void unblockDialog(){
		glass.removeMouseListener(glass_handler);
		glass.setVisible(false);
    }
	private int getFormatter(){
		if ( page_formatter instanceof GrayRoundFormatter )
			return 1;
		else
			return 0;
	}
	/**
	 * Starts run() on a new thread, so the caller returns at once.
	 */
	public void printReport(){
		Thread t = new Thread(this);
		t.start();
	}
	public int print(Graphics g,
				PageFormat pf, int pageNumber)
	{
		// Layout depends on the PageFormat and a Graphics for measuring, so it happens on the
		// first print() call only and is reused for later pages.
		if (!preprocessing_done)
		{
			report_area = getReportArea(pf, page_formatter);
			doPreprocessing(g);
			preprocessing_done = true;
		}
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Example: if layout placed content on pages 0 and 1, page_number is 1, so a request for
		// page 2 gets NO_SUCH_PAGE and printing stops.
		if (pageNumber > page_number)
			return NO_SUCH_PAGE;

		page_formatter.drawReportPage(g2, pf,report_name, pageNumber);
		drawContent(g2, pageNumber);
		return DONE;
	}
	/**
	 * Relies on the page indexes set by calculateLayout rising through the elements. Rows on
	 * earlier pages are skipped, and the first row on a later page ends the whole page.
	 */
	private void drawContent(Graphics2D g, int page_number)
	{
		boolean page_finished = false;
		current_print_pos = (int)report_area.getY() + 30;
		for (int i=0;i<elements.size() && !page_finished;i++)
		{
			ProcessedElement el = (ProcessedElement)elements.get(i);
			if (el instanceof ProcessedLine)
			{
				ProcessedLine line = (ProcessedLine)el;
				g.setPaint(text_color);
				g.setFont(PrintingConstants.getFont(line.getLineStyle()));
				String[] rows = line.getRows();
				for (int j=0;j<rows.length;j++)
				{
					int p_n = line.getPageIndex(j);
					if (p_n < page_number)
						continue;
					if (p_n > page_number)
					{
						page_finished = true;
						break;
					}
					g.drawString(rows[j],left_end,line.getPrintPosition(j));
				}
			}
			else if (el instanceof ProcessedTable)
			{
				ProcessedTable table = (ProcessedTable)el;
				boolean last_line = false;
				boolean separated = table.isSeparated();
				g.setPaint(text_color);
				for (int m=0;m<table.getRowsCount();m++)
				{
					PrintableRow row = table.getPrintableRow(m);
					double separator_pos = 0;
					for (int n=0;n<row.getLinesCount();n++)
					{
						int p_n = row.getPageIndex(n);
						if (p_n < page_number)
							continue;
						if (p_n > page_number)
						{
							page_finished = true;
							break;
						}
						// Cells are drawn left to right. Each column starts at left_end plus the
						// summed widths of the columns before it.
						double sum = 0;
						for (int b=0;b<table.getColumnsCount();b++){
							g.setFont(PrintingConstants.getFont(row.getLineStyle(b)));
							String text = row.getCell(b)[n];
							// The separator is drawn 5 units below the baseline of the row's last
							// drawn line.
							separator_pos = row.getPrintPosition(n) + 5;
							g.drawString(text,(int)(left_end+sum),row.getPrintPosition(n));
							sum += table.getColumnWidth(b);
						}
						if (n == row.getLinesCount() - 1)
							last_line = true;
						else
							last_line = false;
					}
					if (page_finished)
						break;
					// A header row gets a 2-unit-wide line under it; other rows get a light grey
					// line only if the table is separated.
					if (row.isHeader() && last_line)
					{
						g.setPaint(text_color);
						Stroke original = g.getStroke();
						g.setStroke(header_separator_stroke);
						g.draw(new Line2D.Double(left_end,(int)separator_pos,right_end-3,(int)separator_pos));
						g.setStroke(original);
						g.setPaint(text_color);
					}
					else
					if (separated && last_line)
					{
						g.setPaint(separator_color);
						g.draw(new Line2D.Double(left_end,(int)separator_pos,right_end-3,(int)separator_pos));
						g.setPaint(text_color);
					}
				}
			}
		}
	}
	/**
	 * Insets the drawable area by 5 units at the sides, 30 at the top and 10 at the bottom. Every
	 * element is preformatted to that width before any layout, because layout needs the final
	 * number of rows.
	 */
	private void doPreprocessing(Graphics g){
		left_end = (int)(report_area.getX() + 5);
		right_end = (int)(report_area.getX() + report_area.getWidth() - 5);
		top_end = (int)report_area.getY() + 30;
		bottom_end = (int)(report_area.getY() + report_area.getHeight() - 10);
		int area_width = right_end - left_end;
		for (int i=0;i<elements.size();i++){
			ProcessedElement el = (ProcessedElement)elements.get(i);
			el.doPreformatting(area_width,g);
		}

		// Elements are laid out in list order, each continuing from the position and page where
		// the previous one ended.
		current_print_pos = (int)report_area.getY() + 30;
		for (int i=0;i<elements.size();i++){
			ProcessedElement el = (ProcessedElement)elements.get(i);
			if (el instanceof ProcessedLine)
				page_number = calculateLayout((ProcessedLine)el,page_number);
			else if (el instanceof ProcessedTable)
				page_number = calculateLayout((ProcessedTable)el,page_number);
		}
	}
	/**
	 * Each element starts 10 units below the previous one, and each row takes 15. A row is moved
	 * to the top of the next page only when the current position is already past bottom_end.
	 * Example: with the top at 130 and bottom_end at 160, rows land at 140 and 155; the next row
	 * would start at 170, past 160, so it goes to 130 on the next page.
	 */
	private int calculateLayout(ProcessedLine line,int page_n){
		int p = page_n;
		String[] parts = line.getRows();
		current_print_pos += 10;
		for (int i=0;i<parts.length;i++){
			if (current_print_pos > bottom_end)
			{
				p++;
				current_print_pos = (int)report_area.getY() + 30;
				line.setPageIndex(i,p);
				line.setPrintPosition(i,current_print_pos);
				current_print_pos += 15;
			}
			else
			{
				line.setPageIndex(i,p);
				line.setPrintPosition(i,current_print_pos);
				current_print_pos += 15;
			}
		}
		return p;
	}
	/**
	 * Same paging as for a line, with 10 more units of space before each table row. All text lines
	 * of a row share one position, and a row may be split across pages.
	 */
	private int calculateLayout(ProcessedTable table,int page_n)
	{
		int p = page_n;
		current_print_pos += 10;
		for (int i=0;i<table.getRowsCount();i++)
		{
			PrintableRow row = table.getPrintableRow(i);
			int lines = row.getLinesCount();
			current_print_pos += 10;
			for (int j=0;j<lines;j++)
			{
				if (current_print_pos > bottom_end)
				{
					p++;
					current_print_pos = (int)report_area.getY() + 30;
					row.setPageIndex(j,p);
					row.setPrintPosition(j,current_print_pos);
					current_print_pos += 15;
				}
				else
				{
					row.setPageIndex(j,p);
					row.setPrintPosition(j,current_print_pos);
					current_print_pos += 15;
				}
			}

		}
		return p;
	}
	private Rectangle getReportArea(PageFormat page,ReportPageFormatter page_formatter)
	{
		Rectangle rect = new Rectangle();
		double dx = 		page.getImageableX();
		double dy = 		page.getImageableY();
		double w = 		page.getWidth();
		double h = 		page.getHeight();
		// The area starts 1 unit right of the imageable x and below the formatter's header.
		rect.setLocation((int)(dx + 1), (int)(dy + page_formatter.getHeaderHeight()));
		// Height removes the top and bottom imageable margins, the header, the logos and two logo
		// margins. Width removes the left margin twice, e.g. a page 612 wide with x 36 gives 540.
		int height = (int)(h - dy - dy - page_formatter.getHeaderHeight() - page_formatter.getLogosHeight() - 2*page_formatter.getLogosMargin());
		int width = (int)(w - dx - dx);
		rect.setSize(width,height);
		return rect;
	}

    private class GlassPaneHandler implements MouseListener{
        /**
         * Beeps on a press while the dialog is blocked. The other events are ignored.
         */
        public void mousePressed(MouseEvent ev){
			Toolkit.getDefaultToolkit().beep();
        }
        public void mouseReleased(MouseEvent ev){

		}
        public void mouseEntered(MouseEvent ev){

		}
        public void mouseExited(MouseEvent ev){

		}
		public void mouseClicked(MouseEvent ev){

		}
    }

}
