/*
 * Stand-in for the device configuration library pltConfigJNIDLL behind configJNI
 * (com.obnetia.brisque.common.jni.deviceHandling). No output device is installed here: no device
 * is available, and a configuration set up for an application or a device names that
 * application or device as its logical device.
 */
#include <jni.h>
#include <string.h>
#include "com_obnetia_brisque_common_jni_deviceHandling_configJNI.h"

static char logicalName[512];

static void keep(JNIEnv *env, jstring name)
{
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    strncpy(logicalName, chars, sizeof(logicalName) - 1);
    logicalName[sizeof(logicalName) - 1] = 0;
    (*env)->ReleaseStringUTFChars(env, name, chars);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_deviceHandling_configJNI_isDeviceAvailable(JNIEnv *env, jobject self, jstring applicationName)
{
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_deviceHandling_configJNI_Init(JNIEnv *env, jobject self, jstring applicationName, jboolean deviceAvailable)
{
    keep(env, applicationName);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_deviceHandling_configJNI_InitByApplication(JNIEnv *env, jobject self, jstring applicationName)
{
    keep(env, applicationName);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_deviceHandling_configJNI_InitByLogicalName(JNIEnv *env, jobject self, jstring name)
{
    keep(env, name);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_deviceHandling_configJNI_Destroy(JNIEnv *env, jobject self)
{
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_deviceHandling_configJNI_getDevPropLogicalName(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, logicalName);
}
