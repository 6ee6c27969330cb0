/*
 * Puts plain text on the system clipboard under the label "text", then shows a confirmation toast;
 * if the clipboard service is unavailable, neither happens.
 */
package com.belrero.shandonggst.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制到剪贴板
 */
public class CopyUtils {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.getInstance().toast("已复制到剪贴板");
    }
}
