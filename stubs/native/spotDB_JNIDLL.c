/*
 * Stand-in for the spot colour database library spotDB_JNIDLL behind SpotDataBaseJNI
 * (com.obnetia.brisque.common.jni.spotdbJNI): each native method hands its arguments to the
 * static method of the same name and signature of standin.spotdb.SpotDb (stubs/src/main/java),
 * which keeps the libraries in files.
 */
#include <jni.h>
#include "com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI.h"

static jclass target(JNIEnv *env)
{
    static jclass cls = NULL;
    if (cls == NULL)
        cls = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "standin/spotdb/SpotDb"));
    return cls;
}

static jmethodID method(JNIEnv *env, const char *name, const char *sig)
{
    return (*env)->GetStaticMethodID(env, target(env), name, sig);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeCreateIntegratedSpotDB(JNIEnv *env, jobject self, jboolean a0)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "nativeCreateIntegratedSpotDB", "(Z)I"), a0);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeGetStatus(JNIEnv *env, jobject self, jint a0)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "nativeGetStatus", "(I)I"), a0);
}

JNIEXPORT jint JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeGetSpotCount(JNIEnv *env, jobject self, jstring a0, jint a1)
{
    return (*env)->CallStaticIntMethod(env, target(env), method(env, "nativeGetSpotCount", "(Ljava/lang/String;I)I"), a0, a1);
}

JNIEXPORT jstring JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeGetLibraryType(JNIEnv *env, jobject self, jstring a0, jint a1)
{
    return (jstring) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeGetLibraryType", "(Ljava/lang/String;I)Ljava/lang/String;"), a0, a1);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeGetSpotsList(JNIEnv *env, jobject self, jstring a0, jint a1)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeGetSpotsList", "(Ljava/lang/String;I)[Ljava/lang/String;"), a0, a1);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeActiveLibrariesList(JNIEnv *env, jobject self, jint a0)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeActiveLibrariesList", "(I)[Ljava/lang/String;"), a0);
}

JNIEXPORT jobject JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeActiveLibraryInfo(JNIEnv *env, jobject self, jstring a0, jint a1)
{
    return (jobject) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeActiveLibraryInfo", "(Ljava/lang/String;I)Lcom/obnetia/brisque/common/jni/spotdbJNI/SpotLibraryInfo;"), a0, a1);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeActiveLibsInfo(JNIEnv *env, jobject self, jint a0)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeActiveLibsInfo", "(I)[Lcom/obnetia/brisque/common/jni/spotdbJNI/SpotLibraryInfo;"), a0);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeGetLibrariesSpots__Ljava_lang_String_2Ljava_lang_String_2I(JNIEnv *env, jobject self, jstring a0, jstring a1, jint a2)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeGetLibrariesSpots", "(Ljava/lang/String;Ljava/lang/String;I)[Lcom/obnetia/brisque/javaFE/resources/spotdb_dlg/spotdb_spots/AbstractBaseSpot;"), a0, a1, a2);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeGetLibrariesSpots__Ljava_lang_String_2I(JNIEnv *env, jobject self, jstring a0, jint a1)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeGetLibrariesSpots", "(Ljava/lang/String;I)[Lcom/obnetia/brisque/javaFE/resources/spotdb_dlg/spotdb_spots/AbstractBaseSpot;"), a0, a1);
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeInstallLibsInfo(JNIEnv *env, jobject self, jint a0)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeInstallLibsInfo", "(I)[Lcom/obnetia/brisque/common/jni/spotdbJNI/SpotLibraryInfo;"), a0);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeDeleteLibrary(JNIEnv *env, jobject self, jstring a0, jstring a1, jint a2)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "nativeDeleteLibrary", "(Ljava/lang/String;Ljava/lang/String;I)V"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeDeleteIccSpots(JNIEnv *env, jobject self, jstring a0, jobjectArray a1, jint a2)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "nativeDeleteIccSpots", "(Ljava/lang/String;[Ljava/lang/String;I)V"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeDeleteRecipeSpots(JNIEnv *env, jobject self, jstring a0, jobjectArray a1, jint a2)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "nativeDeleteRecipeSpots", "(Ljava/lang/String;[Ljava/lang/String;I)V"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeDeleteDonorSpots(JNIEnv *env, jobject self, jstring a0, jobjectArray a1, jint a2)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "nativeDeleteDonorSpots", "(Ljava/lang/String;[Ljava/lang/String;I)V"), a0, a1, a2);
}

JNIEXPORT jboolean JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeSaveIccSpot(JNIEnv *env, jobject self, jstring a0, jstring a1, jstring a2, jboolean a3, jint a4, jfloatArray a5, jfloatArray a6, jfloatArray a7, jint a8, jboolean a9, jint a10)
{
    return (*env)->CallStaticBooleanMethod(env, target(env), method(env, "nativeSaveIccSpot", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZI[F[F[FIZI)Z"), a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeDeleteDcps(JNIEnv *env, jobject self, jstring a0, jstring a1, jint a2)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "nativeDeleteDcps", "(Ljava/lang/String;Ljava/lang/String;I)V"), a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeSaveDcp(JNIEnv *env, jobject self, jstring a0, jstring a1, jstring a2, jfloatArray a3, jint a4)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "nativeSaveDcp", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;[FI)V"), a0, a1, a2, a3, a4);
}

JNIEXPORT jobject JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeSaveLibraryAs(JNIEnv *env, jobject self, jstring a0, jstring a1, jstring a2, jboolean a3, jint a4)
{
    return (jobject) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeSaveLibraryAs", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZI)Lcom/obnetia/brisque/common/jni/spotdbJNI/SpotLibraryInfo;"), a0, a1, a2, a3, a4);
}

JNIEXPORT void JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeClean(JNIEnv *env, jclass cls)
{
    (*env)->CallStaticVoidMethod(env, target(env), method(env, "nativeClean", "()V"));
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeSpotdbServerInfo(JNIEnv *env, jclass cls)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeSpotdbServerInfo", "()[Ljava/lang/String;"));
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeGetRecipeDonorsList(JNIEnv *env, jclass cls)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeGetRecipeDonorsList", "()[Ljava/lang/String;"));
}

JNIEXPORT jobjectArray JNICALL Java_com_obnetia_brisque_common_jni_spotdbJNI_SpotDataBaseJNI_nativeGetDonorsList(JNIEnv *env, jclass cls)
{
    return (jobjectArray) (*env)->CallStaticObjectMethod(env, target(env), method(env, "nativeGetDonorsList", "()[Ljava/lang/String;"));
}
