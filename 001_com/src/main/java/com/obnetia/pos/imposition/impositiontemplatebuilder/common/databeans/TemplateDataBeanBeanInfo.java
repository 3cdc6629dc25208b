/*
 * Describes TemplateDataBean to java.beans introspection by naming its property accessors as
 * strings, and answers icon requests from four optional filename fields.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans;

import java.awt.Image;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class TemplateDataBeanBeanInfo extends SimpleBeanInfo {

  Class beanClass= com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean.class;

  String iconColor16x16Filename;
  String iconColor32x32Filename;
  String iconMono16x16Filename;
  String iconMono32x32Filename;
    
  public PropertyDescriptor[] getPropertyDescriptors() {
    try{
      // A null read method makes "cols" write-only, and a null write method makes "columns"
      // read-only.
      PropertyDescriptor _cols = new PropertyDescriptor("cols", beanClass, null, "setCols");
      PropertyDescriptor _columns = new PropertyDescriptor("columns", beanClass, "getColumns", null);
      PropertyDescriptor _name = new PropertyDescriptor("name", beanClass, "getName", "setName");
      PropertyDescriptor _rows = new PropertyDescriptor("rows", beanClass, "getRows", "setRows");

      PropertyDescriptor[] pds = new PropertyDescriptor[] {
        _cols,
        _columns,
        _name,
        _rows};
      return pds;
    }
    catch (Exception exception){
      exception.printStackTrace();
    }
    return null;
  }

  public Image getIcon(int iconKind){
    // Each icon kind returns null unless its filename field is set; SimpleBeanInfo.loadImage
    // resolves the name as a resource relative to this class.
    switch (iconKind){
      case ICON_COLOR_16x16:
        return iconColor16x16Filename!= null ?
          loadImage(iconColor16x16Filename):
          null;
      case ICON_COLOR_32x32:
        return iconColor32x32Filename!= null ?
          loadImage(iconColor32x32Filename):
          null;
      case ICON_MONO_16x16:
        return iconMono16x16Filename!= null ?
          loadImage(iconMono16x16Filename):
          null;
      case ICON_MONO_32x32:
        return iconMono32x32Filename!= null ?
          loadImage(iconMono32x32Filename):
          null;
    }
    return null;
  }
}
