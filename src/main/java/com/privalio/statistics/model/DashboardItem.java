/*
 * Tagged dashboard list entry: type 1 marks an empty item with no row, type 2 one that carries a
 * StatisticDashboardModel, and the shared factory builds both kinds.
 */
package com.privalio.statistics.model;

public final class DashboardItem {

  private StatisticDashboardModel row;
  // 1 = empty item, 2 = item with a statistics row
  private int type;

    public final StatisticDashboardModel getRow() {
        return this.row;
    }

    public final int getType() {
        return this.type;
    }

    public final void setRow(StatisticDashboardModel row) {
        this.row = row;
    }

    public final void setType(int type) {
        this.type = type;
    }
    public DashboardItem() {
    }


    public static final class Factory {

        private Factory() {
        }

        /**
         * Leaves row null, so callers must check the type before reading it.
         */
        public final DashboardItem createEmpty() {
            DashboardItem dashboardItem = new DashboardItem();
            dashboardItem.setType(1);
            return dashboardItem;
        }

        public final DashboardItem createWithRow(StatisticDashboardModel row) {
            DashboardItem dashboardItem = new DashboardItem();
            dashboardItem.setRow(row);
            dashboardItem.setType(2);
            return dashboardItem;
        }
    }

    public static final DashboardItem.Factory factory = new DashboardItem.Factory();
}
