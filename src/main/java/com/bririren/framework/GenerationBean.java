package com.bririren.framework;

import java.io.Serializable;

/**
 * One choice of a generate dialog: a row of the picking block (by the value of its key field)
 * paired with a sample bean.
 */
public class GenerationBean implements Serializable {

    /**
     * The no-argument constructor and setters make this a JavaBean.
     */
    public GenerationBean() {
    }

    /**
     * Serialization succeeds only if both held objects are serializable themselves.
     */
    public GenerationBean(Object pickingKey, Object sampleBean) {
        this.pickingKey = pickingKey;
        this.sampleBean = sampleBean;
    }

    public Object getPickingKey() {
        return pickingKey;
    }

    public void setPickingKey(Object pickingKey) {
        this.pickingKey = pickingKey;
    }

    public Object getSampleBean() {
        return sampleBean;
    }

    public void setSampleBean(Object sampleBean) {
        this.sampleBean = sampleBean;
    }

    private Object pickingKey;
    private Object sampleBean;
}
