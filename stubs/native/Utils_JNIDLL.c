/*
 * Stand-in for the job ticket template library Utils_JNIDLL behind BJTUtils
 * (com.obnetia.brisque.common.jni.bjobticket): each native method hands the handles of the
 * BJobTicket arguments (their jtPtr) and its other arguments to the static method of the same
 * name of standin.bjt.JobTicketUtils (stubs/src/main/java).
 */
#include <jni.h>
#include "com_obnetia_brisque_common_jni_bjobticket_BJTUtils.h"

static jclass target(JNIEnv *env)
{
    static jclass cls = NULL;
    if (cls == NULL)
        cls = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "standin/bjt/JobTicketUtils"));
    return cls;
}

static jmethodID method(JNIEnv *env, const char *name, const char *sig)
{
    return (*env)->GetStaticMethodID(env, target(env), name, sig);
}

/* the handle of a BJobTicket: its private field jtPtr */
static jint handle(JNIEnv *env, jobject jobTicket)
{
    jclass cls = (*env)->GetObjectClass(env, jobTicket);
    return (*env)->GetIntField(env, jobTicket, (*env)->GetFieldID(env, cls, "jtPtr", "I"));
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_BJTUtils_createJobTicketTemplate(JNIEnv *env, jclass self, jobject a0)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "createJobTicketTemplate", "(I)V"), handle(env, a0));
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_BJTUtils_addStep(JNIEnv *env, jclass self, jobject a0, jobjectArray a1, jobjectArray a2, jint a3)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "addStep", "(I[Ljava/lang/String;[[BI)I"), handle(env, a0), a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_BJTUtils_removeStep(JNIEnv *env, jclass self, jobject a0, jint a1)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "removeStep", "(II)V"), handle(env, a0), a1);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_BJTUtils_updateParameters(JNIEnv *env, jclass self, jobject a0)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "updateParameters", "(I)V"), handle(env, a0));
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_BJTUtils_computeAddList(JNIEnv *env, jclass self, jobject a0, jobjectArray a1, jint a2)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "computeAddList", "(I[Ljava/lang/String;I)[Ljava/lang/String;"), handle(env, a0), a1, a2);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_BJTUtils_computeRemoveList(JNIEnv *env, jclass self, jobject a0, jint a1)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "computeRemoveList", "(II)[Ljava/lang/String;"), handle(env, a0), a1);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_BJTUtils_getStepInfo(JNIEnv *env, jclass self, jobject a0, jstring a1, jint a2)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "getStepInfo", "(ILjava/lang/String;I)[Lcom/obnetia/brisque/common/jni/bjobticket/StepInfo;"), handle(env, a0), a1, a2);
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_BJTUtils_createJobTicket(JNIEnv *env, jclass self, jobject a0, jobject a1, jobjectArray a2)
{
    return (jstring) (*env)->CallStaticObjectMethod(env, target(env), method(env, "createJobTicket", "(II[Ljava/lang/String;)Ljava/lang/String;"), handle(env, a0), handle(env, a1), a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_BJTUtils_setInputFiles(JNIEnv *env, jclass self, jobject a0, jobjectArray a1)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setInputFiles", "(I[Ljava/lang/String;)V"), handle(env, a0), a1);
}

