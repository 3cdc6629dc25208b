/*
 * Keeps the state of one imposition preview and builds the Layout objects it draws.
 * createInitialData turns a job's current-values map, plus an optional Template, into
 * ImpositionData, reads the method and mark flags, and sizes layoutArray. It must run first,
 * because getLayout and getImpostionLayout use impositionData and layoutArray without checks.
 * getLayout runs ImpFlowManager on the input limited to a single sheet, and can then rotate the
 * result. The setters for flat, signature and zoom pass the value to the inherited setProperty
 * under its name constant before storing it in the field.
 */
package com.obnetia.pos.imposition.impositionpreview.common.databeans;

import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.Flat;
import com.obnetia.pos.imposition.ImpFlowManager;
import com.obnetia.pos.imposition.ImpositionInput;
import com.obnetia.pos.imposition.ImpositionStatus;
import com.obnetia.pos.imposition.Layout;
import com.obnetia.pos.imposition.Page;
import com.obnetia.pos.imposition.Signature;
import com.obnetia.pos.imposition.common.databeans.ITBAbstractDataBean;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionData;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionDataFactory;
import com.obnetia.pos.imposition.common.impositiondata.exception.ImpostionDataCreationException;
import com.obnetia.pos.imposition.template.Template;

import java.text.MessageFormat;
import java.util.Map;

public class ImpositionPreviewDataBean extends ITBAbstractDataBean {

    private ImpositionData impositionData = null;
    public int currentSheetNumber = 1;
    private ImpFlowManager impFlowManager = new ImpFlowManager();
    /**
     * Index of the flat shown. FBPreviewPanel sets 1 on its back container's bean and leaves the
     * front at 0.
     */
    public int flat = 0;
    public double zoomFactor = 1;
    public int currentSigneture = 1;
    public static final String PROPERTY_CURRENT_SIGNETURE = "currentSigneture";
    public static final String PROPERTY_ZOOM_FACTOR = "zoomFactor";
    public static final String PROPERTY_FLAT = "flat";
    private CollectionType impostionMethod;
    private boolean isShowCropMark;
    private boolean isShowFoldMark;
    public Layout[] layoutArray;
    private static ImpositionPreviewDataBean impositionPreviewDataBean;
    /**
     * Static, so each createInitialData call on any instance replaces the map seen by all
     * instances.
     */
    private static Map jobCurrentValuesHash;
    /**
     * Read once per instance; only the exact value "1" turns on the layout dumps in getLayout.
     */
    private boolean isDebug = System.getProperty("impositionDebug", "0").equals("1");
    private boolean isLayoutShouldBeRotated = false;

    public ImpositionPreviewDataBean() {
        super();
    }

    public void createInitialData(Map m_currentValues_hash, Template template) {
        jobCurrentValuesHash = m_currentValues_hash;

        try {
            // A null template selects the factory overload that builds from the map alone.
            if (template == null) {
                impositionData = ImpositionDataFactory.getImpositionData(m_currentValues_hash);
            } else
                impositionData = ImpositionDataFactory.getImpositionData(m_currentValues_hash, template);
        } catch (ImpostionDataCreationException e) {
            // A creation failure is only printed, so impositionData keeps its previous value, or
            // stays null on a first call, and the sizing below is then skipped while it is null.
            e.printStackTrace();
        }

        // The cast expects an Integer under "ImpositionMethod"; any other type throws
        // ClassCastException.
        Integer collectionTypeInteger = (Integer) m_currentValues_hash.get("ImpositionMethod");

        CollectionType collectionType = CollectionType.getCollectionType(collectionTypeInteger);

        impostionMethod = collectionType;
        // Both flags are unboxed from Boolean, so a missing key throws NullPointerException here.
        isShowCropMark = (Boolean) m_currentValues_hash.get("ImpositionCropMarks");
        isShowFoldMark = (Boolean) m_currentValues_hash.get("ImpositionFoldMarks");

        if (impositionData != null) {
            // The array gets one slot more than the sheet count, so signature numbers starting at
            // 1 index it directly: 4 sheets give length 5 with slots 1..4.
            layoutArray = new Layout[impositionData.getSheetNumber() + 1];
        }
    }

    public boolean showCropMark() {
        return isShowCropMark;
    }

    public boolean showFoldMark() {
        boolean retValue = false;
        // Fold marks need both the flag and a SADDLE or PERFECT method, so STEPREPEAT returns
        // false even when the flag is set.
        retValue = isShowFoldMark && (impostionMethod == CollectionType.SADDLE || impostionMethod == CollectionType.PERFECT);

        return retValue;
    }

    /**
     * @return the impositionData
     */
    public ImpositionData getImpositionData() {
        return impositionData;
    }

    public Layout getLayout(int signitureNumber) {
        // Layout type 1 is the default here; getImpostionLayout asks for type 2 in its special
        // cases.
        return getLayout(signitureNumber, 1);
    }

    public Layout getLayout(int signitureNumber, int layoutType) {
        Layout layout = new Layout();
        // The sheet range below is set on the object from getClonedImpositionInput, not on the
        // input returned by getImpositionInput.
        ImpositionInput impositonInput = impositionData.getClonedImpositionInput(impositionData.getImpositionInput());
        // consider i/p only for the current signeture
        impositonInput.setSheetRangeFrom(signitureNumber);
        // From and To both equal to the signature number, with the range flag on, limit the flow
        // to that one sheet.
        impositonInput.setSheetRangeTo(signitureNumber);
        impositonInput.setSheetRange(true);
        ImpositionStatus status = impFlowManager.createLayout(impositonInput, layout, layoutType);


        if (isDebug && status == ImpositionStatus.STATUS_OK) {
            printLayout(layout);
        }
        // On any status other than STATUS_OK, the Layout passed to createLayout is returned
        // without rotation.
        if (status == ImpositionStatus.STATUS_OK) {
            if (isLayoutShouldBeRotated) {
                Layout rotatedLayout = impFlowManager.rotateLayout(layout);
                if (rotatedLayout != null) {
                    System.out.println("!!! Layout was rotated sucessfully");
                    if (isDebug) {
                        printLayout(rotatedLayout);
                    }
                    layout = null;
                    layout = rotatedLayout;
                    // Runs after layout is replaced, so the sizes come from the rotated layout.
                    impositionData.updateSizesAfterRotate(layout); // update limits if signature size changed
                } else {
                    // When rotateLayout returns null, the unrotated layout is kept and returned.
                    System.out.println("!!! Layout was NOT rotated sucessfully");
                }
            }
        }

        return layout;
    }

    public void setLayoutShouldBeRotatedFlag(boolean shouldBeRotated) {
        isLayoutShouldBeRotated = shouldBeRotated;
    }


    public void setFlat(int flat) {
        setProperty(PROPERTY_FLAT, flat);
        this.flat = flat;

    }

    public int getFlat() {
        return flat;
    }

    public int getCurrentSigneture() {
        return this.currentSigneture;
    }

    public void setCurrentSigneture(int currentSigneture) {
        setProperty(PROPERTY_CURRENT_SIGNETURE, currentSigneture);
        this.currentSigneture = currentSigneture;
    }


    public void setZoomFactor(double zoomFactor) {
        setProperty(PROPERTY_ZOOM_FACTOR, zoomFactor);
        this.zoomFactor = zoomFactor;
    }

    public double getZoomFactor() {
        return zoomFactor;
    }


    /**
     * Returns a type 2 layout when layoutArray has one slot (zero sheets) or the number is past
     * its end. With 3 sheets (length 4), signature 5 takes this path. It also returns type 2 for a
     * VI job with 0 pages per booklet that is not step-and-repeat. Otherwise it builds a type 1
     * layout and stores it at that index. layoutArray must already exist, so createInitialData has
     * to run first.
     */
    public Layout getImpostionLayout(int signitureNumber) {
        Layout layout = null;
        if (layoutArray.length == 1 || signitureNumber >= layoutArray.length) {
            return getLayout(signitureNumber, 2);
        } else if ((impositionData.isVIJob()) && (impositionData.getImpositionInput().getPagesPerBooklet() == 0)
                && (impositionData.getImpositionInput().getCollectionType().getInternalValue() != CollectionType.STEPREPEAT.getInternalValue())) {
            return getLayout(signitureNumber, 2);
        } else {

            layout = getLayout(signitureNumber);
            layoutArray[signitureNumber] = layout;
            if (layoutArray[signitureNumber] == null) {
                layout = getLayout(signitureNumber);
                layoutArray[signitureNumber] = layout;
            } else {
                layout = layoutArray[signitureNumber];
            }
            return layout;
        }
    }


    /**
     * Prints one formatted line for each page of each flat of each signature to standard output.
     * The page X and Y come from pgOffset[0] and pgOffset[1], and the sizes from the trim array.
     */
    public void printLayout(Layout layout) {
        StringBuffer sb = new StringBuffer();
        String message = "Signeture: {0} Page Number {5} PageX: {1} PageY: {2} Page Width: {3} Page Height: {4} HeadDirection {6}";
        Page page = null;
        System.out.println("===================Layout=================");
        if (layout == null) {
            System.out.println("Empty Layout (null received) ");
            System.out.println("===================================================");
            return;
        }
        // A null signature array returns here without printing the closing banner.
        if (layout.getSignatures() == null) {
            return;
        }
        for (int signeturecount = 0; signeturecount < layout.getSignatures().length; signeturecount++) {

            sb.append("Signeture " + signeturecount + "\n");
            Signature signeture = layout.getSignatures()[signeturecount];
            for (int flatCount = 0; flatCount < signeture.getFlats().length; flatCount++) {
                sb.append("Flat " + flatCount + "\n");
                Flat flat = signeture.getFlats()[flatCount];
                for (int trimx = 0; trimx < flat.getPages().length; trimx++) {
                    sb.append("Trim " + trimx + "\n");
                    for (int trimy = 0; trimy < flat.getPages()[trimx].length; trimy++) {
                        page = flat.getPages()[trimx][trimy];
                        double signetureNumber1 = (double) signeture.getNumber();
                        double[] pageOffset = page.getPgOffset();
                        page.getOrientation();
                        int PageHeight = (int) page.getTrim()[0];
                        int PageWidth = (int) page.getTrim()[1];
                        int pageNumber = page.getPageNum();
                        double pageX = pageOffset[0];
                        double pageY = pageOffset[1];

                        String str = MessageFormat.format(message, new Integer((int) signetureNumber1), new Double(pageX), new Double(pageY), new Integer(PageHeight), new Integer(PageWidth), new Integer(pageNumber), page.getOrientation().toString());
                        System.out.println(str);

                    }
                }

            }
        }

        System.out.println("===================================================");

    }

}
