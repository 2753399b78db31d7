/*
 * Open-ended answer carrying any data, or a failure reason text.
 */
package cn.mibetia.supersdk.open;

public interface Callback {
    void onSuccess(Object data);

    void onFail(String reason);
}
