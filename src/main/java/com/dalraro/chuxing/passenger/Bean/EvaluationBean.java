/*
 * Pairs an evaluation text with a Boolean selection flag. The flag is null until setSelect is
 * called, so unboxing it directly throws NullPointerException.
 */
package com.dalraro.chuxing.passenger.Bean;

public class EvaluationBean {
    String evaluation;
    Boolean isSelect;

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }
}
