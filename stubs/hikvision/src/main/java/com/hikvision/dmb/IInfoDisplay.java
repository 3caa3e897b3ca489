// Stand-in for the display maker's system service (absent on this host): only the members the project calls.
package com.hikvision.dmb;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInfoDisplay extends IInterface {
    Bitmap screenShot(int width, int height) throws RemoteException;
}
