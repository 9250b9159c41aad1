// Stand-in for the Tencent IM wrapper library's cloud-storage settings (small working replacement).
package com.libtxim.utils.txcos;

public class BizServer {

    /** Top folder of the uploaded records. */
    public static String bucket = "records";

    /** Upload signature handed out by the game server for the user's last round. */
    public static String cosToken;
}
