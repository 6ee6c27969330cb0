/*
 * Activity-side proxy with no behaviour of its own; it hands the given view straight to the
 * ProxyImpl constructor.
 */
package com.belrero.shandonggst.core.base.proxy;

import com.belrero.shandonggst.core.base.view.IBaseView;

public class ProxyActivity extends ProxyImpl {

    public ProxyActivity(IBaseView iBaseView) {
        super(iBaseView);
    }
}
