/*
 * Standalone frame for trying the spot test tab by hand. main registers two UI class names with
 * UIManager and opens the frame. Its constructor connects to a host, builds eight sample spots and
 * shows them in a SpotTestTab under the list name NewList.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotTable_test;

import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.SpotInfo;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class SpotTest_Dlg extends JFrame{

    private SpotTestTab panelSpotTest = null;


    public SpotTest_Dlg() {
            try
            {
                 BCenter con = new BCenter("spot-server.example");
                // The samples differ in which values are set: mask 2 entries carry only CMYK, the
                // mask 3 entry carries both CMYK and LAB, and the mask 1 entry carries only LAB,
                // with CMYK null.
                SpotInfo []arr = new SpotInfo[8];
                arr[0] = new SpotInfo();
                arr[0].setSpotName("PANTONE 100 CVC");
                arr[0].setMask(2);
                arr[0].setCmykVal(new double[]{4.0, 50.0, 25.0, 3.0});

                arr[1] = new SpotInfo();
                arr[1].setSpotName(new String("PANTONE 200 CVC"));
                arr[1].setMask(2);
                arr[1].setCmykVal(new double[]{70.0, 50.0, 0.0, 0.0});

                arr[2] = new SpotInfo();
                arr[2].setSpotName(new String("PANTONE 252 CVC"));
                arr[2].setMask(2);
                arr[2].setCmykVal(new double[]{35.6, 44.44, 25.0, 0.0});

                arr[3] = new SpotInfo();
                arr[3].setSpotName(new String("PANTONE 350 CVC"));
                arr[3].setMask(2);
                arr[3].setCmykVal(new double[]{0.0, 60.0, 10.0, 0.0});

                arr[4] = new SpotInfo();
                arr[4].setSpotName(new String("New Spot"));
                arr[4].setMask(2);
                arr[4].setCmykVal(new double[]{0.0, 0.0, 10.0, 0.0});

                arr[5] = new SpotInfo();
                arr[5].setSpotName(new String("cmyklab"));
                arr[5].setMask(3);
                arr[5].setCmykVal(new double[]{10.0, 10.0, 10.0, 10.0});
                arr[5].setLABVal(new double[]{20.0, 0.0, -10.0});

                arr[6] = new SpotInfo();
                arr[6].setSpotName(new String("lab"));
                arr[6].setMask(1);
                arr[6].setCmykVal(null);
                arr[6].setLABVal(new double[]{10.0, -10.0, 0.0});

                arr[7] = new SpotInfo();
                arr[7].setSpotName(new String("cmykonly"));
                arr[7].setMask(2);
                arr[7].setCmykVal(new double[]{90.0, 100.0, 100.0, 0.0});

                panelSpotTest = new SpotTestTab(con, "NewList", arr, null);

                 getContentPane().add(panelSpotTest);
                 // pack sizes the frame to the tab's preferred size before it is shown.
                 pack();
                 setVisible(true);

            }
            catch (Exception e) {
                // A failure before setVisible is printed and leaves the frame unshown.
                e.printStackTrace();
            }
    }

    public  static void main(String[] args) {

        // These are registered before the frame is built, so components created in it that look up
        // these keys find the custom UI classes.
        UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
        UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");

        new SpotTest_Dlg();
    }



}
