/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.obnetia.brisque.common.ui;

class BDefaultListCellRenderer$1 {

}
