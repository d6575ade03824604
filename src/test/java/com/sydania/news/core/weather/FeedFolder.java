/*
 * A JUnit rule that gives each test a fresh temporary folder and runs FeedServer over it for the
 * length of the test. Tests write feed bodies into the folder with serve.
 */
package com.sydania.news.core.weather;

import com.sydania.news.core.stubs.FeedServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.rules.TemporaryFolder;

/**
 * A test's folder of feeds, served by FeedServer while the test runs.
 */
public class FeedFolder extends TemporaryFolder {
    private FeedServer server;

    @Override
    protected void before() throws Throwable {
        // The folder must exist before the server starts on its root, so super.before runs first.
        super.before();
        server = FeedServer.start(getRoot().toPath());
    }

    @Override
    protected void after() {
        // The server stops before super.after deletes the folder it serves from.
        server.stop();
        super.after();
    }

    /** Writes the file that answers a request for this path and query. */
    public void serve(String name, String body) throws IOException {
        Path file = getRoot().toPath().resolve(name);
        // Names that contain slashes need their parent folders created before the file can be
        // written.
        Files.createDirectories(file.getParent());
        Files.writeString(file, body);
    }
}
