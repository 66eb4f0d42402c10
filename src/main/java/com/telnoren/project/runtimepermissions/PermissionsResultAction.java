package com.telnoren.project.runtimepermissions;

/**
 * Told once a permission request ends: all granted, or the first permission refused.
 */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
