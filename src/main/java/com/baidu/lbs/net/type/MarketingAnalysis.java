package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * Both lists are null until assigned, so check them before iterating.
 */
public class MarketingAnalysis implements Serializable{
    public List<MarketingAnalysis$MarketingReport> marketing_report;
    public List<MarketingAnalysis$Explaination> explaination;

}
