/*
 * Maps an OCR reply for a vehicle licence: words_result groups four recognised fields, each a
 * WordsBean whose words string holds the text read. Any field the reply omits stays null, so
 * callers must check words_result and each entry before calling getWords.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * Baidu OCR result for a vehicle licence. The field names are the OCR reply's own keys.
 */
public class VehicleLicenceDiscernBean {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {

        private WordsBean 号牌号码;
        private WordsBean 品牌型号;
        private WordsBean 所有人;
        private WordsBean 注册登记日期;

        public WordsBean get号牌号码() {
            return 号牌号码;
        }

        public WordsBean get品牌型号() {
            return 品牌型号;
        }

        public WordsBean get所有人() {
            return 所有人;
        }

        public WordsBean get注册登记日期() {
            return 注册登记日期;
        }
    }

    public static class WordsBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
