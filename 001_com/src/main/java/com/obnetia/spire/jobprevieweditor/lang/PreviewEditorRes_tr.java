/*
 * Supplies Turkish display text for the job preview editor as a fixed table of key and value
 * pairs, each key paired with its translated string. The table lives in one static array built
 * when the class loads, and getContents hands that array to the SpireResourceBundle machinery,
 * which performs the lookups. The keys cover colour separations, zoom and view tools, job naming,
 * saving and merging dialogs, sheet layout labels and page navigation.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The class adds only the table and its accessor, so all lookup behaviour comes from
 * SpireResourceBundle.
 */
public class PreviewEditorRes_tr extends SpireResourceBundle{
  /**
   * The array is built as a String[][] but typed Object[][], so storing any non-String into it
   * later fails with ArrayStoreException. Several values keep placeholder tokens such as %0!s! and
   * %1% unchanged, and whatever reads them must fill those tokens. Some values end in a colon and
   * space or in a trailing space, and text appended after them relies on that spacing. The
   * trailing comma after the last row is legal Java and adds no empty row.
   */
  private static final Object[][] contents = new String[][] {

    {
      "Cyan", "Cam göbeği"
    }

    ,

    {
      "Magenta", "Macenta"
    }

    ,

    {
      "Yellow", "Sarı"
    }

    ,

    {
      "Black", "Siyah"
    }

    ,

    {
      "Refresh", "Yenile"
    }

    ,

    {
      "Actual_size", "Bire Bir Yakınlaştırma"
    }

    ,

    {
      "Fit_to_page", "Ekrana Sığdır"
    }

    ,

    {
      "Zoom_in", "Yakınlaştır"
    }

    ,

    {
      "Zoom_out", "Uzaklaştır"
    }

    ,

    {
      "Hand", "Çevrinme"
    }

    ,

    {
      "Pipette", "Renk Yoğunluğu"
    }

    ,

    {
      "Rotate", "Görünümü Döndür"
    }

    ,

    {
      "Cmyk", "Ayırmayı Göster/Gizle"
    }

    ,

    {
      "M1", "M"
    }

    ,

    {
      "Cancel", "İptal"
    }

    ,

    {
      "OK", "Tamam"
    }

    ,

    {
      "Name", "Adı"
    }

    ,

    {
      "Pages", "Sayfa"
    }

    ,

    {
      "Size", "Boyut"
    }

    ,

    {
      "RTP_Jobs", "RTP İşleri"
    }

    ,

    {
      "Do_you_want_to", "Mevcut %0!s! işini değiştirmek istiyor musunuz?"
    }

    ,

    {
      "Are_you_sure_you_want", "Değişiklikleri kaydetmeden çıkmak istediğinizden emin misiniz?"
    }

    ,

    {
      "Save_As_", "Farklı Kaydet..."
    }

    ,

    {
      "Close", "Kapat"
    }

    ,

    {
      "Booklet", "Kitapçık"
    }

    ,

    {
      "Thumbnails", "Küçük resimler"
    }

    ,

    {
      "Imposed_Sheets", "Bindirilmiş Yapraklar"
    }

    ,

    {
      "Merge_Jobs", "İşleri birleştir"
    }

    ,

    {
      "Select_Job", "İşi Seç"
    }

    ,

    {
      "Delete", "Sil"
    }

    ,

    {
      "Close_Job", "İşi Kapat"
    }

    ,

    {
      "Loading_image_", "Resim yükleniyor ..."
    }

    ,

    {
      "Saving_job_0_s_", "%0!s! işi kaydediliyor ..."
    }

    ,

    {
      "Abort", "Durdur"
    }

    ,

    {
      "Save_job_as_", "İşi farklı kaydet:"
    }

    ,

    {
      "Invalid_file_name_", "Geçersiz dosya adı"
    }

    ,

    {
      "Job_cannot_contain_", "Bir iş adı aşağıdaki karakterlerden hiçbirini içeremez."
    }

    ,

    {
      "Sheet_size_", "Yaprak boyutu: "
    }

    ,

    {
      "Trim_size_", "Kırpma boyutu: "
    }

    ,

    {
      "Margins_", "Kenarlar: "
    }

    ,

    {
      "Gutters_", "Cilt payı: "
    }

    ,

    {
      "Spine_trim_size_", "Sırt kırpma boyutu: "
    }

    ,

    {
      "Step_Repeat", "Adım ve Yinele "
    }

    ,

    {
      "Saddle_Stitch", "Katlama Yerinden Zımba "
    }

    ,

    {
      "Perfect_Bound", "Kitap Cildi "
    }

    ,

    {
      "Cut_Stack", "Kes ve Yığınla "
    }

    ,

    {
      "Sheet_Info", "Yaprak Bilgisi"
    }

    ,

    {
      "Sheet_Info", "Yaprak Bilgisi"
    }

    ,

    {
      "Booklet_", "Kitapçık "
    }

    ,

    {
      "Page_", "Sayfa "
    }

    ,

    {
      "Sheet_", "Yaprak "
    }

    ,

    {
      "first_page", "ilk sayfa"
    }

    ,

    {
      "next_page", "sonraki sayfa"
    }

    ,

    {
      "previous_page", "önceki sayfa"
    }

    ,

    {
      "last_page", "son sayfa"
    }

    ,

    {
      "Job_Preview_Editor_Title", "İş Önizleme ve Düzenleyici - "
    }

    ,

    {
      "Job_Preview_Title", "İş Önizleme - "
    }

    ,

    {
      "Before_view", "Önceki görünüm"
    }

    ,

    {
      "Before", "Önce"
    }

    ,

    {
      "After_view", "Sonraki görünüm"
    }

    ,

    {
      "After", "Sonra"
    }

    ,

    {
      "Before_After_view", "Önce/Sonra görünümü"
    }

    ,

    {
      "No_Imposition_is_selected", "Seçili Bindirme yok"
    }

    ,

    {
      "Loading_image", "Resim yükleniyor ..."
    }

    ,

    {
      "Saving_job", "%1% işi kaydediliyor ..."
    }

    ,

    {
      "Merge", "Birleştir"
    }

    ,

    {
      "Merge_all", "Tümünü Birleştir"
    }

    ,

    {
      "Merge_job", "İşi Birleştir..."
    }

    ,

    {
      "Remove", "Kaldır"
    }

    ,

    {/* Confirmation title */
      "Confirmation", "Onay"
    }

    ,
      {/* Error message when retrieving the preview data fails */
      "retrieving_preview_failed", "Önizleme verileri alınamadı."
    }

    ,
  };
  /**
   * Returns the resources of this.
   *
   * @return the resources of this
   */
  public Object[][] getContents() {
    // Returns the shared array itself rather than a copy, so a caller that writes into it changes
    // the text seen by every later lookup in this process.
    return contents;
  }
}
