/*
 * Renders a DrawView animation into an animated GIF on a background thread and reports progress,
 * completion or cancellation to an ExportListener. Callers get a task from start, which asks any
 * previous task held in the static instance to stop and stores the context; they must then call
 * execute themselves. doInBackground runs exportFrames, which draws each frame and feeds it to a
 * GifEncoder that buffers in memory. It also writes each frame as a JPEG into the gif cache
 * directory, then writes the whole buffer to outputPath. AsyncTask then passes the returned path
 * to onPostExecute or onCancelled.
 */
package com.zendanex.flipfont.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zendanex.flipfont.engine.view.DrawView;
import com.zendanex.flipfont.gif.GifEncoder;
import com.zendanex.flipfont.util.StringUtils;
import com.zendanex.flipfont.util.StorageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 合成gif动画的异步任务类
 */
public final class FrameExportTask extends AsyncTask<Object, Object, Object> {

    /**
     * Most recently created task; start replaces it after cancelling it, so a new export asks the
     * running one to stop.
     */
    private static FrameExportTask        instance;

    /**
     * 导出监听器
     */
    private ExportListener                listener;

    /**
     * 渲染的draw view
     */
    private DrawView                      drawView;

    /**
     * 输出的路径
     */
    private String                        outputPath;

    /**
     * 要输出的时长
     */
    private int                           durationMs;

    /**
     * 帧率，每秒的帧数
     */
    private int                           frameRate;
    /**
     * Shared by every task and overwritten on each start; when null, the per-frame JPEG copies are
     * skipped.
     */
    private static Context                appContext;

    /**
     * 构造函数
     * 
     * @param path
     *            输出路径
     * @param listener
     *            导出监听器
     * @param view
     *            渲染的画布
     * @param durationMs
     * @param frameRate
     */
    private FrameExportTask(String path, ExportListener listener, DrawView view, int durationMs,
            int frameRate) {
        this.listener = listener;
        this.drawView = view;
        this.outputPath = path;
        this.durationMs = durationMs;
        this.frameRate = frameRate;
    }

    /**
     * 创建导出任务
     *
     * @param context
     * @param path
     *            输出路径
     * @param listener
     *            导出监听器
     * @param view
     *            渲染的画布
     * @param durationMs
     * @param frameRate
     */
    public static FrameExportTask start(Context context, String path, ExportListener listener, DrawView view,
            int durationMs, int frameRate) {
        appContext = context;
        // cancel(true) makes AsyncTask route the old task's result to onCancelled, so its listener
        // gets onCancel, not onComplete.
        if (instance != null) {
            // 如果当前有导出的任务
            instance.cancel(true);
        }
        // The task is only created here; nothing runs until the caller executes it.
        instance = new FrameExportTask(path, listener, view, durationMs, frameRate);
        return instance;
    }

    private String exportFrames() {
        // With a null or empty outputPath nothing is rendered and the unchanged path is returned,
        // which still reaches onComplete.
        if (!StringUtils.isEmpty(outputPath)) {
            int currentTime = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The encoder is configured and started on the in-memory buffer before any frame is
            // added; the file is written only after finish.
            GifEncoder encoder = new GifEncoder();
            encoder.setFrameRate(frameRate);
            encoder.configure();
            encoder.prepare();
            encoder.start(bos);
            // 设置时长
            drawView.setDuration(durationMs);
            // 每一帧的延时，frameRate是fps
            int delta = 1000 / frameRate;
            // 按1.5倍时长计算帧数
            int times = durationMs * 3 / 2 / delta;
            // Frames cover 1.5 times durationMs. With durationMs 2000 and frameRate 10, delta is
            // 100 and times is 30, drawing at 1, 101, …, 2901 ms. Integer division drops
            // remainders, so frameRate 30 gives delta 33.
            for (int i = 0; i < times; ++i) {
                // 每一帧的毫秒数
                currentTime = i * delta + 1;
                // 创建帧图
                Bitmap bmp = drawView.drawFrame(currentTime);
                // 添加到gif
                encoder.addFrame(bmp);
                // 进度：当前帧/总帧数
                publishProgress(new Integer[] { i, times });
                // Each frame is also saved at JPEG quality 100, named by its millisecond time; a
                // write failure is printed and the loop goes on with the next frame.
                if (appContext!= null) {
                    String path = StorageUtils.getGifCacheDir(appContext);
                    File fileName = new File(path, StringUtils.concat(currentTime, ".jpg"));
                    try (FileOutputStream outs = new FileOutputStream(fileName)) {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, outs);
                        outs.flush();
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // 更新完成
            encoder.finish();
            // 合成文件输出
            try (FileOutputStream out = new FileOutputStream(outputPath)) {
                out.write(bos.toByteArray());
            } catch (Exception e2) {
                e2.printStackTrace();
                // 文件没有写成：不报告完成，监听器收到取消
                cancel(false);
            }
        }
        // The path is returned even when the write failed; because cancel(false) was called,
        // AsyncTask then delivers it to onCancelled instead of onPostExecute.
        return outputPath;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return exportFrames();
    }


    @Override
    protected final void onCancelled(Object result) {
        // result is the path that doInBackground returned.
        String path = (String) result;
        super.onCancelled();
        listener.onCancel(path);
    }

    @Override
    protected final void onPostExecute(Object result) {
        String path = (String) result;
        // Without a listener the completion is only passed to the superclass.
        if (listener != null) {
            listener.onComplete(path);
        } else {
            super.onPostExecute(path);
        }
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        // Values come from publishProgress as {i, times}; i starts at 0, so the last report is
        // times-1 of times.
        Integer[] progress = (Integer[]) values;
        if (listener != null && progress.length == 2) {
            listener.onProgress(progress[0], progress[1]);
        } else {
            super.onProgressUpdate(progress);
        }
    }
}
