package cn.mibetia.supersdk.bean;

/**
 * Init data from the server: customamtflag 1 means a variable amount.
 */
public class InitData {
    /**
     * Passed on to the channel as ResponseInit.
     */
    public int customamtflag;
}
