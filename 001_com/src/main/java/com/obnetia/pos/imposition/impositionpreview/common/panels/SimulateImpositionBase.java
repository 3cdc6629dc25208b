/*
 * Base dialog for simulating an imposition: it loads a job's parameters from its job ticket into a
 * shared map, lets subclasses show a preview, and converts sizes between the millimetres stored in
 * that map and the units shown to the user. Job data must be loaded through processJob or
 * setCurrentJobData before any method that reads or writes it, or those methods fail on a null
 * map. SimulateImpositionData writes settings into a parameter map, some through a converter and
 * some directly by key. The close and preview actions only forward to doClose and the subclass's
 * doShowPreview.
 */
package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.pos.imposition.ImpositionMode;
import com.obnetia.pos.imposition.common.impositiondata.IImpositionSheetDataConvertor;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionDataFactory;
import com.obnetia.pos.imposition.common.models.JobFileInfo;
import com.obnetia.pos.imposition.common.util.IPaperSheetLocator;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.JobTicketUtils;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.IJTKeyNames;
import com.obnetia.spire.spireutils.docmanager.JobTicketDocBean;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

/**
 * <p>Title: SimulateImpositionBase</p>
 * <p>Description:to hold the business logic for imposition simulation.
 *
 */

public abstract class SimulateImpositionBase extends JDialog implements IJTKeyNames{

    /* variables to hold the hashtable data */
    private Map mCurrentJobParameters   =   null;


    // jobFile information to provide by the user
    private JobFileInfo jobFileInfo;



    /**
     * Millimetre values are shown with two decimal places and inch values with four;
     * getDefaultFormat picks one by the current unit setting.
     */
    private static String FORMAT_STRING_MM = "###0.00;-###0.00";
    private static String FORMAT_STRING_INCH = "###0.0000;-###0.0000";

    protected PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();

    protected boolean mIsTestMode = false;


    public SimulateImpositionBase( Dialog aParent, String title ) {
        super( aParent, title );
    }


    /* ***************************
     * Methods related to Job Parameters
     * ***************************
     */
    /**
     * Method to get the Current Job Data
     * @return Map
     */
    public Map getCurrentJobData(){
        return mCurrentJobParameters;
    }

    /**
     * Method to set the Current Job Data
     * @param   aCurrentJobParameters  Hashtable
     */
    public void setCurrentJobData( Map aCurrentJobParameters ){
        // The cast means only a Hashtable (or null) is accepted; any other Map implementation
        // throws ClassCastException here.
        mCurrentJobParameters = (Hashtable)aCurrentJobParameters;
    }


    /**
     * Method to get the job informationid give by the user
     *
     * @return JobFileInfo
     */
    protected JobFileInfo getJobFileInfo() {
        return jobFileInfo;
    }

    /* ***************************
     * Methods related to Job processing
     * ***************************
     */
    /**
     * This method will be called once the JobInfo is created for the user selected Job and
     * will call the Job ticket process for job initialization.
     *
     * @param   aJobInfo JobFileInfo.
     */
    protected void processJob( JobFileInfo aJobInfo ) {
        jobFileInfo = aJobInfo;
        new JobTicketUtils();

        //get the jobticket data
        IDataDoc jTicketDesc = JobTicketDocBean.getInstance().getJobTicket(false,mIsTestMode,
                                                                           aJobInfo.getJtName());

        // Only the first data group of the ticket's response is read, and its data is copied into
        // a new Hashtable that replaces any earlier map. Hashtable rejects null keys and values,
        // so the filled data must contain none.
        mCurrentJobParameters = new Hashtable(JobTicketUtils.fillJTHashData
                                         (JobTicketUtils.getDataResponseGroup(jTicketDesc).nextIDataGroup() ));
    }



    /**
     * Closes the dialog.
     */
    public void doClose() {
        // Sending WINDOW_CLOSING runs the same path as the window's close button, so the dialog's
        // default close operation and any window listeners take effect.
        this.dispatchEvent( new WindowEvent( this, WindowEvent.WINDOW_CLOSING ) );
    }


    /**
     * Shows the imposition preview.
     */
    public abstract void doShowPreview();


    protected abstract IPaperSheetLocator getPaperSheetLocator();


    /**
     * Every write goes into the map given to the constructor, not a copy. Sheet size, width,
     * height and leading edge go through the converter, which was built from that same map; all
     * other settings are put straight into the map under fixed keys.
     */
    protected class SimulateImpositionData{
        private Map currentValueMap;

        private IImpositionSheetDataConvertor impDataConverter;

        public SimulateImpositionData(Map currentValueMap){
            this.currentValueMap = currentValueMap;

            impDataConverter = ImpositionDataFactory.getImpositionSheetDataConvertor(currentValueMap);
        }


        public void setSheetSize(String sheetSize){
            impDataConverter.setSheetSizeName(sheetSize);
        }

        public void setSheetWidth(Float sheetWidth){
            impDataConverter.setSheetWidth(sheetWidth);
        }

        public void setSheetHeight(Float sheetHeight){
            impDataConverter.setSheetHeight(sheetHeight);
        }

        public void setTrimSize(String trimSize){
            currentValueMap.put("ImpositionTrimSize", trimSize);
        }

        public void setTrimWidth(Float trimWidth){
            currentValueMap.put("ImpositionTrimWidth", trimWidth);
        }

        public void setTrimHeight(Float trimHeight){
            currentValueMap.put("ImpositionTrimHeight", trimHeight);
        }

        public void setBleed(Float bleed){
            currentValueMap.put("ImpositionBleed", bleed);
        }


        public void setShowCrop(Boolean showCrop){
            currentValueMap.put("ImpositionCropMarks", showCrop);
        }

        public void setShowFold(Boolean showFold){
            currentValueMap.put("ImpositionFoldMarks", showFold);
        }


        public void setOrientation(String orientationString){
            currentValueMap.put("ImpositionOrientation", orientationString);
        }


        public void setLeadingEdge(Integer leadingEdge){
            impDataConverter.setLeadingEdge(leadingEdge);
        }

        public void setRotation(Object rotated){
            currentValueMap.put("ImpositionRotate", rotated);
        }

        public void setSetPerSheet(Integer setPerSheet){
            currentValueMap.put("ImpNumRepeatSets", setPerSheet);
        }


        public void setParmeter(String key, Object value){
            currentValueMap.put(key, value);
        }
    }


    public class CloseAction extends AbstractAction {
        public CloseAction( String name ) {
            super( name );
        }
        public void actionPerformed( ActionEvent aAEv ) {
            doClose();
        }
    }




    public class ShowPreviewAction extends AbstractAction {
        public ShowPreviewAction( String name ) {
            super( name );
        }
        public void actionPerformed( ActionEvent aAEv ) {
            doShowPreview();
        }
    }


    protected String getDefaultFormat(){
        // The unit setting is read on every call, so a change of units is picked up without
        // rebuilding the dialog.
        if(paperSizeUtils.getIsMMUnits()) return FORMAT_STRING_MM;

        return FORMAT_STRING_INCH;
    }

    /**
     * Method to get the Float Value from the user data provided
     *
     * @param   keyName String
     * @return  Float
     */
    protected Float getFloatValue( String keyName ) {
        // A missing key yields 0.0; a stored value that is not a Float throws ClassCastException.
        Object objValue = getCurrentJobData().get(keyName);
        Float floatValue = new Float(0.0);
        if(objValue != null) floatValue = (Float)objValue;
        return floatValue;
    }

    /**
     * Stored sizes are taken to be millimetres. In millimetre mode the same object is returned
     * unchanged, even if null; otherwise it is converted to inches rounded to digithNum digits,
     * e.g. 25.4 becomes 1.0, and a null size throws on doubleValue.
     */
    protected Float getDisplaySize(Float size, int digithNum){
        Float retValue = size;

        // check if it is metric unit
        if(paperSizeUtils.getIsMMUnits()) return retValue;

        // suppose the value is Metric one.
        retValue = new Float( Utils.mmToInches(size.doubleValue(), digithNum));
        return retValue;
    }

    /**
     * Four digits matches the four decimal places of the inch format.
     */
    protected Float getDisplaySize(Float size){
        return getDisplaySize(size, 4);
    }

    protected Float getDisplaySize(float size, int digithNum){
        return getDisplaySize( new Float(size), digithNum);
    }

    protected Float getDisplaySize(float size){
        return getDisplaySize(size, 4);
    }



    /**
     * This is the inverse of getDisplaySize: it turns a value entered in display units back into
     * millimetres for storage, e.g. 1.0 inch becomes 25.4 in inch mode, while millimetre values
     * pass through untouched.
     */
    protected Float getDataSize(Float size, int digithNum){
        Float retValue = size;

        // check if it is metric unit
        if(paperSizeUtils.getIsMMUnits()) return retValue;

        // suppose the value is in inches.
        retValue = new Float( Utils.inchesToMm(size.doubleValue(), digithNum));
        return retValue;
    }

    protected Float getDataSize(Float size){
        return getDataSize(size, 4);
    }

    /**
     * It combines both steps: it reads the stored millimetre value, or 0.0 when the key is absent,
     * and then converts it to display units with four digits.
     */
    protected Float getSizeAttribute( String attributeKey ) {
        Float sizeInMM = getFloatValue( attributeKey );
        return getDisplaySize(sizeInMM);
    }


    /**
     * The lookup is left to the subclass's locator, which receives width first and height second.
     */
    public String findSizeDisplay(Float width, Float height){
        return getPaperSheetLocator().findSheetName(width, height);
    }


    /**
     * The template is recorded as row-by-column mode with its row and column counts and collection
     * type stored as Integer internal values. Existing values under these keys are overwritten,
     * and the binding type is stored as the object the template returns.
     */
    protected void updateCurrentHashByTemplateInfo(Template template) {

        getCurrentJobData().put( "ImpositionMode", new Integer(ImpositionMode.RXC.getInternalValue()) );
        getCurrentJobData().put( "ImpositionRows", new Integer(template.getRowNum()) );
        getCurrentJobData().put( "ImpositionColumns", new Integer(template.getColNum()) );
        getCurrentJobData().put( "ImpositionMethod", new Integer(template.getCollectionType().getInternalValue()) );

        getCurrentJobData().put( "ImpositionBinding", template.getBindingType() );
    }

    /**
     * processJob reads this flag when fetching the job ticket, so it must be set before processJob
     * is called to affect the loaded data.
     */
    public void setTestMode(boolean status) {
        mIsTestMode = status;
    }
}
