/*
 * Checks CommPay's device-id variants, per-activity key-value storage, openid storage, permission
 * check and timestamp under Robolectric. Each test starts from cleared in-memory ids and a fresh
 * Activity set as CommPay's context. Results therefore come from Build fields, the telephony
 * shadow, Settings.Secure or stored data, not from an earlier test. buildDigits rebuilds the
 * expected zero-version id independently: one digit per Build field, which is that field's length
 * modulo 10.
 */
package org.quatatro.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CommPayTest {
    private Activity activity;

    /** Clears the ids that CommPay keeps in memory, as a new game process would start. */
    @Before
    public void setUp() throws Exception {
        for (String name : new String[]{"zeroDeviceId", "serialDeviceId", "deviceId"}) {
            Field field = CommPay.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, "");
        }
        // setup() runs the activity through create, start and resume, giving a context with a
        // content resolver and system services.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommPay.setContext(activity);
    }

    private static String buildDigits() {
        String digits = "";
        // The order here fixes the digit positions: MODEL is ninth, so its digit lands at index 8.
        for (String field : new String[]{Build.BOARD, Build.BRAND, Build.CPU_ABI, Build.DEVICE,
                Build.DISPLAY, Build.HOST, Build.ID, Build.MANUFACTURER, Build.MODEL, Build.PRODUCT,
                Build.TAGS, Build.TYPE, Build.USER}) {
            digits += field.length() % 10;
        }
        return digits;
    }

    private void setAndroidId(String id) {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void zeroDeviceIdIsThirteenDigitsFromBuild() {
        // "Phone-ABC123" has 12 characters, and 12 % 10 = 2, so the id's ninth character must be
        // '2'.
        ShadowBuild.setModel("Phone-ABC123");
        CommPay.setDeviceVersion(CommPay.D_VERSION.DV_ZERO);
        String id = CommPay.getDeviceID();
        assertEquals(13, id.length());
        assertEquals(buildDigits(), id);
        assertEquals('2', id.charAt(8));
    }

    @Test
    public void serialDeviceIdKeepsLast21Characters() {
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SERIAL123456");
        CommPay.setDeviceVersion(CommPay.D_VERSION.DV_SERIAL);
        // The 13 Build digits plus the 12-character serial make 25 characters; dropping the first
        // 4 leaves the last 21.
        assertEquals((buildDigits() + "SERIAL123456").substring(4), CommPay.getDeviceID());
    }

    @Test
    public void deviceIdTakesTelephonyIdAndStoresIt() {
        // With the permission granted and a telephony id present, that id wins over ANDROID_ID and
        // is also written to stored data under PREE_DEVICE_ID.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("358240051111110");
        setAndroidId("android-id-1");
        CommPay.setDeviceVersion(CommPay.D_VERSION.DV_DEVICEID);
        assertEquals("358240051111110", CommPay.getDeviceID());
        assertEquals("358240051111110", CommPay.GetData(activity, CommPay.PREE_DEVICE_ID, ""));
    }

    @Test
    public void deviceIdFallsBackToAndroidIdAndKeepsItInMemoryThenStorage() throws Exception {
        setAndroidId("android-id-1");
        CommPay.setDeviceVersion(CommPay.D_VERSION.DV_DEVICEID);
        assertEquals("android-id-1", CommPay.getDeviceID());

        setAndroidId("android-id-2");
        // Changing ANDROID_ID does not change the result, because the id already held in memory is
        // returned.
        assertEquals("android-id-1", CommPay.getDeviceID());

        // Clearing the in-memory ids again still yields the first id, so it now comes from stored
        // data rather than from Settings.
        setUp();
        assertEquals("android-id-1", CommPay.getDeviceID());
    }

    @Test
    public void storedValuesArePerActivityAndShortOpenidReadsEmpty() {
        CommPay.SaveData(activity, "key", "value");
        assertEquals("value", CommPay.GetData(activity, "key", "none"));
        // A different activity class reads the default, which shows that stored values are scoped
        // to the activity passed in.
        Activity other = Robolectric.buildActivity(AgreeActivity.class).create().get();
        assertEquals("none", CommPay.GetData(other, "key", "none"));

        CommPay.saveStorageOpenid("abcd");
        assertEquals("abcd", CommPay.getStorageOpenid());
        // A four-character openid reads back, but a three-character one reads as empty.
        CommPay.saveStorageOpenid("abc");
        assertEquals("", CommPay.getStorageOpenid());
    }

    @Test
    public void checkSdkPermissionFollowsPhoneStateGrant() {
        assertFalse(CommPay.checkSdkPermission());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(CommPay.checkSdkPermission());
        // With no context, the check reports false rather than failing.
        CommPay.setContext(null);
        assertFalse(CommPay.checkSdkPermission());
    }

    @Test
    public void timeStampIsEpochSeconds() {
        long before = System.currentTimeMillis() / 1000;
        String stamp = CommPay.getTimeStamp();
        // At most ten digits, matching whole seconds since the epoch rather than milliseconds.
        assertTrue(stamp.matches("\\d{1,10}"));
        long seconds = Long.parseLong(stamp);
        assertTrue(seconds >= before && seconds <= System.currentTimeMillis() / 1000);
    }
}
