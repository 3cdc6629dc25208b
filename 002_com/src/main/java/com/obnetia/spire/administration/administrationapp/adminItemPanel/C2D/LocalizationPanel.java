/*
 * Shows units (millimetres or inches) and interface language as two groups of radio buttons, and
 * carries the choice into the administration request flow. initData takes the "Localization" group
 * from the configuration doc bean, keeps the copy made by cloneIDataGroup, and selects the
 * matching buttons. Button actions only raise dirty flags. leave then writes the flagged values
 * into that copy, marks them changed on the administration doc bean and creates a
 * ".LocalizationChanged" request. initData must run before leave, because it sets m_parent.
 * clearInfo drops the copy and flags so the next initData reloads from configuration.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.C2D;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;

/**
 * The window that sets the measurement units and language
 */
public class LocalizationPanel extends SimpleAdministrationItemPanel
  implements DocManagerDefs
{
  //The panel components
  SRadioButton mmSRadioButton = new SRadioButton();
  SRadioButton inchesSRadioButton = new SRadioButton();
  /**
   * Holds only the two unit buttons, so exactly one of millimetres or inches is selected at a
   * time.
   */
  ButtonGroup group = new ButtonGroup();
  SLabel languageSLabel = new SLabel();
  SHorizontalSeparator languagesHorizontalSeparator1 = new SHorizontalSeparator();
  SRadioButton englishRadioButton = new SRadioButton();
  SRadioButton italianRadioButton = new SRadioButton();
  SRadioButton frenchRadioButton = new SRadioButton();
  SRadioButton deutschRadioButton = new SRadioButton();
  SRadioButton portuguesRadioButton = new SRadioButton();
  SRadioButton portuguesEuropeanRadioButton = new SRadioButton();
  SRadioButton nederlandsRadioButton = new SRadioButton();
  SRadioButton espagnolRadioButton = new SRadioButton();
  SRadioButton turkishRadioButton = new SRadioButton();
  SRadioButton russianRadioButton = new SRadioButton();
  SRadioButton danishRadioButton = new SRadioButton();
  SRadioButton swedishRadioButton = new SRadioButton();
  SRadioButton norwegianRadioButton = new SRadioButton();
  SRadioButton finishRadioButton = new SRadioButton();
  /**
   * Holds all fourteen language buttons, so selecting one clears the others and leave's if-chain
   * finds one selected button.
   */
  ButtonGroup languageGroup = new ButtonGroup();

  /**
   * Null until initData runs. leave reaches the doc beans through it.
   */
  AdministrationPanel m_parent = null;
  /**
   * Set by any language button. leave writes the Language param only when this is true. initData
   * and clearInfo reset it.
   */
  boolean languageWasPressed = false;
  /**
   * Same role as languageWasPressed, for the IsMM param and the two unit buttons.
   */
  boolean unitsWasPressed = false;
  /**
   * Null until initData loads it and again after clearInfo. While it is non-null, later initData
   * calls reuse it, so earlier selections are not reloaded from configuration.
   */
  IDataGroup m_localizationInfo = null;

  /**
   * The c'tor generates the dialog and initializes the components on it
   * @param parent The parent section dialog
   */
  public LocalizationPanel(Dialog parent) {
    // The panel title is looked up under the "Units" resource key.
    super(parent, m_resourceBundle.getString("Units"));
    // jbInit first adds every component to a null layout. setTestabilityIDs names them, and
    // initGui then sets text, bounds, groups and listeners. An exception is only printed, which
    // can leave the panel partly built.
    try {
      jbInit();
      setTestabilityIDs();
      initGui();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Initialize the GUI
   */
  private void initGui() {
    mmSRadioButton.setText(m_resourceBundle.getString("Millimeters"));
    // Bounds are absolute because jbInit sets a null layout. Rows are 22 pixels apart, so inches
    // sits at y=70 below millimetres at y=48.
    mmSRadioButton.setBounds(new Rectangle(16, 48, 120, 20));
    // Default shown until initData selects the stored unit.
    mmSRadioButton.setSelected(true);

    inchesSRadioButton.setText(m_resourceBundle.getString("Inches"));
    inchesSRadioButton.setBounds(new Rectangle(16, 70, 120, 20));

    group.add(mmSRadioButton);
    group.add(inchesSRadioButton);

    languageSLabel.setText(m_resourceBundle.getString("Language"));
    languageSLabel.setBounds(new Rectangle(0, 96, 100, 20));

    // initTitle receives the label and separator as a pair. resize calls it again for this pair
    // and the superclass title pair.
    languagesHorizontalSeparator1.setBounds(new Rectangle(20, 106, 20, 2));
    initTitle(languageSLabel, languagesHorizontalSeparator1);

    englishRadioButton.setText("English");
    // Language rows start at y=122 and step by 22. The fourteenth row, Finnish, therefore lands at
    // 122 + 13*22 = 408.
    englishRadioButton.setBounds(new Rectangle(16, 122, 100, 20));

    italianRadioButton.setText("Italiano");
    italianRadioButton.setBounds(new Rectangle(16, 144, 100, 20));

    frenchRadioButton.setText("Français");
    frenchRadioButton.setBounds(new Rectangle(16, 166, 100, 20));

    deutschRadioButton.setText("Deutsch");
    deutschRadioButton.setBounds(new Rectangle(16, 188, 100, 20));

    portuguesRadioButton.setText("Brazilian Português");
    // Width 200 instead of 100 so the longer two-word Portuguese labels fit.
    portuguesRadioButton.setBounds(new Rectangle(16, 210, 200, 20));

    portuguesEuropeanRadioButton.setText("European Português");
    portuguesEuropeanRadioButton.setBounds(new Rectangle(16, 232, 200, 20));

    nederlandsRadioButton.setText("Nederlands");
    nederlandsRadioButton.setBounds(new Rectangle(16, 254, 100, 20));

    espagnolRadioButton.setText("Español");
    espagnolRadioButton.setBounds(new Rectangle(16, 276, 100, 20));

    turkishRadioButton.setText("Turkish");
    turkishRadioButton.setBounds(new Rectangle(16, 298, 100, 20));

    russianRadioButton.setText("Russian");
    russianRadioButton.setBounds(new Rectangle(16, 320, 100, 20));

    danishRadioButton.setText("Danish");
    danishRadioButton.setBounds(new Rectangle(16, 342, 100, 20));

    swedishRadioButton.setText("Swedish");
    swedishRadioButton.setBounds(new Rectangle(16, 364, 100, 20));

    norwegianRadioButton.setText("Norwegian");
    norwegianRadioButton.setBounds(new Rectangle(16, 386, 100, 20));

    finishRadioButton.setText("Finnish");
    finishRadioButton.setBounds(new Rectangle(16, 408, 100, 20));



    // English is the default until initData selects the stored language. It also stays selected
    // when the stored code matches no button.
    englishRadioButton.setSelected(true);
    languageGroup.add(englishRadioButton);

    languageGroup.add(italianRadioButton);

    languageGroup.add(frenchRadioButton);

    languageGroup.add(deutschRadioButton);

    // The two Portuguese variants are separate buttons and map to separate codes, PTB and PTG, in
    // both leave and initData.
    languageGroup.add(portuguesRadioButton);
    languageGroup.add(portuguesEuropeanRadioButton);

    languageGroup.add(nederlandsRadioButton);

    languageGroup.add(espagnolRadioButton);

    languageGroup.add(turkishRadioButton);

    languageGroup.add(russianRadioButton);

    languageGroup.add(danishRadioButton);

    languageGroup.add(swedishRadioButton);

    languageGroup.add(norwegianRadioButton);

    languageGroup.add(finishRadioButton);


    // Every language button is wired to the same handler. Adding a language needs a button here, a
    // row in jbInit, a group entry, an ID, and branches in both leave and initData.
    englishRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    italianRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    frenchRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    deutschRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    portuguesRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    portuguesEuropeanRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    nederlandsRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    espagnolRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    turkishRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    russianRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    danishRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    swedishRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    norwegianRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    finishRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        languageChanged();
      }
    });

    // Unit buttons only raise the flag. Unlike language buttons, they show no message.
    mmSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        unitsWasPressed = true;
      }
    });

    inchesSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        unitsWasPressed = true;
      }
    });
  }

    /**
     * Clears the panel data
     */
    @Override
    public void clearInfo() {
      // Dropping the copy discards edits that leave has not sent. The next initData then reloads
      // the group from configuration.
      languageWasPressed = false;
      unitsWasPressed = false;
      m_localizationInfo = null;
    }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void resize() {
    // titleSLabel and bHorizontalSeparator1 come from the superclass. Both title pairs are re-laid
    // out on each resize.
    initTitle(titleSLabel, bHorizontalSeparator1);
    initTitle(languageSLabel, languagesHorizontalSeparator1);
  }

  /**
   * Handler for when a language is pressed
   */
  public void languageChanged() {
    // Only the flag is set here. The chosen code is read from the selected button later, in leave.
    languageWasPressed = true;
    // The message text comes from the "You_must_shut_down" resource key. It is shown on every
    // language action, in a dialog owned by a newly created JFrame.
    SOptionPane.showMessageDialog(new JFrame(),m_resourceBundle.getString("You_must_shut_down"));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void leave()
  {
    // Any exception while writing params or creating the request is caught and ignored, so leave
    // never throws.
    try
    {
      // Nothing is written or requested if initData never loaded the group, or if clearInfo
      // cleared it.
      if (m_localizationInfo != null) {
        if (languageWasPressed)
        {
          IDataParam languageParam =
            m_localizationInfo.GetParamByRelPath("Language");
          // Maps the selected button to its three-letter code, the reverse of the mapping in
          // initData. For example, Nederlands selected writes "NLD". If no branch matches, the
          // param keeps its old value but is still marked changed below.
          if (englishRadioButton.isSelected()) {
            languageParam.setValue("ENU");
          }
          else if (frenchRadioButton.isSelected()) {
            languageParam.setValue("FRA");
          }
          else if (deutschRadioButton.isSelected()) {
            languageParam.setValue("DEU");
          }
          else if (portuguesRadioButton.isSelected()) {
            languageParam.setValue("PTB");
          }
          else if (portuguesEuropeanRadioButton.isSelected()) {
            languageParam.setValue("PTG");
          }
          else if (italianRadioButton.isSelected()) {
            languageParam.setValue("ITA");
          }
          else if (nederlandsRadioButton.isSelected()) {
            languageParam.setValue("NLD");
          }
          else if (espagnolRadioButton.isSelected()) {
            languageParam.setValue("ESP");
          }
          else if (turkishRadioButton.isSelected()) {
            languageParam.setValue("TRK");
          }
          else if (russianRadioButton.isSelected()) {
            languageParam.setValue("RUS");
          }
          else if (danishRadioButton.isSelected()) {
            languageParam.setValue("DAN");
          }
          else if (swedishRadioButton.isSelected()) {
            languageParam.setValue("SVE");
          }
          else if (norwegianRadioButton.isSelected()) {
            languageParam.setValue("NOR");
          }
          else if (finishRadioButton.isSelected()) {
            languageParam.setValue("FIN");
          }
          // Tells the administration doc bean which param was edited, next to the request created
          // at the end.
          m_parent.administrationDocBean.setParamChanged(languageParam);
        }
        if (unitsWasPressed)
        {
          // IsMM is a boolean: true for millimetres, false for inches.
          IDataParam unitsParam =
            m_localizationInfo.GetParamByRelPath("IsMM");
          if (mmSRadioButton.isSelected()) {
            unitsParam.setValue(true);
          }
          else {
            unitsParam.setValue(false);
          }
          m_parent.administrationDocBean.setParamChanged(unitsParam);
        }
        // The request is created on every leave with a loaded group, even when neither flag was
        // set, and it carries the whole group.
        m_parent.administrationDocBean.createRequest(".LocalizationChanged",m_localizationInfo,false);
      }
    }
    catch(Exception e) {}
  }

    /**
     * The auto-generated GUI code
     *
     * @throws Exception Failure to generate the GUI
     */
    private void jbInit() throws Exception {
      // The null layout means each component's place comes only from the bounds set in initGui.
      // The order of add calls does not match the on-screen order.
      this.setLayout(null);
      this.add(mmSRadioButton, null);
      this.add(inchesSRadioButton, null);
      this.add(languageSLabel, null);
      this.add(languagesHorizontalSeparator1, null);
      this.add(englishRadioButton, null);
      this.add(italianRadioButton, null);
      this.add(frenchRadioButton, null);
      this.add(deutschRadioButton, null);
      this.add(portuguesRadioButton, null);
      this.add(portuguesEuropeanRadioButton, null);
      this.add(turkishRadioButton, null);
      this.add(russianRadioButton, null);
      this.add(nederlandsRadioButton, null);
      this.add(espagnolRadioButton, null);
      this.add(danishRadioButton, null);
      this.add(swedishRadioButton, null);
      this.add(norwegianRadioButton, null);
      this.add(finishRadioButton, null);
    }

    /**
     * Set IDs for testability verification
     */
    private void setTestabilityIDs() {
      // Gives each radio button a fixed component name taken from AdministrationIDsDefs. The
      // language label and separator get no name.
      mmSRadioButton.setName(AdministrationIDsDefs.mmRadioButton.getID());

      inchesSRadioButton.setName(AdministrationIDsDefs.inchesRadioButton.getID());

      englishRadioButton.setName(AdministrationIDsDefs.englishRadioButton.getID());

      italianRadioButton.setName(AdministrationIDsDefs.italianRadioButton.getID());

      frenchRadioButton.setName(AdministrationIDsDefs.frenchRadioButton.getID());

      deutschRadioButton.setName(AdministrationIDsDefs.deutschRadioButton.getID());

      portuguesRadioButton.setName
        (AdministrationIDsDefs.portuguesRadioButton.getID());

      portuguesEuropeanRadioButton.setName
              (AdministrationIDsDefs.portuguesEuropeanRadioButton.getID());

      turkishRadioButton.setName
        (AdministrationIDsDefs.turkishRadioButton.getID());

      russianRadioButton.setName
        (AdministrationIDsDefs.russianRadioButton.getID());

      nederlandsRadioButton.setName
        (AdministrationIDsDefs.nederlandsRadioButton.getID());

      espagnolRadioButton.setName
        (AdministrationIDsDefs.espagnolRadioButton.getID());

      danishRadioButton.setName
        (AdministrationIDsDefs.danishRadioButton.getID());

      swedishRadioButton.setName
        (AdministrationIDsDefs.swedishRadioButton.getID());

      norwegianRadioButton.setName
        (AdministrationIDsDefs.norwegianRadioButton.getID());

      finishRadioButton.setName
        (AdministrationIDsDefs.finishRadioButton.getID());

    }

    /**
     * Initializes the panel from the localization configuration
     *
     * @param parent The main Administration panel
     */
    @Override
    public void initData(AdministrationPanel parent) {
      // Stored before the try block, so leave can reach the doc beans even if loading below fails.
      m_parent = parent;
      try {
        // The configuration group is fetched and copied only when no copy is held. Repeated visits
        // keep edits made in earlier visits until clearInfo runs.
        if (m_localizationInfo == null) {
          IDataGroup localizationInfoConfig =
            m_parent.configurationDocBean.GetCurrentInfoForGroup("Localization");
          m_localizationInfo =
            DataDocUtils.cloneIDataGroup(localizationInfoConfig);
        }

        // Language init
        String language = m_localizationInfo.GetParamByRelPath("Language").getStringValue();
        // Unrecognised codes match no branch and leave the current selection unchanged. For
        // example, "XYZ" keeps English on first load.
        if (language.equals("ENU")) {
          englishRadioButton.setSelected(true);
        }
        else if (language.equals("DEU")) {
          deutschRadioButton.setSelected(true);
        }
        else if (language.equals("ESP")) {
          espagnolRadioButton.setSelected(true);
        }
        else if (language.equals("FRA")) {
          frenchRadioButton.setSelected(true);
        }
        else if (language.equals("ITA")) {
          italianRadioButton.setSelected(true);
        }
        else if (language.equals("NLD")) {
          nederlandsRadioButton.setSelected(true);
        }
        else if (language.equals("PTB")) {
          portuguesRadioButton.setSelected(true);
        }
        else if (language.equals("PTG")) {
          portuguesEuropeanRadioButton.setSelected(true);
        }

        else if (language.equals("TRK")) {
          turkishRadioButton.setSelected(true);
        }
        else if (language.equals("RUS")) {
          russianRadioButton.setSelected(true);
        }

        else if (language.equals("DAN")) {
          danishRadioButton.setSelected(true);
        }
        else if (language.equals("SVE")) {
          swedishRadioButton.setSelected(true);
        }
        else if (language.equals("NOR")) {
          norwegianRadioButton.setSelected(true);
        }
        else if (language.equals("FIN")) {
          finishRadioButton.setSelected(true);
        }




        // Units init
        boolean isMM =
          m_localizationInfo.GetParamByRelPath("IsMM").getBooleanValue();
        // Selecting one unit button through the group clears the other, so no explicit deselect is
        // needed.
        if (isMM) {
          mmSRadioButton.setSelected(true);
        }
        else {
          inchesSRadioButton.setSelected(true);
        }
      }
      catch (Exception e) {
      }
      // Reset after the buttons are set from stored data, so loading never counts as a user
      // change. The reset also happens when the try block failed.
      languageWasPressed = false;
      unitsWasPressed = false;
    }
}
