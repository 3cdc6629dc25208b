/*
 * Shows one job's preflight report in a dialog with four tabs: high-resolution images, spot
 * colors, fonts and exceptions. setVisible(jobTicketPath, jobName) disables the dialog and starts
 * a background thread. On that thread, loadData fetches the report document and parses it into the
 * shared ResponseParser. Then, on the Swing event thread, it fills the date label and each tab
 * panel and re-enables the dialog. Close stores the window bounds and clears the tabs, while Save
 * and Print pass the dialog itself to TextFileExtractor and PreflightReportPrinter. runTest
 * switches to reading a fixed file and skips Preferences.
 */
package com.obnetia.spire.preflightreport;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.javabase.txtextractutils.ExtractableElement;
import com.obnetia.spire.javabase.txtextractutils.ExtractableLine;
import com.obnetia.spire.javabase.txtextractutils.ExtractableTable;
import com.obnetia.spire.preflightreport.tabs.ExceptionsPanel;
import com.obnetia.spire.preflightreport.tabs.FontsPanel;
import com.obnetia.spire.preflightreport.tabs.HiResPanel;
import com.obnetia.spire.preflightreport.tabs.SpotColorsPanel;
import com.obnetia.spire.preflightreport.tabs.Status;
import com.obnetia.spire.preflightreport.utils.CommonDefs;
import com.obnetia.spire.preflightreport.utils.PreflightReportPrinter;
import com.obnetia.spire.preflightreport.utils.ResponseParser;
import com.obnetia.spire.preflightreport.utils.TextFileExtractor;
import com.obnetia.spire.simpleaccountapp.AccountingDialog.TxtFileFilter;
import com.obnetia.spire.printingutils.PrintableLine;
import com.obnetia.spire.printingutils.PrintableTable;
import com.obnetia.spire.printingutils.format.GrayRoundFormatter;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.PreflightDocBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class PreflightReportDlg
    extends PreflightReportAbstract
{
    /**
     * Loaded once, at class initialization, for the JVM default locale; if the bundle or the
     * Preflight_Report key is missing, getBundle or getString throws and class initialization
     * fails.
     */
    private static ResourceBundle res;

    /**
     * Localized dialog title, also handed to the printer together with the job name.
     */
    public static final String PREFLIGHT_REPORT;

    /**
     * Size applied on every setVisible(jobTicketPath, jobName) call; saved preferences restore
     * only the location, never the size.
     */
    public static final int FRAME_H = 430;
    public static final int FRAME_W = 650;

    private SpotColorsPanel   spotcolors;
    private HiResPanel        hires;
    private FontsPanel        fonts;
    private ExceptionsPanel   excep;
    private Cursor            wait_cursor = new Cursor(Cursor.WAIT_CURSOR);
    private Cursor            default_cursor = new Cursor(Cursor.DEFAULT_CURSOR);
    private String            jobName;
    private String            jobTicketPath;
    /**
     * Set by runTest and never reset, so once it is on, every later load reads the fixed test file
     * and window preferences are neither loaded nor saved.
     */
    private boolean           TEST = false;


    static
    {
         // Get language resource ...
         Locale locale = Locale.getDefault();
         res = ResourceBundle.getBundle("com.obnetia.spire.preflightreport.lang.PreflightReportRes", locale);
         PREFLIGHT_REPORT = res.getString("Preflight_Report");
    }


    /**
     * Builds the components, names them and packs; an exception during setup is printed and not
     * rethrown, so the constructor still returns.
     */
    public PreflightReportDlg(Frame frame)
    {
        super(frame, PREFLIGHT_REPORT, true);
        try
        {
            jbInit();
            setTestabilityIds();
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Besides the dialog itself, explicitly toggles the three buttons and the tab panel so none of
     * them can start an action while a load is running; loadData turns them back on.
     */
    public void setEnabled(boolean mode)
    {
        super.setEnabled(mode);
        btnClose.setEnabled(mode);
        btnSave.setEnabled(mode);
        btnPrint.setEnabled(mode);
        main_panel.setEnabled(mode);
    }

    /**
     * TEST must be set before delegating, because both setVisible and the load thread read it.
     */
    public void runTest(String jobTicketPath, String jobName)
    {
        TEST = true;
        setVisible(jobTicketPath, jobName);
    }

    /**
     * The job fields are stored before the thread starts because loadData reads jobTicketPath; the
     * dialog stays disabled with the wait cursor until the UI-thread part of loadData restores
     * both.
     */
    public void setVisible(String jobTicketPath, String jobName)
    {
        this.jobName = jobName;
        this.jobTicketPath = jobTicketPath;

        if (!TEST)
            loadWindowPreferences();

        setSize(FRAME_W, FRAME_H);
        setEnabled(false);
        setCursor(wait_cursor);
        // The load runs off the event thread so fetching and parsing do not freeze the UI;
        // starting it before setVisible(true) means the load does not wait for showing the dialog
        // to return.
        Thread tr = new Thread( new Runnable()
                                {
                                    public void run()
                                    {
                                        loadData();
                                    }
                                }
                            );
        tr.start();
        // Calls show(0) on the tab panel, index 0 being the HiRes tab added first in jbInit.
        main_panel.show(0);
        setVisible(true);
    }

    /**
     * These four read the parser's last result, so they reflect the most recent load, or the
     * parser's initial state before any load finishes.
     */
    public boolean isFontsDefined()
    {
        return parser.getFonts().isDefined();
    }

    public boolean isHiResDefined()
    {
        return parser.getHiRes().isDefined();
    }

    public boolean isSpotColorsDefined()
    {
        return parser.getSpotColors().isDefined();
    }

    public boolean isExceptionsDefined()
    {
        return parser.getExceptions().isDefined();
    }

    /**
     * Runs on the background thread started by setVisible; fetching and parsing happen here, and
     * only the part inside runOnUiThread touches Swing components.
     */
    public void loadData()
    {
        boolean parsed = false;
        try
        {
           IDataDoc response = null;
           // In test mode the report comes from a fixed file path instead of PreflightDocBean.
           if (TEST)
           {
               String fileName = "C:/PreFlight.GetPreflightReportRequest.formatted.xml";
               response = DataDocUtils.loadFromFile(fileName);
           }
           else
           {
                PreflightDocBean jobPreflightDocBean = PreflightDocBean.getInstance();
                response = jobPreflightDocBean.getJobPreflight(jobTicketPath, false);
           }
           parser.parseData(response);
           // Reached only when fetching and parsing both succeed; any exception leaves parsed
           // false.
           parsed = true;
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }
       // Final copy, so the anonymous Runnable can capture the outcome.
       final boolean fill = parsed;
       runOnUiThread(new Runnable()
       {
           public void run()
           {
               try
               {
                   // When parsing failed, the tabs are not refilled, but the cursor and enabled
                   // state below are still restored, so the dialog does not stay locked after a
                   // fetch, parse or fill error.
                   if (fill)
                   {
                       l_date.setText( parser.getDate());

                       hires.loadData(parser.getHiRes());
                       fonts.loadData(parser.getFonts());
                       spotcolors.loadData(parser.getSpotColors());
                       excep.loadData(parser.getExceptions());
                       main_panel.update();
                   }
               }
               catch(Exception ex)
               {
                   ex.printStackTrace();
               }
               setCursor(default_cursor);
               setEnabled(true);
           }
       });
    }

    /**
     * Runs r directly when already on the event dispatch thread, because
     * SwingUtilities.invokeAndWait throws an Error if called from that thread; otherwise the
     * caller blocks until r has run. Interruption and invocation exceptions are printed, not
     * rethrown.
     */
    private static void runOnUiThread(Runnable r)
    {
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
        {
            try
            {
                SwingUtilities.invokeAndWait(r);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Called on close so the tabs do not show the previous job's data when the dialog is reopened.
     */
    private void clear()
    {
        main_panel.clear();
    }

    /**
     * Header holding the caption and date labels; in the NORTH slot BorderLayout stretches it to
     * the dialog's width, so only the preferred height of 55 matters.
     */
    JPanel top_panel = new JPanel()
    { public Dimension getPreferredSize() { return new Dimension(1000, 55);}
      public void paintComponent(Graphics g)
      {
          super.paintComponent(g);
          // A gray line directly above a white one, inset 10 pixels from each side along the
          // bottom edge, draws an engraved separator.
          g.setColor(new Color(180, 180, 180));
          g.drawLine(10, getHeight()-2, getWidth()-10, getHeight()-2);
          g.setColor(Color.white);
          g.drawLine(10, getHeight()-1, getWidth()-10, getHeight()-1);
      }
    };

    /**
     * Button bar for the SOUTH slot; only its height of 40 counts, and it draws the same two-tone
     * line across its full top edge.
     */
    JPanel controls_panel = new JPanel()
    { public Dimension getPreferredSize() { return new Dimension(1000, 40);}
      public void paintComponent(Graphics g)
      {
          super.paintComponent(g);
          // draw 3D line
          g.setColor(new Color(180, 180, 180));
          g.drawLine(0, 0, getWidth(), 0);
          g.setColor(Color.white);
          g.drawLine(0, 1, getWidth(), 1);
      }
    };


    TabbedListPanel main_panel = new TabbedListPanel();

    BorderLayout borderLayout1 = new BorderLayout();
    BRoundButton btnClose = new BRoundButton();
    BRoundButton btnSave = new BRoundButton();
    BRoundButton btnPrint = new BRoundButton();
    JLabel l_created = new JLabel();
    JLabel l_date = new JLabel();
    /**
     * Shared between threads: parseData fills it on the load thread, and the getters read it on
     * the event thread after invokeAndWait hands control over.
     */
    ResponseParser parser = new ResponseParser();

    /**
     * Created lazily by the first save and then reused.
     */
    SNFileChooser sFileChooser = null;

    TextFileExtractor extractor = new TextFileExtractor();
    PreflightReportPrinter printer = new PreflightReportPrinter();

    /**
     * Called once from the constructor: header in NORTH, tabs in CENTER, buttons in SOUTH.
     */
    private void jbInit() throws Exception
    {
        this.getContentPane().setLayout(borderLayout1);

        btnClose.addActionListener(new com.obnetia.spire.preflightreport.PreflightReportDlg_btnClose_actionAdapter(this));
        btnSave.addActionListener(new com.obnetia.spire.preflightreport.PreflightReportDlg_btnSave_actionAdapter(this));
        btnPrint.addActionListener(new com.obnetia.spire.preflightreport.PreflightReportDlg_btnPrint_actionAdapter(this));

        getContentPane().add(top_panel, BorderLayout.NORTH);
        getContentPane().add(controls_panel, BorderLayout.SOUTH);
        getContentPane().add(main_panel, BorderLayout.CENTER);

        controls_panel.setBackground(CommonDefs.ADD_BACKGROUND);
        top_panel.setBackground(CommonDefs.BASE_BACKGROUND);
        main_panel.setBackground(CommonDefs.BASE_BACKGROUND);

        controls_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 15, 10));

        btnClose.setText(res.getString("Close"));
        btnSave.setText(res.getString("Save_As_"));
        btnPrint.setText(res.getString("Print_report_"));

        // A right-aligned FlowLayout keeps insertion order, so the buttons read Print, Save, Close
        // from left to right.
        controls_panel.add(btnPrint, null);
        controls_panel.add(btnSave, null);
        controls_panel.add(btnClose, null);

        top_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 20));
        l_created.setText(res.getString("Preflight_Report1"));
        top_panel.add(l_created);
        // A label of blank spaces acts as a fixed gap between the caption and the date.
        top_panel.add(new JLabel("                 "));
        top_panel.add(l_date);
        
        // create main_panel
        hires = new HiResPanel();
        hires.setBackground(CommonDefs.BASE_BACKGROUND);

        spotcolors = new SpotColorsPanel();
        spotcolors.setBackground(CommonDefs.BASE_BACKGROUND);

        fonts = new FontsPanel();
        fonts.setBackground(CommonDefs.BASE_BACKGROUND);

        excep = new ExceptionsPanel();
        excep.setBackground(CommonDefs.BASE_BACKGROUND);

        // Insertion order fixes the tab indices: 0 HiRes, 1 Spot Colors, 2 Fonts, 3 Exceptions;
        // each tab starts with Status.NOT_LOADED_YET.
        main_panel.addItem(new TabeItem(res.getString("HiRes"), Status.NOT_LOADED_YET), hires);
        main_panel.addItem(new TabeItem(res.getString("Spot_Colors"), Status.NOT_LOADED_YET), spotcolors);
        main_panel.addItem(new TabeItem(res.getString("Fonts"), Status.NOT_LOADED_YET), fonts);
        main_panel.addItem(new TabeItem(res.getString("Exceptions"), Status.NOT_LOADED_YET), excep);
        main_panel.show(0);
    }


    /**
     * Gives the dialog and its three buttons component names from PreflightReportIDsDefs so they
     * can be found by name; the file chooser is named when btnSave_actionPerformed creates it.
     */
    private void setTestabilityIds()
    {
        setName(PreflightReportIDsDefs.preflightReportDlg.getID());
        btnClose.setName(PreflightReportIDsDefs.closeBtn.getID());
        btnSave.setName(PreflightReportIDsDefs.saveBtn.getID());
        btnPrint.setName(PreflightReportIDsDefs.printBtn.getID());
    }

    /**
     * Stores the full bounds under the key PreflightReport; a null Preferences instance or any
     * exception skips the save.
     */
    private void  saveWindowPreferences()
    {
        try
        {
            Preferences preferences = Preferences.getInstance();
            if (null != preferences)
            {
                Rectangle windowRect = this.getBounds();
                preferences.SetBounds("PreflightReport", windowRect);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Restores only the position saved under PreflightReport and clamps negative coordinates to 0.
     * For example, saved bounds (-8, 20, 700, 500) give location (0, 20), and the size still comes
     * from FRAME_W and FRAME_H, set right after this call.
     */
    private void loadWindowPreferences()
    {
        try
        {
            Preferences preferences = Preferences.getInstance();

            if (preferences != null)
            {
                Rectangle windowRect = preferences.GetBounds("PreflightReport");
                if (null != windowRect)
                {
                    if(windowRect.x < 0)
                        windowRect.x = 0;
                    if(windowRect.y < 0)
                        windowRect.y = 0;

                    setLocation(windowRect.x, windowRect.y);
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * These accessors return each tab panel's content for text extraction, as produced from the
     * data last loaded.
     */
    public ExtractableTable getExtractableFontsTable()
    {
        return fonts.getExtractableTable();
    }
    
    public ExtractableTable getExtractableHiResTable()
    {
        return hires.getExtractableTable();
    }

    public ExtractableTable getExtractableSpotColorsTable()
    {
        return spotcolors.getExtractableTable();
    }

    public ExtractableTable getExtractableExceptionsTable()
    {
        return excep.getExtractableTable();
    }

    /**
     * Maps type to a tab independently of the tab order: 0 Fonts, 1 HiRes, 2 Spot Colors, 3
     * Exceptions; any other value returns null.
     */
    public ExtractableElement getExtractableMessage(int type)
    {
        ExtractableLine msg = null;
        switch(type)
        {
            case 0:
                msg = fonts.getExtractableMessage();
                break;
            case 1:
                msg = hires.getExtractableMessage();
                break;
            case 2:
                msg = spotcolors.getExtractableMessage();
                break;
            case 3:
                msg = excep.getExtractableMessage();
                break;
        }
        return msg;
    }


    /**
     * Printable counterparts of the extractable accessors above, taken from the same four panels.
     */
    public PrintableTable getPrintableFontsTable()
    {
        return fonts.getPrintableTable();
    }

    public PrintableTable getPrintableHiResTable()
    {
        return hires.getPrintableTable();
    }

    public PrintableTable getPrintableSpotColorsTable()
    {
        return spotcolors.getPrintableTable();
    }

    public PrintableTable getPrintableExceptionsTable()
    {
        return excep.getPrintableTable();
    }

    /**
     * Uses the same type numbering as getExtractableMessage, returning null for values outside 0
     * to 3.
     */
    public PrintableLine getPrintableMessage(int type)
    {
        PrintableLine msg = null;
        switch(type)
        {
            case 0:
                msg = fonts.getPrintableMessage();
                break;
            case 1:
                msg = hires.getPrintableMessage();
                break;
            case 2:
                msg = spotcolors.getPrintableMessage();
                break;
            case 3:
                msg = excep.getPrintableMessage();
                break;
        }
        return msg;
    }

    /**
     * Outside test mode the bounds are saved before hiding, while they still describe the visible
     * window.
     */
    void btnClose_actionPerformed(ActionEvent e)
    {
        if (!TEST)
            saveWindowPreferences();
        clear();
        setVisible(false);
    }

    /**
     * Reconfigures the chooser on every save, keeping the accept-all filter and making a new
     * TxtFileFilter the active one.
     */
    void btnSave_actionPerformed(ActionEvent e)
    {
        if( sFileChooser == null )
        {
            sFileChooser = new SNFileChooser();
            sFileChooser.setName(PreflightReportIDsDefs.fileChooserDlg.getID());
        }
        sFileChooser.setUseNativeFrame(true);
        sFileChooser.setMultiSelectionEnabled(false);
        sFileChooser.setAcceptAllFileFilterUsed(true);
        sFileChooser.setFileFilter( new TxtFileFilter() );

        int result = -1;
        try
        {
            sFileChooser.setDialogTitle(res.getString("Save_"));
            result = sFileChooser.showSaveDialog( this );
        }
        catch( Exception ex ) {}

        File            file;
        file = null;
        if( result != SNFileChooser.CANCEL_OPTION )
        {
            file = sFileChooser.getSelectedFile();
            // Passes the chosen file and the job name, with this dialog as the report source.
            extractor.extractToFile(file, jobName, this);
        }
    }

    void btnPrint_actionPerformed(ActionEvent e)
    {
        // Prints with the job name, the localized title and a new GrayRoundFormatter, giving this
        // dialog as the content source.
        printer.print(jobName, PREFLIGHT_REPORT, new GrayRoundFormatter(), this);
    }
}
