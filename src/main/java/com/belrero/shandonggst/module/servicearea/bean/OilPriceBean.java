/*
 * Maps a Gson reply whose "data" object holds four numeric price series and a list of date
 * strings, each sent as its own JSON array. The series are plain lists of Double read by
 * reflection, and a key absent from the reply leaves its list null.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OilPriceBean implements Serializable {
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Nothing here checks that the four price lists and dateList have the same length. A chart
         * that reads them by a shared index must bound that index by the shortest list, or get(i)
         * throws IndexOutOfBoundsException.
         */
        @SerializedName("p92List")
        private List<Double> p92List;
        @SerializedName("p95List")
        private List<Double> p95List;
        @SerializedName("p0List")
        private List<Double> p0List;
        @SerializedName("p98List")
        private List<Double> p98List;
        @SerializedName("dateList")
        private List<String> dateList;

        public List<Double> getP92List() {
            return p92List;
        }

        public void setP92List(List<Double> p92List) {
            this.p92List = p92List;
        }

        public List<Double> getP95List() {
            return p95List;
        }

        public void setP95List(List<Double> p95List) {
            this.p95List = p95List;
        }

        public List<Double> getP0List() {
            return p0List;
        }

        public void setP0List(List<Double> p0List) {
            this.p0List = p0List;
        }

        public List<Double> getP98List() {
            return p98List;
        }

        public void setP98List(List<Double> p98List) {
            this.p98List = p98List;
        }

        public List<String> getDateList() {
            return dateList;
        }

        public void setDateList(List<String> dateList) {
            this.dateList = dateList;
        }
    }
}
