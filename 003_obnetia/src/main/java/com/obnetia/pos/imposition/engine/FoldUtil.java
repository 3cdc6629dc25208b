package com.obnetia.pos.imposition.engine;

/**
 * Utility class for fold (booklet) classes.
 */
public class FoldUtil {
	/**
	 * Merge the page numbers in two matrix rows into one matrix row. Each cell
	 * will have page numbers from both source cells.
	 * 
	 * @param matrixPages  The matrix with pages to copy to.
	 * @param matrixPages2 The matrix with pages to copy from.
	 * @param destRow      The row index in <code>matrixPages</code> to copy to.
	 * @param sourceRow    The first row index in <code>matrixPages2</code> to copy from.
	 * @param reversedOrder True if the page numbers from <code>sourceRow</code>
	 *                      will be copied in the reverse order.
	 * @param sourceRow2   The second row index in <code>matrixPages2</code> to copy from.
	 * @param reversedOrder2 True if the page numbers from <code>sourceRow2</code>
	 *                      will be copied in the reverse order.
	 */
	public static void mergeRows(final int[][][] matrixPages, 
								 final int[][][] matrixPages2,
								 final int destRow,
								 final int sourceRow,
								 final boolean reversedOrder,
								 final int sourceRow2,
								 final boolean reversedOrder2) {
		// The destination row's cell count sets the loop, so both source rows must have at least
		// that many cells or an index exception is thrown.
		for(int i = 0; i< matrixPages[destRow].length; i++) {
			// Each destination cell is replaced by a new array sized to hold both sources, e.g.
			// cells of 2 and 3 pages give 5; an empty source cell adds nothing.
			final int len = matrixPages2[sourceRow][i].length + matrixPages2[sourceRow2][i].length;
			matrixPages[destRow][i] = new int[len];
			int idx = 0;
			// The first source always fills the front of the new cell and the second follows, so
			// swapping the argument pairs changes the page order.
			if(reversedOrder) {
				// Reverse copy walks from the last element down, so [1,2,3] becomes [3,2,1].
				for(int j = matrixPages2[sourceRow][i].length; j > 0; j--) {
					matrixPages[destRow][i][idx] = matrixPages2[sourceRow][i][j-1];
					idx++;
				}
			} else {
				for(int j = 0; j < matrixPages2[sourceRow][i].length; j++) {
					matrixPages[destRow][i][idx] = matrixPages2[sourceRow][i][j];
					idx++;
				}
			}
			// idx carries on from where the first source stopped, placing these pages after it.
			if(reversedOrder2) {
				for(int j = matrixPages2[sourceRow2][i].length; j > 0; j--) {
					matrixPages[destRow][i][idx] = matrixPages2[sourceRow2][i][j-1];
					idx++;
				}
			} else {
				for(int j = 0; j < matrixPages2[sourceRow2][i].length; j++) {
					matrixPages[destRow][i][idx] = matrixPages2[sourceRow2][i][j];
					idx++;
				}
			}
		}
	}
	
	/**
	 * Copy the page numbers of a matrix row to the target row. The target cells
	 * are replaced by new arrays holding the copied page numbers.
	 * 
	 * @param matrixPages  The matrix with pages to copy to.
	 * @param matrixPages2 The matrix with pages to copy from.
	 * @param destRow      The row index in <code>matrixPages</code> to copy to.
	 * @param sourceRow    The row index in <code>matrixPages2</code> to copy from.
	 * @param reversedOrder True if the page numbers from <code>matrixPages2</code>
	 *                      will be copied in the reverse order.
	 */
	public static void copyRow(final int[][][] matrixPages, 
			 				   final int[][][] matrixPages2,
			 				   final int destRow,
			 				   final int sourceRow,
			 				   final boolean reversedOrder) {
		// Only the destination row length bounds the loop; source cells beyond it are ignored and
		// a shorter source row throws.
		for(int i = 0; i< matrixPages[destRow].length; i++) {
			final int len = matrixPages2[sourceRow][i].length;
			// A new array replaces the cell, so the destination never shares an array with the
			// source and later edits to one leave the other alone.
			matrixPages[destRow][i] = new int[len];
			int idx = 0;
			if(reversedOrder) {
				for(int j = matrixPages2[sourceRow][i].length; j > 0; j--) {
					matrixPages[destRow][i][idx] = matrixPages2[sourceRow][i][j-1];
					idx++;
				}
			} else {
				for(int j = 0; j < matrixPages2[sourceRow][i].length; j++) {
					matrixPages[destRow][i][idx] = matrixPages2[sourceRow][i][j];
					idx++;
				}
			}
		}
	}

	/**
	 * Merge the page numbers in two matrix columns into one matrix column. Each cell
	 * will have page numbers from both source cells.
	 * 
	 * @param matrixPages  The matrix with pages to copy to.
	 * @param matrixPages2 The matrix with pages to copy from.
	 * @param destCol      The column index in <code>matrixPages</code> to copy to.
	 * @param sourceCol    The first column index in <code>matrixPages2</code> to copy from.
	 * @param reversedOrder True if the page numbers from <code>sourceCol</code>
	 *                      will be copied in the reverse order.
	 * @param sourceCol2   The second column index in <code>matrixPages2</code> to copy from.
	 * @param reversedOrder2 True if the page numbers from <code>sourceCol2</code>
	 *                      will be copied in the reverse order.
	 */	
	public static void mergeColumns(final int[][][] matrixPages, 
            						final int[][][] matrixPages2,
            						final int destCol,
            						final int sourceCol,
            						final boolean reversedOrder,
            						final int sourceCol2,
            						final boolean reversedOrder2) {
		// Iterates over every row of the destination matrix, so the source matrix needs at least
		// as many rows and both columns in each of them.
		for(int i = 0; i < matrixPages.length; i++) {
			// For example, source cells of lengths 1 and 1 give a merged cell of 2 pages.
			final int len = matrixPages2[i][sourceCol].length + matrixPages2[i][sourceCol2].length;
			matrixPages[i][destCol] = new int[len];
			int idx = 0;
			if(reversedOrder) {
				for(int j = matrixPages2[i][sourceCol].length; j > 0; j--) {
					matrixPages[i][destCol][idx] = matrixPages2[i][sourceCol][j-1];
					idx++;
				}
			} else {
				for(int j = 0; j < matrixPages2[i][sourceCol].length; j++) {
					matrixPages[i][destCol][idx] = matrixPages2[i][sourceCol][j];
					idx++;
				}
			}
			if(reversedOrder2) {
				for(int j = matrixPages2[i][sourceCol2].length; j > 0; j--) {
					matrixPages[i][destCol][idx] = matrixPages2[i][sourceCol2][j-1];
					idx++;
				}
			} else {
				for(int j = 0; j < matrixPages2[i][sourceCol2].length; j++) {
					matrixPages[i][destCol][idx] = matrixPages2[i][sourceCol2][j];
					idx++;
				}
			}
		} 		
	}	

	/**
	 * Copy the page numbers of a matrix column to the target column. The target
	 * cells are replaced by new arrays holding the copied page numbers.
	 * 
	 * @param matrixPages  The matrix with pages to copy to.
	 * @param matrixPages2 The matrix with pages to copy from.
	 * @param destCol      The column index in <code>matrixPages</code> to copy to.
	 * @param sourceCol    The column index in <code>matrixPages2</code> to copy from.
	 * @param reversedOrder True if the page numbers from <code>matrixPages2</code>
	 *                      will be copied in the reverse order.
	 */
	public static void copyColumn(final int[][][] matrixPages, 
    						      final int[][][] matrixPages2,
    						      final int destCol,
    						      final int sourceCol,
    						      final boolean reversedOrder) {
		// The destination row count drives the loop; the source matrix must have at least as many
		// rows holding sourceCol.
		for(int i = 0; i < matrixPages.length; i++) {
			final int len = matrixPages2[i][sourceCol].length;
			matrixPages[i][destCol] = new int[len];
			int idx = 0;
			if(reversedOrder) {
				for(int j = matrixPages2[i][sourceCol].length; j > 0; j--) {
					matrixPages[i][destCol][idx] = matrixPages2[i][sourceCol][j-1];
					idx++;
				}
			} else {
				for(int j = 0; j < matrixPages2[i][sourceCol].length; j++) {
					matrixPages[i][destCol][idx] = matrixPages2[i][sourceCol][j];
					idx++;
				}
			}
		} 		
	}	
	
}
