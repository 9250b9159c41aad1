// Stand-in for the Tencent push SDK (small working replacement): remembers the account the app binds.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    /** The account last bound by the app (null before any bind). */
    public static String boundAccount;

    public static void bindAccount(Context context, String account) {
        boundAccount = account;
    }
}
