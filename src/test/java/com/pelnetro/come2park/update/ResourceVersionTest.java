package com.pelnetro.come2park.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.config.StoragePaths;
import com.pelnetro.come2park.navigation.FileUtils;
import com.pelnetro.come2park.navigation.ResourceInitThread;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The storage folders carry version files; a folder is reset when its version integer changes. */
public class ResourceVersionTest extends AppTestBase {

    @Test
    public void foldersAreVersionedAtStart() throws Exception {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ResourceInitThread) {
                thread.join();
            }
        }
        // The application's own start has created the folders and their version files.
        for (String dir : new String[] {StoragePaths.appDir, StoragePaths.downloadDir, StoragePaths.imageDir}) {
            assertTrue(dir, new File(dir).isDirectory());
            assertEquals("1", read(dir + ".ver"));
        }

        // Fresh install: nothing on the storage yet.
        FileUtils.delete(StoragePaths.appDir, false);
        runInit();
        assertEquals("1", read(StoragePaths.appDir + ".ver"));
        assertEquals("1", read(StoragePaths.imageDir + ".ver"));

        // Same version: the folders keep what they hold.
        File photo = new File(StoragePaths.imageDir, "spot.jpg");
        File apk = new File(StoragePaths.downloadDir, "old.apk");
        Files.write(photo.toPath(), new byte[] {1});
        Files.write(apk.toPath(), new byte[] {1});
        runInit();
        assertTrue(photo.exists());
        assertTrue(apk.exists());

        // Changed version of one folder (or an unreadable version file): that folder alone is emptied.
        Files.write(new File(StoragePaths.imageDir + ".ver").toPath(), "2".getBytes(StandardCharsets.UTF_8));
        runInit();
        assertFalse(photo.exists());
        assertTrue(apk.exists());
        assertEquals("1", read(StoragePaths.imageDir + ".ver"));
        Files.write(new File(StoragePaths.downloadDir + ".ver").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        runInit();
        assertFalse(apk.exists());
        assertEquals("1", read(StoragePaths.downloadDir + ".ver"));
    }

    private static void runInit() throws InterruptedException {
        Thread thread = new ResourceInitThread(RuntimeEnvironment.getApplication());
        thread.start();
        thread.join();
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
