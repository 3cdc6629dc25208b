/*
 * Stand-in for the hot folder setup library HotFolderSetupDLL behind
 * com.obnetia.brisque.common.jni.hotFolders.BrisqueHotFolders (the host's hot folder service):
 * this machine has no hot folder service, so there are no hot folders and a new one can't be
 * set up (HF_INTERNAL_ERROR).
 */
#include <jni.h>
#include "com_obnetia_brisque_common_jni_hotFolders_BrisqueHotFolders.h"

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_hotFolders_BrisqueHotFolders_getHotFoldersNames(JNIEnv *env, jobject self)
{
    return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_hotFolders_BrisqueHotFolders_addHotFolder(JNIEnv *env, jobject self, jstring hotFolderDBPath, jstring templateName, jobject data)
{
    return com_obnetia_brisque_common_jni_hotFolders_BrisqueHotFolders_HF_INTERNAL_ERROR;
}
