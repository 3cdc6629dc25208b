/*
 * A demo window that shows a sample table. On Extract, it writes a paragraph, that table, a title
 * line and a plain line to a user-chosen text file through TextExtractor. jbInit lays out the
 * components with absolute bounds and wires the two buttons through adapter classes. Closing the
 * window or pressing Exit ends the process.
 */
package com.obnetia.spire.javabase.txtextractutils;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class Frame1 extends JFrame
{
    JPanel contentPane;
    JScrollPane scroll = new JScrollPane();
    JButton print = new JButton();
    JButton exit = new JButton();
    /**
     * JTable.getColumn throws IllegalArgumentException for an unknown name, so the names used in
     * jbInit must match this model's column names.
     */
    TableModel model = new MyModel();
    JTable table = new JTable();

    public Frame1()
    {
        // Enabling window events lets processWindowEvent see WINDOW_CLOSING.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            // Setup exceptions are printed and the constructor still returns.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        contentPane = (JPanel) this.getContentPane();
        // With a null layout, every component is placed by the setBounds calls below.
        contentPane.setLayout(null);
        this.setSize(new Dimension(400, 330));
        this.setTitle("Frame Title");
        table.setModel(model);
        // These preferred widths shape the laid-out column widths that ExtractableTable reads, and
        // through them the character widths of the extracted columns.
        table.getColumn("#").setPreferredWidth(20);
        table.getColumn("Status").setPreferredWidth(40);
        table.getColumn("Spot Color Name").setPreferredWidth(80);
        table.getColumn("Dictionary").setPreferredWidth(50);
        table.getColumn("%C").setPreferredWidth(10);
        table.getColumn("%M").setPreferredWidth(10);
        table.getColumn("%Y").setPreferredWidth(10);
        table.getColumn("%K").setPreferredWidth(10);

        exit.addActionListener(new Frame1_exit_actionAdapter(this));
        scroll.setBounds(new Rectangle(24, 29, 330, 229));
        print.setBounds(new Rectangle(24, 267, 71, 22));
        print.setMargin(new Insets(2, 0, 2, 0));
        print.setText("Extract");
        print.addActionListener(new Frame1_print_actionAdapter(this));
        exit.setBounds(new Rectangle(303, 267, 71, 22));
        exit.setMargin(new Insets(2, 0, 2, 0));
        exit.setText("Exit");
        contentPane.add(scroll, null);
        // The table sits in the scroll pane's viewport so it scrolls within the fixed scroll
        // bounds.
        scroll.getViewport().add(table,null);
        contentPane.add(print, null);
        contentPane.add(exit, null);
    }

    protected void processWindowEvent(WindowEvent e)
    {
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            System.exit(0);
        }
    }

    void exit_actionPerformed(ActionEvent e)
    {
        System.exit(0);
    }

    /**
     * All elements are built before the save dialog opens, and the table uses the column widths at
     * click time. The order of the addElement calls is the order of the output.
     */
    void print_actionPerformed(ActionEvent e)
    {
        ExtractablesArray array = new ExtractablesArray();
        String str = "      Internet Explorer 6 SP 1 Setup installs the majority of its files on the drive where the Windows operating system is installed, regardless of the installation location you choose. To create space on your hard disk in order to meet the disk space installation requirements, you must create space on the drive where the Windows operating system is installed. Regardless of whether you choose to install over a network or download the installation files to your hard disk, some or all of the Setup files are copied to your hard disk. This allows you to reinstall more quickly if necessary. If you want to reclaim the disk space, you can remove the Setup directory.";
        ExtractableParagraph paragraph = new ExtractableParagraph(str);
        array.addElement(paragraph);
System.out.println("before table");
        // The table is separated and uses the model's own column names as its header, since no
        // explicit header is given.
        ExtractableTable tbl = new ExtractableTable(table,true,true,null);
System.out.println("after table");
        array.addElement(tbl);
        // A title line must stay within 60 characters, or ExtractableLine throws.
        ExtractableLine line1 = new ExtractableLine("Stam any line of text",true);
        array.addElement(line1);
        ExtractableLine line2 = new ExtractableLine("Stam any line of text",false);
        array.addElement(line2);
        TextExtractor extractor = new TextExtractor(array);
        JFileChooser chooser = new JFileChooser();
        // Nothing is written when the dialog is cancelled.
        if (chooser.showSaveDialog(this)==JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            try
            {
                PrintStream out = new PrintStream(new FileOutputStream(file));
                extractor.extract(out);
                out.close();
            }
            catch (Exception ex)
            {
                // This dialog appears when the file cannot be opened or the extraction throws.
                JOptionPane.showMessageDialog(this, "Can't write to file " + file.getAbsolutePath(),
                    "Error",JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
