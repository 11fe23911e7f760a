package com.dalraro.chuxing.passenger.utils;

import com.dalraro.chuxing.passenger.Bean.SeatEntity;

import java.util.Comparator;

/**
 * Orders a train's seat classes by price, cheapest first.
 */
public class ContentComparator implements Comparator<SeatEntity> {
    @Override
    public int compare(SeatEntity first, SeatEntity second) {
        return Double.compare(first.getPrice(), second.getPrice());
    }
}
