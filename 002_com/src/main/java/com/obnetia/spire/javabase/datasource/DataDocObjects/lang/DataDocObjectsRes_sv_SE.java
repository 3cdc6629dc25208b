/*
 * Supplies the Swedish (Sweden) display text for one resource bundle family, by pairing each
 * lookup key with its Swedish label. The keys cover profiles, colors, paper sizes, screening,
 * trays, media types and finishers. Callers reach it through ResourceBundle.getBundle with the
 * DataDocObjectsRes base name and a Swedish locale, then call getString or getObject with a key.
 * ListResourceBundle asks getContents for the single static table and builds its key-to-text
 * lookup from it. Keys not found here are searched for in the parent bundles, following the
 * standard ResourceBundle fallback.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects.lang;

import java.util.ListResourceBundle;

/**
 * Swedish translation of Language sensitive data.
 * 
 */
public class DataDocObjectsRes_sv_SE extends ListResourceBundle
{

   /**
    * Each row is a two-element pair: the lookup key first and the Swedish text second. The array
    * is created as String[][] but typed Object[][], so by Java array covariance storing a
    * non-String into it would throw ArrayStoreException, and every value can be read with
    * getString. Matching is exact and case-sensitive, whitespace included: "A4" and "A4_SEF" are
    * separate entries, and a key written with a trailing space matches only a request with that
    * space. Dimension keys list both orientations, so "210.0*297.0" and "297.0*210.0" both give
    * "A4". A key listed more than once still yields a single lookup entry.
    */
   static final Object[][] contents = new String[][] {
      {
         "Calibration", "Kalibrering"
      },
      {
         "Colors", "Färger"
      },
      {
         "DestinationProfile", "Målprofil"
      },
      {
         "DFA_Profile", "DFA-profil"
      },
      {
         "Gradations", "Graderingar"
      },
      {
         "Imposition Templates", "Utskjutningsmallar"
      },
      {
         "PaperSet", "Pappersuppsättning"
      },
      {
         "PaperStock", "Papperstyp"
      },
      {
         "PaperSize", "Pappersformat"
      },
      {
         "RGBProfile", "RGB-profil"
      },
      {
         "Screening", "Rastrering"
      },
      {
         "CMYKEmulation", "CMYK-emulering"
      },
      {
         "TrimSize", "Trimstorlek"
      },
      {
         "Tray", "Fack"
      },
      {
         "Press", "Tryck"
      },
      {
         "CoatingList", "Bestrykning"
      },
      {
         "DrilledList", "Perforerat"
      },
      {
         "FinishList", "Ytbehandling"
      },
      {
         "GrainList", "Nej"
      },
      {
         "MediaTypeList", "Nej"
      },
      {
         "ModulusList", "Nej"
      },
      {
         "WeightList", "Nej"
      },
      {
         "XYDimensionList", "Nej"
      },
      {
         "Blue", "Blå"
      },
      {
         "Buff", "Mattgul"
      },
      {
         "Clear", "Klar"
      },
      {
         "Goldenrod", "Klargul"
      },
      {
         "Green", "Grön"
      },
      {
         "Pink", "Rosa"
      },
      {
         "Red", "Röd"
      },
      {
         "White", "Vit"
      },
      {
         "Yellow", "Gul"
      },
      {
         "DFA_Profile_1", "Profil 1"
      },
      {
         "DFA_Profile_2", "Profil 2"
      },
      {
         "DFA_Profile_3", "Profil 3"
      },
      {
         "DFA_Profile_4", "Profil 4"
      },
      {
         "DFA_Profile_5", "Profil 5"
      },
      {
         "HTH", "HTH"
      },
      {
         "HTT", "HTT"
      },
      {
         "North South", "Nord - syd"
      },
      {
         "SIM", "SIM"
      },
      {
         "SIM Rotated", "SIM roterad"
      },
      {
         "DUP", "DUP"
      },
      {
         "DUP Rotated", "DUP roterad"
      },
      {
         "DUP HTH", "DUP HTH"
      },
      {
         "DUP HTH Rotated", "DUP HTH roterad"
      },
      {
         "DUP HTT", "DUP HTT"
      },
      {
         "DUP HTT Rotated", "DUP HTT roterad"
      },
      {
         "Quatro", "Quarto"
      },
      {
         "Letter", "Letter"
      },
      {
         "SEF_Letter", "SEF Letter"
      },
      {
         "12.6x19.2", "12,6 x 19,2"
      },
      {
         "Legal_13", "Legal 13"
      },
      {
         "Legal", "Legal"
      },
      {
         "Tabloid", "Tabloid"
      },
      {
         "12x18", "12 x 18"
      },
      {
         "9x11_inch", "9x11 tum"
      },
      {
         "A3", "A3"
      },
      {
         "A4", "A4"
      },
      {
         "SEF_A4", "SEF A4"
      },
      {
         "B4(ISO)", "B4 (ISO)"
      },
      {
         "Custom", "Anpassad"
      },
      {
         "SRA3", "SRA3"
      },
      {
         "A5", "A5"
      },
      {
         "A6", "A6"
      },
      {
         "8x10", "8 x 10"
      },
      {
         "8x10_SEF", "8x10 SEF"
      },
      {
         "Letter_8.5X11", "Letter 8,5X11"
      },
      {
          "Letter_8.5X11_SEF", "Letter 8,5X11 SEF"
       },
               {
          "Legal_8.5X13_SEF", "Legal 8,5X13"
       },
      {
         "Legal_8.5X13", "Legal 8,5X13"
      },
      {
          "Legal_8.5X14_SEF", "Legal 8,5X14"
       },
      {
         "Legal_8.5X14", "Legal 8,5X14"
      },
      {
          "11x17_SEF", "11x17 SEF"
       },
      {
         "11x17", "11 x 17"
      },
                                 {
          "12x18_SEF", "12x18 SEF"
       },
                                 {
          "12X19_SEF", "12X19 SEF"
       },
      {
         "12X19", "12 x 19"
      },
                                 {
          "5.5x8.5_SEF", "5,5x8,5 SEF"
       },
                          {
          "5.5x8.5", "5,5x8,5"
       },
                          {
          "A3_SEF", "A3 SEF"
       },
                                 {
          "A4_SEF", "A4 SEF"
       },
                                 {
          "A5_SEF", "A5 SEF"
       },
                                 {
          "A6_SEF", "A6 SEF"
       },
                                 {
          "B4_SEF", "B4 SEF"
       },
                                 {
          "B4", "B4"
       },
                          {
          "B5_SEF", "B5 SEF"
       },
                                 {
          "B5", "B5"
       },
                          {
          "B6_SEF", "B6 SEF"
       },
                                 {
          "B6", "B6"
       },
                          {
          "Envelope_LEF", "Standardkuvert LEF"
       },
                          {
          "Envelope", "Standardkuvert"
       },
                          {
          "Postcard_SEF", "Officiellt brevkort SEF"
       },
                          {
          "Postcard", "Officiellt brevkort"
       },
                          {
          "SRA3_SEF", "SRA3 SEF"
       },
                          {
          "Statement", "Statement"
       },
                          {
          "A7_Envelope", "A7-kuvert"
       },
                          {
          "B4_JIS", "B4 JIS"
       },
                          {
          "B5_JIS", "B5 JIS"
       },
                          {
          "SEF_B5_JIS", "SEF B5 JIS"
       },
                          {
          "B5_Envelope", "B5-kuvert"
       },
                          {
          "ISO_B5", "ISO B5"
       },
                          {
          "C4_Envelope", "C4-kuvert"
       },
                  {
          "C5_Envelope", "C5-kuvert"
       },
                          {
          "C6_Envelope", "C6-kuvert"
       },
                          {
          "Com_envelope", "Nr 10-kuvert"
       },
                          {
          "DL_envelope", "DL-kuvert"
       },
                          {
          "Executive", "Executive"
       },
                          {
          "US_Folio", "US Folio"
       },
                          {
          "US_Ledger", "US Ledger"
       },
                          {
          "8.50x13.00", "8,50 x 13,00"
       },
                          {
          "US_Legal", "US Legal"
       },
      {
         "8x10_inch", "8 x 10 tum"
      },
                          {
          "US_Letter", "US Letter"
       },
      {
         "8.50x13.00in", "8,50 x 13,00 tum"
      },
                          {
          "US_Oversized", "US Oversized"
       },
                          {
          "223mmx297mm ", "223mm x 297mm"
       },
                          {
          "9.00x11.00", "9.00 x 11.00 tum"
       },
                          {
          "A3_European_Ledger", "A3 European Ledger"
       },
                          {
          "A4_European_Letter", "A4 European Letter"
       },
                          {
          "A5_148x210mm", "A5 148 x 210mm"
       },
                          {
          "A6_105X148mm", "A6 105 x 148mm"
       },
                          {
          "B3_European", "B3 European"
       },
                          {
          "ISO_B4", "ISO B4"
       },
                          {
          "JIS_B4", "JIS B4"
       },
                          {
          "SRA3_European", "SRA3 European"
       },
                          {
          "A4_R", "A4-R"
       },
                          {
          "A4_Tab", "A4 flikförsedd"
       },
                          {
          "A5_R", "A5-R"
       },
                          {
          "B5_R", "B5-R"
       },
                          {
          "B6_R", "B6-R"
       },
                          {
          "A6_R", "A6-R"
       },
                          {
          "PostcardS", "Brevkort"
       },
                          {
          "8K", "8K"
       },
                          {
          "16K", "16K"
       },
                          {
          "16K_R", "16K-R"
       },
                          {
          "13x19", "13 x 19"
       },
                          {
          "Letter_R", "Letter R"
       },
                          {
          "Letter_Tab", "Letter flikförsedd"
       },
                          {
          "8.5x5.5_R", "8,5 x 5,5-R"
       },
                          {
          "8.5x5.5", "8,5 x 5,5"
       },
                          {
          "F4_(8x13)", "F4 (8 x 13)"
       },
                          {
          "Custom_R", "Eget-R"
       },
                          {
          "SRA4", "SRA4"
       },
                          {
          "SRA4_R", "SRA4-R"
       },
                          {
          "12x18_Oversized", "12 x 18 Oversized"
       },
                          {
          "B3", "B3"
       },
                          {
          "Letter_(8.5x11)", "Letter (8,5 x 11)"
       },
                          {
          "Letter_(8.5x11)_R", "Letter (8,5 x 11)-R"
       },
                          {
          "Legal_(8.5x14)", "Legal (8,5 x 14)"
       },
                          {
          "Tabloid_(11x17)", "Tabloid (11 x 17)"
       },
                          {
          "A4_R", "A4-R"
       },
                          {
          "A4_Tab", "A4 flikförsedd"
       },
                          {
          "A5_R", "A5-R"
       },
                          {
          "B5_R", "B5-R"
       },
                          {
          "B6_R", "B6-R"
       },
                          {
          "A6_R", "A6-R"
       },
                          {
          "PostcardS", "Brevkort"
       },
                          {
          "8K", "8K"
       },
                          {
          "16K", "16K"
       },
                          {
          "16K_R", "16K-R"
       },
                          {
          "13x19", "13 x 19"
       },
                          {
          "Letter_R", "Letter R"
       },
                          {
          "Letter_Tab", "Letter flikförsedd"
       },
                          {
          "8.5x5.5_R", "8,5 x 5,5-R"
       },
                          {
          "8.5x5.5", "8,5 x 5,5"
       },
                          {
          "F4_(8x13)", "F4 (8 x 13)"
       },
                          {
          "Custom_R", "Eget-R"
       },
                          {
          "SRA4", "SRA4"
       },
                          {
          "SRA4_R", "SRA4-R"
       },
                          {
          "Letter_(8.5x11)", "Letter (8,5 x 11)"
       },
                          {
          "Letter_(8.5x11)_R", "Letter (8,5 x 11)-R"
       },
                          {
          "Legal_(8.5x14)", "Legal (8,5 x 14)"
       },
                          {
          "Tabloid_(11x17)", "Tabloid (11 x 17)"
       },
                          {
          "8x10", "8 x 10"
       },
      {
         "8x10_SEF", "8x10 SEF"
      },
      {
         "Letter_8.5X11", "Letter 8,5X11"
      },
      {
          "Letter_8.5X11_SEF", "Letter 8,5X11 SEF"
       },
               {
          "Legal_8.5X13_SEF", "Legal 8,5X13"
       },
      {
         "Legal_8.5X13", "Legal 8,5X13"
      },
      {
          "Legal_8.5X14_SEF", "Legal 8,5X14"
       },
      {
         "Legal_8.5X14", "Legal 8,5X14"
      },
      {
          "11x17_SEF", "11x17 SEF"
       },
      {
         "11x17", "11 x 17"
      },
                                 {
          "12x18_SEF", "12x18 SEF"
       },
                                 {
          "12X19_SEF", "12X19 SEF"
       },
      {
         "12X19", "12 x 19"
      },
                                 {
          "5.5x8.5_SEF", "5,5x8,5 SEF"
       },
                          {
          "5.5x8.5", "5,5x8,5"
       },
                          {
          "A3_SEF", "A3 SEF"
       },
                                 {
          "A4_SEF", "A4 SEF"
       },
                                 {
          "A5_SEF", "A5 SEF"
       },
                                 {
          "A6_SEF", "A6 SEF"
       },
                                 {
          "B4_SEF", "B4 SEF"
       },
                                 {
          "B4", "B4"
       },
                          {
          "B5_SEF", "B5 SEF"
       },
                                 {
          "B5", "B5"
       },
                          {
          "B6_SEF", "B6 SEF"
       },
                                 {
          "B6", "B6"
       },
                          {
          "Envelope_LEF", "Standardkuvert LEF"
       },
                          {
          "Envelope", "Standardkuvert"
       },
                          {
          "Postcard_SEF", "Officiellt brevkort SEF"
       },
                          {
          "Postcard", "Officiellt brevkort"
       },
                          {
          "SRA3_SEF", "SRA3 SEF"
       },
                          {
          "Statement", "Statement"
       },
                          {
          "A7_Envelope", "A7-kuvert"
       },
                          {
          "B4_JIS", "B4 JIS"
       },
                          {
          "B5_JIS", "B5 JIS"
       },
                          {
          "SEF_B5_JIS", "SEF B5 JIS"
       },
                          {
          "B5_Envelope", "B5-kuvert"
       },
                          {
          "ISO_B5", "ISO B5"
       },
                          {
          "C4_Envelope", "C4-kuvert"
       },
                  {
          "C5_Envelope", "C5-kuvert"
       },
                          {
          "C6_Envelope", "C6-kuvert"
       },
                          {
          "Com_envelope", "Nr 10-kuvert"
       },
                          {
          "DL_envelope", "DL-kuvert"
       },
                          {
          "Executive", "Executive"
       },
                          {
          "US_Folio", "US Folio"
       },
                          {
          "US_Ledger", "US Ledger"
       },
                          {
          "8.50x13.00", "8,50 x 13,00"
       },
                          {
          "US_Legal", "US Legal"
       },
      {
         "8x10_inch", "8 x 10 tum"
      },
                          {
          "US_Letter", "US Letter"
       },
      {
         "8.50x13.00in", "8,50 x 13,00 tum"
      },
                          {
          "US_Oversized", "US Oversized"
       },
                          {
          "223mmx297mm ", "223mm x 297mm"
       },
                          {
          "9.00x11.00", "9.00 x 11.00 tum"
       },
                          {
          "A3_European_Ledger", "A3 European Ledger"
       },
                          {
          "A4_European_Letter", "A4 European Letter"
       },
                          {
          "A5_148x210mm", "A5 148 x 210mm"
       },
                          {
          "A6_105X148mm", "A6 105 x 148mm"
       },
                          {
          "B3_European", "B3 European"
       },
                          {
          "ISO_B4", "ISO B4"
       },
                          {
          "JIS_B4", "JIS B4"
       },
                          {
          "SRA3_European", "SRA3 European"
       },
                          {
          "A4_R", "A4-R"
       },
                          {
          "A4_Tab", "A4 flikförsedd"
       },
                          {
          "A5_R", "A5-R"
       },
                          {
          "B5_R", "B5-R"
       },
                          {
          "B6_R", "B6-R"
       },
                          {
          "A6_R", "A6-R"
       },
                          {
          "PostcardS", "Brevkort"
       },
                          {
          "8K", "8K"
       },
                          {
          "16K", "16K"
       },
                          {
          "16K_R", "16K-R"
       },
                          {
          "13x19", "13 x 19"
       },
                          {
          "Letter_R", "Letter R"
       },
                          {
          "Letter_Tab", "Letter flikförsedd"
       },
                          {
          "8.5x5.5_R", "8,5 x 5,5-R"
       },
                          {
          "8.5x5.5", "8,5 x 5,5"
       },
                          {
          "F4_(8x13)", "F4 (8 x 13)"
       },
                          {
          "Custom_R", "Eget-R"
       },
                          {
          "SRA4", "SRA4"
       },
                          {
          "SRA4_R", "SRA4-R"
       },
                          {
          "Letter_(8.5x11)", "Letter (8,5 x 11)"
       },
                          {
          "Letter_(8.5x11)_R", "Letter (8,5 x 11)-R"
       },
                          {
          "Legal_(8.5x14)", "Legal (8,5 x 14)"
       },
                          {
          "Tabloid_(11x17)", "Tabloid (11 x 17)"
       },
                          {
          "ReplyPaidPostcard", "Frankerade svarskort"
       },
                          {
          "Postcard_4x6", "PostCard 4 x 6"
       },
                          {
          "Postcard_5x7", "PostCard 5 x 7"
       },
                          {
          "A4_Cover", "A4-omslag"
       },
                          {
          "7.25x10.5", "7,25 x 10,5"
       },
                         {
          "7.25x10.5_SEF", "7,25 x 10,5 SEF"
       },
                  {
              "8.5x11_Letter_SEF", "8,5 x 11 (Letter) SEF"
                  },
                  {
          "8.5x11_Letter", "8,5 x 11 (Letter)"
       },
                         {
          "9x11_Ltr_Cover", "9 x 11 (Letter-omslag)"
       },
                         {
          "215x315_mm", "215 x 315 mm"
       },
                         {
          "8.5x13", "8,5 x 13"
       },
                         {
          "8.5x14_Legal", "8,5 x 14 (Legal)"
       },
                         {
          "11x15", "11 x 15"
       },
                         {
          "11x17_Ledger", "11 x 17 (Ledger)"
       },
                         {
          "SRA3_(12.6x17.7)", "SRA3 (12,6 x 17,7)"
       },
                         {
          "13x18", "13 x 18"
       },
                         {
          "Envelope_ChokeiNo.3", "Kuvert: Chokei No. 3"
       },
                 {
          "Envelope_C4", "Kuvert: C4"
       },
                         {
          "Envelope_C5", "Kuvert: C5"
       },
		       {
              "B5_257x182", "B5 257x182"
           },
	      {
          "A4_297x210", "A4 297 x 210"
       },
 	{
          "A4_SEF_210x297", "A4 SEF 210 x 297"
       },
	{
          "Legal_SEF_8.5x14", "Legal SEF 8,5X14"
       },
	{
          "B4_SEF_257x364", "B4 SEF 257 x 364"
       },
		{
          "A3_SEF_297x420", "A3 SEF 297 x 420"
       },
		{
          "A3W_330x470", "A3W 330 x 470"
       },
		{
          "8x10_in", "8 x10 tum"
       },
		{
          "8.5x13_in", "8,5 x 13 tum"
       },
		{
          "8.5x13_SEF_in", "8,5 x 13 tum SEF"
       },
		{
          "W_LETTER_279X432_SEF", "W-LETTER 279X432 SEF"
       },
	{
          "Standard A4 Tabs", "Standardflikar A4"
       },
 	{
          "Standard 8.5x11 Tabs", "Standardflikar 8,5 x 11"
       },
 	{
          "Kai8Taiwan", "8 kai (Taiwan)"
       },
 	{
          "Kai16China", "16 kai (Kina)"
       },
 	{
          "Kai16ChinaSEF", "16 kai (Kina) SEF"
       },
 	{
          "Kai8China", "8 kai (Kina)"
       },
 	{
          "Envelope_KK2", "Kuvert: Kaku kei No.2"
       },
 	{
          "8.5x11_SEF", "8,5 x 11 SEF"
       },
 	{
          "8.5x11", "8,5 x 11"
       },
 	{
          "9x11", "9 x 11"
       },
 	{
          "9x11_SEF", "9 x 11 SEF"
       },
 	{
          "8.5x13_SEF", "8,5 x 13"
       },
 	{
          "8.5x14_SEF", "8,5 x 14"
       },
 	{
          "13x19_SEF", "13 x 19 SEF"
       },
 	{
          "EnvelopeC5", "C5-kuvert"
       },
 	{
          "EnvelopeC5_SEF", "C5-kuvert SEF"
       },
 	{
          "Postcard4x6", "Vykort (4 x 6)"
       },
 	{
          "Postcard5x7", "Vykort (5 x 7)"
       },
 	{
          "Standard_A4_Tabs", "Standardflikar A4"
       },
 	{
          "Standard_8_5x11_Tabs", "Standardflikar 8,5 x 11"
       },
 	{
          "Insert", "Insats"
       },
 	{
          "Exception", "Undantag"
       },
 	{
          "Automatic", "Automatisk"
       },
 	{
          "Dot 150", "Punkter 150"
       },
 	{
          "Dot 200", "Punkter 200"
       },
 	{
          "Line 200", "Ledning 200"
       },
 	{
          "Line 300", "Ledning 300"
       },
 	{
          "Line 600", "Ledning 600"
       },
 	{
          "Dot 300", "Punkter 300"
       },
 	{
          "Dot 600", "Punkter 600"
       },
 	{
          "Stochastic", "Stokastisk"
       },
 	{
          "FX Line 200", "FX-skärmrader 200"
       },
 	{
          "175 AAT/AAR", "175 AAT/AAR"
       },
 	{
          "150 lpi", "150 lpi"
       },
 	{
          "175 lpi", "175 lpi"
       },
 	{
          "200 lpi", "200 lpi"
       },
 	{
          "Auto", "Auto"
       },
 	{
          "Tray 1", "Fack 1"
       },
 	{
          "Tray 2", "Fack 2"
       },
 	{
          "Tray 3", "Fack 3"
       },
 	{
          "Tray 4", "Fack 4"
       },
 	{
          "Bypass", "Förbikoppling"
       },
 	{
          "Tray HCF", "Fack HCF"
       },
 	{
          "SMH", "Fack 5 (kringgående)"
       },
 	{
          "Tray1_MPT", "Fack 1 (MPT)"
       },
 	{
          "Tray 5", "Fack 5"
       },
 	{
          "Tray 6", "Fack 6"
       },
 	{
          "Direct", "Direkt"
       },
 	{
          "UseSourceCSA", "Använd källans CSA"
       },
 	{
          "No", "Nej"
       },
 	{
          "Yes", "Ja"
       },
 	{
          "178.0*178.0", "Minsta"
       },
 	{
          "182.0*257.0", "B5"
       },
 	{
          "203.0*254.0", "Quatro (engelsk)"
       },
 	{
          "210.0*297.0", "A4"
       },
 	{
          "215.0*315.0", "Spansk"
       },
 	{
          "215.9*279.4", "US Letter"
       },
 	{
          "215.9*330.2", "Legal13"
       },
 	{
          "215.9*355.6", "US Legal"
       },
 	{
          "225.0*320.0", "US Legal"
       },
 	{
          "228.6*279.4", "9 x 11"
       },
 	{
          "229.0*305.0", "FullBleed-papper (Letter)"
       },
 	{
          "229.0*324.0", "C4"
       },
 	{
          "250.0*353.0", "ISO B4"
       },
 	{
          "254.0*203.0", "Quatro (engelsk)"
       },
 	{
          "257.0*182.0", "B5"
       },
 	{
          "257.0*364.0", "B4 JIS"
       },
 	{
          "279.4*215.9", "US Letter"
       },
 	{
          "279.4*228.6", "9 x 11"
       },
 	{
          "279.4*431.8", "US Ledger"
       },
 	{
          "297.0*210.0", "A4"
       },
 	{
          "297.0*420.0", "A3"
       },
 	{
          "304.8*457.2", "12 x 18 Oversized"
       },
 	{
          "305.0*229.0", "FullBleed-papper (Letter)"
       },
 	{
          "315.0*215.0", "Spansk"
       },
 	{
          "320.0*225.0", "SRA4"
       },
 	{
          "320.0*450.0", "SRA3"
       },
 	{
          "324.0*229.0", "C4"
       },
 	{
          "330.2*215.9", "Legal13"
       },
 	{
          "353.0*250.0", "ISO B4"
       },
 	{
          "353.0*500.0", "ISO B3"
       },
 	{
          "355.6*215.9", "US Legal"
       },
 	{
          "364.0*257.0", "B4 JIS"
       },
 	{
          "364.0*515.0", "JIS B3"
       },
 	{
          "364.0*521.0", "Max"
       },
 	{
          "420.0*297.0", "A3"
       },
 	{
          "431.8*279.4", "US Ledger"
       },
 	{
          "450.0*320.0", "SRA3"
       },
 	{
          "457.2*304.8", "12 x 18 Oversized"
       },
 	{
          "500.0*353.0", "ISO B3"
       },
 	{
          "515.0*364.0", "JIS B3"
       },
 	{
          "521.0*364.0", "Max"
       },
 	{
          "Smooth", "Utjämnad"
       },
 	{
          "Regular", "Normal"
       },
 	{
          "Rough", "Grov"
       },
 	{
          "Short", "Kort"
       },
 	{
          "Long", "Lång"
       },
 	{
          "None", "ingen"
       },
 	{
          "ImageQualityUndefined", "Använd skrivarinställningarna"
       },
 	{
          "ImageQualityPlainA", "Vanligt A (64-80 g/m²):"
       },
 	{
          "ImageQualityPlainB", "Vanligt B (81-105 g/m²):"
       },
 	{
          "ImageQualityPlainC", "Vanligt C"
       },
 	{
          "ImageQualityPlainS1", "Vanligt - Special 1"
       },
 	{
          "ImageQualityPlainS2", "Vanligt - Special 2"
       },
 	{
          "ImageQualityRecycleA", "Returpapper A (64-80 g/m²):"
       },
 	{
          "ImageQualityRecycleB", "Återvunnet B (81-105 g/m²)"
       },
 	{
          "ImageQualityHeavyWeight_1A", "Kraftigt 1A (105-128 g/m²)"
       },
 	{
          "ImageQualityHeavyWeight_1A_Sh", "Kraftigt 1A (106-128 g/m²)"
       },
 	{
          "ImageQualityHeavyWeight_1B", "Kraftigt 1B (129-176 g/m²)"
       },
 	{
          "ImageQualityHeavyWeight_1S1", "Kraftigt 1 - Special 1"
       },
 	{
          "ImageQualityHeavyWeight_1S2", "Kraftigt 1 - Special 2"
       },
 	{
          "ImageQualityHeavyWeight_2A", "Kraftigt 2A (177-256 g/m²)"
       },
 	{
          "ImageQualityHeavyWeight_2B", "Kraftigt 2B (257-300 g/m²)"
       },
 	{
          "ImageQualityHeavyWeight_2C", "Kraftigt 2C"
       },
 	{
          "ImageQualityHeavyWeight_2D", "Kraftigt 2D"
       },
 	{
          "ImageQualityHeavyWeight_2E", "Kraftigt 2E - Kuvert"
       },
 	{
          "ImageQualityHeavyWeight_2S1", "Kraftigt 2 - Special 1"
       },
 	{
          "ImageQualityHeavyWeight_2S2", "Kraftigt 2 - Special 2"
       },
 	{
          "ImageQualityCoated_1A", "Bestruket 1A (105-128 g/m²)"
       },
 	{
          "ImageQualityCoated_1A_Sh", "Bestruket 1A (106-128 g/m²)"
       },
 	{
          "ImageQualityCoated_1B", "Bestruket 1B (129-176 g/m²)"
       },
 	{
          "ImageQualityHeavyWeight_3A", "Kraftigt 3A"
       },
 	{
          "ImageQualityHeavyWeight_3B", "Kraftigt 3B"
       },
 	{
          "ImageQualityHeavyWeight_3S1", "Kraftigt 3 - Special 1"
       },
 	{
          "ImageQualityHeavyWeight_3S2", "Kraftigt 3 - Special 2"
       },
 	{
          "MediaTypeUndefined", "Använd skrivarinställningarna"
       },
 	{
          "MediaTypeC2DPlain", "Vanligt (64-105 g/m²)"
       },
 	{
          "MediaTypeC2DHeavyweight1_A", "Kraftigt 1 (105-176 g/m²)"
       },
 	{
          "MediaTypeC2DHeavyweight1_A_Sh", "Kraftigt 1 (106-176 g/m²)"
       },
 	{
          "MediaTypeC2DHeavyweight2_A", "Kraftigt 2 (177-220 g/m²)"
       },
 	{
          "MediaTypeC2DHeavyweight3_B", "Kraftigt 3 (221-300 g/m²)"
       },
 	{
          "MediaTypeC2DCoated_1", "Bestruket 1 (105 -176 g/m²)"
       },
 	{
          "MediaTypeC2DCoated_1_Sh", "Bestruket 1 (106 -176 g/m²)"
       },
 	{
          "MediaTypeC2DCoated_2A", "Bestruket 2 (177-220 g/m²)"
       },
 	{
          "MediaTypeC2DCoated_3B", "Bestruket 3 (221-280 g/m²)"
       },
 	{
          "MediaTypeC2DLabel_1", "Etiketter 1 (105-176 g/m²)"
       },
 	{
          "MediaTypeC2DLabel_1_Sh", "Etiketter 1 (106-176 g/m²)"
       },
 	{
          "MediaTypeC2DLabel_2", "Etiketter 2"
       },
 	{
          "MediaTypeTransparency", "OH-film"
       },
 	{
          "MediaTypeC2DTabbedStock1", "Flikar 1 (105-176 g/m²)"
       },
 	{
          "MediaTypeC2DTabbedStock1_Sh", "Flikar 1 (106-176 g/m²)"
       },
 	{
          "MediaTypeC2DTabbedStock2", "Flikar 2 (177-280 g/m²)"
       },
 	{
          "MediaTypeC2DPrePunched", "Hålslag"
       },
 	{
          "MediaTypeC2DRecycled", "Återvunnet (64-105 g/m²)"
       },
 	{
          "MediaTypeC2DCustom_1", "Eget 1 (64-105 g/m²)"
       },
 	{
          "MediaTypeC2DCustom_2", "Eget 2 (64-105 g/m²)"
       },
 	{
          "MediaTypeC2DCustom_3", "Eget 3 (64-105 g/m²)"
       },
 	{
          "MediaTypeC2DCustom_4", "Eget 4 (64-105 g/m²)"
       },
 	{
          "MediaTypeC2DCustom_5", "Eget 5 (64-105 g/m²)"
       },
 	{
          "MediaTypeC2DTransferPaper", "Överföringspapper"
       },
 	{
          "Interposer", "Fack 8 (infogare)"
       },
 	{
          "SCT", "SCT"
       },
 	{
          "OCT", "OCT"
       },
 	{
          "Advanced", "Avancerat"
       },
 	{
          "Professional", "Professionellt"
       },
 	{
          "LightProduction", "Ljus produktion"
       },
 	{
          "NoFinisher", "Ingen"
       },
 	{
          "Top", "Översta facket"
       },
 	{
          "Stacker", "Staplingfack"
       },
 	{
          "Booklet", "Broschyrfack"
       },
 	{
          "TriFold", "Utmatningsfack för trippelvikning"
       }
   };

   /* (non-Javadoc)
    * @see java.util.ListResourceBundle#getContents()
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the shared static array itself rather than a new one, so every call sees the same
      // rows, and any change to them reaches every caller. ListResourceBundle calls this method
      // when it builds its key-to-text lookup, before the first key is resolved from this bundle.
      return contents;
   }

}
