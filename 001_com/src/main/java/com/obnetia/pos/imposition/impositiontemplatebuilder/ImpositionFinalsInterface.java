/*
 * Holds the shared constants of the imposition template builder screens: background colours, icon
 * file names and loaded icons, localized captions and messages, combo box option lists, and fixed
 * pixel sizes for panels and buttons. Every field is implicitly public, static and final, and the
 * non-constant ones are set once, in textual order, when the interface is first initialized. That
 * order matters because the captions read resourceBundle, which must be assigned above them, and
 * the icons join ICONS_PATH with file names declared earlier. Literal String and int fields are
 * compile-time constants that callers inline, so reading only those does not initialize the
 * interface. Reading any other field runs the whole initializer, including the setUI calls, the
 * bundle lookups and every icon load.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.common.element.ui.ImpositionElementUI;
import com.obnetia.pos.imposition.common.items.ImpositionMethod;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public interface ImpositionFinalsInterface
{
    /**
     * Calling ImpositionElementUI.setUI() from a field initializer makes it run as part of
     * interface initialization, before the captions and icons below are built; the boolean it
     * returns is kept here, and loaded makes a second call during the same initialization.
     */
    public final static boolean 				load						= ImpositionElementUI.setUI();
    /**
     * Light grey with each channel at 238; ADD_BACKGROUND below is a darker grey at 220 per
     * channel.
     */
    public final static Color  					BASE_BACKGROUND				= new Color(238, 238, 238);
    public final static Color 					ADD_BACKGROUND				= new Color(220, 220, 220);
    /**
     * Prefix joined to the bare file names below to form each icon resource path; for example,
     * ICONS_PATH + NEW_ICON gives "/Images/impositiontemplatebuilder/new.gif". Changing it moves
     * every icon loaded through it at once.
     */
    public final static String 					ICONS_PATH					= "/Images/impositiontemplatebuilder/";
    public final static boolean 				loaded						= ImpositionElementUI.setUI();
    public final static String 					RENAME_ICON					= "rename.gif";
    	public final static String 					EDIT_ICON					= "edit.gif";
        public final static String 					NEW_ICON					= "new.gif";
        public final static String 					DUPLICATE_ICON				= "duplicate.gif";
        public final static String 					IMPORT_ICON					= "import.gif";
        public final static String 					EXPORT_ICON					= "export.gif";
        public final static String 					REMOVE_ICON					= "delete.gif";
        //pressed
        public final static String					RENAME_PRESSED_ICON			= "rename_pressed.gif";
        /**
         * Pressed variants follow the pattern base name plus "_pressed"; the matching Icon fields
         * are built further down as ICON_PRESSED_*.
         */
        public final static String 					EDIT_PRESSED_ICON			= "edit_pressed.gif";
        public final static String 					NEW_PRESSED_ICON			= "new_pressed.gif";
        public final static String 					DUPLICATE_PRESSED_ICON		= "duplicate_pressed.gif";
        public final static String 					IMPORT_PRESSED_ICON			= "import_pressed.gif";
        public final static String 					EXPORT_PRESSED_ICON			= "export_pressed.gif";
        public final static String					REMOVE_PRESSED_ICON			= "delete_pressed.gif";
        public final static String					ROTATE						= "rotate180.gif";
        public final static String 					ROTATE_UP					= "pageheadup_selected.gif";
        public final static String					ROTATE_DOWN					= "pageheaddown_selected.gif";
        /**
         * These are PNG names, unlike the .gif toolbar icons above; the extension is part of the
         * string, so a replacement image must keep it or this value must change.
         */
        public final static String 					PORTRAIT_ICON_STRING 		= "portrait.png";
        public final static String 					LANDSCAPE_ICON_STRING		= "landscape.png";
        public final static String					DUPLEX_IMAGE_STRING			= "duplex.png";
    	public final static String					SIMPLEX_IMAGE_STRING		= "simplex.png";
	
    
    	public final static String 					BINDING_LEFT_IMAGE_STRING	= "bind_left.png"; 
    	public final static String  				BINDING_RIGHT_IMAGE_STRING	= "bind_right.png";
        public final static String					BINDING_TOP_IMAGE_STRING	= "bind_top.png";
        public final static String					BINDING_BOTTOM_IMAGE_STRING	= "bind_bottom.png";
        public final static String 					ROTATE_PRESSED_UP			= "new.gif";
        public final static String 					ROTATE_PRESSED_DOWN			= "new.gif";
        
        //Fonts
        public final static Font                    DEFAULT_FONT                = new Font("dialog", Font.PLAIN, 11);
        /**
         * Extension without a leading dot; a caller building a file name must add the dot itself.
         */
        public final static String					TEMPLATE_EXTENSION			= "xml";
        /**
         * Fixed, non-localized values that read the same in every locale, unlike CAPTION_LANDSCAPE
         * and CAPTION_PROTRAIT, which come from the bundle.
         */
        public final static String					VALUE_LANDSCAPE				= "Landscape";
        public final static String					VALUE_PORTRAIT				= "Portrait";
        /**
         * Local language property variables.
         */
        public static final Locale locale = Locale.getDefault();
        /**
         * Loaded once for the default locale captured in locale, so a later Locale.setDefault does
         * not change any caption here. If the bundle cannot be found, getBundle throws
         * MissingResourceException; thrown during initialization it surfaces as
         * ExceptionInInitializerError, and later uses of the interface fail with
         * NoClassDefFoundError. The same holds for any getString below whose key is missing.
         */
        public static final ResourceBundle resourceBundle =
            ResourceBundle.getBundle("com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes", locale);
        
        //labels

        public final static String 					CAPTION_RE_NUMBER_PAGE				= resourceBundle.getString("renumber");
        /**
         * Keys are passed exactly as written, including underscores, colons, spaces and dots, so
         * "_page_number_" here and "_page number" used by CAPTION_PAGE_NUMBER are separate bundle
         * entries.
         */
        public final static String					CAPTION_PAGE_NUMBER_TOOLTIP			= resourceBundle.getString("_page_number_");
       
        /**
         * Six spaces, used as padding around the tab captions on the next two lines.
         */
        public final static String                  strEmpty                            = "      ";
        	/**
        	 * Pads the localized text with six spaces before and eight after (strEmpty plus two
        	 * more), so a bundle value of "Layout" becomes 6 + 6 + 8 = 20 characters.
        	 */
        	public final static String 					CAPTION_TAB_LAYOUT					= strEmpty + resourceBundle.getString("_layout") + strEmpty + "  ";
        	/**
        	 * Same padding with one extra trailing space instead of two: six before and seven
        	 * after, so this caption ends one character shorter than CAPTION_TAB_LAYOUT for text
        	 * of equal length.
        	 */
        	public final static String					CAPTION_SPACING						= strEmpty + resourceBundle.getString("_spacing") + strEmpty + " ";
        /**
         * Reads the same key as TITLE_IMPOSITION_BUILDER further down, so both hold equal text.
         */
        public final static String 					IMPOSITION_TITLE					= resourceBundle.getString("_imposition_template_builder");
        public final static String 					CAPTION_LAYOUT						= resourceBundle.getString("_layout");
        public final static String 					CAPTION_MARGINS						= resourceBundle.getString("_margins");
        public final static String 					CAPTION_TOP							= resourceBundle.getString("_top:");
        public final static String 					CAPTION_BOTTOM						= resourceBundle.getString("_bottom:");
        public final static String 					CAPTION_LEFT						= resourceBundle.getString("_left:");
        public final static String 					CAPTION_RIGHT						= resourceBundle.getString("_right:");
        public final static String					CAPTION_GUTTER						= resourceBundle.getString("_gutter");
        public final static String 					CAPTION_HORIZONTAL					= resourceBundle.getString("_horizontal:");
        public final static String 					CAPTION_VERTICAL					= resourceBundle.getString("_vertical:");
        public final static String 					CAPTION_SAVE						= resourceBundle.getString("_save");
        public final static String 					CAPTION_CANCEL						= resourceBundle.getString("_cancel");
        public final static String 					CAPTION_CLOSE						= resourceBundle.getString("_close");
        public final static String 					CAPTION_FRONT						= resourceBundle.getString("_front");
        public final static String 					CAPTION_BACK						= resourceBundle.getString("_back");
        public final static String 					CAPTION_ROTATE						= resourceBundle.getString("_rotate");
        public final static String 					CAPTION_ROWS						= resourceBundle.getString("_rows:");
        public final static String 					CAPTION_COLUMNS						= resourceBundle.getString("_columns:");
        public final static String					CAPTION_X							= resourceBundle.getString("_x");
        public final static String 					CAPTION_TYPE						= resourceBundle.getString("_type:");
        public final static String 					CAPTION_SIMPLEX						= resourceBundle.getString("_simplex");
        public final static String 					CAPTION_DUPLEX						= resourceBundle.getString("_duplex");
        public final static String 					CAPTION_ORIENTATION					= resourceBundle.getString("_orientation");
        public final static String 					CAPTION_TRIM_ORIENTATION			= resourceBundle.getString("_trim_orientation:");
        public final static String					CAPTION_FOR_DISPLAY_ONLY			= resourceBundle.getString("for_display_only");
        /**
         * The bundle key is the single character ":", so the separator itself comes from the
         * bundle and can differ per locale.
         */
        public final static String   				CAPTION_COLON						= resourceBundle.getString(":");
        public final static String 					CAPTION_PROTRAIT					= resourceBundle.getString("_portrait");
        public final static String 					CAPTION_LANDSCAPE					= resourceBundle.getString("_landscape");
        public final static String 					CAPTION_BINDING						= resourceBundle.getString("_binding:");
        public final static String 					CAPTION_BINDINGS					= resourceBundle.getString("_bindings");
        /*
         * InnerLabels
         */
        public final static String 					OPTION_BINDINGS_LEFT_EDGE			= resourceBundle.getString("_left_edge");
        /**
         * Each edge label is a separate lookup, so a missing key for any one of them fails the
         * whole interface initialization, not only that option.
         */
        public final static String 					OPTION_BINDINGS_RIGHT_EDGE			= resourceBundle.getString("_right_edge");
        public final static String 					OPTION_BINDINGS_TOP_EDGE			= resourceBundle.getString("_top_edge");
        public final static String 					OPTION_BINDINGS_BOTTOM_EDGE			= resourceBundle.getString("_right_bottom");
        public final static String 					CAPTION_SIMULATE					= resourceBundle.getString("_simulate...");
        public final static String					CAPTION_APPLY_CHANGES				= resourceBundle.getString("_apply_changes_to_front_and_back");
        public final static String 					CAPTION_PAGE_NUMBER					= resourceBundle.getString("_page number");
        public final static String 					CAPTION_METHOD						= resourceBundle.getString("_method:");
        public final static String 					CAPTION_NEW							= resourceBundle.getString("_new");
        public final static String 					CAPTION_IMPORT						= resourceBundle.getString("_import");
        public final static String 					CAPTION_EXPORT						= resourceBundle.getString("_export");
        public final static String 					CAPTION_DUPLICATE					= resourceBundle.getString("_duplicate");
        public final static String 					CAPTION_RENAME						= resourceBundle.getString("_rename");
        public final static String 					CAPTION_DELETE						= resourceBundle.getString("_delete");
        /*
         * Combo box options
         */
        public final static String 					OPTION_STEP_REPEAT					= resourceBundle.getString("_step_&_repeat");
        /**
         * These option labels are also passed as the first argument of each entry in
         * impositionMethodsArray further down, so changing a key changes both the option text and
         * that method's label.
         */
        public final static String 					OPTION_STEP_CONTINUE				= resourceBundle.getString("_step_&_continue");
        public final static String 					OPTION_SADDLE_STITCH				= resourceBundle.getString("_saddle_stitch");
        public final static String 					OPTION_PERFECT_BOUND				= resourceBundle.getString("_perfect_bound");
        public final static String 					OPTION_NESTED_SADDLE				= resourceBundle.getString("_nested_saddle");
        //inner labels / captions
        public final static String 					CAPTION_SIMULATE_JOB					= resourceBundle.getString("_simulate_job:");
        public final static String					CAPTION_BROWSE							= resourceBundle.getString("_browse...");
        public final static String					CAPTION_SHEET_SIZE						= resourceBundle.getString("_sheet_size:");
        public final static String					CAPTION_TRIM_SIZE						= resourceBundle.getString("_trim_size:");
        public final static String					CAPTION_BLEED_SIZE						= resourceBundle.getString("_bleed_size:");
        public final static String					CAPTION_SET_PER_SHEET					= resourceBundle.getString("_set_per_sheet:");
        public final static String					CAPTION_CROP_MARKS						= resourceBundle.getString("_crop_marks:");
        public final static String					CAPTION_FOLD_MARKS						= resourceBundle.getString("_fold_marks");
        public final static String					CAPTION_ROTATE_90						= resourceBundle.getString("_rotate_90");
        public final static String					CAPTION_LEF								= resourceBundle.getString("_lef");
        public final static String					CAPTION_SEF								= resourceBundle.getString("_sef");
        public final static String					CAPTION_W								= resourceBundle.getString("_w:");
        public final static String					CAPTION_H								= resourceBundle.getString("_h:");
        public final static String					CAPTION_PAPER_STOCK						= resourceBundle.getString("_paper_stock");
        /**
         * The key "<select>" includes the angle brackets and is a different entry from the key
         * "select" on the next line.
         */
        public final static String					CAPTION_SELECT_ITEM						= resourceBundle.getString("<select>");
        public final static String					CAPTION_SELECT							= resourceBundle.getString("select");
        public final static String					CAPTION_VIEW_SIMULATED_JOB				= resourceBundle.getString("_view_simulated_job");
        /*
         * Frame titles
         */
        public final static String					TITLE_SIMULATE_IMPOSITION				=resourceBundle.getString("_simulate_imposition");
        public final static String					TITLE_IMPOSITION_BUILDER				=resourceBundle.getString("_imposition_template_builder");
        public final static String					TITLE_IMPORT_TEMPLATE					= resourceBundle.getString("_import_template");
        public final static String					TITLE_EXPORT_TEMPLATE					= resourceBundle.getString("_export_template");
        
        
        
        
        //arrays labels/ string
        //leading edge combo box options
        public final static Object [] leadingEdgeItems                                      =
                                                                                {//SEF/LEF
                                                                                    CAPTION_SEF,
                                                                                    CAPTION_LEF											
                                                                                    
                                                                                };

        /**
         * Binding choices in the order LEFT, RIGHT, UP, DOWN, so index 0 is LEFT and index 3 is
         * DOWN; leadingEdgeItems above likewise holds SEF at index 0 and LEF at 1. The final
         * modifier fixes only the array reference, so an element assigned by any caller changes
         * the list for every user.
         */
        public final static Object[] OPTIONS_BINDINGS                                       =
                                                                                    {
                                                                                    BindingType.LEFT,
                                                                                    BindingType.RIGHT,
                                                                                    BindingType.UP,
                                                                                    BindingType.DOWN
                                                                                    };
    	//Icons 
    	public final static Icon 					ICON_NEW				= BAAUtils.loadImageIcon(ICONS_PATH + NEW_ICON);
    	/**
    	 * Each icon here is loaded during interface initialization through BAAUtils.loadImageIcon
    	 * with ICONS_PATH prefixed to the name, so adding a field adds one more load to that first
    	 * initialization.
    	 */
    	public final static Icon 					ICON_IMPORT				= BAAUtils.loadImageIcon(ICONS_PATH + IMPORT_ICON);
    	public final static Icon 					ICON_EXPORT				= BAAUtils.loadImageIcon(ICONS_PATH + EXPORT_ICON);
    	public final static Icon 					ICON_DUPLICATE			= BAAUtils.loadImageIcon(ICONS_PATH + DUPLICATE_ICON);
    	public final static Icon 					ICON_RENAME				= BAAUtils.loadImageIcon(ICONS_PATH + RENAME_ICON);
    	public final static Icon 					ICON_DELETE				= BAAUtils.loadImageIcon(ICONS_PATH + REMOVE_ICON);
    	public final static Icon 					ICON_ROTATE				= BAAUtils.loadImageIcon(ICONS_PATH + ROTATE);
    	public final static Icon 					IMAGE_PORTRAIT			= BAAUtils.loadImageIcon(ICONS_PATH + PORTRAIT_ICON_STRING);			
    	public final static Icon 					IMAGE_LANDSCAPE		    = BAAUtils.loadImageIcon(ICONS_PATH + LANDSCAPE_ICON_STRING);
    	public final static Icon 					DUPLEX_IMAGE			= BAAUtils.loadImageIcon(ICONS_PATH + DUPLEX_IMAGE_STRING);
    	public final static Icon 					SIMPLEX_IMAGE			= BAAUtils.loadImageIcon(ICONS_PATH + SIMPLEX_IMAGE_STRING);	
    	public final static Icon 					BINDING_LEFT_IMAGE		= BAAUtils.loadImageIcon(ICONS_PATH + BINDING_LEFT_IMAGE_STRING);	
    	public final static Icon 					BINDING_TOP_IMAGE		= BAAUtils.loadImageIcon(ICONS_PATH + BINDING_TOP_IMAGE_STRING);	
    	public final static Icon 					BINDING_BOTTOM_IMAGE		= BAAUtils.loadImageIcon(ICONS_PATH + BINDING_BOTTOM_IMAGE_STRING);	
    	public final static Icon 					BINDING_RIGHT_IMAGE		= BAAUtils.loadImageIcon(ICONS_PATH + BINDING_RIGHT_IMAGE_STRING);	
    	/**
    	 * Pressed icons reuse the *_PRESSED_ICON names; for example, ICON_PRESSED_DELETE loads
    	 * "delete_pressed.gif" through REMOVE_PRESSED_ICON.
    	 */
    	public final static Icon 					ICON_PRESSED_NEW		= BAAUtils.loadImageIcon(ICONS_PATH + NEW_PRESSED_ICON);
    	public final static Icon 					ICON_PRESSED_IMPORT		= BAAUtils.loadImageIcon(ICONS_PATH + IMPORT_PRESSED_ICON);
    	public final static Icon					ICON_PRESSED_EXPORT		= BAAUtils.loadImageIcon(ICONS_PATH + EXPORT_PRESSED_ICON);
    	public final static Icon					ICON_PRESSED_DUPLICATE	= BAAUtils.loadImageIcon(ICONS_PATH + DUPLICATE_PRESSED_ICON);
    	public final static Icon					ICON_PRESSED_RENAME		= BAAUtils.loadImageIcon(ICONS_PATH + RENAME_PRESSED_ICON);
    	public final static Icon					ICON_PRESSED_DELETE		= BAAUtils.loadImageIcon(ICONS_PATH + REMOVE_PRESSED_ICON);
    	
    	//Disabled Icons
    	public final static Icon 					ICON_DISABLED_NEW				= null;
    	/**
    	 * The disabled icons all hold null, so code that reads them receives null, not an image.
    	 */
    	public final static Icon 					ICON_DISABLED_IMPORT			= null;
    	public final static Icon 					ICON_DISABLED_EXPORT			= null;
    	public final static Icon 					ICON_DISABLED_DUPLICATE			= null;
    	public final static Icon 					ICON_DISABLED_RENAME			= null;
    	public final static Icon 					ICON_DISABLED_DELETE			= null;
    	public final static Icon 					ICON_DISABLED_CHANGES			= null;


        /*
         * Method combo option
         */                                                                    
        public static final Integer                 STEP_AND_REPEAT                         = new Integer(0);
        /**
         * Each of these is a distinct Integer object made with new Integer, so compare them with
         * equals or intValue, not with ==, against values obtained elsewhere.
         */
        public static final Integer                 STEP_AND_CONTINUE                       = new Integer(1);
        public static final Integer                 SADDLE_STITICH                          = new Integer(2);
        public static final Integer                 PERFECT_BOUND                           = new Integer(3);
        /**
         * Values 0 to 3 match the positions of the STEPREPEAT, STEPCONTINUE, SADDLE and PERFECT
         * entries in impositionMethodsArray below. That array has four entries and no nested
         * saddle entry, so 4 has no element there, and using it as an index into the array would
         * throw ArrayIndexOutOfBoundsException.
         */
        public static final Integer                 NESTED_SADDLE                           = new Integer(4);
        
        
        
        /**
         * View button image names carry no directory; "1-1.gif" and "front&back.gif" are the
         * literal file names, characters included.
         */
        public final static String                  RESIZE_ICON                             = "1-1.gif";
        public final static String                  FIT_ICON                                = "fit.gif";
        public final static String                  BACK_ICON                               = "back.gif";
        public final static String                  FRONT_ICON                              = "front.gif";
        public final static String                  BOTH_ICON                               = "front&back.gif";
        public final static String                  VIEW_FRAME_ICON                         = "view_frame.gif";
        public final static String                  VIEW_IMAGE_ICON                         = "view_image.gif";
        
        /**
         * A full relative path used as is, not joined to ICONS_PATH, and written without a leading
         * slash.
         */
        public final static String                  CONFLICT_ICONS_PATH                     = "Images/JTParamsImages/imposition_conflict.png";
        
        /*
         * Methods type combo box
         */
        public final static ImpositionMethod[] impositionMethodsArray                       = 
                new ImpositionMethod[]
                                      {
                new ImpositionMethod(OPTION_STEP_REPEAT, 11, 11, CollectionType.STEPREPEAT),
                new ImpositionMethod(OPTION_STEP_CONTINUE, 11, 11, CollectionType.STEPCONTINUE),
                new ImpositionMethod(OPTION_SADDLE_STITCH,4, 4,	CollectionType.SADDLE),
                new ImpositionMethod(OPTION_PERFECT_BOUND, 4, 4,CollectionType.PERFECT)
                    };


	/*All buttons Icon*/
	public final static Icon 					ICON_UP					= null;
	/**
	 * Like the disabled icons, these four button icons are null.
	 */
	public final static Icon 					ICON_DOWN				= null;
	public final static Icon 					ICON_ROTATE_RIGHT		= null;
	public final static Icon 					ICON_ROTATE_LEFT		= null;
	/**
	 * Heights of the builder's two stacked parts: 36 for the window buttons plus 350 for the
	 * working area gives 386, the height in panelTemplateBuilderDimension.
	 */
	public final static int                     panelWindowButtonsHeight                =  36;
	public final static int						panelWorkingAreanHeight					= 350;
	public final static int						topMargin								= 5;
	public final static int  					leftMargin								= 10;
	/**
	 * The three panel widths add up to the frame width: 150 + 480 + 260 = 890, which is
	 * PANEL_WIDTH; changing one width without the others breaks that sum.
	 */
	public final static int 					panelTemplateSelectionWidth				= 150;
	public final static int 					panelTemplateLayoutWidth				= 480;
	public final static int 					panelTemplateParametersWidth			= 260;
	public final static int 					innnerTopMargin 						=  16;
	public final static int 					innerLeftMargin 						=  16;
	public final static int 					innnerButtomMargin 						=  16;
	public final static int 					innerRightMargin						=  16;
	public final static int						innerRightGap							=  20;
    public final static int DEFAULT_CONTROL_HEIGHT                                         = 20;
    public final static int LEFT_INDENT                                                    = 18;
    /**
     * PANEL_WIDTH and PANEL_HEIGHT repeat 890 and 540 as literals, as does
     * TemplateBuilderFrameDimension; nothing links them, so a change must be made in each place.
     */
    public final static int PANEL_WIDTH                                                    = 890;
    public final static int PANEL_HEIGHT                                                   = 540;
    public final static int BUTTON_PANEL_HEIGHT                                            = 40;
  
    /*
     * Preferred sizes
     */
    public final static Dimension SIMULATE_WINDOW_PREFFRED_SIZE                            = new Dimension(560, 318); 
    /**
     * Same 560 width as the window above, which is 39 pixels taller (318 - 279) than this panel.
     */
    public final static Dimension SIMULATE_PANEL_PREFFRED_SIZE                             = new Dimension(560, 279);
    /*
     * Build window dimensions
     */
    public final static Dimension TemplateBuilderFrameDimension                             = new Dimension(890, 540);
    /**
     * Each java.awt.Dimension here is one shared mutable object with public width and height
     * fields; writing either field changes it for every user, so a caller that needs a different
     * size must make its own Dimension.
     */
    public final static Dimension panelWindowButtonsDimension                               = new Dimension(100, 36);
    /**
     * 890 by 386: the full PANEL_WIDTH, and the 36 + 350 heights from above.
     */
    public final static Dimension panelTemplateBuilderDimension                             = new Dimension(890,386);
    /**
     * Each of the three column panels pairs its width from the int fields above with the 350
     * working-area height.
     */
    public final static Dimension panelTemplateSelectionDimension                           = new Dimension(150, 350);
    public final static Dimension panelTemplateLayoutDimension								= new Dimension(480, 350);
    public final static Dimension panelTemplateParameterDimension							= new Dimension(260, 350);
    
    public final static Dimension VIEW_BUTTON_SIZE                                         = new Dimension(20, 20);
    /**
     * Twice the width of VIEW_BUTTON_SIZE, with the same height of 20.
     */
    public final static Dimension VIEW_BUTTON_DOUBLE_SIZE                                  = new Dimension(40, 20);
  
    public final static int COLUMN_WIDTH                                                    = 150;
    /**
     * 1205 is also the bundle key that MESSAGE_NAME_INVALID reads through String.valueOf(1205),
     * which gives "1205"; 1203 is not looked up anywhere in this interface.
     */
    public final static int MESSAGE_NAME_INVALID_CODE                                       = 1205;
    public final static int MESSAGE_TEMPLATE_EXIST_CODE                                     = 1203;
    
    /*
     * Messages
     */
    public final static String 					MESSAGE_TEMPLATE_NOT_VALID 		= 
                resourceBundle.getString("_template_not_valid");
    
    public final static String					MESSAGE_SAVE_OPERATION_FAIL 	= 
                resourceBundle.getString("_save_operation_failed");
    
    
    public final static String					MESSAGE_FAIL_TO_LOAD			= 
                resourceBundle.getString("_fail_to_load_File");
    
    public final static String 					MESSAGE_DO_YOU_WANT_TO_DISCARD 	= 
                resourceBundle.getString("_discards_changes");
    
    
    public final static String 					MESSAGE_INVALID_TEMPLATE_SHOULD_SAVE   			= resourceBundle.getString("6001");
    /**
     * Holds "6002", the same key that MESSAGE_INVALID_TEMPLATE_ROWS_COLS reads on the next line,
     * so the code and its text stay paired only while both literals match.
     */
    public final static String 					MESSAGE_INVALID_TEMPLATE_ROWS_COLS_CODE   		= "6002";
    public final static String 					MESSAGE_INVALID_TEMPLATE_ROWS_COLS   			= resourceBundle.getString("6002");
    public final static String					MESSAGE_FILE_EXIST								= resourceBundle.getString("_template_exists");
    /**
     * String.valueOf(1205) yields the key "1205", equal to MESSAGE_NAME_INVALID_CODE; the int
     * literal is written again here, not taken from that field.
     */
    public final static String					MESSAGE_NAME_INVALID							= resourceBundle.getString(String.valueOf(1205));
    public final static String 					MESSAGE_DO_YOU_WANT_TO_DELETE					= resourceBundle.getString("_verify_delete");
    public final static String 					MESSAGE_ALLOW_OVERIDE							= resourceBundle.getString("_allow_overide");
    public final static String					TITLE_JOB_BROWSER                               = resourceBundle.getString("_job_browse_title");
    public final static String					CAPTION_FILE_CHOOSER_SAVE                       = resourceBundle.getString("file_chooser_save");
    public final static String                  CAPTION_FILE_CHOOSER_SELECT                     = resourceBundle.getString("file_chooser_select");
    /**
     * Default names
     */
    public final static String                  DEAFULT_TEMPLATE_NAME                           = resourceBundle.getString("_new_template");
    /**
     * Plain bundle text with no added padding, unlike the tab captions built from strEmpty.
     */
    public final static String                  SUFFIX_COPY                                     = resourceBundle.getString("_copy");
    /*
     * Preview Icons
     */
    public final static String                  PREVIEW_ICONS_PATH                              = "Images/ImpositionPreviewImg/";
    /**
     * Preview navigation icons are typed ImageIcon, not Icon, and are loaded from full paths under
     * Images/ with no leading slash. The normal images come from JobsPreviewImages and the pressed
     * ones from Thumbnail, under file names that do not match each other.
     */
    public final static ImageIcon		        MOVE_FIRST_ICON				                    = BAAUtils.loadImageIcon("Images/JobsPreviewImages/Dfl_first.gif");
    public final static ImageIcon				MOVE_LAST_ICON				                    = BAAUtils.loadImageIcon("Images/JobsPreviewImages/Dfl_last.gif");
    public final static ImageIcon				MOVE_NEXT_ICON				                    = BAAUtils.loadImageIcon("Images/JobsPreviewImages/Dfl_next.gif");
    public final static ImageIcon				MOVE_PREVIOUS					                = BAAUtils.loadImageIcon("Images/JobsPreviewImages/Dfl_previous.gif");
    public final static ImageIcon		        MOVE_FIRST_PRESSED_ICON		                    = BAAUtils.loadImageIcon("Images/Thumbnail/view_first_down.gif");
    public final static ImageIcon				MOVE_LAST_PRESSED_ICON		                    = BAAUtils.loadImageIcon("Images/Thumbnail/view_last_down.gif");
    public final static ImageIcon				MOVE_NEXT_PRESSED_ICON		                    = BAAUtils.loadImageIcon("Images/Thumbnail/view_next_down.gif");
    public final static ImageIcon				MOVE_PREVIOUS_PRESSED_ICON	                    = BAAUtils.loadImageIcon("Images/Thumbnail/view_previous_down.gif");
    /**
     * Loads from the same directory as ICONS_PATH, but the path is written out in full and has no
     * leading slash.
     */
    public final static ImageIcon               OPTION_UP_ICON                                  = BAAUtils.loadImageIcon("Images/impositiontemplatebuilder/openUp.gif");
}
