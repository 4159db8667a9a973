package com.jrefinery.chart;

import com.jrefinery.data.DefaultXYDataset;

/**
 * Stand-in for the old JFreeChart ChartFactory, handing on to org.jfree.chart.ChartFactory.
 */
public class ChartFactory {

  public static JFreeChart createTimeSeriesChart(String title, String timeAxisLabel,
      String valueAxisLabel, DefaultXYDataset data, boolean legend) {
    return new JFreeChart(org.jfree.chart.ChartFactory.createTimeSeriesChart(title, timeAxisLabel,
        valueAxisLabel, data, legend, false, false));
  }
}
