/*
 * Holds an int hobbyImage, a bobbyName text and a Boolean selection flag behind plain accessors.
 * isSelect starts null, so an unboxing read such as if (bean.getIsSelect()) throws
 * NullPointerException until the flag is set.
 */
package com.dalraro.chuxing.passenger.Bean;

public class HobbyBean {
    private int hobbyImage;
    private String bobbyName;
    private Boolean isSelect;

    public int getHobbyImage() {
        return hobbyImage;
    }

    public void setHobbyImage(int hobbyImage) {
        this.hobbyImage = hobbyImage;
    }

    public String getBobbyName() {
        return bobbyName;
    }

    public void setBobbyName(String bobbyName) {
        this.bobbyName = bobbyName;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }
}
