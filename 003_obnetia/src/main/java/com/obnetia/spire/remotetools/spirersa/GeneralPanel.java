/*
 * Wizard page that edits one scan box: its name, whether automatic copy is on, the network folder
 * to copy to and the file type. jbInit builds the controls once, setScanBoxInfo copies a
 * ScanBoxInfo into them, and getScanBoxInfo validates the input and writes it back into that same
 * object, returning null when validation fails. The box being edited and the edit-mode flag are
 * fields of the ScanBoxPanel superclass that these methods share. The Browse button opens a remote
 * folder chooser on the current connection and fills the path field with the chosen folder.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.utils.ui.STextFieldFilter;
import com.obnetia.spire.remotetools.remoteutils.scan.FileTypesMap;
import com.obnetia.spire.remotetools.remoteutils.scan.Pair;
import com.obnetia.spire.remotetools.remoteutils.scan.RSAIDsDefs;
import com.obnetia.spire.remotetools.remoteutils.scan.RemoteScanUtils;
import com.obnetia.spire.remotetools.remoteutils.scan.ScanBoxPanel;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;
import com.obnetia.spire.rmttools.rfchooser.RemoteFileChooser;
import com.obnetia.spire.rmttools.rfchooser.RemoteFileChooserDialog;
import com.obnetia.spire.rmttools.rfchooser.utils.RFChooserCreator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.Document;

/**
 * This class implements UI panel of Remote Scan Wizard.
 * It is used for choosing special parameters:
 * Scanbox name, network path for automatic copy and file type
 */

public class GeneralPanel extends ScanBoxPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    private BTextField tfScanboxname;
    private BTextField tfNetPath = new BTextField(30);
    private SCheckBox chbAutomaticCopy = new SCheckBox();
    private SComboBox cbFileType;
    private Component thisComponent;
    /**
     * Browse button whose preferred height is two pixels over its default, with the width
     * unchanged.
     */
    SButton bBrowse = new SButton()
    {
        public Dimension getPreferredSize()
        {
            Dimension tmp_dim = super.getPreferredSize();
            double w = tmp_dim.getWidth();
            double h = tmp_dim.getHeight();
            tmp_dim.setSize(w, h + 2.0D);

            return tmp_dim;
        }
    };

    /**
     * The component name is set to the display text for name. An exception from jbInit is only
     * printed, so the panel may be partly built; setTestabilityIDs must follow jbInit because it
     * names controls created there.
     */
    public GeneralPanel(String name)
    {
        setName(CommonDef.getDisplayString(name));

        try
        {
            jbInit();

            setTestabilityIDs();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        thisComponent = this;
    }

    /**
     * Gives the four main controls fixed component names taken from RSAIDsDefs, so they can be
     * looked up by those IDs.
     */
    private void setTestabilityIDs()
    {
        bBrowse.setName(RSAIDsDefs.browseBtn.getID());

        cbFileType.setName(RSAIDsDefs.fileTypeCb.getID());

        chbAutomaticCopy.setName(RSAIDsDefs.autoCopyChb.getID());

        tfScanboxname.setName(RSAIDsDefs.scanBoxNameTf.getID());
    }

    void jbInit() throws Exception
    {
        setBackground(CommonDef.BASE_COLOR);
        setLayout(new GridBagLayout());
        JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        namePanel.add(new JLabel(CommonDef.getDisplayString("ScanBoxName")));
        namePanel.setBackground(CommonDef.BASE_COLOR);
        // The name field's document model is an STextFieldFilter given the allowed characters
        // (letters, digits, space and underscore) and the number 20.
        tfScanboxname = new BTextField(20)
        {
            protected Document createDefaultModel()
            {
                return new STextFieldFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 _", 20);
            }
        };
        // Combo choices come from the FileTypesMap job types, and index 0 is selected as the
        // default; clear returns the combo to this entry.
        Vector v = FileTypesMap.getInstance().getJobTypes();

        cbFileType = new SComboBox(v);
        cbFileType.setSelectedIndex(0);

        namePanel.add(tfScanboxname);
        // Main grid rows: 0 holds the name, 1 the separator, 2 the checkbox, 3 the path label, and
        // 4 onward the path and type block.
        add(namePanel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));

        BSeparator separator = new com.obnetia.brisque.common.ui.BSeparator();
        separator.setPreferredSize(new Dimension(380, 2));
        add(separator, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(16, 16, 0, 16), 0, 0));

        JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 0));
        checkPanel.setBackground(CommonDef.BASE_COLOR);
        checkPanel.add(chbAutomaticCopy);

        // Path and type start disabled to match the unchecked box; the listener below only changes
        // them when the checkbox state changes.
        cbFileType.setEditable(false);
        tfNetPath.setEnabled(false);
        cbFileType.setEnabled(false);

        chbAutomaticCopy.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // The path, type and browse controls are enabled only while the checkbox is
                // checked.
                boolean deselected = e.getStateChange() == ItemEvent.DESELECTED;
                tfNetPath.setEnabled(!deselected);
                cbFileType.setEnabled(!deselected);
                bBrowse.setEnabled(!deselected);
            }
        });
        checkPanel.add(new JLabel(CommonDef.getDisplayString("AutomaticCopy")));

        add(checkPanel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(16, 8, 0, 0), 0, 0));

        add(new JLabel(CommonDef.getDisplayString("NetworkPath")), new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(16, 16, 0, 0), 0, 0));

        JPanel netPanel = new JPanel(new GridBagLayout());
        netPanel.setBackground(CommonDef.BASE_COLOR);

        // In the inner grid the path field spans columns 0 and 1, Browse sits in column 2, and the
        // type label and combo share the second row.
        netPanel.add(tfNetPath, new GridBagConstraints(0, 0, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 0, 2, 0), 0, 0));

        bBrowse.setMargin(new Insets(0, 7, 0, 7));
        bBrowse.setText(CommonDef.getDisplayString("Browse"));
        bBrowse.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The chooser is set to show folders only, with no files, no hidden entries and no
                // filters, on the server of the current RemoteScanUtils connection.
                RemoteFileChooser chooser = RFChooserCreator.createViewer(null);
                chooser.setShowFilesMode(false);
                chooser.setShowFoldersMode(true);
                chooser.setShowHiddenMode(false);
                chooser.hideFilters();

                chooser.setServerName(RemoteScanUtils.getInstance().getCurrentConnection().toString());

                // Any result other than CANCEL_OPTION is treated as a selection, and the chosen
                // folder path is copied into the field.
                int res = chooser.showDialog(CommonDef.getDisplayString("_Select"));
                if (res != RemoteFileChooserDialog.CANCEL_OPTION) {
                    tfNetPath.setText(chooser.getSelectedFile());
                }
            }
        });
        netPanel.add(bBrowse, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 8, 0, 16), 0, 0));

        netPanel.add(new JLabel(CommonDef.getDisplayString("FileType")), new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(9, 0, 0, 0), 0, 0));

        cbFileType.setPreferredSize(new Dimension(100, 20));

        netPanel.add(cbFileType, new GridBagConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 8, 0, 0), 0, 0));

        add(netPanel, new GridBagConstraints(0, 4, 1, 2, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 16, 20, 0), 0, 0));

        JPanel p = new JPanel();
        p.setPreferredSize(new Dimension(100, 250));
        add(netPanel, new GridBagConstraints(0, 5, 1, 4, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 16, 80, 0), 0, 0));
    }

    /**
     * When editMode is true the name can no longer be typed in; false makes it editable again.
     */
    public void setEditMode(boolean editMode)
    {
        m_editMode = editMode;
        tfScanboxname.setEditable(!m_editMode);
    }

    /**
     * Loads a box into the controls: the name from its toString, the checkbox from getAutoCopy
     * with null read as false, and the path as stored. The type combo changes only when a type key
     * is stored, by selecting a Pair of that key and its file type name; otherwise the previous
     * selection stays.
     */
    public void setScanBoxInfo(ScanBoxInfo info)
    {
        m_currentScanBox = info;
        tfScanboxname.setText(info == null ? "" : info.toString());

        chbAutomaticCopy.setSelected(m_currentScanBox.getAutoCopy() != null ? m_currentScanBox.getAutoCopy().booleanValue() : false);

        tfNetPath.setText(m_currentScanBox.getAutoCopyPath());
        Integer i = m_currentScanBox.getAutoCopyType();
        if (i != null)
        {
            Pair p = new Pair(i, FileTypesMap.getInstance().getFileType(i));
            cbFileType.setSelectedItem(p);
        }

        if (tfScanboxname.isEnabled())
            tfScanboxname.requestFocus();
    }

    /**
     * Validates the input and writes it back into the box given to setScanBoxInfo. A null, empty
     * or all-space name shows _IllegalScanBoxName, focuses the field and returns null. The name is
     * stored before the path check, so a later null return still leaves the new name on the box.
     */
    public ScanBoxInfo getScanBoxInfo()
    {
        String name = tfScanboxname.getText();
        if ((name == null) || (name.trim().length() == 0))
        {
            tfScanboxname.requestFocus();
            CommonDef.getInstance();
            SOptionPane.showMessageDialog(this, CommonDef.getDisplayString("_IllegalScanBoxName"));

            return null;
        }
        m_currentScanBox.setName(name);

        // With automatic copy on, an empty path shows EnterNetworkPath and returns null; a path of
        // only spaces is not empty and passes. The type key is taken from the selected Pair only
        // when something is selected.
        if (chbAutomaticCopy.isSelected())
        {
            if (tfNetPath.getText().length() == 0)
            {
                CommonDef.getInstance();SOptionPane.showMessageDialog(this, CommonDef.getDisplayString("EnterNetworkPath"));
                return null;
            }
            m_currentScanBox.setAutoCopy(Boolean.TRUE);
            m_currentScanBox.setAutoCopyPath(tfNetPath.getText());
            if (cbFileType.getSelectedItem() != null)
                m_currentScanBox.setAutoCopyType(((Pair)cbFileType.getSelectedItem()).m_key);
        }
        else {
            // With automatic copy off only the flag is cleared; the stored path and type stay on
            // the box.
            m_currentScanBox.setAutoCopy(Boolean.FALSE);
        }
        return m_currentScanBox;
    }
    private String checkName(String name) {
        String str = new String();
        String filter = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        for (int i = 0; i < name.length(); i++) {
            if (filter.indexOf(name.charAt(i)) != -1)
                str = str + name.charAt(i);
        }
        return str;
    }
    /**
     * Resets all four controls. Unchecking the box fires the item listener only if it was checked,
     * which disables the path and type controls again.
     */
    public void clear() {
        chbAutomaticCopy.setSelected(false);
        tfNetPath.setText("");
        cbFileType.setSelectedIndex(0);
        tfScanboxname.setText("");
    }
}
