// Stand-in for the display maker's system service (absent on this host): only the members the project calls.
package com.hikvision.dmb;

public class SdkVersion {
}
