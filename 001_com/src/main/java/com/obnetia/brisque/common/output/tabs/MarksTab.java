/*
 * A tab that switches, through a combo box, between a per layout sheet mark card (MediaPanel) and
 * a per element mark card (ElementPanel). Construction builds only the combo and an empty card
 * container. The cards are built, loaded from the getter and shown on the first activate call with
 * isToActivate true; until then update does nothing and getSummeryPanel returns null. valANDenable
 * maps each card name to an enabled flag: setPanel can disable the other entry, refreshPanels
 * enables both, the renderer greys out disabled entries, and the listener moves the selection off
 * them. MarkSummeryPanel lists the marks selected in the card now chosen.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.marks.ElementPanel;
import com.obnetia.brisque.common.output.marks.MarkDataLogi;
import com.obnetia.brisque.common.output.marks.MediaPanel;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.proof.colorStripDataLogi;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

public class MarksTab extends AbstractOutputTab {

  public static final String COLRS_LOCATION_LIST = "MediaLab.ColorStLocation";
  public static final String MARK_TAB_LIST            ="MarkTab.list";
  public static final String ELEMENT_PANEL = "Per Element";
  public static final String MEDIA_PANEL = "Per Layout Sheet";

  ResourceManager resourceMng;

  JPanel markCardsPanel = new JPanel();
  CardLayout cardLayout1 = new CardLayout();
  BConnector bConnector = null;
  MarkSummeryPanel markSummeryPanel = new MarkSummeryPanel(this);
  private ElementPanel elementPanel;
  private MediaPanel mediaPanel;
  BComboBox elementMedCOB = new BComboBox();
  /**
   * Card name to Boolean enabled flag; filled only for the two known names, and only when the
   * combo has two or more entries.
   */
  Hashtable valANDenable = new Hashtable();
  ElemMedListener elemMedListener = new ElemMedListener();
  private boolean isHasColorStrip;
  private boolean isHasExposure;
  /**
   * True until the first activation builds the cards.
   */
  private boolean isInit = true;
  /**
   * True only while activate builds and loads the cards, so validateTab reports false during that
   * time.
   */
  private boolean inActivate = false;
  /**
   * Holds the combo's only entry when it has exactly one, and stays "" otherwise.
   */
  private String singleTabName = "";



  public MarksTab(BConnector connector, ResourceManager resMng) {
    super();
    try{
      initApp(connector,resMng,false,false);
    }catch(Exception ex){ex.printStackTrace();}
  }

  public MarksTab(BConnector connector, ResourceManager resMng, boolean isHasExposure) {
    super();
    try{
      initApp(connector,resMng,false,isHasExposure);
    }catch(Exception ex){ex.printStackTrace();}
  }

  /**
   * Both color strip constructors turn on the color strip lists for the media card.
   */
  public MarksTab(BConnector connector, ResourceManager resMng, String colorStripLocationArrayName) {
    super();
    try{
      initApp(connector,resMng,true,false);
    }catch(Exception ex){ex.printStackTrace();}
  }

  public MarksTab(BConnector connector, ResourceManager resMng, String colorStripLocationArrayName, boolean isHasExposure) {
    super();
    try{
      initApp(connector,resMng,true,isHasExposure);
    }catch(Exception ex){ex.printStackTrace();}
  }

  /**
   * The two flags are only read at first activation, so storing them after jbInit has no effect on
   * the layout built here.
   */
  private void initApp(BConnector connector, ResourceManager resMng,boolean isHasColorStrip, boolean isHasExposure) throws Exception{
    resourceMng = resMng;
    bConnector = connector;
    jbInit();
    this.isHasColorStrip = isHasColorStrip;
    this.isHasExposure = isHasExposure;

  }

  public void activate(IGetSetAttrribute getSetter,PINode peNode, boolean isToActivate) {
    // Runs once: isInit is cleared here, so later calls return without work.
    if (isToActivate && isInit){
      isInit = false;
      inActivate = true;
      initMarksCardPanel(isHasColorStrip, isHasExposure);
      try
      {
        if (elementPanel != null){
          // Each card loads in its own try block, so a failure in one does not stop the other from
          // loading.
          elementPanel.update(getSetter,true);
        }
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }

      try
      {
        if (mediaPanel != null){
          mediaPanel.update(getSetter,true);
        }
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }
      inActivate = false;
      // Shows the card whose name matches the combo selection; the cards were just added under
      // those same names.
      String panelName = (String)(elementMedCOB.getSelectedItem());
      cardLayout1.show(markCardsPanel, panelName);
    }
    return;
  }
  
  private void jbInit() throws Exception {
    this.setBounds(new Rectangle(0, 0, 487, 380));
    this.setBackground(OutputDefinitions.DLGCOLOR);
    this.setLayout(null);
    
    markCardsPanel.setBounds(new Rectangle(0, 40, 487, 340));
    markCardsPanel.setLayout(cardLayout1);
    markCardsPanel.setBackground(Color.pink);

    elementMedCOB.setBounds(new Rectangle(144, 12, 149, 20));
    // When resourceMng.init returns false, the combo gets the two default entries, per layout
    // sheet first.
    if (!resourceMng.init("Mark.panels", elementMedCOB)){
      elementMedCOB.addItem(MEDIA_PANEL);
      elementMedCOB.addItem(ELEMENT_PANEL);
    }
    // With two or more entries both start enabled and the listener and renderer are installed;
    // with exactly one, its name restricts which card initMarksCardPanel builds.
    if (elementMedCOB.getItemCount() > 1){
      this.valANDenable.put(MEDIA_PANEL, new Boolean(true));
      this.valANDenable.put(ELEMENT_PANEL, new Boolean(true));
      elementMedCOB.addItemListener(elemMedListener);
      elementMedCOB.setRenderer(new DisableCellRenderer());
    }
    else if (elementMedCOB.getItemCount() == 1){
      singleTabName  = (String)(elementMedCOB.getItemAt(0));
    }

    this.add(markCardsPanel, null);
    this.add(elementMedCOB,  null);
  }

  public void update(IGetSetAttrribute getSetter, boolean isToUI) {
    if (isInit){
      return;
    }
    try
    {
      if (elementPanel != null){
        elementPanel.update(getSetter, isToUI);
      }
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    try
    {
      if (mediaPanel != null){
        mediaPanel.update(getSetter, isToUI);
      }
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    this.repaint();
    return;
  }

  public JPanel getSummeryPanel(){
    if (isInit){
      return null;
    }
    markSummeryPanel.refresh();
    return markSummeryPanel;
  }

  private void initMarksCardPanel(boolean isHasColorStrip,boolean isHasExposure){
    String mediaSetNames[];
    MarkDataLogi markdata = new MarkDataLogi(bConnector);
    markdata.updateMediaAndPageNames();
    // singleTabName is "" unless the combo has one entry, so both cards are built by default; with
    // "Per Element" alone, the media card is skipped.
    if(singleTabName.compareTo(ELEMENT_PANEL)!= 0){
      mediaSetNames = markdata.getMediaSetNames(false);
      mediaPanel = new MediaPanel(resourceMng, mediaSetNames,isHasColorStrip);
      if (isHasColorStrip){
        mediaPanel.initColorStripList(new colorStripDataLogi(bConnector).getColorStrips());
        mediaPanel.initColorLocationList(resourceMng.getStringArray(MarksTab.COLRS_LOCATION_LIST));
      }
      markCardsPanel.add(mediaPanel, MEDIA_PANEL);
    }

    if(singleTabName.compareTo(MEDIA_PANEL)!= 0){
      String[] pageSetNames = markdata.getPageSetNames(false);
      elementPanel = new ElementPanel(resourceMng, pageSetNames, isHasExposure);
      markCardsPanel.add(elementPanel, ELEMENT_PANEL);
    }
  }

  public void setPanel(String panelName, boolean isClearOther){
    // Any name other than the two card names is ignored.
    if ((panelName.compareTo(MEDIA_PANEL))== 0 || (panelName.compareTo(ELEMENT_PANEL)) == 0){
      // The card container is empty before first activation, so only the combo selection changes
      // then.
      if (markCardsPanel.getComponentCount() > 0){
        cardLayout1.show(markCardsPanel, panelName);
      }
      // Setting the selection fires ElemMedListener when it is installed; flags change only after
      // this, so if the chosen entry was disabled earlier, the listener moves the selection away.
      elementMedCOB.setSelectedItem(panelName);
      if (!isClearOther){
        return;
      }
      // Disables the entry not chosen, so the user cannot switch to it until refreshPanels.
      if (panelName.equals(MEDIA_PANEL)){
        valANDenable.put(ELEMENT_PANEL, new Boolean(false));
      }
      else{
        valANDenable.put(MEDIA_PANEL, new Boolean(false));
      }
    }
  }

  /**
   * Defaults to disabling the other entry.
   */
  public void setPanel(String panelName){
    setPanel(panelName,true);
  }


  public void refreshPanels(){
    valANDenable.put(ELEMENT_PANEL, new Boolean(true));
    valANDenable.put(MEDIA_PANEL, new Boolean(true));
  }

  private class ElemMedListener implements ItemListener{
    public void itemStateChanged(ItemEvent e) {
      // Each change fires a DESELECTED event for the old entry and a SELECTED event for the new
      // one; only the new one is handled.
      if (e.getStateChange() == e.DESELECTED){
        return;
      }
      String panelName = (String)e.getItem();
      boolean showCard = ((Boolean)valANDenable.get(panelName)).booleanValue();
      if(!showCard){
        // disabled entry: switch the selection to the other entry
        int ind = Math.abs((elementMedCOB.getSelectedIndex()) - 1);
        // This re-enters the listener for the new entry, which then shows its card if it is
        // enabled.
        elementMedCOB.setSelectedIndex(ind);
        return;
      }
      cardLayout1.show(markCardsPanel, panelName);
    }
  }

  private class DisableCellRenderer implements ListCellRenderer{
    /**
     * One label is reused for every cell, so each call must set both colors.
     */
    JLabel valLabel = new JLabel();
    public DisableCellRenderer(){
      valLabel.setOpaque(true);
    }
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      valLabel.setText((String)value);
      boolean isEnable = ((Boolean)valANDenable.get(value)).booleanValue();
      // Disabled entries never take the selection colors, even while selected.
      if (!isEnable){
        valLabel.setBackground(list.getBackground());
        valLabel.setForeground(UIManager.getColor("Label.disabledForeground"));
      }else{
        valLabel.setBackground(isSelected?list.getSelectionBackground():list.getBackground());
        valLabel.setForeground(isSelected?list.getSelectionForeground():list.getForeground());
      }
      return valLabel;
    }
  }

  public boolean validateTab(IGetSetAttrribute getSetter, JTEUtils jteUtils, PINode peNode) {
    if (inActivate) return false;
    return true;
  }

  /**
   * Summary of the selected marks for the card chosen in the owning tab's combo; its size follows
   * the number of marks.
   */
  public static class MarkSummeryPanel extends JPanel{
    BLabel markTitle;
    BCheckBox markOnOffCB;
    BLabel per;
    BLabel selectMark;
    JList marklist;
    int numOfMarks;
    private final MarksTab marksTab;

    public MarkSummeryPanel(MarksTab marksTab){
      this.marksTab = marksTab;
      markTitle = new BLabel();
      markOnOffCB = new BCheckBox();
      per = new BLabel();
      selectMark = new BLabel();
      marklist = new JList();
      numOfMarks = 0;
      try {
        jbInit();
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }

    void jbInit() throws Exception {

      this.setLayout(null);
      this.setSize(350,150);
      this.setBackground(OutputDefinitions.DLGCOLOR);

      markTitle.setText("Marks :");
      markTitle.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
      markTitle.setBounds(new Rectangle(20, 0, 100, 18));
      per.setText("Per  ");
      per.setBounds(new Rectangle(36, 22, 124, 16));
      selectMark.setText("Selected Mark List:");
      selectMark.setBounds(new Rectangle(36, 42, 150, 16));
      marklist.setBounds(new Rectangle(133, 41, 200, 120));
      marklist.setBackground(OutputDefinitions.DLGCOLOR);

      this.add(markTitle, null);
      this.add(per, null);
      this.add(selectMark, null);
      this.add(marklist, null);

    }

    /**
     * Reads the combo selection and the matching card, so the card must exist; getSummeryPanel
     * calls this only after activation.
     */
    public void refresh(){
      String markList[] ;
      if (marksTab.elementMedCOB.getSelectedItem().equals(MarksTab.MEDIA_PANEL)){
        per.setText(MarksTab.MEDIA_PANEL);
        markList = marksTab.mediaPanel.getSelectedMarks();
      }else{
        per.setText(MarksTab.ELEMENT_PANEL);
        markList = marksTab.elementPanel.getSelectedMarks();
      }
      marklist.setListData(markList);
      this.numOfMarks = markList.length;
      // Each mark gets 20 pixels: three marks make the list 60 high and the panel 42 + 60 = 102.
      marklist.setBounds(new Rectangle(133, 41, 200, 20 * numOfMarks));
      this.setSize(350, 42 + marklist.getHeight());
    }
  }
}
