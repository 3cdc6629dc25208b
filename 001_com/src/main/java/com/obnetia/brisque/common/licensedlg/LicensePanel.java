/*
 * Edits license options for a chosen station type in a null-layout form, exchanging data through
 * BCmdLicenseMediator commands. initApp runs a command, fills the type combo box, selects the
 * current type and builds its option list. Boolean options go into a check-box list, and selected
 * options with specific IDs go into text fields and a label. Each option list is cached per combo
 * index in m_optionListArr, and a type's list is fetched only when that type is first selected.
 * Apply gathers the edited option objects and sends them with the selected type, and Revert
 * reloads everything. m_bIgnoreChange silences the combo listener while the code refills the combo
 * itself.
 */
package com.obnetia.brisque.common.licensedlg;

import com.obnetia.brisque.common.licensedlg.shared.BCmdLicenseMediator;
import com.obnetia.brisque.common.ui.BDefaultListCellRenderer;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.license.BrisqueOption;
import com.obnetia.brisque.common.util.license.BrisqueStationType;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class LicensePanel extends JPanel {
    /**
     * Client-property key under which each field or label stores the BrisqueOption it displays, so
     * Apply can write the edited text back into that same object.
     */
    static final String key_BRISQUE_OPTION = "BrisqueOption";
    /**
     * One option list per combo index, null until that type has been loaded. It is reallocated by
     * setUiValues and by Revert, which drops all cached lists.
     */
    BList[] m_optionListArr;
    /**
     * Set while the code adds or removes combo items. Adding the first item fires item events, and
     * without this flag the handler would index m_optionListArr before it is allocated.
     */
    boolean m_bIgnoreChange;
    BComboBox m_cmbxBrisqueTypes;
    BTextField m_txtCidFonts;
    BTextField m_txtFontUserId;
    BTextField m_txtLicense;
    BLabel jLabel1;
    BLabel m_lblMachineId;
    BButton m_btnRevert;
    BButton m_btnApply;
    BLabel jLabel3;
    BLabel jLabel4;
    BLabel jLabel5;
    JScrollPane m_scorllPane;
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    BLabel bLabel1 = new BLabel();
    BLabel bLabel2 = new BLabel();
    BTextField m_txtAdditionalClients;

    public LicensePanel() {
        try {
            jbInit();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        m_bIgnoreChange = false;
        m_cmbxBrisqueTypes = new BComboBox();
        m_txtCidFonts = new BTextField();
        m_txtAdditionalClients = new BTextField();
        m_txtFontUserId = new BTextField();
        m_txtLicense = new BTextField();
        jLabel1 = new BLabel();
        m_lblMachineId = new BLabel();
        m_btnRevert = new BButton();
        m_btnApply = new BButton();
        jLabel3 = new BLabel();
        jLabel4 = new BLabel();
        jLabel5 = new BLabel();
        m_scorllPane = new JScrollPane();
        m_txtCidFonts.setBounds(new Rectangle(269, 50, 132, 21));
        m_txtCidFonts.setDocument(new BTextFieldFilter("0123456789"));
        // With a null layout, each child is shown only at the bounds given by setBounds, so a new
        // component needs bounds or it stays zero-sized.
        setLayout(null);
        m_cmbxBrisqueTypes.setBounds(new Rectangle(124, 13, 161, 21));
        // A selection change fires both a DESELECTED and a SELECTED event, and the handler does
        // not check which. It therefore runs twice: the first run loads the new type and the
        // second finds its list already cached.
        m_cmbxBrisqueTypes.addItemListener(new ItemListener() {
            public void itemStateChanged(final ItemEvent e) {
                m_cmbxBrisqueTypes_itemStateChanged(e);
            }
        });
        m_txtFontUserId.setBounds(new Rectangle(269, 77, 132, 21));
        m_txtFontUserId.setDocument(new BTextFieldFilter("0123456789"));
        m_txtLicense.setBounds(new Rectangle(58, 336, 245, 21));
        jLabel1.setText("Machine ID:");
        jLabel1.setBounds(new Rectangle(11, 307, 70, 21));
        m_lblMachineId.setBounds(new Rectangle(80, 307, 70, 21));
        m_btnRevert.setBounds(new Rectangle(189, 374, 97, 21));
        m_btnRevert.setActionCommand("Cancel");
        m_btnRevert.setText("Revert");
        m_btnRevert
                .addActionListener(new ActionListener() {
                    public void actionPerformed(final ActionEvent e) {
                        m_btnRevert_actionPerformed(e);
                    }
                });
        m_btnApply.setBounds(new Rectangle(301, 374, 97, 21));
        m_btnApply.setActionCommand("Apply");
        m_btnApply.setText("Apply");
        m_btnApply.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                m_btnApply_actionPerformed(e);
            }
        });
        jLabel3.setText("License:");
        jLabel3.setBounds(new Rectangle(11, 336, 70, 21));
        jLabel4.setText("CID_FONTS");
        jLabel4.setBounds(new Rectangle(188, 50, 70, 21));
        jLabel5.setText("Font-User-ID");
        jLabel5.setBounds(new Rectangle(188, 77, 89, 21));
        // Identical minimum, maximum and preferred sizes give the form a fixed 537x515 size, which
        // pack in the dialog uses.
        setMaximumSize(new Dimension(537, 515));
        setMinimumSize(new Dimension(537, 515));
        setPreferredSize(new Dimension(537, 515));
        m_scorllPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_scorllPane.setBounds(new Rectangle(11, 50, 160, 229));
        bHorizontalSeparator1.setBounds(new Rectangle(23, 298, 376, 2));
        bLabel1.setText("Brisque type:");
        bLabel1.setBounds(new Rectangle(11, 13, 70, 21));
        bLabel2.setText("Additional Clients");
        bLabel2.setBounds(new Rectangle(188, 104, 106, 21));
        m_txtAdditionalClients.setSelectionStart(11);
        m_txtAdditionalClients.setBounds(new Rectangle(296, 104, 105, 21));
        setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
        add(m_cmbxBrisqueTypes, null);
        add(m_scorllPane, null);
        add(bLabel1, null);
        add(bLabel2, null);
        add(m_txtCidFonts, null);
        add(jLabel4, null);
        add(jLabel5, null);
        add(m_txtFontUserId, null);
        add(m_txtAdditionalClients, null);
        add(m_btnRevert, null);
        add(jLabel3, null);
        add(m_btnApply, null);
        add(m_txtLicense, null);
        add(jLabel1, null);
        add(m_lblMachineId, null);
        add(bHorizontalSeparator1, null);
    }

    /**
     * Must be called once after construction. Until it runs, m_optionListArr is null and Apply or
     * a combo change would fail.
     */
    public void initApp() {
        setUiValues();

    }

    /**
     * The order matters: station types are added first so that the item count can size the cache,
     * and the cache must exist before addOpetionTypes stores the list at the selected index.
     */
    private void setUiValues() {
        m_bIgnoreChange = true;
        // The mediator is built with 0 and executed. The station types, the selected type and its
        // options are then read from the same object.
        BCmdLicenseMediator cmd = new BCmdLicenseMediator(0);
        cmd = executeCmd(cmd, null);
        addStationTypes(cmd);
        m_optionListArr = new BList[m_cmbxBrisqueTypes.getItemCount()];
        addOpetionTypes(cmd);
        m_bIgnoreChange = false;
    }

    /**
     * Adds every station type in the order given and remembers the index whose ID matches the
     * selected type. If IDs repeat, a later match overwrites an earlier one: for IDs [3,5,7] and a
     * selected ID of 5, nType becomes 1 and the second entry is selected.
     */
    private void addStationTypes(final BCmdLicenseMediator cmd) {
        final BrisqueStationType[] stationTypes = cmd.getStationTypes();
        int nType = -1;
        final int nStationId =
                cmd.getSelectedStationType().getStationID();
        for (int i = 0; i < stationTypes.length; i++) {
            m_cmbxBrisqueTypes.addItem(stationTypes[i]);
            if (stationTypes[i].getStationID() == nStationId) {
                nType = i;
            }
        }
        m_cmbxBrisqueTypes.setSelectedItem(stationTypes[nType]);
        System.out
                .println("Selected Station Type: " + stationTypes[nType]);
    }

    /**
     * Boolean options become OptionItem entries in a new list. A non-boolean option fills a widget
     * only when its ID is -10, 38, 0, 42 or -11, showing its number through Integer.toString or
     * its string as is. A non-boolean option with any other ID is neither shown nor sent by Apply.
     */
    private void addOpetionTypes(final BCmdLicenseMediator cmd) {
        BrisqueOption options[];
        options = cmd.getSelectedStationOptions();
        Vector vOptions;
        vOptions = new Vector();
        for (int i = 0; i < options.length; i++) {
            if (options[i].isBoolean()) {
                vOptions.add(new OptionItem(options[i]));
            // Set "machine id" displayed data.
            } else if (options[i].getOptionID() == -10) {
                m_lblMachineId.putClientProperty(key_BRISQUE_OPTION, options[i]);
                if (options[i].isNumeric()) {
                    m_lblMachineId.setText(Integer.toString(options[i]
                            .getOptionNumeric()));
                } else {
                    m_lblMachineId.setText(options[i].getOptionString());
                }
            // Set "CID Fonts" displayed data.
            } else if (options[i].getOptionID() == 38) {
                m_txtCidFonts.putClientProperty(key_BRISQUE_OPTION, options[i]);
                if (options[i].isNumeric()) {
                    m_txtCidFonts.setText(Integer.toString(options[i]
                            .getOptionNumeric()));
                } else {
                    m_txtCidFonts.setText(options[i].getOptionString());
                }
            } else if (options[i].getOptionID() == 0) {
                m_txtFontUserId.putClientProperty(key_BRISQUE_OPTION,
                                                  options[i]);
                if (options[i].isNumeric()) {
                    m_txtFontUserId.setText(Integer.toString(options[i]
                            .getOptionNumeric()));
                } else {
                    m_txtFontUserId.setText(options[i].getOptionString());
                }
            } else if (options[i].getOptionID() == 42) {
                m_txtAdditionalClients.putClientProperty(key_BRISQUE_OPTION,
                                                         options[i]);
                if (options[i].isNumeric()) {
                    m_txtAdditionalClients.setText(Integer
                            .toString(options[i].getOptionNumeric()));
                } else {
                    m_txtAdditionalClients.setText(options[i].getOptionString());
                }
            // Set "License" displayed data.
            } else if (options[i].getOptionID() == -11) {
                m_txtLicense.putClientProperty(key_BRISQUE_OPTION, options[i]);
                if (options[i].isNumeric()) {
                    m_txtLicense.setText(Integer.toString(options[i]
                            .getOptionNumeric()));
                } else {
                    m_txtLicense.setText(options[i].getOptionString());
                }
            }
        }
        // The list is cached at whichever combo index is selected when this runs, so the selection
        // must already point at the type whose options were just read.
        final BList currList = new BList(vOptions);
        currList.setCellRenderer(new BDefaultListCellRenderer(currList));
        m_scorllPane.setViewportView(currList);
        m_optionListArr[m_cmbxBrisqueTypes.getSelectedIndex()] = currList;
    }

    /**
     * On the first visit to a type, a mediator built with 1 and carrying that type is executed,
     * and its options are loaded and cached. On later visits the cached list is simply shown
     * again. The text fields change only on a load, so returning to a cached type keeps the field
     * values of the last loaded type.
     */
    void m_cmbxBrisqueTypes_itemStateChanged(final ItemEvent e) {
        if (m_bIgnoreChange) {
            return;
        }
        System.out.println("Selected Index: "
                + m_cmbxBrisqueTypes.getSelectedIndex());
        if (m_optionListArr[m_cmbxBrisqueTypes.getSelectedIndex()] == null) {
            BCmdLicenseMediator cmd =
                    new BCmdLicenseMediator(1);
            cmd.setSelectedStationType((BrisqueStationType) (m_cmbxBrisqueTypes
                    .getSelectedItem()));
            cmd = executeCmd(cmd, null);
            addOpetionTypes(cmd);
        } else {
            m_scorllPane.setViewportView(m_optionListArr[m_cmbxBrisqueTypes
                    .getSelectedIndex()]);
        }
    }

    /**
     * Builds the outgoing array in this order: the list's boolean options, whose check states
     * OptionItem has already written back, then the CID fonts, font user ID, machine ID, license
     * and additional clients options with their current text. A mediator built with 2 sends this
     * array with the selected type. Status 1002 shows an error message, 1001 shows a success
     * message, and any other status shows nothing.
     */
    void m_btnApply_actionPerformed(final ActionEvent e) {
        BCmdLicenseMediator cmd =
                new BCmdLicenseMediator(2);
        final BList optionList = m_optionListArr[m_cmbxBrisqueTypes
                .getSelectedIndex()];
        final Vector vOptions = new Vector();
        for (int i = 0; i < optionList.getModel().getSize(); i++) {
            final OptionItem optionItem = (OptionItem) (optionList.getModel()
                    .getElementAt(i));
            vOptions.add(optionItem.getBrisqueOption());
        }
        BrisqueOption option;
        option =
                (BrisqueOption) m_txtCidFonts
                        .getClientProperty(key_BRISQUE_OPTION);
        setOptionValue(option, m_txtCidFonts.getText());
        vOptions.add(option);
        option =
                (BrisqueOption) m_txtFontUserId
                        .getClientProperty(key_BRISQUE_OPTION);
        setOptionValue(option, m_txtFontUserId.getText());
        vOptions.add(option);
        option = (BrisqueOption) m_lblMachineId.getClientProperty(key_BRISQUE_OPTION);
        setOptionValue(option, m_lblMachineId.getText());
        vOptions.add(option);
        option = (BrisqueOption) m_txtLicense.getClientProperty(key_BRISQUE_OPTION);
        setOptionValue(option, m_txtLicense.getText());
        vOptions.add(option);
        option = (BrisqueOption) m_txtAdditionalClients.getClientProperty(key_BRISQUE_OPTION);
        setOptionValue(option, m_txtAdditionalClients.getText());
        vOptions.add(option);
        cmd.setSelectedStationOptions((BrisqueOption[]) (vOptions
                .toArray(new BrisqueOption[vOptions.size()])));
        cmd
                .setSelectedStationType((BrisqueStationType) (m_cmbxBrisqueTypes.getItemAt(m_cmbxBrisqueTypes
                        .getSelectedIndex())));

        final BrisqueStationType bst = (BrisqueStationType) (m_cmbxBrisqueTypes.getItemAt(m_cmbxBrisqueTypes
                .getSelectedIndex()));
        System.out.println("Applay: Selected Type = " + bst);

        cmd = executeCmd(cmd, null);
        if (cmd.getStatus() == 1002) {
            BOptionPane.showMessageDialog(null,
                                          "License installation is failed!",
                                          "License Error",
                                          0);
        } else if (cmd.getStatus() == 1001) {
            BOptionPane.showMessageDialog(null,
                                          "License installation is successful and will take effect after login!",
                                          "License Status",
                                          1);
        }

    }

    /**
     * Repeats the loading done by setUiValues but first clears the combo. The flag suppresses the
     * events that clearing and refilling fire, and reallocating the cache discards unsaved check
     * states of every type.
     */
    void m_btnRevert_actionPerformed(final ActionEvent e) {
        m_bIgnoreChange = true;
        BCmdLicenseMediator cmd =
                new BCmdLicenseMediator(0);
        cmd = executeCmd(cmd, null);
        m_cmbxBrisqueTypes.removeAllItems();
        addStationTypes(cmd);
        m_optionListArr = new BList[m_cmbxBrisqueTypes.getItemCount()];
        addOpetionTypes(cmd);
        m_bIgnoreChange = false;
    }

    /**
     * Numeric options are parsed with Integer.parseInt, so "12" becomes 12. Empty or non-digit
     * text throws NumberFormatException, which propagates to the Apply handler. Text for a
     * non-numeric option is stored unchanged.
     */
    void setOptionValue(final BrisqueOption option, final String sValue) {
        if (option.isNumeric()) {
            option.setOptionNumeric(Integer.parseInt(sValue));
        } else {
            option.setOptionString(sValue);
        }
    }

    /**
     * Runs the command in this process. An exception is printed and the same object is returned,
     * so callers read whatever state the command holds after it fails.
     */
    protected BCmdLicenseMediator executeCmd(final BCmdLicenseMediator cmd, final String sAgentKey) {
            try {
                System.out.println("Working localy");
                cmd.execute();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return cmd;
    }
}
