/*
 * Carries the game's init settings through to the channel; the SDK sends appId to the server as
 * appKey and packetId as channelSubId.
 */
package cn.mibetia.supersdk.open;

import cn.mibetia.supersdk.channel.open.ResponseInit;

/**
 * What the game passes to init. The SDK adds the server's answer as responseInit before the
 * channel's init.
 */
public class InitInfo {
    private final String appId;
    private final String signKey;
    private final String packetId;
    private final boolean debugMode;
    /**
     * The only mutable field: null until the server's init data arrives, then set by the SDK on
     * the game's own object.
     */
    private ResponseInit responseInit;

    public InitInfo(String appId, String signKey, String packetId, boolean debugMode) {
        this.appId = appId;
        this.signKey = signKey;
        this.packetId = packetId;
        this.debugMode = debugMode;
    }

    public String getAppId() {
        return appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getPacketId() {
        return packetId;
    }

    public boolean getDebugMode() {
        return debugMode;
    }

    public ResponseInit getResponseInit() {
        return responseInit;
    }

    public void setResponseInit(ResponseInit responseInit) {
        this.responseInit = responseInit;
    }
}
