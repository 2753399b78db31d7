/*
 * Identifies one role for binding, checking and querying; all three fields go to the server
 * together with the app key.
 */
package cn.mibetia.supersdk.open;

public class SuperRoleBindInfo {
    private final String serverId;
    private final String roleId;
    private final String roleName;

    public SuperRoleBindInfo(String serverId, String roleId, String roleName) {
        this.serverId = serverId;
        this.roleId = roleId;
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
