/*
 * Stand-in for the message handler library MHServer_JNIDLL behind MHServer
 * (com.obnetia.brisque.server.mhandler): reads a message of a message catalog (set catalogId,
 * message messageId) through the C library's catopen/catgets. A message that can't be read is
 * answered with an MH_EXCEPTION text, as the server expects.
 */
#include <jni.h>
#include <nl_types.h>
#include <stdio.h>
#include "com_obnetia_brisque_server_mhandler_MHServer.h"

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_server_mhandler_MHServer_getMessageFromCatalog(JNIEnv *env, jobject self, jstring catalogsPath, jint catalogId, jint messageId)
{
    const char *path = (*env)->GetStringUTFChars(env, catalogsPath, NULL);
    char result[2048];
    nl_catd catd = catopen(path, NL_CAT_LOCALE);

    if (catd == (nl_catd)-1)
        snprintf(result, sizeof(result), "MH_EXCEPTION: can't open catalog %s", path);
    else
    {
        const char *msg = catgets(catd, catalogId, messageId, NULL);
        if (msg == NULL)
            snprintf(result, sizeof(result), "MH_EXCEPTION: no message %d of set %d in %s", (int)messageId, (int)catalogId, path);
        else
            snprintf(result, sizeof(result), "%s", msg);
        catclose(catd);
    }
    (*env)->ReleaseStringUTFChars(env, catalogsPath, path);
    return (*env)->NewStringUTF(env, result);
}
