/*
 * Stand-in for the file relations library fileRelations_JniDLL behind BFileRelations
 * (com.obnetia.brisque.common.jni.io): renames a file or folder, deletes a file or an empty
 * folder, and deletes a folder with all it holds, through the C library.
 */
#define _XOPEN_SOURCE 500
#include <jni.h>
#include <ftw.h>
#include <stdio.h>
#include <unistd.h>
#include "com_obnetia_brisque_common_jni_io_BFileRelations.h"

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_io_BFileRelations_rename(JNIEnv *env, jobject self, jstring oldName, jstring newName)
{
    const char *from = (*env)->GetStringUTFChars(env, oldName, NULL);
    const char *to = (*env)->GetStringUTFChars(env, newName, NULL);
    int rc = rename(from, to);
    (*env)->ReleaseStringUTFChars(env, oldName, from);
    (*env)->ReleaseStringUTFChars(env, newName, to);
    return rc == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_io_BFileRelations_delete(JNIEnv *env, jobject self, jstring fileName)
{
    const char *name = (*env)->GetStringUTFChars(env, fileName, NULL);
    int rc = remove(name);
    (*env)->ReleaseStringUTFChars(env, fileName, name);
    return rc == 0 ? JNI_TRUE : JNI_FALSE;
}

static int removeEntry(const char *path, const struct stat *sb, int flag, struct FTW *ftwbuf)
{
    return remove(path);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_io_BFileRelations_deleteFolder(JNIEnv *env, jobject self, jstring folderName)
{
    const char *name = (*env)->GetStringUTFChars(env, folderName, NULL);
    /* depth first, so a folder is removed after its contents */
    int rc = nftw(name, removeEntry, 16, FTW_DEPTH | FTW_PHYS);
    (*env)->ReleaseStringUTFChars(env, folderName, name);
    return rc == 0 ? JNI_TRUE : JNI_FALSE;
}
