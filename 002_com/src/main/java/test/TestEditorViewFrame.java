/*
 * Builds a window that shows one made-up job in three linked views: a thumbnail bean in a scroll
 * pane on the left of a split pane, and a tree view above a navigator view on the right. The
 * constructor runs jbInit to lay out the containers and then init to fill the job and attach the
 * views. A page picked in any view is pushed to all three through selectPage.
 */
package test;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDocObjects.BookletInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.JobStructureInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.jobprevieweditor.editor.JobNavigatorView;
import com.obnetia.spire.jobprevieweditor.editor.JobThumbnailBean;
import com.obnetia.spire.jobprevieweditor.editor.JobTreeView;
import com.obnetia.spire.jobprevieweditor.editor.event.PageSelectedEvent;
import com.obnetia.spire.jobprevieweditor.editor.event.PageSelectedListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

public class TestEditorViewFrame extends JFrame {

  JobStructureInfo m_jobStructureInfo1 = new JobStructureInfo();

  public TestEditorViewFrame() {
    // jbInit must run first because it gives jPanel2 a BorderLayout, which the CENTER and SOUTH
    // constraints used in init rely on. An exception in either step is printed and the frame is
    // still created.
    try {
      jbInit();
      init();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void init() {

    // One booklet of 54 pages, with original page numbers 1 to 54 and original booklet number 1,
    // forms the whole job that the three views share.
    BookletInfo booklet = new BookletInfo();
    for (int i = 0; i < 54; i++) {
      PageInfo page = new PageInfo();
      page.setOriginalBookletNum(new Integer(1));
      page.setOriginalPageNum(new Integer(i+1));
      booklet.addPage(page);
    }
    m_jobStructureInfo1.addBooklet(booklet);

    m_jobThumbnailBean.setEditable(true);
    m_jobThumbnailBean.setEnableDrug(true);
    m_jobThumbnailBean.setJob(m_jobStructureInfo1);
    m_jobTreeView.setJob(m_jobStructureInfo1);
    m_jobNavigatorView.setJob(m_jobStructureInfo1);

    // Each listener routes the selection through selectPage, so the view that raised the event is
    // also told about the page.
    m_jobThumbnailBean.addPageSelectedListener(new PageSelectedListener(){
      public void pageSelected(PageSelectedEvent e){
        selectPage(e.getPageInfo());
      }
    });
    m_jobTreeView.addPageSelectedListener(new PageSelectedListener(){
      public void pageSelected(PageSelectedEvent e){
        selectPage(e.getPageInfo());
      }
    });
    m_jobNavigatorView.addPageSelectedListener(new PageSelectedListener() {
      public void pageSelected(PageSelectedEvent e){
        selectPage(e.getPageInfo());
      }
    });

    m_jobThumbnailBean.setBackground(new Color(238,238,238));
    m_jobTreeView.setBackground(new Color(238,238,238));
    m_jobNavigatorView.setBackground(new Color(238,238,238));
    jScrollPane1.getViewport().add(m_jobThumbnailBean, BorderLayout.CENTER);
    jPanel2.add(m_jobTreeView,BorderLayout.CENTER);
    jPanel2.add(m_jobNavigatorView,BorderLayout.SOUTH);
  }

  /**
   * Forwards the page to the views in a fixed order: thumbnails, then tree, then navigator.
   */
  protected void selectPage(PageInfo page){
    m_jobThumbnailBean.pageSelected(page);
    m_jobTreeView.pageSelected(page);
    m_jobNavigatorView.pageSelected(page);
  }

  //Component initialization
  private void jbInit() throws Exception  {
    this.setDefaultCloseOperation(EXIT_ON_CLOSE);
    this.setBounds(new Rectangle(50, 50, 500, 500));
    this.getContentPane().setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setLayout(borderLayout3);
    jSplitPane1.setBackground(new Color(238, 238, 238));
    jSplitPane1.setLastDividerLocation(200);
    // A weight of 0.3 gives the left side 30 percent of any extra width; widening the frame by 100
    // pixels adds 30 to the left and 70 to the right.
    jSplitPane1.setResizeWeight(0.3);
    this.getContentPane().add(jPanel1,  BorderLayout.CENTER);
    jPanel1.add(jSplitPane1, BorderLayout.CENTER);
    jSplitPane1.add(jScrollPane1, JSplitPane.LEFT);
    jSplitPane1.add(jPanel2, JSplitPane.RIGHT);
  }

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  JSplitPane jSplitPane1 = new JSplitPane();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JobThumbnailBean m_jobThumbnailBean = new JobThumbnailBean();
  JobTreeView m_jobTreeView = new JobTreeView();
  JobNavigatorView m_jobNavigatorView = new JobNavigatorView();

  public static void main(String[] args) {
    try {
      SUI.setUI();
      // Both calls share one try block, so if SUI.setUI throws, the system look is not applied
      // either.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    TestEditorViewFrame testFrame = new TestEditorViewFrame();
    testFrame.setVisible(true);
  }
}
