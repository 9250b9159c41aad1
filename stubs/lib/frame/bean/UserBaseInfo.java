// Stand-in for the maker's lib.frame framework library (small working replacement): the base user (uid, nick name, header picture).
package lib.frame.bean;

import java.io.Serializable;

public class UserBaseInfo implements Serializable {
    private long uid;
    private String nickName;
    private String header;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
