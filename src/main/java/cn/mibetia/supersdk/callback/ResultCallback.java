package cn.mibetia.supersdk.callback;

/**
 * Answer of a server call: one of the two methods is called once, on the main looper.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    /**
     * errorCode is either the server's own code or a SuperCode value.
     */
    void onError(int errorCode, String errorMsg);
}
