/*
 * Builds a fixed-position tab with an "Output:" label, a Standard and a Blueline radio button, and
 * a card panel that swaps between a NormalPanel and a BlueLinePanel, both made over the same
 * SeparationModel. The update method moves values between the controls and an IGetSetAttrribute
 * store; when dataToUI is false it also calls save, which writes each separation's settings under
 * keys ending in that separation's serial number. Most table and screen calls are passed on to the
 * normal panel. Activating the tab fires a "SepParam" event, which ScreenANDseparationBind handles
 * by reloading screen parameters into this tab.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.separation.Separation2TreeTable;
import com.obnetia.brisque.common.output.separation.SeparationModel;
import com.obnetia.brisque.common.output.separation.SeparationParam;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.CardLayout;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class SeparationTab extends AbstractOutputTab
	{
	public static final String SEPARATION_NORMAL_RB = "separation*normalRB";					
    public static final String SEPARATION_BLUELINE_RB = "TB_BlueLine";
	public static final String SEP = "Sep";
	public static final String SEPARATION_TAB = "SepTab";
	public static final String ORDER_LIST = "SeparationOrderList";
	BLabel outputLab = new BLabel();
    BRadioButton normalRB = new BRadioButton();
    BRadioButton bluelineRB = new BRadioButton();
    private ButtonGroup normalANDblueline = new ButtonGroup();
    JPanel cardsPanel = new JPanel();
    CardLayout cardLayout1 = new CardLayout();
    NormalPanel normalPanel = null;
    BlueLinePanel bluelinePanel = null;
    SeparationModel separationModel = null;
    
    /**
     * Any exception from jbInit is only printed, so a failed build still returns a tab whose
     * panels may be null or half set up.
     */
    public SeparationTab(SeparationModel separationModel)
        {
        try
        	{
           	this.separationModel = separationModel;
            jbInit();
        	}
        catch(Exception ex)
        	{
            ex.printStackTrace();
        	}
        }
    /**
     * The panels are made first because the later steps configure them. The null layout means
     * every child is placed only by its setBounds rectangle. The card names added here must match
     * the names bluelineRB_itemStateChanged shows.
     */
    private void jbInit() throws Exception
        {
    	normalPanel = new NormalPanel(separationModel);
    	bluelinePanel = new BlueLinePanel(separationModel);
        this.setLayout(null);
        this.setBounds(new Rectangle(0, 0, 487, 380));
        this.setBackground(OutputDefinitions.DLGCOLOR);
        outputLab.setText("Output:");
        outputLab.setBounds(new Rectangle(17, 14, 37, 19));
        normalRB.setText("Standard");
        normalRB.setBounds(new Rectangle(66, 11, 63, 24));
        bluelineRB.setText("Blueline");
        bluelineRB.setBounds(new Rectangle(165, 11, 95, 24));
        // Only Blueline has a listener. Both buttons share one ButtonGroup, so choosing Standard
        // deselects Blueline, and that deselection event brings the normal card back.
        bluelineRB.addItemListener(new ItemListener()
            {
            public void itemStateChanged(ItemEvent e)
                {
                bluelineRB_itemStateChanged(e);
                }
            });    

        normalANDblueline.add(bluelineRB);
        normalANDblueline.add(normalRB);

        normalPanel.setLayout(null);
        normalPanel.setBackground(OutputDefinitions.DLGCOLOR);
        normalPanel.putClientProperty(SEPARATION_TAB,this);
        
        bluelinePanel.setLayout(null);
        bluelinePanel.setBackground(OutputDefinitions.DLGCOLOR);


        cardsPanel.setBounds(new Rectangle(1, 40, 486, 340));
        cardsPanel.setLayout(cardLayout1);
        cardsPanel.add(normalPanel, "normalPanel");
        cardsPanel.add(bluelinePanel, "bluelinePanel");
        this.add(outputLab, null);
        this.add(normalRB, null);
        this.add(bluelineRB, null);
        this.add(cardsPanel, null);
        // Runs after all children are added because it only recolours components already on the
        // tab.
        changeColor();
        }
	
	/**
	 * Only normalPanel gets the new model. bluelinePanel keeps the model it was built with, while
	 * saveSeparations and getSummaryData read this replaced field.
	 */
	public void updateSeparationModel(SeparationModel newSeparationModel) 
		{
		separationModel = newSeparationModel;
		normalPanel.updateSeparationModel(separationModel);
		}
    
    /**
     * When dataToUI is false, save also runs, so separation attributes are written only in that
     * direction.
     */
    public void update(IGetSetAttrribute iGetSet,boolean dataToUI)
    	{
    	normalPanel.update(iGetSet,dataToUI);
    	bluelinePanel.update(iGetSet,dataToUI);
    	UpdateUtil.update(bluelineRB,iGetSet,SEPARATION_BLUELINE_RB,dataToUI);
    	UpdateUtil.update(normalRB,iGetSet,SEPARATION_NORMAL_RB,dataToUI);
    	if (!dataToUI)
    		save(iGetSet);
    	}
    
    /**
     * Deactivation does nothing. Activation fires SepParam so that screen parameters reach the
     * separation table before it is used.
     */
    public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate) 	
    	{
    	if (!bActivate)
    		return;
    	fireGetScreenChange() ;
    	}
    
	/**
	 * Both panels save before the separations are written. A NullPointerException inside
	 * saveSeparations is logged and swallowed, so any attributes set before it stay in the store.
	 */
	public void save(IGetSetAttrribute iGetSet)
		{
    	normalPanel.save();
    	bluelinePanel.save();
    	try
    		{
    		saveSeparations(iGetSet);
    		}
    	catch (NullPointerException e)
    		{
    		BLog log = new BLog("com.obnetia.brisque.expose");
    		log.error("SeparationTab.save() NullPointerException:");
    		log.error(e.getMessage());
    		}
		}
	/**
	 * Keys are suffixed with the serial number, not the list index. A separation with serial 3
	 * writes "SepOn3", "SepName3" and so on, and adds "Sep3" to separationList. A versioned
	 * separation writes activeVerList, otherwise mergeList. verList is written in both cases.
	 */
	private void saveSeparations(IGetSetAttrribute iGetSet)
	    {
	    String[] sepList = separationModel.GetSeparationList();
	    String[] sepNumberList = new String[sepList.length];
	    for (int i = 0; i < sepList.length; i++)
	    	{
	    	String sepName = sepList[i];
	    	SeparationParam sepParam = separationModel.GetSeparation(sepName);
	    	int sn = sepParam.getSerialNumber();
	        if (sepParam.IsHasVersion())
	        	iGetSet.setList("activeVerList" + sn, sepParam.getVersionOnList());
	        else
	        	iGetSet.setList("mergeList" + sn, sepParam.GetMergeList());
	    	iGetSet.setList("verList" + sn,sepParam.GetVersionList());
	    	
	    	// Along takes the Y scale and Around takes the X scale.
	    	iGetSet.setAttribute("FlexoAlong" + sn, String.valueOf(sepParam.getScaleY()));
	    	iGetSet.setAttribute("FlexoAround" + sn, String.valueOf(sepParam.getScaleX()));
	    	iGetSet.setAttribute("SepSwap" + sn, sepParam.getSwap());
	    	iGetSet.setAttribute("SepHandling" + sn, sepParam.getSepHandling());
	    	iGetSet.setAttribute("SepOn" + sn, String.valueOf(sepParam.isOn()));
	    	iGetSet.setAttribute("TFV_BlueLine" + sn, String.valueOf(sepParam.getBlueLine()));
	    	iGetSet.setAttribute("SepSuper" + sn, sepParam.getSuperSep());
	    	iGetSet.setAttribute("SepName" + sn, sepParam.getName());
	    	sepNumberList[i] = SEP + String.valueOf(sn);
	    	}
	        // separationList follows the order of GetSeparationList, and the model's own order
	        // list is saved separately under ORDER_LIST.
	        iGetSet.setList("separationList", sepNumberList);
	        iGetSet.setList(SeparationTab.ORDER_LIST, separationModel.getOrderList());
	     
	    if (separationModel.IsHasVersion())
	    	iGetSet.setList("blueLineVerList", separationModel.GetBlueLineVerList());

	    }
	public void setOutputLab(BLabel outputLab) 
		{
		this.outputLab = outputLab;
		}
	public boolean updateSepsParm(String[] seplist){
		return normalPanel.updateSepsParm(seplist);
	}
	/**
	 * Only direct children that are BRadioButton are recoloured, so the label and the card panel
	 * are left as they are.
	 */
	private void changeColor(){
		int num = getComponentCount() ;
		for (int i = 0; i < num; i++)
			if (getComponent(i) instanceof BRadioButton)
				getComponent(i).setBackground( OutputDefinitions.DLGCOLOR);
	}
	public void setPageBehavior( boolean isPage){
		normalPanel.setPageBehavior(isPage);
	}
	public void removeScale(){normalPanel.removeScale();}
	public void addSepHandling()    {	normalPanel.addSepHandling();}
	public void removeSepHandling() {	normalPanel.removeSepHandling();}
	public void updateHandlingCOB(String[] handls){getSepration2tableObject().updateHandlingCOB(handls);}

	/**
	 * @return Returns the sepration2tableObject.
	 */
	public Separation2TreeTable getSepration2tableObject() {
		return normalPanel.getSepration2tableObject();
	}
	/**
	 * @param isSttactoFmScreen The sttactoFmScreen to set.
	 */
	public void setSttactoFmScreen(boolean isSttactoFmScreen) {
		// The flag is set first, and then the normal panel reruns its cyclic handler so it acts on
		// the new value.
		normalPanel.setSttactoFmScreen(isSttactoFmScreen);
		normalPanel.cyclicCB_itemStateChanged();
	}
	public String[] getSeparationList(){
		return separationModel.GetSeparationList();
	}
	public void setVisibleOrder(boolean isVisible) {
		normalPanel.setVisibleOrder(isVisible);
	}
  	void bluelineRB_itemStateChanged(ItemEvent e)
    {
  		// Selected shows the blueline card. Deselected, which happens when Standard is chosen,
  		// shows the normal card.
  		boolean bool = bluelineRB.isSelected();
  		if(bool){
  			cardLayout1.show(cardsPanel, "bluelinePanel");
  		}else{
  			cardLayout1.show(cardsPanel, "normalPanel");    			
  		}

    }
	/**
	 * This support is separate from the component's own one, and it is transient, so it is not
	 * serialized. Events from fireGetScreenChange reach only listeners added through the override
	 * below.
	 */
	private transient PropertyChangeSupport propertyChangeListeners=new PropertyChangeSupport(this);

	/**
	 * To propper activating the separation - when bring up the Separation tab, first need the screen params.
	 */

 	public void fireGetScreenChange(){
 	     // With old and new both null, PropertyChangeSupport still delivers the event, so every
 	     // call reaches the listeners.
 	     propertyChangeListeners.firePropertyChange("SepParam",null,null);
	}

	/**
	 * Removes the listener from both supports to match addPropertyChangeListener, so it is not
	 * left registered in either one.
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener l)	{
		super.removePropertyChangeListener(l);
	   propertyChangeListeners.removePropertyChangeListener(l);
	}
	
	/**
	 * Adds the listener to both the component's support and this one, so it receives SepParam as
	 * well as the component's bound-property events.
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener l)	{
		super.addPropertyChangeListener(l);
	    propertyChangeListeners.addPropertyChangeListener(l);
	}

	/**
	 * Builds rows of label and value. For the separations Cyan and Black that are on, with
	 * Standard selected, the rows are ["Separation"], ["Output:","Normal"], ["Separation
	 * list:","Cyan"], ["","Black"]. With no separations on, only the first two rows are returned.
	 * The output shows "Blue Line" whenever Standard is not selected.
	 */
	public Vector getSummaryData() {
		Vector vec = new Vector();
		vec.addElement(new String[] { "Separation" });
		vec.addElement(new String[] {
				"Output:",	normalRB.isSelected() ? "Normal" : "Blue Line" });
		Vector separationList = separationModel.getSepartionsOn();
		if (separationList.size() > 0) {
			vec.addElement(new String[] { "Separation list:",
					(String) separationList.elementAt(0) });
		}
		for (int i = 1; i < separationList.size(); i++) {
			vec.addElement(new String[] { "", (String) separationList.elementAt(i) });
		}
		return vec;
	}
}
