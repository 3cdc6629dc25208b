/*
 * Stand-in for the spectrophotometer driver behind
 * com.obnetia.spire.colortool.calibrationutils.colorconduit.JNI.EyeOne (a device): no instrument
 * is attached, so isConnected() is false and every other call throws EyeOneException.
 */
#include <jni.h>
#include "com_obnetia_spire_colortool_calibrationutils_colorconduit_JNI_EyeOne.h"

static void noDevice(JNIEnv *env)
{
    jclass cls = (*env)->FindClass(env, "com/obnetia/spire/colortool/calibrationutils/colorconduit/JNI/EyeOneException");
    if (cls != NULL)
        (*env)->ThrowNew(env, cls, "eNoDeviceConnected");
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_spire_colortool_calibrationutils_colorconduit_JNI_EyeOne_isConnected(JNIEnv *env, jobject self)
{
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_obnetia_spire_colortool_calibrationutils_colorconduit_JNI_EyeOne_setOption(JNIEnv *env, jobject self, jstring key, jstring value)
{
    noDevice(env);
}

JNIEXPORT void JNICALL Java_com_obnetia_spire_colortool_calibrationutils_colorconduit_JNI_EyeOne_calibrate(JNIEnv *env, jobject self)
{
    noDevice(env);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_spire_colortool_calibrationutils_colorconduit_JNI_EyeOne_isKeyPressed(JNIEnv *env, jobject self)
{
    noDevice(env);
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_obnetia_spire_colortool_calibrationutils_colorconduit_JNI_EyeOne_triggerMeasurement(JNIEnv *env, jobject self)
{
    noDevice(env);
}

JNIEXPORT jint JNICALL Java_com_obnetia_spire_colortool_calibrationutils_colorconduit_JNI_EyeOne_getNumberOfAvailableSamples(JNIEnv *env, jobject self)
{
    noDevice(env);
    return 0;
}

JNIEXPORT jfloatArray JNICALL Java_com_obnetia_spire_colortool_calibrationutils_colorconduit_JNI_EyeOne_getDensities(JNIEnv *env, jobject self, jint index)
{
    noDevice(env);
    return NULL;
}
