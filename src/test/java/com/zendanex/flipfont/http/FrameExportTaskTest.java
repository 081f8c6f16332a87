/*
 * Runs FrameExportTask on a small DrawView and watches the ExportListener callbacks this class
 * implements. A writable path must get a GIF file and onComplete. A path in a missing folder must
 * get onCancel instead.
 */
package com.zendanex.flipfont.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Looper;

import com.zendanex.flipfont.engine.view.DrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FrameExportTaskTest implements ExportListener {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the callbacks. JUnit makes a new instance per test, so each test starts with
     * both null.
     */
    private String completed;
    private String cancelled;

    /** Exports 200 ms of an 8x8 drawing at 10 frames a second and waits for the listener's answer. */
    private void export(String path) throws Exception {
        DrawView view = new DrawView(app, null);
        view.layout(0, 0, 8, 8);
        FrameExportTask.start(app, path, this, view, 200, 10).execute();
        // AsyncTask runs its tasks one after another: this one ends after the export.
        FutureTask<Void> after = new FutureTask<Void>(new Runnable() {
            @Override
            public void run() {
            }
        }, null);
        // An empty task queued behind the export on the same serial executor. Once it has run, up
        // to 30 s later, the export's background work is done.
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get(30, TimeUnit.SECONDS);
        // The listener answers through the main looper, so it is idled before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exportWritesTheGifAndReportsItsPath() throws Exception {
        String path = new File(app.getCacheDir(), "art.gif").getPath();
        export(path);

        assertEquals(path, completed);
        byte[] head = new byte[6];
        try (FileInputStream in = new FileInputStream(path)) {
            assertEquals(6, in.read(head));
        }
        assertEquals("GIF89a", new String(head, "US-ASCII"));
    }

    @Test
    public void unwritablePathIsNotReportedAsComplete() throws Exception {
        // The folder is never created, so writing the file must fail.
        String path = new File(app.getCacheDir(), "no-such-folder/art.gif").getPath();
        export(path);

        assertNull(completed);
        assertEquals(path, cancelled);
    }

    @Override
    public void onComplete(String path) {
        completed = path;
    }

    @Override
    public void onCancel(String path) {
        cancelled = path;
    }

    @Override
    public void onProgress(int currentCount, int totalCount) {
    }
}
