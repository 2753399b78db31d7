package cn.mibetia.supersdk.util.permission;

/**
 * One permission the game asks for, such as Manifest.permission.CAMERA.
 */
public class PermissionOps {
    /**
     * Compared by name with the names in the system's answer.
     */
    private final String permission;

    public PermissionOps(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
