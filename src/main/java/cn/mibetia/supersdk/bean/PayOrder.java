package cn.mibetia.supersdk.bean;

/**
 * A started order: payInfo is the text the channel pays with.
 */
public class PayOrder {
    public int orderId;
    /**
     * payInfo is handed to PayApi.setChannelPayInfo before the channel's pay starts.
     */
    public String payInfo;
}
