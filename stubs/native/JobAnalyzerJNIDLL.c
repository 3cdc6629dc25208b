/*
 * Stand-in for the job analyzer library JobAnalyzerJNIDLL behind JobAnalyzerJNI
 * (com.obnetia.brisque.common.jni.jobAnalyzerJNI), the engine that reads the product's job,
 * layout and page files. The engine isn't here: the library loads (the high resolution server
 * creates an analyzer when it starts) and finds no known job file type (-1) for any file.
 */
#include <jni.h>
#include "com_obnetia_brisque_common_jni_jobAnalyzerJNI_JobAnalyzerJNI.h"

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_jobAnalyzerJNI_JobAnalyzerJNI_findFileType(JNIEnv *env, jobject self, jstring fileName)
{
    return -1;
}
