/*
 * Builds a tabbed output dialog for the LotemSpectrum device and keeps its tabs in step. tabInit
 * fetches the device's media set from the server, creates six tabs and wires the listeners: this
 * panel listens to the device and color tabs, and a screen-separation binder listens to the screen
 * and separation tabs. propertyChange pushes a new paper size into the layout and separation tabs,
 * and it tracks the arrange state in the m_state bit mask. piLocationChanged and reload rebuild
 * the separation model from a page-tree node and refresh the tabs that depend on it, so tabInit
 * must run before either of them.
 */
package com.obnetia.brisque.javaFE.operations.lotemSpectrumDlg;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.data.config.MediaSet;
import com.obnetia.brisque.common.output.data.config.MediaSetData;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.screen.ScreenManager;
import com.obnetia.brisque.common.output.separation.SeparationModel;
import com.obnetia.brisque.common.output.tabs.MarksTab1;
import com.obnetia.brisque.common.output.tabs.PrfTabs.ColorPrfTab;
import com.obnetia.brisque.common.output.tabs.ScreenANDseparationBind;
import com.obnetia.brisque.common.output.tabs.ScreenTab;
import com.obnetia.brisque.common.output.tabs.SeparationTab;
import com.obnetia.brisque.javaFE.connector.ConnectorException;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class LotemSpectrumPanel extends AbstarctOutputPnl implements PropertyChangeListener {

    static final int READER_SPREAD_POS = 1;
    /**
     * Bit flag in m_state, value 256; while it is set, setTabJobLevel limits the device tab to job
     * level.
     */
    static final int ARRANGE_CHECKED_POS = 1 << 8;
    /**
     * m_state value with no flags set.
     */
    static final int START_POS = 0;

    String m_devName;
    DeviceMediaLotemSpectrumTab m_deviceTab;
    MarksTab1 m_marksTab;
    LayoutTab m_layoutTab;
    ColorPrfTab m_colorTab;
    SeparationTab m_sepTab;
    ScreenTab m_screenTab;
    /**
     * Bit mask of the flags above; any nonzero value makes setTabJobLevel pass true to the device
     * tab.
     */
    int m_state;

    /**
     * When false, ArrangeChecked events are ignored and m_state does not change.
     */
    boolean ifJT;


    public LotemSpectrumPanel(JtDataSource dataSource, ResourceManager resourceMng, JTEUtils jte) {
        super(dataSource, resourceMng, jte);

    }

    public void tabInit() {
        setDlgName("Spectrum");
        MediaSetData mediaSetData = getMediaSetData();

        m_devName = mediaSetData.getDeviceName();
        m_deviceTab = new DeviceMediaLotemSpectrumTab(mediaSetData.getDeviceName(), mediaSetData.getMediaSet(),resourceMng);
        // This panel is passed to the device tab by both calls, so that tab's property changes
        // reach propertyChange.
        m_deviceTab.addPropertyChangeListener(this);
        m_deviceTab.initPropertyChangeListener(this);
        btabbedPane.addTab(" Device&Media ", m_deviceTab);

        m_layoutTab = new LayoutTab(resourceMng);
        btabbedPane.addTab(" Layout ", m_layoutTab);

        m_marksTab = new MarksTab1(bConnector, resourceMng, "Color Strip");
        btabbedPane.addTab(" Marks&Labels ", m_marksTab);

        //COLOR TAB
        m_colorTab = new ColorPrfTab(bConnector, resourceMng);
        btabbedPane.addTab(" Color ", m_colorTab);
        m_colorTab.setJobLevelOnly(false);
        m_colorTab.addPropertyChangeListener(this);

        //SCREEN TAB
        ScreenManager scrMang = new ScreenManager(bConnector, m_devName, true);
        m_screenTab = new ScreenTab(scrMang, resourceMng, m_devName);
        m_screenTab.setJobLevelOnly(false);
        btabbedPane.addTab("Screen", m_screenTab);

        //SEPARATIONS TAB
        initSeparationModel();
        m_sepTab = new SeparationTab(separationModel);
        btabbedPane.addTab("Separations", m_sepTab);
        m_sepTab.setJobLevelOnly(false);
        m_sepTab.removeScale();
        m_sepTab.setVisibleOrder(false);
        m_sepTab.addSepHandling();

        // The binder links the screen and separation tabs in both directions; if its constructor
        // throws, the dialog still opens but the two tabs stay unlinked.
        try {
            ScreenANDseparationBind scrANDsepBind = new ScreenANDseparationBind(m_screenTab, m_sepTab, bConnector, dataSource);
            m_sepTab.addPropertyChangeListener(scrANDsepBind);
            m_screenTab.addPropertyChangeListener(scrANDsepBind);
        } catch (Exception ex) {
            System.out.println("Can't build ScreenANDseparationBind");
        }

    }

    private void initSeparationModel() {
        if (piTree != null) {
            PINode piNode = piTree.GetRootNode();
            separationModel = new SeparationModel(dataSource, piNode);
        } else {
            separationModel = new SeparationModel(dataSource, null);
        }
    }

    /**
     * Dispatches on the event name; only paperSizeEvent and ArrangeChecked change any tab or
     * field.
     */
    public void propertyChange(PropertyChangeEvent evt) {

        String propertyName = evt.getPropertyName();
        // Media size Event
        if (propertyName == "paperSizeEvent") {
            MediaSet mediaSet = (MediaSet) evt.getNewValue();
            // Ignores the event until tabInit has created both tabs, or when no media set is sent.
            if ((m_sepTab == null) || (m_layoutTab == null) || (mediaSet == null))
                return;
            // Set new size (width and height) for Layout tab
            m_layoutTab.setMediaSize(mediaSet.getSizeW(), mediaSet.getSizeH());
            // set all mediaset's donors excluding media itself
            int i, len = mediaSet.getDonors().length - 1;
            // Shifts the entries down by one, so a donor array of four gives a three-element array
            // holding entries 1 to 3; an empty donor array would make len negative and the
            // allocation would throw.
            String[] donors = new String[len];
            for (i = 0; i < len; i++)
                donors[i] = mediaSet.getDonors()[i + 1];
            // update separation table's CB to set mediaset's names
            m_sepTab.updateHandlingCOB(donors);
        }

        // IccChange Event
        if (propertyName == "IccEvent") {
            Boolean iccSelected = (Boolean) evt.getNewValue();
        }

        //ArrangeChecked Event
        if (propertyName.equals("ArrangeChecked")) {
            if (ifJT) {
                // Sets or clears bit 256 alone and keeps any other bits in m_state; for example,
                // 256 becomes 0 when unchecked.
                boolean checked = ((Boolean) evt.getNewValue()).booleanValue();
                if (checked)
                    m_state |= ARRANGE_CHECKED_POS;
                else
                    m_state &= ~ARRANGE_CHECKED_POS;
                setTabJobLevel();
            }
            // Ends handling here whether or not ifJT is set.
            return;
        }

        if (propertyName.equals("ArrangeTypeEvent")) {
            String arrangeType = (String) evt.getNewValue();
        }
    }

    /**
     * Called with the newly selected page-tree node. The separation tab gets the new model and
     * page flag before it and the screen tab fire their change events, and the layout tab takes
     * the node's width and height as its output size.
     */
    protected void piLocationChanged(PINode node) {
        SeparationModel model = new SeparationModel(dataSource, node);
        if (model == null)
            return;
        separationModel = model;
        m_sepTab.updateSeparationModel(separationModel);
        m_sepTab.setPageBehavior(node.isPage());
        m_sepTab.fireGetScreenChange();
        m_screenTab.firePropertyChange();
        m_layoutTab.setOutputSize(node.getSizeW(), node.getSizeH());
    }


    void setTabJobLevel() {
        // Any flag in m_state, such as 256 from ArrangeChecked, gives true; START_POS 0 gives
        // false, which is passed to the device tab.
        boolean extraPIcase = m_state != START_POS;
        m_deviceTab.setJobLevelOnly(extraPIcase);
    }

    /**
     * Rebuilds the separation model from the current page-tree root and refreshes the separation
     * and screen tabs; the layout tab is left unchanged.
     */
    public void reload() {
        initSeparationModel();
        m_sepTab.updateSeparationModel(separationModel);
        m_screenTab.firePropertyChange();
    }

    /**
     * Asks the server for the LotemSpectrum media set through the connector. On ConnectorException
     * it logs the error and returns the request object as built, so callers get an unfilled
     * MediaSetData rather than null.
     */
    private MediaSetData getMediaSetData() {
        MediaSetData mediaData = new MediaSetData("LotemSpectrum", false);

        try {
            mediaData = (MediaSetData) bConnector.execute(mediaData, "Exp");
        } catch (ConnectorException ex) {
            BLog log = new BLog(this);
            log.error("MediaData: ConnectorException " + ex.getMessage());
        }
        return mediaData;
    }


}
