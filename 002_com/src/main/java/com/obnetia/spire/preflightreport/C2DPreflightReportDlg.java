/*
 * Modal dialog that shows one job's preflight report in three tabs (HiRes, spot colors, fonts) and
 * lets the user save it as text or print it. setVisible(jobTicketPath, jobName) disables the
 * dialog, starts a worker thread that fetches and parses the job's preflight document into the
 * shared ResponseParser, then opens the dialog. The worker hands the results back to the event
 * thread, which fills the tab panels and re-enables input. Save and print pass the dialog itself,
 * as a PreflightReport, to the extractor and printer, which pull tables and messages from the tab
 * panels. Closing stores the window bounds and clears the tabs.
 */
package com.obnetia.spire.preflightreport;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.javabase.txtextractutils.ExtractableElement;
import com.obnetia.spire.javabase.txtextractutils.ExtractableLine;
import com.obnetia.spire.javabase.txtextractutils.ExtractableTable;
import com.obnetia.spire.preflightreport.tabs.FontsPanel;
import com.obnetia.spire.preflightreport.tabs.HiResPanel;
import com.obnetia.spire.preflightreport.tabs.SpotColorsPanel;
import com.obnetia.spire.preflightreport.tabs.Status;
import com.obnetia.spire.preflightreport.utils.CommonDefs;
import com.obnetia.spire.preflightreport.utils.PreflightReportPrinter;
import com.obnetia.spire.preflightreport.utils.ResponseParser;
import com.obnetia.spire.preflightreport.utils.TextFileExtractor;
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

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class C2DPreflightReportDlg extends PreflightReportAbstract
{
    /**
     * Loaded once in the static block below and shared by every instance for all button, tab and
     * chooser captions.
     */
    private static ResourceBundle res;

    /**
     * Used both as the dialog title and as the title handed to the printer.
     */
    public static final String PREFLIGHT_REPORT;

    /**
     * Size applied on every open by setVisible(String, String), after pack() has run in the
     * constructor.
     */
    public static final int FRAME_H = 430;
    public static final int FRAME_W = 650;

    private SpotColorsPanel spotcolors;
    private HiResPanel hires;
    private FontsPanel fonts;

    private Cursor wait_cursor = new Cursor(Cursor.WAIT_CURSOR);
    private Cursor default_cursor = new Cursor(Cursor.DEFAULT_CURSOR);

    private String jobName;
    private String jobTicketPath;
    /**
     * When set by runTest, data comes from a fixed local XML file, and window preferences are
     * neither loaded nor saved.
     */
    private boolean TEST = false;

    private SNFileChooser chooser = new SNFileChooser();

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Width 1000 only feeds pack(); BorderLayout.NORTH uses just the preferred height of 55 and
     * stretches the width to the dialog.
     */
    JPanel top_panel = new JPanel()
    {
        public Dimension getPreferredSize()
        {
            return new Dimension(1000, 55);
        }

        // Draws an etched separator along the bottom edge, a gray line with a white line under it,
        // inset 10 pixels on each side.
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            g.setColor(new Color(180, 180, 180));
            g.drawLine(10, getHeight() - 2, getWidth() - 10, getHeight() - 2);
            g.setColor(Color.white);
            g.drawLine(10, getHeight() - 1, getWidth() - 10, getHeight() - 1);
        }
    };
    JPanel controls_panel = new JPanel()
    {
        public Dimension getPreferredSize()
        {
            return new Dimension(1000, 40);
        }

        // Draws the same etched separator along the top edge, across the full width.
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            g.setColor(new Color(180, 180, 180));            
            g.drawLine(0, 0, getWidth(), 0);
            g.setColor(Color.white);
            g.drawLine(0, 1, getWidth(), 1);
        }
    };
    TabbedListPanel main_panel = new TabbedListPanel();
    BRoundButton btnClose = new BRoundButton();
    BRoundButton btnSave = new BRoundButton();
    BRoundButton btnPrint = new BRoundButton();
    JLabel l_created = new JLabel();
    JLabel l_date = new JLabel();

    /**
     * Filled by loadData on the worker thread and read afterwards on the event thread by the
     * isXxxDefined methods and the panel loading.
     */
    ResponseParser parser = new ResponseParser();
    TextFileExtractor extractor = new TextFileExtractor();
    PreflightReportPrinter printer = new PreflightReportPrinter();

    static
    {
        Locale locale = Locale.getDefault();

        // A missing bundle or missing key throws here and fails class initialization, so the
        // dialog cannot be built.
        res = ResourceBundle.getBundle("com.obnetia.spire.preflightreport.lang.PreflightReportRes", locale);

        PREFLIGHT_REPORT = res.getString("Preflight_Report");
    }

    public C2DPreflightReportDlg(Frame frame)
    {
        // Modal: setVisible(true) blocks its caller until the dialog is hidden.
        super(frame, PREFLIGHT_REPORT, true);

        try
        {
            // Exceptions from building the UI are only printed, so a dialog can still be returned
            // in a partly built state.
            jbInit();
            setTestabilityIds();
            pack();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Overridden so that disabling the dialog while data loads also blocks the three buttons and
     * the tabs.
     */
    public void setEnabled(boolean mode)
    {
        super.setEnabled(mode);
        btnClose.setEnabled(mode);
        btnSave.setEnabled(mode);
        btnPrint.setEnabled(mode);
        main_panel.setEnabled(mode);
    }

    public void runTest(String jobTicketPath, String jobName)
    {
        TEST = true;
        setVisible(jobTicketPath, jobName);
    }


    /**
     * Order matters: the loader thread must start before setVisible(true), because on this modal
     * dialog that call blocks until Close hides it. The loader's results reach the UI through
     * invokeLater, which the modal dialog's event loop still runs.
     */
    public void setVisible(String jobTicketPath, String jobName)
    {
        this.jobName = jobName;
        this.jobTicketPath = jobTicketPath;

        if (!TEST)
        {
            loadWindowPreferences();
        }

        setSize(FRAME_W, FRAME_H);
        // Input stays blocked with a wait cursor until the loader's event-thread step restores
        // both.
        setEnabled(false);
        setCursor(wait_cursor);

        Thread tr = new Thread(new Runnable()
        {
            public void run()
            {
                loadData();
            }
        });

        tr.start();

        main_panel.show(0);
        
        setVisible(true);
    }

    /**
     * These three read the parser, so they reflect the last loadData and depend on parsing having
     * finished.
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
    public boolean isExceptionsDefined()    {    
    return false;

    }


    /**
     * Runs on the worker thread. The fetch and parse happen here; every Swing update is deferred
     * to the event thread.
     */
    public void loadData()
    {
        boolean parsed = false;
        try
        {
            IDataDoc response = null;


            if (TEST)
            {
                String fileName =
                    "c:/Documents and Settings/testuser/jbproject/Ibex/PreflightReport/GetPreflightReportResponse.xml";
                 
                response = DataDocUtils.loadFromFile(fileName);
            }
            else
            {
                PreflightDocBean jobPreflightDocBean = PreflightDocBean.getInstance();
                // The false argument is passed through unchanged to getJobPreflight.
                response = jobPreflightDocBean.getJobPreflight(jobTicketPath, false);
            }


            parser.parseData(response);
            parsed = true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Copied into a final local so the anonymous Runnable can capture it.
        final boolean loadPanels = parsed;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // If fetching or parsing failed, the panels keep their not-loaded state, but the
                // cursor and input are still restored below so the dialog can be closed.
                if (loadPanels)
                {
                    try
                    {
                        l_date.setText(parser.getDate());

                        hires.loadData(parser.getHiRes());
                        fonts.loadData(parser.getFonts());
                        spotcolors.loadData(parser.getSpotColors());

                        main_panel.update();
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }

                // Runs whether or not loading succeeded, undoing the wait state set in
                // setVisible(String, String).
                setCursor(default_cursor);
                setEnabled(true);
            }
        });
    }

    private void clear()
    {
        main_panel.clear();
    }

    /**
     * Tab order fixes the indices: 0 is HiRes, 1 spot colors, 2 fonts, so show(0) selects HiRes.
     * Each tab starts as NOT_LOADED_YET until loadData fills it.
     */
    private void jbInit() throws Exception
    {
        getContentPane().setLayout(borderLayout1);

        btnClose.addActionListener(new C2DPreflightReportDlg_btnClose_actionAdapter(this));
        btnSave.addActionListener(new C2DPreflightReportDlg_btnSave_actionAdapter(this));
        btnPrint.addActionListener(new C2DPreflightReportDlg_btnPrint_actionAdapter(this));

        getContentPane().add(top_panel,BorderLayout.NORTH);
        getContentPane().add(controls_panel, BorderLayout.SOUTH);
        getContentPane().add(main_panel,   BorderLayout.CENTER);

        controls_panel.setBackground(CommonDefs.ADD_BACKGROUND);
        top_panel.setBackground(CommonDefs.BASE_BACKGROUND);        
        main_panel.setBackground(CommonDefs.BASE_BACKGROUND);

        controls_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 15, 10));

        btnClose.setText(res.getString("Close"));
        btnSave.setText(res.getString("Save_As_"));
        btnPrint.setText(res.getString("Print_report_"));

        controls_panel.add(btnPrint, null);
        controls_panel.add(btnSave, null);
        controls_panel.add(btnClose, null);

        top_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 20));

        l_created.setText(res.getString("Preflight_Report1"));

        top_panel.add(l_created);
        // The blank label only spaces the date away from the caption in the left-aligned flow.
        top_panel.add(new JLabel("                 "));
        top_panel.add(l_date);

        hires = new HiResPanel();
        hires.setBackground(CommonDefs.BASE_BACKGROUND);   

        spotcolors = new SpotColorsPanel();
        spotcolors.setBackground(CommonDefs.BASE_BACKGROUND);        

        fonts = new FontsPanel();
        fonts.setBackground(CommonDefs.BASE_BACKGROUND);        

        main_panel.addItem(new TabeItem(res.getString("HiRes"), Status.NOT_LOADED_YET), hires);
        main_panel.addItem(new TabeItem(res.getString("Spot_Colors"), Status.NOT_LOADED_YET), spotcolors);
        main_panel.addItem(new TabeItem(res.getString("Fonts"), Status.NOT_LOADED_YET), fonts);

        main_panel.show(0);

        chooser.setApproveButtonToolTipText(res.getString("Save_to_selected"));
        chooser.setDialogTitle(res.getString("Save"));

    }

    private void setTestabilityIds()
    {
        // Dialog
        this.setName(PreflightReportIDsDefs.preflightReportDlg.getID());
        // Buttons
        btnClose.setName(PreflightReportIDsDefs.closeBtn.getID());
        btnSave.setName(PreflightReportIDsDefs.saveBtn.getID());
        btnPrint.setName(PreflightReportIDsDefs.printBtn.getID());
        //SaveDialog
        chooser.setName(PreflightReportIDsDefs.fileChooserDlg.getID());
    }

    /**
     * Stores the full bounds under the key "PreflightReport", but loadWindowPreferences restores
     * only the location from it.
     */
    private void saveWindowPreferences()
    {
        try
        {

            Preferences preferences = Preferences.getInstance();

            if (preferences != null)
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

    private void loadWindowPreferences()
    {

        try
        {
            Preferences preferences = Preferences.getInstance();

            if (preferences != null)
            {
                Rectangle windowRect = preferences.GetBounds("PreflightReport");

                if (windowRect != null)
                {
                    // Negative coordinates are clamped to 0, so a saved origin of (-20, 50) opens
                    // at (0, 50); the size comes from setSize in setVisible instead.
                    if (windowRect.x < 0)
                    {
                        windowRect.x = 0;
                    }
                    if (windowRect.y < 0)
                    {
                        windowRect.y = 0;
                    }
                    setLocation(windowRect.x, windowRect.y);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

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
   
    public ExtractableTable getExtractableExceptionsTable()    {            return null;    }
    /**
     * Only FONTS_TYPE, HIRES_TYPE and SPOT_COLORS_TYPE are mapped; EXCEPTIONS_TYPE or any other
     * value returns null.
     */
    public ExtractableElement getExtractableMessage(int type)
    {
        ExtractableLine msg = null;

        switch(type)
        {
            case FONTS_TYPE:
                msg = fonts.getExtractableMessage();
                break;
            case HIRES_TYPE:
                msg = hires.getExtractableMessage();
                break;
            case SPOT_COLORS_TYPE:
                msg = spotcolors.getExtractableMessage();
                break;
        }

        return msg;
    }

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
    public PrintableTable getPrintableExceptionsTable()    {            return null;    }
    /**
     * Same type mapping as getExtractableMessage; unmapped types return null.
     */
    public PrintableLine getPrintableMessage(int type)
    {
        PrintableLine msg = null;

        switch(type)
        {
            case FONTS_TYPE:
                msg = fonts.getPrintableMessage();
                break;
            case HIRES_TYPE:
                msg = hires.getPrintableMessage();
                break;
            case SPOT_COLORS_TYPE:
                msg = spotcolors.getPrintableMessage();
                break;
        }

        return msg;
    }

    /**
     * Hiding the dialog ends the blocking setVisible(true) call in setVisible(String, String).
     */
    void btnClose_actionPerformed(ActionEvent e)
    {
        if (!TEST)
        {
            saveWindowPreferences();
        }

        clear();
        setVisible(false);
    }

    void btnSave_actionPerformed(ActionEvent e)
    {
        int ret = chooser.showFileFilerDialog(this, chooser.getAcceptAllFileFilter(), res.getString("Save"));

        // If the chooser is cancelled, nothing is written.
        if (ret == JFileChooser.APPROVE_OPTION)
        {
            File file = chooser.getSelectedFile();
            // The extractor receives this dialog as the PreflightReport from which it reads the
            // tab tables and messages.
            extractor.extractToFile(file, jobName, this);
        }
    }

    void btnPrint_actionPerformed(ActionEvent e)
    {
        printer.print(jobName, PREFLIGHT_REPORT, new GrayRoundFormatter(), this);
    }

}
