/*
 * Contract for adding and removing ServiceConnection.OnDeviceServiceListener callbacks.
 */
package dsgo.pro.player.android;

public interface IDeviceConnection {
    void addOnDeviceListener(ServiceConnection.OnDeviceServiceListener listener);
    void removeOnDeviceListener(ServiceConnection.OnDeviceServiceListener listener);
}
