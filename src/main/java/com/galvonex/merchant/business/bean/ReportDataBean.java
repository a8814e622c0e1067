/*
 * Holds report data in two parts: a list of HotGoodsVOSDTO entries and one TodayStatsDTO of
 * totals, each a nested static class of plain getters and setters. Values are stored exactly as
 * given, since nothing here computes, checks or orders them, and every field stays null until a
 * caller sets it.
 */
package com.galvonex.merchant.business.bean;

import java.math.BigDecimal;
import java.util.List;

public class ReportDataBean {


    /**
     * 热销商品
     */
    private List<HotGoodsVOSDTO> hotGoodsVOS;
    /**
     * 今日数据
     */
    private TodayStatsDTO todayStats;

    public List<HotGoodsVOSDTO> getHotGoodsVOS() {
        return hotGoodsVOS;
    }

    public void setHotGoodsVOS(List<HotGoodsVOSDTO> hotGoodsVOS) {
        this.hotGoodsVOS = hotGoodsVOS;
    }

    public TodayStatsDTO getTodayStats() {
        return todayStats;
    }

    public void setTodayStats(TodayStatsDTO todayStats) {
        this.todayStats = todayStats;
    }

    /**
     * One entry in the hot goods list; rank is stored as given, so this class does not tie it to
     * the entry's place in the list.
     */
    public static class HotGoodsVOSDTO {
        private String goodsName;
        /**
         * Kept as a String, so any formatting is up to whoever fills it in.
         */
        private String radio;
        private Integer rank;
        /**
         * Boxed Integer, so an unset value reads back as null rather than zero.
         */
        private Integer salesAmount;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getRadio() {
            return radio;
        }

        public void setRadio(String radio) {
            this.radio = radio;
        }

        public Integer getRank() {
            return rank;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public Integer getSalesAmount() {
            return salesAmount;
        }

        public void setSalesAmount(Integer salesAmount) {
            this.salesAmount = salesAmount;
        }
    }

    /**
     * Today's totals; every field is boxed, so a getter returns null for anything never set.
     */
    public static class TodayStatsDTO {
        /**
         * Stored apart from orderAmount and orderCount and never derived here, so orderAmount 300
         * with orderCount 3 still leaves this null unless 100 is set separately.
         */
        private Integer avgOrderAmount;
        private Integer orderAmount;
        private Integer orderCount;
        private Integer orderUserCount;
        /**
         * payAmount and payOrderCount are BigDecimal while the other counts are Integer, so
         * callers convert them differently.
         */
        private BigDecimal payAmount;
        private BigDecimal payOrderCount;
        private Integer payUserCount;
        private Integer visitorCount;

        public Integer getAvgOrderAmount() {
            return avgOrderAmount;
        }

        public void setAvgOrderAmount(Integer avgOrderAmount) {
            this.avgOrderAmount = avgOrderAmount;
        }

        public Integer getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(Integer orderAmount) {
            this.orderAmount = orderAmount;
        }

        public Integer getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(Integer orderCount) {
            this.orderCount = orderCount;
        }

        public Integer getOrderUserCount() {
            return orderUserCount;
        }

        public void setOrderUserCount(Integer orderUserCount) {
            this.orderUserCount = orderUserCount;
        }

        public BigDecimal getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(BigDecimal payAmount) {
            this.payAmount = payAmount;
        }

        public BigDecimal getPayOrderCount() {
            return payOrderCount;
        }

        public void setPayOrderCount(BigDecimal payOrderCount) {
            this.payOrderCount = payOrderCount;
        }

        public Integer getPayUserCount() {
            return payUserCount;
        }

        public void setPayUserCount(Integer payUserCount) {
            this.payUserCount = payUserCount;
        }

        public Integer getVisitorCount() {
            return visitorCount;
        }

        public void setVisitorCount(Integer visitorCount) {
            this.visitorCount = visitorCount;
        }
    }
}
