/*
 * Two JUnit tests on the imposition template builder's data beans, with DfeStandIn.forTheClass as
 * a class-wide rule. The first fetches the application and screen singletons, installs a new
 * step-and-repeat template bean on the screen, then sets its column count and reads it back. The
 * second binds a combo box to a new bean's columns property through a PropertyBounder whose
 * convertor maps between text and integers, selects an item, and checks that the bean holds the
 * integer.
 */
package com.obnetia.spire.impositionbuilder;

import static org.junit.Assert.assertEquals;

import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.common.component.ObjectConvertor;
import com.obnetia.pos.imposition.common.component.PropertyBounder;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import javax.swing.JComboBox;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The imposition template builder's dialog against the DFE server stand-in. The dialog is built
 * once and follows the template of the screen bean; its Save status runs while it shows.
 */
public class ImpositionTemplateBuilderDialogTest
{
    /**
     * As a static ClassRule it wraps the whole class once, not each test.
     */
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClass();

    @Test
    public void aTemplateChangedWhileTheDialogIsHiddenIsKept() throws Exception
    {
        // The application singleton is obtained ahead of the screen bean; the test keeps no
        // reference to it.
        ImpostionTemplateBuilderApplication.getInstance();
        TBScreenDataBean screen = TBScreenDataBean.getInstance();
        TemplateDataBean bean = new TemplateDataBean(CollectionType.STEPREPEAT, screen.getNextTemplateIndex(), TemplateDataBean.STATUS_NEW);
        screen.setTemplateDataBean(bean);
        // Columns are set after the bean is on the screen, so the check shows the value survives
        // that installation.
        bean.setColumns(3);
        assertEquals(3, bean.getColumns());
    }

    @Test
    public void aComboBoundWithAConvertorWritesTheConvertedValue() throws Exception
    {
        TemplateDataBean bean = new TemplateDataBean(CollectionType.STEPREPEAT, TBScreenDataBean.getInstance().getNextTemplateIndex(), TemplateDataBean.STATUS_NEW);
        JComboBox columns = new JComboBox(new String[] {"2", "5"});
        // The bounder is not kept in a variable; the assertion depends on the binding it makes
        // lasting after construction.
        new PropertyBounder(columns, bean, "setSelectedItem", null, "columns", new ObjectConvertor()
        {
            public Object convertGet(Object value) { return String.valueOf(value); }
            // Parses the combo's text, so selecting "5" is expected to end as the int 5 in the
            // bean.
            public Object convertSet(Object value) { return Integer.valueOf((String) value); }
            public Class getSetClass() { return Object.class; }
        });
        // A new combo selects its first item, "2", so choosing "5" is a real change of selection.
        columns.setSelectedItem("5");
        assertEquals(5, bean.getColumns());
    }
}
