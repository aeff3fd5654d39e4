/*
 * Carries a percent, a flow amount as a long and an int type code, with getters, setters and a
 * toString that lists all three.
 */
package com.elsanix.partner.entity;

public class MesageBean {

    private int percent;
    private long flow;
    private int type;

    public MesageBean() {
    }

    /**
     * Leaves flow at 0, so a bean built here reports zero flow until setFlow is called.
     */
    public MesageBean(int percent, int type) {
        this.percent = percent;
        this.type = type;
    }

    public MesageBean(int percent, long flow, int type) {
        this.percent = percent;
        this.flow = flow;
        this.type = type;
    }

    public long getFlow() {
        return flow;
    }

    public int getPercent() {
        return percent;
    }

    public int getType() {
        return type;
    }

    public void setFlow(long flow) {
        this.flow = flow;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("MesageBean{percent=");
        result.append(percent)
                .append(", flow=").append(flow).append(", type=").append(type)
                .append('}');
        return result.toString();
    }

}
