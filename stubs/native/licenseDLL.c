/*
 * Stand-in for the licence library licenseDLL behind BrisqueLicense
 * (com.obnetia.brisque.common.jni.license). It always refuses: no option is licensed, the
 * platform allows no clients and no options are listed.
 */
#include <jni.h>
#include "com_obnetia_brisque_common_jni_license_BrisqueLicense.h"

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_license_BrisqueLicense_getCurrentPlatformName(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_license_BrisqueLicense_getDefaultNumOfClients(JNIEnv *env, jobject self, jstring platformName)
{
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_license_BrisqueLicense_getMaxNumOfClients(JNIEnv *env, jobject self, jstring platformName)
{
    return 0;
}

/* 0 is LICENSE_DISABLED */
JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_license_BrisqueLicense_optionStatus(JNIEnv *env, jobject self, jint optionName)
{
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_license_BrisqueLicense_options(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "");
}
