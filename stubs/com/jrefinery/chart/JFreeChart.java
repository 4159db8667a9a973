package com.jrefinery.chart;

import java.awt.Insets;

import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.ui.RectangleInsets;

/**
 * Stand-in for the old JFreeChart chart class: wraps an org.jfree.chart.JFreeChart. In its plot,
 * axis 0 is the time axis and axis 1 the value axis.
 */
public class JFreeChart {
  final org.jfree.chart.JFreeChart chart;

  JFreeChart(org.jfree.chart.JFreeChart chart) {
    this.chart = chart;
  }

  public Plot getPlot() {
    return new Plot();
  }

  public class Plot {
    public Axis getAxis(int index) {
      XYPlot plot = chart.getXYPlot();
      return new Axis(index == 0 ? plot.getDomainAxis() : plot.getRangeAxis());
    }
  }

  public static class Axis {
    private final org.jfree.chart.axis.Axis axis;

    Axis(org.jfree.chart.axis.Axis axis) {
      this.axis = axis;
    }

    public void setLabelInsets(Insets insets) {
      axis.setLabelInsets(new RectangleInsets(insets.top, insets.left, insets.bottom, insets.right));
    }
  }
}
