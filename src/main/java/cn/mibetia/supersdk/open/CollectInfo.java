/*
 * Immutable role event the game builds and the SDK hands unchanged to the channel's collectData,
 * with no server request.
 */
package cn.mibetia.supersdk.open;

/**
 * A role event for the channel's statistics: dataType 1 is a role login, 2 a role creation.
 */
public class CollectInfo {
    private final String serverId;
    private final String serverName;
    private final int dataType;
    private final String roleId;
    private final String roleName;
    private final int roleLevel;
    /**
     * Free extra text; the demo game passes an empty string when it has nothing to add.
     */
    private final String extend;

    /**
     * Arguments in order: server id, server name, event type, role id, role name, role level,
     * extra text; nothing is checked, so nulls pass through.
     */
    public CollectInfo(String serverId, String serverName, int dataType, String roleId, String roleName,
                       int roleLevel, String extend) {
        this.serverId = serverId;
        this.serverName = serverName;
        this.dataType = dataType;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.extend = extend;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public int getDataType() {
        return dataType;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getExtend() {
        return extend;
    }
}
