/*
 * Runs the library the way a game would and prints each result instead of asserting it. It sets a
 * plain Activity as context and prints the zero-version device id, the timestamp and the
 * permission check. It then stores an openid and starts AgreeActivity with a handler that prints
 * the posted codes. Finally it posts a login record to the host from -Dweb.host, or to the default
 * WEB_HOST.
 */
package org.quatatro.comms;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, run under Robolectric: mvn -q test -Dtest=Example -Dweb.host=http://127.0.0.1:8089/
 * Inputs: -Dopenid, -Dpkg, -Dstrdata, -Dendfix, -Dweb.host.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        CommPay.setContext(game);
        CommPay.setDeviceVersion(CommPay.D_VERSION.DV_ZERO);
        System.out.println("getDeviceID: " + CommPay.getDeviceID());
        System.out.println("getTimeStamp: " + CommPay.getTimeStamp());
        System.out.println("checkSdkPermission: " + CommPay.checkSdkPermission());

        String openid = System.getProperty("openid", "openid-0001");
        CommPay.saveStorageOpenid(openid);
        System.out.println("getStorageOpenid: " + CommPay.getStorageOpenid());

        // Installed before AgreeActivity starts, so any code it posts reaches this handler.
        AgreeActivity.aHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                System.out.println("AgreeActivity posted " + msg.what);
            }
        };
        Robolectric.buildActivity(AgreeActivity.class).setup();
        System.out.println("AgreeActivity started");

        CommPay.WEB_HOST = System.getProperty("web.host", CommPay.WEB_HOST);
        String endfix = System.getProperty("endfix", "");
        // The record is passed without its closing brace; loginCallBack appends pkg, usertype and
        // endfix and closes it, as LoginCallBackTest shows. An empty -Dendfix passes null;
        // otherwise the value is split on underscores.
        String reply = CommPay.loginCallBack(System.getProperty("strdata", "{uid:'1001'"), openid,
                System.getProperty("pkg", "com.example.game"),
                endfix.isEmpty() ? null : endfix.split("_"));
        System.out.println("loginCallBack: " + reply);
    }
}
