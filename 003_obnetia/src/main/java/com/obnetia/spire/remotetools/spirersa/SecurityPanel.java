/*
 * Builds a panel for protecting a scan box with a password: a checkbox, old, new and verify
 * password fields, and an Apply button in nested GridBagLayout panels. The checkbox listener
 * enables the new and verify fields, and also the old field and Apply when a box already marked
 * secure is in edit mode. Apply checks the new password against the verification and sends the
 * change through RemoteScanUtils. It updates the inherited m_currentScanBox only on an OK status.
 * getScanBoxInfo validates the same way when the old field is disabled, returning null on failure.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.utils.ui.STextFieldFilter;
import com.obnetia.spire.remotetools.remoteutils.scan.RSAIDsDefs;
import com.obnetia.spire.remotetools.remoteutils.scan.RemoteScanUtils;
import com.obnetia.spire.remotetools.remoteutils.scan.ScanBoxPanel;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;
import com.obnetia.spire.spireutils.docmanager.IResponseStatus;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.text.Document;

public class SecurityPanel extends ScanBoxPanel
{
    BorderLayout borderLayout1 = new BorderLayout();

    private JPasswordField tfOldPwd;
    private JPasswordField tfNewPwd;
    private JPasswordField tfVerPwd;
    private SCheckBox chbSecurity  = new SCheckBox();
    /**
     * Both buttons report a preferred height two pixels taller than the SButton default, with the
     * width unchanged.
     */
    SButton          bBrowse = new SButton() {
        
        @Override
        public Dimension getPreferredSize() {
            Dimension tmp_dim = super.getPreferredSize();
            double w = tmp_dim.getWidth();
            double h = tmp_dim.getHeight();
            tmp_dim.setSize(w, h + 2);
            return tmp_dim;
        }
    };
    SButton          bApply = new SButton() {
        @Override
        public Dimension getPreferredSize() {
            Dimension tmp_dim = super.getPreferredSize();
            double w = tmp_dim.getWidth();
            double h = tmp_dim.getHeight();
            tmp_dim.setSize(w, h + 2);
            return tmp_dim;
        }
    };

    /**
     * setTestabilityIDs must run after jbInit because the password fields are created there;
     * earlier it would throw NullPointerException, which the catch only prints.
     */
    public SecurityPanel(String name)
    {
    	setName( CommonDef.getDisplayString(name) );
        try
        {
            jbInit();
            setTestabilityIDs();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Names the controls with IDs from RSAIDsDefs so they can be found by component name.
     */
    private void setTestabilityIDs(){
    	bApply.setName(RSAIDsDefs.applayBtn.getID());
    	tfOldPwd.setName( RSAIDsDefs.fileTypeCb.getID());
    	chbSecurity.setName(RSAIDsDefs.secureScanBoxChb.getID());
        tfNewPwd.setName(RSAIDsDefs.newPswTf.getID());
    	tfVerPwd.setName(RSAIDsDefs.verifyPswTf.getID());    	
    }
    
    void jbInit() throws Exception
    {
		setBackground(CommonDef.BASE_COLOR);

		this.setLayout(new GridBagLayout());

		// Each password field replaces its document model with an STextFieldFilter over letters
		// and digits; all three fields use the same filter arguments.
		tfOldPwd = new JPasswordField(15){

            @Override
            protected Document createDefaultModel() {
                return new STextFieldFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 4);
            }

		};

        tfNewPwd = new JPasswordField(15){

            @Override
            protected Document createDefaultModel() {
                return new STextFieldFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 4);
            }
        };

        tfVerPwd = new JPasswordField(15){

            @Override
            protected Document createDefaultModel() {
                return new STextFieldFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 4);
            }
        };

       // Header row at grid row 0: a blue title followed by a separator in one flow panel.
       JLabel password = new JLabel(CommonDef.getDisplayString("Passwords"));
       JPanel panelPas = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
       panelPas.setBackground(CommonDef.BASE_COLOR);
       panelPas.add(password);
       password.setForeground(Color.blue);
       add(panelPas, new GridBagConstraints(0, 0, 1, 1, 0, 0,
                                            GridBagConstraints.NORTHWEST,
                                            GridBagConstraints.NONE,
                                            new Insets(0, 16, 0, 0), 0, 0));

       BSeparator separator = new BSeparator();
       separator.setPreferredSize(new Dimension(330,2));
       panelPas.add(separator);

       // Row 1 holds the checkbox and its label; rows 2 and 3 hold the password grid and a fixed
       // 100 by 200 filler panel.
       JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
       panel1.setBackground(CommonDef.BASE_COLOR);
       panel1.add(chbSecurity);
       panel1.add(new JLabel(CommonDef.getDisplayString("SecureScanBox")));
       add(panel1, new GridBagConstraints(0, 1, 1, 1, 0, 0,
                                          GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                          new Insets(16, 30, 0, 0), 0, 0));

       JPanel gridPanel = new JPanel(new GridBagLayout());
       gridPanel.setBackground(CommonDef.BASE_COLOR);
       gridPanel.add(new JLabel(CommonDef.getDisplayString("OldPasswords")), new GridBagConstraints(0, 0, 1, 1, 0, 0,
                                          GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                          new Insets(0, 0, 0, 0), 0, 0));
       gridPanel.add(tfOldPwd, new GridBagConstraints(1, 0, 1, 1, 0, 0,
                                          GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                          new Insets(0, 6, 0, 0), 0, 0));
       gridPanel.add(new JLabel(CommonDef.getDisplayString("NewPasswords")), new GridBagConstraints(0, 1, 1, 1, 0, 0,
                                          GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                          new Insets(10, 0, 0, 0), 0, 0));
       gridPanel.add(tfNewPwd, new GridBagConstraints(1, 1, 1, 1, 0, 0,
                                          GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                          new Insets(8, 6, 0, 0), 0, 0));
       gridPanel.add(new JLabel(CommonDef.getDisplayString("VerifyPasswords")), new GridBagConstraints(0, 2, 1, 1, 0, 0,
                                          GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                          new Insets(10, 0, 0, 0), 0, 0));
       gridPanel.add(tfVerPwd, new GridBagConstraints(1, 2, 1, 1, 0, 0,
                                          GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                          new Insets(8, 6, 0, 0), 0, 0));

       bApply.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // An empty new password or one that differs from the verification only shows a
                // dialog; otherwise the change is sent with the old password.
                if(!(tfNewPwd.getPassword().length > 0) ||
                        !verifyNewPassword(tfNewPwd.getPassword(), tfVerPwd.getPassword()) ){
                    SOptionPane.showMessageDialog(new JFrame(),
                            CommonDef.getInstance().getDisplayString("VerifyPasswords"));
                } else {
                    Response res = changePassword(new String(tfNewPwd.getPassword()), new String(tfOldPwd.getPassword()));
                    // A null response, a null status code or a non-OK status shows the status
                    // description, so the local password is updated only after the remote change
                    // succeeds.
                    if(res == null || res.getStatusCode() == null || res.getStatusCode().intValue() != IResponseStatus.STATUS_OK){
                        SOptionPane.showMessageDialog(new JFrame(),
                                CommonDef.getInstance().getStatusDescription(res, null));
                    } else {
                        m_currentScanBox.setScanBoxPSW(new String(tfNewPwd.getPassword()));
                        // In edit mode Apply is disabled after a successful change until the old
                        // password field is typed into again.
                        if(m_editMode){
                            bApply.setEnabled(false);
                        }
                    }
                }
            }
        });

       // Typing in the old password re-enables Apply, but only in edit mode for a loaded box that
       // is not predefined.
       tfOldPwd.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                if (m_editMode && m_currentScanBox != null && !m_currentScanBox.getPredefined()){
                    bApply.setEnabled(true);
                }
            }
        });

       bApply.setMargin(new Insets(0, 7, 0, 7));
       bApply.setText(CommonDef.getDisplayString("Apply"));

       gridPanel.add(bApply, new GridBagConstraints(1, 3, 1, 1, 0, 0,
                                          GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                                          new Insets(16, 0, 0, 0), 0, 0));

       add(gridPanel, new GridBagConstraints(0, 2, 1, 6, 0, 0,
                                          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                          new Insets(16, 40, 0, 0), 0, 0));

       JPanel p = new JPanel();
       p.setPreferredSize(new Dimension(100, 200));
       add(p, new GridBagConstraints(0, 3, 1, 6, 0, 0,
                                          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                          new Insets(16, 90, 0, 0), 0, 0));

       // All three fields start disabled, and the checkbox listener and setEditMode control them
       // afterwards.
       tfOldPwd.setEnabled(false);
       tfNewPwd.setEnabled(false);
       tfVerPwd.setEnabled(false);

       chbSecurity.addItemListener(new ItemListener() {
           public void itemStateChanged(ItemEvent e) {
               // true when the box was unchecked, so the fields are enabled only while it is checked
               boolean selected = (e.getStateChange() == ItemEvent.DESELECTED);

               // The old field and Apply follow the checkbox only for a box already marked secure
               // in edit mode; for any other box they keep their current state.
               if (m_editMode && m_currentScanBox != null
                       && m_currentScanBox.getSecure() != null
                       && m_currentScanBox.getSecure()) {
                   tfOldPwd.setEnabled(!selected);
                   bApply.setEnabled(!selected);
               }

               // The new and verify fields follow the checkbox in every case.
               tfNewPwd.setEnabled(!selected);
               tfVerPwd.setEnabled(!selected);

           }

       });
    }

    /**
     * setSelected fires the item listener when the state changes, and because m_currentScanBox is
     * stored first, the listener sees the box just passed in.
     */
    public void setScanBoxInfo(ScanBoxInfo info) {
        m_currentScanBox = info;
        if( null != m_currentScanBox.getSecure() && m_currentScanBox.getSecure() ){
            chbSecurity.setSelected(true);
            bApply.setEnabled(true);
        } else {
            chbSecurity.setSelected(false);
            bApply.setEnabled(false);
        }
    }

    /**
     * The secure flag always follows the checkbox. A new password is read here only when the box
     * is checked and the old field is disabled; when the old field is enabled, changes go through
     * Apply. For example, a checked box with new "abc1" and verify "abc2" shows a dialog and
     * returns null, so callers must handle null.
     */
    public ScanBoxInfo getScanBoxInfo() {
        m_currentScanBox.setSecure(chbSecurity.isSelected());
        if (chbSecurity.isSelected() && !tfOldPwd.isEnabled()) {
            char[] newPws = tfNewPwd.getPassword();
            char[] verPws = tfVerPwd.getPassword();
            if (newPws.length == 0 || verifyNewPassword(newPws, verPws) != true) {
                SOptionPane.showMessageDialog(new JFrame(),
                        CommonDef.getInstance().getDisplayString("VerifyPasswords"));
                return null;
            }
            String psw = new String(newPws);
            m_currentScanBox.setScanBoxPSW(psw);
        }
        return m_currentScanBox;
    }

    @Override
    public void setEditMode(boolean editMode) {
        m_editMode = editMode;
        // Leaving edit mode disables the old password field. Entering edit mode does not re-enable
        // it; that waits for the checkbox listener.
        if(!m_editMode ) {
            tfOldPwd.setEnabled(false);
        }
    }

    @Override
    public void clear() {
        // If the checkbox was checked, deselecting it fires the item listener, which also disables
        // the new and verify fields.
        tfOldPwd.setText("");
        tfNewPwd.setText("");
        tfVerPwd.setText("");
        chbSecurity.setSelected(false);

    }

    /**
     * Uses the name of m_currentScanBox, so a scan box must be set through setScanBoxInfo before
     * Apply is pressed.
     */
    public Response changePassword(String newPsw, String oldPsw){
        return RemoteScanUtils.getInstance().changePassword( m_currentScanBox.getName(), newPsw, oldPsw );
    }

    /**
     * Compares the contents as strings. Two empty arrays count as equal, so callers check the new
     * password for emptiness separately.
     */
    private boolean verifyNewPassword(char[] newPsw, char[] verPsw){
        return new String(newPsw).equals(new String(verPsw));
    }

}
