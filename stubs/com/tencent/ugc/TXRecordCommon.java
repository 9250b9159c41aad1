// Stand-in for the Tencent video recorder SDK (small working replacement): record types, listener and result.
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon {

    /** Records the pulled stream as it is. */
    public static final int RECORD_TYPE_STREAM_SOURCE = 1;

    public interface ITXVideoRecordListener {

        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }
}
