/*
 * Answers pay with the server's order id as text, or a reason.
 */
package cn.mibetia.supersdk.open;

public interface SuperPayListener {
    void onSuccess(String orderId);

    void onFail(String reason);
}
