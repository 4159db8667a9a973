package com.jrefinery.chart;

import org.jfree.chart.ChartPanel;

/**
 * Stand-in for the old JFreeChart panel: an org.jfree.chart.ChartPanel showing the wrapped chart.
 */
public class JFreeChartPanel extends ChartPanel {

  public JFreeChartPanel(JFreeChart chart) {
    super(chart.chart);
  }

  public void setChart(JFreeChart chart) {
    setChart(chart.chart);
  }
}
