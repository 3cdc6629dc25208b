/*
 * Stand-in for the DFDU firmware upgrade library behind com.obnetia.spire.dfdu.engine.DFDU_Engine
 * (a device's firmware upgrader): no printer is attached. The current version query answers
 * 0xE0140001 (printer firmware information can't be accessed), a firmware file that can't be
 * opened 0xE0140003 and any other file 0xE0140002 (no valid header); an upgrade answers
 * 0xE0150000 (communication error), with no module upgraded. The statuses are 32-bit values,
 * sign-extended as the Java side compares them.
 */
#include <stdio.h>
#include <jni.h>
#include "com_obnetia_spire_dfdu_engine_DFDU_Engine.h"

static jobject firmwareVersion(JNIEnv *env, jlong errorStatus)
{
    jclass cls = (*env)->FindClass(env, "com/obnetia/spire/dfdu/engine/FirmwareVersion");
    if (cls == NULL)
        return NULL;
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "()V");
    jobject fv = (*env)->NewObject(env, cls, init);
    if (fv == NULL)
        return NULL;
    (*env)->SetIntField(env, fv, (*env)->GetFieldID(env, cls, "ModulExist", "I"), 0);
    (*env)->SetLongField(env, fv, (*env)->GetFieldID(env, cls, "errorStatus", "J"), errorStatus);
    return fv;
}

JNIEXPORT jobject JNICALL Java_com_obnetia_spire_dfdu_engine_DFDU_1Engine_GetCurrentVersion(JNIEnv *env, jobject self)
{
    return firmwareVersion(env, (jint)0xE0140001);
}

JNIEXPORT jobject JNICALL Java_com_obnetia_spire_dfdu_engine_DFDU_1Engine_GetNewVersion(JNIEnv *env, jobject self, jstring fileName)
{
    jlong status = (jint)0xE0140003;
    const char *name = fileName == NULL ? NULL : (*env)->GetStringUTFChars(env, fileName, NULL);
    if (name != NULL)
    {
        FILE *f = fopen(name, "rb");
        if (f != NULL)
        {
            status = (jint)0xE0140002;
            fclose(f);
        }
        (*env)->ReleaseStringUTFChars(env, fileName, name);
    }
    return firmwareVersion(env, status);
}

JNIEXPORT jlong JNICALL Java_com_obnetia_spire_dfdu_engine_DFDU_1Engine_UpgradeFirmware(JNIEnv *env, jobject self)
{
    return (jint)0xE0150000;
}

JNIEXPORT jlong JNICALL Java_com_obnetia_spire_dfdu_engine_DFDU_1Engine_GetCurrentProceedStatus(JNIEnv *env, jobject self)
{
    return 0; /* no module has been upgraded */
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_spire_dfdu_engine_DFDU_1Engine_isApplicationRunning(JNIEnv *env, jobject self)
{
    return JNI_FALSE;
}
