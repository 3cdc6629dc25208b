/*
 * Stand-in for the plate marks library pltMarkerJNIDLL behind PltMarkerJNI
 * (com.obnetia.brisque.common.jni.pltMarkerJNI), the marks database of the high resolution
 * server. The marks files aren't here: the library loads and initialises (status 0) a database
 * that holds no marks, mark sets or labels.
 */
#include <jni.h>
#include "com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI.h"

static jobjectArray none(JNIEnv *env)
{
    return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeInitAndLoad(JNIEnv *env, jclass cls, jboolean fullLoad)
{
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeGetStatus(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeRefresh(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeClean(JNIEnv *env, jclass cls)
{
}

/* the handle of the one marker */
JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativePltMarkerCR(JNIEnv *env, jobject self)
{
    return 1;
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeGetAllMarks(JNIEnv *env, jobject self, jboolean includeMedia, jboolean includeElement, jboolean includeCustom, jint n)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeGetCustomMarks(JNIEnv *env, jobject self, jint n)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeGetMediaMarkSets(JNIEnv *env, jobject self, jboolean includeCustom, jint n)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeGetElementMarkSets(JNIEnv *env, jobject self, jboolean includeCustom, jint n)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeGetSetElements(JNIEnv *env, jobject self, jstring setName, jint n)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeGetSetCustomElements(JNIEnv *env, jobject self, jstring setName, jint n)
{
    return none(env);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_pltMarkerJNI_PltMarkerJNI_nativeGetAllLabelsList(JNIEnv *env, jclass cls)
{
    return none(env);
}
