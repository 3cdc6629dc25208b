/*
 * Shows one side (flat) of an imposition template as a Sheet of page elements, and keeps the
 * template and the paired opposite-side panel in step with edits made on it. setGrid lays the
 * template's pages out in cells sized from BASE_DIMENSION and subscribes this panel to the sheet's
 * property events. propertyChange receives PageSelected, PageRenumber and PageRotated, walks the
 * sheet's selected pages and passes each one to a handler. That handler writes the change into the
 * template and, through the mirror-page lookup, onto the opposite panel's sheet.
 * setTempalteDataBean and setOppositPanel must both be called before any such event arrives,
 * because the handlers use both.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.panels;

import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.pos.imposition.common.element.PageElement;
import com.obnetia.pos.imposition.common.element.Sheet;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;
import com.obnetia.pos.imposition.template.PageInfo;
import com.obnetia.pos.imposition.template.Template;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class InnerLayoutPanel extends JPanel
													implements ComponentListener,
																			PropertyChangeListener,
																			MouseListener {

	/**
	 * Base size of the sheet; setGrid divides it by the grid's columns and rows to get the
	 * starting size of each cell.
	 */
	public static Dimension BASE_DIMENSION = new Dimension(420, 297);

	/**
	 * Height-to-width factor for a page cell; the next constant is its inverse and shrinks the
	 * width when the height is the limiting side.
	 */
	private static final double RATION_WIDTH_HEIGHT = 1.4142857142857144;
	private static final double INVERSE_RATIO_WIDTH_HEIGHT = 0.7070707070707071;
	
	private Sheet sheet;
	private JScrollPane scrollPane;
	/**
	 * The template side this panel edits; it is passed to the template whenever a head direction
	 * or page sequence is stored.
	 */
	private int flat = 0;
	private TemplateDataBean templateDataBean;

	private boolean isApplyToBothSide = false;
	
	/**
	 * Debug tracing to standard output is on only when the system property impositionDebug is
	 * exactly "1".
	 */
	private boolean isDebug = (System.getProperty("impositionDebug", "0")).equals("1") ? true : false;

	/**
	 * Panel for the other side of the same template; mirror updates and selection clearing go to
	 * it, so it must be set before any event is handled.
	 */
	private InnerLayoutPanel oppositePanel;
		
	/**
	 * init builds the sheet from the flat argument before the field is assigned, so both hold the
	 * same value.
	 */
	public InnerLayoutPanel(String name, int flat) {
		super();
		init(name, flat);
		this.addComponentListener(this);
		this.addMouseListener(this);
		this.flat = flat;
	}
	
	/**
	 * Looks up the mirror index through the template data bean, but returns the page from this
	 * panel's own sheet rather than the opposite one.
	 */
	public PageElement getMirroredPage(int pageIndex) {
		int mirrorPageIndex = templateDataBean.getMirroredPage(pageIndex);
		return sheet.getPageByIndex(mirrorPageIndex);
	}

	public Object[] getSelectedPage() {
		return sheet.getSelectedPage();		
	}

	public Sheet getSheet() {
		return sheet;
	}

	public void setApplyToBothSide(boolean isApplyToBothSide) {
		this.isApplyToBothSide = isApplyToBothSide ;
	}

	public boolean isApplyToBothSides() {
		return isApplyToBothSide;
	}

	public void setOppositPanel(InnerLayoutPanel panel) {
		this.oppositePanel = panel;
	}

	public InnerLayoutPanel getOppositePanel() {
		return this.oppositePanel;
	}

	/**
	 * The cell is fitted to keep the page aspect ratio. Example with 2 columns and 2 rows: width
	 * 210 and height 148.5; since 210 × 1.4142857 ≈ 297 is at least 148.5, the width shrinks to
	 * 148.5 × 0.7070707 ≈ 105, giving cells of 105 by 148.5.
	 */
	public void setGrid(TemplateDataBean templateDataBean) {
		double width = BASE_DIMENSION.getWidth() / templateDataBean.getColumns();
		double height = BASE_DIMENSION.getHeight() / templateDataBean.getRows();
		if(width * RATION_WIDTH_HEIGHT >= height) {
			width = height * INVERSE_RATIO_WIDTH_HEIGHT;
		} else {
			height = width * RATION_WIDTH_HEIGHT;
		}

		// An orientation of 0 passes width then height; any other value swaps them, so the cells
		// lie turned.
		if(templateDataBean.getOrientation() == 0.0F) {
			sheet.parseTemplate(templateDataBean.getTemplate(), width, height);
		} else {
			sheet.parseTemplate(templateDataBean.getTemplate(), height, width);
		}
		// Page edits on the sheet reach propertyChange only after this registration, so nothing is
		// handled before the grid is set.
		sheet.addPropertyChangeListener(this);
	}
	
	public void setPageOrientation(float orientation)	{
		sheet.setPageOreintation((int)orientation);
	}

	/**
	 * Only the sheet is added to the panel, in the centre of a BorderLayout, and both are
	 * transparent so the parent's background shows through.
	 */
	private void init(String text, int flat) {
		sheet = new Sheet(BASE_DIMENSION, flat, 2);
		sheet.setOpaque(false);
		scrollPane = new JScrollPane(sheet);
		scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		this.setLayout(new java.awt.BorderLayout());
		this.add(sheet, BorderLayout.CENTER);
		this.setName(text);
		this.setOpaque(false);
	}
	
	private void setSheetSize() {
	}
	
	public void componentHidden(ComponentEvent event) {
	}

	public void componentMoved(ComponentEvent event) {
	}

	public void componentResized(ComponentEvent event) {
		this.setSheetSize();
	}

	public void componentShown(ComponentEvent event) {
		sheet.repaint();
	}

	public void setTempalteDataBean(TemplateDataBean templateDataBean) {
		this.templateDataBean = templateDataBean;		
	}
	
	public void clearSheet() {
		sheet.removeAll();
		this.repaint();
	}

	public void clearSelection() {
		sheet.clearSelection();		
	}

	/**
	 * Converts the page index to a row and column using the template's column count and asks the
	 * template for the mirrored cell. It returns the page at that cell on the opposite panel's
	 * sheet and also writes the mirrored row and column into the one-element arrays passed in.
	 * Example: with 4 columns and a mirror cell at row 1, column 2, the index looked up is 1 × 4 +
	 * 2 = 6.
	 */
	private PageElement getMirroredPage(PageElement page, Template template, int[] mirrorRowIndex, int[] mirrorColumnIndex) {
		int[] mirrorRow = new int[1];
		int[] mirrorColumn = new int[1];
		int pageIndex = page.getPageIndex();
		int column = PageElement.getColumn(pageIndex, templateDataBean.getColumns());
		int row = PageElement.getRow(pageIndex, templateDataBean.getColumns());
		InnerLayoutPanel opositePanel = this.getOppositePanel();
		template.getTemplateMirrorPageLocation(row, column, mirrorRow, mirrorColumn);
		mirrorRowIndex[0] = mirrorRow[0];
		mirrorColumnIndex[0] = mirrorColumn[0];
		int mirrorPageIndex = mirrorRow[0] * templateDataBean.getColumns() + mirrorColumn[0];
		return opositePanel.sheet.getPageByIndex(mirrorPageIndex);
	}

	/**
	 * Stores the page's current head orientation in the template for this flat and cell. When both
	 * sides are linked, the template's mirrored PageInfo supplies the head direction copied onto
	 * the opposite page element.
	 */
	private void handlePropertyChangeRotate(PageElement page, Template template, int flat, int row, int column) {

		if(isDebug) {
			System.out.println(this.getClass().getName());
			System.out.println("Page : head: "+page.getHeadOrientationType().toString());
		}

		OrientationType pageOrientationType = page.getHeadOrientationType();
		int oppositeFlat  = getOppositeFlat(flat);

		if(isDebug) {
			System.out.println("This Flat "+flat+" opposite "+oppositeFlat);
		}

		template.setPageHeadDirection(flat, row, column, pageOrientationType,isApplyToBothSides());

		int[] mirrorRowIndex = new int[1];
		int[] mirrorColumnIndex = new int[1];
		PageElement mirroredPageElement = getMirroredPage(page, template, mirrorRowIndex, mirrorColumnIndex);

		if(isDebug) {
			System.out.println("mirroredPageElement  before : "+mirroredPageElement.getPageIndex()+" Head "+mirroredPageElement.getHeadOrientationType().toString());
		}

		if(isApplyToBothSides()) {
			PageInfo mirroredPageInfo =  template.getMirrowPage(flat, row, column);

			if(isDebug) {
				System.out.println(" mirroredPageInfo "+mirroredPageInfo.getHeadDirection());
			}

			mirroredPageElement.setHeadOrientationType(mirroredPageInfo.getHeadDirection());

			if(isDebug) {
				System.out.println("mirroredPageElement  after : "+mirroredPageElement.getPageIndex()+" Head "+mirroredPageElement.getHeadOrientationType().toString());
			}
		}
	}

	/**
	 * The mirrored page on the opposite side takes the same selected state and mirror flag, then
	 * the opposite panel repaints to show it; with no mirrored page nothing changes.
	 */
	private void handlePropertyChangeSelected(PageElement page, Template template) {
		int[] mirrorColumnIndex = new int[1];
		int[] mirrorRowIndex = new int[1];
		PageElement mirroredPageElement = getMirroredPage(page, template, mirrorRowIndex, mirrorColumnIndex);
		if(mirroredPageElement == null) {
			return;
		}
		mirroredPageElement.setIsMirror(page.isSelected());
		mirroredPageElement.setSelected(page.isSelected());
		this.getOppositePanel().repaint();
	}

	/**
	 * Returns at once when the cell already holds this number, so an unchanged value does not
	 * trigger a renumber. Otherwise the new sequence is stored and this sheet's numbers are
	 * rebuilt from the template, and the opposite sheet's too when both sides are linked.
	 */
	private void handlePropertyChangeRenumber(PageElement page, Template template, int flat, int row, int column, int pageNumber, TemplateDataBean redrawBean) {
		if(redrawBean.getPageSeq(flat, row, column) == pageNumber) {
			return;
		}

		redrawBean.setPageSeq(flat, row, column, pageNumber, isApplyToBothSides());
		this.getSheet().reSetsPageNumbers(template);
		if (isApplyToBothSides()) {
			this.getOppositePanel().getSheet().reSetsPageNumbers(template);
		}
	}

	/**
	 * Row and column are derived from the page index once here for the handlers; any other
	 * property name only causes the revalidate and repaint.
	 */
	private void handelModifiedSelectedPages(PageElement page, String propertyName) {
		Template template = templateDataBean.getTemplate();
		int pageIndex = page.getPageIndex();
		int pageNumber = page.getPageNumber();
		int column = PageElement.getColumn(pageIndex, templateDataBean.getColumns());
		int row = PageElement.getRow(pageIndex, templateDataBean.getColumns());

		if(propertyName.equals("PageRenumber")) {
			handlePropertyChangeRenumber(page, template, flat, row, column,
					pageNumber, templateDataBean);
		} else if (propertyName.equals("PageRotated")) {
			handlePropertyChangeRotate(page, template, flat, row, column);
		} else if (propertyName.equals("PageSelected")) {
			handlePropertyChangeSelected(page, template);
		}
		sheet.revalidate();
		sheet.repaint();
	}

	public int getFlat() {
		return flat;
	}

	/**
	 * For PageSelected the opposite panel's selection is cleared first, so after the loop only
	 * mirrors of pages still selected here are highlighted there.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		String pName = evt.getPropertyName();
		if(pName.equals("PageSelected") || pName.equals("PageRenumber") || pName.equals("PageRotated")) {
			Object[] objects = sheet.getSelectedPage();
			if(pName.equals("PageSelected")) {
				this.getOppositePanel().clearSelection();
				this.getOppositePanel().repaint();
			}
			if(objects != null) {
				for (int iCounter=0;iCounter<objects.length;iCounter++) {
					// Rotation events from a TemplateLayoutPanelBase rotate each selected element
					// here before its new head orientation is recorded; from any other source the
					// elements are recorded as they are.
					if(evt.getSource() instanceof TemplateLayoutPanelBase && pName.equals("PageRotated")) {
						PageElement pageElement = (PageElement)objects[iCounter];
						pageElement.rotate();
					}
					handelModifiedSelectedPages((PageElement) objects[iCounter], pName);
				}
			}

			// With an old value of null the event always fires, even though the new value is
			// always the empty string, so parent listeners hear of every selection change.
			if(pName.equals("PageSelected")) {
				this.firePropertyChange("PageSelected", null, "");
			}
		}
		this.repaint();
	}

	/**
	 * Flat 0 maps to 1, and every other value maps to 0.
	 */
	private int getOppositeFlat(int flat) {
		if(flat == 0) {
			return 1;
		} else {
			return 0;
		}
	}
	
	/**
	 * A click received by this panel clears the sheet's selection, then runs the normal
	 * PageSelected path, which also clears the opposite side and notifies listeners.
	 */
	public void mouseClicked(MouseEvent event) {
		getSheet().clearSelection();
		PropertyChangeEvent selection = new PropertyChangeEvent(getSheet(), "PageSelected", null, null);
		propertyChange(selection);
	}

	public void mouseEntered(MouseEvent event) {
	}

	public void mouseExited(MouseEvent event) {
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
	}
}
