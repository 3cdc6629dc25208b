package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_ru_RU extends SpireResourceBundle
{

    /**
     * Like the other tables it is created as String[][], so only String values can be placed in it
     * through the Object[][] field.
     */
    static final Object[][] contents = new String[][]
    {
            {
                    "Imposition_Conflict",
                    "\u041a\u043e\u043d\u0444\u043b\u0438\u043a\u0442 \u0441\u043f\u0443\u0441\u043a\u0430 \u043f\u043e\u043b\u043e\u0441" },
            { "Close", "\u0417\u0430\u043A\u0440\u044B\u0442\u044C" },
            { "Job", "\u0417\u0430\u0434\u0430\u043D\u0438\u0435: " },
            {"Thumbnail_view","\u042D\u0441\u043A\u0438\u0437\u044B"},
	{"Foreground","\u041D\u0430 \u043F\u0435\u0440\u0435\u0434\u043D\u0435\u043C \u043F\u043B\u0430\u043D\u0435"},	
	{"Background","\u041D\u0430 \u0437\u0430\u0434\u043D\u0435\u043C \u043F\u043B\u0430\u043D\u0435"},
                {"Zoom_in","\u041A\u0440\u0443\u043F\u043D\u0435\u0435"},
                {"Zoom_out","\u041C\u0435\u043B\u044C\u0447\u0435"},
                {"Layout_view","\u0412\u0438\u0434 \u043C\u0430\u043A\u0435\u0442\u0430"},
                {"Sheet_Number_Dialog","\u0412\u0441\u0442\u0430\u0432\u044C\u0442\u0435 \u043D\u043E\u043C\u0435\u0440 \u043B\u0438\u0441\u0442\u0430"},
                {"Sheet_Number_Title","\u041D\u043E\u043C\u0435\u0440 \u043B\u0438\u0441\u0442\u0430"},
                {"page_num_unknown","\u041D\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043D\u043E\u0435 \u043A\u043E\u043B\u0438\u0447\u0435\u0441\u0442\u0432\u043E \u0441\u0442\u0440\u0430\u043D\u0438\u0446"},
                {"Preview_schematic_Layout","\u041F\u0440\u0435\u0434\u0432\u0430\u0440\u0438\u0442\u0435\u043B\u044C\u043D\u044B\u0439 \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440 \u0441\u0445\u0435\u043C\u044B \u043C\u0430\u043A\u0435\u0442\u0430"},
                {"Preview_layout_with","\u041F\u0440\u0435\u0434\u0432\u0430\u0440\u0438\u0442\u0435\u043B\u044C\u043D\u044B\u0439 \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440 \u043C\u0430\u043A\u0435\u0442\u0430 \u0441"},
                {"pages","\u0421\u0442\u0440\u0430\u043D\u0438\u0446\u044B"},
                {"pages_message","\u0421\u0442\u0440\u0430\u043D\u0438\u0446\u044B"},
                {"_title_preview","\u041F\u0440\u0435\u0434\u0432\u0430\u0440\u0438\u0442\u0435\u043B\u044C\u043D\u044B\u0439 \u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440"},
    { "_open", "\u041E\u0442\u043A\u0440\u044B\u0442\u044C" },
    { "_cancel", "\u041E\u0442\u043C\u0435\u043D\u0430" }
    };

    /**
     * Returns the shared static array on every call; callers should not change it.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
