/*
 * Decides whether a decoded server response counts as a success by checking its code.
 */
package com.belrero.shandonggst.core.http;

import com.belrero.shandonggst.core.base.bean.BaseBean;

/**
 * 接口返回结果校验
 */

public class CallBackCheckBean {

    public static <T extends BaseBean> boolean isSuccess(T value) {
        // A null response or null code gives false; only the exact, case-sensitive code "P00000"
        // gives true.
        return value != null && value.getCode() != null && "P00000".equals(value.getCode());
    }
}
