/*
 * Holds one page cell of a sheet layout: a changeable page sequence number and the way the page
 * head points. Template keeps these in row/column matrices and edits them in place through the
 * setters.
 */
package com.obnetia.pos.imposition.template;

import com.obnetia.pos.imposition.OrientationType;

public class PageInfo {
    private int             pageSeq;        // page sequence number.
    private OrientationType headDirection;  // the page head direction.

    public PageInfo(int pageSeq, OrientationType headDirection){
        this.pageSeq       = pageSeq;
        this.headDirection = headDirection;
    }
    
    /**
     * Copies both fields into a new object, but the OrientationType reference itself is shared,
     * not duplicated.
     */
    public PageInfo(PageInfo pageInfo){
        this.pageSeq       = pageInfo.pageSeq;
        this.headDirection = pageInfo.headDirection;
    }

    public int getPageSeq(){return pageSeq;}
    public void setPageSeq(int pageSeq){this.pageSeq = pageSeq;}

    public OrientationType getHeadDirection(){return headDirection;}
    public void setHeadDirection(OrientationType headDirection){this.headDirection = headDirection;}
    
    @Override
    public String toString()
    {
        return "PageSeq="+pageSeq+"; Head Direction="+headDirection;
    }
}
