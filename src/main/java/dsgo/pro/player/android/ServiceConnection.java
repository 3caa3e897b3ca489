/*
 * Turns the platform service connection into a deferred device lookup. Listeners added before the
 * background service binds, or before its binder has a device, wait in a queue. Once both are
 * available, each listener is called once with the device and then dropped. Both connecting and
 * adding a listener try to drain the queue.
 */
package dsgo.pro.player.android;

import android.content.ComponentName;
import android.os.IBinder;

import dsgo.pro.player.core.Device;

import java.util.LinkedList;
import java.util.Queue;

public class ServiceConnection implements android.content.ServiceConnection, IDeviceConnection {

    public interface OnDeviceServiceListener {
        void onDevice(Device dev);
    }

    private BackgroundService.DeviceBinder _binder;
    private Queue<OnDeviceServiceListener> _queueOnDevice = new LinkedList<>();

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service instanceof BackgroundService.DeviceBinder) {
            _binder = (BackgroundService.DeviceBinder) service;
            deviceQueueCall();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void addOnDeviceListener(OnDeviceServiceListener listener) {
        _queueOnDevice.add(listener);
        deviceQueueCall();
    }

    @Override
    public void removeOnDeviceListener(OnDeviceServiceListener listener) {
        _queueOnDevice.remove(listener);
    }

    /**
     * Synchronized so the connect callback and addOnDeviceListener cannot drain the queue at the
     * same time. A listener removed before the drain is never called.
     */
    private synchronized void deviceQueueCall() {
        if ((_binder != null) && (_binder.getDevice() != null)) {
            while (!_queueOnDevice.isEmpty()) _queueOnDevice.poll().onDevice(_binder.getDevice());
        }
    }
}
