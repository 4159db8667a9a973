package com.jrefinery.data;

import java.util.Date;

/**
 * Stand-in for the old JFreeChart DefaultXYDataset, handing on to org.jfree.data.xy.DefaultXYDataset.
 * data[series][item] is {Date, Number}; rows without both values are skipped.
 */
public class DefaultXYDataset extends org.jfree.data.xy.DefaultXYDataset {

  public DefaultXYDataset(String[] seriesNames, Object[][][] data) {
    for (int s = 0; s < seriesNames.length; s++) {
      int n = 0;
      double[][] xy = new double[2][data[s].length];
      for (Object[] row : data[s]) {
        if (row == null || row[0] == null || row[1] == null) continue;
        xy[0][n] = ((Date) row[0]).getTime();
        xy[1][n] = ((Number) row[1]).doubleValue();
        n++;
      }
      double[][] series = {java.util.Arrays.copyOf(xy[0], n), java.util.Arrays.copyOf(xy[1], n)};
      addSeries(seriesNames[s], series);
    }
  }
}
