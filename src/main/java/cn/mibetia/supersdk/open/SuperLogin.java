package cn.mibetia.supersdk.open;

/**
 * A signed-in user: the channel's, or the SDK account the game receives.
 */
public class SuperLogin {
    /**
     * After an SDK login, uid and token belong to the SDK account, not the channel.
     */
    private final String uid;
    private final String token;

    public SuperLogin(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
