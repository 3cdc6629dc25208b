/*
 * A read-only comment viewer with a search bar. setComments loads the text into a text area and
 * attaches a highlighter. Go and Next then step through matches of the typed value, using the mode
 * chosen in the combo box. The search position lives in currSearchString, currIndex and
 * currHighLight, and each mode method starts from currIndex. Every match goes through
 * selectFromTo, which moves one shared highlight and the caret. setComments must run before any
 * search, because it creates the painter and attaches the highlighter.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.text.DefaultHighlighter;

public class PFCResultsCommentsP
       extends BStandartDialogPanel
       implements ActionListener {

  /**
   * The entry order must match the FIND_* constants, because selectNext switches on the selected
   * combo index.
   */
  private static final String[] comboItems =
      new String[] {
      "Contain", "Match", "Start With", "End With", "Do Not Contain"};
  private static final int FIND_CONTAINS = 0;
  private static final int FIND_MATCHES = 1;
  private static final int FIND_STARTS = 2;
  private static final int FIND_ENDS = 3;
  private static final int FIND_NOT_CONTAINS = 4;
  /**
   * A one-character line separator, which the line-based modes rely on when they step past a line
   * with length + 1.
   */
  private static final String endLine = "\n";


  /**
   * The panel owns this highlighter, and setComments installs it on tfComments.
   */
  DefaultHighlighter high = new DefaultHighlighter();
  DefaultHighlighter.DefaultHighlightPainter highlight_painter;


  JTextArea tfComments = new JTextArea();
  String commentsString = "";

  BLabel lComments = new BLabel();
  BLabel lCommentsValue = new BLabel();
  BLabel lFindComment = new BLabel();
  BComboBox cmbFindParams = new BComboBox(comboItems);
  BCheckBox cbCaseSensitive = new BCheckBox();
  BTextField tfSearchValue = new BTextField();

  BButton bGo = new BButton();
  BButton bNext = new BButton();

  /**
   * Action command strings that actionPerformed compares to route the combo and button events.
   */
  private static final String
      ACTION_FIND_PARAM_CHANGED = "1";
  private static final String
      ACTION_GO = "2";
  private static final String
      ACTION_NEXT = "3";
  /**
   * currIndex is the offset in commentsString where the next search starts, and a failed search
   * leaves it negative.
   */
  private String currSearchString = "";
  private int currIndex = 0;
  /**
   * Tag of the single highlight; while it is null, the next selectFromTo clears all highlights and
   * adds a new one.
   */
  private Object currHighLight = null;


  public PFCResultsCommentsP(Dimension size) {
    super();
    // A failure while building widgets is printed and swallowed, so the panel may be left partly
    // built.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
      System.err.println("PFCResultsCommentsP: failed to init widgets");
    }
  }

  private void jbInit() throws Exception {
    JPanel pTop = new JPanel();
    pTop.setLayout(new BoxLayout(pTop, BoxLayout.X_AXIS));
    lComments.setText("Comments:");
    pTop.add(lComments);
    pTop.add(Box.createHorizontalStrut(6));
    pTop.add(lCommentsValue);
    pTop.setOpaque(false);
    pTop.setBorder(new EmptyBorder(0,0,6,0));


    JPanel pBottom = new JPanel();
    lFindComment.setText("Find Comments That:");
    cbCaseSensitive.setText("Case Sensitive");
    bGo.setText("Go");
    bNext.setText("Next");
    Insets firstInsets = new Insets(0, 0, 6, 6);
    pBottom.setLayout(new GridBagLayout());
    pBottom.setOpaque(false);
    // One constraints object is reused for every cell and changed through gridx, gridy and
    // gridwidth; weightx 1 with horizontal fill stretches each cell, and the insets leave 6 px
    // below and to the right.
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, firstInsets, 0, 0);
    pBottom.add(lFindComment, gbc);
    gbc.gridx = 1;
    pBottom.add(cmbFindParams, gbc);
    gbc.gridx = 2;
    gbc.gridwidth = 2;
    // The checkbox spans columns 2 and 3, so it sits above the Go and Next buttons.
    pBottom.add(cbCaseSensitive, gbc);
    gbc.gridwidth = 1;

    // Second row: the search field sits under the combo box, with Go and Next beside it, and
    // column 0 stays empty.
    gbc.gridx = 1;
    gbc.gridy ++;
    gbc.gridwidth = 1;
    pBottom.add(tfSearchValue, gbc);
    gbc.gridx = 2;
    pBottom.add(bGo, gbc);
    gbc.gridx = 3;
    pBottom.add(bNext, gbc);


    pBottom.setBorder(new EmptyBorder(6,0,0,0));


    JScrollPane pCenter = new JScrollPane();
    pCenter.setViewportView(tfComments);
    pCenter.setOpaque(false);


    this.setLayout(new BorderLayout());
    this.add(pTop, BorderLayout.NORTH);
    this.add(pCenter, BorderLayout.CENTER);
    this.add(pBottom, BorderLayout.SOUTH);
    this.setBackground(GUIConstraints.PanelBackground);
    this.setBorder(new EmptyBorder(0, 10, 0, 10));

    cmbFindParams.addActionListener(this);
    cmbFindParams.setActionCommand(ACTION_FIND_PARAM_CHANGED);
    bGo.addActionListener(this);
    bGo.setActionCommand(ACTION_GO);
    bNext.setActionCommand(ACTION_NEXT);
    bNext.addActionListener(this);
  }

  public void actionPerformed(ActionEvent ev) {
    String command = ev.getActionCommand();
    // The mode is read from the combo box at each search, so no state is updated when the
    // selection changes.
    if (command.equals(ACTION_FIND_PARAM_CHANGED)) {


    }
    else if (command.equals(ACTION_GO)) {
      // Go restarts at offset 0 with the current field text and clears currHighLight, so
      // selectFromTo adds a fresh highlight.
      currIndex = 0;
      currSearchString = tfSearchValue.getText();
      high.removeAllHighlights();
      currHighLight = null;
      selectNext(cmbFindParams.getSelectedIndex());
      currIndex = 0;
      currSearchString = tfSearchValue.getText();
      high.removeAllHighlights();
      currHighLight = null;
      selectNext(cmbFindParams.getSelectedIndex());
    }
    else if (command.equals(ACTION_NEXT)) {
      // Next resumes from the currIndex left by the previous search.
      selectNext(cmbFindParams.getSelectedIndex());
    }
  }

  /**
   * Returns the offset whose len characters equal str ignoring case, or -1; an exception from
   * getText is printed and leaves the result already recorded.
   */
  private int findTextIgnoreCase(int from, int len, String str) {
    int startIndex = -1;
    try {
      while (true) {
        String str1 = tfComments.getText(from, len);
        if ( str1.equalsIgnoreCase(str) ) {
          startIndex = from;
          break;
        }
        if (from < 0) {
          break;
        }
        from = tfComments.getText().indexOf(str, from++);
      }

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return startIndex;
  }

  /**
   * Dispatches on the combo index; an index outside 0 to 4, such as -1 when nothing is selected,
   * does nothing.
   */
  private void selectNext(int findParam) {
    switch (findParam) {
      case FIND_CONTAINS:
        selectContains();
        break;
      case FIND_MATCHES:
        selectNotContainsOrMatches(true);
        break;
      case FIND_STARTS:
        selectStart();
        break;
      case FIND_ENDS:
        selectEnd();
        break;
      case FIND_NOT_CONTAINS:
        selectNotContainsOrMatches(false);
        break;
    }
  }

  /**
   * Example: in "ab ab", searching "ab" from 0 highlights 0 to 2 and leaves currIndex 2, and Next
   * highlights 3 to 5. The following Next gets -1, and because String.indexOf treats a negative
   * start as 0, the call after that wraps to the first match.
   */
  private void selectContains() {
    currIndex = commentsString.indexOf(currSearchString, currIndex);
    if (currIndex >= 0) {
      selectFromTo(currIndex, currSearchString.length());
      currIndex += currSearchString.length();
    }
  }

  /**
   * A currIndex outside the text restarts at 0. If no separator follows currIndex, the line runs
   * to the end of the text. Each step adds line.length() + 1 to skip the line plus its
   * one-character separator.
   */
  private void selectNotContainsOrMatches(boolean ifMatches) {
    if (currIndex < 0 || currIndex >= commentsString.length()) {
      currIndex = 0;
    }
    int lineEnd = commentsString.indexOf(endLine, currIndex);
    if (lineEnd < 0) {
      lineEnd = commentsString.length();
    }
    String line = commentsString.substring(currIndex, lineEnd);
    while (currIndex >= 0 && currIndex <= commentsString.length()) {
      // Match mode needs the whole line to equal the search value, while not-contain mode takes
      // the first line that lacks it. Example: for "a\nb" with "a" in not-contain mode, line "a"
      // is skipped (currIndex 2) and line "b" is highlighted at 2 to 3.
      if (ifMatches ?
          line.equals(currSearchString) :
          line.indexOf(currSearchString,0) < 0 ) {
        // Moving currIndex past the highlighted line makes Next resume on the following line.
        selectFromTo(currIndex, line.length());
        currIndex += line.length() + 1;
        break;
      }
      currIndex += line.length() + 1;
      lineEnd = commentsString.indexOf(endLine, currIndex);
      // The loop stops at the end of the text. A last line without a separator runs to the end
      // of the text.
      if (currIndex >= commentsString.length()) {
        break;
      }
      if (lineEnd < 0) {
        lineEnd = commentsString.length();
      }
      line = commentsString.substring(currIndex, lineEnd);
    }
  }

  /**
   * Prepending the separator lets a match at the very start of the text be found like one after a
   * newline. The hit is the separator's offset in commentsString, so -1 and then ++ lands on the
   * value. Example: "ab\ncd" with "cd": indexOf gives 3, currIndex becomes 2, then 3, and 3 to 5
   * is highlighted.
   */
  private void selectStart() {
    currIndex = (endLine + commentsString).
        indexOf(endLine + currSearchString, currIndex) - 1;
    if (currIndex >= -1) {
      currIndex ++;
      selectFromTo(currIndex, currSearchString.length());
      currIndex += currSearchString.length();
    }
  }

  /**
   * Appending the separator lets the last line count as ending with the value, and offsets match
   * commentsString because nothing is prefixed. Example: "ab\ncd" with "b" finds "b\n" at 1 and
   * highlights 1 to 2.
   */
  private void selectEnd() {
    currIndex = (commentsString + endLine).
        indexOf(currSearchString + endLine, currIndex);
    if (currIndex >= 0) {
      selectFromTo(currIndex, currSearchString.length());
      currIndex += currSearchString.length();
    }
  }

  /**
   * Location exceptions from the highlighter are swallowed, and the caret is still moved to the
   * start of the match.
   */
  private void selectFromTo(int offset, int length) {
    try {
      if (currHighLight == null) {
        high.removeAllHighlights();
        currHighLight = high.addHighlight(offset, offset + length, highlight_painter);
        System.out.println("Add HighLight from "+offset+" to "+(offset + length));
      }
      else {
        high.changeHighlight(currHighLight, offset, offset + length);
        System.out.println("Change HighLight from "+offset+" to "+(offset + length));
      }
    }
    catch (Exception ex) {
    }
    tfComments.moveCaretPosition(offset);
  }

  /**
   * The panel writes nothing back into params.
   */
  public void getValuesFromUI(ParamsInterface params) {
  }

  /**
   * The cast requires that the params passed in are PFCResultsParams.
   */
  public void initWidgets(ParamsInterface _param) {
    PFCResultsParams params = (PFCResultsParams)_param;
    lCommentsValue.setText(params.getComments() + " comments located");
  }

  public void setCommentsNumber(int commentsNum) {
    lCommentsValue.setText(commentsNum + " comments located");
  }

  /**
   * Search offsets come from commentsString but are applied to tfComments, so both must hold the
   * same text for highlights to land on the matches.
   */
  public void setComments(String comments) {
    commentsString = comments;
    commentsString.trim();
    tfComments.append(commentsString);
    tfComments.setCaretPosition(0);
    tfComments.setEditable(false);
    // The painter takes the text area's selection colour, so it can only be built once tfComments
    // exists.
    highlight_painter = new DefaultHighlighter.DefaultHighlightPainter(tfComments.
        getSelectionColor());
    tfComments.setHighlighter(high);

    // The checkbox is forced on and disabled, matching the case-sensitive String methods that
    // every mode uses.
    cbCaseSensitive.setSelected(true);
    cbCaseSensitive.setEnabled(false);
  }
}
