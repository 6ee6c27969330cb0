/*
 * Factory contract: createViewHolder supplies a holder of type VH.
 */
package com.belrero.shandonggst.core.view.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
