/*
 * Maps action button keys to Russian labels, supplied as key and text pairs by getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_ru_RU extends SpireResourceBundle {
	
	/**
	 * Remove, Delete and Delete_position all start from the same verb here, so distinct keys are
	 * what separate these actions, not distinct texts.
	 */
	static final Object[][] contents = new String[][] {
			{"Assign_to_position","Присвоить положение"},
			{"Edit","Правка"},
			{"Remove","Удалить"},
			{"Add","Добавить"},
			{"New","Создать"},
			{"Bottom","Снизу"},
			{"Down","Вниз"},
			{"Up","Вверх"},
			{"Top","Сверху"},
			{"Replace","Заменить"},
			{"Rename","Переименовать"},
			{"Duplicate","Дублировать"},
			{"Save","Сохранить"},
			{"Delete_position","Удалить положение"},
			{"Export","Экспортировать"},
			{"Import","Импорт"},
			{"Last","В конец"},
			{"Forward","Вперед"},
			{"Back","Задняя"},
			{"First","В начало"},
			{"Delete","Удалить"}
	};

	/**
	 * Returns the static array itself, without copying, on every call.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
