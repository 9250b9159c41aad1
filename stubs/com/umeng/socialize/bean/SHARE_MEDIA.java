// Stand-in for the Umeng social sign-in/share SDK (small working replacement): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
