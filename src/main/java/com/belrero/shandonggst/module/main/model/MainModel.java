/*
 * Empty model for the main module that only fills the IMainModel role.
 */
package com.belrero.shandonggst.module.main.model;

import com.belrero.shandonggst.module.main.contract.MainContract;

public class MainModel implements MainContract.IMainModel {

}
