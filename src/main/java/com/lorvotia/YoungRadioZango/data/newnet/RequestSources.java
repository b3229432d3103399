package com.lorvotia.YoungRadioZango.data.newnet;

import com.lorvotia.YoungRadioZango.data.DataSource;
import com.lorvotia.YoungRadioZango.data.bean.CommonBeans;

import io.reactivex.Observable;

public class RequestSources {

    /**
     * feedType 1 is a like (reason 0), 2 a report with the reason picked in ReportDialog.
     */
    public static Observable<CommonBeans> postFeedBack(int videoId, int feedType, int reasonId) {
        return DataSource.api().postFeedBack(videoId, feedType, reasonId);
    }
}
