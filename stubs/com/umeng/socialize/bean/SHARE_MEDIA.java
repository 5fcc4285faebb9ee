// Stand-in for Umeng social sign-in (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the code signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
