package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply type of ServiceApi.getMessageCount; nothing reads its content.
 */
public class HomePageMessageCount {
}
