/*
 * Shows the thumbnail bean's page list in a non-modal dialog and passes Merge, Merge all and Close
 * on to the owning app. The Merge button is enabled only while something is selected. That state
 * is checked on every list selection change and again each time the dialog is shown. Closing by
 * button or by the window frame does the same three steps in order: hide, clear the bean's
 * selection, notify the parent. blockControls and unblockControls work as a pair: the first lays a
 * listening glass pane over the dialog and the second removes it.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.jobprevieweditor.editor.JobEditorViewBase;
import com.obnetia.spire.jobprevieweditor.editor.JobThumbnailBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CandidateJobDialog extends JDialog {

	protected static ResourceBundle res =
	ResourceBundle.getBundle("com.obnetia.spire.jobprevieweditor.lang.PreviewEditorRes");

    JobPreviewEditorApp parent; 

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * The fixed 1000x40 preferred size makes pack() give the dialog a button row at least 1000
     * pixels wide.
     */
    JPanel btns = new JPanel(){
    	public Dimension getPreferredSize(){
    		return new Dimension(1000,40);
    	}
    };
    JButton mergeButton = new SButton(res.getString("Merge"));
    JButton mergeAllButton = new SButton(res.getString("Merge_all"));
    JButton closeButton = new SButton(res.getString("Close"));
    JPanel main = new JPanel();
    JScrollPane scroll = new JScrollPane();
    /**
     * Taken from the thumbnail bean in jbInit, so the dialog shows and changes the bean's own list
     * and its selection.
     */
    JList list = null;
	JobThumbnailBean thumbnailBean;
    
    public CandidateJobDialog(JobPreviewEditorApp parent, String title, JobEditorViewBase thumbnailBean) {
      super(parent,title,false);
      this.parent = parent;
      // The cast needs a JobThumbnailBean; any other JobEditorViewBase throws ClassCastException
      // here, outside the try.
      this.thumbnailBean = (JobThumbnailBean)thumbnailBean;
      try {
        jbInit();
        setTestabilityIDs();
        pack();
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }

    private void setTestabilityIDs(){
    	mergeButton.setName(JobsPreviewlDsDefs.mergeCandidatesMergeBtn.getID());
    	mergeAllButton.setName(JobsPreviewlDsDefs.mergeCandidatesMergeAllBtn.getID());
    	closeButton.setName(JobsPreviewlDsDefs.mergeCandidatesCloseBtn.getID());
    	scroll.setName(JobsPreviewlDsDefs.mergeCandidatesScrollPane.getID());
    }
    
    private void jbInit() throws Exception {

      list = thumbnailBean.getList();
      // Keeps Merge in step with the list; for example, deselecting the last selected item gives
      // an empty index array and disables Merge.
      list.addListSelectionListener(new ListSelectionListener(){
        public void valueChanged( ListSelectionEvent ev){
          int[] indeces = list.getSelectedIndices();
          if( indeces.length == 0 ){
            mergeButton.setEnabled(false);
          }
          else{
            mergeButton.setEnabled(true);
          }
        }
      });
      scroll.getViewport().add(list, BorderLayout.CENTER);
      scroll.setAlignmentX(JScrollPane.LEFT_ALIGNMENT);
      scroll.getViewport().setBackground(new Color(140, 158, 181));

      getContentPane().setLayout(borderLayout1);

      btns.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 10));
      btns.add(mergeButton);
      btns.add(mergeAllButton);
      btns.add(closeButton);
      getContentPane().add(btns, BorderLayout.SOUTH);

      main.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      main.setLayout(new BorderLayout());
      main.add(scroll,BorderLayout.CENTER);
      getContentPane().add(main, BorderLayout.CENTER);

      // Without this the frame's close box would hide the dialog without clearing the selection or
      // telling the parent.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent ev){
        setVisible(false);
        thumbnailBean.clearSelection();
        parent.onCandidateDialogClosed();
      }
      });

      closeButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ev){
          setVisible(false);
          thumbnailBean.clearSelection();
          parent.onCandidateDialogClosed();
        }
      });

      mergeAllButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ev){
          parent.onMergeAll();
        }
      });

      mergeButton.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent ev){
         parent.onMerge();
       }
      });

    }

    /**
     * The selection listener fires only on changes, so the Merge state is read again from the
     * bean's selected page whenever the dialog is shown.
     */
    public void setVisible(boolean visible){
    	if(visible){
    		if(thumbnailBean.getSelectedPage() != null ){
    			mergeButton.setEnabled(true);
    		}
    		else{
    			mergeButton.setEnabled(false);
    		}
    	}
    	super.setVisible(visible);
    }
    
    private Cursor wait_cursor = new Cursor(Cursor.WAIT_CURSOR);
    private Cursor default_cursor = new Cursor(Cursor.DEFAULT_CURSOR);
    private GlassPaneHandler glass_handler = new GlassPaneHandler();

    /**
     * A visible glass pane with a mouse listener takes mouse events over the content, so the
     * buttons and list get no clicks while a wait cursor is shown.
     */
    public void blockControls(){
      Component glass = getGlassPane();
      glass.addMouseListener(glass_handler);
      glass.setVisible(true);
      setCursor(wait_cursor);
    }
                             
    /**
     * Removes the same handler instance that blockControls added, then hides the pane so clicks
     * reach the controls again.
     */
    public void unblockControls(){
      Component glass = getGlassPane();
      glass.removeMouseListener(glass_handler);
      glass.setVisible(false);
      setCursor(default_cursor);
    }

	/**
	 * Only a press gives feedback, as a beep; the other mouse events are swallowed without a
	 * response.
	 */
	private class GlassPaneHandler implements MouseListener{

		public void mousePressed(MouseEvent ev){
		  Toolkit.getDefaultToolkit().beep();
		}
		
		public void mouseReleased(MouseEvent ev){
		}
		
		public void mouseEntered(MouseEvent ev){
		}
		
		public void mouseExited(MouseEvent ev){
		}
		
		public void mouseClicked(MouseEvent ev){
		}
	}
}
