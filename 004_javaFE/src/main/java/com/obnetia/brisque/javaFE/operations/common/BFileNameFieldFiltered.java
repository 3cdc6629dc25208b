/*
 * Text field whose document is a BTextFieldFilter with /, : and \ set as illegal characters. Text
 * is converted with unix2dosFormat on set and with dos2unixFormat on get.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.CharConvertor;

public class BFileNameFieldFiltered extends BTextField
{
    private BTextFieldFilter tff = new BTextFieldFilter();

    public BFileNameFieldFiltered() {
        init();
    }

    /**
     * init runs first so the filtering document is in place before the initial text goes in.
     */
    public BFileNameFieldFiltered(String text) {
        init();
        setText(text);
    }

    protected void init()
    {
        tff.setIllegalCharacters("/:\\");
        setDocument(tff);
    }

    public String getText()
    {
        return(CharConvertor.dos2unixFormat(super.getText()));
    }

    public void setText(String newText)
    {
        super.setText(CharConvertor.unix2dosFormat(newText));
    }


}
