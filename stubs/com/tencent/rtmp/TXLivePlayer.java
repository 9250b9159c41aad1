// Stand-in for the Tencent live player SDK (small working replacement): starting a non-empty stream
// reports "stream begins" (event 2002) on the main thread; recording writes a small video file and a
// cover file under the app's cache dir and reports them when it stops.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    private static final int PLAY_EVT_RTMP_STREAM_BEGIN = 2002;

    /** An ISO base media "ftyp" box: the first bytes of an mp4 file. */
    private static final byte[] MP4_HEADER = {
            0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private TXLivePlayConfig mConfig;
    private TXCloudVideoView mPlayerView;
    private boolean mHardwareDecode;
    private ITXLivePlayListener mPlayListener;
    private TXRecordCommon.ITXVideoRecordListener mRecordListener;

    private String mUrl;
    /** Bumped on every start/stop so a late event of an old play is dropped. */
    private int mPlaySession;

    private File mRecordFile;
    private long mRecordStart;

    public TXLivePlayer(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setConfig(TXLivePlayConfig config) {
        mConfig = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mPlayListener = listener;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        mRecordListener = listener;
    }

    /** Returns 0 when the play starts, -1 for an empty url. */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mUrl = url;
        final int session = ++mPlaySession;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (session == mPlaySession && mUrl != null && mPlayListener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "stream begins: " + mUrl);
                    mPlayListener.onPlayEvent(PLAY_EVT_RTMP_STREAM_BEGIN, param);
                }
            }
        });
        if (mPlayerView != null) {
            mPlayerView.invalidate();
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlaySession++;
        mUrl = null;
        if (clearLastFrame && mPlayerView != null) {
            mPlayerView.invalidate();
        }
        return 0;
    }

    /** Returns 0 when recording starts, -1 if already recording or the file can't be written. */
    public int startRecord(int recordType) {
        if (mRecordFile != null) {
            return -1;
        }
        File dir = new File(mContext.getCacheDir(), "txrecord");
        File file = new File(dir, "rec_" + System.currentTimeMillis() + ".mp4");
        if (!dir.isDirectory() && !dir.mkdirs() || !write(file, MP4_HEADER, false)) {
            return -1;
        }
        mRecordFile = file;
        mRecordStart = SystemClock.uptimeMillis();
        return 0;
    }

    /** Finishes the video and a cover file and reports both (posted); does nothing unless recording. */
    public int stopRecord() {
        if (mRecordFile == null) {
            return -1;
        }
        final File video = mRecordFile;
        mRecordFile = null;
        long duration = SystemClock.uptimeMillis() - mRecordStart;
        // a "free" box carrying the recorded duration in ms
        byte[] tail = new byte[16];
        tail[3] = 16;
        tail[4] = 'f';
        tail[5] = 'r';
        tail[6] = 'e';
        tail[7] = 'e';
        for (int i = 0; i < 8; i++) {
            tail[15 - i] = (byte) (duration >>> (8 * i));
        }
        File cover = new File(video.getParentFile(), video.getName().replace(".mp4", ".jpg"));
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        if (write(video, tail, true) && write(cover, new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}, false)) {
            result.retCode = 0;
            result.descMsg = "record success";
        } else {
            result.retCode = -1;
            result.descMsg = "record failed";
        }
        result.videoPath = video.getAbsolutePath();
        result.coverPath = cover.getAbsolutePath();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRecordListener != null) {
                    mRecordListener.onRecordComplete(result);
                }
            }
        });
        return 0;
    }

    private static boolean write(File file, byte[] bytes, boolean append) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
