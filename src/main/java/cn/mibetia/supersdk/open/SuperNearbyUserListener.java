/*
 * Answer of the channel's nearby-user entry: success, or a failure reason.
 */
package cn.mibetia.supersdk.open;

public interface SuperNearbyUserListener {
    void onSuccess();

    void onFail(String reason);
}
