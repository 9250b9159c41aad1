// Stand-in for the claw-machine control library (small working replacement): what a machine player view offers.
package com.wawaget;

public interface IWawaGet {

    void initStream(String stream1, String stream2);

    void playStream(int index);

    void switchStream();

    void setScaleType(int scaleType);

    void updateRoomCount();

    void sendChatMsg(String data);

    void setPayToken(String token);

    void finishGame();

    boolean isFinishGame();

    void startGame();

    void onPause();

    void onResume();

    void setMid(long mid);

    void joinRoom(String roomNo, String pid);

    void leaveRoom();
}
