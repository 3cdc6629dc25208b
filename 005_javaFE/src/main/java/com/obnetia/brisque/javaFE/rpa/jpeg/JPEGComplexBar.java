package com.obnetia.brisque.javaFE.rpa.jpeg;

import com.obnetia.brisque.javaFE.rpa.PreviewComplexBar;
import com.obnetia.brisque.javaFE.rpa.PreviewPlugIn;

import java.awt.FlowLayout;

/**
 * This is a special ComplexBar implementation for JPEG Preview.
 * 
 */
public class JPEGComplexBar extends PreviewComplexBar {

  /**
   * Ctor.
   * @param pPlg the preview plugin.
   */
  JPEGComplexBar(PreviewPlugIn pPlg) {
    super(pPlg);
  }

  /**
   * Lays out the bar; buttons are only added for multi-page job files.
   */
  protected void jbInit() {
    FlowLayout flo = new FlowLayout(FlowLayout.LEFT);
    flo.setVgap(0);
    flo.setHgap(0);
    setLayout(flo);

    // Both conditions must hold: non-job input, or a job with a single page, gets an empty bar
    // with only the left-aligned, gapless layout.
    if ((plg.getInputFile().endsWith(".job")) && (plg.getPagesAmount() > 1)) {
      //add zoom/tab buttons
      addButtons();
    }
  }

}//JPEGComplexBar
