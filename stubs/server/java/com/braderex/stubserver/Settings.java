package com.braderex.stubserver;

import java.io.File;

/**
 * Stand-in server settings, each read from a Java system property, else an environment variable,
 * else the default here. The native-lib stand-in (stubs/native-lib) reads the same key setting and
 * takes its default from DEFAULT_KEY below (build.sh reads this file), so KeyTool and the server
 * share one key.
 */
public final class Settings {

    /** Key of KeyTool (native side): replies are DES-encrypted with it, KeyTool.encodeParams uses it. */
    public static final String KEY_PROPERTY = "yunapp.key";
    public static final String KEY_ENV = "YUNAPP_KEY";
    public static final String DEFAULT_KEY = "StandInKey16Byte";

    /** The server address the app's common.network.ApiConfig reads; start() sets it to this server's. */
    public static final String BASE_URL_PROPERTY = "yunapp.server";

    /** Port to listen on (0 = any free port). */
    public static final String PORT_PROPERTY = "yunapp.server.port";

    /** Folder of the data file records.json (default: stubs/server/data of the project). */
    public static final String DATA_PROPERTY = "yunapp.server.data";

    /** The key the app's common.util.EncryptUtils encrypts the enc_data parameter with. */
    public static final String REQUEST_KEY = "YOUR_16_BYTE_KEY";

    private Settings() {
    }

    public static String key() {
        return read(KEY_PROPERTY, KEY_ENV, DEFAULT_KEY);
    }

    public static int port() {
        return Integer.parseInt(read(PORT_PROPERTY, "YUNAPP_SERVER_PORT", "0"));
    }

    public static File dataDir() {
        String set = read(DATA_PROPERTY, "YUNAPP_SERVER_DATA", null);
        if (set != null) {
            return new File(set);
        }
        File dir = new File("stubs/server/data").getAbsoluteFile();
        try {
            File up = new File(Settings.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            while (!new File(dir, "records.json").isFile() && up != null) {
                dir = new File(up, "stubs/server/data");
                up = up.getParentFile();
            }
        } catch (Exception ignored) {
        }
        return dir;
    }

    static String read(String property, String env, String fallback) {
        String v = System.getProperty(property);
        if (v == null || v.isEmpty()) {
            v = System.getenv(env);
        }
        return v == null || v.isEmpty() ? fallback : v;
    }
}
