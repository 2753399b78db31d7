package cn.mibetia.supersdk.bean;

/**
 * An SDK account as the server answers it.
 */
public class AccountInfo {
    /**
     * bound is false and gstoken null when the server's answer lacks them.
     */
    public String uid;
    public String token;
    public boolean bound;
    public String gstoken;
}
