package com.obnetia.brisque.common.jni.bjobticket;

/**
 * <p>Title: BJobTicket</p>
 *
 * <p>Description: public API to Brisque Job Ticket.</p>
 *
 */

public class BJobTicket {
    /**
     * The wrapper holds one native job ticket, identified by the integer handle in jtPtr; a value
     * of 0 means no ticket is open.
     */
    private JavaBJobTicket jBJT = new JavaBJobTicket();

    private JTAttrHandler jAttrHandler;

    private int jtPtr = 0;

    public BJobTicket() {
        // The ticket is opened before the attribute handler is built, because the handler keeps a
        // copy of this handle.
        jtPtr = jBJT.openJT();
        jAttrHandler = new JTAttrHandler(jtPtr);
    }

    /**
     *  Destructor for java BJT api.
     *  the user must call this function to clear allocated memory.
     */
    public void closeJT() {
        // closeJT does not reset the handle held by the attribute handler, so that handler must
        // not be used after closing.
        jBJT.setJavaStatus();
        jBJT.closeJT(jtPtr);
        // The handle is cleared here so that finalize does not close the same native ticket a
        // second time.
        jtPtr = 0;
    }

    /**
     * Parse the ANS-file.  After parsing is complete only the root of the tree is displayed.
     * Parsing can detect certain errors and report them by returning FALSE.
     * @param ANSfilePath Text buffer containing either the full path to the ANS file.
     * @return TRUE if the parse ended successfully, FALSE otherwise.
     */
    public boolean parse(String ANSfilePath) {
        jBJT.setJavaStatus();
        return jBJT.parse(ANSfilePath, jtPtr);
    }

    /**
     * Parse the ANS-file contained in the input buffer.  After parsing is complete only the root of the tree is displayed.
     * Parsing can detect certain errors and report them by returning FALSE.
     * @param buffer Input text buffer.
     * @param bufferSize Length of the input buffer.
     * @return TRUE if the parse ended successfully, FALSE otherwise.
     **/
    public boolean parse(byte[] buffer, int bufferSize) {
        jBJT.setJavaStatus();
        return jBJT.parse(buffer, bufferSize, jtPtr);
    }

    /**
     * Save the ANS-file
     * @param filePath The full path to the File
     */
    public void save(String filePath) {
        jBJT.setJavaStatus();
        jBJT.save(filePath,jtPtr);
    }

    /**
     * Save the ANS-file to a buffer.
     * @return Text buffer containing ANS-file.
     */
    public byte[] saveToBuffer() {
        jBJT.setJavaStatus();
        return this.jBJT.saveToBuffer(jtPtr);
    }


    /**
     * A native status takes precedence; the Java-side error is reported only when the native one
     * is 0, and reading it clears it.
     */
    public int status() {
        int savedStatus = jBJT.status(jtPtr);
        if (savedStatus != 0) {
            return savedStatus;
        }
        return jBJT.getJavaStatus();
    }

    /**
     *
     * @return the attribute handler that given by this function and can be used as many different JTAttrHandlers
     */
    public JTAttrHandler getAttrHandler() {
        jBJT.setJavaStatus();
        return jAttrHandler;
    }

    /**
     *  sets the current step and step instance
     **/
    public boolean setToStep(String stepName, int instance) {
        jBJT.setJavaStatus();
        return jBJT.setToStep(stepName, instance, jtPtr);
    }

    /**
     *  returns the name of the current step
     **/
    public String getCurrentStepName() {
        jBJT.setJavaStatus();
        return jBJT.getCurrentStepName(jtPtr);
    }

    /**
     *  returns the current instance
     **/
    public int getCurrentStepInstance() {
        jBJT.setJavaStatus();
        return jBJT.getCurrentStepInstance(jtPtr);
    }

    /**
     * Check whether the step exists in the current node or not.
     * @param stepName The step name.
     * @param instance The instance number of the step
     **/
    public boolean doesStepExist(String stepName, int instance) {
        jBJT.setJavaStatus();
        return jBJT.doesStepExist(stepName, instance, jtPtr);
    }

    /**
     *  returns an array of all the possible step names in the current structure in a lexicographical order
     **/
    public StepInfo[] getNamesOfSteps() {
        return jBJT.getNamesOfSteps(jtPtr);
    }

    /**
     * The current tree is set to be the root of the tree
     **/
    public boolean setToRoot() {
        jBJT.setJavaStatus();
        return jBJT.setToRoot(jtPtr);
    }

    /**
     * Set the next step name.
     **/
    public void setNextStepName(String nextStepName,
                                String stepName, int instance) {
        jBJT.setJavaStatus();
        jBJT.setNextStepName(nextStepName, stepName, instance, jtPtr);
    }

    /**
     * Get the next step name.
     * use the special String "" to get the parent next
     **/
    public String getNextStepName(String stepName, int instance) {
        jBJT.setJavaStatus();
        return jBJT.getNextStepName(stepName, instance, jtPtr);
    }

    public void setNextStepInstance(int nextStepInstance,
                                    String stepName, int instance) {
        jBJT.setJavaStatus();
        jBJT.setNextStepInstance(nextStepInstance, stepName, instance, jtPtr);
    }

    public int getNextStepInstance(String stepName, int instance) {
        jBJT.setJavaStatus();
        return jBJT.getNextStepInstance(stepName, instance, jtPtr);
    }

    public String[] getStepParams(String stepName, int instance) {
        jBJT.setJavaStatus();
        return jBJT.getStepParams(stepName, instance, jtPtr);
    }

    public void setStepParams(String[] params,
                              String stepName, int instance) {
        jBJT.setJavaStatus();
        jBJT.setStepParams(params, stepName, instance, jtPtr);
    }

    /**
     *  @returns the absolute node path from the root to the current step
     **/
    public JTPathParser getCurrentNodePath() {
        jBJT.setJavaStatus();
        return jBJT.getCurrentNodePath(jtPtr);
    }

    /**
     * set the tree to the parent node
     **/
    public boolean setToParentNode() {
        jBJT.setJavaStatus();
        return jBJT.setToParentNode(jtPtr);
    }

    /**
     *  adds a child node at the current location
     *  returns TRUE if and only if successful
     *  if the child already exists nothing happens and returns true
     **/
    public boolean addChild(String nodeName, String nodeID) {
        jBJT.setJavaStatus();
        return jBJT.addChild(nodeName, nodeID, jtPtr);
    }

    /**
     * sets the current location to the specified node
     * returns TRUE if and only if successful
     * if createFlag is TRUE, creates a child if one doesn't exist
     **/
    public boolean setToChild(String nodeName, String nodeID,
                              boolean createFlag) {
        jBJT.setJavaStatus();
        return jBJT.setToChild(nodeName, nodeID, createFlag, jtPtr);
    }

    /**
     * Deletes the specified child from the tree
     **/
    public void deleteChild(String nodeName, String nodeID) {
        jBJT.setJavaStatus();
        jBJT.deleteChild(nodeName, nodeID, jtPtr);
    }

    /**
     * returns TRUE if the child exists in the current location
     **/
    public boolean doesChildExist(String nodeName, String nodeID) {
        jBJT.setJavaStatus();
        return jBJT.doesChildExist(nodeName, nodeID, jtPtr);
    }

    /**
     * @return a list of children and attributes of the current node according to CommonAttrs
     **/
    public QueryNodeAnswer queryCurrentNode() {
        jBJT.setJavaStatus();
        return jBJT.queryCurrentNode(jtPtr);
    }

    /**
     * @returns The child requested by the index given.
     * @param - the index of the child.
     */
    public QueryNodeAnswer queryChildByIndex(int childIndex) {
        jBJT.setJavaStatus();
        return jBJT.queryChildByIndex(childIndex, jtPtr);
    }

    /**
    * @returns The attribute requested by the index given
    * @param - the index of the attribute.
    */
    public Attribute queryAttributeByIndex(int attrIndex) {
        jBJT.setJavaStatus();
        return jBJT.queryAttributeByIndex(attrIndex, jtPtr);
    }

    /**
     *  parse an ans-file content and merge it with the current tree
     **/
    public boolean mergeJT(String ANSfilePath) {
        jBJT.setJavaStatus();
        return jBJT.mergeJT(ANSfilePath, jtPtr);
    }

    /**
     * Copy the specified step from another JobTicket in its location as specified.
     * The copied step will be the only one in the tree, instead of the other steps with the same name.
     * A false return value indicates the copy operation wasn't successful.
     * */
    public boolean copyStep(String stepName,int instance,String ANSfilePath,
                            String parentStepName,int parentInstance) {
        jBJT.setJavaStatus();
        return jBJT.copyStep(stepName, instance, ANSfilePath, parentStepName, parentInstance, jtPtr);
    }

    /**
     * Copy the specified step from another JobTicket in its location as specified.
     * Unlike copyStep, the copied step will be in the same place in the tree as in
     * the other JobTicket. A false return value indicates the copy operation wasn't successful.
     * */
    public boolean combineSteps(String stepName,int instance,String ANSfilePath,
                                String parentStepName,int parentInstance) {
        jBJT.setJavaStatus();
        return jBJT.combineSteps(stepName, instance, ANSfilePath, parentStepName, parentInstance, jtPtr);
    }


    /**
     * parse an ans-file content and merge it with the current tree
     **/
    public boolean mergeJT(byte[] ANSBuffer) {
        jBJT.setJavaStatus();
        return jBJT.mergeJT(ANSBuffer, jtPtr);
    }

    /**
     * copy the specified step from another JobTicket into the current location
     **/
    public boolean copyStep(String stepName,int instance,byte[] buffer,
                            String parentStepName,int parentInstance) {
        jBJT.setJavaStatus();
        return jBJT.copyStep(stepName, instance, buffer, parentStepName, parentInstance, jtPtr);
    }

    /**
     *  copy the specified step from another JobTicket into its location as specified
     **/
    public boolean combineSteps(String stepName,int instance,byte[] buffer,
                                String parentStepName,int parentInstance) {
        jBJT.setJavaStatus();
        return jBJT.combineSteps(stepName, instance, buffer, parentStepName, parentInstance, jtPtr);
    }

    /***************************** private tree functions *******************************/
    private boolean addStep(String stepName, int instance) {
        return jBJT.addStep(stepName, instance, jtPtr);
    }

    private void deleteStep(String stepName, int instance) {
        jBJT.deleteStep(stepName, instance, jtPtr);
    }

    private boolean addNode(JTPathParser path) {
        return jBJT.addNode(path.toString(), jtPtr);
    }

    private boolean setCurrentNode(JTPathParser path) {
        return jBJT.setCurrentNode(path.toString(), jtPtr);
    }

    private void deleteNode(JTPathParser path) {
        jBJT.deleteNode(path.toString(), jtPtr);
    }

    private boolean doesNodeExist(JTPathParser path) {
        return jBJT.doesNodeExist(path.toString(), jtPtr);
    }

    private boolean changeStepInstance(String stepName, int instance, int newInstance) {
        return jBJT.changeStepInstance(stepName, instance, newInstance, jtPtr);
    }

     /**
      * This is a safety net for tickets that were never closed; it only runs if the object is
      * collected, and then on the finalizer thread.
      */
     protected void finalize() throws Throwable {
       if (jtPtr != 0) {
        jBJT.closeJT(jtPtr);
       }
         super.finalize();
     }

}
