/*
 * Builds a panel where the user collects files into a one-column list. The chooser reports
 * selections through fileSelected, selectionCleared and folderSelected, which stage files in
 * selectedFiles and switch the add button on or off. Pressing add hands each staged file to
 * fileChoosed, which appends it to ImportTableModel and enables the chooser's approve button. The
 * remove button and the Delete key take rows out again and disable approve once the list is empty.
 * getImportedFiles reads the list back, and onShowing empties it. Several paths cast
 * chooser.getUI() to SNExtendableFileChooserUI, so the chooser must use that UI.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.javabase.guiutils.plaf.SNExtendableFileChooserUI;
import com.obnetia.spire.javabase.utils.ui.BaseUIComponentsIDsDefs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;

/**
* SNJobsPanel is a panel to manage jobs for a specific printer.
*/
public class SNJobsPanel extends JPanel implements SNExtensionPanel
{

    private static ResourceBundle res;

    /**
     * The bundle is loaded once, when the class is initialised, for the default locale; the label1
     * initializer and the column header both read it, and static initialisation always runs before
     * any instance field initializer.
     */
    static
    {
        Locale locale = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.javabase.guiutils.snfilechooser.lang.FileChooserRes", locale);
    }

    /**
     * Returned by the getBackground overrides of the inner panels, so calling setBackground on
     * those panels has no visible effect.
     */
    private static Color BACKGROUND = new Color(220, 220, 220);
    private EmptyIcon emptyIcon = new EmptyIcon();
    /**
     * When false, fileSelected and fileChoosed refuse a file whose absolute path is already in the
     * list.
     */
    private boolean multiSelection = true;
    /**
     * Rebuilt on every call to getImportedFiles.
     */
    private File[] files = new File[]{};
    private JPanel centerPanel = new JPanel();
    private BRoundButton add = new BRoundButton();
    private BRoundButton remove = new BRoundButton();
    private JComponent openButtonPanel;
    private JLabel label1 = new JLabel(res.getString("Published_Printer_"));
    private SComboBox printers = new SComboBox();
    private JScrollPane scroll = new JScrollPane();
    private ImportTableModel model = new ImportTableModel();
    private JTable table = new JTable(model);
    private SNJobsChooser chooser;
    /**
     * Files staged by fileSelected for the add button to use; set to null by selectionCleared and
     * folderSelected.
     */
    private File[] selectedFiles = null;
    private Icon add_icon;
    private Icon remove_icon;
    /**
     * Fixed 50-pixel-high strip; paintComponent draws a darker line at y 10 with a white line just
     * below it at y 11, giving a groove effect.
     */
    private javax.swing.JPanel topPanel = new javax.swing.JPanel()
    {
        public java.awt.Dimension getPreferredSize()
        {
            return new Dimension(100, 50);
        }


        public java.awt.Color getBackground()
        {
            return BACKGROUND;
        }


        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            Color LT_COLOR = new Color(180, 180, 180);
            Color RB_COLOR = new Color(255, 255, 255);
            g.setColor(LT_COLOR);
            g.drawLine(0, 10, getWidth(), 10);
            g.setColor(RB_COLOR);
            g.drawLine(0, 11, getWidth(), 11);
        }
    };

    /**
     * Holds the printer label and combo box; the constructor adds it to the panel only when
     * showVirtualPrinters is true.
     */
    private javax.swing.JPanel bottomPanel = new javax.swing.JPanel()
    {
        public java.awt.Dimension getPreferredSize()
        {
            return new Dimension(100, 24);
        }


        public java.awt.Color getBackground()
        {
            return BACKGROUND;
        }
    };


    /**
     * Constructor for the SNJobsPanel.
     * @param ch the SNJobsChooser component.
     */
    public SNJobsPanel(SNJobsChooser ch)
    {
        this(ch, false);
    }

    /**
     * chooser is assigned first because createOpenButtonPanel and the width queries further down
     * all call chooser.getUI().
     */
    public SNJobsPanel(SNJobsChooser ch, boolean showVirtualPrinters)
    {
        chooser = ch;

        add_icon = BAAUtils.loadImageIcon("/com/obnetia/brisque/common/ui/filechooser/images/chooser_add.gif");
        remove_icon = BAAUtils.loadImageIcon("/com/obnetia/brisque/common/ui/filechooser/images/chooser_remove.gif");

        this.setLayout(new BorderLayout());
        this.add(topPanel, "North");
        this.add(centerPanel, "Center");
        if (showVirtualPrinters)
        {
            this.add(bottomPanel, "South");
        }
        topPanel.setLayout(new BorderLayout());
        this.setBackground(BACKGROUND);

        JPanel addRemoveButtonsPanel = new JPanel();
        // With a null layout, the buttons are placed by the setBounds calls below; the preferred
        // size reserves 150x50 for them.
        addRemoveButtonsPanel.setLayout(null);
        addRemoveButtonsPanel.setPreferredSize(new Dimension(150, 50));

        add.setIcon(add_icon);
        // Stays disabled until fileSelected stages at least one file.
        add.setEnabled(false);
        add.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ev)
            {
                System.out.println("file added");
                // In single-selection mode add is disabled after each file, so another click needs
                // a new selection, but this loop still passes every staged file to fileChoosed.
                if (selectedFiles != null)
                {
                    System.out.println("selected files not null");
                    for (int i = 0; i < selectedFiles.length; i++)
                    {
                        fileChoosed(selectedFiles[i]);
                        if (!multiSelection)
                        {
                            add.setEnabled(false);
                        }
                    }
                }
            }
        });

        remove.setIcon(remove_icon);
        remove.setEnabled(false);
        remove.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ev)
            {
                int[] sel_rows = table.getSelectedRows();
                // Values are collected before any removal because removing by row index would
                // shift later rows: with rows 1 and 2 selected, removing row 1 first moves the old
                // row 2 to index 1.
                Object[] items_to_remove = new Object[sel_rows.length];
                for (int i = 0; i < sel_rows.length; i++)
                {
                    items_to_remove[i] = model.getValueAt(sel_rows[i], 0);
                }
                for (int i = 0; i < sel_rows.length; i++)
                {
                    model.removeItem(items_to_remove[i]);
                }
                // An empty list disables approve, so the chooser cannot be confirmed with nothing
                // selected.
                if (model.getRowCount() == 0)
                {
                    ((SNExtendableFileChooserUI)chooser.getUI()).setApproveEnabled(false);
                }
            }
        });

        addRemoveButtonsPanel.setBackground(BACKGROUND);
        addRemoveButtonsPanel.setOpaque(false);

        add.setBounds(10, 22, 50, 20);
        addRemoveButtonsPanel.add(add);
        remove.setBounds(70, 22, 50, 20);
        addRemoveButtonsPanel.add(remove);

        createOpenButtonPanel();
        // The 20-pixel vertical gap pushes the open button down to about the same height as the
        // add and remove buttons at y 22.
        openButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 20));
        openButtonPanel.setOpaque(false);

        topPanel.add(addRemoveButtonsPanel, "West");
        topPanel.add(openButtonPanel, "East");

        bottomPanel.setLayout(new GridBagLayout());
        SNExtendableFileChooserUI ui = (SNExtendableFileChooserUI)chooser.getUI();
        int txt_w = ui.getFilesOfTypeTextWidth();
        // The label's right inset is the files-of-type text width minus the label's own width, so
        // label plus inset span that width. For example, 120 and 80 give an inset of 40; a label
        // wider than the text gives a negative inset.
        txt_w = (int)(txt_w - label1.getPreferredSize().getWidth());
        bottomPanel.add(label1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(4, 0, 0, txt_w), 0, 0));
        // The right inset of the open button's width keeps the combo clear of that area; weight
        // 1.0 with HORIZONTAL fill stretches the combo across the rest of the width, and ipady 3
        // makes it slightly taller.
        int open_btn_width = ui.getOpenBtnWidth();
        bottomPanel.add(printers, new GridBagConstraints(1, 0, 2, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(2, 0, 0, open_btn_width), 0, 3));

        scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        scroll.setBackground(BACKGROUND);
        scroll.getViewport().add(table);
        scroll.getViewport().setBackground(Color.white);
        scroll.setPreferredSize(new Dimension(100, 100));

        // remove is enabled exactly when at least one row is selected.
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent ev)
            {
                int sel_rows = table.getSelectedRowCount();
                if (sel_rows == 0)
                {
                    remove.setEnabled(false);
                }
                else
                {
                    remove.setEnabled(true);
                }
            }
        });

        table.setBackground(Color.white);
        table.setShowGrid(false);
        table.setRowHeight(19);
        // Delete key removes the selected rows
        table.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent ev)
            {
                int code = ev.getKeyCode();
                if (code == KeyEvent.VK_DELETE)
                {
                    int[] sel_rows = table.getSelectedRows();
                    if (sel_rows.length > 0)
                    {
                        // This is the same collect-then-remove logic as the remove button's
                        // handler; a change to one must be made in the other.
                        Object[] items_to_remove = new Object[sel_rows.length];
                        for (int i = 0; i < sel_rows.length; i++)
                        {
                            items_to_remove[i] = model.getValueAt(sel_rows[i], 0);
                        }
                        for (int i = 0; i < sel_rows.length; i++)
                        {
                            model.removeItem(items_to_remove[i]);
                        }
                        if (model.getRowCount() == 0)
                        {
                            ((SNExtendableFileChooserUI)chooser.getUI()).setApproveEnabled(false);
                        }
                    }
                }
            }
        });

        JTableHeader header = table.getTableHeader();
        header.setBackground(BACKGROUND);
        header.setBorder(new LineBorder(BACKGROUND, 3));
        header.setReorderingAllowed(false);
        // The height matches the 19-pixel row height; the width of 1 is replaced by the scroll
        // pane's layout.
        header.setPreferredSize(new Dimension(1, 19));

        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBackground(BACKGROUND);
        centerPanel.add(scroll, "Center");
        // Thin 5-pixel grey strips above and below the table give it vertical margins.
        centerPanel.add(new JPanel(){public Dimension getPreferredSize(){return new Dimension(100,5);}public Color getBackground(){return BACKGROUND;}}, "North");
        centerPanel.add(new JPanel(){public Dimension getPreferredSize(){return new Dimension(100,5);}public Color getBackground(){return BACKGROUND;}}, "South");
        // Runs last, because every component it names must already exist.
        setTestabilityIDs();
    }

    /**
     * Gives components the names defined in BaseUIComponentsIDsDefs. Any exception is printed and
     * swallowed, so construction finishes; names set before the failure are kept and later ones
     * are skipped.
     */
    private void setTestabilityIDs()
    {
        try
        {
            add.setName(BaseUIComponentsIDsDefs.fileChooserAddFileToListBtn.getID());
            remove.setName(BaseUIComponentsIDsDefs.fileChooserRemoveFileFromListBtn.getID());
            table.setName(BaseUIComponentsIDsDefs.fileChooserSelectionTable.getID());
            scroll.setName(BaseUIComponentsIDsDefs.fileChooserSelectionTableScroll.getID());
            printers.setName(BaseUIComponentsIDsDefs.fileChooserPrintersList.getID());
        }
        catch (Exception ex)
        {
            System.err.println("!!! SNJobsPanel: setTestabilityIDs exception caught: ");
            System.err.println(ex.getMessage());
        }
    }

    private void createOpenButtonPanel()
    {
        openButtonPanel = ((SNExtendableFileChooserUI)chooser.getUI()).createOpenButton();
    }

    /**
     * Sets a multiple selection option.
     * <br> if true, an unlimited number of files to be added are allowed
     * <br> if false, only one can be added.
     * <br> default value is true.
     */
    public void setMultipleSelection(boolean multi)
    {
        // Affects only later fileSelected and fileChoosed calls; files already in the list are not
        // pruned.
        multiSelection = multi;
    }

    /**
     * Sets a virtual printers to be presented into combo box.
     */
    public void setVirtualPrinters(String[] prs)
    {
        // Replaces the whole combo content and skips null entries; a null array throws
        // NullPointerException at prs.length.
        printers.removeAllItems();
        for (int i = 0; i < prs.length; i++)
        {
            if (prs[i] != null)
            {
                printers.addItem(prs[i]);
            }
        }
    }

    /**
     * Returns a selected virtual printer.
     */
    public String getSelectedPrinter()
    {
        // null when the combo is empty or nothing is selected.
        Object sel = printers.getSelectedItem();
        if (sel == null)
        {
            return null;
        }
        return printers.getSelectedItem().toString();
    }

    public void setSelectedPrinter(String Spr)
    {
    	printers.setSelectedItem(Spr);
    }

    /**
     * Notifies panel that some file has been selected.
     */
    public void fileSelected(File[] file)
    {
        // In single mode only file[0] is checked, so an empty array throws
        // ArrayIndexOutOfBoundsException. If that file is already listed, selectedFiles keeps its
        // previous value, but add is disabled, so it cannot be used.
        if (!multiSelection)
        {
            if (model.isPresent(file[0]))
            {
                add.setEnabled(false);
            }
            else
            {
                selectedFiles = file;
                add.setEnabled(true);
            }
        }
        else
        {
            selectedFiles = file;
            add.setEnabled(true);
        }
    }

    /**
     * Notifies panel that file selection has been cleared.
     */
    public void selectionCleared()
    {
        selectedFiles = null;
        add.setEnabled(false);
    }

    /**
     * Notifies panel that some folder has been selected.
     */
    public void folderSelected(File[] file)
    {
        // A folder selection drops any staged files, so folders cannot be added through the add
        // button.
        selectedFiles = null;
        add.setEnabled(false);
    }

    /**
     * Notifies panel that a file has been chosen to be added to the list.
     */
    public void fileChoosed(File file)
    {
        // Single mode skips a file whose absolute path is already listed. Multi mode appends
        // without checking, so the same file can appear twice. Approve is enabled after each
        // successful add.
        if (!multiSelection)
        {
            if (model.isPresent(file))
            {
                add.setEnabled(false);
            }
            else
            {
                model.addItem(file);
                ((SNExtendableFileChooserUI)chooser.getUI()).setApproveEnabled(true);
            }
        }
        else
        {
            model.addItem(file);
            ((SNExtendableFileChooserUI)chooser.getUI()).setApproveEnabled(true);
        }
    }

    /**
     * Notifies panel that approve option has been chosed.
     */
    public void approveOptionChoosed()
    {
    }

    /**
     * Returns all files that have been chosed by user.
     * @return array of the selected files.
     */
    public File[] getImportedFiles()
    {
        // Copies the rows, in order, into a new array that is also stored in files, replacing the
        // previous array.
        int count = model.getRowCount();
        files = new File[count];
        for(int i = 0; i < count; i++)
            files[i] = (File)model.getValueAt(i, 0);
        return files;
    }

     /**
      * Empties the list each time the panel is shown; the approve button state is not changed
      * here.
      */
     public void onShowing()
    {
        model.removeAll();
    }

    /**
     * A simple table model for storing chosed files.
     */
    public class ImportTableModel extends AbstractTableModel
    {
        /**
         * Raw list of the chosen entries; getImportedFiles and isPresent cast each element to
         * File.
         */
        private ArrayList list = new ArrayList();

        /**
         * column is ignored because the model has a single column.
         */
        public Object getValueAt(int row, int column)
        {
            return list.get(row);
        }

        public int getRowCount()
        {
            return list.size();
        }

        public int getColumnCount()
        {
            return 1;
        }

        /**
         * The structure-changed event makes the header re-read getColumnName, so the item count
         * shown in the header is refreshed.
         */
        public void addItem(Object item)
        {
            list.add(item);
            this.fireTableDataChanged();
            this.fireTableStructureChanged();
        }

        public void removeItem(Object item)
        {
            // ArrayList.remove(Object) removes only the first element equal to item, using
            // File.equals.
            list.remove(item);
            this.fireTableDataChanged();
            this.fireTableStructureChanged();
        }

        public void removeAll()
        {
            list.clear();
            this.fireTableDataChanged();
            this.fireTableStructureChanged();
        }

        /**
         * The header shows the row count followed by the localized "Items" text, for example "3"
         * plus that text when there are three rows.
         */
        public String getColumnName(int column)
        {
            return ""+this.getRowCount()+res.getString("Items");
        }

        /**
         * Linear scan comparing absolute paths, so two File objects that name the same path count
         * as present.
         */
        public boolean isPresent(File file)
        {
            for(int i = 0; i < list.size(); i++)
            {
                File tmp = (File)list.get(i);
                if(tmp.getAbsolutePath().equals(file.getAbsolutePath()))
                    return true;
            }
            return false;
        }
    }

    /**
     * Zero-size icon that paints nothing.
     */
    private static class EmptyIcon implements javax.swing.Icon
    {
        public void paintIcon(Component c, Graphics g, int x, int y) {}
        public int getIconHeight(){return 0;}
        public int getIconWidth(){return 0;}
    }


    /**
     * Standalone demo: a look-and-feel failure is printed and the frame is still shown, and
     * passing true makes the printer row visible.
     */
    public static void main(String[] args)
    {
        try
        {
             SUI.setUI();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        JFrame frame = new JFrame("SNJobsPanel");
        SNJobsPanel snJobsPanel = new SNJobsPanel(new SNJobsChooser(), true);
        frame.getContentPane().add(snJobsPanel);
        frame.setVisible(true);
    }
}
