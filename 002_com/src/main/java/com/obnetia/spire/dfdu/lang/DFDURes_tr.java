/*
 * Supplies the Turkish text for a wizard that reads a printer's firmware data, lets the user pick
 * and analyze an upgrade file, and then upgrades the printer. Each entry pairs a lookup key with
 * its display string. The keys cover the wizard's step titles, its buttons, its per-page
 * instructions, its error messages and the final completion page. The standard ListResourceBundle
 * machinery reads this table through getContents and answers key lookups from it.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the Turkish locale because its name adds the "_tr"
 * suffix to the base name, so renaming the class or moving its package stops it from being found.
 * A key that is absent here is looked up in the parent bundle, and if no bundle has it a
 * MissingResourceException is thrown.
 */
public class DFDURes_tr extends ListResourceBundle
{
	/**
	 * The array's runtime type is String[][], so storing a non-String value in it would throw
	 * ArrayStoreException even though the declared type is Object[][]. Keys should stay unique,
	 * because when ListResourceBundle loads the pairs into its map a repeated key keeps only the
	 * later value. Several messages are split across two keys, such as W6_ with W61_, SPD2_ with
	 * SPD21_, AD_21_ with AD_211_, and F2_ with F21_, and the first half of each stops
	 * mid-sentence, so both halves must be kept and edited together. Trailing spaces in AD_21_ and
	 * AD_22_ and the leading space in AD_211_ are part of that joined text. The "####" and "ZZZ"
	 * markers are plain literal text, since this class does no formatting.
	 */
	static final Object[][] contents = new String[][]
	{
		{ "DeviceFirmwareDownload_", "Ürün Yazılımı Yükseltme Yardımcı Programı" },

		{ "Welcome_", "Hoş geldiniz" },

		{ "ShowPrinterData_", "Yazıcı Verilerini Göster" },
		{ "SelectUpgradeFile_", "Yükseltme Dosyasını Seç" },
		{ "AnalyzeData_", "Verileri İncele" },
		{ "UpgradePrinter_", "Yazıcıyı Yükselt" },
		{ "Finish_", "Son" },

		{ "BackButton", "< Geri" },
		{ "NextButton", "İleri >" },
		{ "UpgradeButton", "Yükselt >" },
		{ "FinishButton", "Son" },
		{ "OK", "Tamam" },
		{ "Cancel", "İptal" },

		{ "W1_", "Cihaz Ürün Yazılımı Yükseltme yardımcı programına hoş geldiniz." },
		{ "W11_", "Bu yardımcı programı aşağıdakileri yapmak için kullanın:" },
		{ "W2_", "Yazıcının ürün yazılımı verilerini görüntülemek" },
		{ "W3_", "Yeni ürün yazılımı yükseltme dosyasını yazıcıya aktarmak" },
		{ "W4_", "Şimdiki ve yeni ürün yazılımı bilgilerini karşılaştırmak" },
		{ "W5_", "Yazıcının ürün yazılımını yükseltmek" },
		{ "W6_", "Yükseltme işlemine devam etmeden önce lütfen Renk Sunucusu" },
		{ "W61_", "uygulamasının kapalı olduğundan emin olun." },
		{ "W7_", "İşlemi başlatmak için İleri'yi tıklatın." },

		{ "SPD1_", "Yazıcının geçerli ürün yazılımı bilgileri:" },
		{ "SPD2_", "Ürün yazılımı yükseltmesine devam etmek istiyorsanız \"İleri\"," },
		{ "SPD21_", "durdurmak istiyorsanız \"İptal\" seçeneğini tıklatın." },
		{ "SPD_E1_", "Kopyalayıcı Denetleyici yanıt vermedi. İndirme denemesi zorlansın mı?" },

		{ "SUF1_", "Yazıcıya yüklenecek ürün yazılım dosyasını seçin:" },
		{ "SUF2_", "Gözat..." },

		{ "AD1_", "Ürün yazılım dosyası incelenirken lütfen bekleyin:" },
		{ "AD2_", "İncelenen dosya:" },
		{ "AD1_E1_", "Geçersiz ürün yazılımı yükseltme dosyası. Yalnızca Cihaz Sağlayıcısı tarafından verilen dosyayı kullanın." },
		{ "AD1_E2_", "Genel hata. Ürün yazılım yükseltme dosyası okunamıyor. Dosyanın erişim izinlerini denetleyin ve yeniden deneyin." },
		{ "AD_21_", "Yükseltme dosyası ve yazıcıda şu anda bulunan " },
		{ "AD_211_", " ürün yazılımı bilgileri arasında karşılaştırma yap: " },
		{ "AD_22_", "Yazıcının ürün yazılımı yükseltmek için \"Yükselt\", " },
		{ "AD_221_", "durdurmak için \"İptal\" seçeneğini tıklatın." },

		{ "UP1_", "Yazıcının ürün yazılımı yüklenirken lütfen bekleyin:" },

		{ "UP_E1_", "İndirme Başarısız. Kod 70101. İndirme modu yasaklandığı için indirme tamamlanamadı. Servisi arayın." },
		{ "UP_E2_", "İndirme Başarısız. Kod 70102. No uyuşmazlığı nedeniyle için indirme tamamlanamadı. İndirme dosyasını denetleyip yeniden deneyin." },
		{ "UP_E3_", "İndirme Başarısız. Kod 70103. Kopyalayıcı Denetleyici meşgul olduğu için indirme tamamlanamadı. Daha sonra yeniden deneyin." },
		{ "UP_E4_", "İndirme Başarısız. Kod ####. \"ZZZ\" check sum hatası nedeniyle indirme tamamlanamadı. İndirme dosyasını denetleyip yeniden deneyin. Sistem Gücünü Kapatıp Açın ve yeniden deneyin." },
		{ "UP_E5_", "İndirme Başarısız. Kod 71106. No uyuşmazlığı nedeniyle için indirme tamamlanamadı. İndirilmiş dosyayı denetleyin, Sistem Gücünü Kapatıp Açın ve yeniden deneyin." },
		{ "UP_E6_", "İndirme Başarısız. Kod ####. \"ZZZ\" ROM yazma hatası nedeniyle indirme tamamlanamadı. Sistem Gücünü Kapatıp Açın ve yeniden deneyin." },
		{ "UP_E7_", "İndirme Başarısız. Kod 70108. Hata oluştuğu için indirme tamamlanamadı. Sistem Gücünü Kapatıp Açın ve yeniden deneyin." },
		{ "UP_E8_", "İndirme Başarısız. Kod ####. \"ZZZ\" hatası oluştuğu için indirme tamamlanamadı. Sistem Gücünü Kapatıp Açın ve yeniden deneyin." },
		{ "UP_E9_", "Bilinmeyen Hata. Kod ####. Servisi arayın." },

		{ "DFDU_E1_", "Bu bir Ürün Yazılımı Yardımcı Programı hatasıdır." },
		{ "DFDU_E2_", "Yazıcı ürün yazılımı bilgilerine erişilemiyor.\n Yazıcının hazır olduğundan ve iletişim kablosunun doğru bağlandığından emin olun." },
		{ "DFDU_E3_", "Dosya geçersiz olabilir veya dosya üstbilgisinde eksik bilgiler olabilir.\n Dosyanın geçerli olduğunu doğrulayıp yeniden deneyin." },
		{ "DFDU_E4_", "Dosya okunamıyor. Dosyanın geçerli olduğuna bakıp yeniden deneyin." },
		{ "DFDU_E5_", "Bir işletim sistemi hatası bulundu." },
		{ "DFDU_E6_", "Bir iletişim hatası var.\n Yazıcının hazır olduğunu ve iletişim kablosunun doğru bağlandığından emin olun." },
		{ "DFDU_E7_", "Şu anda ağ hizmeti yok." },
		{ "DFDU_E8_", "Windows Yuva Uygulaması'nın bu sürümü desteklenmiyor." },
		{ "DFDU_E9_", "İşlem çalışamıyor.\n Şu anda başka bir Windows Yuva Uygulaması işlemi çalışıyor." },
		{ "DFDU_E10_", "İşlem çalışamıyor.\n Windows Yuva Uygulaması en fazla sayıda işlemi çalıştırıyor." },
		{ "DFDU_E11_", "Geçersiz bir adres nedeniyle bir Windows Yuva Uygulaması hatası oluştu." },

		{ "X0_", "\"\"" },
		{ "X1_", "Kopyalayıcı Denetleyici" },
		{ "X2_", "IOT" },
		{ "X3_", "Son İşlemci" },
		{ "X4_", "Tarayıcı" },
		{ "X5_", "DADF" },
		{ "X6_", "FAKS" },

		{ "F1_", "Ürün yazılımı yükseltmesi başarıyla tamamlandı." },
		{ "F2_", "Sihirbazı kapatmak için \"Son\" düğmesini tıklatın. Daha sonra bir s\u00fdnama sayfas\u00fd yazd\u00fdr\u00fdlacakt\u00fdr " },
		{ "F21_", "Spire uygulaması başlatılır." },
		{ "F3_", "Bir dahaki sefere sınama sayfası yazdırmadan bu sihirbazı kapatmak için \"İptal\" düğmesini tıklatın " },
		{ "F31_", "Spire uygulaması başlatılır." }
	};

	/**
	 * ListResourceBundle calls this lazily, the first time a key is looked up, and builds its
	 * lookup map from the pairs returned.
	 */
	@Override
	public Object[][] getContents()
	{
		// The shared static array is returned directly rather than rebuilt, so every call sees the
		// same rows.
		return contents;
	}
}
