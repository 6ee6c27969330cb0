package com.belrero.shandonggst.module.help.bean;

import java.io.Serializable;

/**
 * Has no fields. It only types the submit callback, so it carries no response data.
 */
public class OneKeyHelpSubmitBean implements Serializable {
}
