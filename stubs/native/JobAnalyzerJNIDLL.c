/*
 * Stand-in for the job analyzer library JobAnalyzerJNIDLL behind JobAnalyzerJNI
 * (com.obnetia.brisque.common.jni.jobAnalyzerJNI), the engine that reads the product's job,
 * layout and page files. The engine isn't here: the library loads (the high resolution server
 * creates an analyzer when it starts), finds no known job file type (-1) for any file and
 * analyses nothing: an analyzer is made, but no job, layout, page or mark loads into it (so the
 * callers answer that it cannot be loaded), no reader spread job is made (null) and no page is
 * reverted or given assign paths (false).
 */
#include <jni.h>
#include "com_obnetia_brisque_common_jni_jobAnalyzerJNI_JobAnalyzerJNI.h"

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_jobAnalyzerJNI_JobAnalyzerJNI_findFileType(JNIEnv *env, jobject self, jstring fileName)
{
    return -1;
}

/* the handle of the one analyzer */
JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_jobAnalyzerJNI_JobAnalyzerJNI_createJobAnalyzer(JNIEnv *env, jobject self, jboolean markFileOpen)
{
    return 1;
}

/* not loaded (0 is a load) */
JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_jobAnalyzerJNI_JobAnalyzerJNI_loadJob(JNIEnv *env, jobject self, jint jobAnalyzer, jobjectArray jobNameAndType)
{
    return -1;
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_jobAnalyzerJNI_JobAnalyzerJNI_createReaderSpreadJob(JNIEnv *env, jclass cls, jstring pageName, jboolean imposition, jboolean multiSeparation)
{
    return NULL;
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_jobAnalyzerJNI_JobAnalyzerJNI_revertToUntrapped(JNIEnv *env, jclass cls, jstring fileName)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_jobAnalyzerJNI_JobAnalyzerJNI_addAssignPaths(JNIEnv *env, jclass cls, jstring fileName, jobjectArray paths)
{
    return JNI_FALSE;
}
