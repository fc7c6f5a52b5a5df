/*
 * Holds a marketing analysis result as a tree of plain serializable data objects: a list of
 * reports, each split into an overview, a detail section and a recommendation section, plus a
 * separate list of name/content explanation entries. Every nested type except ActivityDetail is a
 * static class whose constructor takes its parent object and stores it in a final field, so a
 * child can only be built once its parent exists. Because these types implement Serializable and
 * the parent fields are not transient, serializing a child also writes the parent it points to. No
 * type has methods beyond constructors, and the other fields are public and mutable.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class MarketingAnalysis implements Serializable{
    /**
     * One entry per report; there is no initializer, so this stays null until assigned and readers
     * must check before iterating.
     */
    public List<MarketingAnalysis.MarketingReport> marketing_report;
    /**
     * Explanation entries sit beside the reports rather than inside any one of them, and are also
     * null until assigned.
     */
    public List<MarketingAnalysis.Explaination> explaination;

    public static class Explaination implements Serializable{
        public String name;
        public String content;
        /**
         * Parent link, set once by the constructor and never reassigned; Java serialization of an
         * entry also writes the MarketingAnalysis stored here.
         */
        final MarketingAnalysis analysis;

        public Explaination(MarketingAnalysis analysis) {
            this.analysis = analysis;
        }

    }

    public static class MarketingReport implements Serializable {
        public String tab_content;
        /**
         * The three sections of one report each take this MarketingReport in their constructor, so
         * the report must be created before its sections.
         */
        public MarketingAnalysis.MarketingReport.MarketingBrief mktanalysis_overview;
        public MarketingAnalysis.MarketingReport.MarketingDetail mktanalysis_detail;
        public MarketingAnalysis.MarketingReport.MarketingRecommond mktanalysis_reco;
        final MarketingAnalysis analysis;

        public MarketingReport(MarketingAnalysis analysis) {
            this.analysis = analysis;
        }

        public static class MarketingBrief implements Serializable {
            public String title;
            public String date;
            /**
             * Invest and Benefit both take this MarketingBrief as parent, so building goes
             * top-down: MarketingAnalysis, MarketingReport, MarketingBrief, then Invest or
             * Benefit.
             */
            public MarketingAnalysis.MarketingReport.MarketingBrief.Invest invest;
            public MarketingAnalysis.MarketingReport.MarketingBrief.Benefit benefit;
            final MarketingAnalysis.MarketingReport report;

            public MarketingBrief(MarketingAnalysis.MarketingReport report) {
                this.report = report;
            }

            public static class Benefit implements Serializable {
                    public String title;
                    public String desc;
                    /**
                     * Amounts such as total_income and invest_total are kept as String, so any
                     * arithmetic needs parsing by the caller.
                     */
                    public String total_income;
                    public String explanation_url;
                    /**
                     * data_detail is a single object while benefit_detail is a list; both element
                     * types take this Benefit as their parent.
                     */
                    public MarketingAnalysis.MarketingReport.MarketingBrief.Benefit.H5Detail data_detail;
                    public List<MarketingAnalysis.MarketingReport.MarketingBrief.Benefit.BenefitDetail> benefit_detail;
                    final MarketingAnalysis.MarketingReport.MarketingBrief brief;

                    public Benefit(MarketingAnalysis.MarketingReport.MarketingBrief brief) {
                        this.brief = brief;
                    }

                /**
                 * One row of two columns, each a text value with a companion _hl value; the class
                 * stores both without checking either.
                 */
                public static class BenefitDetail implements Serializable {
                    public String col_1;
                    public String col_1_hl;
                    public String col_2;
                    public String col_2_hl;
                    final MarketingAnalysis.MarketingReport.MarketingBrief.Benefit benefit;

                    public BenefitDetail(MarketingAnalysis.MarketingReport.MarketingBrief.Benefit benefit) {
                        this.benefit = benefit;
                    }

                }

                public static class H5Detail implements Serializable {
                        public String content;
                        public String url;
                        final MarketingAnalysis.MarketingReport.MarketingBrief.Benefit benefit;

                        public H5Detail(MarketingAnalysis.MarketingReport.MarketingBrief.Benefit benefit) {
                            this.benefit = benefit;
                        }

                }
            }

            public static class Invest implements Serializable {
                    public String title;
                    public String desc;
                    public String invest_total;
                    public String shop_notice;
                    public String explanation_url;
                    /**
                     * Unlike the other lists, the element type here is an inner class, so each
                     * element must be created through an existing Invest, as in invest.new
                     * ActivityDetail().
                     */
                    public List<MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail> activity_detail;
                    final MarketingAnalysis.MarketingReport.MarketingBrief brief;

                    public Invest(MarketingAnalysis.MarketingReport.MarketingBrief brief) {
                        this.brief = brief;
                    }

                public class ActivityDetail implements Serializable {
                        public String name;
                        public String content;
                        public String sub_content;
                        /**
                         * Fixed at construction to the enclosing Invest, so every instance needs one.
                         */
                        final MarketingAnalysis.MarketingReport.MarketingBrief.Invest invest;

                        /**
                         * Invest.this is the instance the creation expression was qualified with,
                         * or the current Invest when created inside one of its instance methods;
                         * there is no way to build one without an Invest.
                         */
                        public ActivityDetail() {
                            this.invest = Invest.this;
                        }

                }
            }
        }

        public static class MarketingDetail implements Serializable {
            public String title;
            public String date;
            /**
             * Entries of the detail section, each built with this MarketingDetail as parent.
             */
            public List<MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo> list;
            final MarketingAnalysis.MarketingReport report;

            public MarketingDetail(MarketingAnalysis.MarketingReport report) {
                this.report = report;
            }

            public static class MarketingDetailInfo implements Serializable {
                public String title;
                /**
                 * One detail entry combines a list of word items, a single suggestion, a single
                 * button and a list of graph strings; graph holds raw strings with no nested type.
                 */
                public List<MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingWordInfo> word;
                public MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingSuggest suggest;
                public MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingButton button;
                public List<String> graph;
                final MarketingAnalysis.MarketingReport.MarketingDetail detail;

                public MarketingDetailInfo(MarketingAnalysis.MarketingReport.MarketingDetail detail) {
                    this.detail = detail;
                }

                /**
                 * Shares its simple name with the button type under MarketingRecommondInfo but is
                 * a separate class, so use the qualified nested name when both are in scope.
                 */
                public static class MarketingButton implements Serializable {
                        public String url;
                        public String content;
                        final MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo info;

                        public MarketingButton(MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo info) {
                            this.info = info;
                        }

                }

                public static class MarketingSuggest implements Serializable {
                        /**
                         * A suggestion pairs a list of data items with one description item; both
                         * take this MarketingSuggest as parent, two levels below MarketingDetail.
                         */
                        public List<MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingSuggest.MarketingDataInfo> data;
                        public MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingSuggest.MarketingDescInfo desc;
                        final MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo info;

                        public MarketingSuggest(MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo info) {
                            this.info = info;
                        }

                    /**
                     * Text plus a _hl companion, the same shape as MarketingCompare, yet the two
                     * are distinct types and cannot be swapped.
                     */
                    public static class MarketingDataInfo implements Serializable {
                                public String content;
                                public String content_hl;
                                final MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingSuggest suggest;

                                public MarketingDataInfo(MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingSuggest suggest) {
                                    this.suggest = suggest;
                                }

                    }

                    public static class MarketingDescInfo implements Serializable {
                                public String name;
                                public String content;
                                final MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingSuggest suggest;

                                public MarketingDescInfo(MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingSuggest suggest) {
                                    this.suggest = suggest;
                                }

                    }
                }

                /**
                 * Two text parts, each with its own _hl companion, laid out like the two columns
                 * of BenefitDetail.
                 */
                public static class MarketingWordInfo implements Serializable {
                        public String part1;
                        public String part1_hl;
                        public String part2;
                        public String part2_hl;
                        final MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo info;

                        public MarketingWordInfo(MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo info) {
                            this.info = info;
                        }

                }
            }
        }

        public static class MarketingRecommond implements Serializable {
            public String title;
            /**
             * Recommendation entries; each carries its own button and its own compare list.
             */
            public List<MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo> list;
            final MarketingAnalysis.MarketingReport report;

            public MarketingRecommond(MarketingAnalysis.MarketingReport report) {
                this.report = report;
            }

            public static class MarketingRecommondInfo implements Serializable {
                public String title;
                public String desc;
                public String icon;
                public MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo.MarketingButton button;
                /**
                 * Compare items hold text with a _hl companion and point back to the
                 * MarketingRecommondInfo they were built with.
                 */
                public List<MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo.MarketingCompare> compare;
                final MarketingAnalysis.MarketingReport.MarketingRecommond recommond;

                public MarketingRecommondInfo(MarketingAnalysis.MarketingReport.MarketingRecommond recommond) {
                    this.recommond = recommond;
                }

                public static class MarketingButton implements Serializable {
                        public String url;
                        public String content;
                        final MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo info;

                        public MarketingButton(MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo info) {
                            this.info = info;
                        }

                }

                public static class MarketingCompare implements Serializable {
                            public String content;
                            public String content_hl;
                            final MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo info;

                            public MarketingCompare(MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo info) {
                                this.info = info;
                            }

                }
            }
        }
    }
}
