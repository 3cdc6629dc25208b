/*
 * Keeps messages in insertion order and reports two sizes: getSize returns the count stored by the
 * last calculateSize or clearAll, while getSizeToMoment counts the list as it is now. getRowData
 * hands out the internal list itself, so changes made through it reach the container.
 */
package com.obnetia.spire.messageviewerapp.utils;

import java.util.ArrayList;

public class MsgContainer {

    private ArrayList list = new ArrayList();
    private int size = 0;

    public void addMessage(MessageInfo msg) {
        list.add(msg);
    }

    public MessageInfo getMessage(int index) {
        return (MessageInfo) list.get(index);
    }

    public void calculateSize() {
        size = list.size();
    }

    public int getSize() {
        return size;
    }

    public int getSizeToMoment() {
        return list.size();
    }

    public void clearAll() {
        list.clear();
        calculateSize();
    }

    public ArrayList getRowData() {
        return list;
    }
}
