/*
 * Empty package-private class with no fields or methods.
 */
package com.obnetia.spire.jobprevieweditor;

class JobPreviewEditor$1 {
}
