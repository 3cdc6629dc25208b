/*
 * Shows a panel for choosing an imposition method (none, step & repeat with optional cut & stack,
 * saddle stitch, perfect bound, step & continue) and a sets-per-sheet count, and keeps it in step
 * with the job model. Model values arrive through setView (from JobData) or updateView (from a
 * table of changed values); both clear m_loaded while they select widgets, then run
 * guiDependencies and set m_loaded again. User clicks go through the action handlers to
 * fireMethodChanged, which turns widget key names into model values using tables fetched in init
 * and adds dependent layout values before publishing them. Cut & stack is stored as the step &
 * repeat method plus z-sorting "yes". It appears either as a check box under step & repeat or,
 * when the preview window is allowed, as its own radio button. init must run before the view
 * methods, because until then the lookup tables are null and nothing is selected or fired.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class ImpositionMethod extends ImpositionBaseGuiFeature {

    SRadioButton methodNoneSRadioButton = new SRadioButton();
    SRadioButton methodStepR_SRadioButton = new SRadioButton();
    SCheckBox methodCutS_SCheckBox = new SCheckBox();
    SRadioButton methodSaddleStitchSRadioButton = new SRadioButton();
    SRadioButton methodPerfectBoundSRadioButton = new SRadioButton();
    SRadioButton methodStepContinueSRadioButton = new SRadioButton();
    SRadioButton methodCutStackSRadioButton = new SRadioButton();
    /**
     * Holds every radio button, including the hidden dummy, so at most one is selected at a time.
     * The cut & stack check box is not in the group, so it can be ticked together with the step &
     * repeat radio.
     */
    ButtonGroup group = new ButtonGroup();
    SRadioButton dummySRadioButton = new SRadioButton();
    SLabel setPerSheetLabel = new SLabel();
    /**
     * The items are strings. setPerSheetPropertyChanged parses the selected item back into an int,
     * and the view methods select an item with Integer.toString, so a stored 2 selects "2".
     */
    SComboBox setPerSheetCombo = new SComboBox(new String[] { "1", "2", "3",
	    "4" });

    /**
     * Icon paths chosen by updateImpositionIcon; IMAGE_ZS serves both the check box form and the
     * radio form of cut & stack.
     */
    public static final String IMAGE_PB = "Images/JTParamsImages/ImpositionMethod/perfect_bound.gif";
    public static final String IMAGE_SS = "Images/JTParamsImages/ImpositionMethod/sadle_stitch.gif";
    public static final String IMAGE_SC = "Images/JTParamsImages/ImpositionMethod/step&continue.gif";
    public static final String IMAGE_SR = "Images/JTParamsImages/ImpositionMethod/step&repeat.gif";
    public static final String IMAGE_ZS = "Images/JTParamsImages/ImpositionMethod/z_sorting.gif";
    SLabel iconSLabel = new SLabel();

    /**
     * These map widget key names such as "ImpositionMethodNone" to the values stored in the job
     * model. They are filled in init and stay null before it.
     */
    Hashtable m_methodWidgetsValues = null;
    Hashtable m_zSortwidgetsValues = null;
    /**
     * Fetched in init only while still null, so a table already set is kept. handleMethodChanged
     * reads them when it builds dependent values.
     */
    protected Hashtable m_duplexWidgetsValues = null;
    protected Hashtable m_rotateWidgetsValues = null;
    protected Hashtable m_bindingWidgetsValues = null;
    /**
     * Together these record the last method and z-sorting read from the model. updateView needs
     * both to choose between the step & repeat radio and the cut & stack radio, because one update
     * may carry only one of the two keys.
     */
    protected boolean m_isStepRepeat = false;
    protected boolean m_isZSort = false;
    protected String m_template = null;
    /**
     * Set in setView from the job type and input file type through isVIJob.
     */
    protected boolean m_isVI = false;
    
    /**
     * jbInit first wires the listeners, the button group and the component tree, and initGui then
     * sets the texts and bounds. An exception is only printed, which leaves the panel partly
     * built.
     */
    public ImpositionMethod() {
	try {
	    jbInit();
	    initGui();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Uses absolute bounds for the null layout set in jbInit, with 20-pixel rows starting at y=28
     * and the cut & stack check box indented 20 pixels under step & repeat. The sets-per-sheet
     * label and combo get bounds only in the preview branch of setGuiDisplay.
     */
    private void initGui() {
	setTitleText(m_resourceBundle.getString("Imposition_method"));

	methodNoneSRadioButton.setText(m_resourceBundle.getString("None"));
	methodNoneSRadioButton.setBounds(new Rectangle(0, 28, 250, 20));
	methodStepR_SRadioButton.setText(m_resourceBundle
		.getString("Step_Repeat"));
	methodStepR_SRadioButton.setBounds(new Rectangle(0, 48, 250, 20));
	methodCutS_SCheckBox.setText(m_resourceBundle.getString("Cut_Stack"));
	methodCutS_SCheckBox.setBounds(new Rectangle(20, 68, 250, 20));
	methodSaddleStitchSRadioButton.setText(m_resourceBundle
		.getString("Saddle_Stitch"));
	methodSaddleStitchSRadioButton.setBounds(new Rectangle(0, 88, 250, 20));
	methodPerfectBoundSRadioButton.setText(m_resourceBundle
		.getString("Perfect_Bound"));
	methodPerfectBoundSRadioButton
		.setBounds(new Rectangle(0, 108, 250, 20));

	// 'step & continue' and 'cut & stack' radio buttons are hidden by
	// default; setGuiDisplay() shows them
	methodStepContinueSRadioButton.setText(m_resourceBundle
		.getString("Step_Continue"));
	methodStepContinueSRadioButton
		.setBounds(new Rectangle(0, 200, 250, 20));
	methodCutStackSRadioButton.setText(m_resourceBundle
		.getString("Cut_Stack"));
	methodCutStackSRadioButton.setBounds(new Rectangle(0, 230, 250, 20));
	methodStepContinueSRadioButton.setVisible(false);
	methodCutStackSRadioButton.setVisible(false);

	// the dummy button is never shown; it lets clearView() deselect all
	dummySRadioButton.setVisible(false);
	iconSLabel.setBounds(new Rectangle(100, 160, 145, 82));
    }

    /**
     * Runs from guiDependencies after every setView and updateView, and relays the rows from y=68,
     * where the check box sat. With the cut & stack feature on: step & continue is at 68, cut &
     * stack at 88, saddle stitch at 108, the label and combo at 128, and perfect bound at 148.
     * With it off: saddle stitch is at 88, the combo at 108, and perfect bound at 128.
     */
    protected void setGuiDisplay() {

	// Display step & continue and, when its feature is on, cut & stack
	// methods only when impositionPreviewWindowAllowed is set true
	if (impositionPreviewWindowAllowed) {
	    DefeatureDocBean defeatureDocBean = DefeatureDocBean.getInstance();

	    // The defeature parameter decides whether the separate cut & stack radio takes a row and
	    // is shown.
	    boolean isCutStackFeature = defeatureDocBean
		    .getParameter("Imposition_Cut_and_Stack");
	    int y = 68;
	    methodStepContinueSRadioButton.setBounds(new Rectangle(0, y, 250,
		    20));
	    if (isCutStackFeature) {
		y = y + 20;
		methodCutStackSRadioButton.setBounds(new Rectangle(0, y, 250,
			20));
	    }
	    methodSaddleStitchSRadioButton.setBounds(new Rectangle(0, y + 20,
		    250, 20));
	    setPerSheetLabel.setBounds(new Rectangle(16, y + 40, 76, 20));
	    setPerSheetCombo.setBounds(new Rectangle(100, y + 40, 45, 20));

	    methodPerfectBoundSRadioButton.setBounds(new Rectangle(0, y + 60,
		    250, 20));
	    // Moves the icon 10 pixels lower than in initGui to leave room for the extra rows.
	    iconSLabel.setBounds(new Rectangle(100, 170, 145, 82));

	    methodStepContinueSRadioButton.setVisible(true);
	    methodCutStackSRadioButton.setVisible(isCutStackFeature);

	    // the cut & stack check box is replaced by its own radio button
	    methodCutS_SCheckBox.setVisible(false);
	}
    }

    
    
 /**
  * Lists the job-data keys this feature reads and writes. "impositionZSorting" is the data key,
  * while "ZSorting" is only the name of its widget-value table.
  */
 public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("ImpositionMethod");
        resVector.add("impositionZSorting");
        resVector.add("TemplateName");
	resVector.add("ImpNumRepeatSets");


        return resVector;
    }
    
    /**
     * Static, so it builds report rows from the model's own tables rather than from instance
     * fields, and needs no built panel. The method label is chosen as in getValue, and a second
     * row gives the sets per sheet. If anything throws, the empty catch returns whatever rows were
     * already added, so the vector may hold only the method row, or none.
     */
    public static Vector getReportData(JTModel model, JobData data) {
		Vector resVector = new Vector();
		Hashtable methodWidgetsValues;
		Hashtable zSortwidgetsValues;
		try {
		    // The heading uses the same resource key as getTitle.
		    ReportData reportData=new ReportData(m_resourceBundle.getString("Imposition_method1"), 3);
	
		    methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
		    zSortwidgetsValues = model.getWidgetsValues("ZSorting");
	
		    Object value=data.getCurrentValue("ImpositionMethod");
		    Object zSort=data.getCurrentValue("impositionZSorting");
	
		    // The method row is added below even when no branch matches; it then carries no value.
		    if ((value!=null) && (methodWidgetsValues != null &&  zSortwidgetsValues != null)){
	        	if (value.equals(methodWidgetsValues.get("ImpositionMethodNone"))){	            	
		            reportData.setValue(m_resourceBundle.getString("None"));	        	    
			} else if (value.equals(methodWidgetsValues.get("ImpositionMethodStepRepeat"))){
		            // Step & repeat with z-sorting "yes" is reported under the cut & stack label
		            // instead.
		            if (zSort.equals(zSortwidgetsValues.get("ZSortingYes"))){	            	
		                reportData.setValue(m_resourceBundle.getString("Cut_Stack"));		    
			    } else {
		                reportData.setValue(m_resourceBundle.getString("Step_Repeat"));		    
			    }	            	
			} else if (value.equals(methodWidgetsValues.get("ImpositionMethodSaddleStitch"))){
		            reportData.setValue(m_resourceBundle.getString("Saddle_Stitch"));		    
			} else if (value.equals(methodWidgetsValues.get("ImpositionMethodPerfectBound"))){
		            reportData.setValue(m_resourceBundle.getString("Perfect_Bound"));		    
			} else if (value.equals(methodWidgetsValues.get("ImpositionMethodStepContinue"))){
		            reportData.setValue(m_resourceBundle.getString("Step_Continue"));		    
			}
		    }
		    resVector.addElement(reportData);
	
		    reportData=new ReportData(m_resourceBundle.getString("set_per_sheet"), 0);
		    // Expects ImpNumRepeatSets to hold an Integer.
		    reportData.setValue(((Integer)data.getCurrentValue("ImpNumRepeatSets")).toString());
		    resVector.addElement(reportData);
	
		} catch (Exception e) {}
	
		return resVector;
	    }

    
    /**
     * Uses the "Imposition_method1" key, which differs from the "Imposition_method" key that
     * initGui uses for the panel title.
     */
    public String getTitle() {
	return m_resourceBundle.getString("Imposition_method1");
    }

    /**
     * super.init runs first, and the lookup tables are fetched after it. The combo listener is
     * registered here rather than in jbInit. It forwards only while m_loaded is true, so the combo
     * selections made inside setView and updateView do not publish property changes.
     */
    public void init(JTModel model) {
	super.init(model);
	m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
	m_zSortwidgetsValues = model.getWidgetsValues("ZSorting");
	if (m_duplexWidgetsValues == null)
	    m_duplexWidgetsValues = model.getWidgetsValues("Duplex");
	if (m_rotateWidgetsValues == null)
	    m_rotateWidgetsValues = model.getWidgetsValues("ImpositionRotate");
	if (m_bindingWidgetsValues == null)
	    m_bindingWidgetsValues = model.getWidgetsValues("ImpositionBinding");

	setPerSheetLabel.setText(m_resourceBundle.getString("set_per_sheet"));

	setPerSheetCombo.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent e) {
		if (m_loaded) {
		    setPerSheetCombo_itemStateChanged(e);
		}
	    }
	});

	// Clears the method flags, so the view starts with no step & repeat or z-sorting state until
	// setView or updateView sets them.
	m_isStepRepeat = false;
	m_isZSort = false;
    }

    /**
     * Returns the display text of the method read from data, or "" when data is null, the tables
     * are not loaded, or no value matches. m_loaded is cleared before any widget is touched and
     * set back to true after the catch, so it is restored even when an exception stops the method
     * early.
     */
    public String setView(JobData data) {
	String res = "";
	super.setView(data);
	m_loaded = false;
	try {
	    if (data != null) {

	    Object value = data.getCurrentValue("ImpositionMethod");
	    Object zSort = data.getCurrentValue("impositionZSorting");

	    if ((value != null) && (m_methodWidgetsValues != null)
		    && (m_zSortwidgetsValues != null)) {
		if (value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
		    methodNoneSRadioButton.setSelected(true);
		    methodCutS_SCheckBox.setSelected(false);
		    res = methodNoneSRadioButton.getText();
		    m_isStepRepeat = false;
		    m_isZSort = false;
		} else if (value
			.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"))) {
		    // In preview mode, selecting the cut & stack radio below deselects this radio through
		    // the shared group. guiDependencies then disables the check box, and getCurrentValue
		    // falls through to the radio's text.
		    methodStepR_SRadioButton.setSelected(true);

		    if (zSort.equals(m_zSortwidgetsValues.get("ZSortingYes"))) {
			methodCutS_SCheckBox.setSelected(true);
			if (impositionPreviewWindowAllowed) {
			    methodCutStackSRadioButton.setSelected(true);
			}
			// The check box and the cut & stack radio share the "Cut_Stack" resource key, so the
			// returned text is the same in both modes.
			res = methodCutS_SCheckBox.getText();
			m_isZSort = true;

		    } else {
			methodCutS_SCheckBox.setSelected(false);
			res = methodStepR_SRadioButton.getText();
			m_isZSort = false;
		    }
		    m_isStepRepeat = true;

		} else if (value
			.equals(m_methodWidgetsValues.get("ImpositionMethodSaddleStitch"))) {
		    methodSaddleStitchSRadioButton.setSelected(true);
		    methodCutS_SCheckBox.setSelected(false);
		    res = methodSaddleStitchSRadioButton.getText();
		    m_isStepRepeat = false;
		    m_isZSort = false;
		} else if (value
			.equals(m_methodWidgetsValues.get("ImpositionMethodPerfectBound"))) {
		    methodPerfectBoundSRadioButton.setSelected(true);
		    methodCutS_SCheckBox.setSelected(false);
		    res = methodPerfectBoundSRadioButton.getText();
		    m_isStepRepeat = false;
		    m_isZSort = false;
		} else if (value
			.equals(m_methodWidgetsValues.get("ImpositionMethodStepContinue"))) {
		    methodStepContinueSRadioButton.setSelected(true);
		    methodCutS_SCheckBox.setSelected(false);
		    res = methodStepContinueSRadioButton.getText();
		    m_isStepRepeat = false;
		    m_isZSort = false;
		}
	    }

	    m_template = (String) data
		    .getCurrentValue("TemplateName");

	    int type = data.getType();
	    // Needs a non-null Integer here because of the unboxing; otherwise the exception lands in
	    // the catch and the sets-per-sheet update below is skipped.
	    int inpFileType = (Integer) data.getCurrentValue("InpFileType");
	    m_isVI = isVIJob(type, inpFileType);
	    
	    // Only saddle stitch uses a stored count. Every other method shows "1" with the combo and
	    // its label disabled.
	    if (methodSaddleStitchSRadioButton.isSelected()) {
		Object setsPerSheet = data.getCurrentValue("ImpNumRepeatSets");
		if (setsPerSheet == null) {
		    setPerSheetCombo.setSelectedIndex(0);
		} else {
		    setPerSheetCombo.setSelectedItem(((Integer) setsPerSheet)
			    .toString());
		}
	    } else {
		setPerSheetCombo.setSelectedIndex(0);
	    }
	    setPerSheetCombo.setEnabled(methodSaddleStitchSRadioButton
		    .isSelected());
	    setPerSheetLabel
		    .setEnabled(methodSaddleStitchSRadioButton.isSelected());
	    }

	} catch (Exception e) {
	    // do nothing
	}
	// Runs even after an exception, so the enabling, layout and icon always match whatever the
	// widgets ended up showing.
	guiDependencies();
	m_loaded = true;
	return res;
    }
    
	/**
	 * Tells whether the job type or, failing that, the input file type
	 * marks a variable information job.
	 * @param type
	 * @param inpFileType
	 * @return
	 */
	private boolean isVIJob(int type, int inpFileType) {
		// job types
		boolean Res = false;
		// The same four codes are checked against the job type first, and against the input file
		// type only when the job type matches none of them. For example, type 25 gives true at
		// once; type 1 with input type 24 gives true; type 1 with input type 1 gives false.
		if ((type == 25) || 
			(type == 18) ||
			(type == 19) ||
			(type == 24)) {
			Res = true;
		}
		// input file types
		else if (
			(inpFileType == 18) ||
			(inpFileType == 19) ||
			(inpFileType == 25) ||
			(inpFileType == 24)) {
			Res = true;
		}
		
		return Res;
	}

    /**
     * Applies only the keys present in currentValues, so a partial update leaves the other widgets
     * as they were. Returns the text read back from the widgets through getCurrentValue.
     * super.updateView is called last, after m_loaded is set again.
     */
    public String updateView(Hashtable currentValues) {
	String res = "";
	m_loaded = false;
	try {
	    if (currentValues != null) {

	    if ((m_methodWidgetsValues != null)
		    && (currentValues.containsKey("ImpositionMethod"))) {
		Object value = currentValues.get("ImpositionMethod");
		if (value != null) {
		    if (value
			    .equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
			methodNoneSRadioButton.setSelected(true);
			m_isStepRepeat = false;
		    } else if (value
			    .equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"))) {
			// In preview mode the choice between the step & repeat radio and the cut & stack radio
			// waits for the z-sorting value, and the block after the z-sorting update makes it.
			if (!impositionPreviewWindowAllowed) {
			    methodStepR_SRadioButton.setSelected(true);
			}
			m_isStepRepeat = true;
		    } else if (value
			    .equals(m_methodWidgetsValues.get("ImpositionMethodSaddleStitch"))) {
			methodSaddleStitchSRadioButton.setSelected(true);
			m_isStepRepeat = false;

		    } else if (value
			    .equals(m_methodWidgetsValues.get("ImpositionMethodPerfectBound"))) {
			methodPerfectBoundSRadioButton.setSelected(true);
			m_isStepRepeat = false;

		    } else if (value
			    .equals(m_methodWidgetsValues.get("ImpositionMethodStepContinue"))) {
			methodStepContinueSRadioButton.setSelected(true);
			m_isStepRepeat = false;
		    }
		}
	    }
	    if ((m_zSortwidgetsValues != null)
		    && (currentValues.containsKey("impositionZSorting"))) {
		Object zSort = currentValues.get("impositionZSorting");

		if (zSort.equals(m_zSortwidgetsValues.get("ZSortingYes"))) {
		    methodCutS_SCheckBox.setSelected(true);
		    m_isZSort = true;

		} else {
		    methodCutS_SCheckBox.setSelected(false);
		    m_isZSort = false;
		}
	    }

	    // The flags let an update carrying only one key still pick the right radio. For example,
	    // an earlier update set step & repeat, so m_isStepRepeat is true; a later update with only
	    // impositionZSorting equal to "ZSortingYes" sets m_isZSort and selects the cut & stack
	    // radio.
	    if (impositionPreviewWindowAllowed && m_isStepRepeat) {
		if (m_isZSort) {
		    methodCutStackSRadioButton.setSelected(true);
		} else {
		    methodStepR_SRadioButton.setSelected(true);
		}
	    }

	    if (currentValues.containsKey("TemplateName")) {
		m_template = (String) currentValues.get("TemplateName");
	    }

	    Object setsPerSheet = null;
	    // With saddle stitch selected but no ImpNumRepeatSets key in the update, the combo keeps
	    // its current item.
	    if (methodSaddleStitchSRadioButton.isSelected()) {
		if (currentValues.containsKey("ImpNumRepeatSets")) {
		    setsPerSheet = currentValues.get("ImpNumRepeatSets");
		    if (setsPerSheet == null) {
			setPerSheetCombo.setSelectedIndex(0);
		    } else {
			setPerSheetCombo.setSelectedItem(((Integer) setsPerSheet)
				.toString());
		    }
		}
	    } else {
		setPerSheetCombo.setSelectedIndex(0);
	    }
	    setPerSheetCombo.setEnabled(methodSaddleStitchSRadioButton
		    .isSelected());
	    setPerSheetLabel
		    .setEnabled(methodSaddleStitchSRadioButton.isSelected());
	    }

	    // Reads the result from the widgets, not from currentValues, so it also reflects
	    // selections made by earlier updates.
	    res = getCurrentValue();
	} catch (Exception e) {
	    // do nothing
	}
	guiDependencies();
	m_loaded = true;

	super.updateView(currentValues);
	return res;
    }

    /**
     * The order of the checks matters. The check box counts only together with the step & repeat
     * radio, and the separate cut & stack radio is tested last. The result is "" when clearView
     * has left only the dummy selected.
     */
    protected String getCurrentValue() {
	String res = "";
	if (methodNoneSRadioButton.isSelected()) {
	    res = methodNoneSRadioButton.getText();
	} else if (methodStepR_SRadioButton.isSelected()
		&& !methodCutS_SCheckBox.isSelected()) {
	    res = methodStepR_SRadioButton.getText();
	} else if (methodStepR_SRadioButton.isSelected()
		&& methodCutS_SCheckBox.isSelected()) {
	    res = methodCutS_SCheckBox.getText();
	} else if (methodSaddleStitchSRadioButton.isSelected()) {
	    res = methodSaddleStitchSRadioButton.getText();
	} else if (methodPerfectBoundSRadioButton.isSelected()) {
	    res = methodPerfectBoundSRadioButton.getText();
	} else if (methodStepContinueSRadioButton.isSelected()) {
	    res = methodStepContinueSRadioButton.getText();
	} else if (methodCutStackSRadioButton.isSelected()) {
	    res = methodCutStackSRadioButton.getText();
	}
	return res;
    }

    /**
     * Gives the same mapping as setView without touching any widget. The texts come from the
     * buttons, so this relies on initGui having set them.
     */
    public String getValue(JobData data) {
	String res = "";
	try {
	    if (data == null) {
		return res;
	    }

	    Object value = data.getCurrentValue("ImpositionMethod");
	    Object zSort = data.getCurrentValue("impositionZSorting");

	    if ((value != null) && (m_methodWidgetsValues != null)
		    && (m_zSortwidgetsValues != null)) {
		if (value.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
		    res = methodNoneSRadioButton.getText();
		} else if (value
			.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"))) {
		    if (zSort.equals(m_zSortwidgetsValues.get("ZSortingYes"))) {
			res = methodCutS_SCheckBox.getText();
		    } else {
			res = methodStepR_SRadioButton.getText();
		    }
		} else if (value
			.equals(m_methodWidgetsValues.get("ImpositionMethodSaddleStitch"))) {
		    res = methodSaddleStitchSRadioButton.getText();
		} else if (value
			.equals(m_methodWidgetsValues.get("ImpositionMethodPerfectBound"))) {
		    res = methodPerfectBoundSRadioButton.getText();
		} else if (value
			.equals(m_methodWidgetsValues.get("ImpositionMethodStepContinue"))) {
		    res = methodStepContinueSRadioButton.getText();
		}
	    }
	} catch (Exception e) {
	    // do nothing
	}
	return res;
    }

    public void clearView() {
	// Selecting the hidden dummy clears every visible radio. The check box, the combo and the icon
	// are left as they were, because guiDependencies is not called.
	group.setSelected(dummySRadioButton.getModel(), true);
    }

    /**
     * The icon is hidden only for None. If no listed button is selected, as after clearView, no
     * branch runs and the icon stays as it was.
     */
    protected void updateImpositionIcon() {
	if (methodNoneSRadioButton.isSelected()) {
	    iconSLabel.setVisible(false);
	} else if (methodStepR_SRadioButton.isSelected()) {
	    iconSLabel.setVisible(true);
	    if (methodCutS_SCheckBox.isSelected()) {
		loadIcon(IMAGE_ZS, iconSLabel);
	    } else {
		loadIcon(IMAGE_SR, iconSLabel);
	    }
	} else if (methodSaddleStitchSRadioButton.isSelected()) {
	    iconSLabel.setVisible(true);
	    loadIcon(IMAGE_SS, iconSLabel);
	} else if (methodPerfectBoundSRadioButton.isSelected()) {
	    iconSLabel.setVisible(true);
	    loadIcon(IMAGE_PB, iconSLabel);
	} else if (methodStepContinueSRadioButton.isSelected()) {
	    iconSLabel.setVisible(true);
	    loadIcon(IMAGE_SC, iconSLabel);
	} else if (methodCutStackSRadioButton.isSelected()) {
	    iconSLabel.setVisible(true);
	    loadIcon(IMAGE_ZS, iconSLabel);
	}
    }

    /**
     * The check box is enabled only while the step & repeat radio is selected. In preview mode
     * setGuiDisplay hides it anyway.
     */
    private void guiDependencies() {

	boolean yes = methodStepR_SRadioButton.isSelected();
	methodCutS_SCheckBox.setEnabled(yes);

	setGuiDisplay();
	updateImpositionIcon();
    }

    /**
     * Does nothing until init has loaded both tables. handleMethodChanged adds the dependent
     * layout values to the same table before it is fired, so listeners receive the method, the
     * z-sorting and the layout defaults in one event.
     */
    void fireMethodChanged(String methodKey, String zSortKey) {
	if ((m_methodWidgetsValues != null) && (m_zSortwidgetsValues != null)) {
	    Hashtable valuesChanged = new Hashtable();
	    valuesChanged.put("ImpositionMethod", m_methodWidgetsValues
		    .get(methodKey));
	    valuesChanged.put("impositionZSorting",
		    m_zSortwidgetsValues.get(zSortKey));
	    handleMethodChanged(valuesChanged, m_methodWidgetsValues
		    .get(methodKey), m_zSortwidgetsValues.get(zSortKey));
	    fireFeaturePropertyChanged(valuesChanged);
	}
    }

    /**
     * Step & repeat, including its cut & stack form, resets to a 1×1 grid with no duplex. Every
     * other method, None and step & continue included, sets 2 columns by 1 row, left binding and
     * head-to-head duplex. Both branches clear rotation and the north-south flag.
     */
    protected void handleMethodChanged(Hashtable valuesChanged, Object method,
	    Object zSorting) {
	if (method.equals(m_methodWidgetsValues.get("ImpositionMethodStepRepeat"))) {
	    valuesChanged.put("ImpositionColumns", new Integer(1));
	    valuesChanged.put("ImpositionRows", new Integer(1));
	    valuesChanged.put("ImpositionPrintMethod",
		    m_duplexWidgetsValues.get("Duplex_None"));
	    valuesChanged.put("ImpositionRotate", m_rotateWidgetsValues
		    .get("NoRotate"));
	    valuesChanged.put("ImpositionNorthSouth", new Boolean(false));
	} else {
	    valuesChanged.put("ImpositionColumns", new Integer(2));
	    valuesChanged.put("ImpositionRows", new Integer(1));
	    valuesChanged.put("ImpositionBinding", m_bindingWidgetsValues
		    .get("Left"));
	    valuesChanged.put("ImpositionPrintMethod",
		    m_duplexWidgetsValues.get("DuplexHeadToHead"));
	    valuesChanged.put("ImpositionRotate", m_rotateWidgetsValues
		    .get("NoRotate"));
	    valuesChanged.put("ImpositionNorthSouth", new Boolean(false));
	}
    }

    /**
     * Acts only while the button is selected. Like the other non-saddle-stitch handlers, it then
     * sends a separate event that resets the sets per sheet to 1.
     */
    void methodNoneSRadioButton_actionPerformed(ActionEvent e) {
	if (methodNoneSRadioButton.isSelected()) {
	    fireMethodChanged("ImpositionMethodNone", "ZSortingNo");
	    setPerSheetPropertyChanged(false);
	}
    }

    void methodStepR_SRadioButton_actionPerformed(ActionEvent e) {
	if (methodStepR_SRadioButton.isSelected()) {
	    fireMethodChanged("ImpositionMethodStepRepeat", "ZSortingNo");
	    setPerSheetPropertyChanged(false);
	}
    }

    /**
     * The check box changes only the z-sorting flag of step & repeat and sends no sets-per-sheet
     * event.
     */
    void methodCutS_SCheckBox_actionPerformed(ActionEvent e) {
	if (methodCutS_SCheckBox.isSelected()) {
	    fireMethodChanged("ImpositionMethodStepRepeat", "ZSortingYes");
	} else {
	    fireMethodChanged("ImpositionMethodStepRepeat", "ZSortingNo");
	}
    }

    void setPerSheetCombo_itemStateChanged(ItemEvent e) {
	// The matching deselect event that a combo also sends is skipped, so one user choice fires
	// once.
	if (e.getStateChange() == ItemEvent.SELECTED) {
	    setPerSheetPropertyChanged(true);
	}
    }

    /**
     * The flag is used as a saddle-stitch switch. When it is true the combo's number is sent; when
     * it is false 1 is sent whatever the combo shows. For example, with the combo on "3", perfect
     * bound sends 1 and saddle stitch sends 3.
     */
    void setPerSheetPropertyChanged(boolean isSuddleStitch) {
	int value = Integer.parseInt((String) setPerSheetCombo
		.getSelectedItem());
	Hashtable valuesChanged = new Hashtable();
	valuesChanged.put("ImpNumRepeatSets", isSuddleStitch ? new Integer(
		value) : new Integer(1));
	fireFeaturePropertyChanged(valuesChanged);
    }

    /**
     * Saddle stitch is the only method whose click sends the combo's current count.
     */
    void methodSaddleStitchSRadioButton_actionPerformed(ActionEvent e) {
	if (methodSaddleStitchSRadioButton.isSelected()) {
	    fireMethodChanged("ImpositionMethodSaddleStitch", "ZSortingNo");
	    setPerSheetPropertyChanged(true);
	}
    }

    void methodPerfectBoundSRadioButton_actionPerformed(ActionEvent e) {
	if (methodPerfectBoundSRadioButton.isSelected()) {
	    fireMethodChanged("ImpositionMethodPerfectBound", "ZSortingNo");
	    setPerSheetPropertyChanged(false);

	}
    }

    void methodStepContinueSRadioButton_actionPerformed(ActionEvent e) {
	if (methodStepContinueSRadioButton.isSelected()) {
	    fireMethodChanged("ImpositionMethodStepContinue", "ZSortingNo");
	    setPerSheetPropertyChanged(false);

	}
    }

    /**
     * Does the same as the check box handler, but also resets the sets per sheet when it is
     * selected.
     */
    void methodCutStackSRadioButton_actionPerformed(ActionEvent e) {
	if (methodCutStackSRadioButton.isSelected()) {
	    fireMethodChanged("ImpositionMethodStepRepeat", "ZSortingYes");
	    setPerSheetPropertyChanged(false);
	} else {
	    fireMethodChanged("ImpositionMethodStepRepeat", "ZSortingNo");
	}
    }

    /**
     * Adds the dummy to the group first and leaves the check box out of the group. Every widget,
     * including the hidden dummy, is added to the panel with null constraints because the layout
     * is null.
     */
    private void jbInit() throws Exception {
	this.setLayout(null);

	methodNoneSRadioButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		methodNoneSRadioButton_actionPerformed(e);
	    }
	});
	methodStepR_SRadioButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		methodStepR_SRadioButton_actionPerformed(e);
	    }
	});
	methodCutS_SCheckBox.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		methodCutS_SCheckBox_actionPerformed(e);
	    }
	});
	methodSaddleStitchSRadioButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		methodSaddleStitchSRadioButton_actionPerformed(e);
	    }
	});
	methodPerfectBoundSRadioButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		methodPerfectBoundSRadioButton_actionPerformed(e);
	    }
	});
	methodStepContinueSRadioButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		methodStepContinueSRadioButton_actionPerformed(e);
	    }
	});
	methodCutStackSRadioButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		methodCutStackSRadioButton_actionPerformed(e);
	    }
	});

	group.add(dummySRadioButton);
	group.add(methodNoneSRadioButton);
	group.add(methodStepR_SRadioButton);
	group.add(methodSaddleStitchSRadioButton);
	group.add(methodPerfectBoundSRadioButton);
	group.add(methodStepContinueSRadioButton);
	group.add(methodCutStackSRadioButton);

	this.add(methodNoneSRadioButton, null);
	this.add(methodStepR_SRadioButton, null);
	this.add(methodCutS_SCheckBox, null);
	this.add(methodSaddleStitchSRadioButton, null);
	this.add(methodPerfectBoundSRadioButton, null);
	this.add(setPerSheetLabel, null);
	this.add(setPerSheetCombo, null);
	this.add(methodStepContinueSRadioButton, null);
	this.add(methodCutStackSRadioButton, null);
	this.add(dummySRadioButton, null);
	this.add(iconSLabel, null);
    }

}
