package com.hikvision.dmb.system;

import android.os.RemoteException;

import com.hikvision.dmb.InfoManager;

/**
 * Static entry points over InfoManager's system interface. Failures reach the caller.
 */
public class InfoSystemApi {

    public static void reboot() throws RemoteException {
        InfoManager.getInstance().getInfoSystem().reboot();
    }

    public static void openAdb() throws RemoteException {
        InfoManager.getInstance().getInfoSystem().openAdb();
    }
}
