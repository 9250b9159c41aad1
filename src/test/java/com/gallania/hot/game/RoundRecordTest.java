/*
 * Robolectric tests that follow a played round's recording into a database row and then into an
 * upload. The cos.dir property points uploads at a temporary folder. Rows are read through the DAO
 * for the App, and the service's upload pass is either left to the app or run directly. Recording
 * files live under txrecord in the app cache, so tests check both the table and that directory.
 */
package com.gallania.hot.game;

import static com.gallania.hot.TestSupport.binding;
import static com.gallania.hot.TestSupport.openRoom;
import static com.gallania.hot.TestSupport.sendToRoom;
import static com.gallania.hot.TestSupport.signIn;
import static com.gallania.hot.TestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gallania.hot.TestSupport;
import com.gallania.hot.base.App;
import com.gallania.hot.bean.GameRecordInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.databinding.BlockGameBinding;
import com.gallania.hot.db.dao.GameRecordInfoDAO;
import com.gallania.hot.service.BaseService;
import com.google.gson.Gson;
import com.libtxim.utils.txcos.BizServer;
import com.wawaget.bean.ResultInfo;
import com.wawaget.sim.ClawMachine;


import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RoundRecordTest {
    @Rule
    public final TemporaryFolder cos = new TemporaryFolder();
    @Rule
    public final TestSupport.Clock clock = new TestSupport.Clock();
    private App app;
    private GameRecordInfoDAO dao;

    @Before
    public void setUp() {
        // Set before each test so uploads land under the temporary folder the assertions inspect.
        System.setProperty("cos.dir", cos.getRoot().getPath());
        app = (App) RuntimeEnvironment.getApplication();
        dao = GameRecordInfoDAO.getInstance(app);
    }

    @After
    public void tearDown() {
        // Cleared so the path does not outlive the temporary folder.
        System.clearProperty("cos.dir");
    }

    @Test
    public void aWonRoundIsRecordedSavedAndUploadedToTheUsersFolder() throws Exception {
        UserInfo user = signIn("record");
        BlockGameBinding b = binding(openRoom(101).get());
        ClawMachine.find(101).setPrize(0, 0);
        // Locale.US keeps the day as ASCII digits, matching the file-name pattern checked below.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        GameRecordInfo row;
        byte[] video;
        // the upload service runs one upload at a time under its own lock: holding it keeps the row to look at
        synchronized (app.getBaseService()) {
            start(b);
            clock.tick(2);
            b.aGameDo.performClick();
            until(() -> dao.queryAll().size() == 1);
            row = dao.queryAll().get(0);
            // The file has to be read inside the lock, because the upload deletes it afterwards.
            video = Files.readAllBytes(new File(row.getRecordFilePath()).toPath());
        }
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(101, row.getMachineId());
        assertEquals(1, row.getIsGetWaWa());
        assertTrue(row.getCsid() > 0);
        // The file name is the csid, an underscore, the day and six more digits, then .mp4; e.g.
        // csid 42 gives "42_" followed by the day and six digits.
        assertTrue(row.getFileName().matches(row.getCsid() + "_" + day + "\\d{6}\\.mp4"));
        // The remote path nests the day, machine 101 and the user's uid.
        assertEquals("records/record/" + day + "/101/android/18072401/" + user.getUid() + "/", row.getCosFilePath());

        File uploaded = new File(cos.getRoot(), row.getCosFilePath() + row.getFileName());
        // When the upload runs, the row is deleted, the remote bytes equal the local recording and
        // the local file is gone.
        until(() -> dao.queryAll().isEmpty());
        assertArrayEquals(video, Files.readAllBytes(uploaded.toPath()));
        assertEquals(0, recordings().length);
    }

    @Test
    public void aResultWithoutCsidDeletesTheRecording() throws Exception {
        UserInfo user = signIn("nocsid");
        BlockGameBinding b = binding(openRoom(101).get());
        start(b);
        // Starting a round creates exactly one file in txrecord.
        assertEquals(1, recordings().length);

        ResultInfo result = new ResultInfo();
        result.setUid(user.getUid());
        result.setmId(101);
        result.setNick_name(user.getNickName());
        // A result for this user with no csid set removes the recording at once and writes no row.
        sendToRoom(m -> { }, 101, 0, null, 100, 102, new Gson().toJson(result));
        assertEquals(0, recordings().length);
        assertTrue(dao.queryAll().isEmpty());

        // Nothing is recorded or uploaded even after the round ends.
        clock.tick(31);
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(dao.queryAll().isEmpty());
        assertEquals(0, cos.getRoot().list().length);
    }

    @Test
    public void anUploadWithoutCosTokenOrFileLeavesTheRowForTheNextTry() throws Exception {
        // "kept" exists on disk, while "lost" is never created.
        File kept = File.createTempFile("kept", ".mp4", app.getCacheDir());
        File lost = new File(app.getCacheDir(), "lost.mp4");
        for (File file : new File[]{kept, lost}) {
            ResultInfo result = new ResultInfo();
            result.setCsid(7);
            result.setmId(101);
            GameRecordInfo record = new GameRecordInfo();
            record.init(file.getPath(), app.getUserInfo(), result);
            dao.insert(record);
        }
        BaseService service = app.getBaseService();
        // With no token the pass uploads nothing and both rows stay.
        BizServer.cosToken = null;
        service.doUploadRecord().waitForCompletion();
        assertEquals(2, dao.queryAll().size());

        // With a token the existing file is uploaded, deleted locally and its row removed; the row
        // for the missing file stays for a later pass.
        BizServer.cosToken = "cos-token";
        service.doUploadRecord().waitForCompletion();
        List<GameRecordInfo> rows = dao.queryAll();
        assertEquals(1, rows.size());
        assertEquals(lost.getPath(), rows.get(0).getRecordFilePath());
        assertTrue(!kept.exists() && cos.getRoot().list().length == 1);
        // The leftover row is deleted so the table ends empty.
        dao.delete(rows.get(0));
    }

    private File[] recordings() {
        // listFiles gives null when the directory does not exist, which is turned into an empty
        // array.
        File[] files = new File(app.getCacheDir(), "txrecord").listFiles();
        return files != null ? files : new File[0];
    }

    private void start(BlockGameBinding b) throws Exception {
        b.aGameStart.performClick();
        until(() -> b.aGameTime.getVisibility() == View.VISIBLE);
    }

}
