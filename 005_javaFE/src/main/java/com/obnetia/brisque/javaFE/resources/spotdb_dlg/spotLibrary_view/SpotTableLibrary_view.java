/*
 * Shows a spot table library as a sortable, editable JTable inside a fixed-layout panel, with an
 * action bar, a Spot Test button and search-result highlighting. The constructor must first build
 * the editor model from the library, then set the read-only mode, then build the table, then lay
 * out the panel. A TableSorter sits between the model and the JTable, so every row index from the
 * table is a view index; it is mapped back with sorter.getRealRowAt, and viewRowOf maps the other
 * way. Selection changes reach both the action bar and the state panel listener.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotLibrary_view;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.SpotDB_logic;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotTable_test.SpotTestTab;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotTableLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search.SpotSearch_data;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.SpotInfo;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.TableSorter;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

public class SpotTableLibrary_view
    extends AbstractSpotLibrary_view {
  private SpotTableLibrary_editorModel model = null;
  JButton bB_spotTest = new BButton();
  JButton bB_calculate = new BButton();
  JScrollPane jScrollPane = new JScrollPane();
  JTable jT_spotsTable = null;
  SpotLibrary_actionBar spotLibrary_actionBar1 = new SpotLibrary_actionBar();
  TableSorter sorter = null;
  BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
  /**
   * The order is required: initSpotTable wraps the model, so the model must exist first. Read-only
   * mode may replace the action bar, so it must run before jbInit lays that bar out and wires it.
   * Any exception is printed and swallowed, which can leave a partly built panel.
   */
  public SpotTableLibrary_view(AbstractExecSpotLibrary library, boolean readOnly) {
    try {
      setSpotLibraryModel(library);
      setReadOnlyMode(readOnly);
      initSpotTable();
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Only a true value has an effect here beyond the superclass. It passes the mode to the model if
   * one exists and swaps in a read-only action bar. A false value keeps the current bar.
   */
  public void setReadOnlyMode(boolean readOnly) {
    super.setReadOnlyMode(readOnly);
    if (readOnly){
      if( model != null){
        model.setReadOnlyMode(readOnlyMode);
      }
      spotLibrary_actionBar1 = new SpotLibrary_actionBar(readOnly);
    }
  }
  public void init(SpotDB_logic db, RCUtils utils){
    super.init( db, utils);
  }

  public int getSelectedSpots(){
    return jT_spotsTable.getSelectedRowCount();
  }

  /**
   * The cast means only a SpotTableLibrary is accepted; any other library type throws
   * ClassCastException, which the constructor catches.
   */
  public void setSpotLibraryModel(AbstractExecSpotLibrary library) throws Exception{
    model = new SpotTableLibrary_editorModel((SpotTableLibrary )library);
  }

  public SpotLibrary_editorModel getModel(){
    return model;
  }
  /**
   * Header clicks sort through the sorter, and column reordering is disabled so that fixed column
   * indices such as 0 and 14 keep their meaning. Each column's renderer comes from the model and
   * gets the table's grid color.
   */
  private void initSpotTable() throws Exception{
    sorter = new TableSorter(model);
    jT_spotsTable = new JTable(sorter);
        jT_spotsTable.getTableHeader().setReorderingAllowed(false);
    sorter.addMouseListenerToHeaderInTable(jT_spotsTable);

    Color gridColor = jT_spotsTable.getGridColor();
    TableColumnModel tableColumnModel = jT_spotsTable.getColumnModel();
    for (int i = 0; i < tableColumnModel.getColumnCount(); i++) {
      tableColumnModel.getColumn(i).setCellRenderer(model.getColumnRenderer(gridColor , i));
    }
    int nCol = tableColumnModel.getColumnCount();
      // The first column (spot name) and the last column are left out. For example, with 15
      // columns, columns 1 to 13 get a filtered float editor bounded by the model's minimum and
      // maximum for that column.
      for (int i = 1; i < nCol-1; i++) {
        final BTextField floatField = new BTextField(
            new BTextFieldFilter( '4', model.getIntColumnMin(i), model.getIntColumnMax(i)),
            "",
            10);
          DefaultCellEditor floatEditor = new DefaultCellEditor(floatField){
            // Blank or null text is returned as null, so the cell is cleared rather than set to
            // zero. Other text is parsed into a Float, and text that is not a float throws
            // NumberFormatException.
            public Object getCellEditorValue(){
              String tmp =floatField.getText();
              if (tmp == null){
                return null;
              }
              else{
                if (tmp.equals("")){
                  return null;
                }
                else{
                  return new Float(floatField.getText());
                }
              }
            }
          };
          tableColumnModel.getColumn(i).setCellEditor(floatEditor);
          String tooltip = new StringBuffer().append(Double.toString(model.getIntColumnMin(i))).append(":").append(Double.toString(model.getIntColumnMax(i))).toString();
        }
    ListSelectionModel rowSM = jT_spotsTable.getSelectionModel();
    rowSM.addListSelectionListener(stateListener);

  }
  /**
   * The null layout means every child is placed by absolute bounds in a 708 by 400 panel.
   */
  private void jbInit() throws Exception {
    this.setLayout(null);
    this.setBackground(OutputDefinitions.DLGCOLOR);
    this.setSize(new Dimension(708, 400));
     bB_spotTest.setBounds(new Rectangle(558, 363, 63, 20));
     bB_spotTest.setText("Spot Test");
    bB_spotTest.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        bB_spotTest_actionPerformed( selectedSpotNames());

      }
    });

     bB_calculate.setBounds(new Rectangle(629, 363, 63, 20));
     bB_calculate.setText("Calculate");
    jScrollPane.setBounds(new Rectangle(16, 18, 676, 337));
    jT_spotsTable.scrollRectToVisible( jScrollPane.getVisibleRect());
    spotLibrary_actionBar1.setBounds(new Rectangle(16, 363, 181, 20));
    spotLibrary_actionBar1.addNewActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        bB_new_actionPerformed(e, model);
      }
    });
    spotLibrary_actionBar1.addDeleteActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        bB_delete_actionPerformed(e, model, selectedSpotNames());
      }
    });
    spotLibrary_actionBar1.addExportActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        bB_copyTo_actionPerformed(e, model, selectedSpotNames());
      }
    });
    jT_spotsTable.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    // This listener drives the action bar's enabled state from the current selection.
    ListSelectionModel rowSM = jT_spotsTable.getSelectionModel();
    rowSM.addListSelectionListener(
      new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              selection_valueChanged(e);
        }});

    bHorizontalSeparator1.setBounds(new Rectangle(16, 0, 676, 2));
    this.add(bB_calculate, null);
    this.add(bB_spotTest, null);
    this.add(jScrollPane, null);
    this.add(spotLibrary_actionBar1, null);
    this.add(bHorizontalSeparator1, null);
     jScrollPane.getViewport().add(jT_spotsTable, null);
     jScrollPane.getViewport().setBackground( Color.white);

     // Column 0 gets a quarter of the total column width, with a minimum of 100, and column 14
     // gets an eighth. For example, a total of 800 gives 200 and 100. This step needs at least 15
     // columns.
     double total = jT_spotsTable.getColumnModel().getTotalColumnWidth();
     int pref = (int) total/4;
     jT_spotsTable.getColumnModel().getColumn(0).setPreferredWidth( pref);
     jT_spotsTable.getColumnModel().getColumn(0).setMinWidth( 100);
     pref = (int) total/8;
     jT_spotsTable.getColumnModel().getColumn(14).setPreferredWidth( pref);
  }

  public String getSpotLibraryType(){
    return "Spot Table";
  }
  /**
   * The wait cursor is shown only while the model searches. A null result means nothing is done,
   * and an empty result shows a message. Otherwise the found spots are selected, which also makes
   * the list non-empty for the overload below.
   */
  public void showCurrentSearchResults(SpotSearch_data data){

    setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR));
    Vector results = model.getCurrentSearchResults(data);
    setCursor( Cursor.getDefaultCursor());
    if( results == null){
      return;
    }
    if( results.size() == 0){
       BOptionPane.showMessageDialog(
         this,
         "No spot was found.",
         "Spot Search",
         JOptionPane.INFORMATION_MESSAGE );
    }
    else{
      showCurrentSearchResults( results);
    }
  }

  public void showNextSearchResult(){
    showNextSelectedSpot();
  }

  public void dbControlDependedComponents( boolean enable){

  }
  /**
   * Reads column 0 through the table's model, which is the sorter, so view row indices match. With
   * no selection it returns an empty array, never null.
   */
  public String[] selectedSpotNames(){
    int []selRows = jT_spotsTable.getSelectedRows();
    String[] names = new String[selRows.length];

    for (int i = 0; i< selRows.length; i++){
      names[i] = jT_spotsTable.getModel().getValueAt( selRows[i], 0).toString();
    }
    return names;
  }
  /**
   * Maps the spot's model row to its view row, selects only that row and centers it in the
   * viewport.
   */
  public void showSpot(AbstractBaseSpot spot){
     int row = viewRowOf( model.getRowBySpotName( spot));
     jT_spotsTable.setRowSelectionInterval( row, row);
     scrollToCenter( jT_spotsTable, row, 0);
  }
  /**
   * Rows whose index is negative are skipped. Centering uses the first spot, so the list must not
   * be empty. The superclass is called last, after the selection changes above, whose listener
   * calls resetSearchViewMode.
   */
  public void showCurrentSearchResults( Vector spots){
    jT_spotsTable.clearSelection();
    for( int i = 0; i < spots.size(); i++){
       int n = viewRowOf( model.getRowBySpotName( (AbstractBaseSpot )spots.get(i)));
       if( n >= 0){
         jT_spotsTable.addRowSelectionInterval( n, n);
       }
    }
    scrollToCenter( jT_spotsTable, viewRowOf( model.getRowBySpotName( (AbstractBaseSpot )spots.get(0))), 0);
    super.showCurrentSearchResults( spots);
  }

  /**
   * Once the superclass has advanced the current search index, the view is recentered on that
   * result, but only while in search-results view mode.
   */
  public void showNextSelectedSpot(){
    super.showNextSelectedSpot();
    if( isSearchResultsViewMode()){
       scrollToCenter( jT_spotsTable,
                       viewRowOf( model.getRowBySpotName( (AbstractBaseSpot )currentSearchSelectedSpots.get(currentSearchSelectedNumber))), 0);
    }
  }
  /**
   * Does a linear scan of the sorted rows. For example, if view row 2 shows model row 5, an input
   * of 5 returns 2. A row that is not found comes back unchanged, so -1 stays -1.
   */
  private int viewRowOf(int modelRow) {
    for (int i = 0; i < sorter.getRowCount(); i++) {
      if (sorter.getRealRowAt(i) == modelRow) {
        return i;
      }
    }
    return modelRow;
  }
  /**
   * Does nothing unless the table sits directly in a viewport, as it does once jbInit adds it to
   * the scroll pane.
   */
  private void scrollToCenter(JTable table, int rowIndex, int vColIndex) {
    if (!(table.getParent() instanceof JViewport)) {
      return;
    }
    JViewport viewport = (JViewport) table.getParent();

    // This rectangle is relative to the table where the
    // northwest corner of cell (0,0) is always (0,0).
    Rectangle rect = table.getCellRect(rowIndex, vColIndex, true);

    // The location of the viewport relative to the table
    Rectangle viewRect = viewport.getViewRect();

    // Translate the cell location so that it is relative
    // to the view, assuming the northwest corner of the
    // view is (0,0)
    rect.setLocation(rect.x - viewRect.x, rect.y - viewRect.y);

    // Calculate location of rect if it were at the center of view
    int centerX = (viewRect.width - rect.width) / 2;
    int centerY = (viewRect.height - rect.height) / 2;

    // Fake the location of the cell so that scrollRectToVisible
    // will move the cell to the center
    if (rect.x < centerX) {
      // For example, with a 300-pixel-high view and a 16-pixel row, centerY is 142. A cell above
      // that point is shifted up by 142 so the viewport scrolls up, and a cell below it is shifted
      // down.
      centerX = -centerX;
    }
    if (rect.y < centerY) {
      centerY = -centerY;
    }
    rect.translate(centerX, centerY);

    // Scroll the area into view.
    viewport.scrollRectToVisible(rect);
  }

/**
 * Events fired while the selection is still being dragged are ignored. When the minimum and
 * maximum indices differ, only the rows actually selected in that range are collected, each mapped
 * from view to model, so gaps in a multiple-interval selection are skipped. Every completed change
 * ends by resetting the search view mode.
 */
private void selection_valueChanged( ListSelectionEvent e){
  if (e.getValueIsAdjusting()) {
    return;
  }
  ListSelectionModel lsm =
      (ListSelectionModel) e.getSource();
  if (lsm.isSelectionEmpty()) {
      spotLibrary_actionBar1.emptySelection();
  }
  else{
    if( lsm.getMinSelectionIndex() != lsm.getMaxSelectionIndex()){
      Vector selectedSpots = new Vector();
      for( int i = lsm.getMinSelectionIndex(); i <= lsm.getMaxSelectionIndex(); i++){
        if( lsm.isSelectedIndex( i)){
          AbstractBaseSpot spot =  model.getRowItem( sorter.getRealRowAt( i));
          selectedSpots.add( spot);
        }
      }
      spotLibrary_actionBar1.multipleSelection( selectedSpots);
    }
    else{
      int selRow = jT_spotsTable.getSelectedRow();
      AbstractBaseSpot selSpot = model.getRowItem( sorter.getRealRowAt( selRow));
      spotLibrary_actionBar1.singleSelection( selSpot);
    }
  }
  resetSearchViewMode();
}

/**
 * The listener is kept so the model and, once the table exists, the table's selection model can
 * both notify it.
 */
protected void addModelStateListener( final CurrentState_panel l){

  stateListener = l;
  model.addModelStateListener(stateListener);
  if (jT_spotsTable != null) {
    ListSelectionModel rowSM = jT_spotsTable.getSelectionModel();
    rowSM.addListSelectionListener(stateListener);
  }
}

  /**
   * The Spot Test button always passes an array, possibly empty. The method returns early if the
   * model gives no test info or if the test panel reports a non-zero status. Otherwise it shows
   * the panel in a modal dialog.
   */
  public void bB_spotTest_actionPerformed(String[] selectedSpots) {
    if( selectedSpots == null){
      return;
    }
    SpotInfo[] spotTestInfo = model.getSpotTestInfo( selectedSpots);
    if( spotTestInfo == null){
      return;
    }

    SpotTestTab testPanel = new SpotTestTab( rcUtils.getBCenter(), model.getLibraryName(), spotTestInfo, null);
    if( testPanel.getStatus() != 0){
      return;
    }
    BOptionPane.showOptionDialog(
           this,
           testPanel,
           "Spot Test",
           JOptionPane.DEFAULT_OPTION,
           JOptionPane.PLAIN_MESSAGE,
           null,
           null,
           null
           );

  }

}
