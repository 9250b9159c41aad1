/*
 * Follows app start end to end. StartActivity finishes and opens MainActivity, whose room list
 * fills from GameServer. A tap on a room row then opens GameActivity2 for that room.
 */
package com.gallania.hot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.page.activity.game.GameActivity2;
import com.gallania.hot.page.activity.login.StartActivity;
import com.gallania.hot.page.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainWithServerRoomsAndARowOpensThatRoom() throws Exception {
        GameServer.start();
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestSupport.until(() -> start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final RecyclerView list = main.findViewById(R.id.a_main_list);
        // Rooms arrive over HTTP, so this waits until the adapter holds five items.
        TestSupport.until(() -> list.getAdapter().getItemCount() == 5);
        TextView name = list.getChildAt(2).findViewById(R.id.item_room_name);
        // The row at child index 2 must show room 103's name and must also open that room.
        assertEquals(GameServer.get().room(103).name, name.getText().toString());

        list.getChildAt(2).performClick();
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity2.class.getName(), game.getComponent().getClassName());
        // The room travels as the first element of the Object[] "values" extra, the same form
        // TestSupport.roomIntent builds.
        RoomInfo room = (RoomInfo) ((Object[]) game.getSerializableExtra("values"))[0];
        assertEquals(103, room.getMid());
    }
}
