/*
 * Drives ReviewActivity under Robolectric with fake media. setUp gives the fake player a duration
 * for the raw bgm resource and for the test video, and keeps the most recently created MediaPlayer
 * in mMusic. open() starts the activity with a ReviewInfo parsed from JSON. assertPlaying then
 * checks the VideoView state, mMusic and the play icon in one step, and time() reads the position
 * label. One test walks play, pause, seek, completion and close; the other gives no uri and
 * expects the load-failure text.
 */
package com.gallania.hot.page.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.gallania.hot.R;
import com.gallania.hot.TestSupport;
import com.gallania.hot.bean.ReviewInfo;
import com.google.gson.Gson;


import java.io.Serializable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {
    private static final String VIDEO = "http://app-server.example/video/101_1.mp4";
    @Rule
    public final TestSupport.Clock mClock = new TestSupport.Clock();
    private ReviewActivity mReview;
    private MediaPlayer mMusic;

    @Before
    public void setUp() {
        // Robolectric's fake player rejects a data source that has no MediaInfo; the arguments are
        // the duration (5000 ms) and the preparation delay (0).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.gallania.hot/" + R.raw.bgm),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A 130000 ms duration is 2:10, so every label in the first test ends in "/02:10".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(130000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mMusic = player);
    }

    @Test
    public void reviewPlaysPausesSeeksFinishesAndCloses() throws Exception {
        // The JSON sets only the uri; the seek bar stays disabled until the video reports that it
        // is prepared.
        ActivityController<ReviewActivity> controller = open("{\"uri\":\"" + VIDEO + "\"}");
        VideoView video = mReview.findViewById(R.id.a_review_video);
        ShadowVideoView shadowVideo = shadowOf(video);
        SeekBar seek = mReview.findViewById(R.id.a_review_seek);
        assertEquals(VIDEO, shadowVideo.getVideoURIString());
        assertFalse(seek.isEnabled());

        // A player for the same video is handed to the VideoView's prepared listener, as if the
        // video had loaded.
        MediaPlayer prepared = MediaPlayer.create(mReview, Uri.parse(VIDEO));
        shadowVideo.getOnPreparedListener().onPrepared(prepared);
        assertPlaying(true);
        assertTrue(mMusic.isLooping());
        video.seekTo(75000);
        mClock.tick(1);
        // 75000 ms is 1 min 15 s, and a progress of 75 is one step per second of the position.
        assertEquals("01:15/02:10", time());
        assertEquals(75, seek.getProgress());

        controller.pause();
        assertPlaying(false);
        controller.resume();
        assertPlaying(true);
        mReview.findViewById(R.id.a_review_play).performClick();
        assertPlaying(false);

        // The x midway along the track, between the paddings, is half the duration: 130000 / 2 =
        // 65000 ms.
        float middle = seek.getPaddingLeft() + (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight()) / 2f;
        touch(seek, MotionEvent.ACTION_DOWN, middle);
        touch(seek, MotionEvent.ACTION_UP, middle);
        assertEquals(65000, video.getCurrentPosition());
        mClock.tick(1);
        assertEquals("01:05/02:10", time());

        mReview.findViewById(R.id.a_review_play).performClick();
        assertPlaying(true);
        shadowVideo.getOnCompletionListener().onCompletion(prepared);
        assertPlaying(false);
        // On completion the label shows the full duration while the position is back at 0.
        assertEquals("02:10/02:10", time());
        assertEquals(0, video.getCurrentPosition());

        mReview.findViewById(R.id.a_review_close).performClick();
        assertTrue(mReview.isFinishing());
    }

    @Test
    public void reviewWithoutUriShowsLoadFailure() {
        // The JSON has no uri field.
        open("{\"nick_name\":\"小明\"}");
        ViewGroup root = (ViewGroup) ((ViewGroup) mReview.findViewById(android.R.id.content)).getChildAt(0);
        // Goes by the layout's structure: the content root's last child, then that child's second
        // view, holds the tip text.
        TextView tip = (TextView) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(1);
        assertEquals(mReview.getString(R.string.loadmore_fail), tip.getText().toString());
    }

    private ActivityController<ReviewActivity> open(String json) {
        // The cast picks putExtra(String, Serializable); the extra "values" is an Object[] holding
        // one ReviewInfo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class)
                .putExtra("values", (Serializable) new Object[]{new Gson().fromJson(json, ReviewInfo.class)});
        // setup() takes the activity through create, start, resume and visible before the checks.
        ActivityController<ReviewActivity> controller = Robolectric.buildActivity(ReviewActivity.class, intent).setup();
        mReview = controller.get();
        TestSupport.idle();
        return controller;
    }

    private void assertPlaying(boolean playing) {
        TestSupport.idle();
        VideoView video = mReview.findViewById(R.id.a_review_video);
        assertEquals(playing ? ShadowVideoView.START : ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        assertEquals(playing, mMusic.isPlaying());
        ImageView play = mReview.findViewById(R.id.a_review_play);
        int icon = playing ? R.mipmap.player_pause : R.mipmap.player_start;
        // getCreatedFromResId shows which mipmap the drawable was loaded from: pause while
        // playing, start while paused.
        assertEquals(icon, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    private String time() {
        return ((TextView) mReview.findViewById(R.id.a_review_time)).getText().toString();
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; y is the view's vertical middle and the meta
        // state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }
}
