/*
 * Supplies the Turkish texts for the tray alignment screens as {key, text} rows under the same 21
 * keys as the Russian and Swedish bundles. Unlike those two, the class name carries only a
 * language suffix. getContents passes the single static table to the SpireResourceBundle base.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * All texts live in the static contents field, so every instance shares one table.
 */
public class TrayAlignmentRes_tr extends SpireResourceBundle
{
  
  /**
   * Created as String[][], so the Object[][] field accepts only String values at run time. Long
   * instruction texts are built from concatenated pieces with embedded \n breaks, and StepIP_2 and
   * StepRI_2 each hold both step 2 and step 3.
   */
  static final Object[][] contents = new String[][] {
    { "BP_Back", "< Geri" },
    { "BP_Next", "İleri >" },
    { "BP_Cancel", "İptal" },
    { "BP_Finish", "Son" },
    { "BP_Save", "Kaydet" },
    { "BP_Print", "Yazdır" },
    { "TA_Tray", "Tepsi:" },
    { "TA_Paper_Size", "Kağıt Boyutu:" },
    { "TA_Print_Method", "Yazdırma Yöntemi:" },
    { "TA_Page_Orientation", "Sayfa Yönü:" },
    { "IP_Label_IP", "Hizalamayı Yüzü Yukarı veya Yüzü Aşağı tarafa göre ayarlayabilirsiniz. \n" +
               	     " Yüzü Yukarı tarafa göre hizalamak için: \n" },
    { "StepIP_1",    "1. Yukarı Bakan taraf size doğru iken, yaprağı ışığa doğru tutun.\n" +
               	     "     Yaprağı burada gösterilen Yüzü Yukarı çizimindeki gibi yerleştirin\n" },
    { "StepIP_2",    "2. İşaretli birimleri kullanarak, Yüzyukarı taraftaki Arka çizgi ile\n" +
               	     "     Yüzaşağı tarafta görünen Arka çizgi arasındaki mesafeyi \n" +
               	     "     Tahmin edin. Aynı işlemi Ön çizgi için yapın.\n" +
               	     "3. Yukarı Bakan çizimi altında tahminlerinizi\n" +
               	     "     Arka ve Şerit kutularına girin." },
    { "IP_Label_RI", "Görüntüyü Yüzyukarı veya Yüzaşağı tarafın görünümüne uygun\n" +
               	     "olarak döndürebilirsiniz. Görüntüyü Yüzü Yukarı tarafa göre döndürmek için: \n" },
    { "StepRI_1",    "1. Yaprağı Yüzü Yukarı tarafı size bakacak şekilde yatırın.\n" +
               	     "     Yaprağı burada gösterilen Yüzü Yukarı çizimindeki gibi yerleştirin\n" },
    { "StepRI_2",    "2. İşaretli açının üzerine bir iletki yerleştirin. Yüzyukarı tarafın açısı ve Yüzaşağı tarafın\n" +
               	     "     Açıcı arasındaki farklılığı  \n" +
               	     "     ölçün. \n" +
               	     "3. Yüzyukarı çizimin altına ölçülerinizi yazın:\n" +
               	     "     Görüntüyü saat yönünde döndürmek için pozitif, saatin ters yönünde\n" +
               	     "     döndürmek için negatif bir değer girin." },
    { "IP_Lead",     "Giriş:" },
    { "IP_Rear",     "Arka:" },
    { "TrayAlignment", "Tepsi Hizalama" },
    { "ImagePosition", "Resim Konumu" },
    { "RotateImage", "Resmi Döndür" }
    };
  
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so any write by a caller alters the
    // Turkish texts for every later lookup.
    return contents;
  }
}
