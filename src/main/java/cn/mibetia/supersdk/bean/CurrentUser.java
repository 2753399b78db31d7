package cn.mibetia.supersdk.bean;

/**
 * The signed-in SDK user: requests after login carry its uid and token.
 */
public class CurrentUser {
    /**
     * Replaced whole on each sign-in or refresh, never changed in place.
     */
    public String uid;
    public String token;
}
