// Stand-in for the display maker's system service (absent on this host): only the members the project calls.
package com.hikvision.dmb;

import android.os.IInterface;
import android.os.RemoteException;

public interface IInfoTime extends IInterface {
    int setTime(long millis) throws RemoteException;
}
