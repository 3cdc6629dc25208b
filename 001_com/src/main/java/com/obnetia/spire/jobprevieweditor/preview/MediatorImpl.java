/*
 * Acts as the single go-between for the job preview editor: it turns page, zoom and
 * colour-adjustment requests into calls on the shared preview doc bean, and applies the bean's
 * replies to the active Preview. An EventBus built around this instance is registered as the
 * bean's preview listener. Replies arrive through previewComplete, pageSizeValueComplete,
 * cmykValueComplete and the progress-update methods. All of them work on shared state: the active
 * preview, the presentation-mode bit mask, the before/after flags, the last page sent and a
 * counter of finished images. registerProgress and setActivePreview must run before any request,
 * because the replies use the progress view and the active preview without null checks.
 */
package com.obnetia.spire.jobprevieweditor.preview;

import com.obnetia.spire.javabase.datasource.DataDocObjects.BrightnessContrastInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.HSLTableInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SeparationInfo;
import com.obnetia.spire.jobprevieweditor.Blockable;
import com.obnetia.spire.jobprevieweditor.DPreview;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;
import com.obnetia.spire.jobprevieweditor.IPreviewMediator;
import com.obnetia.spire.jobprevieweditor.IProgressView;
import com.obnetia.spire.jobprevieweditor.ImageInfo;
import com.obnetia.spire.jobprevieweditor.JobEditorDoc;
import com.obnetia.spire.jobprevieweditor.JobPreviewEditor;
import com.obnetia.spire.jobprevieweditor.Messenger;
import com.obnetia.spire.jobprevieweditor.Preview;
import com.obnetia.spire.jobprevieweditor.Thumbnail;
import com.obnetia.spire.jobprevieweditor.preview.util.CMYKtoRGBConvertor;
import com.obnetia.spire.jobprevieweditor.preview.util.EventBus;
import com.obnetia.spire.jobprevieweditor.preview.util.ImageRotator;
import com.obnetia.spire.jobprevieweditor.preview.util.PreviewRequest;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.CMYKValueEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.JobPreviewEditorDocBean;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.PageSizeValueEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.PreviewCompleteEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.PreviewListener;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.PreviewProgressEvent;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.Timer;

/**
 * One eagerly created instance, reached through getMediator, holds all of the mediator state, so
 * every window that uses it shares the same active preview, progress view and request flags.
 */
public class MediatorImpl implements IPreviewMediator, PreviewListener {

    /**
     * Separation names that can arrive in CMYKValueEvent.SepInfo entries;
     * convertToDisplayableFormat maps each of them directly to its matching label below.
     */
    private static final String CYAN_INTERNAL_VALUE = "CValue";
    private static final String MAGENTA_INTERNAL_VALUE = "MValue";
    private static final String YELLOW_INTERNAL_VALUE = "YValue";
    private static final String BLACK_INTERNAL_VALUE = "KValue";

    /**
     * Labels shown for a picked point. O: and V: are used for orange and violet custom
     * separations, and M1: for the unnamed bit-7 separation once an orange or violet one has been
     * seen.
     */
    private static final String CYAN_DISPLAY_VALUE = "C:";
    private static final String MAGENTA_DISPLAY_VALUE = "M:";
    private static final String YELLOW_DISPLAY_VALUE = "Y:";
    private static final String BLACK_DISPLAY_VALUE = "K:";
    private static final String ORANGE_DISPLAY_VALUE = "O:";
    private static final String VIOLET_DISPLAY_VALUE = "V:";
    private static final String MAGENTA_1_DISPLAY_VALUE = "M1:";

    private static final int PROGRESS_WIDTH = 300;
    private static final int PROGRESS_HEIGHT = 85;

    /**
     * Built when the class loads, so the doc bean lookup and listener registration in the
     * constructor happen before any caller reaches getMediator.
     */
    private static MediatorImpl instance = new MediatorImpl();
    /**
     * The window whose controls are blocked by showProgress and unblocked by closeProgress; when
     * it is null, no blocking is done.
     */
    private Blockable blockableObject = null;

    private JobPreviewEditor editor = null;
    private ImageRotator rotator = new ImageRotator();

    private EventBus eventBus;

    /**
     * OR-ed mask of CMYKtoRGBConvertor separation flags that is sent with every page request; 0
     * means no flag is chosen yet, and setActivePreview resets it to 0.
     */
    private int presentationMode = 0;

    private JobPreviewEditorDocBean docBean;

    /**
     * Status codes read from PreviewCompleteEvent. Failed, not-defined and partial results are
     * reported as failures; OK, aborted and any other value go on to apply the image.
     */
    private static final int PREVIEW_FAILED = 3;
    private static final int PREVIEW_OK = 2;
    private static final int PREVIEW_ABORTED = 4;
    private static final int NOT_DEFINED = 0;
    private static final int PARTIAL_OK = 1;

    private JDialog main;
    private IProgressView progress;
    private Messenger messenger;
    /**
     * Most methods dereference s_preview directly, so it must be set through setActivePreview
     * before use.
     */
    private Preview s_preview;  //current active preview
    private Preview imp_preview;
    private Preview reg_preview;

    /**
     * Four values each, in C, M, Y, K order, as read from CMYKValueEvent.
     */
    private int[] cmyk_before = new int[4];
    private int[] cmyk_after = new int[4];

    /**
     * Set by setPreview when the page has no pixel size yet; pageSizeValueComplete then sends the
     * delayed preview request and clears the flag.
     */
    private boolean shouldContinue = false;
    /**
     * Makes previewComplete push the new image to the thumbnail; setPreview sets it, and so does a
     * change of rotation.
     */
    private boolean updateThumbnail = false;
    /**
     * Highest progress count shown so far; update1PreviewProgress ignores counts that are not
     * above it.
     */
    private int currentProgress = 0;

    /**
     * Copies of the flags and adjustments from setPreview, kept so pageSizeValueComplete can build
     * the same request after the size lookup.
     */
    private boolean isPreview;
    private boolean isAfter;

    private GradationInfo gradationInfo;
    private HSLTableInfo hslInfo;
    private BrightnessContrastInfo bctInfo;

    /**
     * Number of finished images counted for a DPreview. It returns to 0 when it reaches the
     * preview's getUpdatesCount.
     */
    private int updates = 0;

    private IExternalMediator ext_med;

    /**
     * The page of the previous request, passed with each new page preview request and then
     * replaced by the page just sent.
     */
    private PageInfo old_page = null;

    /**
     * One-shot five-second delay before the progress view is shown; closeProgress stops it, so
     * quick replies never show the view.
     */
    private Timer progress_timer = new Timer(5000, new ProgressPerformer());

    /**
     * True only while a preview started by setPreview from a JobEditorDoc is pending; it lets
     * previewComplete apply the separation mode reported by the server.
     */
    private boolean checkColorMode = true;

    /**
     * True while the first of two before/after CMYK queries for a DPreview is pending.
     */
    private boolean cmyk_before_flag = true;

    /**
     * Page and point saved by getCMYK(PageInfo, Point) so that cmykValueComplete can send the
     * second, after-mode query for the same spot.
     */
    private PageInfo cmyk_page_info;
    private Point cmyk_point;
    /**
     * Vector of SeparationInfo, used for bit-number lookups; when it is null, cmykValueComplete
     * handles only plain CMYK values.
     */
    private Vector m_separations;
    private boolean m_mirror = false;

    /**
     * Rotation of the last image applied; a different rotation on the next image forces a
     * thumbnail refresh, and clear resets it to 0.
     */
    private int previous_rotation = 0;

    /**
     * Mediator getter.
     * @return mediator instance
     */
    public static IPreviewMediator getMediator() {
        return instance;
    }

    /**
     * Mediator private constructor.
     */
    private MediatorImpl() {
        // Without this, the timer would show the progress view again every five seconds.
        progress_timer.setRepeats(false);

        // A failed lookup is only printed, so the singleton is still created and docBean may stay
        // unset.
        try {
            eventBus = new EventBus(this);
            docBean = (JobPreviewEditorDocBean) DocManager.GetDocBean("PREVIEW_EDITOR");
            // The doc bean is given the EventBus that wraps this instance, not this instance
            // itself.
            docBean.addPreviewListener(eventBus);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setActiveBlockableObject(Blockable window) {
        blockableObject = window;
    }

    /**
     * Set external mediator.
     * @param ext_med external mediator instance
     */
    public void setExternalMediator(IExternalMediator ext_med) {
        this.ext_med = ext_med;
    }

    /**
     * get the preview canvas size.
     * @return preview canvas size
     */
    public Dimension getPreviewSize() {
        Dimension ret = null;
        if (s_preview != null) {
            ret = s_preview.getPreviewSize();
        }

        return ret;
    }

    /**
     * get the size of the image being displayed.
     * @return displayed image size
     */
    public Dimension getDisplayedImageSize() {
        Dimension ret = null;
        if (s_preview != null) {
            ret = s_preview.getDisplayedImageSize();
        }

        return ret;
    }


    /**
     * set the separations for all known previews.
     * @param separations available separations
     */
    public void setSeparations(final Vector separations) {
        // Kept for the bit-number lookups in convertToDisplayableFormat and for the null test in
        // cmykValueComplete.
        m_separations = separations;

        if (imp_preview != null) {
            imp_preview.setSeparations(separations);
        }

        if (reg_preview != null) {
            reg_preview.setSeparations(separations);
        }

        // The active preview is updated here only if it is neither of the two known previews, so
        // no preview gets the same separations twice.
        if ((s_preview != null) && (s_preview != imp_preview) && (s_preview != reg_preview)) {
            s_preview.setSeparations(separations);
        }
    }

    /**
     * called when image is fetched from the server.
     * @param e event occurs
     */
    public void previewComplete(PreviewCompleteEvent e) {
        int status = e.getStatus();
        System.out.println("MediatorImpl: previewComplete() " + e.isPreviewMode() + "  " + e.isAfterMode());
        // On failure, progress is closed, the failure is printed and the translated message is
        // shown through the messenger; the active preview keeps its previous image.
        if ((status == PREVIEW_FAILED) || (status == NOT_DEFINED) || (status == PARTIAL_OK)) {
            // something went wrong with this request
            closeProgress();
            showMessage("Retrieving preview data failed.");
            messenger.showMessage(
                    s_preview.getTranslatedMessage("retrieving_preview_failed"),
                    0);
            return;
        } else {
            // Applied only for previews started from a JobEditorDoc; getPreview turns this off, so
            // zoom and pan replies do not change the colour mode.
            if (checkColorMode) {
                checkColorMode(e);
            }
            int imageWidth = e.getDataWidth();
            int imageHeight = e.getDataHeight();
            int[] rgbData = e.getRGBData();
            // The original size comes from the page info and the data size from the event, so
            // ImageInfo carries both the received size and the full page size.
            Dimension imagePixelSize = s_preview.getPageInfo().getImagePixelSize();

            int original_width = imagePixelSize.width;
            int original_height = imagePixelSize.height;

            ImageInfo lastImageInfo = new ImageInfo(s_preview.getPageInfo().
                    getOriginalJobName(), imageWidth, imageHeight, original_width,
                    original_height, rgbData);

            // Mirroring is done before rotation, so the flip is taken along the page's own
            // horizontal axis and not the rotated one.
            if (m_mirror) {
                lastImageInfo = rotator.getMirroredImage(lastImageInfo);
            }

            int rotation = s_preview.getRotation();

            // A rotation change since the last image forces a thumbnail refresh even when
            // setPreview did not ask for one.
            if (rotation != previous_rotation) {
                previous_rotation = rotation;
                updateThumbnail = true;
            }

            lastImageInfo = rotator.getRotatedImage(lastImageInfo, rotation);

            // A DPreview keeps two images: a preview-mode reply fills the before slot and any
            // other reply fills the after slot.
            if (s_preview instanceof DPreview) {
                System.out.println("We have a DPreview...");

                if (e.isPreviewMode()) {
                    ((DPreview) s_preview).setBeforeImageInfo(lastImageInfo);
                } else {
                    ((DPreview) s_preview).setAfterImageInfo(lastImageInfo);
                }
            } else {
                s_preview.setImageInfo(lastImageInfo);
            }

            // Runs after the image is stored, because updateThumbnail reads the image back from
            // the active preview.
            if (updateThumbnail) {
                updateThumbnail();
                updateThumbnail = false;
            }

            System.out.println("Before checkProgress()");
            checkProgress();
        }
    }

    /**
     * A separation mode of 8 switches the preview to black and white; any other value is passed on
     * unchanged as the full-colour mode.
     */
    private void checkColorMode(PreviewCompleteEvent e) {
        int seps_mode = e.getSeparation();
        if (seps_mode == 8) {
            s_preview.setBlackAndWhiteMode();
        } else {
            s_preview.setFullColorMode(seps_mode);
        }

        System.out.println("separations mode is: " + seps_mode);
    }

    private void checkProgress() {
        System.out.println("MediatorImpl: updates now = " + updates);

        // A before/after preview completes only after getUpdatesCount() images arrive, so
        // progress is closed on that call and the counter reset; any other count keeps
        // waiting.
        if (s_preview instanceof DPreview) {
            System.out.println("MediatorImpl: should be updates = " +
                    ((DPreview) s_preview).getUpdatesCount());
            ++updates;

            // Compares against getUpdatesCount(), as update1PreviewProgress does; setPreview may
            // set it to 1.
            if (updates != ((DPreview) s_preview).getUpdatesCount()) {
                return;
            }

            System.out.println("QQQQQQQQQQQQQQQQQ called from checkProgress() - 1");
            closeProgress();
            currentProgress = 0;
            updates = 0;
            progress.setProgress(currentProgress);

            // The external mediator is told that an image has loaded only when a DPreview
            // completes, never for a single-image preview.
            if (ext_med != null) {
                ext_med.imageLoaded();
            }
        } else {
            // A single-image preview is complete as soon as its one image arrives, so progress
            // closes at once and the updates counter is left alone.
            System.out.println("QQQQQQQQQQQQQQQQQ called from checkProgress() - 2");
            closeProgress();
            currentProgress = 0;
            progress.setProgress(currentProgress);
        }
    }

    /**
     * called when CMYK value is fetched from the server.
     * @param e event occurs
     */
    public void cmykValueComplete(CMYKValueEvent e) {
        if (s_preview instanceof DPreview) {
            // First reply: the before values are stored and the same saved page and point are
            // queried again with after set to true. Second reply: both sets go to the preview.
            // This relies on getCMYK(PageInfo, Point) having reset the flag and saved the page and
            // point.
            if (cmyk_before_flag) {
                cmyk_before[0] = e.getCValue();
                cmyk_before[1] = e.getMValue();
                cmyk_before[2] = e.getYValue();
                cmyk_before[3] = e.getKValue();

                cmyk_before_flag = false;
                docBean.getCMYKValueRequest(cmyk_page_info, cmyk_point, true);
            } else {
                cmyk_after[0] = e.getCValue();
                cmyk_after[1] = e.getMValue();
                cmyk_after[2] = e.getYValue();
                cmyk_after[3] = e.getKValue();

                s_preview.setCMYK(cmyk_before, cmyk_after);

                // The initial colour is always built from the before values, converted from CMYK
                // to a Color.
                if (ext_med != null) {
                    ext_med.setInitialColor(CMYKtoRGBConvertor.CMYKtoColor(
                            cmyk_before[0], cmyk_before[1], cmyk_before[2],
                            cmyk_before[3]));
                }
            }
        } else {
            // With no known separations, only the four CMYK values are shown. With separations and
            // a multi-separation reply, the preview gets the converted label and percentage list
            // instead.
            if (m_separations == null) {
                cmyk_before[0] = e.getCValue();
                cmyk_before[1] = e.getMValue();
                cmyk_before[2] = e.getYValue();
                cmyk_before[3] = e.getKValue();
                s_preview.setCMYK(cmyk_before);
            } else {
                if (e.isMultiSeparationsMode()) {
                    Iterator iter = e.getSeparations();
                    Iterator iter_converted = convertToDisplayableFormat(iter);

                    s_preview.setSepValuesForPoint(iter_converted);
                } else {
                    cmyk_before[0] = e.getCValue();
                    cmyk_before[1] = e.getMValue();
                    cmyk_before[2] = e.getYValue();
                    cmyk_before[3] = e.getKValue();
                    s_preview.setCMYK(cmyk_before);
                }
            }

            // In multi-separation mode, cmyk_before is not refreshed here, so the initial colour
            // comes from the values of the last CMYK-mode reply.
            if (ext_med != null) {
                ext_med.setInitialColor(CMYKtoRGBConvertor.CMYKtoColor(
                        cmyk_before[0], cmyk_before[1], cmyk_before[2],
                        cmyk_before[3]));
            }
        }
    }

    /**
     * Builds ShortSepInfo entries (label plus percentage) in the reply's order and drops
     * separations it cannot name; the first loop only prints the known separations.
     */
    private Iterator convertToDisplayableFormat(Iterator iter) {
        ArrayList converted = new ArrayList();
        int counter = 1;

        for (int i = 0; i < m_separations.size(); i++) {
            SeparationInfo sep_info = (SeparationInfo) m_separations.get(i);
            System.out.println("i = " + i + ":  " + sep_info.getSeparationName());
        }

        boolean ov_separations = false;

        while (iter.hasNext()) {
            CMYKValueEvent.SepInfo info = (CMYKValueEvent.SepInfo) iter.next();
            String name = info.getName();
            int bit = info.getBit();
            int value = info.getValue();
            String display_name = "";

            if (name.equals(CYAN_INTERNAL_VALUE)) {
                display_name = CYAN_DISPLAY_VALUE;
            } else if (name.equals(MAGENTA_INTERNAL_VALUE)) {
                display_name = MAGENTA_DISPLAY_VALUE;
            } else if (name.equals(YELLOW_INTERNAL_VALUE)) {
                display_name = YELLOW_DISPLAY_VALUE;
            } else if (name.equals(BLACK_INTERNAL_VALUE)) {
                display_name = BLACK_DISPLAY_VALUE;
            } else {

                //find custom separation by bit number
                for (int i = 0; i < m_separations.size(); i++) {
                    SeparationInfo sep_info = (SeparationInfo) m_separations.get(i);

                    if (sep_info.getBitInMask() == bit) {
                        String internal_name = sep_info.getSeparationName();

                        if (internal_name.equals("Orange") ||
                                internal_name.equals("Indichrome_Orange_Ink") ||
                                internal_name.equals("HP_Orange")) {
                            display_name = ORANGE_DISPLAY_VALUE;
                            ov_separations = true;

                            break;
                        }
                        if (internal_name.equals("Violet") ||
                                internal_name.equals("Indichrome_Violet_Ink") ||
                                internal_name.equals("HP_Violet")) {
                            display_name = VIOLET_DISPLAY_VALUE;
                            ov_separations = true;

                            break;
                        }

                        display_name = internal_name + ":";

                        break;
                    }
                }
            }
            
            // Unnamed entries are skipped, except bit 7 after an orange or violet entry has been
            // seen earlier in the reply; a bit-7 entry that comes first is still skipped.
            if (display_name.trim().equals("")) {
                if (ov_separations) {
                    if (bit == 7) {
                        display_name = MAGENTA_1_DISPLAY_VALUE;
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }

            System.out.println("cunter: " + counter + ": " + display_name + ",  "
                    + bit + ",  " + value);
            counter++;
            // Raw values are inverted and scaled to a whole percentage: 0 gives 100, 255 gives 0,
            // and 128 gives round(100 × 127 / 255 = 49.8) = 50.
            ShortSepInfo short_info = new ShortSepInfo(display_name,
                    (int) Math.round((100 * (255 - value) / 255.0)));
            converted.add(short_info);
        }

        //handle OV separations: combine magenta values
        ShortSepInfo magenta = null;
        // Finds the first M: and first M1: entries; when both exist, M: takes their combined value
        // and M1: is removed, so only one magenta line is shown.
        ShortSepInfo magenta_1 = null;

        for (int i = 0; i < converted.size(); i++) {
            ShortSepInfo inf = (ShortSepInfo) converted.get(i);
            String name = inf.getName();
            if (name.equals(MAGENTA_DISPLAY_VALUE)) {
                magenta = inf;
            } else if (name.equals(MAGENTA_1_DISPLAY_VALUE)) {
                magenta_1 = inf;
            }

            if (magenta != null && magenta_1 != null) {
                break;
            }
        }

        if (magenta != null && magenta_1 != null) {
            magenta.m_value = getCombinedValues(magenta.m_value, magenta_1.m_value);
            converted.remove(magenta_1);
        }

        return converted.iterator();
    }

    /**
     * Sum of the two magenta percentages, capped at 100: 30 and 20 give 50, and 60 and 55 give 100
     * instead of 115.
     */
    private int getCombinedValues(int magenta, int magenta_1) {
        return Math.min(100, magenta + magenta_1);
    }

    /**
     * A label and a percentage for one separation; the outer class writes m_value directly when it
     * combines the magenta entries.
     */
    public static class ShortSepInfo {

        private String m_name = "";
        private int m_value = 0;

        public ShortSepInfo(String name, int value) {
            m_name = name;
            m_value = value;
        }

        public String getName() {
            return m_name;
        }

        public int getValue() {
            return m_value;
        }
    }

    /**
     * called when page size is fetched from the server.
     * @param e event occurs
     */
    public void pageSizeValueComplete(PageSizeValueEvent e) {
        System.out.println("MediatorImpl pageSizeValueComplete() starting...");

        int height = e.getHValue();
        int width = e.getWValue();

        // Stores the server's width and height in the active preview's page info; the setPreview
        // that may be waiting on this size needs the value there.
        PageInfo p_info = s_preview.getPageInfo();
        p_info.setImagePixelSize(new Dimension(width, height));

        if (shouldContinue) {
            Dimension pixelSize = p_info.getImagePixelSize();
            Dimension previewSize = s_preview.getPreviewSize();
            Dimension imageSize = calculatePreviewImageSize(previewSize, pixelSize);

            //Zooming value
            float preview_zoom = (float) (imageSize.getWidth() / pixelSize.getWidth());

            //Send preview request
            Point p1 = new Point(0, 0);
            Point p2 = new Point(width, height);

            s_preview.setLastP1(p1);
            s_preview.setLastP2(p2);
            s_preview.setFitToPageZoom(preview_zoom);

            // If no separation flag is set yet, all four CMYK flags are requested.
            if (presentationMode == 0) {
                presentationMode |= (CMYKtoRGBConvertor.CYAN |
                        CMYKtoRGBConvertor.MAGENTA | CMYKtoRGBConvertor.YELLOW |
                        CMYKtoRGBConvertor.BLACK);
            }

            PreviewRequest request = new PreviewRequest(presentationMode, p1, p2,
                    preview_zoom, isPreview, isAfter, gradationInfo, hslInfo,
                    bctInfo);

            s_preview.setLastRequest(request);

            System.out.println("(::)(::)(::)(::)  1: " + isPreview + "   " + isAfter);

            // Sends the adjustment infos saved by setPreview, so a preview resumed after a size
            // lookup keeps its gradation, HSL and brightness/contrast data.
            docBean.getPagePreviewRequest(p_info, presentationMode, isPreview,
                    isAfter, p1, p2, preview_zoom, old_page, gradationInfo, hslInfo, bctInfo);

            // Clearing shouldContinue means a later page-size reply only sets progress to 100 and
            // sends no request.
            old_page = p_info;

            shouldContinue = false;
        } else {
            // Progress is set to 100 here, but the view is not closed; closing is left to the
            // image replies.
            progress.setProgress(100); //Preview complete!!!
        }
    }

    /**
     * update the progress status when fetching data from the server.
     * @param e event occurs
     */
    public void updatePreviewProgress(PreviewProgressEvent e) {
        // Unlike update1PreviewProgress, every count is shown as given, including lower ones.
        int tmp_progress = e.getCount();
        progress.setProgress(tmp_progress);
    }

    private int getAllAvailableSeparationsMask() {
        int mask = 0;

        if (m_separations != null) {
            for (int i = 0; i < m_separations.size(); i++) {
                SeparationInfo sep_info = (SeparationInfo) m_separations.get(i);
                mask |= sep_info.getBitNumber();
            }
        }

        if (mask == 0) {
            mask = 0xFF;
        }

        return mask;
    }

    /**
     * update the progress status when fetching data from the server.
     * @param e event occurs
     */
    public void update1PreviewProgress(PreviewProgressEvent e) {
        int tmp_progress = e.getCount();

        // A count of 100 means one image is done. A DPreview returns early until its expected
        // number of images has arrived; counts below 100 only move the bar forward.
        if (tmp_progress == 100) {
            //Image is fully ready!!!

            if (s_preview instanceof DPreview) {
                ++updates;

                if (updates != ((DPreview) s_preview).getUpdatesCount()) {
                    return;
                }

                progress.setProgress(100); //Preview complete!!!

                System.out.println("QQQQQQQQQQQQQQQQQ called from " +
                        "update1PreviewProgress() - 1");
                closeProgress();
                currentProgress = 0;
                updates = 0;
                progress.setProgress(currentProgress);
            }
        } else {
            // Stale counts are dropped: a 40 that arrives after 60 leaves the bar at 60.
            if (currentProgress >= tmp_progress) { //Don't display previous states
                return;
            }
            currentProgress = tmp_progress;
            progress.setProgress(currentProgress);

            return;
        }

        // Reached for a count of 100 by any non-DPreview preview, and by a DPreview once its image
        // count matches.
        progress.setProgress(100); //Preview complete!!!

        System.out.println("QQQQQQQQQQQQQQQQQ called from update1PreviewProgress()" +
                " - 2");
        closeProgress();
        currentProgress = 0;
        progress.setProgress(currentProgress);
    }

    /**
     * set progress.
     * @param progress the progress to be used
     */
    public void registerProgress(IProgressView progress) {
        // Must be set before any request, because the reply and close paths call the progress view
        // without null checks.
        this.progress = progress;
    }

    public void registerMessanger(Messenger messenger) {
        this.messenger = messenger;
    }

    public Preview getActivePreview() {
        return s_preview;
    }

    public void setRegularPreview(Preview preview) {
        reg_preview = preview;
    }

    public void setImpositionPreview(Preview preview) {
        imp_preview = preview;
    }

    /**
     * set active preview.
     * @param preview the preview to be set
     */
    public void setActivePreview(Preview preview) {
        // Resets presentationMode to 0 first, so flags from the previous preview do not carry
        // over, and then gives the new preview this mediator to synchronize its separation flags.
        s_preview = preview;
        presentationMode = 0;
        s_preview.synchronizeSeparationsFlags(this);
    }

    /**
     * view size zero.
     */
    public void viewSizeZero() {
        if (s_preview != null) {
            s_preview.viewSizeZero();
        }
    }

    /**
     * preview blocked.
     */
    public void previewBlocked() {
        if (s_preview != null) {
            s_preview.previewBlocked();
        }
    }

    /**
     * preview unblocked.
     */
    public void previewUnblocked() {
        if (s_preview != null) {
            s_preview.previewUnblocked();
        }
    }

    public double getRotation() {
        return s_preview.getRotation();
    }

    /**
     * register the main dialog.
     * @param main main dialog
     */
    public void registerMainDialog(JDialog main) {
        this.main = main;
    }

    /**
     * clean up data.
     */
    public void clear() {
        // Resetting old_page means the next request carries no previous page. Resetting
        // previous_rotation means a rotated first image refreshes the thumbnail.
        s_preview.clear();
        old_page = null;
        previous_rotation = 0;
    }

    /**
     * get the page information.
     * @return page information
     */
    public PageInfo getPageInfo() {
        return s_preview.getPageInfo();
    }

    /**
     * get the main dialog.
     * @return main dialog
     */
    public JDialog getMainDialog() {
        return main;
    }

    private void showMessage(String msg) {
        System.out.println(msg);
    }

    /**
     * Scales the page by the smaller of the two view-to-page ratios, so the whole page fits: a
     * 2000×1000 page in a 400×300 view gives ratios 0.2 and 0.3, so 0.2 is used and the result is
     * 400×200.
     */
    private Dimension calculatePreviewImageSize(Dimension previewSize,
            Dimension pixelSize) {
        double pane_w = previewSize.getWidth();
        double pane_h = previewSize.getHeight();
        double width = pixelSize.getWidth();
        double height = pixelSize.getHeight();

        double k = 0;

        double k_w = pane_w / width;
        double k_h = pane_h / height;

        if (k_w >= k_h) {
            k = k_h;
        } else if (k_w < k_h) {
            k = k_w;
        }

        int pr_im_w = (int) Math.round(width * k);
        int pr_im_h = (int) Math.round(height * k);

        return new Dimension(pr_im_w, pr_im_h);
    }

    /**
     * Sends the preview's current image and rotation to its thumbnail, if the preview has one.
     */
    private void updateThumbnail() {
        Thumbnail t_preview = s_preview.getThumbnail();

        if (t_preview != null) {
            ImageInfo lastImageInfo = s_preview.getImageInfo();
            t_preview.setExternalImage(lastImageInfo, s_preview.getRotation());
        }
    }

    /**
     * Add a new flag to presentation mode.
     * @param flag
     */
    public void addFlag(int flag) {
        this.presentationMode |= flag;
    }

    /**
     * Remove flag from presentation mode.
     * @param flag
     */
    public void removeFlag(int flag) {
        // Uses XOR, so it toggles the bits: call it only for a flag that is set, because a flag
        // that is not set would be added.
        this.presentationMode ^= flag;
    }

    public ImageInfo getImageInfo() {
        return s_preview.getImageInfo();
    }

    /**
     * set preview.
     */
    public void setPreview(Object source, PageInfo p_info, int previewType,
            boolean preview, boolean after, GradationInfo grd_info,
            HSLTableInfo hsl_info, BrightnessContrastInfo bct_info) {
        System.out.println("MediatorImpl setPreview() starting...");

        // Saved in fields for pageSizeValueComplete; the JobEditorDoc branch below may overwrite
        // the adjustments and isAfter.
        isPreview = preview;
        isAfter = after;
        gradationInfo = grd_info;
        hslInfo = hsl_info;
        bctInfo = bct_info;

        Point p1 = null;
        Point p2 = null;
        float zoom = 0;

        updateThumbnail = true;

        // A request from a JobEditorDoc adds all four CMYK flags, turns on colour-mode checking
        // and resets rotation to 0. Other sources keep the current mask and turn colour-mode
        // checking off.
        if (source instanceof JobEditorDoc) {
            presentationMode |= (CMYKtoRGBConvertor.CYAN |
                    CMYKtoRGBConvertor.MAGENTA | CMYKtoRGBConvertor.YELLOW |
                    CMYKtoRGBConvertor.BLACK);
            System.out.println("MediatorImpl setPreview() called from JobEditorDoc...");
            checkColorMode = true;
            s_preview.setRotation(0, false);

            // For a before/after preview, isAfter is forced on and the external mediator's
            // adjustments replace the arguments. With no adjustments, only one image is expected
            // and it is duplicated; otherwise the local after flag used in the request is turned
            // on.
            if (s_preview instanceof DPreview) {
                DPreview d_preview = (DPreview) s_preview;
                isAfter = true;

                if (ext_med != null) {
                    gradationInfo = ext_med.getGradationInfo();
                    hslInfo = ext_med.getHSLInfo();
                    bctInfo = ext_med.getBrightnessContrastInfo();

                    if ((gradationInfo == null) && (hslInfo == null) && (bctInfo == null)) {
                        d_preview.setUpdatesCount(1);
                        d_preview.setDuplication(true);
                    } else {
                        after = true;
                    }
                } else {
                    d_preview.setUpdatesCount(1);
                    d_preview.setDuplication(true);
                }
            }
        } else {
            System.out.println("MediatorImpl setPreview() called NOT from JobEditorDoc...");
            System.out.println("MediatorImpl setPreview() called from: " + source.getClass().getName());
            checkColorMode = false;
        }

        System.out.println("TESTTEST::: " + p1 + " " + p2 + " " + zoom);

        // p1 and p2 are still null at this point, so the mode is always reset and the request
        // always covers the whole page.
        if ((p1 == null) || (p2 == null)) {
            s_preview.setMode(0);
        }

        s_preview.setPageInfo(p_info);

        // With no pixel size known, the page size is requested first, and pageSizeValueComplete
        // sends the preview request when the size arrives.
        if (p_info.getImagePixelSize() == null) {
            s_preview.setLowResTemplate(true);
            shouldContinue = true;
            docBean.getPageSizeRequest(p_info);
        } else {
            if ((p1 == null) || (p2 == null)) {
                //Request data for whole visible page area

                Dimension pixelSize = p_info.getImagePixelSize();
                int height = pixelSize.height;
                int width = pixelSize.width;

                Dimension previewSize = s_preview.getPreviewSize();

                int rotation = s_preview.getRotation();

                // At 90 or 270 degrees, the view's width and height are swapped so the fit is
                // measured against the rotated page.
                if (rotation == 90 || rotation == 270) {
                    int tmp = previewSize.width;
                    previewSize.width = previewSize.height;
                    previewSize.height = tmp;
                }

                System.out.println("setPreview(): previewSize - " + previewSize);
                Dimension imageSize = calculatePreviewImageSize(previewSize, pixelSize);
                System.out.println("setPreview(): imageSize - " + imageSize);

                //Zooming value
                zoom = (float) (imageSize.getWidth() / pixelSize.getWidth());
                s_preview.setFitToPageZoom(zoom);

                //Send preview request
                p1 = new Point(0, 0);
                p2 = new Point(width, height);

                s_preview.setLastP1(p1);
                s_preview.setLastP2(p2);

                s_preview.setLowResTemplate(true);
                PreviewRequest request = new PreviewRequest(presentationMode, p1, p2, zoom, isPreview, isAfter, gradationInfo, hslInfo, bctInfo);
                s_preview.setLastRequest(request);
            }

            // The doc bean gets the local preview and after flags, while the stored PreviewRequest
            // above was built from the isPreview and isAfter fields.
            docBean.getPagePreviewRequest(p_info, presentationMode, preview, after, p1, p2, zoom, old_page, gradationInfo, hslInfo, bctInfo);

            old_page = p_info;
        }
    }

    public void getPreview(PreviewRequest request) {
        System.out.println("MediatorImpl getPreview() starting...");

        // Zoom and pan requests never change the colour mode when their images arrive.
        checkColorMode = false;
        s_preview.setLastRequest(request);

        Point p1 = request.getP1();
        Point p2 = request.getP2();
        float zoom = request.getZoom();

        GradationInfo grd_info = request.getGradation();
        HSLTableInfo hsl_info = request.getHSL();
        BrightnessContrastInfo btc_info = request.getBrightnessContrast();

        // The preview stores the unmirrored corners; only the copy sent to the server is mirrored
        // below.
        s_preview.setLastP1(p1);
        s_preview.setLastP2(p2);

        PageInfo tmp_page = s_preview.getPageInfo();

        System.out.println("(::)(::)(::)(::)  3: " + request.isPreview() + "   " +
                request.isAfter());

        if (grd_info != null) {
            System.out.println("Mediator impl: 3 >>>>>>>>>> " +
                    grd_info.getData().getCyanSeparation().getCalculatedPoints().size() + " points");
            System.out.println("Mediator impl: 3 >>>>>>>>>> " +
                    grd_info.getData().getMagentaSeparation().getCalculatedPoints().size() + " points");
            System.out.println("Mediator impl: 3 >>>>>>>>>> " +
                    grd_info.getData().getYellowSeparation().getCalculatedPoints().size() + " points");
            System.out.println("Mediator impl: 3 >>>>>>>>>> " +
                    grd_info.getData().getBlackSeparation().getCalculatedPoints().size() + " points");
        }

        if (m_mirror) {
            Dimension imagePixelSize = s_preview.getPageInfo().getImagePixelSize();

            int original_width = imagePixelSize.width;
            // The x range is mirrored across the page width: with a width of 1000, x from 100 to
            // 300 becomes 700 to 900, and y is unchanged.
            int x1_new = original_width - (p2.x);
            int x2_new = original_width - (p1.x);

            p1 = new Point(x1_new, p1.y);
            p2 = new Point(x2_new, p2.y);
        }

        docBean.getPagePreviewRequest(tmp_page, presentationMode,
                request.isPreview(),
                request.isAfter(), p1,
                p2, zoom, old_page, grd_info, hsl_info, btc_info);

        // Recorded after the request, so the next request reports this page as the previous one.
        old_page = tmp_page;
    }

    /**
     * get selected point from image.
     * @param p_info page information
     * @param p selected point
     * @param after before/after
     */
    public void getCMYK(PageInfo p_info, Point p, boolean after) {
        // Sends one query and leaves cmyk_before_flag unchanged, so a DPreview's reply is filed by
        // whatever stage the flag is in.
        docBean.getCMYKValueRequest(p_info, p, after);
    }

    public void getCMYK(PageInfo p_info, Point p) {
        // Starts the two-step before/after query: the flag is reset and the spot is saved for the
        // follow-up query in cmykValueComplete.
        cmyk_before_flag = true;

        cmyk_page_info = p_info;
        cmyk_point = p;

        docBean.getCMYKValueRequest(cmyk_page_info, cmyk_point, false);
    }

    public void setMirror(boolean mirror) {
        m_mirror = mirror;
    }

    public void showProgress() {
        // Blocks controls at once, but the progress view itself appears only if the timer fires
        // before closeProgress stops it.
        if (blockableObject != null) {
            blockableObject.blockControls();
        }

        progress_timer.start();
    }

    /**
     * Undoes showProgress: unblocks controls, cancels a pending show and closes the view;
     * registerProgress must have run first.
     */
    private void closeProgress() {
        if (blockableObject != null) {
            blockableObject.unblockControls();
        }

        if (progress_timer.isRunning()) {
            progress_timer.stop();
        }

        progress.close();
    }

    /**
     * Swing's Timer calls this on the event thread; the progress view is then shown from a new
     * thread instead of that thread.
     */
    private class ProgressPerformer implements ActionListener {

        public void actionPerformed(ActionEvent ev) {
            Thread t = new Thread() {

                public void run() {
                    progress.showPreviewProgress();
                }
            };

            t.start();
        }
    }
}
