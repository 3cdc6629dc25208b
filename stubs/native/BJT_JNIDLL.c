/*
 * Stand-in for the job ticket library BJT_JNIDLL behind JavaBJobTicket and JavaJTAttrHandler
 * (com.obnetia.brisque.common.jni.bjobticket): each native method hands its arguments to the
 * static method of the same name and signature of standin.bjt.JobTickets (stubs/src/main/java),
 * which keeps every open job ticket as an XML tree.
 */
#include <jni.h>
#include "com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket.h"
#include "com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler.h"

static jclass target(JNIEnv *env)
{
    static jclass cls = NULL;
    if (cls == NULL)
        cls = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "standin/bjt/JobTickets"));
    return cls;
}

static jmethodID method(JNIEnv *env, const char *name, const char *sig)
{
    return (*env)->GetStaticMethodID(env, target(env), name, sig);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_openJT(JNIEnv *env, jobject self)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "openJT", "()I"));
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_closeJT(JNIEnv *env, jobject self, jint a0)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "closeJT", "(I)V"), a0);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_parse__Ljava_lang_String_2I(JNIEnv *env, jobject self, jstring a0, jint a1)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "parse", "(Ljava/lang/String;I)Z"), a0, a1);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_parse___3BII(JNIEnv *env, jobject self, jbyteArray a0, jint a1, jint a2)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "parse", "([BII)Z"), a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_status(JNIEnv *env, jobject self, jint a0)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "status", "(I)I"), a0);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_addStep(JNIEnv *env, jobject self, jstring a0, jint a1, jint a2)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "addStep", "(Ljava/lang/String;II)Z"), a0, a1, a2);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_setToStep(JNIEnv *env, jobject self, jstring a0, jint a1, jint a2)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "setToStep", "(Ljava/lang/String;II)Z"), a0, a1, a2);
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_getCurrentStepName(JNIEnv *env, jobject self, jint a0)
{
    return (jstring) (*env)->CallStaticObjectMethod(env, target(env), method(env, "getCurrentStepName", "(I)Ljava/lang/String;"), a0);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_getCurrentStepInstance(JNIEnv *env, jobject self, jint a0)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "getCurrentStepInstance", "(I)I"), a0);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_deleteStep(JNIEnv *env, jobject self, jstring a0, jint a1, jint a2)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "deleteStep", "(Ljava/lang/String;II)V"), a0, a1, a2);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_doesStepExist(JNIEnv *env, jobject self, jstring a0, jint a1, jint a2)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "doesStepExist", "(Ljava/lang/String;II)Z"), a0, a1, a2);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_getNamesOfSteps(JNIEnv *env, jobject self, jint a0)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "getNamesOfSteps", "(I)[Lcom/obnetia/brisque/common/jni/bjobticket/StepInfo;"), a0);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_changeStepInstance(JNIEnv *env, jobject self, jstring a0, jint a1, jint a2, jint a3)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "changeStepInstance", "(Ljava/lang/String;III)Z"), a0, a1, a2, a3);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_setToRoot(JNIEnv *env, jobject self, jint a0)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "setToRoot", "(I)Z"), a0);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_setNextStepName(JNIEnv *env, jobject self, jstring a0, jstring a1, jint a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setNextStepName", "(Ljava/lang/String;Ljava/lang/String;II)V"), a0, a1, a2, a3);
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_getNextStepName(JNIEnv *env, jobject self, jstring a0, jint a1, jint a2)
{
    return (jstring) (*env)->CallStaticObjectMethod(env, target(env), method(env, "getNextStepName", "(Ljava/lang/String;II)Ljava/lang/String;"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_setNextStepInstance(JNIEnv *env, jobject self, jint a0, jstring a1, jint a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setNextStepInstance", "(ILjava/lang/String;II)V"), a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_getNextStepInstance(JNIEnv *env, jobject self, jstring a0, jint a1, jint a2)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "getNextStepInstance", "(Ljava/lang/String;II)I"), a0, a1, a2);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_getStepParams(JNIEnv *env, jobject self, jstring a0, jint a1, jint a2)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "getStepParams", "(Ljava/lang/String;II)[Ljava/lang/String;"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_setStepParams(JNIEnv *env, jobject self, jobjectArray a0, jstring a1, jint a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setStepParams", "([Ljava/lang/String;Ljava/lang/String;II)V"), a0, a1, a2, a3);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_setToParentNode(JNIEnv *env, jobject self, jint a0)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "setToParentNode", "(I)Z"), a0);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_addChild(JNIEnv *env, jobject self, jstring a0, jstring a1, jint a2)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "addChild", "(Ljava/lang/String;Ljava/lang/String;I)Z"), a0, a1, a2);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_setToChild(JNIEnv *env, jobject self, jstring a0, jstring a1, jboolean a2, jint a3)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "setToChild", "(Ljava/lang/String;Ljava/lang/String;ZI)Z"), a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_deleteChild(JNIEnv *env, jobject self, jstring a0, jstring a1, jint a2)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "deleteChild", "(Ljava/lang/String;Ljava/lang/String;I)V"), a0, a1, a2);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_doesChildExist(JNIEnv *env, jobject self, jstring a0, jstring a1, jint a2)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "doesChildExist", "(Ljava/lang/String;Ljava/lang/String;I)Z"), a0, a1, a2);
}

JNIEXPORT jobject JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_queryCurrentNode(JNIEnv *env, jobject self, jint a0)
{
    return (jobject) (*env)->CallStaticObjectMethod(env, target(env), method(env, "queryCurrentNode", "(I)Lcom/obnetia/brisque/common/jni/bjobticket/QueryNodeAnswer;"), a0);
}

JNIEXPORT jobject JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_queryChildByIndex(JNIEnv *env, jobject self, jint a0, jint a1)
{
    return (jobject) (*env)->CallStaticObjectMethod(env, target(env), method(env, "queryChildByIndex", "(II)Lcom/obnetia/brisque/common/jni/bjobticket/QueryNodeAnswer;"), a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_queryAttributeByIndex(JNIEnv *env, jobject self, jint a0, jint a1)
{
    return (jobject) (*env)->CallStaticObjectMethod(env, target(env), method(env, "queryAttributeByIndex", "(II)Lcom/obnetia/brisque/common/jni/bjobticket/Attribute;"), a0, a1);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_save(JNIEnv *env, jobject self, jstring a0, jint a1)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "save", "(Ljava/lang/String;I)V"), a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaBJobTicket_saveToBuffer(JNIEnv *env, jobject self, jint a0)
{
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "saveToBuffer", "(I)[B"), a0);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_status(JNIEnv *env, jobject self, jint a0)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "status", "(I)I"), a0);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_deleteAttr(JNIEnv *env, jobject self, jstring a0, jint a1)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "deleteAttr", "(Ljava/lang/String;I)V"), a0, a1);
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getText(JNIEnv *env, jobject self, jstring a0, jboolean a1, jint a2)
{
    return (jstring) (*env)->CallStaticObjectMethod(env, target(env), method(env, "getText", "(Ljava/lang/String;ZI)Ljava/lang/String;"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setText(JNIEnv *env, jobject self, jstring a0, jstring a1, jboolean a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setText", "(Ljava/lang/String;Ljava/lang/String;ZI)V"), a0, a1, a2, a3);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getBoolean(JNIEnv *env, jobject self, jstring a0, jboolean a1, jint a2)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "getBoolean", "(Ljava/lang/String;ZI)Z"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setBoolean(JNIEnv *env, jobject self, jstring a0, jboolean a1, jboolean a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setBoolean", "(Ljava/lang/String;ZZI)V"), a0, a1, a2, a3);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getList(JNIEnv *env, jobject self, jstring a0, jboolean a1, jint a2)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "getList", "(Ljava/lang/String;ZI)[Ljava/lang/String;"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setList(JNIEnv *env, jobject self, jstring a0, jobjectArray a1, jboolean a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setList", "(Ljava/lang/String;[Ljava/lang/String;ZI)V"), a0, a1, a2, a3);
}

JNIEXPORT jdouble JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getValidFloat(JNIEnv *env, jobject self, jstring a0, jint a1, jboolean a2, jint a3)
{
    return (*env)->CallStaticDoubleMethod(env, target(env), method(env, "getValidFloat", "(Ljava/lang/String;IZI)D"), a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setValidFloat(JNIEnv *env, jobject self, jstring a0, jdouble a1, jint a2, jboolean a3, jint a4)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setValidFloat", "(Ljava/lang/String;DIZI)V"), a0, a1, a2, a3, a4);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getValidInt(JNIEnv *env, jobject self, jstring a0, jint a1, jboolean a2, jint a3)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "getValidInt", "(Ljava/lang/String;IZI)I"), a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setValidInt(JNIEnv *env, jobject self, jstring a0, jint a1, jint a2, jboolean a3, jint a4)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setValidInt", "(Ljava/lang/String;IIZI)V"), a0, a1, a2, a3, a4);
}

JNIEXPORT jdouble JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getValidMax(JNIEnv *env, jobject self, jstring a0, jint a1, jboolean a2, jint a3)
{
    return (*env)->CallStaticDoubleMethod(env, target(env), method(env, "getValidMax", "(Ljava/lang/String;IZI)D"), a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setValidMax(JNIEnv *env, jobject self, jstring a0, jdouble a1, jint a2, jboolean a3, jint a4)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setValidMax", "(Ljava/lang/String;DIZI)V"), a0, a1, a2, a3, a4);
}

JNIEXPORT jdouble JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getValidMin(JNIEnv *env, jobject self, jstring a0, jint a1, jboolean a2, jint a3)
{
    return (*env)->CallStaticDoubleMethod(env, target(env), method(env, "getValidMin", "(Ljava/lang/String;IZI)D"), a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setValidMin(JNIEnv *env, jobject self, jstring a0, jdouble a1, jint a2, jboolean a3, jint a4)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setValidMin", "(Ljava/lang/String;DIZI)V"), a0, a1, a2, a3, a4);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getValidSystemPrefrences(JNIEnv *env, jobject self, jstring a0, jboolean a1, jint a2)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "getValidSystemPrefrences", "(Ljava/lang/String;ZI)I"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setValidSystemPrefrences(JNIEnv *env, jobject self, jstring a0, jint a1, jboolean a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setValidSystemPrefrences", "(Ljava/lang/String;IZI)V"), a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getValidStatus(JNIEnv *env, jobject self, jstring a0, jboolean a1, jint a2)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "getValidStatus", "(Ljava/lang/String;ZI)I"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setValidStatus(JNIEnv *env, jobject self, jstring a0, jint a1, jboolean a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setValidStatus", "(Ljava/lang/String;IZI)V"), a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getValidPrecision(JNIEnv *env, jobject self, jstring a0, jboolean a1, jint a2)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "getValidPrecision", "(Ljava/lang/String;ZI)I"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setValidPrecision(JNIEnv *env, jobject self, jstring a0, jint a1, jboolean a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setValidPrecision", "(Ljava/lang/String;IZI)V"), a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getValidInputType(JNIEnv *env, jobject self, jstring a0, jboolean a1, jint a2)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "getValidInputType", "(Ljava/lang/String;ZI)I"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setValidInputType(JNIEnv *env, jobject self, jstring a0, jint a1, jboolean a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setValidInputType", "(Ljava/lang/String;IZI)V"), a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_getValidUnit(JNIEnv *env, jobject self, jstring a0, jboolean a1, jint a2)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "getValidUnit", "(Ljava/lang/String;ZI)I"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_bjobticket_JavaJTAttrHandler_setValidUnit(JNIEnv *env, jobject self, jstring a0, jint a1, jboolean a2, jint a3)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "setValidUnit", "(Ljava/lang/String;IZI)V"), a0, a1, a2, a3);
}

