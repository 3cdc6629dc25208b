/*
 * Stand-in for the file typer library ftyper_JNIDLL behind
 * com.obnetia.brisque.common.jni.ftyper.JavaFtyper_t. A file's type comes from its first bytes
 * (data) or from its name's extension, tested in the order that the test order asks (this machine
 * keeps no resource forks); a folder's type comes from its extension. The types are those of
 * actionTable.conf and filetypes.properties; a file of no known type has status 1 and empty
 * types. A job folder is an imposition or packaging job when it holds the marker file that
 * FileTypes names (.imposition_file, .packaging_file).
 */
#define _GNU_SOURCE
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>
#include <sys/stat.h>
#include "com_obnetia_brisque_common_jni_ftyper_JavaFtyper_t.h"

struct type
{
    const char *specific, *generic, *eltezo, *magic;
    int magicLength;
    const char *extensions;
    int directory;
};

/* a handle is an index here; 0 is no known type */
static const struct type types[] = {
    {"", "", "", "", 0, "", 0},
    {"pdf", "PDF", "page", "%PDF", 4, ",pdf,", 0},
    {"epsf", "PS", "page", "%!PS-Adobe-3.0 EPSF", 19, ",eps,", 0},
    {"ps", "PS", "page", "%!", 2, ",ps,prn,", 0},
    {"tiff", "TIFF", "ct", "II*\0", 4, ",tif,tiff,", 0},
    {"tiff", "TIFF", "ct", "MM\0*", 4, "", 0},
    {"jpeg", "JPEG", "ct", "\xff\xd8\xff", 3, ",jpg,jpeg,", 0},
    {"z", "Z", "", "\x1f\x9d", 2, ",z,", 0},
    {"z", "Z", "", "PK\3\4", 4, ",zip,", 0},
    {"job_directory", "", "", "", 0, ",job,", 1},
    {"page_directory", "", "", "", 0, ",p,", 1},
    {"layout_directory", "", "", "", 0, ",l,", 1},
};
#define TYPES ((int) (sizeof(types) / sizeof(types[0])))

static int byData(const char *path)
{
    char head[32];
    size_t n = 0;
    FILE *f = fopen(path, "rb");
    if (f != NULL)
    {
        n = fread(head, 1, sizeof(head), f);
        fclose(f);
    }
    for (int i = 1; i < TYPES; i++)
    {
        if (types[i].magicLength > 0 && n >= (size_t) types[i].magicLength && memcmp(head, types[i].magic, types[i].magicLength) == 0)
            return i;
    }
    return 0;
}

static int byName(const char *path, int directory)
{
    const char *base = strrchr(path, '/');
    const char *dot = strrchr(base != NULL ? base : path, '.');
    char ext[64];
    if (dot == NULL || strlen(dot) > sizeof(ext) - 3)
        return 0;
    snprintf(ext, sizeof(ext), ",%s,", dot + 1);
    for (int i = 1; i < TYPES; i++)
    {
        if (types[i].directory == directory && strcasestr(types[i].extensions, ext) != NULL)
            return i;
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_ftyper_JavaFtyper_1t_createFtyper(JNIEnv *env, jobject self, jstring fullPath, jint testOrder)
{
    const char *path = (*env)->GetStringUTFChars(env, fullPath, NULL);
    int data = testOrder != 1 && testOrder != 2, ext = testOrder == 1 || testOrder >= 4;
    struct stat st;
    int t;
    if (stat(path, &st) == 0 && S_ISDIR(st.st_mode))
        t = byName(path, 1);
    else
    {
        t = (testOrder == 5) ? byName(path, 0) : 0;
        if (t == 0 && data)
            t = byData(path);
        if (t == 0 && ext)
            t = byName(path, 0);
    }
    (*env)->ReleaseStringUTFChars(env, fullPath, path);
    return t;
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_ftyper_JavaFtyper_1t_closeFtyper(JNIEnv *env, jobject self, jint ptrFtyper)
{
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_ftyper_JavaFtyper_1t_getStatus(JNIEnv *env, jobject self, jint ptrFtyper)
{
    return ptrFtyper == 0 ? 1 : 0;
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_ftyper_JavaFtyper_1t_getSpecificType(JNIEnv *env, jobject self, jint ptrFtyper)
{
    return (*env)->NewStringUTF(env, types[ptrFtyper].specific);
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_ftyper_JavaFtyper_1t_getGenericType(JNIEnv *env, jobject self, jint ptrFtyper)
{
    return (*env)->NewStringUTF(env, types[ptrFtyper].generic);
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_ftyper_JavaFtyper_1t_getEltezoEquiv(JNIEnv *env, jobject self, jint ptrFtyper)
{
    return (*env)->NewStringUTF(env, types[ptrFtyper].eltezo);
}

static jboolean holds(JNIEnv *env, jstring fullPath, const char *marker)
{
    const char *path = (*env)->GetStringUTFChars(env, fullPath, NULL);
    char file[4096];
    snprintf(file, sizeof(file), "%s/%s", path, marker);
    (*env)->ReleaseStringUTFChars(env, fullPath, path);
    return access(file, F_OK) == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_ftyper_JavaFtyper_1t_isAnImpositionDir(JNIEnv *env, jclass cls, jstring fullPath)
{
    return holds(env, fullPath, ".imposition_file");
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_ftyper_JavaFtyper_1t_isAPackagingDir(JNIEnv *env, jclass cls, jstring fullPath)
{
    return holds(env, fullPath, ".packaging_file");
}
