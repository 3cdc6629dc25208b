/*
 * Presents a BrisqueOption as a list entry with a check box, keeping the check state and the
 * option's boolean value in step.
 */
package com.obnetia.brisque.common.licensedlg;

import com.obnetia.brisque.common.ui.BRenderingDelegateAdapter;
import com.obnetia.brisque.common.util.license.BrisqueOption;

class OptionItem extends BRenderingDelegateAdapter {
    BrisqueOption m_brisqueOption; // Underlying instance

    public OptionItem(final BrisqueOption o) {
        super();
        setText(o.getOptionName());
        setCheckBoxValue(o.getOptionBoolean());
        m_brisqueOption = o;
    }

    public boolean isWithCheckBox() {
        return true;
    }

    /**
     * The constructor calls this before m_brisqueOption is assigned, and the null check skips the
     * write-back then; each later toggle updates the option.
     */
    public void setCheckBoxValue(final boolean isChecked) {
        super.setCheckBoxValue(isChecked);
        if (m_brisqueOption != null) {
            m_brisqueOption.setOptionBoolean(isChecked);
        }
    }

    public BrisqueOption getBrisqueOption() {
        return m_brisqueOption;
    }
}
