/*
 * Shows a read-only path field beside a button that opens a file chooser and hands the choice back
 * to the caller. The button's action command routes through actionPerformed to showFileBrowser,
 * which builds one BFileChooser on first use and takes its connector from the BCenter if one is
 * set, otherwise from the JTEUtils. Which dialog opens depends on the same servers. With JTEUtils
 * set, the chosen path is written into the field in DOS form; with only BCenter set, the choice is
 * kept as a File for getSelectedFile. In both cases the single registered listener hears
 * ACTION_FILE_CHOOSER_CLOSED only when the user approves.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * TextField with file path + button to choose it from file browser
 */

public class BFileFolderPath extends JPanel implements ActionListener
{

    private BTextField tfoutputFilePath = new BTextField();
    private BPathButton bfilePathChooser = new BPathButton();
    private BFileChooser d = null;
    private JTEUtils utils = null;
    private BCenter bCenter = null;
    /**
     * Start folder for the chooser; an empty or null value leaves the chooser at its own current
     * directory.
     */
    private String currPath = "";
    /**
     * Defaults to folders only and is read each time the chooser is shown.
     */
    private boolean ifUseDirsOnly = true;
    private File choosedFile = null;
    private ActionListener list = null;

    public static final String ACTION_SHOW_FILE_CHOOSER = "SHOWCHOOSER";
    public static final String ACTION_FILE_CHOOSER_CLOSED = "CLOSEDCHOOSER";

    /**
     * A failure in jbInit only prints a message, so the panel may be left without its parts.
     */
    public BFileFolderPath(int widgetWidth) {
        try
        {
            this.jbInit(widgetWidth);
        }
        catch (Exception e)
        {
            System.out.println("BFileFolderPath: Error, failed to create widgets");
        }
    }

    public void setUseFoldersOnly(boolean _ifUseDirsOnly) {
        ifUseDirsOnly = _ifUseDirsOnly;
    }

    /**
     * Returns the field text passed through dos2unixFormat, the reverse of the unix2dosFormat
     * conversion that setPath and the chooser apply.
     */
    public String getPath()
    {
        return (CharConvertor.dos2unixFormat(tfoutputFilePath.getText()));
    }

    public void setChooserCurrentPath(String newPath)
    {
        currPath = newPath;
    }

    /**
     * Also makes the path the chooser's start folder. A null path clears the start folder but
     * leaves the field text unchanged.
     */
    public void setPath(String newPath)
    {
        currPath = newPath;

        if(newPath != null)
        {
            tfoutputFilePath.setText(CharConvertor.unix2dosFormat(newPath));
        }
    }

    public int getTextFieldSize()
    {
        return tfoutputFilePath.getBounds().width;
    }

    public int getButtonSize()
    {
        return bfilePathChooser.getBounds().width;
    }

    /**
     * The chooser is created only once, so the connector taken on the first showFileBrowser call
     * stays in use even if a server is set later.
     */
    public void setServer(JTEUtils _utils)
    {
        utils = _utils;
    }

    public void setServer(BCenter _bCenter)
    {
        bCenter = _bCenter;
    }

    private void jbInit(int widgetWidth) throws Exception
    {
        // The button sits 8 pixels in from widgetWidth, and the field fills the space up to 4
        // pixels before it. For example, with widgetWidth 300 and a 24-pixel button, the button
        // starts at 268 and the field is 264 wide.
        bfilePathChooser.setBounds(widgetWidth - 8 - bfilePathChooser.getPreferredSize().width, 0, bfilePathChooser.getPreferredSize().width, 20);
        tfoutputFilePath.setBounds(0, 0, bfilePathChooser.getBounds().x - 0 - 4, 20);
        tfoutputFilePath.setEditable(false);

        bfilePathChooser.addActionListener(this);
        bfilePathChooser.setActionCommand(ACTION_SHOW_FILE_CHOOSER);

        setBackground(GUIConstraints.PanelBackground);
        setLayout(null);
        add(tfoutputFilePath);
        add(bfilePathChooser);
    }

    public void showFileBrowser()
    {
        if(d == null)
        {
            d = new BFileChooser();
            if(bCenter != null)
            {
                d.setConnector(bCenter.getConnector());
            }
            else if(utils != null)
            {
                d.setConnector(utils.getConnector());
            }
        }


        // Show dirs only

        if(ifUseDirsOnly)
        {
            d.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
        else
        {
            d.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        }

        // The chooser opens at the start path; cancelling leaves the field as it was.
        if(currPath != null && currPath.length() != 0)
        {
            d.setCurrentDirectory(d.getFileSystemView().createFileObject(currPath));
        }

        // If neither server is set, the chooser is created but no dialog is shown.
        if(utils != null)
        {
            int result = d.showSelectPathDialog(this);

            if(result == JFileChooser.APPROVE_OPTION)
            {
                String filename = d.getSelectedFile().getPath();
                System.out.println(filename);
                tfoutputFilePath.setText(CharConvertor.unix2dosFormat(filename));

                if(list != null)
                {
                    list.actionPerformed(new ActionEvent(this, 0, ACTION_FILE_CHOOSER_CLOSED));
                }
            }
        }
        else if(bCenter != null)
        {
            System.out.println("Show file chooser");
            int result = d.showOpenDialog(this);

            if(result == JFileChooser.APPROVE_OPTION)
            {
                choosedFile = d.getSelectedFile();

                if(list != null)
                {
                    list.actionPerformed(new ActionEvent(this, 0, ACTION_FILE_CHOOSER_CLOSED));
                }
            }
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if(e.getActionCommand().equals(ACTION_SHOW_FILE_CHOOSER))
        {
            showFileBrowser();
        }
    }

    /**
     * Only the two children change. super.setEnabled is not called, so the panel's own enabled
     * flag stays as it was.
     */
    public void setEnabled(boolean state)
    {
        tfoutputFilePath.setEnabled(state);
        bfilePathChooser.setEnabled(state);
    }

    public File getSelectedFile()
    {
        return choosedFile;
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addFileBrowserListener(ActionListener list)
    {
        this.list = list;
    }
}
