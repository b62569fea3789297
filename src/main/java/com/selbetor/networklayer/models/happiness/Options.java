package com.selbetor.networklayer.models.happiness;

import java.io.Serializable;

/**
 * One answer of the feedback question.
 */
public class Options implements Serializable {
    private static final long serialVersionUID = 1L;

    private String OptionId;

    public String getOptionId() {
        return OptionId;
    }
}
