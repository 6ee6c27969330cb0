/*
 * Connects the weather view to WeatherModel. Each request method asks the model for data and
 * forwards the listener's success or failure to the matching view callback. Report requests are
 * numbered so that only the reply to the newest one reaches the view, while warning replies are
 * always forwarded.
 */
package com.belrero.shandonggst.module.weather.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.weather.bean.WeatherReportBean;
import com.belrero.shandonggst.module.weather.bean.WeatherWarningBean;
import com.belrero.shandonggst.module.weather.contract.WeatherContract;
import com.belrero.shandonggst.module.weather.model.WeatherModel;

import java.util.List;

public class WeatherPresenter extends BasePresenterImpl<WeatherContract.IWeatherView,WeatherModel> implements WeatherContract.IWeatherPresenter {
    @Override
    public void initWeatherWaringInfo() {
        // Warning replies get no sequence check, so overlapping calls update the view in whatever
        // order their replies arrive.
        getModel().initWeatherWaringInfo(new IBaseObjectListener<WeatherWarningBean.DataDTO>() {
            @Override
            public void loadSuccess(WeatherWarningBean.DataDTO bean) {
                getView().weatherWarningInfoSuccess(bean);
            }

            @Override
            public void loadFailure(String msg) {
                getView().weatherWarningInfoFailure(msg);
            }
        });
    }

    /** Number of the latest report request; replies to earlier ones are dropped. */
    private int reportSeq;

    @Override
    public void initWeatherReportInfo(String lon, String lat, String northeastLon, String northeastLat, String forecastHour) {
        // The pre-increment numbers this request before it is sent, and the listener captures that
        // number as seq.
        final int seq = ++reportSeq;
        getModel().initWeatherReportInfo(lon,lat,northeastLon,northeastLat,forecastHour, new IBaseListListener<WeatherReportBean.DataDTO>() {
            @Override
            public void loadSuccess(List<WeatherReportBean.DataDTO> list) {
                // Example: requests 1 and 2 are sent. The reply to 1 arrives after reportSeq has
                // become 2, so 1 != 2 and it is ignored, while the reply to 2 is shown. Failures
                // follow the same rule.
                if (seq == reportSeq) getView().weatherReportInfoSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                if (seq == reportSeq) getView().weatherReportInfoFailure(msg);
            }
        });
    }
}
