/*
 * A settings panel for a paper stock's coating and finish, each chosen in a combo box and kept in
 * step with the job's values. init fills both boxes from the model's CoatingList and FinishList
 * and appends the inherited m_undefinedSTR entry to each. setView and updateView turn job values
 * into selections, and they clear m_loaded while doing so, because the item listeners act only
 * when m_loaded is true. A choice the user makes goes out through fireFeaturePropertyChanged as a
 * Hashtable that also resets Media_Name to the undefined value. The static getReportData builds
 * report rows from a model and job data without any panel instance, and init must run before
 * setView or getValue can find any items.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CoatingInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PropertyDisplay;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

/**
    * panel for setting the coating
     */
    public class PaperCoat extends IGenGuiFeature
    {
        SLabel coatSLabel = new SLabel();
        SLabel finishSLabel= new SLabel();
        /**
         * Holds the CoatingInfo items from CoatingList, followed by one m_undefinedSTR entry;
         * findSelectedCoat and the coat listener cast every other item to CoatingInfo.
         */
        SComboBox coatSComboBox = new SComboBox();
        /**
         * Holds the PropertyDisplay items from FinishList, followed by one m_undefinedSTR entry;
         * findSelectedValue casts every item except that entry to PropertyDisplay.
         */
        SComboBox finishSComboBox= new SComboBox();
        /**
         * Shows how the selected attributes match a stock; it is bound to this feature in init and
         * refreshed from setView and updateView, which also say whether Media_Name is currently
         * undefined.
         */
        StockMatchArea stockMatchArea = new StockMatchArea();

        public PaperCoat()
        {
            // jbInit must come first, because it adds the components that initGui then labels and
            // positions; an exception is only printed, which can leave the panel partly built.
            try
                {
                    jbInit();
                    initGui();
                }
            catch(Exception e)
                {
                    e.printStackTrace();
                }
        }

        private void initGui()
        {
            setTitleText(getDisplayString("Coating_options"));
            coatSLabel.setText(getDisplayString("Coat_"));
            // Labels sit at x 0 with width 70 and combos at x 78 with width 202, on rows at y 28
            // and y 54.
            coatSLabel.setBounds(new Rectangle(0, 28, 70, 20));
            finishSLabel.setText(getDisplayString("Finish_"));
            finishSLabel.setBounds(new Rectangle(0, 54, 70, 20));
            coatSComboBox.setBounds(new Rectangle(78, 28, 202, 20));
            finishSComboBox.setBounds(new Rectangle(78, 54, 202, 20));
            // Pins the area to the panel's bottom edge using the height the panel has at
            // construction time: a 300-high panel and an 80-high area give y = 220.
            stockMatchArea.setLocation(0,getHeight()-stockMatchArea.getHeight());
        }
        /**
         * Returns the list jt keys of the filed the feature is related to
         * @return Vector
         */
        public Vector getFeatureKeyNames()
        {
            // Lists both the job keys this panel reads or writes and the names of the two option
            // lists it loads.
            Vector resVector = new Vector();
            resVector.add("Finish");
            resVector.add("Back_side_coating");
            resVector.add("Front_side_coating");
            resVector.add("Media_Name");
            resVector.add("FinishList");
            resVector.add("CoatingList");
            return resVector;
        }
        /**
         * returns the report data of the from the model and the jobData
         * @param model model data object
         * @param jobData data describing the job
         * @return Vector report data vector
         */

        public static Vector getReportData(JTModel model,JobData jobData)
        {
            // Builds a header row with second argument 3, then a coat row and a finish row with
            // argument 0; on success the vector has three entries.
            Vector resVector = new Vector();
            try
                {
                    // The fallback "undefined" is replaced by the "Undefined" entry of the
                    // PaperStockAttributeValues widget values when that key exists.
                    String undefinedValue = "undefined";
                    Hashtable widgetsValues = model.getWidgetsValues("PaperStockAttributeValues");
                    if(widgetsValues.containsKey("Undefined"))
                        {
                            undefinedValue = (String)widgetsValues.get("Undefined");
                        }
                    
                    // Any exception from here on, such as a missing job value, is swallowed by the
                    // catch below, and the method returns only the rows added so far.
                    String backSideCoat = (String)jobData.getCurrentValue("Back_side_coating");
                    String frontSideCoat = (String)jobData.getCurrentValue("Front_side_coating");
                    ReportData reportData = new ReportData(m_resourceBundle.getString("Coat"),3);
                    resVector.addElement(reportData);
                    reportData = new ReportData(m_resourceBundle.getString("Coat"),0);
                    // If either side equals the undefined value, the whole coat row shows the
                    // localized "Undefined" text instead of a coating name.
                    if(undefinedValue!=null&&(backSideCoat.equals(undefinedValue)||frontSideCoat.equals(undefinedValue)))
                        {
                            reportData.setValue(m_resourceBundle.getString("Undefined"));
                        }
                    else
                        {
                            // Stays empty when no list entry matches both sides, so the row shows
                            // a blank value.
                            String coating = "";
                            //check if we can find the same coating from the list
                            ValueList valueList = model.getOptionalValues("CoatingList");
                            if(valueList != null)
                                {
                                    // Rewinding restarts the list's cursor so the scan begins at
                                    // the first entry; the loop ends when nextValue returns null.
                                    valueList.rewind();
                                    Object value = valueList.nextValue();
                                    while(value!=null)
                                        {
                                            // A coating matches only if the toString of both its
                                            // back side and its front side equals the job strings;
                                            // the first match wins and supplies the display text.
                                            CoatingInfo coatingItem = (CoatingInfo)value;
                                            //if we found the coating take its display name
                                            if(coatingItem.getBackSideCoating().toString().equals(backSideCoat)&&
                                               coatingItem.getFrontSideCoating().toString().equals(frontSideCoat))
                                                {
                                                    coating = coatingItem.toString();
                                                    break;
                                                }
                                            value = valueList.nextValue();
                                        }
                                }
                            //empty if not found
                            reportData.setValue(coating);
                        }
                    // The coat row is appended in both branches, right after the header row.
                    resVector.addElement(reportData); 
                    //finish
                    String finish = (String)jobData.getCurrentValue("Finish");
                    reportData = new ReportData(m_resourceBundle.getString("Finish"),0);
                    // Follows the same pattern as the coat row, but for a single value: an
                    // undefined finish shows "Undefined", and otherwise the display text comes
                    // from the first FinishList entry whose getValue equals the job's Finish.
                    if(undefinedValue!=null&&finish.equals(undefinedValue))
                        {
                            reportData.setValue(m_resourceBundle.getString("Undefined"));
                        }
                    else
                        {
                            String finishStr = "";
                            //check if we can find the same finish from the list
                            ValueList valueList = model.getOptionalValues("FinishList");
                            if(valueList != null)
                                {
                                    valueList.rewind();
                                    Object value = valueList.nextValue();
                                    while(value!=null)
                                        {
                                            // FinishList entries are expected to be
                                            // PropertyDisplay; a different type throws here, and
                                            // the outer catch ends the method.
                                            PropertyDisplay finishItem = (PropertyDisplay)value;
                                            //if we found the finish take its display name
                                            if(finishItem.getValue().equals(finish))
                                                {
                                                    finishStr = finishItem.toString();
                                                    break;
                                                }
                                            value = valueList.nextValue();
                                        }
                                }
                        
                            reportData.setValue(finishStr);
                        }
                    resVector.addElement(reportData);
                }
            catch(Exception ex)
                {
                }
            // Returns three rows normally, or fewer if an exception cut the building short.
            return resVector;
        }
        /**
         * return the title of the coating panel
            * @return String title
            */

        public String getTitle()
        {
            // Uses the "Coat" resource key, while the title text shown on the panel comes from
            // "Coating_options".
            return m_resourceBundle.getString("Coat");
        }

        /**
         * set the testability names for the components of this feature
         */
        protected void setGuiTestablityNames()
        {
            // Gives each combo a fixed component name taken from JobProgrammingIDsDefs, so the
            // boxes can be located by name.
            coatSComboBox.setName(JobProgrammingIDsDefs.coatComboBox.getID());
            finishSComboBox.setName(JobProgrammingIDsDefs.finishComboBox.getID());
        }

        /**
         * Initializes the activeDoc and the value lists of coat and finish
         *
         * @param model hold the doc and translator needed by the panel
         */
        public void init(JTModel model)
        {
            // The base init runs first; the combos are filled afterwards, and stockMatchArea is
            // then bound to this feature and the inherited m_view.
            super.init(model);
            ValueList valueList = model.getOptionalValues("CoatingList");
            // A null list from the model leaves the combo's current items untouched.
            setComboboxValues(valueList, coatSComboBox);
            valueList = model.getOptionalValues("FinishList");
            setComboboxValues(valueList, finishSComboBox);
            stockMatchArea.setFeatureAndOwner(this, m_view);
        }

        /**
         * Set the values of the combobox according to the parameters
         * @param valueList which needed to be set into the combobox
         * @param comboBox which gets the values
         */
        protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
        {
            // Clearing m_loaded makes the listeners ignore the selection events raised by
            // removeAllItems, addItem and setSelectedItem while the list is rebuilt.
            m_loaded = false;
            // The current selection is saved before the items are cleared and reselected once the
            // new items are in place.
            Object selectedItem = comboBox.getSelectedItem();
            try
                {
                    if(valueList!=null)
                        {
                            // Removal happens only when a list was supplied, so a null list never
                            // empties the box.
                            comboBox.removeAllItems();
                            valueList.rewind();
                            Object value = valueList.nextValue();
                            while(value!=null)
                                {
                                    comboBox.addItem(value);
                                    value = valueList.nextValue();
                                }
                            // The undefined entry is always appended after the list items, so each
                            // rebuild leaves exactly one such entry at the end.
                            comboBox.addItem(m_undefinedSTR);
                            if(selectedItem != null)
                                comboBox.setSelectedItem(selectedItem);
                        }
                }
            catch(Exception ex)
                {
                }
            // m_loaded is set back to true even when the catch swallowed an exception during
            // filling.
            m_loaded = true;
        }
        /**
         * Return the status of the coat
         * @param jobData ignored
         * @param keyName doesnt matter for coat
         * @param missingValues ignored
         * @return int status
         */

        public int getStatus(JobData jobData,String keyName, Vector missingValues)
        {
            // Returns 0 for any arguments, so the coat never reports a different status.
            return 0;
        }
        /**
         * set the focus on the faulty item
            */

        public void setFocusNonValidItem()
        {
            
        }

        /**
         * Update the view parts according to the JobData object
         * @param jobData JobData object contains the stock values
         * @return string
         */
        public String setView(JobData jobData)
        {
            String res = "";
            // Base view handling runs before m_loaded is cleared; selections made here must not
            // echo back to the listeners as user changes.
            super.setView(jobData);
            m_loaded = false;
            try
                {
                    if(jobData != null)
                        {
                            String backSideCoat = (String)jobData.getCurrentValue("Back_side_coating");
                            String frontSideCoat = (String)jobData.getCurrentValue("Front_side_coating");
                            // The returned text is the coat selection only; the finish selection
                            // below does not change it.
                            res = setSelectedCoat(backSideCoat,frontSideCoat);
                            String finish = (String)jobData.getCurrentValue("Finish");
                            setSelectedValue(finishSComboBox,finish);
                            //update stock match if necessary
                            String stockName = (String)jobData.getCurrentValue("Media_Name");
                            // The stock counts as undefined when Media_Name equals
                            // m_undefinedValue, and stockMatchArea uses that flag together with
                            // m_selectedAttributes.
                            boolean isUndefinedStock = stockName.equals(m_undefinedValue);
                            stockMatchArea.updateValues(m_selectedAttributes,isUndefinedStock);
                        }
                }
            catch(Exception ex)
                {
                }
            // Restored after the try, so an exception in the update cannot leave the listeners
            // silenced.
            m_loaded = true;
            return res;
        }
        /**
         *  Update the view parts of the popup
            * @param currentValues Hashtable of the changed values
            * @return String
            */

        public String updateView(Hashtable currentValues)
        {
            // Only keys present in currentValues are applied, so a Hashtable holding just Finish
            // leaves the coat selection alone.
            String res = "";
            m_loaded = false;
            try
                {
                    if(currentValues!=null)
                        {
                            if(currentValues.containsKey("Back_side_coating")||
                               currentValues.containsKey("Front_side_coating"))
                                {
                                    String backSideCoat = null;
                                    String frontSideCoat = null;
                                    if(currentValues.containsKey("Back_side_coating"))
                                        backSideCoat = (String)currentValues.get("Back_side_coating");
                                    if(currentValues.containsKey("Front_side_coating"))
                                        frontSideCoat = (String)currentValues.get("Front_side_coating");
                                    
                                    // A side missing from the changes is read from the coat
                                    // combo's current CoatingInfo. For example, if only
                                    // Front_side_coating = F arrives and the selected item's back
                                    // side is B, the pair becomes (B, F).
                                    if(backSideCoat==null)
                                        {
                                            CoatingInfo item = (CoatingInfo)coatSComboBox.getSelectedItem();
                                            backSideCoat = item.getBackSideCoating().toString();

                                        }
                                    if(frontSideCoat==null)
                                        {
                                            CoatingInfo item = (CoatingInfo)coatSComboBox.getSelectedItem();
                                            frontSideCoat =item.getFrontSideCoating().toString();

                                        }
                                    
                                    res = setSelectedCoat(backSideCoat,frontSideCoat);
                                    // Records both sides in the selected attributes under the
                                    // widget keys "BackSideCoating" and "FrontSideCoating", which
                                    // differ from the job keys.
                                    updateSelectedAttributes(m_attributeKeyWidgets.get("BackSideCoating"),backSideCoat);
                                    updateSelectedAttributes(m_attributeKeyWidgets.get("FrontSideCoating"),frontSideCoat);
                                }
                            // Finish is handled on its own, so one call can update the coat and
                            // the finish together.
                            if(currentValues.containsKey("Finish"))
                                {
                                    String finish = (String)currentValues.get("Finish");
                                    setSelectedValue(finishSComboBox,finish);
                                    updateSelectedAttributes(m_attributeKeyWidgets.get("Finish"),finish);
                                }
                            if(currentValues.containsKey("Media_Name"))
                                {
                                    // A changed stock name is recorded, and the match area is
                                    // refreshed with the undefined-stock flag worked out as in
                                    // setView.
                                    String stockName = (String)currentValues.get("Media_Name");
                                    updateSelectedAttributes(m_attributeKeyWidgets.get("MediaName"),stockName);
                                    boolean isUndefinedStock = stockName.equals(m_undefinedValue);
                                    stockMatchArea.updateValues(m_selectedAttributes,isUndefinedStock);
                                }
                        }   
                }
            catch(Exception ex)
                {
                }
            m_loaded = true;
            // Holds the coat selection text only when a coating key was present; otherwise it is
            // an empty string.
            return res;
        }
        /**
         * Returns the coat value of the given job data
         *
         * @param jobData which contains stock info of the job
         * @return string coat name
         */
        public String getValue(JobData jobData)
        {
            String res = "";
            try
                {
                    if(jobData!=null)
                        {
                            String backSideCoat = (String)jobData.getCurrentValue("Back_side_coating");
                            String frontSideCoat = (String)jobData.getCurrentValue("Front_side_coating");
                            // Only looks up the item and never changes the combo's selection; an
                            // undefined side resolves to the undefined entry, whose text is then
                            // returned.
                            int index = findSelectedCoat(backSideCoat,frontSideCoat);
                            if(index>-1)
                                res = coatSComboBox.getItemAt(index).toString();
                        }
                }
            catch(Exception e)
                {
                }
            return res;
        }

        public void clearView()
        {
        }
        /**
         * Find the index of the given coating in the coat comboBox
         *
         * @param backSideCoat back side coating we are looking for
         * @param frontSideCoat front side coating we are looking for
         * @return The index of the found coating
         */

        protected int findSelectedCoat(String backSideCoat, String frontSideCoat)
        {
            // Normalizes the pair: if either side is undefined, both become undefined, so a lookup
            // never lands on a CoatingInfo with only one undefined side.
            if(m_undefinedValue.equals(backSideCoat))
                frontSideCoat = m_undefinedValue;
            if(m_undefinedValue.equals(frontSideCoat))
                backSideCoat = m_undefinedValue;
            int index = -1;
            for (int i = 0; i < coatSComboBox.getItemCount(); i++)
                {
                    // The undefined entry is recognized by its toString equalling m_undefinedSTR;
                    // all other items are compared on both coating sides.
                    if(!coatSComboBox.getItemAt(i).toString().equals(m_undefinedSTR))
                        {
                            CoatingInfo item = (CoatingInfo)coatSComboBox.getItemAt(i);
                            if(item.getBackSideCoating().toString().equals(backSideCoat) &&
                               item.getFrontSideCoating().toString().equals(frontSideCoat))
                                {
                                    index = i;
                                    return index;
                                }
                        }
                    else//if unknown coating select it when it needed
                        {
                            // After the normalization above, the sides are either both undefined
                            // or neither is, so this entry matches only a fully undefined pair.
                            if(m_undefinedValue.equals(backSideCoat)||m_undefinedValue.equals(frontSideCoat))
                                {
                                    index = i;
                                    return index;
                                }
                        }
                }
            // Stays -1 when no item matched, for example a pair not present in CoatingList.
            return index;
        }
        /**
         * set the selected item of the coat combobox to the given coating
         * @param backSideCoat back side coating we are looking for
         * @param frontSideCoat front side coating we are looking for
         * @return String the actually selected item
            */

        public String setSelectedCoat(String backSideCoat, String frontSideCoat)
        {
            String selected = "";
            // The undefined case is short-circuited to the undefined entry without searching the
            // items.
            if((m_undefinedValue!=null)&&(backSideCoat.equals(m_undefinedValue)||frontSideCoat.equals(m_undefinedValue)))
                {
                    coatSComboBox.setSelectedItem(m_undefinedSTR);
                    selected = m_undefinedSTR;
                }
            else
                {
                    int index = findSelectedCoat(backSideCoat,frontSideCoat);
                    if(index>-1)
                        coatSComboBox.setSelectedIndex(index);
                    else
                        {
                            // An unknown pair falls back to the undefined entry rather than
                            // keeping the previous selection.
                            coatSComboBox.setSelectedItem(m_undefinedSTR);
                            selected = m_undefinedSTR;
                        }
                    // Overwrites the value set above with whatever the combo now shows, so the
                    // caller always receives the displayed text.
                    selected = coatSComboBox.getSelectedItem().toString();
                }
            return selected;
        }
        /**
         * Find the index of the selected value in the comboBox
         *
         * @param comboBox which contains the values
         * @param value which we looking for
         * @return The index of the found value
         */

        protected int findSelectedValue(SComboBox comboBox, Object value)
        {
            // The undefined entry is found by reference, which works because setComboboxValues
            // added that same m_undefinedSTR object; every other item is matched on its
            // PropertyDisplay getValue.
            int index = -1;
            for (int i = 0; i < comboBox.getItemCount(); i++)
                {
                    Object current = comboBox.getItemAt(i);
                    if(current !=m_undefinedSTR)
                        {
                            PropertyDisplay item = (PropertyDisplay)comboBox.getItemAt(i);
                            Object itemJTValue = item.getValue();
                            if (itemJTValue!=null&&itemJTValue.equals(value))
                                {
                                    index = i;
                                    return index;
                                }
                        }
                    else
                        {
                            // This entry matches only a value equal to m_undefinedSTR; an
                            // m_undefinedValue input is handled by setSelectedValue before it
                            // reaches this method.
                            if(m_undefinedSTR.equals(value))
                                {
                                    index = i;
                                    return index;
                                }
                        }
                }
            return index;
        }
        /**
         * set the selected item of the combobox to the given value
         * @param comboBox which contains the value
         * @param value which we are looking for
         * @return String the actually selected item
            */

        protected String setSelectedValue(SComboBox comboBox, String value)
        {
            String selected = "";
            // An undefined value selects the undefined entry directly; otherwise a value missing
            // from the list also ends on that entry, and m_undefinedSTR is returned.
            if((m_undefinedValue!=null)&&(value.equals(m_undefinedValue)))
                {
                    comboBox.setSelectedItem(m_undefinedSTR);
                    selected = m_undefinedSTR;
                }
            else
                {
                    int index = findSelectedValue(comboBox,value);
                    if(index>-1)
                        {
                            comboBox.setSelectedIndex(index);
                            // Returns the display text of the matched item rather than the raw
                            // value that was passed in.
                            selected = comboBox.getSelectedItem().toString();
                        }
                    else
                        {
                            comboBox.setSelectedItem(m_undefinedSTR);
                            selected = m_undefinedSTR;
                        }
                }
            return selected;
        }

      
        /**
         * handles a selection in the coat combobox
            * @param e item event
            */

        void coatSComboBoxItemSelected(ItemEvent e)
        {
            //check state change
            if(m_loaded&&e.getStateChange()==ItemEvent.SELECTED)
                {
                    String backSideCoat = "";
                    String frontSideCoat = "";
                    // Choosing the undefined entry sets both sides to m_undefinedValue; any other
                    // choice supplies both sides of the chosen CoatingInfo.
                    if(m_undefinedSTR.equals(e.getItem()))
                        {
                            backSideCoat = m_undefinedValue;
                            frontSideCoat = m_undefinedValue;
                        }
                    else
                        {
                            CoatingInfo item = (CoatingInfo)e.getItem();
                            backSideCoat = item.getBackSideCoating().toString();
                            frontSideCoat =item.getFrontSideCoating().toString();
                        }
                    //collect notification data 
                    Hashtable valuesChanged = new Hashtable();
                    if(backSideCoat!=null&&frontSideCoat!=null)
                        {
                            // Every coating change also sets Media_Name to the undefined value, so
                            // picking a coat detaches the job from its named stock; nothing is
                            // fired if either side came out null.
                            valuesChanged.put("Media_Name",m_undefinedValue);
                            valuesChanged.put("Back_side_coating",backSideCoat);
                            valuesChanged.put("Front_side_coating",frontSideCoat);
                            //fire attribute changed
                            fireFeaturePropertyChanged(valuesChanged);
                        }
                }
        }
        /**
         * handles a selection in the finish combobox
         * @param e item event
         */


        void finishSComboBoxItemSelected(ItemEvent e)
        {
            //check state change
            if(m_loaded&&e.getStateChange()==ItemEvent.SELECTED)
                {
                    String itemJTValue ="";
                    // Choosing the undefined entry sends m_undefinedValue; any other choice sends
                    // the item's getValue, not its display text.
                    if(m_undefinedSTR.equals(e.getItem()))
                        {
                            itemJTValue = m_undefinedValue;
                            
                        }
                    else
                        {
                            PropertyDisplay item = (PropertyDisplay)e.getItem();
                            Hashtable valuesChanged = new Hashtable();
                            itemJTValue = item.getValue();
                        }
                    //collect notification data 
                    Hashtable valuesChanged = new Hashtable();
                    if(itemJTValue!=null)
                        {
                            // As with the coat, a finish change resets Media_Name to the undefined
                            // value along with the new Finish.
                            valuesChanged.put("Media_Name",m_undefinedValue);
                            valuesChanged.put("Finish",itemJTValue);
                            //fire attribute changed
                            fireFeaturePropertyChanged(valuesChanged);
                        }
                }
        }
        void selectButton_actionPerformed(ActionEvent e)
        {
        }

        /**
         * initialize all the gui parts of the panel
         */

        private void jbInit() throws Exception
        {
            // Both item listeners only forward events to the handlers above, which decide whether
            // an event counts as a user change.
            coatSComboBox.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        coatSComboBoxItemSelected(e);
                    }
                });
            finishSComboBox.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        finishSComboBoxItemSelected(e);
                    }
                });
            // Components are added here, and their text and bounds are set later by initGui.
            add(coatSLabel, null);
            add(finishSLabel, null);
            add(coatSComboBox, null);
            add(finishSComboBox, null);
            add(stockMatchArea, null);

        }
    }
