/*
 * Standalone test window for the spot test tab. It builds a BCenter from a fixed string and fills
 * eight SpotInfo samples that mix CMYK-only, LAB-only and combined spots. These go to a
 * SpotTestTab with the list name "NewList", and the frame is then packed and shown. main registers
 * two UI class names with UIManager before building the window.
 */
package com.obnetia.brisque.javaFE.resources.SpotTest_Dlg;

import com.obnetia.brisque.javaFE.appclient.BCenter;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class SpotTest_Dlg extends JFrame {

  private SpotTestTab panelSpotTest = null;

  public SpotTest_Dlg() {

    super();

    try {

      BCenter con = new BCenter("spot-test.example");

      // Every slot is filled below; the whole array is handed to SpotTestTab.
      SpotInfo[] arr = new SpotInfo[8];

      arr[0] = new SpotInfo();
      arr[0].setSpotName("PANTONE 100 CVC");
      arr[0].setMask(0x02);

      double[] valCMYK_0 =
        {
          4.00, 50.00, 25.00, 3.00};
      arr[0].setCmykVal(valCMYK_0);

      arr[1] = new SpotInfo();
      arr[1].setSpotName(new String("PANTONE 200 CVC"));
      arr[1].setMask(0x02);

      double[] valCMYK_1 =
        {
          70.00, 50.00, 0.00, 0.00};
      arr[1].setCmykVal(valCMYK_1);

      arr[2] = new SpotInfo();
      arr[2].setSpotName(new String("PANTONE 252 CVC"));
      arr[2].setMask(0x02);

      double[] valCMYK_2 =
        {
          35.60, 44.44, 25.00, 0.00};
      arr[2].setCmykVal(valCMYK_2);

      arr[3] = new SpotInfo();
      arr[3].setSpotName(new String("PANTONE 350 CVC"));
      arr[3].setMask(0x02);

      double[] valCMYK_3 =
        {
          0.00, 60.00, 10.00, 0.00};
      arr[3].setCmykVal(valCMYK_3);

      arr[4] = new SpotInfo();
      arr[4].setSpotName(new String("New Spot"));
      arr[4].setMask(0x02);

      double[] valCMYK_4 =
        {
          0.00, 0.00, 10.00, 0.00};
      arr[4].setCmykVal(valCMYK_4);

      arr[5] = new SpotInfo();
      arr[5].setSpotName(new String("cmyklab"));
      arr[5].setMask(0x03);

      double[] valCMYK_5 =
        {
          10.00, 10.00, 10.00, 10.00};
      arr[5].setCmykVal(valCMYK_5);

      double[] LAB_5 =
        {
          20.00, 0.00, -10.00};
      arr[5].setLABVal(LAB_5);

      arr[6] = new SpotInfo();
      arr[6].setSpotName(new String("lab"));
      arr[6].setMask(0x01);

      // This spot carries LAB values only, so its CMYK array is set to null explicitly.
      arr[6].setCmykVal(null);

      double[] valLAB_6 =
        {
          10.00, -10.00, 0.00};
      arr[6].setLABVal(valLAB_6);

      arr[7] = new SpotInfo();
      arr[7].setSpotName(new String("cmykonly"));
      arr[7].setMask(0x02);

      double[] valCMYK_7 =
        {
          90.00, 100.00, 100.00, 0.00};
      arr[7].setCmykVal(valCMYK_7);

      panelSpotTest = new SpotTestTab(con, "NewList", arr, null);

      getContentPane().add(panelSpotTest);
      // pack sizes the frame to the panel's preferred size before it is shown.
      pack();
      setVisible(true);

    }

    catch (Exception e) {
      // Any failure while building is only printed, so the frame may never be shown.
      e.printStackTrace();
    }
  }

  public static void main(String[] args) {

    // Registered before new SpotTest_Dlg() so the entries are present while the window's
    // components are built.
    UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");

    UIManager.put("BrisqueFileChooserUI",
                  "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");

    new SpotTest_Dlg();

  }

}
