package cn.mibetia.supersdk.bean;

/**
 * The app's switches from the server.
 */
public class AppConfig {
    /**
     * When fetched, this is also stored in the supersdk preferences as accountEnabled.
     */
    public boolean accountEnabled;
}
