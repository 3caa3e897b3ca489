package com.hikvision.dmb.time;

import android.os.RemoteException;

import com.hikvision.dmb.InfoManager;

/**
 * Static entry point over InfoManager's time interface. 0 means the time was set.
 */
public class InfoTimeApi {

    public static int setTime(long millis) throws RemoteException {
        return InfoManager.getInstance().getInfoTime().setTime(millis);
    }
}
