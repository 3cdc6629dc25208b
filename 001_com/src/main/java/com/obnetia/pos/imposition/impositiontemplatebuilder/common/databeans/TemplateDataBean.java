package com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.common.databeans.ITBAbstractDataBean;
import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.template.PageInfo;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.pos.imposition.template.TemplateBuilder;
import com.obnetia.pos.imposition.template.TemplateFormatter;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

import java.util.Hashtable;

/**
 * Our Data Bean for Template.
 * 
 * The TemplateBuilder is used to create the template object.
 * The template object is reset whenever one of the bean's attributes
 * (other than the name and the change status) is changed, and is rebuilt
 * on the next call to getTemplate().
 */
public class TemplateDataBean extends ITBAbstractDataBean implements TemplateDataBeanFinals, ImpositionFinalsInterface, java.lang.Comparable {
    /**
     * <P>
     * A facade to get and use the resources file (.properties files).
     * It can be used as an API to serve one or multiple resources bundles.
     * <P>
     */
    protected static ResourcesParser resourcesParser = ResourcesParser.getInstance();
    /**
     * number of rows in the template.
     */
    public int rows = 2;
    /**
     * number of columns in the template.
     */
    public int columns = 2;
    /**
     * Name of the template.
     */
    public String name = DEAFULT_TEMPLATE_NAME;
    /**
     * Type of the template.
     */
    public boolean type = false;
    /**
     * Orientation of the template.
     * Orientation float
     */
    public float orientation = 0.0F;
    
     
    /**
     * Bindings of the template.
     */
    public BindingType bindings = BindingType.DOWN;
    /**
     * Simplex Status of the template.
     */
    public boolean simplex = true;
    /**
     * Duplex Status of the template.
     */
    public boolean duplex = false;
    /**
     * top margin of the template.
     */
    public double top = 0.0;
    /**
     * bottom margin of the template.
     */
    public double bottom = 0.0;
    /**
     * left margin of the template.
     */
    public double left = 0.0;
    /**
     * right margin of the template.
     */
    public double right = 0.0;
    /**
     * horizontal margin of the template.
     */
    public double horizontal = 0.0;
    /**
     * vertical margin of the template.
     */
    public double vertical = 0.0;
    /**
     * unique identifier.
     */
    public int Id = -1;
    public final static int STATUS_BRFORE_NEW = -1;
    /**
     * data bean status.
     */
    public final static int STATUS_NEW = 0;
    /**
     * data bean status.
     */
    public final static int STATUS_EXIST = 1;
    /**
     * data bean status.
     */
    public final static int STATUS_BEFORE_RENAME = 2;
    /**
     * data bean status.
     */
    public final static int STATUS_WHILE_RENAME = 3;
    /**
     * data bean status.
     */
    public final static int STATUS_DELETED = 4;
    public final static String PROPERTY_ERROR_STATUS = "Error Status";
    /**
     * the status of the datab bean.
     */
    private int beanStatus = STATUS_NEW;

    /**
     * A builder used to build the template object.
     */
    private TemplateBuilder templateBuilder = new TemplateBuilder();
    /**
     * Type of the collection.
     */
    private CollectionType collectionType = CollectionType.STEPREPEAT;
    /**
     * The template object.
     */
    private Template template = null;
    /**
     * the imposition template datasource data bean.
     */
    public ImpTemplateInfo impTemplateInfo = null;
    /**
     * the default name.
     */
    private static final String DEFAULT_NAME = TemplateDataBean.DEAFULT_TEMPLATE_NAME;
    /**
     * the changed status.
     */
    public boolean hasChanged = false;
    /**
     * is our template create by the user?  
     */
    private boolean isCustom = true;
    
	/**
	 * the original template information with the status before the edition.
	 */
	private TemplateDataBeanInfo originalTemplateInfo;
	
	private boolean isDebug = (System.getProperty("impositionDebug","0")).equals("1");
    /**
	 * response exception if applicable.
	 */
	public ResponseException responseException = null;
	
    /**
     * a list of characters that are not allowed in a template name.
     */
    private char []unallowChar = 
    {'.','\\','/',':','*','?','<','>','|'};   
    /**
     * the hash table of strings
     */
    private static Hashtable orientWidgetsHash;
    
    
    
    private static final int ERROR_TEMPLATE_NAME_NOT_VALID = 6000;
    /**
	 * the string name that represent the portrait.
	 */
 	private static String PORTRAIT_STRING = 
 		(String)getOrientationHashTable().get("OrientPortrait");
 	/**
 	 * the string name that represent the landscape.
 	 */
 	private static String LANDSCAPE_STRING =  
 	(String)getOrientationHashTable().get("OrientLandscape");

    
    /**
     * Creates a new instance of TemplateDataBean.
     * @param collectionType the collection type.
     * @param templateIndex the template index.
     * @param templateStatus the imposition template status.
     */
    public TemplateDataBean(CollectionType collectionType,int templateIndex,int templateStatus) {
        // The default rows and columns are computed twice so the binding passed on matches the
        // dimensions used; for SADDLE and PERFECT this is 2 rows by 1 column, giving UP.
        this(templateIndex,
        DEAFULT_TEMPLATE_NAME,
        getDefaultRows(collectionType), getDefaultColumns(collectionType),
        getDefaultType(collectionType),
        0.0F,
        new Integer(getDefaultBindingType(collectionType, getDefaultRows(collectionType), getDefaultColumns(collectionType)).getInternalValue()),collectionType,templateStatus);
    }

    /**
     * Create a template data bean using an imposition template database bean representation.
     * @param tempInfo the imposition template database bean representation.
     * @param templateIndex the template index.
     * @param collationType the collection type.
     * @param templateStatus the imposition template status.
     */
    public TemplateDataBean(int templateIndex,
    ImpTemplateInfo tempInfo,
    CollectionType collationType,int templateStatus){
        // The boxed row, column and duplex values from the database bean are unboxed here, so any
        // of them being null fails construction.
        this(templateIndex,tempInfo.getTemplateFullDisplayName(),tempInfo.getRowNum().intValue(),
        tempInfo.getColNum().intValue(),tempInfo.getIsDuplex().booleanValue(),
        0.0F,tempInfo.getBinding(),
        collationType,templateStatus);
    }

    /**
     * Create a template data bean using an imposition template database bean representation.
     * @param tempInfo the imposition template database bean representation.
     * @param templateIndex the template index.
     * @param collationType the collection type.
     * @param orientation the template orientation.
     * @param templateStatus the imposition template status.
     */
    public TemplateDataBean(int templateIndex,
    ImpTemplateInfo tempInfo,
    CollectionType collationType,
    float orientation,int templateStatus){
        this(templateIndex,tempInfo.getTemplateFullDisplayName(),tempInfo.getRowNum().intValue(),
        tempInfo.getColNum().intValue(),tempInfo.getIsDuplex().booleanValue(),
        orientation,tempInfo.getBinding(),
        collationType,templateStatus);
    }

    /**
     * Creates a new instance of TemplateDataBean.
     * @param Id  The template id.
     * @param name  The template name.
     * @param rows  The number of rows in the template.
     * @param columns  The number of columns in the template.
     * @param type  The template type (simplex: false, duplex: true.)
     * @param orientation The template orientation.
     * @param bindings The binding of the template.
     * @param collectionType The collection type of the template.
     * @param templateStatus The status of the datab bean.
     */
    public TemplateDataBean(int Id, String name, int rows, int columns,
    boolean type, float orientation, Integer bindings, CollectionType collectionType,int templateStatus) {
    super();
    this.Id = Id;
    String templateName = name;
    int count = 1;
    // Appends a counter until the name is free among the screen's templates, for example "T",
    // "T1", "T2"; the counter is added to the base name, not to the previous candidate.
    while (TBScreenDataBean.getInstance().isTemplateNameExists(templateName))
        templateName = name + count++;

    this.name = templateName;
    this.rows = rows;
    this.columns = columns;
    this.type = type;
    // type, simplex and duplex are kept consistent: type true means duplex.
    this.simplex = !type;
    this.duplex = type;
    this.orientation = orientation;
    // A missing binding falls back to LEFT rather than the field default DOWN.
    if(bindings == null)
        this.bindings = BindingType.LEFT;
    else{
        this.bindings = BindingType.getBindingType(bindings);
    }
    this.collectionType = collectionType;
    this.beanStatus = templateStatus;
    
    // init imposition template if needed.
    template = createTemplate();

    byte[] templateByteArray = null;
    
    if(template == null)
    	templateByteArray = null;
    else
        templateByteArray = getTemplateByteArray(template);
    // Snapshot used by revert() and getHasChanged(); it records the de-duplicated name, not the
    // requested one.
    originalTemplateInfo = new TemplateDataBeanInfo(Id, templateName, rows, columns,
        type, orientation, this.bindings, collectionType,templateByteArray);
   // Starting point for revertRow and revertColumn until setProperty validates a new value.
   lastValidRows = rows;
   lastValidCols = columns; 
        
   // Reloads the shared static orientation table on every construction.
   orientWidgetsHash = resourcesParser.getWidgetsValues("ImpositionOrientation");
   
    }

    /**
     * Return the default binding type for the given collection type.
     * The default binding for the collation type
     * is the default  binding type that is valid
     * to the default rows and columns for the collation.
     * The CollectionType.STEPREPEAT and CollectionType.STEPCONTINUE
     * collations always get the LEFT binding.
     * @param collectionType the collection type.
     * @return the default binding type for the given collection type.
     */
    public static BindingType getDefaultBindingType(CollectionType collectionType,int rows,int cols) {
        if(collectionType == CollectionType.STEPREPEAT || collectionType == CollectionType.STEPCONTINUE)
            return BindingType.LEFT;
        else{
           	// get the collation valid binding.
           	BindingType []collationValidBinding = getBindingTypes(rows, cols);
           	// The first valid binding is taken as the default; getBindingTypes returns null for
           	// rows and columns that are not powers of two, so this line needs at least one of them
           	// to be 2, 4, 8 and so on.
           	return collationValidBinding[0];
        }
    }
    /**
     * Returns the binding types that is valid for
     * a given rows and columns value.
     * @param rows the row value.
     * @param cols the col value.
     * @return the binding types that is valid for the rows and columns.
     */
    public static BindingType[] getBindingTypes(int rows, int cols) {
        BindingType[] bindingTypes = null;
        // A value is a power of two exactly when it equals its own lowest set bit; 1 also passes
        // that test, so it is excluded explicitly. Example: 4 & -4 = 4 passes, 6 & -6 = 2 fails, 1
        // is rejected by the rows > 1 check.
        boolean isRowPowerOfTwo = ((rows & -rows) == rows) && (rows > 1);
        boolean isColPowerOfTwo = ((cols & -cols) == cols) && (cols > 1);

        // Returns null when neither dimension is a power of two above one, for example 3x3;
        // callers that index the result must handle that.
        if (isRowPowerOfTwo || isColPowerOfTwo) {
            // Both dimensions foldable: all four bindings are offered, LEFT first so it becomes
            // the default.
            if (isRowPowerOfTwo && isColPowerOfTwo) {
                bindingTypes = new BindingType[4];
                bindingTypes[0] = BindingType.LEFT;
                bindingTypes[1] = BindingType.RIGHT;
                bindingTypes[2] = BindingType.UP;
                bindingTypes[3] = BindingType.DOWN;
            } else if (isRowPowerOfTwo && !isColPowerOfTwo) {
                bindingTypes = new BindingType[2];
                bindingTypes[0] = BindingType.UP;
                bindingTypes[1] = BindingType.DOWN;
            } else if (!isRowPowerOfTwo && isColPowerOfTwo) {
                bindingTypes = new BindingType[2];
                bindingTypes[0] = BindingType.LEFT;
                bindingTypes[1] = BindingType.RIGHT;
            }
        }

        return bindingTypes;
    }

    /**
     * Return the default rows for the given collection type.
     * @param collectionType the collection type.
     * @return   the default rows for the given collection type.
     */
    private static int getDefaultRows(CollectionType collectionType) {
        if (collectionType == CollectionType.STEPREPEAT
        || collectionType == CollectionType.STEPCONTINUE) {
            return 1;
        } else if (collectionType == CollectionType.SADDLE
        || collectionType == CollectionType.PERFECT) {
            return 2;
        } else
            return 1;
    }

    /**
     * Return the default columns for the given collection type.
     * @param collectionType the collection type.
     * @return   the default columns for the given collection type.
     */
    private static int getDefaultColumns(CollectionType collectionType) {
        return 1;
    }

    /**
     * Return the default type(sided) for the given collection type.
     * @param collectionType the collection type.
     * @return   the default type for the given collection type.
     */
    private static boolean getDefaultType(CollectionType collectionType) {
        if (collectionType == CollectionType.STEPREPEAT
        || collectionType == CollectionType.STEPCONTINUE) {
            return false;
        } else if (collectionType == CollectionType.SADDLE
        || collectionType == CollectionType.PERFECT) {
            return true;
        } else
            return false;
    }

    /**
     * Returns the original name of the template (the one that is saved in the database).
     * @return  The original name of the template (the one that is saved in the database).
     */
    public String getOriginalName() {
        return originalTemplateInfo.getName();
    }

    /**
     * Revert the template to its saved original state.
     */
    public void revert() {
        this.Id = originalTemplateInfo.getId();
        this.name = originalTemplateInfo.getName();
        // Setters are used so that property change events fire and the cached template is reset;
        // name and orientation are assigned directly and fire nothing.
        this.setRows(originalTemplateInfo.getRows());
        this.setColumns(originalTemplateInfo.getColumns());
        this.type = originalTemplateInfo.getType();
        this.setSimplex(originalTemplateInfo.getSimplex());
        this.setDuplex(originalTemplateInfo.getDuplex());
        this.orientation = originalTemplateInfo.getOrientation();
        this.setBindings(originalTemplateInfo.getBindings());
        this.setCollectionType(originalTemplateInfo.getCollectionType());
        // Clearing the change flag comes before saveState so the saved snapshot reflects the
        // reverted, unchanged bean.
        setChangeStatus(false);
        saveState();
        setBeanStatus(STATUS_EXIST);
    }

    /**
     * Store the current state of the template as its original state.
     */
    public void saveState() {
        originalTemplateInfo.setId(Id);
        originalTemplateInfo.setName(name);
        originalTemplateInfo.setRows(rows);
        originalTemplateInfo.setColumns(columns);
        originalTemplateInfo.setType(type);
        originalTemplateInfo.setSimplex(simplex);
        originalTemplateInfo.setDuplex(duplex);
        originalTemplateInfo.setOrientation(orientation);
        originalTemplateInfo.setBindings(bindings);
        originalTemplateInfo.setCollectionType(collectionType);
        // The serialized template is part of the snapshot, so page sequence edits count as changes
        // in getHasChanged.
        byte templateByteArraye[] = null;
        if(template == null)
        	templateByteArraye = null;
        else
        	templateByteArraye = getTemplateByteArray(template);
        originalTemplateInfo.setTemlateByteArray(templateByteArraye);
        setBeanStatus(STATUS_EXIST);
    }

    
    /**
     * Returns true if the template is a custom template.
     * @return  true if the template is a custom template.
     */
    public boolean isCustomTemplate() {
        return isCustom;
    }

    /**
     * Returns the status of this template data bean.
     * @return the status of this template data bean.
     */
    public int getBeanStatus() {
        return beanStatus;
    }

    /**
     * Set the status of this template data bean.
     * @param beanStatus the new status of this template data bean.
     */
    public void setBeanStatus(int beanStatus) {
       this.beanStatus = beanStatus; 
    }
    
    /**
     * Returns the template data bean Id.
     * @return the template data bean Id.
     */
    public int getId() {
        return Id;
    }

    /**
     * Returns the binding of the template.
     * @return the binding of the template.
     */
    public BindingType getBindings() {
        return bindings;
    }

    /**
     * Modify the binding of the template.
     * @param bindings the new binding. Should be one of the following: DOWN, UP, LEFT, RIGHT.
     */
    public void setBindings(BindingType bindings) {
        String propertyName= "bindings";
        setProperty(propertyName, bindings);
    }

    /**
     * Rename the template.
     * @param name the new name.
     */
    public synchronized void setName(String name) {
        String propertyName= "name";
        String oldName = this.name;
        this.name = name;
        TBScreenDataBean tbScreendataBean = TBScreenDataBean.getInstance(); 
    	// A duplicate name restores the original name, saves a still-new bean, and reports error
    	// 1203 through a property change event instead of throwing.
    	if(tbScreendataBean.isTemplateNameExists(name)){
        	this.name = originalTemplateInfo.getName();
        	if(getBeanStatus() == STATUS_BRFORE_NEW || getBeanStatus() == STATUS_NEW){
        	try {
                TBScreenDataBean.getInstance().save(this);
            } catch (ResponseException ex) {
                ex.printStackTrace();
            }
        	}
        	// Despite the name, throwResponseExcpetion only fires an event and records the
        	// exception; execution continues normally.
        	this.throwResponseExcpetion(name, String.valueOf(1203), 1203);
        }
        // check if invalid char at the string the throw invalid name exception
        else if(!checkValidTemplateName(name)){
        	this.name = oldName;
        	this.throwResponseExcpetion(name,"_template_name_invalid",ERROR_TEMPLATE_NAME_NOT_VALID);
        }
        else{
        	try {
				// getTemplate may rebuild the template; its name is set before the bean's name
				// property so both agree.
				getTemplate().setTemplateName(name);
				if(getBeanStatus() == STATUS_NEW || getBeanStatus() ==STATUS_BRFORE_NEW){
					setProperty(propertyName, name);
				}
				else{
					// A bean already saved is renamed in the screen data bean under its original
					// name as the key.
					tbScreendataBean.renameTemplate(originalTemplateInfo.getName(),name);
				}
				setProperty(propertyName, name);
				// A successful rename clears any earlier error.
				responseException = null;
			} catch (ResponseException e) {
            	this.name = oldName;
            	this.throwResponseExcpetion(name,"_template_name_invalid",ERROR_TEMPLATE_NAME_NOT_VALID);
            }
            
        }
    }
    
    /**
     * Trhows a response exception with the current status of the template data bean.
     * @param name the new name of the template data bean.
     * @param tag the problem tag.
     * @param problemNumber the problem number.
     */
    private synchronized void throwResponseExcpetion(String name,String tag,int problemNumber){
        // The exception is fired with a null old value, so firePropertyChangeEvent never
        // suppresses it as unchanged.
        ResponseException newException = new ResponseException(tag, new Object[]{name}, problemNumber);
        super.firePropertyChangeEvent(PROPERTY_ERROR_STATUS, null, newException);
        this.responseException = newException; 

    }
    
    /**
     * Returns a response exception when a previous problem occured.
     * @return a response exception when a previous problem occured.
     */
    public ResponseException getResponseException(){
    	    return this.responseException;
    }


    /**
     *  check if valid template name.
     */
    private boolean checkValidTemplateName(String name){
        TBScreenDataBean tbScreendataBean = TBScreenDataBean.getInstance();
        if(tbScreendataBean.isTemplateNameExists(name))
            return false;
        for(int i=0;i<unallowChar.length;i++){
            // Any of the characters in unallowChar anywhere in the name makes it invalid.
            if(name.indexOf(unallowChar[i]) > -1)
                return false;
        }
        return true;
    }
    
    /**
     * Returns the name of this template.
     * @return the name of this template.
     */
    public String getName() {
        return name;
    }

    /**
     * Modify the number of rows in the template.
     * @param rows the new rows value.
     */
    public void setRows(int rows) {
        String propertyName= "rows";
        setProperty(propertyName, rows);
    }

    /**
     * Modify the number of rows in the template.
     * @param rows the new rows value.
     */
    public void setRows(Integer rows) {
        // Sets rows, then sets the "rows" property again with the boxed rows value.
        String propertyName= "rows";
        setRows(rows.intValue());
        setProperty(propertyName, rows);
    }

    /**
     * Modify the number of columns in the template.
     * @param columns the new columns value.
     */
    public void setColumns(Integer columns) {
        this.setColumns(columns.intValue());
    }

    /**
     * Modify the number of columns in the template.
     * @param columns the new columns value.
     */
    public void setColumns(int columns) {
        String propertyName= "columns";
        setProperty(propertyName, columns );
    }

    /**
     * @uml.property   name="orientation"
     */
    /**
     * Modify the template orientation.
     * @param orientation the new orientation.
     */
    public void setOrientation(float orientation) {
        String propertyName= "orientation";
        setProperty(propertyName, orientation);
    	// Reads the portrait label but does not use it; orientWidgetsHash must already be loaded,
    	// which the constructor ensures.
    	String portrait = (String)orientWidgetsHash.get("OrientPortrait");
    }

    /**
     * Modify the template type.
     * @param type the new type value.
     */
    public void setType(double type) {
        String propertyName= "type";
        setProperty(propertyName, type );
    }

    /**
     * Modify the template type.
     * @param type the new type value.
     */
    public void setType(Double type) {
       this.setType(type.doubleValue());
    }

    /**
     * Returns the number of rows in the template.
     * @return the number of rows in the template.
     */
    public int getRows() {
        return rows;
    }

    /**
     * Returns the number of columns in the template.
     * @return the number of columns in the template.
     */
    public int getColumns() {
        return columns;
    }

    /**
     * Returns the orientation of the template.
     * @return the orientation of the template.
     */
    public float getOrientation() {
        return orientation;
    }

  
    
    /**
     * Returns the type of the template.
     * @return the type of the template.
     */
    public boolean getType() {
        return type;
    }

    /**
     * Setter for top margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     *
     * @param top  The new value for top margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public void setTop(double top) {
        String propertyName= "top";
        setProperty( propertyName, top);
    }

    /**
     * Setter for bottom margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     *
     * @param bottom  The new value for bottom margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public void setBottom(double bottom) {
        String propertyName= "bottom";
        setProperty(propertyName, bottom);
    }

    /**
     * Setter for left margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     *
     * @param left  The new value for left margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public void setLeft(double left) {
        String propertyName= "left";
        setProperty(propertyName ,left);
    }

    /**
     * Setter for right margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     *
     * @param right The new value for right margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public void setRight(double right) {
        String propertyName= "right";
        setProperty(propertyName, right);
    }

    /**
     * Setter for horizontal margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     *
     * @param horizontal  The new value for horizontal margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public void setHorizontal(double horizontal) {
        String propertyName= "horizontal";
        setProperty(propertyName, horizontal);
    }

    /**
     * Setter for vertical margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     *
     * @param vertical  The new value for vertical margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public void setVertical(double vertical) {
        String propertyName= "vertical";
        setProperty(propertyName, vertical);
    }

    /**
     * Clone the template.
     * 
     * @return the duplicated template.
     */
    public TemplateDataBean duplicate() {
        // get the TBScreenDataBean.getInstance() data bean object.
        TBScreenDataBean tbScreenDataBean = TBScreenDataBean.getInstance();
        // get the copy of name value.
        String newTemplateName = name + SUFFIX_COPY;
        // for a nother copy we should put another value of suffix.
        int copyOrder = 1;
        // while this suffix is already taken then increase the consecutive number
        // of the suffix.
        while(tbScreenDataBean.isTemplateNameExists(newTemplateName))
            newTemplateName = name + SUFFIX_COPY +(copyOrder++);
        // create our copy of the current TemplateDataBean and return it.
        TemplateDataBean newTemplateDataBean = 
            new TemplateDataBean(tbScreenDataBean.getNextTemplateIndex(),
            newTemplateName, rows,columns,type,orientation,
            new Integer(bindings.getInternalValue()),collectionType,STATUS_EXIST);

        // copy the front and the back template positioning.
        Template emptyTemplate = newTemplateDataBean.getTemplate();
        // Both templates must have the same rows and columns for the page grid copy; the copy is
        // built with this bean's dimensions and binding.
        Template thisTemplate = getTemplate();
        
        PageInfo [][]emptyFrontTemplate = emptyTemplate.getSignatureFrontPages();
        PageInfo [][]thisFrontTemplate = thisTemplate.getSignatureFrontPages();
        
        PageInfo [][]emptyBackTemplate = emptyTemplate.getSignatureBackPages();
        PageInfo [][]thisBackTemplate = thisTemplate.getSignatureBackPages();
        // The copy shares the PageInfo objects, not copies of them, so later edits to a page are
        // seen by both templates.
        if(emptyFrontTemplate != null)
            copyPageInfo(thisFrontTemplate, emptyFrontTemplate);
        if(emptyBackTemplate != null)
            copyPageInfo(thisBackTemplate, emptyBackTemplate);
        
        // tempalte changes.
        newTemplateDataBean.saveState();
        
        // Mark the duplicate unchanged after saveState so it is not treated as edited.
        newTemplateDataBean.setChangeStatus(false);
        return newTemplateDataBean;
    }

    /**
     * Copies a two-dimensional array into the target array.
     * @param source the source array.
     * @param target the target array.
     */
    protected void copyPageInfo(PageInfo[][] source, PageInfo[][] target) {
        int iX=0;
        int iY=0;
        // Target must be at least as large as source in both dimensions, or an
        // ArrayIndexOutOfBoundsException is thrown.
        for(iX=0; iX<source.length; iX++) {
            for(iY=0; iY<source[iX].length; iY++) {
                target[iX][iY]= source[iX][iY];
            }
        }
    }

    /**
    * return true if the given object is equals to this one.
    */
    public boolean equals(Object obj) {
    if (!(obj instanceof TemplateDataBean))
        return false;
    TemplateDataBean other = (TemplateDataBean) obj;

    // Equality is by name ignoring case, while hashCode uses the Id; two beans equal by name but
    // with different Ids get different hash codes.
    return this.getName().equalsIgnoreCase(other.getName());

    }
    /**
     * @param obj the object tu be compared to.
     * @return the compare result.
     */
    public int compareTo(Object obj) {
    // Throws ClassCastException for anything other than a TemplateDataBean.
    TemplateDataBean other = (TemplateDataBean) obj;

    return this.getName().compareToIgnoreCase(other.getName());

    }
    
    public int hashCode() {
        return getId();
    }
    
    public String toString() {
        return name;

    }
    /**
     * @uml.property   name="top"
     */
    /**
     * @return  The value of top margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public double getTop() {
    return this.top;
    }
    /**
     * @uml.property   name="bottom"
     */
    /**
     * @return  The value of bottom margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public double getBottom() {
       return this.bottom;
    }
    /**
     * @uml.property   name="left"
     */
    /**
     * @return  The value of left margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public double getLeft() {
       return this.left;
    }
    /**
     * @uml.property   name="right"
     */
    /**
     * @return  The value of right margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public double getRight() {
       return this.right;
    }
    /**
     * @uml.property   name="horizontal"
     */
    /**
     * @return  The value of horizontal margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public double getHorizontal() {
       return this.horizontal;
    }
    /**
     * @uml.property   name="vertical"
     */
    /**
     * @return  The value of vertical margin (in TBScreenDataBean.getInstance().getMeasureUnit()).
     */
    public double getVertical() {
       return this.vertical;
    }
    /**
     * Deletes the template from the current screen.
     */
    public void delete() {
        // TODO: implement this method
    }

    /**
     * Get number of horizontal gutters.
     *
     * @return  Number of horizontal gutter.
     */
    public int getNumberOfHorizontalGutter() {
        return 0;
    }

    /**
     * Get number of vertical gutters.
     *
     * @return  Number of vertical gutter.
     */
    public int getNumberOfVerticalGutter() {
        return 0;
    }

    /**
     * Check if there is a Gutter between this section column with the next one.
     * @param col is the column to check on the gutter.
     * @return the gutter is already proceeded or not.
     */
    public boolean isGutterProceedColumn(int col) {
        return false;
    }

    /**
     * Check if there is a Gutter between this section row with the next one.
     * @param row is the row to check on the gutter.
     * @return the gutter is already there true/false.
     */
    public boolean isGutterProceedRow(int row) {
        return false;
    }
    public void setDuplex(boolean duplex) {
        String propertyName= "duplex";
        setProperty(propertyName, duplex);
    }
    
    public void setSimplex(boolean simplex) {
        String propertyName= "simplex";
        setProperty(propertyName, simplex);
    }
    
    /**
     * Returns duplex status of the template.
     * @return  duplex status of the template.
     */
    public boolean getDuplex() {
        return duplex;
    }

    /**
     * Returns the simplex status of the template.
     * @return  the simplex status of the template.
     */
    public boolean getSimplex() {
        return simplex;
    }

    /**
     * Sets the collation type of this template data bean.
     * @param collectionType the new collation type.
     */
    public void setCollectionType(CollectionType collectionType) {
        this.collectionType = collectionType;
    }
    
    /**
     * Returns the collation type of this template data bean.
     * @return the collation type of this template data bean.
     */
    public CollectionType getCollectionType() {
        return collectionType;
    }

    /**
     * return true if the template is duplex.
     * @return true if the template is duplex. False if it is a simplex.
     */
    public boolean isDuplex() {
        return this.duplex;
    }

    /**
     * Modify a property of this template data bean.
     * @param propertyName the name of the property. It should be allowed to be updated.
     * @param value the value to be attached to the given property name.
     */
    public void setProperty(String propertyName, Object value) {
        // The superclass records the value and fires the event first; validation below only
        // decides whether to remember it as the last valid size.
        super.setProperty(propertyName,value);
        if(propertyName != null){
        	if(propertyName.equals("rows") || propertyName.equals("columns")){
				try {
					// isRowColumnValid signals an invalid size by throwing; the value stays set
					// but lastValidRows or lastValidCols keep the previous valid value.
					TBScreenDataBean.getInstance().isRowColumnValid(
							getCollectionType(),rows,columns);
	        		if(propertyName.equals("rows"))
	        			lastValidRows = rows;
	        		else
	        			lastValidCols = columns;
				} catch (ResponseException e) {
					
				}
        	}   
        }
    }

     /**
   * 
   * overrides the fire property method in super class
   * to send the changeStatus event to the controller 
   * @param propertyName the property name the notification belongs to.
   * @param oldValue the old property value.
   * @param value the new property value.
   */
  protected void firePropertyChangeEvent(String propertyName,Object oldValue,Object value){
    	 
    	// An equal new value is dropped: no event, no template reset, no change flag.
    	if(oldValue!= null && oldValue.equals(value))
    		return;
    	if(isDebug)
	    	System.out.println(
	    	"Bean :  "+getName()+"  Property name "+propertyName+" Old value "+
			oldValue+" New value "+value);	 
	    
	  //Reset the template object on attributes change
	 if(!propertyName.equals("name") && !propertyName.equals("hasChanged"))
		 template = null;
	
		// Setting hasChanged itself must not mark the bean changed, or setChangeStatus(false)
		// would set it true again.
		if(!propertyName.equals("hasChanged"))
			hasChanged = true;
			
		super.firePropertyChangeEvent(propertyName,oldValue,value );
	
  }
    
    
    /**
     * Setter for the change status.
     * @param hasChange Template changed or not.
     */
    public void setChangeStatus(boolean hasChange){
		setProperty( "hasChanged", hasChange );   	
    }
    
	/**
	 * The last rows and columns values that passed the validation.
	 */
    
	private int lastValidRows;
	private int lastValidCols;
	
	/**
	 * Last Valuid Row
	 */
	public void revertRow(){
		int rows = lastValidRows;
		setRows(rows);
	}
	
	/**
	 * LastValid col
	 */
	public void revertColumn(){
		int columns = lastValidCols;
		setColumns(columns);
	}
	
    
    /**
     * Get the change status for that template.
     * This template object make the check from the original one.
     * @return the template change status.
     */
    public boolean getHasChanged() {
    	// New beans always count as changed, so they get saved.
    	if(getBeanStatus() == STATUS_BRFORE_NEW || getBeanStatus() == STATUS_NEW)
    		return true;
    	// The current template is serialized into the comparison, so a null template yields a null
    	// byte array there.
    	TemplateDataBeanInfo tempTemplateInfo = new TemplateDataBeanInfo(Id, name, rows, columns,
    	        type, orientation, bindings, collectionType, getTemplateByteArray(template));
    	return !(originalTemplateInfo.equals(tempTemplateInfo));
    }
      
    /**
     * Returns the orientation hashtable.
     * @return Returns the orientation hashtable.
     */
    private static Hashtable getOrientationHashTable(){
        // Lazily loaded because the static orientation strings below are initialised before any
        // constructor runs.
        if(orientWidgetsHash == null)
        	    orientWidgetsHash = resourcesParser.getWidgetsValues("ImpositionOrientation");
        return orientWidgetsHash;
    }
    
    /**
     * Returns the template object connected to the template data bean.
     * @return the template (imposition) object.
     */
    private Template createTemplate(){
    	Template template = templateBuilder.buildTemplate(getColumns(), getRows(), getBindings(), getCollectionType(),isDuplex());
    	template.setTemplateName(getName());
    	template.setTrimOrientation(getTrimOrientationString(orientation));
        return template;
    }
    
	/**
	 * Return the string that represents the current trim orientation.
	 * @param orientation the desired orientation for the template.
	 * @return the string that represents the current trim orientation.
	 */
	public static String getTrimOrientationString(float orientation){
		// Any value other than 0.0 or 1.0 yields portrait.
		String trimOrientation = PORTRAIT_STRING;
	        if (orientation == 0.0F)
	            trimOrientation = PORTRAIT_STRING;
	        else if (orientation == 1.0F)
	            trimOrientation = LANDSCAPE_STRING;
	    return trimOrientation;
	}
	 
	/**
	 * Returns the orientation attached to the given trim orientation string.
	 * @param trimOrientation the trim orientation string.
	 * @return the orientation value, portrait when the string is not known.
	 */
	public static float getTrimOrientationFloat(String trimOrientation){
		// Throws NullPointerException for a null string; unknown strings yield portrait (0.0).
		if(trimOrientation.equals(PORTRAIT_STRING))
			return 0.0F;
		else if(trimOrientation.equals(LANDSCAPE_STRING) )
			return 1.0F;
		return 0.0F;
	}
    /**
     * return the byte array of the template.
     * @param template the template object.
     * @return the byte arra of the template.
     */
    private byte[] getTemplateByteArray(Template template) {
        TemplateFormatter templateFormatter = new TemplateFormatter();
        try {
        	if(template == null)
        		return null;
            // Any serialization failure is swallowed and yields null, which callers store as the
            // template bytes.
            return templateFormatter.saveTemplate(template);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
	 * Returns a template from the name of the template.
	 * @param name The name of the template for which the template needs to be created
	 */
	public synchronized Template createTemplate(String name){
        // get the screen data bean to get the templates.
		TBScreenDataBean tbScreenDataBean = TBScreenDataBean.getInstance();
        // get the template from the screen data bean.
        Template template = tbScreenDataBean.getTemplateByName(name);
	
        if(template != null){
            float orientation = getTrimOrientationFloat(template.getTrimOrientation());
            // The orientation read from the stored template becomes part of both the original
            // state and the current value, so it does not count as a user change.
            if (orientation != getOrientation() ){
            	this.originalTemplateInfo.setOrientation(orientation);
            	this.setOrientation(orientation);
            }
               
            // update thte template byte array.
            byte[] templateByteArray =  getTemplateByteArray(template);
            originalTemplateInfo.setTemlateByteArray(templateByteArray);
        }
        return template;
    }
    
    /**
     * Return the templates object using the local name.
     * @param name not used; the name of this template data bean is used instead.
     * @return the imposition template.
     */
    public Template getTemplate(String name){
        // The argument is ignored; the template is always looked up by this bean's name and
        // replaces the cached one, which may be null if none is found.
        template = createTemplate(getName());
        return this.template;
    }
    
    /**
     * Return the template data bean linked to this data bean.
     * @return the template data bean linked to this data bean.
     */
    public Template getTemplate(){
        if(template == null)
            template = createTemplate();
        return this.template;
    }

	/**
	 * Return the number of the mirrored page number regarding a given page index.
	 * @param index the page index.
	 * @return the index of the mirrored page.
	 */
	public int getMirroredPage(int index){
		int row = getRowByPageIndex(index);
		int column = getColByPageIndex(index);
		int []mirrorRow = new int[1];
		int []mirrowCol = new int[1];
		
		getTemplate().getTemplateMirrorPageLocation(row, column, mirrorRow, mirrowCol);
		// Pages are indexed column by column: with 2 rows, index 3 is row 1, column 1, and row 1,
		// column 1 maps back to 1*2+1 = 3.
		return getPageIndex(mirrorRow[0],mirrowCol[0]);
	}
	
	/**
	 * Return the page index regarding a given row and a column.
	 * @param row
	 * @param col
	 * @return
	 */
	private int getPageIndex(int row, int col) {
		// pages are indexed column by column, see getRowByPageIndex and getColByPageIndex
		return col*getRows() + row;
	}

	/**
	 * Return the row number regarding a page index.
	 * @param pageIndex
	 * @return
	 */
	private int getRowByPageIndex(int pageIndex) {
		// Zero rows causes an ArithmeticException here and in getColByPageIndex.
		return pageIndex % getRows();
	}
	
	/**
	 * Return the column index regarding a page index.
	 * @param pageIndex
	 * @return
	 */
	private int getColByPageIndex(int pageIndex) {
		return pageIndex / getRows();
	}

	/**
	 * Set the template to be refreshed when the user get the template
	 * method is called.
	 *
	 */
	public void clearTemplate(){
		template = null;
	}

	/**
	 * Set the page number regarding a given row and a column.
	 * @param flat the side of the page (0 front, 1 back).
	 * @param row the row to set the page number
	 * @param col the column to set the page number
	 * @param pageNumber the page number.
	 * @param applayOnSecondSide true to apply the change on the second side too.
	 */
	public void setPageSeq(int flat,int row, int col,
    int pageNumber,boolean applayOnSecondSide) {
		try{
			getTemplate();
			int origPageNumber  = getPageSeq(flat,row, col);
			// No template (-1) or an unchanged page number means nothing to do.
			if(origPageNumber == -1 || origPageNumber == pageNumber){
				return;
			}
			template.setPageSeq(flat,row,col,pageNumber, applayOnSecondSide);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the page number regarding a given row and column position.
	 * @param flat the side of the page (0 front, 1 back).
	 * @param row the row position.
	 * @param col the column position.
	 * @return the page number, or -1 when there is no template.
	 */
	public int getPageSeq(int flat,int row,int col){
		// Uses the cached template only; it is not rebuilt here, so after an attribute change this
		// returns -1 until getTemplate is called.
		if(template != null)
			return template.getPageNumAt(flat,row,col);
		return -1;
	}

	/**
	 * Returns a mirrored page from a given specific page (front or back).
	 * @param flat the position of the page.(0 front,1 back)
	 * @param row the row position of the page
	 * @param col the column position of the page
	 * @return the page info that is mapped onto the given page.
	 */
	public PageInfo getMirroredPage(int flat, int row, int col) {
		// Rebuilds the template when the cached one was reset.
		return getTemplate().getMirrowPage(flat,row,col);
	}
	
	

	
    
}
