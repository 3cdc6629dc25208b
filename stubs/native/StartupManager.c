/*
 * Stand-in for the StartupManager library behind com.obnetia.spire.spireutils.utils.StartupManager
 * (a Windows library that starts and watches processes, raises windows and keeps one instance of a
 * program). Here processes are started with /bin/sh and watched by their pid; one instance of a
 * name is one holder of the lock file <tmp>/<name>.lock; a saved port is written to
 * <tmp>/<name>.port; windows are not raised (the calls answer false).
 */
#include <jni.h>
#include <fcntl.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/file.h>
#include <unistd.h>
#include "com_obnetia_spire_spireutils_utils_StartupManager.h"

/* <tmp>/<name><suffix>, the name's characters other than letters, digits, '.' and '_' as '_' */
static void tmpPath(JNIEnv *env, jstring name, const char *suffix, char *path, size_t size)
{
    const char *tmp = getenv("TMPDIR");
    const char *chars = (name == NULL) ? NULL : (*env)->GetStringUTFChars(env, name, NULL);
    const char *s = (chars == NULL) ? "null" : chars;
    size_t n = (size_t) snprintf(path, size, "%s/", tmp ? tmp : "/tmp");
    for (; *s && n + strlen(suffix) + 1 < size; s++)
        path[n++] = ((*s >= 'a' && *s <= 'z') || (*s >= 'A' && *s <= 'Z') || (*s >= '0' && *s <= '9') || *s == '.' || *s == '_') ? *s : '_';
    path[n] = 0;
    strncat(path, suffix, size - n - 1);
    if (chars != NULL)
        (*env)->ReleaseStringUTFChars(env, name, chars);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_spire_spireutils_utils_StartupManager_BringToFront(JNIEnv *env, jclass cls, jint pid)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_spire_spireutils_utils_StartupManager_BringToFrontByWindowHandle(JNIEnv *env, jclass cls, jobject frame)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_spire_spireutils_utils_StartupManager_BringToFrontByTitle(JNIEnv *env, jclass cls, jstring title)
{
    return JNI_FALSE;
}

/* true when another process holds the name's lock; else this process takes it for its life */
JNIEXPORT jboolean JNICALL Java_com_obnetia_spire_spireutils_utils_StartupManager_IsInstancePresent(JNIEnv *env, jclass cls, jstring name)
{
    char path[1024];
    tmpPath(env, name, ".lock", path, sizeof(path));
    int fd = open(path, O_RDWR | O_CREAT, 0600);
    if (fd < 0)
        return JNI_FALSE;
    if (flock(fd, LOCK_EX | LOCK_NB) != 0)
    {
        close(fd);
        return JNI_TRUE;
    }
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_spire_spireutils_utils_StartupManager_SavePortNumber(JNIEnv *env, jclass cls, jstring name, jint port)
{
    char path[1024];
    tmpPath(env, name, ".port", path, sizeof(path));
    FILE *f = fopen(path, "w");
    if (f == NULL)
        return JNI_FALSE;
    fprintf(f, "%d\n", (int) port);
    return fclose(f) == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_obnetia_spire_spireutils_utils_StartupManager_StartProcess(JNIEnv *env, jclass cls, jstring cmdline, jstring procName)
{
    if (cmdline == NULL)
        return -1;
    const char *cmd = (*env)->GetStringUTFChars(env, cmdline, NULL);
    pid_t pid = fork();
    if (pid == 0)
    {
        setsid();
        execl("/bin/sh", "sh", "-c", cmd, (char *) NULL);
        _exit(127);
    }
    (*env)->ReleaseStringUTFChars(env, cmdline, cmd);
    return pid < 0 ? -1 : (jint) pid;
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_spire_spireutils_utils_StartupManager_CloseApplication(JNIEnv *env, jclass cls, jint pid)
{
    return kill((pid_t) pid, SIGTERM) == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_spire_spireutils_utils_StartupManager_IsProcessExists(JNIEnv *env, jclass cls, jint pid)
{
    return pid > 0 && kill((pid_t) pid, 0) == 0 ? JNI_TRUE : JNI_FALSE;
}
