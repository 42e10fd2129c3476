/*
 * Shows the latest clean result and a line chart of cleaning over a week. onCreate reads the
 * latest CleanRecord synchronously and fills the size, unit and summary texts. It then configures
 * the LineChart and its axes, with no user interaction. Last, it passes a HistoryChartUpdater
 * built on this activity to CleanRecord.loadWeekHistory, so the chart settings are already in
 * place when results reach the updater.
 */
package com.lorvatec.booster.free.ui.result

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.junk.SizeFormatter
import app.history.dao.CleanRecord
import app.boost.applist.DateAxisFormatter
import app.boost.applist.HistoryChartUpdater
import app.boost.applist.SizeAxisFormatter
import app.ui.loading.BaseLoadingActivity
import app.experiment.EventTracker
import app.experiment.FunctionUsage
import com.booster.free.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import java.text.SimpleDateFormat

class JunkHistoryActivity : BaseLoadingActivity() {

    private lateinit var tvSize: TextView
    private lateinit var tvUnit: TextView
    private lateinit var tvAll: TextView
    /**
     * Unlike the other views, tvLine and lineChart are not private, so code holding this activity
     * can reach them. Both are bound in onCreate before the HistoryChartUpdater is created.
     */
    lateinit var tvLine: TextView
    lateinit var lineChart: LineChart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_junk_history)
        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title))

        tvSize = findViewById(R.id.tv_size)
        tvUnit = findViewById(R.id.tv_unit)
        tvAll = findViewById(R.id.tv_all)
        val info = CleanRecord.loadLatest()
        // The formatter returns the number and the unit as separate strings, so each one goes into
        // its own TextView.
        val formattedSize = SizeFormatter.formatWithUnit(info.allSize, 1)
        tvSize.text = formattedSize.number
        tvUnit.text = formattedSize.unit
        // The record's id is turned into a string and filled into the junk_history_info format.
        tvAll.text = getString(R.string.junk_history_info, "${info.id}")

        tvLine = findViewById(R.id.tv_line)
        lineChart = findViewById(R.id.line_chart)
        with(lineChart) {
            // 如果没有数据的时候，会显示这个
            setNoDataText(getString(R.string.junk_history_nodata))
            setNoDataTextColor(Color.GRAY)
            // 不显示描述内容
            description.isEnabled = false
            // 不可以和用户做交互
            setTouchEnabled(false)
            // 不能放大
            setPinchZoom(false)
            isDragEnabled = false
            setScaleEnabled(false)
            // 是否绘制背景颜色
            setDrawGridBackground(false)
            setMaxHighlightDistance(300f)
        }
        // The MM/dd pattern keeps only month and day, so a date on 5 March is labelled 03/05. The
        // DateAxisFormatter uses this pattern for the x-axis labels.
        val simpleDateFormat = SimpleDateFormat("MM/dd")
        with(lineChart.xAxis) {
            isEnabled = true
            // Passing true forces exactly seven evenly spaced labels across the axis range,
            // wherever the data points fall.
            setLabelCount(7, true)
            textColor = Color.parseColor("#999999")
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            valueFormatter = DateAxisFormatter(simpleDateFormat)
            axisLineColor = Color.BLACK
        }
        with(lineChart.axisLeft) {
            isEnabled = true
            setLabelCount(5, true)
            setDrawTopYLabelEntry(true)
            setDrawZeroLine(false)
            // The axis has five forced labels and a fixed minimum of 0, so it never starts below
            // zero even when every value is small.
            axisMinimum = 0f
            textColor = Color.parseColor("#999999")
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            setDrawGridLines(false)
            valueFormatter = SizeAxisFormatter()
            axisLineColor = Color.BLACK
        }
        // With the right axis and the legend switched off, sizes are labelled only on the left.
        lineChart.axisRight.isEnabled = false
        lineChart.legend.isEnabled = false

        val callback = HistoryChartUpdater(this)
        CleanRecord.loadWeekHistory(callback)

        EventTracker.getInstance().logEvent("junk_history_pv")
    }

    /**
     * Takes a View so that it fits the signature android:onClick needs; it only closes the screen.
     */
    fun toBack(view: View) {
        finish()
    }
}
