// Stand-in for the display maker's system service (absent on this host): only the members the project calls.
package com.hikvision.dmb;

public class PackageInfo {
    private String packageName, processName, className, actionName;
    private boolean app;

    public String getPackageName() { return packageName; }
    public String getProcessName() { return processName; }
    public boolean isApp() { return app; }
    public String getClassName() { return className; }
    public String getActionName() { return actionName; }
}
