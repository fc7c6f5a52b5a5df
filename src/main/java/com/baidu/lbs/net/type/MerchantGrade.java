/*
 * Read-only view of a merchant's grade data, grouped into five nested static classes that are
 * reached through the top-level getters. Every field is private with a getter and no setter, so
 * nothing here assigns values, and an unfilled field reads as null. All values are Strings, counts
 * and rates included, so callers must parse them and handle null or non-numeric text.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;

public class MerchantGrade {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each of these five may be null, so callers of the getters below need a null check before
     * reading nested values.
     */
    private GradeInfo grade_info;
    private IncScores inc_scores;
    private IncScoresDesc inc_scores_desc;
    private Links links;
    private Order order;

    public GradeInfo getGradeInfo() {
        return grade_info;
    }

    public IncScores getIncScores() {
        return inc_scores;
    }

    public IncScoresDesc getIncScoresDesc() {
        return inc_scores_desc;
    }

    public Links getLinks() {
        return links;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * Static, so an Order holds no reference to a MerchantGrade and can be created without one.
     * The invalid count and rate arrive as separate Strings, and neither is computed from the
     * other here.
     */
    public static class Order {
        private String invalid_count;
        private String invalid_rate;
        public static ChangeQuickRedirect changeQuickRedirect;

        public String getInvalidCount() {
            return invalid_count;
        }

        public String getInvalidRate() {
            return invalid_rate;
        }
    }

    /**
     * Score change details. The comment counts and the day_to_grade and score_to_grade values are
     * text and need parsing before any arithmetic or comparison.
     */
    public static class IncScores {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String wid;
        private String add;
        private String add_by_delete_comment;
        private String aoi_score_rate;
        private String good_comment_count;
        private String mid_comment_count;
        private String bad_comment_count;
        private String day_to_grade;
        private String score_to_grade;

        public String getWid() {
            return wid;
        }

        public String getAdd() {
            return add;
        }

        public String getAddByDeleteComment() {
            return add_by_delete_comment;
        }

        public String getAoiScoreRate() {
            return aoi_score_rate;
        }

        public String getGoodCommentCount() {
            return good_comment_count;
        }

        public String getMidCommentCount() {
            return mid_comment_count;
        }

        public String getBadCommentCount() {
            return bad_comment_count;
        }

        public String getDayToGrade() {
            return day_to_grade;
        }

        public String getScoreToGrade() {
            return score_to_grade;
        }
    }

    /**
     * Holds two URL strings, returned exactly as stored with no checking.
     */
    public static class Links {
        private String grade_rule_url;
        private String grade_serstatus_url;
        public static ChangeQuickRedirect changeQuickRedirect;

        public String getGradeRuleUrl() {
            return grade_rule_url;
        }

        public String getGradeSerstatusUrl() {
            return grade_serstatus_url;
        }
    }

    public static class IncScoresDesc {
        private String aoi_desc;
        private String scores_desc;
        public static ChangeQuickRedirect changeQuickRedirect;

        public String getAoiDesc() {
            return aoi_desc;
        }
        public String getScoresDesc() {
            return scores_desc;
        }
    }

    /**
     * Header data for the grade. recent_90_score_rate and its desc are separate fields, so the
     * description is not derived from the rate here.
     */
    public static class GradeInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String level;
        private String recent_90_score_rate;
        private String recent_90_score_rate_desc;
        private String score;
        private String shop_name;
        private String title;

        public String getLevel() {
            return level;
        }

        public String getRecent90ScoreRate() {
            return recent_90_score_rate;
        }

        public String getRecent90ScoreRateDesc() {
            return recent_90_score_rate_desc;
        }

        public String getScore() {
            return score;
        }

        public String getShopName() {
            return shop_name;
        }

        public String getTitle() {
            return title;
        }
    }
}
