package com.obnetia.pos.imposition.engine;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.template.Template;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for the spine lines of a template.<p>
 * 
 * A spine line is a gap of the flat, between two columns or two rows, along which the folded
 * sheet is bound. Only folded collections (saddle stitch, perfect bound) have spine lines; the
 * list holds one SpineInfo per line, from the first column or row on.
 */
public class SpineUtil {
	/**
	 * The second side is printed turned by 180 degrees, as in TemplateBuilder.
	 */
	public static boolean m_rotate180SecondSide = true;

	/**
	 * Spine lines of a template whose content is valid: none unless the collection is folded.
	 */
	public static List findSpineLineForValidTemplate(CollectionType collectionType, Template template) {
		// Saddle stitch and perfect bound are the only folded collections; every other type gets
		// an empty list.
		if (!isFolded(collectionType)) {
			return new ArrayList();
		}
		return findSpineLine(collectionType, template);
	}

	/**
	 * Spine lines of the template from its pagination: a gap is a spine line when every pair of
	 * pages across it is a conjugate pair of the signature (their sequences add up to the first
	 * plus the last page), on each side of the flat. Column gaps are looked at first; a template
	 * whose pages don't pair across any gap has no spine line.
	 */
	public static List findSpineLine(CollectionType collectionType, Template template) {
		List list = new ArrayList();
		int rowNum = template.getRowNum();
		int colNum = template.getColNum();
		int[] range = pageRange(template);
		// For a signature of pages 1 to 16 this is 17: 1 pairs with 16, 8 with 9.
		int pairSum = range[0] + range[1];
		// Gap c lies between column c and c + 1, so one column has no gap.
		for (int c = 0; c + 1 < colNum; c++) {
			boolean spine = true;
			for (int side = 0; spine && side < sides(template); side++) {
				for (int r = 0; spine && r < rowNum; r++) {
					spine = template.getPageNumAt(side, r, c) + template.getPageNumAt(side, r, c + 1) == pairSum;
				}
			}
			if (spine) {
				list.add(new SpineInfo(false, c));
			}
		}
		// Row gaps are only tried when no column gap matched, so a list never mixes both kinds;
		// isRowSpine relies on that.
		if (list.isEmpty()) {
			for (int r = 0; r + 1 < rowNum; r++) {
				boolean spine = true;
				for (int side = 0; spine && side < sides(template); side++) {
					for (int c = 0; spine && c < colNum; c++) {
						spine = template.getPageNumAt(side, r, c) + template.getPageNumAt(side, r + 1, c) == pairSum;
					}
				}
				if (spine) {
					list.add(new SpineInfo(true, r));
				}
			}
		}
		return list;
	}

	/**
	 * Spine lines of the folded template that TemplateBuilder builds for the grid: the sheet is
	 * folded as TemplateFoldUtil folds it (for LEFT/RIGHT binding rows first while there are at
	 * least as many rows as columns, then columns; for UP/DOWN binding the other way round), and
	 * the gaps that the last fold bends are the spine lines. On the second side of a flat printed
	 * turned by 180 degrees (firstSide false) the row lines are mirrored.
	 */
	public static List findSpineLineForValidTemplate(CollectionType collectionType, int rowNum, int colNum,
			BindingType bindingType, boolean firstSide) {
		List list = new ArrayList();
		if (!isFolded(collectionType)) {
			return list;
		}
		List rows = initGroups(rowNum);
		List cols = initGroups(colNum);
		int[] lastFold = null;
		boolean lastFoldRows = false;
		boolean leftRight = (bindingType == BindingType.LEFT) || (bindingType == BindingType.RIGHT);
		// A 1 x 1 grid never folds, leaves lastFold null and gives an empty list.
		while (rows.size() > 1 || cols.size() > 1) {
			boolean foldRows;
			boolean towardsStart;
			if (leftRight) {
				// On a tie LEFT/RIGHT binding folds rows, and UP/DOWN binding folds columns.
				foldRows = rows.size() >= cols.size();
				// rows fold down, columns fold right for LEFT and left for RIGHT binding
				towardsStart = foldRows || bindingType == BindingType.LEFT;
			} else {
				foldRows = rows.size() > cols.size();
				// columns fold left, rows fold up for DOWN and down for UP binding
				towardsStart = foldRows && bindingType == BindingType.UP;
			}
			// fold merges the groups in place; only the gaps of the last fold are kept.
			lastFold = fold(foldRows ? rows : cols, towardsStart);
			lastFoldRows = foldRows;
		}
		if (lastFold == null) {
			return list;
		}
		for (int i = 0; i < lastFold.length; i++) {
			int before = lastFold[i];
			if (lastFoldRows && !firstSide && m_rotate180SecondSide) {
				// Gap r between rows r and r + 1 moves to the mirrored gap; with 4 rows, gap 0
				// becomes gap 2.
				before = rowNum - 2 - before;
			}
			list.add(new SpineInfo(lastFoldRows, before));
		}
		return list;
	}

	public static boolean isRowSpine(List spineList) {
		// Looks only at the first entry, since every list holds lines of one kind.
		return !spineList.isEmpty() && ((SpineInfo) spineList.get(0)).m_isBetweenRows;
	}

	/**
	 * The number of column spine lines left of the column.
	 */
	public static int getSpineLineNumBeforeColumn(List spineList, int col) {
		// Gap c lies after column c, so it counts when c < col: a spine at gap 1 counts for column
		// 2 and not for column 1.
		return countBefore(spineList, false, col);
	}

	/**
	 * The number of row spine lines above the row.
	 */
	public static int getSpineLineNumBeforeRow(List spineList, int row) {
		return countBefore(spineList, true, row);
	}

	public static boolean isSpineJustAfterColumn(List spineList, int col) {
		return contains(spineList, false, col);
	}

	public static boolean isSpineJustBeforeColumn(List spineList, int col) {
		// For column 0 this looks for gap -1, which never exists.
		return contains(spineList, false, col - 1);
	}

	public static boolean isSpineJustAfterRow(List spineList, int row) {
		return contains(spineList, true, row);
	}

	public static boolean isSpineJustBeforeRow(List spineList, int row) {
		return contains(spineList, true, row - 1);
	}

	private static boolean isFolded(CollectionType collectionType) {
		return CollectionType.SADDLE.equals(collectionType) || CollectionType.PERFECT.equals(collectionType);
	}

	private static int sides(Template template) {
		return template.isDuplexTemplate() ? 2 : 1;
	}

	/**
	 * The smallest and the largest page sequence of the template.
	 */
	private static int[] pageRange(Template template) {
		// With no pages the range stays at these two values; no gap is then checked.
		int[] range = { Integer.MAX_VALUE, Integer.MIN_VALUE };
		for (int side = 0; side < sides(template); side++) {
			for (int r = 0; r < template.getRowNum(); r++) {
				for (int c = 0; c < template.getColNum(); c++) {
					int page = template.getPageNumAt(side, r, c);
					range[0] = Math.min(range[0], page);
					range[1] = Math.max(range[1], page);
				}
			}
		}
		return range;
	}

	private static int countBefore(List spineList, boolean betweenRows, int index) {
		int count = 0;
		for (int i = 0; i < spineList.size(); i++) {
			SpineInfo info = (SpineInfo) spineList.get(i);
			if (info.m_isBetweenRows == betweenRows && info.m_columnOrRowBefore < index) {
				count++;
			}
		}
		return count;
	}

	private static boolean contains(List spineList, boolean betweenRows, int before) {
		for (int i = 0; i < spineList.size(); i++) {
			SpineInfo info = (SpineInfo) spineList.get(i);
			if (info.m_isBetweenRows == betweenRows && info.m_columnOrRowBefore == before) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One group per row or column of the flat, each holding its index.
	 */
	private static List initGroups(int n) {
		List groups = new ArrayList();
		for (int i = 0; i < n; i++) {
			List group = new ArrayList();
			group.add(Integer.valueOf(i));
			groups.add(group);
		}
		return groups;
	}

	/**
	 * Folds the rows or columns as TemplateFoldUtil does (an even count in half, an odd count by
	 * its first two, or last two when folding towards the end) and returns the gaps of the flat
	 * that the fold bends.
	 */
	private static int[] fold(List groups, boolean towardsStart) {
		int n = groups.size();
		List merged = new ArrayList();
		List creases = new ArrayList();
		// An odd count folds a single pair: with 3 groups towards the start, 0 and 1 merge and 2
		// stays.
		if (n % 2 != 0) {
			int first = towardsStart ? 0 : n - 2;
			for (int i = 0; i < n; i++) {
				if (i == first) {
					merged.add(merge((List) groups.get(i), (List) groups.get(i + 1), creases));
					i++;
				} else {
					merged.add(groups.get(i));
				}
			}
		} else {
			// An even count folds around the middle: with 4 groups, 1 meets 2 and then 0 meets 3,
			// so only gap 1 is bent.
			for (int i = 0; i < n / 2; i++) {
				merged.add(merge((List) groups.get(n / 2 - 1 - i), (List) groups.get(n / 2 + i), creases));
			}
		}
		groups.clear();
		groups.addAll(merged);
		int[] gaps = new int[creases.size()];
		for (int i = 0; i < gaps.length; i++) {
			gaps[i] = ((Integer) creases.get(i)).intValue();
		}
		// Sorted so that the spine lines run from the first gap on.
		java.util.Arrays.sort(gaps);
		return gaps;
	}

	/**
	 * The union of two groups; the gaps between a member of one and its flat neighbour in the
	 * other go into creases.
	 */
	private static List merge(List a, List b, List creases) {
		for (int i = 0; i < a.size(); i++) {
			int x = ((Integer) a.get(i)).intValue();
			// A neighbour at x + 1 means gap x, and one at x - 1 means gap x - 1; each gap is
			// recorded once.
			if (b.contains(Integer.valueOf(x + 1)) && !creases.contains(Integer.valueOf(x))) {
				creases.add(Integer.valueOf(x));
			}
			if (b.contains(Integer.valueOf(x - 1)) && !creases.contains(Integer.valueOf(x - 1))) {
				creases.add(Integer.valueOf(x - 1));
			}
		}
		List union = new ArrayList(a);
		union.addAll(b);
		return union;
	}
}
