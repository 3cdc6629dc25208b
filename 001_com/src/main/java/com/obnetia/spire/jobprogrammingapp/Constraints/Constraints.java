/*
 * Loads parameter constraint rules and optional-value lists, keeps serialized copies of them on
 * disk, and checks changed parameter values against trigger expressions. The single instance is
 * created by getInstance. Its constructor reads each set from its .ser file when that file is
 * newer than both XML sources; otherwise it parses the XML and writes the .ser files. isSetValid
 * and isInitialSetValid put the current, incoming and outgoing tables and the resolver into
 * instance fields, walk the triggers and evaluate each expression with DataExpression. A matching
 * expression gets a resolver builder and an action, created by class name from its RSL and ACT
 * groups, and an applied fix restarts the check. Static helpers look up text in a locale resource
 * bundle.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDoc.FastDataDoc.BaseFastGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.FastDataDoc.HashedDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.ISelectRule;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.SelectRule;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObject;
import com.obnetia.spire.javabase.datasource.DataDocObjects.IObjectsCollection;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

/*******************************************************************************
 *
 * Constraints
 *
 * Constraints module entry point
 *
 ******************************************************************************/

public class Constraints
 {
  //--------------------------------------------------------------------------

  private static final String SER_FILE_NAME        = "Constraints.ser";
  /**
   * Starts as a bare file name and is rewritten by the static initializer to sit under the client
   * or constraints directory; the cache for the merged constraint body.
   */
  private static       String SER_FILE_PATH        = SER_FILE_NAME;

  /**
   * File name of the serialized m_optionalValuesSet; the matching path below is resolved the same
   * way as SER_FILE_PATH.
   */
  private static final String SER_OPT_VALS_FILE_NAME = "OptValues.ser";
  private static       String SER_OPT_VALS_FILE_PATH = SER_OPT_VALS_FILE_NAME;

  /**
   * File name of the serialized m_parameterType map, written next to the optional-values cache.
   */
  private static final String SER_PARAMS_MAP_FILE_NAME = "ParamsMap.ser";
  private static       String SER_PARAMS_MAP_FILE_PATH = SER_PARAMS_MAP_FILE_NAME;
  /**
   * Maps a parameter name (group NAME attribute) to its TYPE attribute; filled by
   * putParamTypeToHash or replaced wholesale by the deserialized map.
   */
  private        Hashtable  m_parameterType         = new Hashtable();

  /**
   * Prefixed to the leading digits of a constraint name to form the resource key looked up by
   * getMessage.
   */
  private static final String MESSAGE_PREFIX = "MESSAGE_";

  //--------------------------------------------------------------------------
  //OPTIONAL VALUES

  private static final String COMPLEX_OBJECT_PACKAGE_NAME = "com.obnetia.spire.javabase.datasource.DataDocObjects.";

  /**
   * Attribute naming the value kind: either REF, or the simple name of a class in
   * COMPLEX_OBJECT_PACKAGE_NAME that getAllValues instantiates.
   */
  private static final String INFOT_DECL       = "INFOT";
  /**
   * When INFOT equals this, the attribute of the same name holds a "reference.function" string
   * instead of inline values.
   */
  private static final String OPT_VAL_REF_DECL = "REF";
  protected static final String CONSTR_VAL_REF_DECL = "REF";
  /**
   * Attribute whose value putParamTypeToHash uses as the parameter name.
   */
  private static final String NUM_DECL = "NAME";
  /**
   * Attribute holding the display key, read both on value-list groups and on individual values.
   */
  public static final String DISPLAY_DECL = "DISPLAY_KEY";
  
  public static final String OPER_DECL = "OPER";
  public static final String OPER_INSTANCE_DECL = "OPER_INSTANCE";
  
  public static final String PROP_ID_DECL = "PROP_ID";
  /**
   * Attribute read by putParamTypeToHash as the parameter's type.
   */
  public static final String PROP_TYPE_DECL = "TYPE";
  public static final String PROP_TYPE_LENGTH = "LENGTH";
  
  /**
   * Lazily created by getInstance; holds the one module instance.
   */
  private static Constraints  m_constraints   = null;

  /**
   * Static, so every caller shares one table: key is a group name or a caller-supplied key, value
   * an OptionalValues. Replaced as a whole by initOptionalValues or by deserialization, then
   * updated entry by entry.
   */
  static Hashtable  m_optionalValuesSet;

  //--------------------------------------------------------------------------

  // data's init

  //-----------------------------------------------------------------------------

  private IDataDoc m_constraintsDoc;

  /**
   * Static merged body of common and specific constraints; each child group is a trigger named
   * after a parameter, and the static getInvalidKeys reads it, so an instance must have been
   * constructed first.
   */
  private static IDataGroup m_constraintsBody;

  //--------------------------------------------------------------------------

  static ResourceBundle m_resourceBundle;

  /**
   * Runs once at class load: loads the message bundle, obtains the logger, then resolves the three
   * cache paths from environment variables.
   */
  static
    {
     try
      {
       Locale l_myLocale = Locale.getDefault();

       // If the bundle cannot be found, m_resourceBundle stays null and translate, simpleTranslate
       // and getMessage fall into their catch blocks (a NullPointerException), returning their
       // fallback values.
       m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.jobprogrammingapp.Constraints.lang.ConstraintsRes",l_myLocale);
      }
     catch(Exception e)
      {
       e.printStackTrace();
      }

     try
      {
       m_logger = SLogManager.getLogger("ConstraintsModule");
      }
     catch(Exception e)
      {
       // The logger is left null on failure; nothing in this class reads it.
       m_logger = null;
      }

     try
      {
       // Environment variables are read through ReadEnv rather than System.getenv.
       Properties l_environment = ReadEnv.getEnvVars();

       String l_path = l_environment.getProperty("CLIENT_PATH");

       String l_Path_Tmp = l_environment.getProperty("CONSTRAINTS_PATH");

       // CONSTRAINTS_PATH overrides CLIENT_PATH when set and non-empty; e.g. CLIENT_PATH=C:\client
       // with no CONSTRAINTS_PATH gives C:\client\Constraints.ser.
       if (l_Path_Tmp!=null && l_Path_Tmp.length()>0)
          l_path = l_Path_Tmp;

       // A backslash separator is used when building the paths.
       if (l_path!=null && l_path.length()>0)
        {
         SER_FILE_PATH        = l_path+"\\"+SER_FILE_NAME;

         SER_OPT_VALS_FILE_PATH = l_path+"\\"+SER_OPT_VALS_FILE_NAME;

         SER_PARAMS_MAP_FILE_PATH = l_path+"\\"+SER_PARAMS_MAP_FILE_NAME;
        }
       else
        {
         // With neither variable set, the cache files are relative to the working directory.
         SER_FILE_PATH        = SER_FILE_NAME;

         SER_OPT_VALS_FILE_PATH = SER_OPT_VALS_FILE_NAME;

         SER_PARAMS_MAP_FILE_PATH = SER_PARAMS_MAP_FILE_NAME;
        }
      }
     catch(Throwable e)
      {
       e.printStackTrace();
      }

    }

//----------------------------------------------------------------------------


// logging
protected static Logger m_logger;

/**
 * Body is empty, so every logInfo message in this class is discarded; diagnostics that matter are
 * also printed through printStackTrace or System.out.
 */
static void logInfo(String nfo)
 {
 }

//----------------------------------------------------------------------------

// for OPTIONAL VALUES
 private static final String OPT_VAL_COMMON_FILE_NAME = "Resources/ConstraintsResources/OptValuesCommon.xml";

 /**
  * These resource paths are loaded through the classpath when parsing, but readSerialized* also
  * opens the same strings as File objects relative to the working directory to compare timestamps.
  */
 private static final String OPT_VAL_SPECIFIC_FILE_NAME = "Resources/ConstraintsResources/OptValuesSpecific.xml";

 private static final String COMMON_CONSTR_FILE_NAME = "Resources/ConstraintsResources/CommonConstraints.xml";

 private static final String SPECIFIC_CONSTR_FILE_NAME = "Resources/ConstraintsResources/SpecificConstraints.xml";

//-----------------------------------------------------------------------------

protected static boolean m_testMode = false;

 /**
  * Test-mode constraint files are read with fromFile from a relative Test directory instead of the
  * classpath; optional values have no test variant.
  */
 static private final String TEST_COMMON_CONSTR_FILE_NAME = "Test\\CommonConstraints.xml";

 static private final String TEST_SPECIFIC_CONSTR_FILE_NAME = "Test\\SpecificConstraints.xml";

 /**
  * Test mode only changes which files initConstraintsDoc parses, so it has effect only when set
  * before the first getInstance and when the constraints cache is absent or stale; the flag is
  * also passed on to DataExpression.
  */
 public static void setTestMode(boolean p_TestMode)
  {
   m_testMode = p_TestMode;

   DataExpression.setTestMode(p_TestMode) ;
  }

/*******************************************************************************
*
* getOptionalValues
*
* Returns optional values set
*
* m_optionalValuesSet -> R/O
*
*******************************************************************************/
//------------------------------------------------------------------------------

   
   /* Возвращает список опциональных значений параметров, определенных для модуля */
       public Hashtable getOptionalValues()
  {
   // Returns the static table object itself, so changes made by the caller are seen by every later
   // check.
   return m_optionalValuesSet;
  }

//-----------------------------------------------------------------------------------------------

 /* Добавляет параметру key список опциональных значений */
 public void addOptionalValues(Object p_key, OptionalValues p_values)
 {
     // Hashtable.put, so an existing entry under the same key is replaced.
     m_optionalValuesSet.put(p_key, p_values);
 }
 
//------------------------------------------------------------------------------

 /** Возвращает список опционных значений параметра
  * @param p_NumberKey Ключ отображения (DISPLAY_KEY) списка
  * @param p_ValKey    Тип значений (INFOT) либо REF для ссылки на базу данных
  * @param p_ValsGroup Группа с описанием значений
  @return объект OptionalValues (даже если сам список может оказаться пустым)
  */
 private OptionalValues getAllValues(String p_NumberKey, String p_ValKey,
                                     IDataGroup p_ValsGroup)
                                     throws Exception
  {
   // Builds the value list in one of three ways: REF reference, one ComplexObject per child group,
   // or one simple value per parameter when there are no child groups.
   OptionalValues l_Result = new OptionalValues(p_NumberKey);

   // Example: REF="ORDERS.checkType" sets reference ORDERS and function checkType. A missing REF
   // attribute becomes an empty string, and nextToken then throws NoSuchElementException to the
   // caller.
   if (p_ValKey.equals(OPT_VAL_REF_DECL))
    {
     // Get DataBase Reference for Optional Values 
     
     String l_String = p_ValsGroup.getAttribute(OPT_VAL_REF_DECL);

     if (l_String==null)
        l_String = "";

     // Splits on '.'; only the first two tokens are used, so "A.B.C" gives reference A and
     // function B.
     StringTokenizer l_tok = new StringTokenizer(l_String, ".");

     l_Result.setReference(l_tok.nextToken());

     // Get the call-back function to see if type parameter
     if (l_tok.hasMoreTokens())
      {
      	  l_Result.setFunction(l_tok.nextToken());
      }
    }
   else
    {
     boolean l_isComplicatedPar = false;

     IDataGroup l_CurrentGroup = null;

     // Iteration state lives inside the group, so it must be rewound before walking children.
     p_ValsGroup.rewindGroups();

     while((l_CurrentGroup = p_ValsGroup.nextIDataGroup())!=null)
      {
         // A single child group makes the list complex, and the group's own parameters are then
         // ignored.
         l_isComplicatedPar = true;

         String p_DispKey = l_CurrentGroup.getAttribute(DISPLAY_DECL);

         if (p_DispKey==null)
            p_DispKey = "";

         // The class name is the fixed package plus the INFOT value, resolved again for each
         // child; an unknown name throws ClassNotFoundException out of this method.
         Class l_ComplexClass = Class.forName(COMPLEX_OBJECT_PACKAGE_NAME + p_ValKey);

         // newInstance needs an accessible no-argument constructor; initData then fills the object
         // from the child group.
         ComplexObject l_ComplexValue = (ComplexObject) l_ComplexClass.newInstance();

         l_ComplexValue.initData(l_CurrentGroup);

         Hashtable l_OptVals = l_Result.getOptionalValuesSet();

         // Keyed by the value object with its display key as the entry value, so two values that
         // are equal collapse into one entry and the later display key wins.
         l_OptVals.put(l_ComplexValue,p_DispKey);
      }

     // Simple types: each parameter of the group becomes one optional value.
     if (!l_isComplicatedPar)
     {
         // А если это простой тип? Тогда берем значений парметра из Set

         IDataParam l_CurPar = null;

         p_ValsGroup.rewindParams();

         while((l_CurPar = p_ValsGroup.nextIDataParam())!=null)
          {
           String p_DispKey = l_CurPar.getAttribute(DISPLAY_DECL);

           if (p_DispKey==null)
              p_DispKey = "";

           // DataDocUtils turns the parameter into a typed Java value, which becomes the hash key.
           Object l_ParVal = DataDocUtils.getParameterValue(l_CurPar);

           l_Result.getOptionalValuesSet().put(l_ParVal,p_DispKey);
          }
     }
    }

   // Returned even when no values were found, with an empty set.
   return l_Result;
  }

 //-----------------------------------------------------------------------------------------------

 private OptionalValues getAllValues(String p_NumberKey, ValueList p_ValueList)
                                     throws Exception
  {
    
   // Same result as the group-based overload, but values come from an already built ValueList, and
   // display text from getComplexObjDisplay.
   OptionalValues l_Result = new OptionalValues(p_NumberKey);

   // Получаем список - объект, где дальше запихиваем в него все значения

   Hashtable l_OptVals = l_Result.getOptionalValuesSet();

   Object   p_ParVal = null;
   String   p_DispKey;

   try
   {

   p_ValueList.rewind();

   p_ParVal = p_ValueList.nextValue();

   // nextValue returning null marks the end of the list.
   while(p_ParVal!=null)
    {
     p_DispKey = getComplexObjDisplay(p_ParVal);

     l_OptVals.put(p_ParVal,p_DispKey);

     p_ParVal = p_ValueList.nextValue();
    }
   }
   catch(Exception e)
    {
     // An exception stops the walk but keeps the values already added, so the result can be
     // partial.
     e.printStackTrace();

     logInfo("getAllValues() Exception in ValueList "+p_ValueList.getListDisplayKey());
    }

   return l_Result;
  }

 //-----------------------------------------------------------------------------

 private String getComplexObjDisplay(Object p_ParVal)
  {
     
     // Создаем строчку имени но теперь через инструменты самого объекта
     String p_DispKey = p_ParVal.toString();

     
     
     
     // Template infos show their full display name; every other value uses toString.
     if ( p_ParVal instanceof ImpTemplateInfo ) {
             p_DispKey = ( (ImpTemplateInfo)p_ParVal ).getTemplateFullDisplayName() ;
     } 

    return p_DispKey;
  }

//------------------------------------------------------------------------------

 /**
 Инициализация хешируемого списка опциональных значений параметров
 */
 private void initOptionalValues() throws Exception
  {
   // Parses the common and the specific optional-value XML, rebuilds both the value table and the
   // type map, then writes both to their cache files.
   IDataGroup l_Group;
   IDataDocFactory l_DataDocFactory;

   l_DataDocFactory = DataDocFactory.getInstance();

   IDataDoc l_Doc = l_DataDocFactory.createDataDoc();
   IDataDoc l_DocSpec =  l_DataDocFactory.createDataDoc();

   ((DataDoc)l_Doc).isParamsGroupsArrangeNeed = true;

   // Common groups are processed before specific ones, so a specific group with the same name
   // replaces the common entry in both m_optionalValuesSet and m_parameterType.
   l_Doc.fromClassPath(OPT_VAL_COMMON_FILE_NAME);
   IDataGroup l_Body = l_Doc.getBody();


   ((DataDoc)l_DocSpec).isParamsGroupsArrangeNeed = true;

   l_DocSpec.fromClassPath(OPT_VAL_SPECIFIC_FILE_NAME);
   IDataGroup l_BodySpec = l_DocSpec.getBody();

   // The new table is created only after both documents have loaded, so a parse failure leaves the
   // previous table in place.
   m_optionalValuesSet = new Hashtable();

   // общий набор

   l_Body.rewindGroups();
   while((l_Group = l_Body.nextIDataGroup()) != null)
    {
     putParamTypeToHash( l_Group );

     putOtionalValuesToHash( l_Group, null );
    }

   // специфический набор

   l_BodySpec.rewindGroups();
   while((l_Group = l_BodySpec.nextIDataGroup()) != null)
    {
     putParamTypeToHash( l_Group );

     putOtionalValuesToHash( l_Group, null );
    }

   System.out.println( "()()()()()()()()()()()  initOptionalValues(): " + SER_OPT_VALS_FILE_PATH + " " + SER_PARAMS_MAP_FILE_PATH );

   // Writing these files lets the next construction skip XML parsing while they stay newer than
   // both XML sources.
   ObjectOutputStream oos = new ObjectOutputStream( new FileOutputStream(SER_OPT_VALS_FILE_PATH) );
   oos.writeObject( m_optionalValuesSet );
   oos.close();

   // The type map goes to its own file; readSerializedOptionalValues reads it only if the file
   // exists.
   oos = new ObjectOutputStream( new FileOutputStream(SER_PARAMS_MAP_FILE_PATH) );
   oos.writeObject( m_parameterType );
   oos.close();

   System.out.println( "()()()()()()()()()()()  initOptionalValues(): writen to file " + SER_OPT_VALS_FILE_PATH + " " + SER_PARAMS_MAP_FILE_PATH );
  }

//-----------------------------------------------------------------------------------
  
  /** Добавление в хэш-таблицу имен и типов параметров */
  private void putParamTypeToHash(IDataGroup group) {
	  String paramName = group.getAttribute( NUM_DECL );
	  String paramType = group.getAttribute( PROP_TYPE_DECL );
      // Groups missing either attribute add no type entry.
      if ( paramName != null && paramType != null ) {
          System.out.println( "Optional Values parsing: param name = " + paramName + ", type = " + paramType );
          
          m_parameterType.put( paramName, paramType );
    }
  }
  
/* Возвращает для заданного имени параметра его тип, который определен в файле опциональных значений
 * */
  public String getParameterType( String paramName ) {
	  // Unknown names give an empty string rather than null.
	  Object type_obj = m_parameterType.get( paramName );
	  if ( type_obj == null ) {
		  return "";
    }

	  String type = type_obj.toString();
	  System.out.println( "Constraints::getParameterType(" + paramName + ") returning type: " + type );
	  return type;
  }
  
  
//-----------------------------------------------------------------------------------

 /* Заполнить хэш таблицу опциональных значений параметров.
    @param l_Group IDataGroup, откуда брать подсписки опциональных значений
    @param shortKey Ключ параметра в хэш-таблице m_optionalValuesSet.
    По умолчанию shortKey = l_Group.getName(), но может быть переопределен
    путем указания этого параметра.
  */
 private void putOtionalValuesToHash(IDataGroup l_Group, String shortKey) throws Exception
  {
   // The INFOT value selects how getAllValues reads the group; a missing attribute becomes "",
   // which leads getAllValues to load a class named by the package prefix alone if child groups
   // exist.
   String p_ValKey = l_Group.getAttribute(INFOT_DECL);

   if (p_ValKey==null)
      p_ValKey = "";

   // The table key defaults to the group name; updateOptionalValues passes its own key instead.
   if (shortKey==null)
      shortKey = l_Group.getName();

   String p_NumberKey = l_Group.getAttribute(DISPLAY_DECL);

   if (p_NumberKey==null)
      p_NumberKey = "";

   OptionalValues l_Values = getAllValues(p_NumberKey, p_ValKey, l_Group);

   // Проверка списка значений параметра на NotMutable
   String MyKind1Str = l_Group.getAttribute("KIND1");
   if (MyKind1Str == null)
       MyKind1Str = "";

   // Only the exact text NotMutable makes the list immutable; a missing or any other KIND1 value
   // gives a mutable list.
   if (MyKind1Str.equals("NotMutable"))
   {
     l_Values.setMutable(false);
   }
   else   // default - MUST be IsMutable
   {
      l_Values.setMutable(true);
   }

   // Вот самая суть метода
   m_optionalValuesSet.put(shortKey, l_Values);
  }

//-----------------------------------------------------------------------------------

 /* Заполнить хэш таблицу опциональных значений параметров через ValueList.
    
    @param l_ValueList Таблица значений, откуда взять ОЗ. 
    
    @param shortKey Ключ параметра в хэш-таблице m_optionalValuesSet.
    По умолчанию shortKey = имя группы, полученной из ValueList, но может быть переопределен
    путем указания этого параметра.
  */
 private void putOtionalValuesToHash(ValueList l_ValueList, String shortKey) throws Exception
  {
   // ValueList counterpart of the group version: same mutability rule, but the group name is taken
   // from the list's IDataGroup form.
   String p_NumberKey = l_ValueList.getListDisplayKey();

   if (p_NumberKey==null)
          p_NumberKey = "";

   OptionalValues l_Values = getAllValues(p_NumberKey, l_ValueList);

   // Проверка списка значений параметра на NotMutable
   IDataGroup a_ValueList_DG = l_ValueList.toIDataGroup();
     
   String MyKind1Str = a_ValueList_DG.getAttribute("KIND1");
   if (MyKind1Str == null)
       MyKind1Str = "";

   if (MyKind1Str.equals("NotMutable"))
   {
     l_Values.setMutable(false);
   }
   else   // default - MUST be IsMutable
   {
      l_Values.setMutable(true);
   }
   
   // The key is resolved only after the list has been converted, since the name comes from that
   // group.
   if (shortKey==null)
      shortKey = a_ValueList_DG.getName();

   // Вот самая суть метода
   m_optionalValuesSet.put(shortKey, l_Values);
  }

/*****************************************************************************
*
* initInstance
*
* create the module instanse
*
******************************************************************************/
 private static void initInstance() throws Exception
  {
   // The constructor catches its own load failures, so an instance is created even if nothing
   // could be loaded.
   m_constraints = new Constraints();
  }

/*****************************************************************************
*
* getInstance
*
* return the module instanse
*
******************************************************************************/
 public static Constraints getInstance() throws Exception
  {
   // The first call constructs the instance, which loads or builds all data; later calls return
   // the same object.
   if (m_constraints == null)
    {
     initInstance();
    }

   return m_constraints;
  }

/*****************************************************************************
*
* readSerializedConstraints
*
* read serialized constraints
*
*****************************************************************************/
 private boolean readSerializedConstraints()
  {
   // Uses the cached constraint body only if the cache file is strictly newer than both XML files;
   // any failure returns false so the caller rebuilds from XML.
   boolean l_res = false;

   try
    {
     // check serialized data
     File l_fileS = new File(SER_FILE_PATH);

     if( !l_fileS.exists() )
      return false;

     long l_st = l_fileS.lastModified();

     // File.lastModified returns 0 for a missing file, so when the XML is not found at this
     // relative path the time check passes for any existing cache.
     File l_fileC = new File(COMMON_CONSTR_FILE_NAME);

     long l_ct = l_fileC.lastModified();
     // Equal times count as stale: cache at 1000 and XML at 1000 gives 0, and the cache is not
     // used.
     if( l_st-l_ct <= 0 )
      return false;

     l_fileC = new File(SPECIFIC_CONSTR_FILE_NAME);

     l_ct = l_fileC.lastModified();
     if( l_st-l_ct <= 0 )
      return false;

     // Reads through a 32000-byte buffer; the stored object replaces the static body.
     ObjectInputStream  l_ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(l_fileS), 32000));

     // read data
     m_constraintsBody = (IDataGroup)l_ois.readObject();
     l_ois.close();

     // Set only after a full read; a stream or class error keeps false.
     l_res = true;
    }
   catch(Exception exc)
    {
     exc.printStackTrace();
    }

   return l_res;
  }

//-----------------------------------------------------------------------------------

 /**
 Читает ОЗ и типы параметров из сериализованных файлов, которые хранятся в клиенте.
 */
 private boolean readSerializedOptionalValues()
  {
   // Same freshness rule as readSerializedConstraints for the optional values, plus the type map,
   // which is loaded whenever its file exists, without a time check.
   boolean l_res = false;

   try
    {
     // check serialized data
     
     File l_fileS = new File(SER_OPT_VALS_FILE_PATH);

     if( !l_fileS.exists() )
      return false;

     long l_st = l_fileS.lastModified();

     File l_fileC = new File(OPT_VAL_COMMON_FILE_NAME);

     long l_ct = l_fileC.lastModified();
     if( l_st-l_ct <= 0 )
      return false;

     l_fileC = new File(OPT_VAL_SPECIFIC_FILE_NAME);

     l_ct = l_fileC.lastModified();
     if( l_st-l_ct <= 0 )
      return false;

     ObjectInputStream  l_ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(l_fileS), 32000));

     // read data
     m_optionalValuesSet = (Hashtable)l_ois.readObject();
     l_ois.close();

     // Success is already recorded here, so an error while reading the type map still returns
     // true, and m_parameterType then keeps its empty initial table.
     l_res = true;
     
     //---------------------------------------------------------------------------------
     
     l_fileS = new File( SER_PARAMS_MAP_FILE_PATH );

     if ( l_fileS.exists() ) {

      	 l_ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(l_fileS), 32000));
      	 m_parameterType = (Hashtable) l_ois.readObject();
      	 l_ois.close();
     }
    }
   catch(Exception exc)
    {
     exc.printStackTrace();
    }

   return l_res;
  }


//------------------------------------------------------------------------------

/*****************************************************************************
*
* Constraints
*
* read serialized data or build it from the resource files
*
*****************************************************************************/
 private Constraints() throws Exception
  {
// The two loads run in separate try blocks, so a failure in optional values does not prevent
// loading constraints; errors are printed, not thrown.
try
  {
   if (!readSerializedOptionalValues())
      initOptionalValues();
  }
catch(Exception e)
 {
     e.printStackTrace();
 }

try
  {
   if (!readSerializedConstraints())
     initConstraintsDoc();
  }
catch(Exception e)
 {
     e.printStackTrace();
 }

  }

//------------------------------------------------------------------------------

/*****************************************************************************
*
* Translate
*
* Translate string
*
*****************************************************************************/
   public static String translate(String a_key)
    {
     // Missing key, or no bundle, yields "???" plus the key; e.g. "TITLE" not found returns
     // "???TITLE".
     String l_result = "";

     try
      {
       l_result = m_resourceBundle.getString(a_key);
      }
     catch(Exception e)
      {
       e.printStackTrace();

       l_result = null;
      }

     if (l_result == null)
        l_result = "???"+a_key;

     return l_result;
    }

//------------------------------------------------------------------------------

/*****************************************************************************
*
* simpleTranslate
*
* Translate string
*
*****************************************************************************/
    public static String simpleTranslate(String a_key)
    {
     // Like translate, but a missing key returns the key itself and prints a note instead of a
     // stack trace.
     String l_result = "";

     try
      {
       l_result = m_resourceBundle.getString(a_key);
      }
     catch(Exception e)
      {
       System.out.println("Can't find translation for key "+a_key+" !!!");

       l_result = null;
      }

     if (l_result == null)
        l_result = a_key;

     return l_result;
    }

//------------------------------------------------------------------------------

//-----------------------------------------------------------------------------------------------
/*****************************************************************************
*
* getMessage
*
* Get string for triggered constraint. Detect the number from Constraint Name.
*
*****************************************************************************/
 public static String getMessage(String cnstr_num)
  { 
   // Counts leading digits of the constraint name; e.g. "12A" gives "12" and the key MESSAGE_12,
   // while "A12" gives an empty number and the key MESSAGE_.
   int l_i;
   for (l_i = 0; l_i < cnstr_num.length(); l_i++)
    {
     if (!Character.isDigit(cnstr_num.charAt(l_i)))
        break;        
    }
    
   String short_num = cnstr_num.substring(0, l_i);
   
   String l_result = "";

   try
    {
     l_result = m_resourceBundle.getString(MESSAGE_PREFIX+short_num);
    }
   catch(Exception e)
    {
     System.out.println("No message found for key "+MESSAGE_PREFIX+short_num);

     l_result = null;
    }

   // A missing message returns an empty string, never null.
   if (l_result == null)
      l_result = "";

   return l_result;
  }

//-----------------------------------------------------------------------------------------------

 public void updateOptionalValues(Hashtable p_Values) throws Exception
  {
    // Keys must be Strings and values IDataGroups, otherwise a ClassCastException propagates; each
    // entry replaces the optional values under that key.
    String key = "";

    Enumeration enumeration = p_Values.keys();

    while(enumeration.hasMoreElements())
     {
      key = (String)enumeration.nextElement();

      IDataGroup p_ValsGroup = (IDataGroup)p_Values.get(key);

      putOtionalValuesToHash(p_ValsGroup, key);
     }
  }

//-----------------------------------------------------------------------------------------------

 public void updateOptionalValuesByValueList(Hashtable p_Values) throws Exception
  {
   // ValueList counterpart of updateOptionalValues with the same key and replacement rules.
   String key = "";

   Enumeration enumeration = p_Values.keys();

   while(enumeration.hasMoreElements())
    {
     key = (String)enumeration.nextElement();

     ValueList p_ValsList = (ValueList)p_Values.get(key);

     putOtionalValuesToHash(p_ValsList, key);
    }
  }


//-----------------------------------------------------------------------------
private void initConstraintsDoc() throws Exception
 {
  // Parses common and specific constraint XML, merges the specific triggers into one
  // HashedDataGroup body, and writes it to the constraints cache.
  IDataGroup specificConstraintsBody;

  IDataDocFactory l_DataDocFactory = DataDocFactory.getInstance();

  m_constraintsDoc = l_DataDocFactory.createDataDoc();

  IDataDoc l_Doc = l_DataDocFactory.createDataDoc();

  // Test mode reads relative files; otherwise both documents come from the classpath.
  if (m_testMode)
   {
    // from file

    ((DataDoc)m_constraintsDoc).isParamsGroupsArrangeNeed = true;

    m_constraintsDoc.fromFile(TEST_COMMON_CONSTR_FILE_NAME);

    ((DataDoc)l_Doc).isParamsGroupsArrangeNeed = true;

    l_Doc.fromFile(TEST_SPECIFIC_CONSTR_FILE_NAME);
   }
  else
   {
    ((DataDoc)m_constraintsDoc).isParamsGroupsArrangeNeed = true;

    m_constraintsDoc.fromClassPath(COMMON_CONSTR_FILE_NAME);

    ((DataDoc)l_Doc).isParamsGroupsArrangeNeed = true;

    l_Doc.fromClassPath(SPECIFIC_CONSTR_FILE_NAME);
   }

  // The common body is kept first; the specific body is merged into it below.
  m_constraintsBody = m_constraintsDoc.getBody(); // CommonConstraints.xml

  System.out.println("=========>> CommonConstraints contains: " + m_constraintsBody.getIDataGroupsCount() + " nested groups");

  specificConstraintsBody = l_Doc.getBody(); // SpecificConstraints.xml

  System.out.println("=========>> SpecificConstraints contains: " + specificConstraintsBody.getIDataGroupsCount() + " nested groups");

  // IS_SAX must be present in ApplicationInfo as a Boolean; the cast fails otherwise.
  boolean m_isSAX = ((Boolean)ApplicationInfo.getInstance().getValue("IS_SAX")).booleanValue();

  //Объединеннный набор CommonConstraints + SpecificConstraints
  if (m_isSAX)
   {
    try
     {
      // With SAX, a merge error is only printed, and whatever m_constraintsBody holds at that
      // point is still counted and written to the cache.
      m_constraintsBody = new HashedDataGroup((DataGroup)m_constraintsBody, null, 2);
      ((HashedDataGroup)m_constraintsBody).addDataGroup((DataGroup)specificConstraintsBody, 2);
     }
    catch (Exception ex)
     {
      ex.printStackTrace();
     }
   }
  else
   {
    // Without SAX, a merge error propagates to the constructor, which prints it, and the cache
    // file is not written.
    m_constraintsBody = new HashedDataGroup((DataGroup)m_constraintsBody, null, 2);
    ((HashedDataGroup)m_constraintsBody).addDataGroup((DataGroup)specificConstraintsBody, 2);
   }

  System.out.println("=========>> After combining constraints contains: " + m_constraintsBody.getIDataGroupsCount() + " nested groups");

  System.out.println( "()()()()()()()()()()()  initConstraintsDoc(): " + SER_FILE_PATH );

  // The cache is written after the merge so the next construction can skip both XML files.
  ObjectOutputStream oos = new ObjectOutputStream( new FileOutputStream(SER_FILE_PATH) );
  oos.writeObject( m_constraintsBody );
  oos.close();

  System.out.println( "()()()()()()()()()()()  initConstraintsDoc(): writen to file " + SER_FILE_PATH );
 }


/*****************************************************************************
*
* getTriger
*
* get triger by name
*
* name ->R/O
*
*****************************************************************************/
 private IDataGroup getTrigger(String name)
  {
   // Looks up the trigger group named after a parameter; returns null when the parameter has no
   // constraints.
   IDataGroup trigger = null;

   trigger = m_constraintsBody.getIDataGroupByName(name);

   return trigger;
  }


/*****************************************************************************
*
* isSetValid
*
* does hashtable valid for constraint set
*
* currentValues        -> R/O
* changeValues         -> R/O
* changeValuesOut      -> OUT
*
*****************************************************************************/
 public boolean isSetValid(Hashtable currentValues,
                  Hashtable changeValuesInLongKey,
                  Hashtable changeValuesOut,IConflictResolver resolver) throws Exception
  {
   // Clearing the flag enables expressions marked TIM="OPEN" to be skipped and those marked CHANGE
   // to run.
   m_InitialSetCheck = false;

   // The working copy receives the incoming changes and fixes, leaving the caller's currentValues
   // untouched.
   m_currentValues = (Hashtable)currentValues.clone();

   // Snapshot of the incoming keys taken before the check, used for restoring on failure.
   Hashtable orgChangeValuesInLongKey = (Hashtable)changeValuesInLongKey.clone();

   boolean l_res = isSetValid(changeValuesInLongKey,changeValuesOut,resolver);

   // On failure rollBack has cleared changeValuesOut; cancelChanges then refills it with the
   // caller's original values for each incoming key.
   if (!l_res)
    {
     //Восстанавливаем начальные значения всех недопустимых параметров
     cancelChanges(currentValues, orgChangeValuesInLongKey, changeValuesOut);
    }

   return l_res;
  }

//-------- Lock & Unlock set like Initial set -----------------

 boolean m_InitialSetCheck = false;

 /*****************************************************************************
 *
 * isInitialSetValid
 *
 * does hashtable valid for all actions
 *
 * changeValuesOut      -> R/W
 * resolver             -> R/O
 *
 *****************************************************************************/
  public boolean isInitialSetValid(Hashtable currentValues,
                   Hashtable changeValuesOut,IConflictResolver resolver) throws Exception
   {
    // Initial check uses the caller's table directly, so fixes applied by actions land in the
    // caller's currentValues.
    m_InitialSetCheck = true;

    m_currentValues = currentValues;

    m_changeValuesOut = changeValuesOut;

    // There are no incoming changes in this mode; actions receive null for that table.
    m_changeValuesIn = null;

    m_resolver = resolver;

    return isInitialSetValid();
   }

  /**
   * These four fields are set by each public check and read by checkConstraint,
   * getConflictResolverBuilder and getAction, so each check overwrites the previous one's state.
   */
  private Hashtable m_changeValuesIn;

  private Hashtable m_changeValuesOut;

  private Hashtable m_currentValues;

  private IConflictResolver m_resolver;


 //------------------- Point of Actions Managment ----------------------------//
/**
 Возвращает набор зависимых параметров для текущего параметра-триггера.
 @param key Имя параметра-триггера
 @return Vector без повторов, собранный по всем выражениям триггера; пустой, если триггер не найден
 */
 public static Vector getInvalidKeys(String key)
  {
   // Static lookup in the merged body; gathers the parameters that each expression of this trigger
   // can invalidate.
   IDataGroup curTrigger = m_constraintsBody.getIDataGroupByName(key);

   Vector l_result = new Vector();

   if (curTrigger != null )  {
	   
       IDataGroup curGroup;
       curTrigger.rewindGroups();

       while((curGroup = curTrigger.nextIDataGroup())!=null) {
        // DataExpression supplies the keys for one expression; merging with contains removes
        // repeats, e.g. [A,B] and [B,C] give [A,B,C].
        Vector vec = DataExpression.getInvalidKeys(curGroup,key);

        for(int i=0;i<vec.size();i++)
         {
          Object obj = vec.elementAt(i);
          if (!l_result.contains(obj))
             l_result.add(obj);
         }
       }

      return l_result;
  } 


   // A parameter without a trigger gets an empty vector.
   return new Vector();
  }

  
 //---------------------------------------------------------------------------//
     
 //-----------------------------------------------------------------------------

private void cancelChanges(Hashtable currentValues,Hashtable changeValuesInLongKey, Hashtable change) {
	
    //Восстанавливаем начальные значения всех недопустимых параметров
    Enumeration enumeration = changeValuesInLongKey.keys();

    Object key;

    Object changeValue;
    Object currentValue;

    while (enumeration.hasMoreElements()) {
     // For each key the caller tried to change, the outgoing table gets that key's original value.
     key = enumeration.nextElement();

     currentValue = currentValues.get(key);
     
     changeValue = currentValue;
     
     // Keys that had no current value are left out, so after a failure the outgoing table holds
     // only restorable keys.
     if(changeValue != null )
    	 change.put(key,changeValue);
    }
}

private boolean isSetValid(Hashtable changeValuesInLongKey,
                           Hashtable changeValuesOut, IConflictResolver resolver) throws Exception
 {
  // Stores the tables and resolver in fields for checkConstraint and the action classes to use.
  m_changeValuesIn = changeValuesInLongKey;

  m_changeValuesOut = changeValuesOut;

  m_resolver = resolver;

  //Записываем изменения в начальное хранилище
  makeStartChanges(changeValuesInLongKey);

  // The recursive check sees the incoming values already applied to both working tables.
  boolean l_res = isSetValid();

  if(!l_res)
   rollBack();

  return l_res;
 }

//----------------------------------------------------------------------------------
private int checkConstraint(IDataGroup expr,String key)
   throws Exception
 {
   // DataExpression evaluates the expression against current values; true means the constraint's
   // condition holds and a conflict must be handled.
   DataExpression dataExpr = new DataExpression(m_currentValues,
                                                expr,
                                                m_triggerNum);

   if (dataExpr.resolveExpression())
    {
     IDataGroup resolveGroup = getResolveGroup(expr);

     // A TRIGGER parameter in the expression overrides the key the trigger was found under.
     IDataParam triggerParam = expr.getIDataParamByName("TRIGGER");

     if (triggerParam!=null)
        key = triggerParam.getStringValue();

     IDataParam invalidKeyParam = expr.getIDataParamByName("KEY");

	 // The builder class comes from the RSL group: AutoResolverBuilder when no RSL group exists,
	 // DisableResolverBuilder when its RSL attribute is empty.
	 ConflResBuilderAbst setup = getConflictResolverBuilder(key,
                                            expr,resolveGroup, invalidKeyParam, m_triggerNum);

     // The builder configures the resolver and returns the key of the parameter to be fixed.
     String invalidKey = setup.prepareConflictResolver(m_resolver);

     // ---- Should Resolver Show or Not ? ---- //

     boolean l_showResolver = setup.isResolverNeeded();

     // ----------- Currect Values Fix ---------- //

     m_resolver.setIsInitialSetCheck(m_InitialSetCheck);

     // No resolver dialog is needed, so the action applies its fix with null selection data. An
     // error here is printed, and the constraint is then treated as valid.
     if (!l_showResolver)
      {
       try
        {
         ActionAbstract action = getAction(resolveGroup, m_triggerNum, m_optionalValuesSet);

         action.fixCurrentChanges(invalidKey, null, m_triggerNum);
        }
       catch(Exception e)
        {
         e.printStackTrace();

         return VALID_STATUS;
        }

   	   return USER_CHANGE_STATUS;
      }

     // Resolve reports whether a usable choice was made; false makes the constraint INVALID.
     boolean l_Avail = m_resolver.Resolve();

     if(l_Avail)
      {
       // The selected data must be a Pair; the action applies it to the working tables.
       Pair data = (Pair)m_resolver.getSelectedData();

       ActionAbstract action = getAction(resolveGroup, m_triggerNum, m_optionalValuesSet);

       action.fixCurrentChanges(invalidKey,data,m_triggerNum);
       
       return USER_CHANGE_STATUS;
       
      }
     else
      return INVALID_STATUS;  // невозможная комбинация
    }
   else
    return VALID_STATUS; // выражение не удовлетворяется
 }

//----------------------------------------------------------------------------------
private static final int VALID_STATUS = 1;

/**
 * INVALID stops the check; USER_CHANGE means values were changed by a fix, so checking starts
 * over; VALID moves on.
 */
private static final int INVALID_STATUS = 0;

private static final int USER_CHANGE_STATUS = 2;

/**
 Проверяет изменённые параметры по их триггерам через checkConstraintForTrigger.
 После исправления значений проверка запускается заново рекурсивно.
 */
private boolean isSetValid() throws Exception
 {
  // Walks the incoming keys; any applied fix restarts the whole walk recursively, one extra call
  // level per fix.
  boolean l_res = true;

  Enumeration enumeration = m_changeValuesIn.keys();

  IDataGroup trigger = null;

  int l_UsrChgs = VALID_STATUS;

  while(enumeration.hasMoreElements())
   {
    String key = (String)enumeration.nextElement();

    if (DataExpression.DEBUG_MODE)
       System.out.println("Trigger "+key+" Value "+m_changeValuesIn.get(key));

    trigger = getTrigger(key);

    // Parameters without a trigger are skipped.
    if (trigger == null)
     {
      if (DataExpression.DEBUG_MODE)
         System.out.println("Trigger is not found !");

      continue;
     }

    l_UsrChgs = VALID_STATUS;

    // An exception here is printed and the key is treated as VALID.
    try
    {
     l_UsrChgs = checkConstraintForTrigger(key, trigger);
    }
    catch(Exception e)
     {
      e.printStackTrace();

      logInfo("isSetValid() Exception in key "+key+" - "+e.getMessage());
     }

    switch(l_UsrChgs)
     {
      case INVALID_STATUS :
        {
         l_res = false;

         return l_res;
        }
      case USER_CHANGE_STATUS :
        {
         // The restart rechecks all incoming keys with the already fixed values.
         l_res = isSetValid();

         return l_res;
        }
     }
   }

  return l_res;
 }
//-------------------------------------------------------------------------------------------------
private int checkConstraintForTrigger(String key,IDataGroup trigger)
 throws Exception
 {
  // Returns on the first expression that is INVALID or applies a fix; otherwise VALID.
  int l_SetRes = VALID_STATUS;

  try
  {

   IDataGroup expr;

   trigger.rewindGroups();

   while((expr = trigger.nextIDataGroup()) != null)
    {
     String tim = expr.getAttribute("TIM");

     // TIM="CHANGE" expressions run only on change checks, TIM="OPEN" only on initial checks; a
     // missing or other TIM runs in both.
     if ((tim != null) && tim.equals("CHANGE") && m_InitialSetCheck ||
         (tim != null) && tim.equals("OPEN") && !m_InitialSetCheck)
      continue;

     // Stored in a field because DataExpression, the builders and ConstrException messages read
     // the current constraint number.
     m_triggerNum = expr.getAttribute("NAME");

     if (m_triggerNum == null)
        m_triggerNum = "";

     if (DataExpression.DEBUG_MODE)
        System.out.println("Constraints N "+m_triggerNum);

     String colFullKeyName = expr.getAttribute("COL");

     try
     {

      // A non-empty COL attribute applies the expression to each object of a collection instead of
      // a single value.
      if (colFullKeyName != null && colFullKeyName.length()!=0)
       l_SetRes = checkObjectsCollectionConstraint(key,expr,colFullKeyName);
      else
       l_SetRes = checkConstraint(expr,key);
     }
     catch(Exception e)
     {
      // An exception while evaluating one expression counts as VALID and the next expression is
      // checked.
      l_SetRes = VALID_STATUS;

      logInfo("checkConstraintForTrigger() Exception num"+m_triggerNum+" in key "+key+" "+e.getMessage());

      System.out.println("checkConstraintForTrigger() Exception num"+m_triggerNum+" in key "+key+" "+e.getMessage());
     }

     switch(l_SetRes)
     {
      case INVALID_STATUS :
        {
         return INVALID_STATUS;
        }
      case USER_CHANGE_STATUS :
        {
         return USER_CHANGE_STATUS;
        }
     }
    } // End of while trigger
  }
  catch(Exception e)
  {
     e.printStackTrace();

     if (DataExpression.DEBUG_MODE)
      System.out.println("checkConstraintForTrigger() Exception in key "+key);

     logInfo("checkConstraintForTrigger() Exception in key "+key+" "+e.getMessage());
  }

  return l_SetRes;
 }
//-------------------------------------------------------------------------------------------------
private int checkAllConstraintForTrigger(String key,IDataGroup trigger)
 throws Exception
 {
  // Used by the initial pass: unlike checkConstraintForTrigger it does not return early, so every
  // applicable expression is evaluated and l_SetRes is reassigned by each one.
  int l_SetRes = VALID_STATUS;

  try
  {

   IDataGroup expr;

   trigger.rewindGroups();

   while((expr = trigger.nextIDataGroup()) != null)
    {
     String tim = expr.getAttribute("TIM");

     if ((tim != null) && tim.equals("CHANGE") && m_InitialSetCheck ||
         (tim != null) && tim.equals("OPEN") && !m_InitialSetCheck)
      continue;

     m_triggerNum = expr.getAttribute("NAME");

     if (m_triggerNum == null)
        m_triggerNum = "";

     if (DataExpression.DEBUG_MODE)
        System.out.println("Constraints N "+m_triggerNum);

     String colFullKeyName = expr.getAttribute("COL");

     try
     {

      if (colFullKeyName != null && colFullKeyName.length()!=0)
       l_SetRes = checkObjectsCollectionConstraint(key,expr,colFullKeyName);
      else
       l_SetRes = checkConstraint(expr,key);
     }
     catch(Exception e)
     {
      l_SetRes = VALID_STATUS;

      logInfo("checkAllConstraintForTrigger() Exception num"+m_triggerNum+" in key "+key+" "+e.getMessage());
     }

     switch(l_SetRes)
     {
      case INVALID_STATUS :
        {

         break;
        }
      case USER_CHANGE_STATUS :
        {
         l_SetRes = USER_CHANGE_STATUS;

         break;
        }
      default :
         // A VALID result skips the rest of the loop body and moves to the next expression.
         continue;
     }

     if (l_SetRes == VALID_STATUS)
        l_SetRes = INVALID_STATUS;

    } // End of while trigger
  }
  catch(Exception e)
  {
     e.printStackTrace();

     if (DataExpression.DEBUG_MODE)
      System.out.println("checkAllConstraintForTrigger() Exception in key "+key);

     logInfo("checkAllConstraintForTrigger() Exception in key "+key+" "+e.getMessage());
  }


  return l_SetRes;
 }

//-----------------------------------------------------------------------------------------------

 private String m_triggerNum;

 /**
  Проверяет объекты из определенной коллекции на соответствие набору правил.
  При недопустимом результате для любого объекта проверка прекращается.
  @warning Если условие проверки выполняется для нескольких группировок! - в m_CurrentValues останутсся значения последней!!!
  @param key Имя параметра-триггера
  @param expr Выражение с одним или несколькими правилами данной проверки
  @param colFullKeyName Код проверки - имя коллекции (+ функции, возвращающей значения нужного типа), из которой извлекать.
  */
 // --- collection of objects support code --- //
 private int checkObjectsCollectionConstraint(String key,IDataGroup expr,String colFullKeyName)
                                                            throws Exception
  {
   // Evaluates the expression once per object in the named collection, exposing each object and
   // its derived values in m_currentValues under TMP_RES1, TMP_RES2 and so on, and the final value
   // under TMP.
   int l_SetRes = VALID_STATUS;

   // StringTokenizer treats each ':' as a delimiter, so "ITEMS::getTemplate::getName" yields the
   // collection ITEMS and the methods getTemplate and getName.
   StringTokenizer st = new StringTokenizer(colFullKeyName,"::");

   String colKeyName = st.nextToken();

   boolean mustCallFunction = st.hasMoreTokens();

   Object tmpObject = null;

   IObjectsCollection collection = (IObjectsCollection)m_currentValues.get(colKeyName);

   // A collection missing from current values counts as VALID.
   if (collection == null)
   {
      logInfo("ObjectsCollection "+colKeyName+" isn't present in Current Values "+ m_triggerNum);

      return l_SetRes;
   }

   String methodName;
   Method m;
   String tmpResultPrefix ="TMP_RES";
   String tmpResult;

   // добавляем (на всякий случай) в локальную таб.значений саму коллекцию под именем "TMP_RES"
   m_currentValues.put(tmpResultPrefix,collection);

   collection.rewind();
   while ((tmpObject = collection.nextObject()) != null)
   {
    try
    {
      // The counter restarts for each object, so each object overwrites the TMP_RES entries of the
      // previous one.
      int i=0;

      // storing tmpRes + n(loop i): start - storing tmpObject
      tmpResult = tmpResultPrefix+Integer.toString(++i).trim();
      // Example: for the key above, TMP_RES1 is the object, TMP_RES2 its getTemplate() result,
      // TMP_RES3 the getName() of that, and TMP the last value.
      m_currentValues.put(tmpResult,tmpObject);

      if (mustCallFunction) {
          // store all tmp results in current values hashtable
          st = new StringTokenizer(colFullKeyName,"::");

          // Re-tokenizing skips the collection name so only method names remain.
          st.nextToken();

          while(st.hasMoreTokens())
          {
              methodName = st.nextToken();  //Имя метода - колбэк

              // Only public no-argument methods are found; a reflection error is caught below and
              // skips this object.
              m = tmpObject.getClass().getMethod(methodName, (Class[]) null);

              tmpObject = m.invoke(tmpObject, (Object[]) null);

              // storing tmpRes + n(loop i): continue - storing sequental results:
              tmpResult = tmpResultPrefix+Integer.toString(++i).trim();
              m_currentValues.put(tmpResult,tmpObject);
          }
      }
          
	  m_currentValues.put("TMP", tmpObject);

      // trigger expression for standard single-value parameter
      int partialRes = checkConstraint(expr,key);

      switch(partialRes)
      {
	      case INVALID_STATUS:
	        l_SetRes = INVALID_STATUS;
	        // if any object from collection gives an invalid result break loop
	        return l_SetRes;
	
	      // A fix is remembered but the remaining objects are still checked; only INVALID stops
	      // the loop.
	      case USER_CHANGE_STATUS:
	        l_SetRes = USER_CHANGE_STATUS;
      }
		}
		catch(Exception e)
		{
     // A failure on one object is printed and the loop continues with the next object.
     e.printStackTrace();

     logInfo("ObjectsCollection "+ colKeyName +" Exception "+ e.getMessage() + "trigger Num " + 
m_triggerNum);
		}
   }

   return l_SetRes;
  }

//-------------------------------------------------------------------------------------------------

 //-----------------------------------------------------------------------------------------------------------------
 //------------------------- HELPERS ----------------------//
 // ищем ветку с блоком <GROUP name="RSL">
 private IDataGroup getResolveGroup(IDataGroup exprGroup) throws ConstrException
 {
   // Finds the expression's RSL subgroup; returns null when there is none and throws
   // ConstrException when several match.
   IDataGroup result = null;

   // Fast groups are looked up directly by name; other groups use a select rule.
   if (exprGroup instanceof BaseFastGroup)
    {
     result = exprGroup.getIDataGroupByName("RSL");
    }
   else
    {
     Vector items = new Vector();

     // The SAX flag selects the rule syntax: a plain name with SAX, a path expression with the
     // NAME attribute otherwise.
     boolean m_isSAX = ((Boolean)ApplicationInfo.getInstance().getValue("IS_SAX")).booleanValue();

     if (m_isSAX)
      {
       ISelectRule rule = new SelectRule();

       rule.setRule("RSL");
       items = exprGroup.selectIDataItems(rule);
      }
     else
      {
       ISelectRule rule = new SelectRule();

       rule.setRule("./GROUP[@NAME=\"RSL\"]");
       items = exprGroup.selectIDataItems(rule);
      }

     int len = items.size();

     if (len == 0)
        result = null;
     else if (len > 1)
           throw new ConstrException("number of groups with NAME=\"RSL\" > 1",m_triggerNum);
        else
          result = (IDataGroup)items.elementAt(0);
    }

   return result;
 }

//--------------------------------------------------------------------

 private void makeStartChanges(Hashtable changeValuesInLongKey)
  {
   // Copies every incoming change into both the outgoing table and the working current values
   // before checking.
   String key;
   Object obj;

   Enumeration enumeration = changeValuesInLongKey.keys();

   while(enumeration.hasMoreElements())
    {
     key = (String)enumeration.nextElement();

     obj = changeValuesInLongKey.get(key);

     m_changeValuesOut.put(key,obj);

     m_currentValues.put(key,obj);
    }
  }

//------------------------------------------------------------------------
 
 private void rollBack()
  {
    // On failure the outgoing table is emptied; the public isSetValid then refills it with
    // original values.
    m_changeValuesOut.clear();
  }

//------------------------------------------------------------------------

 private void copyHashtable(Hashtable source,Hashtable target)
 {
  Object key;
  Object value;

  // The target is emptied first, then receives the same key and value references as the source.
  target.clear();

  Enumeration enumeration = source.keys();

  while(enumeration.hasMoreElements())
   {
    key = enumeration.nextElement();

    value = source.get(key);

    target.put(key,value);
   }
 }

//----------------------------------------------------------------

 // поочередно проверяем все констрейны (один проход по всем триггерам)
 private boolean isInitialSetValid() throws Exception
  {
   // Repeats full passes over every trigger while the previous pass applied a fix and none was
   // INVALID; e.g. pass one applies a fix, pass two is all VALID, and the result is true.
   String key;
   IDataGroup trigger;

   logInfo("isInitialSetValid start");

   boolean l_res = true;

   int l_RecStatus = VALID_STATUS;

   do
    {
     l_RecStatus = VALID_STATUS;

     m_constraintsBody.rewindGroups();

     while((trigger = m_constraintsBody.nextIDataGroup()) != null)
      {
       key = trigger.getName();

       int l_CurStatus = VALID_STATUS;

       try
        {
         l_CurStatus = checkAllConstraintForTrigger(key,trigger);
        }
       catch(Exception e)
        {
         e.printStackTrace();

         logInfo("isInitialSetValid()() Exception in key "+key+" - "+e.getMessage());
        }

       // An INVALID trigger makes the result false; the current pass still finishes, but no
       // further pass starts.
       if (l_CurStatus == INVALID_STATUS)
          l_res = false;
       else if (l_CurStatus == USER_CHANGE_STATUS)
          l_RecStatus = USER_CHANGE_STATUS;
      }
    }
   while(l_RecStatus != VALID_STATUS && l_res);

   logInfo("isInitialSetValid end "+l_res);

   return l_res;
  }

//----------------------------------------------------------------

 private ConflResBuilderAbst getConflictResolverBuilder(String key,
                                   IDataGroup expr,IDataGroup resolveGroup, IDataParam invalidKeyParam, String triggerNum)
                                   throws ConstrException
  {
   // Loads the builder class by simple name from this package and hands it the shared state; any
   // failure becomes a ConstrException carrying the constraint number.
   String setupClassName = getSetupClassName(resolveGroup);

   ConflResBuilderAbst l_result = null;

   try
    {
	 String fullClassName = "com.obnetia.spire.jobprogrammingapp.Constraints."+setupClassName;

     Class setupClass = Class.forName(fullClassName);

     l_result = (ConflResBuilderAbst)setupClass.newInstance();

     l_result.init(m_currentValues,
                   m_optionalValuesSet,
                   key,expr,resolveGroup,invalidKeyParam, triggerNum);
    }
   catch(Exception exc)
    {
     exc.printStackTrace();

     throw new ConstrException("Error duiring build Conflict Resolver Building Class "
                               +setupClassName+" ."+exc.getMessage(),triggerNum);
    }

   return l_result;
  }

//-----------------------------------------------------------------------

 private String getSetupClassName(IDataGroup resolveGroup)
  {
   // No RSL group gives AutoResolverBuilder, an empty or missing RSL attribute gives
   // DisableResolverBuilder, otherwise the attribute is the class name, e.g. RSL="X" loads X in
   // this package.
   String result;

   if (resolveGroup == null)
    {
     result = "AutoResolverBuilder";
    }
   else
    {
     result = resolveGroup.getAttribute("RSL");

     if (result==null)
        result = "";

     if (result.length()==0)
        result = "DisableResolverBuilder";
    }

   return result;
  }

 //----------------------------------------------------------------

 private ActionAbstract getAction(IDataGroup resolveGroup, String triggerNum, Hashtable p_OptionalValueSet)
                                   throws ConstrException
  {
   // Action class comes from the ACT attribute of the RSL group's ACT subgroup, defaulting to
   // DefaultAction.
   String setupClassName = getActionClassName(resolveGroup),
          fullClassName = "com.obnetia.spire.jobprogrammingapp.Constraints."+setupClassName;

   ActionAbstract l_result = null;

   try
    {
     Class setupClass = Class.forName(fullClassName);

     l_result = (ActionAbstract)setupClass.newInstance();

     // The ACT subgroup, if any, is passed to the action as its configuration; without an RSL
     // group it is null.
     IDataGroup actionGroup = resolveGroup == null ? null : resolveGroup.getIDataGroupByName("ACT");

     // The action receives the same working tables as the resolver, so its fixes change
     // m_currentValues and m_changeValuesOut directly.
     l_result.init(m_currentValues,
                   m_changeValuesIn,
                   m_changeValuesOut,
                   p_OptionalValueSet,
                   actionGroup);
    }
   catch(Exception exc)
    {
     exc.printStackTrace();

     throw new ConstrException("Error duiring build Conflict Resolver Building Class "
                               +setupClassName+" ."+exc.getMessage(),triggerNum);
    }

   return l_result;
  }

//-----------------------------------------------------------------------

 private String getActionClassName(IDataGroup resolveGroup)
  {
   String result = "";

   if (resolveGroup!=null)
    {

     IDataGroup actGroup = resolveGroup.getIDataGroupByName("ACT");

     if (actGroup!=null)
        result = actGroup.getAttribute("ACT"); //DEFAULT ACCEPTOR NOT SETTED

     if (result==null)
        result = "";
    }

   // Missing RSL group, ACT group or ACT attribute all fall back to DefaultAction.
   if (result.length()==0)
      result = "DefaultAction";

   return result;
  }

 }
