/*
 * Shows the server's paper sets in a read-only, single-selection table and sends additions and
 * changes back to the server as request documents. fillTable rebuilds both the m_paperSets vector
 * and the table model from the resources model in the same order, so a table row index is also the
 * index of that row's UPS in the vector. getSelectedPaperSet and editSelectedPaperSet rely on that
 * match. init registers a listener that refills the table on the Swing event thread whenever a
 * change to the paper sets resource arrives; after sending a request, the bean itself adds no
 * rows.
 */
package com.obnetia.spire.papersets;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedListener;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DocBeanSignalSynchronous;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The table of the paper sets of the server (the "PaperSets" resource): one row a paper set with
 * its size, type, weight, coating, color and paper profile. A double click opens the selected set
 * in PaperSetDialog; the dialog hands the set back through requestModifyPaperSet or
 * requestAddPaperSet, which send it to the server. The table follows the resource as the server
 * changes it.
 */
public class PaperSetsBean extends JPanel
{
    /**
     * Loaded once, in the default locale, when the class loads, so it is ready before the instance
     * fields COATED and UNCOATED read from it.
     */
    static ResourceBundle res;
    static
    {
        Locale locale = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.papersets.lang.PaperSetsRes", locale);
    }

    public static final String ADD_PAPER_SET_FUNCTION = "PaperSets.AddPaperSet";
    public static final String MODIFY_PAPER_SET_FUNCTION = "PaperSets.ModifyPaperSet";

    /** The coating choices of PaperSetDialog. */
    public final String COATED = res.getString("Coated");
    public final String UNCOATED = res.getString("Uncoated");

    protected PaperSizeUtils m_paperSizeUtils = PaperSizeUtils.getInstance();
    protected PaperSetsResourcesModel m_resourcesModel = new PaperSetsResourcesModel();
    protected JDialog m_owner;
    protected Vector m_paperSets = new Vector();
    /**
     * Every cell is read-only; a paper set is changed only through PaperSetDialog.
     */
    protected DefaultTableModel m_tableModel = new DefaultTableModel()
    {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    };
    protected JTable m_table = new JTable(m_tableModel);
    /**
     * Its sendSignal result is what sendPaperSet returns.
     */
    private DocBeanSignalSynchronous m_docBeanSignalSynchronous = new DocBeanSignalSynchronous();

    public PaperSetsBean(JDialog owner)
    {
        m_owner = owner;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        setLayout(new BorderLayout());
        setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
        // These are resource keys for the column titles; their order must match the order of the
        // values in fillTable's addRow.
        String[] columns = {"Paper_Set_Name", "Size", "Type", "Weight", "Coating", "Color", "Paper_profile"};
        for (int i = 0; i < columns.length; i++)
            m_tableModel.addColumn(res.getString(columns[i]));
        BUI.setBStyle(m_table);
        m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_table.setName(PaperSetsIDsDefs.paperSetsTable.getID());
        m_table.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // A single click only selects a row; a double click opens the editor.
                if (e.getClickCount() == 2)
                    editSelectedPaperSet();
            }
        });
        JScrollPane scrollPane = new JScrollPane(m_table);
        scrollPane.getViewport().setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
        add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * Reads the widget values and the paper sets, and follows the later changes of the paper sets.
     */
    public void init()
    {
        m_resourcesModel.init();
        fillTable();
        ResourcesParser.getInstance().addOptionalValuesChangedListener(new OptionalValuesChangedListener()
        {
            public void optionalValuesChanged(OptionalValuesChangedEvent e)
            {
                // Changes to other resources are ignored. invokeLater moves the refill onto the
                // Swing event thread, where the table model must be changed.
                if (e.getChangedData() != null && e.getChangedData().containsKey(DocManagerDefs.PAPER_SETS_RESOURCE))
                {
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            fillTable();
                        }
                    });
                }
            }
        });
    }

    protected void fillTable()
    {
        // Both lists are cleared before the null check, so a missing resource leaves an empty
        // table rather than stale rows.
        m_paperSets.removeAllElements();
        m_tableModel.setRowCount(0);
        ValueList paperSets = m_resourcesModel.getPaperSetValues();
        if (paperSets == null)
            return;
        try
        {
            // Iteration starts over from the first value each time, and a null from nextValue ends
            // it. If an exception stops the loop, the rows added so far stay.
            paperSets.rewind();
            for (Object value = paperSets.nextValue(); value != null; value = paperSets.nextValue())
            {
                UPS paperSet = (UPS) value;
                m_paperSets.addElement(paperSet);
                m_tableModel.addRow(new Object[] {
                    paperSet.getMediaName(),
                    paperSet.getPaperSize(),
                    m_resourcesModel.getTypeDisplayStr(paperSet.getMediaType()),
                    m_resourcesModel.getWeightDisplayStr(paperSet.getSfidaWeight()),
                    Boolean.TRUE.equals(paperSet.getSfidaCoating()) ? COATED : UNCOATED,
                    m_resourcesModel.getColorDisplayStr(paperSet.getColor()),
                    m_resourcesModel.getPaperProfileDisplayStr(paperSet.getCustomPaperProfile())});
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The paper set of the selected row, or null
     */
    public UPS getSelectedPaperSet()
    {
        int row = m_table.getSelectedRow();
        // Returns null for no selection (-1) or for a row that has no matching entry in the
        // vector.
        return (row < 0 || row >= m_paperSets.size()) ? null : (UPS) m_paperSets.elementAt(row);
    }

    protected void editSelectedPaperSet()
    {
        int row = m_table.getSelectedRow();
        // With no selected row, nothing opens.
        if (row < 0)
            return;
        PaperSetDialog dialog = new PaperSetDialog(m_owner, this);
        // The row index goes to the dialog with the set. Because the dialog is modal, this method
        // returns only after it closes.
        dialog.initData(getSelectedPaperSet(), row, m_resourcesModel);
        dialog.setModal(true);
        dialog.setVisible(true);
    }

    public boolean isNameExist(String name)
    {
        for (int i = 0; i < m_paperSets.size(); i++)
        {
            // The match is exact and case-sensitive, so "Gloss" does not match "gloss". A null
            // name never matches.
            if (name != null && name.equals(((UPS) m_paperSets.elementAt(i)).getMediaName()))
                return true;
        }
        return false;
    }

    /**
     * True when the server offers custom paper profiles.
     */
    public boolean isPaperProfileOn()
    {
        return DefeatureDocBean.getInstance().getParameter(DocManagerDefs.DEFEATURE_PAPER_TYPE_PROFILE_ID);
    }

    public void requestAddPaperSet(UPS paperSet)
    {
        // A null previous name means the request carries no PreviousName parameter.
        sendPaperSet(ADD_PAPER_SET_FUNCTION, null, paperSet);
    }

    public void requestModifyPaperSet(String previousName, UPS paperSet)
    {
        sendPaperSet(MODIFY_PAPER_SET_FUNCTION, previousName, paperSet);
    }

    /**
     * Sends the paper set (its UPS group) to the server; the server's update of the PaperSets
     * resource refreshes the table.
     */
    protected boolean sendPaperSet(String function, String previousName, UPS paperSet)
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            // The request is a Request group holding the Function, an optional PreviousName and
            // the paper set's group.
            IDataGroup requestGroup = request.getBody().addIDataGroup(DocManagerDefs.REQUEST, "");
            requestGroup.addIDataParam(DocManagerDefs.FUNCTION, function);
            if (previousName != null)
                requestGroup.addIDataParam("PreviousName", previousName);
            // The copy is renamed PaperSet, so the request carries the paper set under that name
            // whatever name toIDataGroup gave it.
            IDataGroup group = requestGroup.addByCopy(paperSet.toIDataGroup());
            group.setName("PaperSet");
            return m_docBeanSignalSynchronous.sendSignal(request);
        }
        catch (Exception e)
        {
            // Any failure while building or sending the request returns false. requestAddPaperSet
            // and requestModifyPaperSet ignore that result.
            e.printStackTrace();
            return false;
        }
    }
}
