/*
 * Numeric result codes the SDK answers with, and their text; 121 to 123 tell how far a server call
 * got before it failed.
 */
package cn.mibetia.supersdk.channel.open;

/**
 * The codes the SDK reports to the game. getReason gives "code:text".
 */
public class SuperCode {
    public static final int PAY_FAIL = 109;
    public static final int PAY_CANCEL = 110;
    public static final int NOT_INIT = 114;
    public static final int LOGIN_FAIL = 115;
    public static final int NOT_LOGIN = 116;
    public static final int NO_CHANNEL = 120;
    public static final int NO_SERVER = 121;
    public static final int NETWORK_ERROR = 122;
    public static final int PARSE_ERROR = 123;

    /**
     * An unknown code keeps its number: 999 gives "999:" followed by the default text, so the
     * number is always the part before the first colon.
     */
    public static String getReason(int code) {
        String text;
        switch (code) {
            case PAY_FAIL: text = "支付失败"; break;
            case PAY_CANCEL: text = "支付取消"; break;
            case NOT_INIT: text = "SDK未初始化"; break;
            case LOGIN_FAIL: text = "登录失败"; break;
            case NOT_LOGIN: text = "用户未登录"; break;
            case NO_CHANNEL: text = "未配置渠道"; break;
            case NO_SERVER: text = "未配置服务器地址"; break;
            case NETWORK_ERROR: text = "网络连接失败"; break;
            case PARSE_ERROR: text = "数据解析失败"; break;
            default: text = "未知错误";
        }
        return code + ":" + text;
    }
}
