/*
 * Narrows the generic object listener for the point lookup. The inherited loadSuccess overloads
 * become no-ops, so implementers supply only the two typed callbacks and the inherited
 * loadFailure.
 */
package com.belrero.shandonggst.module.help.listener;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpBean;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpEmptyBean;

public interface IOneKeyHelpListener extends IBaseObjectListener {

    @Override
    default void loadSuccess(Object data) {
    }

    @Override
    default void loadSuccess() {
    }

    /**
     * 有数据
     * @param data
     */
    void loadSuccessHasData(OneKeyHelpBean.DataDTO data);

    /**
     * 无数据
     * @param data
     */
    void loadSuccessNoData(OneKeyHelpEmptyBean.DataDTO data);
}
