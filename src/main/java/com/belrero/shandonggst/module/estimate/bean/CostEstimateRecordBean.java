/*
 * One start and end station pair, each a name and a code, which Gson writes out and reads back
 * under the four key names below.
 */
package com.belrero.shandonggst.module.estimate.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One estimated route of the history, stored as JSON in the user's preferences.
 */
public class CostEstimateRecordBean implements Serializable {

    /**
     * The annotation values, not the field names, are the stored keys: changing one leaves that
     * field null in every record saved before the change, while renaming only the Java field is
     * harmless.
     */
    @SerializedName("startName")
    private String startName;
    @SerializedName("startCode")
    private String startCode;
    @SerializedName("endName")
    private String endName;
    @SerializedName("endCode")
    private String endCode;

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getStartCode() {
        return startCode;
    }

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getEndCode() {
        return endCode;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }
}
