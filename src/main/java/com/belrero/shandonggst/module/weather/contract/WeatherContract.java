/*
 * Declares the weather module's view, model and presenter roles. Each of the presenter's two calls
 * corresponds to one of the model's two requests, and results return to the view through paired
 * success and failure callbacks. Reports arrive as a list of records, warnings as a single record.
 */
package com.belrero.shandonggst.module.weather.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.weather.bean.WeatherReportBean;
import com.belrero.shandonggst.module.weather.bean.WeatherWarningBean;

import java.util.List;

/**
 * @Description 气象
 **/
public interface WeatherContract {

    interface IWeatherView extends IBaseView {
        void weatherReportInfoSuccess(List<WeatherReportBean.DataDTO> dataDTOlist);

        void weatherReportInfoFailure(String msg);

        void weatherWarningInfoSuccess(WeatherWarningBean.DataDTO dataDTO);

        void weatherWarningInfoFailure(String msg);
    }

    interface IWeatherModel {

        /**
         * Takes the same five filters as the presenter's call, plus a listener that receives the
         * list of records.
         */
        void initWeatherReportInfo(String orgCode, String roadId, String sectionId, String managerCorpId, String managerId, IBaseListListener<WeatherReportBean.DataDTO> listener);

        void initWeatherWaringInfo(IBaseObjectListener<WeatherWarningBean.DataDTO> listener);
    }

    interface IWeatherPresenter extends IBasePresenter<IBaseView> {

        void initWeatherReportInfo(String orgCode, String roadId, String sectionId, String managerCorpId, String managerId);

        void initWeatherWaringInfo();
    }
}
