/*
 * Holds one layout's ordered list of elements, together with its plate setup, its enclosing
 * rectangles, a name-keyed table of separations and two undo/redo stacks of actions. Elements
 * enter through addElement, insertElementAt or the replace methods, and each of these points the
 * element back at this layout. buildSepDataList must run before getSepData and getSepDataList see
 * anything. insertAction, undo and redo move actions between the stacks and notify the owning job,
 * so setJob must be called before any of them, and before getFullPath.
 */
package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;
import java.util.TreeMap;
import java.util.Vector;

public class LayoutData implements Serializable, Cloneable
{
   /**
    * Holds ElementData objects, and their order matters: findIntersection tests from the end
    * backwards, and pageAt and indexOfPage count pages in list order.
    */
   Vector elementList;
   PlateSetUpData plateSetup;
   String ICFWorkStyle;
   String ICFVirLocComm;
   String ICFPunchComm;
   String ICFAreaComm;
   String myName;
   String workStyle;
   double rotateAngle;
   int status;
   int assignInd;
   boolean sizeChange;
   boolean newLayout;
   boolean layoutLoaded;
   boolean icfTrim;
   /**
    * Union of the elements' expanded enclosing rectangles as last computed by calcEncRec; with no
    * elements it keeps its previous value.
    */
   RectangleD enc_rec;
   RectangleD orgEncRec;

   /**
    * Identity used by equals(LayoutData); the constructor and cloneNew each draw a fresh value
    * from JobData.getNextId.
    */
   long myId;
   /**
    * Maps a separation name to a cloned SeparationData in sorted name order; rebuilt from the
    * elements by buildSepDataList.
    */
   TreeMap layoutSeps;

   /**
    * Stacks of ActionData whose top is the last entry; undoRedo_impl pops from one and pushes onto
    * the other.
    */
   Vector undoList;
   Vector redoList;
   JobData myJob;
   /**
    * The action that was on top of undoList at the last saveUndo, compared by reference in
    * undoChanged.
    */
   ActionData actionInSaved = null;

   /**
    * Tolerance used by isOutOfBounds and checkOverlap.
    */
   final static double EPSILON=0.00001;

   /**
    * Leaves the name, work style and ICF strings null (cloneNew sets them to "") and myJob null
    * until setJob is called.
    */
   public LayoutData()
   {

  elementList=new Vector();
  plateSetup=new PlateSetUpData();
  rotateAngle=0;
  status=0;
  assignInd =0;
  sizeChange=false;
  newLayout=true;
  layoutLoaded=false;
  icfTrim=false;
  enc_rec=new RectangleD();
  orgEncRec=new RectangleD();
  myId=JobData.getNextId();
  layoutSeps=new TreeMap();
  undoList=new Vector();
  redoList=new Vector();
  myJob = null;
   }

    /**
     * Copies references rather than contents, so after this call both layouts share the same
     * element Vector, plate setup and rectangles. The id, separation table, undo stacks and job
     * are not taken over. The final loop points every shared element at this layout.
     */
    public void setLayoutData(LayoutData layoutData){

        elementList = layoutData.elementList;
        plateSetup = layoutData.plateSetup;
        ICFWorkStyle = layoutData.ICFWorkStyle;
        ICFVirLocComm = layoutData.ICFVirLocComm;
        ICFPunchComm= layoutData.ICFPunchComm;
        ICFAreaComm= layoutData.ICFAreaComm;
        myName= layoutData.myName;
        workStyle= layoutData.workStyle;
        rotateAngle= layoutData.rotateAngle;
        status=layoutData.status;
        assignInd = layoutData.assignInd;
        sizeChange = layoutData.sizeChange;
        newLayout=layoutData.newLayout;
        layoutLoaded=layoutData.layoutLoaded;
        icfTrim=layoutData.icfTrim;
        enc_rec=layoutData.enc_rec;
        orgEncRec=layoutData.orgEncRec;
        for (int i=0; i <getNumElements(); i++) elementAt(i).setLayout(this);
    }
   public void setJob(JobData job)
   {
  myJob=job;
   }

   public JobData removeJob()
   {
  JobData job=myJob;
  myJob=null;
  return job;
   }

   public JobData getJob()
   {
  return myJob;
   }
   /**
    * Clones each element of the given layout and appends it through addElement, so the clones
    * belong to this layout; returns the clones in their source order.
    */
   public Vector mergeLayout(LayoutData layout)
   {
  Vector v=new Vector();

  for (int i=0; i <layout.getNumElements(); i++) {
      ElementData element=(ElementData)layout.elementAt(i).clone();
      addElement(element);
      v.add(element);
  }
   return v;

   }

    public void addElement(ElementData element)
    {
        element.setLayout(this);
        elementList.add(element);
    }

   public void removeElement(int index)
   {
   elementList.remove(index);
   }

   public void removeElement(ElementData element)
   {
  elementList.remove(element);
   }

   /**
    * oldElement must be in the list; otherwise indexOf gives -1 and Vector.set throws.
    */
   public void replaceElement(ElementData oldElement, ElementData newElement)
   {
  replaceElement(newElement,indexOf(oldElement));
   }

   public void replaceElement(ElementData newElement, int index)
   {
  newElement.setLayout(this);
  elementList.set(index,newElement);
   }

   public void replaceRunList(ElementData runListElement, ElementData newElement)
   {
  replaceRunList(runListElement,newElement,indexOf(runListElement));
   }

   public void replaceRunList(ElementData newElement,int index)
   {
   replaceRunList(elementAt(index),newElement,index);
   }

   /**
    * The new element takes the slot first, then receives the run-list data of the element it
    * displaced.
    */
   protected void replaceRunList(ElementData runListElement,ElementData newElement,int index)
   {
  replaceElement(newElement,index);
  newElement.copyRunListData(runListElement);
   }

   public void insertElementAt(ElementData newElement,int index)
   {
  newElement.setLayout(this);
  elementList.insertElementAt(newElement,index);
   }

   public ElementData elementAt(int index)
   {
  return (ElementData)elementList.elementAt(index);
   }

   /**
    * index counts only type-3 elements, and the post-increment makes the first page match 0. For
    * example, with [mark, page A, page B], pageAt(1) returns B; null when there are too few pages.
    */
   public ElementData pageAt(int index)
   {
  int pageIndex=0;
  ElementData element;

  for (int i=0;i<elementList.size();i++) {
      element=elementAt(i);
      // element type 3: page
      if(element.getType()==3 && pageIndex++==index)
    return element;
  }
   return null;
   }

   public ElementData markAt(int index)
   {
  int markIndex=0;
  ElementData element;

  for (int i=0;i<elementList.size();i++) {
      element=elementAt(i);
      // element type 4: mark
      if(element.getType()==4 && markIndex++==index)
    return element;
  }
   return null;
   }



   /**
    * Passes no page mask and no displacement, so mask elements are skipped.
    */
   public ElementData findIntersection(double x, double y, ImageWindowData window)
   {
  return findIntersection(x, y, window, null, 0, 0, false);
   }

   public ElementData findIntersection(double x, double y, ImageWindowData window,Vector pagesMask,int dispX,int dispY,boolean checkMask)
   {
   ImageWindowData win;

   // Scans from the last element back, so the later element in the list wins when several are hit;
   // the hit window is copied into the caller's window object.
   for (int i=elementList.size()-1;i>=0;i--) {
       // mask elements are only tested when checkMask is set
    if(checkMask || elementAt(i).isMask()==false) {
        win=elementAt(i).findIntersection(x, y, plateSetup.getUserWorldRec(), pagesMask, indexOfPage(elementAt(i)),dispX,dispY);
        if(win!=null) {
      window.setImageWindow(win);
      return elementAt(i);
        }
    }
   }
   return null;
   }

   /**
    * An element is collected only when its SR rectangle lies wholly inside rect, that is, when the
    * intersection equals the element's rectangle. Returns null rather than an empty array.
    */
   public ElementData[] findIntersection(RectangleD rect)
   {
       Vector elements = new Vector();
       for(int i=0;i<elementList.size();i++){
          RectangleD elementRec = elementAt(i).getSRRec();
          if(rect.createIntersection(elementRec).equals(elementRec))
              elements.add(elementAt(i));
       }
       if(!elements.isEmpty())
           return (ElementData[])(elements.toArray(new ElementData[0]));
       return null;
   }

   public int indexOf(ElementData element)
   {
        for(int i=0;i<elementList.size();i++){
          if(element.equals(elementAt(i)))
        return i;
       }
        return -1;
   }

    /**
     * assumes that 'page' is sampler of the element
     */
   public int indexOfPage(ElementData page)
   {
        int index=0;
        ElementData currElement;
        if(page instanceof PageData==false)return -1;//not a page
        for(int i=0;i<elementList.size();i++) {
           currElement=elementAt(i);
           if(page.equals(currElement))return index;//found page
           if(currElement instanceof PageData)
          index+=currElement.getStepData().getNumCopies().x*currElement.getStepData().getNumCopies().y;
        }

    return -1;// not found
   }



   public int getNumElements()
   {
  return elementList.size();
   }

   /**
    * Sums numCopies.x*numCopies.y over non-mask type-3 elements; a 2x2 page and a 1x3 page give 7.
    */
   public int getPagesCount(){
    int numPages = 0;
    for(int i = 0; i < elementList.size(); i++)
        if(elementAt(i).getType() == 3 && !elementAt(i).isMask())
            numPages += elementAt(i).getStepData().getNumCopies().getX()*elementAt(i).getStepData().getNumCopies().getY();

    return numPages;
   }

   public PlateSetUpData getPlateSetup()
   {
  return plateSetup;
   }

   public void setSize(double width,double height)
   {
  plateSetup.setSize(width,height);
   }

   public void setICFWorkStyle(String workStyle)
   {
  ICFWorkStyle=workStyle;
   }

   public String getICFWorkStyle()
   {
  return ICFWorkStyle;
   }

   public void setICFVirLocComm(String virLocComm)
   {
  ICFVirLocComm=virLocComm;
   }

   public String getICFVirLocComm()
   {
  return ICFVirLocComm;
   }

   public void setICFPunchComm(String punchComm)
   {
  ICFPunchComm=punchComm;
   }

   public String getICFPunchComm()
   {
  return ICFPunchComm;
   }

   public void setICFAreaComm(String areaComm)
   {
  ICFAreaComm=areaComm;
   }

   public String getICFAreaComm()
   {
  return ICFAreaComm;
   }

   public void setName(String name)
   {
  myName=name;
   }

   public String getName()
   {
  return myName;
   }

   /**
    * Only the first ".l" in the job file name is checked. "job.l" is returned alone, while
    * "job.lay" gives "job.lay/" plus the layout name.
    */
   public String getFullPath()
   {
   String jobName = myJob.getFileName();
   if(jobName.indexOf(".l")==jobName.length()-2)
        return jobName;
   return  jobName+"/"+myName;
   }

   public void setWorkStyle(String style)
   {
  workStyle=style;
   }

   public String getWorkStyle()
   {
  return workStyle;
   }

   public void setAngle(double angle)
   {
  rotateAngle=angle;
   }

   public double getAngle()
   {
  return rotateAngle;
   }

   public void resetStatus()
   {
  status=0;
   }

   public void setStatus(int status)
   {
  this.status=status;
   }

   public int getStatus()
   {
  return status;
   }

   public void setAssignIndex(int index)
   {
  assignInd=index;
   }

   public int getAssignIndex()
   {
  return assignInd;
   }

   public void sizeChanged(boolean val)
   {
  sizeChange=val;
   }

   public boolean sizeChanged()
   {
  return sizeChange;
   }

   public void setNew(boolean val)
   {
  newLayout=val;
   }

   public boolean isNew()
   {
  return newLayout;
   }
   public void loaded(boolean val)
   {
  layoutLoaded=val;
   }

   public boolean loaded()
   {
  return layoutLoaded;
   }

   public void setIcfTrim(boolean val)
   {
  icfTrim = val;
   }

   public boolean isIcfTrim()
   {
  return icfTrim;
   }

   public RectangleD getEncRec()
   {
  return enc_rec;
   }

   /**
    * With recursive set, each element first recomputes its own rectangle against the plate's user
    * world rectangle. The first element then sets enc_rec and the rest are unioned into it.
    */
   public void calcEncRec(boolean recursive)
   {
  for (int i=0;i<elementList.size();i++) {
      if(recursive) elementAt(i).calcEncRec(plateSetup.getUserWorldRec());
      if(i==0)
    enc_rec.setRect(elementAt(i).getExpendEncRec());
      else
    enc_rec.setRect(enc_rec.createUnion(elementAt(i).getExpendEncRec()));
  }
   }

   /**
    * Always recomputes recursively first. The left and top edges must not go below 0, whatever the
    * origin of bounds, while the right and bottom edges may pass bounds by EPSILON. With a maximum
    * X of 100, 100.000005 passes and 100.00002 is out of bounds.
    */
   public boolean isOutOfBounds(RectangleD bounds)
   {
  calcEncRec(true);
  if(enc_rec.getX()<0 ||enc_rec.getY()<0 ||
     enc_rec.getMaxX()>bounds.getMaxX()+EPSILON ||enc_rec.getMaxY()>bounds.getMaxY()+EPSILON
  ) return true;
  else return false;
   }

   /**
    * The first four array entries are passed to setRect in order.
    */
   public void setOrgEncRec(double[] rec)
   {
  orgEncRec.setRect(rec[0],rec[1],rec[2],rec[3]);
   }

   public RectangleD getOrgEncRec()
   {
  return orgEncRec;
   }

   /**
    * True as soon as any element is a mask.
    */
   public boolean isPackaging(){
   for(int i=0;i<getNumElements();i++)
       if(elementAt(i).isMask()) return true;
   return false;
   }

    public boolean isPreviewPackaging(){
   for(int i=0;i<getNumElements();i++)
       if(elementAt(i).isMask() && elementAt(i).getCreator().equals("impo2Pck")) return true;
   return false;
   }

   /**
    * Marks (type 4) are skipped. A name seen for the first time is cloned and given the next rip
    * index 0, 1, 2… in discovery order. A repeated name keeps its mask flag only if every
    * occurrence is a mask, so a mask Cyan in one element and a non-mask Cyan in another give
    * false.
    */
   public void buildSepDataList(){
    layoutSeps.clear();
    int index = 0;
    for(int i=0;i<elementList.size();i++){
     if(elementAt(i).getType() != 4)  {
         SeparationData[] sepList = elementAt(i).getSepDataList(true);
         for(int j=0;j<sepList.length;j++){
            if(layoutSeps.containsKey(sepList[j].getName())){
                SeparationData sep = (SeparationData)layoutSeps.get(sepList[j].getName());
                sep.setMask(sep.isMask()&&sepList[j].isMask());
            }
            else{
                SeparationData sepData = (SeparationData)sepList[j].clone();
                sepData.setRipIndex(index++);
                layoutSeps.put(sepData.getName(),sepData);
            }
         }
      }
    }
   }

   public SeparationData getSepData(String sepName){
    return (SeparationData)layoutSeps.get(sepName);
   }

  /**
   * Both arrays start in name order; when ripOrder is set, sortedList is rearranged by rip index,
   * which relies on the indexes being 0..n-1 as buildSepDataList assigns them. Cyan, Magenta,
   * Yellow and Black come first in that fixed order, then the rest in sortedList order. Example:
   * rip order Orange 0, Cyan 1, Gold 2, Black 3 gives [Cyan, Black, Orange, Gold] with ripOrder
   * and [Cyan, Black, Gold, Orange] without.
   */
  public SeparationData[] getSepDataList(boolean ripOrder){
      SeparationData[] sepList = (SeparationData[])layoutSeps.values().toArray(new SeparationData[0]);
      SeparationData[] sortedList = (SeparationData[])layoutSeps.values().toArray(new SeparationData[0]);
      Vector finalList = new Vector(sepList.length);
      if(ripOrder)
        for(int i=0;i<sepList.length;i++)
            sortedList[sepList[i].getRipIndex()] = sepList[i];

        if(layoutSeps.containsKey("Cyan")) finalList.add(layoutSeps.get("Cyan"));
        if(layoutSeps.containsKey("Magenta")) finalList.add(layoutSeps.get("Magenta"));
        if(layoutSeps.containsKey("Yellow")) finalList.add(layoutSeps.get("Yellow"));
        if(layoutSeps.containsKey("Black")) finalList.add(layoutSeps.get("Black"));

            for(int i=0;i<sortedList.length;i++)
                if(!(sortedList[i].getName().equals("Cyan")||sortedList[i].getName().equals("Magenta")||sortedList[i].getName().equals("Yellow")||sortedList[i].getName().equals("Black")))
                    finalList.add(sortedList[i]);

            for(int i=0;i<sepList.length;i++)
                sepList[i] = (SeparationData)finalList.elementAt(i);

    return sepList;

   }

   public String[] getSepList(boolean ripOrder){
    SeparationData[] sepList = getSepDataList(ripOrder);
    String[] seps = new String[sepList.length];
    for(int i=0;i<seps.length;i++)
        seps[i] = sepList[i].getName();
    return seps;
   }


   /**
    * Keeps only displayed separations, in non-rip order.
    */
   public String[] getActiveSepList(){
    SeparationData[] sepList = getSepDataList(false);
    Vector seps = new Vector();
    for(int i=0;i<sepList.length;i++)
        if(sepList[i].isDisplayed())
            seps.add(sepList[i].getName());

    return (String[])seps.toArray(new String[0]);
   }

   /**
    * Starts at 5, becomes 6 if any element reports icon 3, and returns 7 at once if any reports
    * icon 4, so [3, 1] gives 6 and [3, 4] gives 7. Packaging layouts go to getPackagingIcon, which
    * follows the same rule with 10, 11 and 12.
    */
   public int getIcon()
   {
  if(isPackaging()) return getPackagingIcon();
  int layout_icon=5;
  for(int i=0;i<elementList.size();i++) {
      int page_icon=elementAt(i).getIcon();
      if(page_icon==4) return 7;
      if(page_icon==3) layout_icon=6;
  }
  return layout_icon;
   }

   public int getPackagingIcon()
   {
  int layout_icon=10;
  for(int i=0;i<elementList.size();i++) {
      int page_icon=elementAt(i).getIcon();
      if(page_icon==4) return 12;
      if(page_icon==3) layout_icon=11;
  }
  return layout_icon;
   }

   public String getUndoType()
   {
  if(undoList.isEmpty())return null;
  ActionData action=(ActionData)undoList.elementAt(undoList.size()-1);
  return action.getType();
   }

   public String getRedoType()
   {
  if(redoList.isEmpty())return null;
  ActionData action=(ActionData)redoList.elementAt(redoList.size()-1);
   return action.getType();
   }

   /**
    * Clones the first element's rectangle so that the unions never modify an element's own
    * rectangle; the top action must hold at least one element.
    */
   public RectangleD getUndoRectangle()
   {
  if(undoList.isEmpty())return null;
  ActionData action=(ActionData)undoList.elementAt(undoList.size()-1);
  RectangleD rec=(RectangleD)(action.elementAt(0).getExpendEncRec()).clone();

  for(int i=1;i<action.size();i++)
      rec=rec.createUnion(action.elementAt(i).getExpendEncRec());

   return rec;
   }
   /**
    * Peeks at the top action without popping it and returns cloned elements.
    */
   public Vector getUndoElements()
   {
  if(undoList.isEmpty())return null;
  ActionData action=(ActionData)undoList.elementAt(undoList.size()-1);
  return action.cloneElementList();
   }

   public Vector getRedoElements()
   {
  if(redoList.isEmpty())return null;
  ActionData action=(ActionData)redoList.elementAt(redoList.size()-1);
  return action.cloneElementList();
   }

   /**
    * A new action discards the redo history.
    */
   public void insertAction(ActionData action)
   {
  undoList.addElement(action);
  redoList.clear();
  myJob.fireUndoEvent();
   }

   public RectangleD undo(Vector unassignedVec)
   {
  return undoRedo_impl(undoList,redoList,unassignedVec);
   }

   public RectangleD redo(Vector unassignedVec)
   {
  return undoRedo_impl(redoList,undoList,unassignedVec);
   }

   /**
    * Pops the top action and exchanges each of its elements with the current state: unassigned
    * elements against the caller's unassignedVec, the others against this layout, both matched by
    * equals. The action then stores the current state, so pushing it onto otherList lets the
    * opposite call reverse the step. Returns the union of the affected rectangles of assigned
    * elements only, or null when nothing was affected.
    */
   protected RectangleD undoRedo_impl(Vector actionList,Vector otherList,Vector unassignedVec)
   {
  if(actionList.isEmpty())return null;
  RectangleD rec=null;
  int lastIndex=actionList.size()-1;
  ActionData action=(ActionData)actionList.elementAt(lastIndex);
  actionList.remove(lastIndex);

  for(int i=0;i<action.size();i++) {
      ElementData actionElement=action.elementAt(i);
      RectangleD unionRec;
      if(actionElement.isUnassigned()) {
    int index=-1;
    for(int j=0;j<unassignedVec.size()&&index==-1;j++)
        if(actionElement.equals((ElementData)unassignedVec.elementAt(j)))index=j;
    if(index!=-1) {
        ElementData unassignedElement=(ElementData)unassignedVec.elementAt(index);
        action.replaceElement(unassignedElement);
        unassignedElement.setRemoveAction(false);
        if(actionElement.isRemoveAction())unassignedVec.remove(index);
        else unassignedVec.set(index, actionElement);
    }
    else {
        // An element absent from the vector that is not a removal is added, and the action keeps
        // an exact clone flagged as a removal, so replaying the action takes it out again.
        if(actionElement.isRemoveAction()==false) {
      unassignedVec.add(actionElement);
      action.replaceElement(actionElement.cloneExact());
        }
        action.elementAt(i).setRemoveAction(true);
    }
      }
      else {
    unionRec=null;
    int index=indexOf(actionElement);
    if(index!=-1) {
        ElementData layoutElement=elementAt(index);
        // The union covers both the state being replaced and the state restored.
        unionRec=actionElement.getExpendEncRec().createUnion(layoutElement.getExpendEncRec());
        action.replaceElement(layoutElement);
        layoutElement.setRemoveAction(false);
        // For example, an action element flagged as a removal that is found at index k takes the
        // layout's element out; the action now holds that element unflagged, so the opposite call
        // adds it back.
        if(actionElement.isRemoveAction())removeElement(index);
        else replaceElement(actionElement,index);
    }
    else {
        if(actionElement.isRemoveAction()==false) {
      addElement(actionElement);
      unionRec=actionElement.getExpendEncRec();
      action.replaceElement(actionElement.cloneExact());
        }
        action.elementAt(i).setRemoveAction(true);
    }

    // unionRec stays null when an absent element was already a removal; such an element adds
    // nothing to rec.
    if(rec==null)rec=unionRec;
    else if(unionRec!=null)rec=rec.createUnion(unionRec);
      }
  }

  otherList.addElement(action);
  myJob.fireUndoEvent();
  return rec;
   }

   /**
    * Marks the current top of the undo stack as the saved point, or null when the stack is empty.
    */
   public void saveUndo()
   {
  if(undoList.isEmpty()) actionInSaved=null;
  else actionInSaved = (ActionData)undoList.elementAt(undoList.size()-1);
   }

   /**
    * Compares by reference. After saveUndo on an empty stack, insertAction makes this true, and
    * undoing that action makes it false again.
    */
   public boolean undoChanged()
   {
  ActionData action=null;
  if(!undoList.isEmpty())
      action = (ActionData)undoList.elementAt(undoList.size()-1);
  return actionInSaved != action;
   }

   public boolean contains(ElementData element)
   {
   for(int i=0;i<elementList.size();i++) {
       if(element.equals(elementAt(i))) return true;
   }
   return false;
   }

   /**
    * Returns the first element with that id, or null.
    */
   public ElementData getElementById(long id)
   {
   for(int i=0;i<elementList.size();i++) {
       if(elementAt(i).getId()==id) return elementAt(i);
   }
  return null;

   }

   public boolean checkOverlap()
   {
   return checkOverlap(null);
   }

   /**
    * Marks, unassigned elements and, when viewRect is given, elements that viewRect.totalClip
    * rejects are ignored. Each unordered pair is tested once. The pair counts as overlapping when
    * rec1.totalClip(rec2) is false, with rec1 first shrunk by EPSILON on every side, and the first
    * such pair returns true.
    */
   public boolean checkOverlap(RectangleD viewRect)
   {
  RectangleD rec1=new RectangleD();
  ElementData element1,element2;
  for (int i=0;i<getNumElements();i++) {
      element1=elementAt(i);
      if(element1.getType()!=4 && !element1.isUnassigned() && (viewRect==null || !viewRect.totalClip(element1.getExpendEncRec()))) {
    rec1.setRect(element1.getExpendEncRec());
    rec1.x=rec1.x+EPSILON; rec1.width=rec1.width-2*EPSILON; rec1.y=rec1.y+EPSILON; rec1.height=rec1.height-2*EPSILON;
    for (int k=i+1;k<getNumElements();k++) {
        element2=elementAt(k);
        if(element2.getType()!=4 && !element2.isUnassigned() && (viewRect==null || !viewRect.totalClip(element2.getExpendEncRec()))) {
      RectangleD rec2=element2.getExpendEncRec();
      if(!rec1.totalClip(rec2)) {
          return true;
      }
        }
    }
      }
  }
   return false;
   }

   /**
    * Overloads rather than overrides Object.equals, so Vector lookups do not use this id
    * comparison.
    */
   public boolean equals(LayoutData layout)
   {
   if(layout.myId==myId)
       return true;
   else
       return false;
   }

   /**
    * Starts from a shallow clone, then gives the copy an empty element list, copies of the plate
    * setup and original rectangle, a fresh enclosing rectangle, a new id, and fresh separation and
    * undo containers. Name, assign index, size flag, job and saved action are carried over.
    * Returns null if clone throws.
    */
   public LayoutData cloneNew()
    {
        LayoutData layoutData = null;
        try
        {
            layoutData = (LayoutData)super.clone();
            layoutData.elementList = new Vector();
            layoutData.plateSetup = (PlateSetUpData)plateSetup.clone();
            layoutData.enc_rec = new RectangleD();
            layoutData.orgEncRec = (RectangleD) orgEncRec.clone();

            layoutData.status=0;
            layoutData.newLayout=true;

            layoutData.myId=JobData.getNextId();
            layoutData.ICFWorkStyle = "";
            layoutData.ICFVirLocComm= "";

            layoutData.ICFPunchComm="";
            layoutData.ICFAreaComm="";

            layoutData.icfTrim=false;
            layoutData.workStyle="";
            layoutData.rotateAngle=0;

            layoutData.layoutLoaded=true;
            layoutData.layoutSeps=new TreeMap();
            layoutData.undoList=new Vector();
            layoutData.redoList=new Vector();


        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }

        return layoutData;
    }
}
