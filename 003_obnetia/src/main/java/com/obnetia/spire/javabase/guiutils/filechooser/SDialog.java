package com.obnetia.spire.javabase.guiutils.filechooser;

import java.awt.Frame;
import java.awt.HeadlessException;

import javax.swing.JDialog;

/**
 * Dialog that ignores dispose(); it is closed only through disposeDialog().
 */
public class SDialog extends JDialog{

  public SDialog(Frame frame,
                 String string,
                 boolean b) throws HeadlessException {
    super(frame,
          string,
          b);

  }

  /**
   * Left empty on purpose so callers closing through dispose() keep the dialog alive for reuse.
   */
  public void dispose(){

  }

  /**
   * The only path that really releases the dialog.
   */
  public void disposeDialog(){
    super.dispose();
  }

}
