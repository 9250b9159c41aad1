/*
 * Uploads the game recordings stored in the local database to COS on a background thread. When an
 * upload returns a URL, it deletes that database row and the local file. doUploadRecord starts a
 * background task that runs uploadAll. uploadAll is synchronized, so overlapping calls run their
 * passes one after another instead of together.
 */
package com.gallania.hot.service;

import android.content.Context;
import android.text.TextUtils;

import com.gallania.hot.bean.GameRecordInfo;
import com.gallania.hot.db.dao.GameRecordInfoDAO;
import com.libtxim.utils.txcos.BizServer;
import com.libtxim.utils.txcos.CosUploader;

import java.util.concurrent.Callable;

import bolts.Task;
import lib.frame.utils.FileUtils;

/**
 * 上传服务：把数据库中保存的游戏录像上传到 COS，成功后删除记录和本地文件
 */
public class BaseService {
    private final Context mContext;

    public BaseService(Context context) {
        // Keeping the application context means the service holds no activity reference.
        mContext = context.getApplicationContext();
    }

    /**
     * 在后台线程上传所有待传录像；返回的 Task 在这一轮上传结束时完成
     */
    public Task<Void> doUploadRecord() {
        return Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                uploadAll();
                return null;
            }
        });
    }

    /**
     * 同一时间只有一轮上传；没有 cosToken、文件不存在或上传失败的记录留到下次
     */
    private synchronized void uploadAll() {
        GameRecordInfoDAO dao = GameRecordInfoDAO.getInstance(mContext);
        for (GameRecordInfo record : dao.queryAll()) {
            // The token is read again for each record, so a token set while the loop runs applies
            // to the records that remain.
            String token = BizServer.cosToken;
            if (TextUtils.isEmpty(token) || !FileUtils.isFileExists(record.getRecordFilePath())) {
                continue;
            }
            // The object key is the record's COS path followed by its file name. A null or empty
            // URL counts as a failure, and the record stays in the database for the next pass.
            String url = CosUploader.upload(mContext, record.getCosFilePath() + record.getFileName(), record.getRecordFilePath(), token);
            if (!TextUtils.isEmpty(url)) {
                dao.delete(record);
                FileUtils.deleteFile(record.getRecordFilePath());
            }
        }
    }
}
