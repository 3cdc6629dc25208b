/*
 * Base for the template-builder tab panels. It fills or clears the screen when the screen bean's
 * template changes, and rebuilds the binding choices when a template bean changes. The binding
 * choices come from four wrappers, one per binding type, filtered by whether the row and column
 * counts are powers of two. It also supplies a converter between binding types and their wrappers,
 * and a listener that checks row and column entries against the template's collection type and
 * reverts them when they are invalid.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.panels;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.common.component.ObjectConvertor;
import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.common.ui.beans.SNumericField;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public abstract class  TemplateTabPanelBase extends InnerPanel
																		implements PropertyChangeListener,
																							ImpositionFinalsInterface {
	/**
	 * Tell HandleRowColumnLostFocus whether the field it watches holds the row count or the column
	 * count.
	 */
	public static int ROW_FIELD = 1;
	public static int COL_FIELD = 2;
	protected TBScreenDataBean tbScreenDataBean;
	/**
	 * Order matters: getBindingTypeWrappers picks entries by position, 0 and 1 for LEFT and RIGHT,
	 * 2 and 3 for UP and DOWN.
	 */
	protected BindingTypeWrapper[] bindingsItems = {new BindingTypeWrapper(BindingType.LEFT),
																									new BindingTypeWrapper(BindingType.RIGHT),
																									new BindingTypeWrapper(BindingType.UP),
																									new BindingTypeWrapper(BindingType.DOWN)};
					
	protected abstract void readDataFromBean(TemplateDataBean bean);


	/**
	 * Get the valid binding type wrappers according to specified row
	 * and column value
	 * 
	 * @param row
	 * @param column
	 */
	public BindingTypeWrapper[] getBindingTypeWrappers(int row, int column) {
		BindingTypeWrapper[] returnItems = null;
		
	
		// x & -x equals x only when x has a single bit set; with x > 1 this accepts 2, 4, 8 and so
		// on, but not 0 or 1. Example: 4 rows and 3 columns give UP and DOWN; 1 row and 2 columns
		// give LEFT and RIGHT; 3 rows and 3 columns give null.
		boolean isRow2Power =  (((row & -row) == row) && (row > 1));
		boolean isColumn2Power =  (((column & -column) == column) && (column > 1));

		if (!(isRow2Power || isColumn2Power)) {
			returnItems = null;
		} else if (isRow2Power && isColumn2Power) {
				returnItems = new BindingTypeWrapper[4];
				
				returnItems[0] = bindingsItems[0];     
				returnItems[1] = bindingsItems[1];
				returnItems[2] = bindingsItems[2];
				returnItems[3] = bindingsItems[3];				
		}	else if (isRow2Power && !isColumn2Power) {
			returnItems = new BindingTypeWrapper[2];
			returnItems[0] = bindingsItems[2];
			returnItems[1] = bindingsItems[3];
		} else if (!isRow2Power && isColumn2Power) {
			returnItems = new BindingTypeWrapper[2];
			returnItems[0] = bindingsItems[0];
			returnItems[1] = bindingsItems[1];
		}
		
		return returnItems;
	}

	public abstract void setBindingComboBox(TemplateDataBean bean);
	
	/**
	 * A null new value from the screen bean means there is no template, so the screen is locked
	 * and cleared. Otherwise the screen is unlocked and filled from the new template bean. Events
	 * from a template bean only refresh the binding combo box.
	 */
	public void	propertyChange(PropertyChangeEvent event) {


		Object obj;

		if (event.getSource() instanceof TBScreenDataBean) {
			obj = event.getNewValue();
			this.lockScreen(obj != null);
			if (obj == null) {
				clearScreen();
				return ;
			}
			readDataFromBean((TemplateDataBean)obj);
		} else if (event.getSource() instanceof TemplateDataBean) {
			setBindingComboBox((TemplateDataBean)event.getSource());
		}
	}


	protected abstract void showErrorMessage(ResponseException ex);

	protected void clearScreen() {
		this.setEnabled(false);
	}

	protected abstract void setBindings(TemplateDataBean bean);

	/**
	 * Get the binding type wrapper matching the specified binding type
	 * 
	 * @param bindingType
	 */
	protected BindingTypeWrapper getBindingTypeWrapper(BindingType bindingType) {
		// Returns the first wrapper whose binding type equals the argument, or null when none
		// matches.
		if (bindingsItems == null) {
			return null;
		}

		for (int iCounter=0;	iCounter < bindingsItems.length; iCounter++ ) {
			if (bindingsItems[iCounter].getBindingType().equals(bindingType))	{
				return bindingsItems[iCounter] ;
			}
		}
		return null;
	}

	/**
	 * Maps a binding type to the matching wrapper from the array given at construction, or to null
	 * when there is none, and maps a wrapper back to its binding type.
	 */
	public class BindingTypeConvertor extends ObjectConvertor {
		BindingTypeWrapper[] bindingTypeWrappers;

		public BindingTypeConvertor (BindingTypeWrapper[] bindingTypeWrappers) {
			this.bindingTypeWrappers = bindingTypeWrappers;
		}

		public Object convertGet(Object object) {
			BindingTypeWrapper bindingTypeWrapper;
			for (int iCounter = 0; iCounter < bindingTypeWrappers.length; iCounter ++) {
				bindingTypeWrapper = bindingTypeWrappers[iCounter];
				if (bindingTypeWrapper.getBindingType().equals(object)) {
					return bindingTypeWrapper;
					}
				}
			return null;
		}

		public Class getSetClass() {
			return BindingTypeWrapper.class;
		}

		public Object convertSet(Object objet) {
			return ((BindingTypeWrapper)objet).getBindingType();
		}
	}

	/**
	 * Class to keep bindingTypeWrapper
	 *
	 */
	public class BindingTypeWrapper {
		private BindingType bindingType;

		public BindingTypeWrapper(BindingType bindingType) {
			this.bindingType = bindingType;
		}

		// get the binding type as specified from wrapper
		public BindingType getBindingType() {
			return bindingType;
			}

		/**
		 * Equality and hashCode both rest on the binding type's internal value, so two wrappers
		 * for the same type are equal and hash alike.
		 */
		public boolean equals(Object obj) {
			if (!(obj instanceof BindingTypeWrapper)) {
				return false;
				}

			return bindingType.getInternalValue() == ((BindingTypeWrapper)obj).getBindingType().getInternalValue();
		}

		public int hashCode() {
			return bindingType.getInternalValue();
		}

		/**
		 * The displayed text is looked up in resourceBundle under the binding type's string form.
		 */
		public String toString() {
			return resourceBundle.getString(bindingType.toString());
		}
	}
	/**
	 * Checks the row or column count when its field loses focus or Enter is pressed, pairing it
	 * with the value of the other field given at construction.
	 */
	public class HandleRowColumnLostFocus extends KeyAdapter implements FocusListener  {

		private SNumericField otherNumeric;
		private int fieldID;
		/**
		 * Set after a check and cleared on focus loss, so Enter followed by the focus loss checks
		 * only once.
		 */
		private boolean once = false;


		public HandleRowColumnLostFocus(int fieldID, SNumericField otherNumeric){
			this.otherNumeric = otherNumeric;
			this.fieldID = fieldID;
		}


		public void focusGained(FocusEvent e) {
		}

		public void focusLost(FocusEvent event) {
			handleRowColumnValueChange((SNumericField)event.getSource());
			once = false;
		}

		/**
		 * Row and column are always checked as a pair against the template's collection type. On a
		 * ResponseException the edit is cancelled, the template data bean's row or column is
		 * reverted, the error is shown and false is returned. A passing or skipped check returns
		 * true.
		 */
		protected boolean handleRowColumnValueChange(SNumericField sourceField) {
			if (!once) {
				once = true;
				int row ;
				int column ;
				TBScreenDataBean templateDataBean = TBScreenDataBean.getInstance();

				if (fieldID ==  ROW_FIELD) {
					row = sourceField.getIntValue();
					column = this.otherNumeric.getIntValue();
				} else {
					column = sourceField.getIntValue();
					row = this.otherNumeric.getIntValue();
				}


				Template template = templateDataBean.getTemplateDataBean().getTemplate();


				try {
					TBScreenDataBean.getInstance().isRowColumnValid(template.getCollectionType(), row, column);

				} catch (ResponseException rException) {
					sourceField.cancelEdit();
					if (fieldID ==  ROW_FIELD ) {

						templateDataBean.getTemplateDataBean().revertRow();

					} else {

						templateDataBean.getTemplateDataBean().revertColumn();

					}
					showErrorMessage(rException);
					return false;
				}
			}
			return true;
		}

		/**
		 * Enter clears the flag first, so every press checks again even if an earlier check
		 * already ran.
		 */
		public void keyPressed(KeyEvent event) {
			if (event.getKeyCode() == KeyEvent.VK_ENTER) {
				once = false;
				handleRowColumnValueChange((SNumericField)event.getSource());
				}
			}
	}
}
