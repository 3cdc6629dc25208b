/*
 * Swing tab that shows the exceptions part of a preflight report, switching through a CardLayout
 * between a "defined" card and an "undefined" card. The constructor builds both cards with
 * absolute bounds, and loadData then picks a card from the ExceptionsList. For defined data,
 * loadData fills the virtual-printer label, the paper-stock list and the optional booklet note,
 * and installs a CommandsModel table. CommandsModel reads the same data field, so loadData must
 * store it before creating the model. The table and the "not selected" message are also offered as
 * extractable and printable objects for text export and printing.
 */
package com.obnetia.spire.preflightreport.tabs;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperStock;
import com.obnetia.spire.javabase.txtextractutils.ExtractableLine;
import com.obnetia.spire.javabase.txtextractutils.ExtractableTable;
import com.obnetia.spire.preflightreport.PreflightReportIDsDefs;
import com.obnetia.spire.preflightreport.TitledSeparator;
import com.obnetia.spire.preflightreport.utils.CommonDefs;
import com.obnetia.spire.preflightreport.utils.ExceptionsList;
import com.obnetia.spire.preflightreport.utils.TableLine;
import com.obnetia.spire.printingutils.PrintableLine;
import com.obnetia.spire.printingutils.PrintableTable;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;

/**
 * status starts as NOT_LOADED_YET and is changed only by loadData.
 */
public class ExceptionsPanel extends JPanel implements Status
{
    /**
     * Looked up once per class load with the default locale, so the texts do not follow later
     * locale changes.
     */
    private static ResourceBundle res;

    static
    {
        Locale locale = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.preflightreport.lang.PreflightReportRes", locale);
    }

    private TitledSeparator title = new TitledSeparator();
    private JPanel base = new JPanel();
    private JPanel defined = new JPanel();
    private JPanel undefined = new JPanel();
    private CardLayout card_layout = new CardLayout();
    private JLabel excp_un = new JLabel(res.getString("Exceptions") + ":");
    private JLabel text_un = new JLabel();
    private ExceptionsList data;
    private JLabel l_virtual_printer = new JLabel();
    private JLabel v_virtual_printer = new JLabel();
    private JLabel l_mapped_pp_stock = new JLabel();
    private JLabel l_note = new JLabel();
    private JLabel v_note = new JLabel();
    private JPanel note_area = new JPanel();
    private JScrollPane table_scroll = new JScrollPane();
    private JScrollPane stock_scroll = new JScrollPane();
    private JTextArea stock_list = new JTextArea();
    private CommandsModel model;
    private JTable table;
    private String strRange = "Range";
    private String strCommands = res.getString("Commands");
    /**
     * Card names used both to register the two panels and to show one of them.
     */
    private final String DEFINED = "defined";
    private final String UNDEFINED = "undefined";
    /**
     * The private String UNDEFINED field hides the inherited Status.UNDEFINED constant, so
     * loadData must write Status.UNDEFINED in full when it sets this int.
     */
    private int status = NOT_LOADED_YET;

    /**
     * If jbInit throws, setTestabilityIds is skipped and the error is only printed, so the panel
     * may be left partly built.
     */
    public ExceptionsPanel()
    {
        try
        {
           jbInit();
           setTestabilityIds();
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }

	/**
	 * Must run after jbInit, because table is created in constructDefinedPane and would still be
	 * null before it.
	 */
	private void setTestabilityIds()
	{
		table_scroll.setName(PreflightReportIDsDefs.exceptTableScroll.getID());
		stock_scroll.setName(PreflightReportIDsDefs.exceptStockScroll.getID());
		stock_list.setName(PreflightReportIDsDefs.exceptStockListArea.getID());
		table.setName(PreflightReportIDsDefs.exceptTable.getID());
	}

    public int getStatus()
    {
        return status;
    }

    /**
     * model is null until loadData has received defined data, hence the check.
     */
    public void clear()
    {
        stock_list.setText("");
        if(model != null)
            model.clear();
    }

    public void updateData()
    {
        if(model != null)
            model.update();
    }

    /**
     * Besides the normal enabled state, hides the commands table entirely when disabled.
     */
    public void setEnabled(boolean mode)
    {
        super.setEnabled(mode);
        table_scroll.setVisible(mode);
    }

    public ExtractableTable getExtractableTable()
    {
        return new ExtractableTable(table, true, true, null);
    }

    /**
     * Text used in exports when the exceptions check was not chosen in the preflight options.
     */
    public ExtractableLine getExtractableMessage()
    {
        return new ExtractableLine(res.getString("exceptions_not_selected"), true);
    }

    public PrintableTable getPrintableTable()
    {
        return new PrintableTable(table, true, true, null);
    }

    public PrintableLine getPrintableMessage()
    {
        return new PrintableLine(res.getString("exceptions_not_selected"), 2);
    }

    /**
     * The undefined branch leaves model null and fills nothing else. Stock rows are appended, so a
     * second call without clear() adds to the earlier list. Example: with 3 booklets the note
     * reads the "Preflight_was" text, then 3, then the "booklets_" text, and the table moves from
     * y=90 to y=110 to make room. A count of -1 hides the note.
     */
    public void loadData(ExceptionsList data)
    {
        this.data = data;

        if(!data.isDefined())
        {
            card_layout.show(base, UNDEFINED);
            status = Status.UNDEFINED;
        }
        else
        {
            status = FOUND;
            model = new CommandsModel();
            table.setModel(model);
            // Columns are looked up by their header text, taken from the model just installed.
            table.getColumn(table.getColumnName(0)).setPreferredWidth(60);
            table.getColumn(table.getColumnName(1)).setPreferredWidth(220);
            title.setText(data.getExceptionKind());

            v_virtual_printer.setText(data.getVirtualPrinterName());

            for(int i = 0; i < data.getPaperStockCount(); i++)
            {
                // An insert stock gets the "_True_Insert_" suffix after a space; each stock fills
                // one line of the text area.
                String record = "";
                PaperStock stock = data.getMappedPaperStock(i);
                String name = stock.getMediaName();
                boolean insert = stock.getInsert();
                record += name;
                if(insert)
                    record += " " + res.getString("_True_Insert_");
                stock_list.append(record + "\n");
            }

            int booklets = data.getBookletsNum();
            if(booklets > -1)
            {
                v_note.setText("  " + res.getString("Preflight_was") + booklets + res.getString("booklets_"));
                table_scroll.setBounds(20, 110, 460, 178);
                v_note.setVisible(true);
            }
            else
            {
                table_scroll.setBounds(20, 90, 460, 178);
                v_note.setVisible(false);
            }

            card_layout.show(base, DEFINED);
        }
    }

    /**
     * defined and undefined use a null layout, so every child is placed by the setBounds calls in
     * the construct methods.
     */
    void jbInit() throws Exception
    {
        this.setLayout(new BorderLayout());
        base.setLayout(card_layout);
        defined.setLayout(null);
        defined.setOpaque(true);
        defined.setBackground(CommonDefs.BASE_BACKGROUND);
        undefined.setLayout(null);
        undefined.setOpaque(true);
        undefined.setBackground(CommonDefs.BASE_BACKGROUND);
        this.add(base, BorderLayout.CENTER);
        card_layout.addLayoutComponent(defined, DEFINED);
        card_layout.addLayoutComponent(undefined, UNDEFINED);
        base.add(defined, DEFINED);
        base.add(undefined, UNDEFINED);

        constructDefinedPane();
        constructUndefinedPane();
    }


   //=== CONSTRUCTING PANELS =====================================================

   private void constructDefinedPane()
   {
      // All positions below are absolute pixel coordinates inside the defined card.
      title.setBounds(new Rectangle(20, 0, 470, 20));

      l_virtual_printer.setBounds(new Rectangle(40, 20, 200, 20));
      l_virtual_printer.setText(res.getString("Virtual_Printer"));

      v_virtual_printer.setBounds(new Rectangle(250, 20, 200, 20));

      l_mapped_pp_stock.setBounds(new Rectangle(40, 40, 200, 20));
      l_mapped_pp_stock.setText(res.getString("Mapped_Paper_Stock_"));

      stock_list.setBackground(CommonDefs.BASE_BACKGROUND);
      stock_scroll.getViewport().add(stock_list);
      stock_scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      stock_scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      stock_scroll.setBorder(null);
      stock_scroll.setBounds(250, 45, 160, 42);

      note_area.setBackground(CommonDefs.BASE_BACKGROUND);
      note_area.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 2));
      l_note.setText("<html><B>" + res.getString("Note_") + "</B></html>");
      note_area.add(l_note);
      note_area.add(v_note);
      // The note area sits at y=90, which is why loadData pushes the table down to y=110 when the
      // note is shown.
      note_area.setBounds(40, 90, 300, 18);

      table = new JTable();
      table.setRowSelectionAllowed(false);
      table.setShowGrid(false);

      table_scroll.getViewport().setBackground(Color.white);
      table_scroll.getViewport().add(table);

      defined.add(title, null);
      defined.add(l_virtual_printer);
      defined.add(v_virtual_printer);
      defined.add(l_mapped_pp_stock);
      defined.add(stock_scroll);
      defined.add(note_area);
      defined.add(table_scroll, null);
   }

   /**
    * Builds the fixed message card; its text does not depend on the loaded data.
    */
   private void constructUndefinedPane()
   {
      excp_un.setBounds(20, 0, 470, 20);
      text_un.setVerticalAlignment(JLabel.TOP);
      text_un.setBounds(20, 20, 463, 247);
      CompoundBorder border = new CompoundBorder(BorderFactory.createLoweredBevelBorder(), new EmptyBorder(3, 3, 3, 3));
      text_un.setBorder(border);
      text_un.setBackground(CommonDefs.BASE_BACKGROUND);
      text_un.setForeground(new Color(100, 116, 123));
      // Wrapping the text in HTML lets the JLabel wrap long lines and honour the <br> breaks.
      text_un.setText("<html><b>" + getUndefinedText() + "</b></html>");
      undefined.add(excp_un);
      undefined.add(text_un);
   }

   private String getUndefinedText()
   {
      return res.getString("exceptions_undef_msg1") + "<br><br>" + res.getString("exceptions_undef_msg2");
   }


   //=== CommandsModel class ==============================================================================
   private class CommandsModel extends AbstractTableModel
   {
       private String strBooklet = res.getString("Booklet");
       private String strPage = res.getString("Page");

       /**
        * Parallel lists: the entry at index i in each list makes up row i of the table, so both
        * always grow together.
        */
       private ArrayList range_list = new ArrayList();
       private ArrayList commands_list = new ArrayList();

       /**
        * Reads the outer data field, so it must be built after loadData stores data. Only the
        * first command of a table line gets a range label, and the rest get blank cells. Example:
        * a line for booklet 2, page 5 with three commands gives the rows ("Booklet 2, Page 5",
        * cmd1), ("", cmd2), ("", cmd3) in the localized wording. A line with no commands adds no
        * rows.
        */
       public CommandsModel()
       {
           for(int i = 0; i < data.getTableLinesCount(); i++)
           {
               TableLine line = data.getTableLine(i);

               for(int j = 0; j < line.getCommandsCount(); j++)
               {
                   if(j == 0)
                       range_list.add(strBooklet + line.getBookletNum() + ", " + strPage + line.getPageNum());
                   else
                       range_list.add("");
                   commands_list.add(line.getCommand(j));
               }
           }
       }

       public void update()
       {
           fireTableDataChanged();
       }

       /**
        * Replaces both lists rather than emptying them, then tells the table that every row is
        * gone.
        */
       public void clear()
       {
          range_list = new ArrayList();
          commands_list = new ArrayList();
          fireTableDataChanged();
       }

       /**
        * commands_list and range_list always have the same size, so either could give the row
        * count.
        */
       public int getRowCount()
       {
           return commands_list.size();
       }

       public int getColumnCount()
       {
           return 2;
       }

       /**
        * Any index other than 0 or 1 yields an empty header.
        */
       public String getColumnName(int index)
       {
           String column_name = "";
           switch(index)
           {
              case 0 : column_name = strRange; break;
              case 1 : column_name = strCommands; break;
           }
           return column_name;
       }

       public Object getValueAt(int row, int column)
       {
           switch(column)
           {
               case 0 : return range_list.get(row).toString();
               case 1 : return commands_list.get(row).toString();
           }
           return "";
       }
   }
}
