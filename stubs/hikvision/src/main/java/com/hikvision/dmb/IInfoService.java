// Stand-in for the display maker's system service (absent on this host): only the members the project calls.
package com.hikvision.dmb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInfoService extends IInterface {
    IInfoDisplay getInfoDisplay() throws RemoteException;
    IInfoSystem getInfoSystem() throws RemoteException;
    IInfoTime getInfoTime() throws RemoteException;
    IInfoUtil getInfoUtil() throws RemoteException;
    IInfoNetwork getInfoNetwork() throws RemoteException;
    IInfoSadp getInfoSadp() throws RemoteException;
    SdkVersion getSdkVersion() throws RemoteException;
    boolean getDMBFlag() throws RemoteException;
    void setDMBFlag(boolean enable) throws RemoteException;
    IInfoCapability getInfoCapability() throws RemoteException;

    abstract class Stub extends Binder implements IInfoService {
        private static final String DESCRIPTOR = "com.hikvision.dmb.IInfoService";

        public Stub() { attachInterface(this, DESCRIPTOR); }

        // Only a service in this process resolves; there is no remote proxy here.
        public static IInfoService asInterface(IBinder obj) {
            return obj == null ? null : (IInfoService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() { return this; }
    }
}
