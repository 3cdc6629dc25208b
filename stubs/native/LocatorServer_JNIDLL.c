/*
 * Stand-in for the service locator library LocatorServer_JNIDLL behind LocatorServer
 * (com.obnetia.brisque.server.reportingserver.locator). The real library advertises the reporting
 * server to the network's DFE clients; here the configuration options are kept and the service
 * that would be advertised is printed with its attributes.
 */
#include <jni.h>
#include <stdio.h>
#include "com_obnetia_brisque_server_reportingserver_locator_LocatorServer.h"

static void printString(JNIEnv *env, const char *label, jstring value)
{
    const char *chars = (value == NULL) ? NULL : (*env)->GetStringUTFChars(env, value, NULL);
    printf("%s%s", label, chars == NULL ? "" : chars);
    if (chars != NULL)
        (*env)->ReleaseStringUTFChars(env, value, chars);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_server_reportingserver_locator_LocatorServer_init(JNIEnv *env, jobject self, jstring configurationFileName)
{
    printString(env, "LocatorServer: configuration ", configurationFileName);
    printf("\n");
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_server_reportingserver_locator_LocatorServer_setCoreConfigOption(JNIEnv *env, jobject self, jstring option, jstring value)
{
    printString(env, "LocatorServer: option ", option);
    printString(env, " = ", value);
    printf("\n");
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_server_reportingserver_locator_LocatorServer_startAdvertisingService(JNIEnv *env, jobject self, jobject service)
{
    jclass cls = (*env)->GetObjectClass(env, service);
    jmethodID getName = (*env)->GetMethodID(env, cls, "getName", "()Ljava/lang/String;");
    jmethodID getUrl = (*env)->GetMethodID(env, cls, "getUrl", "()Ljava/lang/String;");
    jmethodID getNames = (*env)->GetMethodID(env, cls, "getAttributeNames", "()[Ljava/lang/String;");
    jmethodID getValue = (*env)->GetMethodID(env, cls, "getValue", "(Ljava/lang/String;)Ljava/lang/String;");
    jobjectArray names = (jobjectArray)(*env)->CallObjectMethod(env, service, getNames);
    jsize i, count = (names == NULL) ? 0 : (*env)->GetArrayLength(env, names);

    printString(env, "LocatorServer: advertising ", (jstring)(*env)->CallObjectMethod(env, service, getName));
    printString(env, " at ", (jstring)(*env)->CallObjectMethod(env, service, getUrl));
    printf("\n");
    for (i = 0; i < count; i++)
    {
        jstring name = (jstring)(*env)->GetObjectArrayElement(env, names, i);
        printString(env, "  ", name);
        printString(env, " = ", (jstring)(*env)->CallObjectMethod(env, service, getValue, name));
        printf("\n");
    }
    fflush(stdout);
}
