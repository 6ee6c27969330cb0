/*
 * Serializable data holder for a popup list row. It carries a display name, an id that
 * PopupWindowList passes to its listener when the row is tapped, and a checked flag that the
 * adapter turns into a text colour.
 */
package com.belrero.shandonggst.core.view.popupwindow;

import java.io.Serializable;

public class PopUpWindowItemBean implements Serializable {
    private String itemName;
    private String serviceareaDetailId;
    /**
     * Defaults to false, so rows that are never set render in the normal colour.
     */
    private boolean checked;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getServiceareaDetailId() {
        return serviceareaDetailId;
    }

    public void setServiceareaDetailId(String serviceareaDetailId) {
        this.serviceareaDetailId = serviceareaDetailId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
