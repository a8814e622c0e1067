/*
 * Shows a merchant sales report with five tabs: today, or one calendar quarter of the current
 * year. Each tab selection runs switchTab, which fetches order statistics and a hot-goods ranking
 * for that tab's date range and also refetches a whole-year monthly sales series for the line
 * chart. rankList is the list the ranking adapter displays, and bindReportData refills it.
 * monthLabels is filled by setMonthChartData and read by the x-axis formatter. Every request
 * subscription goes into one lazily created CompositeDisposable, which is disposed in onDestroy.
 */
package com.galvonex.merchant.business.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.MonthSalesBean;
import com.galvonex.merchant.business.bean.ReportDataBean;
import com.galvonex.merchant.common.MyGridLayoutManager;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.merchant.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.merchant.common.http.Api;
import com.galvonex.merchant.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.merchant.databinding.FragmentDataReportBinding;
import com.galvonex.merchant.databinding.ItemGoodsRankBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 数据报表Fragment（指标卡片+月销售折线图+商品排行榜）
 */
public class DataReportFragment extends BasicFragment<FragmentDataReportBinding, ToolbarViewModel> {

    /**
     * Created on first use by addDisposable; holds both report and chart subscriptions so
     * onDestroy can cancel them together.
     */
    private CompositeDisposable disposableManager;
    private BaseBindingAdapter<ReportDataBean.HotGoodsVOSDTO, ItemGoodsRankBinding> rankAdapter;
    /**
     * The adapter is built on this same instance, so it must be cleared and refilled in place,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<ReportDataBean.HotGoodsVOSDTO> rankList = new ArrayList<>();
    /**
     * Read only by getCurrentTabDateRange to choose the date range.
     */
    private int currentTab = 0; // 0:今日 1~4:第一至第四季度
    /**
     * Built by setMonthChartData with one entry per chart point, so a point's x index is its label
     * index; padded with empty strings up to 12.
     */
    private List<String> monthLabels = new ArrayList<>(); // 存储月份标签
    /**
     * Sum of all monthly totals in the last chart response; reset to zero before each rebuild.
     */
    private double totalSales = 0;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_data_report;
    }

    @Override
    public void initData() {
        // bindReportData and setMonthChartData use the adapter and chart configured below, so
        // those must be set up before any response is bound.
        super.initData();
        viewModel.setTitleText("数据报表");
        viewModel.setBackVisible(false);


        // Tab切换逻辑
        initTabClick();
        initLineChart();

        // RecyclerView适配器
        initRankAdapter();

        // 加载初始数据（今日数据）
        loadReportData();
        loadMonthChartData();
    }

    /**
     * Lazy creation means disposables added before the first request still land in a live
     * container.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    private void initTabClick() {
        // Each tab passes its position, which getCurrentTabDateRange reads back through
        // currentTab.
        binding.tvTab1.setOnClickListener(v -> switchTab(0));
        binding.tvTab2.setOnClickListener(v -> switchTab(1));
        binding.tvTab3.setOnClickListener(v -> switchTab(2));
        binding.tvTab4.setOnClickListener(v -> switchTab(3));
        binding.tvTab5.setOnClickListener(v -> switchTab(4));
        switchTab(0); // 默认选中第一个Tab（今日）
    }

    /**
     * Marks exactly one tab selected, then reloads both the report and the chart; the chart
     * request ignores the tab and always covers the whole year.
     */
    private void switchTab(int index) {
        currentTab = index;
        binding.tvTab1.setSelected(index == 0);
        binding.tvTab2.setSelected(index == 1);
        binding.tvTab3.setSelected(index == 2);
        binding.tvTab4.setSelected(index == 3);
        binding.tvTab5.setSelected(index == 4);
        // 切换时间维度后重新加载数据
        loadReportData();
        loadMonthChartData();
    }

    /**
     * Builds yyyy-MM-dd strings for the current year and hands them to the consumer synchronously;
     * any exception the consumer throws is caught and printed. For tab 2 the range is yyyy-04-01
     * to yyyy-06-30. For an index outside 0 to 4 both strings stay empty.
     */
    private void getCurrentTabDateRange(Consumer<Bundle> consumer) {
        Calendar calendar = Calendar.getInstance();
        String startDate = "", endDate = "";

        if (currentTab == 0) { // 今日
            // Calendar.MONTH is zero-based, hence the +1 when formatting.
            startDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            endDate = startDate;
        } else if (currentTab == 1) { // 第一季度
            calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1);
            startDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            // Each quarter ends in a month of fixed length (31, 30, 30, 31), so the end days can
            // be hard-coded without a leap-year case.
            calendar.set(calendar.get(Calendar.YEAR), Calendar.MARCH, 31);
            endDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } else if (currentTab == 2) { // 第二季度
            calendar.set(calendar.get(Calendar.YEAR), Calendar.APRIL, 1);
            startDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            calendar.set(calendar.get(Calendar.YEAR), Calendar.JUNE, 30);
            endDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } else if (currentTab == 3) { // 第三季度
            calendar.set(calendar.get(Calendar.YEAR), Calendar.JULY, 1);
            startDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            calendar.set(calendar.get(Calendar.YEAR), Calendar.SEPTEMBER, 30);
            endDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } else if (currentTab == 4) { // 第四季度
            calendar.set(calendar.get(Calendar.YEAR), Calendar.OCTOBER, 1);
            startDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            calendar.set(calendar.get(Calendar.YEAR), Calendar.DECEMBER, 31);
            endDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        // 通过回调传出起止日期
        Bundle bundle = new Bundle();
        // loadReportData reads these exact keys back.
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        try {
            consumer.accept(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures only the chart's appearance; data is attached later by setMonthChartData.
     */
    private void initLineChart() {
        LineChart chart = binding.lineChart;

        // 基础设置
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        // Dragging and scaling are off so all twelve months stay fitted on screen, but touch stays
        // on so a tap can highlight a point and show the marker.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setExtraOffsets(10f, 20f, 10f, 10f);
        chart.getLegend().setEnabled(false);

        // 设置MarkerView
        chart.setMarker(new SalesMarkerView(getContext(), R.layout.marker_sales));

        // 左侧Y轴配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.setTextSize(11f);
        // Pinning the minimum to zero keeps a flat all-zero year drawn at the baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The zero label is left blank; other values are divided by 1000 and truncated, so
                // 2500 shows as "2k" and 800 as "0k".
                if (value == 0) {
                    return "";
                }
                return (int)(value / 1000) + "k";
            }
        });

        // X轴配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 with twelve labels gives one label per integer x index, matching the
        // monthLabels slots.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#333333"));
    }
    /**
     * The top three rows get a medal image and tinted background. Later rows hide the image with
     * INVISIBLE, which keeps its space so columns stay aligned, and reset the background to
     * transparent. Recycled rows would otherwise keep a previous row's medal and color.
     */
    private void initRankAdapter() {
        rankAdapter = new BaseBindingAdapter<ReportDataBean.HotGoodsVOSDTO, ItemGoodsRankBinding>(getContext(), rankList, R.layout.item_goods_rank) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemGoodsRankBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemGoodsRankBinding binding = holder.getBinding();
                ReportDataBean.HotGoodsVOSDTO item = rankList.get(position);

                if(position == 0){
                    binding.iv.setVisibility(View.VISIBLE);
                    binding.item.setBackgroundColor(Color.parseColor("#FFEED7"));
                    binding.iv.setImageResource(R.mipmap.img_one);

                }else if(position == 1){
                    binding.iv.setVisibility(View.VISIBLE);
                    binding.item.setBackgroundColor(Color.parseColor("#E0ECFF"));
                    binding.iv.setImageResource(R.mipmap.img_two);
                }else if(position == 2){
                    binding.iv.setVisibility(View.VISIBLE);
                    binding.item.setBackgroundColor(Color.parseColor("#EBEEF8"));
                    binding.iv.setImageResource(R.mipmap.img_three);
                }else{
                    binding.iv.setVisibility(View.INVISIBLE);
                    binding.item.setBackgroundColor(Color.TRANSPARENT);
                }
                // The rank number comes from the item, not from the row position.
                binding.tvRank.setText(item.getRank() + "");
                binding.tvGoodsName.setText(item.getGoodsName());
                binding.tvSalesAmount.setText(item.getSalesAmount() + "");
                binding.tvRate.setText(item.getRadio());
            }


        };
        // A grid layout with a span count of 1 lays the ranking out as a single column.
        binding.rvGoodsRank.setLayoutManager(new MyGridLayoutManager(getContext(), 1));
        binding.rvGoodsRank.setAdapter(rankAdapter);
    }

    /**
     * Shows a loading dialog when the request subscribes and dismisses it on both the success and
     * the error path. A response that is not successful, or that has null data, shows the server's
     * msg instead of binding.
     */
    private void loadReportData() {
        getCurrentTabDateRange(bundle -> {
            addDisposable(Api.apiService()
            .getOrderData(bundle.getString("startDate"),bundle.getString("endDate"))
            .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(disposable -> showLoadingDialog("加载中..."))
                    .subscribe(
                            responseData -> {
                                dismissLoadingDialog();
                                if (responseData.isSuceess() && responseData.data != null) {
                                    bindReportData(responseData.data);
                                } else {
                                    // 请求失败或数据为空时显示提示
                                    ToastUtils.showLong(responseData.msg);
                                }
                            },
                            new DefaultErrorConsumer((code,msg)->{
                                dismissLoadingDialog();
                                ToastUtils.showLong("加载失败：" + msg);
                            })
                    ));
        });
    }

    /**
     * Returns early when todayStats is null, and in that case the ranking list is not updated
     * either. Amounts are prefixed with the currency sign and concatenated as returned, without
     * number formatting.
     */
    private void bindReportData(ReportDataBean data) {
        ReportDataBean.TodayStatsDTO item = data.getTodayStats();
        if(item == null) return;
        binding.tvVisitorCount.setText(item.getVisitorCount() + "");
        binding.tvOrderUserCount.setText(item.getOrderUserCount() + "");
        binding.tvOrderCount.setText(item.getOrderCount() + "");
        binding.tvOrderAmount.setText("¥" + item.getOrderAmount());
        binding.tvPayUserCount.setText(item.getPayUserCount() + "");
        binding.tvPayOrderCount.setText(item.getPayOrderCount() + "");
        binding.tvPayAmount.setText("¥"+item.getPayAmount());
        binding.tvAvgOrderAmount.setText("¥"+item.getAvgOrderAmount());
        // Clearing and refilling the shared list, then notifying, is what makes the adapter show
        // the new ranking.
        rankList.clear();
        rankList.addAll(data.getHotGoodsVOS());
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Always requests the first to the last day of the current year, whatever tab is selected.
     * Failures show a toast; a response that is not successful is dropped silently and leaves the
     * chart unchanged.
     */
    private void loadMonthChartData() {
                Calendar calendar = Calendar.getInstance();
                Integer startMonth = 1;
                // startMonth fills both the month and the day slot, giving yyyy-01-01.
                String startDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), startMonth,startMonth);
                calendar.set(calendar.get(Calendar.YEAR), Calendar.DECEMBER, 31);
                String endDate = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                addDisposable(Api.apiService().getMonthSalesData(startDate,endDate)
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(monthReportBean -> {
                            dismissDialog();
                            if(monthReportBean.isSuceess() && monthReportBean.data != null){
                                setMonthChartData(monthReportBean.data);
                            }
                        },new DefaultErrorConsumer((code, msg) -> {
                            ToastUtils.showLong("加载图表失败："+msg);
                        }))
                );
    }

    /**
     * Empty or null data only zeroes the total text; the chart keeps whatever it showed before.
     * Otherwise each bean becomes an entry at x = i, and its month becomes a label at the same
     * index.
     */
    private void setMonthChartData(List<MonthSalesBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // 如果没有数据，设置默认值为0
            totalSales = 0;
            binding.total.setText("¥0.00");
            return;
        }

        List<Entry> entries = new ArrayList<>();
        monthLabels.clear();
        totalSales = 0;

        for (int i = 0; i < dataList.size(); i++) {
            MonthSalesBean bean = dataList.get(i);
            // The plotted point uses float precision, while the total is accumulated as a double.
            float value = bean.getTotalAmount().floatValue();

            entries.add(new Entry(i, value));
            totalSales += bean.getTotalAmount().doubleValue();

            // 转换月份标签
            String monthStr = bean.getMonth(); // 格式如: yyyy-MM
            // A month such as "yyyy-03" splits on the dash, and "03" becomes the Chinese name for
            // March. Text without a dash is used as the label unchanged.
            if (monthStr.contains("-")) {
                String[] parts = monthStr.split("-");
                if (parts.length >= 2) {
                    String chineseMonth = convertToChineseMonth(parts[1]);
                    monthLabels.add(chineseMonth);
                } else {
                    monthLabels.add(monthStr);
                }
            } else {
                monthLabels.add(monthStr);
            }
        }

        // 如果不足12个月，补充空数据（确保图表显示12个月）
        while (entries.size() < 12) {
            entries.add(new Entry(entries.size(), 0f));
            monthLabels.add("");
        }

        // 更新总销售额显示
        binding.total.setText(String.format(Locale.getDefault(), "¥%,.2f", totalSales));

        // 设置X轴标签格式化器
        binding.lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= 0 && index < monthLabels.size()) {
                    return monthLabels.get(index);
                }
                return "";
            }
        });

        // 创建数据集
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#FF3B30"));
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircles(true);
        dataSet.setCircleColor(Color.parseColor("#FF3B30"));
        dataSet.setDrawFilled(false);
        dataSet.setDrawValues(false);
        // Highlighting must be on for a tap to trigger SalesMarkerView.
        dataSet.setHighlightEnabled(true);

        // 设置数据并刷新图表
        LineData lineData = new LineData(dataSet);
        binding.lineChart.setData(lineData);
        // Forces a redraw with the new data set.
        binding.lineChart.invalidate();
    }

    /**
     * Parses the text to a number: "03" becomes 3 and maps to the Chinese name for March. An
     * out-of-range number or non-numeric text gets the month character appended instead, so "13"
     * becomes "13月".
     */
    private String convertToChineseMonth(String monthStr) {
        try {
            int monthNum = Integer.parseInt(monthStr);
            switch (monthNum) {
                case 1: return "一月";
                case 2: return "二月";
                case 3: return "三月";
                case 4: return "四月";
                case 5: return "五月";
                case 6: return "六月";
                case 7: return "七月";
                case 8: return "八月";
                case 9: return "九月";
                case 10: return "十月";
                case 11: return "十一月";
                case 12: return "十二月";
                default: return monthStr + "月";
            }
        } catch (Exception e) {
            return monthStr + "月";
        }
    }

    // 封装显示/隐藏加载框的方法
    private void showLoadingDialog(String msg) {
        showDialog(msg);
    }

    private void dismissLoadingDialog() {
        dismissDialog();
    }

    /**
     * Disposing here keeps late responses from touching the binding after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Popup shown on a tapped chart point: it displays the point's y value and sits centred just
     * above the point.
     */
    private class SalesMarkerView extends MarkerView {
        private final TextView tvContent;

        public SalesMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = findViewById(R.id.tv_content);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            float value = e.getY();
            // %.0f rounds to a whole number, so 1234.6 shows as "1235".
            tvContent.setText(String.format(Locale.getDefault(), "%.0f", value));
            // MarkerView's own refreshContent is still called after the text is set.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Shifting left by half the width centres the marker horizontally, and shifting up by
            // its full height plus 5dp lifts it clear of the point.
            return new MPPointF(-(getWidth() / 2f), -getHeight() - Utils.convertDpToPixel(5f));
        }
    }
}
