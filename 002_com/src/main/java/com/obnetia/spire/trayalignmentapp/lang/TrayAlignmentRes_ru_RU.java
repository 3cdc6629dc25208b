/*
 * Supplies the Russian texts for the tray alignment screens as key/value pairs: button captions,
 * tray setting labels, and the instructions and field labels for the image position and rotate
 * image steps. The whole table sits in one static array that getContents hands to the
 * SpireResourceBundle base.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Declares the same 21 keys as the Swedish and Turkish bundles, so each key has a text in all
 * three languages.
 */
public class TrayAlignmentRes_ru_RU extends SpireResourceBundle
{
  
  /**
   * Each row is a {key, text} pair. The array is created as String[][], so storing a non-String
   * through the Object[][] type throws ArrayStoreException. Multi-line texts are joined with + and
   * carry their own \n breaks, and StepIP_2 and StepRI_2 each hold both step 2 and step 3.
   */
  static final Object[][] contents = new String[][] {
    { "BP_Back", "< Назад" },
    { "BP_Next", "Далее >" },
    { "BP_Cancel", "Отмена" },
    { "BP_Finish", "Готово" },
    { "BP_Save", "Сохранить" },
    { "BP_Print", "Печать" },
    { "TA_Tray", "Лоток:" },
    { "TA_Paper_Size", "Формат бумаги:" },
    { "TA_Print_Method", "Метод печати:" },
    { "TA_Page_Orientation", "Ориентация страницы:" },
    { "IP_Label_IP", "Выравнивание можно задать согласно выбранному варианту - \"Лицевой стороной вверх\" или \"Лицевой стороной вниз\". \n" +
               	     "Выравнивание по лицевой стороне: \n" },
    { "StepIP_1",    "1. Возьмите лист, повернув его лицевой стороной к себе, и просмотрите его на свет.\n" +
               	     "     Расположите лист, как показано на рисунке \"Лицевой стороной вверх\"\n" },
    { "StepIP_2",    "2. При помощи обозначенных единиц измерьте расстояние между задней линией\n" +
               	     "     на лицевой стороне и задней линией, просвечивающей с обратной \n" +
               	     "     стороны. Сделайте то же самое с передней линией.\n" +
               	     "3. Под рисунком \"Лицевой стороной вверх\" введите результаты вычислений\n" +
               	     "     в поле \"Задняя\" и \"Передняя\"." },
    { "IP_Label_RI", "Изображение можно поворачивать в соответствии с его видом в окне \"Лицевой стороной вверх\" \n" +
               	     "или \"Лицевой стороной вниз\". Поворот изображения в соответствии с его видом лицевой стороной вверх: \n" },
    { "StepRI_1",    "1. Уложите лист лицевой стороной вверх.\n" +
               	     "     Расположите лист, как показано на рисунке \"Лицевой стороной вверх\"\n" },
    { "StepRI_2",    "2. Поместите транспортир над обозначенным углом. Измерьте разность между \n" +
               	     "     углом на лицевой стороне и углом, просвечивающим с  \n" +
               	     "обратной стороны. \n" +
               	     "3. Введите свои измерения под рисунком \"Лицевой стороной вверх\":" +
               	     "     Введите положительное значение для поворота изображения по часовой стрелке или отрицательное \n" +
               	     "    значение, чтобы повернуть изображение против часовой стрелки." },
    { "IP_Lead",     "Спереди:" },
    { "IP_Rear",     "Сзади:" },
    { "TrayAlignment", "Выравнивание лотка" },
    { "ImagePosition", "Положение изображения" },
    { "RotateImage", "Повернуть изображение" }
    };
  
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so callers must treat it as read-only or
    // their change shows in every later lookup.
    return contents;
  }
}
