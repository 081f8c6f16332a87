package com.zendanex.flipfont.http;

/**
 * 导出文件监听器
 */
public interface ExportListener {

    /**
     * 当成功回调
     *
     * @param path
     *            输出路径
     */
    void onComplete(String path);

    /**
     * 当取消任务时执行
     *
     * @param path
     *            输出路径
     */
    void onCancel(String path);

    /**
     * 当进度更新时执行
     *
     * @param currentCount
     *            当前的处理的进度
     * @param totalCount
     *            总进度
     */
    void onProgress(int currentCount, int totalCount);

}
