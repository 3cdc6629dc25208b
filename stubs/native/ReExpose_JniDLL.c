/*
 * Stand-in for the re-expose library ReExpose_JniDLL behind BReExpose
 * (com.obnetia.brisque.common.jni.io). The real library sends a plate of an exposed job to the
 * output device again; there is no device here, so the stand-in checks that the job folder is
 * there and answers with the request it would have sent.
 */
#include <jni.h>
#include <stdio.h>
#include <sys/stat.h>
#include "com_obnetia_brisque_common_jni_io_BReExpose.h"

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_io_BReExpose_reExpose(JNIEnv *env, jobject self,
    jstring jobFolder, jstring destFolder, jstring destHost, jstring separation, jstring plateId,
    jstring layout, jstring jobTicket)
{
    const char *job = (*env)->GetStringUTFChars(env, jobFolder, NULL);
    const char *dest = (*env)->GetStringUTFChars(env, destFolder, NULL);
    const char *host = (*env)->GetStringUTFChars(env, destHost, NULL);
    const char *sep = (*env)->GetStringUTFChars(env, separation, NULL);
    const char *plate = (*env)->GetStringUTFChars(env, plateId, NULL);
    const char *lay = (*env)->GetStringUTFChars(env, layout, NULL);
    const char *jt = (*env)->GetStringUTFChars(env, jobTicket, NULL);
    char result[2048];
    struct stat st;

    if (stat(job, &st) != 0 || !S_ISDIR(st.st_mode))
        snprintf(result, sizeof(result), "ERROR: job folder %s not found", job);
    else
        snprintf(result, sizeof(result), "OK: layout %s separation %s plate %s of %s (%s) re-exposed to %s:%s",
                 lay, sep, plate, job, jt, host, dest);

    (*env)->ReleaseStringUTFChars(env, jobFolder, job);
    (*env)->ReleaseStringUTFChars(env, destFolder, dest);
    (*env)->ReleaseStringUTFChars(env, destHost, host);
    (*env)->ReleaseStringUTFChars(env, separation, sep);
    (*env)->ReleaseStringUTFChars(env, plateId, plate);
    (*env)->ReleaseStringUTFChars(env, layout, lay);
    (*env)->ReleaseStringUTFChars(env, jobTicket, jt);
    return (*env)->NewStringUTF(env, result);
}
