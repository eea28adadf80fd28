/*
 * Stand-in for the app's native library "native-lib" (loaded by com.braderex.yunapp.util.KeyTool).
 * It gives KeyTool its key: the Java system property "yunapp.key", else the environment variable
 * YUNAPP_KEY, else DEFAULT_KEY, which build.sh takes from the stand-in server's Settings.DEFAULT_KEY
 * so that the app and the server (stubs/server) share one key.
 */
#include <jni.h>
#include <stdlib.h>

#ifndef DEFAULT_KEY
#error "DEFAULT_KEY is set by build.sh"
#endif

JNIEXPORT jstring JNICALL
Java_com_braderex_yunapp_util_KeyTool_stringFromJNI1(JNIEnv *env, jobject thiz, jobject context) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system != NULL) {
        jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                  "(Ljava/lang/String;)Ljava/lang/String;");
        if (get != NULL) {
            jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get,
                                                                     (*env)->NewStringUTF(env, "yunapp.key"));
            if ((*env)->ExceptionCheck(env)) {
                (*env)->ExceptionClear(env);
            } else if (value != NULL && (*env)->GetStringLength(env, value) > 0) {
                return value;
            }
        }
    }
    const char *fromEnv = getenv("YUNAPP_KEY");
    return (*env)->NewStringUTF(env, fromEnv != NULL && *fromEnv ? fromEnv : DEFAULT_KEY);
}
