/*
 * Keeps the images waiting for upload, compresses them off the main thread and sends the upload
 * request through the PageListPresenter. startUpload reports onUploadStart and runs
 * ImageFileCompressor with a 200 KB limit on a new thread; onCompressed then posts message 100 to
 * the handler and sends the request. The host must route that message back into handleMessage,
 * which reports onUploadDone. It must also route the API result into onUploadResult, which
 * collects file ids, deletes the compressed copies and reports onFilesChanged.
 */
package com.selsavex.zxpt.user.imagepick;

import android.os.Handler;
import android.os.Message;

import com.selsavex.utils.FileUtils;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.model.business.counter.NameHolder;
import com.selsavex.zxpt.user.model.json.file.UploadImageFileModel;
import com.selsavex.zxpt.user.navigation.AppDirectories;
import com.selsavex.zxpt.user.mvp.list.PageListPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传图片的业务操作
 *
 * 1. 保留一个待上传的文件列表
 *
 * 2. 对选择的文件进行图片压缩
 *
 * 3. 对接口返回的结果带回给界面
 *
 * 4. 提供操作待上传文件的方法：增删。
 **/
public class ImageUploadPresenter implements ImageFileCompressor.CompressListener {

    /**
     * Keyed by source path in selection order. Each NameHolder holds that same path as its name.
     */
    private Map<String, NameHolder> pendingFiles;
    private UploadView listener;
    private ImageFileCompressor compressor;

    private Handler handler;

    private PageListPresenter view;
    /**
     * 1 uploads only the first compressed file. Any other value, including the default 0, uploads
     * them all.
     */
    private int mode;

    public ImageUploadPresenter(PageListPresenter view, Handler handler) {
        this.view = view;
        this.pendingFiles = new LinkedHashMap<>();
        this.compressor = new ImageFileCompressor(200, this);
        this.handler = handler;
    }

    public int getPendingCount() {
        return pendingFiles.size();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 处理压缩完成的消息
     */
    public void handleMessage(Message msg) {
        // Message 100 is posted when compression finishes, before the upload request goes out. So
        // onUploadDone fires once compression is over, not when the upload ends.
        if (msg.what == 100) {
            if (listener != null) {
                listener.onUploadDone();
            }
        }
    }

    /**
     * 返回接口结果
     */
    public void onUploadResult(ApiResponse apiResponse, Object result) {

        // Only request codes 38 and 18 are handled. Pending entries are not cleared here; only
        // removePending drops them.
        if (apiResponse.getRequestCode() == 38
                || apiResponse.getRequestCode() == 18) {

            // ◆ 需要删除缓存在外部的压缩文件
            List<UploadImageFileModel> models = (ArrayList<UploadImageFileModel>) result;
            List<String> results = new ArrayList<>();
            for (UploadImageFileModel model : models) {
                results.add(model.getFileId());

                // The copy is found by passing the server's original name to
                // AppDirectories.getImagePath. It is deleted only when that name matches the MD5
                // name the compressor used.
                FileUtils.deleteFile(AppDirectories.getImagePath(model.getOriginalName()));
            }

            if (listener != null) {
                listener.onFilesChanged(results);
            }
        }
    }

    public void setListener(UploadView listener) {
        this.listener = listener;
    }

    public void removePending(String path) {
        pendingFiles.remove(path);
    }

    @Override
    public void onCompressed(List<String> paths) {

        // This runs on the compressor's thread, so the handler carries the notice back to its own
        // thread.
        handler.sendEmptyMessage(100);

        // 压缩完成之后，继续请求上传
        if (mode == 1) {
            if (paths.isEmpty()) {
                // With nothing compressed in mode 1, no request is sent and onFilesChanged is not
                // called.
                return;
            }
            view.sendRequest(RequestIntents.forSingleFileList(paths.get(0)));
        } else {
            view.sendRequest(RequestIntents.forFileUpload((ArrayList) paths));
        }
    }

    /**
     * 开始压缩和上传
     */
    public void startUpload() {

        if (pendingFiles != null && pendingFiles.size() > 0) {
            if (listener != null) {
                listener.onUploadStart();
            }

            // 在后台线程压缩
            // A copy of the keys is taken here, so the worker does not iterate the live map.
            final List<String> keys = new ArrayList<>(pendingFiles.keySet());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    compressor.compress(keys);
                }
            }).start();

        } else if (listener != null) {
            // null signals that nothing was pending, so receivers must expect it.
            listener.onFilesChanged(null);
        }
    }

    public void addPending(List<String> paths) {
        if (paths != null && paths.size() > 0) {
            for (String path : paths) {
                if (! pendingFiles.containsKey(path)) {
                    NameHolder nameHolder = new NameHolder();
                    nameHolder.setName(path);
                    pendingFiles.put(path, nameHolder);
                }
            }
        }
    }

    public interface UploadView {

        void onUploadStart();

        /**
         * 上传成功返回
         */
        void onFilesChanged(List<String> ids);

        /**
         * 对文件压缩完成
         */
        void onUploadDone();
    }
}
