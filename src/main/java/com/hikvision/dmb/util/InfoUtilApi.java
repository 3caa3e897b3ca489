/*
 * Static forwarders to the InfoUtilManager singleton, looked up on each call; no checks are added,
 * so null arguments, availability and the int codes are all left to the manager.
 */
package com.hikvision.dmb.util;

/**
 * Static entry points over InfoUtilManager. Results and fallbacks are the manager's.
 */
public class InfoUtilApi {

    public static boolean isAvailable() {
        return InfoUtilManager.getInstance().isAvailable();
    }

    public static void startUp(String packageName, String action) {
        InfoUtilManager.getInstance().startUp(packageName, action);
    }

    public static int getRoot() {
        return InfoUtilManager.getInstance().getRoot();
    }

    public static int silentInstallation(String filePath) {
        return InfoUtilManager.getInstance().silentInstallation(filePath);
    }
}
