/*
 * Lets an administrator choose a measurement unit (millimeters or inches) and a user-interface
 * language, editing a copy of the configuration's "Localization" data group. The constructor
 * builds the absolute-positioned controls, names them for tests, and wires their listeners.
 * initData(parent) then clones the group once and selects the buttons that match its "Language"
 * code and "IsMM" flag. Clicks only raise two flags. leave() writes back just the flagged
 * parameters and sends a ".LocalizationChanged" request through the parent's administration
 * document bean. clearInfo() drops the copy so the next initData re-reads the configuration.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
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
 * Also implements DocManagerDefs; no member of it is used by name in this class.
 */
public class LocalizationPanel extends SimpleAdministrationItemPanel implements DocManagerDefs {
    SRadioButton mmSRadioButton = new SRadioButton();
    SRadioButton inchesSRadioButton = new SRadioButton();
    /**
     * Holds only the two unit buttons, so picking one deselects the other independently of the
     * language choice.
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
     * Mutual-exclusion group for the language buttons, filled in initGui.
     */
    ButtonGroup languageGroup = new ButtonGroup();
    /**
     * Set by initData; leave dereferences it, so initData must run before leave can write
     * anything.
     */
    AdministrationPanel m_parent = null;
    /**
     * Set by any language-button click and cleared by initData and clearInfo; leave writes
     * "Language" only while it is true.
     */
    boolean languageWasPressed = false;
    /**
     * Same role as languageWasPressed, but for the unit buttons and the "IsMM" parameter.
     */
    boolean unitsWasPressed = false;
    /**
     * Private clone of the configuration's "Localization" group; null until the first initData and
     * again after clearInfo.
     */
    IDataGroup m_localizationInfo = null;

    /**
     * Builds the panel in a fixed order: add components, assign test names, then set texts,
     * bounds, groups and listeners; an exception in any step is printed and leaves the panel
     * partly built.
     */
    public LocalizationPanel(java.awt.Dialog parent) {
        // The panel title passed to the superclass comes from the "Units" resource key.
        super(parent, m_resourceBundle.getString("Units"));
        try {
            jbInit();
            setTestabilityIDs();
            initGui();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        //mmSRadioButton
        mmSRadioButton.setText(m_resourceBundle.getString("Millimeters"));
        // Bounds are absolute pixels because jbInit sets a null layout; rows sit 22 pixels apart,
        // so inches goes at y=70 below millimeters at y=48.
        mmSRadioButton.setBounds(new Rectangle(16, 48, 120, 20));
        // Default shown before data loads; initData replaces it with the stored IsMM value.
        mmSRadioButton.setSelected(true);
        //inchesSRadioButton
        inchesSRadioButton.setText(m_resourceBundle.getString("Inches"));
        inchesSRadioButton.setBounds(new Rectangle(16, 70, 120, 20));
        //group
        group.add(mmSRadioButton);
        group.add(inchesSRadioButton);
        //languageSLabel
        languageSLabel.setText(m_resourceBundle.getString("Language"));
        languageSLabel.setBounds(new Rectangle(0, 96, 100, 20));
        //languagesHorizontalSeparator1
        languagesHorizontalSeparator1.setBounds(new Rectangle(20, 106, 20, 2));
        // Lays out the language heading together with its separator, the same call resize repeats.
        initTitle(languageSLabel, languagesHorizontalSeparator1);
        //englishRadioButton
        englishRadioButton.setText("English");
        englishRadioButton.setBounds(new Rectangle(16, 122, 100, 20));
        //italianRadioButton
        italianRadioButton.setText("Italiano");
        italianRadioButton.setBounds(new Rectangle(16, 144, 100, 20));
        //frenchRadioButton
        frenchRadioButton.setText("Français");
        frenchRadioButton.setBounds(new Rectangle(16, 166, 100, 20));
        //deutschRadioButton
        deutschRadioButton.setText("Deutsch");
        deutschRadioButton.setBounds(new Rectangle(16, 188, 100, 20));
        //portuguesRadioButton
        portuguesRadioButton.setText("Brazilian Português");
        // The two Portuguese entries get 200-pixel widths to fit their longer labels; most others
        // use 100.
        portuguesRadioButton.setBounds(new Rectangle(16, 210, 200, 20));
        //portuguesEuropeanRadioButton
        portuguesEuropeanRadioButton.setText("European Português");
        portuguesEuropeanRadioButton.setBounds(new Rectangle(16, 232, 200, 20));
        //nederlandsRadioButton
        nederlandsRadioButton.setText("Nederlands");
        nederlandsRadioButton.setBounds(new Rectangle(16, 254, 100, 20));
        //espagnolRadioButton
        espagnolRadioButton.setText("Español");
        espagnolRadioButton.setBounds(new Rectangle(16, 276, 100, 20));
        //turkishRadioButton
        turkishRadioButton.setText("Turkish");
        turkishRadioButton.setBounds(new Rectangle(16, 298, 100, 20));
        //russianRadioButton
        russianRadioButton.setText("Russian");
        russianRadioButton.setBounds(new Rectangle(16, 320, 100, 20));
        //danishRadioButton
        danishRadioButton.setText("Danish");
        danishRadioButton.setBounds(new Rectangle(16, 342, 100, 20));
        //swedishRadioButton
        swedishRadioButton.setText("Swedish");
        swedishRadioButton.setBounds(new Rectangle(16, 364, 100, 20));
        //norwegianRadioButton
        norwegianRadioButton.setText("Norwegian");
        norwegianRadioButton.setBounds(new Rectangle(16, 386, 100, 20));
        //finishRadioButton
        finishRadioButton.setText("Finnish");
        finishRadioButton.setBounds(new Rectangle(16, 408, 100, 20));

        // English is the fallback selection until initData reads the stored language code.
        englishRadioButton.setSelected(true);
        languageGroup.add(englishRadioButton);
        languageGroup.add(italianRadioButton);
        languageGroup.add(frenchRadioButton);
        languageGroup.add(deutschRadioButton);
        languageGroup.add(portuguesRadioButton);
        languageGroup.add(portuguesEuropeanRadioButton);
        languageGroup.add(nederlandsRadioButton);
        languageGroup.add(espagnolRadioButton);
        languageGroup.add(turkishRadioButton);
        languageGroup.add(russianRadioButton);

        // Every language listener routes to languageChanged, which flags the change and warns the
        // user.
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
        // Unit clicks only raise the flag; unlike a language change they show no message.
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
     * Resets the change flags and discards the edited copy, so the next initData clones fresh
     * values from the configuration document.
     */
    public void clearInfo() {
        languageWasPressed = false;
        unitsWasPressed = false;
        m_localizationInfo = null;
    }

    /**
     * Re-lays both title/separator pairs; titleSLabel and bHorizontalSeparator1 come from the
     * superclass.
     */
    protected void resize() {
        initTitle(titleSLabel, bHorizontalSeparator1);
        initTitle(languageSLabel, languagesHorizontalSeparator1);
    }

    /**
     * Runs on every language click, including a click on the already-selected button, and shows
     * the "You_must_shut_down" message in a dialog owned by a new JFrame.
     */
    public void languageChanged() {
        languageWasPressed = true;
        SOptionPane.showMessageDialog(new JFrame(), m_resourceBundle.getString("You_must_shut_down"));
    }

    /**
     * Commits the user's choices into the cloned group and notifies the parent; it does nothing
     * when initData has not loaded data.
     */
    public void leave() {
        // Any exception, such as a missing parameter, ends the remaining writes and the request
        // with no message.
        try {
            if (null != m_localizationInfo) {
                if (languageWasPressed) {
                    // The selected button is translated back to the same three-letter code
                    // initData reads, e.g. Français writes "FRA" and Deutsch writes "DEU".
                    IDataParam languageParam = m_localizationInfo.GetParamByRelPath("Language");
                    if (englishRadioButton.isSelected()) languageParam.setValue("ENU");
                    else if (frenchRadioButton.isSelected()) languageParam.setValue("FRA");
                    else if (deutschRadioButton.isSelected()) languageParam.setValue("DEU");
                    else if (portuguesRadioButton.isSelected()) languageParam.setValue("PTB");
                    else if (portuguesEuropeanRadioButton.isSelected()) languageParam.setValue("PTG");
                    else if (italianRadioButton.isSelected()) languageParam.setValue("ITA");
                    else if (nederlandsRadioButton.isSelected()) languageParam.setValue("NLD");
                    else if (espagnolRadioButton.isSelected()) languageParam.setValue("ESP");
                    else if (turkishRadioButton.isSelected()) languageParam.setValue("TRK");
                    else if (russianRadioButton.isSelected()) languageParam.setValue("RUS");
                    else if (danishRadioButton.isSelected()) languageParam.setValue("DAN");
                    else if (swedishRadioButton.isSelected()) languageParam.setValue("SVE");
                    else if (norwegianRadioButton.isSelected()) languageParam.setValue("NOR");
                    else if (finishRadioButton.isSelected()) languageParam.setValue("FIN");

                    // The parameter is reported as changed after the chain, even if no branch in
                    // it assigned a value.
                    m_parent.administrationDocBean.setParamChanged(languageParam);
                }
                if (unitsWasPressed) {
                    // A boolean parameter: true when millimeters is selected, false when inches
                    // is.
                    IDataParam unitsParam = m_localizationInfo.GetParamByRelPath("IsMM");
                    if (mmSRadioButton.isSelected()) unitsParam.setValue(true);
                    else unitsParam.setValue(false);

                    m_parent.administrationDocBean.setParamChanged(unitsParam);
                }
                // Sent whenever data is loaded, even if neither flag was set, and carries the
                // whole cloned group.
                m_parent.administrationDocBean.createRequest(".LocalizationChanged", m_localizationInfo, false);
            }
        } catch ( Exception e ) {
        }
    }

    /**
     * Uses a null layout so each component's setBounds call in initGui is its final position; a
     * component missing here is never displayed.
     */
    private void jbInit() throws Exception {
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
    }

    /**
     * Names come from AdministrationIDsDefs so tests can look up each button by a fixed component
     * name.
     */
    private void setTestabilityIDs() {
        mmSRadioButton.setName(AdministrationIDsDefs.mmRadioButton.getID());
        inchesSRadioButton.setName(AdministrationIDsDefs.inchesRadioButton.getID());
        englishRadioButton.setName(AdministrationIDsDefs.englishRadioButton.getID());
        italianRadioButton.setName(AdministrationIDsDefs.italianRadioButton.getID());
        frenchRadioButton.setName(AdministrationIDsDefs.frenchRadioButton.getID());
        deutschRadioButton.setName(AdministrationIDsDefs.deutschRadioButton.getID());
        portuguesRadioButton.setName(AdministrationIDsDefs.portuguesRadioButton.getID());
        portuguesEuropeanRadioButton.setName(AdministrationIDsDefs.portuguesEuropeanRadioButton.getID());
        turkishRadioButton.setName(AdministrationIDsDefs.turkishRadioButton.getID());
        russianRadioButton.setName(AdministrationIDsDefs.russianRadioButton.getID());
        nederlandsRadioButton.setName(AdministrationIDsDefs.nederlandsRadioButton.getID());
        espagnolRadioButton.setName(AdministrationIDsDefs.espagnolRadioButton.getID());
    }

    /**
     * Stores the parent and fills the buttons from the cloned data; it may run many times, e.g.
     * each time the panel is shown.
     */
    public void initData(AdministrationPanel parent) {
        m_parent = parent;
        try {
            // Clones only on the first call after construction or clearInfo, so values that leave
            // wrote into the copy reappear on later visits.
            if (m_localizationInfo == null) {
                IDataGroup localizationInfoConfig = m_parent.configurationDocBean.GetCurrentInfoForGroup("Localization");
                m_localizationInfo = DataDocUtils.cloneIDataGroup(localizationInfoConfig);
            }

            // Maps the stored code to a button, e.g. "PTG" selects European Português; an
            // unmatched code leaves the current selection unchanged.
            String language = m_localizationInfo.GetParamByRelPath("Language").getStringValue();
            if (language.equals("ENU")) englishRadioButton.setSelected(true);
            else if (language.equals("DEU")) deutschRadioButton.setSelected(true);
            else if (language.equals("ESP")) espagnolRadioButton.setSelected(true);
            else if (language.equals("FRA")) frenchRadioButton.setSelected(true);
            else if (language.equals("ITA")) italianRadioButton.setSelected(true);
            else if (language.equals("NLD")) nederlandsRadioButton.setSelected(true);
            else if (language.equals("PTB")) portuguesRadioButton.setSelected(true);
            else if (language.equals("PTG")) portuguesEuropeanRadioButton.setSelected(true);
            else if (language.equals("TRK")) turkishRadioButton.setSelected(true);
            else if (language.equals("RUS")) russianRadioButton.setSelected(true);
            else if (language.equals("DAN")) danishRadioButton.setSelected(true);
            else if (language.equals("SVE")) swedishRadioButton.setSelected(true);
            else if (language.equals("NOR")) norwegianRadioButton.setSelected(true);
            else if (language.equals("FIN")) finishRadioButton.setSelected(true);

            // IsMM true selects millimeters; false selects inches.
            boolean isMM = m_localizationInfo.GetParamByRelPath("IsMM").getBooleanValue();
            if (isMM) mmSRadioButton.setSelected(true);
            else inchesSRadioButton.setSelected(true);

        } catch ( Exception e ) {
        }
        // Cleared after the buttons are set, so only clicks made after this call count as changes
        // for leave; setSelected does not fire ActionEvents, so the selections above do not raise
        // the flags.
        languageWasPressed = false;
        unitsWasPressed = false;
    }
}
