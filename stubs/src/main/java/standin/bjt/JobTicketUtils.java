/*
 * Stand-in for the job ticket template library behind BJTUtils (stubs/native/Utils_JNIDLL.c hands
 * each call here with the handles of the tickets). The order of a ticket's steps is the list
 * JobTicketStepsList, with the instances in JobTicketIndexStepsList, of the PrmSet
 * JobTicketDescriptionDialog of the step JobTicketDescriptionAppl; a step whose own
 * JobTicketDescriptionDialog has JTSubStepFlag 1 is a sub-step of the main step it stands by.
 * The input files are the list JobTicketInputFiles of JobTicketCommonAppl's JobTicketCommonDialog
 * and the parameters of the first step.
 */
package standin.bjt;

import com.obnetia.brisque.common.jni.bjobticket.StepInfo;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JobTicketUtils
{
    static final String DESCRIPTION_APPL = "JobTicketDescriptionAppl", DESCRIPTION_DLG = "JobTicketDescriptionDialog",
        COMMON_APPL = "JobTicketCommonAppl", COMMON_DLG = "JobTicketCommonDialog", STEPS = "JobTicketStepsList",
        INDEXES = "JobTicketIndexStepsList", INPUT_FILES = "JobTicketInputFiles", SUB_STEP = "JTSubStepFlag",
        PRMSET = "PrmSet";

    /** The ticket's steps in job order, as {name, instance} pairs. */
    static List stepList(int h)
    {
        List l = new ArrayList();
        if (JobTickets.setToStep(DESCRIPTION_APPL, 0, h) && JobTickets.setToChild(PRMSET, DESCRIPTION_DLG, false, h))
        {
            String[] names = JobTickets.getList(STEPS, false, h);
            String[] inst = JobTickets.getList(INDEXES, false, h);
            for (int i = 0; i < names.length && i < inst.length; i++)
                l.add(new String[] {names[i], inst[i]});
        }
        return l;
    }

    static void setStepList(List l, int h)
    {
        String[] names = new String[l.size()];
        String[] inst = new String[l.size()];
        for (int i = 0; i < names.length; i++)
        {
            names[i] = ((String[]) l.get(i))[0];
            inst[i] = ((String[]) l.get(i))[1];
        }
        JobTickets.addStep(DESCRIPTION_APPL, 0, h);
        JobTickets.setToStep(DESCRIPTION_APPL, 0, h);
        JobTickets.setToChild(PRMSET, DESCRIPTION_DLG, true, h);
        JobTickets.setList(STEPS, names, false, h);
        JobTickets.setList(INDEXES, inst, false, h);
    }

    static boolean isSubStep(String[] step, int h)
    {
        return JobTickets.setToStep(step[0], Integer.parseInt(step[1]), h)
            && JobTickets.setToChild(PRMSET, DESCRIPTION_DLG, false, h)
            && JobTickets.getValidInt(SUB_STEP, 0, false, h) == 1;
    }

    /** Positions in the step list of the main steps. */
    static List mainPositions(List steps, int h)
    {
        List p = new ArrayList();
        for (int i = 0; i < steps.size(); i++)
        {
            if (!isSubStep((String[]) steps.get(i), h))
                p.add(Integer.valueOf(i));
        }
        return p;
    }

    /**
     * The first and last position (exclusive) of main step n with its sub-steps: the steps after
     * the previous main step up to the next one.
     */
    static int[] group(List steps, List mains, int n)
    {
        int to = (n + 1 < mains.size()) ? ((Integer) mains.get(n + 1)).intValue() : steps.size();
        return new int[] {groupStart(steps, mains, n), to};
    }

    public static synchronized void createJobTicketTemplate(int h)
    {
        JobTickets.Ticket t = JobTickets.get(h);
        t.doc = JobTickets.newDocument();
        t.current = t.doc.getDocumentElement();
        setStepList(new ArrayList(), h);
        JobTickets.addStep(COMMON_APPL, 0, h);
        JobTickets.setToStep(COMMON_APPL, 0, h);
        JobTickets.setToChild(PRMSET, COMMON_DLG, true, h);
        JobTickets.setList(INPUT_FILES, new String[0], false, h);
        JobTickets.setToRoot(h);
    }

    static int nextInstance(String name, int h)
    {
        int i = 0;
        while (JobTickets.doesStepExist(name, i, h))
            i++;
        return i;
    }

    /**
     * Adds the steps of treePath (a step with its sub-steps), each from its ANS buffer (with no
     * buffer, a step with its empty JobTicketDescriptionDialog set), before the main step at index
     * (at the end when there is none). Returns the new instance of the last step added.
     */
    public static synchronized int addStep(int h, String[] treePath, byte[][] data, int dataSize)
    {
        JobTickets.Ticket t = JobTickets.get(h);
        List steps = stepList(h);
        List mains = mainPositions(steps, h);
        int pos = (dataSize < 0 || dataSize >= mains.size()) ? steps.size() : groupStart(steps, mains, dataSize);
        int inst = 0;
        for (int k = 0; k < treePath.length; k++)
        {
            String name = treePath[k];
            inst = nextInstance(name, h);
            Element step = null;
            if (data != null && k < data.length && data[k] != null)
            {
                Document d = JobTickets.parseDocument(data[k], data[k].length);
                if (d != null)
                {
                    List l = JobTickets.children(d.getDocumentElement(), JobTickets.STEP);
                    for (int i = 0; i < l.size() && step == null; i++)
                    {
                        if (((Element) l.get(i)).getAttribute("Name").equals(name))
                            step = (Element) t.doc.importNode((Node) l.get(i), true);
                    }
                }
            }
            if (step == null)
            {
                step = t.doc.createElement(JobTickets.STEP);
                step.setAttribute("Name", name);
                Element dlg = t.doc.createElement(PRMSET);
                dlg.setAttribute("ID", DESCRIPTION_DLG);
                step.appendChild(dlg);
            }
            step.setAttribute("Instance", String.valueOf(inst));
            t.doc.getDocumentElement().appendChild(step);
            steps.add(pos++, new String[] {name, String.valueOf(inst)});
        }
        setStepList(steps, h);
        JobTickets.setToRoot(h);
        return inst;
    }

    static int groupStart(List steps, List mains, int n)
    {
        return (n == 0) ? 0 : ((Integer) mains.get(n - 1)).intValue() + 1;
    }

    /** Removes main step stepNumber with the sub-steps up to the next main step. */
    public static synchronized void removeStep(int h, int stepNumber)
    {
        List steps = stepList(h);
        List mains = mainPositions(steps, h);
        if (stepNumber < 0 || stepNumber >= mains.size())
        {
            JobTickets.get(h).status = JobTickets.BJT_NO_MATCH;
            return;
        }
        int[] g = group(steps, mains, stepNumber);
        for (int i = g[1] - 1; i >= g[0]; i--)
        {
            String[] s = (String[]) steps.remove(i);
            JobTickets.deleteStep(s[0], Integer.parseInt(s[1]), h);
        }
        setStepList(steps, h);
        JobTickets.setToRoot(h);
    }

    /** Links each step to the next one of the list and gives the first step the input files. */
    public static synchronized void updateParameters(int h)
    {
        List steps = stepList(h);
        for (int i = 0; i < steps.size(); i++)
        {
            String[] s = (String[]) steps.get(i);
            String[] next = (i + 1 < steps.size()) ? (String[]) steps.get(i + 1) : new String[] {"", "0"};
            JobTickets.setNextStepName(next[0], s[0], Integer.parseInt(s[1]), h);
            JobTickets.setNextStepInstance(Integer.parseInt(next[1]), s[0], Integer.parseInt(s[1]), h);
        }
        if (steps.size() > 0)
        {
            String[] first = (String[]) steps.get(0);
            JobTickets.setStepParams(inputFiles(h), first[0], Integer.parseInt(first[1]), h);
        }
        JobTickets.setToRoot(h);
    }

    static String[] inputFiles(int h)
    {
        if (JobTickets.setToStep(COMMON_APPL, 0, h) && JobTickets.setToChild(PRMSET, COMMON_DLG, false, h))
            return JobTickets.getList(INPUT_FILES, false, h);
        return new String[0];
    }

    /**
     * The steps among availableSteps whose input would be a file that no earlier step makes: added
     * before the first main step (currentInstance 0), they take the job's input files.
     */
    public static synchronized String[] computeAddList(int h, String[] availableSteps, int currentInstance)
    {
        JobTickets.get(h).status = JobTickets.BJT_OK;
        return (currentInstance == 0) ? availableSteps : new String[0];
    }

    public static synchronized String[] computeRemoveList(int h, int currentInstance)
    {
        JobTickets.get(h).status = JobTickets.BJT_OK;
        return new String[0];
    }

    public static synchronized StepInfo[] getStepInfo(int h, String stepName, int currentInstance)
    {
        JobTickets.get(h).status = JobTickets.BJT_OK;
        if (!JobTickets.doesStepExist(stepName, currentInstance, h))
            return new StepInfo[0];
        return new StepInfo[] {new StepInfo(stepName, currentInstance)};
    }

    /**
     * Makes newJT a copy of jt with the given input files and returns the job ticket's file name:
     * the first input file's name with the ".jt" extension.
     */
    public static synchronized String createJobTicket(int h, int newH, String[] inputFiles)
    {
        JobTickets.Ticket from = JobTickets.get(h);
        JobTickets.Ticket to = JobTickets.get(newH);
        to.doc = (Document) from.doc.cloneNode(true);
        to.current = to.doc.getDocumentElement();
        setInputFiles(newH, inputFiles);
        String name = (inputFiles == null || inputFiles.length == 0) ? "job" : inputFiles[0];
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.lastIndexOf('.') > 0)
            name = name.substring(0, name.lastIndexOf('.'));
        return name + ".jt";
    }

    public static synchronized void setInputFiles(int h, String[] inputFiles)
    {
        String[] files = (inputFiles == null) ? new String[0] : inputFiles;
        JobTickets.addStep(COMMON_APPL, 0, h);
        JobTickets.setToStep(COMMON_APPL, 0, h);
        JobTickets.setToChild(PRMSET, COMMON_DLG, true, h);
        JobTickets.setList(INPUT_FILES, files, false, h);
        List steps = stepList(h);
        if (steps.size() > 0)
        {
            String[] first = (String[]) steps.get(0);
            JobTickets.setStepParams(files, first[0], Integer.parseInt(first[1]), h);
        }
        JobTickets.setToRoot(h);
    }
}
