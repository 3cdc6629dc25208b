/*
 * Edits the PPD file name as a fixed "SP" prefix label followed by a user-typed suffix, stored as
 * the "PPDFileName" parameter of the administration bean's "PPDFile" group. The constructor stacks
 * three sub-panels vertically: the label and text field, two lines of explanatory text, and a bold
 * note. initData strips the prefix from the stored name to fill the text field and remembers that
 * suffix. leave writes "SP" plus the current text back only when the text differs from the
 * remembered suffix, mirrors it into "NewPPDFileName", and sends a ".PPDFileNameChanged" request.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.igen;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.utils.ui.STextFieldFilter;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class RenamePPDPanel extends SimpleAdministrationItemPanel
    implements DocManagerDefs
{

  protected static final String PPD_FILE_NAME_PREFIX = "SP";
  protected static final String PPD_FILE_NAME = "PPDFileName";
  protected static final String NEW_PPD_FILE_NAME = "NewPPDFileName";
  /**
   * Characters the text field filter rejects, including the space at the end of the string.
   */
  protected static final String ILLEGAL_FILENAME_CHARACTERS = "\\/:*?\"<>| ";
  /**
   * Length limit passed to the text field filter for the suffix; the "SP" prefix is not counted.
   */
  protected static final int MAX_LENGTH = 6;

  protected SLabel ppdFileNameLabel = new SLabel();
  protected SLabel ppdFileNamePrefixLabel = new SLabel();
  protected STextField ppdFileNameTextField = new STextField();
  protected SLabel textLabel = new SLabel();
  protected SLabel text2Label = new SLabel();
  protected SLabel noteBoldLabel = new SLabel();
  protected SLabel noteLabel = new SLabel();

  /**
   * Suffix read by initData; leave compares the field text against it to decide whether anything
   * was renamed.
   */
  protected String ppdFileName;

  public RenamePPDPanel(Dialog dlg)
  {
    super(dlg, m_resourceBundle.getString("Rename_PPD"));
    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
    contentPanel.setOpaque(false);
    contentPanel.add(createInputPanel());
    contentPanel.add(createTextPanel());
    contentPanel.add(createNotePanel());

    // Putting the stacked content at NORTH of a BorderLayout keeps it at its preferred height
    // inside the fixed 400x200 bounds, instead of stretching it to fill them.
    JPanel thisPanel = new JPanel(new BorderLayout());
    thisPanel.setOpaque(false);
    thisPanel.add(contentPanel, BorderLayout.NORTH);
    thisPanel.setBounds(16, 48, 400, 200);
    this.add(thisPanel);

    setTestabilityIDs();

  }

  public JPanel createInputPanel()
  {
    ppdFileNameLabel.setText(getDisplayStr("PPD_File_Name_"));

    ppdFileNamePrefixLabel.setText(PPD_FILE_NAME_PREFIX);

    ppdFileNameTextField.setColumns(20);
    // The filter is installed as the field's document, so it checks every edit as it is typed, not
    // just on leave.
    STextFieldFilter ttf = new STextFieldFilter(MAX_LENGTH);
    ttf.setIllegalCharacters(ILLEGAL_FILENAME_CHARACTERS);
    ppdFileNameTextField.setDocument(ttf);

    JPanel labelPanel = new JPanel(new BorderLayout());
    labelPanel.setOpaque(false);
    labelPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 3));
    labelPanel.add(ppdFileNameLabel, BorderLayout.WEST);
    // The strut fills the CENTER gap, pushing the prefix label to the right edge so it sits next
    // to the text field.
    labelPanel.add(Box.createHorizontalStrut(16), BorderLayout.CENTER);
    labelPanel.add(ppdFileNamePrefixLabel, BorderLayout.EAST);

    JPanel textPanel = new JPanel(new BorderLayout());
    textPanel.setOpaque(false);
    textPanel.add(ppdFileNameTextField, BorderLayout.WEST);
    // The glue fills the rest of the row, so the field keeps its 20-column preferred width and
    // does not stretch.
    textPanel.add(Box.createHorizontalGlue(), BorderLayout.CENTER);

    JPanel thisPanel = new JPanel(new BorderLayout());
    thisPanel.setOpaque(false);
    thisPanel.add(labelPanel, BorderLayout.WEST);
    thisPanel.add(textPanel, BorderLayout.CENTER);
    return thisPanel;
  }

  public JPanel createTextPanel()
  {
    textLabel.setText(getDisplayStr("PPD_Text"));
    text2Label.setText(getDisplayStr("PPD_Text_2"));
    JPanel thisPanel = new JPanel(new BorderLayout());
    thisPanel.setOpaque(false);
    thisPanel.setBorder(BorderFactory.createEmptyBorder(13, 0, 10, 0));
    thisPanel.add(textLabel, BorderLayout.NORTH);
    thisPanel.add(text2Label, BorderLayout.SOUTH);
    return thisPanel;
  }

  public JPanel createNotePanel()
  {
    noteBoldLabel.setText(getDisplayStr("PPD_Note_"));
    Font f = noteBoldLabel.getFont();
    // Derives a bold font from the label's current font, keeping its face and size.
    noteBoldLabel.setFont(new Font(f.getName(), Font.BOLD, f.getSize()));
    noteLabel.setText(getDisplayStr("PPD_Note"));
    JPanel labelPanel = new JPanel(new BorderLayout());
    labelPanel.setOpaque(false);
    labelPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 7));
    labelPanel.add(noteBoldLabel, BorderLayout.WEST);
    JPanel thisPanel = new JPanel(new BorderLayout());
    thisPanel.setOpaque(false);
    thisPanel.add(labelPanel, BorderLayout.WEST);
    thisPanel.add(noteLabel, BorderLayout.CENTER);
    return thisPanel;
  }

  @Override
  public void clearInfo()
  {

  }

  @Override
  protected void resize()
  {
    initTitle(this.titleSLabel, this.bHorizontalSeparator1);
  }

  @Override
  public void disableItems()
  {
    ppdFileNameLabel.setEnabled(false);
    ppdFileNamePrefixLabel.setEnabled(false);
    ppdFileNameTextField.setEnabled(false);
    textLabel.setEnabled(false);
    text2Label.setEnabled(false);
    noteBoldLabel.setEnabled(false);
    noteLabel.setEnabled(false);
  }

  public void initData(AdministrationPanel parent)
  {
    AdministrationDocBean docBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
    IDataGroup infoGroup = docBean.GetCurrentInfoForGroup("PPDFile");
    if(infoGroup != null)
    {
      try
      {
        IDataParam parameter = infoGroup.getIDataParamByName(PPD_FILE_NAME);
        if(parameter != null)
        {
          String parameterValue = parameter.getStringValue();
          // The prefix is stripped only if the value is longer than "SP" and starts with it:
          // "SP1234" gives "1234", while "SP", "XY12" or null give "".
          ppdFileName = parameterValue != null && parameterValue.length() > PPD_FILE_NAME_PREFIX.length() && parameterValue.substring(0, PPD_FILE_NAME_PREFIX.length()).equals(PPD_FILE_NAME_PREFIX) ? parameterValue.substring(PPD_FILE_NAME_PREFIX.length()) : "";
          ppdFileNameTextField.setText(ppdFileName);
        }
      }
      catch(Exception exc)
      {
      }
    }
  }

  /**
   * Reads the group again from the bean instead of caching it, so it writes to whatever group the
   * bean returns now.
   */
  public void leave()
  {
    AdministrationDocBean docBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
    IDataGroup infoGroup = docBean.GetCurrentInfoForGroup("PPDFile");
    if(infoGroup != null)
    {
      try
      {
        IDataParam aParam = infoGroup.getIDataParamByName(PPD_FILE_NAME);
        if(aParam != null)
        {
          String curPPDFileName = ppdFileNameTextField.getText();
          // Example: loaded "SP1234" gives ppdFileName "1234"; if the user types "AB", both
          // parameters become "SPAB".
          if(!curPPDFileName.equals(ppdFileName))
          {
            aParam.setValue(PPD_FILE_NAME_PREFIX + curPPDFileName);
            docBean.setParamChanged(aParam);
            // The new name goes into a second parameter, which is created if the group lacks it,
            // so the request carries the new name under both names.
            aParam = infoGroup.getIDataParamByName(NEW_PPD_FILE_NAME);
            if(aParam == null)
              infoGroup.addIDataParam(NEW_PPD_FILE_NAME, PPD_FILE_NAME_PREFIX + curPPDFileName);
            else
              aParam.setValue(PPD_FILE_NAME_PREFIX + curPPDFileName);

            docBean.createRequest(".PPDFileNameChanged", infoGroup, false);
          }
        }
      }
      catch(Exception exc)
      {
      }
    }
  }

  private void setTestabilityIDs()
  {
    ppdFileNameTextField.setName(AdministrationIDsDefs.colorConversionTablesComboBox.getID());
  }
}
