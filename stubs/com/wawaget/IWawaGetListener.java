// Stand-in for the claw-machine control library (small working replacement): game and room events.
package com.wawaget;

import com.wawaget.bean.ResultInfo;

import lib.frame.bean.UserBaseInfo;

public interface IWawaGetListener {

    void onGameReady();

    /** This user's paid round started. */
    void onGameStart();

    /** A round (of anyone) started on the machine; null when unknown. */
    void onGameStart(ResultInfo resultInfo);

    void onGameStartFail();

    void onGameSuccess(ResultInfo resultInfo);

    void onGameFail(ResultInfo resultInfo);

    /** A round (of anyone) ended on the machine. */
    void onGameEnd(ResultInfo resultInfo);

    void onUserIn(UserBaseInfo user);

    void onUserOut(UserBaseInfo user);

    void onReceiveMsg(UserBaseInfo user, String msg);

    void onRoomCountUpdate(long count);
}
