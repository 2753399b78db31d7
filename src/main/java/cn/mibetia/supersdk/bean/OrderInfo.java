package cn.mibetia.supersdk.bean;

/**
 * An order as the server keeps it: status 0 unpaid, 1 paid.
 */
public class OrderInfo {
    /**
     * orderId is the server's number, not the game's order text.
     */
    public int orderId;
    public int price;
    public String productName;
    public int status;
}
