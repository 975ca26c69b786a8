// Stand-in for the Umeng social SDK's obfuscated platform enum com.umeng.socialize.bean.q (SHARE_MEDIA).
package com.umeng.socialize.bean;

public enum q {
    QQ
}
