package com.quarivik.arkactivation;

import com.quarivik.backend.ArkBackend;

import java.io.IOException;

import org.junit.rules.ExternalResource;

/** Runs the backend stand-in on a free port of 127.0.0.1 for each test and points the app at it. */
public final class BackendRule extends ExternalResource {
    public ArkBackend backend;

    @Override
    protected void before() throws IOException {
        backend = new ArkBackend(0, ArkBackend.SEED);
        BackendConfig.BASE_URL = backend.url();
    }

    @Override
    protected void after() {
        backend.stop();
    }
}
