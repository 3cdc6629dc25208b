/*
 * Prints a report in two ways. printReport runs this object on a new thread. That thread writes
 * the title, a formatter code and the serializable element list to a file, then starts a separate
 * Java process to print them. It blocks the owning dialog behind its glass pane and polls until
 * that process exits. The Printable path instead lays out ProcessedLine and ProcessedTable
 * elements on the first print call, giving each text row a page and a y position. It then draws
 * only the rows that belong to the requested page. Layout state such as current_print_pos and
 * page_number is shared across calls, so layout happens once per instance.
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
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;

public class ReportPrinter implements Printable, Runnable {
    
    /**
     * Localized resources, loaded once per class for the default locale.
     */
    private static ResourceBundle res;
    
    private int DONE = 0;
    private ArrayList elements = new ArrayList();
    private ReportPageFormatter page_formatter = null;
    private String report_name = "";
    private int pages_count;
    private Rectangle report_area;
    private int current_print_pos;
    private Color text_color = Color.black;
    private Color separator_color = new Color(230, 231, 232);
    private int left_end, right_end, top_end, bottom_end;
    private boolean preprocessing_done = false;
    /**
     * After layout, page_number holds the highest zero-based page index, and print accepts pages
     * up to and including it.
     */
    private int pages = 0, pages_counter = 0, page_number = 0;
    private BasicStroke header_separator_stroke = new BasicStroke(2.0f);
    /**
     * Snapshot of the printables taken at construction; run writes this object to the file.
     */
    private SerializablePrintablesArray spa;
    
    /**
     * Codes written to the file to tell the printing process which page formatter to use; see
     * getFormatter.
     */
    private final int DEFAULT_PAGE_FORMATTER = 0, GRAY_ROUND_FORMATTER = 1;
    private File printFile;
    private FileOutputStream outStream;
    private ObjectOutputStream objStream;
    private GlassPaneHandler glass_handler = new GlassPaneHandler();
    private JDialog report;
    /**
     * The dialog's own close operation, restored when the printing process exits. It stays -1
     * until run records it.
     */
    private int close_operation = -1;
    private int pId;
    private PrintWindowFocusListener lst = new PrintWindowFocusListener();
    private Component glass;

    static {
        Locale locale = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.printingutils.lang.PrintingUtilsRes", locale);
    }
    
    public ReportPrinter(PrintablesArray printables, JDialog report) {
        page_formatter = new DefaultPageFormatter();
        spa = new SerializablePrintablesArray(printables);
        this.report = report;
    }
    
    public void setTitle(String name) {
        this.report_name = name;
    }
    
    public void setPageFormatter(ReportPageFormatter formatter) {
        this.page_formatter = formatter;
    }
    
    /**
     * The file holds the title object, then the formatter int, then the element array, and the
     * reader must consume them in that order. Paths are built from the CLIENT_PATH environment
     * property with backslash separators.
     */
    public void run() {
        try {
            Properties p = ReadEnv.getEnvVars();
            String clientPath = p.getProperty("CLIENT_PATH");
            printFile = new File(clientPath + "\\ReportPrinter");
            outStream = new FileOutputStream(printFile);
            objStream = new ObjectOutputStream(outStream);
            objStream.writeObject(report_name);
            objStream.writeInt(getFormatter());
            objStream.writeObject(spa);
            objStream.flush();
            objStream.close();
            outStream.flush();
            outStream.close();
            
            String classpath = "-classpath " + clientPath + "\\Jars\\SImages.jar;" +
                clientPath + "\\Jars\\ReportPrintingUtil.jar;";
            String application = "com.obnetia.spire.printingutils.ReportPrintingUtil";
            // Starts the printing process with the client's bundled runtime and a classpath of two
            // jars. Its id is kept for the existence checks and the focus calls.
            pId = StartupManager.StartProcess(clientPath + "\\JRE1.4\\bin\\javaw.exe",
                classpath + " " + application);
            // Dialog state is captured before blocking so the watcher thread can restore it.
            glass = report.getGlassPane();
            close_operation = report.getDefaultCloseOperation();
            blockDialog();
            // Waits until the printing process exits, then releases the dialog and removes the data file
            Thread t = new Thread() {
                // Polls every 100 ms. Exceptions from sleep or from the process check are ignored,
                // and polling continues.
                public void run() {
                    while (true) {
                        try {
			    Thread.sleep(100);
			    if (!StartupManager.IsProcessExists(pId)) {
			        // Cleanup order: stop pulling the print window forward, release the glass
			        // pane, restore the close action, then delete the transfer file.
			        report.removeWindowFocusListener(lst);
				unblockDialog();
			        report.setDefaultCloseOperation(close_operation);
				printFile.delete();
			        break;
			    }
                        } catch (Exception ex) { }
                    }
                }
            };
	    // These are set before the watcher starts, so the dialog cannot be closed while the print
	    // process runs. Meanwhile the focus listener keeps the print window in front.
	    report.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	    report.addWindowFocusListener(lst);
            t.start();
        } catch (IOException e) {
            System.err.println("IOException occured.");
            e.printStackTrace();
        } catch (Throwable t) {
	    t.printStackTrace();
	}
    }
 
    /**
     * Whenever the blocked dialog gains or loses focus, this waits 200 ms on the event thread and
     * then brings the printing process's window to the front.
     */
    class PrintWindowFocusListener implements WindowFocusListener {
        public void windowGainedFocus(WindowEvent ex) {
            try {
		Thread.sleep(200);
	    } catch (Exception e) {
	    }
	    StartupManager.BringToFront(pId);
        }
	
	public void windowLostFocus(WindowEvent ex) {
            try {
		Thread.sleep(200);
	    } catch (Exception e) {
	    }
	    StartupManager.BringToFront(pId);
        }
    }
    
    /**
     * A visible glass pane with a listener attached takes the dialog's mouse input; presses only
     * beep.
     */
    private void blockDialog() {
        glass.addMouseListener(glass_handler);
        glass.setVisible(true);
    }
    
    private void unblockDialog() {
        glass.removeMouseListener(glass_handler);
	glass.setVisible(false);
    }
    
    /**
     * Only a GrayRoundFormatter maps to its own code. Every other formatter is sent as
     * DEFAULT_PAGE_FORMATTER.
     */
    private int getFormatter() {
        if (page_formatter instanceof GrayRoundFormatter) {
            return GRAY_ROUND_FORMATTER;
        }
        return DEFAULT_PAGE_FORMATTER;
    }
    
    public void printReport() {
        Thread t = new Thread(this);
        t.start();
    }


    /**
     * Layout runs on the first call, using that call's PageFormat and Graphics for the whole
     * report; later calls reuse it even if their format differs. index is zero-based, and any page
     * past page_number returns NO_SUCH_PAGE.
     */
    public int print(Graphics g, PageFormat format, int index) {

        if (!preprocessing_done) {
            report_area = getReportArea(format, page_formatter);
            doPreprocessing(g);
            preprocessing_done = true;
        }

        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (index > page_number) {
            return NO_SUCH_PAGE;
        }
        // The formatter draws the page decoration first, and the content is drawn on top of it.
        page_formatter.drawReportPage(g2, format, report_name, index);
        drawContent(g2, index);
        return PAGE_EXISTS;
    }
   
    /**
     * Walks the elements in order and draws only rows whose stored page index equals page_number.
     * Rows from earlier pages are skipped, and the first row found for a later page ends the walk.
     * This works because layout assigns page indexes that never decrease.
     */
    private void drawContent(Graphics2D g, int page_number) {
        boolean page_finished = false;
        current_print_pos = (int)report_area.getY() + 30;
        for (int i = 0; i < elements.size() && !page_finished; i++) {
            ProcessedElement el = (ProcessedElement)elements.get(i);
            if (el instanceof ProcessedLine) {
                ProcessedLine line = (ProcessedLine)el;
                                        
                g.setPaint(text_color);
                g.setFont(PrintingConstants.getFont(line.getLineStyle()));
                
                String[] rows = line.getRows();
                for (int j = 0; j < rows.length; j++) {
                    int p_n = line.getPageIndex(j);
                    if (p_n >= page_number) {
                        if (p_n > page_number) {
                            page_finished = true;
                            break;
                        }
                        g.drawString(rows[j], left_end, line.getPrintPosition(j));
                    }
                }
            } else if (el instanceof ProcessedTable) {
                ProcessedTable table = (ProcessedTable)el;
                
                boolean last_line = false;
                boolean separated = table.isSeparated();
                g.setPaint(text_color);
                for (int m = 0; m < table.getRowsCount(); m++) {
                    PrintableRow row = table.getPrintableRow(m);
                    // Holds the last drawn line's baseline plus 5, so the rule under a row sits
                    // just below its text.
                    double separator_pos = 0;
                    for (int n = 0; n < row.getLinesCount(); n++) {
                        int p_n = row.getPageIndex(n);
                        if (p_n >= page_number) {
                            if (p_n > page_number) {
                                page_finished = true;
                                break;
                            }
                            double sum = 0;
                            // Each column starts at left_end plus the summed widths of the columns
                            // before it. Reading line n from every cell needs each cell to have at
                            // least getLinesCount lines.
                            for (int b = 0; b < table.getColumnsCount(); b++) {
                                g.setFont(PrintingConstants.getFont(row.getLineStyle(b)));
                                String text = ((String[])row.getCell(b))[n];
                                separator_pos = row.getPrintPosition(n) + 5;
                                g.drawString(text, (int)(left_end + sum), row.getPrintPosition(n));
                                sum += table.getColumnWidth(b);
                            }
                            // last_line records whether this row's final line fell on this page,
                            // and it decides whether a separator is drawn.
                            if (n == row.getLinesCount() - 1) {
                                last_line = true;
                            } else {
                                last_line = false;
                            }
                        }
                    }
                    if (page_finished) {
                        break;
                    }
                    // A header row gets a thick rule in the text color. Other rows get a light
                    // gray rule, but only when the table is separated.
                    if (row.isHeader() && last_line) {
                        g.setPaint(text_color);
                        Stroke original = g.getStroke();
                        g.setStroke(header_separator_stroke);
                        g.draw(new Line2D.Double(left_end, (int)separator_pos, right_end - 3, (int)separator_pos));
                        g.setStroke(original);
                        g.setPaint(text_color);
                    } else if (separated && last_line) {
                        g.setPaint(separator_color);
                        g.draw(new Line2D.Double(left_end, (int)separator_pos, right_end - 3, (int)separator_pos));
                        g.setPaint(text_color);
                    }
                }
            }
        }
    }
    
    /**
     * The usable box is the report area inset by 5 on each side, 30 at the top and 10 at the
     * bottom. Every element is preformatted at that width before any layout. Then lines and tables
     * are laid out in order, each starting from the page and position the previous one left.
     */
    private void doPreprocessing(Graphics g) {
        left_end = (int)(report_area.getX() + 5);
        right_end = (int)(report_area.getX() + report_area.getWidth() - 5);
        top_end = (int)report_area.getY() + 30;
        bottom_end = (int)(report_area.getY() + report_area.getHeight() - 10);
        
        int area_width = right_end - left_end;
        for (int i = 0; i < elements.size(); i++) {
            ProcessedElement el = (ProcessedElement)elements.get(i);
            el.doPreformatting(area_width, g);
        }

        
        
        current_print_pos = (int)report_area.getY() + 30;
        
        for (int i = 0; i < elements.size(); i++) {
            ProcessedElement el = (ProcessedElement)elements.get(i);
            if (el instanceof ProcessedLine) {
                page_number = calculateLayout((ProcessedLine)el, page_number);
            } else if (el instanceof ProcessedTable) {
                page_number = calculateLayout((ProcessedTable)el, page_number);
            }
        }
    }
    
    /**
     * Adds a 10-unit gap before the line, then gives each row 15 units. A row whose position has
     * passed bottom_end moves to the top of the next page. Example: with bottom_end 700 and the
     * position at 695, a row prints at 695; the next would fall at 710, so it starts a new page.
     */
    private int calculateLayout(ProcessedLine line, int page_n) {
        int p = page_n;
        String[] parts = line.getRows();
        current_print_pos += 10;
        for (int i = 0; i < parts.length; i++) {
            if (current_print_pos > bottom_end) {
                p++;
                current_print_pos = (int)report_area.getY() + 30;
                line.setPageIndex(i, p);
                line.setPrintPosition(i, current_print_pos);
                current_print_pos += 15;
            } else {
                line.setPageIndex(i, p);
                line.setPrintPosition(i, current_print_pos);
                current_print_pos += 15;
            }
        }
        return p;
    }
    
    /**
     * Uses the same paging rule as lines, with 10 units before the table and 10 more before each
     * row. Lines within a row step 15 units when the table is separated and 5 otherwise. Each line
     * is checked on its own, so a row can split across pages.
     */
    private int calculateLayout(ProcessedTable table, int page_n) {
        int p = page_n;
        int vertical_offset = 15;
        if (!table.isSeparated()) {
            vertical_offset = 5;
        }
        current_print_pos += 10;
        for (int i = 0; i < table.getRowsCount(); i++) {
            PrintableRow row = table.getPrintableRow(i);
            int lines = row.getLinesCount();
            current_print_pos += 10;
            for (int j = 0; j < lines; j++) {
                if (current_print_pos > bottom_end) {
                    p++;
                    current_print_pos = (int)report_area.getY() + 30;
                    row.setPageIndex(j, p);
                    row.setPrintPosition(j, current_print_pos);
                    current_print_pos += vertical_offset;
                } else {
                    row.setPageIndex(j, p);
                    row.setPrintPosition(j, current_print_pos);
                    current_print_pos += vertical_offset;
                }
            }
        }
        return p;
    }
    
    /**
     * The area starts one unit right of the imageable x and below the formatter's header. Its
     * height subtracts the imageable top margin twice, plus the header, the logos and two logo
     * margins. Example: a 612 by 792 page with imageable origin 72, 72, header 40, logos 30 and
     * margin 5 gives x 73, y 112, width 468 and height 792 - 144 - 40 - 30 - 10 = 568.
     */
    private Rectangle getReportArea(PageFormat page, ReportPageFormatter page_formatter) {
        
        Rectangle rect = new Rectangle();
        
        double dx = page.getImageableX();
        double dy = page.getImageableY();
        double w = page.getWidth();
        double h = page.getHeight();
        
        rect.setLocation((int)(dx + 1), (int)(dy + page_formatter.getHeaderHeight()));
        int height = (int)(h - dy - dy - page_formatter.getHeaderHeight() -
            page_formatter.getLogosHeight() - 2 * page_formatter.getLogosMargin());
        int width = (int)(w - dx - dx);
        
        rect.setSize(width, height);
        return rect;
    }
    
    /**
     * Beeps on any press over the blocked dialog; other mouse events are ignored.
     */
    private class GlassPaneHandler implements MouseListener {

        public void mousePressed(MouseEvent ev) {
            Toolkit.getDefaultToolkit().beep();
        }

        public void mouseReleased(MouseEvent ev) {
        }

        public void mouseEntered(MouseEvent ev) {
        }

        public void mouseExited(MouseEvent ev) {
        }

        public void mouseClicked(MouseEvent ev) {
        }
    }
}
