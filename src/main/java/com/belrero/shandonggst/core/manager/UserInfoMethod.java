package com.belrero.shandonggst.core.manager;

// get or set UserInfo method
public enum UserInfoMethod {
    /**
     * GET reads a stored value; SET writes the passed value and returns a placeholder.
     */
    GET,
    SET
}
