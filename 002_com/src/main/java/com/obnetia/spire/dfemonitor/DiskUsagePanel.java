/*
 * Displays used, free and total space for a user disk and a printer disk side by side, each with a
 * gauge image chosen from the used percentage. The constructor places components at fixed pixel
 * positions. It then creates a DFEEngine with this panel as its IDiskUsageUpdate and reads the two
 * totals from the engine once. Later updates arrive through diskUsageStatusChanged, which rewrites
 * the used and free values and the gauge for each disk whose total is above zero. The totals
 * themselves are not refreshed.
 */
package com.obnetia.spire.dfemonitor;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SVerticalSeparator;

import java.awt.Color;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DiskUsagePanel extends JPanel implements IDiskUsageUpdate {
  private static ResourceBundle res;

  SLabel sLabel1 = new SLabel();
  SHorizontalSeparator sHorizontalSeparator1 = new SHorizontalSeparator();
  SVerticalSeparator sVerticalSeparator1 = new SVerticalSeparator();
  SLabel sLabel2 = new SLabel();
  SHorizontalSeparator sHorizontalSeparator2 = new SHorizontalSeparator();
  SHorizontalSeparator sHorizontalSeparator3 = new SHorizontalSeparator();
  SHorizontalSeparator sHorizontalSeparator4 = new SHorizontalSeparator();
  SLabel sLabel3 = new SLabel();
  SLabel sLabel4 = new SLabel();
  SLabel sLabel5 = new SLabel();
  SLabel sLabel6 = new SLabel();
  SLabel sLabel7 = new SLabel();
  SLabel sLabel8 = new SLabel();
  SLabel sLabel9 = new SLabel();
  SLabel sLabel10 = new SLabel();
  SLabel sLabel11 = new SLabel();
  SLabel sLabel12 = new SLabel();
  SLabel sLabel13 = new SLabel();
  SLabel sLabel14 = new SLabel();
  SLabel sLabel15 = new SLabel();
  SLabel sLabel16 = new SLabel();
  SLabel sLabel17 = new SLabel();
  SLabel sLabel18 = new SLabel();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  SLabel sLabel19 = new SLabel();
  SLabel sLabel20 = new SLabel();
  static {
    Locale locale = Locale.getDefault();
    res =
        ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes",
                                 locale);
  }

  /**
   * Folder of the gauge images, named by percentage, such as 0.gif, 10.gif or 45.gif.
   */
  private static String ICONS_PATH = "/Images/DFEMonitor/";
  private Logger m_Logger = null;

  private DFEEngine m_engine;

  /**
   * initTotalSize must come after the engine is created because it reads the totals from m_engine.
   */
  public DiskUsagePanel() {
    jbInit();
    m_engine = new DFEEngine(this);
    initTotalSize();

  }


  /**
   * A disk whose total is zero or less keeps its previous text and gauge. Labels 14, 15, 17, 18
   * and 20 in the right column belong to the printer disk; labels 8, 9, 11, 12 and 19 in the left
   * column belong to the user disk.
   */
  public void diskUsageStatusChanged(DiskUsageUpdate diskUsage) {
    if (diskUsage.getPrinterDiskTotalSpace() > 0 ) {
      sLabel14.setText("" + diskUsage.getPrinterDiskUsedSize() + " GB");
      sLabel15.setText("" + diskUsage.getPrinterDiskUsedSizeProcent() + "%");
      sLabel17.setText("" + diskUsage.getPrinterDiskFreeSize() + " GB");
      sLabel18.setText("" + diskUsage.getPrinterDiskFreeSizeProcent() + "%");
      sLabel20.setIcon(getDiskUsedIcon(diskUsage.getPrinterDiskUsedSizeProcent()));

    }
    if (diskUsage.getUserDiskTotalSpace() > 0 ) {
      sLabel8.setText("" + diskUsage.getUserDiskUsedSize() + " GB");
      sLabel9.setText("" + diskUsage.getUserDiskUsedSizeProcent() + "%");
      sLabel11.setText("" + diskUsage.getUserDiskFreeSize() + " GB");
      sLabel12.setText("" + diskUsage.getUserDiskFreeSizeProcent() + "%");
      sLabel19.setIcon(getDiskUsedIcon(diskUsage.getUserDiskUsedSizeProcent()));
    }
  }

  /**
   * The totals are written only here; a total of zero or less leaves its label empty.
   */
  private void initTotalSize() {
    if (m_engine.getUserDiskTotalSpace() > 0 )
      sLabel4.setText("" + m_engine.getUserDiskTotalSpace() + " GB");
    if (m_engine.getPrinterDiskTotalSpace() > 0 )
      sLabel6.setText("" + m_engine.getPrinterDiskTotalSpace() + " GB");
  }

  /**
   * With a null layout, every component has absolute bounds sized for the 463 by 312 dialog. The
   * user disk spans x 18 to 216 and the printer disk x 244 to 442, split by the vertical separator
   * at x 224. The rows are Used at y 47, Free at y 68, Total at y 98 and the gauge at y 132.
   */
  private void jbInit() {

    this.setBackground(DFEMonitorApplication.BASE_BACKGROUND);
    sLabel1.setText(res.getString("User_Disk"));
    sLabel1.setBounds(18, 23, 70, 15);
    this.setLayout(null);
    sHorizontalSeparator1.setBounds(90, 30, 125, 4);
    sVerticalSeparator1.setBounds(224, 20, 4, 207);
    sLabel2.setText(res.getString("Printer_Disk"));
    sLabel2.setBounds(244, 24, 70, 14);
    sHorizontalSeparator2.setBounds(316, 31, 125, 4);
    sHorizontalSeparator3.setBounds(18, 89, 198, 4);
    sHorizontalSeparator4.setBounds(244, 89, 198, 4);
    sLabel3.setText(res.getString("Total_"));
    sLabel3.setBounds(45, 98, 59, 16);
    sLabel4.setBounds(105, 98, 71, 15);
    sLabel5.setText(res.getString("Total_"));
    sLabel5.setBounds(271, 98, 50, 12);
    sLabel6.setBounds(334, 98, 72, 15);
    sLabel7.setText(res.getString("Used_"));
    sLabel7.setBounds(45, 47, 55, 15);
    sLabel8.setBounds(105, 47, 44, 14);
    sLabel9.setBounds(179, 47, 35, 16);
    sLabel10.setText(res.getString("Free_"));
    sLabel10.setBounds(45, 68, 55, 14);
    sLabel11.setBounds(105, 68, 45, 14);
    sLabel12.setBounds(179, 68, 37, 15);
    sLabel13.setText(res.getString("Used_"));
    sLabel13.setBounds(271, 47, 55, 15);
    sLabel14.setBounds(334, 47, 53, 16);
    sLabel15.setBounds(413, 47, 31, 15);
    sLabel16.setText(res.getString("Free_"));
    sLabel16.setBounds(271, 69, 55, 11);
    sLabel17.setBounds(334, 69, 45, 12);
    sLabel18.setBounds(413, 69, 31, 15);
    jLabel1.setBackground(new Color(192, 192, 0));
    jLabel1.setAlignmentX( (float) 0.0);
    jLabel1.setText("    dsd");
    jLabel1.setBounds(226, 582, 29, 28);
    // Small uneditable fields act as colour keys: the (192,192,0) colour beside each Used row and
    // the (0,192,0) green beside each Free row.
    jTextField1.setBackground(new Color(192, 192, 0));
    jTextField1.setBounds(18, 47, 14, 14);
    jTextField1.setEditable(false);
    jTextField2.setBackground(new Color(0, 192, 0));
    jTextField2.setBounds(18, 68, 14, 14);
    jTextField2.setEditable(false);
    jTextField3.setBackground(new Color(192, 192, 0));
    jTextField3.setDisabledTextColor(Color.white);
    jTextField3.setText("");
    jTextField3.setEditable(false);
    jTextField3.setBounds(244, 47, 14, 14);
    jTextField4.setBackground(new Color(0, 192, 0));
    jTextField4.setBounds(244, 68, 14, 14);
    jTextField4.setEditable(false);
    sLabel19.setBounds(48, 132, 122, 85);
    sLabel20.setBounds(279, 132, 122, 85);

    ImageIcon icon1 = BAAUtils.loadImageIcon(ICONS_PATH + "0.gif");
    ImageIcon icon2 = BAAUtils.loadImageIcon(ICONS_PATH + "0.gif");
    sLabel19.setIcon(icon1);
    sLabel20.setIcon(icon2);

    this.add(sLabel1, null);
    this.add(sHorizontalSeparator1, null);
    this.add(sLabel2, null);
    this.add(sLabel8, null);
    this.add(sLabel9, null);
    this.add(sHorizontalSeparator3, null);
    this.add(sLabel11, null);
    this.add(sLabel12, null);
    this.add(sLabel7, null);
    this.add(sLabel10, null);
    this.add(sVerticalSeparator1, null);
    this.add(sHorizontalSeparator2, null);
    this.add(sHorizontalSeparator4, null);
    this.add(sLabel3, null);
    this.add(sLabel5, null);
    this.add(sLabel13, null);
    this.add(sLabel16, null);
    this.add(sLabel6, null);
    this.add(sLabel4, null);
    this.add(sLabel14, null);
    this.add(jLabel1, null);
    this.add(jTextField1, null);
    this.add(jTextField2, null);
    this.add(jTextField3, null);
    this.add(jTextField4, null);
    this.add(sLabel15, null);
    this.add(sLabel18, null);
    this.add(sLabel17, null);
    this.add(sLabel19, null);
    this.add(sLabel20, null);

    // Both gauges start at the 0 percent image until the first update arrives.
    sLabel19.setIcon(getDiskUsedIcon(0));
    sLabel20.setIcon(getDiskUsedIcon(0));
  }

  /**
   * Maps a used percentage to a gauge image: 0 gives 0.gif, 1 to 12 give 10.gif, and 97 or more
   * give 95.gif. Any other value from 13 to 96 has exactly two digits and is rounded by its last
   * digit below.
   */
  private ImageIcon getDiskUsedIcon(int proc){
    ImageIcon icon = null;
    if (proc == 0) {
      icon = BAAUtils.loadImageIcon(ICONS_PATH + "0.gif");
    }
    else if (proc > 0 && proc <= 12){
      icon = BAAUtils.loadImageIcon(ICONS_PATH + "10.gif");
    }
    else if (proc >= 97) {
      icon = BAAUtils.loadImageIcon(ICONS_PATH + "95.gif");
    }
    else if (proc == 100) {
      icon = BAAUtils.loadImageIcon(ICONS_PATH + "100.gif");
    }
    if (icon != null) return icon;


    // Round the percentage to the nearest multiple of 5 to pick the icon
    String procString = "" + proc;
    int firstDigit = Integer.parseInt(procString.substring(0,1));
    int lastDigit = Integer.parseInt(procString.substring(1));

    // A last digit of 0 to 2 rounds down, 3 to 7 becomes 5, and 8 or 9 carries into the tens. So
    // 42 gives 40.gif, 43 gives 45.gif and 88 gives 90.gif. The carry never reaches 100, since 98
    // and 99 are handled above.
    if (lastDigit < 3) lastDigit = 0;
    else if (lastDigit >= 3 && lastDigit <= 7) lastDigit = 5;
    else {
      lastDigit = 0;
      firstDigit++;
    }
    icon = BAAUtils.loadImageIcon(ICONS_PATH + firstDigit + lastDigit + ".gif");
    return icon;
  }
}
