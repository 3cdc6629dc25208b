/*
 * Orders LoadedMessage objects by their device text through the StringComparator base.
 * getComparator sets the direction on one shared static instance, so each call changes the order
 * for every holder of it.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;

class DeviceComparator extends StringComparator {

  static MVTableColumnComparator comp = new DeviceComparator();

  public static MVTableColumnComparator getComparator(boolean isAscent) {

    comp.isAscent = isAscent;
    return comp;
  }

  public int compare(Object o1, Object o2) {

    String s1 = ((LoadedMessage)o1).device;
    String s2 = ((LoadedMessage)o2).device;
    return isAscent ? super.compare ( s1, s2  ) : super.compare ( s2, s1 );
  }

}
