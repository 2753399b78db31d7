/*
 * Answers unionLogin with the SDK account, or a failure reason.
 */
package cn.mibetia.supersdk.channel.open;

import cn.mibetia.supersdk.open.SuperLogin;

public interface SuperUnionLoginListener {
    void onSuccess(SuperLogin login);

    void onFail(String reason);
}
