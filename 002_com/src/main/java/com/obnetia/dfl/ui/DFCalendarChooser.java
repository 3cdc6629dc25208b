/*
 * Modal dialog that shows a DFCalendar above OK and Cancel buttons and reports how it was closed.
 * showChooser sizes and places the dialog, resets the result and the calendar's selection, then
 * blocks in setVisible(true) because the dialog is modal. OK, a date pick reported through
 * dateChoosed, or Cancel sets state and hides the dialog, which releases that call. The caller
 * then reads getSelectedDate. A setCustomLocation call made before showChooser replaces the
 * default placement, which centres the dialog over the parent frame.
 */
package com.obnetia.dfl.ui;

import com.obnetia.dfl.ui.calendarchooser.DFCalendar;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class DFCalendarChooser extends JDialog {
   private static ResourceBundle res;
   public static final int APPROVE_OPTION = 0;
   public static final int CANCEL_OPTION = 1;
   
   private int TOP_INSETS = 5;
   private int BOTTOM_INSETS = 0;
   private int LEFT_INSETS = 7;
   private int RIGHT_INSETS = 7;
   private int WIDTH = 185;
   private int HEIGHT = 285;
   /**
    * Result of the last showing; -1 means the dialog was hidden without OK, Cancel or a date pick,
    * for example by closing the window.
    */
   int state = -1;
   
   int x,y;
   
   JPanel cln_panel = new JPanel();
   DFCalendar calendar;
   BorderLayout borderLayout1 = new BorderLayout(10, 15);
   /**
    * res is loaded by the static block, which runs before any instance field initializer, so
    * getString here already has a bundle.
    */
   JButton cancel = new JButton(res.getString("Cancel"));
   JButton ok = new JButton(res.getString("OK"));
   boolean location_set = false;
   
   JFrame parent;
   DFButtonsPanel btn_panel = new DFButtonsPanel();

   static {
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.dfl.ui.lang.DFJavaBeansRes", locale);
	}
   
   public DFCalendarChooser(JFrame f, String title) {
	  super(f, title, true);
	  parent = f;
	  calendar = new DFCalendar(this);
	  setResizable(false);
	  try {
	 	jbInit();
	 	pack();
	  }
	  catch(Exception ex) {
	 	ex.printStackTrace();
	  }
   } 

   private void jbInit() throws Exception {
	  getContentPane().setLayout(borderLayout1);
	  cancel.addActionListener(new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent ev) {
			state = DFCalendarChooser.CANCEL_OPTION;
			setVisible(false);
		}}
	);
	  ok.addActionListener(new ActionListener() {
	
		@Override
		public void actionPerformed(ActionEvent ev) {
			onApprove();
		}}
	);
	  FlowLayout lay = new FlowLayout(FlowLayout.RIGHT,5,10);
	 
	  // The button panel uses absolute positions; Cancel starts at 101, which is OK's 8 plus its
	  // width 85 plus an 8 pixel gap.
	  btn_panel.setLayout(null);
	  ok.setBounds(8,9,85,24);
	  cancel.setBounds(101,9,85,24);
	  
	  btn_panel.add(ok);
	  btn_panel.add(cancel);
	  
	  cln_panel.setLayout(new BorderLayout());
	  cln_panel.add(calendar,BorderLayout.CENTER);
	  cln_panel.setBorder(new EmptyBorder(TOP_INSETS,LEFT_INSETS,BOTTOM_INSETS,RIGHT_INSETS));
	  
	  getContentPane().add(cln_panel,BorderLayout.CENTER);
	  getContentPane().add(btn_panel, BorderLayout.SOUTH);
	  
	  addWindowListener(new WindowAdapter(){
		public void windowActivated(WindowEvent ev) {
			// Each time the window is activated, keyboard focus goes to Cancel, so a stray Enter
			// does not approve a date.
			cancel.requestFocusInWindow();	
		}
       });
   }
   
   private void onApprove() {
	   state = DFCalendarChooser.APPROVE_OPTION;
	   setVisible(false);
   }
   
   public void dateChoosed() {
	   onApprove();
   }

   public void setCustomLocation(int x, int y) {
    	 this.x = x;
    	 this.y = y;
    	 location_set = true;
   }
   
   public int showChooser() {
	 if (!location_set) {
	    // The size is the calendar area plus the border insets, 185+7+7 = 199 by 285+5+0 = 290;
	    // with a parent at x=100 that is 800 wide, x = 100 + (800-199)/2 = 400 after integer
	    // division.
	    int w = WIDTH + LEFT_INSETS + RIGHT_INSETS;
		int h = HEIGHT + TOP_INSETS + BOTTOM_INSETS;
		x = parent.getX() + (parent.getWidth() - w)/2;
		y = parent.getY() + (parent.getHeight() - h)/2;
		this.setBounds(x,y, w, h);
	} else {
		int w = WIDTH + LEFT_INSETS + RIGHT_INSETS;
		int h = HEIGHT + TOP_INSETS + BOTTOM_INSETS;
		this.setBounds(x,y, w, h);
	}
	  // The custom location is cleared, so it applies to a single showing and the next call
	  // centres again unless it is set anew.
	  location_set = false;
	  state = -1;
	  calendar.deselectAllDays();
	  // Blocks until one of the handlers hides the dialog, so the value returned is the state
	  // those handlers set.
	  this.setVisible(true);
	  return state;
   }
   
   public Calendar getSelectedDate() {
	   return calendar.getCalendar();
   }
   
}
