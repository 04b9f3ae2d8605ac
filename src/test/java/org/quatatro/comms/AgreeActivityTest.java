/*
 * Drives AgreeActivity under Robolectric and records which message codes it posts to its static
 * handler. Before each test, a main-looper handler is installed that appends each message's what
 * value to a list, and the static flag is reset. Taps click views by id and then idle the looper,
 * so posted messages are delivered before the assertions run. The tests check three cases: the two
 * agreement images post 1000 and 1002 and leave the screen open; OK requests phone-state
 * permission and posts 2000 only after the permission result; close and back both post 2000 and
 * finish.
 */
package org.quatatro.comms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgreeActivityTest {
    /**
     * Shared by every activity started in one test, so the codes of two activities accumulate in
     * order.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setGameHandler() {
        AgreeActivity.isReceiveXieYi = false;
        AgreeActivity.aHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                codes.add(msg.what);
            }
        };
    }

    private AgreeActivity start() {
        return Robolectric.buildActivity(AgreeActivity.class).setup().get();
    }

    private void tap(AgreeActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the messages the click posted to the main looper, so the handler has recorded them
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreementTapsPostTheirCodesAndKeepTheScreen() {
        AgreeActivity activity = start();
        tap(activity, R.id.img_agreement);
        tap(activity, R.id.img_agreement2);
        assertEquals(Arrays.asList(1000, 1002), codes);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void okAsksForPhoneStateThenPosts2000AndCloses() {
        AgreeActivity activity = start();
        tap(activity, R.id.img_ok);
        assertTrue(AgreeActivity.isReceiveXieYi);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        assertTrue(codes.isEmpty());

        // A denied result still leads to 2000 and finishing, so this outcome does not depend on
        // the grant.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2000), codes);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeAndBackPost2000() {
        AgreeActivity closed = start();
        tap(closed, R.id.img_close);
        assertTrue(closed.isFinishing());

        AgreeActivity backed = start();
        backed.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backed.isFinishing());
        assertEquals(Arrays.asList(2000, 2000), codes);
    }
}
