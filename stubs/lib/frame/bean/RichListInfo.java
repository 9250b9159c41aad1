// Stand-in for the maker's lib.frame framework library (small working replacement): a list result with a detail object (JSON keys "list" and "detail").
package lib.frame.bean;

import java.io.Serializable;
import java.util.List;

public class RichListInfo<T, D> implements Serializable {
    private List<T> list;
    private D detail;

    public List<T> getList() {
        return list;
    }

    public D getDetail() {
        return detail;
    }
}
