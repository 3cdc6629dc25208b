/*
 * Builds a Swing panel for choosing the job's paper size. The panel has a combo of paper sizes
 * and, for the custom size only, height and width fields plus LEF/SEF feed buttons. init and
 * updateOptionalValues fill the combo through setComboboxValues and sortSizeValues. setView and
 * updateView copy job values into the m_ fields, select the matching item through setSelectedSize,
 * then call guiDependencies to show the custom panel and crop label. User edits come back through
 * the listeners wired in jbInit, which put the changed keys in a Hashtable and call
 * fireFeaturePropertyChanged. m_loaded is held false while the code itself changes widgets, so
 * those changes fire no events.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 *  Provide interface to the Paper size option
 */
public class PaperSize extends SimpleGuiFeature {

    /**
     * Holds PaperSizeInfo objects; each item's toString is the text shown and the text returned to
     * the feature toolbar.
     */
    SComboBox sizeSComboBox = new SComboBox();
    SLabel sizeSLabel = new SLabel();
    /**
     * Visible only when the selected combo item is the custom size; getStatus and
     * setFocusNonValidItem check only the fields inside it while it is visible.
     */
    JPanel customPanel = new JPanel();
    SLabel sizeHSLabel = new SLabel();
    SLabel sizeWSLabel = new SLabel();
    STextField sizeHSTextField = new STextField();
    STextField sizeWSTextField = new STextField();
    SLabel unitsHSLabel = new SLabel();
    SLabel unitsWSLabel = new SLabel();
    SLabel leadingSLabel = new SLabel();
    SRadioButton lefSRadioButton = new SRadioButton();
    SRadioButton sefSRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();
    
    // numeric input filters for the custom size fields
    BTextFieldFilter filterH = new BTextFieldFilter('3',0, 
													  Float.MAX_VALUE);
    BTextFieldFilter filterW = new BTextFieldFilter('3',0, 
													  Float.MAX_VALUE);
   
    /**
     * Paper_Size value that marks the custom entry, read from the "CustomPaperSize" general info
     * on each refill of the combo.
     */
    protected String m_customSize="";
    
    /**
     * When false, the text fields show inches while the m_ fields and fired values stay in
     * millimetres.
     */
    boolean m_unitsMM=true;
    
    // values
    Hashtable m_widgets=null;
    
    /**
     * Last known job values, kept between setView and updateView calls; updateView overwrites only
     * the keys it receives.
     */
    String m_size=null;
    Integer m_leading=null;
    Float m_sizeH=null;
    Float m_sizeW=null;
    /**
     * Crop values are replaced only when the job data holds them, and only checkConstraintLabel
     * reads them.
     */
    Float m_cropH=null;
    Float m_cropW=null;
    

    /**
     * jbInit first wires listeners and adds components, then initGui sets texts and bounds; an
     * exception is only printed, so the panel may be partly built.
     */
    public PaperSize() {
       super();
       
       try {
        jbInit();
        initGui();
       }
       catch(Exception e) {
           e.printStackTrace();
       } 
    }
    
    private void initGui(){
        // Every bound is an absolute pixel rectangle, and customPanel uses a null layout, so
        // moving a widget means editing these numbers.
        setTitleText(m_resourceBundle.getString("Paper_size_options"));
        sizeSLabel.setText(m_resourceBundle.getString("Size_"));
        sizeSLabel.setBounds(new Rectangle(0, 28, 60, 20));
       
        // combo
        sizeSComboBox.setBounds(78, 28, 186, 20);
       
        // custom panel
        customPanel.setLayout(null);
        customPanel.setBackground(getBackground());
        customPanel.setBounds(new Rectangle(0, 54, 250, 200));
        sizeHSLabel.setText(m_resourceBundle.getString("Height_"));
        sizeHSLabel.setBounds(new Rectangle(0, 0, 60, 20));
        sizeWSLabel.setText(m_resourceBundle.getString("Width_"));
        sizeWSLabel.setBounds(new Rectangle(0, 23, 60, 20));
        // height text
        sizeHSTextField.setBounds(new Rectangle(78, 0, 55, 20));
        // The filter document must be installed before setText, since setDocument replaces the
        // model and any earlier text would be lost with the old document.
        sizeHSTextField.setDocument(filterH);
        // This text shows only until setSelectedSize writes the job's height into the field.
        sizeHSTextField.setText("100.1234");
        // width text
        sizeWSTextField.setBounds(new Rectangle(78, 23, 55, 20));
        sizeWSTextField.setDocument(filterW);
        sizeWSTextField.setText("100.1234");
        // The units labels start as mm; setView switches both to "in" when the job is not in
        // millimetres.
        unitsHSLabel.setText(m_resourceBundle.getString("mm"));
        unitsHSLabel.setBounds(new Rectangle(145, 0, 40, 20));

        unitsWSLabel.setText(m_resourceBundle.getString("mm"));
        unitsWSLabel.setBounds(new Rectangle(145, 23, 40, 20));

        // leading edge
        leadingSLabel.setText(m_resourceBundle.getString("Feed_Direction_"));
        leadingSLabel.setBounds(new Rectangle(0, 46, 250, 20));
        // feed direction
        lefSRadioButton.setText(m_resourceBundle.getString("LEF_long_edge_first"));
        lefSRadioButton.setBounds(new Rectangle(0, 66, 250, 20));
        sefSRadioButton.setText(m_resourceBundle.getString("SEF_short_edge_first"));
        sefSRadioButton.setBounds(new Rectangle(0, 86, 250, 20));
        // label for cropping
        setConstraintLabelText(m_resourceBundle.getString("Image_will_be_cropped"));
    }

    
    /**
     * Get the property names needed from this feature.It is public for the
     * testers
     * 
     * @return the list of the property names
     */
    @Override
    public Vector getFeatureKeyNames() {
        // Lists the job keys this feature reads or writes. PaperSetName is written as "" on every
        // user change, and the crop keys are only read.
        Vector resVector = new Vector();
        resVector.addElement("LeadingEdge");
        resVector.addElement("Paper_Size");
        resVector.addElement("PaperHeight");
        resVector.addElement("PaperWidth");
        resVector.addElement("CONFIG_IsMM");
        resVector.addElement("CropHeight");
		resVector.addElement("CropWidth");
        resVector.add("PaperSetName");
        return resVector;
    }
    
    
    /**
     * Builds one report row for the paper size. The text comes from findSizeDispaly for the size
     * and leading edge. For the custom size, the built height and width display is appended, then
     * SEF when leading equals the LeadingEdgeSEF widget value and LEF otherwise. Any exception is
     * swallowed and gives an empty Vector.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        
        try{
            ReportData reportData= new ReportData(m_resourceBundle.getString("Paper_size"),3);
            
            PaperSizeUtils paperSizeUtils= model.getPaperSizeUtils();
            
            String size=(String)data.getCurrentValue("Paper_Size");
            Integer leading=(Integer)data.getCurrentValue("LeadingEdge");
            Float sizeH=(Float)data.getCurrentValue("PaperHeight");
            Float sizeW=(Float)data.getCurrentValue("PaperWidth");
            
            String valueStr=paperSizeUtils.findSizeDispaly(size,leading);
            if(paperSizeUtils.isCustomSize(size)){
                valueStr=valueStr+" "+paperSizeUtils.buildSizeDispaly(sizeH,sizeW);
                // The method is static and cannot use m_widgets, so it fetches the leading-edge
                // widget values from the model on each call.
                Hashtable widgets=model.getWidgetsValues("LeadingEdge");
                int leadingValue=leading.intValue();
                int sesLeading=((Integer)widgets.get("LeadingEdgeSEF")).intValue();
                if(leadingValue==sesLeading)
                    valueStr=valueStr+" "+m_resourceBundle.getString("SEF");
                else
                    valueStr=valueStr+" "+m_resourceBundle.getString("LEF");
            }
                
            reportData.setValue(valueStr);
            resVector.addElement(reportData);
        }
        catch (Exception e){            
        }       
        return resVector;
    }
   

    @Override
    public String getTitle(){
        return m_resourceBundle.getString("Paper_size");
    }
    
    /**
     *  Set the testablity names the gui component
     *
     */
    @Override
    protected void setGuiTestablityNames(){
        // Names each interactive widget with its JobProgrammingIDsDefs ID so tests can find
        // components by name.
        sizeSComboBox.setName(JobProgrammingIDsDefs.sizeComboBox.getID());
        sizeHSTextField.setName(JobProgrammingIDsDefs.sizeHTextField.getID());
        sizeWSTextField.setName(JobProgrammingIDsDefs.sizeWTextField.getID());
        lefSRadioButton.setName(JobProgrammingIDsDefs.lefRadioButton_PaperSize.getID());
        sefSRadioButton.setName(JobProgrammingIDsDefs.sefRadioButton_PaperSize.getID());
    }
    
    /**
     * Init the gui with values
     *
     *@param model of the application
     */
    @Override
    public void init(JTModel model){ 
		// m_loaded is false while the combo is refilled, so the item events it fires are ignored
		// by sizeSComboBoxItemSelected.
		m_loaded=false;
        
        // m_widgets is loaded on the first init only and then kept; getValue, setSelectedSize and
        // the listeners read LeadingEdgeSEF from it, so init must run before them.
        if(m_widgets==null)
            m_widgets=model.getWidgetsValues("LeadingEdge");
        
        ValueList valueList = model.getOptionalValues("PaperSizes");
        
       setComboboxValues(valueList,sizeSComboBox);
       
       m_loaded=true;	
    }
    
    
    
    
    // Support for the mapping: "PaperSizes"-->'sizeSComboBox" (see init())
    // The order of papersizes will be special:
    // 1. The non-custom sizes will go first, sorted by their index
    // 2. The custom size will go last
    protected PaperSizeInfo[] sortSizeValues(ValueList valueList){
        // The array is sized to the full item count. Non-custom items fill slots from 0, are
        // bubble-sorted by ascending getIndex, and the custom item goes into the next free slot.
        // With no custom item, the last slot stays null, and setComboboxValues skips null slots.
        // Example: indexes 3, 1, 2 plus the custom entry give [1, 2, 3, custom]. An exception
        // leaves a null or partly filled array.
        PaperSizeInfo[] sortedArray=null;
        try{
            if(valueList!=null){
                // m_customSize is refreshed here on each refill, and guiDependencies, getValue and
                // the listeners compare against it.
                m_customSize= (String)valueList.getGeneralListInfo("CustomPaperSize");
                
                PaperSizeInfo customInfo=null;
                int size=valueList.getComplexObjCount();
                if(size>0){
                    sortedArray=new PaperSizeInfo[size];
                    valueList.rewind();
                    int current=0;
                    PaperSizeInfo value=(PaperSizeInfo)valueList.nextValue();
                    while(value!=null){
                        // If several items match the custom size, only the last is kept in
                        // customInfo and the unused slots stay null.
                        if(value.getPaper_Size().equals(m_customSize))
                            customInfo=value;
                        else{
                            sortedArray[current]=value;
                            current++;
                        }
                        value=(PaperSizeInfo)valueList.nextValue();
                    }// end init array
                    
                    // sort array
                    int last= current-1;
                    // Each outer pass carries the largest index up to slot outer. last = current -
                    // 1, so the custom slot and trailing nulls are never touched.
                    for(int outer=last ; outer>0 ; outer--){
                        for(int inner=0 ; inner<outer ; inner++){
                            PaperSizeInfo paperInfo1= sortedArray[inner];
                            PaperSizeInfo paperInfo2= sortedArray[inner+1];
                            if(paperInfo1!=null && paperInfo2!=null){
                                int index1=paperInfo1.getIndex();
                                int index2=paperInfo2.getIndex();
                                // The swap happens only on a strictly greater index, so items with
                                // equal indexes keep their list order.
                                if(index1 > index2){
                                    //swap values (first <-> second)
                                    PaperSizeInfo tempInfo = sortedArray[inner];
                                    sortedArray[inner] =  sortedArray[inner +1];
                                    sortedArray[inner +1] = tempInfo;
                                }
                            }
                        }
                    }// end sort values
                    
                    // add custom
                    if(customInfo!=null){
                        sortedArray[current]=customInfo;
                        current++;
                    }
                }
            }// end if
        }
        catch (Exception e){
        }
        return sortedArray;
    }
    
    protected void setComboboxValues(ValueList valueList, SComboBox comboBox){
        // The selection is captured before removeAllItems clears the list, and restored after the
        // refill so a refresh keeps the user's choice; a null valueList leaves the combo
        // untouched.
        Object selectedItem=comboBox.getSelectedItem();
        try{
            if(valueList!=null){
                comboBox.removeAllItems();
                PaperSizeInfo[] sortedCollection=sortSizeValues(valueList);
                if(sortedCollection!=null)
                    for(int i=0;i<sortedCollection.length;i++)
                        if(sortedCollection[i]!=null)    
                            comboBox.addItem(sortedCollection[i]);
                                
                // set selected item
                if(selectedItem != null)
                    comboBox.setSelectedItem(selectedItem);
            }// end if
        }
        catch (Exception e){
        }
    }
    
    /**
     * Renew the values in the optional property of this feature
     * @param optionalValues 
     */
    @Override
    public void updateOptionalValues(Hashtable optionalValues) {
        // Reacts only to the "PaperSizes" key; other optional values are ignored, and m_loaded
        // suppresses item events during the refill.
        m_loaded=false;
        if(optionalValues!=null && optionalValues.containsKey("PaperSizes"))	
        {
            ValueList valueList = (ValueList)optionalValues.get("PaperSizes");
            setComboboxValues(valueList,sizeSComboBox);
        }
        m_loaded=true;
    }
    
    
    @Override
    public int getStatus(JobData data){
        // Returns 1 only when called with null data while the custom panel is visible and the
        // height or width field is empty; with non-null data the result is always 0.
        int res=0;
        if(data==null){
            if(customPanel.isVisible() && sizeHSTextField.getText().length()==0)
                res=1;
            else if(customPanel.isVisible() && sizeWSTextField.getText().length()==0)
                res=1;
        }
        return res;
    }
    
    @Override
    public void setFocusNonValidItem(){
        // Checks fields in the same order as getStatus, so an empty height gets focus before an
        // empty width.
        if(customPanel.isVisible() && sizeHSTextField.getText().length()==0)
            sizeHSTextField.requestFocus();
        else if(customPanel.isVisible() && sizeWSTextField.getText().length()==0)
            sizeWSTextField.requestFocus();
    }
    
    
    /**
     * Set the current job value to the gui
     * @param data job data
     * @return the value to display in the feature toolbar 
     */
    @Override
    public String setView(JobData data){
        // With null data the m_ fields keep their values and only guiDependencies runs. The return
        // value is the matched item's text, or "" when no item matches or a value is missing.
        m_loaded=false;
        String value="";
        try{
            if(data!=null){
                // is this mm or inch
                Boolean mmValue = (Boolean)data.getCurrentValue("CONFIG_IsMM");
                // A missing CONFIG_IsMM value means millimetres.
                if(mmValue!=null)
                    m_unitsMM=mmValue.booleanValue();
                else
                    m_unitsMM=true;// default values
				
                // get current values
                m_size=(String)data.getCurrentValue("Paper_Size");
                m_leading=(Integer)data.getCurrentValue("LeadingEdge");
                m_sizeH=(Float)data.getCurrentValue("PaperHeight");
                m_sizeW=(Float)data.getCurrentValue("PaperWidth");
                // m_unitsMM must be set before this call because setSelectedSize reads it to
                // decide whether to convert to inches.
                value=setSelectedSize(m_size,m_leading,m_sizeH,m_sizeW);
                // set units
                if(m_unitsMM){
                    unitsHSLabel.setText(m_resourceBundle.getString("mm"));
                    unitsWSLabel.setText(m_resourceBundle.getString("mm"));
                }
                else{
                    unitsHSLabel.setText(m_resourceBundle.getString("in"));
                    unitsWSLabel.setText(m_resourceBundle.getString("in"));
                }
                                
                // crop height
                if(data.getCurrentValue("CropHeight")!=null)
                    m_cropH=(Float)data.getCurrentValue("CropHeight");
                
                // crop width
                if(data.getCurrentValue("CropWidth")!=null)
                    m_cropW=(Float)data.getCurrentValue("CropWidth");
                
            }
            // else Keep Current values
        }
        catch(Exception e){
        }    
        
        m_loaded=true;
        // Runs after m_loaded is set true; it fires no events, only refreshing panel visibility
        // and the crop label.
        guiDependencies();
        
        return value;
    }
    
    // helper method to check the crop constraint
    // the contraint will be shown when the paper is smaller 
    // than the image for more than 1 mm.
    protected void checkConstraintLabel(){
    	// Shows the label only when the crop exceeds the paper by more than 1 in height or width
    	// in both orientations. Example: paper H=297 W=210 and crop H=210 W=297 fails the first
    	// test by 297>211 but passes rotated (210≤211, 297≤298), so there is no label. Crop values
    	// of 1 or less skip the check.
    	boolean croppedImage=false;
        if(m_cropH!=null && m_cropW!=null && m_sizeH!=null && m_sizeW!=null){
            float cH=m_cropH.floatValue(); 
            float cW=m_cropW.floatValue();
            float sH=m_sizeH.floatValue();
            float sW=m_sizeW.floatValue();
            if(cH>1 && cW>1){
	            if((cH>(sH+1) || cW>(sW+1)) && (cH>(sW+1) || cW>(sH+1)))
	                croppedImage=true;
	        }// end if    
        }// end check current values
        
        // show constraint label
        showConstraintLabelText(croppedImage);
    }
    
    /**
     * Set the updated current job values to the gui
	 * @param currentValues the changed job values
     * @return the value to display in the feature toolbar 
     */
    @Override
    public String updateView(Hashtable currentValues){
        // Only keys present in currentValues overwrite the m_ fields, and setSelectedSize runs
        // only if at least one did. The returned text comes from the combo's current selection, so
        // when nothing matches it reflects the earlier selection.
        m_loaded=false;
        String res="";
        try{
            if(currentValues!=null){
                boolean change=false;
                if(currentValues.containsKey("Paper_Size")){
                    m_size=(String)currentValues.get("Paper_Size");
                    change=true;
                }
                if(currentValues.containsKey("LeadingEdge")){
                    m_leading=(Integer)currentValues.get("LeadingEdge");
                    change=true;
                }
                if(currentValues.containsKey("PaperHeight")){
                    m_sizeH=(Float)currentValues.get("PaperHeight");
                    change=true;
                }
                if(currentValues.containsKey("PaperWidth")){
                    m_sizeW=(Float)currentValues.get("PaperWidth");
                    change=true;
                }
                
                
                if(change){
                    setSelectedSize(m_size,m_leading,m_sizeH,m_sizeW);
                }
                
                PaperSizeInfo info = (PaperSizeInfo)sizeSComboBox.getSelectedItem();
                if(info!=null)
                    res = info.toString();
            }
        }
        catch(Exception e){
        }
        m_loaded=true;
        guiDependencies();
        return res;
    }
    
    
    /**
     *Get the modified value from the gui
     *@param  data job data object, should be only changed
     */
    @Override
    public String getValue(JobData data){
        // Reads the job data without changing it. Returns the first combo item whose Paper_Size
        // equals the job's and whose leading edge falls on the same SEF or non-SEF side. A custom
        // item matches any leading. Example: with a LEF job leading, an SEF A4 item is passed over
        // for the LEF A4 item. Returns "" when nothing matches, a value is null or an exception
        // occurs.
        String res="";
        try{
            if(data!=null){
                String size=(String)data.getCurrentValue("Paper_Size");
                Integer leading=(Integer)data.getCurrentValue("LeadingEdge");
                
                if(size!=null && leading!=null){
                    for(int i=0 ; i< sizeSComboBox.getItemCount() ; i++ ){
                        PaperSizeInfo item = (PaperSizeInfo)sizeSComboBox.getItemAt(i);
                        String itemPPDValue=item.getPaper_Size(); 
                        int itemLeading=item.getLeadingEdge();
                        if(itemPPDValue!=null && itemPPDValue.equals(size)){
                            int leadingValue=leading.intValue();
                            int sesLeading=((Integer)m_widgets.get("LeadingEdgeSEF")).intValue();
                            if(itemPPDValue.equals(m_customSize)
                                || (itemLeading==sesLeading && leadingValue==sesLeading)
                                || (itemLeading!=sesLeading && leadingValue!=sesLeading) )
                            {
                                res=item.toString();
                                break;                                        
                            }    
                        }
                    }    
                }
            }
        }
        catch (Exception e){            
        }        
        return res;
    }

    
    
    // return the displayed size
    protected String setSelectedSize(String size, Integer leading, Float sizeH, Float sizeW){
        // Does nothing and returns "" unless all four values are non-null. When they are, the text
        // fields and feed buttons are updated even if no combo item matched.
        String value="";
            
        if(size!=null &&  leading!=null && sizeH!=null && sizeW!=null){
            for(int i=0 ; i< sizeSComboBox.getItemCount() ; i++ ){
                PaperSizeInfo item = (PaperSizeInfo)sizeSComboBox.getItemAt(i);
                String itemPPDValue=item.getPaper_Size(); 
                int itemLeading=item.getLeadingEdge();
                                
                if(itemPPDValue!=null && itemPPDValue.equals(size)){
                    int leadingValue=leading.intValue();
                    int sesLeading=((Integer)m_widgets.get("LeadingEdgeSEF")).intValue();
                    
                    if(itemPPDValue.equals(m_customSize)
                           || (itemLeading==sesLeading && leadingValue==sesLeading)
                           || (itemLeading!=sesLeading && leadingValue!=sesLeading) ){
                            
                           // This fires an ItemEvent, but callers hold m_loaded false, so
                           // sizeSComboBoxItemSelected does not echo it back as a property change.
                           sizeSComboBox.setSelectedIndex(i);
                           value=item.toString();
                           break;                     
                    }    
                }
            }
            
            //set H and W
            if(m_unitsMM){
                // Sizes are held in millimetres; in inch mode they are converted with
                // Utils.mmToInches before display.
                sizeHSTextField.setText(sizeH.toString());
                sizeWSTextField.setText(sizeW.toString());
            }
            else{
                double inVal=Utils.mmToInches(sizeH.floatValue(),4);
                Float sizeValue = new Float(inVal);
                sizeHSTextField.setText(sizeValue.toString());
                
                inVal=Utils.mmToInches(sizeW.floatValue(),4);
                sizeValue = new Float(inVal);
                sizeWSTextField.setText(sizeValue.toString());
            }
            int leadingValue=leading.intValue();
            int sesLeading=((Integer)m_widgets.get("LeadingEdgeSEF")).intValue();
            // setSelected on these grouped buttons fires no ActionEvent, so the LEF and SEF
            // handlers do not send LeadingEdge back.
            if(leadingValue==sesLeading)
                sefSRadioButton.setSelected(true);
            else
                lefSRadioButton.setSelected(true);
         }// end if check values
         
         return value;
    }
    
    /**
     * Custom panel visibility follows the selected item; with no selection it keeps its previous
     * state. The crop label is refreshed either way.
     */
    private void guiDependencies(){
        // customPanel
        PaperSizeInfo info = (PaperSizeInfo)sizeSComboBox.getSelectedItem();
        if(info!=null){
            String size = info.getPaper_Size();
            boolean custom=false; 
            custom = size.equals(m_customSize);
                
            customPanel.setVisible(custom);
        }

        checkConstraintLabel();
    }

    void sizeSComboBoxItemSelected(ItemEvent e) {
        if(m_loaded){
            // A selection change also sends a DESELECTED event for the old item, and only the
            // SELECTED one is handled.
            if(e.getStateChange()==ItemEvent.SELECTED){
                Hashtable valuesChanged = new Hashtable();
                PaperSizeInfo item=(PaperSizeInfo)e.getItem();
                String size =item.getPaper_Size();
                Integer leading=item.getLeadingEdge();
                Float sizeH=item.getPaperHeight();
                Float sizeW=item.getPaperWidth();
                
                // For the custom entry, the item's own height, width and leading are replaced by
                // the current job values, so switching to custom keeps the user's last dimensions.
                if(size.equals(m_customSize)){
                    // make sure the curret values are used
                    sizeH=m_sizeH;
                    sizeW=m_sizeW;
					// make sure the curret leading is used                   
					int leadingValue=m_leading.intValue();
					int sesLeading=((Integer)m_widgets.get("LeadingEdgeSEF")).intValue();
					// A leading equal to the LeadingEdgeSEF value is sent as that value, and any
					// other value is sent as LeadingEdgeLEF.
					if(leadingValue==sesLeading)
						{leading=(Integer)m_widgets.get("LeadingEdgeSEF");}
					else{// any not SEF will be set to LEF
						leading=(Integer)m_widgets.get("LeadingEdgeLEF");
					}
                }// end custom size
				
                // Null values are left out of the change map rather than sent as null;
                // PaperSetName is always reset to "".
                if(size != null)
                   valuesChanged.put("Paper_Size",size);
                 
                if(leading!= null)
                   valuesChanged.put("LeadingEdge",leading);
                   
                if(sizeH!= null)
                   valuesChanged.put("PaperHeight",sizeH);
                   
                if(sizeW!= null)
                   valuesChanged.put("PaperWidth",sizeW);
                // reset the paper set name
                valuesChanged.put("PaperSetName","");
                fireFeaturePropertyChanged(valuesChanged);
            }
        }    
    }

    /**
     * Parses the field as a Float and converts inches to millimetres when needed. Example: "8.5"
     * in inch mode gives about 215.9. The event fires only when the result differs from m_sizeH,
     * which is stored first, so Enter followed by focus loss with the same text fires once.
     */
    protected void updateHeight(){
        if(m_loaded && sizeHSTextField.getText().length()>0){
            Float value = new Float(sizeHSTextField.getText());
                
            if(m_unitsMM==false){
                // we have inches
                double inVal=Utils.inchesToMm(value.floatValue(),4);
                value=new Float(inVal);
            }

            if(!value.equals(m_sizeH)){
                m_sizeH=value;
                   // fire event
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("PaperHeight",value); 
                valuesChanged.put("PaperSetName","");
                fireFeaturePropertyChanged(valuesChanged);
            }
        }//end text check
    }
    
    /**
     * Both Enter and focus loss route to the same update, so either commits the typed height.
     */
    void sizeHSTextField_actionPerformed(ActionEvent e) {
        updateHeight();
    }

    void sizeHSTextField_leave(FocusEvent e) {
        updateHeight();
    }

    /**
     * Mirrors updateHeight for the width field, comparing against and storing into m_sizeW.
     */
    protected void updateWidth(){
        if(m_loaded && sizeWSTextField.getText().length()>0){
            Float value = new Float(sizeWSTextField.getText());
                
            if(m_unitsMM==false){
                // we have inches
                double inVal=Utils.inchesToMm(value.floatValue(),4);
                value=new Float(inVal);
            }
                
            if(!value.equals(m_sizeW)){
                m_sizeW=value;
                // fire event
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("PaperWidth",value); 
                valuesChanged.put("PaperSetName","");
                fireFeaturePropertyChanged(valuesChanged);
            }
        }//end text check    
    }
    
    void sizeWSTextField_actionPerformed(ActionEvent e) {
        updateWidth();
    }

    void sizeWSTextField_leave(FocusEvent e) {
        updateWidth();
    }
    
    /**
     * Fires only for a user action on the LEF button after init has loaded m_widgets; it sends the
     * LEF widget value and does not change m_leading here.
     */
    void lefSRadioButton_actionPerformed(ActionEvent e) {
        if(m_loaded && lefSRadioButton.isSelected() && m_widgets!=null){
            Hashtable valuesChanged = new Hashtable();				
            valuesChanged.put("LeadingEdge",m_widgets.get("LeadingEdgeLEF")); 
            valuesChanged.put("PaperSetName","");
            fireFeaturePropertyChanged(valuesChanged);
        } // end check
    }

    /**
     * Same as the LEF handler, sending the LeadingEdgeSEF widget value.
     */
    void sefSRadioButton_actionPerformed(ActionEvent e) {
        if(m_loaded && sefSRadioButton.isSelected() && m_widgets!=null){
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("LeadingEdge",m_widgets.get("LeadingEdgeSEF")); 
            valuesChanged.put("PaperSetName","");
            fireFeaturePropertyChanged(valuesChanged);
        }//en check
    }

    
    
    /**
     * Wires every listener and builds the component tree; the text fields and feed buttons are
     * children of customPanel, so hiding the panel hides them together.
     */
    private void jbInit() throws Exception {
        sizeSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                sizeSComboBoxItemSelected(e);
            }
        });
        sizeHSTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sizeHSTextField_actionPerformed(e);
            }
        });
        sizeHSTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                sizeHSTextField_leave(e);
            }
        });
        sizeWSTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sizeWSTextField_actionPerformed(e);
            }
        });
        sizeWSTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                sizeWSTextField_leave(e);
            }
        });
        lefSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                lefSRadioButton_actionPerformed(e);
            }
        });
        sefSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sefSRadioButton_actionPerformed(e);
            }
        });
            
        // The ButtonGroup deselects one feed button when the other is selected.
        group.add(lefSRadioButton);
        group.add(sefSRadioButton);
        
        this.add(sizeSComboBox, null);
        this.add(sizeSLabel, null);
        this.add(customPanel, null);
        customPanel.add(sizeHSLabel, null);
        customPanel.add(sizeWSLabel, null);
        customPanel.add(sizeHSTextField, null);
        customPanel.add(sizeWSTextField, null);
        customPanel.add(unitsHSLabel, null);
        customPanel.add(unitsWSLabel, null);
        customPanel.add(leadingSLabel, null);
        customPanel.add(lefSRadioButton, null);
        customPanel.add(sefSRadioButton, null);
    }

}
