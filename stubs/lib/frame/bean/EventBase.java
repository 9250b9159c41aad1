// Stand-in for the maker's lib.frame framework library (small working replacement): an app event (type + objects) delivered to open screens.
package lib.frame.bean;

import java.io.Serializable;

public class EventBase implements Serializable {
    private int type;
    private Object[] objects;

    public EventBase(int type, Object... objects) {
        this.type = type;
        this.objects = objects;
    }

    public int getType() {
        return type;
    }

    public Object[] getObjects() {
        return objects;
    }
}
