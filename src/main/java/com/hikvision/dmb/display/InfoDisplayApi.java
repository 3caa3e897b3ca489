/*
 * Forwards a screenshot request of the given width and height to the InfoManager singleton's
 * display interface; RemoteException passes through to the caller.
 */
package com.hikvision.dmb.display;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.hikvision.dmb.InfoManager;

/**
 * Static entry point over InfoManager's display interface.
 */
public class InfoDisplayApi {

    public static Bitmap screenShot(int width, int height) throws RemoteException {
        return InfoManager.getInstance().getInfoDisplay().screenShot(width, height);
    }
}
