package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply to the new-user coupon activity check. Nothing reads more than the code and message yet.
 */
public class ShowNewCouponGiftBean extends BaseBean {
}
