/*
 * Reports client statistics (start and end time, printer driver and login details) to the
 * clientinfo query; it relies on the base class's parser because createParser isn't overridden.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.statistic.StatisticInfo;

public class StatisticInfoRequest extends BaseStatisticInfoRequest {
    public StatisticInfoRequest(StatisticInfo info) {
        super();
        mPath = "/crm?qt=clientinfo";

        // A null info still builds a request to the same path, just with no POST parameters.
        if (info != null) {
            addParamPost("start_time", info.startTime);
            addParamPost("end_time", info.endTime);
            addParamPost("printer_driver", info.printerDriver);
            addParamPost("login_detail", info.loginDetail());
        }
    }

}
