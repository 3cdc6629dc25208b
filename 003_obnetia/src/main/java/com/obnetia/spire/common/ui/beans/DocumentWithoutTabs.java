/*
 * Plain-text document that removes every tab from inserted text, then inserts the rest, or nothing
 * if only tabs remain; any exception, including one from null text, is swallowed.
 */
package com.obnetia.spire.common.ui.beans;

import javax.swing.text.AttributeSet;
import javax.swing.text.PlainDocument;

/**
* A Document which does not accept the Tab character
**/
class DocumentWithoutTabs extends PlainDocument
{
    @Override
   public void insertString(int offs, String text, AttributeSet attributes)
   {
      try {
         for (int i=0; i<text.length(); i++) {
            if (text.charAt(i) == '\t') {
               text = text.substring(0,i) + text.substring(i+1);
               // Recheck index i, which now holds the character after the removed tab; for
               // "a\t\tb" both tabs go, leaving "ab".
               i--;
            }
         }
         if (text.length() != 0) {
            super.insertString(offs,text,attributes);
         }
      } catch(Exception exc) {
      }
   }
}
