/*
 * Immutable purchase request; each field goes to the server's pay/start under its own name, with
 * the game's order text sent as order.
 */
package cn.mibetia.supersdk.open;

/**
 * One purchase as the game asks for it; order is the game's own order text.
 */
public class PayInfo {
    /**
     * Sent as given; no conversion or range check is made.
     */
    private final int price;
    private final String productName;
    private final int productNumber;
    private final String serverId;
    private final String order;

    public PayInfo(int price, String productName, int productNumber, String serverId, String order) {
        this.price = price;
        this.productName = productName;
        this.productNumber = productNumber;
        this.serverId = serverId;
        this.order = order;
    }

    public int getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public String getServerId() {
        return serverId;
    }

    public String getOrder() {
        return order;
    }
}
