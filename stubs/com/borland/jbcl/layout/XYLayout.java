/*
 * Each component's constraints live in a map that addLayoutComponent fills, and both
 * preferredLayoutSize and layoutContainer read them through size. A component added without
 * XYConstraints sits at 0,0 at its preferred size, and one never added is neither measured nor
 * placed. setWidth and setHeight each fix only their own axis.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JBuilder's XYLayout: an absolute layout that puts each component at the x, y,
 * width and height of its XYConstraints, inside the container's insets. Adding a component again
 * with new constraints moves it. setWidth and setHeight give the preferred size; otherwise it is
 * the extent of the components.
 */
public class XYLayout implements LayoutManager2 {
  private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();
  private int width = -1;
  private int height = -1;

  public void setWidth(int width) {
    this.width = width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void addLayoutComponent(Component comp, Object constraint) {
    constraints.put(comp, constraint instanceof XYConstraints
        ? (XYConstraints) constraint : new XYConstraints(0, 0, -1, -1));
  }

  public void addLayoutComponent(String name, Component comp) {
    addLayoutComponent(comp, null);
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

  private Dimension size(Component comp, XYConstraints c) {
    Dimension preferred = comp.getPreferredSize();
    return new Dimension(c.width < 0 ? preferred.width : c.width,
        c.height < 0 ? preferred.height : c.height);
  }

  public Dimension preferredLayoutSize(Container parent) {
    Insets insets = parent.getInsets();
    int w = width;
    int h = height;
    if (w < 0 || h < 0) {
      int right = 0;
      int bottom = 0;
      for (Component comp : parent.getComponents()) {
        XYConstraints c = constraints.get(comp);
        if (c == null) continue;
        Dimension d = size(comp, c);
        right = Math.max(right, c.x + d.width);
        bottom = Math.max(bottom, c.y + d.height);
      }
      if (w < 0) w = right;
      if (h < 0) h = bottom;
    }
    return new Dimension(w + insets.left + insets.right, h + insets.top + insets.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public void layoutContainer(Container parent) {
    Insets insets = parent.getInsets();
    for (Component comp : parent.getComponents()) {
      XYConstraints c = constraints.get(comp);
      if (c == null) continue;
      Dimension d = size(comp, c);
      comp.setBounds(insets.left + c.x, insets.top + c.y, d.width, d.height);
    }
  }

  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  public void invalidateLayout(Container parent) {
  }
}
