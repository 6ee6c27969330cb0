/*
 * Starts activities from a target class plus a parameter map. Every entry point builds its Intent
 * through createIntent, which adds NEW_TASK for non-Activity contexts and copies map values by
 * their runtime type. The result path has two steps: startAtyForResult registers a launcher and
 * pairs it with the built Intent in an ActivityResultLauncherBean, and launch later starts that
 * pair. The single shared instance holds no state.
 */
package com.belrero.shandonggst.core.util.startAty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.io.Serializable;
import java.util.Map;

/**
 * 页面跳转：Map 中的值按类型放入 Intent（String、int、boolean、long、double、float，其他 Serializable）
 */
public class StartAtyUtils {

    private static StartAtyUtils startAtyUtils;

    /**
     * Creates the one shared instance lazily on first use.
     */
    public static StartAtyUtils getInstance() {
        if (startAtyUtils == null) {
            synchronized (StartAtyUtils.class) {
                if (startAtyUtils == null) {
                    startAtyUtils = new StartAtyUtils();
                }
            }
        }
        return startAtyUtils;
    }

    public void startAty(Class<?> cls, Context context) {
        // A null map gives an Intent with no extras.
        startAty(cls, null, context);
    }

    public void startAty(Class<?> cls, Map<String, ?> params, Context context) {
        context.startActivity(createIntent(cls, params, context));
    }

    /**
     * 目标页已在栈中时回到它并关闭其上的页面
     */
    public void startAtyForTop(Class<?> cls, Map<String, ?> params, Context context) {
        Intent intent = createIntent(cls, params, context);
        // If the target is already in the task, the activities above it are finished and the
        // existing instance receives the Intent via onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 注册页面返回结果的回调（须在 caller 的 onCreate 中调用），返回值交给 launch 启动
     */
    public ActivityResultLauncherBean startAtyForResult(Class<?> cls, Map<String, ?> params,
                                                        ActivityResultContract<Intent, ActivityResult> contract,
                                                        ActivityResultCallback<ActivityResult> callback,
                                                        ComponentActivity caller, Context context) {
        // registerForActivityResult must be called before the caller reaches STARTED, otherwise it
        // throws IllegalStateException; this is why the call belongs in onCreate.
        ActivityResultLauncher<Intent> launcher = caller.registerForActivityResult(contract, callback);
        // The Intent is built here at registration, and each launch of this bean reuses that same
        // Intent.
        return new ActivityResultLauncherBean(launcher, createIntent(cls, params, context));
    }

    public void launch(ActivityResultLauncherBean bean) {
        // A null bean is ignored without error.
        if (bean != null) {
            bean.getLauncher().launch(bean.getIntent());
        }
    }

    private Intent createIntent(Class<?> cls, Map<String, ?> params, Context context) {
        Intent intent = new Intent(context, cls);
        // Same rule as in Utils.callPhone: a non-Activity context needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // The checks run in this order. An Integer 5 is put as an int, so the receiver
                // reads it with getIntExtra. Other boxed types such as Short reach the
                // Serializable branch.
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Integer) {
                    // The unboxing cast selects the primitive putExtra overload.
                    intent.putExtra(key, (int) (Integer) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (boolean) (Boolean) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (long) (Long) value);
                } else if (value instanceof Double) {
                    intent.putExtra(key, (double) (Double) value);
                } else if (value instanceof Float) {
                    intent.putExtra(key, (float) (Float) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(key, (Serializable) value);
                }
            }
        }
        return intent;
    }

    /**
     * 已注册的启动器和要启动的 Intent
     */
    public static class ActivityResultLauncherBean {

        private final ActivityResultLauncher<Intent> launcher;
        private final Intent intent;

        public ActivityResultLauncherBean(ActivityResultLauncher<Intent> launcher, Intent intent) {
            this.launcher = launcher;
            this.intent = intent;
        }

        public ActivityResultLauncher<Intent> getLauncher() {
            return launcher;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
