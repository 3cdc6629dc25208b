/*
 * Maps operation names to Operation objects and orders them for display by the list in the
 * resource AllOperations.txt. Both constructors call initAllNames before filling the table and
 * initNames after it, since initNames keeps only the listed names that the table holds. updateData
 * later refreshes operations that are already known. The per-name getters forward to the matching
 * Operation and answer null or false for an unknown name.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.util.Hashtable;
import java.util.Properties;

import javax.swing.Icon;

//====================================================================================
public class Operations {
  /**
   * Known operations in file order; namesAndSep also keeps the "-" separator lines. An operation
   * missing from the file stays in ht but appears in neither array.
   */
  private String[] names;
  private String[] namesAndSep;
  private String[] allNames;
  private Hashtable ht;
public Operations(String[] data) {
  initAllNames();
  ht = new Hashtable();
  for( int i=0; i<data.length; i++ ) {
    // Each entry splits into name, display name and an optional up flag; at least two parts are
    // needed. A repeated name replaces the earlier Operation.
    String[] s = BUtils.stringToArray(data[i]);
    Operation o = new Operation(s[0],s[1],s.length>2&&s[2].equals("1"));
    ht.put(s[0],o);
  }
  initNames();
}
public Operations(Properties props,String prefix) {
  initAllNames();
  int count = BUtils.stringToInt(props.getProperty(prefix+".count"));
  ht = new Hashtable();
  for( int i=0; i<count; i++ ) {
    Operation op = new Operation(props,prefix+"."+(i+1)+".");
    ht.put(op.getName(),op);
  }
  initNames();
}
/**
 * Trims each line and drops blank ones. When loadString returns null, the list is empty, so names
 * ends up empty too.
 */
private void initAllNames() {
  String s;
  String[] lines;
  int n = 0;
  s = BAAUtils.loadString("AllOperations.txt");
  if( s!=null ) {
    lines = BUtils.stringToArray(s,BUtils.LINE_SEPARATOR);
    for( int i=0; i<lines.length; i++ ) {
      if( lines[i].trim().length()>0 ) {
        n++;
      }
    }
    allNames = new String[n];
    n = 0;
    for( int i=0; i<lines.length; i++ ) {
      s = lines[i].trim();
      if( s.length()>0 ) {
        allNames[n++] = s;
      }
    }
  } else {
    allNames = new String[0];
  }
}
/**
 * Counts first and then fills, so both arrays are sized exactly. Example: lines a, -, b, c with a
 * and c known give names {a,c} and namesAndSep {a,-,c}.
 */
private void initNames() {
  int n = 0;
  int ns = 0;
  for( int i=0; i<allNames.length; i++ ) {
    if( ht.containsKey(allNames[i]) ) {
      n++;
    }
    if( allNames[i].equals("-") ) {
      ns++;
    }
  }
  names = new String[n];
  namesAndSep = new String[n+ns];
  n = 0;
  ns = 0;
  for( int i=0; i<allNames.length; i++ ) {
    if( ht.containsKey(allNames[i]) ) {
      names[n++] = allNames[i];
      namesAndSep[ns++] = allNames[i];
    }
    if( allNames[i].equals("-") ) {
      namesAndSep[ns++] = allNames[i];
    }
  }
}
/**
 * Only names already in the table are updated and new names in the data are ignored; a missing up
 * key sets the operation down.
 */
public void updateData(Properties props) {
  String name;
  int count = BUtils.stringToInt(props.getProperty("o.count"));
  for( int i=0; i<count; i++ ) {
    String prefix = "o."+(i+1)+".";
    name = props.getProperty(prefix+"name");
    if( name!=null ) {
      Operation op = getOperation(name);
      if( op!=null ) {
        op.init(props,prefix);
      }
    }
  }
}
public String[] getNames() {
  // Returns a copy so callers cannot reorder the stored list.
  String[] s = new String[names.length];
  for( int i=0; i<names.length; i++ ) {
    s[i] = names[i];
  }
  return s;
}
public String[] getNamesAndSep() {
  String[] s = new String[namesAndSep.length];
  for( int i=0; i<namesAndSep.length; i++ ) {
    s[i] = namesAndSep[i];
  }
  return s;
}
public boolean contains(String name) {
  return ht.containsKey(name);
}
public Operation getOperation(String name) {
  return (Operation)ht.get(name);
}
public String getDisplayName(String name) {
  Operation op = (Operation)ht.get(name);
  return (op!=null) ? op.getDisplayName() : null;
}
public boolean isUp(String name) {
  Operation op = (Operation)ht.get(name);
  return (op!=null) ? op.isUp() : false;
}
public void setUp(String name) {
  Operation op = (Operation)ht.get(name);
  if( op!=null ) {
    op.setUp();
  }
}
public void setUp(String name,boolean b) {
  Operation op = (Operation)ht.get(name);
  if( op!=null ) {
    op.setUp(b);
  }
}
/**
 * For an unknown name, isUp and isDown both return false.
 */
public boolean isDown(String name) {
  Operation op = (Operation)ht.get(name);
  return (op!=null) ? op.isDown() : false;
}
public void setDown(String name) {
  Operation op = (Operation)ht.get(name);
  if( op!=null ) {
    op.setDown();
  }
}
public Icon getIcon16(String name) {
  Operation op = (Operation)ht.get(name);
  return (op!=null) ? op.getIcon16() : null;
}
public Icon getIcon32(String name) {
  Operation op = (Operation)ht.get(name);
  return (op!=null) ? op.getIcon32() : null;
}
public Icon getIconDown16(String name) {
  Operation op = (Operation)ht.get(name);
  return (op!=null) ? op.getIconDown16() : null;
}
public Icon getIconDown32(String name) {
  Operation op = (Operation)ht.get(name);
  return (op!=null) ? op.getIconDown32() : null;
}
public Icon getStatusIcon16(String name) {
  Operation op = (Operation)ht.get(name);
  return (op!=null) ? op.getStatusIcon16() : null;
}
public Icon getStatusIcon32(String name) {
  Operation op = (Operation)ht.get(name);
  return (op!=null) ? op.getStatusIcon32() : null;
}
}
