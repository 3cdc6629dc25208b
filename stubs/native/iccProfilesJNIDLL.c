/*
 * Stand-in for the ICC profile library iccProfilesJNIDLL behind
 * com.obnetia.brisque.common.jni.iccProfilesJNI.iccProfilesJNI (the host's installed ICC
 * profiles): no profile is installed on this machine, so every profile list is empty and no
 * profile is ever picked for the per-profile getters.
 */
#include <jni.h>
#include "com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI.h"

static jobjectArray none(JNIEnv *env)
{
    return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI_getAllIccProfiles(JNIEnv *env, jclass cls)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI_getInputProfiles(JNIEnv *env, jclass cls)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI_getOutputProfiles(JNIEnv *env, jclass cls)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI_getDisplayProfiles(JNIEnv *env, jclass cls)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI_getLinkProfiles(JNIEnv *env, jclass cls)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI_getLinearProfiles(JNIEnv *env, jclass cls)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI_getDefaultProfiles(JNIEnv *env, jclass cls)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI_getVerisCertifiedProfiles(JNIEnv *env, jclass cls)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI_getVerisSupportedCertifyProfiles(JNIEnv *env, jclass cls, jstring device)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_iccProfilesJNI_iccProfilesJNI_getVerisSupportedCertifyCalibrations(JNIEnv *env, jclass cls, jstring device)
{
    return none(env);
}
