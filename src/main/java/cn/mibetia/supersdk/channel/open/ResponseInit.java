package cn.mibetia.supersdk.channel.open;

/**
 * The server's init answer as the channel sees it.
 */
public class ResponseInit {
    /**
     * The same flag as InitData, where 1 means a variable amount.
     */
    private final int customamtflag;

    public ResponseInit(int customamtflag) {
        this.customamtflag = customamtflag;
    }

    public int getCustomamtflag() {
        return customamtflag;
    }
}
