/*
 * Edits two pre-RIP preview settings held in the "Pre-RIPPreview" group of the ADMINISTRATION doc
 * bean: what happens on close, stored as 1 for PDF or 0 for PS, and the number of booklets, set
 * with a spinner. The constructor builds a null-layout form. initData copies the stored params
 * into the controls and records the first values it sees. Radio clicks and spinner changes set a
 * shared dirty flag. leave writes the controls back, marks each param that differs from its
 * recorded value, and sends a change request when the flag is set. clearInfo drops the recorded
 * values and the flag, so the next initData records fresh ones.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Both on-close radio buttons use this class's actionPerformed, which does nothing but set the
 * dirty flag.
 */
public class PreRIPPreviewPanel extends SimpleAdministrationItemPanel implements ActionListener
{
  SLabel psPreviewTitle = new SLabel();
  SRadioButton saveAsPDFSRadioButton = new SRadioButton();
  SRadioButton returnToPSSRadioButton = new SRadioButton();
  ButtonGroup group = new ButtonGroup();
  SLabel viJobPreviewSLabel = new SLabel();
  SHorizontalSeparator viJobPreviewHorizontalSeparator1 = new SHorizontalSeparator();
  SSpinner viJobPreviewJSpinner = new SSpinner();
  /**
   * Default 5, range MIN_NUM..MAX_NUM (1..10000), step 1; the tooltip shows the same bounds.
   */
  SSpinnerNumberModel model = new SSpinnerNumberModel(new Integer(5),new Integer(MIN_NUM),new Integer(MAX_NUM),new Integer(1));
  SLabel viJobPreviewTextSLabel = new SLabel();

  public static final int MIN_NUM = 1;
  public static final int MAX_NUM = 10000; 


  public static final String PRE_RIP_GROUP = "Pre-RIPPreview";

  public static final String ON_CLOSEW_PARAM = "OperationOnClose";
  public static final String BOOKLETS_PARAM = "NumberOfBooklets";

  /**
   * Stored on-close codes; initData selects return-to-PS for any stored value other than
   * SAVE_AS_PDF.
   */
  public static final int SAVE_AS_PDF = 1;
  public static final int SAVE_AS_PS = 0;

  /**
   * Baselines that leave compares against before calling setParamChanged; null means initData has
   * not recorded them since construction or clearInfo.
   */
  private Integer m_bookletsValue = null;
  private Integer m_saveAsValue = null;
  /**
   * Set by any radio click or spinner change, even when the value ends where it started; only this
   * flag decides whether leave sends the change request.
   */
  private boolean m_changed = false;

  public PreRIPPreviewPanel(Dialog parent)
  {
    super(parent, m_resourceBundle.getString("PS_Preview"));
    // An exception in any build step is printed and swallowed, and the later steps are skipped.
    try
    {
      jbInit();
      setTestabilityIDs();
      initGui();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void clearInfo()
  {
    m_changed = false;
    m_bookletsValue = null;
    m_saveAsValue = null;
  }

  private void initGui()
  {
    psPreviewTitle.setText(m_resourceBundle.getString("When_closing_the"));
    psPreviewTitle.setBounds(new Rectangle(16, 48, 380, 20));
    saveAsPDFSRadioButton.setText(m_resourceBundle.getString("Save_file_as_PDF"));
    saveAsPDFSRadioButton.setBounds(new Rectangle(16, 74, 250, 20));
    saveAsPDFSRadioButton.addActionListener(this);
    returnToPSSRadioButton.setText(m_resourceBundle.getString("Return_to_the"));
    returnToPSSRadioButton.setBounds(new Rectangle(16, 100, 250, 20));
    // Return-to-PS is preselected so the group has a selection when the stored group or param is
    // missing.
    returnToPSSRadioButton.setSelected(true);
    returnToPSSRadioButton.addActionListener(this);
    group.add(saveAsPDFSRadioButton);
    group.add(returnToPSSRadioButton);

    viJobPreviewSLabel.setText(m_resourceBundle.getString("VI_Job_Preview"));
    viJobPreviewSLabel.setBounds(new Rectangle(0, 126, 150, 20));
    viJobPreviewHorizontalSeparator1.setBounds(new Rectangle(20, 136, 20, 2));
    initTitle(viJobPreviewSLabel, viJobPreviewHorizontalSeparator1);
    viJobPreviewTextSLabel.setText(m_resourceBundle.getString("Number_of_booklets"));
    viJobPreviewTextSLabel.setBounds(new Rectangle(16, 152, 250, 20));
    viJobPreviewJSpinner.setBounds(new Rectangle(260, 152, 60, 20));
    viJobPreviewJSpinner.setModel(model);
    viJobPreviewJSpinner.setToolTipText(m_resourceBundle.getString("Min_") + MIN_NUM + m_resourceBundle.getString("_Max_") + MAX_NUM + "%");
    
    viJobPreviewJSpinner.addChangeListener(new ChangeListener () {
      public void stateChanged(ChangeEvent e) {
        m_changed = true;
      }
    });
  }

  /**
   * Re-applies initTitle to the inherited title pair and to the VI heading pair.
   */
  protected void resize()
  {
    initTitle(titleSLabel, bHorizontalSeparator1);
    initTitle(viJobPreviewSLabel, viJobPreviewHorizontalSeparator1);
  }

  private void jbInit() throws Exception
  {
    // With the null layout, each component relies on the absolute bounds set in initGui.
    this.setLayout(null);
    this.add(psPreviewTitle, null);
    this.add(saveAsPDFSRadioButton, null);
    this.add(returnToPSSRadioButton, null);
    this.add(viJobPreviewSLabel, null);
    this.add(viJobPreviewHorizontalSeparator1, null);
    this.add(viJobPreviewJSpinner, null);
    this.add(viJobPreviewTextSLabel,null);
  }

  private void setTestabilityIDs()
  {
    saveAsPDFSRadioButton.setName(AdministrationIDsDefs.saveAsPDFRadioButton.getID());
    returnToPSSRadioButton.setName(AdministrationIDsDefs.returnToPSRadioButton.getID());
    viJobPreviewJSpinner.setName(AdministrationIDsDefs.viJobPreviewSpinner.getID());
  }

  public void actionPerformed(ActionEvent e)
  {
    m_changed = true;
  }

  public void initData(AdministrationPanel parent)
  {
    AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
    IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup(PRE_RIP_GROUP);

    if (infoGroup != null) {
      // Each param is read in its own try block, so a failure on one still lets the other load; a
      // failure leaves that control's previous value in place.
      try {
        IDataParam param = infoGroup.getIDataParamByName(BOOKLETS_PARAM);
        if (param != null) {
          model.setValue(new Integer(param.getIntValue()));
          // The baseline is taken only when it is null, so a second initData without clearInfo
          // still compares against the first loaded value.
          if (m_bookletsValue == null) {
            m_bookletsValue = new Integer(param.getIntValue());
          }
        }
      }
      catch (Exception exc) {
      }

      try {
        IDataParam param = infoGroup.getIDataParamByName(ON_CLOSEW_PARAM);
        if (param != null) {
          int value = param.getIntValue();
          if (value == SAVE_AS_PDF) {
            saveAsPDFSRadioButton.setSelected(true);
          }
          else {
            returnToPSSRadioButton.setSelected(true);
          }
          if (m_saveAsValue == null) {
            m_saveAsValue = new Integer(param.getIntValue());
          }
        }
      }
      catch (Exception exc) {
      }
    }
    // Cleared after loading so that value changes made by the load itself are not counted as user
    // edits.
    m_changed = false;
  }

  public void leave()
  {
    AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
    IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup(PRE_RIP_GROUP);

    if (infoGroup != null) {
      try {
        IDataParam param = infoGroup.getIDataParamByName(BOOKLETS_PARAM);
        if (param != null) {
          // The spinner value is written back even when it is unchanged.
          Integer value = (Integer)model.getValue();
          param.setValue(value.intValue());
          // Example: baseline 5 and spinner 7 mark the param changed; a null baseline never equals
          // the value, so the param is marked.
          if (!value.equals(m_bookletsValue)) {
            administrationDocBean.setParamChanged(param);
          }
        }
      }
      catch (Exception exc) {
      }

      try {
        IDataParam param = infoGroup.getIDataParamByName(ON_CLOSEW_PARAM);
        if (param != null) {
          int value = SAVE_AS_PS;
          if (saveAsPDFSRadioButton.isSelected()) {
            value = SAVE_AS_PDF;
          }
          param.setValue(value);
          // Unlike the booklets check, a null baseline here leaves the param unmarked.
          if (m_saveAsValue != null && m_saveAsValue.intValue() != value) {
            administrationDocBean.setParamChanged(param);
          }
        }
      }
      catch (Exception exc) {
      }

      // The request depends on the flag alone: changing 5 to 7 and back to 5 sends it even though
      // no param was marked.
      if (m_changed) {
        administrationDocBean.createRequest(".Pre-RIPPreviewChanged", infoGroup, false);
      }
    }
  }
}
