/*
 * Callback contract reporting a scan's outcome: a result on success, nothing on failure.
 */
package com.king.camera.scan;

public interface ScanResultListener {

    //扫码成功
    void onScanResultCallback(ScanResult result);

    //扫码失败
    void onScanResultFailure();

}
