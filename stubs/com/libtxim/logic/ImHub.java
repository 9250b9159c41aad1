// Stand-in for the Tencent IM service (small working replacement): the in-process "server" that keeps
// groups and their members, stamps each message with its sender's profile and delivers it to every other
// member on the main thread.
package com.libtxim.logic;

import android.os.Handler;
import android.os.Looper;

import com.libtxim.bean.MsgInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImHub {

    /** Anything that can be in a group: the app's IM client, a claw machine, a test's fake player. */
    public interface Member {
        void deliver(MsgInfo msg);
    }

    private static final Map<String, List<Member>> sGroups = new HashMap<String, List<Member>>();
    /** Each account's profile: nick name and avatar. */
    private static final Map<Long, String[]> sProfiles = new HashMap<Long, String[]>();

    private ImHub() {
    }

    /** Adds the member to the group (once). */
    public static synchronized void join(String groupId, Member member) {
        List<Member> members = sGroups.get(groupId);
        if (members == null) {
            members = new ArrayList<Member>();
            sGroups.put(groupId, members);
        }
        if (!members.contains(member)) {
            members.add(member);
        }
    }

    public static synchronized void quit(String groupId, Member member) {
        List<Member> members = sGroups.get(groupId);
        if (members != null) {
            members.remove(member);
        }
    }

    public static synchronized boolean isMember(String groupId, Member member) {
        List<Member> members = sGroups.get(groupId);
        return members != null && members.contains(member);
    }

    public static synchronized long count(String groupId) {
        List<Member> members = sGroups.get(groupId);
        return members == null ? 0 : members.size();
    }

    /** Sets the profile of account uid (the game server does this when it signs the user in). */
    public static synchronized void setProfile(long uid, String nickName, String header) {
        sProfiles.put(uid, new String[]{nickName, header});
    }

    /**
     * Stamps msg with its sender's profile, if the sender has one, and delivers it to every member of the
     * group except from, each delivery posted to the main looper.
     */
    public static void send(String groupId, final MsgInfo msg, Member from) {
        List<Member> targets;
        synchronized (ImHub.class) {
            String[] profile = sProfiles.get(msg.getuId());
            if (profile != null) {
                msg.setNickName(profile[0]);
                msg.setHeader(profile[1]);
            }
            List<Member> members = sGroups.get(groupId);
            targets = members == null ? new ArrayList<Member>() : new ArrayList<Member>(members);
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (final Member member : targets) {
            if (member != from) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        member.deliver(msg);
                    }
                });
            }
        }
    }

    /** Empties every group (for a fresh start, e.g. between tests). */
    public static synchronized void reset() {
        sGroups.clear();
    }
}
