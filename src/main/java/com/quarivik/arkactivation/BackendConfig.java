package com.quarivik.arkactivation;

/**
 * Where the app's backend lives. Every backend and media URL in the app is built from BASE_URL
 * (it must end with "/"); tests and the start point it at the stand-in on 127.0.0.1.
 */
public final class BackendConfig {
    public static String BASE_URL = "http://127.0.0.1:8080/";
}
