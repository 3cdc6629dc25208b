/*
 * Stand-in for the preflight resource library PreflightResourceCenterDLL behind
 * com.obnetia.brisque.common.jni.PreflightEditor.PreflightEditorRCJNI: this machine holds no
 * preflight profiles, so the profile list is empty (status 0, no setListProperties call).
 */
#include <jni.h>
#include "com_obnetia_brisque_common_jni_PreflightEditor_PreflightEditorRCJNI.h"

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_PreflightEditor_PreflightEditorRCJNI_getProfileList(JNIEnv *env, jobject self)
{
    return 0;
}
