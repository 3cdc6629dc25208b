/*
 * Declares an empty package-private class that has no members at all.
 */
package com.obnetia.brisque.common.blog;

class BServiceLog1 {
}
