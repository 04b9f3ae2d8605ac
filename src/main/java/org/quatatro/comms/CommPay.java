/*
 * Holds app-wide static login state: a stored Activity, string values kept in that Activity's
 * private preferences, and device identifiers cached in static fields. setContext must run before
 * getStorageOpenid, saveStorageOpenid, checkSdkPermission or the DV_DEVICEID path of getDeviceID,
 * because these all read the stored activity. getDeviceID picks one of three identifier schemes
 * according to DEVICE_VERSION, which setDeviceVersion changes. loginCallBack stores the openid,
 * appends package and suffix fields to the caller's text, and posts the result through
 * HttpUtils.submitPostData.
 */
package org.quatatro.comms;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class CommPay {

    /**
     * Identifier schemes keyed by int code; getDeviceID compares DEVICE_VERSION against these
     * codes, and since DV_MSA has no branch there it falls through to the zero scheme.
     */
    public enum D_VERSION {
        DV_ZERO(0), DV_MSA(1), DV_SERIAL(2), DV_DEVICEID(3);

        private int numVal;

        D_VERSION(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }

    /**
     * Defaults to DV_ZERO's code 0; any value other than DV_SERIAL's 2 or DV_DEVICEID's 3 selects
     * getDeviceID_Zero.
     */
    public static int DEVICE_VERSION = D_VERSION.DV_ZERO.getNumVal();
    public static final String LOGIN_HOST = "https://gamehost.example/miz_login.jsp";
    /**
     * Base for the callback URL built in loginCallBack; it is not final, so it can be replaced at
     * run time.
     */
    public static String WEB_HOST = "https://gamehost.example/";
    public static String PREF_OPEN_ID = "GX_OPENID";
    public static String PREE_DEVICE_ID = "GX_DEVICEID";

    public static final String STR_ISNEW_USER = "STR_ISNEW_USER";

    /**
     * Set by setContext and null until then.
     */
    private static Activity activity;
    /**
     * An empty string means not yet computed; each getter fills its cache on first success and
     * returns the cached value after that.
     */
    private static String zeroDeviceId = "";
    private static String deviceId = "";


    private static String serialDeviceId = "";


    public static String GetData(Activity activity, String key, String defValue) {
        // getPreferences is scoped to the given activity's class, so values saved through one
        // activity class are not visible through another.
        SharedPreferences sp = activity.getPreferences(Context.MODE_PRIVATE);
        String ret = sp.getString(key, defValue);
        Util.LogInfo("GetData.key =" + key + " restoredText:" + ret);
        return ret;
    }


    public static void SaveData(Activity activity, String key, String value) {
        Util.LogInfo("SaveData.key =" + key + " VALUE:" + value);
        SharedPreferences sp = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }


    @TargetApi(Build.VERSION_CODES.M)
    private static boolean hasPhoneStatePermission(Context context) {
        boolean ret = true;
        // checkSelfPermission exists only from API 23 on; checkSdkPermission guards the call by
        // SDK level.
        if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Util.LogInfo("checkHighSdkPermission return true");
            ret = true;
        } else {
            Util.LogInfo("checkHighSdkPermission   return fase");
            ret = false;
        }
        return ret;
    }

    public static boolean checkSdkPermission() {
        boolean ret = false;
        try {
            Util.LogInfo("commpay.checkSdkPermission.Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
            Util.LogInfo("commpay.checkSdkPermission.Build.VERSION_CODES.M=" + Build.VERSION_CODES.M);
            // Below API 23, permissions are granted at install, so the method answers true. From
            // API 23 on, the live grant of READ_PHONE_STATE decides, and a null activity throws
            // inside, which leaves ret false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Util.LogInfo("checkSdkPermission  hightsdk");
                ret = hasPhoneStatePermission(CommPay.activity);
            } else {
                Util.LogInfo("checkSdkPermission lowsdk return true");
                ret = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String getAndroidId(Context context) {
        String ret = "";
        try {
            // Any failure, such as a null context, yields the empty string.
            ret = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            Util.LogInfo("getAndroidId.androidid :" + ret);
        } catch (Exception e) {
            ret = "";
        }

        return ret;
    }

    /*
     * 获取真实的deviceID
     */
    public static String getTrueDeviceid(Context context) {
        String ret = "";
        String deviceID = "";
        try {
            Util.LogInfo("getTrueDeviceid begin.");
            // A SecurityException, which is thrown when READ_PHONE_STATE is not granted, becomes
            // the empty string; any other failure is caught by the outer block with the same
            // result.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            /*
             * 获取设备ID
             */
                deviceID = telephonyManager.getDeviceId();
                Util.LogInfo("getTrueDeviceid.  deviceID=" + deviceID);
            } catch (SecurityException e) {
                deviceID = "";
                Util.LogInfo("getTrueDeviceid.  deviceID error");
            }


            ret = deviceID;
        } catch (Exception e) {
            ret = "";
        }
        return ret;
    }

    /**
     * Lookup order is the static cache, then the saved preference, then the telephony id, then the
     * Android ID. The first non-empty result is cached, and a freshly obtained one is also
     * persisted so later runs skip the telephony call.
     */
    public static String getDeviceID_DEVICEID(Activity context) {
        if (deviceId != null && deviceId.length() > 0) {
            Util.LogInfo("getDeviceID_DEVICEID.exis :" + deviceId);
            return deviceId;
        }


        //从storage中拿
        String strdeviceid = GetData(context, PREE_DEVICE_ID, "");
        if (strdeviceid != null && strdeviceid.length() > 0) {
            deviceId = strdeviceid;
            Util.LogInfo("getDeviceID_DEVICEID.exis formstoryage :" + deviceId);
            return strdeviceid;
        }

        //获取device，存到内存里
        strdeviceid = getTrueDeviceid(context);
        // A telephony id shorter than two characters, such as null, empty or a single character,
        // counts as absent, and the Android ID is tried instead.
        if (strdeviceid == null || strdeviceid.length() < 2) {

            strdeviceid = getAndroidId(context);
            Util.LogInfo("getDeviceID_DEVICEID.getAndroidId :" + strdeviceid);
        }
        if (strdeviceid != null && strdeviceid.length() > 0) {
            Util.LogInfo("getDeviceID_DEVICEID. last return id  :" + strdeviceid);
            deviceId = strdeviceid;
            SaveData(context, PREE_DEVICE_ID, deviceId);
            return deviceId;
        }

        // Reached when both sources come back empty or null; nothing is cached, so the next call
        // tries again.
        return "";
    }

    /**
     * Builds a 13-digit prefix from the last decimal digit of each of 13 Build field lengths,
     * appends the serial, and keeps the last 21 characters.
     */
    public static String getDeviceID_Serial() {
        if (serialDeviceId != null && serialDeviceId.length() > 0) return serialDeviceId;

        // For example, a BOARD of length 12 contributes 2 and a BRAND of length 7 contributes 7,
        // so the string starts with 27.
        String m_szDevIDShort = "" +
                (Build.BOARD.length() % 10) +
                (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) +
                (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) +
                (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) +
                (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10); //13 位
        String serial = "serial";
        try {
            // SERIAL is read through reflection, and any failure, such as the field being absent,
            // leaves the literal serial in place.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception exception) {
            serial = "serial"; // 随便一个初始化
        }
        Util.LogInfo("getDeviceID_Serial.m_szDevIDShort=" + m_szDevIDShort + ",serial=" + serial);

        String uuid = m_szDevIDShort + serial;

        // For example, 13 digits plus a 16-character serial make 29 characters, so the first 8 are
        // dropped and 21 remain; shorter results are kept whole.
        if (uuid.length() > 21) uuid = uuid.substring(uuid.length() - 21);

        Util.LogInfo("getDeviceID_Serial.uuid=" + uuid);
        serialDeviceId = uuid;
        return serialDeviceId;
    }

    /**
     * Uses the same 13-digit length fingerprint as the serial scheme but without a serial, so
     * devices whose field lengths match share it; an exception returns the empty string without
     * caching.
     */
    public static String getDeviceID_Zero() {
        if (zeroDeviceId != null && zeroDeviceId.length() > 0) return zeroDeviceId;

        try {
            String m_szDevIDShort = "" +
                    (Build.BOARD.length() % 10) +
                    (Build.BRAND.length() % 10) +
                    (Build.CPU_ABI.length() % 10) +
                    (Build.DEVICE.length() % 10) +
                    (Build.DISPLAY.length() % 10) +
                    (Build.HOST.length() % 10) +
                    (Build.ID.length() % 10) +
                    (Build.MANUFACTURER.length() % 10) +
                    (Build.MODEL.length() % 10) +
                    (Build.PRODUCT.length() % 10) +
                    (Build.TAGS.length() % 10) +
                    (Build.TYPE.length() % 10) +
                    (Build.USER.length() % 10); //13 位
            Util.LogInfo("getDeviceID_Zero.deviceID=" + m_szDevIDShort);

            zeroDeviceId = m_szDevIDShort;

            return zeroDeviceId;

        } catch (Exception e) {
            return "";
        }


    }


    public static String getTimeStamp() {
        // Seconds since the epoch as text; current values already have 10 digits, so the trim only
        // takes effect once they reach 11.
        String ret = System.currentTimeMillis() / 1000 + "";

        if (ret.length() > 10) {
            ret = ret.substring(ret.length() - 10);
        }
        return ret;
    }

    public static void setContext(Activity context) {
        activity = context;
    }

    public static void setDeviceVersion(CommPay.D_VERSION version) {
        DEVICE_VERSION = version.getNumVal();
    }

    public static String getStorageOpenid() {
        String stropenid = GetData(activity, PREF_OPEN_ID, "");
        // Three characters or fewer counts as no openid, so a stored abc yields the empty string.
        if (stropenid != null && stropenid.length() > 3) {
            Util.LogInfo("getStorageOpenid:" + stropenid);
            return stropenid;
        }
        Util.LogInfo("getStorageOpenid not ok:" + stropenid);
        return "";
    }

    public static void saveStorageOpenid(String openid) {
        SaveData(activity, PREF_OPEN_ID, openid);
    }

    public static String getDeviceID() {
        if (CommPay.DEVICE_VERSION == CommPay.D_VERSION.DV_SERIAL.getNumVal())
            return getDeviceID_Serial();
        else if (CommPay.DEVICE_VERSION == D_VERSION.DV_DEVICEID.getNumVal())
            return getDeviceID_DEVICEID(activity);

        return getDeviceID_Zero();
    }

    /**
     * strdata must be object text without its closing brace, because addstring appends the fields
     * and the final "}".
     */
    public static String loginCallBack(String strdata, String hwopenid, String pkg, String[] endfixs) {
        String serverurl = WEB_HOST + "miz_login.jsp?Action=loginback";
        Util.LogInfo("httputil.submitPostData  :" + strdata + "  pkg:" + pkg + " openid:" + hwopenid);

        //可以保留openid
        if (hwopenid != null && hwopenid.length() > 0) CommPay.saveStorageOpenid(hwopenid);

        String strfixs = "";
        // Suffixes are joined with underscores, so {"a","b","c"} becomes a_b_c, while null or an
        // empty array gives the empty string.
        if (endfixs != null && endfixs.length > 0) {
            for (int i = 0; i < endfixs.length; i++) {
                strfixs += endfixs[i];
                if (i < endfixs.length - 1) strfixs += "_";

            }
        }
        String addstring = " ,pkg:'" + pkg + "' ,usertype:'hw' ,endfix:'" + strfixs + "'}"; //补上包名
        // For example, strdata {id:'7' with pkg p and no suffixes posts {id:'7' ,pkg:'p'
        // ,usertype:'hw' ,endfix:''}.
        String postData = strdata + addstring;
        String post = HttpUtils.submitPostData(serverurl, postData);
        // When any suffix was given, the server reply is discarded and 0 is returned; otherwise
        // the reply is passed back, or -1 if the request failed.
        if (strfixs.length() > 0) return "0";
        return post;
    }


}
