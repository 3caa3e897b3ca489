/*
 * Forwards device-control requests to the IInfoUtil service obtained from InfoManager: storage,
 * USB, app protection and whitelist, Wiegand, door locks, the LED panel, the thermometer and more.
 * Nearly every public method first runs getService, which asks InfoManager for the service again
 * and stores it in the shared static mService, and then calls the matching service method inside a
 * try block. When a caught exception occurs, its stack trace is printed and a fixed fallback value
 * is returned. That value differs from method to method, so callers must know each one. Card-swipe
 * and ID-card callbacks are also recorded with InfoManager before the service sees them, while
 * isAvailable and getProperty never use the service.
 */
package com.hikvision.dmb.util;

import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.hikvision.dmb.AlarmButtonCallback;
import com.hikvision.dmb.BreathingLampConfig;
import com.hikvision.dmb.EntranceCallback;
import com.hikvision.dmb.IDCardInfoCallback;
import com.hikvision.dmb.IInfoUtil;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.PackageInfo;
import com.hikvision.dmb.SwingCardCallback;
import com.hikvision.dmb.TaskInfo;
import com.hikvision.dmb.ThermometerCallback;
import com.hikvision.dmb.UsbConfig;
import com.hikvision.dmb.utils.Util;

import java.lang.reflect.Method;
import java.util.List;

public class InfoUtilManager {

    private static final String TAG = "InfoUtilManager";
    /**
     * Shared by all callers and threads. getService overwrites it on each lookup that does not
     * throw, so after a lookup that throws, the previously stored service is used, or null if none
     * was ever stored.
     */
    private static IInfoUtil mService;
    /**
     * Lazily created single instance; it is package-private, so code in this package can also read
     * or replace it.
     */
    static InfoUtilManager mInstance;

    private InfoUtilManager(){}

    /**
     * Checks once without the lock as a fast path, then again inside the class lock so two threads
     * racing on the first call construct only one instance. The instance holds no state of its
     * own; every method reaches the service through the static getService.
     */
    public static InfoUtilManager getInstance() {
        if (mInstance == null) {
            synchronized (InfoUtilManager.class) {
                if (mInstance == null) {
                    mInstance = new InfoUtilManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Runs on every public call instead of caching once, so whatever InfoManager currently returns
     * is what gets used. If InfoManager throws, the trace is printed and the last stored mService
     * is returned, which may be null; most callers then meet a NullPointerException inside their
     * own try block and return their fallback.
     */
    private static IInfoUtil getService() {
        try {
            mService = InfoManager.getInstance().getInfoUtil();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService;
    }
    // 返回当前jar的版本号
    public String getSdkJarVersion(){
        // Hard-coded string, so it reports this client's version only, not that of the running
        // service.
        return "V2.1.0 build 20250605";
    }
    //添加防卸载
    public int addProtection(PackageInfo packageInfo) {
        // These getters run before the try block, so a null packageInfo throws a
        // NullPointerException to the caller instead of yielding -1.
        Log.d(TAG, "addProtection() , paras packageName = " + packageInfo.getPackageName()
                + " processName= "+packageInfo.getProcessName() + " isApp = " + packageInfo.isApp()
                + " className = " + packageInfo.getClassName() + " actionName = " + packageInfo.getActionName());
        IInfoUtil service = getService();
        try {
            return service.addProtection(packageInfo);
        }catch (Exception e) {
            e.printStackTrace();
            // -1 is the fallback for any caught exception, including the NullPointerException from
            // a null service.
            return -1;
        }
    }
    //关闭或者打开存储设备
    public void setStorageSwitch(boolean flag) {
        IInfoUtil service = getService();
        try {
            // This method, getStorageState, setRemoteEnable and getRemoteEnable catch only
            // RemoteException, so a null service or any other runtime exception reaches the
            // caller.
            service.setStorageSwitch(flag);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    //获取存储设备状态
    public boolean getStorageState() {
        IInfoUtil service = getService();
        try {
            return service.getStorageState();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failure returns false, which reads the same as a storage state of false.
        return false;
    }
    /**
     * 使能或禁用某一第三方APP的防卸载功能, true 表示使能防卸载， false 表示禁用防卸载功能
     */
    public void enableProtection(String packageName, boolean enable) {
        Log.d(TAG, "enableProtection(), paras packageName = " + packageName + " enable = " + enable);
        IInfoUtil service = getService();
        try {
            // Returns nothing, so the caller gets no sign of whether the change took effect;
            // failures are only printed.
            service.enableProtection(packageName, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*
    *打开第三方APP
    */
    public void startUp(String packageName, String action) {
        Log.d(TAG, "startUp(), paras packageName = " + packageName + " = " + action);
        IInfoUtil service = getService();
        try {
            // The package name and action are forwarded exactly as given, and any exception is
            // swallowed after printing.
            service.startUp(packageName, action);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeDown(String packageName) {
        Log.d(TAG, "closeDown(), paras packageName = " + packageName);
        IInfoUtil service = getService();
        try {
            // Returns normally even when the service call fails; the exception is only printed.
            service.closeDown(packageName);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置远程控制开关
     */
    public int setRemoteEnable(boolean flag) {
        IInfoUtil service = getService();
        try {
            return service.setRemoteEnable(flag);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is returned only after a RemoteException has been caught.
        return -1;
    }
    /**
     * 获取远程控制开关的当前状态
     */
    public boolean getRemoteEnable() {
        IInfoUtil service = getService();
        try {
            return service.getRemoteEnable();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 表示获取安卓系统是否已经启动
     */
    public boolean isStartup() {
        Log.d(TAG, "isStartup()");
        IInfoUtil service = getService();
        try {
            return service.isStartup();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to true rather than false, so a missing or failing service reports the system
        // as started; this result alone cannot show that the service is reachable.
        return true;
    }
    //表示第三方APP端获取DMB状态
    public boolean isStartDMB() {
        Log.d(TAG, "isStartDMB()");
        IInfoUtil service = getService();
        try {
            return service.isStartDMB();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same optimistic fallback as isStartup: any caught exception yields true.
        return true;
    }
    //表示第三方APP设置DMB状态
    public boolean setStartDMBFlag() {
        Log.d(TAG, "isStartDMB()");
        IInfoUtil service = getService();
        try {
            return service.setStartDMBFlag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the getter above, a failure here yields false.
        return false;
    }

    public boolean swingCard(SwingCardCallback cb) {
        Log.d(TAG,"swingCard()");
        // register callback
        InfoManager.getInstance().putCallback(cb);
        IInfoUtil service = getService();
        try {
            return service.swingCard(cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean unregisterSwingCard(SwingCardCallback cb) {
        Log.d(TAG,"unregisterSwingCard()");
        // remove callback
        InfoManager.getInstance().removeCallback(cb);
        IInfoUtil service = getService();
        try {
            return service.unregisterSwingCard(cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 无线模块状态设置
     */
    public boolean setGhzState(byte state){
        Log.d(TAG,"subGhzSetHostState");
        IInfoUtil service = getService();
        try {
            // The byte is passed through unchecked; its meaning is set by the service.
            return service.setGhzState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getGhzState() {
        Log.d(TAG,"subGhzGetHostState");
        IInfoUtil service = getService();
        try {
            return service.getGhzState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 marks failure; any state the service returns is passed back unchanged.
        return -1;
    }

    public boolean clearGhzSerialNum() {
        Log.d(TAG,"subGhzClearRmtcSerialNum");
        IInfoUtil service = getService();
        try {
            return service.clearGhzSerialNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getGhzSerialNum() {
        Log.d(TAG,"subGhzGetRmtcSerialNum");
        IInfoUtil service = getService();
        try {
            return service.getGhzSerialNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null on failure, so callers must check it before using the string.
        return null;
    }

    /** setUsbSwitch
     * @param isCanUse
     *            true表示可以使用usb，false表示不能使用USB
     * @return
     */
    public int setUsbSwitch(boolean isCanUse) {
        Log.d(TAG,"setUsbSwitch()");
        IInfoUtil service = getService();
        try {
            return service.setUsbSwitch(isCanUse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -4 is this method's own failure code, distinct from the -1 most other int methods here
        // return.
        return -4;
    }

    //按配置设置usb状态
    public int setUsbState(UsbConfig usbconfig) {
        Log.d(TAG,"setUsbSwitch()");
        IInfoUtil service = getService();
        try {
            return service.setUsbState(usbconfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure yields 0 here, which callers cannot tell apart from a 0 returned by the
        // service.
        return 0;
    }

    /**
     * Decides availability without calling getService. Below API level TIRAMISU it looks up the
     * INFO_SERVICE binder through ServiceManager and reports whether one exists. On TIRAMISU and
     * later it instead checks whether the service package is installed.
     */
    public boolean isAvailable() {
        int Version=Build.VERSION.SDK_INT;
        if (Version < Build.VERSION_CODES.TIRAMISU) {
            IBinder service = null;
            try {
                // A lookup that throws leaves service null, so the method returns false.
                service = ServiceManager.getService("INFO_SERVICE");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return service != null;
        }
        // getAppContextUsingReflection may be called up to three times along this path, and each
        // result is used on its own.
        Log.d(TAG,"getAppContextUsingReflection"+(Util.getAppContextUsingReflection() == null));
        if (Util.getAppContextUsingReflection() != null) {
            // Example: on an API 33 device where a context is found but the package is not
            // installed, this branch logs and returns false.
            if(Util.isPackageInstalled(Util.getAppContextUsingReflection(), "com.hikvision.dmb.service")) {
                Log.d(TAG,"isAvailable true" );
                return true;
            }else {
                Log.d(TAG,"isAvailable false");
                return false;
            }
        } else {
            // 无法获取应用上下文时视为可用
            return true;
        }
    }

    /**
     * Static, so it works without getInstance. It reads a system property by calling the static
     * SystemProperties.get(String) through reflection.
     */
    public static String getProperty(String key) {
        String value = "" ;
        try{
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get",String.class);
            // The receiver argument is ignored for a static method; the result is cast to String.
            value = (String)get.invoke(c,key);
        }catch (Exception e) {
            e.printStackTrace();
            // Any Exception, such as a missing class or method or a failed invocation, is printed
            // and yields the empty string.
            return "";
        }catch (Throwable e) {
            // 其他错误不打印，直接返回空字符串
            return "";
        }

        return value;
    }

    /**
     * 设置白名单开关
     * @param enable
     */
    public int setWhiteListState(boolean enable) {
        Log.d(TAG, "setWhiteListState enable " + enable);
        IInfoUtil service = getService();
        try {
            return service.setWhiteListState(enable);
        } catch (Exception e) {
            e.printStackTrace();
            // The whitelist methods below use the same rule: -1 for any caught exception.
            return -1;
        }
    }
    /**
     * 加白名单
     * @param packageName
     */
    public int addWhiteList(String packageName) {
        Log.d(TAG,"addWhiteList packageName = "+ packageName);
        IInfoUtil service = getService();
        try {
            return service.addWhiteList(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * 移除白名单
     * @param packageName
     */
    public int removeWhiteList(String packageName) {
        Log.d(TAG,"removeWhiteList packageName = "+ packageName);
        IInfoUtil service = getService();
        try {
            return service.removeWhiteList(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * 获取白名单列表
     *
     * @return
     */
    public List<String> getWhiteList() {
        Log.d(TAG," getWhiteList ");
        IInfoUtil service = getService();
        try {
            return service.getWhiteList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null, not an empty list, on failure, so callers must null-check before
        // iterating.
        return null;
    }
    /**
     * 判断应用是否在白名单中
     * @param packageName
     * @return
     */
    public boolean isInWhiteList(String packageName) {
        Log.d(TAG," isInWhiteList packageName =" + packageName);
        IInfoUtil service = getService();
        try {
            return service.isInWhiteList(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure returns false, which cannot be told apart from a package that is simply not
        // listed.
        return false;
    }
    /**
     * 安装指定路径下应用
     * @param filePath
     */
    public int silentInstallation(String filePath) {
        Log.d(TAG," silentInstallation path =" + filePath);
        IInfoUtil service = getService();
        try {
            // filePath is handed to the service as is; nothing on this side checks that the file
            // exists.
            return service.silentInstallation(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * 获取root权限
     */
    public int getRoot() {
        Log.d(TAG," getRoot ");
        IInfoUtil service = getService();
        try {
            return service.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public TaskInfo getTaksInfo(String packageName) {
        Log.d(TAG," getTaksInfo ");
        IInfoUtil service = getService();
        try {
            return service.getTaksInfo(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns a freshly built TaskInfo rather than null, so a failure looks like an empty task
        // record instead of an error.
        return new TaskInfo();
    }
    /*
    *发送韦根26数据，以16进制字符串表示
    */
    public boolean sendWiegand26(String bytes) {
        IInfoUtil service = getService();
        try {
            // The string is forwarded unparsed, and the service interprets the hex.
            return service.sendWiegand26(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /*
    *发送韦根34数据，以16进制字符串表示
    */
    public boolean sendWiegand34(String bytes) {
        IInfoUtil service = getService();
        try {
            return service.sendWiegand34(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /*
     *韦根26/34接收接口
     * registerWiegandCallback
     * param : type 韦根接收模式，如 RECV_MODE_26 或 RECV_MODE_34
     */
    public boolean registerWiegandCallback(SwingCardCallback cb , int type) {
        IInfoUtil service = getService();
        try {
            // type should be RECV_MODE_26 or RECV_MODE_34 from the constants below. Unlike
            // swingCard, this callback is not recorded in InfoManager.
            return service.startWiegandRecvService(cb,type);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    // unregisterWiegandCallback
    public boolean unregisterWiegandCallback(SwingCardCallback cb) {
        IInfoUtil service = getService();
        try {
            // Stopping goes straight to the service; there is no local record to remove.
            return service.stopWiegandRecvService(cb);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置门禁运行，停止
     * enable 是否启动门禁
     *
     */
    public void setAccessControl(boolean enable) {
        IInfoUtil service = getService();
        try {
            // No result is returned; a failure is only printed.
            service.setAccessControl(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 是否启动门禁服务
     * @return
     */
    public boolean getAccessControl() {
        IInfoUtil service = getService();
        try {
            return service.getAccessControl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 设置电锁开关
     * @param way 门口编号
     * @param open 开关
     * @return 是否成功
     */
    public int setElectricLock(int way, boolean open) {
        IInfoUtil service = getService();
        try {
            // way selects the door; -1 is returned for any caught exception.
            return service.setElectricLock(way,open);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * 获取门口状态
     * @param way 门口编号
     * @return
     */
    public boolean getElectricLock(int way) {
        IInfoUtil service = getService();
        try {
            return service.getElectricLock(way);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure returns false, the same value as a lock reported as not open.
        return false;
    }
    /**
     * 设置呼吸灯
     * @param lightConfig
     * @return
     */
    public int setBlnControl(BreathingLampConfig lightConfig) {
        IInfoUtil service = getService();
        try {
            // The config object is passed through unchanged; -1 is returned on failure.
            return service.setBlnControl(lightConfig);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * 设置配对功能状态标志位
     */
    public int setPairingFuncState(int value) {
        IInfoUtil service = getService();
        try {
            return service.setPairingFuncState(value);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**获取配对功能状态标志位 */
    public int getPairingFuncState() {
        IInfoUtil service = getService();
        try {
            return service.getPairingFuncState();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * register AlarmButton Callback
     * @param cb
     * @return
     */
    public boolean registerAlarmButtonCallback(AlarmButtonCallback cb) {
        IInfoUtil service = getService();
        try {
            // Alarm-button callbacks go only to the service and are not recorded in InfoManager.
            return service.startAlarmButtonListenerService(cb);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean unregisterAlarmButtonCallback(AlarmButtonCallback cb) {
        IInfoUtil service = getService();
        try {
            return service.stopAlarmButtonListenerService(cb);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean bleThermometer(ThermometerCallback cb) {
        // Thermometer callbacks are passed only to the service; nothing is stored locally.
        IInfoUtil service = getService();
        try {
            return service.bleThermometer(cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean unregisterBleThermometer(ThermometerCallback cb) {
        IInfoUtil service = getService();
        try {
            return service.unregisterBleThermometer(cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getBleConnectState() {
        IInfoUtil service = getService();
        try {
            return service.getBleConnectState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 is the fallback here, so a failure cannot be told apart from a service state of 0.
        return 0;
    }

    /**
     * 蓝牙体温计是否已连接
     * @return
     */
    public boolean isBleThermometerConnected() {
        IInfoUtil service = getService();
        try {
            return service.isBleThermometerConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    //lcd v56 设置看门狗开关
    public boolean setLcdV56WatchDog(boolean open) {
        IInfoUtil service = getService();
        try {
            return service.setLcdV56WatchDog(open);
        } catch (Exception e) {
            e.printStackTrace();
            // Each of the LCD V56 methods returns false for any caught exception, except the
            // version getter.
            return false;
        }
    }
    //lcd v56 手动进行升级
    public boolean setLcdV56Update() {
        IInfoUtil service = getService();
        try {
            return service.setLcdV56Update();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    //lcd v56 屏亮灭屏接口
    public boolean setLcdV56ScreenParam(int param) {
        IInfoUtil service = getService();
        try {
            return service.setLcdV56ScreenParam(param);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    //lcd v56 版本号获取接口
    public String getLcdV56Version() {
        IInfoUtil service = getService();
        try {
            return service.getLcdV56Version();
        } catch (Exception e) {
            e.printStackTrace();
            // Returns the four-letter text "null", not a null reference, on failure, so callers
            // must compare against that string.
            return "null";
        }
    }
    //获取Lcd v56 看门狗状态
    public boolean getLcdV56WatchDog() {
        IInfoUtil service = getService();
        try {
            return service.getLcdV56WatchDog();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    // Lcd v56 灯条通用接口
    public boolean setLcdV56LedColor(int param) {
        IInfoUtil service = getService();
        try {
            return service.setLcdV56LedColor(param);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 注册读身份证监听回调
    public boolean registerIDCardInfoCallback(IDCardInfoCallback cb){
        try {
            // Stored locally first. getService runs inside the try, so a missing service is caught
            // and yields false while the local record stays.
            InfoManager.getInstance().putIdCallback(cb);
            return getService().registerIDcardCallback(cb);
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean unregisterIDCardInfoCallback(IDCardInfoCallback cb){
        try {
            // The local removal happens first and is not undone if the service call fails.
            InfoManager.getInstance().removeIdCallback(cb);
            return getService().unregisterIDcardCallback(cb);
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * setLedBrightness
     * 调节LED亮度
     * param brightness 调节值
     */
    public boolean setLedBrightness(int brightness){
        IInfoUtil service = getService();
        try {
            return service.setLedBrightness(brightness);
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * getLedBrightness
     * 获取LED亮度
     */
    public int getLedBrightness(){
        try {
            // getService is called inside the try, so a null service is caught here as well and
            // yields -1.
            return getService().getLedBrightness();
        }catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * setLedVolume
     * @param enable 使能标志位
     * @param volume 音量大小
     */
    public boolean setLedVolume(boolean enable , int volume){
        try {
            return getService().setLedVolume(enable, volume);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getLedVolumeVlaue
     * 获取音量大小
     */
    public int getLedVolumeVlaue(){
        try {
            return getService().getLedVolumeVlaue();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * getLedVolumeEnable
     * 获取音量使能
     */
    public boolean getLedVolumeEnable(){
        try {
            return getService().getLedVolumeEnable();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * setLedSource
     * 信号源切换
     * param enable 信号源调节使能
     * param source 信号源编号
     */
    public boolean setLedSource(boolean enable, int source){
        try {
            return getService().setLedSource(enable, source);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getLedSource
     * 获取当前信号源编号
     */
    public int getLedSource(){
        try {
            return getService().getLedSource();
        }catch (Exception e) {
            e.printStackTrace();
        }
        // -1 lies outside the LED_SOURCE range of 0 to 3, so a failure can be detected.
        return -1;
    }

    /**
     * ledSourceIsAuto
     * 当前信号源是否自动
     */
    public boolean ledSourceIsAuto(){
        try {
            return getService().ledSourceIsAuto();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * setLedScene
     * 设置当前场景编号
     */
    public boolean setLedScene(int scene){
        try {
            return getService().setLedScene(scene);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getLedScene
     * 获取当前场景
     */
    public int getLedScene(){
        try {
            return getService().getLedScene();
        }catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback LED_SCENE_NORMAL is 0, which is also a valid scene, so a failure looks like
        // the normal scene.
        return LED_SCENE_NORMAL;
    }

    /**
     * setLedIndicatorEnable
     * 设置LED指示灯亮灭
     * param enable 设置指示灯亮灭，true--亮， false--灭
     */
    public boolean setLedIndicatorEnable(boolean enable){
        try {
            return getService().setLedIndicatorEnable(enable);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getLedIndicatorEnable
     * 获取指示灯当前使能状态
     */
    public boolean getLedIndicatorEnable(){
        try {
            return getService().getLedIndicatorEnable();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * setLed3DEnable
     * LED 3D模式控制接口
     * param enable true--进入3D设置模式，false--普通模式
     */
    public boolean setLed3DEnable(boolean enable){
        try {
            return getService().setLed3DEnable(enable);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getLed3DEnable
     * 获取当前3Dmode
     */
    public boolean getLed3DEnable(){
        try {
            return getService().getLed3DEnable();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置指定应用为Launcher
     * @param packageName
     * @return
     */
    public int setAppAsLauncher(String packageName) {
        try {
            return getService().setAppAsLauncher(packageName);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * 获取当前默认Launcher，出错时返回null
     * @return
     */
    public String getLauncherApp() {
        try {
            return getService().getLauncherApp();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置当前屏相机旋转角度
     *
     * @param dir
     */
    public int setCameraDir(int dir) {
        try {
            // The angle is forwarded without range checks; -1 is returned on failure.
            return getService().setCameraDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取相机旋转角度
     *
     * @return
     */
    public int getCameraDir() {
        try {
            return getService().getCameraDir();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 风扇控制
     *
     * @param level
     */
    public int controlFan(int level) {
        // level is passed unchecked to the service; -1 marks a caught exception.
        try {
            return getService().controlFan(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Source numbers for setLedSource and getLedSource, from 0 to 3.
     */
    public static final int LED_SOURCE_HDMI1 = 0x0;
    public static final int LED_SOURCE_HDMI2 = 0x1;
    public static final int LED_SOURCE_DVI = 0x2;
    public static final int LED_SOURCE_DP = 0x3;

    /**
     * Scene numbers for setLedScene and getLedScene; getLedScene also returns LED_SCENE_NORMAL
     * when the call fails.
     */
    public static final int LED_SCENE_NORMAL = 0x0;
    public static final int LED_SCENE_PPT = 0x1;
    public static final int LED_SCENE_CAMERA = 0x2;

    /**
     * Receive modes passed as type to registerWiegandCallback: 0x100 selects 26-bit frames and
     * 0x1000 selects 34-bit frames.
     */
    public static final int RECV_MODE_26 = 0x100;
    public static final int RECV_MODE_34 = 0x1000;

    /**
     * 获取门禁状态，
     *
     * @return
     */
    public int getDoorStatus() {
        try {
            return getService().getDoorStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 is returned for any caught exception, including a null service.
        return -1;
    }

    /**
     * 注册门禁回调
     *
     * @param cb
     * @return
     */
    public boolean registerEntranceCallback(EntranceCallback cb) {
        IInfoUtil service = getService();
        try {
            // Entrance callbacks go straight to the service without an InfoManager record, and
            // unregisterEntranceCallback stops them the same way.
            return service.startEntranceListenerService(cb);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 反注册门禁回调
     *
     * @param cb
     * @return
     */
    public boolean unregisterEntranceCallback(EntranceCallback cb) {
        IInfoUtil service = getService();
        try {
            return service.stopEntranceListenerService(cb);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
