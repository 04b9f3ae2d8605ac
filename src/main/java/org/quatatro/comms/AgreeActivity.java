/*
 * Shows the tip_permission layout and reports each of the user's choices to the static aHandler as
 * a Message code. The close image, the back key and the end of the permission request each post
 * 2000 and then finish the activity. The two agreement images post 1000 and 1002 but leave the
 * activity open. The OK image sets isReceiveXieYi and asks for READ_PHONE_STATE, and the system's
 * answer comes back through onRequestPermissionsResult. aHandler has to be assigned before any
 * button is pressed, since the click handlers use it directly.
 */
package org.quatatro.comms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class AgreeActivity extends Activity {
    /**
     * Operation kinds, each carrying an int code that getNumVal reads; OPER_TYPE stores that int
     * rather than the enum itself.
     */
    public enum ENUM_OPER_TYPE {
        OP_NULL(0), OP_LOGIN(1), OP_PAY(2);

        private int numVal;

        ENUM_OPER_TYPE(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }


    /**
     * Starts at OP_NULL's code 0, and nothing in this class changes it.
     */
    public static int OPER_TYPE = ENUM_OPER_TYPE.OP_NULL.getNumVal();
    /**
     * Becomes true only when the OK image is tapped; because it is static, it stays set after the
     * activity finishes.
     */
    public static boolean isReceiveXieYi = false;
    /**
     * Receives every message this activity sends; the activity never assigns it, so the code that
     * starts the activity supplies it.
     */
    public static Handler aHandler;

    private static void logInfo(String string) {
        Log.i("pplog", string);
    }


    /**
     * If aHandler is null or sending throws, the exception is printed and finish is skipped, so
     * the activity stays open.
     */
    private void sendResultAndFinish() {
        try {
            Message msg = aHandler.obtainMessage();
            msg.what = 2000;
            msg.sendToTarget();
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("NewApi")
    public void RequestPertmiss() {
        // requestPermissions exists only from API 23 on, which is why the NewApi warning is
        // suppressed; request code 1024 is not checked when the result arrives.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(android.Manifest.permission.READ_PHONE_STATE);

        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        requestPermissions(permissions, 1024);
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then code 2000 is posted just as the close image
        // does.
        super.onBackPressed();
        sendResultAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tip_permission);

        ImageView imgClose = findViewById(R.id.img_close);
        ImageView imgAgree = findViewById(R.id.img_agreement);
        ImageView imgAgree2 = findViewById(R.id.img_agreement2);
        ImageView imgOk = findViewById(R.id.img_ok);

        imgClose.setOnClickListener(new View.OnClickListener() {
            // 实现点击事件
            @Override
            public void onClick(View v) {
                sendResultAndFinish();
            }
        });

        imgAgree.setOnClickListener(new View.OnClickListener() {
            // 实现点击事件
            @Override
            public void onClick(View v) {
                Message msg = aHandler.obtainMessage();
                msg.what = 1000;
                msg.sendToTarget();
            }
        });

        imgAgree2.setOnClickListener(new View.OnClickListener() {
            // 实现点击事件
            @Override
            public void onClick(View v) {
                Message msg = aHandler.obtainMessage();
                msg.what = 1002;
                msg.sendToTarget();
            }
        });
        imgOk.setOnClickListener(new View.OnClickListener() {
            // 实现点击事件
            @Override
            public void onClick(View v) {
                isReceiveXieYi = true;
                RequestPertmiss();
            }
        });
    }

    /**
     * Every request code and every grant outcome lead to code 2000 and finish; callers learn the
     * actual grant state separately, for example through CommPay.checkSdkPermission.
     */
    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        logInfo("AgreeActivity. onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sendResultAndFinish();
    }


}
