/*
 * Checks how the channel name is read from the installed package. FileUtil.getApkChannel looks
 * through the zip entries of the app's sourceDir for a META-INF entry starting with the prefix and
 * answers the rest of that entry's name. The test points sourceDir at small zips it builds, then
 * restores it.
 */
package com.melvavio.app.wallet.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.melvavio.app.wallet.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Writes a zip of empty entries with the given names. Only the names matter to the channel
     * lookup.
     */
    private String apk(String... entries) throws Exception {
        File file = folder.newFile();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
        for (String entry : entries) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.closeEntry();
        }
        zip.close();
        return file.getPath();
    }

    @Test
    public void channelIsTheMetaInfEntryNameAfterThePrefix() throws Exception {
        // the host's package has no channel entry
        assertEquals("wallet-eby", Navigator.getChannel());

        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        String installed = info.sourceDir;
        try {
            info.sourceDir = apk("assets/channel-other", "META-INF/MANIFEST.MF", "META-INF/channel-store1",
                    "META-INF/channel-store2");
            // assets/channel-other is passed over because it lies outside META-INF. Of the two
            // META-INF matches, the first in zip order, store1, is answered.
            assertEquals("store1", FileUtil.getApkChannel(app, "channel-"));
            info.sourceDir = apk("META-INF/channel-");
            // An entry named exactly the prefix gives the empty string.
            assertEquals("", FileUtil.getApkChannel(app, "channel-"));
        } finally {
            // Restored in finally, so a failed assertion does not leave the application pointing
            // at a temporary file.
            info.sourceDir = installed;
        }
    }
}
