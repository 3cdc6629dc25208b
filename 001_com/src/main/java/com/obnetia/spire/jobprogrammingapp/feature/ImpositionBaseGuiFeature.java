/*
 * Adds an imposition-conflict indicator and a preview-window button to a job-parameter panel, and
 * keeps both in step with the current job's values. On init it caches the widget value tables from
 * the model. If the first job's configured imposition type matches the "ImpositionTypePos" value,
 * it places a red label and a button near the panel's bottom. setView stores the job, and then
 * setView and updateView re-check for a conflict, which toggles those widgets and builds an HTML
 * tooltip comparing sheet size with required size. updateView also refreshes or closes an open
 * preview and, in BestFit mode, fires any changed rows, columns or rotation back to listeners. The
 * widget tables, the preview permission flag and the preview window are static, so every instance
 * shares them. setView must run before updateView or the conflict check, because both read the
 * stored job.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.pos.imposition.ImpositionInput;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionData;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionDataFactory;
import com.obnetia.pos.imposition.common.impositiondata.exception.ImpostionDataCreationException;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.impostionpreview.panels.SimulateJobView;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Base for imposition-related panels; subclasses inherit the conflict label, preview button and
 * shared preview window.
 */
public class ImpositionBaseGuiFeature extends SimpleGuiFeature
{
    /**
     * Loaded once when the class loads and shared by all instances.
     */
    protected static final ImageIcon II_IMPOSITION_CONFLICT = BAAUtils.loadImageIcon("Images/JTParamsImages/imposition_conflict.png");
    protected static final ImageIcon II_PREVIEW_OPEN = BAAUtils.loadImageIcon("Images/JTParamsImages/preview_open.gif");
   
    /**
     * Holds the conflict caption and, when a conflict exists, an HTML size table as its tooltip;
     * it is only added to the panel when the preview is allowed.
     */
    protected SLabel impositionConflictLabel = new SLabel();

    protected JButton impositionPreviewWindowButton = new JButton();
    protected JobData m_currentJobData;
    /**
     * Static, so once any instance sees a matching imposition type it stays true for all
     * instances; nothing in this class sets it back to false.
     */
    protected static boolean impositionPreviewWindowAllowed = false;
    /**
     * Per-instance guard that makes adjustToImpositionEngine add the widgets and the button
     * listener at most once.
     */
    protected boolean m_impositionPreviewAdded = false;

    /**
     * The imposition-type table is reloaded on every init, while the method and mode tables below
     * are loaded only on the first init and then reused.
     */
    protected static Hashtable m_impositionTypeWidgets = null;

    protected static Hashtable m_methodWidgetsValues = null;

    protected static Hashtable m_categoryWidgetsValues = null;

    /**
     * The single preview window shared by all instances; null when none is open, which updateView
     * and closeImpositionPreview test before touching it.
     */
    protected static SimulateJobView m_impositionPreview = null;

    @Override
    public void init(JTModel model)
    {
        // ImpositionType
        m_impositionTypeWidgets = model.getWidgetsValues("ImpositionType");

        // Loaded only once per class, so a later init with another model keeps the first model's
        // values.
        if (m_methodWidgetsValues == null)
            m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");

        if (m_categoryWidgetsValues == null)
            m_categoryWidgetsValues = model.getWidgetsValues("ImpositionMode");

        // End ImpositionType

        m_impositionPreview = null;

        // Must follow the table loading above, because the engine check compares against
        // m_impositionTypeWidgets.
        adjustToImpositionEngine(model);
        
    }
    
    protected void adjustToImpositionEngine(JTModel model)
    {
        if (m_impositionPreviewAdded == false)
        {
            Class currenClass = this.getClass();
            System.out.println("adjustToImpositionEngine(): START " + currenClass.getName());
	   
            try
            {
	        // Only the first job key is examined; with no jobs, data stays null and the permission
	        // flag is left unchanged.
	        Enumeration enumeration = model.getJobKeysEnumeration();
                JobData data = null;
                
                if (enumeration.hasMoreElements() == true) {
                    String key = (String)enumeration.nextElement();
                    data = model.getJobData(key);
                }
                
                // Skipped once the flag is already true, such as after another instance's init set
                // it.
                if (data != null && impositionPreviewWindowAllowed == false)
	        {
                    System.out.println("adjustToImpositionEngine(): impositionPreviewWindowAllowed == false");
	            Object impositionTypeObj;

		    impositionTypeObj = data.getCurrentValue("CONFIG_ImpositionType");

	            // A missing config value or a missing type table leaves the flag false, so no
	            // widgets are added.
	            if (impositionTypeObj != null && 
                        m_impositionTypeWidgets != null &&
                        impositionTypeObj.equals(m_impositionTypeWidgets.get("ImpositionTypePos")) == true)
                    {
                        impositionPreviewWindowAllowed = true;
	            }
	        }

                if (impositionPreviewWindowAllowed == true)
	        {
                    System.out.println("adjustToImpositionEngine(): impositionPreviewWindowAllowed == true");
                    impositionConflictLabel.setIcon(II_IMPOSITION_CONFLICT);
                    impositionConflictLabel.setText(SimulateJobView.CAPTION_IMPOSITION_CONFLICT);
                    impositionConflictLabel.setForeground(Color.RED);
                    // Positions come from the panel's current size. For a 400x300 panel, the label
                    // sits at (0,230) and is 340 wide, and the button sits at (370,230) and is 30
                    // wide, both 20 high.
                    impositionConflictLabel.setBounds(new Rectangle(0, this.getHeight() - 70, this.getWidth() - 60, 20));

                    impositionPreviewWindowButton.setIcon(II_PREVIEW_OPEN);
                    impositionPreviewWindowButton.setBounds(new Rectangle(this.getWidth() - 30, this.getHeight() - 70, 30, 20));
                    impositionPreviewWindowButton.addActionListener(new ActionListener()             
                        {
                            @Override
                            public void actionPerformed(ActionEvent e) {  
                                ImpositionBaseGuiFeature.this.openPreviewWindow(e);
                            }
                        });

                    // Both widgets start visible; checkImpositionConflict hides them when the
                    // method is none or missing.
                    this.add(impositionConflictLabel);
                    this.add(impositionPreviewWindowButton);
	        }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }        
            
            // Set even when the type did not match or an exception occurred, so this instance
            // never retries on a later init.
            m_impositionPreviewAdded = true;
        }
        
    }

    public void checkImpositionConflict()
    {
        // Without the permission the widgets were never added, so there is nothing to toggle.
        if (impositionPreviewWindowAllowed == false) 
        {
            return;
        }

    	try 
    	{
	    boolean visible;    	
	    // Reads the job stored by setView; m_currentJobData must be set first.
	    Object m = m_currentJobData.getCurrentValue("ImpositionMethod");

	    // Both widgets are hidden when the method is absent or equals the "ImpositionMethodNone"
	    // value.
	    visible = m != null
	              && m.equals(m_methodWidgetsValues.get("ImpositionMethodNone")) == false;
      	    impositionConflictLabel.setVisible(visible);
            impositionPreviewWindowButton.setVisible(visible);

	    if (visible == false)
	       	return;

	    // The factory builds imposition data from the whole value collection; if it throws, the
	    // catch below leaves the widgets as just set.
	    ImpositionData data = ImpositionDataFactory.getImpositionData(m_currentJobData.getCurrentValuesCollection());
	    visible = data != null && data.getIsConflict();

   	    // When there is no conflict only the label is hidden; the button stays visible so the
   	    // preview can still be opened.
   	    if (visible == false) 
   	    {
               impositionConflictLabel.setVisible(false);
               return;
   	    }

            // The tooltip is a 3x3 table: a header row with the two resolution captions, then a
            // height row and a width row, each giving the sheet's size and the required size at
            // the data's decimal precision.
            int dec = data.getDecimalPrecision();
   	    String h1 = data.getSheetRes();
   	    String h2 = data.getRequestedPrintRes();
   	    String sh = data.getHeightRes();
   	    String sw = data.getWidthRes();
   	    double h = data.getSheetHeight();
   	    double w = data.getSheetWidth();
   	    double rh = data.getRequiredSheetHeight();
   	    double rw = data.getRequiredSheetWidth();
   	    StringBuffer sb = new StringBuffer();
   	    sb.append("<html><center><font size=+2><TABLE BORDER=1><TR><TD></TD><TD>");
   	    sb.append(h1);
   	    sb.append("</TD><TD>");
   	    sb.append(h2);
   	    sb.append("</TD></TR><TR><TD>");
   	    sb.append(sh);
   	    sb.append("</TD><TD>");
   	    sb.append(BUtils.doubleToString(h, dec));
   	    sb.append("</TD><TD>");
   	    String s = BUtils.doubleToString(rh, dec);
   	    // The required value is shown in bold red only when it exceeds the sheet size by more than
   	    // 0.00005. For example, h=12.0 with rh=12.00004 stays plain, while rh=12.0001 turns red.
   	    if (rh > h + .00005) s = "<b><font color=red>" + s + "</font></b>";
   	    sb.append(s);
   	    sb.append("</TD></TR><TR><TD>");
   	    sb.append(sw);
   	    sb.append("</TD><TD>");
   	    sb.append(BUtils.doubleToString(w, dec));
   	    sb.append("</TD><TD>");
   	    s = BUtils.doubleToString(rw, dec);
   	    if (rw > w + .00005) s = "<b><font color=red>" + s + "</font></b>";
   	    sb.append(s);
   	    sb.append("</TD></TR></TABLE></font></center></html>");
   	    impositionConflictLabel.setToolTipText(sb.toString());
   	    impositionConflictLabel.setVisible(true);

        } catch (ImpostionDataCreationException ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public String setView(JobData data)
    {
        // Stores the job for later conflict checks and BestFit updates.
        m_currentJobData=data;
        
        checkImpositionConflict();
        return "";
     }

    @Override
    public String updateView(Hashtable currentValues)
    {
        // m_loaded is false while values are applied and true afterwards.
        m_loaded = false;

        // The preview is touched only when one is open.
        if (currentValues != null && m_impositionPreview != null)
        {
            if (m_methodWidgetsValues != null && currentValues.containsKey("ImpositionMethod") == true) {
                   Object method = currentValues.get("ImpositionMethod");
                   // Switching the method to the none value closes any open preview window.
                   if (method.equals(m_methodWidgetsValues.get("ImpositionMethodNone")) == true) {
                       closeImpositionPreview();
                   }
            }

            // Checked again in case the close above led to impositionPreviewClosed clearing the
            // shared reference.
            if (m_impositionPreview != null) {
                m_impositionPreview.jobDataHasChanged();
            }

            System.out.println("updateView() - after m_impositionPreview.jobDataHasChanged()");
        }

        
        
        checkImpositionConflict();
        m_loaded = true;
        
        // check if need to update BestFit parameters
        updateBestFitParams(currentValues);
        
        return "";
    }
    
    protected void updateBestFitParams(Hashtable currentValues)
    {
        // Reads the stored job's values; the passed table only gates whether anything runs.
        Hashtable jobValues = m_currentJobData.getCurrentValuesCollection();
      
        if (currentValues != null)
        {
            System.out.println("updateBestFitParams() - START: currentValues != null");
            
            // Acts only when the job's mode equals the "BestFit" widget value.
            Object category = jobValues.get("ImpositionMode");
            if (category != null && m_categoryWidgetsValues != null)
            {
                if (category.equals(m_categoryWidgetsValues.get("BestFit")) == true)
                {
                    // The dump calls toString on every listed key and sits outside the try below,
                    // so each of those keys must be present.
                    printCurrentValues(jobValues);
                    
                    try
                    {
                        ImpositionData impData = ImpositionDataFactory.getImpositionData(m_currentJobData.getCurrentValuesCollection());
                        System.out.println("updateBestFitParams() - after ImpositionDataFactory.getImpositionData()");

                        ImpositionInput impInput = impData.getImpositionInput();
                        
                        // Compares the layout computed by the imposition input with the stored
                        // values and collects only the differences. For example, stored 2 rows, 3
                        // columns and rotate 0 against computed 2, 4 and 0 yields only
                        // ImpositionColumns=4.
                        int newRows = impInput.getImpositionRows();
                        int newColumns = impInput.getImpositionColumns();
                        int newRotate = impInput.getImpositionRotate();
                        
                        // Assumes these keys hold Integer values; a missing key or another type
                        // raises an exception that the catch below prints.
                        int rows = ((Integer)jobValues.get("ImpositionRows")).intValue();
                        int columns = ((Integer)jobValues.get("ImpositionColumns")).intValue();
                        int rotate = ((Integer)jobValues.get("ImpositionRotate")).intValue();
                        
                        Hashtable valuesChanged = new Hashtable();
                        if (rotate != newRotate)
                            valuesChanged.put("ImpositionRotate", new Integer(newRotate));
                        if (rows != newRows)
                            valuesChanged.put("ImpositionRows", new Integer(newRows));
                        if (columns != newColumns)
                            valuesChanged.put("ImpositionColumns", new Integer(newColumns));
                        
                        if (valuesChanged.isEmpty() == false)
                        {
                            System.out.println("updateBestFitParams() - !valuesChanged.isEmpty()");
                            
                            Enumeration enumeration = valuesChanged.keys();
                            String key = "";

                            try
                            {
                                while(enumeration.hasMoreElements()) {
                                    key = (String)enumeration.nextElement();
                                    System.out.println("updateBestFitParams() - Key = " + key + ", value = " + valuesChanged.get(key));
                                }
                            }
                            catch(Exception e) {
                            }
                            
                            // Notifies listeners with only the changed entries; when nothing
                            // differs, no event is fired.
                            this.fireFeaturePropertyChanged(valuesChanged);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                
                System.out.println("updateBestFitParams() - END");
            }
        }
    }
    
    @Override
    public void doOnTabChanged()
    {
        // Leaving the tab closes any open preview window.
        closeImpositionPreview();
    }
    
    @Override
    public void doOnAppClosing()
    {
        // Closing the application also closes any open preview window.
        closeImpositionPreview();
    }
    
    protected void closeImpositionPreview()
    {
        if (m_impositionPreview != null) {
            m_impositionPreview.doClose();
            System.out.println("closeImpositionPreview(): After m_impositionPreview.doClose()");
        }
    }
    
    /**
     * Requests a preview window for the current job's values and the panel's view, shows it, and
     * registers a listener that clears the shared reference when it closes.
     */
    void openPreviewWindow(ActionEvent e)
    {
        Class currenClass = this.getClass();
        System.out.println("openPreviwWindow(): START - " + currenClass.getName());
        
        {   
            System.out.println("openPreviwWindow(): m_impositionPreview == null ");
            // Runs on every click regardless of an existing window and replaces the shared
            // reference with whatever getInstance returns.
            m_impositionPreview = SimulateJobView.getInstance(m_currentJobData.getCurrentValuesCollection(), m_view);
            System.out.println("openPreviwWindow(): after SimulateJobView.getInstance()");
        }

        if (m_impositionPreview != null) {
            System.out.println("openPreviwWindow(): m_impositionPreview != null ");
            m_impositionPreview.show();
            System.out.println("openPreviwWindow(): After m_impositionPreview.show() ");

            // A new listener is added on each open.
            m_impositionPreview.addWindowListener(
                new WindowAdapter() {
                    @Override
                    public void windowClosed(WindowEvent e) {
                        ImpositionBaseGuiFeature.this.impositionPreviewClosed(e);
                    }
                }
            );
        }
       
        System.out.println("openPreviwWindow(): END");
    }
    
    /**
     * Disposes the window and nulls the shared reference, so updateView stops forwarding job
     * changes to it.
     */
    void impositionPreviewClosed(WindowEvent e) 
    {
        if (m_impositionPreview != null)
        {
            System.out.println("impositionPreviewClosed()");
            m_impositionPreview.dispose();
            System.out.println("impositionPreviewClosed(): After m_impositionPreview.dispose()");
            m_impositionPreview = null;
        }
    }

    /**
     * Prints the layout-related job values to standard output; toString is called on each value,
     * so every listed key must map to a non-null value.
     */
    private void printCurrentValues(Hashtable currentValues)
    {
        if (currentValues != null)
        {
            System.out.println("***** LAYOUT SIZES ******************************************************************");
            System.out.println("loadImpositionPreview() - START");
            System.out.println("loadImpositionPreview(): Key = ImpositionMethod, value = " + currentValues.get("ImpositionMethod").toString());
                        
            System.out.println("loadImpositionPreview(): Key = ImpositionMarginSize, value = " + currentValues.get("ImpositionMarginSize").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionGutterSize, value = " + currentValues.get("ImpositionGutterSize").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionSpineTrimSize, value = " + currentValues.get("ImpositionSpineTrimSize").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionBleed, value = " + currentValues.get("ImpositionBleed").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionFitToSheet, value = " + currentValues.get("ImpositionFitToSheet").toString());

            System.out.println("loadImpositionPreview(): Key = ImpositionScale, value = " + currentValues.get("ImpositionScale").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionNorthSouth, value = " + currentValues.get("ImpositionNorthSouth").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionRotate, value = " + currentValues.get("ImpositionRotate").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionRows, value = " + currentValues.get("ImpositionRows").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionColumns, value = " + currentValues.get("ImpositionColumns").toString());
            System.out.println("loadImpositionPreview(): Key = Duplex_Mode, value = " + currentValues.get("Duplex_Mode").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionCropMarks, value = " + currentValues.get("ImpositionCropMarks").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionFoldMarks, value = " + currentValues.get("ImpositionFoldMarks").toString());
            
            System.out.println("loadImpositionPreview(): Key = ImpositionSheetLeadingEdge, value = " + currentValues.get("ImpositionSheetLeadingEdge").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionSheetSize, value = " + currentValues.get("ImpositionSheetSize").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionSheetHeight, value = " + currentValues.get("ImpositionSheetHeight").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionSheetWidth, value = " + currentValues.get("ImpositionSheetWidth").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionOrientation, value = " + currentValues.get("ImpositionOrientation").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionTrimSize, value = " + currentValues.get("ImpositionTrimSize").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionTrimHeight, value = " + currentValues.get("ImpositionTrimHeight").toString());
            System.out.println("loadImpositionPreview(): Key = ImpositionTrimWidth, value = " + currentValues.get("ImpositionTrimWidth").toString());
            
            System.out.println("loadImpositionPreview() - END");
        }
    }

    @Override
    protected void setGuiTestablityNames() {
        // Gives the preview button a fixed component name taken from the ID definitions, so GUI
        // tests can find it.
        impositionPreviewWindowButton.setName(JobProgrammingIDsDefs.impositionPreviewWindowButton.getID());
    }
}
