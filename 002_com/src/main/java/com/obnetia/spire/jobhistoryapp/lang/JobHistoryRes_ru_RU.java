/*
 * Russian texts for the same 20 keys as the default bundle, in the same order.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_ru_RU extends SpireResourceBundle {

	static final Object[][] contents = new String[][] {
        {"Job_title_","\u041d\u0430\u0437\u0432-\u0435 \u0437\u0430\u0434-\u044f: "},
        {"Sender_","\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u0435\u043b\u044c: "},
        {"Close","\u0417\u0430\u043a\u0440\u044b\u0442\u044c"},
        {"Information_Messages","\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u043e\u043d\u043d\u044b\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f"},
        {"Warning_Messages","\u041f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u044f"},
        {"Error_Messages","\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f \u043e\u0431 \u043e\u0448\u0438\u0431\u043a\u0430\u0445"},
        {"Show_","\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c:"},
        {"Job_History","\u0416\u0443\u0440\u043d\u0430\u043b \u0437\u0430\u0434\u0430\u043d\u0438\u0439"},
        {"Type","\u0422\u0438\u043f"},
        {"Date_Time1","\u0414\u0430\u0442\u0430 \u0438 \u0432\u0440\u0435\u043c\u044f"},
        {"Stage","\u0421\u0442\u0430\u0434\u0438\u044f"},
        {"Message","\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435"},
        {"Message_Details","\u041f\u043e\u0434\u0440\u043e\u0431\u043d\u0435\u0435"},
        {"of"," \u0438\u0437 "},
        {"Job_Name_","\u0418\u043c\u044f \u0437\u0430\u0434\u0430\u043d\u0438\u044f:"},
        {"Date_","\u0414\u0430\u0442\u0430:"},
        {"Source_","\u0418\u0441\u0442\u043e\u0447\u043d\u0438\u043a:"},
        {"Message_Number_","\u041d\u043e\u043c\u0435\u0440 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f:"},
        {"Prev","  \u041f\u0440\u0435\u0434."},
        {"Next","\u0421\u043b\u0435\u0434."}
	};

	/**
	 * Returns the shared static array itself; no copy is made.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
