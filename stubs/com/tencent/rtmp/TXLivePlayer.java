// Stand-in for the Tencent live player SDK (small working replacement): starting a stream reports
// "stream begins" (event 2002) on the main thread; recording writes a small video file under the app's
// cache dir and reports it when it stops.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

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

    private ITXLivePlayListener mPlayListener;
    private TXRecordCommon.ITXVideoRecordListener mRecordListener;

    /** Bumped on every start/stop so a late event of an old play is dropped. */
    private int mPlaySession;

    private File mRecordFile;

    public TXLivePlayer(Context context) {
        mContext = context;
    }

    /** There is no real stream here: no cache, decoder or picture to set up. */
    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mPlayListener = listener;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        mRecordListener = listener;
    }

    public int startPlay(String url, int type) {
        final int session = ++mPlaySession;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (session == mPlaySession) {
                    mPlayListener.onPlayEvent(PLAY_EVT_RTMP_STREAM_BEGIN, new Bundle());
                }
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlaySession++;
        return 0;
    }

    /** Returns 0 when recording starts, -1 if the file can't be written. */
    public int startRecord(int recordType) {
        File dir = new File(mContext.getCacheDir(), "txrecord");
        dir.mkdirs();
        mRecordFile = new File(dir, "rec_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(mRecordFile)) {
            out.write(MP4_HEADER);
        } catch (IOException e) {
            return -1;
        }
        return 0;
    }

    /** Reports the recorded video (posted); does nothing unless recording. */
    public int stopRecord() {
        if (mRecordFile == null) {
            return -1;
        }
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.videoPath = mRecordFile.getAbsolutePath();
        mRecordFile = null;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mRecordListener.onRecordComplete(result);
            }
        });
        return 0;
    }
}
