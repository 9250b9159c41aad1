// Stand-in for the maker's lib.frame framework library (small working replacement): base of a parsed server answer.
package lib.frame.module.http;

/**
 * Declares no fields: the app's subclass holds the JSON fields.
 */
public abstract class HttpResult<T> {

    public abstract T getResults();

    public abstract boolean isSuccess();

    public abstract int getCode();

    public abstract String getMsg();

    public abstract String getUserMsg();

    public abstract boolean isNeedlogin();

    /**
     * 取结果数据，result 为空时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <R> R getResults(HttpResult result) {
        return result == null ? null : (R) result.getResults();
    }
}
