/*
 * Base for models whose checkSuccess treats null as failure and compares codes ignoring case.
 */
package com.belrero.shandonggst.core.base.model

abstract class BaseModel {

    fun checkSuccess(response: String?, successCode: String = "OK"): Boolean {
        if (response == null)
            return false
        return response.equals(successCode, true)
    }

}
